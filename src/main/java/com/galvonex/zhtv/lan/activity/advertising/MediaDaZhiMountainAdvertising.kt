/*
 * Shows a full-screen home page of media advertising: up to five cached images, a scrolling title,
 * a looping video playlist, a text marquee, weather and a clock. init reads the advertising bean
 * from the launching Intent and fills the views once, while the video listeners step through the
 * playlist forever. Each resume re-requests weather and re-queries the marquee ad on a background
 * thread. Between onStart and onStop a broadcast receiver refreshes weather, the shown time and
 * the marquee, sharing mServerTime with updateTime.
 */
package com.galvonex.zhtv.lan.activity.advertising

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.galvonex.zhtv.lan.activity.BaseActivity
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean
import com.galvonex.zhtv.lan.bean.TextAD
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityDaZhiMountainAdvertisingBinding
import com.galvonex.zhtv.lan.greendao.helper.AdDbHelper
import com.galvonex.zhtv.lan.utils.DateUtil
import com.galvonex.zhtv.lan.utils.ThreadUtils
import com.galvonex.zhtv.lan.utils.ToastUtils
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.VerifyUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString

/**
 *
 * @Description: 大支山-首页媒资广告
 */
class MediaDaZhiMountainAdvertising : BaseActivity() {
    /**
     * Created lazily by createContentView, so every later view access assumes that call ran first.
     */
    private lateinit var binding: ActivityDaZhiMountainAdvertisingBinding
    private var data: IntroduceAndHomeBean.MediaAdvertising? = null
    /**
     * Index into adVideos of the clip now loaded; onPlayCompletion wraps it back to 0.
     */
    private var playVideoPosition = 0
    private var adVideos: ArrayList<IntroduceAndHomeBean.MediaAdvertising.video?>? = null

    /**
     * Current time in epoch seconds, shifted by the app's server offset; computed once at
     * construction and later replaced by broadcast server times.
     */
    private var mServerTime = System.currentTimeMillis() / 1000 + MyApp.serverTimeDiff

    override fun createContentView(): View {
        // The guard makes repeated calls return the same root view instead of inflating a second
        // binding.
        if (!::binding.isInitialized) {
            binding = ActivityDaZhiMountainAdvertisingBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun init() {
        // A missing or wrongly typed extra becomes null through the safe cast, which leads to the
        // empty-data toast below.
        val obj = intent?.getSerializableExtra(ConstantValue.KEY_MEDIA_ADVERTISING)
        data = obj as? IntroduceAndHomeBean.MediaAdvertising

        // Listeners are attached before any path is set, so the first clip starts on prepare and
        // advances on completion.
        initVideo()
        data?.let { data ->
            if (!data.images.isNullOrEmpty()) {
                loadCachedImage(
                    data.images?.get(0),
                    ConstantValue.CACHE_DIR_HOME,
                    binding.ivImage1
                )
            }
            if (!data.images1.isNullOrEmpty()) {
                loadCachedImage(
                    data.images1?.get(0),
                    ConstantValue.CACHE_DIR_HOME,
                    binding.ivImage2
                )
            }
            if (!data.images2.isNullOrEmpty()) {
                loadCachedImage(
                    data.images2?.get(0),
                    ConstantValue.CACHE_DIR_HOME,
                    binding.ivImage3
                )
            }
            if (!data.images3.isNullOrEmpty()) {
                loadCachedImage(
                    data.images3?.get(0),
                    ConstantValue.CACHE_DIR_HOME,
                    binding.ivImage4
                )
            }
            if (!data.images4.isNullOrEmpty()) {
                loadCachedImage(
                    data.images4?.get(0),
                    ConstantValue.CACHE_DIR_HOME,
                    binding.ivImage5
                )
            }
            binding.tvTitle.text = data.title.getSafeString()
            // Selecting the title lets a marquee-style TextView scroll when its text is too long.
            binding.tvTitle.isSelected = true
            // Playback starts only when the first entry is non-null; the whole list, null entries
            // included, becomes the playlist.
            if (!data.videos.isNullOrEmpty() && data.videos[0] != null) {
                playVideoPosition = 0
                adVideos = data.videos
                binding.viewVideo.setVideoPath(UrlPathUtils.validateUrl(data.videos[playVideoPosition].url))
            }
            binding.tvTitle.typeface = if (data.title_bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            try {
                // The size is clamped in the bean itself: 30 becomes 24, while a value under 1
                // such as 0.5 keeps the layout's size.
                if (data.title_size > 24F) data.title_size = 24F
                if (data.title_size >= 1F) binding.tvTitle.textSize = data.title_size
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } ?: let {
            ToastUtils.showShort("数据为空")
        }
    }

    private fun initVideo() {
        binding.viewVideo.let {
            // Starting on prepare means each new path from setVideoPath plays as soon as it is
            // ready.
            it.setOnPreparedListener { binding.viewVideo.start() }
            it.setOnCompletionListener { onPlayCompletion() }
            // A playback error is treated like a finished clip, so a bad video is skipped rather
            // than stopping the loop.
            it.setOnErrorListener { _, _, _ ->
                onPlayCompletion()
                false
            }
        }
    }

    private fun onPlayCompletion() {
        // With three videos, position 2 becomes 3, fails the size check and wraps to 0, so the
        // playlist repeats.
        playVideoPosition++
        adVideos?.let { ads ->
            if (playVideoPosition >= ads.size) {
                playVideoPosition = 0
            }
            binding.viewVideo.setVideoPath(UrlPathUtils.validateUrl(ads[playVideoPosition]?.url))
        }
    }

    private fun queryAdData() {
        // The database query runs off the main thread; onSuccess receives its result and picks
        // success or failure, so a missing home ad clears the marquee.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<TextAD.TextADBean?>() {
            override fun doInBackground(): TextAD.TextADBean? {
                return AdDbHelper.getInstance().queryHomeAd()
            }

            override fun onSuccess(adClass: TextAD.TextADBean?) {
                if (adClass != null) {
                    onQueryAdSuccess(adClass)
                } else onQueryAdFail()
            }
        }, 10)
    }

    /**
     * 首页留言查询成功
     */
    private fun onQueryAdSuccess(data: TextAD.TextADBean?) {
        data?.let {
            val size = it.textsize
            // Sizes outside 1 to 50, such as 0 or 60, are ignored and the current marquee size
            // stays.
            if (size in 1..50) {
                binding.tvMarquee.setTextSize(size.toFloat())
            }
            // An unparseable color makes Color.parseColor throw IllegalArgumentException, which is
            // caught so the text still updates.
            if (it.textcolor.isNotEmpty() && !VerifyUtils.checkHZ(it.textcolor)) {
                try {
                    binding.tvMarquee.setTextColor(Color.parseColor(it.textcolor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // All spaces are removed and triple line breaks become single ones, so "a \n\n\nb"
            // shows as "a\nb".
            val advString = it.getAdContent(MyApp.getLanguage())
                .replace(" ", "")
                .replace("\n\n\n", "\n")
                .replace("\r\n\r\n\r\n", "\r\n")
            binding.tvMarquee.text = advString
        }
    }

    /**
     * 首页留言查询失败
     */
    private fun onQueryAdFail() {
        binding.tvMarquee.text = ""
    }

    override fun onResume() {
        super.onResume()
        // Stores this page's name in the app-wide location on every resume.
        MyApp.LOCATION = chineseHomePageName()
        // 挂壁屏请求天气和到达时间更新
        requestWeatherAddress()
        // 查询首页广告
        queryAdData()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onStart() {
        super.onStart()
        // 注册广播
        val filter = IntentFilter()
        filter.addAction("com.galvonex.update.weather")
        filter.addAction("com.galvonex.current.server.time")
        filter.addAction("com.galvonex.ad.update")
        // Registered in onStart and removed in onStop, so updates arrive only while visible;
        // unregistering a receiver that was never registered throws IllegalArgumentException, so
        // these two must stay paired.
        registerReceiver(mReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(mReceiver)
    }

    override fun updateWeatherState(city: String?, weather: String?, temperature: String?) {
        // 更新城市
        binding.tvCity.text = city.getSafeString()
        if (!isFinishing) {
            binding.tvWeather.text = weather
            binding.tvWeatherTemp.text = temperature
            val weatherImgs = getWeaResourceIdByLanguage("zh")
            // An id of 0 marks a missing icon, so the view is hidden rather than shown empty; at
            // most two icons are used.
            if (weatherImgs.isNotEmpty() && weatherImgs[0] != 0) {
                binding.ivWeatherIcon1.visibility = View.VISIBLE
                binding.ivWeatherIcon1.setImageDrawable(resources.getDrawable(weatherImgs[0]))
            } else {
                binding.ivWeatherIcon1.visibility = View.GONE
            }
            if (weatherImgs.size > 1 && weatherImgs[1] != 0) {
                binding.ivWeatherIcon2.visibility = View.VISIBLE
                binding.ivWeatherIcon2.setImageDrawable(resources.getDrawable(weatherImgs[1]))
            } else {
                binding.ivWeatherIcon2.visibility = View.GONE
            }
        }
    }

    /**
     * UI界面更新事件监听
     * 刷新天气信息，刷新当前时间，检测广告数据更新
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Broadcasts with no action, or arriving while the activity finishes, are dropped.
            if (TextUtils.isEmpty(action) || isFinishing || action == null) {
                return
            }
            when (action) {
                "com.galvonex.update.weather" -> {
                    // 获取天气信息
                    queryWeatherInfo("zh")
                }
                "com.galvonex.current.server.time" -> {
                    val serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0)
                    // A missing time extra reads as 0 and keeps the previous time, but the clock
                    // is still redrawn.
                    if (serverTime != 0L) {
                        mServerTime = serverTime
                    }
                    updateTime()
                }
                "com.galvonex.ad.update" -> {
                    // 查询首页广告
                    queryAdData()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTime() {
        if (mServerTime > 0L && !isFinishing) {
            // The hour and minute are formatted from seconds, while the weekday call gets the same
            // instant in milliseconds.
            binding.tvHomeTime.text = "${DateUtil.getFormatDate(mServerTime, "HH:mm")} ${DateUtil.getChineseWeek(mServerTime * 1000)}"
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Returning true consumes the back key, so this screen cannot be left with back.
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun chineseHomePageName(): String {
        return "\u5927\u652f\u5c71"
    }
}
