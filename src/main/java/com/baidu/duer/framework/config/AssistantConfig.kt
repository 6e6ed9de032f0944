/*
 * Holds the assistant's settings: constructor fields give identity and credentials, body flags
 * turn features on or off, and dcsConfig and ttsConfig read from this instance. MAC and serial
 * number come from DeviceUtils at construction and are read again by the mac methods.
 */
package com.baidu.duer.framework.config

import com.baidu.duer.modules.videolist.IVideoListPageConfig
import com.baidu.duer.utils.DeviceUtils

/**
 * Equality and copy cover only the constructor fields; a copy builds new dcsConfig and ttsConfig
 * objects and resets every body field to its default.
 */
data class AssistantConfig(val pid: Int = DEFAULT_PID,
                           val appKey: String = DEFAULT_APP_KEY,
                           val ttsAppId: String = DEFAULT_TTS_APP_ID,
                           val clientId: String = DEFAULT_CLIENT_ID,
                           val clientSecret: String = DEFAULT_CLIENT_SECRET,
                           var macAddress: String = DeviceUtils.getUpperCaseMacAddress(),
                           var serialNumber: String = DeviceUtils.getSerialNumber()) : IConfig {

    var onlyUseDecorView = false

    /**
     * Constructor properties are assigned before body initializers run, so pid, appKey and
     * clientId are already set when this instance is handed over.
     */
    val dcsConfig = AssistantDcsConfig(this)

    val ttsConfig = AssistantTtsConfig(this)

    var uiEnabled: Boolean = true
    var windowFocusable = true
    var voiceBarEnabled: Boolean = false

    var videoListPageEnabled: Boolean = false

    var videoListPageConfig: IVideoListPageConfig? = null
    var swanVersion: String = DEFAULT_SWAN_VERSION
    var customDirectives: List<String> = emptyList()

    /**
     * cuid 即设备序列号
     */
    fun getCuid(): String = serialNumber

    override fun getMac() = macAddress

    override fun getSN() = serialNumber

    override fun resetMac() {
        // DeviceUtils acts first, then synchronousMac copies the new values into macAddress and
        // serialNumber; without that step getMac and getSN keep returning the old values.
        DeviceUtils.resetMac()
        synchronousMac()
    }

    override fun updateMac() {
        DeviceUtils.updateMac()
        synchronousMac()
    }

    override fun synchronousMac() {
        this.macAddress = DeviceUtils.getUpperCaseMacAddress()
        this.serialNumber = DeviceUtils.getSerialNumber()
    }
}


const val DEFAULT_PID = 1494

const val DEFAULT_APP_KEY = "com.baidu.dumi.max"

const val DEFAULT_TTS_APP_ID = "YOUR_TTS_APP_ID"

const val DEFAULT_CLIENT_ID = "YOUR_CLIENT_ID"

const val DEFAULT_CLIENT_SECRET = "YOUR_CLIENT_SECRET"

const val DEFAULT_REGION_ID = 131

const val DEFAULT_SWAN_VERSION = "Swan/1.32.13 JsCore/1.32.0"

const val DEFAULT_TTS_STREAM_TYPE = 3
