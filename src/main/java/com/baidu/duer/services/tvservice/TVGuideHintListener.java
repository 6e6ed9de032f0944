/*
 * Handles guide directives from the TV device module. A video-guide payload plays its URL, and a
 * home-page payload is cached in GuideHintCache and then shown. Every directive is counted for
 * statistics, ends with the assistant window dismissed and is passed to the RecognitionCallback.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.apps.tv.GuideHintCache;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.guidehint.GuideHomePagePayload;
import com.baidu.duer.commons.dcs.module.guidehint.GuideUrlPayload;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.modules.assistant.AssistantWindow;

/**
 * 引导页
 */
public class TVGuideHintListener implements TVDeviceModule.Listener {

    public static final String TAG = Logs.makeLogTag(TVGuideHintListener.class.getSimpleName());

    @NonNull
    private final AssistantWindow mWindow;

    @NonNull
    private final RecognitionCallback mCallback;

    public TVGuideHintListener(@NonNull RecognitionCallback callback, @NonNull AssistantWindow window) {
        mWindow = window;
        mCallback = callback;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        Logs.d(TAG, "handleDirective name:" + directive.getName() + ",\nraw:" + directive);
        // The statistic is recorded by directive name before the payload is checked, so
        // unrecognized payloads are counted too.
        StatisticUtil.getInstance().setReceiveDirective(directive.getName());
        Payload payload = directive.payload;
        if (payload instanceof GuideUrlPayload) {
            mWindow.showVideoGuide(((GuideUrlPayload) payload).getVideoUrl());
        } else if (payload instanceof GuideHomePagePayload) {
            // The cache is filled before the home page is shown, so GuideHintCache already holds
            // this payload when showGuideHomePage runs.
            GuideHintCache.getInstance().setGuideHintDate((GuideHomePagePayload) directive.payload);
            mWindow.showGuideHomePage((GuideHomePagePayload) directive.payload);
        }
        // Runs after either guide branch and for unmatched payloads alike.
        mWindow.dismissWindow();
        mCallback.results(directive);
    }
}
