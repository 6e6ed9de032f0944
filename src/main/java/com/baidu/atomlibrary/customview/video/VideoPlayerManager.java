/*
 * Bridges an IjkPlayer-backed video view with the player view that contains it. The constructor
 * loads the native player libraries and registers this object as the player's completion, error,
 * info, prepared and buffering listener. Each player callback is forwarded to an optional
 * MediaEventListener and also mirrored into status changes on the player view. Playback begins in
 * play(boolean), which sets the path, clears the surface texture, picks a render view and starts
 * the player. The preload, autoPlay and URL setters run auto-start checks that call play(true),
 * and the flag that play records is read later in onPrepared.
 */
package com.baidu.atomlibrary.customview.video;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import com.baidu.atomlibrary.R;
import com.baidu.atomlibrary.customview.video.ijk.IjkVideoView;
import com.baidu.atomlibrary.customview.video.ijk.TextureRenderView;
import com.baidu.atomlibrary.util.LogUtils;

import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerManager
        implements
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnBufferingUpdateListener {

    public static final String TAG = "VideoView";

    /**
     * Set to true only when the native libraries load without throwing; play and setRenderView do
     * nothing with the player while it is false.
     */
    private boolean playerSupport;

    // AspectRatio more view
    public static final String SCALETYPE_FILLPARENT = "fillParent";
    public static final String SCALETYPE_FITPARENT = "fitParent";
    public static final String SCALETYPE_WRAPCONTENT = "wrapContent";
    public static final String SCALETYPE_FITXY = "fitXY";
    public static final String SCALETYPE_16_9 = "16:9";
    public static final String SCALETYPE_4_3 = "4:3";

    private final VideoPlayerView videoPlayerView;
    private final IjkVideoView videoView;
    /**
     * Defaults to true, so a non-empty URL starts playback through the auto-start checks even when
     * autoPlay was never set.
     */
    private boolean preload = true;
    private boolean autoPlay;
    /**
     * True when the last play came from an auto-start check through play(true), false after the
     * public play(); onPrepared reads it.
     */
    private boolean mFromAutoPlay;
    private final AudioManager audioManager;
    /**
     * Read once at construction and used as the upper bound when scaling volume slides.
     */
    private final int mMaxVolume;

    private MediaEventListener mediaEventListener;

    private TextureRenderViewProvider renderViewProvider = null;
    private final Context context;
    /**
     * -1 means the stream volume has not been sampled yet; after the first slide reads it, it
     * stays as the base for later slides.
     */
    private int volume = -1;
    private long newPosition = -1;
    private String mVideoUrl;

    public VideoPlayerManager(Context context, VideoPlayerView videoPlayerView) {
        try {
            // Catching Throwable also covers linkage errors from missing native code, so
            // construction continues with playerSupport left false.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            playerSupport = true;
        } catch (Throwable e) {
            LogUtils.e(TAG, "loadLibraries error", e);
        }
        this.context = context;
        this.videoPlayerView = videoPlayerView;
        this.videoView = videoPlayerView.videoView;

        this.videoView.setOnCompletionListener(this);
        this.videoView.setOnErrorListener(this);
        this.videoView.setOnInfoListener(this);
        this.videoView.setOnPreparedListener(this);
        this.videoView.setOnBufferingUpdateListener(this);

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        if (!playerSupport) {
            LogUtils.e(TAG, "----------播放器不支持此设备------------");
        }
    }

    /**
     * Unlike the boolean overload, this needs preload or autoPlay to be true before it starts
     * playback; setAutoPlay and setPreload call it.
     */
    private void checkAutoStartPlay() {
        if (TextUtils.isEmpty(mVideoUrl)) {
            LogUtils.d(TAG, "checkAutoStartPlay return for mVideoUrl is null");
            return;
        }

        if (preload || autoPlay) {
            play(true);
        } else {
            LogUtils.d(TAG, "checkAutoStartPlay return for preload and autoPlay all false");
        }
    }

    public void addHeaders(String headers){
        videoView.setHeader(headers);
    }

    /************ 拖动播放进度 *************/
    private void onProgressSlide(float percent) {
        long position = videoView.getCurrentPosition();
        long duration = videoView.getDuration();
        // The jump is capped at 100 seconds or the time left. For example, at position 30000 with
        // duration 200000 and percent 0.5, deltaMax is 100000, delta is 50000 and newPosition is
        // 80000.
        long deltaMax = Math.min(100 * 1000, duration - position);
        long delta = (long) (deltaMax * percent);

        newPosition = delta + position;
        if (newPosition > duration) {
            newPosition = duration;
        } else if (newPosition <= 0) {
            newPosition = 0;
            delta = -position;
        }
        // delta is cast to int before the division, so milliseconds become whole seconds truncated
        // toward zero; with the first example above this logs "+50".
        int showDelta = (int) delta / 1000;
        if (showDelta != 0) {
            LogUtils.d(TAG, "onProgressSlide:" + (showDelta > 0 ? "+" : "")
                    + showDelta);
        }
    }

    /************ 拖动音量播放进度 *************/
    private void onVolumeSlide(float percent) {
        if (volume == -1) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume < 0)
                volume = 0;
        }

        // The percent is scaled by the maximum and added to the sampled base. For example, with a
        // maximum of 15, a base of 5 and a percent of 0.4, this gives 6 + 5 = 11.
        int index = (int) (percent * mMaxVolume) + volume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // 变更声音
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        int volumePercent = (int) (index * 1.0 / mMaxVolume * 100);
        String volumeText = volumePercent + "%";
        if (volumePercent == 0) {
            volumeText = "off";
        }
        LogUtils.d(TAG, "onVolumeSlide:" + volumeText);
    }

    public int getCurrentPosition() {
        // Falls back to 0 when no view exists, so listener events sent before setup still get
        // numbers.
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    public int getCurrentState() {
        return this.videoView.getCurrentState();
    }

    public int getDuration() {
        return videoView == null ? 0 : videoView.getDuration();
    }

    public TextureRenderView getRenderView() {
        return this.videoView.getTextureRenderView();
    }

    public boolean isPlayerSupport() {
        return playerSupport;
    }

    public boolean isPlaying() {
        return this.videoView != null && this.videoView.isPlaying();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (mediaEventListener != null) {
            mediaEventListener.onProgress(percent);
        }

        // The buffered percent also drives the secondary progress bar.
        videoPlayerView.updateSecondaryProgress(percent);
    }

    /************ 播放完成事件 *************/
    @Override
    public void onCompletion(IMediaPlayer mp) {
        LogUtils.d(TAG, "[onCompletion]");
        if (mediaEventListener != null) {
            mediaEventListener.onEnded();
        }

        videoPlayerView.syncEndStatus();
    }

    /************ 播放失败事件 *************/
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        LogUtils.e(TAG, "[onError] what " + what + " extra " + extra);
        if (mp != null) {
            // The player is reset before the listener and view are told, so they observe an
            // already-cleared player.
            mp.reset();
        }

        String errorTip = context.getResources().getString(R.string.error_tip);
        // The localized template receives the what and extra codes as its two arguments.
        String mErrorMsg = String.format(Locale.CHINA, errorTip, what, extra);
        if (mediaEventListener != null) {
            mediaEventListener.onError(what, extra);
        }

        videoPlayerView.syncErrorStatus(mErrorMsg);

        // Reports the error to the player as handled by this listener.
        return true;
    }

    /************ 播放信息回调 *************/
    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        LogUtils.d(TAG, "[onInfo] what " + what + " extra " + extra);
        switch (what) {

            case IMediaPlayer.MEDIA_INFO_BUFFERING_START: {
                // 加载中...
                if (videoView.getCurrentState() == IjkVideoView.STATE_PLAYING) { //播放中则转菊花状态
                    videoPlayerView.syncBuffingStatus(true);
                }
                break;
            }
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END: {
                // It's bufferIng ended
                videoPlayerView.syncBuffingStatus(false);
                break;
            }
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                // 播放中...
                videoPlayerView.syncPlayingStatus();
                break;
            }
            default: {
                break;
            }
        }
        // Returns false for every info code, including the handled ones.
        return false;
    }

    /************ 准备完毕事件 *************/
    @Override
    public void onPrepared(IMediaPlayer mp) {
        LogUtils.d(TAG, "[onPrepared] state " + videoView.getCurrentState());
        if (mediaEventListener != null) {
            mediaEventListener.onLoaded(getCurrentPosition(), getDuration());
        }

        videoPlayerView.syncBuffingStatus(false);

        // The seek bar range is taken from the duration known once preparation finishes.
        videoPlayerView.updateSeekBarMaxValue(this.videoView.getDuration());

        // 视频已经拉回到准备完毕时的初态
        if (mFromAutoPlay && !autoPlay) {
            videoPlayerView.syncPauseStatus();
        }
    }

    public void pause() {
        videoView.pause();
        if (mediaEventListener != null) {
            mediaEventListener.onPause();
        }
    }

    public void play() {
        play(false);
    }

    private void play(boolean form_auto_start) {
        // This flag is recorded before the support check, so onPrepared sees it even when the
        // player is unsupported.
        mFromAutoPlay = form_auto_start;
        LogUtils.d(TAG, "play(), playerSupport:" + playerSupport);
        if (playerSupport) {
            videoPlayerView.syncBuffingStatus(false);
            videoView.setVideoPath(mVideoUrl);

            // The old surface texture is cleared before a render view is chosen for the new path.
            videoView.clearSurfaceTexture();

            if (renderViewProvider != null) {
                // The provider is asked with true here; the manual path in setRenderViewProvider
                // asks with false.
                setRenderView(renderViewProvider.getTextureRenderView(true));
            } else {
                setRenderView(null);
            }
            resume();
        }

        // Both branches end with the buffering status shown, including the unsupported case;
        // BUFFERING_END or onPrepared clears it later.
        videoPlayerView.syncBuffingStatus(true);
    }

    private void setRenderView(TextureRenderView glRenderView) {
        if (playerSupport) {
            if (glRenderView != null) {
                videoView.setTextureRenderView(glRenderView);
            } else {
                // fall back to the default texture render
                videoView.setRender(2);
            }
        }
    }

    public void release() {
        videoView.release(true);
        LogUtils.i(TAG, "videoView release");
    }

    public void resume() {
        // The playing status is synced only if start moved the view straight to the playing state;
        // otherwise the RENDERING_START info callback does it.
        videoView.start();

        if (videoView.getCurrentState() == IjkVideoView.STATE_PLAYING) {
            videoPlayerView.syncPlayingStatus();
        }
    }

    public void resumeOrPlay() {
        // A view already in a playback state is restarted in place; otherwise play() reloads the
        // URL as a non-auto start.
        if (videoView.isInPlaybackState()) {
            resume();
        } else {
            play();
        }
    }

    public void seekTo(float position) {
        // The float position is truncated toward zero before it is passed to the view.
        this.videoView.seekTo((int) position);
    }

    public void sendOnBackBtnClickedEvent() {
        if (mediaEventListener != null) {
            mediaEventListener.onBack();
        }
    }

    public void sendOnControlVisibleEvent(boolean lockControl) {

        if (mediaEventListener != null) {
            mediaEventListener.onControlVisible(lockControl);
        }

    }

    public void sendOnNextBtnClickedEvent() {
        if (mediaEventListener != null) {
            mediaEventListener.onNext();
        }
    }

    public void sendOnPlay() {
        if (mediaEventListener != null) {
            mediaEventListener.onPlay();
        }
    }

    public void sendOnPrevBtnClickedEvent() {
        if (mediaEventListener != null) {
            mediaEventListener.onPrev();
        }
    }

    public void sendOnSeekEndEvent(int value) {

        if (mediaEventListener != null) {
            mediaEventListener.onSeekEnd(value);
        }

    }

    public void sendProgressUpdateEvent() {
        if (mediaEventListener != null) {
            mediaEventListener.onTimeUpdate(getCurrentPosition(), getDuration());
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        LogUtils.d(TAG, "setAutoPlay(), autoPlay:" + autoPlay);
        this.autoPlay = autoPlay;
        checkAutoStartPlay();
    }

    public void setLoopPlay(boolean loopPlay) {
        LogUtils.d(TAG, "setLoopPlay(), loopPlay:" + loopPlay);
        videoView.setLoopPlay(loopPlay);
    }

    public void setMediaEventListener(MediaEventListener eventListener) {
        this.mediaEventListener = eventListener;
    }

    public void setPreload(boolean preload) {
        LogUtils.d(TAG, "setPreload(), preload:" + preload);
        this.preload = preload;
        checkAutoStartPlay();
    }

    /**
     * setRenderViewManully is unboxed, so it must not be null; when it is false, the provider is
     * only stored until the next play.
     */
    public void setRenderViewProvider(TextureRenderViewProvider textureRenderViewProvider, Boolean setRenderViewManully) {
        this.renderViewProvider = textureRenderViewProvider;
        if (setRenderViewManully) {
            // A null provider makes setRenderView fall back to the default render.
            TextureRenderView glRenderView = this.renderViewProvider != null ? this.renderViewProvider.getTextureRenderView(false) : null;
            setRenderView(glRenderView);
        }
    }

    /************ 调整视频窗口显示尺寸 *************/
    public void setScaleType(String runtimeType) {
        // aspect ratio modes: 0 fit, 1 fill, 2 wrap, 3 match, 4 16:9, 5 4:3
        if (SCALETYPE_FITPARENT.equals(runtimeType)) {
            // Strings that match no constant leave the current aspect ratio unchanged.
            videoView.setAspectRatio(0);
        } else if (SCALETYPE_FILLPARENT.equals(runtimeType)) {
            videoView.setAspectRatio(1);
        } else if (SCALETYPE_WRAPCONTENT.equals(runtimeType)) {
            videoView.setAspectRatio(2);
        } else if (SCALETYPE_FITXY.equals(runtimeType)) {
            videoView.setAspectRatio(3);
        } else if (SCALETYPE_16_9.equals(runtimeType)) {
            videoView.setAspectRatio(4);
        } else if (SCALETYPE_4_3.equals(runtimeType)) {
            videoView.setAspectRatio(5);
        }
    }

    public void setVideoUrl(String videoUrl) {
        // Null is stored as an empty string, which every auto-start check treats as nothing to
        // play.
        if (videoUrl == null) {
            videoUrl = "";
        }
        LogUtils.d(TAG, "setVideoUrl(), videoUrl:" + videoUrl);
        String originUrl = this.mVideoUrl;
        mVideoUrl = videoUrl;
        // The flag is true only when no URL was set before. So the first URL auto-starts only with
        // preload or autoPlay, while replacing an existing URL with a non-empty one always plays.
        checkAutoStartPlay(TextUtils.isEmpty(originUrl));
    }

    private void checkAutoStartPlay(boolean form_auto_start) {
        if (TextUtils.isEmpty(mVideoUrl)) {
            LogUtils.d(TAG, "checkAutoStartPlay return for mVideoUrl is null");
            return;
        }

        // A false flag means this call replaced a URL, which starts playback whatever preload and
        // autoPlay say; either way, play(true) marks the start as automatic.
        if (preload || autoPlay || !form_auto_start) {
            play(true);
        }
    }

    public VideoPlayerManager toggleAspectRatio() {
        // The toggle is passed to the view, and the returned value is null.
        if (videoView != null) {
            videoView.toggleAspectRatio();
        }
        return null;
    }

    /**
     * Supplies custom render views; isPlay is true when play asks for one and false when
     * setRenderViewProvider asks.
     */
    public interface TextureRenderViewProvider {
        TextureRenderView getTextureRenderView(boolean isPlay);
    }
}
