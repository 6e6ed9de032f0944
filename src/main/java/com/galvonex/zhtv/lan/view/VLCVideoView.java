/*
 * Wraps a libVLC MediaPlayer in a FrameLayout holding a SurfaceView for output. Setting a path or
 * URI opens a new player right away. The old one is released, media and output are attached, saved
 * volume and aspect ratio are applied, state becomes PREPARED, and the prepared listener is posted
 * to the main thread. VLC events then update the state, apply the saved speed on Playing, and feed
 * the completion, error and general event listeners. All instances share one LibVLC created on
 * first use.
 */
package com.galvonex.zhtv.lan.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.galvonex.zhtv.lan.widget.VideoViewClickDetector;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

/**
 * 基于 libVLC 的视频控件。设置地址后建好播放器并回调 onPrepared，start() 开始播放；
 * 播放结束、出错通过监听回调（libVLC 无法加载时按播放出错处理，事件为 null）。
 */
public class VLCVideoView extends FrameLayout {
    private static final String TAG = "VLCVideoView";

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public interface OnVLCPreparedListener {
        void onPrepared(VLCVideoView view);
    }

    public interface OnVLCCompleteListener {
        void onComplete(MediaPlayer.Event event);
    }

    public interface OnVLCErrorListener {
        void onError(MediaPlayer.Event event);
    }

    public interface VLCVideoViewTapListener extends VideoViewClickDetector.OnTap {
    }

    /**
     * Shared by every view in the process and created lazily in libVLC(), so its options apply to
     * all players.
     */
    private static LibVLC sLibVLC;

    private final SurfaceView mSurfaceView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VideoViewClickDetector mClickDetector;
    private MediaPlayer mMediaPlayer;
    private Uri mUri;
    private int mCurrentState = STATE_IDLE;
    /**
     * Mode numbers are those listed at setAspectRatio; 0 leaves VLC to fit the video.
     */
    private int mAspectRatio = 0;
    private float mSpeed = 1.0f;
    /**
     * -1 means no volume has been set yet, so a new player keeps VLC's default.
     */
    private int mVolume = -1;
    private OnVLCPreparedListener mOnPreparedListener;
    private OnVLCCompleteListener mOnCompleteListener;
    private OnVLCErrorListener mOnErrorListener;
    private MediaPlayer.EventListener mOnEventListener;

    public VLCVideoView(Context context) {
        this(context, null);
    }

    public VLCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mClickDetector = new VideoViewClickDetector(this);
        setFocusable(true);
    }

    private static LibVLC libVLC(Context context) {
        if (sLibVLC == null) {
            ArrayList<String> options = new ArrayList<>();
            // Sets VLC's network buffer to 1500 ms for every player that shares this instance.
            options.add("--network-caching=1500");
            sLibVLC = new LibVLC(context.getApplicationContext(), options);
        }
        return sLibVLC;
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        openVideo();
    }

    private void openVideo() {
        if (mUri == null) {
            return;
        }
        // Releasing first also resets the state to IDLE, so a failure below leaves no player
        // behind.
        releasePlayer();
        try {
            LibVLC libVLC = libVLC(getContext());
            MediaPlayer player = new MediaPlayer(libVLC);
            // file URIs and scheme-less paths such as "/sdcard/a.mp4" go to Media as a path; any
            // other scheme is passed as a URI.
            Media media = "file".equals(mUri.getScheme()) || mUri.getScheme() == null
                    ? new Media(libVLC, mUri.getPath()) : new Media(libVLC, mUri);
            player.setMedia(media);
            // Media is released right after setMedia, since the player holds the media it was
            // given.
            media.release();
            IVLCVout vout = player.getVLCVout();
            vout.setVideoView(mSurfaceView);
            vout.attachViews();
            // Width and height are 0 before the first layout; onSizeChanged passes the size once
            // it is known.
            if (getWidth() > 0 && getHeight() > 0) {
                vout.setWindowSize(getWidth(), getHeight());
            }
            player.setEventListener(this::onEvent);
            if (mVolume >= 0) {
                player.setVolume(mVolume);
            }
            // Assigned before applyAspectRatio, which does nothing while mMediaPlayer is null.
            mMediaPlayer = player;
            applyAspectRatio();
            // PREPARED here only means the player is built and nothing has played yet. Source
            // errors during playback arrive later through onEvent.
            mCurrentState = STATE_PREPARED;
            mHandler.post(() -> {
                // Skips a stale callback when another openVideo or a release replaced the player
                // before the post ran.
                if (mMediaPlayer == player && mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(this);
                }
            });
        } catch (Throwable e) {
            // libVLC natives missing or the source rejected: reported like a playback error
            Log.e(TAG, "open " + mUri + " failed", e);
            // Error listeners get a null event on this path, so they must accept null.
            mCurrentState = STATE_ERROR;
            mHandler.post(() -> {
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(null);
                }
            });
        }
    }

    private void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Playing:
                mCurrentState = STATE_PLAYING;
                // A speed set while no player existed, or before playback began, is applied each
                // time a Playing event arrives.
                mMediaPlayer.setRate(mSpeed);
                break;
            case MediaPlayer.Event.Paused:
                mCurrentState = STATE_PAUSED;
                break;
            case MediaPlayer.Event.EndReached:
                mCurrentState = STATE_PLAYBACK_COMPLETED;
                if (mOnCompleteListener != null) {
                    mOnCompleteListener.onComplete(event);
                }
                break;
            case MediaPlayer.Event.EncounteredError:
                mCurrentState = STATE_ERROR;
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(event);
                }
                break;
            default:
                break;
        }
        // The raw event listener sees every event, including those handled above, after the
        // specific listeners have run.
        if (mOnEventListener != null) {
            mOnEventListener.onEvent(event);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mMediaPlayer != null && w > 0 && h > 0) {
            mMediaPlayer.getVLCVout().setWindowSize(w, h);
            applyAspectRatio();
        }
    }

    /** 画面比例：0 自适应，1 铺满裁剪，2 原始，3 拉伸全屏，4 16:9，5 4:3 */
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        applyAspectRatio();
    }

    private void applyAspectRatio() {
        if (mMediaPlayer == null) {
            return;
        }
        switch (mAspectRatio) {
            case 1:
            case 3:
                // Modes 1 and 3 force the view's own width:height. For example, a 1920x1080 view
                // gives "1920:1080", so the picture fills it. Before layout, null leaves VLC's
                // default.
                mMediaPlayer.setAspectRatio(getWidth() > 0 && getHeight() > 0 ? getWidth() + ":" + getHeight() : null);
                break;
            case 4:
                mMediaPlayer.setAspectRatio("16:9");
                break;
            case 5:
                mMediaPlayer.setAspectRatio("4:3");
                break;
            default:
                mMediaPlayer.setAspectRatio(null);
                break;
        }
        // Scale 1 renders mode 2 at native size; 0 lets VLC fit the picture to the window for
        // every other mode.
        mMediaPlayer.setScale(mAspectRatio == 2 ? 1f : 0f);
    }

    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.play();
            // State is set right away instead of waiting for the Playing event, which sets it
            // again.
            mCurrentState = STATE_PLAYING;
        }
    }

    public void pause() {
        // Only a playing player is paused; otherwise the state stays as it was.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
    }

    /** 重新打开当前地址 */
    public void resume() {
        // Unlike pause, this rebuilds the player from mUri. The prepared listener fires again,
        // playback starts from the beginning, and start() must be called again.
        openVideo();
    }

    public void stopPlayback() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        releasePlayer();
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            // The listener is removed first, so events from the player being released no longer
            // reach onEvent.
            mMediaPlayer.setEventListener(null);
            mMediaPlayer.getVLCVout().detachViews();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mCurrentState = STATE_IDLE;
    }

    /** 清除最后一帧画面 */
    public void clearSurface() {
        // Hiding and showing the SurfaceView destroys and recreates its surface, which drops the
        // last frame.
        mSurfaceView.setVisibility(INVISIBLE);
        mSurfaceView.setVisibility(VISIBLE);
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public Uri getVideoUri() {
        return mUri;
    }

    /** 音量 0~100（VLC 只有一个音量，取左右声道中较大的） */
    public void setVolume(int leftVolume, int rightVolume) {
        // For example (30, 80) sets 80. The value is kept and reapplied to each new player in
        // openVideo.
        mVolume = Math.max(leftVolume, rightVolume);
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(mVolume);
        }
    }

    public boolean isPlayNetSource() {
        String scheme = mUri == null ? null : mUri.getScheme();
        // A scheme other than file or content counts as network; a URI without a scheme counts as
        // local.
        return scheme != null && !"file".equals(scheme) && !"content".equals(scheme);
    }

    public void seekTo(long msec) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setTime(msec);
        }
    }

    public void seekTo(int msec) {
        seekTo((long) msec);
    }

    public int getCurrentPosition() {
        // VLC reports time and length as long milliseconds; they are cast to int.
        return mMediaPlayer != null ? (int) mMediaPlayer.getTime() : 0;
    }

    public int getDuration() {
        return mMediaPlayer != null ? (int) mMediaPlayer.getLength() : -1;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mMediaPlayer != null) {
            mMediaPlayer.setRate(speed);
        }
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setOnPreparedListener(OnVLCPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnVLCCompleteListener listener) {
        mOnCompleteListener = listener;
    }

    public void setOnErrorListener(OnVLCErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnEventListener(MediaPlayer.EventListener listener) {
        mOnEventListener = listener;
    }

    public void setVideoViewTapListener(VLCVideoViewTapListener listener) {
        mClickDetector.setTapListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mClickDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
