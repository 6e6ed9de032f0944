/*
 * Runs 2000 ms after source 1's system player ends. It checks videoView1 and isShowing again,
 * because both may have changed since the post.
 */
package com.galvonex.zhtv.lan.activity;

class Video1SysReplayTask implements Runnable {
    final Video1SysCompleteListener listener;

    Video1SysReplayTask(Video1SysCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.videoView1 == null || !listener.activity.isShowing) {
            return;
        }

        if (listener.activity.videoView1.isPlayNetSource()) {
            // For a network source, the URL is played again with videoView1 in playVideo's fourth
            // argument. Otherwise the view resumes.
            listener.activity.playVideo(listener.url,
                    null,
                    null,
                    listener.activity.videoView1);
        } else {
            listener.activity.videoView1.resume();
        }
    }
}
