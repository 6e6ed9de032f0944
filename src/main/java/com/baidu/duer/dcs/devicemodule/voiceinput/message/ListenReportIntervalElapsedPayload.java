/*
 * Holds the initiator and the offset in milliseconds at which a listen report interval elapsed.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * ListenReportIntervalElapsed事件
 */
public class ListenReportIntervalElapsedPayload extends Payload {
    public Initiator initiator;
    public long offsetInMilliseconds;
}
