package com.baidu.duer.dcs.api;

import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Event;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * 向云端发送事件
 */
public interface IMessageSender {
    /**
     * 只发送事件，不带端状态
     */
    void sendEvent(String messageId, Event event, IResponseListener responseListener);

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

    String sendEventAndAttachClientContext(String messageId, Event event, InputStream inputStream,
                                           HashMap<String, Object> properties,
                                           IResponseListener responseListener);

    /**
     * @param mandatory 识别未开始时也强制取消
     */
    void cancelAsr(int cancelCode, String voiceRequestId, ICancelResponseListener responseListener, boolean mandatory);

    void endAsr(String voiceRequestId, IResponseListener responseListener);
}
