/*
 * Catch-all TV directive handler: for any directive name or payload it logs the directive, passes
 * it to the RecognitionCallback and then dismisses the assistant window, without showing anything
 * of its own.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.modules.assistant.AssistantWindow;

public class TVMixListener implements TVDeviceModule.Listener {

    private static final String TAG = Logs.makeLogTag(TVMixListener.class.getSimpleName());

    @NonNull
    private final AssistantWindow mWindow;

    @NonNull
    private final RecognitionCallback mCallback;

    public TVMixListener(@NonNull RecognitionCallback callback, @NonNull AssistantWindow window) {
        mWindow = window;
        mCallback = callback;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        Logs.d(TAG, "handleDirective name:" + directive.getName() + ",raw:" + directive);
        // The callback sees the directive before the window closes.
        mCallback.results(directive);
        mWindow.dismissWindow();
    }
}
