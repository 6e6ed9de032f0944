/*
 * Routes ASR results to the recognition callback by result type. INTERMEDIATE results go to
 * separatePartialResults and FINAL results to separateResults, each with the directive and the
 * recognized content.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.commons.dcs.module.asr.AsrDeviceModule;
import com.baidu.duer.dcs.devicemodule.asr.message.HandleAsrResultPayload;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.framework.AssistantApi;

/**
 * 输入法DeviceModule Listener
 */
public class InputMethodListener implements AsrDeviceModule.IAsrListener {

    @Override
    public void onHandleAsrResult(Directive directive, HandleAsrResultPayload payload) {
        // Any other type, or null, is silently dropped; equals is called on the constant, so a
        // null type does not throw.
        if ("INTERMEDIATE".equals(payload.getType())) {
            //partial
            AssistantApi.getRecognitionCallback().separatePartialResults(directive, payload.getContent());
        } else if ("FINAL".equals(payload.getType())) {
            //final
            AssistantApi.getRecognitionCallback().separateResults(directive, payload.getContent());
        }
    }
}
