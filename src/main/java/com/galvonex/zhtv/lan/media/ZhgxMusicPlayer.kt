/*
 * Plays a list of URLs one after another on top of IjkMusicPlayer, keeping its own state code in
 * currentState and changing it as public calls and player callbacks arrive. setDataSource filters
 * the list, releases any old player and then calls setupPlayerDataSource. That method creates a
 * player and loads the current URL, preferring a non-empty cached file under cacheDir. The
 * prepared, completion and error lambdas given to the player update the state and pass events on
 * to listeners set by callers. As a LifecycleEventObserver it follows its owner: when autoPlay is
 * true, resume starts and pause pauses, and destroy always releases and unregisters.
 */
package com.galvonex.zhtv.lan.media

import android.net.Uri
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galvonex.zhtv.lan.utils.UrlPathUtils
import com.galvonex.zhtv.lan.utils.extend.isNotNull
import java.io.File

class ZhgxMusicPlayer(
        private val autoPlay: Boolean = true,
        private val type: Int = 1,
        private val cacheDir: String? = null
) : LifecycleEventObserver {

    private var player: IMusicPlayer? = null

    private val tag = "MusicPlayer"
    /**
     * NORMAL means no player exists, IDLE a new or reset player, and INITIALIZED a source handed
     * over and still preparing. Only PREPARED and PAUSE let start() play.
     */
    private var stateNORMAL = 0
    private val stateIDLE = 1
    private val stateINITIALIZED = 2
    private val statePREPARED = 3
    private val statePLAYING = 4
    private val statePAUSE = 5
    private val stateSTOP = 6
    private val stateCOMPLETED = 7
    private val stateERROR = 8

    private var currentState = stateNORMAL

    /**
     * A filtered copy holding only non-empty entries, or null when nothing playable was given.
     */
    private var urls: ArrayList<String>? = null

    /**
     * Index into urls of the track being loaded. It reaches urls.size once the last track
     * completes.
     */
    private var currentPlayerIndex = 0

    /**
     * True between ON_RESUME and ON_PAUSE. The prepared callback auto-starts only while it is set.
     */
    private var isResumed = false

    fun getCurrentPosition(): Int {
        return player?.currentPosition ?: 0
    }

    fun getDuration(): Int {
        return player?.duration ?: 0
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                isResumed = true
                if (autoPlay) {
                    resume()
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                isResumed = false
                if (autoPlay) {
                    pause()
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Releases the player and then stops observing, so no further lifecycle events
                // reach this instance.
                release()
                try {
                    source.lifecycle.removeObserver(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {

            }
        }
    }

    fun pause() {
        Log.i(tag, "music player pause, state = $currentState")
        // Only a playing track can be paused. In any other state the call is ignored.
        if (currentState == statePLAYING) {
            currentState = statePAUSE
            player?.pause()
        }
    }

    fun release() {
        Log.i(tag, "music player release, state = $currentState")
        // Skips the native release when the state is NORMAL, but always drops the reference, so
        // the next setup builds a new IjkMusicPlayer.
        if (currentState != stateNORMAL) {
            currentState = stateNORMAL
            player?.release()
        }
        player = null
    }

    fun reset() {
        Log.i(tag, "music player reset, state = $currentState")
        // Forces IDLE from any prior state, so setupPlayerDataSource will load the current index
        // again.
        currentState = stateIDLE
        player?.reset()
    }

    fun resume() {
        Log.i(tag, "music player resume, state = $currentState")
        // Same as start(): it continues from PAUSE, begins from PREPARED, or reloads after
        // COMPLETED.
        start()
    }

    fun setDataSource(urls: ArrayList<String>?) {
        // Always releases the previous player first. Example: ["", "a.mp3"] keeps only "a.mp3" and
        // starts loading it from index 0, while [""] leaves urls null and nothing loaded.
        release()
        if (urls.isNullOrEmpty()) {
            this.urls = null
        } else {

            val newList = ArrayList<String>().apply {
                urls.forEach {
                    if (it.isNotEmpty()) {
                        add(it)
                    }
                }
            }
            if (newList.isNotEmpty()) {
                this.urls = newList
                currentPlayerIndex = 0
                setupPlayerDataSource()
            } else this.urls = null
        }
    }

    private var onCompletionListener: (() -> Unit)? = null
    private var onErrorListener: ((what: Int) -> Boolean)? = null
    private var onPreparedListener: (() -> Unit)? = null

    fun setOnCompletionListener(listener: () -> Unit) {
        onCompletionListener = listener
    }

    fun setOnErrorListener(listener: (what: Int) -> Boolean) {
        onErrorListener = listener
    }

    fun setOnPreparedListener(listener: () -> Unit) {
        onPreparedListener = listener
    }

    fun start() {
        Log.i(tag, "music player play, state = $currentState")
        // From INITIALIZED, STOP or ERROR this does nothing. A call made before preparation ends
        // is covered by the prepared callback when autoPlay and isResumed both hold.
        if (currentState == statePAUSE || currentState == statePREPARED) {
            currentState = statePLAYING
            player?.start()
        } else if (currentState == stateCOMPLETED) {
            // After a track ends, this resets and loads urls[currentPlayerIndex], which the
            // completion callback has already moved to the next track.
            reset()
            setupPlayerDataSource()
        }
    }

    fun stop() {
        Log.i(tag, "music player stop, state = $currentState")
        // Only a paused or completed track can be stopped. start() does not accept STOP, so
        // playing again needs setDataSource.
        if (currentState == statePAUSE || currentState == stateCOMPLETED) {
            currentState = stateSTOP
            player?.stop()
        }
    }

    /**
     * PREPARED is set before the caller is notified, so a listener that calls start() from inside
     * it is accepted.
     */
    private val preparedListener: () -> Unit = {
        Log.i(tag, "music player prepared")
        currentState = statePREPARED
        onPreparedListener?.invoke()
        if (autoPlay && isResumed) {
            // With autoPlay on, playback starts as soon as preparation finishes while the owner is
            // resumed. Otherwise ON_RESUME starts it.
            start()
        }
    }

    /**
     * Example with three urls: the first completion moves the index to 1 and leaves the state
     * COMPLETED, so urls[1] loads on the next start(). The third moves it to 3, which releases the
     * player and fires onCompletionListener.
     */
    private val completionListener: () -> Unit = {
        Log.i(tag, "music player complete")
        currentState = stateCOMPLETED
        if (!urls.isNullOrEmpty()) {
            // advance to the next url; once the list is finished, release and notify
            currentPlayerIndex++
            if (currentPlayerIndex >= urls!!.size) {
                release()
                onCompletionListener?.invoke()
            }
        }
    }

    /**
     * Returns the caller's result, or false when no error listener is set. setupPlayerDataSource
     * accepts ERROR as a state it can load from.
     */
    private val errorListener: (what: Int) -> Boolean = { what: Int ->
        Log.e(tag, "music player error")
        currentState = stateERROR
        onErrorListener?.invoke(what) ?: false
    }

    private fun initMusicPlayer() {
        // IDLE is set before the wrapper is created. The native player inside it is built lazily
        // on first use.
        currentState = stateIDLE
        player = IjkMusicPlayer(preparedListener, completionListener, errorListener)
    }

    private fun setupPlayerDataSource() {
        // From NORMAL it first builds a player. It loads only from IDLE or ERROR and leaves every
        // other state untouched.
        if (currentState == stateNORMAL) {
            initMusicPlayer()
        }
        if (currentState == stateIDLE || currentState == stateERROR) {
            if (urls.isNullOrEmpty() || currentPlayerIndex > urls!!.size) {
                return
            } else {
                val dataSource = urls!![currentPlayerIndex]
                var set = false
                if (isNotNull(cacheDir)) {
                    //  检查本地是否缓存
                    val lastSplit = dataSource.lastIndexOf("/")
                    if (dataSource.contains("/") && lastSplit + 1 < dataSource.length) {
                        val cachePath = File(cacheDir, dataSource.substring(lastSplit + 1))
                        // A zero-length file counts as missing, so the network URL is used
                        // instead.
                        if (cachePath.exists() && cachePath.length() > 0) {
                            set = true
                            player?.setDataSource(Uri.fromFile(cachePath))
                        }
                    }
                }
                if (!set) {
                    player?.setDataSource(UrlPathUtils.validateAndEncodeUrl(dataSource))
                }
                Log.i(tag, "music player set data source")
                // INITIALIZED is set right after the source is handed over. The asynchronous
                // prepared callback later moves it to PREPARED.
                currentState = stateINITIALIZED
            }
        }
    }

}
