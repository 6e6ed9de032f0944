/*
 * Stand-in for the anyRTC RTMP SDK and the WebRTC video classes it ships (org.anyrtc.core,
 * org.webrtc; native, not served by any registry). Only what com.garnelor.dlna.videorender.MyAirdpsPlayer
 * uses. No RTMP stream is played: the kit keeps the play request and reports buffering until stopped.
 */
package org.webrtc;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Wraps a renderer for the native player, which addresses it by a pointer.
 */
public class VideoRenderer {
    private static final AtomicLong NEXT_POINTER = new AtomicLong(1);

    public interface Callbacks {
    }

    private final Callbacks callbacks;
    private final long pointer = NEXT_POINTER.getAndIncrement();

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public long GetRenderPointer() {
        return pointer;
    }
}
