/*
 * Turns extended render directives into assistant-window cards. onRenderDirective first records
 * the directive's dialog request id in TVStateRecoder. It then picks a card type from the
 * payload's runtime class and either shows that card or dismisses the window. Last, it hands the
 * directive to the RecognitionCallback. RenderListener checks the recorded id before showing a
 * final recognition state, so a result that arrives first for a dialog suppresses that state.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.screen.extend.card.ScreenExtendCardDeviceModule;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderAirQualityPayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderBaikePayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderDatePayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderNoticeMessagePayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderStarCardPayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderStockPayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderTrafficRestrictionPayload;
import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderWeatherPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCaptchaPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderClearCaptchaPayload;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.modules.assistant.CardType;

public class RenderExtendListener
        implements ScreenExtendCardDeviceModule.IRenderExtendListener {
    @NonNull
    private final AssistantWindow mAssistantWindow;
    @NonNull
    private final RecognitionCallback mCallback;

    public RenderExtendListener(@NonNull RecognitionCallback callback, @NonNull AssistantWindow window) {
        mAssistantWindow = window;
        mCallback = callback;
    }

    @Override
    public void onRenderDirective(Directive directive) {
        Payload payload = directive.payload;
        // Recorded before dispatch and for every payload type, including the ones that only
        // dismiss the window; TVStateRecoder compares later final ASR headers against this id.
        TVStateRecoder.getInstance().onDuerResult(directive.header);
        // The instanceof chain is tested top to bottom and the first matching class wins; each
        // card branch that shows something also marks the directive as parsed for statistics.
        if (payload instanceof RenderWeatherPayload) {
            StatisticUtil.getInstance().setDirectiveParsed();
            mAssistantWindow.showAssistantWindow(payload, CardType.WEATHER);
        } else if (payload instanceof RenderStockPayload) {
            StatisticUtil.getInstance().setDirectiveParsed();
            mAssistantWindow.showAssistantWindow(payload, CardType.STOCK);
        } else if (payload instanceof RenderAirQualityPayload) {
            StatisticUtil.getInstance().setDirectiveParsed();
            mAssistantWindow.showAssistantWindow(payload, CardType.AIQ_QUALITY);
        } else if (payload instanceof RenderDatePayload) {
            StatisticUtil.getInstance().setDirectiveParsed();
            mAssistantWindow.showAssistantWindow(payload, CardType.TIME);
        } else if (payload instanceof RenderTrafficRestrictionPayload) {
            StatisticUtil.getInstance().setDirectiveParsed();
            mAssistantWindow.showAssistantWindow(payload, CardType.TRAFFIC);
        } else if (payload instanceof RenderNoticeMessagePayload) {
            StatisticUtil.getInstance().setDirectiveParsed();
            // Notice messages go through their own window method and pass only the content field,
            // not the whole payload.
            mAssistantWindow.showRenderNoticeCardStat(((RenderNoticeMessagePayload) payload).content);
        } else if (payload instanceof RenderStarCardPayload) {
            mAssistantWindow.showAssistantWindow(payload, CardType.STAR_CARD);
            StatisticUtil.getInstance().setDirectiveParsed();
        } else if (payload instanceof RenderCaptchaPayload) {
            // An invalid captcha payload shows nothing, records no parse statistic and leaves the
            // current window as it is, though the callback below still runs.
            if (((RenderCaptchaPayload) payload).isValid()) {
                Logs.i("RenderExtendListener","RenderCaptchaPayload is valid");
                StatisticUtil.getInstance().setDirectiveParsed();
                mAssistantWindow.showAssistantWindow(payload, CardType.CAPTCHA_CARD);
            }
        } else if (payload instanceof RenderClearCaptchaPayload) {
            mAssistantWindow.dismissWindow();
        } else if (payload instanceof RenderBaikePayload) {
            mAssistantWindow.dismissWindow();
        } else {
            // Captcha clearing, Baike and any payload class not listed above all close the window.
            mAssistantWindow.dismissWindow();
        }
        // Reached from every branch, so the callback sees each directive whether a card was shown,
        // skipped or dismissed.
        mCallback.results(directive);
    }
}
