/*
 * Restarts source 1's VLC player. The VLC view's completion callback ignores the event, and while
 * vlcVideoView1 is bound and the activity is showing, it posts a Video1VlcReplayTask to run 2000
 * ms later.
 */
package com.galvonex.zhtv.lan.activity;

import android.util.Log;

import com.galvonex.zhtv.lan.widget.VLCVideoView;

import org.videolan.libvlc.MediaPlayer;

/**
 * VLC 播放器：源1 结束监听器
 */
class Video1VlcCompleteListener implements VLCVideoView.OnVLCCompleteListener {
    final HomeActivity activity;
    final String url;

    Video1VlcCompleteListener(HomeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onComplete(MediaPlayer.Event event) {
        Log.d("HomeActivity", "vlcVideoView1 onCompletion: >>>>>>>>>>>");
        if (activity.vlcVideoView1 != null && activity.isShowing) {
            activity.vlcVideoView1.postDelayed(new Video1VlcReplayTask(this), 2000L);
        }
    }
}
