/*
 * Runs 2000 ms after source 1's VLC player completes. It checks the view and the showing flag
 * again, since either may change during the delay.
 */
package com.galvonex.zhtv.lan.activity;

class Video1VlcReplayTask implements Runnable {
    final Video1VlcCompleteListener listener;

    Video1VlcReplayTask(Video1VlcCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.vlcVideoView1 == null || !listener.activity.isShowing) {
            return;
        }

        if (listener.activity.vlcVideoView1.isPlayNetSource()) {
            // A network source is replayed from the stored URL, with the VLC view passed as
            // playVideo's second argument. Any other source is resumed.
            listener.activity.playVideo(listener.url,
                    listener.activity.vlcVideoView1,
                    null,
                    null);
        } else {
            listener.activity.vlcVideoView1.resume();
        }
    }
}
