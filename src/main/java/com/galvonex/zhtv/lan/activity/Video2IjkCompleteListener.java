/*
 * Restarts source 2's ijk player by posting a Video2IjkReplayTask on ijkVideoView2 after 2000 ms.
 * Unlike source 1, it posts whenever the view is bound, and leaves the showing check to the task.
 */
package com.galvonex.zhtv.lan.activity;

import android.util.Log;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * IJK 播放器：源2 结束监听器
 */
class Video2IjkCompleteListener implements IMediaPlayer.OnCompletionListener {
    final HomeActivity activity;
    final String url;

    Video2IjkCompleteListener(HomeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        Log.d("HomeActivity", "ijkVideoView2 onCompletion: >>>>>>>>>>>>");
        if (activity.ijkVideoView2 != null) {
            activity.ijkVideoView2.postDelayed(new Video2IjkReplayTask(this), 2000L);
        }
    }
}
