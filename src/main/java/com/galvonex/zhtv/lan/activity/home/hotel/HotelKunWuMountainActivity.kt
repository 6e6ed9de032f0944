/*
 * Builds a hotel home screen from homeConfig, with either a looping video, a banner of extra
 * background images, or neither, over a background image. A horizontal bottom menu, a logo,
 * weather, clock, Wi-Fi, room and ad views complete the page. The base class supplies the config,
 * the language and the update callbacks that these overrides answer. init sets up the UI and then
 * wires the listeners. The video view is paused, resumed and reset with the activity lifecycle,
 * and a click on the content area leaves for live play.
 */
package com.galvonex.zhtv.lan.activity.home.hotel

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.duer.framework.ui.image.GlideApp
import com.bumptech.glide.Glide
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.LivePlayActivity3
import com.galvonex.zhtv.lan.activity.home.BaseHomeActivity
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.adapter.recycler.KunWuMenuAdapter
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.TextAD
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityHotelKunWuBinding
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import com.galvonex.zhtv.lan.utils.extend.isNotNull
import com.galvonex.zhtv.lan.view.ZhVideoDataSource

class HotelKunWuMountainActivity : BaseHomeActivity() {

    private val tag = HotelKunWuMountainActivity::class.java.javaClass

    private lateinit var binding: ActivityHotelKunWuBinding
    private lateinit var bottomMenuAdapter: KunWuMenuAdapter

    /**
     * Returns no layout id, because the view tree comes from the generated binding in
     * createContentView.
     */
    override fun getLayoutResId(): Int = 0

    override fun createContentView(): View {
        // The guard makes repeated calls return the same root, so init and the listeners never
        // refer to a second, unattached view tree.
        if (!::binding.isInitialized) {
            binding = ActivityHotelKunWuBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun init() {
        super.init()
        initUi()
        initListener()
    }

    private fun initListener() {
        // Both completion and error move on with playNext, so a clip that fails does not stop the
        // playlist.
        binding.viewVideo.setOnCompleteListener {
            binding.viewVideo.playNext()
        }
        binding.viewVideo.setOnErrorListener { _, _ ->
            binding.viewVideo.playNext()
        }
        // Playback is paused before live play starts. A livelock of 0 sends no channel id, while
        // the server time is always passed.
        binding.flContent.setOnClickListener {
            binding.viewVideo.onPause()
            if (homeConfig.livelock != 0) {
                putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock)
            }
            putExtra(ConstantValue.SERVER_TIME, serverTime)
            startActivity(LivePlayActivity3::class.java)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        // With any videos, the banner is hidden. Without videos, the banner shows only when bgimg
        // has at least two entries and gets the entries from index 1 on. For example, 3 images
        // give a banner of the second and third. With 0 or 1 images, both the banner and the video
        // stay hidden.
        when (homeConfig.vd == null || homeConfig.vd.isEmpty()) {
            false -> {
                initVideo()
                binding.bannerHome.visibility = View.GONE
            }
            true -> {
                if (homeConfig.bgimg == null || homeConfig.bgimg.isEmpty() || homeConfig.bgimg.size == 1) {
                    binding.bannerHome.visibility = View.GONE
                    binding.viewVideo.visibility = View.GONE
                } else {
                    binding.bannerHome.visibility = View.VISIBLE
                    binding.viewVideo.visibility = View.GONE
                    initBanner(binding.bannerHome,
                        homeConfig.bgimg.subList(1, homeConfig.bgimg.size))
                }
            }
        }
        // A null source leaves ivBg as it is.
        getBgImageSource(0)?.also {
            GlideApp.with(this)
                .load(it)
                .into(binding.ivBg)
        }
        /* init bottom menu */
        val helper = MultiRecyclerMenuOperation(this)
        binding.recyclerBottomMenu.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bottomMenuAdapter = KunWuMenuAdapter(R.layout.itme_kun_wu_menu, helper, language)
        binding.recyclerBottomMenu.adapter = bottomMenuAdapter
        // The adapter is registered with the helper before initMenuLayout, which receives
        // homeConfig.menus.
        helper.addRecyclerMenuContainer(5, bottomMenuAdapter, true)
        helper.initMenuLayout(homeConfig.menus, homeConfig.placeholder, language, true, 0, object :
            MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback {
            override fun onMainMenuClick(item: IntroduceAndHomeBean.MenusBean?,
                                         realPosition: Int,
                                         itemPosition: Int,
                                         linePosition: Int) {
                // Null items are ignored, and realPosition is what onMenuClickAt receives.
                item?.also {
                    onMenuClickAt(realPosition)
                }
            }

            override fun onMenuFocusChange(view: View,
                                           item: IntroduceAndHomeBean.MenusBean,
                                           hasFocus: Boolean,
                                           focusPosition: Int,
                                           linePosition: Int) {
                bottomMenuAdapter.onMenuFocusChange(view, item, hasFocus, focusPosition)
            }
        })
        // Focus starts on the bottom menu once it is filled, so remote-control navigation begins
        // there.
        requestFocusDelayed(binding.recyclerBottomMenu)
    }

    private fun initVideo() {
        binding.viewVideo.visibility = View.VISIBLE
        // Each video is keyed by its index in a LinkedHashMap to keep playlist order. For example,
        // two entries in vd give {0: vd[0], 1: vd[1]}, and setUp starts at key 0.
        val data: MutableMap<Int, Any> = LinkedHashMap()
        for (i in 0 until homeConfig.vd.size) {
            data[i] = homeConfig.vd[i]
        }
        val dataSource = ZhVideoDataSource(data)
        dataSource.setDownLoadDir(ConstantValue.CACHE_DIR_HOME)
        binding.viewVideo.setUp(dataSource, 0, MyApp.getHomePlayerType())
        // The player takes focus, in touch mode as well, so it can be reached when navigating
        // without touch.
        binding.viewVideo.isFocusable = true
        binding.viewVideo.isFocusableInTouchMode = true
        binding.viewVideo.startVideo()
    }

    override fun chineseHomePageName(): String = "酒店: 松岭"

    override fun englishHomePageName(): String = "Hotel: PineRidge"

    override fun setLogo(logo: String?) {
        // The logo path goes through resolveImageSource with the home cache directory before Glide
        // loads it.
        Glide.with(this)
            .load(resolveImageSource(logo, ConstantValue.CACHE_DIR_HOME))
            .into(binding.ivLogo)
    }

    override fun updateWeatherState(city: String?, weather: String?, temperature: String?) {
        // The weather text view shows the temperature.
        binding.tvCity.text = city.getSafeString()
        binding.tvWeather.text = temperature.getSafeString()
        val resIds = getWeatherResourceId()
        // A resource id of 0 counts as no icon. The second icon needs a list of at least two
        // entries. For example, [id, 0] shows only the first icon, and an empty list hides both.
        if (resIds.isNotEmpty() && resIds[0] != 0) {
            binding.ivWeatherIcon1.visibility = View.VISIBLE
            binding.ivWeatherIcon1.setImageDrawable(resources.getDrawable(resIds[0]))
        } else
            binding.ivWeatherIcon1.visibility = View.GONE
        if (resIds.size > 1 && resIds[1] != 0) {
            binding.ivWeatherIcon2.visibility = View.VISIBLE
            binding.ivWeatherIcon2.setImageDrawable(resources.getDrawable(resIds[1]))
        } else
            binding.ivWeatherIcon2.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun updateTime() {
        // Returns early while the activity is finishing, so the text views are not updated on the
        // way out.
        if (isFinishing) return
        val currentTimeSeconds = getCurrentTimeSeconds()
        binding.tvTime.text = formatHourMinute(currentTimeSeconds) +
                " " + formatTimeText(currentTimeSeconds)
        // Language 1 gets the date pattern with Chinese characters, and every other language gets
        // the ISO-style pattern.
        if (ConstantValue.LANGUAGE_1_NAME == language) {
            binding.tvDate.text = formatDate(currentTimeSeconds, "yyyy年MM月dd日")
        } else {
            binding.tvDate.text = formatDate(currentTimeSeconds, "yyyy-MM-dd")
        }
    }

    override fun hideWifiInfo() {
        binding.tvWifiName.visibility = View.GONE
        binding.tvWifiPwd.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun showWifiInfo(wifiName: String?, wifiPwd: String?) {
        // A non-empty title in homeLanguage wins, and otherwise the string resource supplies the
        // label. The password label below falls back in the same way.
        if (isNotNull(homeLanguage) && !homeLanguage.wifiTitle.isNullOrEmpty()) {
            binding.tvWifiName.text = homeLanguage.wifiTitle +
                    wifiName?.getSafeString()
        } else {
            binding.tvWifiName.text = getString(R.string.home_kun_wu_wifi_title) +
                    wifiName?.getSafeString()
        }
        if (isNotNull(homeLanguage) && !homeLanguage.wifiPwdTitle.isNullOrEmpty()) {
            binding.tvWifiPwd.text = homeLanguage.wifiPwdTitle +
                    wifiPwd?.getSafeString()
        } else {
            binding.tvWifiPwd.text = getString(R.string.home_zhao_yao_wifi_pwd_title) +
                    wifiPwd?.getSafeString()
        }
        binding.tvWifiName.visibility = View.VISIBLE
        binding.tvWifiPwd.visibility = View.VISIBLE
    }

    override fun onQueryAdSuccess(textAD: TextAD.TextADBean?) {
        // A null ad leaves the marquee as it is.
        textAD?.also {
            showMarqueeAd(it, binding.marqueeText)
        }
    }

    override fun onQueryAdFail() {
        // INVISIBLE rather than GONE keeps the marquee's space in the layout.
        binding.marqueeText.stopMarquee()
        binding.marqueeText.dismiss()
        binding.marqueeText.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // The player resumes only when isActivityVisibility reports the screen as visible.
        if (isActivityVisibility()) {
            binding.viewVideo.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.viewVideo.onPause()
    }

    override fun onStop() {
        super.onStop()
        // The player is also paused here, in addition to onPause.
        binding.viewVideo.onPause()
    }

    override fun onDestroy() {
        // The player is reset before the base teardown runs.
        binding.viewVideo.reset()
        super.onDestroy()
    }

    override fun reloadLanguageViews() {
        homeConfig?.also {
            it.user_info?.also { user ->
                if (!user.home.isNullOrEmpty()) {
                    binding.tvRoom.text = if (isNotNull(homeLanguage) &&
                        !homeLanguage.roomTitle.isNullOrEmpty()
                    ) {
                        homeLanguage.roomTitle + user.home
                    } else {
                        getString(R.string.home_room_title) + user.home
                    }
                }
            }
        }
        homeConfig.ads?.also {
            it.ad1?.also { ad ->
                ad.imgs?.also { imgsBeans ->
                    if (imgsBeans.isNotEmpty()) {
                        // Language 1, or a single image, uses index 0, and other languages use
                        // index 1. For example, two images under another language load the second.
                        // The same rule applies to ad2 below.
                        if (ConstantValue.LANGUAGE_1_NAME ==
                            language || imgsBeans.size == 1) {
                            loadImage(imgsBeans[0].imgurl, binding.ivAd1)
                        } else {
                            loadImage(imgsBeans[1].imgurl, binding.ivAd1)
                        }
                    }
                }
            }
        }
        homeConfig.ads?.also {
            it.ad2?.also { ad ->
                ad.imgs?.also { imgsBeans ->
                    if (imgsBeans.isNotEmpty()) {
                        if (ConstantValue.LANGUAGE_1_NAME ==
                            language || imgsBeans.size == 1) {
                            loadImage(imgsBeans[0].imgurl, binding.ivAd2)
                        } else {
                            loadImage(imgsBeans[1].imgurl, binding.ivAd2)
                        }
                    }
                }
            }
        }
        homeLanguage?.also {
            // An empty keyOrientation leaves the view's current text unchanged.
            if (!it.keyOrientation.isNullOrEmpty()) {
                binding.tvKeyOrientation.text = homeLanguage.keyOrientation
            }
        }
    }
}
