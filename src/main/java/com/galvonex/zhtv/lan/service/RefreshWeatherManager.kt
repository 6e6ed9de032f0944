/*
 * Periodically refreshes the weather on a timer. A lazily created singleton is switched on or off
 * either from the home configuration JSON cached in SPUtils or from explicit enabled/interval
 * values. While on, a coroutine loop waits the interval in seconds and then, on the main thread,
 * runs a two-step request. The first step asks the server for a city code using the device mac and
 * model. The second fetches the weather for that code and passes it to CityWeatherCallback, which
 * stores and broadcasts it. Releasing cancels the instance's scope and drops the singleton, so the
 * next start builds a new instance.
 */
package com.galvonex.zhtv.lan.service

import android.text.TextUtils
import android.util.Log

import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.JsonResult
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.net.RetrofitManager
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber
import com.galvonex.zhtv.lan.net.callback.RequestCallback
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer
import com.galvonex.zhtv.lan.net.request.RequestParams
import com.galvonex.zhtv.lan.utils.GsonUtil
import com.galvonex.zhtv.lan.utils.SPUtils
import com.galvonex.zhtv.lan.utils.extend.isNotNull
import com.galvonex.zhtv.lan.utils.extend.isNull

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefreshWeatherManager private constructor() {

    companion object {
        private const val TAG = "RefreshWeatherManager"

        /**
         * Volatile so the unlocked first read in getInstance sees a fully constructed instance
         * across threads.
         */
        @Volatile
        private var instance: RefreshWeatherManager? = null

        // Lazily creates the shared instance (double-checked locking)
        private fun getInstance(): RefreshWeatherManager =
            instance ?: synchronized(this) {
                instance ?: RefreshWeatherManager().also { instance = it }
            }

        /**
         * Refreshing starts only when dynamic_positioning exists with enabled == 1 and interval >
         * 0, e.g. enabled 1 and interval 600 request every 600 seconds. Anything else, including
         * missing JSON, releases.
         */
        fun checkWeatherRefresh() {
            val dataJson = SPUtils.getInstance().getString(ConstantValue.HOME_DATA_JSON)
            val homeDataBean = GsonUtil.fromJson(dataJson, IntroduceAndHomeBean::class.java)
            if (isNotNull(homeDataBean) && isNotNull(homeDataBean.dynamic_positioning) && homeDataBean.dynamic_positioning.enabled == 1 && homeDataBean.dynamic_positioning.interval > 0) {
                //如果使用天气刷新功能，则开启刷新
                Log.i(TAG, "checkWeatherRefresh startRefresh")
                getInstance().startRefresh(homeDataBean.dynamic_positioning.interval)
            } else {
                //如果没开启，则关闭刷新
                Log.i(TAG, "checkWeatherRefresh not enabled")
                release()
            }
        }

        /**
         * A released instance cannot launch again because its scope is cancelled, so the reference
         * must be cleared for getInstance to create a new one.
         */
        fun release() {
            instance?.release()
            instance = null
        }

        /**
         * With enabled == 1 but interval <= 0, nothing happens: a running loop keeps its old
         * interval rather than being released.
         */
        fun updateWeatherRefresh(enabled: Int, interval: Int) {
            Log.i(TAG, "updateWeatherRefresh, enabled = $enabled, interval = $interval")
            if (enabled == 1) {
                if (interval > 0) {
                    getInstance().startRefresh(interval)
                }
            } else {
                release()
            }
        }
    }

    /**
     * SupervisorJob stops one failed child from cancelling the scope. Only release cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    /**
     * Synchronized plus cancelling the previous job keeps a single loop per instance, so calling
     * again with a new interval replaces the old loop. The delay comes first, so the first request
     * fires one interval after starting.
     */
    @Synchronized
    private fun startRefresh(refresh: Int) {
        Log.i(TAG, "startRefresh : $refresh")
        job?.cancel()
        job = scope.launch {
            while (isActive) {
                // The interval is in seconds. The Long multiplier avoids Int overflow, e.g.
                // 3,000,000 s.
                delay(1000L * refresh)
                withContext(Dispatchers.Main) {
                    Log.i(TAG, "requestWeatherAddress")
                    requestWeatherAddress()
                }
            }
        }
    }

    private fun release() {
        scope.cancel()
    }

    private fun requestWeatherAddress() {
        val observable = RetrofitManager.getInstance().service
            .getWeatherAddress(
                RequestParams()
                    .add("mac", MyApp.getDeviceMac())
                    .add("unit", MyApp.getDeviceModel())
                    .add("method", "city")
            )
        observable.compose(BaseSchedulerTransformer()).subscribe(
            BaseSubscriber(object : RequestCallback<JsonResult<*>?> {
            override fun beforeRequest() {}
            override fun requestSuccess(result: JsonResult<*>?) {
                if (!isNull(result)) {
                    if (result!!.code == 200) {
                        // A null data becomes "", which skips the weather request. The success
                        // path returns before the log, so only null or non-200 results log their
                        // code.
                        val cityCode = if (result.data != null) result.data.toString() else ""
                        if (!TextUtils.isEmpty(cityCode)) {
                            requestWeatherByCityCode(cityCode)
                        }
                        return
                    }
                }
                Log.e(TAG, "requestWeather error: " + result?.code)
            }

            // Errors are ignored; the loop simply tries again after the next interval.
            override fun requestError(msg: String?) {}
            override fun requestComplete() {}
        }))
    }

    /**
     * Each request gets a fresh CityWeatherCallback, which holds no state.
     */
    private fun requestWeatherByCityCode(cityCode: String) {
        val observable = RetrofitManager.getInstance().service
            .getWeather(
                RequestParams()
                    .add("mac", MyApp.getDeviceMac())
                    .add("unit", MyApp.getDeviceModel())
                    .add("method", "weather")
                    .add("city", cityCode)
            )
        observable.compose(BaseSchedulerTransformer()).subscribe(
            BaseSubscriber(CityWeatherCallback())
        )
    }
    
}
