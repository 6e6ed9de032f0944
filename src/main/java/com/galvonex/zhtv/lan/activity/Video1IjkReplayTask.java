/*
 * Runs 2000 ms after source 1's ijk player finishes. It checks the view and the showing flag
 * again, since either can change during the delay.
 */
package com.galvonex.zhtv.lan.activity;

class Video1IjkReplayTask implements Runnable {
    final Video1IjkCompleteListener listener;

    Video1IjkReplayTask(Video1IjkCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.ijkVideoView1 == null || !listener.activity.isShowing) {
            return;
        }

        if (listener.activity.ijkVideoView1.isPlayNetSource()) {
            // A network source is replayed from the stored URL, with the ijk view in playVideo's
            // third argument. Any other source is resumed.
            listener.activity.playVideo(listener.url,
                    null,
                    listener.activity.ijkVideoView1,
                    null);
        } else {
            listener.activity.ijkVideoView1.resume();
        }
    }
}
