/*
 * A video player widget that inflates its own layout and wraps an IjkVideoView, acting as that
 * view's media controller. Playback work goes to a VideoPlayerManager, and the play state is
 * pushed back through the sync methods (syncPlayingStatus, syncPauseStatus, syncEndStatus,
 * syncErrorStatus, syncBuffingStatus, syncProgress), which refresh the thumbnail, loading view,
 * seek bar, time text and play button. Two java.util.Timer instances run off the UI thread: one
 * posts a progress-sync message every 500 ms, the other posts a hide-controller message 5 s after
 * the controls were last shown. Both post to a VideoPlayerHandler, which is built from this view.
 * The play button's click listener is replaced on each state change, so the same button plays,
 * pauses or resumes depending on the last sync call.
 */
package com.baidu.atomlibrary.customview.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.atomlibrary.R;
import com.baidu.atomlibrary.customview.video.ijk.IMediaController;
import com.baidu.atomlibrary.customview.video.ijk.IjkVideoView;
import com.baidu.atomlibrary.util.LogUtils;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements IMediaController so the wrapped IjkVideoView can ask it to show or hide the controls,
 * and listens to its own seek bar so user drags can be turned into seeks.
 */
public class VideoPlayerView extends RelativeLayout implements SeekBar.OnSeekBarChangeListener, IMediaController {
    
    private static final String TAG = "VideoView";
    
    /**
     * 视频缩略图接口
     */
    public interface ThumbImageLoader {
        
        void loadThumbImage(ImageView targetImageView);
    }
    
    // 错误反馈接口
    public interface ErrorListener {
        
        void onError(String errorMsg);
    }
    
    /**
     * 同步进度的定时任务
     */
    private class VideoProcessSyncTimeTask extends TimerTask {
        
        /**
         * Runs on the Timer's background thread, so it only queues a message for the handler and
         * never touches views directly.
         */
        @Override
        public void run() {
            handler.sendEmptyMessage(VideoPlayerHandler.MSG_SYNC_PROGRESS);
        }
    }
    
    /**
     * 阶段性隐藏控制状态栏的定时任务
     */
    private class HideControllerTimeTask extends TimerTask {
        
        @Override
        public void run() {
            // Fires once, 5 s after delayHideControllerMsg scheduled it, while still on the Timer
            // thread.
            handler.sendEmptyMessage(VideoPlayerHandler.MSG_HIDE_CONTROLLER);
            
            // 首次被隐藏的底部控制栏在此恢复显示
            if (videoView != null) {
                // Posted to the video view so the visibility change runs on the UI thread; the
                // flag check inside lets the bar be restored only once.
                videoView.post(new Runnable() {
                    
                    @Override
                    public void run() {
                        if (hideControlBarFirst && controllerBar != null) {
                            controllerBar.setVisibility(VISIBLE);
                            hideControlBarFirst = false;
                        }
                    }
                });
            }
        }
    }
    
    private View controllerLayout;
    private RelativeLayout controllerBar;
    private SeekBar controllerSeekBar;
    private TextView controllerTimeTextView;
    private ImageView controllerPlayerBtn;
    private ImageView controllerNextBtn;
    private ImageView controllerPrevBtn;
    
    private View statusLoadingView;
    private ImageView statusThumbImageView;
    
    private View playerTopLayout;
    private TextView playerTopTitleTextView;
    private TextView playerTopSloganTextView;
    private ImageView playerTopBackImageView;
    
    /**
     * Set by setHideControlBarFirstTime; while true the bottom bar is INVISIBLE, and it is cleared
     * by whichever of hide() or the hide timer runs first.
     */
    private boolean hideControlBarFirst = false;
    /**
     * When true, setControlLayoutVisible keeps the control layout GONE whatever it is asked to do.
     */
    private boolean forceHideControlLayout;
    private ErrorListener mErrorHandler;
    
    private VideoPlayerHandler handler;
    public IjkVideoView videoView;
    private VideoPlayerManager playerManager;
    
    /**
     * A fresh Timer is created for each start because a cancelled Timer cannot schedule further
     * tasks.
     */
    private Timer syncVideoProcessTimer;
    private TimerTask syncVideoProcessTimerTask;
    
    private Timer hideControllerTimer;
    private TimerTask hideControllerTimerTask;
    
    public VideoPlayerView(Context context) {
        super(context);
        init(context);
    }
    
    public VideoPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public VideoPlayerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    private void cancelDelayHideControllerMsg() {
        if (hideControllerTimer != null) {
            hideControllerTimer.cancel();
            hideControllerTimer = null;
        }
        
        if (hideControllerTimerTask != null) {
            hideControllerTimerTask.cancel();
            hideControllerTimerTask = null;
        }
    }
    
    private void decideTopBgVisible() {
        boolean goneTopBg = playerTopBackImageView.getVisibility() != VISIBLE && playerTopTitleTextView
                .getVisibility() != VISIBLE;
        
        playerTopLayout.setVisibility(goneTopBg ? GONE : VISIBLE);
    }
    
    private void delayHideControllerMsg() {
        // Cancelling first leaves at most one pending hide task, so each call restarts the full 5
        // s countdown.
        cancelDelayHideControllerMsg();
        
        hideControllerTimer = new Timer();
        hideControllerTimerTask = new HideControllerTimeTask();
        hideControllerTimer.schedule(hideControllerTimerTask, 5000);
    }
    
    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once an hour is reached; for example 3725000
     * gives 3725 s, which becomes hours 1, minutes 2, seconds 5, "01:02:05", while 65000 gives
     * "01:05".
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds) : String.format(
                Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
    
    /**
     * Joins the two times as "current/total", e.g. "01:05/03:00".
     */
    private String getFormatTime(String curTime, String totalTime) {
        return String.format("%s/%s", curTime, totalTime);
    }
    
    private void initIjkVideoViewParams() {
        // 硬解播放
        videoView.setUsingMediaCodec(true);
        // 播放角度自旋转调整
        videoView.setUsingMediaCodecAutoRotate(true);
    }
    
    /**
     * Returns whether the layout ended up visible; under forced hiding it returns false and sends
     * no visibility event, which stops syncControllerStatus from starting a hide timer.
     */
    private boolean setControlLayoutVisible(boolean visible) {
        if (forceHideControlLayout) {
            controllerLayout.setVisibility(GONE);
            LogUtils.d(TAG, "setControlLayoutVisible(), force hide");
            return false;
        } else {
            controllerLayout.setVisibility(visible ? VISIBLE : GONE);
            getManager().sendOnControlVisibleEvent(visible);
            return visible;
        }
    }
    
    private void startSendVideoProcessSyncMsg() {
        // Stops any running sync timer first so two timers never post progress messages at once.
        stopSendVideoProcessSyncMsg();
        
        syncVideoProcessTimer = new Timer();
        syncVideoProcessTimerTask = new VideoProcessSyncTimeTask();
        // The first sync comes 200 ms after the start, then one every 500 ms until stopped.
        syncVideoProcessTimer.schedule(syncVideoProcessTimerTask, 200, 500);
    }
    
    private void stopSendVideoProcessSyncMsg() {
        
        if (syncVideoProcessTimer != null) {
            syncVideoProcessTimer.cancel();
            syncVideoProcessTimer = null;
        }
        
        if (syncVideoProcessTimerTask != null) {
            syncVideoProcessTimerTask.cancel();
            syncVideoProcessTimerTask = null;
        }
    }
    
    public void addHeaders(String header) {
        playerManager.addHeaders(header);
    }
    
    // 获取管理类,处理播放事件和状态同步
    public VideoPlayerManager getManager() {
        return playerManager;
    }
    
    @Override
    public void hide() {
        // On the first hide request after setHideControlBarFirstTime(true), the controls are shown
        // instead, with the bottom bar made visible again; hiding resumes normally from the next
        // call.
        if (hideControlBarFirst) {
            syncControllerStatus(true);
            // 第一次出现控制栏隐藏，需要作出忽略下一次
            controllerBar.setVisibility(VISIBLE);
            hideControlBarFirst = false;
        } else {
            syncControllerStatus(false);
        }
    }
    
    public void init(Context context) {
        initView(context);
        // In the layout editor only the inflated views exist; the handler, the manager and the
        // listeners stay unset.
        if (isInEditMode()) {
            return;
        }
        handler = new VideoPlayerHandler(this);
        playerManager = new VideoPlayerManager(context, this);
        statusLoadingView.setVisibility(GONE);
        controllerPlayerBtn.setImageResource(R.drawable.style_player_play_selector);
        // The controls start shown, so the 5 s hide timer is already running after construction.
        syncControllerStatus(true);
        initAction();
    }
    
    public void initAction() {
        controllerPlayerBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // This first listener starts playback; the sync methods later replace it with
                // pause or resume actions.
                playerManager.play();
            }
        });
        
        controllerSeekBar.setOnSeekBarChangeListener(this);
    }
    
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_player, this, true);
        
        controllerBar = (RelativeLayout) findViewById(R.id.rl_controlbar_bottom);
        controllerPlayerBtn = (ImageView) findViewById(R.id.player_controllbar_play_btn);
        controllerNextBtn = (ImageView) findViewById(R.id.player_controllbar_next_btn);
        controllerPrevBtn = (ImageView) findViewById(R.id.player_controllbar_previoust_btn);
        controllerTimeTextView = (TextView) findViewById(R.id.player_controllbar_time_textview);
        controllerSeekBar = (SeekBar) findViewById(R.id.player_controllbar_seekbar);
        
        statusLoadingView = findViewById(R.id.app_video_loading);
        statusThumbImageView = (ImageView) findViewById(R.id.player_trumb_imageview);
        
        videoView = (IjkVideoView) findViewById(R.id.player_video_view);
        
        controllerLayout = findViewById(R.id.player_controllbar_layout);
        
        playerTopTitleTextView = (TextView) findViewById(R.id.player_top_title);
        playerTopSloganTextView = (TextView) findViewById(R.id.player_top_slogan);
        playerTopBackImageView = (ImageView) findViewById(R.id.player_top_back);
        playerTopLayout = findViewById(R.id.player_top_layout);
        
        // Registers this view as the controller, so the video view's calls reach show(), hide()
        // and isShowing() here.
        videoView.setMediaController(this);
        controllerNextBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                getManager().sendOnNextBtnClickedEvent();
            }
        });
        controllerPrevBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                getManager().sendOnPrevBtnClickedEvent();
            }
        });
        playerTopBackImageView.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                getManager().sendOnBackBtnClickedEvent();
            }
        });
        initIjkVideoViewParams();
        // Next and previous start disabled until setNextBtnEnable or setPrevBtnEnable turns them
        // on.
        controllerNextBtn.setEnabled(false);
        controllerPrevBtn.setEnabled(false);
    }
    
    @Override
    public boolean isShowing() {
        return controllerLayout.getVisibility() == VISIBLE;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
    
    // implementation of seekbar change listener
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress updates made by syncProgress are ignored here; only user drags update the
        // preview time text.
        if (!fromUser) {
            return;
        }
        
        // Seek bar progress is in milliseconds, the same unit as getCurrentPosition, so it can be
        // formatted directly.
        long newPosition = seekBar.getProgress();
        long duration = playerManager.getDuration();
        controllerTimeTextView.setText(getFormatTime(generateTime(newPosition), generateTime(duration)));
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While the thumb is held, a queued sync message, the sync timer and the hide timer are
        // all stopped; otherwise the next sync would jump the thumb back to the playing position.
        handler.removeMessages(VideoPlayerHandler.MSG_SYNC_PROGRESS);
        stopSendVideoProcessSyncMsg();
        cancelDelayHideControllerMsg();
    }
    
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long newposition = seekBar.getProgress();
        playerManager.sendOnSeekEndEvent((int) newposition);
        // The seek event goes out with the new position before the manager performs the seek.
        playerManager.seekTo(newposition);
        if (playerManager.isPlaying()) {
            // Periodic sync restarts only during playback; when paused, a single sync updates the
            // bar once.
            startSendVideoProcessSyncMsg();
        } else {
            syncProgress();
        }
        // The hide countdown, cancelled when the drag began, restarts from now.
        delayHideControllerMsg();
    }
    
    public void release() {
        // Both timers are stopped after the manager is released, so no further sync or hide
        // messages are posted.
        playerManager.release();
        stopSendVideoProcessSyncMsg();
        cancelDelayHideControllerMsg();
    }
    
    public void setAutoPlay(boolean isAuto) {
        playerManager.setAutoPlay(isAuto);
    }
    
    public void setBackButtonVisible(boolean visible) {
        LogUtils.d(TAG, "setBackButtonVisible(), visible:" + visible);
        playerTopBackImageView.setVisibility(visible ? VISIBLE : GONE);
        // The top background is hidden only when both the back button and the title are hidden.
        decideTopBgVisible();
    }
    
    public void setErrorHandler(ErrorListener errorHandler) {
        mErrorHandler = errorHandler;
    }
    
    // 是否强制隐藏底部控制条
    public void setForceHideControllerLayout(boolean forceHide) {
        LogUtils.d(TAG, "setForceHideControllerLayout(), forceHide:" + forceHide);
        forceHideControlLayout = forceHide;
        // Clearing the flag does not show the layout again; it reappears on the next show request.
        if (forceHide) {
            setControlLayoutVisible(false);
        }
    }
    
    public void setHideControlBarFirstTime(boolean hide) {
        LogUtils.d(TAG, "setHideControlBarFirstTime(), hideControlBarFirstTime:" + hide);
        if (hide) {
            // INVISIBLE keeps the bar's space in the layout while hiding it; passing false changes
            // nothing.
            controllerBar.setVisibility(INVISIBLE);
            hideControlBarFirst = true;
        }
    }
    
    public void setLoopPlay(boolean looping) {
        playerManager.setLoopPlay(looping);
    }
    
    public void setNextBtnEnable(boolean enabled) {
        LogUtils.d(TAG, "setNextBtnEnable(), enable:" + enabled);
        controllerNextBtn.setEnabled(enabled);
    }
    
    public void setNextBtnVisible(boolean visible) {
        LogUtils.d(TAG, "setNextBtnVisible(), visible:" + visible);
        controllerNextBtn.setVisibility(visible ? VISIBLE : GONE);
    }
    
    public void setPrevBtnEnable(boolean enabled) {
        LogUtils.d(TAG, "setPrevBtnEnable(), enable:" + enabled);
        controllerPrevBtn.setEnabled(enabled);
    }
    
    public void setPrevBtnVisible(boolean visible) {
        LogUtils.d(TAG, "setPrevBtnVisible(), visible:" + visible);
        controllerPrevBtn.setVisibility(visible ? VISIBLE : GONE);
    }
    
    public void setSlogan(String slogan) {
        LogUtils.d(TAG, "setSlogan(), slogan:" + slogan);
        // A null or empty slogan hides the slogan view.
        boolean sloganVisible = !TextUtils.isEmpty(slogan);
        playerTopSloganTextView.setText(slogan);
        setTopSloganVisible(sloganVisible);
    }
    
    public void setThumbImage(ThumbImageLoader loader) {
        loader.loadThumbImage(statusThumbImageView);
    }
    
    /**
     * The parameter named slogan holds the title text; empty text hides the title and may hide the
     * top background.
     */
    public void setTitle(String slogan) {
        LogUtils.d(TAG, "setTitle(), title:" + slogan);
        boolean sloganVisible = !TextUtils.isEmpty(slogan);
        playerTopTitleTextView.setText(slogan);
        setTitleVisible(sloganVisible);
    }
    
    public void setTitleVisible(boolean visible) {
        LogUtils.d(TAG, "setTitleVisible(), visible:" + visible);
        playerTopTitleTextView.setVisibility(visible ? VISIBLE : GONE);
        decideTopBgVisible();
    }
    
    public void setTopSloganVisible(boolean visible) {
        LogUtils.d(TAG, "setTopSloganVisible(), visible:" + visible);
        // The slogan's visibility does not affect decideTopBgVisible, which looks only at the back
        // button and the title.
        playerTopSloganTextView.setVisibility(visible ? VISIBLE : GONE);
    }
    
    public void setUsingAndroidPlayer(boolean using) {
        LogUtils.i(TAG, "setUsingAndroidPlayer(), usingAndroidPlayer:" + using);
        videoView.setUsingAndroidPlayer(using);
    }
    
    public void setVideoUrl(String url) {
        playerManager.setVideoUrl(url);
    }
    
    @Override
    public void setAnchorView(View view) {
        
    }
    
    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        
    }
    
    @Override
    public void show() {
        syncControllerStatus(true);
    }
    
    @Override
    public void show(int timeout) {
        // The timeout is ignored; the controls still hide after the fixed 5 s delay.
        syncControllerStatus(true);
    }
    
    @Override
    public void showOnce(View view) {
        
    }
    
    public void syncBuffingStatus(boolean buffing) {
        LogUtils.d(TAG, "syncBuffingStatus(), isBuffing:" + buffing);
        // The video view is made visible on every buffering change, whether buffering starts or
        // stops.
        videoView.setVisibility(VISIBLE);
        if (buffing) {
            statusLoadingView.setVisibility(VISIBLE);
        } else {
            statusLoadingView.setVisibility(GONE);
        }
    }
    
    public void syncControllerStatus(boolean isShow) {
        LogUtils.d(TAG, "syncControllerStatus()， isShow:" + isShow);
        if (isShow) {
            // The hide timer starts only if the layout really became visible, so a forced hide
            // never schedules one.
            if (setControlLayoutVisible(true)) {
                delayHideControllerMsg();
            }
        } else {
            setControlLayoutVisible(false);
            cancelDelayHideControllerMsg();
        }
    }
    
    public void syncEndStatus() {
        LogUtils.d(TAG, "syncEndStatus()");
        stopSendVideoProcessSyncMsg();
        long duration = playerManager.getDuration();
        statusThumbImageView.setVisibility(GONE);
        // The bar is set to its max rather than to the duration, so it reads full even if the two
        // differ.
        controllerSeekBar.setProgress(controllerSeekBar.getMax());
        controllerTimeTextView.setText(getFormatTime(generateTime(duration), generateTime(duration)));
        
        // 更换按钮事件并显示
        controllerPlayerBtn.setImageResource(R.drawable.style_player_play_selector);
        // After playback ends, the play button resumes through the manager instead of starting
        // playback again.
        controllerPlayerBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                playerManager.resume();
            }
        });
    }
    
    public void syncErrorStatus(String msg) {
        LogUtils.d(TAG, "syncErrorStatus()， error:" + msg);
        syncBuffingStatus(false);
        if (mErrorHandler != null) {
            mErrorHandler.onError(msg);
        }
    }
    
    public void syncPauseStatus() {
        LogUtils.d(TAG, "syncPauseStatus()");
        // Pauses the manager itself as well as updating the UI, so it serves both as the pause
        // action and as a state sync.
        playerManager.pause();
        statusThumbImageView.setVisibility(GONE);
        stopSendVideoProcessSyncMsg();
        cancelDelayHideControllerMsg();
        controllerPlayerBtn.setImageResource(R.drawable.style_player_play_selector);
        controllerPlayerBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                playerManager.resume();
            }
        });
    }
    
    public void syncPlayingStatus() {
        LogUtils.d(TAG, "syncPlayingStatus()");
        statusThumbImageView.setVisibility(GONE);
        // 更换按钮事件并显示
        controllerPlayerBtn.setImageResource(R.drawable.style_player_stop_selector);
        // While playing, the button shows the stop icon and its click goes through
        // syncPauseStatus.
        controllerPlayerBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                syncPauseStatus();
            }
        });
        // Progress polling and the hide countdown both restart each time playback is reported as
        // playing.
        startSendVideoProcessSyncMsg();
        delayHideControllerMsg();
        getManager().sendOnPlay();
    }
    
    public void syncProgress() {
        long position = playerManager.getCurrentPosition();
        long duration = playerManager.getDuration();
        String curTime = generateTime(position);
        String totalTime = generateTime(duration);
        // With no known duration, the bar is reset to 0 and the time text updated, but no progress
        // event is sent.
        if (duration <= 0) {
            controllerSeekBar.setProgress(0);
            controllerTimeTextView.setText(getFormatTime(curTime, totalTime));
            return;
        }
        
        LogUtils.v(TAG, "progress:" + controllerSeekBar.getMax() + " / " + position);
        // The position is cast to int for the seek bar; the bar's max must be in milliseconds for
        // the thumb to line up.
        controllerSeekBar.setProgress((int) position);
        controllerTimeTextView.setText(getFormatTime(curTime, totalTime));
        getManager().sendProgressUpdateEvent();
    }
    
    public void updateSecondaryProgress(int percentage) {
        // Maps a buffered percentage onto the millisecond scale, e.g. duration 200000 and 25 give
        // 200000 × 0.25 = 50000.
        controllerSeekBar.setSecondaryProgress((int) (playerManager.getDuration() * (percentage / 100f)));
    }
    
    public void updateSeekBarMaxValue(int videoSarDen) {
        LogUtils.d(TAG, "updateSeekBarMaxValue(), max:" + videoSarDen);
        // The value is used directly as the seek bar's max, then the progress is synced right away
        // against the new scale.
        controllerSeekBar.setMax(videoSarDen);
        syncProgress();
    }
}
