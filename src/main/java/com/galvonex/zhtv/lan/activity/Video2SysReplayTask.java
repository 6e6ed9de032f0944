/*
 * Runs 2000 ms after source 2's system player finishes. It re-checks videoView2 and isShowing,
 * because either can change during the delay.
 */
package com.galvonex.zhtv.lan.activity;

class Video2SysReplayTask implements Runnable {
    final Video2SysCompleteListener listener;

    Video2SysReplayTask(Video2SysCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.videoView2 == null || !listener.activity.isShowing) {
            return;
        }

        if (listener.activity.videoView2.isPlayNetSource()) {
            // For a network source, the URL is replayed with videoView2 in playVideo's fourth
            // argument. Otherwise the view resumes.
            listener.activity.playVideo(listener.url,
                    null,
                    null,
                    listener.activity.videoView2);
        } else {
            listener.activity.videoView2.resume();
        }
    }
}
