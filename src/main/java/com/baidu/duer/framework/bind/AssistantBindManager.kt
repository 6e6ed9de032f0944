/*
 * Tracks whether the device is bound by posting to a bind-status endpoint, and publishes the
 * result as LiveData. initialize registers a connection listener that stores each status and
 * starts a query on connect. A query fails at once while disconnected and is skipped while another
 * is Loading. Each response path ends in scheduleCheckBindStatus, which posts the next query on
 * the main-thread handler, so polling goes on until release clears the handler. Results also drive
 * UI: tips on manual checks, and toasts plus dismissing the window when a later result shows a
 * newly completed bind or license opening.
 */
package com.baidu.duer.framework.bind

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.baidu.duer.common.global.AppScope
import com.baidu.duer.common.http.RestApiAccessor
import com.baidu.duer.common.http.exception.BaseError
import com.baidu.duer.common.http.response.Callback
import com.baidu.duer.common.http.response.HttpResponse
import com.baidu.duer.common.json.JsonUtil
import com.baidu.duer.common.util.Logs
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload
import com.baidu.duer.dcs.api.IConnectionStatusListener
import com.baidu.duer.dcs.framework.DcsSdkImpl
import com.baidu.duer.framework.AssistantApi
import com.baidu.duer.modules.assistant.CardType

import java.util.HashMap

class AssistantBindManager : IBindManager {
    companion object {
        private const val TAG = "AssistantBindManager"
        private const val SUCCESS_CODE = 0
        /**
         * Error code for each failure that carries no server errno: disconnected, null or
         * non-success HTTP response, parse exception and request failure.
         */
        private const val UNKNOWN = 1001

        private const val BIND_URL = "https://bind.example/business/emp/thirdparty/tv/bindStatus"

        private const val BIND_URL_STAGING =
            "http://staging.example:8083/business/emp/thirdparty/tv/bindStatus"

        private const val USE_STAGING = false
    }

    /**
     * Holds the single pending scheduled query; clearing it with removeCallbacksAndMessages(null)
     * stops polling.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until the listener first reports, which queryBindStatus treats the same as not
     * connected.
     */
    private val dcsConnectionStatus = MutableLiveData<IConnectionStatusListener.ConnectionStatus>()
    private val _bindState = MutableLiveData<AssistantBindState>()
    private var initialized = false //是否初始化成功

    /**
     * One-shot listener: it is invoked once, with true after a successful parse or false on any
     * failure path, and then cleared.
     */
    private var syncCallback: ((Boolean) -> String)? = null

    override val bindState: LiveData<AssistantBindState>
        get() = _bindState

    fun initialize(dcsSdk: DcsSdkImpl) {
        dcsSdk.addConnectionStatusListener { connectionStatus ->
            Logs.i(TAG, "onConnectionStatusChange: $connectionStatus")
            // Stored before querying, because queryBindStatus reads this value and would otherwise
            // report a network failure.
            this@AssistantBindManager.dcsConnectionStatus.value = connectionStatus
            if (connectionStatus == IConnectionStatusListener.ConnectionStatus.CONNECTED) {
                queryBindStatus()
            }
        }
        initialized = true
    }

    override fun queryBindStatus() {
        queryBindStatus(false)
    }

    /**
     * A blank bindUrl falls back to the default endpoint. If a query is refused because the device
     * is disconnected or already Loading, the callback stays stored until the next result arrives.
     */
    fun handleTvBindStatusSync(bindUrl: String, callback: (Boolean) -> String) {
        syncCallback = callback
        if (TextUtils.isEmpty(bindUrl)) {
            queryBindStatus(false)
        } else {
            queryBindStatus(false, bindUrl)
        }
    }

    fun release() {
        initialized = false

        // Only stops pending polls; the connection listener stays registered, so a later CONNECTED
        // report still starts a query.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * isScheduleCheck marks polled queries, which skip the unconditional tips and keep the handler
     * queue; a null url means BIND_URL.
     */
    private fun queryBindStatus(isScheduleCheck: Boolean, url: String? = null) {
        // Read before Loading overwrites it, so the response handler can compare old and new bind
        // data.
        val lastState = _bindState.value
        if (dcsConnectionStatus.value != IConnectionStatusListener.ConnectionStatus.CONNECTED) {
            // This path schedules no retry itself; querying resumes on the next CONNECTED report.
            _bindState.value = AssistantBindState.Failure(UNKNOWN, "网络连接异常")
            return
        } else if (lastState == AssistantBindState.Loading) {
            return
        }

        _bindState.value = AssistantBindState.Loading

        if (!isScheduleCheck) {
            // A manual query cancels the pending poll; the result reschedules one either way.
            handler.removeCallbacksAndMessages(null)
        }

        val deviceid = AssistantBindUtils.getNewEncryptData()

        val httpUrl = url?: BIND_URL

        RestApiAccessor.getInstance().httpAsyncPostStr(
            httpUrl, deviceid, HashMap(),
            object : Callback<Any?>() {
                override fun onSucceed(response: HttpResponse<Any?>?) {
                    if (response == null) {
                        handleFailure(UNKNOWN, "bind response is null")
                        return
                    }

                    // This is transport success only; the errno inside the parsed body decides
                    // whether the bind query succeeded.
                    if (response.isSuccess) {
                        try {
                            val bindInfo = JsonUtil.toObject(response.data, AssistantBindInfo::class.java)
                            if (bindInfo != null && bindInfo.errno == SUCCESS_CODE) {
                                val bindData = bindInfo.data
                                _bindState.value = AssistantBindState.Success(bindData)

                                Logs.e(TAG, "bind response success, json=" + response.strJson)
                                syncCallback?.invoke(true)
                                syncCallback = null

                                // Manual checks always show the tip for the current state, and the
                                // unbound tip takes priority over the closed-license tip.
                                if (!isScheduleCheck && bindData.isUnbind()) {
                                    showBindTips()
                                } else if (!isScheduleCheck && bindData.isBindLicenseClosed()) {
                                    showLicenseOpenTips(bindData.licenseOpenMsg)
                                }

                                // Transitions are detected only against an earlier Success; after
                                // a Failure or on the first load, no toast is shown. For example,
                                // a previous unbound result followed by a bound one shows a toast
                                // and closes the window.
                                if (lastState is AssistantBindState.Success) {
                                    if (isScheduleCheck && bindData.isUnbind() && lastState.bindData.isBind) {
                                        showBindTips()
                                    }

                                    if (isScheduleCheck && bindData.isBindLicenseClosed() && lastState.bindData.isBindLicenseOpened()) {
                                        showBindTips()
                                    }

                                    if (bindData.isBind && lastState.bindData.isUnbind()) {
                                        Toast.makeText(AppScope.getContext(), "绑定成功", Toast.LENGTH_SHORT).show()
                                        AssistantApi.getUiManager().dismissWindow()
                                    }

                                    if (bindData.isBindLicenseOpened() && !lastState.bindData.isBindLicenseOpened()) {
                                        Toast.makeText(AppScope.getContext(), "开通成功", Toast.LENGTH_SHORT).show()
                                        AssistantApi.getUiManager().dismissWindow()
                                    }
                                }

                                // Rescheduling happens after the UI updates; the delay depends on
                                // whether the device is now bound.
                                scheduleCheckBindStatus(bindData)
                                return
                            }

                            // Reached when parsing yields null or a nonzero errno; the server
                            // errno is used when present.
                            handleFailure(
                                bindInfo?.errno ?: UNKNOWN,
                                "bind response failure, json=" + response.strJson
                            )
                        } catch (e: Exception) {
                            handleFailure(UNKNOWN, "bind response failure, e=" + e.message)
                        }
                    } else {
                        handleFailure(
                            UNKNOWN,
                            "bind response failure, http code=" + response.code
                        )
                    }
                }

                override fun onFailed(e: BaseError) {
                    handleFailure(UNKNOWN, "bind request failure, e=" + e.message)
                }

                private fun handleFailure(errorCode: Int, errorMsg: String) {
                    _bindState.value = AssistantBindState.Failure(errorCode, errorMsg)

                    syncCallback?.invoke(false)
                    syncCallback = null
                    Logs.e(TAG, errorMsg)
                    // After any failure, polling falls back to the short interval because bindData
                    // is null.
                    scheduleCheckBindStatus(null)
                }
            }
        )
    }

    /**
     * Clearing first keeps a single pending poll. Failed or unbound results retry after 8000 ms,
     * and bound ones recheck after 30000 ms.
     */
    private fun scheduleCheckBindStatus(bindData: AssistantBindData?) {
        handler.removeCallbacksAndMessages(null)
        if (bindData == null || !bindData.isBind) {
            handler.postDelayed({ queryBindStatus(true) }, 8000)
        } else {
            handler.postDelayed({ queryBindStatus(true) }, 30000)
        }
    }

    /**
     * Returns true only for a Success whose license is opened. A closed license also shows the
     * tip, while Loading, Failure or no state return false silently.
     */
    fun checkLicenseOpened(): Boolean {
        val bindState = _bindState.value
        if (bindState is AssistantBindState.Success) {
            if (bindState.bindData.isBindLicenseOpened()) {
                return true
            } else if (bindState.bindData.isBindLicenseClosed()){
                showLicenseOpenTips(bindState.bindData.licenseOpenMsg)
            }
        }
        return false
    }

    private fun showBindTips() {
        val entity = RenderCardPayload()
        entity.title = "连接小度和电视"
        entity.content = "请使用小度酒店版 App 扫码绑定"
        AssistantApi.getUiManager().showAssistantWindow(entity, CardType.QR_CODE)
    }

    private fun showLicenseOpenTips(licenseOpenMsg: String) {
        val entity = RenderCardPayload()
        entity.title = "服务状态提示"
        entity.content = "小度电视服务暂不可用，$licenseOpenMsg"
        AssistantApi.getUiManager().showAssistantWindow(entity, CardType.TITLE_CONTENT)
    }
}
