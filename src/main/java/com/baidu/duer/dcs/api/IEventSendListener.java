/*
 * Callback given each event body, as a string, once it is sent.
 */
package com.baidu.duer.dcs.api;

/**
 * 事件报文发出
 */
public interface IEventSendListener {
    void onEventBody(String eventBody);
}
