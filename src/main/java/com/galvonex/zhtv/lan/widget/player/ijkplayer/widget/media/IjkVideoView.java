/*
 * Wraps an IjkMediaPlayer in a FrameLayout that owns a render view, tracks the player's state and
 * forwards remote and touch clicks. setVideoURI creates a fresh player, binds it to the render
 * view and prepares it asynchronously. The prepared callback then records the video size, applies
 * any earlier seek and starts playback if start() was already called. mCurrentState holds what the
 * player is doing and mTargetState what the caller asked for, so start, pause and seekTo work even
 * before preparation ends.
 */
package com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.galvonex.zhtv.lan.widget.VideoViewClickDetector;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 基于 ijkplayer 的视频控件：设置地址后准备播放器，画面输出到 {@link IRenderView}，
 * 状态与 VideoView 相同（准备中、已准备、播放、暂停、播放完成、错误）。
 */
public class IjkVideoView extends FrameLayout {
    private static final String TAG = "IjkVideoView";

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private Uri mUri;
    private IMediaPlayer mMediaPlayer;
    private IRenderView mRenderView;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    private int mVideoWidth, mVideoHeight;
    /**
     * A seek requested before the player could take it, applied once the player is prepared; 0
     * means none.
     */
    private int mSeekWhenPrepared;
    private int mCurrentBufferPercentage;
    private int mAspectRatio = IRenderView.AR_ASPECT_FIT_PARENT;
    private boolean mUsingMediaCodec;
    /**
     * Kept so that a speed set at any time carries over to each new player created in openVideo.
     */
    private float mSpeed = 1.0f;
    private final VideoViewClickDetector mClickDetector;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClickDetector = new VideoViewClickDetector(this);
        setRenderView(createRenderView(context));
        setFocusable(true);
    }

    /** The surface the picture goes to. */
    protected IRenderView createRenderView(Context context) {
        // This is called from the constructor, so an override runs before the subclass's own
        // fields are initialised.
        return new SurfaceRenderView(context);
    }

    private void setRenderView(IRenderView renderView) {
        if (mRenderView != null) {
            // The old surface is unbound before it is removed, so the player no longer outputs to
            // a view that is leaving the layout.
            mRenderView.bindPlayer(null);
            removeView(mRenderView.getView());
        }
        mRenderView = renderView;
        // The new surface gets the current aspect mode and video size before it is added, so its
        // first measure already uses them.
        renderView.setAspectRatio(mAspectRatio);
        renderView.setVideoSize(mVideoWidth, mVideoHeight);
        addView(renderView.getView(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (mMediaPlayer != null) {
            // An existing player is moved onto the new surface; this is how clearSurface swaps
            // surfaces without reopening the video.
            renderView.bindPlayer(mMediaPlayer);
        }
    }

    public IRenderView getRenderView() {
        return mRenderView;
    }

    /** 清除最后一帧画面：换一块新的渲染面 */
    public void clearSurface() {
        setRenderView(createRenderView(getContext()));
    }

    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        mRenderView.setAspectRatio(aspectRatio);
    }

    /** 下一次打开视频时是否使用硬解 */
    public void toggleMediaCodec(boolean usingMediaCodec) {
        mUsingMediaCodec = usingMediaCodec;
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        // A new address drops any seek still pending from the previous one.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public Uri getVideoUri() {
        return mUri;
    }

    /** 当前地址是否为网络视频 */
    public boolean isPlayNetSource() {
        String scheme = mUri == null ? null : mUri.getScheme();
        // Any scheme other than these local ones, such as http or rtsp, counts as network; a bare
        // path with no scheme counts as local.
        return scheme != null && !"file".equals(scheme) && !"content".equals(scheme)
                && !"android.resource".equals(scheme) && !"assets".equals(scheme);
    }

    private void openVideo() {
        if (mUri == null) {
            return;
        }
        // Passing false keeps the target state, so a start() requested before this reopen still
        // starts the new video once it is prepared.
        release(false);
        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", mUsingMediaCodec ? 1 : 0);
        // Preparation must not start playback by itself; the prepared callback starts it only when
        // mTargetState is PLAYING.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        player.setSpeed(mSpeed);
        mMediaPlayer = player;
        player.setOnPreparedListener(mPreparedListener);
        player.setOnVideoSizeChangedListener(mSizeChangedListener);
        player.setOnCompletionListener(mCompletionListener);
        player.setOnErrorListener(mErrorListener);
        player.setOnInfoListener(mInfoListener);
        player.setOnBufferingUpdateListener((mp, percent) -> mCurrentBufferPercentage = percent);
        mCurrentBufferPercentage = 0;
        try {
            // File URIs and scheme-less paths are opened by path; every other scheme goes through
            // the Context-based data source.
            if ("file".equals(mUri.getScheme()) || mUri.getScheme() == null) {
                player.setDataSource(mUri.getPath());
            } else {
                player.setDataSource(getContext(), mUri);
            }
            mRenderView.bindPlayer(player);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
            mCurrentState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.w(TAG, "Unable to open content: " + mUri, e);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // A failed open goes through the same handler as a player error, so the caller's error
            // listener is notified too.
            mErrorListener.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = mp -> {
        mCurrentState = STATE_PREPARED;
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(mp);
        }
        // The caller's listener runs while the state is already PREPARED, so its seekTo or start
        // calls take effect at once.
        setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
        if (mSeekWhenPrepared != 0) {
            seekTo(mSeekWhenPrepared);
        }
        if (mTargetState == STATE_PLAYING) {
            start();
        }
    };

    private final IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener =
            (mp, width, height, sarNum, sarDen) -> setVideoSize(width, height);

    private final IMediaPlayer.OnCompletionListener mCompletionListener = mp -> {
        mCurrentState = STATE_PLAYBACK_COMPLETED;
        // The target also becomes completed, so reopening with resume() does not start playback
        // until start() is called.
        mTargetState = STATE_PLAYBACK_COMPLETED;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = (mp, what, extra) -> {
        Log.d(TAG, "Error: " + what + "," + extra);
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;
        // 返回 true：错误已在这里处理，播放器不再接着报告播放完成
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(mp, what, extra);
        }
        return true;
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = (mp, what, extra) -> {
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(mp, what, extra);
        }
        // Returns true whether or not a listener is set.
        return true;
    };

    private void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // The size is also stored in fields, so a replacement surface from setRenderView receives
        // it.
        mRenderView.setVideoSize(width, height);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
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

    /** 停止播放并释放播放器 */
    public void stopPlayback() {
        if (mMediaPlayer != null) {
            // release(true) also resets the target state, so nothing restarts afterwards.
            mMediaPlayer.stop();
        }
        release(true);
    }

    private void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mRenderView.bindPlayer(null);
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            // Only stopPlayback clears the target state; openVideo keeps it to carry a pending
            // start or pause over to the new player.
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    public void start() {
        // Before preparation only the target is recorded, and the prepared callback then calls
        // start().
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        // If the player is not actually playing it is left untouched, but PAUSED still becomes the
        // target, which cancels a pending start.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    /** 重新打开当前地址 */
    public void resume() {
        // Creates a new player for the same address and keeps the target state; playback restarts
        // from the beginning unless a seek is pending.
        openVideo();
    }

    public int getDuration() {
        // Returns -1 for an unknown duration outside a playback state, while the position below
        // falls back to 0.
        return isInPlaybackState() ? (int) mMediaPlayer.getDuration() : -1;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public int getBufferPercentage() {
        // The value comes from the buffering callback and is reset to 0 each time a player is
        // opened.
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        // The live player gets the new speed at once, and openVideo applies mSpeed to every later
        // player.
        if (mMediaPlayer instanceof IjkMediaPlayer) {
            ((IjkMediaPlayer) mMediaPlayer).setSpeed(speed);
        }
    }

    public float getSpeed() {
        return mMediaPlayer instanceof IjkMediaPlayer ? ((IjkMediaPlayer) mMediaPlayer).getSpeed(mSpeed) : mSpeed;
    }

    private boolean isInPlaybackState() {
        // IDLE, PREPARING and ERROR are excluded. PLAYBACK_COMPLETED still counts, so start and
        // seekTo act directly after the video ends.
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }
}
