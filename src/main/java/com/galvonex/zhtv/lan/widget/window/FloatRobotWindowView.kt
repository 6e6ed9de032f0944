/*
 * Shows a robot status panel that hides itself. Each setupRobotStatus call maps the event type to
 * a status text, shows the robot image, and restarts a five-second timer; when the timer ends, it
 * asks FloatRobotWindowManager to remove this view. Images are matched by the file name in their
 * URL against a "robot" folder under the internal app files. A cached file is shown directly;
 * otherwise the URL is handed to DownloadUtils and loaded from the network by Glide.
 */
package com.galvonex.zhtv.lan.widget.window

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.baidu.duer.framework.ui.image.GlideApp
import com.galvonex.zhtv.lan.bean.MqVoiceControlBean
import com.galvonex.zhtv.lan.databinding.ViewFloatRobotBinding
import com.galvonex.zhtv.lan.utils.DownloadUtils
import com.galvonex.zhtv.lan.utils.PathUtils
import com.galvonex.zhtv.lan.utils.Utils
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FloatRobotWindowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), CoroutineScope {

    private val tag = FloatRobotWindowView::class.java.simpleName

    /**
     * Cache folder for robot images, keyed by the last path segment of the image URL.
     */
    private val dir = PathUtils.getInternalAppFilesPath() + File.separator + "robot"

    /**
     * The pending auto-hide timer; only the latest one is kept.
     */
    private var job: Job? = null

    private val binding = ViewFloatRobotBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * The previous timer is cancelled before a new one starts, so only the latest status keeps the
     * panel up; for example, updates at 0 s and 3 s hide it at 8 s, not at 5 s.
     */
    private fun showRobotStatus() {
        job?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        job = launch {
                withContext(Dispatchers.IO) {
                    delay(5 * 1000L)
                }
                withContext(Dispatchers.Main) {
                    FloatRobotWindowManager.hideRobotStatus(Utils.getApp())
                }
            }
    }

    /**
     * Each read creates a new parent Job, so launched timers share no parent and can only be
     * stopped through the stored job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    /**
     * Stops a pending hide from running after this view has already left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }

    fun setupRobotStatus(data: MqVoiceControlBean.DataBean) {
        showRobotStatus()
        Log.i(tag, "robot status : ${data.event_type} , img = ${data.robot_image}")
        // Any event type not listed here falls through to the task-failed text.
        binding.tvRobotStatus.text = when (data.event_type) {
            "WAIT_CONTAINER" -> "主人，货物出柜了~"
            "WAIT_LIFT_OUTSIDE" -> "主人，我正在等电梯~"
            "WAIT_LIFT_INSIDE" -> "主人，我正在乘坐电梯~"
            "IMU_DETECT_ARRIVED" -> "主人，电梯到达了~"
            "ITEMS_SERVED_ON" -> "主人，我已经到达目的地了~"
            "NOT_FETCHED" -> "主人，我还未取物，请联系前台~"
            "ENTER_LIFT" -> "主人，我正在进电梯~"
            "ACTION_CANCELED" -> "主人，任务取消了~"
            "OPEN_DOOR" -> "主人，请开门取物~"
            "EXIT_LIFT" -> "主人，我出电梯了~"
            "LEAVE_CHARGE" -> "主人，我已经出发咯~"
            "DELIVERY_START" -> "主人，我正在执行任务~"
            else -> "主人，任务失败了~"
        }
        if (!data.robot_image.isNullOrEmpty()) {
            var index = data.robot_image!!.lastIndexOf("/")
            // Needs at least two characters after the last slash: "a/b.png" passes (2 < 6), but
            // "a/b" fails (2 < 2), which skips the cache check and goes straight to the download.
            if (index != -1 && index + 1 < data.robot_image!!.length - 1) {
                val fileName = data.robot_image!!.substring(index + 1)
                // 检查网络文件地址在本地是否已经有缓存，如有缓存，就直接用缓存文件
                val dirFile = File(dir)
                if (!dirFile.exists()) {
                    // mkdir creates only the last folder level, so it depends on the internal
                    // files folder already existing.
                    dirFile.mkdir()
                }
                val file = File(dir, fileName)
                if (file.exists()) {
                    Log.i(tag, "has cache image")
                    GlideApp.with(this)
                        .load(file)
                        .into(binding.ivRobot)
                    // Returning here skips both the download and the network load.
                    return
                }
            }
            // 如果没有缓存的文件，下载文件
            DownloadUtils.getInstance().downloadFile(data.robot_image!!, dir)
            GlideApp.with(this)
                .load(data.robot_image)
                .into(binding.ivRobot)
        }
    }

}
