/*
 * Sends voice commands to another video app as VoiceEvent objects over a VoiceClient connection.
 * parseControl maps a command type and its payload onto the control methods. Each control method
 * first calls checkClientNotNull, which keeps the voiceClient field in step with whether the
 * target package is installed, then builds an event with VoiceEventFactory and passes it to
 * dispatchEvent. The connection listener shares voiceClient and clears it on disconnect, so the
 * next command reconnects.
 */
package com.galvonex.zhtv.lan.voice

import android.util.Log
import com.norlelor.tv.voice.VoiceClient
import com.norlelor.tv.voice.VoiceEvent
import com.norlelor.tv.voice.VoiceEventFactory
import com.galvonex.zhtv.lan.utils.AppUtils
import com.galvonex.zhtv.lan.utils.ThreadUtils
import org.json.JSONObject

class AQYVoiceControl : AdapterVoiceControlVideo() {

    private final var tag: String = AQYVoiceControl::class.java.simpleName

    companion object{
        /**
         * Checked before every dispatch, so installing or removing the target app while running
         * changes whether commands are sent.
         */
        fun isAppInstall(): Boolean = AppUtils.isAppInstalled("com.gitvvideo.guangshu")
    }

    private var voiceClient: VoiceClient? = null

    init {
        initClient()
    }

    /**
     * With a client and the app installed it returns true. With a client but no app it
     * disconnects, drops the client and returns false. With no client but the app installed it
     * creates and connects a new one and returns true at once, without waiting for onConnected.
     * With neither it returns false.
     */
    private fun checkClientNotNull() :Boolean {
        var result = false
        if (voiceClient != null) {
            if (isAppInstall()) {
                result = true
            } else {
                voiceClient!!.disconnect()
                voiceClient = null
                result = false
            }
        } else {
            result = if (isAppInstall()) {
                initClient()
                true
            } else {
                false
            }
        }
        return result
    }

    /**
     * Sends on ThreadUtils' single-thread executor, so events go out one at a time and off the
     * caller's thread; the null result is ignored.
     */
    private fun dispatchEvent(client: VoiceClient, event: VoiceEvent) {
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Any>() {
            override fun doInBackground(): Any? {
                client.dispatchVoiceEvent(event)
                return null
            }

            override fun onSuccess(result: Any?) {

            }
        })
    }

    /**
     * Registers the listener before calling connect. onDisconnected nulls the field, which makes
     * the next checkClientNotNull call build a fresh client.
     */
    private fun initClient() {
        voiceClient = VoiceClient.instance()
        voiceClient!!.setListener(object : VoiceClient.ConnectionListener {
            override fun onConnected() {
                Log.i(tag, "connect")
            }

            override fun onDisconnected(errorCode: Int) {
                Log.e(tag, "disconnect")
                voiceClient = null
            }
        })
        voiceClient!!.connect()
    }

    override fun episodeVideo(name: String, category: String, episode: Int) {
        if (checkClientNotNull()) {
            // Only the movie and TV-series channel labels are handled, and any other category
            // sends nothing. A movie gets a plain play event, while a series also carries the
            // episode index.
            if (category.equals("电影")) {
                dispatchEvent(voiceClient!!, VoiceEventFactory.createPlayEvent(name))
            } else if (category.equals("电视剧")) {
                dispatchEvent(
                    voiceClient!!,
                    VoiceEventFactory.createPlayEvent(name).setEpisodeIndex(episode)
                )
            }
        }
    }

    override fun fastForward(duration: Long){
        if (checkClientNotNull()) {
            dispatchEvent(voiceClient!!, VoiceEventFactory.createSeekOffsetEvent(duration))
        }
    }

    /**
     * The duration is already negative from parseControl, for example -30000 by default, so the
     * same seek-offset event as fastForward moves backwards.
     */
    override fun fastRewind(duration: Long){
        if (checkClientNotNull()) {
            dispatchEvent(voiceClient!!, VoiceEventFactory.createSeekOffsetEvent(duration))
        }
    }

    override fun fullPlay(){
        if (checkClientNotNull()) {
            dispatchEvent(voiceClient!!, VoiceEventFactory.createKeywordsEvent("全屏播放"))
        }
    }

    override fun nextVideo(){
        if (checkClientNotNull()) {
            dispatchEvent(voiceClient!!, VoiceEventFactory.createNextEpisodeEvent())
        }
    }

    /**
     * Each known type returns after its action. An unknown or null type falls through, and a
     * non-empty json is then used as a search query.
     */
    override fun parseControl(type: String?, json: String?) {
        when(type){
            "Pre"->{
                preVideo()
                return
            }
            "Next"->{
                nextVideo()
                return
            }
            "Episode"->{
                if (json != null && json.isNotEmpty()) {
                    val jsonObject = JSONObject(json)
                    val name = jsonObject.optString("name")
                    val channel = jsonObject.optString("channel")
                    var episode = jsonObject.optInt("episode")
                    Log.i(tag, "episode name = $name, channel = $channel, episode = $episode")
                    // optInt yields 0 when the episode key is missing or not numeric, so 0 is
                    // mapped to episode 1.
                    if (episode == 0) {
                        episode = 1
                    }
                    episodeVideo(name, channel, episode)
                }
                return
            }
            "fast_forward"->{
                // Here json is a plain millisecond count, not JSON: "15000" seeks +15000, while an
                // unparsable value is logged and the 30000 default is kept.
                var duration = 30000L
                if (json != null) {
                    try {
                        duration = json.toLong()
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                }
                fastForward(duration)
                return
            }
            "fast_rewind"->{
                // The payload is a positive amount that is negated here, so "15000" becomes
                // -15000; a parse failure keeps -30000.
                var duration = -30000L
                if (json != null) {
                    try {
                        duration = -json.toLong()
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                }
                fastRewind(duration)
                return
            }
            "Full"->{
                fullPlay()
                return
            }
            "Pause"->{
                videoPause()
                return
            }
            "Play"->{
                videoPlay()
                return
            }
            "Quit"->{
                quit()
                return
            }
        }
        if (json != null && json.isNotEmpty()) {
            searchVideo(json)
        }
    }

    override fun preVideo(){
        if (checkClientNotNull()) {
            dispatchEvent(voiceClient!!, VoiceEventFactory.createPreviousEpisodeEvent())
        }
    }

    override fun quit(){
        if (checkClientNotNull()) {
            dispatchEvent(voiceClient!!, VoiceEventFactory.createKeywordsEvent("退出"))
        }
    }

    /**
     * Disconnects without clearing voiceClient.
     */
    override fun release() {
        voiceClient?.disconnect()
    }

    override fun searchVideo(value: String){
        if (checkClientNotNull()) {
            dispatchEvent(voiceClient!!, VoiceEventFactory.createSearchEvent(value))
        }
    }

    override fun videoPause(){
        if (checkClientNotNull()) {
            dispatchEvent(voiceClient!!, VoiceEventFactory.createKeywordsEvent("暂停"))
        }
    }

    override fun videoPlay(){
        if (checkClientNotNull()) {
            dispatchEvent(voiceClient!!, VoiceEventFactory.createKeywordsEvent("播放"))
        }
    }

}
