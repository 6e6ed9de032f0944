/*
 * Handles mixed TV directives by logging the name and raw directive, then dismissing the assistant
 * window and reporting the directive as a result.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.framework.AssistantApi;

public final class TVMixListener implements TVDeviceModule.Listener {
    private static final String TAG = "TVMixListener";

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {

        Logs.d(TAG, "handleDirective name:" + directive.getName() + ",raw:" + directive);
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
    }
}
