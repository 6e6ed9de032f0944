/*
 * Handles the SDK's internal ParseEnd directive, passing its hasSpeakOrListen flag to a single
 * optional listener. Anything else is rejected as unsupported, and no client context is reported.
 */
package com.baidu.duer.dcs.devicemodule.directive;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;

import java.util.HashMap;

/**
 * SDK内部指令（namespace ai.dueros.device_interface.inter）：ParseEnd在一次响应解析完后给出其中是否有Speak或Listen
 */
public class InterDirectiveDeviceModule extends BaseDeviceModule {
    public static final String NAMESPACE = "ai.dueros.device_interface.inter";
    /**
     * Holds only one listener: setting a new one replaces the old, and null turns delivery off.
     */
    private IParseEndListener parseEndListener;

    public interface IParseEndListener {
        void onParseEnd(boolean hasSpeakOrListen);
    }

    public static class ParseEndPayload extends com.baidu.duer.dcs.util.message.Payload {
        public boolean hasSpeakOrListen;
    }

    public InterDirectiveDeviceModule() {
        super(NAMESPACE);
    }

    public void setParseEndListener(IParseEndListener parseEndListener) {
        this.parseEndListener = parseEndListener;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // Requires both the name and a parsed ParseEndPayload. A ParseEnd that arrives with no
        // listener set is still consumed without error.
        if ("ParseEnd".equals(directive.getName()) && directive.getPayload() instanceof ParseEndPayload) {
            if (parseEndListener != null) {
                parseEndListener.onParseEnd(((ParseEndPayload) directive.getPayload()).hasSpeakOrListen);
            }
            return;
        }
        throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                "inter cannot handle the directive " + directive.getName());
    }

    @Override
    public ClientContext clientContext() {
        return null;
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> map = new HashMap<>();
        // ParseEnd is the only payload type registered.
        map.put(NAMESPACE + "ParseEnd", ParseEndPayload.class);
        return map;
    }

    @Override
    public void release() {
        // Release only drops the listener, so a later ParseEnd is accepted and ignored.
        parseEndListener = null;
    }
}
