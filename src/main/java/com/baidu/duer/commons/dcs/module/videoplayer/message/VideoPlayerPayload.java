/*
 * Base event payload holding a stream token and playback offset in milliseconds; subclasses such
 * as PlaybackStutterFinishedPayload pass both to this constructor and add their own fields.
 */
package com.baidu.duer.commons.dcs.module.videoplayer.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

/**
 * VideoPlayer Payload基类
 */
public class VideoPlayerPayload extends Payload implements Serializable {
    public String token;
    public long offsetInMilliseconds;

    public VideoPlayerPayload(String token, long offsetInMilliseconds) {
        this.token = token;
        this.offsetInMilliseconds = offsetInMilliseconds;
    }
}
