/*
 * Uplink event made of a header and a payload; DcsRequestBody reads its header for the message id,
 * the dialog request id and the event name.
 */
package com.baidu.duer.dcs.util.message;

/**
 * 设备端上报给云端的事件
 */
public class Event {
    private Header header;
    private Payload payload;

    public Event() {
    }

    public Event(Header header, Payload payload) {
        this.header = header;
        this.payload = payload;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        // Delegates to the header and payload toString, and the payload serializes itself to JSON.
        return "Event{header=" + header + ", payload=" + payload + "}";
    }
}
