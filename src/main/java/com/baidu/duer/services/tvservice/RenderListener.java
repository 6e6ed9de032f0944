/*
 * Handles standard screen render directives for the assistant window. Card, hint, voice-input text
 * and voice-bar payloads update the window or the voice-hint interceptor. Swan dialog, Swan view
 * and Swan code directives close the window instead. Card results register their dialog request id
 * with TVStateRecoder, and that id decides whether a later final recognition text is still
 * rendered.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.screen.ScreenDeviceModule;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderHintPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderHtmlPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanDialogPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanViewPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.commons.dcs.module.screen.message.VoiceBarPayload;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.modules.assistant.InfoVoiceBar;
import com.baidu.duer.modules.assistant.VoiceHintInterceptor;

public class RenderListener implements ScreenDeviceModule.IScreenListener {
    private static final String TAG = Logs.makeLogTag("RenderListener");

    @NonNull
    private final AssistantWindow mAssistantWindow;
    @NonNull
    private final RecognitionCallback mCallback;

    public RenderListener(@NonNull RecognitionCallback callback, @NonNull AssistantWindow window) {
        mCallback = callback;
        mAssistantWindow = window;
    }

    @Override
    public void onRenderCard(Directive directive, RenderCardPayload payload) {
        // Storing the result's dialog id here makes isAsrFinalShouldRender return false for a
        // final transcript of the same dialog that arrives afterwards.
        TVStateRecoder.getInstance().onDuerResult(directive.header);
        StatisticUtil.getInstance().setDirectiveParsed();
        StatisticUtil.getInstance().setImageAmountOfCurrentCard(payload);
        // ImageListCard shares the list layout with ListCard; any other type falls back to the
        // basic card.
        switch (payload.type) {
            case TextCard:
                mAssistantWindow.showResultTextCardStat(payload);
                break;
            case ListCard:
                mAssistantWindow.showResultListCardStat(payload);
                break;
            case ImageListCard:
                mAssistantWindow.showResultListCardStat(payload);
                break;
            default:
                mAssistantWindow.showResultBasicCardStat(payload);
                break;
        }
        mCallback.results(directive);
    }

    @Override
    public void onRenderHint(Directive directive, RenderHintPayload payload) {
        // Hints touch neither TVStateRecoder nor statistics; only the window's hint data changes
        // before the callback runs.
        mAssistantWindow.updateHintData(payload);
        mCallback.results(directive);
    }

    @Override
    public void onRenderSwanDialog(Directive directive, RenderSwanDialogPayload payload) {
        mCallback.results(directive);
        mAssistantWindow.dismissWindow();
    }

    @Override
    public void onRenderVoiceInputText(Directive directive, RenderVoiceInputTextPayload payload) {
        // Logged before the null check, so the directive and its JSON must be present even when
        // the payload is null.
        Logs.i(TAG, "asr_result" + directive.jsonObjectDirective.toString());
        if (payload != null) {
            if (payload.type == RenderVoiceInputTextPayload.Type.FINAL) {
                Logs.i("time", "asr_final_result" + System.currentTimeMillis());
                // Skips the understanding state when a result with the same dialog request id was
                // already recorded; with no result recorded yet, or with a different id, it is
                // shown.
                if (TVStateRecoder.getInstance().isAsrFinalShouldRender(directive.header)) {
                    mAssistantWindow.showUnderstandingState(payload);
                }
            } else {
                mAssistantWindow.showRecognitionState(payload);
            }
            // Interim and final transcripts both reach the callback as the raw JSON string,
            // whether or not the final one was rendered.
            mCallback.partialResults(directive.jsonObjectDirective.toString());
        }
    }

    @Override
    public void onRenderHtml(Directive directive, RenderHtmlPayload payload) {

    }

    @Override
    public void onRenderSwanView(Directive directive,RenderSwanViewPayload payload) {
        // The callback is told before the window closes, and the statistic is recorded last.
        mCallback.results(directive);
        mAssistantWindow.dismissWindow();
        StatisticUtil.getInstance().setReceiveDirective("RenderSwanView");
    }

    @Override
    public void onExecuteSwanCode(Directive directive, Payload payload) {
        mCallback.results(directive);
        mAssistantWindow.dismissWindow();
    }

    /**
     * A null input gives null and the title is a fixed prompt. Each cue word becomes one hint item
     * of type 1, in list order, and null cue words add no items.
     */
    public static InfoVoiceBar toInfoVoiceBar(RenderHintPayload payload) {
        if (payload == null) return null;

        InfoVoiceBar infoVoiceBar = new InfoVoiceBar();
        infoVoiceBar.token = payload.token;
        infoVoiceBar.title = "试试说：";
        if (payload.cueWords != null) {
            for (String s : payload.cueWords) {
                InfoVoiceBar.InfoHintItem infoHintItem = new InfoVoiceBar.InfoHintItem();
                infoHintItem.type = 1;
                infoHintItem.hint = s;
                infoVoiceBar.hintItems.add(infoHintItem);
            }
        }
        return infoVoiceBar;
    }

    @Override
    public void onVoiceBarHint(Directive directive, VoiceBarPayload payload) {
        // bannerTitle is read here, so a null payload throws. The payload is stored by the
        // VoiceHintInterceptor singleton, and neither the window nor the callback is involved.
        String title = payload.bannerTitle;
        Logs.i(TAG, "fireOnVoiceHint: " + title);
        VoiceHintInterceptor.getInstance().setData(payload);
    }
}
