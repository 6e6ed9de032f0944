/*
 * Runs 2000 ms after source 2's ijk player ends. The task alone decides whether the activity is
 * still showing.
 */
package com.galvonex.zhtv.lan.activity;

class Video2IjkReplayTask implements Runnable {
    final Video2IjkCompleteListener listener;

    Video2IjkReplayTask(Video2IjkCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.ijkVideoView2 == null || !listener.activity.isShowing) {
            return;
        }
        if (listener.activity.ijkVideoView2.isPlayNetSource()) {
            // For a network source, the URL is replayed with ijkVideoView2 as playVideo's third
            // argument. Otherwise the view resumes.
            listener.activity.playVideo(listener.url,
                    null,
                    listener.activity.ijkVideoView2,
                    null);
        } else {
            listener.activity.ijkVideoView2.resume();
        }
    }
}
