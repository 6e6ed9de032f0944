/*
 * Drives the default interaction loop. Once wake-up initialisation finishes it starts wake-up
 * listening, and each finished wake-up begins a voice request through the SDK's IVoiceRequest;
 * request start and finish need no action.
 */
package com.baidu.duer.dcs.framework;

import com.baidu.duer.dcs.api.IVoiceRequest;
import com.baidu.duer.dcs.api.wakeup.WakeUpWord;
import com.baidu.duer.dcs.framework.internalapi.IInteractionStrategy;

/**
 * 默认交互：唤醒（提示音播完）后开始一次语音请求
 */
public class DefaultInteractionStrategy implements IInteractionStrategy {
    private final DcsSdkImpl dcsSdk;

    public DefaultInteractionStrategy(DcsSdkImpl dcsSdk) {
        this.dcsSdk = dcsSdk;
    }

    @Override
    public void onVoiceRequestStart() {
    }

    @Override
    public void onVoiceRequestFinished() {
    }

    @Override
    public void onInitWakeUpFinished() {
        dcsSdk.startWakeup();
    }

    @Override
    public void onWakeUpFinished(WakeUpWord wakeUpWord) {
        IVoiceRequest voiceRequest = dcsSdk.getVoiceRequest();
        // A null word starts a plain request; otherwise the detected word goes with the request
        // under the "WAKEWORD" tag.
        if (wakeUpWord == null) {
            voiceRequest.beginVoiceRequest(true);
        } else {
            voiceRequest.beginVoiceRequest(wakeUpWord, true, "WAKEWORD", null);
        }
    }
}
