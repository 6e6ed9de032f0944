/*
 * Plays one monitoring stream full screen from the URL in the intent extra KEY_VIDEO_URL. The
 * app's home player type picks one of three player views. The chosen view is made visible, given a
 * prepared listener that starts playback, and handed the path. onDestroy calls stopPlayback on
 * every bound view, whether or not it was used.
 */
package com.galvonex.zhtv.lan.activity.other;

import android.media.MediaPlayer;
import android.view.View;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MonitorFullScreenActivity extends BaseActivity {

    @BindView(R.id.video_system)
    HomeVideoView mVideoSystem;
    @BindView(R.id.video_ijk)
    IjkVideoView mVideoIjk;
    @BindView(R.id.video_vlc)
    VLCVideoView mVideoVlc;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_monitor_full_screen;
    }

    @Override
    public void init() {
        String url = getIntent().getStringExtra(ConstantValue.KEY_VIDEO_URL);
        initVideo(url);
    }

    /**
     * 初始化视频播放窗口
     * 根据播放器类型调用对应的初始化函数
     *
     * @param url 视频监控地址
     */
    private void initVideo(String url) {
        // 3 selects ijkplayer and 2 selects VLC; 1 and any unrecognised value fall back to the
        // system player.
        int playerType = MyApp.getHomePlayerType();
        switch (playerType) {
            case 3:
                initIjkVideo(url);
                break;
            case 2:
                initVlcVideo(url);
                break;
            case 1:
            default:
                initSystemVideo(url);
                break;
        }
    }

    /**
     * 初始化systemPlayer
     *
     * @param url url
     */
    private void initSystemVideo(String url) {
        mVideoSystem.setVisibility(View.VISIBLE);
        mVideoSystem.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The isFinishing check keeps a stream that finishes preparing after the user left
                // from starting to play.
                if (mp != null && !isFinishing()) {
                    mp.start();
                }
            }
        });
        mVideoSystem.setVideoPath(url);
    }

    /**
     * 初始化ijkplayer
     *
     * @param url url
     */
    private void initIjkVideo(String url) {
        mVideoIjk.setVisibility(View.VISIBLE);
        mVideoIjk.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Same guard as the system player: start only when prepared while the screen is
                // still open.
                if (mp != null && !isFinishing()) {
                    mp.start();
                }
            }
        });
        mVideoIjk.setVideoPath(url);
    }

    /**
     * 初始化vlcplayer
     *
     * @param url url
     */
    private void initVlcVideo(String url) {
        mVideoVlc.setVisibility(View.VISIBLE);
        mVideoVlc.setOnPreparedListener(new VLCVideoView.OnVLCPreparedListener() {
            @Override
            public void onPrepared(VLCVideoView vlcVideoView) {
                // Here the listener receives the view itself, which is started directly.
                if (vlcVideoView != null && !isFinishing()) {
                    vlcVideoView.start();
                }
            }
        });
        mVideoVlc.setVideoPath(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoSystem != null) {
            // The three views are stopped independently, so an unused, never-started view is
            // stopped too.
            mVideoSystem.stopPlayback();
        }
        if (mVideoIjk != null) {
            mVideoIjk.stopPlayback();
        }
        if (mVideoVlc != null) {
            mVideoVlc.stopPlayback();
        }
    }
}
