/*
 * Holds a Listen directive: the listen timeout, the initiator, and two optional timeouts that stay
 * null when absent.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * Listen指令：开始新一轮识别
 */
public class ListenPayload extends Payload {
    public long timeoutInMilliseconds;
    public Initiator initiator;
    public Long followUpAskTimeoutInMilliseconds;
    public Long duplexListenTimeoutInMilliseconds;
}
