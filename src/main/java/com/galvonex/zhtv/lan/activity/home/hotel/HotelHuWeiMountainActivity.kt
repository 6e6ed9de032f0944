/*
 * A hotel home screen that shows a background banner, a one-entry menu on the right, the time and
 * date, a network icon, a logo and a scrolling text ad, and fills the content frame with either a
 * streamed video or an HDMI input. init runs initUi, initVideo and initListener in that order.
 * initVideo uses the config's hdmiSource to decide whether homeVideo or sourceUtil is created, and
 * the click and key handlers act on whichever one exists. Video URLs arrive from
 * HomePlayVideoUrlUtils through its listener: a finished video asks it for a new URL, and a
 * playback error schedules a delayed retry of the same URL.
 */
package com.galvonex.zhtv.lan.activity.home.hotel

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.turbonet.base.Log
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.LivePlayActivity3
import com.galvonex.zhtv.lan.activity.home.BaseHomeActivity
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.adapter.recycler.home.HuWeiMenuAdapter
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.TextAD
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityHotelHuWeiMountainBinding
import com.galvonex.zhtv.lan.tvsystem.SelnelorTvHDMIUtils
import com.galvonex.zhtv.lan.utils.HomePlayVideoUrlUtils
import com.galvonex.zhtv.lan.utils.NetworkUtils
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.isNotNull
import com.galvonex.zhtv.lan.view.UnifiedVideoView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The content view comes from the view binding built in createContentView, and getLayoutResId
 * returns 0.
 */
class HotelHuWeiMountainActivity : BaseHomeActivity() {
    private lateinit var binding: ActivityHotelHuWeiMountainBinding
    private lateinit var menuAdapter: HuWeiMenuAdapter
    /**
     * Created only when hdmiSource is non-empty. While it is null, key events go straight to the
     * base class.
     */
    private var sourceUtil: SelnelorTvHDMIUtils? = null
    /**
     * Created only on the video path. It delivers URLs through queryVideoUrlListener.
     */
    private var homePlayVideoUtils:HomePlayVideoUrlUtils?=null
    private val tag = HotelHuWeiMountainActivity::class.java.simpleName
    /**
     * Non-null only on the video path. A click on the content frame opens LivePlayActivity3 only
     * when this is set.
     */
    var homeVideo: UnifiedVideoView? = null
    private fun initListener() {
        // In video mode a click starts live play with the server time, plus the livelock channel
        // id when it is non-zero. A livelock of 0 adds no channel extra. In HDMI mode homeVideo is
        // null, so only sourceUtil's full-screen call takes effect.
        binding.flContent.setOnClickListener {
            if (homeVideo != null) {
                if (homeConfig.isNotNull()) {
                    val livelock = homeConfig.livelock
                    if (livelock != 0) putExtra(
                        ConstantValue.FLAG_LIVE_CHANNEL_ID,
                        livelock
                    )
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime)
                startActivity(LivePlayActivity3::class.java)
            }
            sourceUtil?.showFullScreen(binding.rootView)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        if (homeConfig != null) {
            initBgBanner(binding.banner, )
        }
        val recyclerMenuOperation = MultiRecyclerMenuOperation( this)
        binding.recyclerRightMenu.layoutManager = LinearLayoutManager(this)
        menuAdapter = HuWeiMenuAdapter(R.layout.item_hu_wei_menu, recyclerMenuOperation, language)
        binding.recyclerRightMenu.adapter = menuAdapter
        // Registers the adapter as menu container 1 before the menu layout is built, so
        // initMenuLayout has a container to fill.
        recyclerMenuOperation.addRecyclerMenuContainer(1, menuAdapter, true)
        // Only the first configured menu is shown. A null menu list becomes an empty one.
        val lazyTopMenuList = homeConfig.menus?.take(1)
        recyclerMenuOperation.initMenuLayout(
            lazyTopMenuList ?: emptyList(),
            homeConfig.placeholder,
            language, true, 0,
            object : MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback {
                override fun onMainMenuClick(
                    item: IntroduceAndHomeBean.MenusBean?,
                    realPosition: Int,
                    itemPosition: Int,
                    linePosition: Int
                ) {
                    item?.apply {
                        // The item serves only as a null guard. The click is dispatched by
                        // realPosition.
                        onMenuClickAt(realPosition)
                    }
                }

                override fun onMenuFocusChange(
                    v: View,
                    menu: IntroduceAndHomeBean.MenusBean,
                    hasFocus: Boolean,
                    position: Int,
                    linePosition: Int) {
                    menuAdapter.onMenuFocusChange(v, menu, hasFocus, position)
                }
            }
        )
        // Puts the initial focus on the menu so remote navigation starts there.
        requestFocusDelayed(binding.recyclerRightMenu)
    }
    private fun initVideo() {
        val hdmiSource = homeConfig?.hdmiSource
        // A null or empty hdmiSource selects streamed video. Any other value switches the frame to
        // that HDMI source.
        if (hdmiSource.isNullOrEmpty()) {
            val constVideo = UnifiedVideoView(this)
            lifecycle.addObserver(constVideo)
            constVideo.playerType = MyApp.getHomePlayerType()
            // On a playback error, retry the same URL after 30 seconds. The URL is captured now,
            // so a later list update doesn't change what is retried; an empty URL means no retry.
            // While paused there is no retry either: the video view replays its URL on resume.
            constVideo.onErrorListener = {
                val videoUrl = homeVideo?.getPlayUrl()
                Log.e(tag, "live play error : $videoUrl")
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(30 * 1000)
                    withContext(Dispatchers.Main) {
                        if (videoUrl.isNullOrEmpty().not() && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            homeVideo?.setVideoPath(UrlPathUtils.validateUrl(videoUrl))
                            homeVideo?.start()
                        }
                    }
                }
            }
            // A finished video triggers a new URL query. Its result comes back through
            // queryVideoUrlListener below, which restarts playback.
            constVideo.onCompletionListener = {
                //更新播放列表
                homePlayVideoUtils?.queryVideoUrl()
            }
            // The video fills flContent.
            binding.flContent.addView(constVideo, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
            homeVideo = constVideo
            //查询播放链接
            homePlayVideoUtils = HomePlayVideoUrlUtils(homeConfig, 2)
            // Registered as a lifecycle observer so its work follows the activity's lifecycle.
            lifecycle.addObserver(homePlayVideoUtils!!)
            // An empty or null URL stops playback. Otherwise the new path is set, a positive
            // startTime is sought before start, and a startTime of 0 or less plays from the
            // beginning.
            homePlayVideoUtils?.queryVideoUrlListener = { url, startTime, ->
                if (url.isNullOrEmpty()) {
                    homeVideo?.stopPlayback()
                } else {
                    homeVideo?.setVideoPath(url)
                    if (startTime > 0) {
                        homeVideo?.seekTo(startTime)
                    }
                    homeVideo?.start()
                }
            }
        } else {
            sourceUtil = SelnelorTvHDMIUtils()
            lifecycle.addObserver(sourceUtil!!)
            // The HDMI setup is posted to a later main-thread pass and skipped if the activity is
            // finishing by then.
            binding.flContent.post {
                if (isFinishing.not()) {
                    sourceUtil?.init(binding.rootView, binding.flContent)
                    sourceUtil?.switchSource(hdmiSource)
                }
            }
        }
    }

    override fun chineseHomePageName(): String {
        return "酒店: 虎尾山"
    }

    override fun englishHomePageName(): String {
        return "Hotel: HuWeiMountain"
    }

    override fun createContentView(): View {
        // The binding is inflated only once, so repeated calls return the same root view.
        if (::binding.isInitialized.not()) {
            binding = ActivityHotelHuWeiMountainBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun updateTime() {
        if (isFinishing.not()) {
            // One value feeds the time, date and weekday, so the three fields always agree.
            val millis = getCurrentTimeSeconds()
            binding.run {
                tvTime.text = formatHourMinute(millis)
                tvDate.text = formatDate(millis, "yyyy-MM-dd")
                tvWeek.text = formatTimeText(millis)
            }
        }
    }

    /**
     * Called on every resume. A connected device shows the Wi-Fi icon for Wi-Fi and the wired icon
     * for any other network type. Offline, the icon is made INVISIBLE, which keeps its layout
     * space.
     */
    private fun updateNetStatus() {
        if (NetworkUtils.isConnected()) {
            binding.ivWifi.visibility = View.VISIBLE
            if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
                binding.ivWifi.setImageResource(R.drawable.icon_green_wifi)
            } else {
                binding.ivWifi.setImageResource(R.drawable.ic_wired_network)
            }
        } else {
            binding.ivWifi.visibility = View.INVISIBLE
        }
    }

    /**
     * Weather and Wi-Fi details are not shown on this screen, so these callbacks do nothing.
     */
    override fun updateWeatherState(city: String?, weather: String?, temperature: String?) {}

    override fun showWifiInfo(wifiName: String?, wifiPwd: String?) {
        
    }

    override fun hideWifiInfo() {}

    override fun setLogo(logo: String?) {
        // A null logo leaves the current image untouched.
        logo?.let { loadImage(it, binding.ivLogo) }
    }

    /**
     * Runs after the base init. homeVideo and sourceUtil are set by initVideo and read only when
     * events arrive, so the click listener checks them at click time.
     */
    override fun init() {
        super.init()
        initUi()
        initVideo()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The HDMI helper sees each key first. If it returns true the event is consumed. In video
        // mode sourceUtil is null, so every key reaches the base class.
        if (sourceUtil?.onKeyDown(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (sourceUtil?.onKeyUp(keyCode, event) == true) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onQueryAdSuccess(data: TextAD.TextADBean?) {
        // Null ad data leaves the marquee as it was.
        data?.let { showMarqueeAd(it, binding.marqueeText) }
    }

    override fun onQueryAdFail() {
        // On failure the marquee is stopped, dismissed and hidden. INVISIBLE keeps its space in
        // the layout.
        with(binding){
            marqueeText.stopMarquee()
            marqueeText.dismiss()
            marqueeText.visibility = View.INVISIBLE
        }
    }


    override fun onResume() {
        super.onResume()
        // The network icon is refreshed only here, so connectivity changes show up on the next
        // resume.
        updateNetStatus()
    }
}
