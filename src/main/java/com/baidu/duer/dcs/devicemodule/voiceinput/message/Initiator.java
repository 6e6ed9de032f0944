/*
 * Describes how a recognition round was started. It holds a type string, an optional payload with
 * a token and the wake word's start and end sample indices, and an optional duplex listen timeout.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 识别的发起方式（TAP、PRESS_AND_HOLD、WAKEWORD、FOLLOW_UP、IRRIGATE_VOICE…）
 */
public class Initiator extends Payload {
    public String type;
    public InitiatorPayload payload;
    /**
     * A boxed Long, so it can be null when no timeout is given.
     */
    public Long duplexListenTimeoutInMilliseconds;

    public static class InitiatorPayload extends Payload {
        public String token;
        public WakeWordIndices wakeWordIndices;
    }

    public static class WakeWordIndices extends Payload {
        public long startIndexInSamples;
        public long endIndexInSamples;
    }
}
