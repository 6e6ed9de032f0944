/*
 * Restarts source 1's system player. When the MediaPlayer finishes, it posts a Video1SysReplayTask
 * on videoView1 after 2000 ms, but only if that view is bound and the activity is showing.
 */
package com.galvonex.zhtv.lan.activity;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * 系统播放器：源1 结束监听器
 */
class Video1SysCompleteListener implements MediaPlayer.OnCompletionListener {
    final HomeActivity activity;
    final String url;

    Video1SysCompleteListener(HomeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.i("HomeActivity", "videoView1 onCompletion: ");
        if (activity.videoView1 != null && activity.isShowing) {
            activity.videoView1.postDelayed(new Video1SysReplayTask(this), 2000L);
        }
    }
}
