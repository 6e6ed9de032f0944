/*
 * Pairs a speech token with a millisecond offset, both set once by the constructor, and prints
 * them in toString.
 */
package com.baidu.duer.dcs.devicemodule.voiceoutput.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

public class SpeechInterruptedPayload extends Payload implements Serializable {

    public String token;
    /**
     * The offset is a long, so values past Integer.MAX_VALUE ms (about 24.8 days) still fit.
     */
    public long offsetInMilliseconds;

    public SpeechInterruptedPayload(String token, long offsetInMilliseconds) {
        this.token = token;
        this.offsetInMilliseconds = offsetInMilliseconds;
    }

    @Override
    public String toString() {
        return "SpeechInterruptedPayload{"
                + "token='" + token + '\''
                + ", offsetInMilliseconds=" + offsetInMilliseconds
                + '}';
    }
}
