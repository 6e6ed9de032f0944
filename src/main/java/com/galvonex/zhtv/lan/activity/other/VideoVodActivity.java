/*
 * Plays one video-on-demand URL taken from the launching intent in one of three stacked views: the
 * platform MediaPlayer view, a libVLC view and an ijkplayer view. Only the view that is VISIBLE
 * counts as active, and most actions branch on that check. init reads the intent, wires listeners
 * on all three views and calls playVideo, which picks a view from MyApp's player type. Remote keys
 * and touch gestures drive pause/play, seeking, volume, brightness and a menu popup for scale,
 * decoder and speed, while a main-thread Handler hides the status icon and the popups after
 * delays. Any playback end or error stops all three players and shows one non-cancelable dialog
 * whose button finishes the activity.
 */
package com.galvonex.zhtv.lan.activity.other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.base.BaseMenuActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ChannelEpgBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.tvsystem.TvControl;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import com.galvonex.zhtv.lan.widget.player.VodCtrBot;
import com.galvonex.zhtv.lan.widget.player.VodCtrTop;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

public class VideoVodActivity extends BaseMenuActivity implements MediaPlayer.OnPreparedListener,
        android.media.MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, View.OnClickListener, View.OnKeyListener {

    private static final String TAG = "VideoVod";

    /**
     * Platform-player view; this activity's own onPrepared, onCompletion and onError callbacks
     * serve it, while the other two views get anonymous listeners in initVideoView.
     */
    @BindView(R.id.videoView)
    HomeVideoView videoView;

    @BindView(R.id.vlc_video)
    VLCVideoView mVLCVideoView;
    @BindView(R.id.ijk_videoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.iv_loading_bg)
    ImageView ivLoadingBg;
    @BindView(R.id.iv_play_status)
    ImageView ivPlayStatus;

    /**
     * Records which gesture the current touch turned into; onTouchEvent reads it back only to
     * compare with TOUCH_SEEK on ACTION_UP.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_VOLUME = 1;
    private static final int TOUCH_BRIGHTNESS = 2;
    private static final int TOUCH_SEEK = 3;
    /**
     * What values mVodHandler handles: hide the play-status icon, or close the menu and both
     * controller bars.
     */
    private static final int MSG_DISMISS_HINT_POP = 1;
    private static final int MSG_AUTO_DISMISS_POP = 2;
    private GestureDetector mGestureDetector;
    private int mTouchAction;
    private float mDownX;
    /**
     * Raw screen coordinates of the last ACTION_DOWN; every later event of the gesture measures
     * its direction and seek distance from them.
     */
    private float mRawX, mRawY;
    /**
     * Y of the last brightness step, so brightness changes step by step, while volume is computed
     * from the total offset since ACTION_DOWN.
     */
    private float mLastMoveY;
    /**
     * Filled on the first touch with the shorter screen side; a vertical swipe of this length
     * spans the whole volume range.
     */
    private int mSurfaceYDisplayRange;
    private Toast mToast;
    private AudioManager mAudioManager;
    private float lightness;
    /**
     * Volume snapshot taken on ACTION_DOWN; doVolumeTouch adds the swipe offset to this fixed
     * baseline, so repeated move events do not stack up.
     */
    private int currentVolume;
    private int maxVolume;

    private String mCurrentUrl, mTitle, mLanguage;
    private String playType, mVideoType;
    /**
     * Last known position in milliseconds, saved in onPause and before a decoder switch, and used
     * to seek once the platform player is prepared or the new player has started.
     */
    private int mCurrentPosition, mEpgIndex;
    private VodCtrBot ctrBot;
    private VodCtrTop ctrTop;
    /**
     * Kept in 0..5 by switchScaleLeft and switchScaleRight, and passed to setAspectRatio on all
     * three views by setScale.
     */
    private int mScaleMode = 3;//0自适应，1居中填充，2原始比例，3全屏，4：16:9，5：4:3
    private AutoMarqueeTextView tvScale; //缩放模式, 跑马灯显示
    private ImageView ivDecodeLeft, ivDecodeRight;
    private LinearLayout decodeLayout, speedLayout;
    private TextView tvDecodeName, tvPlaySpeed; //解码模式，倍速
    private ImageView ivSpeedLeft, ivSpeedRight;
    /**
     * switchDecode stops the player that matches this value, so it has to stay in step with the
     * visible view; init forces player type 1, which matches the starting value here.
     */
    private int mDecodeMode = 1; //解码模式：1系统播放器，2vlcplayer，3ijkPlayer
    /**
     * Indexed by mPlaySpeedMode, which switchPlaySpeed clamps to 0..3.
     */
    private float[] mPlaySpeedArr = {0.5f, 1.0f, 1.5f, 2.0f};
    private int mPlaySpeedMode;
    private PopupWindow menuControlPop;
    private int count = 0;
    private long firClick;
    private long secClick;
    /**
     * Milliseconds before the menu and controller bars close; showMenuPopupWindow and every key
     * event on a menu row restart this delay.
     */
    private long AUTO_DISMISS_DURATION = 8000;
    private long mServerTime;
    private ThreadUtils.SimpleTask<Object> mCacheTask;
    /**
     * Keeps a second showTipDialog call from stacking another dialog; only the dialog's button
     * clears it.
     */
    private boolean mTipDialogShowing;
    private SimpleDialog mTipDialog;
    private List<ChannelEpgBean.EpgInfo> mCurrentEpgList = new ArrayList<>();
    private ChannelEpgBean mChannelEpgBean;
    /**
     * Speed applied in onPrepared, and only to the platform player.
     */
    private float mPlaySpeed = 1.0f;

    /**
     * Runs on the main thread. It hides the play status icon unless the visible player reports
     * STATE_PAUSED, and closes the menu and both controller bars when the auto-dismiss delay runs out.
     */
    private Handler mVodHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISMISS_HINT_POP:
                    //暂停状态时保留图标
                    if (ivPlayStatus != null && videoView != null && ijkVideoView != null &&
                            ((videoView.getVisibility() == View.VISIBLE && videoView.getCurrentState() != HomeVideoView.STATE_PAUSED) ||
                                    (mVLCVideoView.getVisibility() == View.VISIBLE && mVLCVideoView.getCurrentState() != VLCVideoView.STATE_PAUSED) ||
                                    (ijkVideoView.getVisibility() == View.VISIBLE && ijkVideoView.getCurrentState() != IjkVideoView.STATE_PAUSED))) {
                        ivPlayStatus.setVisibility(View.GONE);
                    }
                    break;
                case MSG_AUTO_DISMISS_POP:
                    dismissMenuControlPop();
                    disMissTopPop();
                    disMissBottomPop();
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    /**
     * These three helpers do nothing when their popup was never created or is already hidden, so
     * callers can call them without checking first.
     */
    private void disMissBottomPop() {
        if (ctrBot != null && ctrBot.isShowing()) ctrBot.dismiss();
    }

    private void disMissTopPop() {
        if (ctrTop != null && ctrTop.isShowing()) ctrTop.dismiss();
    }

    private void dismissMenuControlPop() {
        if (menuControlPop != null && menuControlPop.isShowing()) menuControlPop.dismiss();
    }

    /**
     * 调节音量
     *
     * @param y y / mSurfaceYDisplayRange 为音量百分比
     */
    private void doVolumeTouch(float y) {
        // Screen y grows downward, so an upward swipe gives a negative y, and the minus sign turns
        // it into a rise. Example: y = -540, range 1080 and max 15 give change 7 (7.5 truncated),
        // so a baseline of 5 becomes 12; the next line clamps the result to 0..15.
        int change = -(int) ((y / mSurfaceYDisplayRange) * maxVolume);
        int volume = Math.min(Math.max(currentVolume + change, 0), maxVolume);
        // A swipe too short to change the level by one step writes no volume and shows no toast.
        if (change != 0) {
            // The icon is picked from the clamped level: 0 is mute, below half is low, otherwise
            // high. With max 15, integer half is 7, so 6 shows low and 7 shows high.
            if (volume < 1) {
                showVolumeToast(R.drawable.mv_ic_volume_mute, maxVolume, volume, true);
            } else if (volume < maxVolume / 2) {
                showVolumeToast(R.drawable.mv_ic_volume_low, maxVolume, volume, true);
            } else if (volume >= maxVolume / 2) {
                showVolumeToast(R.drawable.mv_ic_volume_high, maxVolume, volume, true);
            }
        }
    }

    //ijkVideoView播放完成的显示内容
    private void ijkVideoViewPlayComplete() {
        // Shared end-of-video path for the VLC and ijk players, and for their errors once playback
        // has made progress. It hides the icon, and showTipDialog also stops every player.
        Log.i(TAG, "ijkVideoViewPlayComplete: ");
        if (ivPlayStatus != null && ivPlayStatus.getVisibility() == View.VISIBLE) { ivPlayStatus.setVisibility(View.GONE);}
        // No dialog while the activity is going away, since showing one on a finishing window can
        // fail.
        if (isFinishing() || isDestroyed()) return;
        showTipDialog(mLanguage.equals("zh") ? "视频播放完了！" : "Video playback completed", mLanguage.equals("zh") ? "确定" : "OK");
    }

    private void initController() {
        // The top bar is only built when a title was passed, so ctrTop can stay null and each use
        // checks it first.
        if (!TextUtils.isEmpty(mTitle)) {
            ctrTop = new VodCtrTop(this, mVodHandler);
            ctrTop.setVideoName(mTitle);
        }
        // The bottom bar receives all three views and the handler, so it can work with whichever
        // view is active and post dismiss messages.
        ctrBot = new VodCtrBot(this, videoView, mVLCVideoView, ijkVideoView, mVodHandler);

    }

    private void initVideoView() {
        // All listeners are registered before playVideo runs on the last line, so no prepare,
        // completion or error event from the first path can be missed.
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        mVLCVideoView.setFocusable(true);
        mVLCVideoView.setFocusableInTouchMode(true);
        mVLCVideoView.setAspectRatio(3);
        // The VLC view only starts once it reports prepared; the null check covers a callback that
        // arrives after the view reference is gone.
        mVLCVideoView.setOnPreparedListener(new VLCVideoView.OnVLCPreparedListener() {
            @Override
            public void onPrepared(VLCVideoView vlcVideoView) {
                if (mVLCVideoView != null) {
                    dismissWaitDialog();
                    ivLoadingBg.setVisibility(View.GONE);
                    mVLCVideoView.start();
                }
            }
        });
        mVLCVideoView.setOnEventListener(new org.videolan.libvlc.MediaPlayer.EventListener() {
            @Override
            public void onEvent(org.videolan.libvlc.MediaPlayer.Event event) {
                switch (event.type) {
                    // Opening already hides the wait dialog and loading background, so the user
                    // sees progress before the prepared callback.
                    case org.videolan.libvlc.MediaPlayer.Event.Opening:  //开始打开
                        dismissWaitDialog();
                        ivLoadingBg.setVisibility(View.GONE);
                        break;
                    case org.videolan.libvlc.MediaPlayer.Event.EndReached:  //播放完毕
                        ijkVideoViewPlayComplete();
                        break;
                    case org.videolan.libvlc.MediaPlayer.Event.EncounteredError:  //错误
                        onVLCError();
                        break;
                }
            }
        });
        ijkVideoView.setFocusable(true);
        ijkVideoView.setFocusableInTouchMode(true);
        ijkVideoView.setAspectRatio(3);
        // ijk playback starts from the prepared callback and does not seek to mCurrentPosition
        // here; switchDecode seeks that view itself.
        ijkVideoView.setOnPreparedListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(tv.danmaku.ijk.media.player.IMediaPlayer mp) {
                dismissWaitDialog();
                ivLoadingBg.setVisibility(View.GONE);
                mp.start();
            }
        });
        ijkVideoView.setOnErrorListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(tv.danmaku.ijk.media.player.IMediaPlayer mp, int what, int extra) {
                Log.e(TAG, "IMediaPlayer onError: " + what + ", " + extra);
                if (ivPlayStatus != null) {ivPlayStatus.setVisibility(View.GONE);}
                dismissWaitDialog();

                // With no player object there is nothing to inspect, so the language is read fresh
                // from MyApp and a plain error message is shown.
                if (mp == null) {
                    String language = MyApp.getLanguage();
                    String showMsg = language.equals("zh") ? "抱歉，播放出错！" : "Sorry, play error occur.";
                    String confirm = language.equals("zh") ? "确定" : "OK";
                    showTipDialog(showMsg, confirm);
                    return true;
                }
                long position = mp.getCurrentPosition();
                long duration = mp.getDuration();
                Log.i(TAG, "ijkVideoView onError: position=" + position + ", duration=" + duration);
                // An error before any progress, or with no known duration, counts as a failure.
                // Otherwise it counts as the end of the video. Example: position 0 shows the error
                // message, while position 120000 of 600000 goes to the completion path.
                if (position <= 0 || duration <= 0) {
                    String showMsg = mLanguage.equals("zh") ? "抱歉，播放出错！" : "Sorry, play error occur.";
                    String confirm = mLanguage.equals("zh") ? "确定" : "OK";
                    showTipDialog(showMsg, confirm);
                } else {
                    ijkVideoViewPlayComplete();
                }
                return false;
            }
        });
        ijkVideoView.setOnCompletionListener(new tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(tv.danmaku.ijk.media.player.IMediaPlayer mp) {
                Log.i(TAG, "IMediaPlayer onCompletion: ");
                ijkVideoViewPlayComplete();
            }
        });

        playVideo();
    }

    /**
     * Same rule as the ijk error listener: both position and duration must be positive for the
     * error to count as the end of the video rather than a failure.
     */
    private void onVLCError() {
        if (ivPlayStatus != null) ivPlayStatus.setVisibility(View.GONE);
        dismissWaitDialog();

        if (mVLCVideoView == null) {
            String language = MyApp.getLanguage();
            String showMsg = language.equals("zh") ? "抱歉，播放出错！" : "Sorry, play error occur.";
            String confirm = language.equals("zh") ? "确定" : "OK";
            showTipDialog(showMsg, confirm);
            return;
        }
        long position = mVLCVideoView.getCurrentPosition();
        long duration = mVLCVideoView.getDuration();
        Log.i(TAG, "ijkVideoView onError: position=" + position + ", duration=" + duration);
        if (position <= 0 || duration <= 0) {
            String showMsg = mLanguage.equals("zh") ? "抱歉，播放出错！" : "Sorry, play error occur.";
            String confirm = mLanguage.equals("zh") ? "确定" : "OK";
            showTipDialog(showMsg, confirm);
        } else {
            ijkVideoViewPlayComplete();
        }
    }

    /**
     * 暂停或播放
     */
    private void pauseOrPlay() {
        // If any view is playing, the visible one is paused and the pause icon is shown. Otherwise
        // the visible one is started and the play icon is shown. The playing check covers all
        // three views, but only the visible one is acted on.
        if (videoView.isPlaying() || mVLCVideoView.isPlaying() || ijkVideoView.isPlaying()) {
            ivPlayStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.osd_pause));
            ivPlayStatus.setVisibility(View.VISIBLE);
            if (videoView.getVisibility() == View.VISIBLE) {videoView.pause();} else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                mVLCVideoView.pause();
            } else {
                ijkVideoView.pause();
            }
        } else {
            ivPlayStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.osd_play));
            ivPlayStatus.setVisibility(View.VISIBLE);
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.start();
            } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                mVLCVideoView.start();
            } else {
                ijkVideoView.start();
            }
        }
        // Dropping the pending hide message restarts the 1500 ms window, so fast repeated presses
        // do not hide the icon early. The handler keeps the icon while the visible player is
        // paused.
        if (mVodHandler.hasMessages(MSG_DISMISS_HINT_POP)) {
            mVodHandler.removeMessages(MSG_DISMISS_HINT_POP);
        }
        mVodHandler.sendEmptyMessageDelayed(MSG_DISMISS_HINT_POP, 1500);
    }

    private void playVideo() {
        // The URL goes through UrlPathUtils before it reaches any player, and switchDecode does
        // the same.
        String url = UrlPathUtils.validateUrl(mCurrentUrl);
        Log.d(TAG, "init: videoUrl=" + url);
        int vodPlayerType = MyApp.getVodPlayerType();
        // Type 1 is the platform view, 2 is VLC, and any other value is ijk. init stores type 1
        // just before this runs at launch.
        if (vodPlayerType == 1) {
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(url);
        } else if (vodPlayerType == 2) {
            mVLCVideoView.setVisibility(View.VISIBLE);
            mVLCVideoView.setVideoPath(url);
        } else {
            ijkVideoView.setVisibility(View.VISIBLE);
            ijkVideoView.setVideoPath(url);
        }
    }

    private void showBottomPop() {
        if (ctrBot != null && !ctrBot.isShowing()) {
            ctrBot.show();
        }
    }

    /**
     * 显示输入密码对话框
     */
    private void showLockPwdDialog() {
        // Builds a password prompt. Empty input is ignored, a match with the fixed code opens the
        // menu popup, and any other input clears the field.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//获取AlertDialog的Builder
        builder.setTitle(mLanguage.equals("zh") ? "童锁" : "child lock");//设置标题
        builder.setIcon(android.R.drawable.ic_dialog_info);
        final EditText passwordInput = new EditText(this);
        // 默认为 EditText，这就是输入框，转化为字符串就是 editText.getText().toString()
        passwordInput.setHint(mLanguage.equals("zh") ? "请输入密码！" : "Please enter password");//输入提示文本hint
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setView(passwordInput);
        builder.setPositiveButton(mLanguage.equals("zh") ? "确定" : "confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) return;
                if ("2324".equals(passwordInput.getText().toString())) {
                    showMenuPopupWindow();
                } else {
                    passwordInput.setText("");
                }
            }
        });
        builder.create().show();
    }


    /**
     * 弹出菜单pop控制框
     */
    private void showMenuPopupWindow() {
        // The popup is inflated again on each call, and the view fields bound here are what
        // switchDecode, switchPlaySpeed and setScale write to. Those methods therefore need this
        // popup to have been shown at least once.
        View popupView = LayoutInflater.from(this).inflate(R.layout.vod_player_menu_controller, null);
        decodeLayout = (LinearLayout) popupView.findViewById(R.id.ll_decode);
        speedLayout = (LinearLayout) popupView.findViewById(R.id.ll_play_speed);
        ivDecodeLeft = (ImageView) popupView.findViewById(R.id.player_decode_left);
        ivDecodeRight = (ImageView) popupView.findViewById(R.id.player_decode_right);
        tvDecodeName = (TextView) popupView.findViewById(R.id.player_decode_tv);
        tvPlaySpeed = (TextView) popupView.findViewById(R.id.tv_play_speed);
        ivSpeedLeft = (ImageView) popupView.findViewById(R.id.iv_speed_left);
        ivSpeedRight = (ImageView) popupView.findViewById(R.id.iv_speed_right);
        LinearLayout menu_scale = (LinearLayout) popupView.findViewById(R.id.player_menu_scale);
        tvScale = (AutoMarqueeTextView) popupView.findViewById(R.id.player_menu_scale_tv);
        ImageView ivRight = (ImageView) popupView.findViewById(R.id.player_menu_scale_right);
        ImageView ivLeft = (ImageView) popupView.findViewById(R.id.player_menu_scale_left);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        menu_scale.setOnKeyListener(this);
        decodeLayout.setOnKeyListener(this);
        speedLayout.setOnKeyListener(this);
        ivDecodeLeft.setOnClickListener(this);
        ivDecodeRight.setOnClickListener(this);
        ivSpeedLeft.setOnClickListener(this);
        ivSpeedRight.setOnClickListener(this);
        // The decoder label comes from MyApp's player type, not from mDecodeMode, so it only tells
        // hardware (type 1) from software.
        tvDecodeName.setText(MyApp.getVodPlayerType() == 1 ? "硬解" : "软解");
        // The speed shown is read from whichever view is visible, so it reflects the active player
        // rather than mPlaySpeedMode.
        if (videoView.getVisibility() == View.VISIBLE) {
            tvPlaySpeed.setText(videoView.getSpeed() + "倍速");
        } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
            tvPlaySpeed.setText(mVLCVideoView.getSpeed() + "倍速");
        } else {
            tvPlaySpeed.setText(ijkVideoView.getSpeed() + "倍速");
        }

        // The scale label follows mLanguage here, and any out-of-range mode shows as full screen.
        switch (mScaleMode) {
            case 0:
                tvScale.setText(mLanguage.equals("zh") ? "自适应" : "auto fit");
                break;
            case 1:
                tvScale.setText(mLanguage.equals("zh") ? "居中填充" : "centering fill");
                break;
            case 2:
                tvScale.setText(mLanguage.equals("zh") ? "原始比例" : "original proportion");
                break;
            case 3:
                tvScale.setText(mLanguage.equals("zh") ? "全屏" : "full screen");
                break;
            case 4:
                tvScale.setText("16:9");
                break;
            case 5:
                tvScale.setText("4:3");
                break;
            default:
                tvScale.setText(mLanguage.equals("zh") ? "全屏" : "full screen");
                break;
        }

        // The popup is focusable, so DPAD keys reach its rows and arrive in onKey; a transparent
        // background plus outside-touchable lets a tap outside close it.
        menuControlPop = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuControlPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        menuControlPop.setOutsideTouchable(true);
        menuControlPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // Starts the auto-dismiss countdown; onKey restarts it on every key so the menu stays open
        // while in use.
        if (mVodHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            mVodHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        mVodHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
    }


    private void showTipDialog(String showMsg, String confirm) {
        // All three players are stopped before the guard, so even a repeated call stops playback.
        if (videoView != null) videoView.stopPlayback();
        if (mVLCVideoView != null) mVLCVideoView.stopPlayback();
        if (ijkVideoView != null) ijkVideoView.stopPlayback();

        if (mTipDialogShowing) return;
        mTipDialogShowing = true;

        // The dialog is built only on first use, so later calls show the message and button text
        // it was first built with.
        if (mTipDialog == null) {
            mTipDialog = SimpleDialog.builder(this, showMsg, confirm, R.color.white, new YiBaseDialog.OnButtonClickListener() {
                @Override
                public void onClick(YiBaseDialog dialog) {
                    dialog.dismiss();
                    mTipDialogShowing = false;
                    finish();
                }
            });
            mTipDialog.setCancelable(false);
        }
        mTipDialog.show();
    }


    private void showTopPop() {
        if (ctrTop != null && !ctrTop.isShowing()) {
            // The top bar is anchored to the visible view, falling through to the ijk view when
            // neither of the other two is visible.
            if (videoView.getVisibility() == View.VISIBLE) {
                ctrTop.showAtLocation(videoView, Gravity.TOP, 0, 0);
            } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                ctrTop.showAtLocation(mVLCVideoView, Gravity.TOP, 0, 0);
            } else {
                ctrTop.showAtLocation(ijkVideoView, Gravity.TOP, 0, 0);
            }
        }
    }

    /**
     * 调节声音和亮度
     *
     * @param icon 显示的图标
     * @param maxProgress 进度条最大值
     * @param currentProgress 进度条当前值
     * @param setSystemVolume 是否设置系统音量
     */
    private void showVolumeToast(int icon, int maxProgress, int currentProgress, boolean setSystemVolume) {
        // No toast while the activity is ending.
        if (isFinishing() || isDestroyed()) return;

        // Brightness calls pass false, so only volume gestures write the system music stream; a
        // failure there is logged and the toast is still shown.
        if (setSystemVolume) {
            try {
                //设置系统媒体音量
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentProgress, 0);
            } catch (Exception ex) {
                Log.w(TAG, "showVolumeToast: " + ex.toString());
            }
        }

        // One Toast is reused. Its layout is inflated once, and later calls only update the
        // progress bar and icon, so rapid gesture events refresh a single toast.
        if (mToast == null) {
            mToast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.mv_media_volume_controler, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.center_image);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.center_progress);
            progressBar.setMax(maxProgress);
            progressBar.setProgress(currentProgress);
            imageView.setImageResource(icon);
            mToast.setView(view);
        } else {
            View view = mToast.getView();
            ImageView imageView = (ImageView) view.findViewById(R.id.center_image);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.center_progress);
            progressBar.setMax(maxProgress);
            progressBar.setProgress(currentProgress);
            imageView.setImageResource(icon);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * 切换解码方式
     *
     * @param next 往右加
     */
    private void switchDecode(boolean next) {
        int lastDecodeMode = mDecodeMode;
        // Cycles 1→2→3→1 to the right and 3←1 to the left. Example: next from 3 gives 3%3+1 = 1;
        // previous from 1 gives 0, which the next line turns into 3.
        mDecodeMode = next ? ((mDecodeMode % 3) + 1) : (mDecodeMode - 1);
        mDecodeMode = mDecodeMode <= 0 ? 3 : mDecodeMode;
        if (mDecodeMode == 1) {
            tvDecodeName.setText("硬解");
        } else if (mDecodeMode == 2) {
            tvDecodeName.setText("软解1");
        } else {
            tvDecodeName.setText("软解2");
        }
        String videoUrl = UrlPathUtils.validateUrl(mCurrentUrl);

        //停止切换前的播放器
        if (lastDecodeMode == 1) {
            //系统播放
            mCurrentPosition = videoView.getCurrentPosition();
            videoView.setVisibility(View.GONE);
            videoView.stopPlayback();
        } else if (lastDecodeMode == 2) {
            //vlcplayer
            mCurrentPosition = mVLCVideoView.getCurrentPosition();
            mVLCVideoView.setVisibility(View.GONE);
            mVLCVideoView.stopPlayback();
        } else {
            //ijkPlayer
            mCurrentPosition = ijkVideoView.getCurrentPosition();
            ijkVideoView.setVisibility(View.GONE);
            ijkVideoView.stopPlayback();
        }
        // The new view is shown, given the same URL, seeked to the saved position when one is
        // known, and started. The speed label is refreshed from that player because each player
        // keeps its own speed.
        if (mDecodeMode == 1) {
            Log.i(TAG, "switchDecode: 切换到系统播放器, currentPosition=" + mCurrentPosition);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(videoUrl);
            if (mCurrentPosition > 0) {
                videoView.seekTo(mCurrentPosition);
            }
            videoView.start();
            tvPlaySpeed.setText(videoView.getSpeed() + "倍速");
        } else if (mDecodeMode == 2) {
            Log.i(TAG, "switchDecode: 切换到vlcPlayer, currentPosition=" + mCurrentPosition);
            mVLCVideoView.setVisibility(View.VISIBLE);
            mVLCVideoView.setVideoPath(videoUrl);
            if (mCurrentPosition > 0) {
                mVLCVideoView.seekTo(mCurrentPosition);
            }
            mVLCVideoView.start();
            tvPlaySpeed.setText(mVLCVideoView.getSpeed() + "倍速");
        } else {
            Log.i(TAG, "switchDecode: 切换到ijkPlayer, currentPosition=" + mCurrentPosition);
            ijkVideoView.setVisibility(View.VISIBLE);
            ijkVideoView.setVideoPath(videoUrl);
            if (mCurrentPosition > 0) {
                ijkVideoView.seekTo(mCurrentPosition);
            }
            ijkVideoView.start();
            tvPlaySpeed.setText(ijkVideoView.getSpeed() + "倍速");
        }
    }


    private void switchPlaySpeed(int keyCode) {
        // Any key other than LEFT steps up, and the index is clamped rather than wrapped. Example:
        // at index 3, stepping up stays at 3 (2.0x); at 0, stepping down stays at 0.5x.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            mPlaySpeedMode -= 1;
            if (mPlaySpeedMode < 0)
                mPlaySpeedMode = 0;
        } else {
            mPlaySpeedMode += 1;
            if (mPlaySpeedMode > 3)
                mPlaySpeedMode = 3;
        }
        float playSpeed = mPlaySpeedArr[mPlaySpeedMode];
        tvPlaySpeed.setText(playSpeed + "倍速");
        // Only the visible player gets the new speed; mPlaySpeed is not updated here.
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.setSpeed(playSpeed);
        } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
            mVLCVideoView.setSpeed(playSpeed);
        } else {
            ijkVideoView.setSpeed(playSpeed);
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void init() {
        super.init();
        // Player type 1 is stored before initVideoView, so playVideo starts with the platform view
        // and matches mDecodeMode's starting value.
        MyApp.setVodPlayerType(1);
        Intent intent = getIntent();
        mCurrentUrl = intent.getStringExtra(ConstantValue.KEY_VIDEO_URL); //地址
        mTitle = intent.getStringExtra(ConstantValue.VIDEO_TITLE);
        playType = intent.getStringExtra(ConstantValue.PLAY_TYPE);
        mLanguage = MyApp.getLanguage();
        // MyApp.LOCATION holds a readable label of the current screen; onResume rebuilds it with
        // the current language and reports it.
        MyApp.LOCATION = mLanguage.equals("zh") ? "视频点播: " + mTitle : "video vod: " + mTitle;

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Double-tap toggles pause/play; onTouchEvent feeds every touch event to this detector
        // first.
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                pauseOrPlay();
                return true;
            }
        });
        initVideoView();
        Glide.with(this).load(R.drawable.vod_loading_bg).centerCrop().into(ivLoadingBg);
        // The wait dialog is shown after playback is requested; the prepared and opening callbacks
        // dismiss it.
        showWaitDialog(mLanguage.equals("zh") ? "片刻之后，精彩呈现……" : "Video is loading, please wait.");
        initController();
        ivPlayStatus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pauseOrPlay();
            }
        });
    }


    @Override
    public void onBackPressed() {
        disMissTopPop();
        disMissBottomPop();
        // Only the platform view is stopped here before finish; the other views stop through the
        // activity's teardown.
        ivPlayStatus.setVisibility(View.GONE);
        if (videoView != null) {
            videoView.stopPlayback();
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // Handles clicks on the menu popup's arrow icons; DPAD left/right on the rows themselves
        // goes through onKey.
        switch (v.getId()) {
            case R.id.player_menu_scale_left:
                switchScaleLeft();
                break;
            case R.id.player_menu_scale_right:
                switchScaleRight();
                break;
            case R.id.player_decode_left:
                switchDecode(false);
                break;
            case R.id.player_decode_right:
                switchDecode(true);
                break;
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        if (ivPlayStatus != null && ivPlayStatus.getVisibility() == View.VISIBLE) {
            ivPlayStatus.setVisibility(View.GONE);
        }
        if (isFinishing() || isDestroyed()) return;

        showTipDialog(mLanguage.equals("zh") ? "视频播放完了！" : "Video playback completed", mLanguage.equals("zh") ? "确定" : "OK");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the tip dialog avoids leaking its window once the activity is gone.
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
            mTipDialog = null;
        }
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        if (mVodHandler != null) {
            // Clears every pending dismiss message so no delayed callback touches views after
            // destroy.
            mVodHandler.removeCallbacksAndMessages(null);
        }
        if (videoView != null) {
            videoView.stopPlayback();
            // Setting videoView to null makes later null checks, such as in showTipDialog, skip
            // it.
            videoView = null;
        }
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d(TAG, "onError: what=" + what + ", extra=" + extra);
        if (ivPlayStatus != null) {ivPlayStatus.setVisibility(View.GONE);}
        dismissWaitDialog();

        if (mp == null) {
            String language = MyApp.getLanguage();
            String showMsg = language.equals("zh") ? "抱歉，播放出错！" : "Sorry, play error occur.";
            String confirm = language.equals("zh") ? "确定" : "OK";
            showTipDialog(showMsg, confirm);
            return true;
        }
        long position = mp.getCurrentPosition();
        long duration = mp.getDuration();
        // A platform error counts as the end of the video only when it comes within the last
        // second. Example: duration 60000 and position 59500 give 500, which goes to onCompletion;
        // position 30000 gives 30000 and position 60000 gives 0, and both show the error.
        if ((duration - position) > 1000 || (duration - position) <= 0) {
            String showMsg = mLanguage.equals("zh") ? "抱歉，播放出错！" : "Sorry, play error occur.";
            String confirm = mLanguage.equals("zh") ? "确定" : "OK";
            showTipDialog(showMsg, confirm);
        } else {
            onCompletion(mp);
        }

        // Returning true tells MediaPlayer the error was handled, so it does not also call the
        // completion listener itself.
        return true;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of LEFT/RIGHT changes a setting, so each press changes scale, decoder
        // or speed once rather than twice.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                switch (v.getId()) {
                    case R.id.player_menu_scale:
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            switchScaleLeft();
                        } else {
                            switchScaleRight();
                        }
                        break;
                    case R.id.ll_decode:
                        switchDecode(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
                        break;
                    case R.id.ll_play_speed:
                        switchPlaySpeed(keyCode);
                        break;
                }
            }
        }
        // Any key event on a menu row, up or down and of any key, restarts the auto-dismiss
        // countdown.
        if (mVodHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            mVodHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        mVodHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
        // Returning false lets focus navigation and default key handling still run.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The controller bars are hidden first so they do not overlap the menu popup.
            case KeyEvent.KEYCODE_MENU:
                disMissTopPop();
                disMissBottomPop();
                showMenuPopupWindow();//显示menu pop
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                // The check is repeated in each branch because onDestroy can null videoView;
                // pauseOrPlay and the bars are skipped only when all three views are null.
                if (videoView == null && mVLCVideoView == null && ijkVideoView == null) {
                    break;
                }
                pauseOrPlay();
                showTopPop();
                showBottomPop();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (videoView == null && mVLCVideoView == null && ijkVideoView == null) {
                    break;
                }
                // Left/right only show the backward or forward icon here; dismissing the bottom
                // bar and showing it again restarts its display.
                showPlayStatus(keyCode);
                disMissBottomPop();
                showBottomPop();
                break;
            default:
                break;
        }

        // Every key still reaches the base class, so its own handling runs after these branches.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Up/down and channel keys change TV volume through TvControl on key-up and consume
            // the event, so the base class never sees them.
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_CHANNEL_UP:
                TvControl.increaseTvVolume();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                TvControl.reduceTvVolume();
                return true;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the visible player and saves its position, which onPrepared later seeks back to
        // after the platform view is prepared again.
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.pause();
            mCurrentPosition = videoView.getCurrentPosition();
        } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
            mVLCVideoView.pause();
            mCurrentPosition = mVLCVideoView.getCurrentPosition();
        } else {
            ijkVideoView.pause();
            mCurrentPosition = ijkVideoView.getCurrentPosition();
        }
        // Pending hide and dismiss messages are dropped so they do not fire while the activity is
        // in the background.
        if (mVodHandler != null) {
            mVodHandler.removeMessages(MSG_DISMISS_HINT_POP);
            mVodHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        if (mCacheTask != null) {
            mCacheTask.cancel();
        }
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        dismissWaitDialog();
        ivLoadingBg.setVisibility(View.GONE);
        if (ctrTop != null) {
            // The top bar's quality tag comes from the video height, and its scale tag comes from
            // MyApp, not from mScaleMode.
            ctrTop.setHdSdTag(mp.getVideoHeight());
            ctrTop.setScaleTag(MyApp.getScaleMode());
        }
        if (ivPlayStatus != null && ivPlayStatus.getVisibility() == View.VISIBLE) {
            ivPlayStatus.setVisibility(View.GONE);
        }

        if (videoView != null) {
            // Time-shifted playback starts one minute before the end. Example: duration 300000 ms
            // seeks to 240000; a stream of 60000 ms or shorter gives start 0 or less and plays
            // from its current position.
            if (!TextUtils.isEmpty(playType) && playType.equals("timeShifting")) {
                int mediaPlayerDuration = mp.getDuration();
                int startTime = mediaPlayerDuration - 60 * 1000;
                if (startTime > 0) {
                    videoView.seekTo(startTime);
                }
            } else {
                // Other playback resumes from the saved position when there is one.
                if (mCurrentPosition > 0) {
                    videoView.seekTo(mCurrentPosition);
                }
            }
            videoView.start();
            // PlaybackParams exists only from API 23, so older systems always play at normal
            // speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(mPlaySpeed));
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Language and title are read again on each resume, so the location label follows a
        // language change made while away.
        mLanguage = MyApp.getLanguage();
        String title = getIntent().getStringExtra(ConstantValue.VIDEO_TITLE);
        MyApp.LOCATION = mLanguage.equals("zh") ? "视频点播: " + title : "video vod: " + title;
        reportOperate(2, MyApp.LOCATION, 2);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here means playback must be prepared again when the activity returns;
        // onPrepared then seeks to the position saved in onPause.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        disMissTopPop();
        disMissBottomPop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // mSurfaceYDisplayRange is computed once, on the first touch, from the shorter screen
        // side.
        if (mSurfaceYDisplayRange == 0)
            mSurfaceYDisplayRange = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // These offsets are measured from the previous ACTION_DOWN; on a new ACTION_DOWN they use
        // the old origin, but only move and up read them.
        float y_changed = event.getRawY() - mRawY;
        float x_changed = event.getRawX() - mRawX;
        // coef is the ratio of vertical to horizontal movement since the touch began; a value
        // above 4 treats the gesture as vertical.
        float coef = Math.abs(y_changed / x_changed);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchAction = TOUCH_NONE;
                mRawY = event.getRawY();
                mLastMoveY = event.getY();
                mRawX = event.getRawX();
                mDownX = event.getX();
                try {
                    // Volume range and level are read once per gesture; doVolumeTouch works from
                    // this baseline. Failures are logged and the previous values are kept.
                    maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                } catch (Exception ex) {
                    Log.w(TAG, "onTouchEvent: 调节音量不生效，" + ex.toString());
                }
                lightness = Settings.System.getFloat(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1) / 255;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY() - mLastMoveY;
                float x = event.getX() - mDownX;
                if (coef > 4) {
                    // A vertical swipe on the right half changes volume and on the left half
                    // changes brightness; a touch exactly on the middle line does neither.
                    if (mRawX > ScreenUtils.getScreenWidth() / 2) {
                        mTouchAction = TOUCH_VOLUME;
                        doVolumeTouch(y_changed);
                    } else if (mRawX < ScreenUtils.getScreenWidth() / 2) {
                        mTouchAction = TOUCH_BRIGHTNESS;
                        // Brightness changes by the vertical move since the last event as a
                        // fraction of screen height, negated so an upward swipe brightens. For
                        // example, 540 px up on a 1080 px screen adds 0.5.
                        setLightness(-y / ScreenUtils.getScreenHeight());
                        mLastMoveY = event.getY();
                    }
                } else {
                    // A horizontal move must reach 20 px from the down point before it becomes a
                    // seek; shorter moves leave the gesture unclassified.
                    if (Math.abs(x) < 20) {
                        break;
                    }
                    mTouchAction = TOUCH_SEEK;
                    if (ctrBot != null) {
                        if (!ctrBot.isShowing()) {
                            ctrBot.show();
                        }
                        // The bottom bar shows a drag preview from the raw horizontal offset; the
                        // real seek waits for ACTION_UP.
                        ctrBot.setDraggingSeekBar((int) x_changed);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchAction == TOUCH_SEEK) {
                    ivPlayStatus.setVisibility(View.GONE);
                    int currentPosition, duration;
                    if (videoView.getVisibility() == View.VISIBLE) {
                        currentPosition = videoView.getCurrentPosition();
                        duration = videoView.getDuration();
                    } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                        currentPosition = mVLCVideoView.getCurrentPosition();
                        duration = mVLCVideoView.getDuration();
                    } else {
                        currentPosition = ijkVideoView.getCurrentPosition();
                        duration = ijkVideoView.getDuration();
                    }
                    // Every 1000 px of horizontal swipe moves one full duration. Example: 250 px
                    // right, position 100000 and duration 600000 give 100000 + 0.25 × 600000 =
                    // 250000; the result is clamped to 0..duration.
                    int temp = currentPosition + (int) ((x_changed / 1000) * duration);
                    if (temp < 0) {
                        temp = 0;
                    }
                    if (temp > duration) {
                        temp = duration;
                    }

                    // The seek goes to the visible player, which is then started so a paused video
                    // resumes after seeking.
                    if (videoView.getVisibility() == View.VISIBLE) {
                        videoView.seekTo(temp);
                        videoView.start();
                    } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                        mVLCVideoView.seekTo(temp);
                        mVLCVideoView.start();
                    } else {
                        ijkVideoView.seekTo(temp);
                        ijkVideoView.start();
                    }
                    // show() ends the drag, so the shown bar follows the player again.
                    if (ctrBot != null && ctrBot.isShowing()) {
                        ctrBot.show();
                    }
                }
                break;
        }
        // The base class still receives every event, whatever the gesture did.
        return super.onTouchEvent(event);
    }

    public void setLightness(float f) {
        try {
            // A negative screenBrightness means the window follows the system setting, so it
            // starts from 0.5; very small positive values start from 0.01.
            float brightness = getWindow().getAttributes().screenBrightness;
            if (brightness <= 0.00f) {
                brightness = 0.50f;
            } else if (brightness < 0.01f) {
                brightness = 0.01f;
            }
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // The step is added and the result clamped to 0.01..1.0. Example: 0.5 plus 0.5 gives
            // 1.0, and 0.5 minus 0.7 becomes 0.01.
            localLayoutParams.screenBrightness = brightness + f;
            if (localLayoutParams.screenBrightness > 1.0f) {
                localLayoutParams.screenBrightness = 1.0f;
            } else if (localLayoutParams.screenBrightness < 0.01f) {
                localLayoutParams.screenBrightness = 0.01f;
            }
            getWindow().setAttributes(localLayoutParams);
            // The brightness toast uses a 0..255 scale, and false keeps the system volume
            // untouched.
            showVolumeToast(R.drawable.mv_ic_brightness, 255, (int) (localLayoutParams.screenBrightness * 255), false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setLightness: 改变亮度出错：" + e.getMessage());
        }
    }


    /**
     * 按当前缩放模式设置显示文字和各播放器的画面比例
     */
    public void setScale() {
        // Unlike the menu builder, these labels are always Chinese.
        switch (mScaleMode) {
            case 0:
                tvScale.setText("自适应");
                break;
            case 1:
                tvScale.setText("居中填充");
                break;
            case 2:
                tvScale.setText("原始比例");
                break;
            case 3:
                tvScale.setText("全屏");
                break;
            case 4:
                tvScale.setText("16:9");
                break;
            case 5:
                tvScale.setText("4:3");
                break;
            default:
                // Any out-of-range mode is reset to 3 (full screen) before it reaches the views.
                mScaleMode = 3;
                tvScale.setText("全屏");
                break;
        }
        // All three views get the same ratio, so a later decoder switch keeps the chosen scale.
        videoView.setAspectRatio(mScaleMode);
        ijkVideoView.setAspectRatio(mScaleMode);
        mVLCVideoView.setAspectRatio(mScaleMode);
    }

    public void showPlayStatus(int keyCode) {
        // Left and right show the backward or forward icon for 1500 ms, restarting the hide timer
        // on each press.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            ivPlayStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.osd_backward));
            ivPlayStatus.setVisibility(View.VISIBLE);
            if (mVodHandler.hasMessages(MSG_DISMISS_HINT_POP)) {
                mVodHandler.removeMessages(MSG_DISMISS_HINT_POP);
            }
            mVodHandler.sendEmptyMessageDelayed(MSG_DISMISS_HINT_POP, 1500);
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            ivPlayStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.osd_forward));
            ivPlayStatus.setVisibility(View.VISIBLE);
            if (mVodHandler.hasMessages(MSG_DISMISS_HINT_POP)) {
                mVodHandler.removeMessages(MSG_DISMISS_HINT_POP);
            }
            mVodHandler.sendEmptyMessageDelayed(MSG_DISMISS_HINT_POP, 1500);
        }

        // Center or enter toggles playback through pauseOrPlay.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            pauseOrPlay();
        }
    }

    /**
     * 切换缩放模式
     */
    private void switchScaleLeft() {
        // Steps left with wrap-around: 0 becomes -1, which the next check turns into 5.
        mScaleMode -= 1;
        if (mScaleMode > 5) {
            mScaleMode = 0;
        }
        if (mScaleMode < 0) {
            mScaleMode = 5;
        }
        setScale();
    }

    private void switchScaleRight() {
        // Steps right with wrap-around: 5 becomes 6, which the check turns into 0, before setScale
        // applies the mode.
        mScaleMode += 1;
        if (mScaleMode > 5) {
            mScaleMode = 0;
        }
        if (mScaleMode < 0) {
            mScaleMode = 5;
        }
        setScale();
    }


}
