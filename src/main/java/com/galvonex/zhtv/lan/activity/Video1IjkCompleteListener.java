/*
 * Restarts source 1's ijk player. On completion it posts a Video1IjkReplayTask on ijkVideoView1
 * with a 2000 ms delay, but only while that view is bound and the activity is showing.
 */
package com.galvonex.zhtv.lan.activity;

import android.util.Log;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * IJK 播放器：源1 结束监听器
 */
class Video1IjkCompleteListener implements IMediaPlayer.OnCompletionListener {
    final HomeActivity activity;
    final String url;

    Video1IjkCompleteListener(HomeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        Log.d("HomeActivity", "ijkVideoView1 onCompletion: >>>>>>>>>>>>");
        if (activity.ijkVideoView1 != null && activity.isShowing) {
            activity.ijkVideoView1.postDelayed(new Video1IjkReplayTask(this), 2000L);
        }
    }
}
