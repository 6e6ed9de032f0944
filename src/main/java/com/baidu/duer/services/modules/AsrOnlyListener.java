/*
 * For speech-only text directives, dismisses the assistant window and forwards the whole
 * directive, not extracted text, to the recognition callback.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.commons.dcs.module.asronly.AsrOnlyDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.framework.AssistantApi;

/**
 * 语音输入
 */
public class AsrOnlyListener implements AsrOnlyDeviceModule.IAsrOnlyListener {

    @Override
    public void onText(Directive directive) {
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
    }

}
