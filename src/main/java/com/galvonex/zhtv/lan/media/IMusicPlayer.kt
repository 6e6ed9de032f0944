package com.galvonex.zhtv.lan.media

import android.net.Uri

/**
 * In IjkMusicPlayer, both setDataSource overloads also call prepareAsync, so start() has effect
 * only after the prepared callback has fired.
 */
internal interface IMusicPlayer {

    /**
    Gets the current playback position.
     */
    val currentPosition: Int

    /**
    Gets the duration of the file. / 获取影片总时长。
     */
    val duration: Int

    /**
    Checks whether the MediaPlayer is playing. / 判断播放器是否处于播放状态。
     */
    val isPlaying: Boolean

    /**
    Pauses playback.
     */
    fun pause()

    /**
    Releases resources associated with this MediaPlayer object.
     */
    fun release()

    /**
    Resets the MediaPlayer to its uninitialized state. / 重置播放器。
     */
    fun reset()

    /**
    Sets the data. / 设置数据
     */
    fun setDataSource(uri: Uri)

    /**
    Sets the data. / 设置数据
     */
    fun setDataSource(url: String)

    /**
    Starts or resumes playback.
     */
    fun start()

    /**
    Stop playback after playback has been stopped or paused.
     */
    fun stop()

}
