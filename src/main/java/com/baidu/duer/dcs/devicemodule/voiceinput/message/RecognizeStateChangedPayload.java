/*
 * Holds a recognize state, which is either no valid input or low audio quality, together with the
 * initiator of the round.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * RecognizeStateChanged事件：无有效输入或音质差
 */
public class RecognizeStateChangedPayload extends Payload {
    public Status status;
    public Initiator initiator;

    public enum Status {
        ASR_NO_INPUT,
        ASR_LOW_QUALITY
    }
}
