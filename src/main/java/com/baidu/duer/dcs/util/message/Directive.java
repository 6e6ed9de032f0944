/*
 * Cloud directive holding its parsed header and payload alongside raw JSON forms of the same
 * message. Name and id getters tolerate a null header by returning null, and only header
 * subclasses can supply a message id or a dialog request id.
 */
package com.baidu.duer.dcs.util.message;

import org.json.JSONObject;

/**
 * 云端下发的指令：header + payload，并保留原始报文
 */
public class Directive {
    public Header header;
    public Payload payload;
    /**
     * payload的原始json
     */
    public String rawPayload;
    /**
     * 整条指令的json对象（header + payload）
     */
    public JSONObject jsonObjectDirective;
    /**
     * 只含payload的报文：{"directive":{"payload":{...}}}
     */
    public String noHeaderRawMessage;
    private String rawMessage;

    public Header getHeader() {
        return header;
    }

    public Payload getPayload() {
        return payload;
    }

    public String getName() {
        return header == null ? null : header.getName();
    }

    public String getNameSpace() {
        return header == null ? null : header.getNameSpace();
    }

    public String getMessageId() {
        return header instanceof MessageIdHeader ? ((MessageIdHeader) header).getMessageId() : null;
    }

    public String getDialogRequestId() {
        // Only DialogRequestIdHeader headers return an id here; DcsResponseDispatcher runs a
        // directive at once when this is null or empty.
        return header instanceof DialogRequestIdHeader
                ? ((DialogRequestIdHeader) header).getDialogRequestId() : null;
    }

    public String getRawMessage() {
        return rawMessage;
    }

    public void setRawMessage(String rawMessage) {
        this.rawMessage = rawMessage;
    }

    /**
     * 原始报文；没有时为jsonObjectDirective
     */
    @Override
    public String toString() {
        // rawMessage wins when it is set; when it and jsonObjectDirective are both absent,
        // toString returns null.
        if (rawMessage != null) {
            return rawMessage;
        }
        return jsonObjectDirective == null ? null : jsonObjectDirective.toString();
    }
}
