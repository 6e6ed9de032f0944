/*
 * Connects the smart-home namespace to app code in two directions. An incoming DoSmarthomeRequest
 * directive is passed to every registered listener, and any other directive name raises an
 * unsupported-operation exception. An outgoing event goes through sendEvent, which types the JSON
 * payload by event name, wraps it in a TVEvent and hands it to the message sender. The client
 * context is one TVClientContext that each non-null setClientContext call replaces; it stays null
 * until the first call.
 */
package com.baidu.duer.commons.dcs.module.smarthome;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.commons.dcs.module.smarthome.message.SmartHomePayload;
import com.baidu.duer.commons.dcs.module.smarthome.message.SmarthomeRequestFailedPayload;
import com.baidu.duer.commons.dcs.module.smarthome.message.SmarthomeRequestSucceededPayload;
import com.baidu.duer.commons.dcs.module.tv.TVClientContext;
import com.baidu.duer.commons.dcs.module.tv.TVEvent;
import com.baidu.duer.commons.dcs.module.tv.TVPayload;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SmartHomeDeviceModule extends BaseDeviceModule {
    /**
     * CopyOnWriteArrayList lets handleDirective iterate over a snapshot while listeners are added
     * or removed from other threads, so this iteration never throws
     * ConcurrentModificationException.
     */
    private final List<ISmartHomeListener> listeners = new CopyOnWriteArrayList<>();

    private TVClientContext mTVClientContext;

    public SmartHomeDeviceModule(IMessageSender messageSender) {
        super(SmartHomeConstants.NAMESPACE, messageSender);
    }

    /**
     * SUCCESS_NAME and FAIL_NAME are parsed by fastjson into their typed payload classes. Any
     * other name keeps the raw string in a TVPayload, so it is sent exactly as given.
     */
    private Payload createEventPayload(String name, String payload) {
        if (SmartHomeConstants.SUCCESS_NAME.equals(name)) {
            return JSON.parseObject(payload, SmarthomeRequestSucceededPayload.class);
        }
        if (SmartHomeConstants.FAIL_NAME.equals(name)) {
            return JSON.parseObject(payload, SmarthomeRequestFailedPayload.class);
        }
        return new TVPayload(payload);
    }

    public void addSmartHomeListener(ISmartHomeListener listener) {
        // Null and duplicate listeners are ignored, so a listener added twice is still notified
        // only once per directive.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public ClientContext clientContext() {
        return mTVClientContext;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        if (directive.getName().equals(SmartHomeConstants.Directives.DO_SMARTHOME_REQUEST)) {
            // Listeners run in the order they were registered. A runtime exception from one
            // listener stops the rest from being called.
            for (ISmartHomeListener listener : listeners) {
                listener.doSmartHomeRequest(directive);
            }
        } else {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "SmartHome cannot handle the directive");
        }
    }

    @Override
    public void release() {
        // Only the listeners are dropped; the last client context set is still returned
        // afterwards.
        listeners.clear();
    }

    public void removeSmartHomeListener(ISmartHomeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 发送智能家居相关事件
     */
    public void sendEvent(String name, String dialog_request_id, String payload) {
        // The payload is built before the header, so a parse failure stops the method before any
        // event is sent.
        Payload eventPayload = createEventPayload(name, payload);
        // A null or empty dialog id gives a plain MessageIdHeader. Otherwise a
        // DialogRequestIdHeader carries the id with the event. Both branches key the send on the
        // header's message id.
        if (TextUtils.isEmpty(dialog_request_id)) {
            MessageIdHeader header = new MessageIdHeader(getNameSpace(), name);
            TVEvent event = new TVEvent(header, eventPayload);
            messageSender.sendEvent(header.getMessageId(), event, null);
        } else {
            MessageIdHeader header = new DialogRequestIdHeader(getNameSpace(), name, dialog_request_id);
            TVEvent event = new TVEvent(header, eventPayload);
            messageSender.sendEvent(header.getMessageId(), event, null);
        }
    }

    public void setClientContext(String value) {
        // Null keeps the previous context. An empty string still builds a context holding "",
        // unlike TVDeviceModule.setNamedContext, which clears on empty.
        if (value == null) {
            return;
        }
        this.mTVClientContext = new TVClientContext(new Header(SmartHomeConstants.NAMESPACE, SmartHomeConstants.Directives.DO_SMARTHOME_REQUEST), new SmartHomePayload(value));
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> payLoadMap = new HashMap<>();
        // The key is the namespace followed directly by the directive name, with no separator
        // between them.
        payLoadMap.put(getNameSpace() + SmartHomeConstants.Directives.DO_SMARTHOME_REQUEST,
                SmartHomePayload.class);
        return payLoadMap;
    }

    public interface ISmartHomeListener {
        void doSmartHomeRequest(Directive directive);
    }
}
