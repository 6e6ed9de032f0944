package com.baidu.atomlibrary.customview.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Brings the player view's timer ticks onto the main thread: message 1 syncs the progress bar,
 * message 2 hides the controller.
 */
public class VideoPlayerHandler extends Handler {
    static final int MSG_SYNC_PROGRESS = 1;
    static final int MSG_HIDE_CONTROLLER = 2;
    private final WeakReference<VideoPlayerView> mView;

    public VideoPlayerHandler(VideoPlayerView view) {
        super(Looper.getMainLooper());
        mView = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        VideoPlayerView view = mView.get();
        if (view == null) return;
        if (msg.what == MSG_SYNC_PROGRESS) {
            view.syncProgress();
        } else if (msg.what == MSG_HIDE_CONTROLLER) {
            view.syncControllerStatus(false);
        }
    }
}
