/*
 * Drives one IjkMediaPlayer at a time and tracks two states: mCurrentState, what the player has
 * reached, and mTargetState, what callers last asked for. setVideoPath stores the URI and calls
 * openVideo. openVideo releases any old player, builds a new one whose listeners update both
 * states and pass events on, then starts asynchronous preparation. When preparation ends,
 * onPrepared applies a pending seek and starts playback if the target is playing. The
 * TextureRenderView hands its Surface to the player through a callback, whether the Surface
 * appears before or after the player is created.
 */
package com.baidu.atomlibrary.customview.video.ijk;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.widget.FrameLayout;

import com.baidu.atomlibrary.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * A video view on ijkplayer: one IjkMediaPlayer drawing into a TextureRenderView, with the usual
 * states (error -1, idle 0, preparing 1, prepared 2, playing 3, paused 4, completed 5). start and
 * seekTo before the player is prepared are carried out once it is.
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
    /**
     * Maps the aspect ratio index to a render mode; index 2 maps to AR_MATCH_PARENT, whose value
     * is 3.
     */
    private static final int[] ASPECT_RATIOS = {TextureRenderView.AR_ASPECT_FIT_PARENT,
            TextureRenderView.AR_ASPECT_FILL_PARENT, TextureRenderView.AR_MATCH_PARENT};

    private IMediaPlayer mPlayer;
    private TextureRenderView mRenderView;
    private IMediaController mMediaController;
    private Uri mUri;
    private final Map<String, String> mHeaders = new HashMap<>();
    private int mCurrentState = STATE_IDLE;
    /**
     * Set by start, pause and the player's end or error events. onPrepared reads it to decide
     * whether to start playback.
     */
    private int mTargetState = STATE_IDLE;
    /**
     * Milliseconds to seek to once the player is prepared; 0 means no seek is pending.
     */
    private int mSeekWhenPrepared;
    private boolean mLoopPlay;
    private boolean mMute;
    private boolean mUsingMediaCodec;
    private boolean mUsingMediaCodecAutoRotate;
    private boolean mUsingAndroidPlayer;
    private int mAspectRatioIndex = 0;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextureRenderView(new TextureRenderView(context));
    }

    public void setTextureRenderView(TextureRenderView renderView) {
        if (mRenderView != null) {
            // The old view's callback is cleared so its surface events no longer reach this
            // player. The old view is removed only if it is a child of this layout.
            mRenderView.setSurfaceCallback(null);
            if (mRenderView.getParent() == this) removeView(mRenderView);
        }
        mRenderView = renderView;
        if (renderView == null) return;
        renderView.setAspectRatio(ASPECT_RATIOS[mAspectRatioIndex]);
        // A view that already has a parent stays where it is and is not added here.
        if (renderView.getParent() == null) {
            addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        // setSurfaceCallback calls onSurfaceReady at once when the view already has a Surface, so
        // the current player gets a picture without waiting for a new texture.
        renderView.setSurfaceCallback(new TextureRenderView.SurfaceCallback() {
            @Override
            public void onSurfaceReady(Surface surface) {
                if (mPlayer != null) mPlayer.setSurface(surface);
            }

            @Override
            public void onSurfaceGone() {
                if (mPlayer != null) mPlayer.setSurface(null);
            }
        });
    }

    public TextureRenderView getTextureRenderView() {
        return mRenderView;
    }

    /** The ijk sample's render choice; only the texture render (2) exists here. */
    public void setRender(int render) {
        if (mRenderView == null) setTextureRenderView(new TextureRenderView(getContext()));
    }

    public void clearSurfaceTexture() {
        if (mRenderView != null) mRenderView.releaseSurface();
    }

    public void setMediaController(IMediaController controller) {
        mMediaController = controller;
    }

    /** "Key: value" lines. */
    public void setHeader(String headers) {
        mHeaders.clear();
        if (headers == null) return;
        // Each line splits at its first colon: "X-Time: 10:30" gives key X-Time and value 10:30.
        // Lines with no colon, or with the colon first, are skipped.
        for (String line : headers.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) mHeaders.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
    }

    public void setVideoPath(String path) {
        mUri = Uri.parse(path);
        // A new path drops any seek still pending for the old one.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (mUri == null) return;
        // Passing false keeps mTargetState, so a start requested before this reopen still applies
        // once the new player is prepared.
        release(false);
        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", mUsingMediaCodec ? 1 : 0);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", mUsingMediaCodecAutoRotate ? 1 : 0);
        mPlayer = player;
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // The state is set first so that seekTo and start below see a playback state and
                // act on the player instead of deferring again.
                mCurrentState = STATE_PREPARED;
                if (mRenderView != null) mRenderView.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
                if (mOnPreparedListener != null) mOnPreparedListener.onPrepared(mp);
                if (mMediaController != null) mMediaController.setEnabled(true);
                if (mSeekWhenPrepared != 0) seekTo(mSeekWhenPrepared);
                if (mTargetState == STATE_PLAYING) start();
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                mCurrentState = STATE_PLAYBACK_COMPLETED;
                // Setting the target as well keeps a later prepare from restarting playback on its
                // own.
                mTargetState = STATE_PLAYBACK_COMPLETED;
                if (mMediaController != null) mMediaController.hide();
                if (mOnCompletionListener != null) mOnCompletionListener.onCompletion(mp);
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                mCurrentState = STATE_ERROR;
                mTargetState = STATE_ERROR;
                if (mMediaController != null) mMediaController.hide();
                // The error counts as handled only if the outer listener says so.
                return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra);
            }
        });
        player.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                if (mOnBufferingUpdateListener != null) mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        });
        try {
            player.setDataSource(getContext(), mUri, mHeaders);
            player.setLooping(mLoopPlay);
            float volume = mMute ? 0f : 1f;
            player.setVolume(volume, volume);
            // If the texture is not ready yet, the surface callback supplies the Surface later.
            if (mRenderView != null && mRenderView.getSurface() != null) player.setSurface(mRenderView.getSurface());
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
            // Reached only after prepareAsync is issued; an exception above leaves the view in the
            // error state instead.
            mCurrentState = STATE_PREPARING;
        } catch (Exception e) {
            LogUtils.e(TAG, "open " + mUri, e);
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            // A failure to open is reported to the error listener with what 1 and extra 0.
            if (mOnErrorListener != null) mOnErrorListener.onError(player, 1, 0);
        }
    }

    public void release(boolean clearTargetState) {
        if (mPlayer != null) {
            // reset then release frees the native player. When a player existed, mCurrentState
            // returns to idle.
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) mTargetState = STATE_IDLE;
        }
    }

    public boolean isInPlaybackState() {
        // True in the prepared, playing, paused and completed states.
        return mPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            mPlayer.start();
            mCurrentState = STATE_PLAYING;
        } else if (mPlayer == null && mUri != null) {
            openVideo();
        }
        mTargetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && mPlayer.isPlaying()) {
            mPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        // The target changes even when nothing is playing, so a start requested before preparation
        // is cancelled.
        mTargetState = STATE_PAUSED;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            // Kept until onPrepared replays it.
            mSeekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        // Returns -1 while the player is not in a playback state.
        return isInPlaybackState() ? (int) mPlayer.getDuration() : -1;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setLoopPlay(boolean loop) {
        mLoopPlay = loop;
        if (mPlayer != null) mPlayer.setLooping(loop);
    }

    public void setMute(boolean mute) {
        mMute = mute;
        float volume = mute ? 0f : 1f;
        if (mPlayer != null) mPlayer.setVolume(volume, volume);
    }

    /** Index into fit-parent, fill-parent, match-parent; larger values fall back to fit-parent. */
    public void setAspectRatio(int index) {
        // Negative or too large indexes fall back to 0.
        mAspectRatioIndex = index >= 0 && index < ASPECT_RATIOS.length ? index : 0;
        if (mRenderView != null) mRenderView.setAspectRatio(ASPECT_RATIOS[mAspectRatioIndex]);
    }

    public int toggleAspectRatio() {
        // Cycles through indexes 0, 1, 2, 0 and returns the render mode, not the index: from index
        // 1 it returns 3.
        setAspectRatio((mAspectRatioIndex + 1) % ASPECT_RATIOS.length);
        return ASPECT_RATIOS[mAspectRatioIndex];
    }

    public void setUsingMediaCodec(boolean using) {
        // Read only when openVideo builds a player, so a change takes effect with the next video
        // opened.
        mUsingMediaCodec = using;
    }

    public void setUsingMediaCodecAutoRotate(boolean using) {
        mUsingMediaCodecAutoRotate = using;
    }

    /** Kept for the callers; playback always goes through ijkplayer here. */
    public void setUsingAndroidPlayer(boolean using) {
        mUsingAndroidPlayer = using;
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

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }
}
