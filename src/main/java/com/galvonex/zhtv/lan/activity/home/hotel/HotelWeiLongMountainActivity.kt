/*
 * Builds a hotel home screen from homeConfig using a view binding that createContentView inflates
 * once. init runs the base setup and then initUi. initUi fills in the logo, then a main video or a
 * background image with a carousel, then two ad slots and a horizontal bottom menu. Menu clicks
 * either open HotelWeiLongSubMenuActivity with the config and the chosen item, or are passed to
 * onMenuClickAt. The other overrides write clock, weather, Wi-Fi, logo and marquee-ad state into
 * the same binding when they are called.
 */
package com.galvonex.zhtv.lan.activity.home.hotel

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.home.BaseHomeActivity
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.adapter.recycler.home.WeiLongMenuAdapter
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.TextAD
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityHotelWeiLongHomeBinding
import com.galvonex.zhtv.lan.utils.DateUtil
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader
import com.galvonex.zhtv.lan.utils.ScreenUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import com.galvonex.zhtv.lan.utils.extend.isNotNull
import com.galvonex.zhtv.lan.view.AutoPlayVideoView

class HotelWeiLongMountainActivity : BaseHomeActivity() {

    private val tag = HotelWeiLongMountainActivity::class.java.javaClass
    private lateinit var binding: ActivityHotelWeiLongHomeBinding

    private lateinit var bottomMenuAdapter: WeiLongMenuAdapter

    /**
     * Returns 0 because this screen builds its views in createContentView through view binding,
     * not from a layout resource id.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun chineseHomePageName(): String {
        return "酒店: 维龙山"
    }

    override fun englishHomePageName(): String {
        return "Hotel: WeiLongMountain"
    }

    /**
     * 将视频地址中多余的空地址移除，防止播放无效视频
     */
    private fun checkVideoUrl(videoUrls: List<String?>?): List<String>? {
        // A null input gives null, and a list gives a copy without null or empty entries, so ["a",
        // null, ""] becomes ["a"]. An empty result makes the ad callers below fall back to the
        // image banner.
        if (videoUrls == null) return null
        val newList = ArrayList<String>()
        for (url in videoUrls) {
            if (!url.isNullOrEmpty()) {
                newList.add(url)
            }
        }
        return newList
    }

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        homeConfig?.let { mHomeConfig ->
            // Logo
            mHomeConfig.welcome?.apply {
                loadImage(hotelLogo, binding.ivWelcomeLogo)
            }
            // 主页视频或主页图片
            var isPlayedVideo = false
            // When the main video list has entries, the home banner is hidden and an
            // AutoPlayVideoView plays the list inside flContent. The view is registered as a
            // lifecycle observer so it can follow the activity's lifecycle.
            mHomeConfig.vd?.let { videoList ->
                if (videoList.isNotEmpty()) {
                    binding.bannerHome.visibility = View.GONE
                    AutoPlayVideoView().also {
                        lifecycle.addObserver(it)
                        val homeAdContainerViews: FrameLayout = binding.flContent
                        it.initVideo(
                            this,
                            homeAdContainerViews,
                            MyApp.getHomePlayerType(),
                            mHomeConfig.vd
                        )
                    }
                    // Recorded so the background-image step below skips the carousel when a video
                    // is already using the main area.
                    isPlayedVideo = true
                }
            }
            // 当视频为空，但主页图片不为空时，轮播主页图片
            mHomeConfig.bgimg?.let { list ->
                if (list.isNotEmpty()) {
                    // 主页背景图
                    loadCachedImage(mHomeConfig.bgimg[0], ConstantValue.CACHE_DIR_HOME, binding.ivBackground)
                    // 主页大屏轮播，如果有视频，则不再轮播
                    if (!isPlayedVideo && mHomeConfig.bgimg.size > 1) {
                        // The first image is always the static background, and only the images
                        // after it rotate. With three images, index 0 becomes the background and
                        // indices 1 and 2 form the carousel. A single image gives no carousel at
                        // all.
                        val carouselList = mHomeConfig.bgimg.subList(1, mHomeConfig.bgimg.size)
                        initBanner(binding.bannerHome, carouselList)
                    }
                }
            }
            // 广告
            if (mHomeConfig.ads != null) {
                // Ad slot 1 plays its video list only if at least one non-empty URL survives
                // checkVideoUrl, and then the image banner is hidden. Otherwise the image banner
                // is set up with a Glide-based loader.
                if (mHomeConfig.ads.ad1 != null && mHomeConfig.ads.ad1.isNotNull()) {
                    val adList = checkVideoUrl(homeConfig?.ads?.ad1?.video)
                    if (!adList.isNullOrEmpty()) {
                        binding.bannerAd1.visibility = View.GONE
                        AutoPlayVideoView().also {
                            lifecycle.addObserver(it)
                            val homeAdContainerViews: FrameLayout = binding.flAd1Container
                            it.initVideo(
                                this,
                                homeAdContainerViews,
                                MyApp.getHomePlayerType(),
                                adList
                            )
                        }
                    } else {
                        initAdBannerWithLoader(binding.bannerAd1, GlideBgImageLoader(this))
                    }
                }
                // Ad slot 2 follows the same video-or-image rule as slot 1, using its own
                // container and banner initializer.
                if (mHomeConfig.ads.ad2 != null && mHomeConfig.ads.ad2.isNotNull()) {
                    val adList = checkVideoUrl(homeConfig?.ads?.ad2?.video)
                    if (!adList.isNullOrEmpty()) {
                        binding.bannerAd2.visibility = View.GONE
                        AutoPlayVideoView().also {
                            lifecycle.addObserver(it)
                            val homeAdContainerViews: FrameLayout = binding.flAd2Container
                            it.initVideo(
                                this,
                                homeAdContainerViews,
                                MyApp.getHomePlayerType(),
                                adList
                            )
                        }
                    } else {
                        initAd2BannerWithLoader(binding.bannerAd2, GlideBgImageLoader(this))
                    }
                }
            }
        }
        // 主页菜单
        val recyclerMenuOperation = MultiRecyclerMenuOperation(this)
        binding.recyclerBottomMenu.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL,
                false)
        // Leaves two px40 margins and splits the rest into six item widths, using integer
        // division. On a 1920-pixel screen where px40 resolves to 40 pixels, this gives (1920 -
        // 80) / 6 = 306.
        val menuItemWidth = (ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(/* id = */ R.dimen.px40) * 2) /6
        bottomMenuAdapter =
            WeiLongMenuAdapter(R.layout.item_wei_long_menu, recyclerMenuOperation, language, menuItemWidth)
        binding.recyclerBottomMenu.adapter = bottomMenuAdapter
        // Uses the same count of 6 that the item width was divided by.
        recyclerMenuOperation.addRecyclerMenuContainer(6, bottomMenuAdapter, true)
        // 初始化主页菜单
        homeConfig!!.let {
            // The callback forwards focus changes to the adapter so it can restyle the focused
            // item. Clicks with a null item are ignored.
            recyclerMenuOperation.initMenuLayout(it.menus, it.placeholder, language, true, 0, object : MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback {
                override fun onMainMenuClick(
                    item: IntroduceAndHomeBean.MenusBean?,
                    realPosition: Int,
                    itemPosition: Int,
                    linePosition: Int
                ) {
                    item?.let {
                        // Multi-menu items open the sub-menu screen, passing the whole home config
                        // and the clicked item under "DATA". Every other item is handled by
                        // onMenuClickAt using its real position.
                        if (it.viewId == ConstantValue.MENU_MULTI_MENU) {
                            // 把菜单的数据传递给 子菜单页面
                            val intent = Intent(this@HotelWeiLongMountainActivity, HotelWeiLongSubMenuActivity::class.java)
                            intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig)
                            intent.putExtra("DATA", it)
                            startActivity(intent)
                        } else {
                            onMenuClickAt(realPosition)
                        }
                    }
                }

                override fun onMenuFocusChange(
                    view: View,
                    itemData: IntroduceAndHomeBean.MenusBean,
                    hasFocus: Boolean,
                    adapterPosition: Int,
                    linePosition: Int
                ) {
                    bottomMenuAdapter.onMenuFocusChange(view, itemData, hasFocus, adapterPosition)
                }
            })
        }
        // Focus is requested only after the adapter and menu data are in place.
        requestFocusDelayed(binding.recyclerBottomMenu)
    }

    override fun setLogo(logoUrl: String?) {
        // The logo source is resolved against the home cache directory before Glide loads it into
        // ivHomeLogo.
        Glide.with(this).load(resolveImageSource(logoUrl, ConstantValue.CACHE_DIR_HOME))
            .into(binding.ivHomeLogo)
    }

    @SuppressLint("SetTextI18n")
    override fun showWifiInfo(wifiName: String?, wifiPwd: String?) {
        binding.tvWifiAccount.text = wifiName.getSafeString()
        binding.tvWifiPwd.text = wifiPwd.getSafeString()
        // The divider is shown only while Wi-Fi details are displayed. hideWifiInfo sets it to
        // INVISIBLE, which keeps its layout space.
        binding.dividerVerticalTime.visibility = View.VISIBLE
    }

    override fun hideWifiInfo() {
        binding.tvWifiAccount.text = ""
        binding.tvWifiPwd.text = ""
        binding.dividerVerticalTime.visibility = View.INVISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun updateTime() {
        // Skips updates once the activity is finishing so the views are not touched during
        // teardown.
        if (isFinishing) return
        val timeSecond = getCurrentTimeSeconds()
        binding.tvTime.text = formatHourMinute(timeSecond).toString()
        try {
            // The hour comes from a 24-hour "HH" pattern, so 0 to 11 counts as morning and 12 to
            // 23 as afternoon. For example, 13 shows "下午" or "PM" depending on the language. If
            // parsing fails, the exception is caught and the AM/PM label keeps its previous text.
            val hour = DateUtil.getFormatDate(timeSecond, "HH").toInt()
            if (ConstantValue.LANGUAGE_1_NAME == language) {
                binding.tvDaytime.text = if (hour >= 12) "下午" else "上午"
            } else {
                binding.tvDaytime.text = if (hour >= 12) "PM" else "AM"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateWeatherState(location: String?, state: String?, temper: String?) {
        binding.tvWeather.text = temper.getSafeString()

        val weatherIconResIds = getWeatherResourceId()
        // A resource id of 0 means no icon, and so does a missing entry. Each of the two icon
        // views is shown only when its own id is usable, so [id, 0] shows the first icon and hides
        // the second.
        if (weatherIconResIds.isNotEmpty() && weatherIconResIds[0] != 0) {
            binding.ivWeatherIcon1.visibility = View.VISIBLE
            binding.ivWeatherIcon1.setImageDrawable(resources.getDrawable(weatherIconResIds[0]))
        } else {
            binding.ivWeatherIcon1.visibility = View.GONE
        }
        if (weatherIconResIds.size > 1 && weatherIconResIds[1] != 0){
            binding.ivWeatherIcon2.visibility = View.VISIBLE
            binding.ivWeatherIcon2.setImageDrawable(resources.getDrawable(weatherIconResIds[1]))
        } else {
            binding.ivWeatherIcon2.visibility = View.GONE
        }
    }

    override fun createContentView(): View {
        // Inflates only once, so repeated calls return the same root and the binding used by every
        // other method stays the same.
        if (!::binding.isInitialized) {
            binding = ActivityHotelWeiLongHomeBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    private fun initListener() {

    }

    override fun init() {
        // The base setup runs before initUi fills in the views from homeConfig.
        super.init()
        initUi()
        initListener()
    }

    override fun onQueryAdSuccess(data: TextAD.TextADBean?) {
        // When the ad data is null, the marquee is left as it is.
        data?.let {
            showMarqueeAd(it, binding.marqueeText)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onQueryAdFail() {
        // The marquee is stopped before it is dismissed. INVISIBLE keeps its layout space so the
        // views around it do not shift.
        binding.marqueeText.stopMarquee()
        binding.marqueeText.dismiss()
        binding.marqueeText.visibility = View.INVISIBLE
    }
}
