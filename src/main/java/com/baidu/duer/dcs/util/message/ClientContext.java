/*
 * Pairs a header naming one module's state with its payload; the no-argument constructor and the
 * setters let the object be filled field by field.
 */
package com.baidu.duer.dcs.util.message;

/**
 * 端状态：随事件一起上报的各模块状态
 */
public class ClientContext {
    private Header header;
    private Payload payload;

    public ClientContext() {
    }

    public ClientContext(Header header, Payload payload) {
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
        // Delegates to the header and payload toString, so a null part prints as null.
        return "ClientContext{header=" + header + ", payload=" + payload + "}";
    }
}
