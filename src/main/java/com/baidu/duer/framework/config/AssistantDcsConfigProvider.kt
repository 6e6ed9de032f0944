/*
 * Answers the SDK's configuration queries: pid, appKey and clientId come from the constructor, and
 * every other method returns a fixed value.
 */
package com.baidu.duer.framework.config

import com.baidu.duer.dcs.api.config.SdkConfigProvider
import com.baidu.duer.dcs.util.HttpProxy

class AssistantDcsConfigProvider(private val pid: Int, private val appKey: String, private val clientId: String) : SdkConfigProvider {
    override fun appKey(): String = appKey

    override fun clientId(): String = clientId

    override fun enableEndlessConversation(): Boolean = false

    override fun socketType(): Int = 0

    override fun asrAudioSource(): Int = -1

    /**
     * Fixed at 131, the same number as DEFAULT_REGION_ID.
     */
    override fun regionId(): Int = 131

    override fun longSpeech(): Boolean = false

    override fun compressPCM(): Boolean = true

    override fun httpProxy(): HttpProxy? = null

    override fun modelAndMic(): String = ""

    override fun asrOnly(): Boolean = false

    override fun pid(): Int = pid

    override fun multiPartHeaderToken(): String? = null

    override fun saveAudioData(): Boolean = false

}
