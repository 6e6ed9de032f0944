/*
 * Stand-in for the anyRTC RTMP SDK and the WebRTC video classes it ships (org.anyrtc.core,
 * org.webrtc; native, not served by any registry). Only what com.garnelor.dlna.videorender.MyAirdpsPlayer
 * uses. No RTMP stream is played: the kit keeps the play request and reports buffering until stopped.
 */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A SurfaceView that video frames are rendered into.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoRenderer.Callbacks {
    private EglBase.Context eglContext;
    private RendererCommon.RendererEvents rendererEvents;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        eglContext = sharedContext;
        rendererEvents = events;
    }
}
