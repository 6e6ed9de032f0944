/*
 * Answers every smart-home request directive by closing the assistant window and passing the
 * directive to the RecognitionCallback.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.smarthome.SmartHomeDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.modules.assistant.AssistantWindow;

public class SmartHomeListener implements SmartHomeDeviceModule.ISmartHomeListener {
    @NonNull
    private final AssistantWindow mAssistantWindow;
    @NonNull
    private final RecognitionCallback mCallback;

    public SmartHomeListener(@NonNull RecognitionCallback callback, @NonNull AssistantWindow window) {
        mAssistantWindow = window;
        mCallback = callback;
    }

    @Override
    public void doSmarthomeRequest(Directive directive) {
        // Closing comes before the callback here, whereas several other listeners call the
        // callback first.
        mAssistantWindow.dismissWindow();
        mCallback.results(directive);
    }
}
