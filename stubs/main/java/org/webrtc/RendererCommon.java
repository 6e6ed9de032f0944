/*
 * Stand-in for the anyRTC RTMP SDK and the WebRTC video classes it ships (org.anyrtc.core,
 * org.webrtc; native, not served by any registry). Only what com.garnelor.dlna.videorender.MyAirdpsPlayer
 * uses. No RTMP stream is played: the kit keeps the play request and reports buffering until stopped.
 */
package org.webrtc;

public class RendererCommon {
    /**
     * Renderer events (first frame, resolution changes).
     */
    public interface RendererEvents {
    }
}
