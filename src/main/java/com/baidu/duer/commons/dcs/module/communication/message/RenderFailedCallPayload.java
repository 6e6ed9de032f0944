/*
 * Describes a call that could not be made, with the party, a reason code and the call type. The
 * reason code and call type are free strings that are passed along without checks. A payload built
 * with the no-argument constructor has every field null until the matching setter is called, so
 * readers of the getters must allow for null.
 */
package com.baidu.duer.commons.dcs.module.communication.message;

import com.baidu.duer.dcs.util.message.Payload;

public class RenderFailedCallPayload extends Payload {

    private Callee callee;
    private String reasonCode;
    private String callType;

    public RenderFailedCallPayload() {}

    public String getCallType() {
        return callType;
    }

    public Callee getCallee() {
        return callee;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCallee(Callee callee) {
        this.callee = callee;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public RenderFailedCallPayload(Callee callee, String reasonCode, String callType) {
        this.callee = callee;
        this.reasonCode = reasonCode;
        this.callType = callType;
    }
}
