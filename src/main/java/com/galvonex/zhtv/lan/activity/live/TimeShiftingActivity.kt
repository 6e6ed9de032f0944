/*
 * Plays a time-shifted stream and lets the user pick a point in the last hour from a popup of
 * one-minute markers. `init` checks the incoming URL and picks a player type and scale mode. It
 * then starts playback one minute before entry, builds the marker grid and starts the selected
 * player. The system, VLC and IJK player views are interchangeable, and their visibility is shared
 * state: the stop methods and the spinner methods act only on visible views, and `playVideo`
 * leaves only the selected one visible. Moving in the popup loads a preview image by fetching the
 * playlist, taking its first `.ts` segment and grabbing that segment's first frame off the main
 * thread. Selecting a marker rebuilds the URL and restarts playback, or closes the activity for
 * the newest marker.
 */
package com.galvonex.zhtv.lan.activity.live

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer as SysMediaPlayer
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvonex.zhtv.lan.R
import com.galvonex.zhtv.lan.activity.BaseActivity
import com.galvonex.zhtv.lan.app.MyApp
import com.galvonex.zhtv.lan.bean.TimeShiftingBean
import com.galvonex.zhtv.lan.constants.ConstantValue
import com.galvonex.zhtv.lan.databinding.ActivityTimeShiftingBinding
import com.galvonex.zhtv.lan.utils.DateUtil
import com.galvonex.zhtv.lan.utils.ScreenUtils
import com.galvonex.zhtv.lan.utils.ToastUtils
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.getSafeString
import com.galvonex.zhtv.lan.view.pop.SwitchDecodePopupWindow
import com.galvonex.zhtv.lan.view.pop.TimeShiftingPopupWindow
import com.galvonex.zhtv.lan.view.pop.TimeShiftingView
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Response
import org.videolan.libvlc.MediaPlayer

class TimeShiftingActivity : BaseActivity(), SwitchDecodePopupWindow.IOnSwitchDecodeListener, TimeShiftingView.IOnTimeShiftingListener {

    private lateinit var binding: ActivityTimeShiftingBinding

    /**
     * Passed to `setAspectRatio` on all three views and to the decode popup, and persisted through
     * `MyApp` in `switchScale`.
     */
    private var selectScaleMode:Int = 0

    /**
     * Created lazily on the first `showTimeShiftingDialog` and reused after that.
     */
    internal var timeShiftingPopupWindow: TimeShiftingPopupWindow? = null

    private val TAG = TimeShiftingActivity::class.java.simpleName
    
    // 播放器类型：1：系统带的，2：VLC , 3: IJK
    private var selectPlayType = 1
    /**
     * After `init` this always carries a start/end query; `createTimeShiftingUrl` strips any
     * existing query, so rebuilding it does not stack parameters.
     */
    private var playUrl = ""

    // 时移数据，按组存放，每组若干个间隔一分钟的时间点
    private var timeScaleList = ArrayList<ArrayList<TimeShiftingBean>>()
    // 进场时的时间
    private val joinTime = (System.currentTimeMillis() / 1000 + MyApp.serverTimeDiff).toInt()
    // 分几组
    private val GROUP_COUNT = 6
    // 一组多少个点
    private val TIME_COUNT = 10
    /**
     * The default selection is group 5, index 8, which `initData` sets to `joinTime - 60`, the
     * same time `init` uses for the first playback.
     */
    private var currentGroupIndex = GROUP_COUNT - 1
    private var currentTimeIndex = TIME_COUNT - 2

    /**
     * Keeps only the part before `?` and appends a range that always ends at `joinTime`; for
     * example, "a.m3u8?x=1" with time 1000 and `joinTime` 1600 gives "a.m3u8?start=1000&end=1600".
     */
    private fun createTimeShiftingUrl(time :Int): String {
        var result = playUrl
        if (result.contains("?")) {
            result = result.substring(0, result.indexOf("?"))
        }
        result = "$result?start=$time&end=$joinTime"
        return result
    }

    /**
     * 获取视频第一帧图像
     */
    fun getFirstFrameFromVideo(videoUrl: String): Bitmap? {
        // Runs on the IO dispatcher from `loadVideoFrame`. It returns null when no frame is found
        // or anything throws, and the `finally` block releases the retriever on every path.
        val retriever = MediaMetadataRetriever()
        try {
            // 设置视频源（可以是本地文件路径、网络URL等）
            val headers = HashMap<String,String>()
            // The header map is left empty.
            retriever.setDataSource(videoUrl, headers)

            // 获取第一帧的时间位置（单位：微秒）
            val frameTimeMicros = 0L

            // 获取指定时间位置的帧图像
            val bitmap = retriever.getFrameAtTime(frameTimeMicros, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            if (bitmap == null) {
                return null
            }
            // The preview is a tenth of the screen in each direction, so a 1920x1080 screen gives
            // 192x108.
            return Bitmap.createScaledBitmap(bitmap, ScreenUtils.getScreenWidth()/10, ScreenUtils.getScreenHeight()/10, true)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 释放资源
            retriever.release()
        }
        return null
    }


    /**
     * Hides the spinner only if a flagged player's view is still visible, so a late callback from
     * a player that `playVideo` has already hidden cannot clear the spinner for the active one.
     */
    private fun hideLoadingProgress(isSys:Boolean, isVlc:Boolean, isIjk:Boolean) {
        if (binding.pbProgress.visibility == View.GONE)
            return
        Log.e(TAG, "hide progress , is1 = $isSys, is2 = $isVlc, is3 = $isIjk")
        if (isSys) {
            if (binding.videoSystem.visibility == View.VISIBLE)
                binding.pbProgress.visibility = View.GONE
        }

        if (isVlc) {
            if (binding.videoVlc.visibility == View.VISIBLE)
                binding.pbProgress.visibility = View.GONE
        }

        if (isIjk) {
            if (binding.videoIjk.visibility == View.VISIBLE)
                binding.pbProgress.visibility = View.GONE
        }
    }

    /**
     * 初始化数据，一分钟为一个刻度，共 GROUP_COUNT 组，每组 TIME_COUNT 个刻度
     */
    private fun initData() {
        // Each inner pass inserts at index 0 while going back a minute per step, so each group
        // ends up in ascending order; groups are also prepended, giving 60 markers from `joinTime
        // - 3540` up to `joinTime`. For example, group 5 runs from `joinTime - 540` to `joinTime`,
        // and group 4 ends at `joinTime - 600`. Only the last marker gets `isExit`, which
        // `onSelectTimeShifting` treats as leaving the activity.
        timeScaleList.clear()
        var groupTime = joinTime
        for (i in GROUP_COUNT - 1 downTo 0) {
            val groupScaleList = ArrayList<TimeShiftingBean>()
            for (j in TIME_COUNT - 1 downTo 0) {
                val timeSet = groupTime - (TIME_COUNT - 1 - j) * 60
                val timeStr = DateUtil.getFormatDate(timeSet.toLong(), "HH:mm")
                groupScaleList.add(0, TimeShiftingBean(0, timeSet, timeStr))
            }
            timeScaleList.add(0, groupScaleList)
            groupTime -= TIME_COUNT * 60
        }
        // 设置最后为当前的时间点
        timeScaleList[GROUP_COUNT - 1][TIME_COUNT - 1].isExit = true
    }

    /**
     * 初始化IJK视频
     */
    private fun initIjkVideo() {
        binding.videoIjk.visibility = View.VISIBLE
        // Starts playback as soon as the player is prepared, unless the activity is already
        // finishing.
        binding.videoIjk.setOnPreparedListener { p ->
            if (null == p) return@setOnPreparedListener
            if (!isFinishing) {
                p.start()
            }
        }
        // The first rendered frame is the only info event that clears the spinner for IJK;
        // returning false leaves the event otherwise unconsumed.
        binding.videoIjk.setOnInfoListener { mp, what, extra ->
            if (what == SysMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                hideLoadingProgress(false, false, true)
            }
            false
        }
        // Reaching the end of the range closes the activity.
        binding.videoIjk.setOnCompletionListener {
            finish()
        }
        // On error the same `playUrl` is played again through `playVideo`, and returning true
        // reports the error as handled.
        binding.videoIjk.setOnErrorListener { mp, what, extra ->
            hideLoadingProgress(false, false, true)
            playVideo()
            true
        }
    }

    /**
     * 系统带的视频
     */
    private fun initSystemVideo() {
        binding.videoSystem.visibility = View.VISIBLE
        binding.videoSystem.setOnPreparedListener { p ->
            if (null == p) return@setOnPreparedListener
            if (!isFinishing) {
                p.start()
            }
        }
        // Buffering start shows the spinner, and most other info codes hide it.
        binding.videoSystem.setOnInfoListener {  mp, what, extra ->
            if (SysMediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
                showLoadingProgress(true,false,false)
            }
            // 缓冲开始、卡顿及部分厂商自定义的信息码不隐藏转圈
            if (what != SysMediaPlayer.MEDIA_INFO_BUFFERING_START
                && what != SysMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING
                && what != 5008
                && what != 5009
                && what != 1012
            ) {
                hideLoadingProgress(true,false,false)
            }
            false
        }
        binding.videoSystem.setOnCompletionListener {
            finish()
        }
        // Retries the current URL through `playVideo` and returns true to report the error as
        // handled.
        binding.videoSystem.setOnErrorListener { mp, what, extra ->
            hideLoadingProgress(true,false,false)
            playVideo()
            true
        }
    }

    /**
     * 初始化视频
     */
    private fun initVideo() {
        // Each init sets its view to VISIBLE first, so that the stop calls in `playVideo` stop and
        // hide the two players that are not selected. The scale is applied before playback starts.
        initSystemVideo()
        initIjkVideo()
        initVlcVideo()

        setupVideoScale()
        playVideo()
    }

    /**
     * 初始化VLC视频
     */
    private fun initVlcVideo() {
        binding.videoVlc.visibility = View.VISIBLE
        binding.videoVlc.setOnPreparedListener { p ->
            if (null == p) return@setOnPreparedListener
            if (!isFinishing) {
                p.start()
            }
        }
        // Buffering shows the spinner. An error or any position change hides it, so normal
        // progress keeps it cleared.
        binding.videoVlc.setOnEventListener { event ->
            when(event.type) {
                MediaPlayer.Event.Buffering -> {
                    showLoadingProgress(false,true,false)
                }
                MediaPlayer.Event.EncounteredError , MediaPlayer.Event.PositionChanged-> {
                    hideLoadingProgress(false,true,false)
                }
            }
        }
        binding.videoVlc.setOnCompletionListener {
            finish()
        }
        // Like the other players, VLC restarts the current URL on error.
        binding.videoVlc.setOnErrorListener {
            hideLoadingProgress(false,true,false)
            playVideo()
        }
    }

    /**
     * 加载视频帧
     */
    private fun loadVideoFrame(timeBean:TimeShiftingBean, lastIndex:Int, currentIndex:Int) {
        // The indices passed in are the group and time indices from `onMoveTimeShifting`. The
        // bitmap is cached on the bean, so later moves to the same marker skip the network, and
        // the popup is updated only if it is still showing.
        val url = createTimeShiftingUrl(timeBean.time)
        requestM3u8FirstTsUrl(url) { firstTs ->
            if (!firstTs.isNullOrEmpty()){
                // The coroutine is tied to `lifecycleScope`, so it is cancelled when the activity
                // is destroyed.
                lifecycleScope.launch {
                    val bmp = withContext(Dispatchers.IO) {
                        getFirstFrameFromVideo(firstTs)
                    }
                    // Both the bean and the popup are updated on the main thread.
                    withContext(Dispatchers.Main) {
                        timeBean.preImage = bmp
                        if (timeShiftingPopupWindow?.isShowing == true) {
                            timeShiftingPopupWindow?.updatePreImage(bmp, lastIndex, currentIndex)
                        }
                    }
                }
            }
        }
    }



    /**
     * 播放视频
     */
    private fun playVideo() {
        // Type 1 selects the system player, 2 selects VLC, and any other value selects IJK. The
        // selected view is made visible before `showLoadingProgress`, because that method checks
        // the view's visibility.
        when (selectPlayType) {
            1 -> {
                stopIjkVideo()
                stopVlcVideo()
                binding.videoSystem.visibility = View.VISIBLE
                binding.videoSystem.setVideoPath(playUrl)
                showLoadingProgress(true,false,false)
            }
            2 -> {
                stopSystemVideo()
                stopIjkVideo()
                binding.videoVlc.visibility = View.VISIBLE
                binding.videoVlc.setVideoPath(playUrl)
                showLoadingProgress(false,true,false)
            }
            else -> {
                stopSystemVideo()
                stopVlcVideo()
                binding.videoIjk.visibility = View.VISIBLE
                binding.videoIjk.setVideoPath(playUrl)
                showLoadingProgress(false,false,true)
            }
        }
    }


    /**
     * 获取M3u8文件的第一个TS地址
     */
    private fun requestM3u8FirstTsUrl(url:String, callback:(String?)->Unit ) {
        // Downloads the playlist text and reports the first segment URL, or null on a request
        // error or when no segment line exists.
        OkHttpUtils.get()
            .url(url)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, response: Response?, e: Exception?, id: Int) {
                    Log.e(TAG, "on error")
                    callback.invoke(null)
                }

                override fun onResponse(response: String?, id: Int) {
                    Log.i(TAG, "onResponse")
                    val m3u8Content = response.getSafeString()
                    // 按行解析内容
                    val lines = m3u8Content.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (line in lines) {
                        // 查找以.ts结尾的行，即第一个TS文件的相对路径
                        var firstTsRelativePath:String = line.trim { it <= ' ' }
                        // The first line that is not a `#` tag and ends exactly with ".ts" wins; a
                        // segment name carrying its own query would not match.
                        if (firstTsRelativePath.endsWith(".ts") && !firstTsRelativePath.startsWith("#"))
                        {
                            // 这里提取的是相对路径，需要根据M3U8文件所在路径拼接完整URL
                            if (!firstTsRelativePath.startsWith("http")) {
                                // A relative name is resolved against the playlist URL up to its
                                // last slash, so "live/a.m3u8?start=1&end=2" with "seg1.ts" gives
                                // "live/seg1.ts". The `http` prefix test also covers https.
                                val lastSlashIndex = url.lastIndexOf("/")
                                if (-1 != lastSlashIndex) {
                                    val basePath = url.substring(0, lastSlashIndex + 1)
                                    firstTsRelativePath = basePath + firstTsRelativePath
                                }
                            }
                            callback.invoke(firstTsRelativePath)
                            return
                        }
                    }
                    callback.invoke(null)
                }
            })
    }

    /**
     * 设置视频比例
     */
    private fun setupVideoScale() {
        // The same mode is applied to all three views, including hidden ones, so switching player
        // keeps the scale.
        binding.videoSystem.setAspectRatio(selectScaleMode)
        binding.videoVlc.setAspectRatio(selectScaleMode)
        binding.videoIjk.setAspectRatio(selectScaleMode)
    }

    /**
     * 显示缓冲 转圈圈
     */
    private fun showLoadingProgress(isSys:Boolean, isVlc:Boolean, isIjk:Boolean) {
        // Mirrors `hideLoadingProgress`: it does nothing if the spinner is already visible, and
        // otherwise shows it only for a visible flagged player.
        if (binding.pbProgress.visibility == View.VISIBLE)
            return
        Log.e(TAG, "show progress , is1 = $isSys, is2 = $isVlc, is3 = $isIjk")
        if (isSys) {
            if (binding.videoSystem.visibility == View.VISIBLE)
                binding.pbProgress.visibility = View.VISIBLE
        }

        if (isVlc) {
            if (binding.videoVlc.visibility == View.VISIBLE)
                binding.pbProgress.visibility = View.VISIBLE
        }

        if (isIjk) {
            if (binding.videoIjk.visibility == View.VISIBLE)
                binding.pbProgress.visibility = View.VISIBLE
        }
    }

    /**
     * 显示切换解码的pop
     */
    private fun showSwitchDecodePop() {
        // A new popup is built each time with the current type and mode, and this activity
        // receives its `switchDecode` and `switchScale` callbacks.
        val popup = SwitchDecodePopupWindow(this, selectPlayType, selectScaleMode, lifecycleScope)
            .setSwitchDecodeListener(this)
        popup.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * 显示时移选择pop
     */
    private fun showTimeShiftingDialog() {
        if (isFinishing)
            return
        // 创建PopupWindow
        if (timeShiftingPopupWindow == null) {
            timeShiftingPopupWindow = TimeShiftingPopupWindow(
                context = this,
                list = timeScaleList,
                groupCount = GROUP_COUNT,
                scaleCount = TIME_COUNT,
                listener = this,
            )
        }
        else {
            // A reused popup is moved back to the marker currently playing.
            timeShiftingPopupWindow?.updateSelectIndex(currentGroupIndex, currentTimeIndex)
        }

        // 显示PopupWindow
        if (timeShiftingPopupWindow?.isShowing == false) {
            timeShiftingPopupWindow?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 40)

        }
        // Requests the preview for the current marker as if the user had moved onto it.
        onMoveTimeShifting(currentGroupIndex, currentTimeIndex)
    }


    /**
     * 停止播放IJK
     */
    private fun stopIjkVideo() {
        // Setting the view to GONE also makes it the marker of "not playing" that `playVideo` and
        // the spinner methods check.
        if (binding.videoIjk.visibility == View.VISIBLE) {
            binding.videoIjk.stopPlayback()
            binding.videoIjk.visibility = View.GONE
        }
    }

    /**
     * 停止系统播放
     */
    private fun stopSystemVideo() {
        if (binding.videoSystem.visibility == View.VISIBLE) {
            binding.videoSystem.stopPlayback()
            binding.videoSystem.visibility = View.GONE
        }
    }

    /**
     * 停止播放VLC
     */
    private fun stopVlcVideo() {
        if (binding.videoVlc.visibility == View.VISIBLE) {
            binding.videoVlc.stopPlayback()
            binding.videoVlc.visibility = View.GONE
        }
    }

    /**
     * Replaces the default exit animation with a fade-out.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.fade_out)
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createContentView():View {
        // The binding is inflated only once, so repeated calls return the same root view.
        if (!::binding.isInitialized)
            binding = ActivityTimeShiftingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun init() {
        // The activity closes with a toast unless the validated URL is non-empty and contains
        // ":9003".
        val url = UrlPathUtils.validateUrl(intent.getStringExtra(ConstantValue.KEY_VIDEO_URL))
        if (url.isNullOrEmpty() || !url.contains(":9003")) {
            ToastUtils.showShort("参数错误")
            finish()
            return
        }
        playUrl = UrlPathUtils.validateUrl(url)
        val videoType = intent.getStringExtra(ConstantValue.VIDEO_TYPE)
        // A stored player type wins. If the stored value is -1, the intent's video type "3"
        // selects IJK, "2" selects VLC, and anything else selects the system player.
        selectPlayType = MyApp.getVodPlayerType()
        if (selectPlayType == -1) {
            selectPlayType = if ( videoType == "3")
                3
            else if (videoType == "2")
                2
            else
                1
        }
        selectScaleMode = MyApp.getVodScaleMode()

        // 默认播放
        playUrl = createTimeShiftingUrl(joinTime - 60)
        // By now `playUrl` points one minute before `joinTime`. `initData` fills the grid that the
        // popup opened from `onAttachedToWindow` will display.
        initData()
        initVideo()
    }

    /**
     * The popup is anchored to the decor view, so it is shown only once the window is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showTimeShiftingDialog()
    }

    /**
     * Stops whichever player is visible and dismisses the time popup if it is showing.
     */
    override fun onDestroy() {
        // 1.停止播放视频
        super.onDestroy()
        stopSystemVideo()
        stopIjkVideo()
        stopVlcVideo()

        timeShiftingPopupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * MENU opens the decode popup, and left/right open the time popup. Every key is still passed
     * on to `super`.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when(keyCode) {
            KeyEvent.KEYCODE_MENU -> {
                showSwitchDecodePop()
            }
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT-> {
                showTimeShiftingDialog()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Out-of-range indices are ignored. The newest marker closes the activity; any other marker
     * becomes the current selection, plays from its time with the current player, and dismisses
     * the popup.
     */
    override fun onSelectTimeShifting(groupIndex: Int, timeIndex: Int) {
        if (groupIndex <0 || groupIndex >= GROUP_COUNT
            || timeIndex < 0 || timeIndex >= TIME_COUNT) {
            return
        }
        val timeBean = timeScaleList[groupIndex][timeIndex]
        // 判断是否是当前点
        if (timeBean.isExit) {
            // 退出当前播放
            finish()
        }
        else {
            currentGroupIndex = groupIndex
            currentTimeIndex = timeIndex
            playUrl = createTimeShiftingUrl(timeBean.time)
            playVideo()

            timeShiftingPopupWindow?.let {
                if (it.isShowing)
                    it.dismiss()
            }
        }
    }

    /**
     * Uses the same range check as `onSelectTimeShifting`, and loads a preview only while the
     * marker has no cached image.
     */
    override fun onMoveTimeShifting(groupIndex: Int, timeIndex: Int) {
        if (groupIndex <0 || groupIndex >= GROUP_COUNT
            || timeIndex < 0 || timeIndex >= TIME_COUNT) {
            return
        }

        val timeBean = timeScaleList[groupIndex][timeIndex]
        if (null == timeBean.preImage) {
            loadVideoFrame(timeBean, groupIndex, timeIndex)
        }
    }

    /**
     * Restarts the current URL with the new player and stores the choice for later sessions.
     */
    override fun switchDecode(type: Int) {
        selectPlayType = type
        playVideo()
        MyApp.setVodPlayerType(type)
    }

    /**
     * Applies the new scale to all views and stores it for later sessions.
     */
    override fun switchScale(model: Int) {
        selectScaleMode = model
        setupVideoScale()
        MyApp.setVodScaleMode(model)
    }
}
