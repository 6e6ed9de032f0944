/*
 * Tracks the playback flag and the SurfaceHolder used for display, and holds the handler through
 * which events reach the player screen. isPlaying requires both the flag and a holder. release
 * clears both, and destroy also drops every reference to the handlers and the activity.
 */
package com.garnelor.dlna.videorender;

import android.os.Handler;
import android.view.SurfaceHolder;

/**
 * 投屏播放控制：播放状态、显示用的 SurfaceHolder，事件经 eventHandler 交给播放页
 */
class PlaybackController {
    static final int EVENT_RENDERER_ANNOUNCED = 3;

    Handler eventHandler;
    private ProjectionHandler handler;
    private MyAirdpsPlayer activity;
    private SurfaceHolder surfaceHolder;
    private boolean playing;

    PlaybackController(MyAirdpsPlayer activity) {
        this.activity = activity;
    }

    void setHandler(ProjectionHandler handler) {
        this.handler = handler;
    }

    void attachActivity(MyAirdpsPlayer activity) {
        this.activity = activity;
    }

    void setSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    boolean isPlaying() {
        // Even with the flag set, playback does not count as running once the holder is gone.
        return playing && surfaceHolder != null;
    }

    /**
     * 告知播放页：本渲染器已可被发现（网络通告由投屏服务完成）
     */
    void broadcastRenderer() {
        // Does nothing when no handler is attached, including after destroy.
        if (eventHandler != null) eventHandler.sendEmptyMessage(EVENT_RENDERER_ANNOUNCED);
    }

    void release() {
        playing = false;
        surfaceHolder = null;
    }

    void destroy() {
        // release runs first so that the playback state is cleared along with the references.
        release();
        handler = null;
        eventHandler = null;
        activity = null;
    }
}
