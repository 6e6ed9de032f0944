/*
 * Logs each composite render directive under the CompositeRender tag, dismisses the assistant
 * window and forwards the directive to the recognition callback.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.compositerender.CompositeRenderDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.framework.AssistantApi;

/**
 * 组合渲染Listener
 */
public class CompositeRenderListener implements CompositeRenderDeviceModule.ICompositeRenderListener {

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // The directive must be non-null because its name is read here.
        Logs.d("CompositeRender", "handleDirective name:" + directive.getName() + ",raw:" + directive);
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
    }

}
