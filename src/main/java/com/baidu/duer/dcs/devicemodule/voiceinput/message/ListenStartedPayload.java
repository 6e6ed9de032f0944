/*
 * Holds the audio format of an upload that has started; initiator stays null until it is assigned
 * after construction.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * ListenStarted事件：开始上传音频
 */
public class ListenStartedPayload extends Payload {
    public String format;
    public Initiator initiator;

    public ListenStartedPayload(String format) {
        this.format = format;
    }
}
