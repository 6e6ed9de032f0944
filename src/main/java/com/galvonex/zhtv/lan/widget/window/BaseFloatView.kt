/*
 * Provides a floating view that hides itself after a countdown and looks up icon images in a local
 * cache directory. Building the view starts a countdown with the default showTime. When the delay
 * ends, hideView runs on the main thread. Subclasses can change showTime and call startCountDown
 * again to restart it. They also supply the cache directory through getDir. Detaching the view
 * cancels any pending countdown.
 */
package com.galvonex.zhtv.lan.widget.window

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.galvonex.zhtv.lan.utils.DownloadUtils
import com.galvonex.zhtv.lan.utils.extend.autoDisposeScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 悬浮窗基类，显示一段时间后自动隐藏
 */
abstract class BaseFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Countdown length in milliseconds; zero or less turns off auto-hide.
     */
    protected var showTime: Long = 5 * 1000L
    private var job: Job? = null

    init {
        //启动倒计时
        startCountDown()
    }

    protected fun resolveCachedImage(imageUrl: String?, defaultImagePath: Any): Any {
        if (!TextUtils.isEmpty(imageUrl)) {
            val index = imageUrl!!.lastIndexOf("/")
            // Requires at least two characters after the last slash: "a/b.png" gives index 1 and 2
            // < 6 passes, while "a/b" fails and falls back to the default.
            if (index != -1 && index + 1 < imageUrl.length - 1) {
                val name = imageUrl.substring(index + 1)
                val dir = File(getDir())
                if (!dir.exists()) {
                    dir.mkdir()
                }
                val file = File(getDir(), name)
                if (file.exists()) {
                    Log.i(javaClass.simpleName, "has cache image")
                    return file
                } else {
                    //下载图片到缓存目录
                    DownloadUtils.getInstance().downloadFile(imageUrl, getDir())
                    return defaultImagePath
                }
            }
        }
        return defaultImagePath
    }

    protected fun startCountDown() {
        if (showTime <= 0L) {
            return
        }
        // Restarting cancels the running countdown, so only the newest one hides the view.
        if (job?.isActive == true) {
            job?.cancel()
        }
        job = autoDisposeScope.launch {
            withContext(Dispatchers.IO) {
                delay(showTime)
            }
            withContext(Dispatchers.Main) {
                hideView()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    protected abstract fun getDir(): String

    abstract fun hideView()
}
