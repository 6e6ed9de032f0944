/*
 * Runs 2000 ms after source 2's VLC player completes. This is the only place where the showing
 * flag is checked for this player.
 */
package com.galvonex.zhtv.lan.activity;

class Video2VlcReplayTask implements Runnable {
    final Video2VlcCompleteListener listener;

    Video2VlcReplayTask(Video2VlcCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.vlcVideoView2 == null || !listener.activity.isShowing) {
            return;
        }
        if (listener.activity.vlcVideoView2.isPlayNetSource()) {
            // For a network source, the URL is replayed with vlcVideoView2 as playVideo's second
            // argument. Any other source is resumed.
            listener.activity.playVideo(listener.url,
                    listener.activity.vlcVideoView2,
                    null,
                    null);
        } else {
            listener.activity.vlcVideoView2.resume();
        }
    }
}
