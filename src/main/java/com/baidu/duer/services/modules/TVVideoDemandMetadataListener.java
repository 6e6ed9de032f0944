/*
 * Routes video-on-demand metadata directives by name. A video list opens its own page only when
 * the config enables it. A video detail records statistics and is reported. Every other case
 * dismisses the window and reports the directive as a result.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.framework.AssistantInternalApi;

public final class TVVideoDemandMetadataListener implements TVDeviceModule.Listener {
    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        switch (directive.getName()) {
            case "RenderVideoList":
                // When the page is enabled, statistics are recorded and the whole directive JSON
                // is passed to the list page before the window is dismissed. In this branch the
                // directive is not sent to the recognition callback. When the page is disabled,
                // the list is handled like an unknown name.
                if (AssistantApi.getConfig().getVideoListPageEnabled()) {
                    StatisticUtil.getInstance().setReceiveDirective(directive.getName());
                    StatisticUtil.getInstance().setDirectiveParsed();
                    String payload = directive.jsonObjectDirective.toString();
                    AssistantInternalApi.getAssistantWindow().showVideoListPage(payload);
                    AssistantApi.getUiManager().dismissWindow();
                } else {
                    AssistantApi.getUiManager().dismissWindow();
                    AssistantApi.getRecognitionCallback().results(directive);
                }
                break;
            case "RenderVideoDetail":
                // Statistics are recorded, but no page is shown; the directive is only dismissed
                // and reported.
                StatisticUtil.getInstance().setReceiveDirective(directive.getName());
                StatisticUtil.getInstance().setDirectiveParsed();
                AssistantApi.getUiManager().dismissWindow();
                AssistantApi.getRecognitionCallback().results(directive);
                break;
            default:
                AssistantApi.getUiManager().dismissWindow();
                AssistantApi.getRecognitionCallback().results(directive);
                break;
        }
    }
}
