/*
 * Handles an advertisement-skip directive by first closing the assistant window and then handing
 * the directive to the recognition callback. The callback, not this class, decides what the
 * directive leads to. Both collaborators are fixed at construction and never replaced.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.advertise.AdvertiseDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.modules.assistant.AssistantWindow;

public class AdvertiseListener implements AdvertiseDeviceModule.IAdvertiseListener {
    @NonNull
    private final RecognitionCallback mCallback;
    @NonNull
    private final AssistantWindow mAssistantWindow;

    public AdvertiseListener(@NonNull final RecognitionCallback callback, @NonNull final AssistantWindow assistantWindow) {
        this.mAssistantWindow = assistantWindow;
        this.mCallback = callback;
    }

    @Override
    public void skipAdvertisement(Directive directive) {
        mAssistantWindow.dismissWindow();
        mCallback.results(directive);
    }
}
