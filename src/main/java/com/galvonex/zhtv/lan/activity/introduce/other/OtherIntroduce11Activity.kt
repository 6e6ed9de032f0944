/*
 * Shows an introduction page as an image carousel for a content type passed in the launching
 * intent. init first narrows a hyphenated type to one half by app language. It then sets the
 * key-hint text, attaches the page listener and requests the content. On success the image of each
 * introduction entry goes to initBanner, which shows a cached local file where one exists and
 * otherwise starts a download while showing the remote URL. bannerCount is set before the banner
 * starts, and the page listener uses it to decide when to hide the right arrow.
 */
package com.galvonex.zhtv.lan.activity.introduce.other

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.galvonex.zhtv.lan.activity.base.BaseOtherIntroduceActivity
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceDetail
import com.galvonex.zhtv.lan.bean.JsonResult
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityOtherIntroduce11Binding
import com.galvonex.zhtv.lan.net.RetrofitManager
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber
import com.galvonex.zhtv.lan.net.callback.RequestCallback
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer
import com.galvonex.zhtv.lan.net.request.RequestParams
import com.galvonex.zhtv.lan.utils.DownloadUtils
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader
import com.galvonex.zhtv.lan.utils.GsonUtil
import com.galvonex.zhtv.lan.utils.LanguageUtil
import com.galvonex.zhtv.lan.utils.PathUtils
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import com.galvonex.zhtv.lan.utils.extend.isNotNull
import java.io.File

class OtherIntroduce11Activity : BaseOtherIntroduceActivity() {
    private val tag = OtherIntroduce11Activity::class.java.simpleName
    /**
     * Holds the "type" extra after language selection and is sent as the type parameter of the
     * content request.
     */
    private var introduceType = ""
    /**
     * Counts the images in the last response, including empty ones that initBanner drops.
     */
    private var bannerCount = 0

    private lateinit var binding: ActivityOtherIntroduce11Binding

    override fun getEnglishLocation(): String {
        return "OtherIntroduce11"
    }

    override fun getChineseLocation(): String {
        return "其他介绍11"
    }

    override fun canReadConfig(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createContentView(): View {
        // The view is inflated only once, so repeated calls return the same root that the binding
        // fields point into.
        if (!::binding.isInitialized) {
            binding = ActivityOtherIntroduce11Binding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun init() {
        super.init()
        intent?.run {
            introduceType = getStringExtra("type").getSafeString()
            // For example "a-b" becomes "a" when the app language equals LANGUAGE_1_NAME,
            // otherwise "b". Any parts after the second are ignored.
            if (introduceType.contains("-")) {
                val strings = introduceType.split("-")
                introduceType = if (ConstantValue.LANGUAGE_1_NAME == MyApp.getLanguage()) strings[0] else strings[1]
            }
        }
        // initData runs last, so the page listener is attached before any banner is started.
        initUi()
        initListener()
        initData()
    }
    private fun initBanner(images: List<String>) {
        // Images are cached in the "ZhIntroduce" folder under internal app files. mkdir creates
        // only this last level, and its result is only logged.
        val imgPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce"
        val dir = File(imgPath)
        if (!dir.exists()) {
            val mkdir = dir.mkdir()
            Log.d(tag, "创建介绍页资源缓存目录结果：$mkdir")
        }
        val urlList: MutableList<Any> = ArrayList()
        for (url in images) {
            if ((!TextUtils.isEmpty(url)) && url.contains("/")) {
                // The name keeps its leading slash, so ".../img/a.png" gives "/a.png", which File
                // resolves inside imgPath. URLs that are empty or lack "/" are skipped, so urlList
                // can be shorter than images.
                val fileName = url.substring(url.lastIndexOf("/"))
                val file = File(imgPath, fileName)
                // A zero-length file counts as not cached, so it is downloaded again.
                if (!file.exists() || file.length() == 0L) {
                    // not cached yet: download in background and show the remote image meanwhile
                    DownloadUtils.getInstance().downloadFile(url, imgPath)
                    val validateUrl = UrlPathUtils.validateUrl(url)
                    urlList.add(validateUrl)
                } else {
                    urlList.add(file)
                }
            }
        }
        binding.bannerIntroduce.visibility = View.VISIBLE
        // Images have no indicator, change every 10 seconds, and autoplay only when the response
        // held more than one image.
        binding.bannerIntroduce.setImages(urlList).setBannerStyle(BannerConfig.NOT_INDICATOR)
            .setBannerAnimation(Transformer.Default).setImageLoader(GlideBgImageLoader(this@OtherIntroduce11Activity))
            .setDelayTime(10 * 1000)
            .isAutoPlay(images.size > 1).start()
    }

    private fun initData() {
        RetrofitManager.getInstance().service.introductionContent(
            RequestParams()
                .add("type", introduceType)
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "other_d")
        )
            .compose(BaseSchedulerTransformer())
            .subscribe(BaseSubscriber(object : RequestCallback<JsonResult<*>> {
                override fun beforeRequest() {
                }

                override fun requestSuccess(baseBean: JsonResult<*>) {
                    Log.d(tag, "response : $baseBean")
                    // A response that arrives after the activity is finishing or destroyed is
                    // dropped without touching the views.
                    if (isFinishing || isDestroyed) return
                    if (baseBean.code != 200) {
                        showToastShort((if (language == "zh") "请求异常: " else "Request error: ") + baseBean.code)
                        return
                    }
                    val data = baseBean.data
                    if (data == null) {
                        showToastShort(if (language == "zh") "没有数据" else "No data")
                        return
                    }
                    // The generic payload is serialised back to JSON so Gson can rebuild it as
                    // IntroduceDetail. A null result means the shape did not match.
                    val introduceBean = GsonUtil.fromJson(GsonUtil.toJson(data), IntroduceDetail::class.java)
                    if (introduceBean == null) {
                        showToastShort(if (language == "zh") "数据格式异常！" else "Data format abnormal.")
                        return
                    }

                    val introduction = introduceBean.introduction
                    // When the list is absent, no banner is set up and no message is shown.
                    if (introduction != null) {
                        val images: MutableList<String> = ArrayList()
                        for (product in introduction) {
                            images.add(product.image)
                        }

                        bannerCount = images.size
                        initBanner(images)
                    }
                }

                // Network errors are logged and then shown to the user as a short toast carrying
                // the raw message.
                override fun requestError(msg: String?) {
                    Log.e(tag, "requestError: $msg")
                    showToastShort(msg)
                }

                override fun requestComplete() {
                }
            }))
    }

    private fun initListener() {
        binding.bannerIntroduce.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // With bannerCount 3, page 0 hides the left arrow and shows the right one, and
                // page 2 shows the left arrow and hides the right one.
                binding.ivLeft.visibility = if (position > 0) View.VISIBLE else View.GONE
                binding.ivRight.visibility = if (position >= bannerCount - 1) View.GONE else View.VISIBLE

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun initUi() {
        // The key-orientation text is replaced only when the current language has a non-empty
        // value; otherwise the layout's own text stays.
        val introduceLanguage = LanguageUtil.getIntroduceLanguage(language)
        if (introduceLanguage.isNotNull() && !introduceLanguage!!.keyOrientation.isNullOrEmpty()) {
            binding.tvKeyOrientation.text = introduceLanguage.keyOrientation
        }
    }

}
