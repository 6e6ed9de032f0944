/*
 * Stand-in for the anyRTC RTMP SDK and the WebRTC video classes it ships (org.anyrtc.core,
 * org.webrtc; native, not served by any registry). Only what com.garnelor.dlna.videorender.MyAirdpsPlayer
 * uses. No RTMP stream is played: the kit keeps the play request and reports buffering until stopped.
 */
package org.anyrtc.core;

/**
 * Player callbacks (called from the player's thread).
 */
public interface RTMPGuestHelper {
    void OnRtmplayerOK();

    void OnRtmplayerStatus(int cpu, int fps);

    void OnRtmplayerCache(int time);

    void OnRtmplayerClosed(int errorCode);
}
