/*
 * Renders screen-extension card directives. After recording the directive header with
 * TVStateRecorder, it chooses a UI action by payload class: show a card of the matching CardType,
 * show a notice card, or dismiss the window. Most card branches also mark the directive as parsed
 * in StatisticUtil. Whichever branch runs, the directive is then forwarded to the recognition
 * callback.
 */
package com.baidu.duer.services.modules;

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
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.framework.ui.IUiManager;
import com.baidu.duer.modules.assistant.CardType;
import com.baidu.duer.services.tvservice.TVStateRecorder;

/**
 * 扩展的渲染DeviceModule Listener
 * 根据payload类型展示对应卡片或关闭窗口，再将指令转交给识别回调。
 */
public class ScreenRenderExtendListener implements ScreenExtendCardDeviceModule.IRenderExtendListener {

    @Override
    public void onRenderDirective(Directive directive) {
        Payload payload = directive.payload;
        // The header is recorded before any branch, so this also happens for payloads that end in
        // dismissal or in no action.
        TVStateRecorder.onDuerResult(directive.header);
        IUiManager uiManager = AssistantApi.getUiManager();
        // The instanceof checks run in order and the first match wins. A payload class with no
        // branch here falls to the final else and only closes the window.
        if (payload instanceof RenderWeatherPayload) {
            //天气
            StatisticUtil.getInstance().setDirectiveParsed();
            uiManager.showAssistantWindow(payload, CardType.WEATHER);
        } else if (payload instanceof RenderStockPayload) {
            //股票
            StatisticUtil.getInstance().setDirectiveParsed();
            uiManager.showAssistantWindow(payload, CardType.STOCK);
        } else if (payload instanceof RenderAirQualityPayload) {
            //空气质量
            StatisticUtil.getInstance().setDirectiveParsed();
            uiManager.showAssistantWindow(payload, CardType.AIQ_QUALITY);
        } else if (payload instanceof RenderDatePayload) {
            //时间
            StatisticUtil.getInstance().setDirectiveParsed();
            uiManager.showAssistantWindow(payload, CardType.TIME);
        } else if (payload instanceof RenderTrafficRestrictionPayload) {
            //限行
            StatisticUtil.getInstance().setDirectiveParsed();
            uiManager.showAssistantWindow(payload, CardType.TRAFFIC);
        } else if (payload instanceof RenderNoticeMessagePayload) {
            //通用提示
            StatisticUtil.getInstance().setDirectiveParsed();
            // A notice shows only its content text, and it uses the guide notice card instead of
            // the assistant window.
            uiManager.showGuideNoticeCard(((RenderNoticeMessagePayload) payload).content);
        } else if (payload instanceof RenderStarCardPayload) {
            //单点信息展示
            uiManager.showAssistantWindow(payload, CardType.STAR_CARD);
            // Here the directive is marked parsed after the card is shown, the reverse of the
            // order in the other card branches.
            StatisticUtil.getInstance().setDirectiveParsed();
        } else if (payload instanceof RenderCaptchaPayload) {
            //渲染验证码卡片
            if (((RenderCaptchaPayload) payload).isValid()) {
                // Only a valid captcha gets a card and a parsed mark. An invalid one triggers no
                // action in this branch, so any open window stays open.
                Logs.i("ScreenRenderExtendListener", "RenderCaptchaPayload is valid");
                StatisticUtil.getInstance().setDirectiveParsed();
                uiManager.showAssistantWindow(payload, CardType.CAPTCHA_CARD);
            }
        } else if (payload instanceof RenderClearCaptchaPayload) {
            // 清空验证码,相当于dismiss
            uiManager.dismissWindow();
        } else if (payload instanceof RenderBaikePayload) {
            //百科，暂时dismiss
            uiManager.dismissWindow();
        } else {
            // Unknown payloads close the window, and so does a null payload, since instanceof
            // fails on null.
            uiManager.dismissWindow();
        }
        // Runs after every branch, including dismissal and the invalid-captcha case, so the
        // recognition callback sees each directive exactly once.
        AssistantApi.getRecognitionCallback().results(directive);
    }

}
