/*
 * Full-screen activity shown while the TV is under power control, showing a rotating banner of
 * control images until the control period ends. Each image comes from a nonempty cached file in
 * the app's "power" folder when one exists; otherwise a download into that folder is started and
 * the URL is shown. init builds the banner, then reads the control status to leave at once or
 * after a countdown. A controlling flag on TVPowerControlUtil is set in onCreate and cleared in
 * onDestroy.
 */
package com.galvonex.zhtv.lan.activity.control

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.galvonex.zhtv.lan.activity.BaseActivity
import com.galvonex.zhtv.lan.base.IReceive2SettingActivity
import com.galvonex.zhtv.lan.databinding.ActivityPowerControlBinding
import com.galvonex.zhtv.lan.event.PowerControlEvent
import com.galvonex.zhtv.lan.utils.ActivityUtils
import com.galvonex.zhtv.lan.utils.AppUtils
import com.galvonex.zhtv.lan.utils.DownloadUtils
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader
import com.galvonex.zhtv.lan.utils.PathUtils
import com.galvonex.zhtv.lan.utils.TVPowerControlUtil
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class PowerControlActivity : BaseActivity(), IReceive2SettingActivity {
    override fun getLayoutResId(): Int = 0
    private val tag = "PowerControlActivity"

    private lateinit var binding: ActivityPowerControlBinding
    /**
     * Downloads are written to this folder and cached images are looked up here under the same
     * file name.
     */
    private val cacheDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "power"


    private fun initView() {
        TVPowerControlUtil.getControlBanner()?.let {
            if (it.isNullOrEmpty()) return@let
            val imageList = mutableListOf<Any>()
            for (controlBanner in it) {
                if (controlBanner.isNotEmpty()) {
                    if (controlBanner.contains("/") && controlBanner.lastIndexOf("/") < controlBanner.length) {
                        val bgImageName = controlBanner.substring(controlBanner.lastIndexOf("/") + 1)
                        val file = File(cacheDirPath, bgImageName)
                        // A zero-length file counts as missing, so a download is started and the
                        // URL is shown this time.
                        if (file.exists() && file.length() > 0) {
                            Log.e(tag, "使用缓存管控图片")
                            imageList.add(file)
                            continue
                        } else {
                            DownloadUtils.getInstance().downloadFile(controlBanner, cacheDirPath)
                        }
                    }
                    Log.e(tag, "没有缓存管控图片")
                    // Reached both for strings without a slash and for images that are not cached.
                    imageList.add(UrlPathUtils.validateUrl(controlBanner))
                }
            }
            binding.bannerControl.apply {
                setImages(imageList)
                setBannerStyle(BannerConfig.NOT_INDICATOR)
                setBannerAnimation(Transformer.Default)
                setImageLoader(GlideBgImageLoader(this@PowerControlActivity))
                // The delay is in seconds and the banner takes milliseconds, so 5 becomes 5000; a
                // delay of 0 or less also turns auto play off.
                setDelayTime(TVPowerControlUtil.getControlBannerDelay() * 1000)
                isAutoPlay(TVPowerControlUtil.getControlBannerDelay() > 0)
            }
        }
    }

    fun powerControlFinish() {
        // Finishes only when other tracked activities remain, so closing this page never leaves
        // the app empty.
        if (!ActivityUtils.activities.isNullOrEmpty() && ActivityUtils.activities.size != 1) {
            finish()
            // 发送电源管理完成事件
            EventBus.getDefault().post(PowerControlEvent())
        } else {
            // 只剩当前页面时重启应用
            AppUtils.relaunchApp(true)
        }
    }

    private fun startCountDown() {
        val controlStatus = TVPowerControlUtil.getControlStatus()
        if (!controlStatus.isControlling) {
            powerControlFinish()
        } else if (controlStatus.nextTime != -1) {
            // A nextTime of 30 waits 30000 ms; lifecycleScope cancels the wait if the activity is
            // destroyed first.
            lifecycleScope.launch {
                delay(controlStatus.nextTime * 1000L)
                withContext(Dispatchers.Main) {
                    powerControlFinish()
                }
            }
        }
    }

    override fun init() {
        initView()
        startCountDown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag stays true for the activity's lifetime and is cleared only in onDestroy.
        TVPowerControlUtil.setControlling(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        TVPowerControlUtil.setControlling(false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming Back keeps the user from leaving the control page by hand.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Auto play stops while the page is not in front, and onResume starts it again.
        binding.bannerControl.stopAutoPlay()
    }

    override fun onResume() {
        super.onResume()
        binding.bannerControl.start()
    }

    override fun createContentView(): View? {
        // The guard inflates the binding once, even if this method is called again.
        if (!this::binding.isInitialized) {
            binding = ActivityPowerControlBinding.inflate(layoutInflater)
        }
        return binding.root
    }
}
