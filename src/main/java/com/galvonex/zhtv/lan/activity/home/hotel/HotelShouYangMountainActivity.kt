/*
 * Builds a hotel home screen. It inflates its view binding, fills two menu lists through one
 * shared MultiRecyclerMenuOperation, and fills the content frame with either an HDMI source view
 * or a live video player whose address comes from HomePlayVideoUrlUtils. initVideo sets exactly
 * one of sourceUtil and homeVideo, and the click and key handlers then act on whichever one is
 * set. Callbacks from the base class drive the clock, the scrolling text ad and the network icon.
 */
package com.galvonex.zhtv.lan.activity.home.hotel

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.turbonet.base.Log
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.LivePlayActivity3
import com.galvonex.zhtv.lan.activity.home.BaseHomeActivity
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation
import com.galvonex.zhtv.lan.adapter.recycler.home.ShouYangMenuAdapter
import com.galvonex.zhtv.lan.adapter.recycler.home.ShouYangTopAdapter
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.TextAD
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityHotelShouYangMountainBinding
import com.galvonex.zhtv.lan.tvsystem.SelnelorTvHDMIUtils
import com.galvonex.zhtv.lan.utils.HomePlayVideoUrlUtils
import com.galvonex.zhtv.lan.utils.NetworkUtils
import com.galvonex.zhtv.lan.utils.ScreenUtils
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.isNotNull
import com.galvonex.zhtv.lan.view.UnifiedVideoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 说明 : 酒店：首阳山界面
 */
class HotelShouYangMountainActivity : BaseHomeActivity() {

    private lateinit var binding: ActivityHotelShouYangMountainBinding
    /**
     * Set only when the home config has no HDMI source, so it stays null whenever sourceUtil is
     * set.
     */
    private var homeVideo: UnifiedVideoView? = null // 主界面视频播放器
    private val tag: String = this::class.java.simpleName

    /**
     * Set only when the home config names an HDMI source; when it is set, it gets the first chance
     * at key events.
     */
    private var sourceUtil: SelnelorTvHDMIUtils? = null
    private var homePlayVideoUtils: HomePlayVideoUrlUtils? = null // 播放直播的工具类

    private lateinit var vodAdapter: ShouYangTopAdapter
    private lateinit var bottomMenuAdapter: ShouYangMenuAdapter

    override fun setLogo(url: String?) {
        url?.let {
            loadImage(it, binding.ivLogo)
        }
    }

    /**
     * initVideo must run so that one of homeVideo or sourceUtil exists; the click listener added
     * afterwards reads them only at click time.
     */
    override fun init() {
        super.init()
        initUi()
        initVideo()
        initListener()
    }

    private fun initListener() {
        // Because only one of homeVideo and sourceUtil is ever set, at most one branch runs. The
        // video branch opens the full live player, passing the server time and, when livelock is
        // non-zero, that channel ID as the default channel.
        binding.flContent.setOnClickListener { v: View? ->
            if (homeVideo != null) {
                if (homeConfig.isNotNull()) {
                    val livelock = homeConfig!!.livelock
                    if (livelock != 0) {
                        putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, livelock) //传递默认频道的ID
                    }
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime)
                startActivity(LivePlayActivity3::class.java)
            }
            if (sourceUtil != null) {
                sourceUtil!!.showFullScreen(binding.rootView)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        if (homeConfig != null) {
            initBgBanner(binding.banner)
        }
        // One operation object serves both lists, so focus and menu layout are coordinated across
        // them; each adapter is registered under its own container key.
        val operation = MultiRecyclerMenuOperation(this)
        binding.recyclerVodMenu.layoutManager = LinearLayoutManager(this)
        vodAdapter = ShouYangTopAdapter(R.layout.item_shou_yang_top_menu, operation, language)
        binding.recyclerVodMenu.adapter = vodAdapter
        binding.recyclerBottomMenu.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Each bottom item gets one fifth of the screen width, so a 1920 px wide screen gives 384
        // px items.
        val itemW = ScreenUtils.getScreenWidth() / 5
        bottomMenuAdapter = ShouYangMenuAdapter(R.layout.item_shou_yang_menu, operation, language, itemW)
        binding.recyclerBottomMenu.adapter = bottomMenuAdapter
        operation.addRecyclerMenuContainer(1, vodAdapter, true)
        operation.addRecyclerMenuContainer(4, bottomMenuAdapter, true)
        val config = homeConfig
        // With no home config, both adapters stay attached but no menus are laid out.
        if (config != null) operation.initMenuLayout(
            config.menus, config.placeholder, language, true, 0,
            object : MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback {
                override fun onMainMenuClick(
                    menu: IntroduceAndHomeBean.MenusBean?,
                    realPosition: Int,
                    itemPosition: Int,
                    linePosition: Int
                ) {
                    if (menu != null) onMenuClickAt(realPosition)
                }

                override fun onMenuFocusChange(
                    view: View,
                    menu: IntroduceAndHomeBean.MenusBean,
                    hasFocus: Boolean,
                    position: Int,
                    linePosition: Int
                ) {
                    if (linePosition == 0) {
                        vodAdapter.onMenuFocusChange(view, menu, hasFocus, position)
                    } else {
                        bottomMenuAdapter.onMenuFocusChange(view, menu, hasFocus, position)
                    }
                }
            })
        // Initial focus goes to the bottom menu rather than the top list.
        requestFocusDelayed(binding.recyclerBottomMenu)
    }

    /**
     * 初始化视频
     */
    private fun initVideo() {
        val hdmiSource: String? = homeConfig?.hdmiSource

        // A non-empty hdmiSource selects the HDMI branch; a null or empty one falls through to the
        // network video player.
        if (!hdmiSource.isNullOrEmpty()) { // 初始化信源切换工具类
            val utils = SelnelorTvHDMIUtils()
            lifecycle.addObserver(utils)
            // The init is posted so it runs after flContent is attached and laid out, and it is
            // skipped if the activity began finishing in the meantime.
            binding.flContent.post {
                if (!isFinishing) {
                    utils.init(binding.rootView, binding.flContent)
                    utils.switchSource(hdmiSource)
                }
            }
            sourceUtil = utils
        } else { // 初始化主界面视频
            val video = UnifiedVideoView(this)
            lifecycle.addObserver(video)
            video.playerType = MyApp.getHomePlayerType()
            // On error, the failing address is captured and replayed through
            // UrlPathUtils.validateUrl after a 30000 ms (30 s) wait; the wait runs on IO and the
            // replay on Main. lifecycleScope cancels the pending retry if the activity is
            // destroyed first, and an empty address is never retried.
            video.onErrorListener = {
                val url: String? = homeVideo?.getPlayUrl()
                Log.e(tag, "live play error : $url")
                // 30秒后重新播放出错的地址
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(30000)
                    withContext(Dispatchers.Main) {
                        if (!url.isNullOrEmpty()) {
                            homeVideo?.setVideoPath(UrlPathUtils.validateUrl(url))
                            homeVideo?.start()
                        }
                    }
                }
            }
            // Unlike an error, a finished stream is not replayed; instead a fresh address lookup
            // is triggered, which reaches the player through queryVideoUrlListener.
            video.onCompletionListener = { homePlayVideoUtils?.queryVideoUrl() } //重新启动视频流搜索
            // The player fills the content frame.
            binding.flContent.addView(video, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT))
            // The helper reads homeVideo when its callback fires, so the field must be set before
            // the helper starts querying.
            homeVideo = video

            homePlayVideoUtils = HomePlayVideoUrlUtils(homeConfig, 2)
            lifecycle.addObserver(homePlayVideoUtils!!)
            // 设置回调监听
            homePlayVideoUtils?.queryVideoUrlListener = { url: String?, seekTime: Int ->
                if (url.isNullOrEmpty()) {
                    // An empty address stops playback. Otherwise the path is set, a positive
                    // seekTime is applied before start, and zero or negative values start from the
                    // beginning.
                    homeVideo?.stopPlayback()
                } else {
                    homeVideo?.setVideoPath(url)
                    if (seekTime > 0) {
                        homeVideo?.seekTo(seekTime)
                    }
                    homeVideo?.start()
                }
            }
        }
    }

    /**
     * Called on every resume. A Wi-Fi connection shows the green Wi-Fi icon, any other connected
     * type shows the wired icon, and when there is no connection the icon is hidden with
     * INVISIBLE, which keeps its layout space.
     */
    private fun updateNetStatus() {
        val isCon: Boolean = NetworkUtils.isConnected()
        if (isCon) {
            binding.ivWifi.visibility = View.VISIBLE
            val type: NetworkUtils.NetworkType = NetworkUtils.getNetworkType()
            if (type === NetworkUtils.NetworkType.NETWORK_WIFI) {
                binding.ivWifi.setImageResource(R.drawable.icon_green_wifi)
            } else {
                binding.ivWifi.setImageResource(R.drawable.ic_wired_network)
            }
        } else {
            binding.ivWifi.visibility = View.INVISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 信源工具类优先处理按键事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // If the source helper reports the key as handled, the base class never sees it.
        if (sourceUtil != null && sourceUtil!!.onKeyDown(keyCode, event)) return true
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 信源工具类优先处理按键事件
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (sourceUtil != null && sourceUtil!!.onKeyUp(keyCode, event)) return true
        return super.onKeyUp(keyCode, event)
    }

    override fun onQueryAdSuccess(txtAD: TextAD.TextADBean?) {
        // A null ad leaves the marquee in its current state.
        txtAD?.let { showMarqueeAd(it, binding.marqueeText) }
    }

    /**
     * The marquee is stopped, dismissed and hidden, so nothing keeps scrolling offscreen.
     */
    override fun onQueryAdFail() {
        binding.marqueeText.stopMarquee()
        binding.marqueeText.dismiss()
        binding.marqueeText.visibility = View.INVISIBLE
    }

    override fun chineseHomePageName(): String {
        return "酒店: 首阳山"
    }

    override fun englishHomePageName(): String {
        return "Hotel: ShouYangMountain"
    }

    override fun onResume() {
        super.onResume()
        updateNetStatus()
    }

    override fun getLayoutResId(): Int {
        // Zero means no layout resource is used; the view comes from createContentView instead.
        return 0
    }

    override fun createContentView(): View {
        // Inflation happens only once, so repeated calls return the same root view and keep
        // existing references to binding valid.
        if (!::binding.isInitialized) {
            binding = ActivityHotelShouYangMountainBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun updateTime() {
        // Skipped while finishing so that the periodic tick does not write to views that are being
        // torn down.
        if (isFinishing) return
        val currentSeconds: Long = getCurrentTimeSeconds()
        // 更新时间
        binding.tvTime.text = formatHourMinute(currentSeconds)
        // For example, noon on March 5 would show as 2024-03-05 with this pattern.
        binding.tvDate.text = formatDate(currentSeconds, "yyyy-MM-dd")
        binding.tvWeek.text = formatTimeText(currentSeconds)
    }

    /**
     * Weather and Wi-Fi details are not shown on this screen, so these base callbacks are left
     * empty.
     */
    override fun updateWeatherState(cityName: String?, weather: String?, temperature: String?) {
    }

    override fun showWifiInfo(name: String?, pwd: String?) {
    }

    override fun hideWifiInfo() {
    }
}
