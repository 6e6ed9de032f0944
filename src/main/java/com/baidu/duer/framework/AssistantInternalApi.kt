/*
 * Holds one shared instance of each assistant manager and coordinates their startup and shutdown.
 * initialize stores the config, requires a clientId, passes the listener to the recognition
 * callback, starts the SDK, then hands the returned SDK object to the module, voice, common,
 * event, login and bind managers. release tears everything down, with the SDK last. The two upload
 * helpers build a JSON link string and send it through eventHandler.
 */
package com.baidu.duer.framework

import android.speech.RecognitionListener
import android.text.TextUtils

import com.baidu.duer.framework.bind.AssistantBindManager
import com.baidu.duer.framework.config.AssistantConfig
import com.baidu.duer.framework.crab.AssistantCrabManager
import com.baidu.duer.framework.event.EventHandler
import com.baidu.duer.framework.handler.CommonHandler
import com.baidu.duer.framework.login.AssistantLoginManager
import com.baidu.duer.framework.module.AssistantModuleManager
import com.baidu.duer.framework.ui.UiManager
import com.baidu.duer.framework.voice.AssistantVoiceManager
import com.baidu.duer.modules.assistant.AssistantWindow
import com.baidu.duer.modules.voicebar.VoiceBarManager
import com.baidu.duer.services.tvservice.RecognitionCallback

object AssistantInternalApi {
    val assistantSdk = AssistantSdk()
    val crabManager = AssistantCrabManager()
    val bindManager = AssistantBindManager()
    val loginManager = AssistantLoginManager()
    val uiManager = UiManager()
    val eventHandler = EventHandler()
    val commonHandler = CommonHandler()
    val voiceManager = AssistantVoiceManager()
    val moduleManager = AssistantModuleManager()
    val recognitionCallback = RecognitionCallback()

    var config: AssistantConfig = AssistantConfig()
        private set

    /**
     * JvmStatic lets Java callers read this without going through INSTANCE, and each read asks
     * uiManager again.
     */
    @JvmStatic
    val assistantWindow: AssistantWindow
        get() = uiManager.getAssistantWindow()

    fun initialize(config: AssistantConfig, listener: RecognitionListener) {
        this.config = config
        // The config is assigned before this check, so a call rejected for an empty or null
        // clientId still leaves the new config in place.
        check(!TextUtils.isEmpty(config.clientId)) { "Sdk 初始化时必须设置 clientId" }

        this.recognitionCallback.setRecognitionListener(listener)

        this.crabManager.initialize(config.clientId)

        // The returned SDK object is shared by every manager set up below, so they must run after
        // this call.
        val sdkImpl = assistantSdk.initialize(config.dcsConfig)
        this.uiManager.initialize()
        this.moduleManager.setupDeviceModules(sdkImpl)
        this.voiceManager.initialize(sdkImpl)

        this.commonHandler.initialize(sdkImpl)
        this.eventHandler.initialize(sdkImpl)

        this.loginManager.initialize(sdkImpl)
        this.bindManager.initialize(sdkImpl)

        // The voice bar appears only when both UI and voice bar are enabled.
        if (config.uiEnabled && config.voiceBarEnabled) {
            uiManager.showVoiceBar()
        }
    }

    /**
     * The SDK is released last, after every manager that received it.
     */
    fun release() {
        VoiceBarManager.getInstance().release()
        this.recognitionCallback.release()
        this.crabManager.release()
        this.bindManager.release()
        this.loginManager.release()
        this.uiManager.release()
        this.eventHandler.release()
        this.commonHandler.release()
        this.moduleManager.release()
        this.voiceManager.release()
        assistantSdk.release()
    }

    fun uploadGuideData(isEnter: Boolean) {
        // For example, isEnter = true gives press=true in the URL.
        val urlJson =
            "{\"url\":\"dueros://user_guide.bot.dueros.ai/shortPress?press=$isEnter\"}"
        eventHandler.uploadLinkClickedEvent(urlJson)
    }

    fun uploadVoiceHintData(pageName: String, keyWords: String) {
        val urlJson: String
        // Empty or null keyWords leaves out the keywords parameter; both values go into the URL as
        // given.
        if (!TextUtils.isEmpty(keyWords))
            urlJson =
                "{\"url\":\"dueros://user_guide.bot.dueros.ai/pageChanged?page_name=$pageName&keywords=$keyWords\"}"
        else
            urlJson = "{\"url\":\"dueros://user_guide.bot.dueros.ai/pageChanged?page_name=" + pageName + "\"}"
        eventHandler.uploadLinkClickedEvent(urlJson)
    }
}
