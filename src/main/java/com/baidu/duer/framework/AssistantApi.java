/*
 * Static entry point to the assistant framework. Every getter and most actions forward to the
 * AssistantInternalApi.INSTANCE singleton, while page registration goes to the VoiceBarManager
 * singleton. initialize passes the config and recognition listener to the internal API, and
 * release tears that down. The getters return whatever that singleton holds at the moment of the
 * call.
 */
package com.baidu.duer.framework;

import android.speech.RecognitionListener;

import androidx.annotation.NonNull;

import com.baidu.duer.dcs.api.IDirectiveIntercepter;
import com.baidu.duer.framework.bind.IBindManager;
import com.baidu.duer.framework.config.AssistantConfig;
import com.baidu.duer.framework.config.IConfig;
import com.baidu.duer.framework.crab.ICrabManager;
import com.baidu.duer.framework.event.IEventHandler;
import com.baidu.duer.framework.handler.ICommonHandler;
import com.baidu.duer.framework.login.ILoginManager;
import com.baidu.duer.framework.module.IModuleManager;
import com.baidu.duer.framework.ui.IUiManager;
import com.baidu.duer.framework.voice.IVoiceManager;
import com.baidu.duer.modules.voicebar.VoiceBarManager;
import com.baidu.duer.services.tvservice.RecognitionCallback;

public class AssistantApi {

    public static IBindManager getBindManager() {
        return AssistantInternalApi.INSTANCE.getBindManager();
    }

    public static ICommonHandler getCommonHandler() {
        return AssistantInternalApi.INSTANCE.getCommonHandler();
    }

    public static AssistantConfig getConfig() {
        return AssistantInternalApi.INSTANCE.getConfig();
    }

    /**
     * The same AssistantConfig object is returned, typed as its IConfig interface.
     */
    public static IConfig getConfigManager() {
        return getConfig();
    }

    public static ICrabManager getCrabManager() {
        return AssistantInternalApi.INSTANCE.getCrabManager();
    }

    public static IEventHandler getEventHandler() {
        return AssistantInternalApi.INSTANCE.getEventHandler();
    }

    public static ILoginManager getLoginManager() {
        return AssistantInternalApi.INSTANCE.getLoginManager();
    }

    public static IModuleManager getModuleManager() {
        return AssistantInternalApi.INSTANCE.getModuleManager();
    }

    public static RecognitionCallback getRecognitionCallback() {
        return AssistantInternalApi.INSTANCE.getRecognitionCallback();
    }

    /**
     * The non-null promise is made to callers here; the value itself comes from the internal API.
     */
    @NonNull
    public static IUiManager getUiManager() {
        return AssistantInternalApi.INSTANCE.getUiManager();
    }

    public static IVoiceManager getVoiceManager() {
        return AssistantInternalApi.INSTANCE.getVoiceManager();
    }

    /**
     * recognitionListener must not be null, while assistantConfig carries no such annotation.
     */
    public static void initialize(AssistantConfig assistantConfig,
                                  @NonNull RecognitionListener recognitionListener) {
        AssistantInternalApi.INSTANCE.initialize(assistantConfig, recognitionListener);
    }

    /**
     * 向语音条注册页面
     */
    public static void registerPage(String pageName) {
        // Registration and unregistration both go straight to the VoiceBarManager singleton, not
        // to the internal API.
        VoiceBarManager.getInstance().registerPage(pageName);
    }

    public static void release() {
        AssistantInternalApi.INSTANCE.release();
    }

    /**
     * 从语音条取消注册页面
     */
    public static void unRegisterPage(String pageName) {
        VoiceBarManager.getInstance().unregisterPage(pageName);
    }

    /**
     * Both upload calls pass their arguments unchanged to the internal API.
     */
    public static void uploadGuideData(boolean streamFinish) {
        AssistantInternalApi.INSTANCE.uploadGuideData(streamFinish);
    }

    public static void uploadVoiceHintData(String voiceHint, String offset) {
        AssistantInternalApi.INSTANCE.uploadVoiceHintData(voiceHint, offset);
    }

    /**
     * Unlike the other members, this is an instance method, so it needs an AssistantApi object. It
     * installs the interceptor on the AssistantSdk held by the internal API, where the interceptor
     * is asked about each directive before that class's own filter.
     */
    public void setDirectiveInterceptor(IDirectiveIntercepter interceptor) {
        AssistantInternalApi.INSTANCE.getAssistantSdk().setDirectiveInterceptor(interceptor);
    }
}
