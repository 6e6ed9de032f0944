/*
 * Event payload carrying the token and playback offset from VideoPlayerPayload plus how long the
 * stutter lasted, in milliseconds.
 */
package com.baidu.duer.commons.dcs.module.videoplayer.message;

import java.io.Serializable;

public class PlaybackStutterFinishedPayload extends VideoPlayerPayload implements Serializable {
    public long stutterDurationInMilliseconds;

    public PlaybackStutterFinishedPayload(String token, long offsetInMilliseconds,
                                          long stutterDurationInMilliseconds) {
        super(token, offsetInMilliseconds);
        this.stutterDurationInMilliseconds = stutterDurationInMilliseconds;
    }
}
