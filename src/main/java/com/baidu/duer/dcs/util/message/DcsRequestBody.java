/*
 * Uplink request body combining a list of client contexts with one event, serialized to JSON by
 * FastJsonTools. Convenience getters read ids and the event name from the event header and return
 * null when the event or the header is missing.
 */
package com.baidu.duer.dcs.util.message;

import com.baidu.duer.dcs.util.util.FastJsonTools;

import java.util.List;

/**
 * 上行请求体：端状态列表 + 事件
 */
public class DcsRequestBody {
    private List<ClientContext> clientContext;
    private Event event;

    public DcsRequestBody() {
    }

    public DcsRequestBody(Event event) {
        this.event = event;
    }

    public List<ClientContext> getClientContext() {
        return clientContext;
    }

    public void setClientContext(List<ClientContext> clientContext) {
        this.clientContext = clientContext;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public String getMessageId() {
        Header header = event == null ? null : event.getHeader();
        // Returns null for a plain Header without a message id.
        return header instanceof MessageIdHeader ? ((MessageIdHeader) header).getMessageId() : null;
    }

    public String getDialogRequestId() {
        Header header = event == null ? null : event.getHeader();
        // DialogRequestIdHeader extends MessageIdHeader, so such a header yields both ids, while a
        // plain MessageIdHeader yields null here.
        return header instanceof DialogRequestIdHeader
                ? ((DialogRequestIdHeader) header).getDialogRequestId() : null;
    }

    public String getEventName() {
        return event == null || event.getHeader() == null ? null : event.getHeader().getName();
    }

    public String toJsonBody() {
        return FastJsonTools.serialize(this);
    }

    @Override
    public String toString() {
        // Returns the same JSON as toJsonBody, so logging serializes the whole body.
        return toJsonBody();
    }
}
