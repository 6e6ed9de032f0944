/*
 * Restarts source 2's VLC player. The completion callback ignores the event and posts a
 * Video2VlcReplayTask on vlcVideoView2 after 2000 ms whenever the view is bound, whether or not
 * the activity is showing.
 */
package com.galvonex.zhtv.lan.activity;

import android.util.Log;

import com.galvonex.zhtv.lan.widget.VLCVideoView;

import org.videolan.libvlc.MediaPlayer;

/**
 * VLC 播放器：源2 结束监听器
 */
class Video2VlcCompleteListener implements VLCVideoView.OnVLCCompleteListener {
    final HomeActivity activity;
    final String url;

    Video2VlcCompleteListener(HomeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onComplete(MediaPlayer.Event event) {
        Log.d("HomeActivity", "vlcVideoView2 onCompletion: >>>>>>>>>>>>");
        if (activity.vlcVideoView2 != null) {
            activity.vlcVideoView2.postDelayed(new Video2VlcReplayTask(this), 2000L);
        }
    }
}
