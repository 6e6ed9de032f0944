/*
 * Event payload for reaching a scheduled stop point, holding the stream token, the current offset
 * and the index of the stop point that was hit.
 */
package com.baidu.duer.commons.dcs.module.videoplayer.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

public class ScheduleStopPayload extends Payload implements Serializable {
    public String token;
    public long offsetInMilliseconds;
    public int stopPointIndex;

    public ScheduleStopPayload(String token, long offsetInMilliseconds, int stopPointIndex) {
        this.token = token;
        this.offsetInMilliseconds = offsetInMilliseconds;
        this.stopPointIndex = stopPointIndex;
    }
}
