/*
 * Adapts IjkMediaPlayer to IMusicPlayer: property reads and control calls go straight to one
 * lazily built player, and that player's prepared, completion and error callbacks are forwarded to
 * the three lambdas given at construction. Loading a source always starts asynchronous
 * preparation. Auto-start on prepare is turned off, so playback begins only when start() is
 * called.
 */
package com.galvonex.zhtv.lan.media

import android.media.AudioManager
import android.net.Uri
import com.galvonex.zhtv.lan.utils.Utils
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

internal class IjkMusicPlayer(
        private val preparedListener: () -> Unit,
        private val completionListener: () -> Unit,
        private val errorListener: (what:Int) -> Boolean
) : IMusicPlayer, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {

    //创建media player
    private val musicPlayer by lazy {

        // The player is built the first time any member touches it, so even release() or reset()
        // on an unused instance creates a native player first.
        IjkMediaPlayer().apply {

            //准备完成后不自动播放(1是，0否)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0L)

            //播放类型
            setAudioStreamType(AudioManager.STREAM_MUSIC)

            // Registering this wrapper lets the three overrides below pass each event on to the
            // matching constructor lambda.
            setOnPreparedListener(this@IjkMusicPlayer)
            setOnCompletionListener(this@IjkMusicPlayer)
            setOnErrorListener(this@IjkMusicPlayer)
        }
    }

    override val currentPosition: Int
        get() = musicPlayer.currentPosition.toInt()

    override val duration: Int
        get() = musicPlayer.duration.toInt()

    override val isPlaying: Boolean
        get() = musicPlayer.isPlaying

    override fun onCompletion(player: IMediaPlayer?) {
        completionListener.invoke()
    }

    override fun onError(player: IMediaPlayer?, what: Int, extra: Int): Boolean {
        // The lambda's Boolean goes back to the player unchanged as the handled flag.
        return errorListener.invoke(what)
    }

    override fun onPrepared(player: IMediaPlayer?) {
        preparedListener.invoke()
    }

    override fun pause() {
        if (musicPlayer.isPlaying) {
            musicPlayer.pause()
        }
    }

    /**
     * Resets before it releases. Any exception from either call is printed and swallowed, so
     * callers see no failure.
     */
    override fun release() {
        try {
            musicPlayer.reset()
            musicPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun reset() {
        musicPlayer.reset()
    }

    override fun setDataSource(url: String) {
        try {
            // A failure thrown here is only printed. Success is reported later through onPrepared.
            musicPlayer.dataSource = url
            musicPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun start() {
        try {
            musicPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun stop() {
        musicPlayer.stop()
    }

    override fun setDataSource(uri: Uri) {
        try {
            // Utils.getApp() supplies the Context that this Uri overload needs; ZhgxMusicPlayer
            // sends cached local files this way.
            musicPlayer.setDataSource(Utils.getApp(), uri)
            musicPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
