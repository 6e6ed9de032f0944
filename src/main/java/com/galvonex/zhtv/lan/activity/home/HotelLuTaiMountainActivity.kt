/*
 * Builds a hotel home screen and runs a looping live-channel preview inside it. The first two
 * entries of homeConfig.menus become fixed cards, and any further entries go into a vertical
 * recycler list. The base class calls init, which reads the saved channel id and sets up the
 * menus, the player callbacks and the click handlers. Each visible onResume calls onFragmentShow.
 * That method loads channels from the local database, falls back to the network when the database
 * has none, and then lets setLiveData choose a stream. liveChannelList and
 * currentLiveId/currentUrl are shared across these paths, so they decide whether a resume can
 * replay the last stream directly.
 */
package com.galvonex.zhtv.lan.activity.home

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.duer.framework.ui.image.GlideApp
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.LivePlayActivity3
import com.galvonex.zhtv.lan.activity.home.MultiRecyclerMenuOperation.IMultiRecyclerMenuOperationCallback
import com.galvonex.zhtv.lan.adapter.recycler.LuTaiMenuAdapter
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean.MenusBean
import com.galvonex.zhtv.lan.bean.JsonResult
import com.galvonex.zhtv.lan.bean.LiveInfo
import com.galvonex.zhtv.lan.bean.TextAD.TextADBean
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityHotelLuTaiMountainBinding
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper
import com.galvonex.zhtv.lan.net.RetrofitManager
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber
import com.galvonex.zhtv.lan.net.callback.RequestCallback
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer
import com.galvonex.zhtv.lan.net.request.RequestParams
import com.galvonex.zhtv.lan.utils.GsonUtil
import com.galvonex.zhtv.lan.utils.SPUtils
import com.galvonex.zhtv.lan.utils.ThreadUtils
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import com.baidu.duer.modules.assistant.MarqueeTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotelLuTaiMountainActivity : BaseHomeActivity() {

    /**
     * Inflated once in createContentView and used by every other method, so that method must run
     * before any of them.
     */
    private lateinit var binding: ActivityHotelLuTaiMountainBinding
    private val language = MyApp.getLanguage()
    /**
     * Filled either by the database task or by the network response; each load replaces the whole
     * contents, and setLiveData searches it.
     */
    private var liveChannelList = ArrayList<LiveInfo.LiveBean>()
    /**
     * Holds the id saved under LAST_CHANNEL_ID, or -1 when none is stored; onFragmentShow compares
     * it with the stored id to detect a channel change.
     */
    private var currentLiveId = 0
    /**
     * First source URL of the channel chosen last, empty until setLiveData picks one.
     */
    private var currentUrl = ""

    override fun getLayoutResId(): Int = 0

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player together with the activity.
        binding.videoHome.release()
    }

    private fun initUi() {
        // The local copy lets the null check below apply to every later use in this method.
        val homeConfig = homeConfig
        if (homeConfig != null) {
            homeConfig.bgimg?.let { initBanner(binding.bannerBackground, homeConfig.bgimg) }
            if (homeConfig.menus != null) {
                // 一级菜单 卡片一
                if (homeConfig.menus.size > 0) {
                    // A card only gets a logo, name and focus listener; its click handler is
                    // attached in initListener.
                    initMenu(homeConfig.menus[0], binding.ivFirstMenuIcon, binding.tvFirstMenuName)
                    requestFocusView(binding.ivFirstMenuIcon)
                } else {
                    // 没有菜单时 直播默认获取焦点
                    requestFocusView(binding.videoHome)
                }
                // 一级菜单 卡片二
                if (homeConfig.menus.size > 1) {
                    initMenu(homeConfig.menus[1], binding.ivSecondMenuIcon, binding.tvSecondMenuName)
                }
                // 其余菜单
                if (homeConfig.menus.size > 2) {
                    // The recycler shows only the menus after the two cards, so recycler position
                    // 0 is menu index 2, and the callbacks below add 2 back.
                    val list = homeConfig.menus.subList(2, homeConfig.menus.size)
                    val operation = MultiRecyclerMenuOperation(this)
                    binding.rvMenu.layoutManager = LinearLayoutManager(this)
                    val adapter = LuTaiMenuAdapter(R.layout.item_lu_tai_menu, operation, language)
                    binding.rvMenu.adapter = adapter
                    // 添加菜单容器
                    operation.addRecyclerMenuContainer(4, adapter, true)
                    // 菜单点击回调
                    val callback: IMultiRecyclerMenuOperationCallback =
                        object : IMultiRecyclerMenuOperationCallback {
                            override fun onMainMenuClick(
                                menu: MenusBean?,
                                realPosition: Int,
                                itemPosition: Int,
                                linePosition: Int) {
                                // Example: a click on the third list row (realPosition 2) opens
                                // menu index 4 of homeConfig.menus.
                                onMenuClickAt(realPosition + 2)
                            }

                            override fun onMenuFocusChange(
                                v: View, menu: MenusBean, hasFocus: Boolean, position: Int, linePositon: Int
                            ) {
                                // Keeps the row's name in the selected state only while the row
                                // has focus.
                                v.findViewById<View>(R.id.tv_menu_name).isSelected = hasFocus
                                val realPosition = position + 2
                                // Reads from the full menu list with the same +2 offset, then
                                // shows gain_logo while focused and logo otherwise.
                                val bean = this@HotelLuTaiMountainActivity.homeConfig.menus[realPosition]
                                GlideApp.with(this@HotelLuTaiMountainActivity)
                                    .load(UrlPathUtils.validateUrl(if (hasFocus) bean.gain_logo else bean.logo))
                                    .into(v.findViewById<View>(R.id.iv_menu_icon) as ImageView)
                            }
                        }
                    // Builds the rows from the sliced list, using the placeholder and the current
                    // language.
                    operation.initMenuLayout(
                        list, homeConfig.placeholder, language, true, 0, callback
                    )
                }
            }
        }
    }

    private fun initMenu(
        menu: MenusBean?,
        ivFirstMenuIcon: ImageView,
        tvFirstMenuName: MarqueeTextView,
    ) {
        // A null menu leaves the card's views exactly as the layout defined them.
        if (menu != null) {
            GlideApp.with(this)
                .load(UrlPathUtils.validateUrl(menu.logo))
                .into(ivFirstMenuIcon)
            // LANGUAGE_1_NAME selects en_zh, any other language selects en_us, and a missing name
            // becomes a safe string.
            tvFirstMenuName.text =
                getSafeString(if (language == ConstantValue.LANGUAGE_1_NAME) menu.name?.en_zh else menu.name?.en_us)
            // Swaps the card image between gain_logo when focused and logo when not.
            ivFirstMenuIcon.setOnFocusChangeListener { v, hasFocus ->
                GlideApp.with(this@HotelLuTaiMountainActivity)
                    .load(UrlPathUtils.validateUrl(if (hasFocus) menu.gain_logo else menu.logo))
                    .into(v as ImageView)
            }
        }
    }

    private fun initListener() {
        binding.videoHome.setOnClickListener { // 进入直播
            val liveIntent = Intent(this, LivePlayActivity3::class.java)
            val channelId = homeConfig.livelock
            // A livelock of 0 adds no extra, so the player screen opens without a preset channel.
            if (channelId != 0) {
                liveIntent.putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, channelId)
            }
            startActivity(liveIntent)
        }
        // 第一个楼层菜单
        binding.ivFirstMenuIcon.setOnClickListener { onMenuClickAt(0) }
        // 第二个楼层菜单
        binding.ivSecondMenuIcon.setOnClickListener { onMenuClickAt(1) }
    }

    private fun initVideo() {
        // 设置播放类型
        binding.videoHome.initVideo(MyApp.getPlayerType(), 1)
        // 直播焦点效果
        binding.videoHome.setBackgroundResource(R.drawable.selector_fu_yu_home_fragment_menu)
        // Playback starts only after the player reports it is prepared.
        binding.videoHome.setOnPreparedListener { // 开始播放
            binding.videoHome.start()
        }
        // 播放出错 60 秒后重新加载直播
        binding.videoHome.setOnErrorListener {
            // lifecycleScope cancels this wait if the activity is destroyed within the 60 seconds.
            lifecycleScope.launch {
                delay(60_000)
                withContext(Dispatchers.Main) {
                    // While paused, onResume reloads the channel instead.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        setLiveData()
                    }
                }
            }
        }
        // 播放完毕 -> 循环播放
        binding.videoHome.setOnCompletionListener { binding.videoHome.start() }
    }

    private fun onFragmentHide() {
        // Stops the stream whenever the activity is paused; onFragmentShow restarts it on resume.
        binding.videoHome.stopPlayback()
    }

    private fun onFragmentShow() {
        // -1 when no channel has been saved.
        val lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1)
        // An empty list means channels have not been loaded yet, so they are fetched first.
        if (liveChannelList.isEmpty()) {
            // 从本地拉取频道
            requestLiveList()
        } else { // 非第一次进入
            // Example: if both ids are 5 and a URL is known, the same stream restarts without
            // searching the list again.
            if (currentLiveId == lastChannelId &&
                currentUrl.isNotEmpty()
            ) { // 频道未切换 不用重新请求数据
                binding.videoHome.setVideoPath(UrlPathUtils.validateUrl(currentUrl))
                binding.videoHome.start()
            } else {
                // The saved channel changed while this screen was away, so setLiveData re-reads it
                // and searches the list.
                setLiveData()
            }
        }
    }

    private fun requestLiveInfo() {
        // Asks the server for the channel list, identifying this device by MAC address and model.
        RetrofitManager.getInstance().service.liveInfo(
            RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "list")
        )
            .compose(BaseSchedulerTransformer())
            .subscribe(BaseSubscriber(object : RequestCallback<JsonResult<*>> {
                override fun beforeRequest() {}
                override fun requestComplete() {}
                override fun requestError(msg: String) {
                    showToastShort(msg)
                }

                @TargetApi(17)
                override fun requestSuccess(result: JsonResult<*>) {
                    // The response can arrive after the activity is destroyed; returning here
                    // keeps it away from the released player.
                    if (this@HotelLuTaiMountainActivity.isDestroyed) {
                        return
                    }
                    if (result.code != 200) {
                        showRequestExceptionToast()
                        return
                    }

                    val data = result.data
                    if (data == null) {
                        showNoDataToast()
                        return
                    }
                    val liveInfo: LiveInfo? =
                        GsonUtil.fromJson(GsonUtil.toJson(data), LiveInfo::class.java)
                    if (liveInfo == null) {
                        showDataParseExceptionToast()
                        return
                    }

                    val liveList = liveInfo.live
                    if (liveList == null || liveList.size == 0) {
                        showNoDataToast()
                        return
                    }

                    // 更新播放列表
                    if (liveChannelList.size > 0) {
                        liveChannelList.clear()
                    }
                    liveChannelList.addAll(liveList)

                    setLiveData()
                }
            }))
    }

    private fun requestLiveList() {
        // Runs the database query on a single background thread; the list is filled there, and
        // onSuccess then continues with playback.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<List<LiveInfo.LiveBean>>() {
            override fun doInBackground(): List<LiveInfo.LiveBean> {
                val list = LiveItemDbHelper.getInstance().queryAll()
                if (list.size > 0) { // 去重
                    if (liveChannelList.isNotEmpty()) {
                        liveChannelList.clear()
                    }
                    if (liveChannelList.size > 0) {
                        liveChannelList.clear()
                    }
                    liveChannelList.addAll(list)
                }
                return list
            }

            override fun onSuccess(result: List<LiveInfo.LiveBean>) {
                // Channels found locally play at once; an empty result falls back to the network
                // request.
                if (result.isNotEmpty()) {
                    setLiveData()
                } else {
                    // 本地频道节目单数据获取失败，通过网络获取
                    requestLiveInfo()
                }
            }
        }, 10)
    }

    fun setLiveData() {
        // Re-reads the saved id each time, so a channel chosen elsewhere is picked up.
        currentLiveId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1)
        for (liveBean in liveChannelList) { // 按 id 播放
            if (liveBean.id == currentLiveId) {
                // urllist may hold several sources joined by "#"; only the first one is played, so
                // "a#b" plays "a".
                var playList = liveBean.urllist
                // 播放第一个源
                playList =
                    if (playList != null && playList.contains("#")) playList.split("#").toTypedArray()
                        .get(0) else playList
                // A channel without sources leaves currentUrl empty.
                currentUrl = playList ?: ""
                binding.videoHome.setVideoPath(UrlPathUtils.validateUrl(currentUrl))
                binding.videoHome.start()
                return
            }
        }
        // When no channel matches the saved id (for example -1), the first channel plays; an empty
        // list leaves the player untouched.
        if (liveChannelList.isNotEmpty()) { // 未找到该 id 的频道 播放第一个频道
            var playList = liveChannelList[0].urllist
            // 播放第一个源
            playList =
                if (playList != null && playList.contains("#")) playList.split("#").toTypedArray()
                    .get(0) else playList
            currentUrl = playList ?: ""
            binding.videoHome.setVideoPath(UrlPathUtils.validateUrl(currentUrl))
            binding.videoHome.start()
        }
    }


    override fun setLogo(logoUrl: String?) {
        // Shows the hotel logo in the header image.
        loadImage(logoUrl, binding.ivHomeLog)
    }

    override fun hideWifiInfo() {
        binding.tvWifiPwd.visibility = View.GONE
        binding.tvWifiName.visibility = View.GONE
    }

    override fun init() {
        super.init()
        // Reads the saved id before any loading, giving onFragmentShow a value to compare against.
        currentLiveId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1)
        initUi()
        initVideo()
        initListener()
    }

    override fun onPause() {
        super.onPause()
        onFragmentHide()
    }


    override fun onQueryAdFail() {
        // On an ad query failure the marquee is stopped and hidden, while it still keeps its
        // layout space.
        binding.marqueeText.stopMarquee()
        binding.marqueeText.dismiss()
        binding.marqueeText.visibility = View.INVISIBLE
    }

    override fun onQueryAdSuccess(data: TextADBean?) {
        if (data != null) {
            showMarqueeAd(data, binding.marqueeText)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a visible activity resumes the preview.
        if (isActivityVisibility) {
            onFragmentShow()
        }
    }

    override fun createContentView(): View {
        // The guard keeps the existing binding if this method is called again, so views already
        // configured are not replaced.
        if (!this::binding.isInitialized) {
            binding = ActivityHotelLuTaiMountainBinding.inflate(layoutInflater)
        }
        return  binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun showWifiInfo(wifiName: String?, wifiPassword: String?) {
        binding.tvWifiPwd.visibility = View.VISIBLE
        binding.tvWifiName.visibility = View.VISIBLE
        binding.tvWifiName.text =
            joinTitleAndValue(getString(R.string.home_lu_tai_wifi_title), getSafeString(wifiName))
        // The password line is built with its own joiner, separate from the Wi-Fi name line.
        binding.tvWifiPwd.text = joinPwdTitleAndValue(getString(R.string.home_lu_tai_wifi_pwd_title), getSafeString(wifiPassword))
    }

    @SuppressLint("SetTextI18n")
    override fun updateTime() {
        val timestampSeconds = getCurrentTimeSeconds()
        val time = formatTimestamp(timestampSeconds, "hh:mm")
        val simpleDate = formatDate(timestampSeconds, getString(R.string.home_lu_tai_date_format))
        val week = formatTimeText(timestampSeconds)
        binding.tvTime.text = time
        // Shortens the weekday prefix, so "星期一" is shown as "周一".
        binding.tvAm.text = "$simpleDate ${week.replace("星期", "周")}"
    }

    @SuppressLint("SetTextI18n")
    override fun updateWeatherState(city: String?, weatherType: String?, weatherTemp: String?) {
        // Shows the temperature first, then the weather type, separated by a space.
        binding.tvWelcomeTemperature.text = "${getSafeString(weatherTemp)} ${getSafeString(weatherType)}"
        binding.tvCity.text = getSafeString(city)
    }

    /**
     * Chinese display name of this home page layout.
     */
    override fun chineseHomePageName() = "酒店-鹿台山"

    /**
     * English display name of the same layout.
     */
    override fun englishHomePageName() = "Hotel-LuTaiMountain"
}
