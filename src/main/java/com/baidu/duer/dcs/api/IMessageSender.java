/*
 * Sends events to the cloud. Implementations provide the core overloads: with or without client
 * contexts, with an audio stream, with all modules' context attached, plus cancelling and ending
 * recognition. The default methods add shortcuts that take the message id from the event itself
 * via messageIdOf. They also accept an event already written as JSON and rebuild the header and
 * payload from it.
 */
package com.baidu.duer.dcs.api;

import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Event;

import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.commons.dcs.module.tv.TVPayload;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 向云端发送事件
 */
public interface IMessageSender {
    /**
     * 只发送事件，不带端状态
     */
    void sendEvent(String messageId, Event event, IResponseListener responseListener);

    /**
     * Sends with exactly the given client contexts instead of those gathered from all modules.
     */
    void sendEvent(String messageId, Event event, List<ClientContext> clientContexts,
                   IResponseListener responseListener);

    /**
     * 发送带音频流的事件，返回请求id
     */
    String sendEvent(String messageId, Event event, InputStream inputStream,
                     HashMap<String, Object> properties, IResponseListener responseListener);

    /**
     * 发送事件并附带所有模块的端状态
     */
    void sentEventAndAttachClientContext(String messageId, Event event, IResponseListener responseListener);

    /**
     * Stream variant of the attach-context send; it returns the request id like the plain stream
     * send.
     */
    String sendEventAndAttachClientContext(String messageId, Event event, InputStream inputStream,
                                           HashMap<String, Object> properties,
                                           IResponseListener responseListener);

    /**
     * @param mandatory 识别未开始时也强制取消
     */
    void cancelAsr(int cancelCode, String voiceRequestId, ICancelResponseListener responseListener, boolean mandatory);

    /**
     * Ends the recognition identified by voiceRequestId; the result arrives on the listener.
     */
    void endAsr(String voiceRequestId, IResponseListener responseListener);

    /*
     * 设备模块按事件发送的形式: messageId 取自事件头
     */
    default void sendEvent(Event event, IResponseListener responseListener) {
        // With a MessageIdHeader the id comes from the event; otherwise a new random UUID is used
        // for each call.
        sendEvent(messageIdOf(event), event, responseListener);
    }

    default void sendEvent(Event event, List<ClientContext> clientContexts, IResponseListener responseListener) {
        sendEvent(messageIdOf(event), event, clientContexts, responseListener);
    }

    default void sentEventAndAttachClientContext(Event event, IResponseListener responseListener) {
        sentEventAndAttachClientContext(messageIdOf(event), event, responseListener);
    }

    default String sendEventAndAttachClientContext(Event event, InputStream inputStream,
                                                   IResponseListener responseListener) {
        // No extra properties are passed in this shortcut.
        return sendEventAndAttachClientContext(messageIdOf(event), event, inputStream, null, responseListener);
    }

    /**
     * 发送已写成 JSON 的事件：{"header":{"namespace","name"[,"dialogRequestId"]},"payload":{...}}，
     * 外面可再包一层 "event"；payload 原样上报
     */
    default void sendEvent(String messageId, String eventJson, IResponseListener responseListener) {
        // fastjson parses the text; there is no check of the result before use.
        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(eventJson);
        // Accepts both the bare form and the form wrapped in an "event" object.
        if (json.containsKey("event")) {
            json = json.getJSONObject("event");
        }
        com.alibaba.fastjson.JSONObject header = json.getJSONObject("header");
        String dialogRequestId = header.getString("dialogRequestId");
        // Example: a header {"namespace":"A","name":"B"} with no dialogRequestId gives
        // MessageIdHeader("A","B"). Adding "dialogRequestId":"d1" gives
        // DialogRequestIdHeader("A","B","d1").
        Header eventHeader = dialogRequestId == null
                ? new MessageIdHeader(header.getString("namespace"), header.getString("name"))
                : new DialogRequestIdHeader(header.getString("namespace"), header.getString("name"), dialogRequestId);
        // getString returns the payload object as JSON text, so {"x":1} is passed on as the string
        // {"x":1}.
        String payload = json.getString("payload");
        // A missing payload becomes the empty object "{}", so the event always has a payload.
        sendEvent(messageId, new Event(eventHeader, new TVPayload(payload == null ? "{}" : payload)), responseListener);
    }

    /**
     * instanceof also matches subclasses of MessageIdHeader, and any other header type gets a
     * fresh random id.
     */
    static String messageIdOf(Event event) {
        if (event.getHeader() instanceof MessageIdHeader) {
            return ((MessageIdHeader) event.getHeader()).getMessageId();
        }
        return UUID.randomUUID().toString();
    }
}
