/*
 * Restarts source 2's system player. Each completion posts a Video2SysReplayTask on videoView2
 * after 2000 ms if the view is bound, and the task then checks whether the activity is showing.
 */
package com.galvonex.zhtv.lan.activity;

import android.media.MediaPlayer;

/**
 * 系统播放器：源2 结束监听器
 */
class Video2SysCompleteListener implements MediaPlayer.OnCompletionListener {
    final HomeActivity activity;
    final String url;

    Video2SysCompleteListener(HomeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (activity.videoView2 != null) {
            activity.videoView2.postDelayed(new Video2SysReplayTask(this), 2000L);
        }
    }
}
