/*
 * Stand-in for the anyRTC RTMP SDK and the WebRTC video classes it ships (org.anyrtc.core,
 * org.webrtc; native, not served by any registry). Only what com.garnelor.dlna.videorender.MyAirdpsPlayer
 * uses. No RTMP stream is played: the kit keeps the play request and reports buffering until stopped.
 */
package org.anyrtc.core;

import org.webrtc.EglBase;

/**
 * SDK singleton holding the shared EGL context.
 */
public class AnyRTMP {
    private static final AnyRTMP INSTANCE = new AnyRTMP();
    private final EglBase.Context eglContext = new EglBase.Context() {
    };
    private final EglBase egl = () -> eglContext;

    public static AnyRTMP Inst() {
        return INSTANCE;
    }

    public EglBase Egl() {
        return egl;
    }
}
