/*
 * Device module for the extended card namespace. It forwards every incoming directive, without
 * checking its name, first to each registered IRenderExtendListener and then to the single
 * screen-management listener if one is set. supportPayload maps ten directive names, from weather
 * and stock to captcha and clearing it, to the payload classes the framework should build, so
 * listeners receive typed payloads. Nothing is reported back: clientContext is null, and
 * handleDirective throws nothing of its own.
 */
package com.baidu.duer.commons.dcs.module.screen.extend.card;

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
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Duer- 扩展卡片渲染能力: 天气、股票、空气质量、日期、限行、通知、明星、百科、验证码等卡片
 */
public class ScreenExtendCardDeviceModule extends BaseDeviceModule {

    /**
     * Copy-on-write lets listeners add or remove themselves during dispatch. Duplicates are not
     * filtered, so a listener added twice is called twice per directive.
     */
    private final List<IRenderExtendListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A single slot: setting a new listener replaces the old one, and setting null turns the
     * notification off.
     */
    private IManageScreenDirectiveListener manageScreenDirectiveListener;

    public ScreenExtendCardDeviceModule(IMessageSender messageSender) {
        // Unlike the ASR module, this module hands the message sender to the base class.
        super(ScreenExtendCardConstants.NAMESPACE, messageSender);
    }

    public void addListener(IRenderExtendListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IRenderExtendListener listener) {
        listeners.remove(listener);
    }

    /**
     * 屏幕模块据此更新 ViewState 端状态
     */
    public void setManageScreenDirectiveListener(IManageScreenDirectiveListener listener) {
        manageScreenDirectiveListener = listener;
    }

    @Override
    public ClientContext clientContext() {
        return null;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // Render listeners run first and synchronously, so the screen module is told about a
        // directive only after every card listener has handled it.
        for (IRenderExtendListener listener : listeners) {
            listener.onRenderDirective(directive);
        }
        // The slot stays empty until setManageScreenDirectiveListener is called.
        if (manageScreenDirectiveListener != null) {
            manageScreenDirectiveListener.onReceiveScreenDirective(directive);
        }
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        // Each key is the namespace plus the directive name with no separator, and a fresh map is
        // built on every call.
        HashMap<String, Class<?>> payloadMap = new HashMap<>();
        payloadMap.put(getNameSpace() + ScreenExtendCardConstants.Directives.RENDER_WEATHER, RenderWeatherPayload.class);
        payloadMap.put(getNameSpace() + ScreenExtendCardConstants.Directives.RENDER_STOCK, RenderStockPayload.class);
        payloadMap.put(getNameSpace() + ScreenExtendCardConstants.Directives.RENDER_AIR_QUALITY, RenderAirQualityPayload.class);
        payloadMap.put(getNameSpace() + ScreenExtendCardConstants.Directives.RENDER_DATE, RenderDatePayload.class);
        payloadMap.put(getNameSpace() + ScreenExtendCardConstants.Directives.RENDER_TRAFFIC_RESTRICTION, RenderTrafficRestrictionPayload.class);
        payloadMap.put(getNameSpace() + ScreenExtendCardConstants.Directives.RENDER_NOTICE_MESSAGE, RenderNoticeMessagePayload.class);
        payloadMap.put(getNameSpace() + ScreenExtendCardConstants.Directives.RENDER_STAR_CARD, RenderStarCardPayload.class);
        payloadMap.put(getNameSpace() + ScreenExtendCardConstants.Directives.RENDER_BAIKE, RenderBaikePayload.class);
        // The two captcha payload classes come from the screen message package, not from this
        // module's own message package.
        payloadMap.put(getNameSpace() + ScreenExtendCardConstants.Directives.RENDER_CAPTCHA, RenderCaptchaPayload.class);
        payloadMap.put(getNameSpace() + ScreenExtendCardConstants.Directives.CLEAR_CAPTCHA, RenderClearCaptchaPayload.class);
        return payloadMap;
    }

    @Override
    public void release() {
        // Only the render listeners are cleared; the screen-management listener stays set after
        // release.
        listeners.clear();
    }

    /**
     * 扩展卡片指令的监听器
     */
    public interface IRenderExtendListener {
        void onRenderDirective(Directive directive);
    }

    /**
     * 收到扩展卡片指令时通知屏幕模块
     */
    public interface IManageScreenDirectiveListener {
        void onReceiveScreenDirective(Directive directive);
    }
}
