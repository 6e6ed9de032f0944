/*
 * Shows pushed ad images as a full-screen carousel for a set number of seconds, then closes
 * itself. init reads the image URLs, display time, switching speed and countdown flag from the
 * intent. It finishes at once when the URLs or the time are missing. Otherwise it starts a
 * once-per-second countdown coroutine and configures the banner. The shared flag
 * MyApp.sVideoAdPlaying is cleared on the early exit, on timeout and in onDestroy.
 */
package com.galvonex.zhtv.lan.activity.push

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.galvonex.zhtv.lan.activity.base.BasePushAdActivity
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.base.IReceive2SettingActivity
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityPlayImageBinding
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 广告-图片Activity
 */
class PlayAdImageActivity : BasePushAdActivity(), IReceive2SettingActivity {


    /**
     * Kept so that startCountDown can cancel an earlier run and onDestroy can stop the countdown.
     */
    private var countDownJob: Job? = null


    private lateinit var binding: ActivityPlayImageBinding

    /**
     * 当前语言
     */
    private val language: String by lazy {
        MyApp.getLanguage()
    }

    /**
     * 剩余播放时间，为0时关闭广告
     */
    private var playTime: Int = 0

    /**
     * 是否显示时间
     */
    private var showTime: Boolean = false


    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createContentView(): View {
        // Inflates only on the first call, so later calls return the same root view that init and
        // the countdown write to.
        if (!this::binding.isInitialized) {
            binding = ActivityPlayImageBinding.inflate(layoutInflater)
        }
        return binding.root
    }

    override fun init() {
        var pushUrls: ArrayList<String>? = null
        var switchingSpeed = 0
        var imageAdTime = 0
        var noShowTime = false
        intent?.let {
            noShowTime = it.getBooleanExtra("noShowTime", false)
            imageAdTime = it.getIntExtra("imageAdTime", 0)
            pushUrls = it.getStringArrayListExtra("pushUrl")
            switchingSpeed = it.getIntExtra("switchingSpeed", 0)
        }

        // Missing URLs or a display time of zero or less end the activity. The shared ad-playing
        // flag is cleared first, just as on a normal close.
        if (pushUrls.isNullOrEmpty() || imageAdTime <= 0) {
            MyApp.sVideoAdPlaying = false
            finish()
            return
        }
        MyApp.LOCATION = if(ConstantValue.LANGUAGE_1_NAME == language){
            "广告图片"
        }else{
            "PlayAdImageActivity"
        }
        // 初始化播放时间
        this.playTime = imageAdTime
        // 是否显示倒计时
        showTime = noShowTime.not()

        binding.tvAdTip.visibility = if(showTime) View.VISIBLE else View.GONE
        startCountDown()
        // The empty check above guarantees that pushUrls is non-null here.
        initUI(pushUrls!!, switchingSpeed)
    }

    /**
     * 初始化界面
     */
    private fun initUI(urls: ArrayList<String>, switchingSpeed: Int) {
        for (index in urls.indices) {
            // Rewrites the entries in place, so the list from the intent now holds the validated
            // URLs.
            urls[index] = UrlPathUtils.validateUrl(urls[index])
        }
        // switchingSpeed is in seconds, so 3 gives a 3000 ms interval. A value of 0 or less turns
        // autoplay off, leaving the first image on screen.
        binding.bannerAd.apply {
            setFocusable(false)
            setFocusableInTouchMode(false)
            // 设置内置样式，不显示指示器
            setBannerStyle(BannerConfig.NOT_INDICATOR)
            // 设置图片加载器
            setImageLoader(GlideBgImageLoader(this@PlayAdImageActivity))
            // 设置图片网址或地址的集合
            setImages(urls)
            // 设置轮播的动画效果
            setBannerAnimation(Transformer.Default)
            // 设置轮播间隔时间
            setDelayTime(switchingSpeed * 1000)
            // 设置是否为自动轮播
            isAutoPlay(switchingSpeed > 0)
            // 开始轮播
            start()
        }
    }

    /**
     * 关闭弹窗图片广告
     */
    override fun onClosePushAd() {
        MyApp.sVideoAdPlaying = false
        // On timeout this runs from the countdown and again from onDestroy, so both steps must
        // tolerate repeating.
        binding.bannerAd.stopAutoPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        onClosePushAd()
        countDownJob?.cancel()
    }

    /**
     *----------------------------------------------时间显示
     */

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            setupTimeTip()
            // With imageAdTime 3, the tip shows 3, 2, 1 and 0, one second apart, and then the ad
            // closes.
            while (playTime > 0) {
                delay(1000)
                playTime--
                setupTimeTip()
            }
            // Closing happens inside the job, so cancelling the job also stops a pending finish.
            withContext(Dispatchers.Main) {
                onClosePushAd()
                finish()
            }
        }
    }

    /**
     * 设置提示
     */
    @SuppressLint("SetTextI18n")
    private suspend fun setupTimeTip() {
        // With the tip hidden the view is never touched, but the countdown keeps running.
        if(showTime == false){
            return
        }
        withContext(Dispatchers.Main){
            if (ConstantValue.LANGUAGE_1_NAME == language) {
                binding.tvAdTip.text = "(${playTime} 秒)"
            } else {
                binding.tvAdTip.text = "(${playTime} S)"
            }
        }

    }
}
