/*
 * Connects display directives to one app-supplied listener and supplies the display state as
 * client context. handleDirective checks the directive name and payload type, forwards a
 * DisplayPayload to the matching listener callback, then hands the directive to the superclass;
 * unknown names throw instead. For context, a non-null result from the listener wins over the
 * value stored through setClientContext. The listener stays set until release clears it.
 */
package com.baidu.duer.commons.dcs.module.tv.displaycontrol;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.commons.dcs.module.tv.TVClientContext;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.displaycontrol.message.DisplayPayload;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.HashMap;

public final class DisplayControlDeviceModule extends TVDeviceModule {
    /**
     * Declared in this class, so clientContext and setClientContext read and write this field, not
     * any superclass field of the same name. It is null until setClientContext receives a
     * non-empty string.
     */
    private TVClientContext mTVClientContext;
    /**
     * Single listener; it is null before setDisplayListener and again after release, and in those
     * cases the fire methods do nothing.
     */
    private IDisplayControlListener mDisplayListener;
    public DisplayControlDeviceModule(IMessageSender messageSender) {
        super(DisplayControlConstants.NAMESPACE, messageSender);
    }

    @Override
    public ClientContext clientContext() {
        // The listener's context takes priority; a null answer falls back to the stored one, which
        // may itself be null.
        if (mDisplayListener != null){
            ClientContext contextResponse = mDisplayListener.onGetClientContext();
            if(contextResponse!= null){
                return contextResponse;
            }
        }
        return mTVClientContext;
    }
    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        switch (directive.header.getName()) {
            case DisplayControlConstants.Directives.SET_BRIGHTNESS:
                // instanceof is false for a null payload or any other type, so the listener is
                // skipped silently, but the directive still reaches the superclass call below.
                if (directive.payload instanceof DisplayPayload) {
                    DisplayPayload payload = (DisplayPayload) directive.payload;
                    fireSetBrightness(payload);
                }
                break;
            case DisplayControlConstants.Directives.ADJUST_BRIGHTNESS:

                if (directive.payload instanceof DisplayPayload) {
                    DisplayPayload payload = (DisplayPayload) directive.payload;
                    fireAdjustBrightness(payload);
                }
                break;
            case DisplayControlConstants.Directives.TURN_OFF_DISPLAY:
                if (directive.payload instanceof DisplayPayload) {
                    DisplayPayload payload = (DisplayPayload) directive.payload;
                    fireTurnOffDisplay(payload);
                }
                break;
            case DisplayControlConstants.Directives.TURN_ON_DISPLAY:
                if (directive.payload instanceof DisplayPayload) {
                    DisplayPayload payload = (DisplayPayload) directive.payload;
                    fireTurnOnDisplay(payload);
                }
                break;
            // Unknown names throw UNSUPPORTED_OPERATION before the superclass call is reached.
            default:
                throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                        "DisplayControlDeviceModule cannot handle the directive");
        }

        // Reached only for the four known names, whether or not the listener was called.
        super.handleDirective(directive);
    }

    /**
     * Each fire method drops the call when no listener is set.
     */
    private void fireSetBrightness(DisplayPayload payload) {
        if (mDisplayListener != null) {
            mDisplayListener.onSetBrightness(payload);
        }
    }
    private void fireAdjustBrightness(DisplayPayload payload) {
        if (mDisplayListener != null) {
            mDisplayListener.onAdjustBrightness(payload);
        }
    }

    private void fireTurnOnDisplay(DisplayPayload payload) {
        if (mDisplayListener != null) {
            mDisplayListener.onTurnOnDisplay(payload);
        }
    }

    private void fireTurnOffDisplay(DisplayPayload payload) {
        if (mDisplayListener != null) {
            mDisplayListener.onTurnOffDisplay(payload);
        }
    }
    public void setClientContext(String payload) {
        // TextUtils.isEmpty treats null and the empty string alike, and both clear the stored
        // context.
        if(TextUtils.isEmpty(payload)){
            mTVClientContext = null;
        }else{
            Header header = new Header(getNameSpace(), DisplayControlConstants.Events.DISPLAY_STATE);
            // Parse errors from fastjson are not caught here and reach the caller, which leaves
            // the previous context in place.
            DisplayPayload displayPayload = JSON.parseObject(payload, DisplayPayload.class);
            mTVClientContext = new TVClientContext(header, displayPayload);
        }
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        // Maps each directive name, prefixed by the namespace with no separator, to
        // DisplayPayload; handleDirective only acts on payloads of that type.
        HashMap<String, Class<?>> hashMap = new HashMap<String, Class<?>>();
        hashMap.put(getNameSpace() + DisplayControlConstants.Directives.SET_BRIGHTNESS,
                DisplayPayload.class);
        hashMap.put(getNameSpace() + DisplayControlConstants.Directives.ADJUST_BRIGHTNESS,
                DisplayPayload.class);
        hashMap.put(getNameSpace() + DisplayControlConstants.Directives.TURN_OFF_DISPLAY,
                DisplayPayload.class);
        hashMap.put(getNameSpace() + DisplayControlConstants.Directives.TURN_ON_DISPLAY,
                DisplayPayload.class);
        return hashMap;
    }

    /**
     * 全局事件监听器
     */
    public interface IDisplayControlListener {
        /**
         * 设置亮度
         */
        void onSetBrightness(DisplayPayload payload);
        /**
         * 调整亮度
         */
        void onAdjustBrightness(DisplayPayload payload);
        /**
         * 设备接收到指令 TurnOnDisplay，"打开显示屏"
         */
        void onTurnOnDisplay(DisplayPayload payload);
        /**
         * 设备接收到指令 TurnOffDisplay，"关闭显示屏"
         */
        void onTurnOffDisplay(DisplayPayload payload);
        /**
         * 返回相关(调整亮度指令)的Context
         */
        ClientContext onGetClientContext();
    }

    public void setDisplayListener(IDisplayControlListener listener) {
        // A null listener is ignored and the current one is kept; only release clears it.
        if (listener != null) {
            this.mDisplayListener = listener;
        }
    }

    /**
     * Drops the listener but leaves the stored context as it is, so clientContext can still return
     * that context.
     */
    @Override
    public void release() {
        mDisplayListener = null;
    }
}
