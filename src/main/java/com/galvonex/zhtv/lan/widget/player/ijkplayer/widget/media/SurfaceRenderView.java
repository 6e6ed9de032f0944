/*
 * A render surface built on a SurfaceView that connects an IMediaPlayer to the SurfaceHolder once
 * the surface exists. The player and the surface can arrive in either order. bindPlayer and
 * surfaceCreated each call setDisplay if the other is already present, and surfaceDestroyed
 * detaches the display. The video size and aspect mode are stored and converted into the measured
 * size by IRenderView.measure on the next layout pass.
 */
package com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * SurfaceView 渲染面：surface 建好后交给播放器，销毁时收回。
 */
public class SurfaceRenderView extends SurfaceView implements IRenderView, SurfaceHolder.Callback {
    private int mVideoWidth, mVideoHeight;
    private int mAspectRatio = AR_ASPECT_FIT_PARENT;
    private IMediaPlayer mPlayer;
    /**
     * Holds the holder only between surfaceCreated and surfaceDestroyed. While it is null,
     * bindPlayer just records the player and waits.
     */
    private SurfaceHolder mReadyHolder;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        // A zero or negative size, such as before the stream reports its dimensions, leaves the
        // buffer size unchanged. Layout is still requested so the aspect rules apply.
        if (videoWidth > 0 && videoHeight > 0) {
            getHolder().setFixedSize(videoWidth, videoHeight);
        }
        requestLayout();
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    public void bindPlayer(IMediaPlayer player) {
        mPlayer = player;
        // Covers the case where the surface was created before a player was bound. Passing null
        // stores no player and leaves any earlier display untouched.
        if (player != null && mReadyHolder != null) {
            player.setDisplay(mReadyHolder);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = IRenderView.measure(widthMeasureSpec, heightMeasureSpec, mVideoWidth, mVideoHeight, mAspectRatio);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mReadyHolder = holder;
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clears the holder so a later bindPlayer does not hand the player a destroyed surface,
        // and detaches the current player from it.
        mReadyHolder = null;
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }
}
