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

/**
 * Live playback screen. It holds three player views (system, VLC, ijk), the channel list and
 * programme guide popups, the menu popup and the ad overlays. Timed UI work is driven by messages
 * posted to MyHandler.
 */
public class LivePlayActivity3 extends BaseActivity implements View.OnKeyListener, View.OnClickListener,
        MediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener {
    private final static String TAG = "LivePlayer3";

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
    private FrameLayout liveChannelLayout;
    private FrameLayout epgLayout;
    private FrameLayout liveChannel2Layout;
    private TvListView lvChannelList;
    private QuickAdapter<LiveInfo.LiveBean> mLiveChannelAdapter1;    //频道列表适配器
    private TvListView lvChannelType;   //频道分组
    private TextView tvEmpty;    //无数据提示
    private ListView epgList;   //直播频道节目单列表

    private QuickAdapter<ChannelEpgBean.EpgInfo> mEpgInfoAdapter;   //直播节目单适配器
    private FrameLayout epgDateLayout;  //日期列表布局
    private MemoryListView lvEpgDate;    //日期列表
    private EpgDateAdapter mEpgDateAdapter;
    private MemoryListView lvChannelList2;    //频道名称列表
    private LiveChannelListAdapter mLiveChannelAdapter2; //频道名称列表适配器
    private FrameLayout channelTypeLayout;

    //菜单PopupWindow
    private PopupWindow menuControlPop;
    private AutoMarqueeTextView tvScale;
    private AutoMarqueeTextView tvDecodeName;
    private int mScaleMode = 3;
    private int mDecodeMode = 1;
    private TvMarqueeText2 marqueeView;

    private SimpleDialog mConfirmDialog;    //确定对话框

    // 定义系统的最大音量数，以及当前的音量索引
    private int maxVolume, currentVolume;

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
    /**
     * 5 seconds before an idle popup is hidden.
     */
    private static final long AUTO_DISMISS_DURATION = 5 * 1000;
    private static final long AUTO_DISMISS_EPG_DURATION = 5 * 1000;
    private static final int UNIT_SECOND = 1000;
    /**
     * Every branch returns false, so nothing counts as consumed here. A message left out of the
     * switch is simply ignored.
     */
    private Handler MyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 carries the typed channel number. numGroup is cleared after the switch, so
                // the next digit starts a new number.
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
                case MSG_INVISIBLE_BOTTOM_TIP:
                    if (tvShowNum != null) {
                        tvShowNum.setText("");
                        tvShowNum.setVisibility(View.GONE);
                    }
                    if (bottomLayout != null) {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    break;
                case MSG_SHOW_AD:
                    showAdImageRegularly(mAdImages);
                    break;
                case MSG_DISMISS_AD:
                    if (ivAd != null) {
                        ivAd.setVisibility(View.GONE);
                    }
                    // Re-arms the next ad showing. Any pending MSG_SHOW_AD is removed first, so
                    // only one stays queued. For example, intervalTime 10 gives a 10 000 ms delay.
                    if (mImageBean != null) {
                        if (MyHandler.hasMessages(MSG_SHOW_AD)) {
                            MyHandler.removeMessages(MSG_SHOW_AD);
                        }
                        MyHandler.sendEmptyMessageDelayed(MSG_SHOW_AD, UNIT_SECOND * mImageBean.intervalTime);
                    }
                    break;
                case MSG_UPDATE_LIVE_CHANNEL_LIST:
                    // Matches by id rather than by object, so the selection still lands after the
                    // list has been reloaded with new instances.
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
                // Each resume advances to the next '#'-separated source and wraps to 0. For
                // example, with "a#b#c" and mSourceIndex 2, the index becomes 3, wraps to 0 and
                // plays "a". A single-address urllist leaves mSourceIndex unchanged.
                case MSG_RESUME_PLAY:
                    if (mLiveBean == null) {
                        return false;
                    }
                    // The location label is Chinese only when mLanguage is "zh" and English
                    // otherwise. mLanguage must be non-null here.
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
                    // The bottom tip shows the source as 1-based, so index 0 is displayed as
                    // source 1.
                    setUIData(mSourceIndex + 1, mLiveBean);
                    break;
                // Counts one tick per second while waiting for the stream. On the tick after the
                // count passes 20 (about 21 s), the counter resets and the next channel plays. The
                // hasMessages check keeps at most one tick queued.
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
                // Same source rotation as MSG_RESUME_PLAY, but the bottom info bar is not
                // refreshed.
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
                case MSG_REPORT_OPERATE:
                    sendOperateLog();
                    break;
            }
            return false;
        }
    });

    private List<LiveImageAdvertising.ImageBean> mAdImages; //广告图
    private LiveImageAdvertising.ImageBean mImageBean;  //当前广告图
    private List<LiveImageAdvertising.ImageAdBean> imageAdList;

    private int mSurfaceYDisplayRange; //触摸调节音量时的纵向范围
    private LiveInfo mLiveInfo;
    private LiveInfo.LiveBean mLiveBean;

    /**
     * Index into the '#'-separated urllist of the current channel. It is 0-based.
     */
    private int mSourceIndex;
    private List<LiveInfo.LiveBean> mCurrentLiveList = new ArrayList<>();
    private List<LiveInfo.LiveBean> mTotalLiveList = new ArrayList<>();

    private float mTouchMoveSlop = 300.0F;
    private int mBottomAdIconIndex = 0;
    private String[] mDecodeArray = new String[0];
    private List<String> mScaleList = new ArrayList<>();
    private int mCurrentChannelId = -1;
    private int mCurrentShow;

    private int mLiveLock = -1;
    private int mHomeStyle = -1;
    private int mAdImageIndex = -1;
    private LoopVideo mLoopVideos;
    private int mLoopIndex;
    private IntroduceAndHomeBean mConfigData;
    private VideoSettingLanguageBean mVideoSettingLanguage;
    private LiveLanguageBean mLiveLanguage;
    private String mLanguage;
    private String mWeather;
    private ThreadUtils.SimpleTask<Object> mStopStreamTask;

    private int mPressedKeyNum = -1;
    private PopupWindow verifyPwdPop;
    /**
     * Digits typed so far on the remote. Cleared once MSG_NUM_END is handled.
     */
    private StringBuilder numGroup = new StringBuilder();
    private String mDeviceHost;
    private String mHost;
    private int mPort = -1;
    private ThreadUtils.SimpleTask<Object> mRequestStreamTask;
    private ThreadUtils.SimpleTask<Object> mUpdHeartTask;
    private GestureDetector mGestureDetector;

    private long mServerTime;
    private ThreadUtils.SimpleTask<Object> mCacheTask;
    private ChangHongVoice mChangeHongVoice;

    private int mSelectedEpgDatePosition = -1;
    private boolean mNeedAutoSelection = true;   //自动选择正在播放的日期
    private long mEpgCurrentDate;
    private HashMap<String, List<ChannelEpgBean.EpgInfo>> mEpgMap;
    private ArrayList<LiveEpgDateBean> mEpgDateList;
    private Pair<String, Integer> mOperateRecord;
    private Toast mToast;
    private boolean mBootEnter, mLiveOnly, mBoot2Live;
    private ChannelEpgBean mChannelEpgBean;
    private boolean isShowLoading;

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
            if ("com.galvonex.live.list.update".equals(action)) {
                // 直播源有更新
                ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
                    @Override
                    public Object doInBackground() throws Throwable {
                        // Runs on a single background thread. The database is re-read and the
                        // lists are rebuilt off the UI thread.
                        List<LiveInfo.LiveBean> items = LiveItemDbHelper.getInstance().queryAll();
                        List<LiveInfo.TypeBean> types = LiveTypeDbHelper.getInstance().queryAll();
                        if (items.size() > 0) {
                            // Keeps the same list position rather than the same channel. The old
                            // index of mLiveBean is reused in the new list and falls back to 0
                            // when it is missing or past the new size. An empty query leaves
                            // mTotalLiveList untouched.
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
                        updateLiveChanelList(types, 0);
                        return null;
                    }

                    @Override
                    public void onSuccess(Object result) {
                    }
                });
            }
            if ("com.galvonex.ad.update".equals(action)) {
                // 有广告更新
                Log.i(TAG, "onReceive: 收到文本广告数据更新的通知。");
                queryAdData();
            }
            if ("com.galvonex.current.server.time".equals(action)) {
                // Falls back to 0 when the broadcast carries no server time.
                mServerTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
            }
            // Only players that are currently visible are stopped, since hidden ones are not the
            // active player.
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
    private float mStartX;
    private float mStartY;
    private int mUDkeyFlag;
    private int mLRkeyFlag;
    private String lastUrl = "";
    private int reconnectTime = 0;
    /**
     * Seconds counted by MSG_WAIT_PULL while waiting for the input stream.
     */
    private int mWaitInputStreamTime = 0;

    /**
     * 通过模拟音量键调节音量，-1 为减小，其他为增大
     */
    private void adjustVoice(int direction) {
        // Only -1 lowers the volume. Any other value, including 0, raises it.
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
        // Unlike the resume messages, this does not touch mSourceIndex and always starts from the
        // first address. Types other than 1 and 2 play nothing.
        if (mLiveBean == null) {
            return;
        }
        MyApp.LOCATION = mLanguage.equals("zh") ? ("直播：" + mLiveBean.name) : ("LIVE: " + mLiveBean.name);
        if (mLiveBean.type == 1) {
            //轮播源
            playVideoLoop(mLiveBean);
        }
        if (mLiveBean.type == 2) {
            //直播源
            String urllist = mLiveBean.urllist;
            play(urllist.contains("#") ? urllist.split("#")[0] : urllist);
        }
    }

    /**
     * 在基础命令上写入 ip 地址（4 字节）和端口（2 字节）
     */
    private byte[] createUdpAddressCommand(byte[] ipAddress, byte[] port, int customAddressAcquired, int channelId) {
        // Fixed layout: bytes 3–6 take the IPv4 address and bytes 7–8 the port, in the order
        // given. ipAddress needs at least 4 bytes, port at least 2, and the base command at least
        // 9.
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
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. Text that
        // does not parse yields an empty string.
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

    private void doVolumeTouch(float delta) {
        // An upward swipe (negative delta) raises the volume in proportion to the swipe against
        // the display range. For example, a range of 1000, maxVolume 15 and delta -200 give
        // volDelta 3. The result is clamped to 0..maxVolume. currentVolume is read but not updated
        // here.
        int volDelta = (int) -(delta / mSurfaceYDisplayRange * maxVolume);
        int newVolume = currentVolume + volDelta;
        if (newVolume > maxVolume) {
            newVolume = maxVolume;
        } else if (newVolume < 0) {
            newVolume = 0;
        }
        // A swipe too short to change one step shows no toast.
        if (volDelta != 0) {
            // Icon choice: 0 shows mute, below half of maxVolume shows low, and half or more shows
            // high. With maxVolume 15, half is 7 by integer division.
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
        // Saves the current channel id and name every 30 seconds, so the last channel survives a
        // restart. The task is held in mCacheTask.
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
     * 处理语音控制的广播，跳转播放指定名称的频道
     *
     * @param intent 携带频道名的广播
     */
    private void handleBaiduVoiceControl(Intent intent) {
        String bd_voice_control_name = intent.getStringExtra("channelNameVoice");
        // A missing or empty channel name is ignored.
        if (!TextUtils.isEmpty(bd_voice_control_name)) {
            switchChannel(bd_voice_control_name, true);
        }
    }
}
