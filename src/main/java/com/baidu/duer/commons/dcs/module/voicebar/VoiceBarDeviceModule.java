/*
 * Passes voice-bar directives to registered listeners and sends events that carry a voice-bar
 * client context parsed from a JSON string. Listeners receive each directive in the order they
 * were added. sendEventAndClientContext parses a header and payload, caches the result in
 * mClientContext and appends it to the caller's list. clientContext() returns that cached value,
 * and later sends with null JSON reuse it. The event gets a dialog-request-id header only when a
 * non-empty id is passed.
 */
package com.baidu.duer.commons.dcs.module.voicebar;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * voiceBar supportPayload模块
 */
public final class VoiceBarDeviceModule extends BaseDeviceModule {
    private static final String TAG = "VoiceBarDeviceModule";
    /**
     * Kept in insertion order; add does not check for duplicates, so a listener added twice
     * receives each directive twice.
     */
    private final List<Listener> listeners = new ArrayList();
    /**
     * Stays null until a JSON string with both a header and a payload object has been parsed, and
     * only changes when another complete one is parsed.
     */
    private ClientContext mClientContext = null;

    public interface Listener {
        void handleDirective(Directive directive) throws HandleDirectiveException;
    }

    /**
     * 构造函数，主要是设置处理的namespace 和 IMessageSender ，注入实现此接口的实例的用意是发send 事件
     *
     * @param messageSender IMessageSender 实例
     */
    public VoiceBarDeviceModule(IMessageSender messageSender) {
        super(VoiceBarConstants.NAMESPACE, messageSender);
    }

    /***
     * listener 由外部保证不重复
     * @param listener  处理voiceBar message 的 listener
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * 返回发送事件的 ClientContext信息
     *
     * @return ClientContext信息
     */
    @Override
    public ClientContext clientContext() {
        return mClientContext;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // A listener that throws stops the loop, so listeners added after it do not see that
        // directive, and the exception reaches the caller.
        for (Listener listener : this.listeners) {
            listener.handleDirective(directive);
        }
    }

    /***
     *  开放的release接口，使用者可以根据需要去清理内部变量，比如listener，线程等等资源。
     */
    @Override
    public void release() {
        listeners.clear();
    }

    /**
     * @param listener 之前加入的处理对象
     */
    public void removeListener(Listener listener) {
        // List.remove drops only the first equal entry, so a listener added twice must be removed
        // twice.
        listeners.remove(listener);
    }

    public void sendEventAndClientContext(@NonNull String namespace,
                                          @NonNull String name,
                                          String dialogRequestId,
                                          String voiceBarClientContext,
                                          ArrayList<ClientContext> clientContexts) {
        try {
            ClientContext clientContext = new ClientContext();
            Logs.d(TAG, "ClientContext " + voiceBarClientContext);
            // Non-null JSON replaces the cached context; null JSON falls back to the last cached
            // one, if any.
            if (voiceBarClientContext != null) {
                JSONObject jsonObject = new JSONObject(voiceBarClientContext);
                JSONObject jsonHeader = jsonObject.optJSONObject("header");
                // A missing header or payload object ends the call without sending any event and
                // leaves both the cache and clientContexts unchanged.
                if (jsonHeader == null) {
                    return;
                }
                Header header = JSON.parseObject(jsonHeader.toString(), Header.class);
                clientContext.setHeader(header);
                JSONObject jsonPayload = jsonObject.optJSONObject("payload");
                if (jsonPayload == null) {
                    return;
                }
                VoiceBarInteractionStatePayload payload = JSON.parseObject(jsonPayload.toString(), VoiceBarInteractionStatePayload.class);
                clientContext.setPayload(payload);

                // The caller's list is changed in place, and only after both parts have parsed.
                clientContexts.add(clientContext);
                mClientContext = clientContext;
            } else {
                // With null JSON and nothing cached, the event is still sent with clientContexts
                // exactly as passed in.
                if (mClientContext != null) {
                    clientContexts.add(mClientContext);
                }
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            return;
        }

        MessageIdHeader messageIdHeader = new MessageIdHeader(namespace, name);
        Event event = new Event(messageIdHeader, new Payload());
        // A null or empty id keeps the plain header; for example, id "abc" switches to a
        // DialogRequestIdHeader carrying "abc".
        if (dialogRequestId != null && !TextUtils.isEmpty(dialogRequestId)) {
            messageIdHeader = new DialogRequestIdHeader(namespace, name, dialogRequestId);
            event = new Event(messageIdHeader, new Payload());
        }
        // The message id comes from whichever header was chosen above, so it matches the event
        // being sent.
        messageSender.sendEvent(messageIdHeader.getMessageId(), event,
                clientContexts, null);
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        return null;
    }
}
