/*
 * Carries out video voice commands by sending media key presses through AudioManager, so whichever
 * app currently takes media keys receives them. isAppInstall only checks that the package is
 * present.
 */
package com.galvonex.zhtv.lan.voice

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.view.KeyEvent
import com.galvonex.zhtv.lan.utils.AppUtils
import com.galvonex.zhtv.lan.utils.Utils

/**
 * 腾绿视频的语音控制：播放控制以媒体按键发给前台播放器。
 */
class TengLvVoiceControl : AdapterVoiceControlVideo() {

    companion object {
        private const val PACKAGE_NAME = "com.tenglv.video"

        @JvmStatic
        fun isAppInstall(): Boolean = AppUtils.isAppInstalled(PACKAGE_NAME)
    }

    private fun sendMediaKey(keyCode: Int) {
        val audioManager = Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val time = SystemClock.uptimeMillis()
        // A press is a DOWN followed by an UP, with the same key code, repeat count 0 and the
        // current uptime as both down time and event time; receivers may act on either half.
        audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0))
        audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_UP, keyCode, 0))
    }

    override fun videoPlay() = sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY)

    override fun videoPause() = sendMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE)

    override fun nextVideo() = sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT)

    override fun preVideo() = sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS)

    override fun fastForward(duration: Long) = sendMediaKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)

    override fun fastRewind(duration: Long) = sendMediaKey(KeyEvent.KEYCODE_MEDIA_REWIND)

    override fun quit() = sendMediaKey(KeyEvent.KEYCODE_MEDIA_STOP)

    /**
     * Nothing to free: no state is kept, and the AudioManager is fetched anew for each key.
     */
    override fun release() {
    }
}
