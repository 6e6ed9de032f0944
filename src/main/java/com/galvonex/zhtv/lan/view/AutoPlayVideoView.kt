/*
 * Plays a list of videos in a loop inside a caller-supplied container, using one of three player
 * views chosen by a numeric type. initVideo stores the container, cache directory and list, builds
 * the chosen player through setPlayType, then calls playNext. Each player's completion and error
 * callbacks call playNext again, so the list keeps cycling with no outside calls. Control methods
 * such as start, pause and seekTo forward to whichever player fields are non-null. As a lifecycle
 * observer it pauses on pause, resumes on resume and releases itself on destroy.
 */
package com.galvonex.zhtv.lan.view

import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galvonex.zhtv.lan.tvsystem.TvControl
import com.galvonex.zhtv.lan.utils.DownloadUtils
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.Utils
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView
import java.io.File
import java.util.ArrayList

class AutoPlayVideoView : LifecycleEventObserver {
    /**
     * Entries start as String URLs; playNext swaps a cached URL's entry for a file Uri and drops
     * entries it cannot play.
     */
    private var videoUrls: ArrayList<Any>? = null

    private var _videoContainer: ViewGroup? = null
    private var _cacheDir: String? = null

    /*
     * 视频缩放比
     */
    private var currentRatio = 1

    private var systemVideo: MyVideoView? = null
    private var ijkPlayerVideo: IjkVideoView? = null
    private var vlcVideo: VLCVideoView? = null

    private fun addIjkVideo(context: Context) {
        // An existing player is reused with its listeners kept; only a newly created one gets
        // listeners, which start playback once prepared and advance the playlist on completion or
        // error.
        val video = ijkPlayerVideo ?: IjkVideoView(context).let {
            it.setOnCompletionListener { playNext() }
            it.setOnPreparedListener { ijkPlayerVideo?.start() }
            it.setOnErrorListener { _, _, _ -> playNext();false }
            it
        }
        ijkPlayerVideo = video
        // Checking parent avoids adding the same view to the container twice when setPlayType is
        // called again with the same type.
        if (video.parent == null) {
            addVideo2Parent(video)
        }
    }

    private fun addSystemVideo(context: Context) {
        val video = systemVideo ?: MyVideoView(context).let {
            it.setOnCompletionListener { playNext() }
            it.setOnPreparedListener { systemVideo?.start() }
            it.setOnErrorListener { _, _, _ -> playNext();false }
            it
        }
        systemVideo = video

        // 如果该视窗没有直接父容器(parent),则加入到_videoContainer(视窗)上
        if (video.parent == null) {
            addVideo2Parent(video)
        }
    }

    private fun addVideo2Parent(videoView: View) {
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        _videoContainer?.run {
            addView(videoView, lp)
        }
    }

    private fun addVlcVideo(context: Context) {
        val video = vlcVideo ?: VLCVideoView(context).let {
            it.setOnCompletionListener { playNext() }
            it.setOnPreparedListener { vlcVideo?.start() }
            it.setOnErrorListener { playNext() }
            it
        }
        vlcVideo = video
        if (video.parent == null) {
            addVideo2Parent(video)
        }
    }

    private fun removeIjkVideo() {
        // The player is stopped before it is detached, and the field is cleared afterwards so the
        // next add call builds a fresh player.
        ijkPlayerVideo?.run {
            stopPlayback()
            if (this.parent != null) {
                (parent as ViewGroup).removeView(this)
            }
        }
        ijkPlayerVideo = null
    }

    private fun removeSystemVideo() {
        systemVideo?.run {
            stopPlayback()
            if (this.parent != null) {
                (parent as ViewGroup).removeView(this)
            }
        }
        systemVideo = null
    }

    private fun removeVlcVideo() {
        vlcVideo?.run {
            stopPlayback()
            if (this.parent != null) {
                (parent as ViewGroup).removeView(this)
            }
        }
        vlcVideo = null
    }

    private fun setVideoPath(url: String) {
        systemVideo?.setVideoPath(url)
        ijkPlayerVideo?.setVideoPath(url)
        vlcVideo?.setVideoPath(url)

    }

    private fun setVideoURI(uri: Uri) {
        systemVideo?.setVideoURI(uri)
        ijkPlayerVideo?.setVideoURI(uri)
        vlcVideo?.setVideoURI(uri)
    }

    /**
     * 获取当前播放位置
     */
    val currentPosition: Int
        get() = systemVideo?.currentPosition ?: ijkPlayerVideo?.currentPosition ?: vlcVideo?.currentPosition ?: 0

    /**
     * 启动自动播放视频窗口
     * @context :上下文
     * @videoContainer: 视窗的背景窗口
     * @urls: 待播放的视频地址或uri数据列表, 如果是url, 请附带路径分隔符: "/"
     * @cacheDir: 网络视频缓存的目录
     * @playType: 播放方式, 1:系统原厂播放器, 2:VLC播放器, 3:IJK播放器
     * @ratio: 播放尺寸的缩放比
     */
    fun initVideo(
        context: Context,
        videoContainer: ViewGroup,
        playType: Int,
        urls: List<String>? = null,
        cacheDir: String? = null,
        ratio: Int = 1
    ) {
        _cacheDir = cacheDir
        _videoContainer = videoContainer

        currentRatio = ratio

        // A null or empty list keeps the previously stored list, so a later call can change the
        // player or ratio without losing the playlist.
        if (!urls.isNullOrEmpty()) {
            videoUrls = ArrayList<Any>().also {
                it.addAll(urls)
            }
        }

        // The player must exist before setAspectRatio and playNext, since both act only on
        // non-null player fields.
        setPlayType(context, playType)
        setAspectRatio(ratio)
        playNext()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // 锁屏时,不恢复播放
            val app: Application = Utils.getApp()
            if (TvControl.isScreenOn(app)) {
                start()
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            pause()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // On destroy the players are released and this observer is unregistered; any exception
            // is printed rather than rethrown.
            try {
                release()
                source.lifecycle.removeObserver(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun pause() {
        systemVideo?.pause()
        ijkPlayerVideo?.pause()
        vlcVideo?.pause()
    }

    /**
     * Starts at -1 so the first playNext plays index 0.
     */
    private var videoIndex = -1

    /**
     * 播放下一个视频
     * 如果是url, 则先判断该视频是否缓存过, 有则用缓存的, 没则下载并直接播放网络地址
     */
    fun playNext() {
        val urls = videoUrls
        if (urls.isNullOrEmpty()) return
        // Wraps to the start: with 3 entries and index 2, the increment gives 3, which is past the
        // last index 2, so the index resets to 0.
        videoIndex += 1
        if (videoIndex > urls.size - 1) {
            videoIndex = 0
        }

        val any = urls[videoIndex]
        if (any is Uri) {
            setVideoURI(any)
        } else {
            // Anything that is not a Uri goes through validateUrl; a null or empty result, or a
            // value without "/", leads to removal below.
            val url = UrlPathUtils.validateUrl(any as? String)
            var nextFlag = false
            if (!url.isNullOrEmpty()) {
                if (url.contains("/")) {
                    if (!_cacheDir.isNullOrEmpty()) {
                        // The cache file is named after the text past the last "/", so
                        // ".../media/clip.mp4" maps to clip.mp4 in the cache directory; URLs
                        // ending in the same name share one cache file.
                        var fileName = url!!.substring(url.lastIndexOf("/") + 1)
                        val file = File(_cacheDir, fileName)
                        // A zero-length file counts as not cached; replacing the list entry with
                        // the file Uri sends later rounds straight to the Uri branch.
                        if (file.exists() && file.length() > 0) {
                            val uri = Uri.fromFile(file)
                            videoUrls?.set(videoIndex, uri)
                            setVideoURI(uri)
                            return
                        }
                        // On a miss the download is started and this round streams from the
                        // network URL; with no cache directory the URL is streamed and nothing is
                        // downloaded.
                        DownloadUtils.getInstance().downloadFile(_cacheDir, url)
                    }
                    setVideoPath(url)
                } else {
                    nextFlag = true
                }
            } else {
                nextFlag = true
            }
            if (nextFlag) {
                // The bad entry is removed at the current index and playNext retries; once the
                // list is empty, the early return ends the recursion.
                videoUrls?.removeAt(videoIndex)
                playNext()
            }
        }
    }

    fun release() {
        removeSystemVideo()
        removeVlcVideo()
        removeIjkVideo()

        systemVideo = null
        ijkPlayerVideo = null
        vlcVideo = null
    }

    fun seekTo(position: Int) {
        systemVideo?.seekTo(position)
        ijkPlayerVideo?.seekTo(position)
        vlcVideo?.seekTo(position)
    }

    fun setAspectRatio(ratio: Int) {
        systemVideo?.setAspectRatio(ratio)
        ijkPlayerVideo?.setAspectRatio(ratio)
        vlcVideo?.setAspectRatio(ratio)
    }

    /**
     * 设置播放引擎
     * @playType: 1,系统原厂播放器, 2,VLC播放器, 3,IJK播放器
     */
    fun setPlayType(context: Context, playType: Int) {
        // Any other value matches no branch, so the current players are left as they are.
        when (playType) {
            1 -> {
                // 系统播放器
                removeIjkVideo()
                removeVlcVideo()
                addSystemVideo(context)
            }
            2 -> {
                // VLC播放器
                removeSystemVideo()
                removeIjkVideo()
                addVlcVideo(context)
            }
            3 -> {
                // IjkPlayer 播放器
                removeSystemVideo()
                removeVlcVideo()
                addIjkVideo(context)
            }
        }
    }

    fun start() {
        systemVideo?.start()
        ijkPlayerVideo?.start()
        vlcVideo?.start()
    }

    fun stopPlayback() {
        systemVideo?.stopPlayback()
        ijkPlayerVideo?.stopPlayback()
        vlcVideo?.stopPlayback()
    }
}
