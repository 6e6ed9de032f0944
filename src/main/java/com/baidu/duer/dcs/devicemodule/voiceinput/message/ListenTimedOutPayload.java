/*
 * Holds the initiator of the listen round that timed out.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * ListenTimedOut事件
 */
public class ListenTimedOutPayload extends Payload {
    public Initiator initiator;
}
