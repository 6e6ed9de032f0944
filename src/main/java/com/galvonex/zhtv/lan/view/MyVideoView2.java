/*
 * Stacks a system-player MyVideoView and an ijkplayer IjkVideoView full size in one FrameLayout,
 * with one of them visible. setVideoPath reads the player type from MyApp, stops and hides the
 * other view, then starts the chosen one. From then on, the ijk view's visibility routes start,
 * resume, seek and position calls. pause, stopPlayback and isPlaying act on both views. Listeners
 * are set per player, so callers register both the MediaPlayer and IMediaPlayer variants.
 */
package com.galvonex.zhtv.lan.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 可切换解码的视频控件：按播放器设置（{@link MyApp#getPlayerType()}，1 硬解 = 系统播放器，
 * 2 软解 = ijkplayer）在设置地址时选用其中一个播放器，另一个隐藏并停止。
 */
public class MyVideoView2 extends FrameLayout {
    private final MyVideoView mSystemView;
    private final IjkVideoView mIjkView;

    public MyVideoView2(Context context) {
        this(context, null);
    }

    public MyVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSystemView = new MyVideoView(context);
        mIjkView = new IjkVideoView(context);
        // The second view gets its own copy of the params, so the two children don't share one
        // instance.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mSystemView, lp);
        addView(mIjkView, new LayoutParams(lp));
        mIjkView.setVisibility(GONE);
    }

    /**
     * The ijk view's visibility is the only record of which player is active. Before any
     * setVideoPath it is GONE, so calls go to the system player.
     */
    private boolean useIjk() {
        return mIjkView.getVisibility() == VISIBLE;
    }

    public void setVideoPath(String path) {
        // Only the value 2 selects ijkplayer; any other value, not just 1, uses the system player.
        boolean ijk = MyApp.getPlayerType() == 2;
        View stopped = ijk ? mSystemView : mIjkView;
        if (ijk) {
            // The player giving up the slot is stopped before it is hidden, so one player plays at
            // a time.
            mSystemView.stopPlayback();
        } else {
            mIjkView.stopPlayback();
        }
        stopped.setVisibility(GONE);
        if (ijk) {
            mIjkView.setVisibility(VISIBLE);
            mIjkView.setVideoPath(path);
            mIjkView.start();
        } else {
            mSystemView.setVisibility(VISIBLE);
            mSystemView.setVideoPath(path);
            mSystemView.start();
        }
    }

    /**
     * Sent to both views so that a later switch keeps the same mode.
     */
    public void setAspectRatio(int aspectRatio) {
        mSystemView.setAspectRatio(aspectRatio);
        mIjkView.setAspectRatio(aspectRatio);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        mSystemView.setOnPreparedListener(l);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        mSystemView.setOnCompletionListener(l);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        mSystemView.setOnErrorListener(l);
    }

    public void setIjkOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mIjkView.setOnPreparedListener(l);
    }

    public void setIjkOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mIjkView.setOnCompletionListener(l);
    }

    public void setIjkOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mIjkView.setOnErrorListener(l);
    }

    public void start() {
        if (useIjk()) {
            mIjkView.start();
        } else {
            mSystemView.start();
        }
    }

    /**
     * Acts on both views whichever one is visible.
     */
    public void pause() {
        mSystemView.pause();
        mIjkView.pause();
    }

    public void resume() {
        if (useIjk()) {
            mIjkView.resume();
        } else {
            mSystemView.resume();
        }
    }

    public void stopPlayback() {
        mSystemView.stopPlayback();
        mIjkView.stopPlayback();
    }

    public boolean isPlaying() {
        return mSystemView.isPlaying() || mIjkView.isPlaying();
    }

    public void seekTo(int msec) {
        if (useIjk()) {
            mIjkView.seekTo(msec);
        } else {
            mSystemView.seekTo(msec);
        }
    }

    public int getCurrentPosition() {
        return useIjk() ? mIjkView.getCurrentPosition() : mSystemView.getCurrentPosition();
    }
}
