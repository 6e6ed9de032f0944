/*
 * Reads appKey, ttsAppId and pid from the AssistantConfig on each access, returns a fixed stream
 * type of 3, and holds settable local-TTS options.
 */
package com.baidu.duer.framework.config

class AssistantTtsConfig(private val assistantConfig: AssistantConfig) {
    val appKey: String
        get() = assistantConfig.appKey
    val ttsAppId: String
        get() = assistantConfig.ttsAppId
    val pid: Int
        get() = assistantConfig.pid
    val ttsStreamType: Int
        get() = 3

    var localTTSEnable = true
    var ttsOfflineLicenseFile = ""
}
