/*
 * Routes video directives from the TV device module. A video list either opens the assistant
 * window's own list page or goes to the recognition callback, depending on an SDK switch. A video
 * detail, and any other directive, goes to the callback. Every branch ends by dismissing the
 * assistant window. The list-page branch and the detail branch first record receipt and parsing
 * for statistics.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.framework.AssistantSdkApi;
import com.baidu.duer.modules.assistant.AssistantWindow;

/**
 * The type Tv video demand metadata listener.
 *
 * @description: demand metadata监听类
 */
public class TVVideoDemandMetadataListener
        implements TVDeviceModule.Listener {
    /**
     * The constant TAG.
     */
    private static final String TAG = Logs.makeLogTag(TVVideoDemandMetadataListener.class.getSimpleName());

    @NonNull
    private final AssistantWindow mWindow;
    @NonNull
    private final RecognitionCallback mCallback;

    /**
     * Instantiates a new Tv video demand metadata listener.
     *
     * @param callback the callback
     * @param window   the window
     */
    public TVVideoDemandMetadataListener(@NonNull RecognitionCallback callback,
                                         @NonNull AssistantWindow window) {
        this.mWindow = window;
        this.mCallback = callback;
    }

    @Override
    public void handleDirective(Directive directive) throws
            HandleDirectiveException {
        // Names are matched exactly and case-sensitively, so a name that differs only in case
        // falls through to the default branch.
        switch (directive.getName()) {
            case "RenderVideoList":
                // When the list page is enabled, the window renders the list itself and the
                // recognition callback is never called for this directive.
                if (AssistantSdkApi.getInstance()
                        .isVideoListPageEnabled()) {
                    StatisticUtil.getInstance()
                            .setReceiveDirective(directive.getName());
                    StatisticUtil.getInstance()
                            .setDirectiveParsed();
                    // The whole directive JSON, header included, goes to the page, not only its
                    // payload.
                    String res = directive.jsonObjectDirective.toString();
                    mWindow.showVideoListPage(res);
                    mWindow.dismissWindow();
                } else {
                    // With the list page disabled, the Directive object goes to the callback and
                    // no statistics are recorded, unlike the detail branch.
                    mCallback.results(directive);
                    mWindow.dismissWindow();
                }
                break;
            case "RenderVideoDetail":
                StatisticUtil.getInstance()
                        .setReceiveDirective(directive.getName());
                StatisticUtil.getInstance()
                        .setDirectiveParsed();
                mCallback.results(directive);
                mWindow.dismissWindow();
                break;
            // Unknown names are forwarded unchanged and still close the window.
            default:
                mCallback.results(directive);
                mWindow.dismissWindow();
                break;
        }
    }
}
