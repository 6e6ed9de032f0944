/*
 * Shows hotel introduction images in an auto-playing banner and changes a title label to match the
 * current page. updateUI picks one language block from the introduction list and collects its
 * children's image URLs. initBanner then resolves each URL to a cached local file, or to the
 * remote URL while a download starts. Each banner page is mapped back to the child it came from,
 * so the title shown is that child's. The chosen children are held in a field that the page
 * listener reads later.
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel

import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.galvonex.zhtv.lan.activity.base.BaseHotelIntroduceActivity
import com.galvonex.zhtv.lan.bean.HotelIntroduce
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityHotelIntroduce6Binding
import com.galvonex.zhtv.lan.utils.DownloadUtils
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader
import com.galvonex.zhtv.lan.utils.PathUtils
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import com.galvonex.zhtv.lan.utils.extend.isNotNull

import java.io.File

/** 自定义页面：以轮播图展示介绍内容, 标题随页面切换. */
class HotelIntroduce6Activity : BaseHotelIntroduceActivity() {

    /** 子类布局id */
    override fun getLayoutResId(): Int {
        return 0
    }

    private val tag = "HotelIntroduce6"
    private lateinit var binding: ActivityHotelIntroduce6Binding
    /**
     * Children of the selected language block; pageIndexes in initBanner index into this list.
     */
    private var data: List<HotelIntroduce.IntroduceListBean.ChildrensBean?>? = null

    override fun init() {
        super.init()
        val intent = intent
        var bgImage = ""
        if (intent != null) {
            bgImage = intent.getStringExtra(ConstantValue.BG_IMAGE_URL) ?: ""
        }
        initUi(bgImage)
        initEvent()
    }

    private fun initEvent() {

    }

    private fun initUi(bgImage: String) {
        //背景图
        if (bgImage.isNotEmpty()) {
            loadCachedImage(bgImage, ConstantValue.CACHE_DIR_HOME, binding.ivBg)
        }
        // The orientation hint is replaced only by a non-empty value, so otherwise the layout text
        // remains.
        if (introduceLanguage.isNotNull()) {
            if (!introduceLanguage!!.keyOrientation.isNullOrEmpty()) {
                binding.tvKeyOrientation.text = introduceLanguage!!.keyOrientation
            }
        }
    }

    override fun createContentView(): View {
        if (!::binding.isInitialized) {
            binding = ActivityHotelIntroduce6Binding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun updateUI(introduceList: List<HotelIntroduce.IntroduceListBean>) {
        // An empty list leaves the banner untouched.
        if (introduceList.isNotEmpty()) {
            //单语言取[0], 双语言取[1]
            this.data = if (ConstantValue.LANGUAGE_1_NAME == language || introduceList.size == 1) {
                introduceList[0]?.childrens
            } else {
                introduceList[1]?.childrens
            }
            // Null images are kept here so that list positions still line up with the children in
            // data.
            val list = ArrayList<String?>()
            this.data?.forEach {
                list.add(it?.bgimg)
            }
            initBanner(list)
        }
    }

    private fun initBanner(dataList: List<String?>) {
        //设置图片集合
        val path = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce"
        val dir = File(path)
        // A failed mkdir is only logged; the loop below still builds paths inside this directory.
        if (!dir.exists()) {
            val result = dir.mkdir()
            Log.d(tag, "创建介绍页资源缓存目录结果：$result")
        }
        val images: ArrayList<Any> = ArrayList()
        val pageIndexes: ArrayList<Int> = ArrayList()
        // Empty URLs and URLs without "/" make no page. For URLs [a/x.jpg, null, b/y.jpg],
        // pageIndexes becomes [0, 2], so page 1 shows the title of child 2.
        for ((index, url) in dataList.withIndex()) {
            if (!TextUtils.isEmpty(url)) {
                if (url!!.contains("/")) {
                    pageIndexes.add(index)
                    // The file name is everything after the last "/", so two URLs ending in the
                    // same name share one cache file.
                    val name = url.substring(url.lastIndexOf("/"))
                    val file = File(path, name)
                    // A zero-length file is treated as absent, so a partial or empty download is
                    // fetched again.
                    if (file.exists() && file.length() != 0L) {
                        images.add(file)
                    } else {
                        // The download runs alongside the banner, and this page shows the remote
                        // URL; a later visit can use the cached file.
                        DownloadUtils.getInstance().downloadFile(url, path)
                        images.add(UrlPathUtils.validateUrl(url))
                    }
                }
            }
        }

        binding.bannerIntroduce.visibility = View.VISIBLE
        binding.bannerIntroduce.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The page position is mapped to the children entry its image came from; this
                // guards against a page index past the end of the pages.
                if (data != null && position < pageIndexes.size) {
                    // The title uses the en_zh field only, whichever language block was selected.
                    binding.tvTitle.text = data!![pageIndexes[position]]?.title?.en_zh.getSafeString()
                }
            }
        })
        // A delay of 5 gives 5000 ms between pages; zero or a negative delay falls back to 10000
        // ms. Autoplay depends on the number of children, counting those that made no page.
        binding.bannerIntroduce.setImages(images)
            .setBannerStyle(BannerConfig.NOT_INDICATOR)
            .setBannerAnimation(Transformer.Default)  //设置banner动画效果
            .setImageLoader(GlideBgImageLoader(this))
            .setDelayTime(if (delay > 0) delay * 1000 else 10000) //设置轮播时间
            .isAutoPlay(dataList.size > 1)  //设置是否可以自动播放
            .start()

    }
}
