/*
 * Wraps three interchangeable playback views in a black FrameLayout and keeps at most one of them
 * attached, chosen by setPlayType (1, 2 or 3). Each add method creates its view lazily, wires the
 * view's completion, prepared and error callbacks to this class's listener fields, and attaches it
 * at full size. Each remove method stops its view, detaches it and drops the reference. Calls such
 * as start, pause, setVideoPath and setAspectRatio are forwarded to whichever view exists, so
 * initVideo or setPlayType must run first or those calls do nothing.
 */
package com.galvonex.zhtv.lan.view

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView

class LiveVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Each of these three fields is non-null only while its view is the selected one; setPlayType
     * and release keep the other two null.
     */
    private var systemVideo: MyVideoView? = null

    private var ijkPlayerVideo: IjkVideoView? = null

    private var vlcVideo: VLCVideoView? = null

    init {
        this.setBackgroundColor(Color.BLACK)
    }

    private fun addIjkVideo() {
        // Reuses the existing view if there is one. The lambdas read the listener fields when a
        // callback fires, not when the view is built, so listeners set after initVideo still take
        // effect.
        val videoView = ijkPlayerVideo ?: IjkVideoView(context).also { v ->
            v.setOnCompletionListener { completeListener?.invoke() }
            v.setOnPreparedListener { onPrepareListener?.invoke() }
            v.setOnErrorListener { mp, what, extra ->
                errorListener?.invoke()
                // Returns false from the error callback after notifying errorListener; how the
                // view treats that value is up to IjkVideoView.
                false
            }
            ijkPlayerVideo = v
        }
        // A view that already has a parent is not added again, because addView rejects a child
        // that is already attached elsewhere.
        if (videoView.parent == null) {
            addView(
                videoView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    private fun addSystemVideo() {
        val videoView = systemVideo ?: MyVideoView(context).also { v ->
            v.setOnCompletionListener { completeListener?.invoke() }
            v.setOnPreparedListener { onPrepareListener?.invoke() }
            v.setOnErrorListener { mp, what, extra ->
                errorListener?.invoke()
                false
            }
            systemVideo = v
        }
        if (videoView.parent == null) {
            addView(
                videoView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    private fun addVlcVideo() {
        val videoView = vlcVideo ?: VLCVideoView(context).also { v ->
            v.setOnCompletionListener { completeListener?.invoke() }
            v.setOnPreparedListener { onPrepareListener?.invoke() }
            v.setOnErrorListener { errorListener?.invoke() }
            vlcVideo = v
        }
        if (videoView.parent == null) {
            addView(
                videoView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    private fun removeIjkVideo() {
        // Stops playback before detaching, then clears the field so a later addIjkVideo builds a
        // new view with fresh callbacks.
        ijkPlayerVideo?.let { videoView ->
            videoView.stopPlayback()
            if (videoView.parent != null) {
                (videoView.parent as ViewGroup).removeView(videoView)
            }
            ijkPlayerVideo = null
        }
    }

    private fun removeSystemVideo() {
        systemVideo?.let { videoView ->
            videoView.stopPlayback()
            if (videoView.parent != null) {
                (videoView.parent as ViewGroup).removeView(videoView)
            }
            systemVideo = null
        }
    }

    private fun removeVlcVideo() {
        vlcVideo?.let { videoView ->
            videoView.stopPlayback()
            if (videoView.parent != null) {
                (videoView.parent as ViewGroup).removeView(videoView)
            }
            vlcVideo = null
        }
    }

    private var onPrepareListener: (() -> Unit)? = null
    fun setOnPreparedListener(listener: (() -> Unit)) {
        onPrepareListener = listener
    }

    private var completeListener: (() -> Unit)? = null
    fun setOnCompletionListener(listener: (() -> Unit)) {
        completeListener = listener
    }

    private var errorListener: (() -> Unit)? = null

    fun setOnErrorListener(listener: (() -> Unit)) {
        errorListener = listener
    }

    private var currentRatio: Int = 3
    fun getCurrentPosition(): Int {
        // Checks the views in the order system, ijk, vlc and returns the first one's position;
        // with no view selected it returns 0.
        systemVideo?.let {
            return it.currentPosition
        }
        ijkPlayerVideo?.let {
            return it.currentPosition
        }
        vlcVideo?.let {
            return it.currentPosition
        }
        return 0
    }

    fun initVideo(videoType: Int, ratio: Int) {
        // The ratio is applied after setPlayType because setAspectRatio only reaches views that
        // already exist, so calling it first would have no effect on a newly created view.
        currentRatio = ratio
        setPlayType(videoType)
        setAspectRatio(ratio)
    }

    fun pause() {
        systemVideo?.pause()
        ijkPlayerVideo?.pause()
        vlcVideo?.pause()
    }

    /**
     * Stops and detaches every view; after this, all forwarding calls do nothing until setPlayType
     * runs again.
     */
    fun release() {
        removeSystemVideo()
        removeIjkVideo()
        removeVlcVideo()
    }

    fun setAspectRatio(ratio: Int) {
        systemVideo?.setAspectRatio(ratio)
        ijkPlayerVideo?.setAspectRatio(ratio)
        vlcVideo?.setAspectRatio(ratio)
    }

    /**
     * 1 ：自带
     * 2 ：vlc
     * 3 ：ijk
     */
    fun setPlayType(videoType: Int) {
        // Only the chosen type's view is kept; the other two are stopped and removed before it is
        // added. A value other than 1, 2 or 3 matches no branch and leaves the current view
        // untouched. A newly created view gets no path or ratio from this method, so callers must
        // set them again after switching.
        when (videoType) {
            1 -> {
                this.removeIjkVideo()
                this.removeVlcVideo()
                this.addSystemVideo()
            }
            2 -> {
                this.removeSystemVideo()
                this.removeIjkVideo()
                this.addVlcVideo()
            }
            3 -> {
                this.removeSystemVideo()
                this.removeVlcVideo()
                this.addIjkVideo()
            }
        }
    }

    fun setVideoPath(path: String?) {
        systemVideo?.setVideoPath(path)
        ijkPlayerVideo?.setVideoPath(path)
        vlcVideo?.setVideoPath(path)
    }

    fun setVideoURI(uri: Uri) {
        systemVideo?.setVideoURI(uri)
        ijkPlayerVideo?.setVideoURI(uri)
        vlcVideo?.setVideoURI(uri)
    }

    fun start() {
        systemVideo?.start()
        ijkPlayerVideo?.start()
        vlcVideo?.start()
    }

    /**
     * Unlike release, this keeps the views attached and their fields set, so no setPlayType call
     * is needed before using them again.
     */
    fun stopPlayback() {
        systemVideo?.stopPlayback()
        ijkPlayerVideo?.stopPlayback()
        vlcVideo?.stopPlayback()
    }


}
