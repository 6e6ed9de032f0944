/*
 * Carries the party to call and the call type, both as public fields. Either may be null, since
 * the no-argument constructor sets neither.
 */
package com.baidu.duer.commons.dcs.module.communication.message;

import com.baidu.duer.dcs.util.message.Payload;

public class InitiateCallPayload extends Payload {

    public Callee callee;
    public String callType;

    public InitiateCallPayload() {}

    public InitiateCallPayload(Callee callee, String callType) {
        this.callee = callee;
        this.callType = callType;
    }
}
