/*
 * Handles third-party app launch directives. It logs the directive name and text, dismisses the
 * assistant window and forwards the directive to the recognition callback.
 */
package com.baidu.duer.services.modules;

import android.util.Log;

import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.framework.AssistantApi;

/**
 * 第三方APP唤起监听
 */
public class ApplicationListener implements TVDeviceModule.Listener {
    private static final String TAG = "ApplicationListener";

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // The directive must be non-null because its name is read for the log.
        Log.i(TAG, "handleDirective name:" + directive.getName() + ",raw:" + directive);
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
    }

}
