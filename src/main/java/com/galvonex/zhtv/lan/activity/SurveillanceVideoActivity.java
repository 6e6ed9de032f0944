/*
 * Plays a server-supplied list of surveillance streams one at a time, in either the system-based
 * HomeVideoView or the IjkVideoView2 player. init reads the intent, sets up both players and the
 * preview list, then requests the stream list; the response flows through showSurveillances and
 * lookupLastPlay into playSelectedVideo, which list selection, D-pad keys, the timer, completion
 * and errors all lead to. MyHandler carries the rotation timer and the popup auto-dismiss, while
 * mCurrentVideoIndex and mVideoUrls hold the shared playback state. A popup, opened by the menu
 * key or a double tap, changes player, rotation interval and list visibility and stores them in
 * MyApp.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.Surveillance;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SurveillanceVideoActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener, View.OnKeyListener, View.OnClickListener{
    private static final String TAG = "SurveillanceVideo";
    /**
     * The popup stays up for 10000 ms (10 s) after it opens or after each D-pad key on one of its
     * rows, then MSG_AUTO_DISMISS_POP closes it.
     */
    private static final long AUTO_DISMISS_DURATION = 10000;
    /**
     * Toggled by chosePlayer and written to MyApp; initVideoView and showMenuPopupWindow read the
     * stored value, not this field.
     */
    private int mPlayType = 1;//1-----显示系统自带播放器,2-----ijkplayer播放器
    /**
     * Kept in 0..6 by chosePlayModeLeft and chosePlayModeRight, reloaded from MyApp by
     * lookupLastPlay; its minutes end up in mPlayInterval.
     */
    private int mPlayMode = 2;//0----播放选中，1---轮询1分钟，2----轮询3分钟，3----轮询5分钟，4----轮询10分钟，5----轮询20分钟，6----轮询30分钟
    /**
     * Flipped by chosePreview and stored; initListViewAndAdapter reads the stored value to show or
     * hide the list.
     */
    private boolean mHidePreview;//是否不显示预览：true-----不显示，false------显示
    /**
     * Rebuilt on every showMenuPopupWindow call and null until the first one.
     */
    private PopupWindow menuControlPop;

    /**
     * Labels of the current popup, reassigned on each show; chosePlayer, chosePreview and
     * setPlayMode write to them, so those run only from popup listeners after a show.
     */
    private TextView tvPlayerName;
    private TextView tvMode;
    private TextView tvPreviewEnable;

    /**
     * Group id from the intent's VIDEO_TYPE extra, sent to the server as gid; when empty the
     * request is not made.
     */
    private String mGid;
    private QuickAdapter<Surveillance> mAdapter;
    /**
     * Position in mVideoUrls of the stream playing; playPre and playNext wrap it so it stays
     * within 0..size-1.
     */
    private int mCurrentVideoIndex;
    /**
     * Playable URL for each list item, in the same order as mAdapter; null until the first usable
     * response.
     */
    private ArrayList<String> mVideoUrls;



    @BindView(R.id.videoView)
    HomeVideoView videoView;
    @BindView(R.id.videoView_surveillance)
    IjkVideoView2 ijkVideoView;
    @BindView(R.id.lv_surveillance)
    ListView lv;

    @BindView(R.id.fl_video_content)
    FrameLayout videoContainer;
    private static final int MSG_AUTO_DISMISS_POP = 1;
    private static final int MSG_CHANGE_PLAY = 2;
    /**
     * Built while the activity is constructed, so its messages run on the main thread alongside
     * the views. MSG_CHANGE_PLAY is the rotation timer and advances only while mPlayInterval is
     * above zero; this is how mode 0 (play selected) stays on one stream even though setPlayMode
     * schedules the message with a 0 ms delay.
     */
    private Handler MyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTO_DISMISS_POP:
                    dismissPopupWindow();
                    break;
                case MSG_CHANGE_PLAY:
                    if (mPlayInterval>0){
                        playNext();
                    }
                    break;
            }
            return false;
        }
    });
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;
    private GestureDetector mGestureDetector;
    /**
     * Minutes between automatic switches, where 0 turns rotation off; the default 3 matches the
     * default mode 2.
     */
    private int mPlayInterval = 3;//轮询间隔时间（分钟）

    /**
     * Does nothing when no popup has been built yet or it is already closed.
     */
    private void dismissPopupWindow() {
        if (menuControlPop != null) {
            if (menuControlPop.isShowing()) {
                menuControlPop.dismiss();
            }
        }
    }

    /**
     * Builds a fresh popup each time, with labels taken from the stored settings; callers close
     * any previous popup first so windows don't stack. The auto-dismiss timer is restarted so it
     * counts from this show.
     */
    private void showMenuPopupWindow() {
        int playerType = MyApp.getSurveillancePlayerType();

        boolean hidePreview = MyApp.getSurveillanceHidePreview();

        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_surveillance_video, null);
        LinearLayout llPlayer = popupView.findViewById(R.id.ll_player);
        LinearLayout llPlayMode = popupView.findViewById(R.id.ll_play_mode);
        LinearLayout llPreview = popupView.findViewById(R.id.ll_preview);

        tvPlayerName = popupView.findViewById(R.id.tv_player_name);
        tvMode = popupView.findViewById(R.id.tv_play_mode);
        tvPreviewEnable = popupView.findViewById(R.id.tv_preview_enable);

        ImageView playerLeft = popupView.findViewById(R.id.iv_player_left);
        ImageView playerRight = popupView.findViewById(R.id.iv_player_right);
        ImageView playModeLeft = popupView.findViewById(R.id.iv_play_mode_left);
        ImageView playModeRight = popupView.findViewById(R.id.iv_play_mode_right);
        ImageView previewLeft = popupView.findViewById(R.id.iv_preview_left);
        ImageView previewRight = popupView.findViewById(R.id.iv_preview_right);

        llPlayer.setOnKeyListener(this);
        llPlayMode.setOnKeyListener(this);
        llPreview.setOnKeyListener(this);

        playerLeft.setOnClickListener(this);
        playerRight.setOnClickListener(this);
        playModeLeft.setOnClickListener(this);
        playModeRight.setOnClickListener(this);
        previewLeft.setOnClickListener(this);
        previewRight.setOnClickListener(this);

        tvPlayerName.setText(playerType == 1 ? "系统播放器" : "APP播放器");
        tvPreviewEnable.setText(hidePreview ? "是" : "否");

        // An unknown stored mode shows the 3-minute label, the same fallback that setPlayMode and
        // lookupLastPlay use.
        switch (MyApp.getSurveillancePlayMode()) {
            case 0:
                tvMode.setText("播放选中");
                break;
            case 1:
                tvMode.setText("轮询1分钟");
                break;
            case 2:
                tvMode.setText("轮询3分钟");
                break;
            case 3:
                tvMode.setText("轮询5分钟");
                break;
            case 4:
                tvMode.setText("轮询10分钟");
                break;
            case 5:
                tvMode.setText("轮询20分钟");
                break;
            case 6:
                tvMode.setText("轮询30分钟");
                break;
            default:
                tvMode.setText("轮询3分钟");
                break;
        }

        // A focusable popup with a transparent background, so key presses go to its rows and a
        // touch outside closes it.
        menuControlPop = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuControlPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        menuControlPop.setOutsideTouchable(true);
        menuControlPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
    }

    /**
     * Only one player is shown at a time, and playSelectedVideo, chosePlayer, onPause, onResume
     * and onDestroy pick the active one by its visibility. Type 1 shows videoView and its
     * container; type 2 shows ijkVideoView.
     */
    private void initVideoView() {
        int playerType = MyApp.getSurveillancePlayerType();
        ijkVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);

        // Neither player takes focus, so D-pad keys stay with the list or the activity.
        videoView.setFocusable(false);
        videoView.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                mp.start();
            }
        });
        // The end of a stream moves on to the next one, wrapping to the first.
        videoView.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                playNext();
            }
        });
        videoView.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                Log.e(TAG,"系统内核播放出错：what="+what+", extra="+extra);
                ToastUtils.showShort("播放出错！3秒后自动播放下一个视频");
                // The next stream starts after 3000 ms; the task is posted on MyHandler, so
                // onDestroy's removeCallbacksAndMessages drops it.
                MyHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playNext();
                    }
                }, 3000);
                return false;
            }
        });

        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setFocusable(false);
        ijkVideoView.setOnPreparedListener(this);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
    }

    private void initListViewAndAdapter() {
        mAdapter = new QuickAdapter<Surveillance>(SurveillanceVideoActivity.this, R.layout.item_list_surveillance_video) {
            @Override
            protected void convert(BaseAdapterHelper baseAdapterHelper, Surveillance surveillance) {
                baseAdapterHelper.setText(R.id.tv_surveillance_name, surveillance.name);
                ImageView ivThumb = (ImageView) baseAdapterHelper.getView(R.id.iv_surveillance_bg);
                // A random query string makes each bind load a new URL, so Glide does not return
                // an old cached snapshot.
                String url = surveillance.image+"?"+ Math.random();
                Glide.with(SurveillanceVideoActivity.this).load(UrlPathUtils.validateUrl(url)).placeholder(R.drawable.no_banner).error(R.drawable.no_banner).into(ivThumb);
            }
        };
        lv.setAdapter(mAdapter);
        // Moving the highlight with the D-pad plays the highlighted stream, and a click plays it
        // as well.
        lv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                playSelectedVideo(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                playSelectedVideo(i);
            }
        });
        // Reads the stored setting, not mHidePreview.
        lv.setVisibility(MyApp.getSurveillanceHidePreview() ? View.GONE : View.VISIBLE);
    }

    /**
     * The central play step records the index, stops the hidden player, opens the URL in the
     * visible one, highlights the row and restarts the rotation timer, so any change gives the new
     * stream a full interval. The index must lie inside mVideoUrls. Playback is skipped once back
     * handling in onKeyDown has nulled the players.
     */
    private void playSelectedVideo(int index) {
        this.mCurrentVideoIndex = index;
        String url = mVideoUrls.get(index);
        if (ijkVideoView != null && videoView != null && lv != null) {
            lv.setSelection(index);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                ijkVideoView.setVideoPath(url);
            } else {
                ijkVideoView.stopPlayback();
                videoView.setVideoPath(url);
            }
            if (mPlayInterval>0){
                if (MyHandler.hasMessages(MSG_CHANGE_PLAY)) {
                    MyHandler.removeMessages(MSG_CHANGE_PLAY);
                }
                // With mPlayInterval 3, the next switch is scheduled 3 * 60 * 1000 = 180000 ms
                // later; only one such message is ever pending.
                MyHandler.sendEmptyMessageDelayed(MSG_CHANGE_PLAY, mPlayInterval * 60 * 1000);
            }
        }
    }


    /**
     * Fills the list and the play urls from the streams and starts playback. The room screen
     * (RoomSurveillanceVideoActivity) shows its room's streams through it too.
     */
    void showSurveillances(List<Surveillance> surveillances) {
        mAdapter.set(surveillances);

        mVideoUrls = new ArrayList<>();
        for (int i = 0; i < surveillances.size(); i++) {
            String videoUrl = surveillances.get(i).url;
            // A relative path becomes an RTMP URL on the API host at port 1935: the host is the
            // text between the first and second "//" of BASE_URL, followed by ":1935" and then the
            // path.
            if (!UrlPathUtils.isAbsolutePath(videoUrl)) {
                String host = URLConfig.BASE_URL.split("//")[1]+":1935";
                videoUrl ="rtmp://" + host  + videoUrl;
            }

            mVideoUrls.add(videoUrl);
        }
        // Picks the starting stream and the rotation interval, then starts playback.
        lookupLastPlay();
    }

    /**
     * Sends a GET to the live endpoint with this device's mac and model, method=monitor and the
     * gid; a usable list goes to showSurveillances. Each failure path ends in a toast and leaves
     * the current list and playback as they were.
     */
    void requestSurveillanceVideoData() {
        if (TextUtils.isEmpty(mGid)) {
            ToastUtils.showShort("请求参数不能为空，请检查网页端配置！");
            return;
        }
        String url = URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/live";
        OkHttpUtils
                .get()
                .url(url)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "monitor")
                .addParam("gid", mGid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            ToastUtils.showShort("请求数据为空！");
                            return;
                        }
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);

                        if (jsonResult == null) {
                            ToastUtils.showShort("数据格式异常！");
                            return;
                        }
                        if (jsonResult.code == 200) {
                            // data is written back to JSON and parsed a second time with a
                            // TypeToken so it can be read as a List<Surveillance>.
                            if (jsonResult.data != null && !(GsonUtil.isEmpty(jsonResult.data.toString()))) {
                                String dataJsonStr = GsonUtil.toJson(jsonResult.data);

                                List<Surveillance> surveillances = GsonUtil.fromJson(dataJsonStr, new TypeToken<List<Surveillance>>() {
                                });
                                if (surveillances == null) {
                                    ToastUtils.showShort("数据格式异常！");
                                    return;
                                }
                                // An empty list is reported rather than shown, so this path never
                                // hands showSurveillances an empty list.
                                if (surveillances.size() == 0) {
                                    ToastUtils.showShort("没有数据！");
                                    return;
                                }

                                showSurveillances(surveillances);
                            } else {
                                ToastUtils.showShort("没有数据！");
                            }
                        } else {
                            // Shows the server's message when there is one, otherwise a generic
                            // failure text.
                            if (!TextUtils.isEmpty(jsonResult.message)) {
                                ToastUtils.showShort(jsonResult.message);
                            } else {
                                ToastUtils.showShort("请求数据失败！");
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_surveillance_video;
    }


    @Override
    public void init() {
        // Stream group id; a boot entry also brings the home style and config that are needed to
        // return home on back.
        mGid = getIntent().getStringExtra(ConstantValue.VIDEO_TYPE);
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }


        getServerHost();
        initVideoView();
        initListViewAndAdapter();

        // A double tap opens the menu, just as the menu key does.
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                dismissPopupWindow();
                showMenuPopupWindow();
                return super.onDoubleTap(e);
            }
        });

        // Runs last, so the adapter and players exist when the response arrives.
        requestSurveillanceVideoData();
    }

    private void getServerHost() {
    }

    /**
     * Flips between system (1) and ijk (2), stores the choice, swaps visibility and reopens the
     * current stream in the newly visible player.
     */
    private void chosePlayer() {
        mPlayType = (mPlayType == 1 ? 2 : 1);
        MyApp.setSurveillancePlayerType(mPlayType);
        tvPlayerName.setText(mPlayType == 1 ? "系统播放器" : "APP播放器");

        if (mPlayType == 1) {
            ijkVideoView.stopPlayback();
            ijkVideoView.setVisibility(View.GONE);
            videoContainer.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            if (mVideoUrls != null && mVideoUrls.size() > 0) {
                videoView.setVideoPath(mVideoUrls.get(mCurrentVideoIndex));
            }
        } else {
            videoView.stopPlayback();
            videoView.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
            ijkVideoView.setVisibility(View.VISIBLE);
            if (mVideoUrls != null && mVideoUrls.size() > 0) {
                ijkVideoView.setVideoPath(mVideoUrls.get(mCurrentVideoIndex));
            }
        }
    }

    /**
     * Flips list visibility and stores it; playback is not affected.
     */
    private void chosePreview() {
        mHidePreview = !mHidePreview;
        MyApp.setSurveillanceHidePreview(mHidePreview);
        tvPreviewEnable.setText(mHidePreview ? "是" : "否");
        lv.setVisibility(mHidePreview ? View.GONE : View.VISIBLE);
    }

    /**
     * Steps the mode down, wrapping from 0 to 6.
     */
    private void chosePlayModeLeft() {
        mPlayMode--;
        if (mPlayMode < 0) {
            mPlayMode = 6;
        }
        setPlayMode();
    }

    /**
     * Steps the mode up, wrapping from 6 to 0.
     */
    private void chosePlayModeRight() {
        mPlayMode++;
        if (mPlayMode > 6) {
            mPlayMode = 0;
        }
        setPlayMode();
    }

    /**
     * Maps the mode to minutes (0, 1, 3, 5, 10, 20, 30), stores the mode and restarts the rotation
     * timer from now, so a newly chosen interval counts from the change.
     */
    private void setPlayMode() {
        switch (mPlayMode) {
            case 0:
                mPlayInterval = 0;
                tvMode.setText("播放选中");
                break;
            case 1:
                mPlayInterval = 1;
                tvMode.setText("轮询1分钟");
                break;
            case 2:
                mPlayInterval = 3;
                tvMode.setText("轮询3分钟");
                break;
            case 3:
                mPlayInterval = 5;
                tvMode.setText("轮询5分钟");
                break;
            case 4:
                mPlayInterval = 10;
                tvMode.setText("轮询10分钟");
                break;
            case 5:
                mPlayInterval = 20;
                tvMode.setText("轮询20分钟");
                break;
            case 6:
                mPlayInterval = 30;
                tvMode.setText("轮询30分钟");
                break;
            default:
                mPlayInterval = 3;
                tvMode.setText("轮询3分钟");
                break;
        }
        MyApp.setSurveillancePlayMode(mPlayMode);


        if (MyHandler.hasMessages(MSG_CHANGE_PLAY)) {
            MyHandler.removeMessages(MSG_CHANGE_PLAY);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_CHANGE_PLAY, mPlayInterval * 60 * 1000);
        Log.d(TAG, "setPlayMode: 间隔" + mPlayInterval + "分钟播放下一个视频");
    }

    /**
     * The end of an ijk stream moves on just as the system player's does.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        playNext();
    }

    /**
     * Stops whichever player is visible and removes every pending message and posted task, so no
     * switch or retry runs after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                videoView = null;
            }
        }
        if (ijkVideoView != null) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
                ijkVideoView = null;
            }
        }
        if (mGestureDetector != null) {
            mGestureDetector = null;
        }
        if (MyHandler != null) {
            MyHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * An ijk error waits 3000 ms and then moves to the next stream, matching the system player's
     * error handling.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        Log.e(TAG,"ijk内核播放出错：what="+what+", extra="+extra);
        ToastUtils.showShort("播放出错！3秒后自动播放下一个视频");
        MyHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playNext();
            }
        }, 3000);
        return false;
    }


    /**
     * Keys on the popup rows: left or right toggles the two-state rows and steps the play mode
     * down or up, then restarts the 10 s auto-dismiss. Returns false, leaving the event
     * unconsumed.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.ll_player:
                    chosePlayer();
                    break;
                case R.id.ll_play_mode:
                    chosePlayModeLeft();
                    break;
                case R.id.ll_preview:
                    chosePreview();
                    break;
            }
            if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT &&
                keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.ll_player:
                    chosePlayer();
                    break;
                case R.id.ll_play_mode:
                    chosePlayModeRight();
                    break;
                case R.id.ll_preview:
                    chosePreview();
                    break;
            }
            if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
        }
        return false;
    }

    /**
     * Activity-level keys: menu opens the popup, left and right step through streams, and back
     * saves the playing URL so lookupLastPlay can start there next time.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_MENU) {
            dismissPopupWindow();
            showMenuPopupWindow();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            playPre();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            playNext();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // The players are stopped and nulled, so pending timer or error callbacks find no
            // player and play nothing.
            dismissPopupWindow();
            if (videoView != null) {
                videoView.stopPlayback();
                videoView = null;
            }
            if (ijkVideoView != null) {
                ijkVideoView.stopPlayback();
                ijkVideoView = null;
            }
            if (mVideoUrls != null && mVideoUrls.size() > 0) {
                String videoUrl = mVideoUrls.get(mCurrentVideoIndex);
                MyApp.setLastSurveillanceUrl(videoUrl);
            }
            // A boot entry returns to the home page; otherwise the default back handling runs.
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Plays the previous stream, wrapping from the first to the last; for example, with 4 streams,
     * index 0 becomes 3.
     */
    private void playPre() {
        if (mVideoUrls==null||mVideoUrls.size()==0){
            ToastUtils.showShort("没有视频数据");
            return;
        }
        mCurrentVideoIndex--;
        if (mCurrentVideoIndex < 0) {
            mCurrentVideoIndex = mVideoUrls.size() - 1;
        }
        playSelectedVideo(mCurrentVideoIndex);
    }

    /**
     * Plays the next stream, wrapping from the last to the first; for example, with 4 streams,
     * index 3 becomes 0. Unlike playPre, it also requires both players to exist.
     */
    private void playNext() {
        if (mVideoUrls==null||mVideoUrls.size()==0){
            ToastUtils.showShort("没有视频数据");
            return;
        }
        mCurrentVideoIndex++;
        if (mCurrentVideoIndex > mVideoUrls.size() - 1) {
            mCurrentVideoIndex = 0;
        }
        if (ijkVideoView != null && videoView != null) {
            playSelectedVideo(mCurrentVideoIndex);
        }
    }

    /**
     * Pauses only the visible player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (ijkVideoView != null) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            }
        }
        if (videoView != null) {
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.pause();
            }
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        iMediaPlayer.start();
    }

    /**
     * Reopens the current stream from its URL in the visible player rather than resuming it.
     * Before the first response, mVideoUrls is null and nothing plays.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoUrls != null && mVideoUrls.size() > 0 && isActivityVisibility()) {
            String videoUrl = mVideoUrls.get(mCurrentVideoIndex);
            if (videoView != null) {
                if (videoView.getVisibility() == View.VISIBLE) {
                    videoView.setVideoPath(videoUrl);
                    videoView.start();
                }
            }
            if (ijkVideoView != null) {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.setVideoPath(videoUrl);
                    ijkVideoView.start();
                }
            }
        }
    }

    /**
     * Restores the interval for the stored mode and starts at the first stream whose URL matches
     * the one saved on back, or at index 0 when none matches.
     */
    private void lookupLastPlay() {
        // The popup steps on from the stored mode, the one it shows.
        mPlayMode = MyApp.getSurveillancePlayMode();
        switch (mPlayMode) {
            case 0:
                mPlayInterval = 0;
                break;
            case 1:
                mPlayInterval = 1;
                break;
            case 2:
                mPlayInterval = 3;
                break;
            case 3:
                mPlayInterval = 5;
                break;
            case 4:
                mPlayInterval = 10;
                break;
            case 5:
                mPlayInterval = 20;
                break;
            case 6:
                mPlayInterval = 30;
                break;
            default:
                mPlayInterval = 3;
                break;
        }

        String lastVideo = MyApp.getLastSurveillanceUrl();
        int index = -1;
        for (int i = 0; i < mVideoUrls.size(); i++) {
            if (lastVideo.equals(mVideoUrls.get(i))) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            playSelectedVideo(index);
        } else {
            playSelectedVideo(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that the content does not consume reach the gesture detector, which looks for
        // the double tap.
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Popup arrows handled by click: both arrows of the two-state rows toggle them, and the mode
     * arrows step the mode down or up.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_player_left:
            case R.id.iv_player_right:
                chosePlayer();
                break;
            case R.id.iv_play_mode_left:
                chosePlayModeLeft();
                break;
            case R.id.iv_play_mode_right:
                chosePlayModeRight();
                break;
            case R.id.iv_preview_left:
            case R.id.iv_preview_right:
                chosePreview();
                break;

        }
    }
}
