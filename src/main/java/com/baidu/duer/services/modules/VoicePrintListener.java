/*
 * Handles voice-print directives by logging the name and raw directive, then reporting it to the
 * recognition callback. Unlike the other listeners here, it does not dismiss the assistant window.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.voiceprint.VoicePrintDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.framework.AssistantApi;

public final class VoicePrintListener implements VoicePrintDeviceModule.Listener {
    private static final String TAG = "VoicePrintListener";
    
    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        Logs.d(TAG, "handleDirective name:" + directive.getName() + ","
                + "\n"
                + "raw:" + directive);
        AssistantApi.getRecognitionCallback().results(directive);
    }
}
