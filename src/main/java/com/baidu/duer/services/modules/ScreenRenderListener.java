/*
 * Connects screen directives to the assistant UI, and usually also reports the directive to the
 * recognition callback. The four Swan handlers dismiss the window and report the result. They then
 * forward the directive to one ScreenSwanRender held in a static field, which the static setter
 * fills and every instance shares. Card rendering first records TV state and statistics, then
 * shows a slide window or a basic card. Voice input text updates the window's recognition or
 * understanding state and sends the raw directive JSON as partial results. HTML directives are
 * ignored.
 */
package com.baidu.duer.services.modules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.screen.ScreenDeviceModule;
import com.baidu.duer.commons.dcs.module.screen.message.DismissSwanDialogPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderHintPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderHtmlPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanDialogPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanViewPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.framework.AssistantInternalApi;
import com.baidu.duer.modules.assistant.CardType;
import com.baidu.duer.modules.voicebar.VoiceHintInterceptor;
import com.baidu.duer.services.tvservice.TVStateRecorder;

public class ScreenRenderListener implements ScreenDeviceModule.IScreenListener {
    private static final String TAG = "RenderListener";

    /**
     * Shared by all instances. While it is null, Swan directives are still dismissed and reported
     * but nothing renders them.
     */
    @Nullable
    private static ScreenSwanRender screenSwanRender;

    /**
     * Replaces the renderer for every listener at once. Passing null turns off Swan forwarding
     * without affecting the dismiss-and-report steps.
     */
    public static void setScreenSwanRender(@Nullable ScreenSwanRender screenSwanRender) {
        ScreenRenderListener.screenSwanRender = screenSwanRender;
    }

    @Override
    public void onDismissSwanCode(@NonNull Directive directive, @NonNull DismissSwanDialogPayload payload) {
        // The window is dismissed and the result reported before the renderer is called. The three
        // other Swan handlers below use the same order.
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
        if (screenSwanRender != null) {
            screenSwanRender.handleDismissSwanDialog(directive, payload);
        }
    }

    @Override
    public void onExecuteSwanCode(@NonNull Directive directive, @NonNull Payload payload) {
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
        if (screenSwanRender != null) {
            screenSwanRender.handleExecuteSwanCode(directive, payload);
        }
    }

    @Override
    public void onRenderCard(@NonNull Directive directive, @NonNull RenderCardPayload payload) {
        // The header goes to the TV state recorder before any statistics or UI work, so the
        // recorder sees each card directive even if rendering fails later.
        TVStateRecorder.onDuerResult(directive.header);
        StatisticUtil.getInstance().setDirectiveParsed();
        StatisticUtil.getInstance().setImageAmountOfCurrentCard(payload);
        // ListCard and ImageListCard share the slide layout. Any other card type, for example a
        // plain text card, falls to showBasicCard.
        switch (payload.type) {
            case ListCard:
            case ImageListCard: {
                AssistantApi.getUiManager().showAssistantWindow(payload, CardType.SLIDES);
                break;
            }
            default: {
                AssistantApi.getUiManager().showBasicCard(payload);
            }
        }
        // Results are reported only after the card has been handed to the UI manager.
        AssistantApi.getRecognitionCallback().results(directive);
    }

    @Override
    public void onRenderHint(@NonNull Directive directive, @NonNull RenderHintPayload payload) {
        AssistantInternalApi.getAssistantWindow().updateHintData(payload);
        AssistantApi.getRecognitionCallback().results(directive);
    }

    /**
     * Deliberately empty: no UI change and no recognition callback, so an HTML directive is
     * silently dropped here.
     */
    @Override
    public void onRenderHtml(@NonNull Directive directive, @NonNull RenderHtmlPayload payload) {
    }

    @Override
    public void onRenderSwanDialog(@NonNull Directive directive, @NonNull RenderSwanDialogPayload payload) {
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
        if (screenSwanRender != null) {
            screenSwanRender.handleRenderSwanDialog(directive, payload);
        }
    }

    @Override
    public void onRenderSwanView(@NonNull Directive directive, @NonNull RenderSwanViewPayload payload) {
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
        if (screenSwanRender != null) {
            screenSwanRender.handleRenderSwanView(directive, payload);
        }
        // The statistic is recorded after forwarding, whether or not a renderer was set.
        StatisticUtil.getInstance().setReceiveDirective("RenderSwanView");
    }

    @Override
    public void onRenderVoiceInputText(@NonNull Directive directive, @NonNull RenderVoiceInputTextPayload payload) {
        Logs.i(TAG, "asr_result" + directive.jsonObjectDirective.toString());
        // A FINAL result is shown as the understanding state only when the TV state recorder
        // approves its header; otherwise nothing is displayed. Every non-final type updates the
        // recognition state instead.
        if (payload.type == RenderVoiceInputTextPayload.Type.FINAL) {
            boolean isAsrFinalShouldRender = TVStateRecorder.isAsrFinalShouldRender(directive.header);
            if (isAsrFinalShouldRender) {
                AssistantInternalApi.getAssistantWindow().showUnderstandingState(payload);
            }
        } else {
            AssistantInternalApi.getAssistantWindow().showRecognitionState(payload);
        }
        // Runs for final and non-final payloads alike, even when the final text was not rendered,
        // and passes the whole directive JSON as a string.
        AssistantApi.getRecognitionCallback().partialResults(directive.jsonObjectDirective.toString());
    }

    @Override
    public void onVoiceBarHint(@NonNull Directive directive, @NonNull VoiceBarPayload payload) {
        Logs.i(TAG, "fireOnVoiceHint: " + payload.bannerTitle);
        // The voice bar payload is only stored in the interceptor; no window call or recognition
        // callback happens here.
        VoiceHintInterceptor.getInstance().setData(payload);
    }
}
