/*
 * Holds the listen state context. The constructor sets the wake word and whether wake-up is on.
 * Initiator, elapsed and remaining listen time, and recognized text stay null or zero until
 * assigned.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 端状态ListenState：唤醒词、是否可唤醒、收音进度
 */
public class ListenStatePayload extends Payload {
    public String wakeword;
    public boolean enableWakeup;
    public Initiator initiator;
    public long elapsedListenTimeInMilliseconds;
    public long remainingListenTimeInMilliseconds;
    public String asrText;

    public ListenStatePayload(String wakeword, boolean enableWakeup) {
        this.wakeword = wakeword;
        this.enableWakeup = enableWakeup;
    }
}
