/*
 * Set-alert and delete-alert directives are handled the same way: the assistant window is
 * dismissed, then the directive is forwarded unchanged. The recognition callback has to tell the
 * two apart from the directive itself.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.commons.dcs.module.alerts.AlertsDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.framework.AssistantApi;

/**
 * 接收闹钟指令
 */
public class AlertListener implements AlertsDeviceModule.IAlertListener {

    @Override
    public void setAlert(Directive directive) {
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
    }

    @Override
    public void deleteAlert(Directive directive) {
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
    }
}
