/*
 * TV device-module listener built with a RecognitionCallback and an AssistantWindow; its directive
 * handler returns without acting, so directives routed here neither change the window nor reach
 * the callback.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.modules.assistant.AssistantWindow;

public class ScreenNavigationListener implements TVDeviceModule.Listener {
    private static final String TAG = Logs.makeLogTag(TVSystemControlListener.class.getSimpleName());

    @NonNull
    private final AssistantWindow mWindow;

    @NonNull
    private final RecognitionCallback mCallback;

    ScreenNavigationListener(@NonNull RecognitionCallback callback, @NonNull AssistantWindow window) {
        mWindow = window;
        mCallback = callback;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {

    }
}
