/*
 * Handles a smart-home request by dismissing the assistant window and passing the directive to the
 * recognition callback's results, with no other processing.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.commons.dcs.module.smarthome.SmartHomeDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.framework.AssistantApi;

public class SmartHomeListener implements SmartHomeDeviceModule.ISmartHomeListener {
    @Override
    public void doSmartHomeRequest(Directive directive) {
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
    }
}
