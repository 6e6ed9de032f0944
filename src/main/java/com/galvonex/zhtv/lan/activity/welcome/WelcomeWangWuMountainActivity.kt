/*
 * Welcome screen that plays the home video list in a loop and shows time, date, weather and the
 * hotel logo. init() wires the player listeners in initVideo before initUI builds the data source
 * from homeConfig.vd and starts playback. The binding is inflated by createContentView and shared
 * by every other method. The base class pushes time and weather through updateTime and
 * updateWeatherState. Enter or D-pad center opens the configured home page, and the player is
 * paused, resumed and released with the activity.
 */
package com.galvonex.zhtv.lan.activity.welcome

import android.view.KeyEvent
import android.view.View

import cn.jzvd.Jzvd

import com.galvonex.zhtv.lan.activity.style.StylePageManager
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityWelcomeWangWuMountainBinding
import com.galvonex.zhtv.lan.utils.DateUtil
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import com.galvonex.zhtv.lan.view.ZhVideoDataSource

/**
 * 启动页
 */
class WelcomeWangWuMountainActivity : BaseWelcomeActivity() {

    /**
     * No layout resource id is given, because the view is inflated from the binding in
     * createContentView.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    /**
     * Set in createContentView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWelcomeWangWuMountainBinding

    /**
     * 初始化UI
     */
    private fun initUI() {
        loadBackground(binding.banner)
        homeConfig?.let { config ->
            config.welcome?.let { welcome ->
                val image = welcome.hotelLogo
                loadImage(image, binding.ivWelcomeLogo)
            }
        }
        // Keys are playlist positions. For example, three entries in vd give keys 0, 1 and 2, and
        // setUp with index 0 starts at the first entry.
        val videos = mutableMapOf<Int, Any>()
        (0 until homeConfig.vd.size).forEach { index ->
            videos[index] = homeConfig.vd[index]
        }
        val dataSources = ZhVideoDataSource(videos)
        dataSources.setDownLoadDir(ConstantValue.CACHE_DIR_HOME)
        val playerType: Int = MyApp.getHomePlayerType()
        binding.zhVideo.setUp(dataSources, 0, playerType)
        binding.zhVideo.startVideo()
    }

    /**
     * 初始化视频相关内容
     */
    private fun initVideo() {
        // Completion and error both call playNext, so a failed clip is treated like a finished
        // one.
        binding.zhVideo.setOnCompleteListener {
            binding.zhVideo.playNext()
        }
        binding.zhVideo.setOnErrorListener { what, extra ->
            binding.zhVideo.playNext()
        }
    }

    override fun updateTime(time: Long) {
        // Formats serverTime, not the time argument. Nothing changes while serverTime is zero or
        // negative, or while the activity is finishing.
        if (serverTime > 0 && !isFinishing) {
            binding.tvTime.text = DateUtil.getFormatDate(serverTime, "HH:mm")
            binding.tvDate.text = DateUtil.getFormatDate(serverTime, "yyyy/MM/dd")
        }
    }

    override fun updateWeatherState(city: String?, weather: String?, temperature: String?) {
        binding.tvWelcomeTemperature.text = temperature
        // The returned array holds up to two icon ids, and a zero id means no icon. For example,
        // [id, 0] shows the first icon and hides the second view.
        val resourceId = getWeaResourceIdByLanguage(language)
        if (resourceId.isNotEmpty() && resourceId[0] != 0) {
            binding.ivWelcomeWeather1.setImageDrawable(
                resources.getDrawable(
                    resourceId[0]
                )
            )
            binding.ivWelcomeWeather1.visibility = View.VISIBLE
        } else {
            binding.ivWelcomeWeather1.visibility = View.GONE
        }
        if (resourceId.size > 1 && resourceId[1] != 0) {
            binding.ivWelcomeWeather2.setImageDrawable(
                resources.getDrawable(
                    resourceId[1]
                )
            )
            binding.ivWelcomeWeather2.visibility = View.VISIBLE
        } else {
            binding.ivWelcomeWeather2.visibility = View.GONE
        }
        binding.tvTemperatureStr.text = weather.getSafeString()

    }

    /**
     * On key down, Enter or D-pad center starts the home page chosen by viewid, with homeConfig as
     * an extra. The event is consumed even when getInstant returns null. All other keys go to the
     * superclass.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        event?.apply {
            if (this.action == KeyEvent.ACTION_DOWN) {
                if (this.keyCode == KeyEvent.KEYCODE_ENTER ||
                    this.keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                ) {
                    StylePageManager.getInstant(homeConfig.viewid)?.apply {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig)
                        startActivity(homePageClass)
                    }
                    return true
                }
            }
        }
        @Suppress("DEPRECATION")
        return super.dispatchKeyEvent(event)
    }

    override fun isNeedUpdateTime(): Boolean {
        return true
    }

    override fun isNeedUpdateWeather(): Boolean {
        return true
    }

    override fun isAutoPlayMusic(): Boolean {
        return false
    }

    /**
     * initVideo must run before initUI so the listeners are already attached when startVideo is
     * called.
     */
    override fun init() {
        super.init()
        initVideo()
        initUI()
        binding.flBannerContainer.requestFocus()
    }

    /**
     * Resets this player and then releases every Jzvd player.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.zhVideo.reset()

        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()

        binding.zhVideo.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The player resumes only if the activity is visible.
        if (isActivityVisibility()) {
            binding.zhVideo.onResume()
        }
    }

    override fun createContentView(): View {
        // Inflates only once, so repeated calls return the same root view.
        if (!::binding.isInitialized) {
            binding = ActivityWelcomeWangWuMountainBinding.inflate(layoutInflater)
        }
        return binding.root
    }
}
