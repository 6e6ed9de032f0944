/*
 * Handles alert set and delete directives from the alerts module in exactly the same way. Each
 * closes the assistant window, then passes the directive on to the recognition callback.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.alerts.AlertsDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.modules.assistant.AssistantWindow;

public class AlertListener implements AlertsDeviceModule.IAlertListener {
    private static final String TAG = "AlertListener";
    @NonNull
    private final RecognitionCallback mCallback;
    @NonNull
    private final AssistantWindow mAssistantWindow;

    public AlertListener(@NonNull final RecognitionCallback callback, @NonNull final AssistantWindow assistantWindow) {
        this.mAssistantWindow = assistantWindow;
        this.mCallback = callback;
    }

    @Override
    public void deleteAlert(Directive directive) {
        mAssistantWindow.dismissWindow();
        mCallback.results(directive);
    }

    @Override
    public void setAlert(Directive directive) {
        // This is the same handling as deleteAlert, so the callback must tell the two apart from
        // the directive itself.
        mAssistantWindow.dismissWindow();
        mCallback.results(directive);
    }
}
