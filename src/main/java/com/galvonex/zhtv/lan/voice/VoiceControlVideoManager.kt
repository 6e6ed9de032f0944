/*
 * Routes every voice command for video playback to one backend, chosen by which app is installed,
 * in a fixed order: XieLvVoiceControl, then TengLvVoiceControl, then AQYVoiceControl. Each
 * forwarding method reads the voiceControl getter, so the choice is made again on every call and
 * can change between calls. When the chosen type differs from the stored one, the old backend is
 * released before the new one is stored in control. With none of the three installed, every call
 * does nothing.
 */
package com.galvonex.zhtv.lan.voice

/**
 * @ClassName VoiceControlVideoManager.kt
 * @Description 语音控制视频类管理器，使用策略模式
 */
object VoiceControlVideoManager : IVoiceControlVideo {

    /**
     * The current backend. Only the voiceControl getter replaces it, and it stays null until a
     * backend app is found.
     */
    private var control: IVoiceControlVideo? = null

    const val VIDEO_TYPE_XIE_LV = 1 //斜绿视频app
    const val VIDEO_TYPE_AQY = 3 //爱奇艺app
    const val TYPE_LIVE = 1
    const val TYPE_VIDEO = 2
    /**
     * A getter with no backing field, so it returns null on every read.
     */
    val unsetFlag: Boolean? get() = null

    private val voiceControl: IVoiceControlVideo?
        get() {
            // Example: with both XieLv and AQY installed, XieLvVoiceControl is chosen, because the
            // checks run in order and stop at the first match.
            if (XieLvVoiceControl.isInstall()) {
                return when (control) {
                    is XieLvVoiceControl -> control
                    else -> {
                        control?.release()
                        control = XieLvVoiceControl()
                        control
                    }
                }
            } else if (TengLvVoiceControl.isAppInstall()) {
                return when (control) {
                    is TengLvVoiceControl -> control
                    else -> {
                        control?.release()
                        control = TengLvVoiceControl()
                        control
                    }
                }
            } else if (AQYVoiceControl.isAppInstall()) {
                return when (control) {
                    is AQYVoiceControl -> control
                    else -> {
                        control?.release()
                        control = AQYVoiceControl()
                        control
                    }
                }
            } else {
                // Returns null but leaves control unchanged, so no backend is released here.
                return null
            }
        }


    /**
     * Only reads the getter, so the backend is chosen and created now rather than on the first
     * command.
     */
    fun init() {
        voiceControl
    }

    override fun videoPlay() {
        voiceControl?.videoPlay()
    }

    override fun videoPause() {
        voiceControl?.videoPause()
    }

    override fun quit() {
        voiceControl?.quit()
    }

    override fun nextVideo() {
        voiceControl?.nextVideo()
    }

    override fun preVideo() {
        voiceControl?.preVideo()
    }

    override fun searchVideo(value: String) {
        voiceControl?.searchVideo(value)
    }

    override fun episodeVideo(name: String, category: String, episode: Int) {
        voiceControl?.episodeVideo(name, category, episode)
    }

    override fun playIndex(index: Int) {
        voiceControl?.playIndex(index)
    }

    override fun fullPlay() {
        voiceControl?.fullPlay()
    }

    override fun fastForward(duration: Long) {
        voiceControl?.fastForward(duration)
    }

    override fun fastRewind(duration: Long) {
        voiceControl?.fastRewind(duration)
    }

    override fun backHome() {
        voiceControl?.backHome()
    }

    override fun openSearch() {
        voiceControl?.openSearch()
    }

    override fun parseControl(type: String?, json: String?) {
        voiceControl?.parseControl(type, json)
    }

    /**
     * Goes through the getter like the other methods, so release reaches whatever backend the
     * getter returns at this moment, and control still holds it afterwards.
     */
    override fun release() {
        voiceControl?.release()
    }
}
