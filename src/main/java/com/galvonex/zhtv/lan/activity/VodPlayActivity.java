/*
 * Plays on-demand episodes, look-back recordings and time-shifted streams full screen through one
 * of three player views: the platform-based videoView, a libvlc view or an IjkVideoView. The
 * stored player type picks which one is made visible, and most later branches find the active
 * player by checking which view is VISIBLE, so view visibility is the shared state that every
 * playback step depends on. init reads the intent, builds the look-back EPG list and starts
 * playback. Each player's completion and error callbacks then either move on to the next episode
 * or EPG entry, or stop everything behind a dialog that finishes the screen. Remote keys and touch
 * gestures drive pause, seek, volume, brightness, previous/next and a menu popup for decoder,
 * speed and aspect ratio. The play position is written to a play-record table on back and every
 * five minutes while resumed, and is read back when playback starts.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import android.view.Window;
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
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ChannelEpgBean;
import com.galvonex.zhtv.lan.bean.ItemEpg;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.bean.VideoDetail;
import com.galvonex.zhtv.lan.bean.VideoSettingLanguageBean;
import com.galvonex.zhtv.lan.bean.VodVideoLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.VodPlayRecord;
import com.galvonex.zhtv.lan.greendao.helper.AdDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.VodPlayRecordDbHelper;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.LiveBiz;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.VerifyUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import com.galvonex.zhtv.lan.widget.player.VodCtrBot;
import com.galvonex.zhtv.lan.widget.player.VodCtrTop;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Acts as the platform MediaPlayer prepared, completion and error listener for videoView, which
 * initVideoView registers. It is also the click and key listener for the views inside the menu
 * popup built by showMenuPopupWindow.
 */
public class VodPlayActivity extends BaseActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,View.OnClickListener, View.OnKeyListener {


    private static final String TAG = "VodPlayActivity";
    /**
     * Handler message that hides the play-status icon after its 1.5 s display, unless the visible
     * player reports state 4.
     */
    private static final int MSG_DISMISS_HINT_POP = 1;
    /**
     * Handler message that closes the menu popup and both control bars after AUTO_DISMISS_DURATION
     * without key input.
     */
    private static final int MSG_AUTO_DISMISS_POP = 2;
    /**
     * Gesture kinds stored in mTouchAction during a drag; ACTION_UP acts on the drag only when the
     * stored kind is TOUCH_SEEK.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_VOLUME = 1;
    private static final int TOUCH_BRIGHTNESS = 2;
    private static final int TOUCH_SEEK = 3;

    /**
     * Player used when the stored player type is 1.
     */
    @BindView(R.id.videoView)
    HomeVideoView videoView;
    /**
     * Player used when the stored player type is 2.
     */
    @BindView(R.id.vlc_video)
    VLCVideoView mVLCVideoView;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    /**
     * Player used for any other stored player type.
     */
    @BindView(R.id.ijk_videoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.iv_play_status)
    ImageView ivPlayStatus;
    @BindView(R.id.iv_loading_bg)
    ImageView ivLoadingBg;
    @BindView(R.id.tv_video_play_type)
    TextView tvPlayType;

    private String mTitle;
    private VodCtrTop ctrTop;
    private VodCtrBot ctrBot;
    private SimpleDialog mTipDialog;
    private VideoDetail mDetailBean;
    private LinearLayout speedLayout;
    private LinearLayout decodeLayout;
    /**
     * mCurrentUrl is the raw URL of the item now loaded. It goes through UrlPathUtils.validateUrl
     * before each setVideoPath, but is compared raw against saved records and EPG entries.
     */
    private String mCurrentUrl, mVideoType;
    private TextView tvDecodeName,tvPlaySpeed;
    private ImageView ivDecodeLeft,ivDecodeRight,ivSpeedLeft,ivSpeedRight;
    private AutoMarqueeTextView tvScale;
    private PopupWindow menuControlPop;
    /**
     * Position captured from the outgoing player in onPause and switchDecode; onPrepared seeks the
     * platform player back to it when it is above zero.
     */
    private int mCurrentPosition;
    private int mTouchAction;
    private AudioManager mAudioManager;
    /**
     * Stream volume range and level read on each ACTION_DOWN; doVolumeTouch offsets from this
     * snapshot rather than from the live level.
     */
    private int maxVolume, currentVolume;
    /**
     * Lazily set to the shorter screen side on the first touch, and used as the drag length that
     * maps to the full volume range.
     */
    private int mSurfaceYDisplayRange;
    private GestureDetector mGestureDetector;
    private Toast mToast;
    private float mDownX;
    /**
     * mScaleMode indexes the six aspect labels 0..5, and mDecodeMode is the player type 1..3.
     * mPlaySpeedMode indexes mPlaySpeedArr and starts at 0.
     */
    private int mScaleMode = 3,mDecodeMode = 1,mPlaySpeedMode;
    private VodVideoLanguageBean mVodVideoLanguage;
    /**
     * Speeds chosen by mPlaySpeedMode; switchPlaySpeed clamps the index to 0..3 without wrapping.
     */
    private float[] mPlaySpeedArr = {0.5f,1.0f,1.5f, 2.0f};
    private int count = 0;
    /**
     * Milliseconds, 8 s, before the menu and control bars auto-close.
     */
    private long AUTO_DISMISS_DURATION = 8 * 1000;
    /**
     * 1-based episode number within the first playlist. The completion handlers match it as a
     * string against entry names, while the up/down keys use it as a list position (index = number
     * - 1).
     */
    private int mCurrentSelectionNum = 1;
    /**
     * Keeps showTipDialog from showing the dialog again while it is already up; cleared only by
     * the dialog's button.
     */
    private boolean mTipDialogShowing;
    private String mLanguage;
    private VideoSettingLanguageBean mVideoSettingLanguage;
    private String playType;
    private ChannelEpgBean mChannelEpgBean;
    /**
     * All EPG entries of the look-back channel, flattened across the map's keys in key-set order;
     * mEpgIndex is the position of the entry being played.
     */
    private List<ChannelEpgBean.EpgInfo> mCurrentEpgList = new ArrayList<>();
    private int mEpgIndex;
    /**
     * System brightness divided by 255, read on ACTION_DOWN; the default -1 yields a negative
     * value when the setting cannot be read.
     */
    private float Lightness;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, from which onTouchEvent measures the whole
     * drag.
     */
    private float mRawY, mRawX;
    /**
     * Y of the last brightness step, so each brightness move applies only the distance since the
     * previous step.
     */
    private float mLastMoveY;
    private long mServerTime;
    private long firClick, secClick;
    /**
     * Handle on the repeating save task, kept so onPause can cancel it.
     */
    private ThreadUtils.SimpleTask<Object> mCacheTask;
    /**
     * Speed that onPrepared applies to the platform player through PlaybackParams.
     */
    private float mPlaySpeed = 1.0f;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mDetailBean = (VideoDetail) intent.getSerializableExtra(ConstantValue.VIDEO_DETAIL_BEAN);
        mCurrentUrl = intent.getStringExtra(ConstantValue.KEY_VIDEO_URL);
        playType = intent.getStringExtra(ConstantValue.PLAY_TYPE);
        String videoSelectionsNum = intent.getStringExtra(ConstantValue.VIDEO_SELECTIONS_NUM);
        // The episode number arrives as a string; a non-numeric value makes parseInt throw, and a
        // missing one leaves the default of 1.
        if (!TextUtils.isEmpty(videoSelectionsNum)) {
            mCurrentSelectionNum = Integer.parseInt(videoSelectionsNum);
        }
        // Seeds the decoder cycle from the same stored type playVideo uses, so the first
        // switchDecode starts from the player actually shown.
        mDecodeMode = MyApp.getVodPlayerType();
        mTitle = intent.getStringExtra(ConstantValue.VIDEO_TITLE);
        mVideoType = intent.getStringExtra(ConstantValue.VIDEO_TYPE);
        mLanguage = MyApp.getLanguage();
        mVodVideoLanguage = LanguageUtil.INSTANCE.getVodVideoLanguage(mLanguage);
        mVideoSettingLanguage = LanguageUtil.INSTANCE.getVideoSettingLanguage(mLanguage);

        // The global location label is set here and rewritten in onResume, where the title may
        // come from the detail bean instead.
        if (mLanguage.equals("zh")) {
            MyApp.LOCATION = "点播: " + mTitle;
        } else {
            MyApp.LOCATION = "VOD: " + mTitle;
        }

        // Only "lookBack" gets the look-back title; any other non-empty play type gets the
        // time-shifting title, while the completion handlers test for "timeShifting" exactly.
        if (!TextUtils.isEmpty(playType)) {
            if (playType.equals("lookBack")) {
                if (mVodVideoLanguage != null) {
                    tvPlayType.setText(mVodVideoLanguage.getTitleLookBack());
                }  else {
                    tvPlayType.setText(getString(R.string.vod_title_look_back));
                }
            } else {
                if (mVodVideoLanguage != null) {
                    tvPlayType.setText(mVodVideoLanguage.getTitleTimeShifting());
                } else {
                    tvPlayType.setText(getString(R.string.vod_title_time_shifting));
                }
            }
            tvPlayType.setVisibility(View.VISIBLE);
            if (playType.equals("lookBack")) {
                // Parses the channel's EPG JSON and flattens each key's entry list into
                // mCurrentEpgList, so next/previous can step linearly across keys.
                String epgJson = intent.getStringExtra(ConstantValue.LIVE_EPG_JSON);
                mChannelEpgBean = LiveBiz.getEpgInfo(epgJson);
                List<ItemEpg> itemEpgs = new ArrayList<>();
                for (String key : mChannelEpgBean.getEpg().keySet()) {
                    ItemEpg itemEpg = new ItemEpg();
                    itemEpg.setTitle(key);
                    itemEpg.setEpgs(mChannelEpgBean.getEpg().get(key));
                    itemEpgs.add(itemEpg);
                }
                // Clears the list so it holds only the entries parsed here.
                if (mCurrentEpgList.size() > 0) {
                    mCurrentEpgList.clear();
                }
                for (int j = 0; j < itemEpgs.size(); j++) {
                    ItemEpg itemEpg = itemEpgs.get(j);
                    mCurrentEpgList.addAll(itemEpg.epgs);
                }
                // Finds the entry whose URL equals the launch URL. For example, with entries A, B,
                // C and B's URL, mEpgIndex becomes 1 and the next completion moves to C. If
                // nothing matches, mEpgIndex keeps its default 0.
                for (int k = 0; k < mCurrentEpgList.size(); k++) {
                    ChannelEpgBean.EpgInfo epgInfo = mCurrentEpgList.get(k);
                    if (epgInfo.getUrl().equals(mCurrentUrl)) {
                        mEpgIndex = k;
                        break;
                    }
                }
            }
        } else {
            tvPlayType.setVisibility(View.GONE);
        }

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Double taps toggle pause; the detector is fed from onTouchEvent, before the drag
        // handling there.
        mGestureDetector = new GestureDetector(this,new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                pauseOrPlay();
                return true;
            }
        });

        // Starts loading the video before the loading background and wait dialog are shown; the
        // players' prepared or opening callbacks hide both.
        initVideoView();

        //绑定加载背景
        Glide.with(this).load(R.drawable.vod_loading_bg)
                .centerCrop()
                .into(ivLoadingBg);

        if (mVodVideoLanguage != null) {
            showWaitDialog(mVodVideoLanguage.getTipLoading());
        } else {
            showWaitDialog(getString(R.string.vod_loading_tip));
        }

        initController();
        ivPlayStatus.setOnClickListener(v -> pauseOrPlay());
    }

    private void initController() {
        // With a detail bean the top bar shows the title plus episode number, e.g. "Title(3)";
        // otherwise it shows the intent title. Both bars share mVodHandler, and the bottom bar
        // receives all three views so it can work with whichever is visible.
        String title;
        if (mDetailBean != null) {
            title = mDetailBean.getVideoTitle(mLanguage) + "(" + mCurrentSelectionNum + ")";
        } else {
            title = mTitle;
        }
        ctrTop = new VodCtrTop(this, mVodHandler);
        ctrTop.setVideoName(title);
        ctrBot = new VodCtrBot(this, videoView, mVLCVideoView, ijkVideoView, mVodHandler);
    }

    private void initVideoView() {
        // The stored scale mode is applied to the platform and ijk views, while the VLC view
        // starts at mode 3. The listeners are registered before playVideo so no callback is
        // missed.
        int vodScaleMode = MyApp.getVodScaleMode();
        videoView.setAspectRatio(vodScaleMode);
        ijkVideoView.setAspectRatio(vodScaleMode);
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);

        mVLCVideoView.setFocusable(true);
        mVLCVideoView.setFocusableInTouchMode(true);
        mVLCVideoView.setAspectRatio(3);
        // VLC playback does not start on its own: this callback hides the loading screen and calls
        // start.
        mVLCVideoView.setOnPreparedListener(new VLCVideoView.OnVLCPreparedListener() {
            @Override
            public void onPrepared(VLCVideoView mp) {
                if (mVLCVideoView != null) {
                    dismissWaitDialog();
                    ivLoadingBg.setVisibility(View.GONE);
                    mVLCVideoView.start();
                }
            }
        });
        // Opening hides the loading screen before preparation finishes; EndReached and
        // EncounteredError go to the VLC completion and error paths.
        mVLCVideoView.setOnEventListener(new org.videolan.libvlc.MediaPlayer.EventListener() {
            @Override
            public void onEvent(org.videolan.libvlc.MediaPlayer.Event event) {
                switch (event.type) {
                    case org.videolan.libvlc.MediaPlayer.Event.Opening:
                        dismissWaitDialog();
                        ivLoadingBg.setVisibility(View.GONE);
                        break;
                    case org.videolan.libvlc.MediaPlayer.Event.EndReached:
                        onVLCCompletion();
                        break;
                    case org.videolan.libvlc.MediaPlayer.Event.EncounteredError:
                        onVLCError();
                        break;
                    default:
                        break;
                }
            }
        });

        ijkVideoView.setFocusable(true);
        ijkVideoView.setFocusableInTouchMode(true);
        // Like the VLC view, the ijk player is started from its prepared callback once the loading
        // screen is hidden.
        ijkVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                dismissWaitDialog();
                ivLoadingBg.setVisibility(View.GONE);
                iMediaPlayer.start();
            }
        });
        // An error before any progress (position or duration at or below 0) is reported as a
        // failed play and stops everything behind the dialog. An error after progress is treated
        // as the end of the item and advances like a completion. A null player goes straight to
        // the error dialog.
        ijkVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                Log.e(TAG, "IMediaPlayer onError: " + what + ", " + extra);
                if (ivPlayStatus != null) {
                    ivPlayStatus.setVisibility(View.GONE);
                }
                dismissWaitDialog();
                if (iMediaPlayer == null) {
                    String playErrorText = getPlayErrorText();
                    String playErrorButton = getPlayErrorButton();
                    showTipDialog(playErrorText, playErrorButton);
                    return true;
                }
                final long position = iMediaPlayer.getCurrentPosition();
                final long duration = iMediaPlayer.getDuration();
                Log.i(TAG, "ijkVideoView onError: position=" + position + ", duration=" + duration);
                if (position <= 0 || duration <= 0) { // 播放不成功
                    String playErrorText = getPlayErrorText();
                    String playErrorButton = getPlayErrorButton();
                    showTipDialog(playErrorText, playErrorButton);
                } else { // 播放成功
                    ijkVideoViewPlayComplete();
                }
                return false;
            }
        });
        ijkVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                Log.i(TAG, "IMediaPlayer onCompletion: ");
                ijkVideoViewPlayComplete();
            }
        });
        playVideo();
    }

    /**
     * Decides what follows the end of an ijk item. Time-shifting ends with a dialog, look-back
     * moves to the next EPG entry, and on-demand moves to the next episode of the first playlist
     * or ends with a dialog.
     */
    private void ijkVideoViewPlayComplete() {
        Log.i(TAG, "ijkVideoViewPlayComplete: ");
        if (ivPlayStatus != null && ivPlayStatus.getVisibility() == View.VISIBLE) {
            ivPlayStatus.setVisibility(View.GONE);
        }

        // Completion can arrive after finish() has been called; showing dialogs or loading URLs
        // then is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (!TextUtils.isEmpty(playType) && playType.equals("timeShifting")) {
            showTipDialog(getTimePlayFinishTitle(),getPlayFinishButton());
            return;
        } else if (!TextUtils.isEmpty(playType) && playType.equals("lookBack")) {
            // Steps to the next entry but clamps at the last one. With 5 entries and index 4, the
            // index stays 4 and that entry goes through the end-time check again.
            mEpgIndex++;
            if (mEpgIndex > mCurrentEpgList.size() - 1) {
                mEpgIndex = mCurrentEpgList.size() - 1;
            }
            ChannelEpgBean.EpgInfo epgInfo = mCurrentEpgList.get(mEpgIndex);
            // An entry whose end time is later than the EPG bean's time is not played. The index
            // steps back to the finished entry and the look-back-finished dialog ends the screen.
            if (epgInfo.getEndtimes() > mChannelEpgBean.getTime()) {
                mEpgIndex--;
                showTipDialog(getBackPlayFinishTitle(), getPlayFinishButton());
                return;
            }
            Log.i(TAG, "ijkVideoViewPlayComplete: EPG总数=" + mCurrentEpgList.size() + ", 当前是第" + mEpgIndex + "个");
            showPlayNextEpgToast(epgInfo.getTitle());
            mCurrentUrl = epgInfo.getUrl();
            ctrTop.setVideoName(epgInfo.getTitle());
            // The next URL is loaded 2 s later, after the next-item toast has appeared;
            // mCurrentUrl is read when the runnable fires.
            ijkVideoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                    ijkVideoView.start();
                }
            }, 2000);
        } else {
            // Without a detail bean there is no playlist to continue, so playback ends with the
            // finished dialog.
            if (mDetailBean == null) {
                showTipDialog(getVideoPlayFinishTitle(), getPlayFinishButton());
            } else {
                List<VideoDetail.PlaylistBean> playlist = mDetailBean.playlist;
                List<VideoDetail.PlaylistBean.ListBean> list = playlist.get(0).list;
                // The episode number is advanced first and then compared with the list size. With
                // 10 entries, finishing episode 10 gives 11 and ends with the dialog; finishing 3
                // gives 4, and the entry named "4" is loaded.
                mCurrentSelectionNum++;
                if (mCurrentSelectionNum > list.size()) {
                    showTipDialog(getVideoPlayFinishTitle(), getPlayFinishButton());
                    return;
                }
                // The next entry is found by its name, not its position; if no name equals the new
                // number, nothing is loaded and no dialog is shown.
                for (int i = 0; i < list.size(); i++) {
                    VideoDetail.PlaylistBean.ListBean listBean = list.get(i);
                    if (String.valueOf(mCurrentSelectionNum).equals(listBean.name)) {
                        mCurrentUrl = listBean.url;
                        String title = mDetailBean.getVideoTitle(mLanguage) + "(" + mCurrentSelectionNum + ")";
                        ctrTop.setVideoName(title);
                        showPlayNextVideoToast(title);
                        ijkVideoView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                ijkVideoView.start();
                            }
                        }, 2000);
                        break;
                    }
                }
            }
        }
    }

    /**
     * VLC counterpart of the ijk completion path: same time-shift, look-back and episode rules,
     * but it reloads the VLC view.
     */
    private void onVLCCompletion() {
        Log.i(TAG, "ijkVideoViewPlayComplete: ");
        if (ivPlayStatus != null && ivPlayStatus.getVisibility() == View.VISIBLE) {
            ivPlayStatus.setVisibility(View.GONE);
        }

        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (!TextUtils.isEmpty(playType) && playType.equals("timeShifting")) {
            showTipDialog(getTimePlayFinishTitle(),getPlayFinishButton());
            return;
        } else if (!TextUtils.isEmpty(playType) && playType.equals("lookBack")) {
            mEpgIndex++;
            if (mEpgIndex > mCurrentEpgList.size() - 1) {
                mEpgIndex = mCurrentEpgList.size() - 1;
            }
            ChannelEpgBean.EpgInfo epgInfo = mCurrentEpgList.get(mEpgIndex);
            if (epgInfo.getEndtimes() > mChannelEpgBean.getTime()) {
                mEpgIndex--;
                showTipDialog(getBackPlayFinishTitle(), getPlayFinishButton());
                return;
            }
            Log.i(TAG, "ijkVideoViewPlayComplete: EPG总数=" + mCurrentEpgList.size() + ", 当前是第" + mEpgIndex + "个");
            showPlayNextEpgToast(epgInfo.getTitle());
            mCurrentUrl = epgInfo.getUrl();
            ctrTop.setVideoName(epgInfo.getTitle());
            mVLCVideoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mVLCVideoView != null) {
                        mVLCVideoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                        mVLCVideoView.start();
                    }
                }
            }, 2000);
        } else {
            if (mDetailBean == null) {
                showTipDialog(getVideoPlayFinishTitle(), getPlayFinishButton());
            } else {
                List<VideoDetail.PlaylistBean> playlist = mDetailBean.playlist;
                List<VideoDetail.PlaylistBean.ListBean> list = playlist.get(0).list;
                mCurrentSelectionNum++;
                if (mCurrentSelectionNum > list.size()) {
                    showTipDialog(getVideoPlayFinishTitle(), getPlayFinishButton());
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    VideoDetail.PlaylistBean.ListBean listBean = list.get(i);
                    if (String.valueOf(mCurrentSelectionNum).equals(listBean.name)) {
                        mCurrentUrl = listBean.url;
                        String title = mDetailBean.getVideoTitle(mLanguage) + "(" + mCurrentSelectionNum + ")";
                        ctrTop.setVideoName(title);
                        showPlayNextVideoToast(title);
                        mVLCVideoView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mVLCVideoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                mVLCVideoView.start();
                            }
                        }, 2000);
                        break;
                    }
                }
            }
        }
    }

    private void onVLCError() {
        // Same rule as the ijk error listener: no progress means a failed play and the error
        // dialog, while progress means the item is treated as finished and onVLCCompletion
        // continues.
        if (ivPlayStatus != null) {
            ivPlayStatus.setVisibility(View.GONE);
        }
        dismissWaitDialog();
        if (mVLCVideoView == null) {
            String playErrorText = getPlayErrorText();
            String playErrorButton = getPlayErrorButton();
            showTipDialog(playErrorText, playErrorButton);
            return;
        }
        final long position = mVLCVideoView.getCurrentPosition();
        final long duration = mVLCVideoView.getDuration();
        Log.i(TAG, "ijkVideoView onError: position=" + position + ", duration=" + duration);
        if (position <= 0 || duration <= 0) { // 播放不成功
            String playErrorText = getPlayErrorText();
            String playErrorButton = getPlayErrorButton();
            showTipDialog(playErrorText, playErrorButton);
        } else { // 播放成功
            onVLCCompletion();
        }
    }

    private void pauseOrPlay() {
        // Pauses if any of the three views reports playing, otherwise resumes, and applies the
        // action to the visible view. The pause glyph marks a pause and the play glyph a resume.
        if (videoView.isPlaying() || mVLCVideoView.isPlaying()||ijkVideoView.isPlaying()) {
            ivPlayStatus.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.osd_pause));
            ivPlayStatus.setVisibility(View.VISIBLE);
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.pause();
            } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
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
        // Removing the pending message restarts the 1.5 s hide timer, so repeated presses keep the
        // icon up for 1.5 s after the last one.
        if (mVodHandler.hasMessages(MSG_DISMISS_HINT_POP)) {
            mVodHandler.removeMessages(MSG_DISMISS_HINT_POP);
        }
        mVodHandler.sendEmptyMessageDelayed(MSG_DISMISS_HINT_POP, 1500);
    }

    private void playVideo() {
        // Makes only the player matching the stored type visible and loads the URL into it, then
        // resumes from a saved record when one applies.
        String videoUrl = UrlPathUtils.validateUrl(mCurrentUrl);
        Log.d(TAG, "init: videoUrl=" + videoUrl);
        int vodPlayerType = MyApp.getVodPlayerType();
        if (vodPlayerType == 1) {
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(videoUrl);
        } else if (vodPlayerType == 2) {
            mVLCVideoView.setVisibility(View.VISIBLE);
            mVLCVideoView.setVideoPath(videoUrl);
        } else {
            ijkVideoView.setVisibility(View.VISIBLE);
            ijkVideoView.setVideoPath(videoUrl);
        }
        // With a detail bean, the record is looked up by video id and used only if it stores this
        // same URL, so a saved position from another episode is ignored. Without a bean, the
        // record is looked up by URL alone. A position of 0 plays from the start.
        if (mDetailBean != null) {
            VodPlayRecordDbHelper helper = VodPlayRecordDbHelper.getInstance();
            List<VodPlayRecord> list = helper.queryByVideoId(mDetailBean.id);
            if (list.size() > 0) {
                VodPlayRecord playRecord = list.get(0);
                if (playRecord.getVideoUrl().equals(mCurrentUrl)) {
                    int position = playRecord.getPosition();
                    if (position > 0) {
                        if (vodPlayerType == 1) {
                            videoView.seekTo(position);
                            videoView.start();
                        } else if (vodPlayerType == 2) {
                            mVLCVideoView.seekTo(position);
                            mVLCVideoView.start();
                        } else {
                            ijkVideoView.seekTo(position);
                            ijkVideoView.start();
                        }
                    }
                }
            }
        } else {
            List<VodPlayRecord> list = VodPlayRecordDbHelper.getInstance().queryByUrl(mCurrentUrl);
            if (list.size() > 0) {
                int position = list.get(0).getPosition();
                if (position > 0) {
                    if (vodPlayerType == 1) {
                        videoView.seekTo(position);
                        videoView.start();
                    } else if (vodPlayerType == 2) {
                        mVLCVideoView.seekTo(position);
                        mVLCVideoView.start();
                    } else {
                        ijkVideoView.seekTo(position);
                        ijkVideoView.start();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        disMissTopPop();
        disMissBottomPop();
        ivPlayStatus.setVisibility(View.GONE);
        if (videoView != null) {
            if (mDetailBean != null) {
                cachePlayRecord(mDetailBean);
            } else {
                VodPlayRecordDbHelper helper = VodPlayRecordDbHelper.getInstance();
                List<VodPlayRecord> list = helper.queryByUrl(mCurrentUrl);
                if (list.size() > 0) {
                    VodPlayRecord playRecord = list.get(0);
                    if (videoView.getVisibility() == View.VISIBLE) {
                        playRecord.position = videoView.getCurrentPosition();
                    } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                        playRecord.position = mVLCVideoView.getCurrentPosition();
                    } else {
                        playRecord.position = ijkVideoView.getCurrentPosition();
                    }
                    playRecord.series = false;
                    playRecord.seriesNum = mCurrentSelectionNum;
                    playRecord.saveTime = System.currentTimeMillis();
                    helper.update(playRecord);
                }
            }
            // Stops the platform player before finish; the null check covers the field cleared in
            // onDestroy.
            videoView.stopPlayback();
        }
        finish();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (ivPlayStatus != null && ivPlayStatus.getVisibility() == View.VISIBLE) {
            ivPlayStatus.setVisibility(View.GONE);
        }

        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (!TextUtils.isEmpty(playType) && playType.equals("timeShifting")) {
            showTipDialog(getTimePlayFinishTitle(),getPlayFinishButton());
            return;
        } else if (!TextUtils.isEmpty(playType) && playType.equals("lookBack")) {
            mEpgIndex++;
            if (mEpgIndex > mCurrentEpgList.size() - 1) {
                mEpgIndex = mCurrentEpgList.size() - 1;
            }
            ChannelEpgBean.EpgInfo epgInfo = mCurrentEpgList.get(mEpgIndex);
            if (epgInfo.getEndtimes() > mChannelEpgBean.getTime()) {
                mEpgIndex--;
                showTipDialog(getBackPlayFinishTitle(), getPlayFinishButton());
                return;
            }
            Log.i(TAG, "onCompletion: EPG总数=" + mCurrentEpgList.size() + ", 当前是第" + mEpgIndex + "个");
            showPlayNextEpgToast(epgInfo.getTitle());
            mCurrentUrl = epgInfo.getUrl();
            ctrTop.setVideoName(epgInfo.getTitle());
            // The runnable checks videoView again because onDestroy may null it during the 2 s
            // delay.
            videoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoView != null) {
                        videoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                        videoView.start();
                    }
                }
            }, 2000);
        } else {
            if (mDetailBean == null) {
                showTipDialog(getVideoPlayFinishTitle(), getPlayFinishButton());
            } else {
                List<VideoDetail.PlaylistBean> playlist = mDetailBean.playlist;
                List<VideoDetail.PlaylistBean.ListBean> list = playlist.get(0).list;
                mCurrentSelectionNum++;
                if (mCurrentSelectionNum > list.size()) {
                    showTipDialog(getVideoPlayFinishTitle(), getPlayFinishButton());
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    VideoDetail.PlaylistBean.ListBean listBean = list.get(i);
                    if (String.valueOf(mCurrentSelectionNum).equals(listBean.name)) {
                        mCurrentUrl = listBean.url;
                        String title = mDetailBean.getVideoTitle(mLanguage) + "(" + mCurrentSelectionNum + ")";
                        ctrTop.setVideoName(title);
                        showPlayNextVideoToast(title);
                        videoView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (videoView != null) {
                                    videoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                    videoView.start();
                                }
                            }
                        }, 2000);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
            mTipDialog = null;
        }
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
        if (mVodHandler != null) {
            mVodHandler.removeCallbacksAndMessages(null);
        }
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d(TAG, "onError: what=" + what + ", extra=" + extra);
        if (ivPlayStatus != null) {
            ivPlayStatus.setVisibility(View.GONE);
        }
        dismissWaitDialog();
        if (mp == null) {
            showTipDialog(getPlayErrorText(), getPlayErrorButton());
            return true;
        }
        final long position = mp.getCurrentPosition();
        final long duration = mp.getDuration();
        if (duration - position <= 1000 && duration - position > 0) {
            onCompletion(mp);
        } else {
            showTipDialog(getPlayErrorText(), getPlayErrorButton());
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener for it.
        return true;
    }

    /**
     * Each tip text getter from here down prefers the language bean loaded in init and falls back
     * to the bundled string resource when the bean is null.
     */
    private String getPlayFinishButton() {
        if (mVodVideoLanguage != null) {
            return mVodVideoLanguage.getTipPlayFinishBtn();
        }
        return getString(R.string.vod_tip_play_finish_button);
    }

    private String getPlayErrorButton() {
        if (mVodVideoLanguage != null) {
            return mVodVideoLanguage.getTipPlayErrorBtn();
        }
        return getString(R.string.vod_tip_play_error_button);
    }

    private String getPlayErrorText() {
        if (mVodVideoLanguage != null) {
            return mVodVideoLanguage.getTipPlayErrorText();
        }
        return getString(R.string.vod_tip_play_error_title);
    }

    private String getTimePlayFinishTitle() {
        if (mVodVideoLanguage != null) {
            return mVodVideoLanguage.getTipTimePlayFinish();
        }
        return getString(R.string.vod_tip_time_finish_title);
    }

    private String getVideoPlayFinishTitle() {
        if (mVodVideoLanguage != null) {
            return mVodVideoLanguage.getTipVideoPlayFinish();
        }
        return getString(R.string.vod_tip_video_finish_title);
    }

    private String getBackPlayFinishTitle() {
        if (mVodVideoLanguage != null) {
            return mVodVideoLanguage.getTipBackPlayFinish();
        }
        return getString(R.string.vod_tip_back_finish_title);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                switch (v.getId()) {
                    case R.id.ll_decode:
                        switchDecode(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
                        break;
                    case R.id.ll_play_speed:
                        switchPlaySpeed(keyCode);
                        break;
                    case R.id.player_menu_scale:
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            switchScaleLeft();
                        } else {
                            switchScaleRight();
                        }
                        break;
                }
            }
        }

        // Any key event on a menu row, down or up, restarts the 8 s auto-close timer.
        if (mVodHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            mVodHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        mVodHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
        // Returning false leaves focus movement between the menu rows to the default key handling.
        return false;
    }

    private void switchPlaySpeed(int keyCode) {
        // Moves the speed index by one and clamps it to 0..3. For example, index 1 (1.0) plus a
        // right press gives index 2, 1.5, and the label is built from the string "1.5". A left
        // press at 0.5 stays at 0.5.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            mPlaySpeedMode--;
            if (mPlaySpeedMode < 0) {
                mPlaySpeedMode = 0;
            }
        } else {
            mPlaySpeedMode++;
            if (mPlaySpeedMode > 3) {
                mPlaySpeedMode = 3;
            }
        }
        float playSpeed = mPlaySpeedArr[mPlaySpeedMode];
        tvPlaySpeed.setText(getSettingSpeedText(playSpeed + ""));
        // The new speed goes only to the visible player; the other views keep their own speed.
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.setSpeed(playSpeed);
        } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
            mVLCVideoView.setSpeed(playSpeed);
        } else {
            ijkVideoView.setSpeed(playSpeed);
        }
    }

    private String getSettingSpeedText(String speed) {
        // The bean's template is used only when it is non-empty; the speed string fills the format
        // template.
        if (mVideoSettingLanguage != null && !TextUtils.isEmpty(mVideoSettingLanguage.getTextSpeed())) {
            return String.format(mVideoSettingLanguage.getTextSpeed(), speed);
        }
        return String.format(getString(R.string.video_setting_speed), speed);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (videoView != null || mVLCVideoView != null || ijkVideoView != null) {
                    showPlayStatus(keyCode);
                    disMissBottomPop();
                    showBottomPop();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (videoView != null || mVLCVideoView != null || ijkVideoView != null) {
                    pauseOrPlay();
                    showTopPop();
                    showBottomPop();
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                disMissTopPop();
                disMissBottomPop();
                showMenuPopupWindow();
                break;
        }
        // Passes every key on to the default handling, so the back key still reaches
        // onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CHANNEL_UP:
            case KeyEvent.KEYCODE_DPAD_UP:
                if (ivPlayStatus != null) {
                    ivPlayStatus.setVisibility(View.GONE);
                }
                if (videoView != null || mVLCVideoView != null || ijkVideoView != null) {
                    if (!TextUtils.isEmpty(playType) && playType.equals("lookBack")) {
                        // Going back is clamped at the first entry; pressing up there reloads
                        // entry 0 with the previous-item toast.
                        mEpgIndex--;
                        if (mEpgIndex < 0) {
                            mEpgIndex = 0;
                        }
                        ChannelEpgBean.EpgInfo epgInfo = mCurrentEpgList.get(mEpgIndex);
                        showPlayPreEpgToast(epgInfo.getTitle());
                        mCurrentUrl = epgInfo.getUrl();
                        ctrTop.setVideoName(epgInfo.getTitle());
                        // The reload targets whichever view is visible, 2 s after the toast.
                        if (videoView.getVisibility() == View.VISIBLE) {
                            videoView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (videoView != null) {
                                        videoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                        videoView.start();
                                    }
                                }
                            }, 2000);
                        } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                            mVLCVideoView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mVLCVideoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                    mVLCVideoView.start();
                                }
                            }, 2000);
                        } else {
                            ijkVideoView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                    ijkVideoView.start();
                                }
                            },2000);
                        }
                    } else {
                        if (mDetailBean != null) {
                            // Going back uses list position, not names: episode 3 becomes 2 and
                            // loads list.get(1). At episode 1 the number drops to 0, so the
                            // already-first toast shows and the number goes back to 1.
                            mCurrentSelectionNum--;
                            List<VideoDetail.PlaylistBean.ListBean> list
                                    = mDetailBean.playlist.get(0).list;
                            if (mCurrentSelectionNum <= 0) {
                                showPlayVideoAlreadyFirst();
                                mCurrentSelectionNum = 1;
                                return true;
                            }
                            String title = mDetailBean.getVideoTitle(mLanguage)
                                    + "(" + mCurrentSelectionNum + ")";
                            showPlayPreVideoToast(title);
                            ctrTop.setVideoName(title);
                            mCurrentUrl = list.get(mCurrentSelectionNum - 1).url;
                            if (videoView.getVisibility() == View.VISIBLE) {
                                videoView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (videoView != null) {
                                            videoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                            videoView.start();
                                        }
                                    }
                                }, 2000);
                            }  else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                                mVLCVideoView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mVLCVideoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                        mVLCVideoView.start();
                                    }
                                }, 2000);
                            } else {
                                ijkVideoView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                        ijkVideoView.start();
                                    }
                                }, 2000);
                            }
                        }
                    }
                    // The key is consumed in both modes, so the default handling never sees up or
                    // channel-up.
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                if (ivPlayStatus != null) {
                    ivPlayStatus.setVisibility(View.GONE);
                }
                if (videoView != null || mVLCVideoView != null || ijkVideoView != null) {
                    if (!TextUtils.isEmpty(playType) && playType.equals("lookBack")) {
                        // Going past the last entry, or onto an entry whose end time is later than
                        // the EPG bean's time, undoes the step and shows the already-last toast.
                        mEpgIndex++;
                        if (mEpgIndex > mCurrentEpgList.size() - 1) {
                            mEpgIndex--;
                            showPlayEpgAlreadyEndToast();
                            return true;
                        }
                        ChannelEpgBean.EpgInfo epgInfo = mCurrentEpgList.get(mEpgIndex);
                        if (epgInfo.getEndtimes() > mChannelEpgBean.getTime()) {
                            mEpgIndex--;
                            showPlayEpgAlreadyEndToast();
                            return true;
                        }
                        showPlayNextEpgToast(epgInfo.getTitle());
                        mCurrentUrl = epgInfo.getUrl();
                        ctrTop.setVideoName(epgInfo.getTitle());

                        if (videoView.getVisibility() == View.VISIBLE) {
                            videoView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (videoView != null) {
                                        videoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                        videoView.start();
                                    }
                                }
                            }, 2000);
                        } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                            mVLCVideoView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mVLCVideoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                    mVLCVideoView.start();
                                }
                            }, 2000);
                        } else {
                            ijkVideoView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                    ijkVideoView.start();
                                }
                            },2000);
                        }
                    } else {
                        if (mDetailBean != null) {
                            // Going forward is clamped at the list size. With 10 entries, episode
                            // 10 becomes 11, the already-last toast shows and the number returns
                            // to 10. Otherwise list.get(number - 1) is loaded.
                            mCurrentSelectionNum++;
                            List<VideoDetail.PlaylistBean.ListBean> list
                                    = mDetailBean.playlist.get(0).list;
                            if (mCurrentSelectionNum > list.size()) {
                                showPlayVideoAlreadyEnd();
                                mCurrentSelectionNum = list.size();
                                return true;
                            }
                            if (videoView == null && mVLCVideoView == null && ijkVideoView == null) {
                                return super.onKeyUp(keyCode, event);
                            }
                            String title = mDetailBean.getVideoTitle(mLanguage)
                                    + "(" + mCurrentSelectionNum + ")";
                            showPlayNextVideoToast(title);
                            ctrTop.setVideoName(title);
                            mCurrentUrl = list.get(mCurrentSelectionNum - 1).url;

                            if (videoView.getVisibility() == View.VISIBLE) {
                                videoView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (videoView != null) {
                                            videoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                            videoView.start();
                                        }
                                    }
                                }, 2000);
                            } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                                mVLCVideoView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mVLCVideoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                        mVLCVideoView.start();
                                    }
                                }, 2000);
                            } else {
                                ijkVideoView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(mCurrentUrl));
                                        ijkVideoView.start();
                                    }
                                }, 2000);
                            }
                        }
                    }
                    return true;
                }
                break;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        marqueeText.stopMarquee();
        marqueeText.dismiss();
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
            ctrTop.setHdSdTag(mp.getVideoHeight());
            ctrTop.setScaleTag(MyApp.getVodScaleMode());
        }

        if (ivPlayStatus != null && ivPlayStatus.getVisibility() == View.VISIBLE) {
            ivPlayStatus.setVisibility(View.GONE);
        }
        if (videoView != null) {
            // Time-shifted streams start 60 s before their end: a duration of 3600000 ms seeks to
            // 3540000, while a duration of 60000 ms or less starts from the beginning. Other items
            // resume at mCurrentPosition when it is above 0.
            if (!TextUtils.isEmpty(playType) && playType.equals("timeShifting")) {
                int duration = mp.getDuration();
                final int finalPosition = duration - 60 * 1000;
                if (finalPosition > 0) {
                    videoView.seekTo(finalPosition);
                }
            } else {
                if (mCurrentPosition > 0) {
                    videoView.seekTo(mCurrentPosition);
                }
            }
            videoView.start();
            // PlaybackParams and setPlaybackParams exist only from API 23, so older devices keep
            // the default speed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams playbackParams = new PlaybackParams();
                playbackParams.setSpeed(mPlaySpeed);
                mp.setPlaybackParams(playbackParams);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLanguage = MyApp.getLanguage();
        if (mDetailBean != null) {
            if (!TextUtils.isEmpty(playType)) {
                if (playType.equals("lookBack")) {
                    if (mLanguage.equals("zh")) {
                        MyApp.LOCATION = "回看:" + mDetailBean.getVideoTitle(mLanguage);
                    } else {
                        MyApp.LOCATION = "look-back: " + mDetailBean.getVideoTitle(mLanguage);
                    }
                } else {
                    if (mLanguage.equals("zh")) {
                        MyApp.LOCATION = "时移:" + mDetailBean.getVideoTitle(mLanguage);
                    } else {
                        MyApp.LOCATION = "time-shifting: " + mDetailBean.getVideoTitle(mLanguage);
                    }
                }
            } else {
                if (mLanguage.equals("zh")) {
                    MyApp.LOCATION = "点播:" + mDetailBean.getVideoTitle(mLanguage);
                } else {
                    MyApp.LOCATION = "VOD: " + mDetailBean.getVideoTitle(mLanguage);
                }
            }
        } else {
            String title = getIntent().getStringExtra(ConstantValue.VIDEO_TITLE);
            if (mLanguage.equals("zh")) {
                MyApp.LOCATION = "点播: " + title;
            } else {
                MyApp.LOCATION = "VOD: " + title;
            }
        }

        reportOperate(2, MyApp.LOCATION, 2);

        queryAdData();
        cacheRegular();
    }

    private void cacheRegular() {
        // Runs the save every 5 minutes on a single background executor, but writes only when a
        // detail bean exists. Each onResume schedules a new task; onPause cancels the latest one
        // through mCacheTask.
        ThreadUtils.executeBySingleAtFixRate(
                mCacheTask = new ThreadUtils.SimpleTask<Object>() {
                    @Override
                    public Object doInBackground() throws Throwable {
                        if (mDetailBean != null) {
                            cachePlayRecord(mDetailBean);
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(Object result) {

                    }
                }, 5, TimeUnit.MINUTES);

    }

    private void cachePlayRecord(VideoDetail bean) {
        // Remembers the video type as the last on-demand type, then saves the visible player's
        // current position under this video id.
        SPUtils.getInstance().put(ConstantValue.LAST_VOD_TYPE, mVideoType);
        List<VideoDetail.PlaylistBean> playlist = bean.playlist;
        List<VideoDetail.PlaylistBean.ListBean> list
                = playlist.get(0).list;
        VodPlayRecordDbHelper helper = VodPlayRecordDbHelper.getInstance();
        final int position;
        if (videoView.getVisibility() == View.VISIBLE) {
            position = videoView.getCurrentPosition();
        } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
            position = mVLCVideoView.getCurrentPosition();
        } else {
            position = ijkVideoView.getCurrentPosition();
        }
        // The first record for the video id is updated in place: its URL follows the current
        // episode and its position, series flag, episode number and save time are overwritten.
        // Without a record, a new one is inserted with name and poster. The series flag is true
        // when the first playlist has two or more entries.
        List<VodPlayRecord> list1 = helper.queryByVideoId(bean.id);
        if (list1.size() > 0) {
            VodPlayRecord playRecord = list1.get(0);
            if (!playRecord.getVideoUrl().equals(mCurrentUrl)) {
                playRecord.videoUrl = mCurrentUrl;
            }
            playRecord.position = position;
            playRecord.series = list.size() >= 2;
            playRecord.seriesNum = mCurrentSelectionNum;
            playRecord.saveTime = System.currentTimeMillis();
            helper.update(playRecord);
        } else {
            VodPlayRecord playRecord = new VodPlayRecord();
            playRecord.videoId = bean.id;
            playRecord.videoType = mVideoType;
            playRecord.videoUrl = mCurrentUrl;
            playRecord.position = position;
            playRecord.videoName = bean.getVideoTitle(mLanguage);
            playRecord.posterUrl = bean.img;
            playRecord.series = list.size() >= 2;
            playRecord.seriesNum = mCurrentSelectionNum;
            playRecord.saveTime = System.currentTimeMillis();
            helper.insert(playRecord);
        }
    }

    private void showPlayPreVideoToast(String title) {
        // The previous/next toast helpers below fill the localized template with the title; the
        // already-first and already-last helpers show fixed text.
        if (mVodVideoLanguage != null) {
            showToastShort(String.format(mVodVideoLanguage.getTipPlayPreVideo(), title));
        } else {
            showToastShort(String.format(getString(R.string.vod_tip_play_pre_video), title));
        }
    }

    private void showPlayPreEpgToast(String title) {
        if (mVodVideoLanguage != null) {
            showToastShort(String.format(mVodVideoLanguage.getTipPlayPreEpg(), title));
        } else {
            showToastShort(String.format(getString(R.string.vod_tip_play_pre_epg), title));
        }
    }

    private void showPlayVideoAlreadyFirst() {
        if (mVodVideoLanguage != null) {
            showToastShort(mVodVideoLanguage.getTipVideoFirst());
        } else {
            showToastShort(getString(R.string.vod_tip_play_video_already_first));
        }
    }

    private void showPlayNextEpgToast(String title) {
        if (mVodVideoLanguage != null) {
            showToastShort(String.format(mVodVideoLanguage.getTipPlayNextEpg(), title));
        } else {
            showToastShort(String.format(getString(R.string.vod_tip_play_next_epg), title));
        }
    }

    private void showPlayEpgAlreadyEndToast() {
        if (mVodVideoLanguage != null) {
            showToastShort(mVodVideoLanguage.getTipEpgLast());
        } else {
            showToastShort(getString(R.string.vod_tip_play_epg_already_end));
        }
    }

    private void showPlayNextVideoToast(String title) {
        if (mVodVideoLanguage != null) {
            showToastShort(String.format(mVodVideoLanguage.getTipPlayNextVideo(), title));
        } else {
            showToastShort(String.format(getString(R.string.vod_tip_play_next_video), title));
        }
    }

    private void showPlayVideoAlreadyEnd() {
        if (mVodVideoLanguage != null) {
            showToastShort(mVodVideoLanguage.getTipVideoLast());
        } else {
            showToastShort(getString(R.string.vod_tip_play_video_already_end));
        }
    }

    @Override
    protected void onStart() {
        // The ad-update receiver is registered here and unregistered in onStop, so it is active
        // only while the screen is started.
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.ad.update");
        registerReceiver(mReceiver, filter);
    }

    /**
     * On the ad-update broadcast, re-reads the on-demand ad and redraws the marquee; null intents
     * and empty actions are ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            if ("com.galvonex.ad.update".equals(action)) {
                queryAdData();
            }
        }
    };

    private void queryAdData() {
        // Reads the on-demand text ad on a background executor. A result restyles and starts the
        // marquee, and a null result stops it.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<TextAD.TextADBean>() {
            @Override
            public TextAD.TextADBean doInBackground() throws Throwable {
                return AdDbHelper.getInstance().queryVodAd();
            }

            @Override
            public void onSuccess(final TextAD.TextADBean result) {
                if (result != null) {
                    if (marqueeText != null) {
                        initMarqueeView(result);
                    }
                } else {
                    if (marqueeText != null) {
                        marqueeText.stopMarquee();
                    }
                }
            }
        });
    }

    private void initMarqueeView(TextAD.TextADBean bean) {
        // Builds the marquee from the ad bean with fallbacks. An empty font colour, or one that
        // VerifyUtils.checkHZ accepts, becomes red, and the background falls back to fully
        // transparent the same way. Text sizes outside 1..50 become 35. The interval is given in
        // seconds and converted to ms (0 gives 10000). Show count defaults to 2 and period to 20.
        int interval = bean.show_time;
        int period = bean.period;
        String fontColor = bean.textcolor;
        String bgColor = bean.bgcolor;
        if (TextUtils.isEmpty(fontColor) || VerifyUtils.checkHZ(fontColor)) {
            fontColor = "#FF0000";
        }
        if (TextUtils.isEmpty(bgColor) || VerifyUtils.checkHZ(bgColor)) {
            bgColor = "#00000000";
        }
        // Carriage-return/line-feed pairs become spaces so the ad scrolls as a single line.
        String content = bean.getAdContent(mLanguage).replaceAll("\r\n"," ");
        marqueeText.setText(content);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        marqueeText.setTextColor(Color.parseColor(fontColor));
        marqueeText.setTextSize(bean.textsize > 0 && bean.textsize <= 50 ? bean.textsize : 35);
        marqueeText.setBackgroundColor(Color.parseColor(bgColor));
        marqueeText.setInterval(interval > 0 ? interval * 1000 : 10 * 1000);
        marqueeText.setVague(bean.vague);
        marqueeText.setShowCount(bean.textstyle > 0 ? bean.textstyle : 2);
        marqueeText.setPeriod(period > 0 ? period : 20);
        marqueeText.startMarquee();
        marqueeText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the platform player and closes the bars whenever the screen leaves view, then
        // removes the receiver registered in onStart.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        disMissTopPop();
        disMissBottomPop();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        if (mSurfaceYDisplayRange == 0) {
            mSurfaceYDisplayRange = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }
        // deltaY holds the vertical offset and deltaX the horizontal offset from the last
        // ACTION_DOWN point. On ACTION_DOWN they are computed against the previous press and are
        // not used.
        float deltaY = event.getRawY() - mRawY;
        float deltaX = event.getRawX() - mRawX;
        // Ratio of vertical to horizontal travel. A purely vertical drag gives deltaX 0 and an
        // infinite ratio, which counts as vertical. No movement at all gives NaN, which fails the
        // > 4 test.
        float rt = Math.abs(deltaY / deltaX);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchAction = TOUCH_NONE;
                mRawY = event.getRawY();
                mRawX = event.getRawX();
                mDownX = event.getX();
                mLastMoveY = event.getY();
                try {
                    // Volume reads are wrapped in a try, so a failing AudioManager only logs and
                    // keeps the previous snapshot.
                    maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                } catch (Exception e) {
                    Log.w(TAG, "onTouchEvent: 调节音量不生效，" + e.toString());
                }
                // SCREEN_BRIGHTNESS is stored as 0..255, so dividing by 255 gives a 0..1 fraction;
                // the -1 default is used when the setting is absent.
                Lightness = Settings.System.getFloat(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1) / 255;
                break;
            case MotionEvent.ACTION_MOVE:
                float endy = event.getY();
                float absx = event.getX();
                float distanceY = endy - mLastMoveY;
                float distanceX = absx - mDownX;
                // A ratio above 4 counts as a vertical drag. A touch that starts exactly on the
                // screen's vertical midline matches neither half and does nothing.
                if (rt > 4) {
                    if (mRawX > ScreenUtils.getScreenWidth() / 2) {
                        mTouchAction = TOUCH_VOLUME;
                        doVolumeTouch(deltaY);
                    } else if (mRawX < ScreenUtils.getScreenWidth() / 2) {
                        mTouchAction = TOUCH_BRIGHTNESS;
                        // An upward drag since the last move gives a positive fraction of the
                        // screen height. setLightness adds that fraction to the window's current
                        // brightness.
                        setLightness(-distanceY / ((float) ScreenUtils.getScreenHeight()));
                        mLastMoveY = endy;
                    }
                } else if (Math.abs(distanceX) >= 20) {
                    mTouchAction = TOUCH_SEEK;
                    if (ctrBot != null) {
                        if (!ctrBot.isShowing()) {
                            ctrBot.show();
                        }
                        ctrBot.setDraggingSeekBar((int) deltaX);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchAction == TOUCH_SEEK) {
                    int seekTo, duration;
                    ivPlayStatus.setVisibility(View.GONE);
                    if (videoView.getVisibility() == View.VISIBLE) {
                        seekTo = videoView.getCurrentPosition();
                        duration = videoView.getDuration();
                    } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                        seekTo = mVLCVideoView.getCurrentPosition();
                        duration = mVLCVideoView.getDuration();
                    } else {
                        seekTo = ijkVideoView.getCurrentPosition();
                        duration = ijkVideoView.getDuration();
                    }
                    // Each pixel of horizontal drag moves 1/1000 of the duration. With a duration
                    // of 3600000 ms, a 200 px drag to the right adds 720000 ms, 12 minutes. The
                    // result is clamped to 0..duration.
                    seekTo += (int) (deltaX / 1000f * duration);
                    if (seekTo < 0) {
                        seekTo = 0;
                    }
                    if (seekTo > duration) {
                        seekTo = duration;
                    }
                    if (videoView.getVisibility() == View.VISIBLE) {
                        videoView.seekTo(seekTo);
                        videoView.start();
                    } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                        mVLCVideoView.seekTo(seekTo);
                        mVLCVideoView.start();
                    } else {
                        ijkVideoView.seekTo(seekTo);
                        ijkVideoView.start();
                    }
                    // show() ends the drag, so the shown bar follows the player again.
                    if (ctrBot != null && ctrBot.isShowing()) {
                        ctrBot.show();
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void doVolumeTouch(float y) {
        // Maps the whole drag since ACTION_DOWN onto the volume range, counted from the volume at
        // the press. With a 1080 px range, a maximum of 15 and a 216 px upward drag (y = -216),
        // delta is 3 and level 7 becomes 10. The result is clamped to 0..max.
        int delta = (int) (-y / mSurfaceYDisplayRange * maxVolume);
        int index = Math.min(Math.max(currentVolume + delta, 0), maxVolume);
        // A drag too short to change the level by a whole step sets nothing. Otherwise the icon is
        // mute at 0, low below half the maximum and high from half upward.
        if (delta != 0) {
            if (index < 1) {
                showVolumeToast(R.drawable.mv_ic_volume_mute, maxVolume, index, true);
            } else if (index < maxVolume / 2) {
                showVolumeToast(R.drawable.mv_ic_volume_low, maxVolume, index, true);
            } else if (index >= maxVolume / 2) {
                showVolumeToast(R.drawable.mv_ic_volume_high, maxVolume, index, true);
            }
        }
    }

    private void showVolumeToast(int id, int max, int index, boolean isVolume) {
        // Sets the stream volume only for volume gestures, since brightness reuses this toast. A
        // single Toast with a custom view is created once and then updated in place, so repeated
        // calls replace each other instead of queuing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (isVolume) {
            try {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
            } catch (Exception e) {
                Log.w(TAG, "showVolumeToast: " + e.toString());
            }
        }
        if (mToast == null) {
            mToast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.mv_media_volume_controler, null);
            ImageView centerImage = view.findViewById(R.id.center_image);
            ProgressBar progressBar = view.findViewById(R.id.center_progress);
            progressBar.setMax(max);
            progressBar.setProgress(index);
            centerImage.setImageResource(id);
            mToast.setView(view);
        } else {
            View view = mToast.getView();
            ImageView centerImage = view.findViewById(R.id.center_image);
            ProgressBar progressBar = view.findViewById(R.id.center_progress);
            progressBar.setMax(max);
            progressBar.setProgress(index);
            centerImage.setImageResource(id);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * Single handler for the timed UI messages, bound to the looper of the thread that constructs
     * the activity; returning false lets the default handling run after the callback.
     */
    private Handler mVodHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISMISS_HINT_POP:
                    // The icon is hidden only while all three views exist and the visible one
                    // reports a state other than 4. After onDestroy nulls videoView, the condition
                    // fails and the icon is left as is.
                    if (ivPlayStatus != null && videoView != null && mVLCVideoView != null && ijkVideoView != null
                            && (videoView.getVisibility() == View.VISIBLE && videoView.getCurrentState() != 4
                            || mVLCVideoView.getVisibility() == View.VISIBLE && mVLCVideoView.getCurrentState() != 4
                            || ijkVideoView.getVisibility() == View.VISIBLE && ijkVideoView.getCurrentState() != 4)) {
                        ivPlayStatus.setVisibility(View.GONE);
                    }
                    break;
                case MSG_AUTO_DISMISS_POP:
                    dismissMenuControlPop();
                    disMissTopPop();
                    disMissBottomPop();
                    break;
            }
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.player_menu_scale_left:
                switchScaleLeft();
                break;
            case R.id.player_menu_scale_right:
                switchScaleRight();
                break;
            case R.id.player_decode_right:
                switchDecode(true);
                break;
            case R.id.player_decode_left:
                switchDecode(false);
                break;
        }
    }

    /**
     * 调节窗口亮度
     */
    public void setLightness(float y) {
        // Adds y to the window's own brightness override. A value at or below 0 means no override
        // yet, so the step starts from 0.5: 0.5 plus 0.1 gives 0.6. The result is clamped to
        // 0.01..1.0 and shown on the shared toast as 0..255.
        try {
            float mBightnessness = getWindow().getAttributes().screenBrightness;
            if (mBightnessness <= 0.00f) {
                mBightnessness = 0.50f;
            } else if (mBightnessness < 0.01f) {
                mBightnessness = 0.01f;
            }

            Window localWindow = getWindow();
            WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
            float f = mBightnessness + y;
            localLayoutParams.screenBrightness = f;
            if (localLayoutParams.screenBrightness > 1.0f) {
                localLayoutParams.screenBrightness = 1.0f;
            } else if (localLayoutParams.screenBrightness < 0.01f) {
                localLayoutParams.screenBrightness = 0.01f;
            }
            localWindow.setAttributes(localLayoutParams);
            int index = (int) (255 * localLayoutParams.screenBrightness);
            showVolumeToast(R.drawable.mv_ic_brightness, 255, index, false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setLightness: 改变亮度出错：" + e.getMessage());
        }
    }

    public void setScale() {
        // Shows the label for the current aspect mode (0 auto, 1 center, 2 original, 3 full, 4
        // 16:9, 5 4:3); an out-of-range mode is reset to 3. The mode goes to all three views and
        // is persisted, so playVideo and the menu start from it next time.
        switch (mScaleMode) {
            case 0:
                tvScale.setText(getSettingRatioAutoText());
                break;
            case 1:
                tvScale.setText(getSettingRatioCenterText());
                break;
            case 2:
                tvScale.setText(getSettingRatioOriginalText());
                break;
            case 3:
                tvScale.setText(getSettingRatioFullText());
                break;
            case 4:
                tvScale.setText("16:9");
                break;
            case 5:
                tvScale.setText("4:3");
                break;
            default:
                mScaleMode = 3;
                tvScale.setText(getSettingRatioFullText());
                break;
        }

        videoView.setAspectRatio(mScaleMode);
        ijkVideoView.setAspectRatio(mScaleMode);
        mVLCVideoView.setAspectRatio(mScaleMode);

        MyApp.setVodScaleMode(mScaleMode);
    }

    public void showPlayStatus(int keyCode) {
        // Left and right show the backward or forward icon for 1.5 s; center or enter toggles
        // pause.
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

        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            pauseOrPlay();
        }
    }

    private void disMissBottomPop() {
        if (ctrBot != null && ctrBot.isShowing()) {
            ctrBot.dismiss();
        }
    }

    private void showTipDialog(String msg, String btn) {
        // Stops all three players before the dialog, so nothing plays behind it. The dialog is
        // built once and reused, so the text and button from the first call stay for later calls.
        // It cannot be cancelled; its button clears the flag and finishes the screen.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (mVLCVideoView != null) {
            mVLCVideoView.stopPlayback();
        }
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
        if (!mTipDialogShowing) {
            mTipDialogShowing = true;
            if (mTipDialog == null) {
                mTipDialog = SimpleDialog.builder(this, msg, btn, R.color.white, new YiBaseDialog.OnButtonClickListener() {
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
    }

    private void disMissTopPop() {
        if (ctrTop != null && ctrTop.isShowing()) {
            ctrTop.dismiss();
        }
    }

    private void dismissMenuControlPop() {
        if (menuControlPop != null && menuControlPop.isShowing()) {
            menuControlPop.dismiss();
        }
    }

    private void showTopPop() {
        // The top bar is anchored to whichever view is visible so it lands over the active player.
        if (ctrTop != null && !ctrTop.isShowing()) {
            if (videoView.getVisibility() == View.VISIBLE) {
                ctrTop.showAtLocation(videoView, Gravity.TOP, 0, 0);
            } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                ctrTop.showAtLocation(mVLCVideoView, Gravity.TOP, 0, 0);
            } else {
                ctrTop.showAtLocation(ijkVideoView, Gravity.TOP, 0, 0);
            }
        }
    }

    private void showBottomPop() {
        if (ctrBot != null && !ctrBot.isShowing()) {
            ctrBot.show();
        }
    }

    private void showMenuPopupWindow() {
        // Inflates a new menu on each open and stores its views in the fields that switchDecode,
        // switchPlaySpeed and setScale write to. Those methods run from this menu's listeners, so
        // the views exist when they are called. The popup is focusable so the D-pad reaches its
        // rows, and it auto-closes after 8 s.
        View contentView = LayoutInflater.from(this).inflate(R.layout.vod_player_menu_controller,null);
        decodeLayout = contentView.findViewById(R.id.ll_decode);
        speedLayout = contentView.findViewById(R.id.ll_play_speed);
        ivDecodeLeft = contentView.findViewById(R.id.player_decode_left);
        ivDecodeRight = contentView.findViewById(R.id.player_decode_right);
        tvDecodeName = contentView.findViewById(R.id.player_decode_tv);
        tvPlaySpeed = contentView.findViewById(R.id.tv_play_speed);
        ivSpeedLeft = contentView.findViewById(R.id.iv_speed_left);
        ivSpeedRight = contentView.findViewById(R.id.iv_speed_right);
        LinearLayout ll_aspectRatio = contentView.findViewById(R.id.player_menu_scale);
        tvScale = contentView.findViewById(R.id.player_menu_scale_tv);
        ImageView ivScaleLeft = contentView.findViewById(R.id.player_menu_scale_left);
        ImageView ivScaleRight = contentView.findViewById(R.id.player_menu_scale_right);
        ivScaleLeft.setOnClickListener(this);
        ivScaleRight.setOnClickListener(this);
        ll_aspectRatio.setOnKeyListener(this);
        decodeLayout.setOnKeyListener(this);
        speedLayout.setOnKeyListener(this);
        ivDecodeLeft.setOnClickListener(this);
        ivDecodeRight.setOnClickListener(this);
        ivSpeedLeft.setOnClickListener(this);
        ivSpeedRight.setOnClickListener(this);
        if (mVideoSettingLanguage != null) {
            TextView tvDecodeTip = contentView.findViewById(R.id.tv_decode_tip);
            tvDecodeTip.setText(mVideoSettingLanguage.getVideoDecode());
            TextView tvSpeedTip = contentView.findViewById(R.id.tv_speed_tip);
            tvSpeedTip.setText(mVideoSettingLanguage.getPlaySpeed());
            TextView tvScaleTip = contentView.findViewById(R.id.tv_scale_tip);
            tvScaleTip.setText(mVideoSettingLanguage.getAspectRatio());
        }
        // The decoder label follows the stored player type: 1 hardware, 2 the first soft decoder,
        // anything else the second.
        int decodeMode = MyApp.getVodPlayerType();
        if (decodeMode == 1) {
            tvDecodeName.setText(getSettingHardDecodeText());
        } else if (decodeMode == 2) {
            tvDecodeName.setText(getSettingSoftDecode1Text());
        } else {
            tvDecodeName.setText(getSettingSoftDecode2Text());
        }

        if (videoView.getVisibility() == View.VISIBLE) {
            tvPlaySpeed.setText(getSettingSpeedText(videoView.getSpeed() + ""));
        } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
            tvPlaySpeed.setText(getSettingSpeedText(mVLCVideoView.getSpeed() + ""));
        } else {
            tvPlaySpeed.setText(getSettingSpeedText(ijkVideoView.getSpeed() + ""));
        }

        // The scale mode is reloaded from the stored value, so the arrows step from the persisted
        // mode rather than a stale field.
        mScaleMode = MyApp.getVodScaleMode();
        switch (mScaleMode) {
            case 0:
                tvScale.setText(getSettingRatioAutoText());
                break;
            case 1:
                tvScale.setText(getSettingRatioCenterText());
                break;
            case 2:
                tvScale.setText(getSettingRatioOriginalText());
                break;
            case 3:
                tvScale.setText(getSettingRatioFullText());
                break;
            case 4:
                tvScale.setText("16:9");
                break;
            case 5:
                tvScale.setText("4:3");
                break;
            default:
                tvScale.setText(getSettingRatioFullText());
                break;
        }

        menuControlPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuControlPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        menuControlPop.setOutsideTouchable(true);
        menuControlPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0,0);
        if (mVodHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            mVodHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        mVodHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
    }

    private void showLockPwdDialog() {
        // Asks for a password and opens the settings menu when it equals a fixed value. A wrong
        // entry clears the field, and an empty or blank entry does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(mLanguage.equals("zh") ? "童锁" : "child lock");
        builder.setIcon (android.R.drawable.ic_dialog_info);
        final EditText pwdInput = new EditText(this);
        pwdInput.setHint(mLanguage.equals("zh") ? "请输入密码！" : "Please enter password");
        pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setView (pwdInput);
        builder.setPositiveButton (mLanguage.equals("zh") ? "确定" : "confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TextUtils.isEmpty(pwdInput.getText().toString().trim())) {
                    return;
                }
                String pwd = pwdInput.getText().toString();
                if ("2324".equals(pwd)) {
                    showMenuPopupWindow();
                } else {
                    pwdInput.setText("");
                }
            }
        });

        builder.create().show();
    }

    // 切换解码器
    // 1 系统解码 2 vlc 3 ijk
    private void switchDecode(boolean isNext) {
        // Cycles the player type, with wrap-around in both directions: next maps 1→2, 2→3, 3→1
        // through mode % 3 + 1, and previous maps 3→2, 2→1, 1→3. The new type is persisted. The
        // old player's position is captured before it is hidden and stopped; the new player is
        // then shown, loaded, seeked to that position when it is above 0, and started.
        int preDecodeMode = mDecodeMode;
        if (isNext) {
            mDecodeMode = mDecodeMode % 3 + 1;
        } else {
            --mDecodeMode;
            if (mDecodeMode <= 0) {
                mDecodeMode = 3;
            }
        }
        if (mDecodeMode == 1) {
            tvDecodeName.setText(getSettingHardDecodeText());
        } else if (mDecodeMode == 2) {
            tvDecodeName.setText(getSettingSoftDecode1Text());
        } else {
            tvDecodeName.setText(getSettingSoftDecode2Text());
        }
        MyApp.setVodPlayerType(mDecodeMode);
        String validateUrl = UrlPathUtils.validateUrl(mCurrentUrl);
        // The outgoing view is hidden here because later code finds the active player by checking
        // which view is VISIBLE; two visible views would send commands to the wrong one.
        if (preDecodeMode == 1) {
            mCurrentPosition = videoView.getCurrentPosition();
            videoView.setVisibility(View.GONE);
            videoView.stopPlayback();
        } else if (preDecodeMode == 2) {
            mCurrentPosition = mVLCVideoView.getCurrentPosition();
            mVLCVideoView.setVisibility(View.GONE);
            mVLCVideoView.stopPlayback();
        } else {
            mCurrentPosition = ijkVideoView.getCurrentPosition();
            ijkVideoView.setVisibility(View.GONE);
            ijkVideoView.stopPlayback();
        }
        if (mDecodeMode == 1) {
            Log.i(TAG, "switchDecode: 切换到系统播放器, currentPosition=" + mCurrentPosition);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoPath(validateUrl);
            if (mCurrentPosition > 0) {
                videoView.seekTo(mCurrentPosition);
            }
            videoView.start();
            tvPlaySpeed.setText(getSettingSpeedText(videoView.getSpeed()+""));
        } else if (mDecodeMode == 2) {
            Log.i(TAG, "switchDecode: 切换到vlcPlayer, currentPosition=" + mCurrentPosition);
            mVLCVideoView.setVisibility(View.VISIBLE);
            mVLCVideoView.setVideoPath(validateUrl);
            if (mCurrentPosition > 0) {
                mVLCVideoView.seekTo(mCurrentPosition);
            }
            mVLCVideoView.start();
            tvPlaySpeed.setText(getSettingSpeedText(mVLCVideoView.getSpeed()+""));
        } else {
            Log.i(TAG, "switchDecode: 切换到ijkPlayer, currentPosition=" + mCurrentPosition);
            ijkVideoView.setVisibility(View.VISIBLE);
            ijkVideoView.setVideoPath(validateUrl);
            if (mCurrentPosition > 0) {
                ijkVideoView.seekTo(mCurrentPosition);
            }
            ijkVideoView.start();
            tvPlaySpeed.setText(getSettingSpeedText(ijkVideoView.getSpeed()+""));
        }
    }

    private void switchScaleLeft() {
        // Steps the aspect mode down with wrap-around: 0 becomes -1 and then 5.
        --mScaleMode;
        if (mScaleMode > 5) {
            mScaleMode = 0;
        }
        if (mScaleMode < 0) {
            mScaleMode = 5;
        }
        setScale();
    }

    private void switchScaleRight() {
        // Steps the aspect mode up with wrap-around: 5 becomes 6 and then 0.
        ++mScaleMode;
        if (mScaleMode > 5) {
            mScaleMode = 0;
        }
        if (mScaleMode < 0) {
            mScaleMode = 5;
        }
        setScale();
    }

    private String getSettingHardDecodeText() {
        // The bean's decoder names are used only when the list has at least three entries, one for
        // each of indexes 0 to 2; otherwise the bundled strings are used.
        if (mVideoSettingLanguage != null && mVideoSettingLanguage.getDecodeWay() != null
                && mVideoSettingLanguage.getDecodeWay().size() > 2) {
            return mVideoSettingLanguage.getDecodeWay().get(0);
        }
        return getString(R.string.video_setting_decode_hard);
    }

    private String getSettingSoftDecode1Text() {
        if (mVideoSettingLanguage != null && mVideoSettingLanguage.getDecodeWay() != null
                && mVideoSettingLanguage.getDecodeWay().size() > 2) {
            return mVideoSettingLanguage.getDecodeWay().get(1);
        }
        return getString(R.string.video_setting_decode_soft1);
    }

    private String getSettingSoftDecode2Text() {
        if (mVideoSettingLanguage != null && mVideoSettingLanguage.getDecodeWay() != null
                && mVideoSettingLanguage.getDecodeWay().size() > 2) {
            return mVideoSettingLanguage.getDecodeWay().get(2);
        }
        return getString(R.string.video_setting_decode_soft2);
    }

    private String getSettingRatioAutoText() {
        // The aspect label getters fall back to the bundled strings when no language bean was
        // loaded.
        if (mVideoSettingLanguage != null) {
            return mVideoSettingLanguage.getScaleRatioAuto();
        }
        return getString(R.string.video_setting_ratio_auto);
    }

    private String getSettingRatioCenterText() {
        if (mVideoSettingLanguage != null) {
            return mVideoSettingLanguage.getScaleRatioCenter();
        }
        return getString(R.string.video_setting_ratio_center);
    }

    private String getSettingRatioOriginalText() {
        if (mVideoSettingLanguage != null) {
            return mVideoSettingLanguage.getScaleRatioOriginal();
        }
        return getString(R.string.video_setting_ratio_original);
    }

    private String getSettingRatioFullText() {
        if (mVideoSettingLanguage != null) {
            return mVideoSettingLanguage.getScaleRatioFull();
        }
        return getString(R.string.video_setting_ratio_full);
    }
}
