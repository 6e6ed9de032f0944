/*
 * Wraps the platform VideoView to track a playback state, the prepared MediaPlayer, a playback
 * speed and an aspect-ratio mode. The constructor installs its own prepared, completion and error
 * hooks on the superclass, so state and the player reference update first. It then forwards to
 * whatever listener the caller stored through the overridden setters. setVideoURI resets to
 * PREPARING, the prepared hook captures the player and reapplies speed and layout, and
 * stopPlayback clears both.
 */
package com.galvonex.zhtv.lan.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.VideoView;

import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IRenderView;

/**
 * 系统播放器（VideoView）视频控件：加上画面比例模式、倍速、播放状态和清屏。
 */
public class HomeVideoView extends VideoView {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private Uri mUri;
    /** The prepared player, null until prepared and after stop. */
    protected MediaPlayer mMediaPlayer;
    /**
     * Holds one of the STATE_* values above. start() and pause() only change it once a prepared
     * player exists, so calls made while preparing leave it at PREPARING.
     */
    private int mCurrentState = STATE_IDLE;
    private int mAspectRatio = IRenderView.AR_ASPECT_FIT_PARENT;
    private float mSpeed = 1.0f;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;

    public HomeVideoView(Context context) {
        this(context, null);
    }

    public HomeVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registered through super so that the overridden setters below, which only store the
        // caller's listener, can't replace this hook.
        super.setOnPreparedListener(mp -> {
            mMediaPlayer = mp;
            mCurrentState = STATE_PREPARED;
            // A speed set before preparation is only stored in mSpeed and takes effect here.
            applySpeed();
            // The video size is only known from the player now, so a new measure pass picks it up.
            requestLayout();
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
        });
        super.setOnCompletionListener(mp -> {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        });
        super.setOnErrorListener((mp, what, extra) -> {
            mCurrentState = STATE_ERROR;
            // The caller's listener decides whether the error counts as handled; with no listener
            // set, false is returned.
            return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
        });
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    @Override
    public void setVideoURI(Uri uri) {
        mUri = uri;
        // Dropped so that onMeasure and applySpeed don't use the previous source's player while
        // the new one prepares.
        mMediaPlayer = null;
        mCurrentState = STATE_PREPARING;
        super.setVideoURI(uri);
    }

    @Override
    public void start() {
        super.start();
        if (mMediaPlayer != null) {
            mCurrentState = STATE_PLAYING;
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mMediaPlayer != null) {
            mCurrentState = STATE_PAUSED;
        }
    }

    @Override
    public void stopPlayback() {
        super.stopPlayback();
        mMediaPlayer = null;
        mCurrentState = STATE_IDLE;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public Uri getVideoUri() {
        return mUri;
    }

    public boolean isPlayNetSource() {
        String scheme = mUri == null ? null : mUri.getScheme();
        return scheme != null && !"file".equals(scheme) && !"content".equals(scheme)
                && !"android.resource".equals(scheme);
    }

    /** 画面比例模式，取值同 {@link IRenderView} 的 AR_* */
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before a player exists, VideoView's own measure is used. The exception is
        // AR_MATCH_PARENT, which goes to IRenderView.measure with a 0x0 video size.
        if (mMediaPlayer == null && mAspectRatio != IRenderView.AR_MATCH_PARENT) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int videoWidth = mMediaPlayer == null ? 0 : mMediaPlayer.getVideoWidth();
        int videoHeight = mMediaPlayer == null ? 0 : mMediaPlayer.getVideoHeight();
        int[] size = IRenderView.measure(widthMeasureSpec, heightMeasureSpec, videoWidth, videoHeight, mAspectRatio);
        setMeasuredDimension(size[0], size[1]);
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        applySpeed();
    }

    public float getSpeed() {
        return mSpeed;
    }

    private void applySpeed() {
        // PlaybackParams needs API 23; on older systems the speed is only stored.
        if (mMediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Read before the change, because setting a speed starts a paused player; pause is
                // reissued only if it was not playing.
                boolean playing = mMediaPlayer.isPlaying();
                mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
                // setting a speed starts a paused player
                if (!playing) {
                    mMediaPlayer.pause();
                }
            } catch (IllegalStateException | IllegalArgumentException e) {
                // The failure is only logged, and mSpeed keeps the requested value.
                Log.w("HomeVideoView", "speed " + mSpeed + " not applied", e);
            }
        }
    }

    /** 清除最后一帧画面（重建 surface） */
    public void clearSurface() {
        // Going INVISIBLE and back makes VideoView's surface be destroyed and recreated, which
        // drops the last frame. The original visibility is then restored.
        int visibility = getVisibility();
        setVisibility(INVISIBLE);
        setVisibility(visibility);
    }
}
