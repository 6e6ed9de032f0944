/*
 * Plays live channels from a customer-supplied channel list on a TV box, driven by remote-control
 * keys and touch gestures. Channels are loaded from the local database cache first; when the cache
 * is empty they are fetched from the configured URL and then cached. setLiveData then starts the
 * last watched or the first channel. The switch paths share one sequence: an optional password
 * dialog, a refresh of the bottom info bar, then playback of either one URL (type 2, where '#'
 * separates alternative sources) or a server-timed loop playlist (type 1). One main-thread Handler
 * runs the timed UI work: hiding pop-ups and the info bar, rotating image ads, committing typed
 * channel numbers and retrying playback after errors. mTotalLiveList, mCurrentShow, mLiveBean and
 * mSourceIndex hold the playback state that the switch paths share.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.list.ChannelEpgExpandableListAdapter;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.ChannelEpgBean;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.LiveImageAdvertising;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.CustomerLiveItem;
import com.galvonex.zhtv.lan.greendao.entity.CustomerLiveType;
import com.galvonex.zhtv.lan.greendao.helper.AdDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.CustomerLiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.CustomerLiveTypeDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveLanguageDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LiveBiz;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.VerifyUtils;
import com.galvonex.zhtv.lan.view.MyVideoView2;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放直播(客户节目源)
 */

public class LivePlayCustomerActivity extends BaseActivity implements View.OnKeyListener, View.OnClickListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {

    /**
     * Root container of the layout; initMarqueeView removes the marquee view from it and adds it
     * back, pinned to the top or the bottom edge.
     */
    @BindView(R.id.parentLayout)
    FrameLayout parentLayout;
    /**
     * Plays both kinds of channel: single stream URLs and the server loop playlist. Its listeners
     * feed completion and error events back into the source-cycling logic below.
     */
    @BindView(R.id.systemVideoView)
    MyVideoView2 videoView;
    /**
     * Shows the current channel number or the digits typed so far on the remote;
     * MSG_INVISIBLE_BOTTOM_TIP clears and hides it.
     */
    @BindView(R.id.tv_live_channel_show_num)
    TextView tvShowNum;
    @BindView(R.id.live_bottom_channel_name)
    AutoMarqueeTextView tvChannelName;
    @BindView(R.id.live_bottom_channel_num)
    TextView tvChannelNum;
    @BindView(R.id.live_bottom_channel_source)
    TextView tvChannelSource;
    @BindView(R.id.live_bottom_time)
    TextView tvOsTime;
    @BindView(R.id.live_bottom_weather)
    AutoMarqueeTextView tvWeather;
    /**
     * Bottom info bar, made visible by setUIData and hidden by MSG_INVISIBLE_BOTTOM_TIP, normally
     * 5 seconds after the last channel or source change.
     */
    @BindView(R.id.ll_bottom_tip)
    LinearLayout bottomLayout;
    /**
     * Small ad image in the info bar; setUIData loads the next entry of imageAdList into it on
     * each call.
     */
    @BindView(R.id.live_bottom_ad_icon)
    ImageView adIcon;
    @BindView(R.id.bottom_orientation_key_tip)
    AutoMarqueeTextView bottomOrientationTip;
    @BindView(R.id.bottom_ok_key_tip)
    AutoMarqueeTextView bottomOkTip;
    @BindView(R.id.bottom_back_key_tip)
    AutoMarqueeTextView bottomBackTip;
    /**
     * Full image ad toggled by the MSG_SHOW_AD / MSG_DISMISS_AD cycle in MyHandler.
     */
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    private static final String TAG = "LivePlayExternal";
    /**
     * Pop-ups close this long after the last interaction, because every key, selection or click in
     * them removes the pending MSG_AUTO_DISMISS_POP and posts it again.
     */
    private static final long AUTO_DISMISS_DURATION = 5 * 1000L;
    private AutoMarqueeTextView tvDecodeName, tvScale;
    /**
     * Converts the loop-playlist offset, counted in seconds, into the unit handed to seekTo in
     * playVideoLoop.
     */
    private static final int UNIT_SECOND = 1000;
    /**
     * Message codes for MyHandler; they are posted with remove-then-send, so at most one message
     * of each code is pending and the latest post wins.
     */
    private final static int MSG_AUTO_DISMISS_POP = 1;
    private final static int MSG_SHOW_AD = 2;
    private final static int MSG_DISMISS_AD = 3;
    private final static int MSG_NUM_END = 4;
    private final static int MSG_INVISIBLE_BOTTOM_TIP = 5;
    private final static int MSG_UPDATE_LIVE_CHANNEL_LIST = 6;
    private final static int MSG_REQUEST_EPG = 7;
    private final static int MSG_RESUME_PLAY = 8;//播放错误则重新播放
    private int mScaleMode = 3;//0：自适应；1：居中填充；2：原始比例；3：全屏；4：16:9；5：4:3
    private int mDecodeMode = 1;//1:硬解; 2：软解
    private List<LiveImageAdvertising.ImageBean> mAdImages;
    private int mHomeStyle = -1;
    /**
     * Starts at -1 so the first call of showAdImageRegularly advances it to 0 and shows the first
     * image.
     */
    private int mAdImageIndex = -1;
    private AudioManager mAudioManager;
    private GestureDetector mGestureDetector;
    /**
     * Loaded from preferences in onResume; 0 maps Up and Channel-Up to the next channel, and any
     * other value swaps the two directions.
     */
    private int mUDkeyFlag;
    /**
     * Loaded from preferences in onResume; 0 makes Left/Right cycle the stream sources of a
     * channel, and any other value makes them change the volume.
     */
    private int mLRkeyFlag;
    private Toast mToast;
    private String mLanguage;
    private int maxVolume;
    private int currentVolume;
    /**
     * Channel that is currently playing. Paths that meet a password-protected channel set it only
     * after verifyPassword accepts the password.
     */
    private LiveInfo.LiveBean mLiveBean;
    /**
     * Image ad now on screen; its showTime and intervalTime, in seconds, drive how long it stays
     * and how long the gap before the next image lasts.
     */
    private LiveImageAdvertising.ImageBean mImageBean;
    private ActivityLanguage.LivingActivityBean mLanguageBean;
    /**
     * Digits typed on the remote; onKeyUp appends to it and MSG_NUM_END empties it once the number
     * is committed.
     */
    private StringBuilder numGroup = new StringBuilder();
    private PopupWindow liveListPop;
    private LinearLayout epgLayout;
    private ListView lvChannelType, lvChannelList;
    /**
     * Rows shown in the channel list pop-up for the selected category; updateLiveChanelList swaps
     * it for the query result of that category.
     */
    private List<LiveInfo.LiveBean> mCurrentLiveList = new ArrayList<>();
    /**
     * Every channel in list order. mCurrentShow indexes into it for Up/Down and swipe switching,
     * and the number and name searches scan it.
     */
    private List<LiveInfo.LiveBean> mTotalLiveList = new ArrayList<>();
    private QuickAdapter<LiveInfo.LiveBean> mItemAdapter;
    private TextView tvEmpty;//暂无节目
    private ChannelEpgExpandableListAdapter epgAdapter;
    private ExpandableListView expandLv;
    private PopupWindow menuControlPop;
    /**
     * True from each opening of the channel list until that list first gains focus, so the jump to
     * the playing channel happens once per opening.
     */
    private boolean mNeedAutoSelection = true;
    private ChannelEpgBean mChannelEpgBean;
    /**
     * Created on the main thread, so every message is handled on the UI thread alongside the views
     * it touches. handleMessage always returns false, including the early return, so no code
     * depends on the result.
     */
    private Handler MyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTO_DISMISS_POP:
                    dismissLiveListPop();
                    dismissMenuPop();
                    break;
                case MSG_SHOW_AD://循环显示广告图片
                    showAdImageRegularly(mAdImages);
                    break;
                // Ends one ad image and schedules the next. With showTime 10 and intervalTime 60,
                // an image is visible for 10 s, hidden for 60 s, and then MSG_SHOW_AD shows the
                // following one.
                case MSG_DISMISS_AD:
                    if (ivAd != null) {
                        ivAd.setVisibility(View.GONE);
                    }
                    if (mImageBean != null) {
                        if (MyHandler.hasMessages(MSG_SHOW_AD)) {
                            MyHandler.removeMessages(MSG_SHOW_AD);
                        }
                        MyHandler.sendEmptyMessageDelayed(MSG_SHOW_AD, mImageBean.intervalTime * 1000);
                    }
                    break;
                // Fires 3 seconds after the last digit key. arg1 holds the typed number, which is
                // matched against channel numbers before the buffer is emptied.
                case MSG_NUM_END:
                    int arg1 = msg.arg1;
                    switchChannel(arg1);
                    numGroup.setLength(0);
                    break;
                case MSG_INVISIBLE_BOTTOM_TIP:
                    if (tvShowNum != null) {
                        tvShowNum.setText("");
                        tvShowNum.setVisibility(View.GONE);
                    }
                    if (bottomLayout != null) {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    break;
                // Scrolls the channel list to the playing channel by its position in
                // mTotalLiveList. The loop ends at the first matching id; when no id matches, the
                // list keeps its position.
                case MSG_UPDATE_LIVE_CHANNEL_LIST:
                    if (mLiveBean == null || mTotalLiveList.size() == 0) {
                        return false;
                    }
                    for (int i = 0; i < mTotalLiveList.size(); i++) {
                        if (mLiveBean.id == mTotalLiveList.get(i).id) {
                            lvChannelList.setSelection(i);
                            break;
                        }
                    }
                    break;
                case MSG_REQUEST_EPG:
                    break;
                // Posted 1 second after a player error. For a type-2 channel with several sources
                // it moves to the next one as a fail-over: with "a#b#c" and mSourceIndex 2, the
                // index wraps to 0 and "a" plays, shown as "1/3". A type-1 channel restarts its
                // loop playlist.
                case MSG_RESUME_PLAY:
                    if (mLiveBean != null) {
                        MyApp.LOCATION = mLanguage.equals("zh") ? "直播(客户节目源)：" + mLiveBean.name : "LIVE_CUSTOMER: " + mLiveBean.name;
                        if (mLiveBean.type == 1) {
                            playVideoLoop(mLiveBean);
                        } else {
                            String urllist = mLiveBean.urllist;
                            if (urllist.contains("#")) {
                                mSourceIndex++;
                                String[] split = urllist.split("#");
                                if (mSourceIndex > split.length - 1) {
                                    mSourceIndex = 0;
                                }
                                urllist = split[mSourceIndex];
                            }
                            play(urllist);
                        }
                        // Refreshes the info bar so the source counter shows the source now tried;
                        // the counter is 1-based while mSourceIndex is 0-based.
                        setUIData(mSourceIndex + 1, mLiveBean);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    private String mWeather;
    private long mServerTime;//服务器时间戳
    private String[] mDecodeArray = new String[]{};
    private List<String> mScaleList = new ArrayList<>();
    private IntroduceAndHomeBean mConfigData;
    private boolean mBootEnter;
    private LiveInfo mLiveInfo;
    private String mCustomerLiveUrl;

    /**
     * Reads the intent extras before queryLiveInfo because a network fallback needs
     * mCustomerLiveUrl. initVideoView runs first so that listeners are attached before any
     * callback can start playback. The intent's server time is later replaced by the value that
     * queryLanguage and onStart read from preferences.
     */
    @Override
    public void init() {
        Intent intent = getIntent();
        mCustomerLiveUrl = intent.getStringExtra(ConstantValue.KEY_CUSTOMER_LIVE_URL);
        mServerTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
        // When the activity was opened at boot, the home style id and home config are kept so that
        // Back can return to the home page through backToHomePage.
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        mLanguage = MyApp.getLanguage();
        marqueeView = new TvMarqueeText2(activity);
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Fed from onTouchEvent. A double tap opens the decode/scale menu afresh, and a confirmed
        // single tap hides the info bar and rebuilds the channel list pop-up.
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                dismissMenuPop();
                showMenuPopupWindow();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                dismissLiveListPop();
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
                initChannelListPopAndShow();
                return super.onSingleTapConfirmed(e);
            }
        });
        // Channel data and the language strings load on background threads; playback begins from
        // queryLiveInfo's callback on the UI thread.
        initVideoView();
        queryLiveInfo();
        queryLanguage();
    }

    /**
     * Loads, on a background thread, the decode mode, the cached weather text, the stored server
     * time and the localized UI labels. Nothing is applied on completion: the menu and info bar
     * read these fields when they are next shown, and until then they fall back to built-in
     * Chinese or English text.
     */
    private void queryLanguage() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                mDecodeMode = MyApp.getPlayerType();
                mWeather = SPUtils.getInstance().getString(ConstantValue.WEATHER);
                mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
                mLanguageBean = LiveLanguageDbHelper.getInstance().query();
                if (mLanguageBean != null) {
                    String[] split = mLanguageBean.tv_scale.split("#");
                    if (mScaleList.size() > 0) {
                        mScaleList.clear();
                    }
                    // Scale labels come from the '#'-separated tv_scale, padded with empty labels
                    // to four, followed by "16:9" and "4:3", so the six entries match modes 0..5.
                    // setScale reads the list only for modes 0..3.
                    mScaleList.addAll(Arrays.asList(split));
                    while (mScaleList.size() < 4) mScaleList.add("");
                    mScaleList.add("16:9");
                    mScaleList.add("4:3");
                    // Decode labels come as "hardware#software"; index 0 names mode 1 and index 1
                    // names mode 2, and setDecode and showMenuPopupWindow fall back to built-in
                    // text when an index is absent.
                    mDecodeArray = mLanguageBean.video_decode_chose.split("#");
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {


            }
        });

    }

    /**
     * Periodic task that saves the current channel id. It is kept so that cacheRegular and
     * onDestroy can cancel it.
     */
    private ThreadUtils.SimpleTask<Object> mCacheTask;

    /**
     * 缓存用户数据
     */
    private void cacheRegular() {
        //取消之前的定时任务，避免重复缓存
        if (mCacheTask != null && !mCacheTask.isCanceled()) {
            mCacheTask.cancel();
        }
        ThreadUtils.executeBySingleAtFixRate(mCacheTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                //缓存信息
                if (mLiveBean != null) {
                    SPUtils.getInstance().put(ConstantValue.LAST_CUSTOM_CHANNEL_ID, mLiveBean.id);
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        }, 30, TimeUnit.SECONDS);
    }

    /**
     * Applies the saved aspect mode and wires playback events. The same completion and error
     * handling is attached to both the android.media listener set and the ijk listener set of
     * MyVideoView2.
     */
    private void initVideoView() {
        int scaleMode = MyApp.getScaleMode();
        videoView.setAspectRatio(scaleMode);
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // On end of stream a type-1 channel moves to the next file of its loop playlist, wrapping
        // to 0 after the last one; a type-2 channel moves to its next '#' source, or replays its
        // single URL.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mLiveBean != null) {
                    if (mLiveBean.type == 1 && mLoopVideos != null) {
                        ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
                        if (urlInfo != null && urlInfo.size() > 0) {
                            mLoopIndex++;
                            if (mLoopIndex > urlInfo.size() - 1) {
                                mLoopIndex = 0;
                            }
                            String path = mLoopVideos.urlInfo.get(mLoopIndex).name;
                            play(path);
                        }
                    }
                    if (mLiveBean.type == 2) {
                        String urllist = mLiveBean.urllist;
                        if (urllist.contains("#")) {
                            mSourceIndex++;
                            String[] split = urllist.split("#");
                            if (mSourceIndex > split.length - 1) {
                                mSourceIndex = 0;
                            }
                            urllist = split[mSourceIndex];
                        }
                        play(urllist);
                    }
                }
            }
        });
        // Playback is not retried at once: MSG_RESUME_PLAY is posted 1 second later, and a repeat
        // error within that second only pushes the retry back. Returning false leaves the error
        // unhandled by this listener.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                //重新播放
                if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
                    MyHandler.removeMessages(MSG_RESUME_PLAY);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 1000);
                return false;
            }
        });

        videoView.setIjkOnPreparedListener(this);
        videoView.setIjkOnCompletionListener(this);
        videoView.setIjkOnErrorListener(this);
        // A click on the video hides both pop-ups and the info bar and opens the channel list, the
        // same as OK on the remote.
        if (mHomeStyle != 8) {
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissMenuPop();
                    dismissLiveListPop();
                    if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                        MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                    }
                    MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
                    initChannelListPopAndShow();
                }
            });
        }
    }

    /**
     * Loads the cached channel list. Both in-memory lists are replaced only when the cache has
     * rows, and the UI thread then starts playback through setLiveData; an empty cache falls
     * through to requestLiveInfo, so the network is used only when nothing is cached.
     */
    private void queryLiveInfo() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveInfo.LiveBean>>() {
            @Override
            public List<LiveInfo.LiveBean> doInBackground() {
                List<LiveInfo.LiveBean> list = CustomerLiveItemDbHelper.getInstance().queryAll();
                if (list.size() > 0) {
                    if (mTotalLiveList.size() > 0) {
                        mTotalLiveList.clear();
                    }
                    if (mCurrentLiveList.size() > 0) {
                        mCurrentLiveList.clear();
                    }
                    mTotalLiveList.addAll(list);
                    mCurrentLiveList.addAll(list);
                }
                return list;
            }

            @Override
            public void onSuccess(List<LiveInfo.LiveBean> result) {
                if (result.size() > 0) {
                    setLiveData();
                } else {
                    requestLiveInfo();//请求直播节目
                }
            }
        }, 10);
    }

    /**
     * Reads the scrolling-text ad from the database. A result configures and starts the marquee,
     * and a null result stops any marquee already running. The ad-update broadcast calls this
     * again.
     */
    private void queryAdData() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<TextAD.TextADBean>() {
            @Override
            public TextAD.TextADBean doInBackground() throws Throwable {
                return AdDbHelper.getInstance().queryLiveAd();
            }

            @Override
            public void onSuccess(TextAD.TextADBean result) {
                if (result != null) {
                    if (marqueeView != null) {
                        initMarqueeView(result);
                    }
                } else {
                    if (marqueeView != null) {
                        marqueeView.stopMarquee();
                    }
                }
            }
        }, 10);

    }

    /**
     * 获取广告图片数据
     */
    private void requestAdImage() {
        // Fetches image ads for this device with the mac, model and live_img method parameters.
        // imgs feed the timed full-screen cycle and imgad feed the bottom-bar icon.
        OkHttpUtils.get()
                .url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/ad")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "live_img")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "获取广告图片 onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response may arrive after the activity has closed; views and Glide
                        // must not be touched then.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        // Only code 200 with a data payload is used; any other outcome leaves the
                        // current ads in place.
                        if (jsonResult == null || jsonResult.code != 200 || jsonResult.data == null) {
                            return;
                        }
                        // data arrives as a generic object, so it is serialized back to JSON and
                        // parsed again as LiveImageAdvertising.
                        LiveImageAdvertising advertising = GsonUtil.fromJson(GsonUtil.toJson(jsonResult.data), LiveImageAdvertising.class);
                        if (advertising == null) {
                            Log.e(TAG, "onResponse: 解析json出错");
                            return;
                        }
                        List<LiveImageAdvertising.ImageBean> imgs = advertising.imgs;
                        if (imgs != null && imgs.size() > 0) {
                            mAdImages = imgs;
                            showAdImageRegularly(imgs);
                        }
                        List<LiveImageAdvertising.ImageAdBean> imgad = advertising.imgad;
                        if (imgad != null && imgad.size() > 0) {
                            setLiveAdImage(imgad);
                        }
                    }
                });

    }

    /**
     * 设置底部广告图片
     *
     * @param imgad 底部广告图片列表
     */
    private void setLiveAdImage(List<LiveImageAdvertising.ImageAdBean> imgad) {
        // Shows the first bottom ad at once and resets the index; setUIData then advances it on
        // each channel change. With three images the icons go 0, then 1, 2, 0.
        imageAdList = imgad;
        mBottomAdIconIndex = 0;
        LiveImageAdvertising.ImageAdBean imageAdBean = imgad.get(0);
        Glide.with(activity).load(UrlPathUtils.validateUrl(imageAdBean.image)).into(adIcon);
    }

    /**
     * 定时显示广告图片
     */
    private void showAdImageRegularly(List<LiveImageAdvertising.ImageBean> imgs) {
        // Shows the next image of imgs, wrapping past the end, and schedules MSG_DISMISS_AD after
        // the image's showTime seconds. An empty or null list stops the cycle because nothing is
        // scheduled.
        if (imgs == null || imgs.size() == 0) {
            return;
        }
        mAdImageIndex++;
        if (mAdImageIndex > imgs.size() - 1) {
            mAdImageIndex = 0;
        }
        mImageBean = imgs.get(mAdImageIndex);
        if (ivAd != null) {
            ivAd.setVisibility(View.VISIBLE);
            Glide.with(this).load(UrlPathUtils.validateUrl(mImageBean.image)).into(ivAd);
        }
        if (MyHandler != null) {
            if (MyHandler.hasMessages(MSG_DISMISS_AD)) {
                MyHandler.removeMessages(MSG_DISMISS_AD);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_DISMISS_AD, mImageBean.showTime * 1000);
        }
    }

    private TvMarqueeText2 marqueeView;

    /**
     * 初始化跑马灯
     */
    private void initMarqueeView(TextAD.TextADBean textADBean) {
        // Applies the ad's styling with fallbacks: red text and a transparent background when a
        // color is empty or VerifyUtils.checkHZ accepts it, a 10 s interval when show_time is not
        // positive, a show count of 2 and a period of 20 when their values are not positive.
        int show_time = textADBean.show_time;
        int period = textADBean.period;
        String textcolor = textADBean.textcolor;
        String bgcolor = textADBean.bgcolor;
        if (TextUtils.isEmpty(textcolor) || VerifyUtils.checkHZ(textcolor)) {
            textcolor = "#FF0000";
        }
        if (TextUtils.isEmpty(bgcolor) || VerifyUtils.checkHZ(bgcolor)) {
            bgcolor = "#00000000";
        }
        String tv = textADBean.getAdContent(mLanguage);
        //去掉广播文字中的换行符
        tv = tv.replaceAll("\r\n", " ");
        marqueeView.setText(tv);
        marqueeView.setTextColor(Color.parseColor(textcolor));
        int textsize = textADBean.textsize;
        // Sizes outside 1..50 are replaced with 35, so 0 or 80 both give 35 while 40 is kept.
        if (textsize <= 0 || textsize > 50) {
            textsize = 35;
        }
        marqueeView.setTextSize(textsize);
        marqueeView.setBackgroundColor(Color.parseColor(bgcolor));
        marqueeView.setInterval(show_time > 0 ? (show_time * 1000) : 10000L);
        marqueeView.setVague(textADBean.vague);
        marqueeView.setShowCount(textADBean.textstyle > 0 ? textADBean.textstyle : 2);
        marqueeView.setPeriod(period > 0 ? period : 20);
        marqueeView.startMarquee();
        marqueeView.setVisibility(View.VISIBLE);
        // Removing first means repeated calls, for example after each ad-update broadcast, never
        // add the view twice; place 1 pins it to the top and any other value to the bottom.
        parentLayout.removeView(marqueeView);
        if (textADBean.place == 1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP;
            parentLayout.addView(marqueeView, params);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            parentLayout.addView(marqueeView, params);
        }
    }

    /**
     * Both decode arrows call the same toggle because only two decode modes exist; the scale
     * arrows step the aspect mode down or up.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.player_decode_left:
                switchDecode();
                break;
            case R.id.player_decode_right:
                switchDecode();
                break;
            case R.id.player_menu_scale_left:
                switchScaleLeft();
                break;
            case R.id.player_menu_scale_right:
                switchScaleRight();
                break;
        }
    }

    /**
     * Flips between mode 1 and mode 2; any other value also becomes 1.
     */
    private void switchDecode() {
        if (mDecodeMode == 1) {
            mDecodeMode = 2;
        } else {
            mDecodeMode = 1;
        }
        setDecode();
    }

    /**
     * Updates the decode label, stores the mode with MyApp.setPlayerType and restarts the current
     * channel. A type-2 channel restarts from its first '#' source, while mSourceIndex keeps its
     * value.
     */
    private void setDecode() {
        if (mDecodeArray.length > 0) {
            if (mDecodeMode == 1) {
                tvDecodeName.setText(mDecodeArray[0]);
            } else {
                tvDecodeName.setText(mDecodeArray.length >= 2 ? mDecodeArray[1] : mLanguage.equals("zh") ? "软解" : "software decode");
            }
        } else {
            if (mDecodeMode == 1) {
                tvDecodeName.setText(mLanguage.equals("zh") ? "硬解" : "hardware decode");
            } else {
                tvDecodeName.setText(mLanguage.equals("zh") ? "软解" : "software decode");
            }
        }
        MyApp.setPlayerType(mDecodeMode);
        //切换解码模式时同步更换是视频源进行播放
        if (mLiveBean == null) {
            showToastShort(mLanguage.equals("zh") ? "没有获取到节目！" : "No live data");
            return;
        }
        if (mLiveBean.type == 1) {
            playVideoLoop(mLiveBean);
        } else {
            String urllist = mLiveBean.urllist;
            if (urllist.contains("#")) {
                String[] split = urllist.split("#");
                urllist = split[0];
            }
            play(urllist);
        }
    }

    /**
     * Pop-ups are built on demand, so the field may still be null or already dismissed.
     */
    private void dismissLiveListPop() {
        if (liveListPop != null && liveListPop.isShowing()) {
            liveListPop.dismiss();
        }
    }

    private void dismissMenuPop() {
        if (menuControlPop != null && menuControlPop.isShowing()) {
            menuControlPop.dismiss();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_play;
    }

    /**
     * Builds a new channel-list pop-up each time it opens. The left list shows categories and the
     * middle list their channels, with an EPG panel beside them. Listeners keep restarting the
     * 5-second auto-dismiss while the user moves through the lists.
     */
    private void initChannelListPopAndShow() {
        // Re-arms the one-time jump to the playing channel that lvChannelList's focus listener
        // performs.
        mNeedAutoSelection = true;
        View view = LayoutInflater.from(activity).inflate(R.layout.live_channel_list, null);
        LinearLayout llType = (LinearLayout) view.findViewById(R.id.ll_type);

        lvChannelType = (ListView) view.findViewById(R.id.lv_channel_type);
        lvChannelList = (ListView) view.findViewById(R.id.lv_channel_list);
        epgLayout = view.findViewById(R.id.live_epg_layout);
        expandLv = view.findViewById(R.id.live_epg_list);
        tvEmpty = view.findViewById(R.id.live_epg_layout_empty_txt);

        ImageView infoWeatherIcon = view.findViewById(R.id.iv_live_menu_weather);
        TextView infoWeatherText = view.findViewById(R.id.tv_live_menu_weather);
        TextView infoTemperatureText = view.findViewById(R.id.tv_live_menu_temperature);
        TextView infoTimeText = view.findViewById(R.id.tv_live_menu_time);
        TextView orientationTip = view.findViewById(R.id.tv_orientation_key_tip);
        TextView okTip = view.findViewById(R.id.tv_ok_key_tip);
        TextView backTip = view.findViewById(R.id.tv_back_key_tip);
        LinearLayout layout_back = view.findViewById(R.id.ll_back);
        // The back row in the pop-up saves the current channel id before finishing, the same as
        // the Back key, so the next start reopens this channel.
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissLiveListPop();
                dismissMenuPop();
                videoView.stopPlayback();
                if (mLiveBean != null) {
                    SPUtils.getInstance().put(ConstantValue.LAST_CUSTOM_CHANNEL_ID, mLiveBean.id);
                }
                finish();
            }
        });
        if (mLanguageBean != null) {
            orientationTip.setText(mLanguageBean.orientation_key_tip);
            okTip.setText(mLanguageBean.ok_key_tip);
            backTip.setText(mLanguageBean.back_key_tip);
        } else {
            orientationTip.setText(mLanguage.equals("zh") ? "选择" : "select");
            okTip.setText(mLanguage.equals("zh") ? "确定" : "confirm");
            backTip.setText(mLanguage.equals("zh") ? "返回" : "back");
        }
        //设置天气数据
        String weather = SPUtils.getInstance().getString(ConstantValue.WEATHER);
        String temperature = SPUtils.getInstance().getString(ConstantValue.WEATHER_TEMPERATURE);
        infoWeatherText.setText(weather);
        infoTemperatureText.setText(temperature);
        // A server time above 0 is preferred for the clock; otherwise the device clock is used.
        infoTimeText.setText(mServerTime > 0 ? DateUtil.getFormatDate(mServerTime, "HH:mm") : DateUtil.getFormatCurrentTime("HH:mm"));
        //先屏蔽分类列表子控件的焦点
        llType.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        List<LiveInfo.TypeBean> typeList;
        // Uses the freshly downloaded categories when this session fetched them, otherwise the
        // cached ones from the database.
        if (mLiveInfo == null) {
            typeList = CustomerLiveTypeDbHelper.getInstance().queryAll();
        } else {
            typeList = mLiveInfo.type;
        }
        // mLiveInfo.type is the same list object on every opening, and the "all" entry is inserted
        // into it. Without removing the previous one, each opening would prepend another.
        for (int i = 0; i < typeList.size(); i++) {
            LiveInfo.TypeBean typeBean = typeList.get(i);
            if (typeBean.id == -1) {
                typeList.remove(i);
                break;
            }
        }
        // The synthetic id -1 category, which lists every channel, is added only when there are at
        // least two real categories.
        if (typeList.size() > 1) {
            LiveInfo.TypeBean type = new LiveInfo.TypeBean();
            type.id = -1;
            type.name = mLanguage.equals("zh") ? "全部节目" : "All program";
            typeList.add(0, type);
        }
        lvChannelType.setAdapter(new QuickAdapter<LiveInfo.TypeBean>(activity, R.layout.live_channel_type_item, typeList) {
            @Override
            protected void convert(BaseAdapterHelper helper, LiveInfo.TypeBean item) {
                helper.setText(R.id.live_channel_type, item.name);
            }
        });

        // Rows show number, name, a quality icon (hd, sd, or a fallback icon for any other value)
        // and a lock icon when the channel has a password.
        lvChannelList.setAdapter(mItemAdapter = new QuickAdapter<LiveInfo.LiveBean>(activity, R.layout.live_channel_list_item, mCurrentLiveList) {
            @Override
            protected void convert(BaseAdapterHelper helper, LiveInfo.LiveBean item) {
                helper.setText(R.id.tv_channel_num, item.num + "");
                helper.setText(R.id.tv_channel_name, item.name);
                if (item.quality.equalsIgnoreCase("hd")) {
                    helper.setImageResource(R.id.iv_sharpness, R.drawable.ic_hd);
                } else if (item.quality.equalsIgnoreCase("sd")) {
                    helper.setImageResource(R.id.iv_sharpness, R.drawable.ic_sd);
                } else {
                    helper.setImageResource(R.id.iv_sharpness, R.drawable.ic_fluency);
                }
                //带锁的节目才显示锁
                helper.getView(R.id.iv_live_lock).setVisibility(TextUtils.isEmpty(item.password) ? View.GONE : View.VISIBLE);
            }
        });
        // Fills the channel list from the first category, which is the "all" entry whenever one
        // was added.
        updateLiveChanelList(typeList, 0);
        lvChannelType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                updateLiveChanelList(typeList, position);
                if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                    MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
            }
        });
        lvChannelType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateLiveChanelList(typeList, position);
                //重置自动隐藏时间
                if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                    MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The EPG panel belongs to a channel, so it is hidden while focus is on the category list.
        lvChannelType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    epgLayout.setVisibility(View.GONE);
                }
            }
        });
        // On the first focus after opening, the category list jumps back to position 0 and
        // MSG_UPDATE_LIVE_CHANNEL_LIST scrolls the channel list to the playing channel.
        lvChannelList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (mNeedAutoSelection) {
                        mNeedAutoSelection = false;
                        lvChannelType.setSelection(0);
                        Message msg = Message.obtain();
                        msg.what = MSG_UPDATE_LIVE_CHANNEL_LIST;
                        if (MyHandler.hasMessages(MSG_UPDATE_LIVE_CHANNEL_LIST)) {
                            MyHandler.removeMessages(MSG_UPDATE_LIVE_CHANNEL_LIST);
                        }
                        MyHandler.sendMessage(msg);
                    }
                }
            }
        });

        lvChannelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Category rows stay unfocusable until a channel row is selected, so when the
                // pop-up opens focus can only land in the channel list.
                llType.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);//恢复分类列表子控件的焦点
                LiveInfo.LiveBean item = mCurrentLiveList.get(position);
                int channelId = item.id;
                Message msg = Message.obtain();
                msg.what = MSG_REQUEST_EPG;
                msg.arg1 = channelId;
                if (MyHandler.hasMessages(MSG_REQUEST_EPG)) {
                    MyHandler.removeMessages(MSG_REQUEST_EPG);
                }
                MyHandler.sendMessageDelayed(msg, 500);

                //重置自动隐藏时间
                if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                    MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Clicking a row switches channel. The bounds check covers a click that arrives while the
        // list is being replaced by another category's query.
        lvChannelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置自定义输入密码
                if (position >= mCurrentLiveList.size()) {
                    return;
                }
                LiveInfo.LiveBean item = mCurrentLiveList.get(position);
                // The info bar shows the chosen channel before the password check, so a locked
                // channel is shown even if the password is then refused.
                setUIData(1, item);
                if (!TextUtils.isEmpty(item.password)) {
                    verifyPassword(item.password, item);
                    return;
                }
                mLiveBean = item;
                // mCurrentShow is resynced to the clicked channel's position in the full list, so
                // Up/Down continue from it rather than from the previous channel.
                for (int i = 0; i < mTotalLiveList.size(); i++) {
                    if (mTotalLiveList.get(i).id == item.id) {
                        mCurrentShow = i;
                        break;
                    }
                }
                if (item.type == 2) {
                    String urllist = mLiveBean.urllist;
                    if (urllist.contains("#")) {
                        String[] split = urllist.split("#");
                        urllist = split[0];
                    }
                    play(urllist);
                }
                if (item.type == 1) {
                    playVideoLoop(item);
                }
                if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                    MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                }
                // After a successful switch the pop-up closes 2 seconds later instead of the usual
                // 5.
                MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, 2000);
            }
        });
        //子节目单item点击事件
        expandLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ChannelEpgBean.EpgInfo child = epgAdapter.getChild(groupPosition, childPosition);
                // Only programmes whose end time is not after the EPG's reference time can be
                // replayed; clicking a current or future entry does nothing.
                if (mChannelEpgBean.getTime() <= child.getEndtimes()) {
                    return false;//屏蔽了未播放节目
                }
                videoView.stopPlayback();
                String playUrl = child.getUrl();
                // The replay activity gets the programme URL, the play type "lookBack", the title
                // and the last EPG JSON stored by requestLiveEpgInfo.
                putExtra(ConstantValue.KEY_VIDEO_URL, playUrl);
                putExtra(ConstantValue.PLAY_TYPE, "lookBack");
                putExtra(ConstantValue.VIDEO_TITLE, child.getTitle());
                String epgJson = SPUtils.getInstance().getString(ConstantValue.LIVE_EPG_JSON);
                putExtra(ConstantValue.LIVE_EPG_JSON, epgJson);
                startActivity(VodPlayActivity.class);
                dismissLiveListPop();
                return false;
            }
        });
        expandLv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //重置自动隐藏时间
                if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                    MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Focusable, outside-touchable pop-up pinned to the left edge at full height, shown over
        // the video.
        liveListPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        liveListPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_translucence_dark)));
        liveListPop.setOutsideTouchable(true);
        liveListPop.setAnimationStyle(R.style.style_pop_anim);
        liveListPop.showAtLocation(getWindow().getDecorView(), Gravity.LEFT, 0, 0);

        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
    }


    /**
     * Queries the category's channels on a background thread and hands them to the adapter on the
     * UI thread. Id -1 queries every channel, any other id queries by type id, and an empty
     * category list leaves the adapter untouched.
     */
    private void updateLiveChanelList(List<LiveInfo.TypeBean> typeList, int position) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveInfo.LiveBean>>() {
            @Override
            public List<LiveInfo.LiveBean> doInBackground() throws Throwable {
                if (typeList.size() == 0) {
                    return null;
                }
                List<LiveInfo.LiveBean> list;
                int typeId = typeList.get(position).id;
                if (typeId == -1) {
                    list = CustomerLiveItemDbHelper.getInstance().queryAll();
                } else {
                    list = CustomerLiveItemDbHelper.getInstance().queryById(typeId + "");
                }
                // Replacing mCurrentLiveList keeps the row click and selection handlers, which
                // index into it, in step with the rows the adapter shows.
                mCurrentLiveList = list;
                return list;
            }

            @Override
            public void onSuccess(List<LiveInfo.LiveBean> result) {
                if (result != null) {
                    mItemAdapter.set(result);
                }
            }
        });
    }

    /**
     * 请求频道节目单
     *
     * @param channelId 频道id
     */
    private void requestLiveEpgInfo(int channelId) {
        // Fetches the programme guide of one channel. A non-empty body is shown through updateUI
        // and stored under LIVE_EPG_JSON for the replay screen; an empty body hides the EPG panel.
        RetrofitManager.getInstance().getService().getChannelTelecast(new RequestParams().add("id", channelId))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<ResponseBody>() {
                    @Override
                    public void requestError(String msg) {
                        Log.e(TAG, "requestError: " + msg);
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void requestSuccess(ResponseBody body) {
                        // The request can complete after the activity has closed, when the EPG
                        // views must not be touched.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        try {
                            String epgJson = body.string();
                            if (TextUtils.isEmpty(epgJson)) {
                                epgLayout.setVisibility(View.GONE);
                                return;
                            }
                            updateUI(epgJson);
                            SPUtils.getInstance().put(ConstantValue.LIVE_EPG_JSON, epgJson);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * 显示节目单，并展开、定位到当前正在播放的节目
     */
    private void updateUI(String epgJson) {
        // Parses the guide and builds the expandable list with one group per date key. The group
        // whose date matches the EPG's reference time is expanded, and the row playing at that
        // time is scrolled near the top.
        mChannelEpgBean = LiveBiz.getEpgInfo(epgJson);
        if (mChannelEpgBean != null) {
            epgLayout.setVisibility(View.VISIBLE);
            expandLv.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            epgAdapter = new ChannelEpgExpandableListAdapter(activity, mChannelEpgBean);
            expandLv.setAdapter(epgAdapter);
            int groupPosition = 0;
            for (String date : mChannelEpgBean.getEpg().keySet()) {
                long time = mChannelEpgBean.getTime();
                // The reference time is formatted as yyyyMMdd and compared with the group keys, so
                // only the group for that day is expanded.
                if (DateUtil.getFormatDate(time, "yyyyMMdd").equals(date)) {
                    expandLv.expandGroup(groupPosition);
                }
                List<ChannelEpgBean.EpgInfo> epgList = mChannelEpgBean.getEpg().get(date);
                if (epgList != null && epgList.size() > 0) {
                    for (int i = 0; i < epgList.size(); i++) {
                        // A row is current when its start is at or before the reference time and
                        // its end is after it. For row 10 the list moves to position 6, keeping
                        // four earlier rows above it; for row 3 the subtraction is not positive,
                        // so position 3 itself is used.
                        if (epgList.get(i).getPlaytimes() <= time && time < epgList.get(i).getEndtimes()) {
                            int selection = i - 4;
                            if (selection > 0) {
                                expandLv.setSelection(selection);
                            } else {
                                expandLv.setSelection(i);
                            }
                        }
                    }
                }
                groupPosition++;
            }
        } else {
            epgLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies each downloaded channel field by field into a database entity and inserts them all in
     * one call; saveLiveData2Local has already emptied the table.
     */
    private void insertLiveItems(List<LiveInfo.LiveBean> list) {
        List<CustomerLiveItem> customerLiveItemList = new ArrayList<>();
        for (LiveInfo.LiveBean liveBean : list) {
            CustomerLiveItem customerLiveItem = new CustomerLiveItem();
            customerLiveItem.setChannelId(liveBean.id);
            customerLiveItem.setChannelNum(liveBean.num);
            customerLiveItem.setChannelName(liveBean.name);
            customerLiveItem.setItemid(liveBean.itemid);
            customerLiveItem.setPinyin(liveBean.pinyin);
            customerLiveItem.setQuality(liveBean.quality);
            customerLiveItem.setPassword(liveBean.password);
            customerLiveItem.setHuibo(liveBean.huibo);
            customerLiveItem.setEpgid(liveBean.epgid);
            customerLiveItem.setType(liveBean.type);
            customerLiveItem.setUrllist(liveBean.urllist);
            customerLiveItemList.add(customerLiveItem);
        }
        CustomerLiveItemDbHelper.getInstance().insertX(customerLiveItemList);
    }

    /**
     * Built on first use and then reused; the message and button labels are taken only from that
     * first build.
     */
    private SimpleDialog mConfirmDialog;
    private List<LiveImageAdvertising.ImageAdBean> imageAdList;
    /**
     * Index of the current channel in mTotalLiveList, used by next/previous switching.
     */
    private int mCurrentShow;

    /**
     * 时移
     */
    private void onLeftLongPress() {
        // Holding Left offers time shifting, but only for channels that carry an epgid.
        if (mLiveBean != null) {
            if (!TextUtils.isEmpty(mLiveBean.epgid)) {
                showConfirmDialog();
            }
        }
    }

    private void showConfirmDialog() {
        String message = mLanguageBean != null ? mLanguageBean.tip_time_shifting : mLanguage.equals("zh") ? "确定进入时移吗？" : "Confirm entry time shifting?";
        String left = mLanguageBean != null ? mLanguageBean.confirm : mLanguage.equals("zh") ? "确定" : "yes";
        String right = mLanguageBean != null ? mLanguageBean.cancel : mLanguage.equals("zh") ? "取消" : "no";
        // The dialog's listener reads mLiveBean when the button is pressed, so a reused dialog
        // time-shifts whatever channel is current at that moment.
        if (mConfirmDialog == null) {
            mConfirmDialog = SimpleDialog.builder(activity, message, left, right, new YiBaseDialog.OnButtonClickListener2() {
                @Override
                public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType type) {
                    dialog.dismiss();
                    // Playback stops only when entering time shifting; the right button keeps the
                    // live stream playing.
                    if (type == YiBaseDialog.BtnType.LEFT) {
                        videoView.stopPlayback();
                        putExtra(ConstantValue.PLAY_TYPE, "timeShifting");
                        // The epgid is passed as the video URL of the time-shift playback.
                        putExtra(ConstantValue.KEY_VIDEO_URL, mLiveBean.epgid);
                        putExtra(ConstantValue.VIDEO_TITLE, mLiveBean.name);
                        startActivity(VodPlayActivity.class);
                    }
                }
            });
        }
        mConfirmDialog.show();
    }


    /**
     * Moves to the next channel in mTotalLiveList, wrapping from the last to the first, and starts
     * from the first '#' source. A locked channel goes through verifyPassword; mCurrentShow has
     * already moved, but mLiveBean changes only if the password matches.
     */
    private void onNextChannel() {
        mSourceIndex = 0;
        if (mTotalLiveList.size() == 0) {
            showToastShort(mLanguage.equals("zh") ? "没有获取到节目！" : "No live data");
            return;
        }
        mCurrentShow++;
        if (mCurrentShow > mTotalLiveList.size() - 1) {
            mCurrentShow = 0;
        }
        LiveInfo.LiveBean item = mTotalLiveList.get(mCurrentShow);
        if (!TextUtils.isEmpty(item.password)) {
            verifyPassword(item.password, item);
        } else {
            MyApp.LOCATION = mLanguage.equals("zh") ? "直播(客户节目源)：" + item.name : "LIVE_CUSTOMER: " + item.name;
            setUIData(1, item);
            mLiveBean = item;
            if (item.type == 1) {
                playVideoLoop(item);
            } else {
                String urllist = item.urllist;
                if (urllist.contains("#")) {
                    String[] split = urllist.split("#");
                    urllist = split[0];
                }
                play(urllist);
            }
        }
    }

    /**
     * Mirror of onNextChannel: moves to the previous channel, wrapping from the first to the last,
     * with the same password and first-source rules.
     */
    private void onPreChannel() {
        mSourceIndex = 0;
        if (mTotalLiveList.size() == 0) {
            showToastShort(mLanguage.equals("zh") ? "没有获取到节目！" : "No live data");
            return;
        }
        mCurrentShow--;
        if (mCurrentShow < 0) {
            mCurrentShow = mTotalLiveList.size() - 1;
        }
        LiveInfo.LiveBean item = mTotalLiveList.get(mCurrentShow);
        if (!TextUtils.isEmpty(item.password)) {
            verifyPassword(item.password, item);
        } else {
            MyApp.LOCATION = mLanguage.equals("zh") ? "直播(客户节目源)：" + item.name : "LIVE_CUSTOMER: " + item.name;
            setUIData(1, item);
            mLiveBean = item;
            if (item.type == 1) {
                playVideoLoop(item);
            } else {
                String urllist = item.urllist;
                if (urllist.contains("#")) {
                    String[] split = urllist.split("#");
                    urllist = split[0];
                }
                play(urllist);
            }
        }
    }

    /**
     * 按频道名称和频道号切换频道
     *
     * @param name 频道名称
     * @param num  频道号
     */
    private void switchChannel(String name, int num) {
        // Matches both the number and the name (ignoring case), takes the first hit, and plays it
        // from its first source unless a password is required.
        if (mTotalLiveList.size() == 0) {
            List<LiveInfo.LiveBean> list = LiveItemDbHelper.getInstance().queryAll();
            mTotalLiveList.addAll(list);
        }
        mSourceIndex = 0;
        for (int i = 0; i < mTotalLiveList.size(); i++) {
            LiveInfo.LiveBean liveBean = mTotalLiveList.get(i);
            if (liveBean.num == num && liveBean.name.equalsIgnoreCase(name)) {
                mCurrentShow = i;
                MyApp.LOCATION = mLanguage.equals("zh") ? "直播(客户节目源)：" + liveBean.name : "LIVE_CUSTOMER: " + liveBean.name;
                setUIData(1, liveBean);
                if (!TextUtils.isEmpty(liveBean.password)) {
                    verifyPassword(liveBean.password, liveBean);
                    return;
                }
                mLiveBean = liveBean;
                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                } else {
                    String urllist = liveBean.urllist;
                    if (urllist.contains("#")) {
                        String[] split = urllist.split("#");
                        urllist = split[0];
                    }
                    play(urllist);
                }
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000);
                return;
            }
        }
        // No channel matched, so the info bar is hidden after 1 second instead of 5.
        showToastShort(mLanguage.equals("zh") ? "没有找到对应的频道！" : "No corresponding channel was found.");
        if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
            MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 1000);
    }

    /**
     * 切换频道
     *
     * @param num 频道号
     */
    private void switchChannel(int num) {
        // Plays the first channel whose number equals the typed one. The first-source, password
        // and info-bar rules match the other switch paths; a number with no channel shows a toast
        // and hides the bar after 1 second.
        mSourceIndex = 0;
        for (int i = 0; i < mTotalLiveList.size(); i++) {
            LiveInfo.LiveBean liveBean = mTotalLiveList.get(i);
            if (liveBean.num == num) {
                mCurrentShow = i;
                MyApp.LOCATION = mLanguage.equals("zh") ? "直播(客户节目源)：" + liveBean.name : "LIVE_CUSTOMER: " + liveBean.name;
                setUIData(1, liveBean);
                if (!TextUtils.isEmpty(liveBean.password)) {
                    verifyPassword(liveBean.password, liveBean);
                    return;
                }
                mLiveBean = liveBean;
                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                } else {
                    String urllist = liveBean.urllist;
                    if (urllist.contains("#")) {
                        String[] split = urllist.split("#");
                        urllist = split[0];
                    }
                    play(urllist);
                }
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000);
                return;
            }
        }
        num = -1;
        if (num == -1) {
            showToastShort(mLanguage.equals("zh") ? "没有找到对应的频道！" : "No corresponding channel was found.");
            if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 1000);
        }
    }

    /**
     * Steps the aspect mode back with wrap-around, so from 0 it becomes -1 and then 5 (4:3).
     */
    private void switchScaleLeft() {
        mScaleMode--;
        if (mScaleMode > 5) {
            mScaleMode = 0;
        }
        if (mScaleMode < 0) {
            mScaleMode = 5;
        }
        setScale();
    }

    /**
     * Steps the aspect mode forward with wrap-around, so from 5 it becomes 0.
     */
    private void switchScaleRight() {
        mScaleMode++;
        if (mScaleMode > 5) {
            mScaleMode = 0;
        }
        if (mScaleMode < 0) {
            mScaleMode = 5;
        }
        setScale();
    }

    /**
     * Digit keys build a channel number and every other key clears the buffer. The method returns
     * true for every key, so none reaches the default key-up handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean inputFlag = false;
        if (keyCode == KeyEvent.KEYCODE_0
                || keyCode == KeyEvent.KEYCODE_1
                || keyCode == KeyEvent.KEYCODE_2
                || keyCode == KeyEvent.KEYCODE_3
                || keyCode == KeyEvent.KEYCODE_4
                || keyCode == KeyEvent.KEYCODE_5
                || keyCode == KeyEvent.KEYCODE_6
                || keyCode == KeyEvent.KEYCODE_7
                || keyCode == KeyEvent.KEYCODE_8
                || keyCode == KeyEvent.KEYCODE_9) {
            inputFlag = true;
        }
        if (inputFlag) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_0:
                    numGroup.append(0);
                    break;
                case KeyEvent.KEYCODE_1:
                    numGroup.append(1);
                    break;
                case KeyEvent.KEYCODE_2:
                    numGroup.append(2);
                    break;
                case KeyEvent.KEYCODE_3:
                    numGroup.append(3);
                    break;
                case KeyEvent.KEYCODE_4:
                    numGroup.append(4);
                    break;
                case KeyEvent.KEYCODE_5:
                    numGroup.append(5);
                    break;
                case KeyEvent.KEYCODE_6:
                    numGroup.append(6);
                    break;
                case KeyEvent.KEYCODE_7:
                    numGroup.append(7);
                    break;
                case KeyEvent.KEYCODE_8:
                    numGroup.append(8);
                    break;
                case KeyEvent.KEYCODE_9:
                    numGroup.append(9);
                    break;
            }
            String inputNum = numGroup.toString();
            //输入位数不超过5位
            if (inputNum.length() > 5) {
                inputNum = inputNum.substring(0, 5);
            }
            tvShowNum.setText(inputNum);
            tvShowNum.setVisibility(View.VISIBLE);
            if (MyHandler.hasMessages(MSG_NUM_END)) {
                MyHandler.removeMessages(MSG_NUM_END);
            }
            // At most five digits are parsed, so the value fits an int. Typing 1, 2 shows "12"
            // and, 3 seconds after the last digit, MSG_NUM_END switches to channel 12; each new
            // digit restarts that wait.
            int arg = Integer.parseInt(inputNum);
            Message message = Message.obtain();
            message.what = MSG_NUM_END;
            message.arg1 = arg;
            MyHandler.sendMessageDelayed(message, 3000);
        } else {
            // A non-digit key empties the buffer but does not cancel a pending MSG_NUM_END, which
            // still switches to the number already posted.
            numGroup.setLength(0);
        }

        return true;
    }

    /**
     * Maps remote keys to actions. Keys that only break out of the switch, including OK, Menu and
     * unhandled ones, still reach the default handling; only Back returns early.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // A repeat count above 0 means the key is held down; each repeat calls
                // onLeftLongPress, which shows the reused time-shift dialog.
                if (event.getRepeatCount() > 0) {//长按
                    onLeftLongPress();
                    break;
                }
                if (mLRkeyFlag == 0) {
                    switchVideoSource(keyCode);
                } else {
                    adjustVoice(-1);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_CHANNEL_UP://频道增加键
                // Held Up and Down keys are ignored, so holding one moves by a single channel.
                if (event.getRepeatCount() > 0) {//长按
                    break;
                }
                if (mUDkeyFlag == 0) {
                    onNextChannel();
                } else {
                    onPreChannel();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN://频道减小键
                if (event.getRepeatCount() > 0) {//长按
                    break;
                }
                if (mUDkeyFlag == 0) {
                    onPreChannel();
                } else {
                    onNextChannel();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (mLRkeyFlag == 0) {
                    switchVideoSource(keyCode);
                } else {
                    adjustVoice(1);
                }
                break;
            // OK rebuilds and shows the channel list pop-up and hides the info bar at once.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER://回车键
                dismissLiveListPop();
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
                initChannelListPopAndShow();
                break;
            case KeyEvent.KEYCODE_MENU:
                showMenuPopupWindow();
                break;
            // Back cancels a pending playback retry, saves the current channel id, stops playback
            // and closes the screen. A boot-time entry first returns to the home page with the
            // saved home style and config.
            case KeyEvent.KEYCODE_BACK:
                dismissLiveListPop();
                dismissMenuPop();
                if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
                    MyHandler.removeMessages(MSG_RESUME_PLAY);
                }
                if (mLiveBean != null) {
                    SPUtils.getInstance().put(ConstantValue.LAST_CUSTOM_CHANNEL_ID, mLiveBean.id);
                }
                videoView.stopPlayback();
                if (mBootEnter) {
                    backToHomePage(mHomeId, mConfigData);
                    finish();
                    return true;
                } else {
                    finish();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换视频源
     *
     * @param keyCode
     */
    private void switchVideoSource(int keyCode) {
        // Cycles the '#' sources of a type-2 channel, with Left going back and Right going
        // forward, both wrapping. For "a#b" at index 0, Left gives -1 and then 1, so "b" plays as
        // "2/2". A URL without '#' leaves the call without effect.
        if (mLiveBean == null || mLiveBean.type != 2) {//只有直播源节目需要切换视频源
            return;
        }
        //根据频道修改视频源播放
        String urllist = mLiveBean.urllist;
        if (urllist.contains("#")) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                mSourceIndex--;
            } else {
                mSourceIndex++;
            }
            String[] split = urllist.split("#");
            if (mSourceIndex > split.length - 1) {
                mSourceIndex = 0;
            }
            if (mSourceIndex < 0) {
                mSourceIndex = split.length - 1;
            }
            urllist = split[mSourceIndex];
            MyApp.LOCATION = mLanguage.equals("zh") ? "直播(客户节目源)：" + mLiveBean.name : "LIVE_CUSTOMER: " + mLiveBean.name;
            setUIData(mSourceIndex + 1, mLiveBean);
            play(urllist);
            if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000);
        }
    }


    /**
     * Home style id taken from the intent on boot entry and passed to backToHomePage when Back is
     * pressed.
     */
    private int mHomeId;

    /**
     * Playback stops whenever the screen is paused; onResume starts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        videoView.stopPlayback();
    }

    /**
     * Restarts playback, reloads the key mapping, both kinds of ad and the periodic channel save
     * each time the screen comes back, so settings changed elsewhere take effect.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mLanguage = MyApp.getLanguage();
        if (mLiveBean != null) {
            MyApp.LOCATION = mLanguage.equals("zh") ? "直播(客户节目源)：" + mLiveBean.name : "LIVE_CUSTOMER: " + mLiveBean.name;
        }
        continuePlayVideo();
        mUDkeyFlag = SPUtils.getInstance().getInt(ConstantValue.FLAG_UD_KEY, 0);
        mLRkeyFlag = SPUtils.getInstance().getInt(ConstantValue.FLAG_LR_KEY, 0);
        queryAdData();//查询短信广播
        requestAdImage();//请求广告图片
        cacheRegular();
    }

    /**
     * Restarts the current channel after a pause. Type 1 recomputes its position in the loop
     * playlist from the server time, and type 2 starts from its first source.
     */
    private void continuePlayVideo() {
        if (mLiveBean != null) {
            MyApp.LOCATION = mLanguage.equals("zh") ? "直播(客户节目源)：" + mLiveBean.name : "LIVE_CUSTOMER: " + mLiveBean.name;
            if (mLiveBean.type == 1) {
                playVideoLoop(mLiveBean);
            }
            if (mLiveBean.type == 2) {
                String urllist = mLiveBean.urllist;
                if (urllist.contains("#")) {
                    String[] split = urllist.split("#");
                    urllist = split[0];
                }
                play(urllist);
            }
        }
    }

    /**
     * Clears every pending handler message so no delayed retry, ad or dismiss runs after
     * destruction, then stops the player, the marquee and the periodic save.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (MyHandler != null) {
            MyHandler.removeCallbacksAndMessages(null);
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (marqueeView != null) {
            marqueeView.stopMarquee();
            marqueeView.dismiss();
        }
        if (mCacheTask != null && !mCacheTask.isCanceled()) {
            mCacheTask.cancel();
        }
    }

    /**
     * Raw screen coordinates of the touch-down, used for the total swipe distance.
     */
    private float mStartX;//定义起始点坐标值
    private float mStartY;//定义触摸起始点坐标值
    private float mLastMoveY;
    /**
     * Reference length for volume swipes, set on the first touch to the shorter screen side.
     */
    private int mSurfaceYDisplayRange;
    /**
     * Minimum horizontal travel in pixels before a swipe switches channel.
     */
    private float mTouchMoveSlop = 300;

    /**
     * Feeds each event to the gesture detector for tap handling, then handles swipes: a horizontal
     * swipe switches channel on release, and vertical dragging changes volume on the right half or
     * brightness on the left half.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        //实现左右滑动切换频道功能
        float mEndX = event.getX();
        float mEndY = event.getY();
        if (mSurfaceYDisplayRange == 0) {
            mSurfaceYDisplayRange = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getRawX();
                mStartY = event.getRawY();
                mLastMoveY = event.getY();
                // Volume is captured at touch-down because doVolumeTouch applies the whole drag
                // distance to this starting value.
                maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                break;
            case MotionEvent.ACTION_UP:
                float xVal = mEndX - mStartX;
                float yVal = mEndY - mStartY;
                float x = Math.abs(xVal);
                float y = Math.abs(yVal);
                // Only mainly horizontal swipes count. With |dx| 400 and |dy| 100, travel beyond
                // the 300-pixel threshold switches channel: a rightward swipe (dx > 0) goes to the
                // previous channel and a leftward one to the next.
                if (x > y) {
                    if (x >= mTouchMoveSlop) {//移动距离超过阈值才切换频道
                        dismissLiveListPop();
                        if (xVal > 0) {
                            //由左加到右
                            onPreChannel();
                        } else {
                            //由右滑动向左
                            onNextChannel();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getRawX() - mStartX;
                float moveY = event.getRawY() - mStartY;
                // A slope above 2 means the drag is mostly vertical. A purely vertical move
                // divides by 0 and gives Infinity, which still counts; no movement at all gives
                // NaN, which fails the test.
                float slope = Math.abs(moveY / moveX);
                if (slope > 2) {
                    if (mStartX > ScreenUtils.getScreenWidth() / 2) {
                        doVolumeTouch(moveY);
                    } else if (mStartX < ScreenUtils.getScreenWidth() / 2) {
                        // Brightness follows the step since the last move event, not the total
                        // drag. Moving up 108 px on a 1080-pixel-high screen gives +0.1.
                        setLightness(-(event.getY() - mLastMoveY) / ScreenUtils.getScreenHeight());
                        mLastMoveY = event.getY();
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Error path of the ijk player, handled the same way as the android.media one: a single retry
     * 1 second later through MSG_RESUME_PLAY.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError: what=" + what + ", extra=" + extra);
        //重新播放
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 1000);
        return false;
    }

    /**
     * 显示媒体操作多个控制按钮
     */
    private void showMenuPopupWindow() {
        // Builds a new decode and aspect-ratio menu each time. Arrow clicks go to onClick, and
        // Left/Right on a focused row go to onKey, so both touch and remote can change the values.
        View menuView = LayoutInflater.from(activity).inflate(R.layout.player_menu_contrl, null);
        LinearLayout decodeLayout = (LinearLayout) menuView.findViewById(R.id.player_decode_list);
        ImageView decodeLeft = (ImageView) menuView.findViewById(R.id.player_decode_left);
        ImageView decodeRight = (ImageView) menuView.findViewById(R.id.player_decode_right);
        tvDecodeName = menuView.findViewById(R.id.player_decode_tv);
        LinearLayout llScale = menuView.findViewById(R.id.player_menu_scale);
        tvScale = menuView.findViewById(R.id.player_menu_scale_tv);
        ImageView mScaleLeft = menuView.findViewById(R.id.player_menu_scale_left);
        ImageView mScaleRight = menuView.findViewById(R.id.player_menu_scale_right);
        TextView tvDecodeTip = menuView.findViewById(R.id.tv_decode_tip);
        TextView tvScaleTip = menuView.findViewById(R.id.tv_scale_tip);
        mScaleLeft.setOnClickListener(this);
        mScaleRight.setOnClickListener(this);
        decodeLeft.setOnClickListener(this);
        decodeRight.setOnClickListener(this);
        decodeLayout.setOnKeyListener(this);
        llScale.setOnKeyListener(this);
        // The current modes are reread from MyApp so the menu shows the stored values.
        mDecodeMode = MyApp.getPlayerType();
        if (mLanguageBean != null) {
            tvScaleTip.setText(mLanguageBean.aspect_ratio);
            tvDecodeTip.setText(mLanguageBean.video_decode);
            String[] split = mLanguageBean.video_decode_chose.split("#");
            if (mDecodeMode == 1) {
                tvDecodeName.setText(split.length > 0 ? split[0] : mLanguage.equals("zh") ? "硬解" : "hardware decode");
            } else {
                tvDecodeName.setText(split.length >= 2 ? split[1] : mLanguage.equals("zh") ? "软解" : "software decode");
            }
        } else {
            tvScaleTip.setText(mLanguage.equals("zh") ? "画面比例" : "aspect_ratio");
            tvDecodeTip.setText(mLanguage.equals("zh") ? "视频解码" : "video decode");
            if (mDecodeMode == 1) {
                tvDecodeName.setText(mLanguage.equals("zh") ? "硬解" : "hardware decode");
            } else {
                tvDecodeName.setText(mLanguage.equals("zh") ? "软解" : "software decode");
            }
        }
        // Labels for modes 0..3 come from mScaleList, with built-in text when the list is empty;
        // modes 4 and 5 always show 16:9 and 4:3.
        mScaleMode = MyApp.getScaleMode();
        switch (mScaleMode) {
            case 0:
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "自适应" : "auto fit");
                }
                break;
            case 1:
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "居中填充" : "centering fill");
                }
                break;
            case 2:
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "原始比例" : "original proportion");
                }
                break;
            case 3:
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "全屏" : "full screen");
                }
                break;
            case 4:
                tvScale.setText("16:9");
                break;
            case 5:
                tvScale.setText("4:3");
                break;
            default:
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "全屏" : "full screen");
                }
                break;
        }
        // Centered, focusable pop-up with a transparent background; it closes 5 seconds after the
        // last key press in it.
        menuControlPop = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuControlPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        menuControlPop.setOutsideTouchable(true);
        menuControlPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
    }


    /**
     * Left/Right pressed on a focused menu row change its value; every key restarts the
     * auto-dismiss delay. Returning false lets the default focus movement run as well.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //监听菜单布局按键事件
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.player_decode_list:
                    switchDecode();
                    break;
                case R.id.player_menu_scale:
                    switchScaleLeft();
                    break;
                default:
                    break;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.player_decode_list:
                    switchDecode();
                    break;
                case R.id.player_menu_scale:
                    switchScaleRight();
                    break;
                default:
                    break;
            }
        }
        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
        return false;
    }


    /**
     * 调节音量
     */
    private void adjustVoice(int flag) {
        // Changes the volume by injecting volume key events rather than calling AudioManager, so
        // the system's own volume handling runs.
        if (flag == -1) {
            simulateKeystroke(KeyEvent.KEYCODE_VOLUME_DOWN);
        } else {
            simulateKeystroke(KeyEvent.KEYCODE_VOLUME_UP);
        }
    }

    /**
     * 上下滑动改变声音大小
     *
     * @param y
     */
    private void doVolumeTouch(float y) {
        // Maps the whole drag to a change of the starting volume; dragging up increases it. With
        // range 1080, max 15 and a 360-pixel upward drag, delta is 5, so 7 becomes 12, clamped to
        // 0..max.
        int delta = -(int) (y / mSurfaceYDisplayRange * maxVolume);//设置改变声音比例
        int volume = Math.min(Math.max(currentVolume + delta, 0), maxVolume);
        if (delta != 0) {
            // Icon thresholds: below 1 is mute, below half the maximum (integer half, 7 for 15) is
            // low, anything else is high.
            if (volume < 1) {
                showVolumeToast(R.drawable.mv_ic_volume_mute, maxVolume, volume, true);
            } else if (volume >= 1 && volume < maxVolume / 2) {
                showVolumeToast(R.drawable.mv_ic_volume_low, maxVolume, volume, true);
            } else if (volume >= maxVolume / 2) {
                showVolumeToast(R.drawable.mv_ic_volume_high, maxVolume, volume, true);
            }
        }
    }

    /**
     * 显示音量
     */
    private void showVolumeToast(int drawable, int max, int progress, Boolean set) {
        // set is true for volume, which is applied to the music stream; for brightness the toast
        // only displays the level.
        if (set) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
        // One Toast and its view are reused, and later calls only update the icon and progress, so
        // rapid changes do not stack toasts.
        if (mToast == null) {
            mToast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.mv_media_volume_controler, null);
            ImageView image = (ImageView) view.findViewById(R.id.center_image);
            ProgressBar pb = (ProgressBar) view.findViewById(R.id.center_progress);
            pb.setMax(max);
            pb.setProgress(progress);
            image.setImageResource(drawable);
            mToast.setView(view);
        } else {
            View view = mToast.getView();
            ImageView image = (ImageView) view.findViewById(R.id.center_image);
            ProgressBar pb = (ProgressBar) view.findViewById(R.id.center_progress);
            pb.setMax(max);
            pb.setProgress(progress);
            image.setImageResource(drawable);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * 上下滑动改变屏幕亮度
     *
     * @param percent
     */
    public void setLightness(float percent) {
        try {
            // A non-positive window brightness, such as the default that follows the system
            // setting, is taken as 0.5. The new value is clamped to 0.01..1, so 0.5 + 0.1 gives
            // 0.6, shown as 153 of 255.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            float screenBrightness = lp.screenBrightness;
            if (screenBrightness <= 0) {
                screenBrightness = 0.5f;
            } else if (screenBrightness < 0.01f) {
                screenBrightness = 0.01f;
            }
            lp.screenBrightness = screenBrightness + percent;
            if (lp.screenBrightness > 1f) {
                lp.screenBrightness = 1f;
            } else if (lp.screenBrightness < 0.01f) {
                lp.screenBrightness = 0.01f;
            }
            activity.getWindow().setAttributes(lp);
            showVolumeToast(R.drawable.mv_ic_brightness, 255, (int) (lp.screenBrightness * 255), false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setLightness: 改变亮度出错：" + e.getMessage());
        }
    }

    @Override
    public void simulateKeystroke(final int KeyCode) {
        // Instrumentation's synchronous key injection cannot run on the main thread, so each
        // injected key gets its own thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendCharacterSync(KeyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 开启广播接收
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is unregistered in onStop, so the stored server time is read again here.
        IntentFilter filter = new IntentFilter();
        // Two broadcasts are handled: a request to reload the marquee ad and a push of the current
        // server time.
        filter.addAction("com.galvonex.ad.update");
        filter.addAction("com.galvonex.current.server.time");
        registerReceiver(mReceiver, filter);
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Receives the marquee reload request and the server time updates; only these two actions
     * change anything.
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
            if ("com.galvonex.ad.update".equals(action)) {//跑马灯
                queryAdData();
            }
            if ("com.galvonex.current.server.time".equals(action)) {
                mServerTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
            }
        }
    };

    /**
     * Shows the label of mScaleMode, applies the mode to the video view and stores it. Any value
     * outside 0..5 is reset to 3, full screen, before use.
     */
    public void setScale() {
        switch (mScaleMode) {
            case 0:
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "自适应" : "auto fit");
                }
                break;
            case 1:
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "居中填充" : "centering fill");
                }
                break;
            case 2:
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "原始比例" : "original proportion");
                }
                break;
            case 3:
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "全屏" : "full screen");
                }
                break;
            case 4:
                tvScale.setText("16:9");
                break;
            case 5:
                tvScale.setText("4:3");
                break;
            default:
                mScaleMode = 3;
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "全屏" : "full screen");
                }
                break;
        }
        videoView.setAspectRatio(mScaleMode);
        MyApp.setScaleMode(mScaleMode);
    }

    /**
     * 播放器准备好后启动播放
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Playback starts as soon as the ijk player is prepared, with no extra user action.
        mp.start();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // End-of-stream path of the ijk player; it matches the android.media completion listener
        // in initVideoView.
        if (mLiveBean != null) {
            if (mLiveBean.type == 1 && mLoopVideos != null) {
                ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
                if (urlInfo != null && urlInfo.size() > 0) {
                    mLoopIndex++;
                    if (mLoopIndex > urlInfo.size() - 1) {
                        mLoopIndex = 0;
                    }
                    String path = mLoopVideos.urlInfo.get(mLoopIndex).name;
                    play(path);
                }
            }
            if (mLiveBean.type == 2) {
                String urllist = mLiveBean.urllist;
                if (urllist.contains("#")) {
                    mSourceIndex++;
                    String[] split = urllist.split("#");
                    if (mSourceIndex > split.length - 1) {
                        mSourceIndex = 0;
                    }
                    urllist = split[mSourceIndex];
                }
                play(urllist);
            }
        }
    }

    /**
     * Loop playlist parsed from a type-1 channel's urllist; completion handling reads it to find
     * the next file.
     */
    private LoopVideo mLoopVideos;
    private int mLoopIndex;//直播服务器模式下轮播视频索引


    /**
     * 播放服务器中轮播视频
     */
    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        // Parses the channel's JSON playlist and starts the file, at the offset, that the server
        // clock says is playing now, so every box shows the same point of the loop. An empty URL
        // list, a parse failure, an empty list of files or a zero total length leaves playback
        // unchanged.
        String value = liveBean.urllist;
        if (TextUtils.isEmpty(value)) {
            showToastShort(mLanguage.equals("zh") ? "播放路径为空！" : "The video url path is empty.");
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        try {
            // A leading U+FEFF byte-order mark would make Jackson reject the JSON, so it is
            // dropped first.
            if (value.startsWith("\uFEFF")) {
                value = value.substring(1);
                mLoopVideos = mapper.readValue(value, LoopVideo.class);
            } else {
                mLoopVideos = mapper.readValue(value, LoopVideo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLoopVideos == null) {
            return;
        }
        ArrayList<LoopVideo.urlInfo> urlInfoList = mLoopVideos.urlInfo;
        if (urlInfoList == null || urlInfoList.size() == 0) {
            return;
        }
        // sizetime is the length of one pass through the loop and is used as the modulus below; 0
        // would divide by zero.
        int playTime = mLoopVideos.sizetime;
        if (playTime == 0) {
            return;
        }
        // With server time 1000, loop start 100 and length 600, the offset is 900 % 600 = 300. The
        // result is treated as seconds, since it is multiplied by UNIT_SECOND before seekTo.
        // Without a server time the loop starts at 0.
        int currentTime = mServerTime > 0 ? (int) ((mServerTime - mLoopVideos.time) % playTime) : 0;
        // Walks the file durations. With durations 120 and 240 and offset 300: 300 > 120 leaves
        // 180, and 180 <= 240 picks file 1 at 180 s. If no file fits, mLoopIndex keeps its
        // previous value.
        for (int j = 0; j < urlInfoList.size(); j++) {
            if (currentTime <= urlInfoList.get(j).time) {
                mLoopIndex = j;
                break;
            }
            currentTime = currentTime - urlInfoList.get(j).time;
        }
        String path = urlInfoList.get(mLoopIndex).name;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // URLEncoder turns spaces into '+' and also encodes ':' and '/'; the replacements
            // restore those, so "a b.mp4" becomes "a%20b.mp4" and the scheme and path separators
            // survive.
            path = URLEncoder.encode(path, "utf-8");
            path = path.replaceAll("\\+", "%20");
            path = path.replaceAll("%3A", ":");
            path = path.replaceAll("%2F", "/");
        } catch (Exception e) {
            e.printStackTrace();
            // If encoding fails, the unencoded file name is used.
            path = urlInfoList.get(mLoopIndex).name;
        }

        currentTime = currentTime * UNIT_SECOND;
        videoView.setVideoPath(UrlPathUtils.validateUrl(path));
        // A zero offset needs no seek, so playback then starts at the beginning of the file.
        if (currentTime > 0) {
            videoView.seekTo(currentTime);
        }
    }

    /**
     * 请求直播节目
     */
    private void requestLiveInfo() {
        // Downloads the channel list from the configured URL, which must start with "http". A
        // non-empty reply replaces both in-memory lists, starts playback and is stored in the
        // database; errors and empty replies only show a toast.
        if (TextUtils.isEmpty(mCustomerLiveUrl) || !mCustomerLiveUrl.startsWith("http")) {
            showToastShort(mLanguage.equals("zh") ? "请检查直播源路径配置！" : "Please check the live url path.");
            return;
        }
        // The wait dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        showWaitDialog(mLanguage.equals("zh") ? "正在更新节目列表，请稍等！" : "Please wait while the program list is updating.");
        OkHttpUtils
                .get()
                .url(mCustomerLiveUrl)
                .addParam("mac", MyApp.getDeviceMac())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.d(TAG, "onError: " + e.toString());
                        dismissWaitDialog();
                        showToastShort(mLanguage.equals("zh") ? "请求直播节目出错！" : "Request error.");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissWaitDialog();
                        if (TextUtils.isEmpty(response)) {
                            showToastShort(mLanguage.equals("zh") ? "获取直播节目为空！" : "The response is empty.");
                            return;
                        }
                        LiveInfo liveInfo = GsonUtil.fromJson(response, LiveInfo.class);
                        if (liveInfo == null) {
                            showToastShort(mLanguage.equals("zh") ? "获取直播节目为空!" : "The response is empty.");
                            return;
                        }
                        List<LiveInfo.LiveBean> liveList = liveInfo.live;
                        if (liveList == null || liveList.size() == 0) {
                            showToastShort(mLanguage.equals("zh") ? "没有直播节目！" : "No live data");
                            return;
                        }
                        // Keeping the downloaded object lets the channel-list pop-up use its
                        // categories instead of the database copy.
                        mLiveInfo = liveInfo;
                        if (mTotalLiveList.size() > 0) {
                            mTotalLiveList.clear();
                        }
                        mTotalLiveList.addAll(liveList);
                        if (mCurrentLiveList.size() > 0) {
                            mCurrentLiveList.clear();
                        }
                        mCurrentLiveList.addAll(liveList);
                        setLiveData();
                        // Playback starts before the database write, so it does not wait for the
                        // write to finish.
                        saveLiveData2Local(liveInfo);
                    }
                });
    }

    /**
     * Replaces the cached channels and categories on a background thread. Each table is cleared
     * only when the new data for it is non-empty, so an empty part of the reply keeps the earlier
     * cache.
     */
    private void saveLiveData2Local(LiveInfo liveInfo) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                List<LiveInfo.LiveBean> list = liveInfo.live;
                List<LiveInfo.TypeBean> type = liveInfo.type;
                if (list != null && list.size() > 0) {
                    CustomerLiveItemDbHelper.getInstance().deleteAll();
                    insertLiveItems(list);
                }
                if (type != null && type.size() > 0) {
                    CustomerLiveTypeDbHelper.getInstance().deleteAll();
                    List<CustomerLiveType> customerLiveTypeList = new ArrayList<>();
                    for (LiveInfo.TypeBean bean : type) {
                        CustomerLiveType customerLiveType = new CustomerLiveType();
                        customerLiveType.setTypeId(bean.id);
                        customerLiveType.setTypeName(bean.name);
                        customerLiveTypeList.add(customerLiveType);
                    }
                    CustomerLiveTypeDbHelper.getInstance().insertX(customerLiveTypeList);
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        }, 10);
    }

    /**
     * Every play path goes through here; an empty URL shows a toast and leaves the current stream
     * playing.
     */
    private void play(String url) {
        if (TextUtils.isEmpty(url)) {
            showToastShort(mLanguage.equals("zh") ? "播放路径为空！" : "The video path is empty.");
            return;
        }
        videoView.setVideoPath(UrlPathUtils.validateUrl(url));
    }

    /**
     * Fills and shows the bottom info bar for bean. channelSourceNum is the 1-based source number
     * shown in the counter, and the bar hides 5 seconds later.
     */
    private void setUIData(int channelSourceNum, LiveInfo.LiveBean bean) {
        // Returns early while any bound view or the handler is null.
        if (tvChannelName == null || tvChannelNum == null || tvChannelSource == null || tvShowNum == null || tvOsTime == null || tvWeather == null || bottomLayout == null || MyHandler == null) {
            return;
        }
        tvChannelName.setText(bean.name);
        tvChannelNum.setText(String.valueOf(bean.num));
        // The counter is the source number over the number of '#' parts, so "a#b#c" with source 2
        // shows "2/3"; a URL without '#' shows "1/1".
        if (bean.urllist.contains("#")) {
            String[] split = bean.urllist.split("#");
            tvChannelSource.setText(String.valueOf(channelSourceNum + "/" + split.length));
        } else {
            tvChannelSource.setText("1/1");
        }
        tvShowNum.setText(String.valueOf(bean.num));
        tvShowNum.setVisibility(View.VISIBLE);
        tvOsTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
        tvWeather.setText(mWeather);
        if (mLanguageBean != null) {
            bottomOrientationTip.setText(mLanguageBean.orientation_key_tip);
            bottomOkTip.setText(mLanguageBean.ok_key_tip);
            bottomBackTip.setText(mLanguageBean.back_key_tip);
        } else {
            bottomOrientationTip.setText(mLanguage.equals("zh") ? "选择" : "select");
            bottomOkTip.setText(mLanguage.equals("zh") ? "确定" : "confirm");
            bottomBackTip.setText(mLanguage.equals("zh") ? "返回" : "back");
        }
        bottomLayout.setVisibility(View.VISIBLE);
        //设置底部广告图片
        if (imageAdList != null && imageAdList.size() > 0) {
            mBottomAdIconIndex++;
            if (mBottomAdIconIndex > imageAdList.size() - 1) {
                mBottomAdIconIndex = 0;
            }
            String image = imageAdList.get(mBottomAdIconIndex).image;
            Glide.with(activity).load(UrlPathUtils.validateUrl(image)).into(adIcon);
        }
        if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
            MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000);
    }

    /**
     * Index into imageAdList for the bottom-bar icon; setLiveAdImage resets it to 0.
     */
    private int mBottomAdIconIndex = 0;
    /**
     * 0-based index into the '#'-separated sources of the current channel; most switches reset it
     * to 0.
     */
    private int mSourceIndex;

    /**
     * Chooses the start channel once the list is filled; callers only call it with a non-empty
     * mTotalLiveList. The saved channel id is looked up first, and with no saved id the first
     * channel plays.
     */
    private void setLiveData() {
        // -1 means no channel has been saved yet, because neither Back nor the periodic save has
        // run.
        int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CUSTOM_CHANNEL_ID, -1);
        if (channelId != -1) {//从频道列表中找到与相同频道
            for (int i = 0; i < mTotalLiveList.size(); i++) {
                LiveInfo.LiveBean liveBean = mTotalLiveList.get(i);
                if (liveBean.id == channelId) {
                    mCurrentShow = i;
                    // mLiveBean is set only after the password check here, so a locked start
                    // channel becomes current only once its password is entered.
                    MyApp.LOCATION = mLanguage.equals("zh") ? "直播(客户节目源)：" + liveBean.name : "LIVE_CUSTOMER: " + liveBean.name;
                    setUIData(1, liveBean);
                    if (!TextUtils.isEmpty(liveBean.password)) {
                        verifyPassword(liveBean.password, liveBean);
                        return;
                    }
                    mLiveBean = liveBean;
                    if (liveBean.type == 1) {
                        playVideoLoop(liveBean);
                    } else {
                        String urllist = mLiveBean.urllist;
                        if (urllist.contains("#")) {
                            String[] split = urllist.split("#");
                            urllist = split[0];
                        }
                        play(urllist);
                    }
                    // If the saved id is no longer in the list, the loop ends without a match and
                    // nothing starts playing.
                    break;
                }
            }
        } else {
            LiveInfo.LiveBean liveBean = mTotalLiveList.get(0);
            mCurrentShow = 0;
            MyApp.LOCATION = mLanguage.equals("zh") ? "直播(客户节目源)：" + liveBean.name : "LIVE_CUSTOMER: " + liveBean.name;
            setUIData(1, liveBean);
            if (!TextUtils.isEmpty(liveBean.password)) {
                verifyPassword(liveBean.password, liveBean);
                return;
            }
            mLiveBean = liveBean;
            if (liveBean.type == 1) {
                playVideoLoop(liveBean);
            } else {
                String urllist = mLiveBean.urllist;
                if (urllist.contains("#")) {
                    String[] split = urllist.split("#");
                    urllist = split[0];
                }
                play(urllist);
            }

        }
    }


    /**
     * 验证密码
     *
     * @param password
     * @param liveBean
     */
    private void verifyPassword(String password, LiveInfo.LiveBean liveBean) {
        // Asks for the channel password in a dialog. A match makes liveBean current, resyncs
        // mCurrentShow and plays it from its first source; a mismatch shows a toast and leaves the
        // previous channel playing.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(mLanguageBean != null ? mLanguageBean.lock_tip : mLanguage.equals("zh") ? "加密节目" : "Encryption program");
        builder.setIcon(android.R.drawable.ic_dialog_info);
        final EditText input = new EditText(activity);
        input.setHint(mLanguageBean != null ? mLanguageBean.input_password_tip : mLanguage.equals("zh") ? "请输入密码！" : "Please enter password");
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setView(input);
        builder.setPositiveButton(mLanguage.equals("zh") ? "确定" : "confirm", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty or blank entry is ignored. The dialog still closes after the button
                // press, so the user has to pick the channel again.
                if (TextUtils.isEmpty(input.getText().toString().trim())) {
                    return;
                }
                // The untrimmed text is compared, so surrounding spaces count as part of the
                // entry.
                if (password.equals(input.getText().toString())) {
                    mLiveBean = liveBean;
                    for (int i = 0; i < mTotalLiveList.size(); i++) {
                        if (mTotalLiveList.get(i).id == liveBean.id) {
                            mCurrentShow = i;
                            break;
                        }
                    }
                    if (liveBean.type == 2) {
                        String urllist = mLiveBean.urllist;
                        if (urllist.contains("#")) {
                            String[] split = urllist.split("#");
                            urllist = split[0];
                        }
                        play(urllist);
                    }
                    if (liveBean.type == 1) {
                        playVideoLoop(liveBean);
                    }
                    // After a successful unlock, the channel pop-up closes 2 seconds later and the
                    // info bar 5 seconds later, the same timing as a direct channel click.
                    if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                        MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                    }
                    MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, 2000);
                    if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                        MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                    }
                    MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000);
                } else {
                    input.setText("");
                    showToastShort(mLanguageBean != null ? mLanguageBean.input_again_tip : mLanguage.equals("zh") ? "请重新输入！" : "Please enter again.");
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


}
