/*
 * Plays live TV channels full screen and lets the viewer change channel, source, decoder and
 * picture scale by remote keys, touch gestures, voice-command intents and popups. On start the
 * channel list is read from the local database and, only when that is empty, fetched from the
 * server and saved back; setLiveData then picks the first channel from an intent channel id, an
 * intent channel number, the last saved channel id or the list head. Playback goes through play,
 * which routes a URL through the local proxy into whichever of the two video views matches
 * mDecodeMode, or through playVideoLoop, which seeks a looping playlist to the spot the server
 * time implies. mTotalLiveList with mCurrentShow, mLiveBean and mSourceIndex is the shared state
 * that every channel-changing path updates before it plays. Delayed work, such as closing popups,
 * hiding the bottom bar, ending digit entry, retrying after a player error and rotating image ads,
 * is posted to MyHandler as message codes and run in handleMessage.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.TargetApi;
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
import android.widget.Button;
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
import com.galvonex.zhtv.lan.bean.CloudVoice;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.LiveImageAdvertising;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.LiveType;
import com.galvonex.zhtv.lan.greendao.helper.AdDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveLanguageDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveTypeDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.KeyboardUtils;
import com.galvonex.zhtv.lan.utils.LiveBiz;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.Utils;
import com.galvonex.zhtv.lan.utils.VerifyUtils;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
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
 * Serves as key and click listener for the decoder and scale rows of the settings popup and as
 * prepared, completion and error listener for ijkVideoView; the system video view gets its own
 * anonymous listeners in initVideoView.
 */
public class LivePlayActivity2 extends BaseActivity implements View.OnKeyListener, View.OnClickListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener
{
    private static final String TAG = "LivePlayer2";
    private static final long AUTO_DISMISS_DURATION = 5000L;//自动消失弹出框的延迟时间
    /**
     * Message codes for MyHandler, dispatched in handleMessage. Each sender removes a pending
     * message with the same code before posting, so a newer request replaces the older delay
     * rather than adding a second one.
     */
    private static final int MSG_AUTO_DISMISS_POP = 1;
    private static final int MSG_SHOW_AD = 2;
    private static final int MSG_DISMISS_AD = 3;
    private static final int MSG_NUM_END = 4;
    private static final int MSG_INVISIBLE_BOTTOM_TIP = 5;
    private static final int MSG_UPDATE_LIVE_CHANNEL_LIST = 6;
    private static final int MSG_REQUEST_EPG = 7;
    private static final int MSG_RESUME_PLAY = 8;//恢复播放（切换视频源、切换频道发生视频播放出错时候）
    /**
     * Multiplier that turns the second-based ad durations (showTime, intervalTime) into
     * millisecond delays.
     */
    private static final int UNIT_SECOND = 1000;

    /**
     * Two players share the screen: videoView is used when the decode mode is 1 and ijkVideoView
     * when it is 2; play and playVideoLoop hide and stop the other one before starting a new path.
     */
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.systemVideoView)
    MyVideoView videoView;
    @BindView(R.id.parentLayout)
    FrameLayout parentLayout;
    /**
     * Top image ad, shown by showAdImageRegularly and hidden again by MSG_DISMISS_AD.
     */
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    //底部提示信息
    @BindView(R.id.live_bottom_ad_icon)
    ImageView adIcon;
    /**
     * Bottom bar fields filled by setUIData; the source label reads as current/total sources.
     */
    @BindView(R.id.live_bottom_channel_num)
    TextView tvChannelNum;
    @BindView(R.id.live_bottom_channel_source)
    TextView tvChannelSource;
    @BindView(R.id.live_bottom_channel_name)
    AutoMarqueeTextView tvChannelName;
    /**
     * Large number overlay, used both for the number of the channel just chosen and for digits
     * being typed in onKeyUp; MSG_INVISIBLE_BOTTOM_TIP clears and hides it.
     */
    @BindView(R.id.tv_live_channel_show_num)
    TextView tvShowNum;
    @BindView(R.id.live_bottom_weather)
    AutoMarqueeTextView tvWeather;
    @BindView(R.id.live_bottom_time)
    TextView tvOsTime;
    /**
     * Bottom information bar; setUIData shows it and schedules MSG_INVISIBLE_BOTTOM_TIP five
     * seconds later to hide it.
     */
    @BindView(R.id.ll_bottom_tip)
    LinearLayout bottomLayout;
    /**
     * Key hint labels in the bottom bar, filled from the language row once it has loaded and from
     * built-in zh/English text otherwise.
     */
    @BindView(R.id.bottom_orientation_key_tip)
    AutoMarqueeTextView bottomOrientationTip;
    @BindView(R.id.bottom_ok_key_tip)
    AutoMarqueeTextView bottomOkTip;
    @BindView(R.id.bottom_back_key_tip)
    AutoMarqueeTextView bottomBackTip;

    /**
     * Each popup is rebuilt whenever it is opened; these fields keep the latest instance so the
     * dismiss helpers and MSG_AUTO_DISMISS_POP can close it.
     */
    private PopupWindow liveListPop, menuControlPop, verifyPwdPop;//频道列表弹出框
    private AudioManager mAudioManager;
    /**
     * Text ad marquee; created in init but only added to parentLayout by initMarqueeView once a
     * text ad row is found.
     */
    private TvMarqueeText2 marqueeView;
    private ListView lvChannelType;//频道分组
    private ListView lvChannelList;//频道列表
    private LinearLayout epgLayout;//节目单布局
    private ExpandableListView expandLv;//节目单列表
    private TextView tvEmpty;//节目单为空显示
    //设置菜单中的解码、比例设置控件，以便更新UI
    private AutoMarqueeTextView tvDecodeName, tvScale;
    /**
     * Reused by showVolumeToast so repeated swipe steps update one toast instead of stacking new
     * ones.
     */
    private Toast mToast;

    //手势探测器
    private GestureDetector mGestureDetector;
    //音量、亮度控制标志量
    private int currentVolume, maxVolume;
    //双击时间间隔
    private long secClick, firClick;

    /**
     * Built once on first use by showConfirmDialog, so its texts stay as they were at that moment.
     */
    private SimpleDialog mConfirmDialog;
    /**
     * Adapter of the latest EPG response; the EPG child click handler reads programmes from it.
     */
    private ChannelEpgExpandableListAdapter epgAdapter;
    /**
     * mTotalLiveList order defines next and previous channel and the meaning of mCurrentShow;
     * mCurrentLiveList backs the channel column of the list popup for the selected group, so a
     * position there is not an index into mTotalLiveList.
     */
    private List<LiveInfo.LiveBean> mCurrentLiveList = new ArrayList<>(), mTotalLiveList = new ArrayList<>();//当前列表和全部频道列表数据
    private int mCurrentShow;//当前播放频道在mTotalLiveList中的索引值
    /**
     * Index into the '#'-separated parts of the current channel's urllist; every channel switch
     * resets it to 0 and the bottom bar shows it plus one.
     */
    private int mSourceIndex;//当前频道视频源索引
    /**
     * Scale modes run 0 to 5; 4 and 5 have fixed 16:9 and 4:3 labels and setScale resets any other
     * value to 3.
     */
    private int mScaleMode = 3;//画面比例
    /**
     * 1 selects videoView, 2 selects ijkVideoView; switchDecode flips between the two and
     * setDecode saves the choice through MyApp.
     */
    private int mDecodeMode = 1;//解码模式
    /**
     * Passed back to backToHomePage on exit when the page was opened on a timer or at boot.
     */
    private int mHomeStyle = -1;//首页风格，以便进行不同风格的跳转
    /**
     * -1 means no channel id was passed; setLiveData tries this id before any other choice.
     */
    private int mLiveLock = -1;//是否需要根据频道的id播放频道
    /**
     * Starts at -1 so the first advance in showAdImageRegularly shows image 0.
     */
    private int mAdImageIndex = -1;//顶部滚动图片索引
    /**
     * Index into the loop playlist entries; playVideoLoop sets it from the server time and the
     * completion listeners advance it with wrap-around.
     */
    private int mLoopIndex;//循环视频播放地址索引

    /**
     * Set again each time the list popup is built; the first focus on the channel column clears
     * it, selects group 0 and moves the selection to the playing channel.
     */
    private boolean mNeedAutoSelection = true;//频道列表View获取焦点时是否需要自动选择

    //定时(或开机)跳转到直播的标识
    private boolean mBoot2Live, mBootEnter;
    /**
     * When true the back key only closes popups and is consumed, so the page is not left.
     */
    private boolean mLiveOnly;
    /**
     * Set only by requestLiveInfo; while it is null the list popup reads groups from the database
     * instead.
     */
    private LiveInfo mLiveInfo;//频道列表
    /**
     * -1 means none; setLiveData plays the matching channel number when no channel id was given.
     */
    private int mPressedKeyNum = -1;//输入收到的频道号
    /**
     * Decoder labels split from the language row: index 0 names mode 1 and index 1 names mode 2;
     * empty until queryLanguage has run.
     */
    private String[] mDecodeArray = new String[0];
    /**
     * Completion, error retry, resume and decoder change all replay this channel.
     */
    private LiveInfo.LiveBean mLiveBean;//当前选定的频道
    private float mStartX;//动作按下去时候的x坐标
    private LoopVideo mLoopVideos;
    private IntroduceAndHomeBean mConfigData;

    /**
     * Digits typed on the remote; onKeyUp appends to it, and MSG_NUM_END or any non-digit key-up
     * empties it.
     */
    private StringBuilder numGroup = new StringBuilder();
    private String mLanguage;//当前语言
    /**
     * Read from the intent, from preferences and from a broadcast. playVideoLoop subtracts the
     * loop start time from it and multiplies the remainder by 1000 for seekTo, so it must share
     * the loop JSON's time unit.
     */
    private long mServerTime;//服务器时间戳
    private String mWeather;//天气信息
    /**
     * 0: up and channel-up go to the next channel; any other value reverses the direction.
     * Reloaded from preferences in onResume.
     */
    private int mUDkeyFlag;//上下键切换频道标识
    /**
     * 0: left and right change the video source; any other value sends volume key events instead.
     */
    private int mLRkeyFlag;//左右键切换音量标志
    private float mStartY;//动作按下去时候的y坐标
    private float mLastBrightnessY;//上次调节亮度时的y坐标
    /**
     * Computed once on the first touch as the smaller screen side; a swipe of this length moves
     * the volume across its full range.
     */
    private int mSurfaceYDisplayRange;//滑动调节音量的参照距离（屏幕宽高中的较小值）
    /**
     * Scale labels indexed by scale mode, built by queryLanguage; while empty, setScale and the
     * settings popup use built-in texts.
     */
    private List<String> mScaleList = new ArrayList<>();
    /**
     * Latest parsed EPG; its time decides which programmes count as finished for look-back.
     */
    private ChannelEpgBean mChannelEpgBean;
    /**
     * Localised UI strings from the database; every use has a zh/English fallback for while it is
     * still null.
     */
    private ActivityLanguage.LivingActivityBean mLanguageBean;
    //手机上滑动切换触摸距离阈值
    private float mTouchMoveSlop = 300;
    //底部ICON定时切换索引
    private int mBottomAdIconIndex = 0;
    /**
     * Rotated by setUIData, one step per call.
     */
    private List<LiveImageAdvertising.ImageAdBean> imageAdList;//底部icon图片Url
    /**
     * Kept so MSG_SHOW_AD can show the next image of the same list.
     */
    private List<LiveImageAdvertising.ImageBean> mAdImages;//轮播图地址和时间
    /**
     * Image currently shown; its intervalTime sets the gap before the next one.
     */
    private LiveImageAdvertising.ImageBean mImageBean;//单张轮播图
    /**
     * Set by cacheRegular and cancelled in onPause, so the 30-second save only runs while the page
     * is in front.
     */
    private ThreadUtils.SimpleTask<Object> mCacheTask;//本地缓存频道信息

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_play2;
    }

    /**
     * Reads launch options from the intent, handles any voice command that came with it, installs
     * the touch gestures, configures both players and then starts the background loads of the
     * channel list and of the language row. initVideoView runs before queryLiveInfo so the player
     * listeners are in place before setLiveData starts any stream.
     */
    @Override
    public void init() {

        Intent intent = getIntent();

        //是否定时(或开机)进入直播
        mBoot2Live = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_TO_LIVE, false);
        //服务器时间戳
        mServerTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
        //是否是开机进入首页并自动进入直播页面
        mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        //首页样式
        mHomeStyle = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
        //定时(或开机)跳转到各首页，需要携带的数据
        if (mBoot2Live || mBootEnter) {
            // Carried along so backToHomePage can rebuild the home page without loading its config
            // again.
            mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        //外部传入的频道号
        mPressedKeyNum = intent.getIntExtra(ConstantValue.KEY_NUM, -1);

        //仅直播模式，返回键不退出页面
        mLiveOnly = intent.getBooleanExtra(ConstantValue.FLAG_LIVE_ONLY, false);
        //是否需要根据频道的id播放频道
        mLiveLock = intent.getIntExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, -1);
        // Every text choice in this page compares mLanguage with "zh" and otherwise uses English.
        mLanguage = MyApp.getLanguage();

        // Channel command in JSON. Here only ZHType "live" is handled and the type match is
        // case-sensitive; onNewIntent goes through getVoiceDataFromIntent, which ignores case and
        // also handles control codes.
        String voiceData = intent.getStringExtra("voiceData");

        if (!TextUtils.isEmpty(voiceData)) {
            CloudVoice.DataEntity cloudVoice = GsonUtil.fromJson(voiceData, CloudVoice.DataEntity.class);
            if (cloudVoice != null) {
                if (cloudVoice.ZHType.equals("live")) {
                    if (cloudVoice.ZHData != null) {
                        // switchChannel reads the channel list from the database itself when
                        // mTotalLiveList is still empty, which is the case this early because
                        // queryLiveInfo has not run yet.
                        switchChannel(cloudVoice.ZHData.channelname);
                    }
                }
            }
        }

        handleBaiduVoiceControl(intent);

        handleTuYaVoiceControl(intent);

        marqueeView = new TvMarqueeText2(activity);

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        //初始化手势探测器
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap opens the channel list after hiding the bottom bar at once; sending
                // the hide message with no delay, after removing any pending one, hides it now
                // rather than after the usual five seconds.
                dismissLiveListPop();
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
                initChannelListPopAndShow();
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap reaches the settings menu only through the lock code dialog.
                dismissMenuPop();
                showLockPwdDialog();
                return super.onDoubleTap(e);
            }
        });

        initVideoView();

        // Loads channels on a background thread; its onSuccess calls setLiveData, or falls back to
        // the server when the table is empty.
        queryLiveInfo();

        // Fills mLanguageBean, mScaleList, mDecodeArray, mDecodeMode, mServerTime and mWeather in
        // the background; popups opened before it finishes use the built-in texts.
        queryLanguage();

    }

    /**
     * 播放轮播视频，根据服务器时间定位当前视频及播放进度
     */
    public void playVideoLoop(LiveInfo.LiveBean video) {

        // The loop playlist is JSON in urllist with a start time, a cycle length sizetime and
        // entries of name and duration. The offset in the cycle is (mServerTime - start) %
        // sizetime; the entries are then walked, subtracting each duration until the remainder
        // fits. Example: durations 100, 200, 50, sizetime 350 and elapsed 1000 give 300; 300 > 100
        // leaves 200, and 200 <= 200 picks entry 1 and seeks to 200 * 1000 ms. The path goes
        // straight to the player, not through the local proxy.
        String highVideoJson = video.urllist;
        if (TextUtils.isEmpty(highVideoJson)) {
            showToastLong(mLanguage.equals("zh") ? "播放路径为空！" : "The video url path is empty.");
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        try {
            // A leading byte order mark is dropped so the parser starts at the JSON text.
            if (highVideoJson.startsWith("\uFEFF")) {
                mLoopVideos = mapper.readValue(highVideoJson.substring(1), LoopVideo.class);
            } else {
                mLoopVideos = mapper.readValue(highVideoJson, LoopVideo.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Nothing is played when the JSON has no parsed result or no entries.
        if (null == mLoopVideos) {
            return;
        }

        ArrayList<LoopVideo.urlInfo> urlLists = mLoopVideos.urlInfo;
        if (urlLists == null || urlLists.size() == 0) {
            return;
        }
        int sizetime = mLoopVideos.sizetime;

        // A zero cycle length returns here, before the modulo below would divide by zero.
        if (0 == sizetime) {
            return;
        }

        int time;

        // Without a known server time the first entry plays from its start.
        if (mServerTime > 0) {
            long currSS = mServerTime - mLoopVideos.time;

            time = (int) (currSS % sizetime);
        } else {
            time = 0;
        }

        //差值
        int differ = time;

        for (int k = 0; k < urlLists.size(); k++) {

            // An entry is chosen when the remainder is at most its duration, so a remainder equal
            // to a duration seeks to that entry's end rather than to the next entry's start.
            if (differ <= urlLists.get(k).time) {
                mLoopIndex = k;
                break;
            }
            differ -= urlLists.get(k).time;
        }

        String videoPath = urlLists.get(mLoopIndex).name;


        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        try {
            videoPath = URLEncoder.encode(videoPath, "utf-8").replaceAll("\\+", "%20")
                    .replaceAll("%3A", ":")
                    .replaceAll("%2F", "/");

        } catch (Exception e) {
            e.printStackTrace();
            videoPath = urlLists.get(mLoopIndex).name;

        }

        // seekTo takes milliseconds; an offset of zero skips the seek and the video starts from
        // its beginning.
        int position = (differ) * 1000;
        ijkVideoView.setVisibility(mDecodeMode == 2 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(mDecodeMode == 1 ? View.VISIBLE : View.GONE);

        String path = UrlPathUtils.validateUrl(videoPath);

        // The hidden player is stopped first so at most one stream decodes.
        if (videoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
            videoView.setVideoPath(path);
            if (position > 0) {
                videoView.seekTo(position);
            }
        } else {
            videoView.stopPlayback();
            ijkVideoView.setVideoPath(path);
            if (position > 0) {
                ijkVideoView.seekTo(position);
            }
        }

    }

    //继续播放
    private void continuePlayVideo() {

        // Replays mLiveBean after onPause stopped the players; called from onResume. A type 2
        // channel restarts on its first '#'-separated source and a type 1 loop recomputes its
        // position from mServerTime. Does nothing before a channel has been chosen.
        if (mLiveBean != null) {

            // MyApp.LOCATION holds a label for what is on screen; every path that starts a channel
            // sets it.
            MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + mLiveBean.name;
            if (mLiveBean.type == 1) {
                playVideoLoop(mLiveBean);
            }

            if (mLiveBean.type == 2) {
                String highVideoJson = mLiveBean.urllist;
                String sourcePath;
                if (highVideoJson.contains("#")) {
                    String[] arr = highVideoJson.split("#");
                    sourcePath = arr[0];
                } else {
                    sourcePath = highVideoJson;
                }
                play(sourcePath);
            }
        }

    }

    /**
     * 音量调整 -1 降低，其他值增加
     */
    private void adjustVoice(int value) {
        // Sends a volume key event instead of setting the stream volume, so the system's own
        // volume step and UI apply.
        if (value == -1) {
            simulateKeystroke(KeyEvent.KEYCODE_VOLUME_DOWN);
        } else {
            simulateKeystroke(KeyEvent.KEYCODE_VOLUME_UP);
        }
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
     * 处理云语音控制指令
     */
    private void getVoiceDataFromIntent(Intent paramIntent) {
        // Handles a JSON command in the "voiceData" extra. Type "live" switches by channel name;
        // type "Control" with cmdType "systemctl" maps cmdvalue: 03/04 next/previous channel,
        // 05/06 volume up/down, 11 mute, 14 unmute, 13 leave the page, 15 toggle decoder, and 16
        // to 25 switch to channel numbers 0 to 9. Unknown codes show a toast.
        String voiceData = paramIntent.getStringExtra("voiceData");
        if (TextUtils.isEmpty(voiceData)) {
            return;
        }
        CloudVoice.DataEntity cloudVoice = GsonUtil.fromJson(voiceData, CloudVoice.DataEntity.class);
        if (cloudVoice == null) {
            Log.e(TAG, "getVoiceDataFromIntent: Json to Object error!");
            return;
        }
        if (cloudVoice.ZHType.equalsIgnoreCase("live")) {
            if (cloudVoice.ZHData != null) {
                switchChannel(cloudVoice.ZHData.channelname);
            }
        }
        if (cloudVoice.ZHType.equalsIgnoreCase("Control")) {
            CloudVoice.DataEntity.ZHDataEntity zhData = cloudVoice.ZHData;
            if (zhData != null && "systemctl".equals(zhData.cmdType)) {
                // Codes are compared as strings, so they must keep their leading zero.
                switch (zhData.cmdvalue) {
                    case "03":
                        onNextChannel();
                        break;
                    case "04":
                        onPreChannel();
                        break;
                    case "05": {
                        AudioManager audioManager = ((AudioManager) Utils.getApp().getSystemService(AUDIO_SERVICE));
                        if (audioManager != null) {
                            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            // Volume steps are 5 on devices whose music stream has more than 15
                            // levels and 2 otherwise; example: maximum 15 and level 7 give 9.
                            if (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) > 15) {
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 5, AudioManager.FLAG_SHOW_UI);
                            } else {
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 2, AudioManager.FLAG_SHOW_UI);
                            }
                        }
                        break;
                    }
                    case "06": {
                        AudioManager audioManager = ((AudioManager) Utils.getApp().getSystemService(AUDIO_SERVICE));
                        if (audioManager != null) {
                            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            // At level 0 the volume is set to 0 again rather than stepped down.
                            if (currentVolume <= 0) {
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_SHOW_UI);
                            } else if (maxVolume > 15) {
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 5, AudioManager.FLAG_SHOW_UI);
                            } else {
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 2, AudioManager.FLAG_SHOW_UI);
                            }
                        }
                        break;
                    }
                    case "11": {
                        AudioManager audioManager = ((AudioManager) Utils.getApp().getSystemService(AUDIO_SERVICE));
                        if (audioManager != null) {
                            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                        }
                        break;
                    }
                    case "13":
                        dismissLiveListPop();
                        dismissMenuPop();
                        // The channel is saved before leaving so setLiveData resumes it next time.
                        if (mLiveBean != null) {
                            SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
                            SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
                        }
                        //播放器停止
                        if (videoView != null)
                            videoView.stopPlayback();
                        if (ijkVideoView != null)
                            ijkVideoView.stopPlayback();

                        // Pages opened on a timer or at boot hand back to the home page before
                        // finishing.
                        if (mBoot2Live || mBootEnter) {
                            backToHomePage(mHomeStyle, mConfigData);
                        }
                        finish();
                        break;
                    case "14": {
                        AudioManager audioManager = ((AudioManager) Utils.getApp().getSystemService(AUDIO_SERVICE));
                        if (audioManager != null) {
                            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                        }
                        break;
                    }
                    case "15":
                        switchDecode();
                        break;
                    case "16":
                        // Each code from 16 to 25 switches straight to a one-digit channel number;
                        // digits are not gathered as with the remote.
                        switchChannelByKeyNum(0);
                        break;
                    case "17":
                        switchChannelByKeyNum(1);
                        break;
                    case "18":
                        switchChannelByKeyNum(2);
                        break;
                    case "19":
                        switchChannelByKeyNum(3);
                        break;
                    case "20":
                        switchChannelByKeyNum(4);
                        break;
                    case "21":
                        switchChannelByKeyNum(5);
                        break;
                    case "22":
                        switchChannelByKeyNum(6);
                        break;
                    case "23":
                        switchChannelByKeyNum(7);
                        break;
                    case "24":
                        switchChannelByKeyNum(8);
                        break;
                    case "25":
                        switchChannelByKeyNum(9);
                        break;
                    default:
                        showToastShort("未识别的命令！");
                        break;
                }
            }
        }
    }

    /**
     * Switches by the spoken channel name in the "channelNameVoice" extra, if present.
     */
    private void handleBaiduVoiceControl(Intent paramIntent) {
        String channelName = paramIntent.getStringExtra("channelNameVoice");
        if (!TextUtils.isEmpty(channelName)) {
            switchChannel(channelName);
        }
    }

    /**
     * Applies the saved scale mode and player type, wires the system player's listeners inline and
     * the ijk player's to this activity, and, for home styles other than 8, opens the channel list
     * when either video view is clicked.
     */
    private void initVideoView() {

        // The saved scale mode is set on both views, whichever of them becomes visible.
        int widthRatio = MyApp.getScaleMode();
        videoView.setAspectRatio(widthRatio);
        ijkVideoView.setAspectRatio(widthRatio);

        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);

        ijkVideoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);

        int playerType = MyApp.getPlayerType();

        // Visibility follows the saved player type; mDecodeMode is read from MyApp separately by
        // queryLanguage.
        ijkVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Playback starts as soon as the stream is prepared.
                mediaPlayer.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of a stream a loop channel moves to the next playlist entry, wrapping
                // to 0 past the last, and a type 2 channel moves to its next '#' source; example:
                // three sources at index 2 go back to index 0. A single-source channel replays its
                // one URL.
                if (mLiveBean != null) {

                    if (mLiveBean.type == 1 && mLoopVideos != null) {
                        ArrayList<LoopVideo.urlInfo> urlLists = mLoopVideos.urlInfo;
                        if (urlLists != null && urlLists.size() > 0) {

                            mLoopIndex++;

                            if (mLoopIndex > urlLists.size() - 1) {
                                mLoopIndex = 0;
                            }
                            // The next loop entry starts from its beginning and goes through play,
                            // and therefore through the local proxy.
                            String videoPath = mLoopVideos.urlInfo.get(mLoopIndex).name;
                            play(videoPath);

                        }
                    }

                    if (mLiveBean.type == 2) {
                        String url1 = mLiveBean.urllist;
                        String sourcePath;

                        if (url1.contains("#")) {
                            mSourceIndex++;
                            String[] arr = url1.split("#");
                            if (mSourceIndex > arr.length - 1) {
                                mSourceIndex = 0;
                            }
                            sourcePath = arr[mSourceIndex];
                        } else {
                            sourcePath = url1;
                        }
                        play(sourcePath);
                    }

                }
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "MediaPlayer onError: what=" + what + ", extra=" + extra);

                // A retry is scheduled two seconds later, replacing any earlier one;
                // MSG_RESUME_PLAY then moves a multi-source channel to its next source.
                if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
                    MyHandler.removeMessages(MSG_RESUME_PLAY);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 2000);

                return false;
            }
        });

        // ijkVideoView reports to this activity's onPrepared, onCompletion and onError, which
        // mirror the system player's listeners above.
        ijkVideoView.setOnPreparedListener(this);
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnErrorListener(this);

        // Home style 8 gets no click listener on the video views.
        if (mHomeStyle != 8) {
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                public void onClick(View view) {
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
     * 向本地数据库插入频道节目数据
     *
     * @param liveList
     */
    private void insertLiveItems(List<LiveInfo.LiveBean> liveList) {
        // Writes the given channels through the DAO helper; saveLiveData2Local deletes the old
        // rows before calling this.
        LiveItemDbHelper.getInstance().insertLiveList(liveList);
    }

    /**
     * 切换到下一个频道
     */
    private void onNextChannel() {

        // Moves mCurrentShow one step forward in mTotalLiveList, wrapping from the last channel to
        // the first (10 channels: index 9 goes to 0), and plays it from source 0. A pending retry
        // is cancelled first so a retry meant for the old channel cannot replay it. A locked
        // channel opens the password popup and returns; mCurrentShow has already moved, but
        // mLiveBean stays on the old channel until the password is accepted.
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }

        mSourceIndex = 0;//重置

        if (mTotalLiveList.size() == 0) {
            showToastLong(mLanguage.equals("zh") ? "获取节目列表为空！" : "The program list is empty.");
            return;
        }

        mCurrentShow++;
        if (mCurrentShow > mTotalLiveList.size() - 1) {
            mCurrentShow = 0;
        }
        LiveInfo.LiveBean live = mTotalLiveList.get(mCurrentShow);

        //有密码的直播需要先验证密码
        if (!TextUtils.isEmpty(live.password)) {
            verifyPassword(live.password, live);
            return;
        }

        MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + live.name;

        // The bottom bar shows source 1 because every switch starts on the first source.
        setUIData(1, live);
        mLiveBean = live;

        if (live.type == 1) {
            playVideoLoop(live);
        } else {
            String urlPath = live.urllist;
            String sourcePath;
            if (urlPath.contains("#")) {
                String[] arr = urlPath.split("#");
                sourcePath = arr[0];
            } else {
                sourcePath = urlPath;
            }
            play(sourcePath);
        }

    }

    /**
     * 切换到上一个频道
     */
    private void onPreChannel() {

        // Mirror of onNextChannel moving backwards; index 0 wraps to the last channel.
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }

        mSourceIndex = 0;//重置

        if (mTotalLiveList.size() == 0) {
            showToastLong(mLanguage.equals("zh") ? "获取节目列表为空！" : "The program list is empty.");
            return;
        }

        mCurrentShow--;
        if (mCurrentShow < 0) {
            mCurrentShow = mTotalLiveList.size() - 1;
        }
        LiveInfo.LiveBean live = mTotalLiveList.get(mCurrentShow);

        //有密码的直播需要先验证密码
        if (!TextUtils.isEmpty(live.password)) {
            verifyPassword(live.password, live);
            return;
        }

        MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + live.name;
        setUIData(1, live);
        mLiveBean = live;

        if (live.type == 1) {
            playVideoLoop(live);
        } else {
            String urlPath = live.urllist;
            String singleUrl;
            if (urlPath.contains("#")) {
                String[] arr = urlPath.split("#");
                singleUrl = arr[0];
            } else {
                singleUrl = urlPath;
            }
            play(singleUrl);
        }

    }

    /**
     * 按当前解码模式选择播放器，通过本地代理播放
     */
    private void play(String url) {
        // Makes the URL valid, asks the app's local proxy server for the URL to load and gives
        // that to the player matching mDecodeMode after stopping the other. With a mode other than
        // 1 or 2 both views are hidden and nothing plays.
        String validUrl = UrlPathUtils.validateUrl(url);
        String proxyUrl = MyApp.proxyServer.getLocalProxyUrl(validUrl);
        ijkVideoView.setVisibility(mDecodeMode == 2 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(mDecodeMode == 1 ? View.VISIBLE : View.GONE);
        if (videoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
            videoView.setVideoPath(proxyUrl);
        }
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            ijkVideoView.setVideoPath(proxyUrl);
        }
    }

    /**
     * Reads three independent extras and applies them in order: a channel name, a channel number
     * and an instruction. A channel number that is not an integer falls back to channel 1.
     * Instructions "0" to "9" switch straight to that one-digit number; the others step channels,
     * change, mute or unmute volume with the same step sizes as getVoiceDataFromIntent, open the
     * settings menu without the lock code, or leave the page saving the last channel. Unknown
     * instructions show a toast.
     */
    private void handleTuYaVoiceControl(Intent paramIntent) {
        String instruction = paramIntent.getStringExtra(ConstantValue.KEY_INSTRUCTION);
        String channelNum = paramIntent.getStringExtra(ConstantValue.KEY_CHANNEL_NUM);
        String channelName = paramIntent.getStringExtra(ConstantValue.KEY_CHANNEL_NAME);

        if (!TextUtils.isEmpty(channelName)) {
            switchChannel(channelName);
        }
        if (!TextUtils.isEmpty(channelNum)) {
            //切换频道
            int num;
            try {
                num = Integer.parseInt(channelNum);
            } catch (NumberFormatException e) {
                Log.e(TAG, "onNewIntent: " + e.toString());
                num = 1;
            }
            switchChannelByKeyNum(num);
        }

        if (!TextUtils.isEmpty(instruction)) {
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
                    int i = Integer.parseInt(instruction);
                    switchChannelByKeyNum(i);
                    break;
                case "NEXTCHANNEL":
                    onNextChannel();
                    break;
                case "PREVIOUSCHANNEL":
                    onPreChannel();
                    break;
                case "AUDIOUP": {
                    AudioManager audioManager = ((AudioManager) Utils.getApp().getSystemService(AUDIO_SERVICE));
                    if (audioManager != null) {
                        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//获取系统最大音量
                        if (maxVolume > 15) {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 5, AudioManager.FLAG_SHOW_UI);
                        } else {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 2, AudioManager.FLAG_SHOW_UI);
                        }
                    }
                    break;
                }
                case "AUDIOSL": {
                    AudioManager audioManager2 = ((AudioManager) Utils.getApp().getSystemService(AUDIO_SERVICE));
                    if (audioManager2 != null) {
                        audioManager2.setStreamMute(AudioManager.STREAM_MUSIC, true);
                    }
                    break;
                }
                case "AUDIODOWN": {
                    AudioManager audioManager3 = ((AudioManager) Utils.getApp().getSystemService(AUDIO_SERVICE));
                    if (audioManager3 != null) {
                        audioManager3.setStreamMute(AudioManager.STREAM_MUSIC, false);
                        int currentVolume = audioManager3.getStreamVolume(AudioManager.STREAM_MUSIC);
                        int maxVolume = audioManager3.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//获取系统最大音量
                        if (currentVolume <= 0) {
                            audioManager3.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_SHOW_UI);
                        } else {
                            if (maxVolume > 15) {
                                audioManager3.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 5, AudioManager.FLAG_SHOW_UI);
                            } else {
                                audioManager3.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 2, AudioManager.FLAG_SHOW_UI);
                            }
                        }
                    }
                    break;
                }
                case "AUDIORE": {
                    AudioManager audioManager4 = ((AudioManager) Utils.getApp().getSystemService(AUDIO_SERVICE));
                    if (audioManager4 != null) {
                        audioManager4.setStreamMute(AudioManager.STREAM_MUSIC, false);
                    }
                    break;
                }
                case "MENU":
                    showMenuPopupWindow();
                    break;
                case "BACK":
                    dismissLiveListPop();
                    dismissMenuPop();
                    if (mLiveBean != null) {
                        SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
                        SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
                    }
                    //播放器停止
                    if (videoView != null)
                        videoView.stopPlayback();
                    if (ijkVideoView != null)
                        ijkVideoView.stopPlayback();

                    if (mBoot2Live || mBootEnter) {
                        backToHomePage(mHomeStyle, mConfigData);
                    }
                    finish();
                    break;
                default:
                    showToastShort("未识别的命令！");
                    break;
            }
        }
    }

    /**
     * Builds and shows the channel list popup on the left: a group column, a channel column for
     * the selected group and an EPG panel for the selected channel. Group 0 is filled at once;
     * moving through groups refills the channel column, selecting a channel requests its EPG after
     * a short pause, clicking plays it, and clicking a finished EPG entry opens look-back.
     * Interaction with the lists restarts the five-second auto-dismiss.
     */
    private void initChannelListPopAndShow() {
        mNeedAutoSelection = true;
        View view = LayoutInflater.from(activity).inflate(R.layout.live_channel_list, null);
        LinearLayout layout = view.findViewById(R.id.ll_type);
        lvChannelType = view.findViewById(R.id.lv_channel_type);
        lvChannelList = view.findViewById(R.id.lv_channel_list);
        epgLayout = view.findViewById(R.id.live_epg_layout);
        expandLv = view.findViewById(R.id.live_epg_list);
        tvEmpty = view.findViewById(R.id.live_epg_layout_empty_txt);
        ImageView iv = view.findViewById(R.id.iv_live_menu_weather);
        TextView tvWeather = view.findViewById(R.id.tv_live_menu_weather);
        TextView tvTemperature = view.findViewById(R.id.tv_live_menu_temperature);
        TextView tvOsTime = view.findViewById(R.id.tv_live_menu_time);
        TextView tvOrientationTip = view.findViewById(R.id.tv_orientation_key_tip);
        TextView tvOkTip = view.findViewById(R.id.tv_ok_key_tip);
        TextView tvBackTip = view.findViewById(R.id.tv_back_key_tip);
        LinearLayout llBack = view.findViewById(R.id.ll_back);

        // The back row saves the current channel and leaves the page, returning home first for
        // boot or timer launches.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissLiveListPop();
                dismissMenuPop();
                //播放器停止
                if (videoView != null)
                    videoView.stopPlayback();
                if (mLiveBean != null) {
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
                }
                if (mBoot2Live || mBootEnter) {
                    backToHomePage(mHomeStyle, mConfigData);
                }
                finish();
            }
        });

        if (mLanguageBean != null) {
            tvOrientationTip.setText(mLanguageBean.orientation_key_tip);
            tvOkTip.setText(mLanguageBean.ok_key_tip);
            tvBackTip.setText(mLanguageBean.back_key_tip);
        } else {
            tvOrientationTip.setText(mLanguage.equals("zh") ? "选择" : "select");
            tvOkTip.setText(mLanguage.equals("zh") ? "确定" : "confirm");
            tvBackTip.setText(mLanguage.equals("zh") ? "返回" : "back");
        }


        // Weather and temperature come from preferences; the clock uses mServerTime when set and
        // the device time otherwise.
        String weather = SPUtils.getInstance().getString(ConstantValue.WEATHER);
        String temperature = SPUtils.getInstance().getString(ConstantValue.WEATHER_TEMPERATURE);

        tvWeather.setText(weather);
        tvTemperature.setText(temperature);
        tvOsTime.setText(mServerTime > 0 ? DateUtil.getFormatDate(mServerTime, "HH:mm") : DateUtil.getFormatCurrentTime("HH:mm"));

        //获取所有频道分组
        layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        List<LiveInfo.TypeBean> liveTypeList;

        // The server's group list is used when it was fetched in this page; otherwise the stored
        // groups are read on the calling thread.
        if (mLiveInfo == null) {
            liveTypeList = LiveTypeDbHelper.getInstance().queryAll();
        } else {
            liveTypeList = mLiveInfo.type;
        }

        //判断是否已存在全部节目分组，存在则先移除
        boolean hasAll = false;
        // An "all" group with id -1 may already be present because mLiveInfo.type is the same list
        // on every opening; it is removed so the insert below never adds a second one.
        for (int i = 0; i < liveTypeList.size(); i++) {
            if (liveTypeList.get(i).id == -1) {
                hasAll = true;
                break;
            }
        }

        if (hasAll) {
            //移除
            for (int i = 0; i < liveTypeList.size(); i++) {
                if (liveTypeList.get(i).id == -1) {
                    liveTypeList.remove(i);
                    break;
                }
            }
        }

        // The "all" group is added at the top only when there are two or more real groups;
        // example: three groups give four rows with "all" at position 0. With one group the list
        // stays as it is.
        if (liveTypeList.size() > 1) {
            //新增一个全部节目的分组
            LiveInfo.TypeBean typeBean = new LiveInfo.TypeBean();
            typeBean.id = -1;
            typeBean.name = mLanguage.equals("zh") ? "全部节目" : "All program";
            liveTypeList.add(0, typeBean);
        }

        final List<LiveInfo.TypeBean> typeList = liveTypeList;

        //显示频道分组adapter
        QuickAdapter<LiveInfo.TypeBean> typeAdapter = new QuickAdapter<LiveInfo.TypeBean>(activity, R.layout.live_channel_type_item, liveTypeList) {
            @Override
            protected void convert(BaseAdapterHelper helper, LiveInfo.TypeBean item) {
                helper.setText(R.id.live_channel_type, item.name);
            }
        };
        lvChannelType.setAdapter(typeAdapter);

        //显示频道列表adapter
        mItemAdapter = new QuickAdapter<LiveInfo.LiveBean>(activity, R.layout.live_channel_list_item, mCurrentLiveList) {
            @Override
            protected void convert(BaseAdapterHelper helper, LiveInfo.LiveBean item) {
                helper.setText(R.id.tv_channel_num, item.num + "");
                helper.setText(R.id.tv_channel_name, item.name);

                // Quality "hd" and "sd" pick their icons ignoring case; any other value shows the
                // fluency icon, and a lock icon marks channels that have a password.
                if (item.quality.equalsIgnoreCase("hd")) {
                    helper.setImageResource(R.id.iv_sharpness, R.drawable.ic_hd);
                } else if (item.quality.equalsIgnoreCase("sd")) {
                    helper.setImageResource(R.id.iv_sharpness, R.drawable.ic_sd);
                } else {
                    helper.setImageResource(R.id.iv_sharpness, R.drawable.ic_fluency);
                }

                helper.getView(R.id.iv_live_lock).setVisibility(TextUtils.isEmpty(item.password) ? View.GONE : View.VISIBLE);

            }
        };
        lvChannelList.setAdapter(mItemAdapter);

        //更新列表
        updateLiveChanelList(liveTypeList, 0);

        //选择不同的分组后更新频道列表
        lvChannelType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click and selection both refill the channel column for that group and restart
                // the auto-dismiss timer.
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
                if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                    MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        lvChannelType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    epgLayout.setVisibility(View.GONE);
                }
            }
        });

        lvChannelList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Only the first focus after opening does this: group 0 is selected and
                    // MSG_UPDATE_LIVE_CHANNEL_LIST moves the channel selection to the playing
                    // channel. That message uses the channel's index in mTotalLiveList as the row,
                    // which lines up when the column lists all channels in that same order.
                    if (mNeedAutoSelection) {
                        mNeedAutoSelection = false;
                        //首次默认选中第一个分类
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Once a channel row is selected, the group column may take focus again.
                layout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                int id = mCurrentLiveList.get(i).id;

                //请求EPG信息
                Message msg = Message.obtain();
                // The EPG request waits 500 ms and each new selection replaces the pending one, so
                // fast scrolling requests only the row it stops on; the channel id travels in
                // arg1.
                msg.what = MSG_REQUEST_EPG;
                msg.arg1 = id;
                if (MyHandler.hasMessages(MSG_REQUEST_EPG)) {
                    MyHandler.removeMessages(MSG_REQUEST_EPG);
                }
                MyHandler.sendMessageDelayed(msg, 500);

                if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                    MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //选择不同频道时更新
        lvChannelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position >= mCurrentLiveList.size()) {
                    return;
                }

                final LiveInfo.LiveBean item = mCurrentLiveList.get(position);

                // The bar shows the chosen channel before the password check, so a locked
                // channel's name appears while its popup is open.
                setUIData(1, item);

                if (!TextUtils.isEmpty(item.password)) {
                    verifyPassword(item.password, item);
                    return;
                }

                mLiveBean = item;

                // mCurrentShow is resynced to the clicked channel's position in the full list so
                // next and previous continue from it.
                for (int i = 0; i < mTotalLiveList.size(); i++) {
                    if (mTotalLiveList.get(i).id == item.id) {
                        mCurrentShow = i;
                        break;
                    }
                }

                int type = item.type;

                if (type == 2) {
                    String urlPath = mLiveBean.urllist;
                    String sourcePath;
                    if (urlPath.contains("#")) {
                        String[] arr = urlPath.split("#");
                        sourcePath = arr[0];
                    } else {
                        sourcePath = urlPath;
                    }
                    play(sourcePath);
                }

                if (type == 1) {
                    playVideoLoop(item);
                }

                if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                    MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                }
                // After a channel is chosen the popup closes sooner: 5000 * 2 / 5 = 2000 ms.
                MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION * 2 / 5);

            }
        });


        expandLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {


                // Only programmes that ended before the EPG's current time open look-back: the
                // handler returns when that time is at or before the entry's end. Both players are
                // stopped, then VodPlayActivity gets the entry URL, its title and the cached EPG
                // JSON.
                ChannelEpgBean.EpgInfo info = epgAdapter.getChild(groupPosition, childPosition);

                //当前时间未超过节目结束时间则不跳转
                if (mChannelEpgBean.getTime() <= info.getEndtimes()) {
                    return false;
                }

                //播放器停止
                if (videoView != null)
                    videoView.stopPlayback();
                if (ijkVideoView != null)
                    ijkVideoView.stopPlayback();
                String url = info.getUrl();
                putExtra(ConstantValue.KEY_VIDEO_URL, url);
                putExtra(ConstantValue.PLAY_TYPE, "lookBack");
                String title = info.getTitle();
                putExtra(ConstantValue.VIDEO_TITLE, title);
                String channelEpgJson = SPUtils.getInstance().getString(ConstantValue.LIVE_EPG_JSON);
                putExtra(ConstantValue.LIVE_EPG_JSON, channelEpgJson);
                startActivity(VodPlayActivity.class);
                dismissLiveListPop();


                return false;
            }
        });

        expandLv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                    MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //弹出框
        liveListPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The popup is focusable so it takes the remote keys while open; it spans the full height
        // on the left of the window and closes on an outside touch or after five seconds.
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
     * Adapter of the channel column; recreated on every list popup and refilled by
     * updateLiveChanelList.
     */
    private QuickAdapter<LiveInfo.LiveBean> mItemAdapter;

    /**
     * 根据分组更新频道列表
     *
     * @param position 当前分组位置
     */
    private void updateLiveChanelList(final List<LiveInfo.TypeBean> typeList, final int position) {
        // Queries the channels of the group at position on the single background thread and hands
        // the rows to the adapter in onSuccess. Group id -1 means all channels; any other id is
        // passed to queryById as a string. An empty group list returns null and the adapter keeps
        // its rows.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveInfo.LiveBean>>() {
            @Override
            public List<LiveInfo.LiveBean> doInBackground() throws Throwable {

                if (typeList.size() == 0) {
                    return null;
                }

                int id = typeList.get(position).id;

                List<LiveInfo.LiveBean> resultList;

                if (id == -1) {
                    resultList = LiveItemDbHelper.getInstance().queryAll();
                } else {
                    resultList = LiveItemDbHelper.getInstance().queryById(String.valueOf(id));
                }

                // mCurrentLiveList is pointed at the new rows so the click and selection handlers
                // index the same rows the adapter is given.
                mCurrentLiveList = resultList;

                return resultList;
            }

            @Override
            public void onSuccess(List<LiveInfo.LiveBean> liveBeans) {
                if (liveBeans != null) {
                    mItemAdapter.set(liveBeans);
                }
            }
        });
    }

    /**
     * 通过Instrumentation模拟按键
     */
    @Override
    public void simulateKeystroke(final int keyCode) {
        // Instrumentation's synchronous key injection may not run on the main thread, so a new
        // thread is started per key; failures are printed and otherwise ignored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendCharacterSync(keyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Handles the arrow images of the settings popup: either decoder arrow toggles the decoder,
     * and the scale arrows step the scale down or up.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.player_decode_left://切换解码器
                switchDecode();
                break;
            case R.id.player_decode_right:
                switchDecode();
                break;

            case R.id.player_menu_scale_left://调整左右键控制比例
                switchScaleLeft();
                break;
            case R.id.player_menu_scale_right:
                switchScaleRight();
                break;
        }

    }

    /**
     * Same behaviour as the system player's completion listener in initVideoView: a loop channel
     * goes to its next entry and a type 2 channel to its next source, each wrapping to 0.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (mLiveBean != null) {

            if (mLiveBean.type == 1 && mLoopVideos != null) {
                ArrayList<LoopVideo.urlInfo> urlLists = mLoopVideos.urlInfo;
                if (urlLists != null && urlLists.size() > 0) {

                    mLoopIndex++;

                    if (mLoopIndex > urlLists.size() - 1) {
                        mLoopIndex = 0;
                    }
                    String videoPath = mLoopVideos.urlInfo.get(mLoopIndex).name;

                    play(videoPath);
                }
            }

            if (mLiveBean.type == 2) {
                String url1 = mLiveBean.urllist;
                String sourcePath;

                if (url1.contains("#")) {
                    mSourceIndex++;
                    String[] arr = url1.split("#");
                    if (mSourceIndex > arr.length - 1) {
                        mSourceIndex = 0;
                    }
                    sourcePath = arr[mSourceIndex];
                } else {
                    sourcePath = url1;
                }
                play(sourcePath);
            }
        }
    }

    /**
     * 显示进入时移的确认对话框
     */
    private void showConfirmDialog() {
        // Asks whether to enter time shifting for the current channel. The left button stops
        // videoView and opens VodPlayActivity in time-shifting mode, passing the channel's epgid
        // as the video URL; the other button only closes the dialog.
        String content;
        String yes;
        String no;
        if (mLanguageBean != null) {
            content = mLanguageBean.tip_time_shifting;
            yes = mLanguageBean.confirm;
            no = mLanguageBean.cancel;
        } else {
            content = mLanguage.equals("zh") ? "确定进入时移吗？" : "Confirm entry time shifting?";
            yes = mLanguage.equals("zh") ? "确定" : "yes";
            no = mLanguage.equals("zh") ? "取消" : "no";
        }
        if (mConfirmDialog == null) {
            mConfirmDialog = SimpleDialog.builder(activity, content, yes, no, new YiBaseDialog.OnButtonClickListener2() {
                @Override
                public void onClick(YiBaseDialog yiBaseDialog, YiBaseDialog.BtnType buttonType) {

                    yiBaseDialog.dismiss();

                    if (videoView != null) {
                        videoView.stopPlayback();
                    }
                    switch (buttonType) {
                        case LEFT:

                            putExtra(ConstantValue.PLAY_TYPE, "timeShifting");
                            putExtra(ConstantValue.KEY_VIDEO_URL, mLiveBean.epgid);
                            putExtra(ConstantValue.VIDEO_TITLE, mLiveBean.name);
                            startActivity(VodPlayActivity.class);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        mConfirmDialog.show();
    }

    /**
     * 向左切换视频显示比例
     */
    private void switchScaleLeft() {
        // Steps the scale mode down, wrapping from 0 to 5, then applies it.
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
     * Steps the scale mode up, wrapping from 5 to 0, then applies it.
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
     * 设置显示比例
     */
    public void setScale() {

        // Shows the label for mScaleMode, applies the mode to the visible player and stores it in
        // MyApp so initVideoView uses it next time. Modes 0 to 3 take their label from mScaleList
        // when it has loaded; 4 and 5 always show 16:9 and 4:3; any other value is reset to 3
        // first.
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

        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.setAspectRatio(mScaleMode);
        }

        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.setAspectRatio(mScaleMode);
        }

        //全局保存当前的显示比例
        MyApp.setScaleMode(mScaleMode);
    }


    /**
     * Pending handler messages are dropped first so a delayed retry, ad change or channel switch
     * cannot run against a destroyed page; then both players are stopped.
     */
    @Override
    protected void onDestroy() {
        mBootEnter = false;
        if (MyHandler != null)
            MyHandler.removeCallbacksAndMessages(null);

        if (videoView != null)
            videoView.stopPlayback();
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }

        super.onDestroy();
    }


    /**
     * Same as the system player's error listener: logs and schedules MSG_RESUME_PLAY two seconds
     * later, replacing any pending retry.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {

        Log.d(TAG, "IjkPlayer onError: what=" + what + ", extra=" + extra);

        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 2000);

        return false;
    }

    /**
     * Key listener of the decoder and scale rows in the settings popup. Left and right step the
     * scale row down or up, while either direction toggles the decoder. Any key on these rows
     * restarts the five-second auto-dismiss, and returning false leaves focus movement to the
     * platform.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            int id = v.getId();
            switch (id) {
                case R.id.player_menu_scale:
                    switchScaleLeft();
                    break;
                case R.id.player_decode_list:
                    switchDecode();
                    break;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            int id = v.getId();
            switch (id) {
                case R.id.player_menu_scale:
                    switchScaleRight();
                    break;
                case R.id.player_decode_list:
                    switchDecode();
                    break;
            }
        }
        // 延迟消失控制面板
        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
        return false;
    }

    /**
     * 左键长按弹出时移对话框
     */
    private void onLeftLongPress() {
        // Time shifting is offered only for channels that have an epgid.
        if (mLiveBean != null && !TextUtils.isEmpty(mLiveBean.epgid)) {
            showConfirmDialog();
        }
    }

    /**
     * Remote keys while the player is in front. Menu asks for the lock code before the settings
     * popup. Left held down offers time shifting; single left and right presses change source or
     * volume by mLRkeyFlag. Channel and up/down keys ignore repeats so holding one changes just
     * one channel, in the direction set by mUDkeyFlag. Back leaves unless in live-only mode, and
     * OK or Enter opens the channel list.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU://菜单键
                showLockPwdDialog();
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT://左方向键
                // The first press changes source; repeats of the same press go to the time-shift
                // prompt instead.
                if (event.getRepeatCount() > 0) {
                    onLeftLongPress();
                    break;
                }
                if (mLRkeyFlag == 0) {
                    switchVideoSource(keyCode);
                } else {
                    adjustVoice(-1);
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT://右方向键
                if (mLRkeyFlag == 0) {
                    switchVideoSource(keyCode);
                } else {
                    adjustVoice(1);
                }
                break;

            case KeyEvent.KEYCODE_CHANNEL_UP://频道加键
                if (event.getRepeatCount() > 0) {
                    break;
                }
                if (mUDkeyFlag == 0) {
                    onNextChannel();
                } else {
                    onPreChannel();
                }
                break;

            case KeyEvent.KEYCODE_CHANNEL_DOWN://频道减键
                if (event.getRepeatCount() > 0) {
                    break;
                }
                if (mUDkeyFlag == 0) {
                    onPreChannel();
                } else {
                    onNextChannel();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP://上方向键
                if (event.getRepeatCount() > 0) {
                    break;
                }
                if (mUDkeyFlag == 0) {
                    onNextChannel();
                } else {
                    onPreChannel();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN://下方向键
                if (event.getRepeatCount() > 0) {
                    break;
                }
                if (mUDkeyFlag == 0) {
                    onPreChannel();
                } else {
                    onNextChannel();
                }
                break;
            case KeyEvent.KEYCODE_BACK://返回键
            {
                dismissLiveListPop();
                dismissMenuPop();
                if (mLiveOnly) {
                    return true;
                }

                // A pending retry is cancelled so it cannot restart playback while the page is
                // finishing.
                if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
                    MyHandler.removeMessages(MSG_RESUME_PLAY);
                }

                if (mLiveBean != null) {
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
                }
                //播放器停止
                if (videoView != null)
                    videoView.stopPlayback();
                if (ijkVideoView != null)
                    ijkVideoView.stopPlayback();

                mPressedKeyNum = -1;

                if (mBoot2Live || mBootEnter) {
                    backToHomePage(mHomeStyle, mConfigData);
                }
                finish();
                return true;
            }
            case KeyEvent.KEYCODE_DPAD_CENTER://确定键
            case KeyEvent.KEYCODE_ENTER: {
                dismissLiveListPop();
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
                initChannelListPopAndShow();
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gathers digit keys into a channel number. Each digit is appended, the number is shown, and
     * MSG_NUM_END is rescheduled three seconds ahead, so the switch happens three seconds after
     * the last digit; example: 1 then 2 within three seconds switch to channel 12. Any other
     * key-up empties the buffer. Every key-up is consumed by returning true.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean numKey = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                numKey = true;
                break;
            default://保证第一个按键是数字
                break;
        }
        if (numKey) {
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
                default://控制只存储数字
                    break;
            }
            String numStr = numGroup.toString();
            // Only the first five digits are kept for display and parsing, which keeps the number
            // inside int range: typing 1234567 shows and uses 12345, while numGroup itself keeps
            // growing until it is emptied.
            if (numStr.length() >= 6) {
                numStr = numStr.substring(0, 5);
            }
            tvShowNum.setText(numStr);
            tvShowNum.setVisibility(View.VISIBLE);

            if (MyHandler.hasMessages(MSG_NUM_END)) {
                MyHandler.removeMessages(MSG_NUM_END);
            }

            int num = Integer.parseInt(numStr);
            Message message = Message.obtain();
            message.what = MSG_NUM_END;
            message.arg1 = num;

            MyHandler.sendMessageDelayed(message, 3000);

        } else {
            numGroup.setLength(0);
        }
        return true;
    }


    /**
     * A new intent to the running page is checked for every command form; a channel number extra
     * is applied last, after the voice and name commands.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getVoiceDataFromIntent(intent);
        handleTuYaVoiceControl(intent);
        handleBaiduVoiceControl(intent);
        mPressedKeyNum = intent.getIntExtra(ConstantValue.KEY_NUM, -1);
        if (mPressedKeyNum != -1) {
            switchChannelByKeyNum(mPressedKeyNum);
        }
    }

    /**
     * 切换频道
     *
     * @param num
     */
    private void switchChannelByKeyNum(int num) {

        // Plays the first channel whose num equals the given number, from source 0, and updates
        // mCurrentShow. A locked channel opens the password popup instead. When no channel
        // matches, a toast names the number and the bottom bar hides after one second instead of
        // five.
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }

        mSourceIndex = 0;
        int index = -1;
        for (int i = 0; i < mTotalLiveList.size(); i++) {
            LiveInfo.LiveBean channel = mTotalLiveList.get(i);
            if (channel.num == num) {
                mCurrentShow = i;
                // index only marks that a channel was found; it holds the number, not a list
                // position.
                index = num;
                LiveInfo.LiveBean liveBean = channel;

                String channelName = liveBean.name;
                MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + channelName;
                setUIData(1, channel);


                if (!TextUtils.isEmpty(channel.password)) {
                    verifyPassword(channel.password, channel);
                } else {
                    mLiveBean = channel;

                    if (channel.type == 1) {
                        playVideoLoop(channel);
                    } else {
                        String urlPath = channel.urllist;
                        String sourcePath;
                        if (urlPath.contains("#")) {
                            String[] arr = urlPath.split("#");
                            sourcePath = arr[0];
                        } else {
                            sourcePath = urlPath;
                        }
                        play(sourcePath);
                    }
                    if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                        MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                    }
                    MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000);
                }
                break;
            }
        }

        if (index == -1) {
            //显示无节目
            String hint = mLanguage.equals("zh") ? "没有找到对应的频道号: " : "No corresponding channel was found：";
            showToastLong(hint + num);
            if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 1000);
        }
    }

    /**
     * 根据频道名称切换频道
     *
     * @param name 频道名称
     */
    private void switchChannel(String name) {

        // Plays the first channel whose name, with every '-' removed, equals the query ignoring
        // case or contains it with case kept. Example: query "news1" matches "News-1" through the
        // case-insensitive equality, while "News1" would also match "News10", so list order
        // decides. Cancels a pending retry, resets the source to 0 and shows a toast when nothing
        // matches.
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }

        if (mTotalLiveList.size() == 0) {
            //从本地读取
            List<LiveInfo.LiveBean> liveList = LiveItemDbHelper.getInstance().queryAll();
            mTotalLiveList.addAll(liveList);
        }
        mSourceIndex = 0;

        int index = -1;

        for (int i = 0; i < mTotalLiveList.size(); i++) {
            LiveInfo.LiveBean channel = mTotalLiveList.get(i);
            String originChannelName = channel.name;
            String channelName;
            if (originChannelName.contains("-")) {
                channelName = originChannelName.replaceAll("-", "");
            } else {
                channelName = originChannelName;
            }

            if (channelName.equalsIgnoreCase(name) || channelName.contains(name)) {
                index = i;
                mCurrentShow = i;
                MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + channel.name;
                setUIData(1, channel);

                if (!TextUtils.isEmpty(channel.password)) {
                    // The search stops at a locked channel; mCurrentShow already points at it, but
                    // mLiveBean changes only after the password is accepted.
                    verifyPassword(channel.password, channel);
                    break;
                }

                mLiveBean = channel;

                if (channel.type == 1) {
                    playVideoLoop(channel);
                } else {
                    String urlPath = channel.urllist;
                    String sourcePath;
                    if (urlPath.contains("#")) {
                        String[] arr = urlPath.split("#");
                        sourcePath = arr[0];
                    } else {
                        sourcePath = urlPath;
                    }
                    play(sourcePath);
                }
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000);
                break;
            }
        }

        if (index == -1) {
            //显示无节目
            String hint = mLanguage.equals("zh") ? "没有找到对应的频道名称：" : "No corresponding channel was found：";
            showToastLong(hint + name);
            if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 1000);
        }
    }


    /**
     * Stops the visible player, the text marquee and the periodic channel save; onResume restarts
     * playback and the save.
     */
    @Override
    protected void onPause() {

        super.onPause();
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
        }
        if (ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        }
        if (marqueeView != null) {
            marqueeView.stopMarquee();
            marqueeView.dismiss();
        }

        if (mCacheTask != null) {
            mCacheTask.cancel();
        }

    }

    /**
     * Starts ijk playback as soon as the stream is prepared.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        iMediaPlayer.start();
    }


    /**
     * Refreshes the language and location label, replays the current channel, reloads the key
     * direction settings and both kinds of ad, and starts a new 30-second save task, which onPause
     * cancels again.
     */
    @Override
    protected void onResume() {

        super.onResume();

        mLanguage = MyApp.getLanguage();
        if (mLiveBean != null) {
            MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + mLiveBean.name;
        }
        continuePlayVideo();
        mUDkeyFlag = SPUtils.getInstance().getInt(ConstantValue.FLAG_UD_KEY, 0);
        mLRkeyFlag = SPUtils.getInstance().getInt(ConstantValue.FLAG_LR_KEY, 0);
        queryAdData();
        requestAdImage();
        cacheRegular();

    }

    /**
     * Listens for channel list updates, ad updates, server time, stop requests and device shutdown
     * while the page is started; onStop unregisters.
     */
    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.live.list.update");
        filter.addAction("com.galvonex.ad.update");
        filter.addAction("com.galvonex.current.server.time");
        filter.addAction("com.galvonex.live.stop");
        filter.addAction(Intent.ACTION_SHUTDOWN);

        registerReceiver(mReceiver, filter);
        // The receiver is off while stopped, so the heartbeat's server time is read again here.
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
     * Every event first goes to the gesture detector for taps. A move steeper than 2:1 counts as
     * vertical: on the right half of the screen it sets the volume from the distance since
     * touch-down, on the left half it changes brightness by the distance since the last step. On
     * release, a mainly horizontal move of at least 300 px changes channel: right goes to the
     * previous channel, left to the next.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //开启手势探测
        mGestureDetector.onTouchEvent(event);
        int screenWidth = ScreenUtils.getScreenWidth();
        float screenHeight = ScreenUtils.getScreenHeight();
        float currentX = event.getX();
        float currentY = event.getY();
        if (mSurfaceYDisplayRange == 0) {
            mSurfaceYDisplayRange = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getRawX();
                mStartY = event.getRawY();
                mLastBrightnessY = mStartY;
                //获取系统最大音量
                maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                break;
            case MotionEvent.ACTION_MOVE:
                float distanceX = event.getRawX() - mStartX;
                float distanceY = event.getRawY() - mStartY;
                // Example: dx 10 and dy 50 give 5, a vertical swipe. With dx 0 the float division
                // gives infinity, still vertical; with both 0 it gives NaN, which fails the test.
                float slop = Math.abs(distanceY / distanceX);
                if (slop > 2) {// 手指在屏幕上向上滑动或者向下滑动

                    // Brightness uses the distance since the last step and then resets
                    // mLastBrightnessY, so each move adds only its own change; volume uses the
                    // total distance against the level saved at touch-down.
                    float scrollY = event.getRawY() - mLastBrightnessY;//滑动的距离


                    if (mStartX > screenWidth / 2) {
                        // 手指在屏幕上 向下滑动 distanceY 为正数  音量减小
                        // 手指在屏幕上 向上滑动 distanceY 为负数  音量增大
                        doVolumeTouch(distanceY);
                    } else if (mStartX < screenWidth / 2) {
                        setLightness(-scrollY / screenHeight);
                        mLastBrightnessY = event.getRawY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                float x = currentX - mStartX;
                float y = currentY - mStartY;
                float absX = Math.abs(x);
                float absY = Math.abs(y);
                // Example: 400 px to the right with 50 px down gives the previous channel; 250 px
                // sideways is below the threshold and does nothing.
                if (absX > absY && absX >= mTouchMoveSlop) {
                    dismissLiveListPop();
                    if (x > 0) {
                        //右滑
                        onPreChannel();
                    } else {
                        //左滑
                        onNextChannel();
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 定时缓存当前频道的ID和名称
     */
    private void cacheRegular() {
        // Saves the current channel id and name to preferences every 30 seconds on the background
        // scheduler, so a later visit can resume that channel; the task is kept in mCacheTask for
        // onPause to cancel.
        ThreadUtils.executeBySingleAtFixRate(mCacheTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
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
     * 接收频道列表更新、广告更新、服务器时间和停止播放的广播
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Reacts to the actions registered in onStart; intents without an action are ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            //直播列表更新
            if ("com.galvonex.live.list.update".equals(action)) {
                // A channel list update reloads the channels from the database in the background;
                // an empty result leaves the current list in place.
                ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveInfo.LiveBean>>() {
                    @Override
                    public List<LiveInfo.LiveBean> doInBackground() throws Throwable {
                        return LiveItemDbHelper.getInstance().queryAll();
                    }

                    @Override
                    public void onSuccess(List<LiveInfo.LiveBean> liveList) {
                        // The list is replaced on the UI thread, where the channel keys read it.
                        if (liveList.size() > 0) {
                            if (mTotalLiveList.size() > 0) {
                                mTotalLiveList.clear();
                            }
                            mTotalLiveList.addAll(liveList);
                        }
                    }
                });
            }
            //广告信息更新
            if ("com.galvonex.ad.update".equals(action)) {
                queryAdData();
            }
            //接收服务器时间
            if ("com.galvonex.current.server.time".equals(action)) {
                // Updates the time used by the bottom clock and by loop positioning; a missing
                // extra sets it to 0, which switches both to their no-server-time behaviour.
                mServerTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
            }
            //接收播放器停止的事件（含关机）
            if ("com.galvonex.live.stop".equals(action) || Intent.ACTION_SHUTDOWN.equals(action)) {
                // A stop request or device shutdown stops whichever player is visible, without
                // leaving the page.
                if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
                    videoView.stopPlayback();
                }
                if (ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                }
            }
        }
    };


    /**
     * Runs every delayed action posted to MyHandler, on the thread that created the activity.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_REQUEST_EPG: {
                int id = msg.arg1;
                requestLiveEpgInfo(id);
            }
            break;
            case MSG_UPDATE_LIVE_CHANNEL_LIST: {
                // Selects the playing channel's row; without a current channel or a loaded list
                // nothing moves.
                if (mLiveBean == null) {
                    break;
                }
                if (mTotalLiveList.size() == 0) {
                    break;
                }
                for (int i = 0; i < mTotalLiveList.size(); i++) {
                    if (mLiveBean.id == mTotalLiveList.get(i).id) {
                        lvChannelList.setSelection(i);
                        break;
                    }
                }
            }
            break;
            // Image ads alternate: shown for showTime seconds, then hidden here for intervalTime
            // seconds before MSG_SHOW_AD shows the next one. Example: showTime 10 and intervalTime
            // 20 give a 30-second cycle per image.
            case MSG_DISMISS_AD: {

                if (ivAd != null)
                    ivAd.setVisibility(View.GONE);
                if (mImageBean != null) {
                    if (MyHandler.hasMessages(MSG_SHOW_AD)) {
                        MyHandler.removeMessages(MSG_SHOW_AD);
                    }
                    MyHandler.sendEmptyMessageDelayed(MSG_SHOW_AD, mImageBean.intervalTime * UNIT_SECOND);
                }
            }
            break;
            // Retry after a player error. A type 2 channel moves to its next '#' source, wrapping
            // to 0 past the last (three sources at index 2 go to 0 and the bar shows 1/3); a loop
            // channel recomputes its position from the server time.
            case MSG_RESUME_PLAY: {

                if (mLiveBean != null) {

                    MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + mLiveBean.name;

                    if (mLiveBean.type == 1) {
                        playVideoLoop(mLiveBean);
                    } else {
                        String url1 = mLiveBean.urllist;
                        String sourcePath;

                        if (url1.contains("#")) {
                            mSourceIndex++;
                            String[] arr = url1.split("#");
                            if (mSourceIndex > arr.length - 1) {
                                mSourceIndex = 0;
                            }
                            sourcePath = arr[mSourceIndex];
                        } else {
                            sourcePath = url1;
                        }
                        play(sourcePath);
                    }

                    setUIData(mSourceIndex + 1, mLiveBean);
                }

            }
            break;
            case MSG_SHOW_AD: {
                //显示广告
                showAdImageRegularly(mAdImages);
            }
            break;
            // Switches to the gathered number and empties the digit buffer for the next entry.
            case MSG_NUM_END: {
                int num = msg.arg1;
                switchChannelByKeyNum(num);
                numGroup.setLength(0);
            }
            break;
            // Hides both the number overlay and the bottom bar.
            case MSG_INVISIBLE_BOTTOM_TIP: {
                if (tvShowNum != null) {
                    tvShowNum.setText("");
                    tvShowNum.setVisibility(View.GONE);
                }
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(View.GONE);
                }

            }
            break;
            case MSG_AUTO_DISMISS_POP: {
                dismissLiveListPop();
                dismissMenuPop();
            }
            break;
            default:
                break;
        }
    }
    /**
     * Created on the activity's thread with no explicit Looper, so every message runs there.
     * Returning false lets Handler's own handleMessage also run, which does nothing here.
     */
    private Handler MyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LivePlayActivity2.this.handleMessage(msg);
            return false;
        }
    });

    /**
     * Reads all stored channels on the background thread and, when there are any, copies them into
     * both lists there. onSuccess then picks the channel to play with setLiveData, or asks the
     * server with requestLiveInfo when the table is empty.
     */
    private void queryLiveInfo() {

        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveInfo.LiveBean>>() {
            @Override
            public List<LiveInfo.LiveBean> doInBackground() {

                List<LiveInfo.LiveBean> liveList = LiveItemDbHelper.getInstance().queryAll();

                // Both lists are filled before onSuccess so setLiveData finds them ready; an empty
                // table leaves them untouched.
                if (liveList.size() > 0) {

                    if (mTotalLiveList.size() > 0) {
                        mTotalLiveList.clear();
                    }
                    if (mCurrentLiveList.size() > 0) {
                        mCurrentLiveList.clear();
                    }

                    mTotalLiveList.addAll(liveList);
                    mCurrentLiveList.addAll(liveList);

                }

                return liveList;
            }

            @Override
            public void onSuccess(List<LiveInfo.LiveBean> result) {
                if (result.size() > 0) {
                    setLiveData();
                } else {
                    requestLiveInfo();
                }
            }
        }, 10);

    }

    /**
     * Loads the live text ad row in the background; a row starts the marquee with its settings and
     * no row stops it. Also called when the ad update broadcast arrives.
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
                    if (marqueeView != null)
                        initMarqueeView(result);
                } else {
                    if (marqueeView != null)
                        marqueeView.stopMarquee();
                }
            }
        }, 10);
    }


    /**
     * 从数据库中获取语言信息
     */
    private void queryLanguage() {
        // Loads settings and localised strings on the background thread. Only the fields are
        // filled; nothing is redrawn, so labels already on screen keep their fallback text until
        // they are set again.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {

                mDecodeMode = MyApp.getPlayerType();
                mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
                mWeather = SPUtils.getInstance().getString(ConstantValue.WEATHER);

                // When no language row exists, mScaleList and mDecodeArray stay empty and every
                // label uses built-in text.
                mLanguageBean = LiveLanguageDbHelper.getInstance().query();
                if (mLanguageBean != null) {
                    String tv_scale = mLanguageBean.tv_scale;
                    // tv_scale is a '#'-separated list of labels for scale modes 0 to 3, padded
                    // with empty labels to four. "16:9" and "4:3" are appended so list positions
                    // 4 and 5 match those modes.
                    String[] scaleArr = tv_scale.split("#");
                    if (mScaleList.size() > 0) {
                        mScaleList.clear();
                    }
                    List<String> currentReversed = Arrays.asList(scaleArr);
                    mScaleList.addAll(currentReversed);
                    while (mScaleList.size() < 4) mScaleList.add("");
                    // Example: "A#B#C" gives A, B, C, an empty label, 16:9 and 4:3, six labels for
                    // modes 0 to 5.
                    mScaleList.add("16:9");
                    mScaleList.add("4:3");
                    // Labels for decode modes 1 and 2, in that order.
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
     * Fetches the programme guide of one channel by id. On success the JSON is shown by updateUI
     * and cached in preferences, where the look-back click reads it back for VodPlayActivity; an
     * empty body hides the EPG panel.
     */
    private void requestLiveEpgInfo(int id) {

        RetrofitManager.getInstance().getService()
                .getChannelTelecast(new RequestParams().add("id", id))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<ResponseBody>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String errorMsg) {

                        Log.e(TAG, "requestError: " + errorMsg);
                    }

                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(ResponseBody responseBody) {

                        // A response arriving after the page began finishing is dropped so the
                        // popup views are not touched.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        try {
                            String json = responseBody.string();

                            if (TextUtils.isEmpty(json)) {
                                epgLayout.setVisibility(View.GONE);
                                return;
                            }

                            updateUI(json);

                            SPUtils.getInstance().put(ConstantValue.LIVE_EPG_JSON, json);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }

    /**
     * 请求广告图片
     */
    private void requestAdImage() {

        // Requests image ads for this device. A 200 result's data object is turned back into JSON
        // and parsed as LiveImageAdvertising: imgs start the top image rotation and imgad sets the
        // bottom icons. Errors are only logged.
        OkHttpUtils.get().url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/ad")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("method", "live_img").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                Log.e(TAG, "获取广告图片 onError: " + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {

                if (TextUtils.isEmpty(response)) {
                    return;
                }

                JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);

                if (jsonResult != null && jsonResult.code == 200) {

                    Object data = jsonResult.data;
                    if (data == null) {
                        return;
                    }

                    String json = GsonUtil.toJson(data);

                    LiveImageAdvertising bean = GsonUtil.fromJson(json, LiveImageAdvertising.class);

                    if (bean == null) {
                        Log.e(TAG, "onResponse: 解析json出错");
                        return;
                    }

                    List<LiveImageAdvertising.ImageBean> imgs = bean.imgs;

                    // The rotation index carries over from any earlier list and wraps to 0 if it
                    // is past the end of the new one.
                    if (imgs != null && imgs.size() > 0) {
                        mAdImages = imgs;
                        showAdImageRegularly(imgs);
                    }

                    List<LiveImageAdvertising.ImageAdBean> imgad = bean.imgad;

                    if (imgad != null && imgad.size() > 0) {
                        setLiveAdImage(imgad);
                    }


                }
            }
        });


    }

    /**
     * 底部icon定时切换
     *
     * @param imgAd
     */
    private void setLiveAdImage(List<LiveImageAdvertising.ImageAdBean> imgAd) {

        // Stores the icon list and shows icon 0; each later setUIData call advances to the next
        // icon.
        imageAdList = imgAd;
        mBottomAdIconIndex = 0;
        LiveImageAdvertising.ImageAdBean item = imgAd.get(mBottomAdIconIndex);

        String imgPath = item.image;

        Glide.with(activity).load(UrlPathUtils.validateUrl(imgPath)).into(adIcon);
    }

    /**
     * 显示顶部轮播图片
     */
    private void showAdImageRegularly(List<LiveImageAdvertising.ImageBean> imgs) {

        // Shows the next image in the list, wrapping to the first past the end, and schedules
        // MSG_DISMISS_AD after its showTime seconds; example: showTime 8 gives 8000 ms.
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
            MyHandler.sendEmptyMessageDelayed(MSG_DISMISS_AD, mImageBean.showTime * UNIT_SECOND);
        }
    }

    /**
     * 弹出加锁频道输入密码
     */
    private void verifyPassword(final String correctPwd, final LiveInfo.LiveBean channel) {
        // Shows a centred popup asking for the password of a locked channel. Confirm closes the
        // popup, ignores blank input and compares the typed text exactly, without trimming. A
        // match makes the channel current, resyncs mCurrentShow, plays from the first source and
        // schedules the list popup to close after 2000 ms and the bottom bar after 5000 ms; a
        // mismatch empties the field and shows a toast.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.popup_live_verify_pwd, null);

        TextView tvTipLive = view.findViewById(R.id.tv_pwd_live);
        final EditText input = view.findViewById(R.id.et_input_pwd);
        Button yes = view.findViewById(R.id.btn_confirm);

        if (mLanguageBean != null) {
            tvTipLive.setText(mLanguageBean.lock_tip);
            input.setHint(mLanguageBean.input_password_tip);
        } else {
            tvTipLive.setText(mLanguage.equals("zh") ? "加密节目" : "Encryption program");
            input.setHint(mLanguage.equals("zh") ? "请输入密码！" : "Please enter password");
        }

        yes.setText(mLanguage.equals("zh") ? "确定" : "confirm");

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verifyPwdPop != null && verifyPwdPop.isShowing()) {
                    verifyPwdPop.dismiss();
                }

                if (TextUtils.isEmpty(input.getText().toString().trim())) {
                    return;
                }

                if (correctPwd.equals(input.getText().toString())) {

                    mLiveBean = channel;
                    for (int i = 0; i < mTotalLiveList.size(); i++) {
                        if (mTotalLiveList.get(i).id == channel.id) {
                            mCurrentShow = i;
                            break;
                        }
                    }

                    int type1 = channel.type;

                    if (type1 == 2) {
                        String urlPath = mLiveBean.urllist;
                        String sourcePath;
                        if (urlPath.contains("#")) {
                            String[] arr = urlPath.split("#");
                            sourcePath = arr[0];
                        } else {
                            sourcePath = urlPath;
                        }
                        play(sourcePath);
                    }

                    if (type1 == 1) {
                        playVideoLoop(channel);
                    }

                    if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                        MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                    }
                    MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION * 2 / 5);

                    if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                        MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                    }
                    MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, AUTO_DISMISS_DURATION);
                } else {
                    input.setText("");
                    String tip = mLanguageBean != null ? mLanguageBean.input_again_tip : (mLanguage.equals("zh") ? "请重新输入！" : "Please enter again.");
                    showToastShort(tip);
                }
            }
        });

        input.requestFocus();

        // Up or down on an empty field with the soft keyboard hidden closes the popup and moves on
        // to the next or previous channel, following mUDkeyFlag, so a locked channel can be
        // skipped with the remote.
        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) && TextUtils.isEmpty(input.getEditableText().toString())) {
                        if (!KeyboardUtils.isSoftInputVisible(LivePlayActivity2.this)) {
                            if (verifyPwdPop != null && verifyPwdPop.isShowing()) {
                                verifyPwdPop.dismiss();
                                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                    if (mUDkeyFlag == 0) {
                                        onNextChannel();
                                    } else {
                                        onPreChannel();
                                    }
                                }
                                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                    if (mUDkeyFlag == 0) {
                                        onPreChannel();
                                    } else {
                                        onNextChannel();
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
        });


        verifyPwdPop = new PopupWindow(view, SizeUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        verifyPwdPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        verifyPwdPop.setOutsideTouchable(true);

        if (videoView == null) {
            videoView = findViewById(R.id.systemVideoView);
        }

        // Showing is posted to videoView's queue so it happens after the current work finishes,
        // which lets this run from early paths such as setLiveData.
        videoView.post(new Runnable() {
            @Override
            public void run() {
                verifyPwdPop.showAtLocation(videoView, Gravity.CENTER, 0, 0);
            }
        });

    }

    /**
     * Chooses and plays the first channel once mTotalLiveList is filled; both callers call it only
     * with a non-empty list, since mTotalLiveList.get(0) is the fallback. Order of choice: the
     * channel id from the intent; if that id is not in the list, the last saved channel id, or the
     * list head when none is saved. Without an id, the channel number from the intent, with a
     * toast when absent. Otherwise the saved id, falling back to the head. Locked channels open
     * the password popup.
     */
    private void setLiveData() {

        if (mLiveLock != -1) {

            int index = -1;
            //重新定位找到对应的频道，以便为当前索引赋值
            for (int i = 0; i < mTotalLiveList.size(); i++) {
                LiveInfo.LiveBean liveBean = mTotalLiveList.get(i);
                if (liveBean.id == mLiveLock) {
                    mCurrentShow = i;
                    index = mLiveLock;

                    // In this method mLiveBean is set before the password check, unlike the switch
                    // paths.
                    mLiveBean = liveBean;
                    MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + mLiveBean.name;
                    setUIData(1, liveBean);


                    if (!TextUtils.isEmpty(liveBean.password)) {
                        verifyPassword(liveBean.password, liveBean);
                    } else {
                        if (liveBean.type == 1) {
                            playVideoLoop(liveBean);
                        } else {
                            String urlPath = mLiveBean.urllist;
                            String sourcePath;
                            if (urlPath.contains("#")) {
                                String[] arr = urlPath.split("#");
                                sourcePath = arr[0];
                            } else {
                                sourcePath = urlPath;
                            }
                            play(sourcePath);
                        }
                    }

                    break;
                }
            }

            //没有就播放默认的
            if (index == -1) {


                int lastChanelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);

                if (lastChanelId != -1) {

                    for (int i = 0; i < mTotalLiveList.size(); i++) {

                        LiveInfo.LiveBean liveBean = mTotalLiveList.get(i);
                        if (liveBean.id == lastChanelId) {
                            mCurrentShow = i;
                            mLiveBean = liveBean;
                            MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + liveBean.name;
                            setUIData(1, liveBean);


                            if (!TextUtils.isEmpty(liveBean.password)) {
                                verifyPassword(liveBean.password, liveBean);
                            } else {
                                if (liveBean.type == 1) {
                                    playVideoLoop(liveBean);
                                } else {
                                    String urlPath = mLiveBean.urllist;
                                    String sourcePath;
                                    if (urlPath.contains("#")) {
                                        String[] arr = urlPath.split("#");
                                        sourcePath = arr[0];
                                    } else {
                                        sourcePath = urlPath;
                                    }
                                    play(sourcePath);
                                }

                            }

                            break;
                        }
                    }

                } else {

                    LiveInfo.LiveBean liveBean = mTotalLiveList.get(0);
                    mCurrentShow = 0;
                    mLiveBean = liveBean;
                    MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + mLiveBean.name;
                    setUIData(1, liveBean);

                    if (!TextUtils.isEmpty(liveBean.password)) {
                        verifyPassword(liveBean.password, liveBean);
                    } else {
                        if (liveBean.type == 1) {
                            playVideoLoop(liveBean);
                        } else {
                            String urlPath = mLiveBean.urllist;
                            String sourcePath;
                            if (urlPath.contains("#")) {
                                String[] arr = urlPath.split("#");
                                sourcePath = arr[0];
                            } else {
                                sourcePath = urlPath;
                            }
                            play(sourcePath);

                        }

                    }
                }
            }
        } else if (mPressedKeyNum != -1) {
            int index = -1;
            for (int i = 0; i < mTotalLiveList.size(); i++) {
                LiveInfo.LiveBean liveBean = mTotalLiveList.get(i);
                if (liveBean.num == mPressedKeyNum) {
                    mCurrentShow = i;
                    index = mPressedKeyNum;
                    mLiveBean = liveBean;
                    MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + mLiveBean.name;

                    setUIData(1, liveBean);

                    if (!TextUtils.isEmpty(liveBean.password)) {
                        verifyPassword(liveBean.password, liveBean);
                    } else {
                        if (liveBean.type == 1) {
                            playVideoLoop(liveBean);
                        } else {
                            String urlPath = mLiveBean.urllist;
                            String sourcePath;
                            if (urlPath.contains("#")) {
                                String[] arr = urlPath.split("#");
                                sourcePath = arr[0];
                            } else {
                                sourcePath = urlPath;
                            }
                            play(sourcePath);
                        }

                    }

                    break;
                }
            }

            if (index == -1) {
                String hint = mLanguage.equals("zh") ? "没有找到对应的频道号：" : "No corresponding channel was found：";
                showToastLong(hint + mPressedKeyNum);
            }

        } else {

            int lastChanelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);

            if (lastChanelId != -1) {
                int index = -1;
                for (int i = 0; i < mTotalLiveList.size(); i++) {
                    LiveInfo.LiveBean liveBean = mTotalLiveList.get(i);
                    if (liveBean.id == lastChanelId) {
                        mCurrentShow = i;
                        index = lastChanelId;
                        mLiveBean = liveBean;
                        MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + liveBean.name;

                        setUIData(1, liveBean);

                        if (!TextUtils.isEmpty(liveBean.password)) {
                            verifyPassword(liveBean.password, liveBean);
                        } else {

                            if (liveBean.type == 1) {
                                playVideoLoop(liveBean);
                            } else {
                                String urlPath = mLiveBean.urllist;
                                String sourcePath;
                                if (urlPath.contains("#")) {
                                    String[] arr = urlPath.split("#");
                                    sourcePath = arr[0];
                                } else {
                                    sourcePath = urlPath;
                                }
                                play(sourcePath);
                            }

                        }

                        break;
                    }
                }

                if (index == -1) {
                    LiveInfo.LiveBean liveBean = mTotalLiveList.get(0);
                    mCurrentShow = 0;
                    mLiveBean = liveBean;
                    MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + mLiveBean.name;
                    setUIData(1, liveBean);

                    if (!TextUtils.isEmpty(liveBean.password)) {
                        verifyPassword(liveBean.password, liveBean);
                    } else {
                        if (liveBean.type == 1) {
                            playVideoLoop(liveBean);
                        } else {
                            String urlPath = mLiveBean.urllist;
                            String sourcePath;
                            if (urlPath.contains("#")) {
                                String[] arr = urlPath.split("#");
                                sourcePath = arr[0];
                            } else {
                                sourcePath = urlPath;
                            }
                            play(sourcePath);
                        }

                    }
                }


            } else {

                LiveInfo.LiveBean liveBean = mTotalLiveList.get(0);
                mCurrentShow = 0;
                mLiveBean = liveBean;
                MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + mLiveBean.name;
                setUIData(1, liveBean);

                if (!TextUtils.isEmpty(liveBean.password)) {
                    verifyPassword(liveBean.password, liveBean);
                } else {

                    if (liveBean.type == 1) {
                        playVideoLoop(liveBean);
                    } else {
                        String urlPath = mLiveBean.urllist;
                        String sourcePath;
                        if (urlPath.contains("#")) {
                            String[] arr = urlPath.split("#");
                            sourcePath = arr[0];
                        } else {
                            sourcePath = urlPath;
                        }
                        play(sourcePath);
                    }

                }
            }
        }
    }

    /**
     * 切换解码器
     */
    private void switchDecode() {
        // Toggles between 1 and 2; any other value becomes 1.
        if (mDecodeMode == 1) {
            mDecodeMode = 2;
        } else {
            mDecodeMode = 1;
        }
        setDecode();
    }

    /**
     * Updates the decoder label, saves the mode in MyApp and restarts the current channel on the
     * newly selected player from its first source. Labels come from mDecodeArray when loaded, else
     * from built-in texts; the label view is the one created by the latest showMenuPopupWindow.
     */
    private void setDecode() {

        if (mDecodeArray.length > 0) {
            if (mDecodeMode == 1) {
                tvDecodeName.setText(mDecodeArray[0]);
            } else {
                tvDecodeName.setText(mDecodeArray.length > 1 ? mDecodeArray[1] : (mLanguage.equals("zh") ? "软解" : "software decode"));
            }
        } else {
            if (mDecodeMode == 1) {
                tvDecodeName.setText(mLanguage.equals("zh") ? "硬解" : "hardware decode");
            } else {
                tvDecodeName.setText(mLanguage.equals("zh") ? "软解" : "software decode");
            }
        }

        MyApp.setPlayerType(mDecodeMode);

        if (mLiveBean == null) {
            showToastShort(mLanguage.equals("zh") ? "没有获取到节目！" : "No live data");
            return;
        }

        if (mLiveBean.type == 1) {
            playVideoLoop(mLiveBean);
        } else {
            String urlPath = mLiveBean.urllist;
            if (urlPath.contains("#")) {
                String[] arr = urlPath.split("#");
                String base = arr[0];
                play(base);
            } else {
                play(urlPath);
            }
        }

    }


    /**
     * 显示解码和画面比例设置菜单
     */
    private void showMenuPopupWindow() {

        // Builds the settings popup with decoder and scale rows. Arrow images send clicks to
        // onClick and the rows send keys to onKey; both labels start from the modes saved in
        // MyApp. The width comes from the px800 dimension, the popup is centred, and it closes
        // after five seconds without input.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.player_menu_contrl, null);

        LinearLayout decodeList = view.findViewById(R.id.player_decode_list);
        ImageView ivDecodeLeft = view.findViewById(R.id.player_decode_left);
        ImageView ivDecodeRight = view.findViewById(R.id.player_decode_right);
        tvDecodeName = view.findViewById(R.id.player_decode_tv);

        LinearLayout scaleList = view.findViewById(R.id.player_menu_scale);
        tvScale = view.findViewById(R.id.player_menu_scale_tv);
        ImageView ivScaleLeft = view.findViewById(R.id.player_menu_scale_left);
        ImageView ivScaleRight = view.findViewById(R.id.player_menu_scale_right);

        TextView tvDecodeTip = view.findViewById(R.id.tv_decode_tip);
        TextView tvScaleTip = view.findViewById(R.id.tv_scale_tip);

        ivScaleLeft.setOnClickListener(this);
        ivScaleRight.setOnClickListener(this);
        ivDecodeLeft.setOnClickListener(this);
        ivDecodeRight.setOnClickListener(this);

        decodeList.setOnKeyListener(this);
        scaleList.setOnKeyListener(this);

        mDecodeMode = MyApp.getPlayerType();
        Log.d(TAG, "showMenuPopupWindow: 当前的decodeMode=" + mDecodeMode);
        if (mLanguageBean != null) {
            tvScaleTip.setText(mLanguageBean.aspect_ratio);
            tvDecodeTip.setText(mLanguageBean.video_decode);
            String video_decode_chose = mLanguageBean.video_decode_chose;
            // Decoder labels are split fresh from the language row here; index 0 names mode 1 and
            // index 1 mode 2, with built-in texts when an entry is missing.
            String[] decodeArr = video_decode_chose.split("#");

            if (mDecodeMode == 1) {
                tvDecodeName.setText(decodeArr.length > 0 ? decodeArr[0] : (mLanguage.equals("zh") ? "硬解" : "hardware decode"));
            } else {
                tvDecodeName.setText(decodeArr.length >= 2 ? decodeArr[1] : (mLanguage.equals("zh") ? "软解" : "software decode"));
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

        int width = activity.getResources().getDimensionPixelSize(R.dimen.px800);

        menuControlPop = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuControlPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        menuControlPop.setOutsideTouchable(true);
        menuControlPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
    }

    /**
     * Fetches the channel list from the server when the database had none, showing a wait dialog
     * meanwhile. A 200 result with channels replaces both lists, keeps the group list in
     * mLiveInfo, starts playback through setLiveData and writes the data to the database unless
     * another save has raised MyApp.sIsOperatingLiveDb. Other codes, no data or unparseable data
     * give a toast.
     */
    private void requestLiveInfo() {

        RetrofitManager.getInstance().getService()
                .liveInfo(new RequestParams().add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel()).add("method", "list"))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                        showWaitDialog(mLanguage.equals("zh")
                                ? "正在更新节目列表，请稍等！" : "Please wait while the program list is updating.");
                    }

                    @Override
                    public void requestComplete() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void requestError(String errorMsg) {
                        showToastShort(errorMsg);
                    }

                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult jsonResult) {

                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        if (jsonResult.code != 200) {
                            showToastShort((mLanguage.equals("zh") ? "请求异常！" : "Request error!") + jsonResult.code);
                        } else {
                            Object data = jsonResult.data;
                            if (data == null) {
                                showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
                                return;
                            }

                            String json = GsonUtil.toJson(data);

                            LiveInfo liveInfo = GsonUtil.fromJson(json, LiveInfo.class);

                            if (liveInfo == null) {
                                showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");

                                return;
                            }

                            List<LiveInfo.LiveBean> live = liveInfo.live;

                            if (live == null || live.size() == 0) {

                                // With an empty list the channel list popup is still opened, then
                                // a toast reports it.
                                initChannelListPopAndShow();

                                showToastLong(mLanguage.equals("zh") ? "获取节目列表为空！" : "The program list is empty.");
                                return;
                            }

                            mLiveInfo = liveInfo;

                            if (mTotalLiveList.size() > 0)
                                mTotalLiveList.clear();
                            mTotalLiveList.addAll(live);
                            if (mCurrentLiveList.size() > 0)
                                mCurrentLiveList.clear();
                            mCurrentLiveList.addAll(live);

                            setLiveData();

                            // The flag keeps two saves from deleting and inserting rows at the
                            // same time.
                            if (!MyApp.sIsOperatingLiveDb) {
                                saveLiveData2Local(liveInfo);
                            }
                        }
                    }


                }));
    }

    /**
     * 切换视频源
     */
    private void switchVideoSource(int keyCode) {

        // Moves between the '#'-separated sources of a type 2 channel: left goes back, right
        // forward, wrapping both ways. Example: "a#b#c" at index 0 with left goes to index 2 and
        // the bar shows 3/3. Channels with one source or of another type are left as they are.
        if (mLiveBean != null && mLiveBean.type == 2) {
            String urlPath = mLiveBean.urllist;

            if (!urlPath.contains("#")) {
                return;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                mSourceIndex--;
            } else {
                mSourceIndex++;
            }

            String[] arr = urlPath.split("#");

            if (mSourceIndex > arr.length - 1) {
                mSourceIndex = 0;
            }

            if (mSourceIndex < 0) {
                mSourceIndex = arr.length - 1;
            }

            String sourcePath = arr[mSourceIndex];

            MyApp.LOCATION = (mLanguage.equals("zh") ? "直播：" : "LIVE: ") + mLiveBean.name;
            setUIData(mSourceIndex + 1, mLiveBean);
            play(sourcePath);

            if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
            }
            MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000);
        }

    }

    /**
     * 设置UI数据
     */
    private void setUIData(int sourceIndex, LiveInfo.LiveBean bean) {
        // Fills and shows the bottom bar for a channel and hides it again after five seconds;
        // nothing is done if any bound view is missing. sourceIndex is 1-based: with urllist "a#b"
        // and 2 the label reads 2/2, and a URL without '#' always reads 1/1. Each call also
        // advances the bottom ad icon by one, wrapping to the first.
        if (tvChannelName == null ||
                tvChannelNum == null ||
                tvChannelSource == null ||
                tvShowNum == null ||
                tvOsTime == null ||
                tvWeather == null ||
                bottomLayout == null ||
                MyHandler == null) {
            return;
        }

        tvChannelName.setText(bean.name);

        tvChannelNum.setText(String.valueOf(bean.num));

        if (bean.urllist.contains("#")) {
            String[] arr = bean.urllist.split("#");
            int length = arr.length;
            tvChannelSource.setText(String.valueOf((sourceIndex) + "/" + length));
        } else {
            tvChannelSource.setText("1/1");
        }

        tvShowNum.setText(String.valueOf(bean.num));

        tvShowNum.setVisibility(View.VISIBLE);
        // Without a server time the clock is left blank here, whereas the list popup falls back to
        // the device time.
        tvOsTime.setText(mServerTime > 0 ? DateUtil.getFormatDate(mServerTime, "HH:mm") : "");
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

        if (imageAdList != null && imageAdList.size() > 0) {
            mBottomAdIconIndex++;
            if (mBottomAdIconIndex > imageAdList.size() - 1) {
                mBottomAdIconIndex = 0;
            }
            LiveImageAdvertising.ImageAdBean item = imageAdList.get(mBottomAdIconIndex);

            String imgPath = item.image;

            Glide.with(activity).load(UrlPathUtils.validateUrl(imgPath)).into(adIcon);
        }

        if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
            MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000);
    }

    /**
     * Adds lightness to the window brightness and clamps the result to 0.01..1. A current value of
     * 0 or less, which includes the window's default of not overriding, starts from 0.5. Example:
     * from that default a swipe up by a tenth of the screen height gives 0.6, shown as 153 of 255
     * in the toast. Only this window's brightness changes, and the toast call leaves the volume
     * alone.
     */
    public void setLightness(float lightness) {
        try {
            float cal;
            float curBrightnessValue = activity.getWindow().getAttributes().screenBrightness;
            if (curBrightnessValue <= 0.00f) {
                cal = 0.50f;
            } else if (curBrightnessValue < 0.01f) {
                cal = 0.01f;
            } else {
                cal = curBrightnessValue;
            }
            float lp = cal + lightness;
            WindowManager.LayoutParams layout = activity.getWindow().getAttributes();
            layout.screenBrightness = lp;
            if (layout.screenBrightness > 1.0f) {
                layout.screenBrightness = 1.0f;
            } else if (layout.screenBrightness < 0.01f) {
                layout.screenBrightness = 0.01f;
            }
            activity.getWindow().setAttributes(layout);

            showVolumeToast(R.drawable.mv_ic_brightness, 255, (int) (layout.screenBrightness * 255), Boolean.FALSE);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setLightness: 改变亮度出错：" + e.getMessage());
        }


    }

    /**
     * @param distance y坐标移动的距离 下滑距离是正数，上滑距离是负数
     */
    private void doVolumeTouch(float distance) {
        // Turns the vertical distance since touch-down into a level change relative to the volume
        // read at touch-down: change = -(distance / mSurfaceYDisplayRange * maxVolume), cut toward
        // zero, then clamped to 0..maxVolume. Example: range 1080, 15 levels and a 360 px swipe up
        // give change 5, so level 7 becomes 12. A change of 0 does nothing; otherwise the level is
        // set and the icon chosen: mute below 1, low below half the maximum, high from half up.
        int change = -(int) (distance / mSurfaceYDisplayRange * maxVolume);
        int currentVolumeIndex = Math.min(Math.max(currentVolume + change, 0), maxVolume);
        if (change != 0) {
            if (currentVolumeIndex < 1) {
                //静音
                showVolumeToast(R.drawable.mv_ic_volume_mute, maxVolume, currentVolumeIndex, Boolean.TRUE);
            } else if (currentVolumeIndex >= 1 && currentVolumeIndex < maxVolume / 2) {
                //小音量
                showVolumeToast(R.drawable.mv_ic_volume_low, maxVolume, currentVolumeIndex, Boolean.TRUE);
            } else if (currentVolumeIndex >= maxVolume / 2) {
                //大音量
                showVolumeToast(R.drawable.mv_ic_volume_high, maxVolume, currentVolumeIndex, Boolean.TRUE);
            }
        }

    }

    /**
     * @param drawabled         要显示中间的drawabled的ID
     * @param max               对应的最大值
     * @param volume            当前值
     * @param changeSystemValue 是否更改系统的媒体音量
     */
    private void showVolumeToast(int drawabled, int max, int volume, Boolean changeSystemValue) {

        // Optionally sets the music volume to the given level without system UI, then shows one
        // reused toast with an icon and a progress bar of volume out of max. The toast view is
        // inflated once and updated on later calls.
        if (changeSystemValue) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }

        if (mToast == null) {
            mToast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.mv_media_volume_controler, null);
            ImageView icon = view.findViewById(R.id.center_image);
            ProgressBar progress = view.findViewById(R.id.center_progress);
            progress.setMax(max);
            progress.setProgress(volume);
            icon.setImageResource(drawabled);

            mToast.setView(view);
        } else {
            View view = mToast.getView();
            ImageView icon = view.findViewById(R.id.center_image);
            ProgressBar progress = view.findViewById(R.id.center_progress);
            progress.setMax(max);
            progress.setProgress(volume);
            icon.setImageResource(drawabled);
        }

        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * Replaces the stored channels and groups in the background. MyApp.sIsOperatingLiveDb is
     * raised while it runs and lowered in onSuccess; requestLiveInfo skips saving while it is
     * raised. A list that is null or empty leaves its table untouched rather than clearing it.
     */
    private void saveLiveData2Local(final LiveInfo liveInfo) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {

                //加锁，避免操作数据库冲突
                MyApp.sIsOperatingLiveDb = true;

                List<LiveInfo.LiveBean> liveList = liveInfo.live;
                List<LiveInfo.TypeBean> typeList = liveInfo.type;

                if (liveList != null && liveList.size() > 0) {
                    LiveItemDbHelper.getInstance().deleteAll();
                    insertLiveItems(liveList);
                }

                if (typeList != null && typeList.size() > 0) {
                    LiveTypeDbHelper.getInstance().deleteAll();
                    List<LiveType> typeDataBaseList = new ArrayList<>();
                    for (LiveInfo.TypeBean typeBean : typeList) {
                        LiveType type = new LiveType();
                        type.setId(typeBean.id);
                        type.setName(typeBean.name);
                        typeDataBaseList.add(type);
                    }
                    LiveTypeDbHelper.getInstance().insertX(typeDataBaseList);
                }

                return null;
            }

            @Override
            public void onSuccess(Object result) {

                MyApp.sIsOperatingLiveDb = false;

            }
        }, 10);

    }

    /**
     * Shows a parsed EPG in the list popup, or hides the panel when parsing gives nothing. Groups
     * are keyed by date as yyyyMMdd; the group equal to the date of the EPG's time is expanded,
     * with count following the key order of getEpg(). The playing programme is the one with
     * playtimes <= time < endtimes, and the list scrolls to four rows above it so earlier
     * programmes stay in view: a programme at position 10 selects 6, while at position 3 the index
     * -1 is not positive and 3 is used.
     */
    private void updateUI(String json) {
        mChannelEpgBean = LiveBiz.getEpgInfo(json);

        if (mChannelEpgBean != null) {
            epgLayout.setVisibility(View.VISIBLE);
            expandLv.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            epgAdapter = new ChannelEpgExpandableListAdapter(activity, mChannelEpgBean);
            expandLv.setAdapter(epgAdapter);
            int count = 0;
            for (String key : mChannelEpgBean.getEpg().keySet()) {
                long time = mChannelEpgBean.getTime();

                String dateStr = DateUtil.getFormatDate(time, "yyyyMMdd");

                if (dateStr.equals(key)) {
                    expandLv.expandGroup(count);
                }

                List<ChannelEpgBean.EpgInfo> epgInfos = mChannelEpgBean.getEpg().get(key);
                if (epgInfos != null && epgInfos.size() > 0) {
                    for (int i = 0; i < epgInfos.size(); i++) {
                        if (epgInfos.get(i).getPlaytimes() <= time && time < epgInfos.get(i).getEndtimes()) {
                            int index = i - 4;
                            if (index > 0) {
                                expandLv.setSelection(index);
                            } else {
                                expandLv.setSelection(i);
                            }
                        }
                    }

                }
                count++;
            }
        } else {
            epgLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the child-lock code before opening the settings popup. The text is compared with a
     * fixed code; a match opens the popup, while blank or wrong input only closes the dialog.
     */
    private void showLockPwdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(mLanguage.equals("zh") ? "童锁" : "child lock");
        builder.setIcon(android.R.drawable.ic_dialog_info);
        //设置一个EditText 视图

        final EditText input = new EditText(activity);
        input.setHint(mLanguage.equals("zh") ? "请输入密码！" : "Please enter password");

        input.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        builder.setView(input);
        //添加“是”按钮，为按钮设置一个点击侦听器，注意：第一个参数是DialogInterface.OnClickListener
        builder.setPositiveButton(mLanguage.equals("zh") ? "确定" : "confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TextUtils.isEmpty(input.getText().toString().trim())) {
                    return;
                }

                if ("2324".equals(input.getText().toString())) {
                    showMenuPopupWindow();
                } else {
                    input.setText("");
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }


    private int count = 0;

    /**
     * Applies a text ad row to the marquee and attaches it at the top of parentLayout when place
     * is 1 and at the bottom otherwise. Colours that are empty or that VerifyUtils.checkHZ flags
     * fall back to fixed defaults. A text size outside 1 to 50 becomes 35 (0 or 60 give 35, 20
     * stays 20), show_time in seconds becomes the interval in milliseconds, and CRLF line breaks
     * become spaces so the text stays on one line.
     */
    private void initMarqueeView(TextAD.TextADBean value) {
        int show_time = value.show_time;
        int period = value.period;
        String textcolor = value.textcolor;
        String bgcolor = value.bgcolor;

        if (TextUtils.isEmpty(textcolor) || VerifyUtils.checkHZ(textcolor)) {

            textcolor = "#FF0000";
        }
        if (TextUtils.isEmpty(bgcolor) || VerifyUtils.checkHZ(bgcolor)) {
            bgcolor = "#00000000";
        }

        String desc = value.getAdContent(mLanguage);

        desc = desc.replaceAll("\r\n", " ");
        marqueeView.setText(desc);

        marqueeView.setTextColor(Color.parseColor(textcolor));

        int size = value.textsize;

        int textSize;

        if (size > 0 && size <= 50) {
            textSize = size;
        } else {
            textSize = 35;
        }

        marqueeView.setTextSize(textSize);

        marqueeView.setBackgroundColor(Color.parseColor(bgcolor));

        //设置动画间隔时间
        marqueeView.setInterval(show_time * 1000);

        //设置字体模糊
        marqueeView.setVague(value.vague);

        //设置显示个数
        marqueeView.setShowCount(value.textstyle);

        //设置循环播放显示次数
        marqueeView.setPeriod(period);

        marqueeView.startMarquee();

        marqueeView.setVisibility(View.VISIBLE);
        // The marquee is removed before being added again, since a view that already has a parent
        // cannot be added a second time; the call does nothing when it is not yet attached.
        parentLayout.removeView(marqueeView);
        if (value.place == 1) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP;
            parentLayout.addView(marqueeView, layoutParams);

        } else {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            parentLayout.addView(marqueeView, layoutParams);

        }

    }

}
