/*
 * Plays live TV channels full screen through one of three player views: the system MediaPlayer
 * view, a VLC view and an ijk view. Only the view matching mDecodeMode is made visible and given a
 * URL. Channels come from the local database, or from the server when the database is empty. They
 * are kept in mTotalLiveList for up/down and number switching, and in mCurrentLiveList for the
 * group-filtered popup lists. Remote keys, touch gestures, broadcasts and voice intents lead into
 * a few switch methods that pick a LiveBean, fill the bottom bar through setUIData and call play
 * or playVideoLoop. One Handler, MyHandler, runs the delayed work on the UI thread: popup and bar
 * hiding, multi-digit entry, playback retry with source rotation, ad rotation and operation
 * reporting. Password channels go through verifyPassword, and URLs ending in GXAAA are rerouted
 * through a UDP relay host.
 */
package com.galvonex.zhtv.lan.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.owen.widget.TvListView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.list.EpgDateAdapter;
import com.galvonex.zhtv.lan.adapter.list.LiveChannelListAdapter;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ChannelEpgBean;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveEpgDateBean;
import com.galvonex.zhtv.lan.bean.LiveImageAdvertising;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LiveLanguageBean;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.VideoSettingLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveTypeDbHelper;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.voice.ChangHongVoice;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.MemoryListView;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import android.os.Bundle;
import com.galvonex.zhtv.lan.bean.CloudVoice;
import com.galvonex.zhtv.lan.tvsystem.TvControl;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.VerifyUtils;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.widget.VerticalLayoutTextView;
import android.graphics.Color;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.widget.SimpleIjkVideoViewTapListener;
import com.galvonex.zhtv.lan.widget.SimpleVideoViewTapListener;
import android.annotation.TargetApi;
import androidx.annotation.Nullable;
import com.ixravan.baselib.utils.EncryptUtils;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.greendao.entity.LiveType;
import com.galvonex.zhtv.lan.greendao.helper.AdDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.AndroidUtil;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.URI;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import android.widget.ProgressBar;
import com.galvonex.zhtv.lan.activity.live.TimeShiftingActivity;
import com.galvonex.zhtv.lan.utils.LiveBiz;
import java.util.Set;
import android.view.MotionEvent;
import android.widget.Button;
import com.galvonex.zhtv.LancherActivity;
import com.galvonex.zhtv.lan.service.HeartBeatService;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DeviceUtils;
import com.galvonex.zhtv.lan.utils.KeyboardUtils;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import org.greenrobot.eventbus.EventBus;
import android.app.Instrumentation;
import android.content.IntentFilter;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvonex.zhtv.lan.event.TvPowerStatusEvent;
import com.galvonex.zhtv.lan.tvsystem.TclTvSystem;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import java.net.URLEncoder;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides being the activity, it acts as the key and click listener for the menu popup rows, the
 * info listener for the system player, and the prepared, completion and error listener for the ijk
 * view. Setup happens in init, an override from BaseActivity, and getLayoutResId supplies the
 * layout these bound views come from.
 */
public class LivePlayActivity3 extends BaseActivity implements View.OnKeyListener, View.OnClickListener,
        MediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {
    private final static String TAG = "LivePlayer3";

    /**
     * The three player views share the screen, and visibility decides which one is active. Most
     * code checks a view's visibility rather than mDecodeMode before stopping it or feeding it a
     * URL, so the two must be kept in step.
     */
    @BindView(R.id.systemVideoView)
    MyVideoView videoView;               //系统videoview
    @BindView(R.id.vlc_video_view)
    VLCVideoView mVLCVideoView;          //vlc播放器
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;        //ijk播放器

    @BindView(R.id.ll_bottom_tip)
    LinearLayout bottomLayout;        //底部提示信息布局
    @BindView(R.id.live_bottom_channel_num)
    TextView tvChannelNum;       //底部信息显示的频道号
    @BindView(R.id.live_bottom_channel_source)
    TextView tvChannelSource;    //主源、备用源提示信息
    @BindView(R.id.live_bottom_channel_name)
    AutoMarqueeTextView tvChannelName;  //底部信息显示的频道名
    @BindView(R.id.live_bottom_time)
    TextView tvOsTime;           //底部信息显示的时间
    @BindView(R.id.live_bottom_weather)
    AutoMarqueeTextView tvWeather;          //天气信息
    @BindView(R.id.tv_live_channel_show_num)
    TextView tvShowNum;          //按键按下的时候显示当前键值对应着的频道数字
    @BindView(R.id.live_bottom_ad_icon)
    ImageView adIcon;      //底部的广告图标
    /**
     * The buffering spinner. Both show and hide return at once unless isShowLoading is set, and
     * init reads that flag from the live_loading preference.
     */
    @BindView(R.id.pb_progress)
    View mLoadingProgress;

    @BindView(R.id.bottom_ok_key_tip)
    AutoMarqueeTextView bottomOkTip;
    @BindView(R.id.bottom_orientation_key_tip)
    AutoMarqueeTextView bottomOrientationTip;
    @BindView(R.id.bottom_back_key_tip)
    AutoMarqueeTextView bottomBackTip;

    @BindView(R.id.parentLayout)
    FrameLayout parentLayout;
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    //频道列表浮框
    private PopupWindow liveListPop;
    /**
     * These views belong to the channel popup and are reassigned every time
     * initChannelListPopAndShow inflates a new popup. After a reopen, they refer to the newest
     * popup only.
     */
    private FrameLayout liveChannelLayout;
    private FrameLayout epgLayout;
    private FrameLayout liveChannel2Layout;
    private TvListView lvChannelList;
    /**
     * Constructed over mCurrentLiveList. Later updates reach it through set in
     * updateLiveChanelList, not through the original list reference.
     */
    private QuickAdapter<LiveInfo.LiveBean> mLiveChannelAdapter1;    //频道列表适配器
    private TvListView lvChannelType;   //频道分组
    private TextView tvEmpty;    //无数据提示
    private ListView epgList;   //直播频道节目单列表

    private QuickAdapter<ChannelEpgBean.EpgInfo> mEpgInfoAdapter;   //直播节目单适配器
    private FrameLayout epgDateLayout;  //日期列表布局
    /**
     * Date column of the EPG pane. Its position is mirrored in mSelectedEpgDatePosition, which the
     * program click handler needs to find the right day's list.
     */
    private MemoryListView lvEpgDate;    //日期列表
    private EpgDateAdapter mEpgDateAdapter;
    private MemoryListView lvChannelList2;    //频道名称列表
    private LiveChannelListAdapter mLiveChannelAdapter2; //频道名称列表适配器
    private FrameLayout channelTypeLayout;

    //菜单PopupWindow
    private PopupWindow menuControlPop;
    private AutoMarqueeTextView tvScale;
    private AutoMarqueeTextView tvDecodeName;
    /**
     * Aspect mode from 0 to 5, where 3 carries the fill-window label in setScale. The menu reloads
     * it from MyApp when opened, and setScale stores it back, so the setting survives across
     * sessions.
     */
    private int mScaleMode = 3;
    /**
     * Player kernel: 1 is the system view, 2 is VLC, 3 is ijk. play and playVideoLoop make only
     * the matching view visible, so changing this field and then replaying a channel switches
     * kernels.
     */
    private int mDecodeMode = 1;
    private TvMarqueeText2 marqueeView;

    private SimpleDialog mConfirmDialog;    //确定对话框

    // 定义系统的最大音量数，以及当前的音量索引
    private int maxVolume, currentVolume;

    /**
     * Message codes for MyHandler. The switch below only knows these values, and constants
     * declared further down reuse some of them, so a message sent under another name lands in the
     * case with the same number.
     */
    private static final int MSG_AUTO_DISMISS_POP = 1;  //自动隐藏PopupWindow
    private static final int MSG_SHOW_AD = 2;   //显示广告

    private static final int MSG_DISMISS_AD = 3;   //隐藏广告
    private static final int MSG_NUM_END = 4;   //数字结束
    private static final int MSG_INVISIBLE_BOTTOM_TIP = 5;  //隐藏底部提示信息
    private static final int MSG_UPDATE_LIVE_CHANNEL_LIST = 6;  //频道列表选中当前播放的频道
    private static final int MSG_RESUME_PLAY = 8;
    private static final int MSG_WAIT_PULL = 9;
    private static final int MSG_RESUME_PLAY_RELOAD = 11;
    private static final int MSG_REPORT_OPERATE = 12;
    private static final long AUTO_DISMISS_DURATION = 5 * 1000;
    private static final long AUTO_DISMISS_EPG_DURATION = 5 * 1000;
    /**
     * Milliseconds per second. Ad showTime and intervalTime arrive in seconds and are multiplied
     * by this before being used as delays.
     */
    private static final int UNIT_SECOND = 1000;
    /**
     * Created with a Callback on the thread that builds the activity, so every case runs on the UI
     * thread and may touch views. Returning false from the Callback hands the message to the
     * Handler's own handleMessage, which does nothing extra here.
     */
    private Handler MyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Fires three seconds after the last digit key. arg1 holds the number typed so
                // far, capped at five digits. numGroup is then cleared so the next digit starts a
                // new number instead of extending the old one.
                case MSG_NUM_END:
                    int keyNum = msg.arg1;
                    switchChannelByKeyNum(keyNum, false);
                    //清空数字键输入集合
                    numGroup.setLength(0);
                    break;
                case MSG_AUTO_DISMISS_POP:
                    Log.d(TAG, "handleMessage: 收到消息，自动隐藏节目列表浮窗。");
                    dismissLiveListPop();
                    dismissMenuPop();
                    break;
                // Hides the bottom bar and the typed-number display together. setUIData and the
                // switch methods post this with a delay; the OK key, taps and gestures post it at
                // once.
                case MSG_INVISIBLE_BOTTOM_TIP:
                    if (tvShowNum != null) {
                        tvShowNum.setText("");
                        tvShowNum.setVisibility(View.GONE);
                    }
                    if (bottomLayout != null) {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    break;
                // Full-screen ads alternate with each other. MSG_SHOW_AD shows the next image and
                // schedules MSG_DISMISS_AD after its showTime. MSG_DISMISS_AD hides the image and
                // schedules MSG_SHOW_AD after its intervalTime, so the cycle keeps going once
                // started.
                case MSG_SHOW_AD:
                    showAdImageRegularly(mAdImages);
                    break;
                case MSG_DISMISS_AD:
                    if (ivAd != null) {
                        ivAd.setVisibility(View.GONE);
                    }
                    if (mImageBean != null) {
                        if (MyHandler.hasMessages(MSG_SHOW_AD)) {
                            MyHandler.removeMessages(MSG_SHOW_AD);
                        }
                        // The gap before the next ad is intervalTime seconds; for example, 30
                        // gives a 30000 ms delay. Any pending show is dropped first, so only one
                        // is ever queued.
                        MyHandler.sendEmptyMessageDelayed(MSG_SHOW_AD, UNIT_SECOND * mImageBean.intervalTime);
                    }
                    break;
                // Highlights the playing channel in the popup's first channel list by matching ids
                // in mTotalLiveList. The focus listener that sends this message first selects
                // group 0, which is the all-channels entry when there are at least two groups.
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
                // Retry path used after player errors. For a live channel with several
                // '#'-separated sources, it moves to the next source and wraps to 0. For example,
                // urllist "a#b#c" with mSourceIndex 2 goes to 3, wraps to 0 and plays "a". A
                // single-source channel simply replays its URL.
                case MSG_RESUME_PLAY:
                    if (mLiveBean == null) {
                        return false;
                    }
                    MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                    if (mLiveBean.type == 1) {
                        //轮播源
                        playVideoLoop(mLiveBean);
                    } else {
                        //直播源
                        String urllist = mLiveBean.urllist;
                        if (urllist.contains("#")) {
                            mSourceIndex++;
                            String[] array = urllist.split("#");
                            if (mSourceIndex > (array.length - 1)) {
                                mSourceIndex = 0;
                            }
                            urllist = array[mSourceIndex];
                        }
                        play(urllist);
                    }
                    // The bottom bar shows the 1-based source number, so the user sees which
                    // source the retry landed on.
                    setUIData(mSourceIndex + 1, mLiveBean);
                    break;
                // Counts waiting seconds by reposting itself once a second when no copy is queued.
                // Past 20 ticks it resets the count and calls playNext, which queues
                // MSG_RESUME_PLAY and so moves to the next source of the same channel.
                case MSG_WAIT_PULL:
                    if (mWaitInputStreamTime > 20) {
                        if (MyHandler.hasMessages(MSG_WAIT_PULL)) {
                            MyHandler.removeMessages(MSG_WAIT_PULL);
                        }
                        mWaitInputStreamTime = 0;
                        playNext();
                    } else {
                        if (!MyHandler.hasMessages(MSG_WAIT_PULL)) {
                            mWaitInputStreamTime += 1;
                            MyHandler.sendEmptyMessageDelayed(MSG_WAIT_PULL, UNIT_SECOND * 1);
                        }
                    }
                    break;
                // Same source rotation as MSG_RESUME_PLAY, but the bottom bar is left alone. The
                // VLC listener arms this 60 s ahead on position and time events, and onInfo arms
                // it under the name MSG_CHECK_PLAYER_PLAYING.
                case MSG_RESUME_PLAY_RELOAD:
                    if (mLiveBean == null) {
                        return false;
                    }
                    MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                    if (mLiveBean.type == 1) {
                        //轮播源
                        playVideoLoop(mLiveBean);
                    } else {
                        //直播源
                        String urllist = mLiveBean.urllist;
                        if (urllist.contains("#")) {
                            mSourceIndex++;
                            String[] array = urllist.split("#");
                            if (mSourceIndex > (array.length - 1)) {
                                mSourceIndex = 0;
                            }
                            urllist = array[mSourceIndex];
                        }
                        play(urllist);
                    }
                    break;
                // Sends the operation last recorded by reportLiveOperateLog, which scheduled this
                // message 30 s earlier.
                case MSG_REPORT_OPERATE:
                    sendOperateLog();
                    break;
            }
            return false;
        }
    });

    /**
     * Images for the rotating full-screen ad in ivAd, set from the server reply in requestAdImage.
     * mImageBean is the one currently shown, and its timings drive the show and dismiss messages.
     */
    private List<LiveImageAdvertising.ImageBean> mAdImages; //广告图
    private LiveImageAdvertising.ImageBean mImageBean;  //当前广告图
    private List<LiveImageAdvertising.ImageAdBean> imageAdList;

    /**
     * Pixel length that maps to the whole volume range during a vertical swipe. It is set lazily
     * on the first touch to the shorter screen side.
     */
    private int mSurfaceYDisplayRange; //触摸调节音量时的纵向范围
    private LiveInfo mLiveInfo;
    private LiveInfo.LiveBean mLiveBean;

    /**
     * Zero-based index into the current channel's '#'-separated urllist. Switching channels resets
     * it to 0, and retries and left/right keys move it with wrap-around.
     */
    private int mSourceIndex;
    /**
     * The channels of the group selected in the popup, used by both channel-list adapters.
     * updateLiveChanelList replaces this field with a new list on a worker thread, then gives that
     * same list to the adapters, so listener positions index the list that is on screen.
     */
    private List<LiveInfo.LiveBean> mCurrentLiveList = new ArrayList<>();
    /**
     * Every channel in server or database order. mCurrentShow indexes it for up/down stepping, and
     * number and name lookups scan it. switchChannel and switchChannelByKeyNum refill it from the
     * database when it is empty.
     */
    private List<LiveInfo.LiveBean> mTotalLiveList = new ArrayList<>();

    /**
     * Minimum horizontal travel, in pixels, for a release to count as a channel-changing swipe.
     * The horizontal travel must also exceed the vertical travel.
     */
    private float mTouchMoveSlop = 300.0F;
    /**
     * Position in imageAdList of the bottom ad icon. setLiveAdImage resets it to 0, and each
     * setUIData call advances it by one with wrap-around.
     */
    private int mBottomAdIconIndex = 0;
    private String[] mDecodeArray = new String[0];
    private List<String> mScaleList = new ArrayList<>();
    /**
     * Id of the chosen channel, or -1 before any choice. It is set before the password check, so
     * it can name a locked channel that is not playing yet. init compares it with -1 right after
     * the voice handlers to tell whether one of them already picked a channel.
     */
    private int mCurrentChannelId = -1;
    /**
     * Index of the chosen channel in mTotalLiveList. onNextChannel and onPreChannel step from here
     * with wrap-around.
     */
    private int mCurrentShow;

    /**
     * Channel id from the FLAG_LIVE_CHANNEL_ID launch extra. When it is not -1, setLiveData tries
     * that channel first.
     */
    private int mLiveLock = -1;
    /**
     * Set in init when a launch voice intent already chose a channel. setLiveData consumes it once
     * and returns without picking a start channel.
     */
    private boolean mVoiceChannelSet;
    /**
     * Launch extra. The values 43 and 8 make initVideoView attach tap listeners with a double-tap
     * menu; any other value attaches plain click listeners.
     */
    private int mHomeStyle = -1;
    /**
     * Starts at -1 so the first increment in showAdImageRegularly shows image 0.
     */
    private int mAdImageIndex = -1;
    /**
     * Parsed playlist of the current loop channel. onCompletion and onVLCCompletion advance
     * through its urlInfo entries.
     */
    private LoopVideo mLoopVideos;
    /**
     * Index into mLoopVideos.urlInfo. playVideoLoop sets it from the server-time offset, and
     * completion handlers advance it with wrap-around.
     */
    private int mLoopIndex;
    private IntroduceAndHomeBean mConfigData;
    private VideoSettingLanguageBean mVideoSettingLanguage;
    private LiveLanguageBean mLiveLanguage;
    private String mLanguage;
    private String mWeather;
    /**
     * The last stop-stream task. onPause and onDestroy cancel it along with the request and
     * heartbeat tasks.
     */
    private ThreadUtils.SimpleTask<Object> mStopStreamTask;

    /**
     * Channel number from the KEY_NUM launch or new-intent extra, or -1. setLiveData prefers it
     * when no locked channel id was given, and BACK resets it.
     */
    private int mPressedKeyNum = -1;
    private PopupWindow verifyPwdPop;
    /**
     * Digits typed on the remote since the last completed entry. MSG_NUM_END and non-digit keys
     * clear it.
     */
    private StringBuilder numGroup = new StringBuilder();
    private String mDeviceHost;
    /**
     * Host of the last GXAAA stream. Together with mPort it lets sendUdpStopStream stop that
     * stream when the channel changes.
     */
    private String mHost;
    /**
     * Port of the last GXAAA stream. -1 means no such stream has played yet, and sendUdpStopStream
     * returns early in that case.
     */
    private int mPort = -1;
    /**
     * The last request-stream task, kept so onPause and onDestroy can cancel it.
     */
    private ThreadUtils.SimpleTask<Object> mRequestStreamTask;
    /**
     * Repeating heartbeat task. sendUdpHeartBeat cancels the previous one before scheduling a new
     * one, so at most one heartbeat from this field runs at a time.
     */
    private ThreadUtils.SimpleTask<Object> mUpdHeartTask;
    /**
     * Handles single and double taps from onTouchEvent. It is created in init, which must run
     * before any touch arrives.
     */
    private GestureDetector mGestureDetector;

    /**
     * Server clock value. playVideoLoop subtracts a loop's start time from it to find the play
     * offset. The receiver, onStart, queryLanguage and setUIData each refresh it from a different
     * source.
     */
    private long mServerTime;
    /**
     * Repeating task that saves the current channel. cacheRegular replaces it on every resume, and
     * onPause cancels it.
     */
    private ThreadUtils.SimpleTask<Object> mCacheTask;
    /**
     * Voice helper created only on devices whose manufacturer matches in init. The number and name
     * switches use it for spoken not-found feedback in place of a toast.
     */
    private ChangHongVoice mChangeHongVoice;

    /**
     * Position of the chosen EPG date, or -1 when none is chosen yet. The program click handler
     * uses it to pick that day's list from mEpgMap.
     */
    private int mSelectedEpgDatePosition = -1;
    private boolean mNeedAutoSelection = true;   //自动选择正在播放的日期
    /**
     * Server time taken from the EPG response. Programs that end before it are look-back items, a
     * program spanning it is the current one, and later ones have not started.
     */
    private long mEpgCurrentDate;
    /**
     * Programs per date key, in the yyyyMMdd format that date2Week parses. Filled from each EPG
     * response.
     */
    private HashMap<String, List<ChannelEpgBean.EpgInfo>> mEpgMap;
    /**
     * Dates of the last EPG response, in the order of its key set. It backs the date adapter.
     */
    private ArrayList<LiveEpgDateBean> mEpgDateList;
    /**
     * Latest location name and type waiting to be reported. Only the newest record is sent when
     * MSG_REPORT_OPERATE fires.
     */
    private Pair<String, Integer> mOperateRecord;
    /**
     * A single toast reused for volume and brightness, so repeated swipes update one toast instead
     * of stacking new ones.
     */
    private Toast mToast;
    /**
     * Launch flags. mBootEnter makes exit move the task back rather than finish, mLiveOnly makes
     * BACK do nothing beyond closing popups, and mBoot2Live makes exit return to the home page
     * first.
     */
    private boolean mBootEnter, mLiveOnly, mBoot2Live;
    private ChannelEpgBean mChannelEpgBean;
    /**
     * Read once in init from the live_loading preference. When false, the spinner is never shown
     * or hidden.
     */
    private boolean isShowLoading;

    /**
     * Registered in onStart and unregistered in onStop, so broadcasts sent while the activity is
     * stopped are not seen.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are ignored. Each action check below is independent, so a
            // single action triggers at most its own branch.
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // A channel list update reloads channels and groups from the database on one worker
            // thread and keeps the current channel's position if it still fits. For example,
            // mLiveBean at index 7 with 5 new items falls back to index 0. mLiveBean is
            // reassigned, but what is playing does not change here.
            if ("com.galvonex.live.list.update".equals(action)) {
                // 直播源有更新
                ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Pair<List<LiveInfo.LiveBean>, List<LiveInfo.TypeBean>>>() {
                    @Override
                    public Pair<List<LiveInfo.LiveBean>, List<LiveInfo.TypeBean>> doInBackground() throws Throwable {
                        // Runs on a single background thread. The database is re-read here and
                        // the lists are rebuilt on the UI thread in onSuccess.
                        List<LiveInfo.LiveBean> items = LiveItemDbHelper.getInstance().queryAll();
                        List<LiveInfo.TypeBean> types = LiveTypeDbHelper.getInstance().queryAll();
                        return new Pair<>(items, types);
                    }

                    @Override
                    public void onSuccess(Pair<List<LiveInfo.LiveBean>, List<LiveInfo.TypeBean>> result) {
                        List<LiveInfo.LiveBean> items = result.first;
                        List<LiveInfo.TypeBean> types = result.second;
                        if (items.size() > 0) {
                            int index = 0;
                            if (mTotalLiveList.size() > 0) {
                                index = mTotalLiveList.indexOf(mLiveBean);
                                if (index < 0 || index >= items.size()) {
                                    index = 0;
                                }
                                mTotalLiveList.clear();
                            }
                            mTotalLiveList.addAll(items);
                            mLiveBean = mTotalLiveList.get(index);
                        }
                        // Refreshes both popup adapters from group 0 of the database groups. This
                        // list has no all-channels entry, unlike the list the popup builds.
                        updateLiveChanelList(types, 0);
                    }
                });
            }
            // A text-ad update reloads the marquee from the database.
            if ("com.galvonex.ad.update".equals(action)) {
                // 有广告更新
                Log.i(TAG, "onReceive: 收到文本广告数据更新的通知。");
                queryAdData();
            }
            // Keeps the heartbeat's server time current for loop offsets. A missing extra sets it
            // to 0.
            if ("com.galvonex.current.server.time".equals(action)) {
                mServerTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
            }
            // Stop and shutdown broadcasts stop only the visible players. play stops the hidden
            // views whenever it feeds one, so only the visible one can be running.
            if ("com.galvonex.live.stop".equals(action) || Intent.ACTION_SHUTDOWN.equals(action)) {
                if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                    videoView.stopPlayback();
                }
                if (mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE) {
                    mVLCVideoView.stopPlayback();
                }
                if (ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                }
            }
        }
    };
    /**
     * Raw coordinates of the touch-down. Swipe travel for volume and for channel changes is
     * measured from here.
     */
    private float mStartX;
    private float mStartY;
    /**
     * Raw Y of the previous move event. Brightness uses the step since that event, while volume
     * uses the total travel.
     */
    private float mLastMoveY;
    /**
     * From the FLAG_UD_KEY preference, read on resume. 0 maps up to the next channel and down to
     * the previous one; any other value reverses this.
     */
    private int mUDkeyFlag;
    /**
     * From the FLAG_LR_KEY preference. 0 makes left/right switch sources; any other value makes
     * them change volume.
     */
    private int mLRkeyFlag;
    /**
     * Raw URL last passed to play. onInfo logs it and checks it for "udp:".
     */
    private String lastUrl = "";
    /**
     * Count of consecutive onInfo events that look like a failed stream. On the sixth one, onInfo
     * calls playNext.
     */
    private int reconnectTime = 0;
    /**
     * Seconds counted by MSG_WAIT_PULL. The count resets after it exceeds 20 and hands over to the
     * next source.
     */
    private int mWaitInputStreamTime = 0;

    /**
     * 通过模拟音量键调节音量，-1 为减小，其他为增大
     */
    private void adjustVoice(int direction) {
        // Volume is changed by injecting a volume key. Any direction other than -1 raises the
        // volume, 0 included.
        if (direction == -1) {
            simulateKeystroke(KeyEvent.KEYCODE_VOLUME_DOWN);
        } else {
            simulateKeystroke(KeyEvent.KEYCODE_VOLUME_UP);
        }
    }

    /**
     * 继续播放当前频道，直播源取第一个地址
     */
    private void continuePlayVideo() {
        if (mLiveBean == null) {
            return;
        }
        MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
        // Used after resume, start and power-on. Unlike the retry path, it restarts live channels
        // from the first source and leaves mSourceIndex alone. Types other than 1 and 2 play
        // nothing.
        if (mLiveBean.type == 1) {
            //轮播源
            playVideoLoop(mLiveBean);
        }
        if (mLiveBean.type == 2) {
            //直播源
            String urllist = mLiveBean.urllist;
            // A urllist without '#' is a single URL and is played as it is.
            play(urllist.contains("#") ? urllist.split("#")[0] : urllist);
        }
    }

    /**
     * 在基础命令上写入 ip 地址（4 字节）和端口（2 字节）
     */
    private byte[] createUdpAddressCommand(byte[] ipAddress, byte[] port, int customAddressAcquired, int channelId) {
        // Takes the base packet and writes the four address bytes into positions 3 to 6 and the
        // two port bytes into 7 and 8, in the order given. customAddressAcquired becomes byte 2
        // and channelId byte 9. The port bytes come from Integer.toHexString, so port 5000 (hex
        // 1388) gives the bytes 0x13 then 0x88.
        byte[] commands = createUdpCommand(customAddressAcquired, channelId);

        //set ip address
        commands[3] = ipAddress[0];
        commands[4] = ipAddress[1];
        commands[5] = ipAddress[2];
        commands[6] = ipAddress[3];
        //set port
        commands[7] = port[0];
        commands[8] = port[1];

        return commands;
    }

    /**
     * 将yyyyMMdd格式日期转换为星期文字，解析失败时返回空串
     *
     * @param date3 yyyyMMdd 格式的日期
     * @return 星期文字
     */
    private String date2Week(String date3) {
        // A new SimpleDateFormat for each call, since that class is not safe to share across
        // threads. A key that does not parse, such as a non-numeric string, yields "".
        SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd");
        String week = "";
        try {
            Date date = format2.parse(date3);
            week = LanguageUtil.INSTANCE.getWeek(this.mLiveLanguage, date.getTime(), this.mLanguage);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week;
    }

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

    /**
     * delta is the total vertical travel since touch-down, positive downward, so its sign is
     * flipped and dragging up raises the volume. For example, with range 1080, maxVolume 100 and
     * delta -540, volDelta is 50 and a current 20 becomes 70. The result is clamped to
     * 0..maxVolume.
     */
    private void doVolumeTouch(float delta) {
        int volDelta = (int) -(delta / mSurfaceYDisplayRange * maxVolume);
        int newVolume = currentVolume + volDelta;
        if (newVolume > maxVolume) {
            newVolume = maxVolume;
        } else if (newVolume < 0) {
            newVolume = 0;
        }
        // A step that truncates to 0 sends nothing, so small finger jitter does not touch the TV
        // volume.
        if (volDelta != 0) {
            // The icon depends on the level: mute at 0, low below half, high from half up. With
            // maxVolume 15, half is 7 by integer division.
            if (newVolume < 1) {/*0*/
                showVolumeToast(R.drawable.mv_ic_volume_mute, maxVolume, newVolume, true);
            } else if (newVolume >= 1 && newVolume < maxVolume / 2) {
                showVolumeToast(R.drawable.mv_ic_volume_low, maxVolume, newVolume, true);
            } else if (newVolume >= maxVolume / 2) {
                showVolumeToast(R.drawable.mv_ic_volume_high, maxVolume, newVolume, true);
            }
        }
    }

    private void cacheRegular() {
        // Saves the current channel id and name at a fixed 30-second rate, so a restart can resume
        // on that channel. onPause cancels it and the next onResume starts a new one.
        ThreadUtils.executeBySingleAtFixRate(mCacheTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // Runs on a worker thread and reads mLiveBean without locking. It only copies the
                // id and name of whichever channel is current at that moment.
                if (mLiveBean != null) {
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        }, 30, TimeUnit.SECONDS);
    }

    /**
     * 处理语音控制的广播，跳转播放指定名称的频道
     *
     * @param intent 携带频道名的广播
     */
    private void handleBaiduVoiceControl(Intent intent) {
        // A voice intent carrying a channel name switches by name. Lookup failures are reported by
        // switchChannel itself.
        String bd_voice_control_name = intent.getStringExtra("channelNameVoice");
        if (!TextUtils.isEmpty(bd_voice_control_name)) {
            switchChannel(bd_voice_control_name, true);
        }
    }

    private void handleTclVoiceControl(Intent intent) {
        // Reads the channelnum extra. turn_previous and turn_next step channels, a numeric string
        // switches by channel number, and any other text switches by name. An absent extra returns
        // without sending a result.
        String channelNum = intent.getStringExtra("channelnum");
        if (TextUtils.isEmpty(channelNum)) return;

        Log.i("LivePlayer3", "handleTclVoiceControl: " + channelNum);
        boolean result = false;
        Bundle bundle = new Bundle();
        bundle.putString("type", "tv");
        bundle.putString("from", "ExampleTv");
        // Steps here are counted as successes whether or not the list is empty, because the step
        // methods do not report failure.
        if (channelNum.equals("turn_previous")) {
            onPreChannel(true);
            result = true;
        } else if (channelNum.equals("turn_next")) {
            onNextChannel(true);
            result = true;
        } else {
            // A numeric value switches by channel number. On a miss, the value and error_msg "1"
            // go into the reply.
            if (VerifyUtils.checkNum(channelNum)) {
                // 切换频道
                int channelId = Integer.parseInt(channelNum);
                if (!switchChannelByKeyNum(channelId, true)) {
                    bundle.putString("value", "" + channelId);
                    bundle.putString("error_msg", "1");
                } else {
                    result = true;
                }
            } else {
                // 切换频道
                bundle.putString("value", channelNum);
                if (!switchChannel(channelNum, true)) {
                    bundle.putString("value", "" + channelNum);
                    bundle.putString("error_msg", "1");
                } else {
                    result = true;
                }
            }
        }

        // The outcome is always broadcast back to a fixed package and action, so the sender can
        // show whether the command worked.
        bundle.putBoolean("result", result);
        Intent resultIntent = new Intent();
        resultIntent.setPackage("com.tcl.awesome_smartbar");
        resultIntent.setAction("com.tcl.awesome_smartbar.RESULT");
        resultIntent.putExtras(bundle);
        sendBroadcast(resultIntent);
    }

    // 涂鸦语音指令处理
    private void handleTuYaVoiceControl(Intent intent) {
        // Name, number and instruction extras are each applied when present, in that order. An
        // intent carrying several of them therefore triggers several switches.
        String instruction = intent.getStringExtra(ConstantValue.KEY_INSTRUCTION);
        String chanNum = intent.getStringExtra(ConstantValue.KEY_CHANNEL_NUM);
        String chanName = intent.getStringExtra(ConstantValue.KEY_CHANNEL_NAME);

        if (!TextUtils.isEmpty(chanName)) {
            switchChannel(chanName, true);
        }

        // A number that fails to parse falls back to channel 1.
        if (!TextUtils.isEmpty(chanNum)) {
            int num = 1;
            try {
                num = Integer.parseInt(chanNum);
            } catch (NumberFormatException e) {
                Log.e("LivePlayer3", "onNewIntent: " + e.toString());
            }
            switchChannelByKeyNum(num, true);
        }

        // Single digits switch to that channel number. The other codes map to stepping, volume,
        // mute, menu and exit. Unknown codes show a not-found toast.
        if (TextUtils.isEmpty(instruction)) return;
        switch (instruction) {
            case "0":
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
                switchChannelByKeyNum(Integer.parseInt(instruction), true);
                break;
            case "NEXTCHANNEL":
                onNextChannel(true);
                break;
            case "PREVIOUSCHANNEL":
                onPreChannel(true);
                break;
            // Volume and mute go straight to the TV through TvControl, not through simulated keys
            // as adjustVoice does.
            case "AUDIOUP":
                TvControl.increaseTvVolume();
                break;
            case "AUDIODOWN":
                TvControl.reduceTvVolume();
                break;
            case "AUDIORE":
                TvControl.setTvMute(false);
                break;
            case "AUDIOSL":
                TvControl.setTvMute(true);
                break;
            case "MENU":
                // 显示菜单
                showMenuPopupWindow();
                break;
            // Mirrors the BACK key path: it saves the channel, stops all three players, goes home
            // when launched to live, then moves the task back or finishes. Unlike the key, it
            // ignores mLiveOnly.
            case "BACK":
                dismissLiveListPop();
                dismissMenuPop();
                if (mLiveBean != null) {
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
                }
                if (videoView != null)
                    videoView.stopPlayback();
                if (mVLCVideoView != null)
                    mVLCVideoView.stopPlayback();
                if (ijkVideoView != null) {
                    ijkVideoView.stopPlayback();
                }
                if (mBoot2Live) {
                    backToHomePage(mHomeStyle, mConfigData);
                }
                // finish runs unless the activity was entered at boot and the task could be sent
                // to the background.
                if (!mBootEnter || !moveTaskToBack(true)) {
                    finish();
                }
                break;
            default:
                showToastShort(null != mLiveLanguage ? mLiveLanguage.getTipNotFoundCommand() :
                        getString(R.string.live_tip_not_found_command));
                break;
        }
    }

    /**
     * 处理语音指令
     *
     * @param intent intent
     */
    private void handleZhgxVoiceControl(Intent intent) {
        // Handles voice data that arrives as a JSON string in the voiceData extra. A missing extra
        // or JSON that fails to parse returns without doing anything.
        String voiceData = intent.getStringExtra("voiceData");
        if (TextUtils.isEmpty(voiceData)) {
            Log.i("LivePlayer3", "handleZhgxVoiceControl: voiceDataJson is empty.");
            return;
        }

        CloudVoice.DataEntity dataEntity = GsonUtil.fromJson(voiceData, CloudVoice.DataEntity.class);
        if (dataEntity == null) {
            Log.e("LivePlayer3", "getVoiceDataFromIntent: Json to Object error!");
            return;
        }

        // For live commands, an empty channelname means channelnu carries the number. If that is
        // not an integer, it is tried as a name instead.
        if (dataEntity.ZHType.equalsIgnoreCase("live")) {
            CloudVoice.DataEntity.ZHDataEntity zhDataEntity = dataEntity.ZHData;
            if (zhDataEntity != null) {
                if (TextUtils.isEmpty(zhDataEntity.channelname)) {
                    try {
                        int channelnu = Integer.parseInt(zhDataEntity.channelnu);
                        switchChannelByKeyNum(channelnu, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        switchChannel(zhDataEntity.channelnu, true);
                    }
                } else {
                    // 此处判断频道名是否为数字，若是，则按照数字频道转换，不是的话，就按频道名切换
                    if (zhDataEntity.channelname.matches("\\d+")) {
                        try {
                            int channel = Integer.parseInt(zhDataEntity.channelname);
                            switchChannelByKeyNum(channel, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            switchChannel(zhDataEntity.channelname, true);
                        }
                    } else {
                        switchChannel(zhDataEntity.channelname, true);
                    }
                }
            }
        }
        // Control commands with cmdType systemctl map cmdvalue codes to actions. Codes 16 to 25
        // select channels 0 to 9, that is, the code minus 16.
        if (dataEntity.ZHType.equalsIgnoreCase("Control")) {
            CloudVoice.DataEntity.ZHDataEntity zhDataEntity = dataEntity.ZHData;
            if (zhDataEntity != null) {
                if ("systemctl".equals(zhDataEntity.cmdType)) {
                    switch (zhDataEntity.cmdvalue) {
                        case "03": // 下一个
                            onNextChannel(true);
                            break;
                        case "04": // 上一个
                            onPreChannel(true);
                            break;
                        case "05": // 放大音量
                            TvControl.increaseTvVolume();
                            break;
                        case "06": // 减小音量
                            TvControl.reduceTvVolume();
                            break;
                        case "11": // 静音
                            TvControl.setTvMute(true);
                            break;
                        // Same exit sequence as the BACK key, without the mLiveOnly check.
                        case "13": // 返回
                            dismissLiveListPop();
                            dismissMenuPop();
                            if (mLiveBean != null) {
                                SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
                                SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
                            }
                            if (videoView != null)
                                videoView.stopPlayback();
                            if (mVLCVideoView != null)
                                mVLCVideoView.stopPlayback();
                            if (ijkVideoView != null) {
                                ijkVideoView.stopPlayback();
                            }
                            if (mBoot2Live) {
                                backToHomePage(mHomeStyle, mConfigData);
                            }
                            if (!mBootEnter || !moveTaskToBack(true)) {
                                finish();
                            }
                            break;
                        case "14": // 取消静音
                            TvControl.setTvMute(false);
                            break;
                        // Moves the decoder forward one step, which replays the current channel on
                        // the new kernel through setDecode.
                        case "15": // 切换解码
                            switchDecode(true);
                            break;
                        case "16": // 0
                            switchChannelByKeyNum(0, true);
                            break;
                        case "17": // 1
                            switchChannelByKeyNum(1, true);
                            break;
                        case "18": // 2
                            switchChannelByKeyNum(2, true);
                            break;
                        case "19": // 3
                            switchChannelByKeyNum(3, true);
                            break;
                        case "20": // 4
                            switchChannelByKeyNum(4, true);
                            break;
                        case "21": // 5
                            switchChannelByKeyNum(5, true);
                            break;
                        case "22": // 6
                            switchChannelByKeyNum(6, true);
                            break;
                        case "23": // 7
                            switchChannelByKeyNum(7, true);
                            break;
                        case "24": // 8
                            switchChannelByKeyNum(8, true);
                            break;
                        case "25": // 9
                            switchChannelByKeyNum(9, true);
                            break;
                        default:
                            showToastShort(null != mLiveLanguage ? mLiveLanguage.getTipNotFoundCommand() :
                                    getString(R.string.live_tip_not_found_command));
                            break;
                    }
                }
            }
        }
    }

    /**
     * Each flag stands for one player view: isSys for the system view, isVlc for VLC, isIjk for ijk.
     * The spinner hides only when a flagged view is also visible. A flag for a hidden player
     * leaves it shown.
     */
    private void hideLoadingProgress(boolean isSys, boolean isVlc, boolean isIjk) {
        // Returns early when loading display is off, the spinner view is missing, or the spinner
        // is already gone.
        if (!isShowLoading) return;
        if (mLoadingProgress == null) return;
        if (mLoadingProgress.getVisibility() == View.GONE) return;
        Log.e("LivePlayer3", "hide progress , is1 = " + isSys + ", is2 = " + isVlc + ", is3 = " + isIjk);
        if (isSys && videoView != null && videoView.getVisibility() == View.VISIBLE)
            mLoadingProgress.setVisibility(View.GONE);

        if (isVlc && mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE)
            mLoadingProgress.setVisibility(View.GONE);

        if (isIjk && ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE)
            mLoadingProgress.setVisibility(View.GONE);
    }

	private void initChannelListPopAndShow() {
		// Cleared on the channel list's first focus, so auto-highlighting the playing channel
		// happens once per popup opening.
		mNeedAutoSelection = true;
		// Falls back to the saved last channel, so the current-channel marker can appear before
		// anything has been chosen in this session.
		if (mCurrentChannelId == -1) {
			mCurrentChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);
		}

		View popView = LayoutInflater.from(this).inflate(R.layout.live_channel_list2, null);
		channelTypeLayout = (FrameLayout) popView.findViewById(R.id.fl_channel_type);
		lvChannelType = popView.findViewById(R.id.lv_channel_type);
		liveChannelLayout = (FrameLayout) popView.findViewById(R.id.fl_live_channel_list);
		lvChannelList = popView.findViewById(R.id.lv_channel_list);
		liveChannel2Layout = (FrameLayout) popView.findViewById(R.id.fl_live_channel_list2);
		lvChannelList2 = (MemoryListView) popView.findViewById(R.id.lv_channel_list2);
		epgDateLayout = (FrameLayout) popView.findViewById(R.id.fl_epg_date);
		lvEpgDate = (MemoryListView) popView.findViewById(R.id.lv_epg_date);
		epgLayout = (FrameLayout) popView.findViewById(R.id.fl_epg);
		epgList = popView.findViewById(R.id.lv_epg_list);
		tvEmpty = popView.findViewById(R.id.live_epg_no_data);
		VerticalLayoutTextView tvEpgTip = popView.findViewById(R.id.tv_epg_tip);
		VerticalLayoutTextView tvChannelGroupTip = popView.findViewById(R.id.tv_live_channel_tip);
		if (mLiveLanguage != null) {
			if (!TextUtils.isEmpty(mLiveLanguage.getEpgEmpty())) {
				tvEmpty.setText(mLiveLanguage.getEpgEmpty());
			}
			if (!TextUtils.isEmpty(mLiveLanguage.getChannelProgramList())) {
				tvEpgTip.setText(mLiveLanguage.getChannelProgramList());
			}
			if (!TextUtils.isEmpty(mLiveLanguage.getChannelGroup())) {
				tvChannelGroupTip.setText(mLiveLanguage.getChannelGroup());
			}
		}
		LinearLayout llEpgTip = (LinearLayout) popView.findViewById(R.id.ll_epg_tip);
		LinearLayout llChannelTip = (LinearLayout) popView.findViewById(R.id.ll_channel_group_tip);
		// Keeps focus out of the group list at first, so focus lands on the channel list.
		// Selecting a channel row switches the group pane to FOCUS_AFTER_DESCENDANTS.
		channelTypeLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		// Taken from mLiveInfo when the server list was fetched in this run, otherwise from the
		// database. It is edited in place below, so with mLiveInfo it changes mLiveInfo.type
		// itself.
		final List<LiveInfo.TypeBean> typeList;
		if (mLiveInfo == null) {
			typeList = LiveTypeDbHelper.getInstance().queryAll();
		} else {
			typeList = mLiveInfo.type;
		}
		// Removes the all-channels entry (id -1) added by an earlier opening, so reopening does
		// not stack a second one.
		for (int i = 0; i < typeList.size(); i++) {
			if (typeList.get(i).id == -1) {
				typeList.remove(i);
				break;
			}
		}
		// An all-channels entry with id -1 is added at the top only when there are at least two
		// groups. updateLiveChanelList treats id -1 as a query for every channel.
		if (typeList.size() > 1) {
			LiveInfo.TypeBean liveTypeBean = new LiveInfo.TypeBean();
			liveTypeBean.id = -1;
			if (mLiveLanguage != null) {
				liveTypeBean.name = mLiveLanguage.getChannelAllProgram();
			} else {
				liveTypeBean.name = getString(R.string.live_all_program);
			}
			typeList.add(0, liveTypeBean);
		}
		lvChannelType.setAdapter(new QuickAdapter<LiveInfo.TypeBean>(this, R.layout
				.item_live_channel_type, typeList) {
			@Override
			protected void convert(BaseAdapterHelper helper, LiveInfo.TypeBean item) {
				helper.setText(R.id.tv_channel_type, item.name);
			}
		});
		// Moving through groups reloads the channel lists for that group and restarts the
		// five-second auto-dismiss timer.
		lvChannelType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				updateLiveChanelList(typeList, position);
				if(MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)){
					MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
				}
				MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP,5000);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		lvChannelType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.d("LivePlayer3", "lvChannelType onItemClick: " + position);
				updateLiveChanelList(typeList, position);
				if(MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)){
					MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
				}
				MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP,5000);
			}
		});
		// Each row shows the channel number, or a playing marker instead of the number for
		// mCurrentChannelId. A lock icon appears when the channel has a password.
		mLiveChannelAdapter1 = new QuickAdapter<LiveInfo.LiveBean>(this, R.layout.live_channel_list_item2, mCurrentLiveList) {
			@Override
			protected void convert(BaseAdapterHelper helper, LiveInfo.LiveBean liveBean) {
				TextView tvNum = (TextView) helper.getView(R.id.tv_channel_num);
				tvNum.setText(String.valueOf(liveBean.num));
				helper.setText(R.id.tv_channel_name, liveBean.name);
				helper.getView(R.id.iv_live_lock).setVisibility(TextUtils.isEmpty(liveBean.password) ? View.GONE : View.VISIBLE);

				ImageView ivCurrent = (ImageView) helper.getView(R.id.iv_current_live_channel);
				if (mCurrentChannelId == liveBean.id) {
					tvNum.setVisibility(View.GONE);
					ivCurrent.setVisibility(View.VISIBLE);
					Glide.with(LivePlayActivity3.this).load(R.drawable.ic_live_current_blue)
							.into(ivCurrent);
				} else {
					tvNum.setVisibility(View.VISIBLE);
					ivCurrent.setVisibility(View.GONE);
				}
			}
		};
		lvChannelList.setAdapter(mLiveChannelAdapter1);
		// On the first focus after opening, selects group 0 and posts MSG_UPDATE_LIVE_CHANNEL_LIST
		// to highlight the playing channel. Later focus changes do nothing, because
		// mNeedAutoSelection is cleared.
		lvChannelList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus && mNeedAutoSelection) {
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
		});
		lvChannelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Once a channel row is selected, focus may move into the group pane again.
				channelTypeLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
				Log.d("LivePlayer3", "lvChannelList onItemSelected: " + position);
				if(MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)){
					MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
				}
				MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP,5000);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		lvChannelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onChannelListClick(position);
			}
		});
		// When scrolling stops, the popup gets another five seconds, so it does not close while
		// the user is browsing.
		lvChannelList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
					if(MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)){
						MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
					}
					MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP,5000);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		// Right on the EPG tip switches to the second pane. It hides the group list and the first
		// channel list, shows the second channel list with the date and program lists, selects the
		// current channel and requests its EPG. Returning false lets normal focus handling
		// continue.
		llEpgTip.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						lvChannelType.clearFocus();
						channelTypeLayout.setVisibility(View.GONE);
						liveChannelLayout.setVisibility(View.GONE);
						liveChannel2Layout.setVisibility(View.VISIBLE);
						liveChannel2Layout.requestFocus();
						Log.d("LivePlayer3", "epgTipLayout onKey: mCurrentChannelId=" + mCurrentChannelId);
						// The loop does not break, so if several rows share the id, the last one
						// ends up selected.
						for (int i = 0; i < mCurrentLiveList.size(); i++) {
							if (mCurrentLiveList.get(i).id == mCurrentChannelId) {
								Log.d("LivePlayer3", "epgTipLayout onKey: i=" + i);
								lvChannelList2.setSelectionTriggerItemSelect(i);
							}
						}
						epgDateLayout.setVisibility(View.VISIBLE);
						lvEpgDate.setVisibility(View.VISIBLE);
						epgLayout.setVisibility(View.VISIBLE);
						// Ids of 0 or below skip the request, which includes the -1 value meaning
						// no channel.
						if (mCurrentChannelId > 0) {
							requestLiveEpgInfo(mCurrentChannelId);
						}
						break;
					// Center plays whatever is selected in the first channel list, even while the
					// EPG pane is showing.
					case KeyEvent.KEYCODE_DPAD_CENTER:
						onChannelListClick(lvChannelList.getSelectedItemPosition());
						break;
				}
				return false;
			}
		});
		// The second channel list shares mCurrentLiveList with the first one, so both show the
		// same group.
		lvChannelList2.setAdapter(mLiveChannelAdapter2 = new LiveChannelListAdapter(this, mCurrentLiveList));
		lvChannelList2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Moving over a channel in the second list loads that channel's EPG. The programs
				// shown belong to the highlighted channel, which need not be the one playing.
				requestLiveEpgInfo(mCurrentLiveList.get(position).id);
				if(MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)){
					MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
				}
				MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP,5000);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		lvChannelList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				requestLiveEpgInfo(mCurrentLiveList.get(position).id);
				if(MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)){
					MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
				}
				MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP,5000);
			}
		});
		lvChannelList2.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
					if(MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)){
						MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
					}
					MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP,5000);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		// Left on the channel tip goes back from the EPG pane to the group and channel pane.
		llChannelTip.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_LEFT:
						Log.d("LivePlayer3", "onKey: --- 按了左键 ---");
						lvChannelList2.clearFocus();
						epgLayout.setVisibility(View.GONE);
						lvEpgDate.setVisibility(View.GONE);
						epgDateLayout.setVisibility(View.GONE);
						liveChannel2Layout.setVisibility(View.GONE);
						channelTypeLayout.setVisibility(View.VISIBLE);
						lvChannelType.requestFocus();
						liveChannelLayout.setVisibility(View.VISIBLE);
						break;
					case KeyEvent.KEYCODE_DPAD_CENTER:
						onChannelListClick(lvChannelList.getSelectedItemPosition());
						break;
				}
				return false;
			}
		});
		// Built on the date list of the last EPG response. updateEPGUI replaces that list and
		// passes the new one to this adapter through set.
		lvEpgDate.setAdapter(mEpgDateAdapter = new EpgDateAdapter(this, mEpgDateList));
		// Selecting a date records its position and shows its programs.
		lvEpgDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.d("LivePlayer3", "epg date list onItemSelected: position=" + position);
				mSelectedEpgDatePosition = position;
				onEpgDateItemSelected(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		lvEpgDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mSelectedEpgDatePosition = position;
				onEpgDateItemSelected(position);
			}
		});

		// Labels each program against mEpgCurrentDate. Ended programs get the look-back label, the
		// one spanning that time gets a playing icon, and later ones get the not-started label. A
		// time exactly on a start or end boundary counts as not started.
		epgList.setAdapter(mEpgInfoAdapter = new QuickAdapter<ChannelEpgBean.EpgInfo>(this, R.layout.item_live_epg) {
			@Override
			protected void convert(BaseAdapterHelper helper, ChannelEpgBean.EpgInfo item) {
				helper.setText(R.id.tv_epg_start_time, item.getStartTime());
				helper.setText(R.id.tv_epg_name, item.getTitle());

				ImageView imageView = (ImageView) helper.getView(R.id.iv_current_live_epg);
				TextView textView = (TextView) helper.getView(R.id.tv_epg_type);
				if (mEpgCurrentDate > item.getEndtimes()) {
					if (mLiveLanguage != null) {
						textView.setText(mLiveLanguage.getChannelLookBack());
					} else {
						textView.setText(getString(R.string.live_text_look_back));
					}
					textView.setVisibility(View.VISIBLE);
					imageView.setVisibility(View.GONE);
				} else if (mEpgCurrentDate < item.getEndtimes() && mEpgCurrentDate > item.getPlaytimes()) {
					textView.setVisibility(View.GONE);
					imageView.setVisibility(View.VISIBLE);
					Glide.with(LivePlayActivity3.this).load(R.drawable.ic_live_current_white)
							.into(imageView);
				} else {
					if (mLiveLanguage != null) {
						textView.setText(mLiveLanguage.getChannelNotStarted());
					} else {
						textView.setText(getString(R.string.live_text_not_started));
					}
					textView.setVisibility(View.VISIBLE);
					imageView.setVisibility(View.GONE);
				}
			}
		});
		// Only ended programs open look-back: the handler returns when the EPG time is at or
		// before the program's end. position indexes the same list the adapter was given for the
		// selected date.
		epgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mSelectedEpgDatePosition == -1) {
					return;
				}
				String dateKey = mEpgDateList.get(mSelectedEpgDatePosition).getDate();
				Log.d("LivePlayer3", "onItemClick: date key is " + dateKey);
				List<ChannelEpgBean.EpgInfo> epgInfoList = mEpgMap.get(dateKey);
				if (epgInfoList == null) {
					return;
				}
				ChannelEpgBean.EpgInfo epgInfo = epgInfoList.get(position);
				if (mChannelEpgBean.getTime() <= epgInfo.getEndtimes()) {
					return;
				}

				// All three players stop before VodPlayActivity opens, so the live stream does not
				// keep running behind it.
				if (videoView != null) {
					videoView.stopPlayback();
				}
				if (mVLCVideoView != null) {
					mVLCVideoView.stopPlayback();
				}
				if (ijkVideoView != null) {
					ijkVideoView.stopPlayback();
				}
				// 跳转到看回播的页面
				String videoUrl = epgInfo.getUrl();
				// The saved raw EPG JSON goes along with the program's URL and title, so the
				// look-back player can show the schedule.
				putExtra(ConstantValue.KEY_VIDEO_URL, videoUrl);
				putExtra(ConstantValue.PLAY_TYPE, "lookBack");
				putExtra(ConstantValue.VIDEO_TITLE, epgInfo.getTitle());
				String epgJson = SPUtils.getInstance().getString(ConstantValue.LIVE_EPG_JSON);
				putExtra(ConstantValue.LIVE_EPG_JSON, epgJson);
				startActivity(VodPlayActivity.class);
				dismissLiveListPop();
			}
		});
		epgList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)){
					MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
				}
				MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP,5000);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		epgList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
					if(MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)){
						MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
					}
					MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP,5000);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		// Click counterpart of the right key on the EPG tip. It differs in giving focus to the
		// date list instead of the channel list.
		llEpgTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lvChannelType.clearFocus();
				channelTypeLayout.setVisibility(View.GONE);
				liveChannelLayout.setVisibility(View.GONE);
				liveChannel2Layout.setVisibility(View.VISIBLE);
				lvEpgDate.requestFocus();
				lvEpgDate.setVisibility(View.VISIBLE);
				epgDateLayout.setVisibility(View.VISIBLE);
				epgLayout.setVisibility(View.VISIBLE);
				if (mCurrentChannelId > 0) {
					requestLiveEpgInfo(mCurrentChannelId);
				}
			}
		});
		// Click counterpart of the left key on the channel tip.
		llChannelTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lvChannelList2.clearFocus();
				epgLayout.setVisibility(View.GONE);
				lvEpgDate.setVisibility(View.GONE);
				epgDateLayout.setVisibility(View.GONE);
				liveChannel2Layout.setVisibility(View.GONE);
				channelTypeLayout.setVisibility(View.VISIBLE);
				lvChannelType.requestFocus();
				liveChannelLayout.setVisibility(View.VISIBLE);
			}
		});
		// Wraps its content in width and fills the window in height. It is focusable so it
		// receives remote keys, and it is placed on the left edge.
		liveListPop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager
				.LayoutParams.MATCH_PARENT, true);
		liveListPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color
				.transparent)));
		liveListPop.setOutsideTouchable(true);
		liveListPop.setAnimationStyle(R.style.style_pop_anim);
		// Callers dismiss any popup already showing before calling this, because a new window is
		// created on every call.
		liveListPop.showAtLocation(getWindow().getDecorView(), Gravity.LEFT, 0, 0);
		// auto-hide the popup after 5 seconds without interaction
		if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
			MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
		}
		MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, 5000);
	}

    /**
     * 初始化跑马灯
     *
     * @param textADBean 文字广告
     */
    private void initMarqueeView(TextAD.TextADBean textADBean) {
        // Applies a text ad to the single marquee view and places it at the top or bottom of the
        // layout.
        int show_time = textADBean.show_time;
        int period = textADBean.period;
        String textcolor = textADBean.textcolor;
        String bgcolor = textADBean.bgcolor;
        // Missing colors, or colors for which VerifyUtils.checkHZ returns true, fall back to red
        // text on a transparent background. A color that still fails Color.parseColor leaves the
        // previous color in place.
        if (TextUtils.isEmpty(textcolor) || VerifyUtils.checkHZ(textcolor)) {
            textcolor = "#FF0000";
        }

        if (TextUtils.isEmpty(bgcolor) || VerifyUtils.checkHZ(bgcolor)) {
            bgcolor = "#00000000";
        }
        // Line breaks become spaces so the content scrolls as one line.
        String content = textADBean.getAdContent(mLanguage).replaceAll("\r\n", " ");
        try {
            marqueeView.setTextColor(Color.parseColor(textcolor));
            marqueeView.setBackgroundColor(Color.parseColor(bgcolor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        marqueeView.setText(content);
        // A text size outside 1..50 falls back to 35. show_time in seconds becomes the interval in
        // milliseconds, with 10 s as the default.
        marqueeView.setTextSize(textADBean.textsize > 0 && textADBean.textsize <= 50 ? textADBean.textsize : 35.0F);
        marqueeView.setInterval(show_time > 0 ? show_time * 1000 : 10 * 1000L);
        marqueeView.setVague(textADBean.vague); //是否需要模糊效果
        int textstyle = textADBean.textstyle;
        // textstyle and period fall back to 2 and 20 when they are not positive.
        marqueeView.setShowCount(textstyle > 0 ? textstyle : 2);
        marqueeView.setPeriod(period > 0 ? period : 20);
        marqueeView.startMarquee();
        marqueeView.setVisibility(View.VISIBLE);
        // The view is removed before being added back, so repeated ad updates never add it twice.
        // place 1 pins it to the top; any other value pins it to the bottom.
        parentLayout.removeView(marqueeView);
        if (textADBean.place == 1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP;
            parentLayout.addView(marqueeView, params);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            parentLayout.addView(marqueeView, params);
        }
    }

    /**
     * 初始化VideoView
     */
    private void initVideoView() {
        //设置屏幕适配
        int scaleMode = MyApp.getScaleMode();
        // Every view gets the saved aspect mode and focusability, so whichever one becomes visible
        // is ready to use.
        videoView.setAspectRatio(scaleMode);
        mVLCVideoView.setAspectRatio(scaleMode);
        ijkVideoView.setAspectRatio(scaleMode);
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        mVLCVideoView.setFocusable(true);
        mVLCVideoView.setFocusableInTouchMode(true);
        ijkVideoView.setFocusable(true);
        ijkVideoView.setFocusableInTouchMode(true);
        //设置播放内核：1 系统播放器，2 VLC，3 IJK
        mDecodeMode = MyApp.getPlayerType();
        // Only the view for the saved kernel is visible at start. play and playVideoLoop repeat
        // this choice each time.
        ijkVideoView.setVisibility(mDecodeMode == 3 ? View.VISIBLE : View.GONE);
        mVLCVideoView.setVisibility(mDecodeMode == 2 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(mDecodeMode == 1 ? View.VISIBLE : View.GONE);
        // Hides the spinner and retries through MSG_RESUME_PLAY after 2 s. Any pending retry is
        // replaced first, so a burst of errors leads to a single retry.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.i("LivePlayer3", "MediaPlayer onError: " + what + ", " + extra);
                hideLoadingProgress(true, false, false);
                if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
                    MyHandler.removeMessages(MSG_RESUME_PLAY);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 2000);
                return false;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Ignores callbacks from a MediaPlayer that is not the view's current one, and
                // starts playback only while the activity is visible.
                if (videoView.isSelf(mp)) {
                    try {
                        if (isActivityVisibility()) {
                            mp.start();
                        }
                    } catch (Exception e) {
                        Log.i("LivePlayer3", "onPrepared: play error  = " + e.getMessage());
                    }
                }
            }
        });
        // Loop channels move on to the next playlist entry. Live channels rotate sources as the
        // retry path does. Both wrap to 0 at the end.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (mLiveBean == null) {
                    return;
                }
                //循环
                if (mLiveBean.type == 1) {
                    if (mLoopVideos != null) {
                        ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
                        if (urlInfo != null && urlInfo.size() > 0) {
                            mLoopIndex++;
                            if (mLoopIndex > urlInfo.size() - 1) {
                                mLoopIndex = 0;
                            }
                            String name = mLoopVideos.urlInfo.get(mLoopIndex).name;
                            // The entry name is played directly as a URL, without the encoding and
                            // seek that playVideoLoop applies.
                            play(name);
                        }
                    }

                }
                //直播
                if (mLiveBean.type == 2) {
                    // A live stream that ends is treated like a failure and moves to the next
                    // source.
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
        });
        videoView.setOnInfoListener(LivePlayActivity3.this);
        // Position and time events arm a 60-second MSG_RESUME_PLAY_RELOAD if none is pending, and
        // any other event cancels it.
        mVLCVideoView.setOnEventListener(new org.videolan.libvlc.MediaPlayer.EventListener() {
            @Override
            public void onEvent(org.videolan.libvlc.MediaPlayer.Event event) {
                switch (event.type) {
                    case org.videolan.libvlc.MediaPlayer.Event.PositionChanged:
                    case org.videolan.libvlc.MediaPlayer.Event.TimeChanged:
                        Log.e("LivePlayer3", "vlc onInfo: what  wait send msg");
                        if (!MyHandler.hasMessages(MSG_RESUME_PLAY_RELOAD)) {
                            Log.e("LivePlayer3", "vlc onInfo: what  send delayed msg");
                            MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY_RELOAD, 60 * 1000);
                        }
                        break;
                    default:
                        Log.e("LivePlayer3", "vlc onInfo: what need close msg");
                        if (MyHandler.hasMessages(MSG_RESUME_PLAY_RELOAD)) {
                            Log.e("LivePlayer3", "vlc onInfo: what close msg");
                            MyHandler.removeMessages(MSG_RESUME_PLAY_RELOAD);
                        }
                        break;
                }

                // Separately from the reload timer, these events drive the spinner, error retry
                // and end-of-stream handling.
                switch (event.type) {
                    case org.videolan.libvlc.MediaPlayer.Event.PositionChanged:
                        hideLoadingProgress(false, true, false);
                        break;
                    case org.videolan.libvlc.MediaPlayer.Event.Buffering:
                        showLoadingProgress(false, true, false);
                        break;
                    case org.videolan.libvlc.MediaPlayer.Event.EncounteredError:
                        onVLCError();
                        hideLoadingProgress(false, true, false);
                        break;
                    case org.videolan.libvlc.MediaPlayer.Event.EndReached:
                        onVLCCompletion();
                        break;
                }
            }
        });
        //注意设置IJKPlayer监听
        ijkVideoView.setOnPreparedListener(LivePlayActivity3.this);
        ijkVideoView.setOnCompletionListener(LivePlayActivity3.this);
        ijkVideoView.setOnErrorListener(LivePlayActivity3.this);
        //在start() 之前向播放器组件设置 OnInfoListener 监听器
        ijkVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                Log.e("LivePlayer3", "ijk info : i = " + what + ", i1 = " + extra);
                // The first rendered frame hides the spinner for ijk. Buffering does not show it
                // again through this listener.
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    hideLoadingProgress(false, false, true);
                }
                return false;
            }
        });
        // For these two home styles, a single tap opens the channel list and a double tap opens
        // the menu. Other styles use a plain click that opens the channel list.
        if (mHomeStyle == 43 || mHomeStyle == 8) {
            videoView.setVideoViewTapListener(new SimpleVideoViewTapListener() {
                @Override
                public void onDoubleTap() {
                    dismissLiveListPop();
                    dismissMenuPop();
                    showMenuPopupWindow();
                }

                @Override
                public void onSingleTap() {
                    dismissMenuPop();
                    dismissLiveListPop();
                    if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                        MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                    }
                    MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
                    initChannelListPopAndShow();
                }
            });
            mVLCVideoView.setVideoViewTapListener(new VLCVideoView.VLCVideoViewTapListener() {
                @Override
                public void onDoubleTap() {
                    dismissLiveListPop();
                    dismissMenuPop();
                    showMenuPopupWindow();
                }

                @Override
                public void onSingleTap() {
                    dismissMenuPop();
                    dismissLiveListPop();
                    if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                        MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                    }
                    MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
                    initChannelListPopAndShow();
                }
            });
            ijkVideoView.setVideoViewTapListener(new SimpleIjkVideoViewTapListener() {
                @Override
                public void onDoubleTap() {
                    dismissLiveListPop();
                    dismissMenuPop();
                    showMenuPopupWindow();
                }

                @Override
                public void onSingleTap() {
                    dismissMenuPop();
                    dismissLiveListPop();
                    if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                        MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                    }
                    MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
                    initChannelListPopAndShow();
                }
            });
        } else {
            // Each plain click closes both popups, hides the bottom bar at once and opens a new
            // channel list.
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
            mVLCVideoView.setOnClickListener(new View.OnClickListener() {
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
            ijkVideoView.setOnClickListener(new View.OnClickListener() {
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
     * Adds the channels to the database. saveLiveData2Local clears the old rows first.
     */
    private void insertLiveItems(List<LiveInfo.LiveBean> channels) {
        LiveItemDbHelper.getInstance().insertLiveList(channels);
    }


    private void onChannelListClick(int position) {
        // position indexes mCurrentLiveList, the group shown in the popup. Out-of-range positions,
        // such as -1 when nothing is selected, are ignored.
        if (mCurrentLiveList != null && position >= 0 && position < mCurrentLiveList.size()) {
            LiveInfo.LiveBean liveBean = mCurrentLiveList.get(position);
            mCurrentChannelId = liveBean.id;
            // The choice is saved as the last channel at once, even for a locked channel that has
            // not been verified yet.
            SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, liveBean.id);
            setUIData(1, liveBean);
            // Locked channels hand off to verifyPassword and return early. The operation is still
            // recorded.
            if (!TextUtils.isEmpty(liveBean.password)) {
                verifyPassword(liveBean.password, liveBean);
                reportLiveOperateLog("直播：" + liveBean.name, 2);
                return;
            }
            mLiveBean = liveBean;
            // Syncs mCurrentShow to the channel's place in the full list, so up/down continues
            // from the clicked channel.
            for (int i = 0; i < mTotalLiveList.size(); i++) {
                LiveInfo.LiveBean bean = mTotalLiveList.get(i);
                if (bean.id == liveBean.id) {
                    mCurrentShow = i; //当前播放的频道索引
                    break;
                }
            }
            //直播
            if (liveBean.type == 2) {
                String urllist = mLiveBean.urllist;
                if (urllist.contains("#")) {
                    String[] split = urllist.split("#");
                    urllist = split[0];
                }
                play(urllist);
            }
            //1 循环视频
            if (liveBean.type == 1) {
                playVideoLoop(liveBean);
            }

            reportLiveOperateLog("直播：" + liveBean.name, 2);

            // The popup closes two seconds after a channel is chosen, rather than after the usual
            // five.
            if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, 2 * 1000);
        }

    }

    //显示所选日期的epg
    private void onEpgDateItemSelected(int position) {
        // Shows the programs of the chosen date and scrolls so the playing program sits about
        // three rows from the top.
        if (mEpgDateList != null && position >= 0 && mEpgDateList.size() >= (position + 1)) {
            String key = mEpgDateList.get(position).getDate();
            Log.d("LivePlayer3", "onEpgDateItemSelected: key=" + key + ", EPG日期的位置=" + position
                    + ", EpgDateAdapter setSecondPosition=" + mSelectedEpgDatePosition);
            List<ChannelEpgBean.EpgInfo> epgInfos = mEpgMap.get(key);
            if (epgInfos != null) {
                mEpgInfoAdapter.set(epgInfos);
                for (int i = 0; i < epgInfos.size(); i++) {
                    ChannelEpgBean.EpgInfo epgInfo = epgInfos.get(i);
                    // A program is current when mEpgCurrentDate lies strictly between its start
                    // and end.
                    if (mEpgCurrentDate < epgInfo.getEndtimes() && mEpgCurrentDate > epgInfo.getPlaytimes()) {
                        Log.i("LivePlayer3", "onEpgDateItemSelected: epgList选中当前正在播放的位置：" + i);
                        // For example, a playing program at index 10 selects row 7. At index 2, 2
                        // - 3 is not positive, so row 2 itself is selected.
                        int position1 = i - 3;
                        if (position1 > 0) {
                            epgList.setSelection(position1);
                        } else {
                            epgList.setSelection(i);
                        }
                        break;
                    }
                }
            }

            epgLayout.setVisibility(View.VISIBLE);
            epgList.setVisibility(View.VISIBLE);
            if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, 5000);
        }
    }

    /**
     * 左键长按
     */
    private void onLeftLongPress() {
        //epgid 中包含 :9003 时进入时移，否则弹出确认框
        if (mLiveBean != null && !TextUtils.isEmpty(mLiveBean.epgid)) {
            if (mLiveBean.epgid.contains(":9003")) {
                startTimeShifting();
            } else {
                showConfirmDialog();
            }
        }
    }

    private void onNextChannel(boolean isManualOperate) {
        // A pending retry is cancelled, so it cannot rotate the source of the channel being left.
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }
        // A new channel always starts from its first source.
        mSourceIndex = 0;//初始化换源索引
        if (mTotalLiveList.isEmpty()) {
            if (mLiveLanguage != null) {
                showToastLong(mLiveLanguage.getTipGetChannelEmpty());
            } else {
                showToastLong(getString(R.string.live_get_channel_empty));
            }
            return;
        }

        // Steps forward with wrap-around; for example, index 4 of 5 channels goes to 0.
        mCurrentShow++;
        if (mCurrentShow > mTotalLiveList.size() - 1) {
            mCurrentShow = 0;
        }
        final LiveInfo.LiveBean liveBean = mTotalLiveList.get(mCurrentShow);
        mCurrentChannelId = liveBean.id;
        // mCurrentChannelId is set before the password check, but mLiveBean only after it, so a
        // locked channel leaves the old stream playing until it is verified.
        if (!TextUtils.isEmpty(liveBean.password)) {
            verifyPassword(liveBean.password, liveBean);
            return;
        }

        MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + liveBean.name;
        setUIData(1, liveBean);
        mLiveBean = liveBean;
        if (liveBean.type == 1) {
            playVideoLoop(liveBean);
        } else {
            // Tells the relay to stop the last GXAAA stream before the new live URL plays.
            sendUdpStopStream();
            String urllist = liveBean.urllist;
            if (urllist.contains("#")) {
                String[] split = urllist.split("#");
                urllist = split[0];
            }
            play(urllist);
        }
        // Voice-driven calls pass true and record type 1; key and gesture calls record type 2.
        reportLiveOperateLog(isManualOperate ? 1 : 2);
    }

    /**
     * Mirror of onNextChannel stepping backward; for example, index 0 of 5 channels wraps to 4.
     */
    private void onPreChannel(boolean isManualOperate) {
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }
        mSourceIndex = 0;
        if (mTotalLiveList.isEmpty()) {
            if (mLiveLanguage != null) {
                showToastLong(mLiveLanguage.getTipGetChannelEmpty());
            } else {
                showToastLong(getString(R.string.live_get_channel_empty));
            }
            return;
        }
        mCurrentShow--;
        if (mCurrentShow < 0) {
            mCurrentShow = mTotalLiveList.size() - 1;
        }
        final LiveInfo.LiveBean liveBean = mTotalLiveList.get(mCurrentShow);
        mCurrentChannelId = liveBean.id;
        if (!TextUtils.isEmpty(liveBean.password)) {
            verifyPassword(liveBean.password, liveBean);
            return;
        }
        MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + liveBean.name;
        setUIData(1, liveBean);
        mLiveBean = liveBean;
        if (liveBean.type == 1) {
            playVideoLoop(liveBean);
        } else {
            sendUdpStopStream();
            String urllist = liveBean.urllist;
            if (urllist.contains("#")) {
                String[] split = urllist.split("#");
                urllist = split[0];
            }
            play(urllist);
        }
        reportLiveOperateLog(isManualOperate ? 1 : 2);
    }

    /**
     * Shared end-of-stream handling. The VLC end event calls it, and so does the ijk completion
     * callback.
     */
    private void onVLCCompletion() {
        if (mLiveBean != null) {
            if (mLiveBean.type == 1) {
                if (mLoopVideos != null) {
                    ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
                    if (urlInfos != null && urlInfos.size() > 0) {
                        // Pre-increments, then wraps: index 2 of 3 entries becomes 3, which is
                        // past the end, so it becomes 0.
                        mLoopIndex = ++mLoopIndex > urlInfos.size() - 1 ? 0 : mLoopIndex;
                        String name = mLoopVideos.urlInfo.get(mLoopIndex).name;
                        play(name);
                    }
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
     * Schedules a source-rotating retry in 2 s and replaces any pending one.
     */
    private boolean onVLCError() {
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 2000);
        return false;
    }

    private void play(String url) {
        // The raw URL is kept for onInfo, which logs it and checks it for "udp:".
        lastUrl = url;

        // The URL is normalized by UrlPathUtils and then mapped through the app's local proxy. An
        // empty result shows a toast and plays nothing.
        String realUrl = UrlPathUtils.validateUrl(url);
        String proxyUrl = MyApp.proxyServer.getLocalProxyUrl(realUrl);

        if (TextUtils.isEmpty(proxyUrl)) {
            ToastUtils.showLong("播放地址为空！");
            return;
        }

        // 以 "GXAAA" 结尾的地址：通过本机 udp 中转，向设备请流并发送心跳
        if (proxyUrl.endsWith("GXAAA")) {
            URI uri = URI.create(proxyUrl.substring(0, proxyUrl
                    .length() - 5));
            String host = uri.getHost();
            int port = uri.getPort();
            mHost = host;
            mPort = port;
            proxyUrl = "udp://" + mDeviceHost + ":" + port;
            sendUdpRequestStream(host, port);
            sendUdpHeartBeat(host, port);

        }

        //判断哪种播放方式是显示状态，就播哪种。
        ijkVideoView.setVisibility(mDecodeMode == 3 ? View.VISIBLE : View.GONE);
        mVLCVideoView.setVisibility(mDecodeMode == 2 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(mDecodeMode == 1 ? View.VISIBLE : View.GONE);

        // The visible view stops the other two before taking the URL, so at most one player
        // decodes at a time.
        if (videoView.getVisibility() == View.VISIBLE) {
            mVLCVideoView.stopPlayback();
            ijkVideoView.stopPlayback();
            videoView.setVideoPath(proxyUrl);
            showLoadingProgress(true, false, false);
        }
        if (mVLCVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            ijkVideoView.stopPlayback();
            mVLCVideoView.setVideoPath(proxyUrl);
            showLoadingProgress(false, true, false);
        }
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            mVLCVideoView.stopPlayback();
            ijkVideoView.setVideoPath(proxyUrl);
            showLoadingProgress(false, false, true);
        }
    }

    private void playNext() {
        // Queues an immediate MSG_RESUME_PLAY unless one is already pending. That advances the
        // current channel to its next source, not to the next channel.
        if (MyHandler == null) return;
        if (!MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.sendEmptyMessage(MSG_RESUME_PLAY);
        }
    }

    private void queryAdData() {
        // Reads the live text ad from the database on a worker thread. A non-null ad restarts the
        // marquee with its settings; null stops the marquee.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<TextAD.TextADBean>() {
            @Override
            public TextAD.TextADBean doInBackground() throws Throwable {
                return AdDbHelper.getInstance().queryLiveAd();
            }

            @Override
            public void onSuccess(TextAD.TextADBean bean) {
                Log.i("LivePlayer3", "queryAdData onSuccess: " + bean);
                if (bean != null) {
                    if (marqueeView != null) {
                        initMarqueeView(bean);
                    }
                } else {
                    if (marqueeView != null) {
                        marqueeView.stopMarquee();
                    }
                }
            }
        }, 10);
    }

    private void queryLanguage() {
        // Loads the player type, server time, weather and language packs on a worker thread,
        // writing the fields directly. Until it finishes, UI code sees null language packs and
        // falls back to string resources.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                mDecodeMode = MyApp.getPlayerType();
                mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
                mWeather = SPUtils.getInstance().getString(ConstantValue.WEATHER);
                mLiveLanguage = LanguageUtil.INSTANCE.getLiveLanguage(mLanguage);
                mVideoSettingLanguage = LanguageUtil.INSTANCE.getVideoSettingLanguage(mLanguage);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    private void queryLiveInfo() {
        // Fills both lists from the database on a worker thread. If there are channels,
        // setLiveData picks and plays one; otherwise the list is requested from the server.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveInfo.LiveBean>>() {
            @Override
            public List<LiveInfo.LiveBean> doInBackground() {
                List<LiveInfo.LiveBean> beans = LiveItemDbHelper.getInstance().queryAll();
                // An empty database leaves both lists untouched, so the server reply can fill
                // them.
                if (beans.size() > 0) {
                    if (mTotalLiveList.size() > 0) {
                        mTotalLiveList.clear();
                    }
                    if (mCurrentLiveList.size() > 0) {
                        mCurrentLiveList.clear();
                    }
                    mTotalLiveList.addAll(beans);
                    mCurrentLiveList.addAll(beans);

                }
                return beans;
            }

            @Override
            public void onSuccess(List<LiveInfo.LiveBean> beans) {
                if (beans.size() > 0) {
                    setLiveData();
                } else {
                    requestLiveInfo();
                }
            }
        }, 10);
    }

    private void reportLiveOperateLog(String name, int position) {
        // Keeps only the newest record and sends it 30 s after the first call in a quiet period.
        // Calls inside that window replace the record without rescheduling. For example, switching
        // at 0 s and again at 10 s reports only the second channel, at 30 s.
        mOperateRecord = new Pair<>(name, position);
        if (!MyHandler.hasMessages(MSG_REPORT_OPERATE)) {
            MyHandler.sendEmptyMessageDelayed(MSG_REPORT_OPERATE, 30 * 1000);
        }
    }

    private void requestAdImage() {
        // Requests the image ads with the device MAC and model. A failure is only logged, and a
        // reply that is not code 200 or has no data is ignored.
        OkHttpUtils.get().url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/ad")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "live_img")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e("LivePlayer3", "获取广告图片 onError: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) return;
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null || jsonResult.code != 200 || jsonResult.data == null) {
                            return;
                        }
                        String json = GsonUtil.toJson(jsonResult.data);
                        LiveImageAdvertising ad = GsonUtil.fromJson(json, LiveImageAdvertising.class);
                        if (ad == null) {
                            Log.e("LivePlayer3", "onResponse: 解析json出错");
                            return;
                        }
                        List<LiveImageAdvertising.ImageBean> imgs = ad.imgs;
                        List<LiveImageAdvertising.ImageAdBean> imgadLs = ad.imgad;
                        // imgs drive the rotating full-screen ad, and imgad drives the bottom
                        // icon. Each part is applied only when it is non-empty, so an empty part
                        // keeps what was there before.
                        if (imgs != null && imgs.size() > 0) {
                            mAdImages = imgs;
                            showAdImageRegularly(mAdImages);
                        }
                        if (imgadLs != null && imgadLs.size() > 0) {
                            setLiveAdImage(imgadLs);
                        }
                    }
                });
    }

    /**
     * 通过服务端，请求节目EPG.
     *
     * @param liveid 直播id
     */
    private void requestLiveEpgInfo(int liveid) {
        // Requests the EPG of one channel. A reply is used only if the activity is still alive,
        // then it is parsed into the popup lists and saved as JSON.
        Log.d("LivePlayer3", "requestLiveEpgInfo: liveId=" + liveid);

        RetrofitManager.getInstance().getService()
                .getChannelTelecast(new RequestParams().add("id", liveid))
                .compose(new BaseSchedulerTransformer<ResponseBody>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<ResponseBody>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestComplete() {

                    }

                    @Override
                    public void requestError(String message) {
                        Log.e("LivePlayer3", "requestError: " + message);
                    }

                    @TargetApi(17)
                    @Override
                    public void requestSuccess(ResponseBody responseBody) {
                        // Replies that arrive after finish are dropped, because the lists they
                        // would fill belong to a popup that may be gone.
                        if (isFinishing() || isDestroyed()) return;
                        try {
                            String data = responseBody.string();
                            Log.i("LivePlayer3", "requestLiveEpgInfo: \n" + data);
                            updateEPGUI(data);
                            // Saved after the UI update. The look-back player receives this JSON
                            // from the program click handler.
                            SPUtils.getInstance().put(ConstantValue.LIVE_EPG_JSON,data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 请求直播数据
     */
    private void requestLiveInfo() {

        // Fetches the channel list from the server when the database had none, and shows a wait
        // dialog while the request runs.
        RetrofitManager.getInstance().getService()
                .liveInfo(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "list"))
                .compose(new BaseSchedulerTransformer<JsonResult>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                        String msg = mLanguage.equals("zh") ? "正在更新节目列表，请稍等！" : "Please wait while the program list is updating.";
                        showWaitDialog(msg);
                    }

                    @Override
                    public void requestComplete() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void requestError(String message) {
                        showToastShort(message);
                    }

                    @TargetApi(17)
                    @Override
                    public void requestSuccess(JsonResult jsonResult) {
                        // Replies are ignored once the activity is finishing or destroyed. A
                        // non-200 code, missing data or a parse failure each show their own toast.
                        if (isFinishing() || isDestroyed()) return;
                        if (jsonResult.code != 200) {
                            showRequestExceptionToast();
                            return;
                        }

                        Object o = jsonResult.data;
                        if (o == null) {
                            showNoDataToast();
                            return;
                        }

                        String json = GsonUtil.toJson(o);
                        LiveInfo bean = GsonUtil.fromJson(json, LiveInfo.class);

                        if (bean == null) {
                            showDataParseExceptionToast();
                            return;
                        } else {
                            List<LiveInfo.LiveBean> liveList = bean.live;
                            // An empty channel list opens the popup, so the user sees the group
                            // pane along with the empty-list toast.
                            if (liveList == null || liveList.size() == 0) {
                                //加载频道为空后，就显示频道菜单项。
                                initChannelListPopAndShow();
                                showGetChannelEmptyToast();

                            } else {
                                // Both lists are replaced and playback starts through setLiveData.
                                // The data is saved locally unless another save is already
                                // running, as shown by MyApp.sIsOperatingLiveDb.
                                mLiveInfo = bean;
                                if (mTotalLiveList.size() > 0) {
                                    mTotalLiveList.clear();
                                }
                                mTotalLiveList.addAll(liveList);
                                if (mCurrentLiveList.size() > 0) {
                                    mCurrentLiveList.clear();
                                }
                                mCurrentLiveList.addAll(liveList);

                                setLiveData();

                                if (!MyApp.sIsOperatingLiveDb) {
                                    saveLiveData2Local(bean);
                                }
                            }

                        }

                    }

                }));
    }

    private void saveLiveData2Local(final LiveInfo liveInfo) {
        // Rewrites channels and groups on a worker thread. The busy flag is set when the work
        // starts and cleared in onSuccess.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                MyApp.sIsOperatingLiveDb = true;
                List<LiveInfo.LiveBean> live = liveInfo.live;
                List<LiveInfo.TypeBean> type = liveInfo.type;
                // An empty channel or group list leaves the stored rows untouched, so a partial
                // reply does not wipe the database.
                if (live != null && live.size() > 0) {
                    LiveItemDbHelper.getInstance().deleteAll();
                    insertLiveItems(live);
                }
                if (type != null && type.size() > 0) {
                    LiveTypeDbHelper.getInstance().deleteAll();
                    List<LiveType> liveTypes = new ArrayList<>();
                    for (LiveInfo.TypeBean typeBean : type) {
                        LiveType liveType = new LiveType();
                        liveType.setId(typeBean.id);
                        liveType.setName(typeBean.name);
                        liveTypes.add(liveType);
                    }
                    LiveTypeDbHelper.getInstance().insertX(liveTypes);
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // Clearing the flag lets later server replies save again.
                MyApp.sIsOperatingLiveDb = false;
            }
        }, 10);
    }


    private void sendOperateLog() {
        // Nothing is sent until reportLiveOperateLog has recorded something.
        if (mOperateRecord != null) {
            Log.i("LivePlayer3", "report live operate log");
            reportOperate(1, mOperateRecord.first, mOperateRecord.second);
        }
    }

    private void sendUdpHeartBeat(final String IP, final int port) {
        // Cancels any previous heartbeat, so only the newest GXAAA stream keeps one.
        if (mUpdHeartTask != null && !mUpdHeartTask.isCanceled()) {
            mUpdHeartTask.cancel();
        }
        mUpdHeartTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                int commandId = 34;

                // Heartbeat packets use id 34 with 1 in byte 9, and they carry no address.
                byte[] content = createUdpCommand(commandId, 1);

                // Opened unbound, so address reuse can be enabled before the socket binds. The
                // send then binds it to a free local port, and the socket is closed after each
                // packet.
                DatagramSocket udpSocket = new DatagramSocket(null);
                // 允许地址被重用，可以同时绑定一个udp端口
                udpSocket.setReuseAddress(true);

                InetAddress host = InetAddress.getByName(mDeviceHost);
                // Request, stop and heartbeat packets all go to this port on mDeviceHost.
                int UDPPort = 65530;
                DatagramPacket udpPacket = new DatagramPacket(content, content.length, host, UDPPort);
                udpSocket.send(udpPacket);

                udpSocket.close();

                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                Log.i("LivePlayer3", "onSuccess: 发送udp心跳报文。");
            }
        };
        // Repeats at a fixed 10-second rate until onPause, onDestroy or the next GXAAA stream
        // cancels it.
        long delay = 10;
        ThreadUtils.executeBySingleAtFixRate(mUpdHeartTask, delay, TimeUnit.SECONDS);
    }

    private void sendUdpRequestStream(final String IP, final int port) {
        // The stream's address and port are turned into bytes on the calling thread, and the
        // packet is sent on a worker thread.
        String ipHexStr = AndroidUtil.ipTohex(IP);

        Log.i("LivePlayer3", "sendUdpRequestStream: ipHexStr=" + ipHexStr);


        final byte[] addressBytes = EncryptUtils.hexToByteArray(ipHexStr);
        final byte[] portBytes = EncryptUtils.hexToByteArray(Integer.toHexString(port));

        mRequestStreamTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {

                int commandId = 32;
                int status = 1;

                // A request packet: id 32 with status 1 in byte 9, plus the stream's address and
                // port.
                byte[] content = createUdpAddressCommand(addressBytes, portBytes, commandId, status);

                DatagramSocket udpSocket = new DatagramSocket(null);
                // 允许地址被重用，可以同时绑定一个udp端口
                udpSocket.setReuseAddress(true);

                InetAddress host = InetAddress.getByName(mDeviceHost);
                int UDPPort = 65530;
                DatagramPacket udpPacket = new DatagramPacket(content, content.length, host, UDPPort);
                udpSocket.send(udpPacket);

                udpSocket.close();

                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                Log.i("LivePlayer3", "onSuccess: 发送udp请流报文。");
            }
        };
        ThreadUtils.executeBySingle(mRequestStreamTask);
    }

    private void sendUdpStopStream() {
        // Skips when no relay stream has played yet. mHost and mPort are never cleared, so later
        // calls send the stop for that stream again.
        if (mPort == -1) {
            Log.i("LivePlayer3", "sendUdpStopStream: mPort == -1, return.");
            return;
        }
        String ipHexStr = AndroidUtil.ipTohex(mHost);

        Log.i("LivePlayer3", "sendUdpRequestStream: ipHexStr=" + ipHexStr);
        final byte[] addressBytes = EncryptUtils.hexToByteArray(ipHexStr);
        final byte[] portBytes = EncryptUtils.hexToByteArray(Integer.toHexString(mPort));

        mStopStreamTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                int commandId = 32;
                int status = 0;

                // The same layout as the request, with status 0.
                byte[] content = createUdpAddressCommand(addressBytes, portBytes, commandId, status);

                DatagramSocket udpSocket = new DatagramSocket(null);
                // 允许地址被重用，可以同时绑定一个udp端口
                udpSocket.setReuseAddress(true);

                InetAddress host = InetAddress.getByName(mDeviceHost);
                int UDPPort = 65530;
                DatagramPacket udpPacket = new DatagramPacket(content, content.length, host, UDPPort);
                udpSocket.send(udpPacket);

                udpSocket.close();

                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                Log.i("LivePlayer3", "onSuccess: 发送udp停流报文。");
            }
        };
        ThreadUtils.executeBySingle(mStopStreamTask);
    }

    /**
     * 设置解码选择
     */
    private void setDecode() {
        // 设置解码名称
        if(mVideoSettingLanguage == null
                || mVideoSettingLanguage.getDecodeWay() == null
                || mVideoSettingLanguage.getDecodeWay().size() <= 2){
            // The label comes from the language pack only when it lists more than two decoder
            // names; otherwise string resources are used. tvDecodeName belongs to the menu, so the
            // menu must have been built before this runs.
            if(mDecodeMode == 1){
                tvDecodeName.setText(getString(R.string.video_setting_decode_hard));
            }else if(mDecodeMode == 2){
                tvDecodeName.setText(getString(R.string.video_setting_decode_soft1));
            }else {
                tvDecodeName.setText(getString(R.string.video_setting_decode_soft2));
            }
        }else{
            if(mDecodeMode == 1){
                tvDecodeName.setText(mVideoSettingLanguage.getDecodeWay().get(0));
            }else if(mDecodeMode == 2){
                tvDecodeName.setText(mVideoSettingLanguage.getDecodeWay().get(1));
            }else {
                tvDecodeName.setText(mVideoSettingLanguage.getDecodeWay().get(2));
            }
        }
        // Stores the mode, then replays the current channel from its first source so the new
        // kernel takes over right away.
        MyApp.setPlayerType(mDecodeMode);

        if(mLiveBean == null){
            if(mLiveLanguage != null){
                showToastShort(mLiveLanguage.getTipLiveDataEmpty());
            }else {
                showToastShort(getString(R.string.live_no_live_data));
            }
            return;
        }

        // Loop channels restart through playVideoLoop, which makes the matching view visible.
        if(mLiveBean.type == 1){
            playVideoLoop(mLiveBean);
        }else {
            String url = mLiveBean.urllist;
            if(url.contains("#")){
                String[] urlList = url.split("#");
                play(urlList[0]);
            }else{
                play(url);
            }
        }
    }

    /**
     * 设置直播广告图
     * @param imageAds data
     */
    private void setLiveAdImage(List<LiveImageAdvertising.ImageAdBean> imageAds) {
        // Shows the first icon and resets the index to 0. setUIData advances the index each time
        // the bar appears, so the first channel change shows the second icon.
        imageAdList = imageAds;
        mBottomAdIconIndex = 0;
        // 初次加载默认读取第一个
        LiveImageAdvertising.ImageAdBean imageAdBean = imageAds.get(0);
        Glide.with(this).load(UrlPathUtils.validateUrl(imageAdBean.image)).into(adIcon);
    }

    /**
     * 遍历频道列表，设置当前播放频道
     */
    private void setLiveData(){
        // A channel already chosen by a launch voice command is kept.
        if(mVoiceChannelSet){
            // The flag is consumed here, so later list reloads choose a start channel again.
            mVoiceChannelSet = false;
            return;
        }
        // With a locked channel id from the launch, that channel is tried first. If it is absent,
        // the saved last channel is tried. With no saved id, the first channel is used. A saved id
        // that is present but not in the list leaves nothing playing in this branch.
        if(mLiveLock != -1){
            int currentShow = -1;
            for(int i = 0; i < mTotalLiveList.size() ; i++){
                LiveInfo.LiveBean bean = mTotalLiveList.get(i);
                if(bean.id == mLiveLock){
                    currentShow = i;
                    mCurrentShow = currentShow;
                    mCurrentChannelId = bean.id;
                    mLiveBean = bean;
                    MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                    setUIData(1,bean);

                    if(!TextUtils.isEmpty(bean.password)){
                        verifyPassword(bean.password,bean);
                    }else {
                        if(bean.type == 1){
                            playVideoLoop(bean);
                        }else {
                            String url = mLiveBean.urllist;
                            if(url.contains("#")){
                                String[] urlList = url.split("#");
                                play(urlList[0]);
                            }else{
                                play(url);
                            }
                        }
                    }
                    break;
                }
            }
            // Only reached when the locked id matched no channel.
            if(currentShow == -1){
                int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);
                if(lastChannelId != -1){
                    for(int i = 0; i < mTotalLiveList.size() ; i++){
                        LiveInfo.LiveBean bean = mTotalLiveList.get(i);
                        if(bean.id == lastChannelId){
                            currentShow = i;
                            mCurrentShow = currentShow;
                            mCurrentChannelId = bean.id;
                            mLiveBean = bean;
                            MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                            setUIData(1,bean);

                            if(!TextUtils.isEmpty(bean.password)){
                                verifyPassword(bean.password,bean);
                            }else {
                                if(bean.type == 1){
                                    playVideoLoop(bean);
                                }else {
                                    String url = mLiveBean.urllist;
                                    if(url.contains("#")){
                                        String[] urlList = url.split("#");
                                        play(urlList[0]);
                                    }else{
                                        play(url);
                                    }
                                }
                            }
                            break;
                        }
                    }
                }else {
                    // setLiveData is reached only with a non-empty list, and get(0) relies on
                    // that.
                    LiveInfo.LiveBean bean = mTotalLiveList.get(0);
                    currentShow = 0;
                    mCurrentShow = currentShow;
                    mCurrentChannelId = bean.id;
                    mLiveBean = bean;
                    MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                    setUIData(1,bean);

                    if(!TextUtils.isEmpty(bean.password)){
                        verifyPassword(bean.password,bean);
                        // Returning here skips the report for a locked first channel. The other
                        // locked cases fall through to it.
                        return;
                    }else {
                        if(bean.type == 1){
                            playVideoLoop(bean);
                        }else {
                            String url = mLiveBean.urllist;
                            if(url.contains("#")){
                                String[] urlList = url.split("#");
                                play(urlList[0]);
                            }else{
                                play(url);
                            }
                        }
                    }
                }
            }
            // Records the start choice as a type 2 operation.
            reportLiveOperateLog(2);
        }else{
            // Without a locked id, a launch channel number takes priority. A number with no match
            // shows a toast and plays nothing.
            if(mPressedKeyNum != -1){
                int currentShow = -1;
                for(int i = 0; i < mTotalLiveList.size() ; i++){
                    LiveInfo.LiveBean bean = mTotalLiveList.get(i);
                    if(bean.num == mPressedKeyNum){
                        currentShow = i;
                        mCurrentShow = currentShow;
                        mCurrentChannelId = bean.id;
                        mLiveBean = bean;
                        MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                        setUIData(1,bean);

                        if(!TextUtils.isEmpty(bean.password)){
                            verifyPassword(bean.password,bean);
                        }else {
                            if(bean.type == 1){
                                playVideoLoop(bean);
                            }else {
                                String url = mLiveBean.urllist;
                                if(url.contains("#")){
                                    String[] urlList = url.split("#");
                                    play(urlList[0]);
                                }else{
                                    play(url);
                                }
                            }
                        }
                        break;
                    }
                }
                // The toast shows the number that was asked for, so the user sees what failed.
                if(currentShow == -1){
                    showToastLong(mLanguage.equals("zh") ? ("没有找到对应的频道：" + mPressedKeyNum) : ("No corresponding channel was found：" + mPressedKeyNum));
                }
                reportLiveOperateLog(2);
            }else{
                // With no number either, the saved last channel is used, falling back to the first
                // channel when it is missing or no id was saved.
                int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);
                if(lastChannelId != -1){
                    int currentShow = -1;
                    for(int i = 0; i < mTotalLiveList.size() ; i++){
                        LiveInfo.LiveBean bean = mTotalLiveList.get(i);
                        if(bean.id == lastChannelId){
                            currentShow = i;
                            mCurrentShow = currentShow;
                            mCurrentChannelId = bean.id;
                            mLiveBean = bean;
                            MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                            setUIData(1,bean);

                            if(!TextUtils.isEmpty(bean.password)){
                                verifyPassword(bean.password,bean);
                            }else {
                                if(bean.type == 1){
                                    playVideoLoop(bean);
                                }else {
                                    String url = mLiveBean.urllist;
                                    if(url.contains("#")){
                                        String[] urlList = url.split("#");
                                        play(urlList[0]);
                                    }else{
                                        play(url);
                                    }
                                }
                            }
                            break;
                        }
                    }
                    // The saved channel may have been removed since it was stored. The first
                    // channel covers that case.
                    if(currentShow == -1){
                        LiveInfo.LiveBean bean = mTotalLiveList.get(0);
                        currentShow = 0;
                        mCurrentShow = currentShow;
                        mCurrentChannelId = bean.id;
                        mLiveBean = bean;
                        MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                        setUIData(1,bean);

                        if(!TextUtils.isEmpty(bean.password)){
                            verifyPassword(bean.password,bean);
                            return;
                        }else {
                            if(bean.type == 1){
                                playVideoLoop(bean);
                            }else {
                                String url = mLiveBean.urllist;
                                if(url.contains("#")){
                                    String[] urlList = url.split("#");
                                    play(urlList[0]);
                                }else{
                                    play(url);
                                }
                            }
                        }
                    }
                }else {
                    // First run with nothing saved: play the first channel.
                    LiveInfo.LiveBean bean = mTotalLiveList.get(0);
                    int currentShow = 0;
                    mCurrentShow = currentShow;
                    mCurrentChannelId = bean.id;
                    mLiveBean = bean;
                    MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
                    setUIData(1,bean);

                    if(!TextUtils.isEmpty(bean.password)){
                        verifyPassword(bean.password,bean);
                        return;
                    }else {
                        if(bean.type == 1){
                            playVideoLoop(bean);
                        }else {
                            String url = mLiveBean.urllist;
                            if(url.contains("#")){
                                String[] urlList = url.split("#");
                                play(urlList[0]);
                            }else{
                                play(url);
                            }
                        }
                    }
                }
                // Reported once for whichever channel was picked in the number-free paths.
                reportLiveOperateLog(2);
            }
        }
    }

    private void setUIData(int channelSource,LiveInfo.LiveBean bean){

        // Fills the bottom bar and hides it after 5 s. It returns without doing anything if any
        // bar view or the handler is missing.
        if(tvChannelName == null
                || tvChannelNum == null
                || tvChannelSource == null
                || tvOsTime == null
                || tvWeather == null
                || bottomLayout == null
                || MyHandler == null)
            return;

        tvChannelName.setText(bean.name);
        tvChannelNum.setText(String.valueOf(bean.num));

        // channelSource is the 1-based source shown as "n/total". For example, the second of three
        // sources shows 2/3, and a URL without '#' shows 1/1.
        if(bean.urllist.contains("#")){
            String[] urlList = bean.urllist.split("#");
            int channelSourceTotal = urlList.length;
            tvChannelSource.setText(String.valueOf(channelSource + "/" + channelSourceTotal));
        }else{
            tvChannelSource.setText("1/1");
        }
        // 服务器时间
        mServerTime = MyApp.getServerTime();
        // The clock shows the app's server time as HH:mm, and is blank until a positive time is
        // known.
        tvOsTime.setText(mServerTime > 0 ? DateUtil.getFormatDate(mServerTime, "HH:mm") : "");
        // 天气
        if(ConstantValue.LANGUAGE_1_NAME.equals(mLanguage)) {
            // Weather text comes from the preference that matches the language: the
            // LANGUAGE_1_NAME language or the English one.
            tvWeather.setText(SPUtils.getInstance().getString(ConstantValue.WEATHER));
        }else{
            tvWeather.setText(SPUtils.getInstance().getString(ConstantValue.WEATHER_EN));
        }
        // 底部tips
        if(mLiveLanguage != null){
            bottomOrientationTip.setText(mLiveLanguage.getBottomTipSelect());
            bottomOkTip.setText(mLiveLanguage.getBottomTipConfirm());
            bottomBackTip.setText(mLiveLanguage.getBottomTipBack());
        }

        // 底部信息条的显示开启
        bottomLayout.setVisibility(View.VISIBLE);
        //底部序列广告图
        if(imageAdList != null && imageAdList.size() > 0){
            // Every call advances the bottom ad icon by one with wrap-around, so each channel
            // change shows the next icon.
            mBottomAdIconIndex ++;
            if(mBottomAdIconIndex > imageAdList.size() - 1){
                mBottomAdIconIndex = 0;
            }
            String image = imageAdList.get(mBottomAdIconIndex).image;
            Glide.with(this).load(UrlPathUtils.validateUrl(image)).into(adIcon);
        }
        // 开启 5s 倒计时
        if(MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)){
            MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
        }
        // Any earlier hide is replaced, so the bar stays for a full five seconds after the latest
        // update.
        MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000L);
    }

    /**
     * 循环显示融合的广告图
     * @param imageBeans data
     */
    private void showAdImageRegularly(List<LiveImageAdvertising.ImageBean> imageBeans) {

        // Advances to the next image with wrap-around, shows it and schedules MSG_DISMISS_AD after
        // its showTime. For example, a showTime of 8 hides the image after 8000 ms, after which
        // intervalTime sets the gap.
        if(imageBeans == null || imageBeans.size() == 0)
            return;
        // 当前显示下标
        mAdImageIndex ++;
        if(mAdImageIndex > imageBeans.size() - 1){
            mAdImageIndex = 0;
        }
        mImageBean = imageBeans.get(mAdImageIndex);
        // 显示下一个要显示的广告图
        if(ivAd != null){
            ivAd.setVisibility(View.VISIBLE);
            Glide.with(this).load(UrlPathUtils.validateUrl(mImageBean.image)).into(ivAd);
        }
        // The handler check covers calls that arrive after onDestroy, for example from a late
        // network reply.
        if(MyHandler != null){
            if(MyHandler.hasMessages(MSG_DISMISS_AD)){
                MyHandler.removeMessages(MSG_DISMISS_AD);
            }
            // 触发下一个素材内容的展示
            MyHandler.sendEmptyMessageDelayed(MSG_DISMISS_AD, mImageBean.showTime * 1000);
        }
    }

    private void showConfirmDialog() {
        // 回看确认dialog
        String tipTitle;
        String leftText;
        String rightText;
        // Texts come from the language pack when loaded, otherwise from resources.
        if(mLiveLanguage != null){
            tipTitle = mLiveLanguage.getTipEnterTimeShifting();
            leftText = mLiveLanguage.getTipTimeShiftingBtnLeft();
            rightText = mLiveLanguage.getTipTimeShiftingBtnRight();
        }else {
            tipTitle = getString(R.string.live_time_shifting_tip);
            leftText = getString(R.string.live_time_shifting_left_button);
            rightText = getString(R.string.live_time_shifting_right_button);
        }
        // Built once and reused, so its texts and listener are fixed at first use. mLiveBean is
        // read when a button is clicked, so the click acts on the channel playing at that moment.
        if(mConfirmDialog == null){
            mConfirmDialog = SimpleDialog.builder(this,
                    tipTitle,// 标题
                    leftText,// 左按钮文字
                    rightText,// 右按钮文字
                    new YiBaseDialog.OnButtonClickListener2() {
                @Override
                public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType type) {
                    dialog.dismiss();
                    // Playback stops only when entering time shifting; the right button keeps the
                    // live stream playing.
                    if (type == YiBaseDialog.BtnType.LEFT) {
                        if(videoView != null){
                            videoView.stopPlayback();
                        }
                        // 进入回看
                        putExtra(ConstantValue.PLAY_TYPE,"timeShifting");
                        putExtra(ConstantValue.KEY_VIDEO_URL, mLiveBean.epgid);
                        putExtra(ConstantValue.VIDEO_TITLE, mLiveBean.name);
                        startActivity(VodPlayActivity.class);
                    }
                }
            });
        }
        // Only the left button enters time shifting, opening VodPlayActivity with the channel's
        // epgid as the URL.
        mConfirmDialog.show();
    }

    /**
     * Falls back to the resource string when the language pack is missing or its text is empty.
     */
    private void showGetChannelEmptyToast() {
        if(mLiveLanguage != null && !TextUtils.isEmpty(mLiveLanguage.getTipGetChannelEmpty())){
            showToastShort(mLiveLanguage.getTipGetChannelEmpty());
        }else{
            showToastShort(getString(R.string.live_get_channel_empty));
        }
    }

    private void showLoadingProgress(boolean isSys, boolean isVlc, boolean isIjk) {
        // 是否允许显示 loading 进度条
        if(isShowLoading){
            // The spinner is shown only for a flagged player whose view is visible, and only when
            // it is not already showing.
            if (mLoadingProgress != null) {
                if(mLoadingProgress.getVisibility() != View.VISIBLE){
                    Log.e("LivePlayer3", "show progress , is1 = " + isSys + ", is2 = " + isVlc + ", is3 = " + isIjk);
                    if(isSys){
                        if(videoView != null && videoView.getVisibility() == View.VISIBLE){
                            mLoadingProgress.setVisibility(View.VISIBLE);
                        }
                    }
                    if(isVlc){
                        if(mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE){
                            mLoadingProgress.setVisibility(View.VISIBLE);
                        }
                    }
                    if(isIjk){
                        if(ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE){
                            mLoadingProgress.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Guards the settings menu: the menu opens only when the entered text equals a constant. A
     * wrong entry clears the field, but the positive button still closes the AlertDialog, so the
     * dialog has to be reopened.
     */
    private void showLockPwdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String title ;
        String hint;
        String confirm;
        if(mLiveLanguage != null){
            title = mLiveLanguage.getLockTitle();
            hint = mLiveLanguage.getLockInputHint();
            confirm = mLiveLanguage.getLockButton();
        }else {
            title = getString(R.string.live_lock_title);
            hint = getString(R.string.live_lock_input_hint);
            confirm = getString(R.string.live_lock_button);
        }
        builder.setTitle(title);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        final EditText passwordInput = new EditText(this);
        passwordInput.setHint(hint);
        // A password input type keeps the typed characters hidden.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setView(passwordInput);
        builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Whitespace-only input does nothing. The match itself compares the untrimmed
                // text.
                if(TextUtils.isEmpty(passwordInput.getText().toString().trim())){
                    return;
                }
                if("2324".equals(passwordInput.getText().toString())){
                    showMenuPopupWindow();
                }else{
                    passwordInput.setText("");
                }
            }
        });
        builder.create().show();
    }

    /**
     * 切换频道（非语音方式）
     */
    private boolean switchChannel(String s) {
        return switchChannel(s, false);
    }

    /**
     * 按频道号切换频道，需要密码时先校验密码
     */
    private boolean switchChannelByKeyNum(int channelNum, boolean safePassword) {
        // Finds the first channel whose num equals channelNum and plays it, or shows the bar for a
        // locked channel and asks for its password. safePassword marks voice-driven calls, which
        // record type 1 and get spoken feedback on a miss. Returns whether a channel matched,
        // whatever the password outcome.
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }
        //频道源切换,输入频道后，默认清空频道源
        mSourceIndex = 0;
        //频道列表为空时从数据库加载
        if (mTotalLiveList.size() == 0) {
            // The voice handlers in init can run before the lists are loaded, so the database is
            // read here when the list is empty.
            List<LiveInfo.LiveBean> liveList = LiveItemDbHelper.getInstance().queryAll();
            mTotalLiveList.addAll(liveList);
        }
        //遍历当前直播列表
        int inputNum = -1;
        for (int i = 0; i < mTotalLiveList.size(); i++) {
            LiveInfo.LiveBean bean = mTotalLiveList.get(i);
            if (bean.num != channelNum) {
                continue;
            }

            //设置TV标识，搜索到对应的频道
            mCurrentShow = i;

            // The bar shows the channel even when it is locked, so the user sees which channel is
            // asking for a password.
            mCurrentChannelId = bean.id;
            MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + bean.name : "LIVE: " + bean.name;
            setUIData(1, bean);
            if (!TextUtils.isEmpty(bean.password)) {
                verifyPassword(bean.password, bean);
            } else {
                mLiveBean = bean;
                if (bean.type == 1) {
                    playVideoLoop(bean);
                } else {
                    // Only live channels stop the previous relay stream. Loop channels go straight
                    // to playVideoLoop.
                    sendUdpStopStream();
                    String url = mLiveBean.urllist;
                    if (url.contains("#")) {
                        url = url.split("#")[0];
                    }
                    play(url);
                }
                reportLiveOperateLog(safePassword ? 1 : 2);
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5 * 1000);
            }
            // Marks success for the check below.
            inputNum = channelNum;
            break;
        }
        //判断是否需要语音输出
        if (-1 == inputNum) {
            // Spoken feedback needs both a voice call and the voice helper; otherwise a toast is
            // shown in the current language.
            if (safePassword && null != mChangeHongVoice) {
                mChangeHongVoice.feedback("没有找到对应的频道号");
            } else {
                showToastLong(mLanguage.equals("zh") ? "没有找到对应的频道号: " + channelNum : "No corresponding channel was found：" + channelNum);
            }
            if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
            }
            // On a miss, the bar hides after one second instead of five.
            MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 1 * 1000);
            return false;
        }
        return true;
    }

    /**
     * 设置解码方式
     *
     * @param isRight 右运算
     */
    private void switchDecode(boolean isRight) {
        // Right cycles 1→2→3→1 using (mode % 3) + 1. Left cycles 3→2→1→3 by wrapping anything at
        // or below 0 to 3.
        if (isRight) {
            // 右运算，提升
            mDecodeMode = (mDecodeMode % 3) + 1;
        } else {
            //左运算，下降
            mDecodeMode--;
            if (mDecodeMode <= 0) {
                mDecodeMode = 3;
            }
        }
        setDecode();
    }

    /**
     * 屏幕比例切换(左)
     */
    private void switchScaleLeft() {
        // Cycles through 0..5 and wraps 0 down to 5. The >5 check catches a stored mode above the
        // range.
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
     * 屏幕比例切换(右）
     */
    private void switchScaleRight() {
        // Cycles through 0..5 and wraps 5 up to 0.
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
     * 选择频道源
     *
     * @param keyCode 对应红外键值
     */
    private void switchVideoSource(int keyCode) {
        // Only live channels with several sources react. Left goes back, and any other key goes
        // forward, with wrap-around at both ends. For example, 3 sources at index 0 and left gives
        // index 2.
        if (mLiveBean != null && mLiveBean.type == 2) {
            String urllist = mLiveBean.urllist;
            if (urllist.contains("#")) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    mSourceIndex -= 1;
                } else {
                    mSourceIndex += 1;
                }
                String[] split = urllist.split("#");
                if (mSourceIndex > split.length - 1) {
                    mSourceIndex = 0;
                }
                if (mSourceIndex < 0) {
                    mSourceIndex = split.length - 1;
                }
                urllist = split[mSourceIndex];
                MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + mLiveBean.name : "LIVE: " + mLiveBean.name;
                // The bar shows the new source number, for example 3/3, before the stream starts.
                setUIData(mSourceIndex + 1, mLiveBean);
                play(urllist);
                reportLiveOperateLog(MyApp.LOCATION, 2);
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5 * 1000);
            }
        }
    }

    /**
     * 展示功能菜单窗口
     */
    private void showMenuPopupWindow() {

        // Builds a new menu on each call, with decoder and aspect rows. tvDecodeName and tvScale
        // are reassigned here, so setDecode and setScale need this menu to have been shown at
        // least once.
        View contentView = LayoutInflater.from(this).inflate(R.layout.player_menu_contrl, null);

        //解码方式
        LinearLayout llDecodeList = contentView.findViewById(R.id.player_decode_list);
        ImageView tvDecodeLeft = contentView.findViewById(R.id.player_decode_left);
        ImageView tvDecodeRight = contentView.findViewById(R.id.player_decode_right);
        tvDecodeName = contentView.findViewById(R.id.player_decode_tv);

        //屏幕比例
        LinearLayout llScaleList = contentView.findViewById(R.id.player_menu_scale);
        tvScale = contentView.findViewById(R.id.player_menu_scale_tv);
        ImageView tvScaleLeft = contentView.findViewById(R.id.player_menu_scale_left);
        ImageView tvScaleRight = contentView.findViewById(R.id.player_menu_scale_right);

        //多语言切换
        AutoMarqueeTextView tvDecodeTip = contentView.findViewById(R.id.tv_decode_tip);
        AutoMarqueeTextView tvScaleTip = contentView.findViewById(R.id.tv_scale_tip);

        //设置监听
        tvScaleLeft.setOnClickListener(this);
        // The arrow images go through onClick, and left/right keys on the rows go through onKey.
        // Both end up in the same switch methods.
        tvScaleRight.setOnClickListener(this);
        tvDecodeLeft.setOnClickListener(this);
        tvDecodeRight.setOnClickListener(this);

        // The rows use the activity as their key listener, which also restarts the menu's
        // five-second auto-dismiss.
        llDecodeList.setOnKeyListener(this);
        llScaleList.setOnKeyListener(this);

        //解码方式显示
        mDecodeMode = MyApp.getPlayerType();
        // Labels come from the language pack when loaded. Decoder names need more than two entries
        // in the pack, or the resource strings are used.
        if (mVideoSettingLanguage != null) {
            tvScaleTip.setText(mVideoSettingLanguage.getAspectRatio());
            tvDecodeTip.setText(mVideoSettingLanguage.getVideoDecode());
            ArrayList<String> decodeWay = mVideoSettingLanguage.getDecodeWay();
            if (mDecodeMode == 1) {
                tvDecodeName.setText(decodeWay != null && decodeWay.size() > 2 ? decodeWay.get(0) : getString(R.string.video_setting_decode_hard));
            } else if (mDecodeMode == 2) {
                tvDecodeName.setText(decodeWay != null && decodeWay.size() > 2 ? decodeWay.get(1) : getString(R.string.video_setting_decode_soft1));
            } else {
                tvDecodeName.setText(decodeWay != null && decodeWay.size() > 2 ? decodeWay.get(2) : getString(R.string.video_setting_decode_soft2));
            }
        } else {
            tvScaleTip.setText(getString(R.string.video_setting_aspect_ratio));
            tvDecodeTip.setText(getString(R.string.video_setting_video_decode));
            if (mDecodeMode == 1) {
                tvDecodeName.setText(getString(R.string.video_setting_decode_hard));
            } else if (mDecodeMode == 2) {
                tvDecodeName.setText(getString(R.string.video_setting_decode_soft1));
            } else {
                tvDecodeName.setText(getString(R.string.video_setting_decode_soft2));
            }
        }

        // The menu is a fixed px800 dimension wide.
        int widht = this.getResources().getDimensionPixelSize(R.dimen.px800);
        //屏幕比例显示
        mScaleMode = MyApp.getScaleMode();
        // Mode 3 and any unknown value fall into default and get the full-window label.
        switch (mScaleMode) {
            case 0:
                if (mVideoSettingLanguage != null) {
                    tvScale.setText(mVideoSettingLanguage.getScaleRatioAuto());
                } else {
                    tvScale.setText(getString(R.string.video_setting_ratio_auto));
                }
                break;
            case 1:
                if (mVideoSettingLanguage != null) {
                    tvScale.setText(mVideoSettingLanguage.getScaleRatioCenter());
                } else {
                    tvScale.setText(getString(R.string.video_setting_ratio_center));
                }
                break;
            case 2:
                if (mVideoSettingLanguage != null) {
                    tvScale.setText(mVideoSettingLanguage.getScaleRatioOriginal());
                } else {
                    tvScale.setText(getString(R.string.video_setting_ratio_original));
                }
                break;
            case 4:
                tvScale.setText("16:9");
                break;
            case 5:
                tvScale.setText("4:3");
                break;
            default:
                if (mVideoSettingLanguage != null) {
                    tvScale.setText(mVideoSettingLanguage.getScaleRatioFull());
                } else {
                    tvScale.setText(getString(R.string.video_setting_ratio_full));
                }
                break;
        }

        // Focusable, so remote keys reach the rows. It shows centered and auto-dismisses after
        // five seconds.
        menuControlPop = new PopupWindow(contentView, widht, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuControlPop.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(android.R.color.transparent)));
        menuControlPop.setOutsideTouchable(true);
        menuControlPop.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //延迟隐藏
        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, 5 * 1000);
    }

    /**
     * 显示音量控制
     *
     * @param id     图标
     * @param max    最大值
     * @param volume 当前值
     */
    private void showVolumeToast(int id, int max, int volume, Boolean isOperation) {
        // isOperation is true for volume, which is also applied through TvControl, and false for
        // brightness, which is only displayed.
        if (isOperation) {
            TvControl.setTvVolume(volume);
        }
        // One toast view is created once and then updated. For example, brightness 0.5 shows 127
        // of 255.
        if (mToast == null) {
            mToast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.mv_media_volume_controler, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.center_image);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.center_progress);
            progressBar.setMax(max);
            progressBar.setProgress(volume);
            imageView.setImageResource(id);
            mToast.setView(view);
        } else {
            View view = mToast.getView();
            ImageView imageView = (ImageView) view.findViewById(R.id.center_image);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.center_progress);
            progressBar.setMax(max);
            progressBar.setProgress(volume);
            imageView.setImageResource(id);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * 启动时移
     */
    private void startTimeShifting() {

        // Passes the channel's epgid as the URL. onLeftLongPress calls this only when the epgid
        // contains ":9003".
        Intent intent = new Intent(this, TimeShiftingActivity.class);
        intent.putExtra(ConstantValue.PLAY_TYPE, "timeShifting");
        intent.putExtra(ConstantValue.KEY_VIDEO_URL, mLiveBean.epgid);
        intent.putExtra(ConstantValue.VIDEO_TITLE, mLiveBean.name);
        this.startActivity(intent);
    }

    /**
     * On a worker thread, group id -1 loads every channel and any other id loads that group's
     * channels. An empty group list returns null before indexing. Otherwise typeIndex must be a
     * valid position in currentTypeList.
     */
    private void updateLiveChanelList(List<LiveInfo.TypeBean> currentTypeList, int typeIndex) {   //频道数据的更新，切换类型变化时使用

        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveInfo.LiveBean>>() {
            @Override
            public List<LiveInfo.LiveBean> doInBackground() throws Throwable {
                List<LiveInfo.LiveBean> liveList = null;
                if (currentTypeList.size() == 0) {
                    return null;
                }
                int typeId = currentTypeList.get(typeIndex).id;
                if (typeId == -1) {
                    liveList = LiveItemDbHelper.getInstance().queryAll();
                } else {
                    liveList = LiveItemDbHelper.getInstance().queryById(String.valueOf(typeId));
                }
                // The field is replaced on the worker thread before the adapters get the same list
                // on the UI thread.
                mCurrentLiveList = liveList;
                return liveList;
            }

            @Override
            public void onSuccess(List<LiveInfo.LiveBean> liveList) {
                // Each adapter is updated only if the popup has created it.
                if (mLiveChannelAdapter1 != null) {
                    mLiveChannelAdapter1.set(liveList);
                }
                if (mLiveChannelAdapter2 != null) {
                    mLiveChannelAdapter2.set(liveList);
                }
            }
        });

    }

    private void updateEPGUI(String response) {
        // Starts a new date list on every call, so an empty or failed response clears the dates.
        mEpgDateList = new ArrayList<>();
        // An empty body shows the empty message and hides the date and program lists.
        if (TextUtils.isEmpty(response)) {
            Log.d("LivePlayer3", "requestSuccess: 获取Epg信息为空。");
            lvEpgDate.setVisibility(View.GONE);
            epgDateLayout.setVisibility(View.VISIBLE);
            epgLayout.setVisibility(View.VISIBLE);
            epgList.setVisibility(View.GONE);

            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // 此处对EPG数据进行解析
        mChannelEpgBean = LiveBiz.getEpgInfo(response);
        // LiveBiz parses the JSON. Each key becomes a date entry with its weekday label, and its
        // programs go into mEpgMap.
        if (mChannelEpgBean != null) {
            tvEmpty.setVisibility(View.GONE);
            epgDateLayout.setVisibility(View.VISIBLE);
            lvEpgDate.setVisibility(View.VISIBLE);
            epgLayout.setVisibility(View.VISIBLE);
            epgList.setVisibility(View.VISIBLE);

            // This time classifies programs as ended, current or upcoming, both in the adapter and
            // when scrolling.
            mEpgCurrentDate = mChannelEpgBean.getTime();
            Set<String> strings = mChannelEpgBean.getEpg().keySet();
            mEpgMap = new HashMap<>();
            for (String date : strings) {
                LiveEpgDateBean liveEpgDateBean = new LiveEpgDateBean(date, date2Week(date));
                mEpgDateList.add(liveEpgDateBean);
                List<ChannelEpgBean.EpgInfo> epgInfos = mChannelEpgBean.getEpg().get(date);
                if (epgInfos != null) {
                    mEpgMap.put(date, epgInfos);
                }
            }
        } else {
            Log.d("LivePlayer3", "updateEPGUI: Epg信息为空。");
            lvEpgDate.setVisibility(View.GONE);
            epgDateLayout.setVisibility(View.VISIBLE);
            epgLayout.setVisibility(View.VISIBLE);
            epgList.setVisibility(View.GONE);

            tvEmpty.setVisibility(View.VISIBLE);
        }

        // The adapter receives the new list even when parsing failed, which leaves it empty.
        mEpgDateAdapter.set(mEpgDateList);
        //获取今天系统日期
        String yyyyMMdd = DateUtil.getCurrentDateString("yyyyMMdd");
        // Today's date, taken from the device clock, is selected if present, which also fills the
        // program list. The loop keeps going, so if today appeared twice, the last copy would win.
        for (int i = 0; i < mEpgDateList.size(); i++) {
            String s2 = mEpgDateList.get(i).getDate();
            if (s2.equals(yyyyMMdd)) {
                Log.d("LivePlayer3", "updateEPGUI: 今天的EPG，位置=" + i + ", SecondPosition=" + i);
                mSelectedEpgDatePosition = i;
                mEpgDateAdapter.setSecondPosition(i);
                onEpgDateItemSelected(mSelectedEpgDatePosition);
            }
        }
    }

	//region private属性 / @BindViews 控件属性
	public static final int MSG_UPDATE_SHOW_NUM = 4;
	/**
	 * These reuse the values of the handler codes above. MSG_UPDATE_SHOW_NUM, declared just before
	 * this, shares 4 with MSG_NUM_END, so digit entry switches channels. 8 is MSG_RESUME_PLAY, so
	 * ijk errors queue the source-rotating retry. 11 is MSG_RESUME_PLAY_RELOAD, and 12 is
	 * MSG_REPORT_OPERATE.
	 */
	private static final int MSG_AUTO_RECONNECT = 8;
	private static final int MSG_LOOP_OPERATE_LOG = 12;
	private static final int MSG_CHECK_PLAYER_PLAYING = 11;

	/**
	 * Shows a centered password popup for a locked channel. A correct entry makes the channel
	 * current, syncs mCurrentShow and plays its first source. A wrong entry clears the field and
	 * shows a toast.
	 */
	private void verifyPassword(String pwd, LiveInfo.LiveBean liveBean) {
		View view = LayoutInflater.from(this).inflate(R.layout.popup_live_verify_pwd, null);
		TextView tvPwdLive = view.findViewById(R.id.tv_pwd_live);
		final EditText etInputPwd = view.findViewById(R.id.et_input_pwd);
		Button button = view.findViewById(R.id.btn_confirm);
		if (mLiveLanguage != null) {
			tvPwdLive.setText(mLiveLanguage.getEncryptionTitle());
			etInputPwd.setHint(mLiveLanguage.getEncryptionInputHint());
			button.setText(mLiveLanguage.getEncryptionButton());
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup closes before the entry is checked, so after a wrong entry the channel
				// has to be chosen again.
				if (verifyPwdPop != null && verifyPwdPop.isShowing()) {
					verifyPwdPop.dismiss();
				}
				// The trimmed text is only used for the empty check. The comparison uses the raw
				// text.
				String password = etInputPwd.getText().toString().trim();
				if (TextUtils.isEmpty(password)) {
					return;
				}
				if (pwd.equals(etInputPwd.getText().toString())) {
					mLiveBean = liveBean;
					// Syncs the step index so up/down continues from the unlocked channel.
					for (int i = 0; i < mTotalLiveList.size(); i++) {
						LiveInfo.LiveBean bean = mTotalLiveList.get(i);
						if (bean.id == liveBean.id) {
							mCurrentShow = i;
							break;
						}
					}
					int type = liveBean.type;
					if (type == 2) {
						String urlList = mLiveBean.urllist;
						String url = urlList;
						if (urlList.contains("#")) {
							String[] arrays = urlList.split("#");
							url = arrays[0];
						}
						play(url);
					}
					if (type == 1) {
						playVideoLoop(liveBean);
					}

					// Closes the channel popup two seconds later and restarts the bar's
					// five-second timer.
					if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
						MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
					}
					MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, 2000L);

					if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
						MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
					}
					MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000L);
				} else {
					// Cleared so the next attempt starts from an empty field.
					etInputPwd.setText("");
					if (null != mLiveLanguage) {
						showToastShort(mLiveLanguage.getEncryptionInputAgainHint());
					} else {
						showToastShort(getString(R.string.live_encryption_input_again_hint));
					}
				}
			}
		});

		etInputPwd.requestFocus();
		// With an empty field and no soft keyboard, up/down closes the popup and steps channels in
		// the mUDkeyFlag direction. That lets the user skip past a locked channel.
		etInputPwd.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
						if (TextUtils.isEmpty(etInputPwd.getEditableText().toString())) {
							final boolean softInputVisible = KeyboardUtils.isSoftInputVisible(LivePlayActivity3.this);
							if (!softInputVisible) {
								if (verifyPwdPop != null && verifyPwdPop.isShowing()) {
									verifyPwdPop.dismiss();
									if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
										if (mUDkeyFlag == 0) {
											onNextChannel(false);
										} else {
											onPreChannel(false);
										}
									}

									if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
										if (mUDkeyFlag == 0) {
											onPreChannel(false);
										} else {
											onNextChannel(false);
										}
									}
								}
							}
						}
					}
				}
				return false;
			}
		});
		// 300 dp wide and focusable, so the field gets remote input.
		verifyPwdPop = new PopupWindow(view,
				SizeUtils.dp2px(300.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		verifyPwdPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
		verifyPwdPop.setOutsideTouchable(true);
		// videoView is nulled in onDestroy; it is looked up again so the popup has an anchor view.
		if (videoView == null) {
			videoView = findViewById(R.id.systemVideoView);
		}
		// Showing is posted to the view's queue, so it runs after the current callback has
		// finished.
		videoView.post(new Runnable() {
			@Override
			public void run() {
				verifyPwdPop.showAtLocation(videoView, Gravity.CENTER, 0, 0);
			}
		});
	}

	@Override
	public void init() {
		// Without the heartbeat service running and without the saved certification flag, the
		// launcher opens with app_login set and this activity finishes.
		if (!AppUtils.isServiceRunning(this, HeartBeatService.class) && !SPUtils.getInstance().getBoolean("certification", false)) {
			Log.e(TAG, "Not logged in");
			Intent front = new Intent(this, LancherActivity.class);
			front.putExtra("app_login", true);
			startActivity(front);
			finish();
			return;
		}
		// With the screen off, the activity finishes at once and nothing is set up.
		if (!TvControl.isScreenOn(this)) {
			Log.e(TAG, "on tv screen off, finish");
			finish();
			return;
		}

		// Launch extras are read before the voice handlers, which may already switch channels
		// using mLanguage.
		Intent intent = getIntent();
		mBoot2Live = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_TO_LIVE, false);
		mServerTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0L);

		mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
		mHomeStyle = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
		// The home configuration is needed only when exit may return to the home page.
		if (mBoot2Live || mBootEnter) {
			mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
		}
		mPressedKeyNum = intent.getIntExtra(ConstantValue.KEY_NUM, -1);
		mLiveOnly = intent.getBooleanExtra(ConstantValue.FLAG_LIVE_ONLY, false);
		mLiveLock = intent.getIntExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, -1);
		mLanguage = MyApp.getLanguage();
		// Loading display is on only when the preference equals 1.
		isShowLoading = SPUtils.getInstance().getInt("live_loading", 0) == 1;
		URLConfig.initServerUrl();
		// The voice helper follows this activity's lifecycle through the observer.
		if (DeviceUtils.getManufacturer().equalsIgnoreCase("ChangHong")) {
			mChangeHongVoice = new ChangHongVoice(this);
			getLifecycle().addObserver(mChangeHongVoice);
		}

		// Every voice handler sees the launch intent. Each returns early when its extras are
		// absent.
		handleZhgxVoiceControl(intent);
		//处理tcl语音控制
		handleTclVoiceControl(intent);
		//处理baidu语音控制
		handleBaiduVoiceControl(intent);

		handleTuYaVoiceControl(intent);
		// mCurrentChannelId starts at -1, so any other value means a voice handler matched a
		// channel just now.
		mVoiceChannelSet = mCurrentChannelId != -1;

		// The marquee view is created here but added to the layout only when an ad arrives.
		marqueeView = new TvMarqueeText2(this);
		// A single tap opens the channel list, and a double tap asks for the menu code.
		mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				Log.d(TAG, "onSingleTapConfirmed: ");
				dismissLiveListPop();
				//保活（如果有消息，先移除再发）
				if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
					MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
				}
				MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
				initChannelListPopAndShow();
				return super.onSingleTapConfirmed(e);
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				Log.d(TAG, "onDoubleTap: ");
				// 关闭菜单
				dismissMenuPop();
				showLockPwdDialog();
				return super.onDoubleTap(e);
			}
		});

		// IPv4 address of the device, used below to build the relay host.
		String deviceIp = NetworkUtils.getIPAddress(true);
		Log.i(TAG, "init: 设备ip=" + deviceIp);
		try {
			// 转发设备地址：系统属性 live.relay.host 设定时用它（测试/运行指向本机），否则为本网段 .211
			String relayHost = System.getProperty("live.relay.host");
			// For example, a device at a.b.c.25 gets a.b.c.211. An address without a dot throws,
			// which leaves the host empty and shows a toast.
			mDeviceHost = relayHost != null ? relayHost : deviceIp.substring(0, deviceIp.lastIndexOf(".")) + ".211";
		} catch (Exception e) {
			mDeviceHost = "";
			ToastUtils.showLong("error: " + e.getMessage());
		}
		Log.i(TAG, "init: mDeviceHost=" + mDeviceHost + ", mode = " + MyApp.getPlayerType());

		// Views are set up before queryLiveInfo can start playback on them.
		initVideoView();

		queryLiveInfo();
		queryLanguage();
		// Registers for TV power events, handled by onReceiverTvPowerStatusEvent. onDestroy
		// unregisters.
		EventBus.getDefault().register(this);
	}


	@Override
	public void onClick(View view) {
		// Menu arrow images: the scale arrows cycle the aspect mode, and the decode arrows cycle
		// the kernel.
		switch (view.getId()) {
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
	public void onCompletion(IMediaPlayer player) {
		// ijk completion reuses the VLC handler, since both follow the same loop and source rules.
		onVLCCompletion();
	}

	@Override
	protected void onDestroy() {
		// A report still waiting under MSG_LOOP_OPERATE_LOG, which equals MSG_REPORT_OPERATE, is
		// sent now instead of being dropped by removeCallbacksAndMessages.
		mBootEnter = false;
		EventBus.getDefault().unregister(this);
		if (MyHandler != null) {
			if (MyHandler.hasMessages(MSG_LOOP_OPERATE_LOG)) {
				sendOperateLog();
			}
			MyHandler.removeCallbacksAndMessages(null);
		}
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
		}
		// Players are stopped and nulled, and the UDP tasks are cancelled.
		if (videoView != null) {
			videoView.stopPlayback();
			videoView = null;
		}
		if (mVLCVideoView != null) {
			mVLCVideoView.stopPlayback();
			mVLCVideoView = null;
		}
		if (ijkVideoView != null) {
			ijkVideoView.stopPlayback();
			ijkVideoView = null;
		}

		if (mRequestStreamTask != null) {
			mRequestStreamTask.cancel();
			mRequestStreamTask = null;
		}

		if (mStopStreamTask != null) {
			mStopStreamTask.cancel();
			mStopStreamTask = null;
		}
		if (mUpdHeartTask != null) {
			mUpdHeartTask.cancel();
			mUpdHeartTask = null;
		}
		super.onDestroy();
	}


	@Override
	public boolean onError(IMediaPlayer player, int what, int extra) {
		// MSG_AUTO_RECONNECT shares MSG_RESUME_PLAY's value, so this schedules the same
		// source-rotating retry as the other players.
		Log.d(TAG, "IjkPlayer onError: what=" + what + ", extra=" + extra);
		hideLoadingProgress(false, false, true);
		if (MyHandler.hasMessages(MSG_AUTO_RECONNECT)) {
			MyHandler.removeMessages(MSG_AUTO_RECONNECT);
		}
		MyHandler.sendEmptyMessageDelayed(MSG_AUTO_RECONNECT, 2000L);
		return false;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// MEDIA_INFO_BUFFERING_START (701) shows the spinner for the system player.
		if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
			showLoadingProgress(true, false, false);
		}
		Log.e(TAG, "onInfo: what = " + what + " , extra = " + extra + ", url = " + lastUrl);
		// These codes arm MSG_CHECK_PLAYER_PLAYING, which is handled as MSG_RESUME_PLAY_RELOAD, to
		// reload in 60 s unless a later info clears it.
		if (what == 701 || what == 700 || what == 5008 || what == 5009 || what == 1012) {
			Log.e(TAG, "onInfo: what  wait send msg");
			if (!MyHandler.hasMessages(MSG_CHECK_PLAYER_PLAYING)) {
				Log.e(TAG, "onInfo: what  send delayed msg");
				MyHandler.sendEmptyMessageDelayed(MSG_CHECK_PLAYER_PLAYING, 60 * 1000L);
			}
		} else if (what != 703 && what != 704 && what != 705) {
			// Codes other than 703, 704 and 705 hide the spinner and cancel the pending reload.
			hideLoadingProgress(true, false, false);
			Log.e(TAG, "onInfo: what need close msg");
			if (MyHandler.hasMessages(MSG_CHECK_PLAYER_PLAYING)) {
				Log.e(TAG, "onInfo: what close msg");
				MyHandler.removeMessages(MSG_CHECK_PLAYER_PLAYING);
			}
		}
		// Counts consecutive infos with extra 404, or with code 5008 and extra 0 on a udp URL. The
		// sixth one calls playNext to rotate the source, and any other info resets the count.
		if (extra == 404 || (lastUrl != null && lastUrl.contains("udp:") && what == 5008 && extra == 0)) {
			reconnectTime += 1;
			if (reconnectTime > 5) {
				reconnectTime = 0;
				playNext();
			}
		} else {
			reconnectTime = 0;
		}
		return false;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Left/right on the menu rows change the decoder or aspect. Any key on a row restarts the
		// menu's five-second auto-dismiss. Returning false keeps focus moving normally.
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (v.getId()) {
				case R.id.player_decode_list:
					switchDecode(false);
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
					switchDecode(true);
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
		MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, 5000L);
		return false;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first switch handles navigation keys and the second one collects digits. BACK
		// returns before the digit step.
		Log.d(TAG, "onKeyDown: ----keyCode----" + keyCode);
		boolean isDigitKey = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				dismissLiveListPop();
				dismissMenuPop();
				// With mLiveOnly, BACK only closes popups and is consumed, so the user cannot
				// leave.
				if (mLiveOnly) {
					return true;
				}
				// A pending retry is cancelled so it cannot restart playback while exiting.
				if (MyHandler.hasMessages(MSG_AUTO_RECONNECT)) {
					MyHandler.removeMessages(MSG_AUTO_RECONNECT);
				}
				if (mLiveBean != null) {
					SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
					SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
				}
				// 关闭MediaPlayer播放
				if (videoView != null) {
					videoView.stopPlayback();
				}
				// 关闭VLC播放
				if (mVLCVideoView != null) {
					mVLCVideoView.stopPlayback();
				}
				if (ijkVideoView != null) {
					ijkVideoView.stopPlayback();
				}
				// Cleared so a later setLiveData does not reuse the launch number.
				mPressedKeyNum = -1;
				if (mBoot2Live) {
					backToHomePage(mHomeStyle, mConfigData);
				}
				// Entered at boot, the task goes to the background if possible. Otherwise the
				// activity finishes.
				if (mBootEnter) {
					if (moveTaskToBack(true)) {
						return true;
					}
				}
				finish();
				return true;

			// MENU asks for the menu code rather than opening the menu.
			case KeyEvent.KEYCODE_MENU:
				showLockPwdDialog();
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
			case KeyEvent.KEYCODE_CHANNEL_DOWN:
				// 长按重复时不切台
				if (event.getRepeatCount() > 0) break;
				// Repeats are ignored, so holding the key changes only one channel. mUDkeyFlag 0
				// maps down to the previous channel, and 1 reverses that.
				if (mUDkeyFlag == 0) {
					onPreChannel(false);
				} else {
					onNextChannel(false);
				}
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
			case KeyEvent.KEYCODE_CHANNEL_UP:
				// Same repeat rule as down. With mUDkeyFlag 0, up goes to the next channel.
				if (event.getRepeatCount() > 0) break;
				if (mUDkeyFlag == 0) {
					onNextChannel(false);
				} else {
					onPreChannel(false);
				}
				break;
			// OK reopens the channel list and hides the bottom bar at once.
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				Log.i(TAG, "onKeyDown: 按了OK键。");
				dismissLiveListPop();
				initChannelListPopAndShow();
				//保活（如果有消息，先移除再发）
				if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
					MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
				}
				MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				// A repeated left press counts as a long press: time shifting or its confirm
				// dialog. Each repeat event calls it.
				if (event.getRepeatCount() > 0) {
					onLeftLongPress();
					break;
				}
				// mLRkeyFlag 0 switches sources; other values inject volume-down.
				if (mLRkeyFlag == 0) {
					switchVideoSource(keyCode);
				} else {
					adjustVoice(-1);
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				// Right has no repeat check, so holding it keeps stepping the source or the
				// volume.
				if (mLRkeyFlag == 0) {
					switchVideoSource(keyCode);
				} else {
					adjustVoice(1);
				}
				break;

			default:
				break;
		}
		// Maps number keys to 0..9; every other key leaves num at -1.
		int num = -1;
		switch (keyCode) {
			case KeyEvent.KEYCODE_0:
				isDigitKey = true;
				num = 0;
				break;

			case KeyEvent.KEYCODE_1:
				isDigitKey = true;
				num = 1;
				break;

			case KeyEvent.KEYCODE_2:
				isDigitKey = true;
				num = 2;
				break;

			case KeyEvent.KEYCODE_3:
				isDigitKey = true;
				num = 3;
				break;

			case KeyEvent.KEYCODE_4:
				isDigitKey = true;
				num = 4;
				break;

			case KeyEvent.KEYCODE_5:
				isDigitKey = true;
				num = 5;
				break;

			case KeyEvent.KEYCODE_6:
				isDigitKey = true;
				num = 6;
				break;

			case KeyEvent.KEYCODE_7:
				isDigitKey = true;
				num = 7;
				break;

			case KeyEvent.KEYCODE_8:
				isDigitKey = true;
				num = 8;
				break;

			case KeyEvent.KEYCODE_9:
				isDigitKey = true;
				num = 9;
				break;

			default:
				break;
		}
		// Digits pile up in numGroup. Only the first five are parsed, which keeps the value within
		// int range. For example, 1 then 2 within three seconds switches to channel 12.
		if (isDigitKey) {
			numGroup.append(num);
			String num_s = numGroup.toString();
			if (num_s.length() > 5) {
				num_s = num_s.substring(0, 5);
			}
			// Each digit restarts the three-second timer, carrying the number typed so far.
			if (MyHandler.hasMessages(MSG_UPDATE_SHOW_NUM)) {
				MyHandler.removeMessages(MSG_UPDATE_SHOW_NUM);
			}

			int numValue = Integer.parseInt(num_s);
			if (tvShowNum != null) {
				tvShowNum.setText(String.valueOf(numValue));
				tvShowNum.setVisibility(View.VISIBLE);
			}
			Message numMsg = Message.obtain();
			numMsg.what = MSG_UPDATE_SHOW_NUM;
			numMsg.arg1 = numValue;
			MyHandler.sendMessageDelayed(numMsg, 3000L);
		} else {
			// A non-digit key clears the pending digits, but a message already queued still
			// switches with its stored number.
			numGroup.setLength(0);
		}

		// The key also goes to BaseActivity's handler, except BACK, which returned above.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e(TAG, "live on new intent");
		// A new intent that arrives with the screen off finishes the activity.
		if (!TvControl.isScreenOn(this)) {
			finish();
			return;
		}
		//处理tcl语音控制
		handleTclVoiceControl(intent);
		//处理zhgx语音控制
		handleZhgxVoiceControl(intent);
		//处理涂鸭语音控制
		handleTuYaVoiceControl(intent);
		//处理baidu语音控制
		handleBaiduVoiceControl(intent);
		// A KEY_NUM extra switches directly by number, without the not-found voice feedback.
		mPressedKeyNum = intent.getIntExtra(ConstantValue.KEY_NUM, -1);
		if (mPressedKeyNum != -1) {
			switchChannelByKeyNum(mPressedKeyNum, false);
		}
	}

	@Override
	protected void onPause() {
		// Stops the visible players, the marquee and the background tasks. onResume restarts the
		// channel cache, and onStart or onResume restart playback.
		super.onPause();
		if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
			videoView.stopPlayback();
		}
		
		if (ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE) {
			ijkVideoView.stopPlayback();
		}

		if (mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE) {
			mVLCVideoView.stopPlayback();
		}

		if (marqueeView != null) {
			marqueeView.stopMarquee();
			marqueeView.dismiss();
		}

		if (mCacheTask != null) {
			mCacheTask.cancel();
		}

		if (mRequestStreamTask != null) {
			mRequestStreamTask.cancel();
		}

		if (mStopStreamTask != null) {
			mStopStreamTask.cancel();
		}

		if (mUpdHeartTask != null) {
			mUpdHeartTask.cancel();
		}
	}

	@Override
	public void onPrepared(final IMediaPlayer player) {
		// ijk starts only while the activity is visible.
		if (isActivityVisibility()) {
			player.start();
		}
	}

	//电源上下电广播
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiverTvPowerStatusEvent(TvPowerStatusEvent event) {
		// On power-on while visible, playback restarts if the visible player is not playing. The
		// system view must also report hasInstance.
		Log.i("LivePlayer3", "onReceiverTvPowerStatus "+event.isPower());
		if (event.isPower() && isActivityVisibility()) {
			if ((videoView != null && videoView.getVisibility() == View.VISIBLE && videoView.hasInstance() && !videoView.isPlaying())
					|| ((ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE && !ijkVideoView.isPlaying()))
					|| ((mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE && !mVLCVideoView.isPlaying()))) {
				continuePlayVideo();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// mLanguage may be empty if init returned early, so it is read again here.
		if (TextUtils.isEmpty(mLanguage)) {
			mLanguage = MyApp.getLanguage();
		}
		if (mLiveBean != null) {
			if (mLanguage.equals("zh")) {
				MyApp.LOCATION = "直播：" + mLiveBean.name;
			} else {
				MyApp.LOCATION = "LIVE: " + mLiveBean.name;
			}
		}
		// Key-direction preferences are reread on every resume, so changes made elsewhere apply
		// when the user comes back.
		mUDkeyFlag = SPUtils.getInstance().getInt(ConstantValue.FLAG_UD_KEY, 0);
		mLRkeyFlag = SPUtils.getInstance().getInt(ConstantValue.FLAG_LR_KEY, 0);

		// Ads are refreshed and the channel cache restarts on every resume.
		queryAdData();//重新查询一下广告数据
		requestAdImage();//更新图片
		cacheRegular();//开始规律计时

		// Unless the tvsystem device check matches, a visible player that is not playing restarts
		// here.
		if (!TclTvSystem.Companion.isTclDevice() && isActivityVisibility()) {
			if ((videoView != null && videoView.getVisibility() == View.VISIBLE && videoView.hasInstance() && !videoView.isPlaying())
					|| ((ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE && !ijkVideoView.isPlaying()))
					|| ((mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE && !mVLCVideoView.isPlaying()))) {
				continuePlayVideo();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The receiver covers list and ad updates, server time, stop requests and shutdown.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.galvonex.live.list.update");
		filter.addAction("com.galvonex.ad.update");
		filter.addAction("com.galvonex.current.server.time");
		filter.addAction("com.galvonex.live.stop");
		filter.addAction(Intent.ACTION_SHUTDOWN);
		// Registered on every start and unregistered in onStop, so registrations stay paired.
		registerReceiver(mReceiver, filter);
		// The receiver is off while stopped, so the heartbeat's server time is read again here.
		mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);

		// Any visible ijk or VLC view restarts here whether or not it is playing, since onStop
		// stopped it.
		if (isActivityVisibility()) {
			if ((videoView != null && videoView.getVisibility() == View.VISIBLE && videoView.hasInstance())
					|| (ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE)
					|| (mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE)) {
				continuePlayVideo();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// unregisterReceiver throws when the receiver is not registered, and the catch covers
		// that.
		if (mReceiver != null) {
			try {
				unregisterReceiver(this.mReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Only visible players are stopped. onStart restarts them.
		if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
			videoView.stopPlayback();
		}

		if (ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE) {
			ijkVideoView.stopPlayback();
		}

		if (mVLCVideoView != null && mVLCVideoView.getVisibility() == View.VISIBLE) {
			mVLCVideoView.stopPlayback();
		}
	}

	/**
	 * touch事件
	 * @param event
	 * @return
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The gesture detector gets every event first, for taps. Swipes are handled below.
		mGestureDetector.onTouchEvent(event);
		float mCurrentX = event.getX();
		final float mCurrentY = event.getY();
		float upX;
		float upY;
		float differX;
		float differY;

		// Set lazily to the shorter screen side, so volume maps against the same length in either
		// orientation.
		if (mSurfaceYDisplayRange == 0) {
			mSurfaceYDisplayRange = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
					// Volume limits are sampled at touch-down, so a swipe is measured against the
					// volume at that moment.
					mStartX = event.getRawX();
					mStartY = event.getRawY();
					mLastMoveY = mStartY;
				try {
					maxVolume = TvControl.getMaxVolume();
					currentVolume = TvControl.getCurrentVolume();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case MotionEvent.ACTION_MOVE:
					upX = event.getRawX();
					upY = event.getRawY();
					differX = upX - mStartX;
					differY = upY - mStartY;
					final  float absDifferX = Math.abs(upX - mStartX);
					final  float absDifferY = Math.abs(upY - mStartY);
					// Vertical moves steeper than 2:1 adjust the volume on the right half or the
					// brightness on the left. With zero horizontal travel, the ratio is Infinity,
					// which passes, or NaN when nothing moved, which fails.
					float abs = Math.abs(absDifferY / absDifferX);
					float differYLocal = event.getRawY() - mLastMoveY;
					if (abs > 2) {
						//左侧滑动亮度,右侧音量
						if (mStartX > ScreenUtils.getScreenWidth()/2) {
							//音量
							doVolumeTouch(differY);
						} else if (mStartX < ScreenUtils.getScreenWidth()/2) {
							// Brightness uses the step since the last move, as a fraction of
							// screen height. For example, a 108-pixel upward step on a 1080-pixel
							// screen adds 0.1.
							setLightness(-differYLocal / ScreenUtils.getScreenHeight());
						}
					}
					mLastMoveY = event.getRawY();
				break;
			case MotionEvent.ACTION_UP:
				// Release uses view coordinates, compared with the raw touch-down point.
				upX = mCurrentX;
				upY = mCurrentY;
				differX = upX - mStartX;
				differY = upY - mStartY;
				final float absDifferUpX = Math.abs(upX - mStartX);
				final float absDifferUpY = Math.abs(upY - mStartY);
				// A mostly horizontal swipe of at least mTouchMoveSlop changes the channel: right
				// for previous, left for next.
				if (absDifferUpX > absDifferUpY && absDifferUpX >= mTouchMoveSlop) {
					dismissLiveListPop();
					if (differX > 0) {
						onPreChannel(false);
					} else {
						onNextChannel(false);
					}
				}
			// ACTION_UP falls through into default, which only breaks.
			default:
				break;


		}

		return super.onTouchEvent(event);

	}


	public void playVideoLoop(LiveInfo.LiveBean item) {
		// Loop channels start only while visible; playVideoLoop returns silently otherwise.
		if (!isActivityVisibility()) {
			return;
		}
		// urllist holds a JSON playlist rather than URLs.
		String urllist = item.urllist;
		if (TextUtils.isEmpty(urllist)) {
			showVideoUrlEmptyToast();
			return;
		}
		ObjectMapper mapper = new ObjectMapper();
		try {
			// A leading byte-order mark is stripped before Jackson parses the playlist. A parse
			// failure keeps the previous mLoopVideos.
			if (urllist.startsWith("\ufeff")) {
				mLoopVideos = mapper.readValue(urllist.substring(1), LoopVideo.class);
			} else {
				mLoopVideos = mapper.readValue(urllist, LoopVideo.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mLoopVideos == null) {
			return;
		}
		String videoUrl = "";
		int currentPosition = 0;
		ArrayList<LoopVideo.urlInfo> loopVideolist = mLoopVideos.urlInfo;
		if (loopVideolist == null || loopVideolist.size() == 0) {
			return;
		}

		// A sizetime of 0 or an empty playlist plays nothing.
		if (mLoopVideos.sizetime != 0) {
			//时长不为0才有循环视频道
			if (mServerTime > 0) {
				// The offset into the loop comes from server time. For example, time 1000,
				// sizetime 260 and server 1410 give 410 % 260 = 150. With no server time, the
				// offset stays 0.
				currentPosition = (int) ((mServerTime - mLoopVideos.time) % mLoopVideos.sizetime);
			}
			// Walks the entry durations to find the entry holding the offset and the offset within
			// it. Example: durations 60, 120, 80 and offset 150 skip entry 0 (150 - 60 = 90) and
			// stop at entry 1 at 90. If the offset is beyond every entry, the first entry plays.
			mLoopIndex = 0;
			for (int i = 0; i < loopVideolist.size(); i++) {
				if (currentPosition <= loopVideolist.get(i).time) {
					mLoopIndex = i;
					break;
				} else {
					currentPosition -= loopVideolist.get(i).time;
				}
			}
			// The chosen entry's name is its URL.
			videoUrl = loopVideolist.get(mLoopIndex).name;
		} else {
			return;
		}
		if (!TextUtils.isEmpty(videoUrl)) {
			String playUrl = videoUrl;
			try {
				// Encodes the name for a URL, then writes spaces as %20 and restores ':' and '/'
				// so the address stays readable. If encoding throws, the raw name is used.
				playUrl = URLEncoder.encode(videoUrl, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
			} catch (Exception e) {
				e.printStackTrace();
				playUrl = loopVideolist.get(mLoopIndex).name;
			}
			// Scaled by 1000 for the seek; for example, an offset of 90 seeks to 90000.
			currentPosition = currentPosition * 1000;
			// Same visibility and stop sequence as play, so only the chosen kernel decodes.
			ijkVideoView.setVisibility(mDecodeMode == 3 ? View.VISIBLE : View.GONE);
			mVLCVideoView.setVisibility(mDecodeMode == 2 ? View.VISIBLE : View.GONE);
			videoView.setVisibility(mDecodeMode == 1 ? View.VISIBLE : View.GONE);
			playUrl = UrlPathUtils.validateUrl(playUrl);

			String localUrl = MyApp.proxyServer.getLocalProxyUrl(playUrl);
			if (videoView.getVisibility() == View.VISIBLE) {
				mVLCVideoView.stopPlayback();
				ijkVideoView.stopPlayback();
				videoView.setVideoPath(localUrl);
				if (currentPosition > 0) {
					videoView.seekTo(currentPosition);
				}
			} else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
				videoView.stopPlayback();
				ijkVideoView.stopPlayback();
				mVLCVideoView.setVideoPath(localUrl);
				if (currentPosition > 0) {
					mVLCVideoView.seekTo(currentPosition);
				}
			} else {
				videoView.stopPlayback();
				mVLCVideoView.stopPlayback();
				ijkVideoView.setVideoPath(localUrl);
				if (currentPosition > 0) {
					ijkVideoView.seekTo(currentPosition);
				}
			}
		}
	}

	/**
	 *
	 * 方法说明：调整屏幕亮度
	 * @param differYLocal
	 */
	public void setLightness(float differYLocal) {
		// Starts from the window's brightness, using 0.5 when it is unset or 0. It adds the step
		// and clamps the result to 0.01..1. For example, 0.5 plus 0.1 gives 0.6, shown as 153 of
		// 255.
		try {
			float mLightness = getWindow().getAttributes().screenBrightness;
			if (mLightness <=0) {
				mLightness = 0.5f;
			} else if (mLightness < 0.01f) {
				mLightness =0.01f;
			}
			//获取当前Activity 的LayoutParams
			WindowManager.LayoutParams attributes = getWindow().getAttributes();
			attributes.screenBrightness = mLightness + differYLocal;
			if (attributes.screenBrightness > 1.0f) {
				attributes.screenBrightness = 1.0f;
			} else if (attributes.screenBrightness < 0.01f) {
				attributes.screenBrightness = 0.01f;
			}
			getWindow().setAttributes(attributes);
			showVolumeToast(R.drawable.mv_ic_brightness, 255, (int) (255 * attributes.screenBrightness), false);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LivePlayer3", "setLightness: 改变亮度出错："+e.getMessage());
		}
	}

	/**
	 * 改变画面比例
	 */
	public void setScale() {
		// Labels the mode, applies it to the visible player and stores it. An out-of-range mode is
		// reset to 3. tvScale comes from the menu, which must already have been built.
		switch (mScaleMode) {
		case 0:
			//自动
			if (mVideoSettingLanguage!=null) {
				tvScale.setText(mVideoSettingLanguage.getScaleRatioAuto());
			}else {
				tvScale.setText(getString(R.string.video_setting_ratio_auto));
			}
			break;
		case 1:
			//居中裁剪
			if (mVideoSettingLanguage!=null) {
				tvScale.setText(mVideoSettingLanguage.getScaleRatioCenter());
			}else {
				tvScale.setText(getString(R.string.video_setting_ratio_center));
			}
			break;
		case 2:
			//原始尺寸
			if (mVideoSettingLanguage!=null) {
				tvScale.setText(mVideoSettingLanguage.getScaleRatioOriginal());
			}else {
				tvScale.setText(getString(R.string.video_setting_ratio_original));
			}
			break;
		case 3:
			//填充窗口
			if (mVideoSettingLanguage!=null) {
				tvScale.setText(mVideoSettingLanguage.getScaleRatioFull());
			}else {
				tvScale.setText(getString(R.string.video_setting_ratio_full));
			}
			break;
		case 4:
			//16:9
			tvScale.setText("16:9");
			break;
		case 5:
			//4:3
			tvScale.setText("4:3");
			break;

		default:
			mScaleMode = 3;
			if (mVideoSettingLanguage!=null) {
				tvScale.setText(mVideoSettingLanguage.getScaleRatioFull());
			}else {
				tvScale.setText(getString(R.string.video_setting_ratio_full));
			}
			break;
		}

		// Only the visible player gets the new aspect. initVideoView gives the others the stored
		// mode the next time the activity starts.
		if (videoView.getVisibility() == View.VISIBLE) {
			videoView.setAspectRatio(mScaleMode);
		}
		if (mVLCVideoView.getVisibility() == View.VISIBLE) {
			mVLCVideoView.setAspectRatio(mScaleMode);
		}

		if (ijkVideoView.getVisibility() == View.VISIBLE) {
			ijkVideoView.setAspectRatio(mScaleMode);
		}

		MyApp.setScaleMode(mScaleMode);
	}

	/***
	 * 方法说明：模拟按键输入
	 *
	 * 参数说明：keycode 按键编号
	 */
	@Override
	public void simulateKeystroke(final int keyCode) {
		// Instrumentation's synchronous key injection must not run on the main thread, so it runs
		// on a new thread. sendCharacterSync sends both the down and up events for the key code.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					//new 一个Instrumentation对象,用于模拟按键
					Instrumentation inst = new Instrumentation();
					//发送按键
					inst.sendCharacterSync(keyCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}//end run
		}).start();//end thread
	}

	private boolean switchChannel(String channelName, boolean isVoice) {

		// PREVCHANNEL and NEXTCHANNEL step channels. Other text is matched after removing '-' and
		// spaces from both sides, as a substring of the channel name in given, lower or upper case
		// form. The first match wins.
		if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
			MyHandler.removeMessages(MSG_RESUME_PLAY);
		}

		// The database fills the list if voice input arrives before the channels are loaded.
		if (mTotalLiveList.size() == 0) {
			List<LiveInfo.LiveBean> liveBeanList = LiveItemDbHelper.getInstance().queryAll();
			mTotalLiveList.addAll(liveBeanList);
		}

		mSourceIndex = 0;
		if (channelName.equalsIgnoreCase("PREVCHANNEL") ||
				channelName.equalsIgnoreCase("NEXTCHANNEL")) {
			if (channelName.equalsIgnoreCase("PREVCHANNEL")) {
				onPreChannel(true);
			} else {
				onNextChannel(true);
			}
			return true;
		} else {
			int index = -1;
			for (int i = 0; i < mTotalLiveList.size(); i++) {
				LiveInfo.LiveBean item = mTotalLiveList.get(i);
				String itemName = item.name;
				if (!TextUtils.isEmpty(itemName)) {
					// For example, input "News 1" becomes "News1" and matches the stored "News-1
					// HD", which normalizes to "News1HD".
					if (itemName.contains("-") || itemName.contains(" ")) {
						itemName = itemName.replaceAll("-", "");
						itemName = itemName.replaceAll(" ", "");
					}
				}
				if (!TextUtils.isEmpty(itemName)) {
					if (channelName.contains("-") || channelName.contains(" ")) {
						channelName = channelName.replaceAll("-", "");
						channelName = channelName.replaceAll(" ", "");
					}
				}
				if (!TextUtils.isEmpty(itemName) &&
						(itemName.contains(channelName) || itemName.contains(channelName.toLowerCase()) || itemName.contains(channelName.toUpperCase()))) {
					mCurrentShow = i;
					index = i;
					item = mTotalLiveList.get(index);
					mCurrentChannelId = item.id;
					if (mLanguage.equals("zh")) {
						MyApp.LOCATION = "直播：" + item.name;
					} else {
						MyApp.LOCATION = "LIVE: " + item.name;
					}
					setUIData(1, item);
					// A locked match shows its password popup. The lookup still counts as found.
					if (!TextUtils.isEmpty(item.password)) {
						verifyPassword(item.password, item);
					} else {
						mLiveBean = item;
						if (item.type == 1) {
							playVideoLoop(item);
						} else {
							String playUrl = item.urllist;
							if (playUrl.contains("#")) {
								playUrl = playUrl.split("#")[0];
							}
							play(playUrl);
						}
						reportLiveOperateLog(2);
						if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
							MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
						}
						MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000);
					}
					break;
				}
			}

			// On a miss, voice calls with the helper speak the failure, others show a toast, and a
			// not-found broadcast goes out either way.
			if (index == -1) {
				if (isVoice && mChangeHongVoice != null) {
					mChangeHongVoice.feedback("没有找到对应的频道名称: " + channelName);
				} else {
					if (mLanguage.equals("zh")) {
						showToastLong("没有找到对应的频道名称：" + channelName);
					} else {
						showToastLong("No corresponding channel was found：" + channelName);
					}
				}
				if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
					MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
				}
				MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 1000);
				sendBroadcast(new Intent("com.skyworth.smarthotel.action.voice.CHANNEL_NAME_NOT_FOUND"));
				return false;
			}
		}
		return true;
	}

	//上报直播开始/退出/切换频道等数据
	private void reportLiveOperateLog(int type) {
		// Records the current MyApp.LOCATION with the given type.
		reportLiveOperateLog(MyApp.LOCATION, type);
	}

	//构造18字节的UDP命令
	private byte[] createUdpCommand(int deviceId, int sourceIndex) {
		// Builds the 18-byte packet: a fixed two-byte header, deviceId at byte 2, sourceIndex at
		// byte 9, a fixed six-byte trailer in bytes 12 to 17, and zeros elsewhere.
		// createUdpAddressCommand fills bytes 3 to 8. Values are cut to one byte each.
		byte[] command = new byte[18];
		command[0] = (byte) 0x9a;
		command[1] = (byte) 0xa9;
		command[2] = (byte) deviceId;
		command[9] = (byte) sourceIndex;
		command[12] = (byte) 0x88;
		command[13] = (byte) 0x99;
		command[14] = (byte) 0xaa;
		command[15] = (byte) 0xbb;
		command[16] = (byte) 0xcc;
		command[17] = (byte) 0xdd;
		return command;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Consumes every key-up, so the framework's default key-up handling, including BACK's,
		// never runs. All actions happen on key-down.
		return true;
	}

	@Override
	protected int getLayoutResId() {
		// Supplies the layout that holds the three player views and the bottom bar bound above.
		return R.layout.activity_live_play3;
	}
}
