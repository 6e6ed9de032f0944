/*
 * Shows a horizontal list of introduction entries for one introduce type, over a configured
 * background, along with a clock and weather. init takes the type from the "type" intent extra, or
 * else from the base config's menus. Only when a type is found does it run initUi, initListener
 * and initData, in that order, because both the click handler and the response handling use
 * menuAdapter. The server response passes through onRequestData into the adapter, and tapping an
 * entry opens ImageBannerActivity with that entry's images. Time and weather arrive through the
 * base-class update callbacks.
 */
package com.galvonex.zhtv.lan.activity.introduce.other

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.duer.framework.ui.image.GlideApp
import com.bumptech.glide.Glide
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.ImageBannerActivity
import com.galvonex.zhtv.lan.activity.base.BaseOtherIntroduceActivity
import com.galvonex.zhtv.lan.adapter.recycler.OtherIntroduce8Adapter
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.IntroduceDetail2
import com.galvonex.zhtv.lan.bean.JsonResult
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityOtherIntroduce8ListBinding
import com.galvonex.zhtv.lan.net.RetrofitManager
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber
import com.galvonex.zhtv.lan.net.callback.RequestCallback
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer
import com.galvonex.zhtv.lan.net.request.RequestParams
import com.galvonex.zhtv.lan.utils.DateUtil
import com.galvonex.zhtv.lan.utils.GsonUtil
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString

/**
 * 其他介绍页
 */
class OtherIntroduce8Activity : BaseOtherIntroduceActivity() {

    private val TAG = OtherIntroduce8Activity::class.java.simpleName

    /**
     * Starts empty and is replaced in init by the intent extra, which may be null. It is sent as
     * the "type" request parameter, and if it is null or empty, init stops before any list setup.
     */
    private var introduceType: String? = ""

    private lateinit var binding: ActivityOtherIntroduce8ListBinding
    private lateinit var menuAdapter: OtherIntroduce8Adapter

    /**
     * The layout id is 0 because the view comes from view binding. The isInitialized guard makes
     * repeat calls reuse the same binding instead of inflating again.
     */
    override fun getLayoutResId(): Int = 0
    override fun createContentView(): View {
        if (!this::binding.isInitialized) {
            binding = ActivityOtherIntroduce8ListBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun init() {
        super.init()
        introduceType = intent.getStringExtra("type")
        val config = configData

        if (config != null) {
            // Runs only when the intent gave no type. It takes the url of the first menu whose
            // viewId equals the constant and then stops searching. With no match, introduceType
            // stays null or empty.
            if (TextUtils.isEmpty(introduceType)) {
                if (config.menus != null && config.menus.size > 0) {
                    for (menu in config.menus) {
                        if (menu.viewId == ConstantValue.MENU_VIEW_ID_OTHER_INTRODUCE_7) {
                            introduceType = menu.url
                            break
                        }
                    }
                }
            }

            // Only the first background url is used, and the bundled image shows while loading and
            // on error.
            if (config.bgimg != null && config.bgimg.size > 0) {
                GlideApp.with(this).load(UrlPathUtils.validateUrl(config.bgimg[0]))
                    .placeholder(R.drawable.img_wangwu_bg).error(R.drawable.img_wangwu_bg)
                    .into(binding.ivBg)
            }
        }

        // Returning here leaves menuAdapter uninitialized, but the listener and the data request
        // that use it are never set up on this path.
        if (TextUtils.isEmpty(introduceType)) {
            showToastShort("没有数据")
            return
        }

        initUi()
        initListener()
        initData()
    }


    private fun initUi() {
        val config = configData
        if (config != null && config.bgimg != null && config.bgimg.isNotEmpty()) {
            Glide.with(activity).load(UrlPathUtils.validateUrl(configData!!.bgimg[0]))
                .placeholder(R.drawable.img_wangwu_bg).error(R.drawable.img_wangwu_bg)
                .into(binding.ivBg)
        }

        val recyclerView = binding.rvIntroduceList
        // Items scroll horizontally in normal, non-reversed order.
        recyclerView.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        menuAdapter = OtherIntroduce8Adapter()
        recyclerView.setAdapter(menuAdapter)
    }

    private fun initListener() {
        // The clicked item is cast to IntroductionBean and ignored if null. Its whole image list
        // is passed to the banner under the "imageList" key.
        menuAdapter.setOnItemClickListener { _, view, position ->
            val detailBean = menuAdapter.getItem(position) as IntroduceDetail2.IntroductionBean?
            if (detailBean != null) {
                val intent = Intent(this, ImageBannerActivity::class.java)
                intent.putStringArrayListExtra("imageList", detailBean.image)
                startActivity(intent)
            }
        }
    }

    private fun initData() {
        // Sends the type, device mac, device model and the fixed method name, applies
        // BaseSchedulerTransformer, and delivers the outcome to the callback below through
        // BaseSubscriber.
        RetrofitManager.getInstance().service
            .introductionContent(
                RequestParams()
                    .add("type", introduceType)
                    .add("mac", MyApp.getDeviceMac())
                    .add("unit", MyApp.getDeviceModel())
                    .add("method", "other_d_s")
            )
            .compose(BaseSchedulerTransformer())
            .subscribe(BaseSubscriber(object : RequestCallback<JsonResult<*>> {
                override fun beforeRequest() {
                }

                override fun requestComplete() {
                }

                override fun requestError(msg: String?) {
                    Log.e(TAG, "requestError: $msg")
                    showToastShort(msg)
                }

                override fun requestSuccess(result: JsonResult<*>) {
                    Log.d(TAG, "response : $result")
                    onRequestData(result)
                }

            }))
    }


    private fun onRequestData(result: JsonResult<*>) {
        // 避免销毁之后的更新
        if (isFinishing || isDestroyed) {
            return
        }

        // The checks run in order: a non-200 code toasts the code (for example "Request error:
        // 500"), then null data, then an unparsable body or missing introduction, then an empty
        // list. Each shows Chinese text when language is "zh" and English otherwise, and leaves
        // the list unchanged.
        if (result.code != 200) {
            val msg = if ("zh" == language) "请求异常: " else "Request error: "
            showToastShort(msg + result.code)
            return
        }

        if (result.data == null) {
            showToastShort(if ("zh" == language) "没有数据" else "No data")
            return
        }

        // data is untyped, so it is serialized back to JSON and parsed into IntroduceDetail2 to
        // get typed fields.
        val json = GsonUtil.toJson(result.data)

        val detailBean = GsonUtil.fromJson(json, IntroduceDetail2::class.java)
        if (detailBean == null || detailBean.introduction == null) {
            showToastShort(if ("zh" == language) "数据格式异常！" else "Data format abnormal.")
            return
        }

        if (detailBean.introduction.size == 0) {
            showToastShort(if ("zh" == language) "没有数据" else "No data")
            return
        }

        // Only a non-empty list reaches the adapter, which replaces its current items with it.
        menuAdapter.submitList(detailBean.introduction)
    }

    override fun getChineseLocation(): String = "其他介绍8"
    override fun getEnglishLocation(): String = "OtherIntroduce8"
    override fun canReadConfig(): Boolean = true

    override fun isNeedUpdateTime(): Boolean = true
    override fun isNeedUpdateWeather(): Boolean = true

    /**
     * Ignores the time argument and formats the shared serverTime as HH:mm and yyyy/MM/dd. It does
     * nothing while serverTime is not positive or the activity is finishing.
     */
    override fun updateTime(time: Long) {
        if (serverTime > 0 && !isFinishing) {
            binding.tvTime.text = DateUtil.getFormatDate(serverTime, "HH:mm")
            binding.tvDate.text = DateUtil.getFormatDate(serverTime, "yyyy/MM/dd")
        }
    }

    /**
     * The icons come from getWeaResourceIdByLanguage(language), not from the weather argument. Up
     * to two are shown, and a missing or zero id hides its view, so [a, 0] shows only the first
     * icon. The weather text goes through getSafeString.
     */
    override fun updateWeatherState(city: String?, weather: String?, temperature: String?) {
        binding.tvWelcomeTemperature.text = temperature

        val weaResIds = getWeaResourceIdByLanguage(language)
        if (weaResIds.isEmpty() || weaResIds[0] == 0) {
            binding.ivWelcomeWeather1.visibility = View.GONE
        } else {
            binding.ivWelcomeWeather1.setImageDrawable(resources.getDrawable(weaResIds[0]))
            binding.ivWelcomeWeather1.visibility = View.VISIBLE
        }

        if (weaResIds.size <= 1 || weaResIds[1] == 0) {
            binding.ivWelcomeWeather2.visibility = View.GONE
        } else {
            binding.ivWelcomeWeather2.setImageDrawable(resources.getDrawable(weaResIds[1]))
            binding.ivWelcomeWeather2.visibility = View.VISIBLE
        }

        binding.tvTemperatureStr.text = weather.getSafeString()
    }
}
