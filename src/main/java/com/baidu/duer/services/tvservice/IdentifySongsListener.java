/*
 * Handles the identify-songs directive by dismissing the assistant window and then passing the
 * directive to the RecognitionCallback.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.identifysong.IdentifySongsDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.modules.assistant.AssistantWindow;

public class IdentifySongsListener implements IdentifySongsDeviceModule.IdentifySongsListener{

    @NonNull
    private final AssistantWindow mAssistantWindow;

    @NonNull
    private final RecognitionCallback mCallback;

    public IdentifySongsListener(@NonNull final RecognitionCallback callback, @NonNull final AssistantWindow assistantWindow) {
        this.mAssistantWindow = assistantWindow;
        this.mCallback = callback;
    }

    @Override
    public void toIdentifySongs(Directive directive) {
        // Unlike the communication and render listeners, the window is dismissed before the
        // callback runs.
        mAssistantWindow.dismissWindow();
        mCallback.results(directive);
    }

}
