/*
 * Builds an introduction screen from three sources: title names from the launching intent,
 * background and logo from the inherited configData, and a banner of images fetched from the
 * server. init fills the titles and images first, then starts an asynchronous request with method
 * "other_c". The response is checked in onRequestData and, if valid, passed to setupData, which
 * starts an auto-playing banner. All steps use the view binding, so createContentView must run
 * before init.
 */
package com.galvonex.zhtv.lan.activity.introduce.other

import android.util.Log
import android.view.View
import com.baidu.duer.framework.ui.image.GlideApp
import com.bumptech.glide.Glide
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.base.BaseOtherIntroduceActivity
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.IntroduceType
import com.galvonex.zhtv.lan.bean.JsonResult
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityOtherIntroduce9Binding
import com.galvonex.zhtv.lan.net.RetrofitManager
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber
import com.galvonex.zhtv.lan.net.callback.RequestCallback
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer
import com.galvonex.zhtv.lan.net.request.RequestParams
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader
import com.galvonex.zhtv.lan.utils.GsonUtil
import com.galvonex.zhtv.lan.utils.UrlPathUtils

/**
 * 其他介绍9界面
 */
class OtherIntroduce9Activity : BaseOtherIntroduceActivity() {
    private val TAG = OtherIntroduce9Activity::class.java.simpleName

    /**
     * Created lazily in createContentView; any access before that throws, because lateinit has no
     * default value.
     */
    private lateinit var binding: ActivityOtherIntroduce9Binding

    override fun createContentView(): View {
        // The guard makes repeated calls return the same root view instead of inflating a second
        // layout.
        if (!::binding.isInitialized) {
            binding = ActivityOtherIntroduce9Binding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun canReadConfig(): Boolean {
        return true
    }

    override fun getChineseLocation(): String {
        return "其他介绍9"
    }

    override fun getEnglishLocation(): String {
        return "OtherIntroduce9"
    }

    override fun init() {
        super.init()
        val intent = intent
        // Both names stay empty when there is no intent or the extra is not a LanguageBean,
        // because as? yields null instead of throwing.
        var mainName = ""
        var secondaryName = ""
        if (intent != null) {
            val bean = intent.getSerializableExtra(ConstantValue.MENU_NAME) as? IntroduceAndHomeBean.MenusBean.LanguageBean
            if (bean != null) {
                // The en_zh value becomes the main title and en_us the secondary title.
                mainName = bean.en_zh
                secondaryName = bean.en_us
            }
        }
        val configData: IntroduceAndHomeBean? = this.configData
        if (configData != null) {
            // Only the first background URL is used, and the placeholder drawable also serves as
            // the error image.
            if (configData.bgimg != null && configData.bgimg.size > 0) {
                GlideApp.with(this)
                    .load(UrlPathUtils.validateUrl(configData.bgimg.get(0)))
                    .placeholder(R.drawable.img_wangwu_bg)
                    .error(R.drawable.img_wangwu_bg)
                    .into(binding.ivBg)
            }
        }
        initUi(mainName, secondaryName)
        initListener()
        initData()
    }

    private fun initListener() {

    }

    override fun getLayoutResId(): Int {
        return 0
    }

    /**
     * The device MAC, the device model and the method name are sent as request parameters. On
     * error, the raw message is logged and shown as a short toast.
     */
    private fun initData() {
        val params = RequestParams()
            .add("mac", MyApp.getDeviceMac())
            .add("unit", MyApp.getDeviceModel())
            .add("method", "other_c")
        RetrofitManager.getInstance().service
            .introductionContent(params)
            .compose(BaseSchedulerTransformer())
            .subscribe(BaseSubscriber<JsonResult<*>>(object :
                RequestCallback<JsonResult<*>> {
                override fun requestError(msg: String?) {
                    Log.e(TAG, "requestError: $msg")
                    this@OtherIntroduce9Activity.showToastShort(msg)
                }

                override fun requestSuccess(response: JsonResult<*>) {
                    Log.d(TAG, "response : $response")
                    onRequestData(response)
                }

                override fun beforeRequest() {}
                override fun requestComplete() {}
            }))
    }

    private fun initUi(mainName: String?, secondaryName: String?) {
        binding.tvMainName.text = mainName
        binding.tvSecondaryName.text = secondaryName
        // 设置背景
        val configData: IntroduceAndHomeBean? = this.configData
        // The safe call makes a null configData skip the background load.
        if (configData?.bgimg != null && configData.bgimg.isNotEmpty()) {
            Glide.with(activity)
                .load(UrlPathUtils.validateUrl(configData.bgimg[0]))
                .placeholder(R.drawable.img_wangwu_bg)
                .error(R.drawable.img_wangwu_bg)
                .into(binding.ivBg)
        }

        // 设置logo
        val config: IntroduceAndHomeBean? = this.configData
        // isNullOrEmpty is true for a null config as well, so the logo is loaded only when a
        // non-empty logo string exists.
        if (!config?.logo.isNullOrEmpty()) {
            Glide.with(activity)
                .load(UrlPathUtils.validateUrl(config?.logo))
                .into(binding.ivLogo)
        }
    }

    private fun onRequestData(response: JsonResult<*>) {
        // The response can arrive after the activity has finished, so it is ignored then and no
        // toast or view update reaches a dead screen.
        if (isFinishing || isDestroyed) {
            return
        }
        // Checks run in order: status code, missing data, missing introduction_type, empty list.
        // Each shows a Chinese toast when language is "zh" and an English one otherwise, then
        // stops.
        if (response.code != 200) {
            showToastShort(if ("zh" == language) "请求异常: " + response.code else "Request error: " + response.code)
            return
        }
        if (response.data == null) {
            showToastShort(if ("zh" == language) "没有数据" else "No data")
            return
        }
        // The data field has no static type, so it is serialized back to JSON and parsed again as
        // IntroduceType to get typed fields.
        val bannerBean = GsonUtil.fromJson(
            GsonUtil.toJson(response.data),
            IntroduceType::class.java
        )
        val introductionType = bannerBean?.introduction_type
        if (introductionType == null) {
            showToastShort(if ("zh" == language) "数据格式异常！" else "Data format abnormal.")
            return
        }
        if (introductionType.size == 0) {
            showToastShort(if ("zh" == language) "没有数据" else "No data")
            return
        }
        setupData(introductionType)
    }

    private fun setupData(data: List<IntroduceType.IntroductionTypeBean?>) {
        // 设置轮播
        val urls: MutableList<Any> = ArrayList()
        // Null entries are skipped, so three items with one null give a banner of two images.
        for (item in data) {
            if (item == null) {
                continue
            }
            urls.add(loadCachedResource(item.image))
        }

        // Focus is turned off so the banner cannot take focus from other views.
        binding.bannerIntroduce5.isFocusable = false
        binding.bannerIntroduce5.isFocusableInTouchMode = false
        // No indicator is shown, and each slide stays for 15000 ms (15 seconds) before autoplay
        // moves on.
        binding.bannerIntroduce5.setImages(urls)
            .setBannerStyle(BannerConfig.NOT_INDICATOR)
            .setBannerAnimation(Transformer.Default)
            .setImageLoader(GlideBgImageLoader(this))
            .setDelayTime(15000)
            .isAutoPlay(true)
            .start()
    }

}
