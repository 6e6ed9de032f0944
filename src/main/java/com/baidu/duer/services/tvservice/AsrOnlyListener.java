/*
 * Receives recognised text, delivered as a directive from the ASR-only module. It closes the
 * assistant window and then passes the directive unchanged to the recognition callback, which
 * interprets it.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.asronly.IAsrOnlyListener;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.modules.assistant.AssistantWindow;

public class AsrOnlyListener implements IAsrOnlyListener {
    @NonNull
    private final RecognitionCallback mCallback;
    @NonNull
    private final AssistantWindow mAssistantWindow;

    public AsrOnlyListener(@NonNull final RecognitionCallback callback, @NonNull final AssistantWindow assistantWindow) {
        this.mAssistantWindow = assistantWindow;
        this.mCallback = callback;
    }

    @Override
    public void onText(Directive directive) {
        mAssistantWindow.dismissWindow();
        mCallback.results(directive);
    }
}
