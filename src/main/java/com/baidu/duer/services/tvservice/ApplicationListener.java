/*
 * Forwards every directive from the TV device module to the recognition callback and then closes
 * the assistant window. The directive's name and full text are logged first. The handleDirective
 * signature allows HandleDirectiveException, but nothing in this body throws it.
 */
package com.baidu.duer.services.tvservice;

import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.modules.assistant.AssistantWindow;

public class ApplicationListener implements TVDeviceModule.Listener {
    private static final String TAG = "ApplicationListener";
    @NonNull
    private final RecognitionCallback mCallback;
    @NonNull
    private final AssistantWindow mWindow;

    public ApplicationListener(@NonNull final RecognitionCallback callback, @NonNull final AssistantWindow assistantWindow) {
        this.mWindow = assistantWindow;
        this.mCallback = callback;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        Log.i(TAG, "handleDirective name:" + directive.getName() + ",raw:" + directive);
        // Here the callback runs before the window is dismissed, the reverse of the order used by
        // the alert, advertise and ASR-only listeners.
        mCallback.results(directive);
        mWindow.dismissWindow();
    }
}
