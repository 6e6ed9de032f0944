/*
 * Holds the fields of a DuplexListenStopped event: the stop reason, how long listening lasted in
 * milliseconds, a token, and an extra object carrying an error token.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.framework.StopVoiceRequestReason;
import com.baidu.duer.dcs.util.message.Payload;

/**
 * DuplexListenStopped事件：全双工收音结束
 */
public class DuplexListenStoppedPayload extends Payload {
    public StopVoiceRequestReason reason;
    public long listenDurationInMilliseconds;
    public String token;
    /**
     * Stays null unless the sender assigns it; Extra only holds an error token set at
     * construction.
     */
    public Extra extra;

    public static class Extra extends Payload {
        public String errorToken;

        public Extra(String errorToken) {
            this.errorToken = errorToken;
        }
    }
}
