/*
 * Holds why recognition stopped and an optional extra carrying an error token; extra stays null
 * unless assigned.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.framework.StopVoiceRequestReason;
import com.baidu.duer.dcs.util.message.Payload;

/**
 * ListenStopped事件：识别结束及原因
 */
public class ListenStoppedPayload extends Payload {
    public StopVoiceRequestReason reason;
    public Extra extra;

    public static class Extra extends Payload {
        public String errorToken;

        public Extra(String errorToken) {
            this.errorToken = errorToken;
        }
    }
}
