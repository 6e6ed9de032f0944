/*
 * Adds remote-key and touch click detection on top of HomeVideoView, plus checks on whether a
 * prepared player exists and whether a callback's player is the current one. Touch and key-up
 * events go to a VideoViewClickDetector first. They reach the default handling only when the
 * detector doesn't consume them.
 */
package com.galvonex.zhtv.lan.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.galvonex.zhtv.lan.widget.VideoViewClickDetector;

/**
 * 直播/点播用的系统播放器控件：在 HomeVideoView 之上加遥控器单击/双击、触摸单击/双击，
 * 以及当前播放器实例的判断。
 */
public class MyVideoView extends HomeVideoView {
    /**
     * Built with this view and holds the listeners passed in through the two setters below.
     */
    private final VideoViewClickDetector mClickDetector = new VideoViewClickDetector(this);

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 是否已有准备好的播放器 */
    public boolean hasInstance() {
        return mMediaPlayer != null;
    }

    /** 回调里的播放器是否为本控件当前的播放器 */
    public boolean isSelf(MediaPlayer mp) {
        // Compares by reference with the player captured at preparation, which setVideoURI and
        // stopPlayback clear; null never matches.
        return mp != null && mp == mMediaPlayer;
    }

    public void setVideoViewClickListener(VideoViewClickDetector.OnClick listener) {
        mClickDetector.setClickListener(listener);
    }

    public void setVideoViewTapListener(VideoViewClickDetector.OnTap listener) {
        mClickDetector.setTapListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mClickDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mClickDetector.onKeyUp(keyCode) || super.onKeyUp(keyCode, event);
    }
}
