/*
 * Holds the initiator of the listen round that timed out waiting for a follow-up answer.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * FollowUpAskListenTimedOut事件
 */
public class FollowUpAskListenTimedOutPayload extends Payload {
    public Initiator initiator;
}
