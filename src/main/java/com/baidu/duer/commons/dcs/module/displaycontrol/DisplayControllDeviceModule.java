/*
 * Handles the four display-controller directives (set brightness, adjust brightness, turn on, turn
 * off) by passing each DisplayPayload to one registered listener. It sends string-payload events
 * under the same namespace. It answers client-context requests from the listener first, or else
 * from a context stored from a JSON string. supportPayload declares DisplayPayload as the payload
 * class for each directive, and handleDirective casts to it. The listener and the stored context
 * are the only state, and each is replaced by its setter.
 */
package com.baidu.duer.commons.dcs.module.displaycontrol;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.commons.dcs.module.displaycontrol.message.DisplayPayload;
import com.baidu.duer.commons.dcs.module.tv.TVClientContext;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.TVEvent;
import com.baidu.duer.commons.dcs.module.tv.message.TVPayload;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;

import java.util.HashMap;

/**
 * 屏幕管理模块
 */
public class DisplayControllDeviceModule extends TVDeviceModule {
    /**
     * The single receiver of directive callbacks and the first source of client context. It is
     * null until setDisplayListener is called, and release sets it back to null.
     */
    private IDisplayControlListener mDisplayListener;
    /**
     * Fallback client context built by setClientContext. It is null until then, or after
     * setClientContext receives an empty string.
     */
    private TVClientContext mTVClientContext;

    public DisplayControllDeviceModule(IMessageSender messageSender) {
        // Binds the module to the display-controller namespace, which getNameSpace returns for
        // payload keys and event headers.
        super(ApiConstants.NAMESPACE,messageSender);
    }

    /**
     * 屏幕亮度调整 指令
     *
     * @param displayPayload
     */
    private void fireAdjustBrightness(DisplayPayload displayPayload) {
        // With no listener, the directive is dropped silently. The callback runs on the thread
        // that called handleDirective.
        if (mDisplayListener != null) {
            mDisplayListener.onAdjustBrightness(displayPayload);
        }
    }

    /**
     * 屏幕亮度设置 指令
     *
     * @param displayPayload
     */
    private void fireSetBrightness(DisplayPayload displayPayload) {
        if (mDisplayListener != null) {
            mDisplayListener.onSetBrightness(displayPayload);
        }
    }

    /**
     * 屏幕关闭
     *
     * @param displayPayload
     */
    private void fireTurnOffDisplay(DisplayPayload displayPayload) {
        if (mDisplayListener != null) {
            mDisplayListener.onTurnOffDisplay(displayPayload);
        }
    }

    /**
     * 屏幕打开
     *
     * @param displayPayload
     */
    private void fireTurnOnDisplay(DisplayPayload displayPayload) {
        if (mDisplayListener != null) {
            mDisplayListener.onTurnOnDisplay(displayPayload);
        }
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        // Each key joins namespace and directive name with no separator, e.g.
        // "ai.dueros.device_interface.display_controllerSetBrightness". All four directives map to
        // DisplayPayload.
        HashMap<String, Class<?>> map = new HashMap<>();
        map.put(getNameSpace() + ApiConstants.Directives.SET_BRIGHTNESS, DisplayPayload.class);
        map.put(getNameSpace() + ApiConstants.Directives.AJUST_BRIGHTNESS, DisplayPayload.class);
        map.put(getNameSpace() + ApiConstants.Directives.TURNOFF_DISPLAY, DisplayPayload.class);
        map.put(getNameSpace() + ApiConstants.Directives.TURNON_DISPLAY, DisplayPayload.class);
        return map;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // Only the header name is compared, so the namespace is not checked again here.
        String name = directive.header.getName();
        /**
         *  调整屏幕亮度。
         */
        if (ApiConstants.Directives.SET_BRIGHTNESS.equals(name)) {
            // A payload that is not a DisplayPayload (including null) is skipped without any
            // callback. Control still falls through to super.handleDirective.
            if (directive.payload instanceof DisplayPayload) {
                DisplayPayload payload = (DisplayPayload) directive.payload;
                fireSetBrightness(payload);
            }
            /**
             * 相对调整当前屏幕亮度。
             */
        } else if (ApiConstants.Directives.AJUST_BRIGHTNESS.equals(name)) {
            if (directive.payload instanceof DisplayPayload) {
                DisplayPayload payload = (DisplayPayload) directive.payload;
                fireAdjustBrightness(payload);
            }
            /**
             * 打开屏幕显示，恢复之前的亮度。
             */
        } else if (ApiConstants.Directives.TURNON_DISPLAY.equals(name)) {
            if (directive.payload instanceof DisplayPayload) {
                DisplayPayload payload = (DisplayPayload) directive.payload;
                fireTurnOnDisplay(payload);
            }
            /**
             * 关闭屏幕显示。
             */
        } else if (ApiConstants.Directives.TURNOFF_DISPLAY.equals(name)) {
            if (directive.payload instanceof DisplayPayload) {
                DisplayPayload payload = (DisplayPayload) directive.payload;
                fireTurnOffDisplay(payload);
            }
        } else {
            // An unknown name throws before super.handleDirective runs. Only the four known
            // directives ever reach the parent.
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "DisplayControllDeviceModule cannot handle the directive");
        }
        // Runs after the listener callback, so the parent sees each known directive once the
        // listener has been notified.
        super.handleDirective(directive);
    }

    public void setDisplayListener(IDisplayControlListener listener) {
        // A null listener is ignored rather than clearing the field. release is the only method
        // here that unsets it.
        if (listener != null) {
            mDisplayListener = listener;
        }
    }

    @Override
    public void release() {
        // Only the listener is dropped. A context stored by setClientContext stays and is still
        // returned by clientContext.
        mDisplayListener = null;
    }

    @Override
    public ClientContext clientContext() {
        // onGetClientContext is called on every request. A null result falls back to the stored
        // context, which itself may be null.
        if (mDisplayListener != null) {
            ClientContext clientContext = mDisplayListener.onGetClientContext();
            return clientContext != null ? clientContext : mTVClientContext;
        }
        return mTVClientContext;
    }

    @Override
    public void setNamedContext(String namespace, String jsonContext) {
        super.setNamedContext(namespace, jsonContext);
    }

    public void sendEvent(String eventName, String payload) {
        // Empty or null event names and null payloads are dropped. An empty payload string is
        // still sent.
        if (TextUtils.isEmpty(eventName) || payload == null) {
            return;
        }

        // The raw payload string is wrapped in a TVPayload with a new message-id header under this
        // module's namespace.
        TVEvent tvEvent = new TVEvent(new MessageIdHeader(getNameSpace(), eventName),
                new TVPayload(payload));
        messageSender.sendEvent(tvEvent, null);
    }

    public void setClientContext(String payload) {
        // A null or empty string clears the stored context, so clientContext returns null when no
        // listener supplies one.
        if (TextUtils.isEmpty(payload)) {
            mTVClientContext = null;
            return;
        }

        // Parses the JSON into a DisplayPayload first. If parsing throws, the assignment never
        // happens and the previous context is kept.
        mTVClientContext = new TVClientContext(
                new Header(getNameSpace(), ApiConstants.Events.DISPLAY_STATE),
                JSON.parseObject(payload, DisplayPayload.class)
        );
    }

    /**
     * Callbacks for the four directives, plus a client-context supplier that clientContext
     * consults before the stored context.
     */
    public interface IDisplayControlListener {
        void onAdjustBrightness(DisplayPayload displayPayload);

        void onSetBrightness(DisplayPayload displayPayload);

        void onTurnOffDisplay(DisplayPayload displayPayload);

        void onTurnOnDisplay(DisplayPayload displayPayload);

        ClientContext onGetClientContext();
    }

}
