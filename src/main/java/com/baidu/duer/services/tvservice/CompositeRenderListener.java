/*
 * Handles composite-render directives by logging the directive name and text, forwarding the
 * directive to the RecognitionCallback and then dismissing the assistant window.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.compositerender.CompositeRenderDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.modules.assistant.AssistantWindow;

public class CompositeRenderListener implements CompositeRenderDeviceModule.ICompositeRenderListener {


    @NonNull
    private final AssistantWindow mAssistantWindow;
    @NonNull
    private final RecognitionCallback mCallback;

    public CompositeRenderListener(@NonNull final RecognitionCallback callback, @NonNull AssistantWindow
            assistantWindow) {
        mAssistantWindow = assistantWindow;
        mCallback = callback;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // The directive must be non-null, since getName() is called before anything else.
        Logs.d("CompositeRender", "handleDirective name:" + directive.getName() + ",raw:" + directive);
        mCallback.results(directive);
        // Dismissed only after the callback returns, the same order used by the communication
        // listener.
        mAssistantWindow.dismissWindow();
    }
}
