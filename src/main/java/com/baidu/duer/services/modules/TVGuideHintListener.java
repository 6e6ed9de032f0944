/*
 * Handles TV guide-hint directives by checking the payload's runtime type. A URL payload starts a
 * video guide, and a home-page payload is cached and then shown. In every case the window is then
 * dismissed and the directive reported as a result.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.guidehint.GuideHomePagePayload;
import com.baidu.duer.commons.dcs.module.guidehint.GuideUrlPayload;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.framework.AssistantInternalApi;
import com.baidu.duer.modules.guide.GuideHintCache;

public final class TVGuideHintListener implements TVDeviceModule.Listener {
    private static final String TAG = "TVGuideHintListener";

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {

        Logs.d(TAG, "handleDirective name:" + directive.getName() + ","
                + "\nraw:" + directive);
        // The receipt statistic is recorded for every directive name before the payload is
        // examined.
        StatisticUtil.getInstance().setReceiveDirective(directive.getName());
        if (directive.payload instanceof GuideUrlPayload) {
            AssistantInternalApi.getAssistantWindow().showVideoGuide(((GuideUrlPayload)directive.payload).getVideoUrl());
        } else if (directive.payload instanceof GuideHomePagePayload) {
            // Cached before showing, so the cache already holds the data when the home page is
            // built.
            GuideHintCache.getInstance().setGuideHintDate((GuideHomePagePayload)directive.payload);
            AssistantInternalApi.getAssistantWindow().showGuideHomePage((GuideHomePagePayload) directive.payload);
        }

        // Runs after either branch and also for any other payload type, which shows nothing but is
        // still reported.
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
    }
}
