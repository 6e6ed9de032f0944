/*
 * Stand-in for the anyRTC RTMP SDK and the WebRTC video classes it ships (org.anyrtc.core,
 * org.webrtc; native, not served by any registry). Only what com.garnelor.dlna.videorender.MyAirdpsPlayer
 * uses. No RTMP stream is played: the kit keeps the play request and reports buffering until stopped.
 */
package org.anyrtc.core;

import android.content.Context;

/**
 * RTMP player: StartRtmpPlay asks for a stream to be played into a renderer.
 */
public class RTMPGuestKit {
    private RTMPGuestHelper helper;
    private String url;
    private long renderPointer;

    public RTMPGuestKit(Context context, RTMPGuestHelper helper, String options, byte logLevel) {
        this.helper = helper;
    }

    public void StartRtmpPlay(String url, String stream, long renderPointer) {
        this.url = stream == null || stream.isEmpty() ? url : url + "/" + stream;
        this.renderPointer = renderPointer;
        if (helper != null) helper.OnRtmplayerCache(0);
    }

    public void StopRtmpPlay() {
        if (url != null && helper != null) helper.OnRtmplayerClosed(0);
        url = null;
        renderPointer = 0;
    }

    public void Clear() {
        helper = null;
    }
}
