/*
 * Plays one channel from a live TV channel list on one of three player views: a system MediaPlayer
 * view, a VLC view and an IJK view. The list comes from intent extras, or from JSON cached in
 * shared preferences when no config is passed. Startup, remote keys, touch gestures, voice-command
 * intents and list clicks all change the current index and bean, then call setUIData. setUIData
 * fills the bottom info bar, asks for a password when the channel has one, and otherwise calls
 * play, which shows only the view for the current decode mode. One main-thread Handler runs all
 * delayed work: hiding popups and the tip bar, committing typed digits, retrying after errors,
 * reloading stalled streams and delayed location reports.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.TradeCaravan;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.FastClickUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.KeyboardUtils;
import com.galvonex.zhtv.lan.utils.LogUtils;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.MyVideoView;
import com.galvonex.zhtv.lan.widget.SimpleIjkVideoViewClickListener;
import com.galvonex.zhtv.lan.widget.SimpleVideoViewClickListener;
import com.galvonex.zhtv.lan.widget.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 直播播放界面
 */
public class LivePlayActivity extends BaseActivity implements View.OnKeyListener, View.OnClickListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener,
        MediaPlayer.OnInfoListener, VLCVideoView.OnVLCErrorListener, VLCVideoView.OnVLCCompleteListener {

    private static final String TAG = "LivePlay";

    /**
     * Bound from the layout by ButterKnife. The three player views overlap in the same frame;
     * initVideoView and play keep exactly one visible, chosen by the decode mode, and every stop,
     * aspect or path call checks visibility before touching a view.
     */
    @BindView(R.id.parentLayout)
    FrameLayout parentLayout;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.vlcVideoView)
    VLCVideoView vlcVideoView;
    @BindView(R.id.systemVideoView)
    MyVideoView videoView;
    /**
     * These two are not bound. showMenuPopupWindow assigns them each time it inflates the menu,
     * and setDecode and setScale write to them, so they are used only after the menu has been
     * shown at least once.
     */
    private AutoMarqueeTextView tvDecodeName;
    private AutoMarqueeTextView tvScale;
    // 下方的提示布局
    @BindView(R.id.ll_bottom_tip)
    LinearLayout bottomLayout;
    @BindView(R.id.bottom_orientation_key_tip)
    AutoMarqueeTextView bottomOrientationTip;
    @BindView(R.id.bottom_ok_key_tip)
    AutoMarqueeTextView bottomOkTip;
    @BindView(R.id.bottom_back_key_tip)
    AutoMarqueeTextView bottomBackTip;
    @BindView(R.id.live_bottom_ad_icon)
    ImageView adIcon;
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
    @BindView(R.id.tv_live_channel_show_num)
    TextView tvShowNum;

    /**
     * Rebuilt on every call to initChannelListPopAndShow and backed directly by mTotalLiveList.
     */
    private QuickAdapter<TradeCaravan.LiveBean> mLiveChannelAdapter;
    /**
     * Current channel list. It is replaced by reference in init and in the data-update broadcast,
     * not copied, and mCurrentShow indexes into whichever list is current.
     */
    private List<TradeCaravan.LiveBean> mTotalLiveList = new ArrayList<>();
    /**
     * Channel now selected. Error retry, completion rotation, source switching, the periodic cache
     * and Back all read it; it is null until a channel has been chosen.
     */
    private TradeCaravan.LiveBean mLiveBean;
    private String mWeather;
    private String mLanguage;
    private Toast mToast;
    /**
     * True when the list came from a parameter with data_source_type 2; the data-update broadcast
     * then leaves mTotalLiveList alone.
     */
    private boolean isLinkLiveList;
    private ListView lvChannelList;

    /**
     * Stepped by the two scale switches with wraparound over 0 to 5, and reloaded from MyApp
     * whenever the menu opens.
     */
    private int mScaleMode = 3;   // 0 自动，1 充满，2 原始比例，3 全屏，4 16：9，5 4：3
    /**
     * play uses this to pick the visible view: 1 shows the system view, 2 the VLC view, 3 the IJK
     * view. A value outside 1 to 3 leaves all three hidden.
     */
    private int mDecodeMode = 1;  // 1 硬解，2 :软解1，3：软解2

    /**
     * Each list selection, scroll stop or menu key event restarts this timer, so a popup stays
     * open while the user is still navigating it.
     */
    private static final long AUTO_DISMISS_DURATION = 5000L;
    /**
     * Channel id read from preferences; when it is nonzero, setLiveData starts on that id instead
     * of any typed number or the last watched channel.
     */
    private int mLiveLock;
    /**
     * Cleared to -1 on Back; onNewIntent sets it again from each new intent.
     */
    private int mPressedKeyNum = -1; // 用户按下的数字键指定的频道
    /**
     * Id that the list marks with the now-playing icon. While it is -1, opening the list loads
     * LAST_CHANNEL_ID from preferences.
     */
    private int mCurrentChannelId = -1;
    /**
     * Index of the current channel in mTotalLiveList. Previous and next wrap it at both ends.
     */
    private int mCurrentShow;
    private TradeCaravan mConfigData;
    /**
     * Digits typed so far. MSG_NUM_END or any non-digit key clears it.
     */
    private StringBuilder numGroup = new StringBuilder();
    /**
     * Periodic task that saves the current channel. onResume creates a new one and onPause cancels
     * it.
     */
    private ThreadUtils.SimpleTask<Object> mCacheTask;
    private AudioManager mAudioManager;
    private GestureDetector mGestureDetector;
    /**
     * Captured at ACTION_DOWN. doVolumeTouch computes each drag relative to this snapshot, not to
     * the previous move event.
     */
    private int maxVolume;
    private int currentVolume;
    /**
     * Minimum horizontal distance in pixels at ACTION_UP for a swipe to change channel.
     */
    private float mTouchMoveSlop = 300;
    private float mStartX;
    private float mStartY;
    private float mLastMoveY;
    /**
     * Shorter side of the screen, computed on the first touch. A vertical drag across this whole
     * distance changes the volume by maxVolume steps.
     */
    private int mSurfaceYDisplayRange;
    /**
     * Zero-based index into urllist split on '#'. setUIData takes the one-based form, so callers
     * pass mSourceIndex + 1.
     */
    private int mSourceIndex;
    /**
     * While this array is empty, setDecode shows built-in labels in the current language.
     */
    private String[] mDecodeArray = new String[0];
    /**
     * While this list is empty, setScale and the menu show built-in labels.
     */
    private List<String> mScaleList = new ArrayList<>();

    /**
     * Message codes for MyHandler. The values only need to be distinct.
     */
    private static final int MSG_AUTO_DISMISS_POP = 1;
    private static final int MSG_NUM_END = 4;
    private static final int MSG_RESUME_PLAY = 8;
    private static final int MSG_INVISIBLE_BOTTOM_TIP = 5;
    private static final int MSG_UPDATE_LIVE_CHANNEL_LIST = 6;
    private static final int MSG_RESUME_PLAY_RELOAD = 11;
    private static final int MSG_REPORT = 110;   // 大数据上报的Message标识

    /**
     * Each of these popups is built anew every time it is shown, so a field always holds the most
     * recent instance, or null.
     */
    private PopupWindow menuControlPop;
    private PopupWindow verifyPwdPop;
    private PopupWindow liveListPop;
    /**
     * Counts info events that carry a 404 extra, plus the UDP case; after more than five, onInfo
     * forces an immediate reload and resets the count.
     */
    private int reconnectTime = 0;
    /**
     * Raw URL from the last play call, stored before validateUrl. A stall reload replays it.
     */
    private String lastUrl = "";

    /**
     * Built on the main thread with a Callback, so every case runs on the UI thread. Returning
     * false also runs the Handler's own handleMessage, which does nothing here.
     */
    private Handler MyHandler = new Handler(msg -> {
        switch (msg.what) {
            case MSG_AUTO_DISMISS_POP:
                // 隐藏节目单浮窗及菜单浮窗
                Log.d(TAG, "handleMessage: 收到消息，自动隐藏节目列表浮窗。");
                dismissLiveListPop();
                dismissMenuPop();
                break;
            // arg1 holds the full typed number. This runs only after three seconds with no further
            // digit, because each digit cancels and requeues it.
            case MSG_NUM_END:
                int num = msg.arg1;
                switchChannelByNum(num, false);
                numGroup.setLength(0);
                break;
            // Error retry replays the same source of the current channel (one-based mSourceIndex +
            // 1). Channel switches remove this message so a stale retry cannot bring back the old
            // channel.
            case MSG_RESUME_PLAY:
                if (null != mLiveBean) {
                    MyApp.LOCATION = mLiveBean.name;
                    setUIData(mSourceIndex + 1, mLiveBean, false);
                }
                break;
            // Reloads lastUrl with the current decode mode, after a stall lasting 60 seconds or
            // after repeated failure events.
            case MSG_RESUME_PLAY_RELOAD:
                play(lastUrl);
                break;
            case MSG_INVISIBLE_BOTTOM_TIP:
                if (null != tvShowNum) {
                    tvShowNum.setText("");
                    tvShowNum.setVisibility(View.GONE);
                }
                if (null != bottomLayout) {
                    bottomLayout.setVisibility(View.GONE);
                }
                break;
            // Moves the list selection to the first row whose id matches the current channel. It
            // does nothing when no channel is set or the list is empty.
            case MSG_UPDATE_LIVE_CHANNEL_LIST:
                // 更新列表时保持可见项和选中项一致
                if (mLiveBean != null && mTotalLiveList.size() != 0) {
                    for (int i = 0; i < mTotalLiveList.size(); i++) {
                        if (mLiveBean.id == mTotalLiveList.get(i).id) {
                            lvChannelList.setSelection(i);
                            break;
                        }
                    }
                }
                break;
            // obj is the Boolean that setUIData stored. reportLocation reads MyApp.LOCATION when
            // the message fires, five seconds later, not when it was queued.
            case MSG_REPORT:
                // 上报大数据统计数据。
                Log.i(TAG, "handleMessage: MSG_REPORT， 大数据统计上报");
                boolean report = (boolean) msg.obj;
                reportLocation(MyApp.LOCATION, report, true);
                break;
        }
        return false;
    });

    /**
     * The key is injected from a new thread because Instrumentation's synchronous key methods
     * refuse to run on the main thread. Any failure is only printed.
     */
    public void simulateKeystroke(final int KeyCode) {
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

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_play;
    }

    /**
     * Starts the first channel in one of three ways. If config data was passed, it takes the live
     * list from the parameter extra and either picks a start channel or follows the voice extras.
     * If not, it rebuilds config from cached JSON and picks a list from the menus. initVideoView
     * runs first so that listeners and view visibility are in place before anything plays.
     */
    @Override
    public void init() {
        Intent intent = getIntent();
        // 默认-1，如果不是，则用户是按数字键选择频道。有可能是无效的频道，不是应有频道
        mPressedKeyNum = intent.getIntExtra(ConstantValue.KEY_NUM, -1);
        // Nonzero means a channel lock; setLiveData compares this against channel ids.
        mLiveLock = SPUtils.getInstance().getInt(ConstantValue.LIVE_LOCK);
        String channelName = intent.getStringExtra("channelNameVoice");
        int channelNum = intent.getIntExtra("channelNum", -1);
        Log.i(TAG, "init: channelName=" + channelName);
        Log.i(TAG, "init: channelNum=" + channelNum);
        // Present when the activity is opened from the app's own menu. When it is null, the branch
        // below rebuilds the config from cache.
        mConfigData = (TradeCaravan) intent.getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
        mLanguage = MyApp.getLanguage();
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // 初始化手势控制器
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                dismissLiveListPop();   // 如果节目列表显示，先隐藏
                // Pending hide messages are removed before hiding now, so a queued one cannot fire
                // again later for the same bar.
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
                initChannelListPopAndShow();
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                dismissMenuPop();   // 只有隐藏 菜单窗口后才能弹出密码对话框
                showLockPwdDialog();
                return super.onDoubleTap(e);
            }
        });

        // Listeners and the visible player must exist before setLiveData or the voice path reach
        // play.
        initVideoView();

        if (null != mConfigData) {
            if (mConfigData.weather != null) {
                mWeather = mConfigData.weather.weather;
            }
            // 这个会传menus的parameter过来，也会有频道列表数据
            TradeCaravan.ParameterBean parameterBean = (TradeCaravan.ParameterBean) intent.getSerializableExtra(ConstantValue.KEY_PARAMETER);
            // When the list is missing or empty the method shows a toast and returns, leaving
            // mLiveBean null; nothing plays and resume logs the null bean.
            if (parameterBean == null || parameterBean.live == null || parameterBean.live.size() == 0) {
                ToastUtils.showLong(getResources().getString(R.string.live_no_data));
                return;
            }
            // Saved so the data-update broadcast can tell this list apart from server-managed
            // lists and leave it unchanged.
            isLinkLiveList = parameterBean.data_source_type == 2;
            mTotalLiveList = parameterBean.live;
            // With no voice name and no voice number, the normal priority order in setLiveData
            // applies; otherwise the voice extras choose the channel.
            if (TextUtils.isEmpty(channelName) && channelNum == -1) {
                setLiveData();
            } else {
                handleVoiceControl(intent);
            }
        } else {
            // 这里主要处理小度的转发过来的数据，通过本地缓存的json数据来设置的
            if (TextUtils.isEmpty(channelName)) {
                // The cached path also accepts the alternate keys "channelname" and "channelnu"
                // for name and number.
                channelName = intent.getStringExtra("channelname");
            }
            if (channelNum == -1) {
                channelNum = intent.getIntExtra("channelnu", -1);
            }
            // Cached config is looked up under the saved server IP first and then under
            // CACHE_JSON; when both are empty, only a toast is shown.
            String serverIP = SPUtils.getInstance().getString(ConstantValue.SERVER_IP);
            String dataJsonStr = SPUtils.getInstance().getString(serverIP);
            Log.i(TAG, "init: 小度语音跳转过来的，dataJsonStr=\n" + dataJsonStr);
            if (TextUtils.isEmpty(dataJsonStr)) {
                dataJsonStr = SPUtils.getInstance().getString(ConstantValue.CACHE_JSON);
            }
            if (TextUtils.isEmpty(dataJsonStr)) {
                Log.i(TAG, "init: 小度语音跳转过来的，获取缓存数据为空。");
                ToastUtils.showLong(getResources().getString(R.string.live_no_data));
            } else {
                // A parse failure comes back as null and ends init with a toast, leaving no
                // channel.
                TradeCaravan tc = GsonUtil.fromJson(dataJsonStr, TradeCaravan.class);
                if (null == tc) {
                    Log.i(TAG, "init: 小度语音跳转过来的，解析缓存数据异常。");
                    ToastUtils.showShort(getResources().getString(R.string.toast_data_exception));
                    return;
                }
                // 更新数据
                mConfigData = tc;
                if (tc.weather != null) {
                    mWeather = tc.weather.weather;
                }
                // Without a target, the first menu with view_id 100 and a non-empty live list
                // wins. img_menus is searched only if no such entry exists in menus.
                if (TextUtils.isEmpty(channelName) && channelNum == -1) {
                    // 用户没有指定频道，也没有指定频道号，随便取一个频道列表数据。
                    Log.i(TAG, "init: 呼小度看直播没有指明某个台号或者节目名称，随便取一个菜单配置的直播列表数据。");
                    for (int j = 0; j < tc.menus.size(); j++) {
                        TradeCaravan.MenusBean menusBean = tc.menus.get(j);
                        if (menusBean.view_id == 100) {
                            if (menusBean.parameter != null &&
                                    menusBean.parameter.live != null && menusBean.parameter.live.size() > 0) {
                                isLinkLiveList = menusBean.parameter.data_source_type == 2;
                                mTotalLiveList = menusBean.parameter.live;
                                break;
                            }
                        }
                    }
                    if (mTotalLiveList.size() == 0) {
                        for (int j = 0; j < tc.img_menus.size(); j++) {
                            TradeCaravan.ImgMenusBean imgMenusBean = tc.img_menus.get(j);
                            if (imgMenusBean.view_id == 100) {
                                if (imgMenusBean.parameter != null &&
                                        imgMenusBean.parameter.live != null && imgMenusBean.parameter.live.size() > 0) {
                                    isLinkLiveList = imgMenusBean.parameter.data_source_type == 2;
                                    mTotalLiveList = imgMenusBean.parameter.live;
                                    break;
                                }
                            }
                        }
                    }
                    // Plays the first channel with report set to true. mCurrentShow stays at 0, so
                    // it already matches this index.
                    if (mTotalLiveList.size() > 0) {
                        mLiveBean = mTotalLiveList.get(0);
                        mCurrentChannelId = mLiveBean.id;
                        setUIData(1, mLiveBean, true);
                    } else {
                        ToastUtils.showLong(getResources().getString(R.string.live_no_data));
                    }
                } else {
                    // 遍历所有直播列表，尝试匹配名字或者台号
                    for (int j = 0; j < tc.menus.size(); j++) {
                        TradeCaravan.MenusBean menusBean = tc.menus.get(j);
                        if (menusBean.view_id == 100) {
                            if (menusBean.parameter != null &&
                                    menusBean.parameter.live != null && menusBean.parameter.live.size() > 0) {
                                isLinkLiveList = menusBean.parameter.data_source_type == 2;
                                for (int k = 0; k < menusBean.parameter.live.size(); k++) {
                                    TradeCaravan.LiveBean liveBean = menusBean.parameter.live.get(k);
                                    String liveName = liveBean.name;
                                    // Both names drop '-' and spaces before an equals-ignore-case
                                    // test, so "News-1 HD" and "news1hd" match. A channel whose
                                    // number equals channelNum also matches.
                                    if (!TextUtils.isEmpty(liveName) && liveName.contains("-")) {
                                        liveName = liveName.replaceAll("-", "");
                                    }
                                    if (!TextUtils.isEmpty(liveName) && liveName.contains(" ")) {
                                        liveName = liveName.replaceAll(" ", "");
                                    }
                                    if (!TextUtils.isEmpty(channelName) && channelName.contains("-")) {
                                        channelName = channelName.replaceAll("-", "");
                                    }
                                    if (!TextUtils.isEmpty(channelName) && channelName.contains(" ")) {
                                        channelName = channelName.replaceAll(" ", "");
                                    }
                                    if ((!TextUtils.isEmpty(channelName) && channelName.equalsIgnoreCase(liveName))
                                            || channelNum == liveBean.number) {
                                        // This break leaves only the inner loop. The outer loop
                                        // keeps going, so a later view_id 100 menu that also
                                        // matches replaces the list, and the last matching menu
                                        // wins.
                                        mTotalLiveList = menusBean.parameter.live;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    Log.i(TAG, "init: 匹配完menus，live list size is " + mTotalLiveList.size());
                    // img_menus is searched only when no entry in menus matched.
                    if (mTotalLiveList.size() == 0) {
                        // 再从img_menus中查找
                        for (int j = 0; j < tc.img_menus.size(); j++) {
                            TradeCaravan.ImgMenusBean imgMenusBean = tc.img_menus.get(j);
                            if (imgMenusBean.view_id == 100) {
                                if (imgMenusBean.parameter != null &&
                                        imgMenusBean.parameter.live != null && imgMenusBean.parameter.live.size() > 0) {
                                    isLinkLiveList = imgMenusBean.parameter.data_source_type == 2;
                                    for (int k = 0; k < imgMenusBean.parameter.live.size(); k++) {
                                        TradeCaravan.LiveBean liveBean = imgMenusBean.parameter.live.get(k);
                                        String liveName = liveBean.name;
                                        if (!TextUtils.isEmpty(liveName) && liveName.contains("-")) {
                                            liveName = liveName.replaceAll("-", "");
                                        }
                                        if (!TextUtils.isEmpty(liveName) && liveName.contains(" ")) {
                                            liveName = liveName.replaceAll(" ", "");
                                        }
                                        if (!TextUtils.isEmpty(channelName) && channelName.contains("-")) {
                                            channelName = channelName.replaceAll("-", "");
                                        }
                                        if (!TextUtils.isEmpty(channelName) && channelName.contains(" ")) {
                                            channelName = channelName.replaceAll(" ", "");
                                        }
                                        if ((!TextUtils.isEmpty(channelName) && channelName.equalsIgnoreCase(liveName))
                                                || channelNum == liveBean.number) {
                                            mTotalLiveList = imgMenusBean.parameter.live;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        Log.i(TAG, "init: 匹配完img_menus，live list size is " + mTotalLiveList.size());
                    }
                    Log.i(TAG, "init: liveList size is " + mTotalLiveList.size());
                    // The list now holds the match, and handleVoiceControl reads the extras again
                    // to switch to the channel inside it.
                    if (mTotalLiveList.size() > 0) {
                        // 匹配到了频道，使用者指明了某个台或者某个频道名称，按语音指令切换频道
                        handleVoiceControl(intent);
                    } else {
                        // Nothing matched. The first available list is loaded, and switchChannel
                        // still searches it by substring, showing the not-found toast if no name
                        // contains the query.
                        Log.i(TAG, "init: 没有匹配到节目，随便取一个菜单配置的直播列表数据");
                        // 没有匹配到节目，随便取一个菜单配置的直播列表数据
                        for (int j = 0; j < tc.menus.size(); j++) {
                            TradeCaravan.MenusBean menusBean = tc.menus.get(j);
                            if (menusBean.view_id == 100) {
                                if (menusBean.parameter != null &&
                                        menusBean.parameter.live != null && menusBean.parameter.live.size() > 0) {
                                    isLinkLiveList = menusBean.parameter.data_source_type == 2;
                                    mTotalLiveList = menusBean.parameter.live;
                                    break;
                                }
                            }
                        }
                        if (mTotalLiveList.size() == 0) {
                            for (int j = 0; j < tc.img_menus.size(); j++) {
                                TradeCaravan.ImgMenusBean imgMenusBean = tc.img_menus.get(j);
                                if (imgMenusBean.view_id == 100) {
                                    if (imgMenusBean.parameter != null &&
                                            imgMenusBean.parameter.live != null && imgMenusBean.parameter.live.size() > 0) {
                                        isLinkLiveList = imgMenusBean.parameter.data_source_type == 2;
                                        mTotalLiveList = imgMenusBean.parameter.live;
                                        break;
                                    }
                                }
                            }
                        }
                        if (mTotalLiveList.size() > 0) {
                            switchChannel(channelName);
                        } else {
                            ToastUtils.showLong(getResources().getString(R.string.live_no_data));
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理【小度语音控制频道换台】跳转过来的数据
     */
    private void handleVoiceControl(Intent intent) {
        // Extras are tried in a fixed order: "channelname", then "channelNameVoice", then
        // "channelNum", then "channelnu". The first non-empty name or non -1 number wins, and both
        // switch paths report the change.
        String channelName = intent.getStringExtra("channelname");
        int channelNum = intent.getIntExtra("channelNum", -1);
        if (!TextUtils.isEmpty(channelName)) {
            switchChannel(channelName);
        } else {
            channelName = intent.getStringExtra("channelNameVoice");
            if (!TextUtils.isEmpty(channelName)) {
                switchChannel(channelName);
            } else {
                if (channelNum != -1) {
                    // 切换频道号
                    switchChannelByNum(channelNum, true);
                } else {
                    channelNum = intent.getIntExtra("channelnu", -1);
                    if (channelNum != -1) {
                        switchChannelByNum(channelNum, true);
                    }
                }
            }
        }
    }

    /**
     * 显示直播频道列表的Pop
     */
    private void initChannelListPopAndShow() {
        // Falls back to the stored last channel so the now-playing icon appears even before any
        // switch in this session.
        if (mCurrentChannelId == -1) {
            mCurrentChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);
        }
        // A new view and list are inflated on each call, so lvChannelList always points at the
        // latest popup for MSG_UPDATE_LIVE_CHANNEL_LIST.
        View liveChannelView = LayoutInflater.from(this).inflate(R.layout.live_channel_list, null);
        lvChannelList = liveChannelView.findViewById(R.id.lv_channel_list);
        lvChannelList.setAdapter(mLiveChannelAdapter = new QuickAdapter<TradeCaravan.LiveBean>(mContext, R.layout.item_live_channel, mTotalLiveList) {
            @Override
            protected void convert(BaseAdapterHelper helper, TradeCaravan.LiveBean liveBean) {
                helper.<TextView>getView(R.id.tv_channel_num).setText(String.valueOf(liveBean.number));
                helper.setText(R.id.tv_channel_name, liveBean.name);
                // The lock icon shows for any channel with a non-empty password, and the animated
                // icon only on the row whose id equals mCurrentChannelId.
                helper.getView(R.id.iv_live_lock).setVisibility(TextUtils.isEmpty(liveBean.password) ? View.GONE : View.VISIBLE);
                ImageView ivCurLiveChannel = helper.getView(R.id.iv_current_live_channel);
                if (mCurrentChannelId == liveBean.id) {
                    ivCurLiveChannel.setVisibility(View.VISIBLE);
                    Glide.with(LivePlayActivity.this).load(R.drawable.ic_live_current_play).into(ivCurLiveChannel);
                } else {
                    ivCurLiveChannel.setVisibility(View.GONE);
                }
            }
        });
        lvChannelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onChannelListClick(position);
            }
        });
        // Moving the selection with the remote restarts the auto-dismiss timer, so the list stays
        // open while the user browses.
        lvChannelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP))
                    MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        lvChannelList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP))
                        MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                    MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Puts the selection on the first row with the current channel's id, so opening the list
        // starts at the playing channel.
        for (int i = 0; i < mLiveChannelAdapter.getDataList().size(); i++) {
            if (mLiveBean != null && mLiveChannelAdapter.getDataList().get(i).id == mLiveBean.id) {
                lvChannelList.setSelection(i);
                break;
            }
        }

        int ppWidth = getResources().getDimensionPixelSize(R.dimen.px439);
        int ppHeight = getResources().getDimensionPixelSize(R.dimen.px875);
        // Created focusable so the popup receives remote keys ahead of the activity.
        liveListPop = new PopupWindow(liveChannelView, ppWidth, ppHeight, true);
        liveListPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        liveListPop.setOutsideTouchable(true);
        liveListPop.setAnimationStyle(R.style.style_pop_anim);

        // Anchored to the decor view at the left edge, centred vertically; the first dismiss timer
        // starts right after it is shown.
        liveListPop.showAtLocation(getWindow().getDecorView(), Gravity.START | Gravity.CENTER_VERTICAL, 0, 0);
        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP))
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
    }

    /**
     * 点击节目列表转换直播播放视频
     */
    private void onChannelListClick(int position) {
        // Guards against a stale position after the list has been replaced by a data update.
        if (position >= mTotalLiveList.size()) return;
        TradeCaravan.LiveBean bean = mTotalLiveList.get(position);
        mCurrentChannelId = bean.id;
        mLiveBean = bean;
        // mCurrentShow is taken from the first row with the same id, so later previous/next steps
        // continue from the clicked channel.
        for (int i = 0; i < mTotalLiveList.size(); i++) {
            if (mTotalLiveList.get(i).id == bean.id) {
                mCurrentShow = i;
                break;
            }
        }
        setUIData(1, bean, false);
        // Saved at once here, unlike the other switch paths, which rely on the 30-second cache
        // task or Back.
        SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, bean.id);
        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP))
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, 2000L);
    }

    private void initVideoView() {
        //设置视频比例
        int scaleMode = MyApp.getScaleMode();
        videoView.setAspectRatio(scaleMode);
        ijkVideoView.setAspectRatio(scaleMode);

        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        ijkVideoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        vlcVideoView.setFocusable(true);
        vlcVideoView.setFocusableInTouchMode(true);

        // The stored player type selects the visible view before any data loads, and mDecodeMode
        // mirrors it for play.
        int playerType = MyApp.getPlayerType();
        mDecodeMode = playerType;
        Log.d(TAG, "initVideoView: playerType=" + playerType);
        vlcVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(playerType == 3 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starts playback only when the view's isSelf check accepts this MediaPlayer. A
                // start failure is logged instead of thrown.
                if (videoView.isSelf(mp)) {
                    try {
                        mp.start();
                    } catch (Exception e) {
                        Log.i(TAG, "onPrepared: play error  = " + e.getMessage());
                    }
                }
            }
        });
        // When a stream ends, the next '#'-separated source plays, wrapping to the first. For
        // "a#b#c" at index 2, the index becomes 3, wraps to 0, and "a" plays. A single URL simply
        // replays.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i(TAG, "MediaPlayer onCompletion: ");
                if (null != mLiveBean && !TextUtils.isEmpty(mLiveBean.urllist)) {
                    String url = mLiveBean.urllist;
                    if (url.contains("#")) {
                        mSourceIndex++;
                        String[] urls = url.split("#");
                        if (mSourceIndex > urls.length - 1) {
                            mSourceIndex = 0;
                        }
                        url = urls[mSourceIndex];// 播放下一路视频源
                    }
                    play(url);
                }
            }
        });
        // Any pending retry is replaced, so a burst of errors yields one retry two seconds after
        // the last. Returning false lets MediaPlayer also call the completion listener, which
        // advances the source.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "MediaPlayer onError: " + what + ", " + extra);
                if (MyHandler.hasMessages(MSG_RESUME_PLAY))
                    MyHandler.removeMessages(MSG_RESUME_PLAY);
                MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 2000L);
                return false;
            }
        });
        // Touch on any of the three player views works the same way. A single click reopens the
        // list and hides the tip bar; a double click opens the menu directly, without the lock
        // password that the activity's own double tap requires.
        videoView.setVideoViewClickListener(new SimpleVideoViewClickListener() {
            @Override
            public void onSingleClick() {
                dismissMenuPop();
                dismissLiveListPop();   // 如果节目列表显示，先隐藏
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
                initChannelListPopAndShow();
            }

            @Override
            public void onDoubleClick() {
                dismissLiveListPop();
                dismissMenuPop();
                showMenuPopupWindow();
            }
        });

        ijkVideoView.setVideoViewClickListener(new SimpleIjkVideoViewClickListener() {
            @Override
            public void onSingleClick() {
                dismissMenuPop();
                dismissLiveListPop();   // 如果节目列表显示，先隐藏
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
                initChannelListPopAndShow();
            }

            @Override
            public void onDoubleClick() {
                dismissLiveListPop();
                dismissMenuPop();
                showMenuPopupWindow();
            }
        });

        vlcVideoView.setVideoViewTapListener(new VLCVideoView.VLCVideoViewTapListener() {
            @Override
            public void onSingleTap() {
                dismissMenuPop();
                dismissLiveListPop();   // 如果节目列表显示，先隐藏
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
                initChannelListPopAndShow();
            }

            @Override
            public void onDoubleTap() {
                dismissLiveListPop();
                dismissMenuPop();
                showMenuPopupWindow();
            }
        });

        // The activity handles info events for the system view, prepare, complete and error for
        // the IJK view, and error and complete for the VLC view.
        videoView.setOnInfoListener(this);
        ijkVideoView.setOnPreparedListener(this);
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnErrorListener(this);
        vlcVideoView.setOnErrorListener(this);
        vlcVideoView.setOnCompletionListener(this);
    }

    /**
     * 向上换台，展示上一个节目
     */
    private void onPreChannel(boolean report) {
        // Cancels a pending error retry so it cannot replay the channel being left, and each
        // switch starts again from the first source.
        if (MyHandler.hasMessages(MSG_RESUME_PLAY))
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        mSourceIndex = 0; //每次切换视频，均从第一路视频开始播放

        if (mTotalLiveList.size() == 0) {
            showToastLong(mLanguage.equals("zh") ? "获取节目列表为空！" : "The program list is empty.");
            return;
        }
        // Steps backward with wraparound: index 0 goes to the last row.
        mCurrentShow--;
        if (mCurrentShow < 0) {
            mCurrentShow = mTotalLiveList.size() - 1;
        }

        TradeCaravan.LiveBean bean = mTotalLiveList.get(mCurrentShow);
        mCurrentChannelId = bean.id;
        // A locked channel opens the password popup and leaves mLiveBean and LOCATION unchanged
        // until the right password is entered, although mCurrentShow and mCurrentChannelId already
        // point at it.
        if (!TextUtils.isEmpty(bean.password)) {
            verifyPassword(bean.password, bean, report);
        } else {
            MyApp.LOCATION = bean.name;
            mLiveBean = bean;
            setUIData(1, mLiveBean, report);
        }
    }

    /**
     * 向下换台,展示下一个节目
     */
    private void onNextChannel(boolean report) {
        if (MyHandler.hasMessages(MSG_RESUME_PLAY))
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        mSourceIndex = 0; //每次切换视频，均从第一路视频开始播放

        if (mTotalLiveList.size() == 0) {
            showToastLong(mLanguage.equals("zh") ? "获取节目列表为空！" : "The program list is empty.");
            return;
        }
        // Steps forward with wraparound, the last row going back to 0. A password is still asked
        // for, because setUIData checks it itself.
        mCurrentShow++;
        if (mCurrentShow > mTotalLiveList.size() - 1) {
            mCurrentShow = 0;
        }
        TradeCaravan.LiveBean bean = mTotalLiveList.get(mCurrentShow);
        mCurrentChannelId = bean.id;
        mLiveBean = bean;
        MyApp.LOCATION = bean.name;
        setUIData(1, bean, report);
    }

    private void setLiveData() {
        // Start-channel priority: the locked id, then the digit key passed in, then the last saved
        // channel id, then the first row. An empty list never reaches here, because init returns
        // first.
        if (mLiveLock != 0) {
            // 已指定某个
            Log.i(TAG, "setLiveData: 指定了播放节目, liveLock=" + mLiveLock);
            int curPlayId = -1;
            for (int i = 0; i < mTotalLiveList.size(); i++) {
                TradeCaravan.LiveBean bean = mTotalLiveList.get(i);
                if (bean.id == mLiveLock) {
                    curPlayId = bean.id;
                    mCurrentShow = i;
                    mCurrentChannelId = curPlayId;
                    mLiveBean = bean;
                    MyApp.LOCATION = bean.name;
                    setUIData(1, bean, false);
                    break;
                }
            }
            if (curPlayId == -1) {
                // 没有找到
                Log.i(TAG, "setLiveData: 未找到指定的节目，播放第一个");
                TradeCaravan.LiveBean bean = mTotalLiveList.get(0);
                mCurrentShow = 0;
                mCurrentChannelId = bean.id;
                mLiveBean = bean;
                MyApp.LOCATION = bean.name;
                setUIData(1, bean, false);
            }
        } else {
            // A typed number that matches nothing only shows a toast and leaves no channel
            // selected.
            if (mPressedKeyNum != -1) {
                Log.i(TAG, "setLiveData: 通过按数字键传递过来的频道, keyNumber=" + mPressedKeyNum);
                int curPlayId = -1;   // 可能未找到，默认-1
                for (int i = 0; i < mTotalLiveList.size(); i++) {
                    TradeCaravan.LiveBean bean = mTotalLiveList.get(i);
                    if (bean.number == mPressedKeyNum) {
                        curPlayId = bean.id;
                        mCurrentShow = i;
                        mCurrentChannelId = curPlayId;
                        mLiveBean = bean;
                        MyApp.LOCATION = bean.name;
                        setUIData(1, bean, false);
                        break;
                    }
                }
                if (curPlayId == -1) {
                    // 没有找到
                    showToastLong(mLanguage.equals("zh") ? "没有找到对应的频道：" + mPressedKeyNum : "No corresponding channel was found：" + mPressedKeyNum);
                } else {
                    // This immediate report is separate from the delayed report that setUIData
                    // queued with report set to false.
                    reportLocation(MyApp.LOCATION, false, true);
                }
            } else {
                // LAST_CHANNEL_ID is saved by list clicks, Back and the periodic cache, so the
                // last watched channel is restored if it is still in the list.
                int curPlayId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);
                Log.i(TAG, "setLiveData: 获取缓存的频道id=" + curPlayId);
                int position = -1;   // 未找到，默认-1
                if (curPlayId != -1) {
                    for (int i = 0; i < mTotalLiveList.size(); i++) {
                        TradeCaravan.LiveBean bean = mTotalLiveList.get(i);
                        if (bean.id == curPlayId) {
                            position = i;
                            mCurrentShow = i;
                            mCurrentChannelId = curPlayId;
                            mLiveBean = bean;
                            MyApp.LOCATION = bean.name;
                            setUIData(1, bean, false);
                            break;
                        }
                    }
                } else {
                    Log.i(TAG, "setLiveData: 没有缓存，取请求结果的第一个");
                }
                // Catches both cases, no saved id and a saved id missing from the list, and plays
                // the first row.
                if (position == -1) {
                    // 没有找到
                    TradeCaravan.LiveBean bean = mTotalLiveList.get(0);
                    mCurrentShow = 0;
                    mCurrentChannelId = bean.id;
                    mLiveBean = bean;
                    MyApp.LOCATION = bean.name;
                    setUIData(1, bean, false);
                }
            }
        }
    }

    /**
     * 定时缓存当前播放的频道
     */
    private void cacheRegular() {
        // Runs on a ThreadUtils single background thread at a fixed 30-second rate, saving the id
        // and name of whatever mLiveBean is when each run starts.
        mCacheTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                if (null != mLiveBean) {
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        };
        // Rescheduled on every onResume with a new task, and cancelled in onPause.
        ThreadUtils.executeBySingleAtFixRate(mCacheTask, 30, TimeUnit.SECONDS);
    }

    /**
     * Updates the decode label, saves the mode to MyApp, then restarts the current channel from
     * its first source so play switches to the newly visible view.
     */
    private void setDecode() {
        if (mDecodeArray.length > 0) {
            if (mDecodeMode == 1) {
                tvDecodeName.setText(mDecodeArray[0]);
            } else {
                tvDecodeName.setText(mDecodeArray[1]);
            }
        } else {
            switch (mDecodeMode) {
                case 1:
                    tvDecodeName.setText(mLanguage.equals("zh") ? "硬解" : "hardware decode");
                    break;
                case 2:
                    tvDecodeName.setText(mLanguage.equals("zh") ? "软解1" : "software decode");
                    break;
                case 3:
                    tvDecodeName.setText(mLanguage.equals("zh") ? "软解2" : "software decode");
                    break;
            }
        }
        Log.i(TAG, "setDecode: " + mDecodeMode);
        // 保存硬解或者软解的选择对象
        MyApp.setPlayerType(mDecodeMode);

        // Without a current channel the saved mode still changes, but only a toast is shown.
        if (null != mLiveBean) {
            if (!TextUtils.isEmpty(mLiveBean.urllist)) {
                String url = mLiveBean.urllist;
                if (url.contains("#")) {
                    String[] urls = url.split("#");
                    url = urls[0];//默认播放第一个
                }
                play(url);
            }
        } else {
            showToastShort(mLanguage.equals("zh") ? "没有获取到节目！" : "No live data");
        }
    }

    private void switchDecode(boolean isUp) {
        if (isUp) {
            // The modulo cycles up through 1, 2, 3, 1: for example 3 % 3 + 1 = 1.
            mDecodeMode = mDecodeMode % 3 + 1;
        } else {
            // Steps down through 3, 2, 1, 3.
            mDecodeMode--;
            if (mDecodeMode <= 0) {
                mDecodeMode = 3;
            }
        }
        setDecode();
    }

    /**
     * Left steps the scale down through 5 to 0 and wraps 0 to 5; setScale then applies and saves
     * it.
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
     * Right steps the scale up and wraps 5 back to 0.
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
     * Shows a password popup for a locked channel. A correct entry makes the channel current,
     * plays its first source, reports it and queues hiding the popups and the tip bar. While the
     * field is empty and the soft keyboard is hidden, Up and Down skip to the next or previous
     * channel.
     */
    private void verifyPassword(final String pwd, final TradeCaravan.LiveBean bean, final boolean report) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_live_verify_pwd, null);
        TextView tvPwdLive = popView.findViewById(R.id.tv_pwd_live);
        final EditText etInputPwd = popView.findViewById(R.id.et_input_pwd);
        Button btnConfirm = popView.findViewById(R.id.btn_confirm);
        tvPwdLive.setText(mLanguage.equals("zh") ? "加密节目" : "Encryption program");
        etInputPwd.setHint(mLanguage.equals("zh") ? "请输入密码！" : "Please enter password");
        btnConfirm.setText(mLanguage.equals("zh") ? "确定" : "confirm");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes on every confirm click, before the input is checked, including
                // empty or wrong input.
                if (null != verifyPwdPop && verifyPwdPop.isShowing()) {
                    verifyPwdPop.dismiss();
                }
                String input = etInputPwd.getText().toString().trim();
                if (TextUtils.isEmpty(input)) return;
                Log.i(TAG, "verifyPassword onClick");
                // Plain string comparison against the channel's password after trimming the input.
                if (pwd.equals(input)) {
                    mLiveBean = bean;
                    for (int i = 0; i < mTotalLiveList.size(); i++) {
                        if (mTotalLiveList.get(i).id == bean.id) {
                            mCurrentShow = i;
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(mLiveBean.urllist)) {
                        String url = mLiveBean.urllist;
                        if (url.contains("#")) {
                            String[] urls = url.split("#");
                            url = urls[0];//默认播放第一个
                        }
                        play(url);
                        reportLocation(MyApp.LOCATION, report, true);
                    } else {
                        ToastUtils.showShort("播放路径为空！");
                    }
                    if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP))
                        MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                    MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, 2000L);
                    if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP))
                        MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                    MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000L);
                } else {
                    etInputPwd.setText("");
                    showToastShort(mLanguage.equals("zh") ? "请重新输入！" : "Please enter again.");
                }
            }
        });

        etInputPwd.requestFocus();
        etInputPwd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Up and Down leave the popup only while the field is empty and no soft
                    // keyboard is showing, so they stay usable for entering text.
                    if ((keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
                            && TextUtils.isEmpty(etInputPwd.getEditableText().toString())
                            && !KeyboardUtils.isSoftInputVisible(LivePlayActivity.this)) {
                        if (null != verifyPwdPop && verifyPwdPop.isShowing()) {
                            verifyPwdPop.dismiss();
                            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                // Same mapping as onKeyDown: Up goes to the next channel and Down
                                // to the previous one, both without reporting.
                                onNextChannel(false);
                            }
                            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                onPreChannel(false);
                            }
                        }
                    }
                }
                // Returning false lets the EditText handle the key as usual.
                return false;
            }
        });

        // 300 dp wide and focusable, so the field gets the remote keys.
        verifyPwdPop = new PopupWindow(popView, SizeUtils.dp2px(300F), WindowManager.LayoutParams.WRAP_CONTENT, true);
        verifyPwdPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        verifyPwdPop.setOutsideTouchable(true);
        // onDestroy may have nulled the field, so the view is looked up again before the post.
        if (videoView == null) videoView = findViewById(R.id.systemVideoView);
        // Posted to the view so the popup is shown once the view is attached and has a window to
        // anchor to.
        videoView.post(new Runnable() {
            @Override
            public void run() {
                verifyPwdPop.showAtLocation(videoView, Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each arrow ignores clicks that come too fast and shows a toast, because quick
            // repeats restart playback over and over.
            case R.id.player_decode_left: {
                // 解决快速点击回显间隙导致播放黑屏或者直接关闭界面的问题
                if (FastClickUtils.isFastClick()) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_fast_click));
                    return;
                }
                switchDecode(false);
            }
            break;
            case R.id.player_decode_right: {
                if (FastClickUtils.isFastClick()) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_fast_click));
                    return;
                }
                switchDecode(true);
            }
            break;
            case R.id.player_menu_scale_left: {
                if (FastClickUtils.isFastClick()) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_fast_click));
                    return;
                }
                switchScaleLeft();
            }
            break;
            case R.id.player_menu_scale_right: {
                if (FastClickUtils.isFastClick()) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_fast_click));
                    return;
                }
                switchScaleRight();
            }
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean numberKey = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_CHANNEL_UP:
                // Key repeats are ignored, so holding a key switches only once. Up and Channel Up
                // go to the next channel; Down and Channel Down go to the previous one.
                if (event.getRepeatCount() > 0) {
                    break;
                }
                onNextChannel(false);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                if (event.getRepeatCount() > 0) {
                    break;
                }
                onPreChannel(false);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (event.getRepeatCount() > 0) {
                    break;
                }
                // Left and Right change the source within the current channel, not the channel.
                switchVideoSource(keyCode);
                break;
            // OK or Enter closes and rebuilds the channel list, then hides the tip bar at once.
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                dismissLiveListPop();
                initChannelListPopAndShow();
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP)) {
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                }
                MyHandler.sendEmptyMessage(MSG_INVISIBLE_BOTTOM_TIP);
            }
            break;
            // The menu key always asks for the lock password before the player menu opens.
            case KeyEvent.KEYCODE_MENU:
                showLockPwdDialog();
                break;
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
                // Digits are collected after the switch. Any other key that falls through clears
                // the buffer.
                numberKey = true;
                break;
            // Back saves the current channel, stops the visible player and opens the home screen
            // chosen by category (unknown values get the default), passing the config along.
            case KeyEvent.KEYCODE_BACK:
                dismissLiveListPop();
                dismissMenuPop();
                if (MyHandler.hasMessages(MSG_RESUME_PLAY))
                    MyHandler.removeMessages(MSG_RESUME_PLAY);
                if (mLiveBean != null) {
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
                }
                if (null != videoView && videoView.getVisibility() == View.VISIBLE) {
                    videoView.stopPlayback();
                }
                if (null != vlcVideoView && vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                }
                if (null != ijkVideoView && ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                }
                mPressedKeyNum = -1;
                // With no config data the key is still consumed and the activity stays open with
                // playback stopped.
                if (null != mConfigData) {
                    putExtra(ConstantValue.KEY_TRADE_CARAVAN, mConfigData);
                    switch (mConfigData.category) {
                        case 1:
                            startActivity(HomeActivity.class);
                            break;
                        case 2:
                            startActivity(HomeActivity2.class);
                            break;
                        case 3:
                            startActivity(HomeRomeActivity.class);
                            break;
                        case 4:
                            startActivity(HomeJieKeActivity.class);
                            break;
                        case 5:
                            startActivity(HomeViennaActivity.class);
                            break;
                        case 6:
                            startActivity(HomeTwActivity.class);
                            break;
                        default:
                            startActivity(HomeActivity.class);
                            break;
                    }
                    finish();
                }
                // Returns early so Back never reaches the default handler.
                return true;
        }
        if (numberKey) {
            StringBuilder temp = numGroup;
            switch (keyCode) {
                case KeyEvent.KEYCODE_0:
                    temp.append(0);
                    break;
                case KeyEvent.KEYCODE_1:
                    temp.append(1);
                    break;
                case KeyEvent.KEYCODE_2:
                    temp.append(2);
                    break;
                case KeyEvent.KEYCODE_3:
                    temp.append(3);
                    break;
                case KeyEvent.KEYCODE_4:
                    temp.append(4);
                    break;
                case KeyEvent.KEYCODE_5:
                    temp.append(5);
                    break;
                case KeyEvent.KEYCODE_6:
                    temp.append(6);
                    break;
                case KeyEvent.KEYCODE_7:
                    temp.append(7);
                    break;
                case KeyEvent.KEYCODE_8:
                    temp.append(8);
                    break;
                case KeyEvent.KEYCODE_9:
                    temp.append(9);
                    break;
            }


            // Typing 0, 1, 2 gives "012", shown as 12 and committed as 12 after three quiet
            // seconds. Only the first five digits count, so the value stays within 99999 and
            // parseInt cannot overflow.
            String result = temp.toString();
            if (result.length() > 5) {
                result = result.substring(0, 5);
            }
            if (MyHandler.hasMessages(MSG_NUM_END)) {
                MyHandler.removeMessages(MSG_NUM_END);
            }
            // Each new digit replaces the pending commit, so the three-second wait restarts from
            // the latest key.
            int number = Integer.parseInt(result);
            if (tvShowNum != null) {
                tvShowNum.setText(String.valueOf(number));
                tvShowNum.setVisibility(View.VISIBLE);
            }

            Message msg = Message.obtain();
            msg.what = MSG_NUM_END;
            msg.arg1 = number;
            MyHandler.sendMessageDelayed(msg, 3000L);
        } else {
            // A non-digit key drops a partly typed number; its pending commit still fires with the
            // earlier value.
            numGroup.setLength(0);
        }
        // All keys except Back also reach the default handler.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consuming every key-up keeps the default key-up handling from running, including Back's,
        // since Back is fully handled in onKeyDown.
        return true;
    }

    /**
     * Switches to the first row whose number equals channelNum. On a match the tip bar stays for
     * five seconds; otherwise a toast appears and the bar hides after one second.
     */
    private void switchChannelByNum(int channelNum, boolean report) {
        if (MyHandler.hasMessages(MSG_RESUME_PLAY))
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        mSourceIndex = 0;//每次切换视频，均从第一路视频开始播放
        int channelId = -1;
        for (int i = 0; i < mTotalLiveList.size(); i++) {
            TradeCaravan.LiveBean bean = mTotalLiveList.get(i);
            if (bean.number == channelNum) {
                // channelId only marks that a row was found here; it holds the number, not an id.
                channelId = channelNum;
                mCurrentShow = i;
                mCurrentChannelId = bean.id;
                mLiveBean = bean;
                MyApp.LOCATION = bean.name;
                setUIData(1, bean, report);
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP))
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000L);
                break;
            }
        }
        if (channelId == -1) {
            showToastLong(mLanguage.equals("zh") ? "没有找到对应的频道号: " + channelNum : "No corresponding channel was found：" + channelNum);
            if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP))
                MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
            MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 1000L);
        }
    }

    private void switchChannel(String channelName) {
        if (MyHandler.hasMessages(MSG_RESUME_PLAY))
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        mSourceIndex = 0;//每次切换视频，均从第一路视频开始播放
        // The two fixed tokens step previous or next, with an immediate report in addition to the
        // delayed one queued by setUIData.
        if (channelName.equals("PREVCHANNEL") || channelName.equals("NEXTCHANNEL")) {
            if (channelName.equals("PREVCHANNEL")) {
                onPreChannel(true);
            } else {
                onNextChannel(true);
            }
            reportLocation(MyApp.LOCATION, true, true);
        } else {
            int channelId = -1;
            // A row matches when its name, with '-' and spaces removed, contains the query as
            // given, in lower case or in upper case. The query loses '-' and spaces the same way,
            // and the first match in list order wins: "news" matches "NEWS-2" through the
            // upper-case form "NEWS".
            for (int i = 0; i < mTotalLiveList.size(); i++) {
                TradeCaravan.LiveBean bean = mTotalLiveList.get(i);
                String name = bean.name;
                if (!TextUtils.isEmpty(name) && (name.contains("-") || name.contains(" ")))
                    name = name.replaceAll("-", "").replaceAll(" ", "");
                if (!TextUtils.isEmpty(name) && (channelName.contains("-") || channelName.contains(" ")))
                    channelName = channelName.replaceAll("-", "").replaceAll(" ", "");
                // 节目名称可能带有空格和横线，英文大小写也要比对。
                if (!TextUtils.isEmpty(name) && (name.contains(channelName) || name.contains(channelName.toLowerCase())
                        || name.contains(channelName.toUpperCase()))) {
                    channelId = bean.id;
                    mCurrentShow = i;
                    mCurrentChannelId = channelId;
                    mLiveBean = bean;
                    MyApp.LOCATION = bean.name;
                    setUIData(1, bean, true);
                    if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP))
                        MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                    MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000L);
                    break;
                }
            }
            // No row contained the query: a toast shows, and the tip bar hides after one second.
            if (channelId == -1) {
                showToastLong(mLanguage.equals("zh") ? "没有找到对应的频道名称：" + channelName : "No corresponding channel was found：" + channelName);
                if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP))
                    MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
                MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 1000L);
            }
        }
    }

    private void switchVideoSource(int key) {
        if (null != mLiveBean && !TextUtils.isEmpty(mLiveBean.urllist)) {
            String url = mLiveBean.urllist;
            // Only channels with several '#'-separated sources react. Left on index 0 of "a#b"
            // goes to -1 and wraps to 1.
            if (url.contains("#")) {
                switch (key) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        mSourceIndex--;
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        mSourceIndex++;
                        break;
                }
                String[] urls = url.split("#");
                if (mSourceIndex > urls.length - 1) {
                    mSourceIndex = 0;
                }
                if (mSourceIndex < 0) {
                    mSourceIndex = urls.length - 1;
                }
                MyApp.LOCATION = mLiveBean.name;
                // setUIData takes the one-based index. A locked channel asks for its password
                // again on every source change, because setUIData checks it.
                setUIData(mSourceIndex + 1, mLiveBean, false);
            }
        }
    }

    private void setUIData(int sourceIndex, TradeCaravan.LiveBean bean, boolean report) {
        // Returns without doing anything if any bottom-bar view or the handler is missing.
        if (null == tvChannelName || null == tvChannelNum || null == tvChannelSource
                || null == tvOsTime || null == tvWeather || null == bottomLayout || null == MyHandler) {
            return;
        }
        tvChannelName.setText(bean.name);
        tvChannelNum.setText(String.valueOf(bean.number));

        // The source label reads "current/total"; for example "2/3" is the second of three
        // sources. A single URL always shows "1/1".
        if (!TextUtils.isEmpty(bean.urllist) && bean.urllist.contains("#")) {
            String[] urls = bean.urllist.split("#");
            tvChannelSource.setText(String.valueOf(sourceIndex + "/" + urls.length));
        } else {
            tvChannelSource.setText("1/1");
        }

        tvOsTime.setText(DateUtil.getFormatCurrentTime("HH:mm"));
        tvWeather.setText(mWeather);
        bottomOrientationTip.setText(mLanguage.equals("zh") ? "选择" : "select");
        bottomOkTip.setText(mLanguage.equals("zh") ? "确定" : "confirm");
        bottomBackTip.setText(mLanguage.equals("zh") ? "返回" : "back");
        bottomLayout.setVisibility(View.VISIBLE);
        // A locked channel gets the password popup instead of playback; verifyPassword plays the
        // first source after a correct entry.
        if (!TextUtils.isEmpty(bean.password)) {
            verifyPassword(bean.password, bean, report);
        } else if (!TextUtils.isEmpty(bean.urllist)) {
            String url = bean.urllist;
            if (url.contains("#")) {
                String[] urls = url.split("#");
                // An out-of-range source falls back to the first one: sourceIndex 3 with two URLs
                // plays index 0.
                url = urls[sourceIndex > 0 && sourceIndex <= urls.length ? sourceIndex - 1 : 0];//播放指定的视频源
            }
            play(url);
        } else {
            ToastUtils.showLong("播放路径为空！");
        }
        // 延迟发送大数据上报消息
        Message msg = Message.obtain();
        // A report is queued on every call without removing earlier ones, so quick switching
        // queues several reports, each sent five seconds after its own call.
        msg.what = MSG_REPORT;
        msg.obj = report;
        MyHandler.sendMessageDelayed(msg, 5000L);
        Log.i(TAG, "setUIData: MyHandler sendMessageDelayed：MSG_REPORT");

        // Any newer switch restarts the five-second hide timer for the tip bar.
        if (MyHandler.hasMessages(MSG_INVISIBLE_BOTTOM_TIP))
            MyHandler.removeMessages(MSG_INVISIBLE_BOTTOM_TIP);
        MyHandler.sendEmptyMessageDelayed(MSG_INVISIBLE_BOTTOM_TIP, 5000L);
    }

    private void play(String url) {
        // lastUrl keeps the URL before validation, so a reload passes it through validateUrl
        // again.
        this.lastUrl = url;
        url = UrlPathUtils.validateUrl(url);
        // Visibility is set again on each call so a decode change takes effect. Then exactly one
        // of the three branches below runs for modes 1 to 3, stopping the other two players before
        // setting the path on the visible one.
        vlcVideoView.setVisibility(mDecodeMode == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(mDecodeMode == 3 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(mDecodeMode == 1 ? View.VISIBLE : View.GONE);
        if (vlcVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            ijkVideoView.stopPlayback();
            vlcVideoView.setVideoPath(url);
        }
        if (videoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            videoView.setVideoPath(url);
        }
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            vlcVideoView.stopPlayback();
            ijkVideoView.setVideoPath(url);
        }

    }

    public void setScale() {
        // Cases 0 to 3 use mScaleList when it has entries and built-in labels when it does not; 4
        // and 5 have fixed labels.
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
            // Any other value is reset to 3 before it is applied and saved.
            default:
                mScaleMode = 3;
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "全屏" : "full screen");
                }
                break;
        }
        // Only the visible player gets the ratio. MyApp keeps it, so initVideoView applies it to
        // the system and IJK views on the next launch.
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.setAspectRatio(mScaleMode);
        }
        if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.setAspectRatio(mScaleMode);
        }
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.setAspectRatio(mScaleMode);
        }
        MyApp.setScaleMode(mScaleMode);
    }

    private void showMenuPopupWindow() {
        // Builds the decode and scale menu. The arrow icons go to onClick and the rows' left/right
        // keys to onKey; both routes step the same modes.
        View playerMenuTop = LayoutInflater.from(this).inflate(R.layout.player_menu_contrl, null);
        LinearLayout leDecodeList = playerMenuTop.findViewById(R.id.player_decode_list);
        ImageView iVDecodeLeft = playerMenuTop.findViewById(R.id.player_decode_left);
        ImageView iVDecodeRight = playerMenuTop.findViewById(R.id.player_decode_right);
        tvDecodeName = playerMenuTop.findViewById(R.id.player_decode_tv);
        LinearLayout leScale = playerMenuTop.findViewById(R.id.player_menu_scale);
        tvScale = playerMenuTop.findViewById(R.id.player_menu_scale_tv);
        ImageView iVScaleLeft = playerMenuTop.findViewById(R.id.player_menu_scale_left);
        ImageView iVScaleRight = playerMenuTop.findViewById(R.id.player_menu_scale_right);
        TextView tvDecodeTip = playerMenuTop.findViewById(R.id.tv_decode_tip);
        TextView tvScaleTip = playerMenuTop.findViewById(R.id.tv_scale_tip);
        iVScaleLeft.setOnClickListener(this);
        iVScaleRight.setOnClickListener(this);
        iVDecodeLeft.setOnClickListener(this);
        iVDecodeRight.setOnClickListener(this);
        leDecodeList.setOnKeyListener(this);
        leScale.setOnKeyListener(this);
        // Reloads both modes from MyApp, overwriting the fields, so the menu always starts from
        // the saved values.
        int playerType = MyApp.getPlayerType();
        mDecodeMode = playerType;
        tvScaleTip.setText(mLanguage.equals("zh") ? "画面比例" : "aspect_ratio");
        tvDecodeTip.setText(mLanguage.equals("zh") ? "视频解码" : "video decode");
        switch (playerType) {
            case 1:
                tvDecodeName.setText(mLanguage.equals("zh") ? "硬解" : "hardware decode");
                break;
            case 2:
                tvDecodeName.setText(mLanguage.equals("zh") ? "软解1" : "software decode");
                break;
            case 3:
                tvDecodeName.setText(mLanguage.equals("zh") ? "软解2" : "software decode");
                break;
        }
        // Unlike setScale, an unknown saved value here is not reset; mScaleMode keeps it until an
        // arrow is pressed.
        int scaleMode = MyApp.getScaleMode();
        mScaleMode = scaleMode;
        switch (scaleMode) {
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


        int ppWidth = getResources().getDimensionPixelSize(R.dimen.px800);
        // Focusable and centred, and auto-dismissed after five seconds unless keys keep restarting
        // the timer.
        menuControlPop = new PopupWindow(playerMenuTop, ppWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuControlPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        menuControlPop.setOutsideTouchable(true);
        menuControlPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
    }

    /**
     * 童锁密码对话框，密码正确后显示播放菜单
     */
    private void showLockPwdDialog() {
        // Asks for the lock code before the player menu may open. Buttons on an AlertDialog
        // dismiss it after the click, so a wrong entry just closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(mLanguage.equals("zh") ? "童锁" : "child lock");
        builder.setIcon(android.R.drawable.ic_dialog_info);
        final EditText pwdInput = new EditText(this);
        pwdInput.setHint(mLanguage.equals("zh") ? "请输入密码！" : "Please enter password");
        pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setView(pwdInput);
        builder.setPositiveButton(mLanguage.equals("zh") ? "确定" : "confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty input after trimming does nothing. The comparison below uses the
                // untrimmed text, so added spaces fail the check.
                String input = pwdInput.getText().toString().trim();
                if (TextUtils.isEmpty(input)) return;
                if ("2324".equals(pwdInput.getText().toString())) {
                    showMenuPopupWindow();
                } else {
                    pwdInput.setText("");
                }
            }
        });

        builder.create().show();
    }

    private void dismissMenuPop() {
        if (null != menuControlPop && menuControlPop.isShowing()) {
            menuControlPop.dismiss();
        }
    }

    private void dismissLiveListPop() {
        if (null != liveListPop && liveListPop.isShowing()) {
            liveListPop.dismiss();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Left and Right on the focused menu row step the decode or scale mode; only the key-down
        // event acts.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.player_decode_list:
                    switchDecode(false);
                    break;
                case R.id.player_menu_scale:
                    switchScaleLeft();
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
            }
        }

        // Every key event on a row, up or down, restarts the auto-dismiss timer. Returning false
        // leaves focus movement to the framework.
        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP))
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Shared by IJK completion and VLC completion, which passes null. It rotates to the next
        // source with wraparound, like the system view's handler.
        if (null != mLiveBean && !TextUtils.isEmpty(mLiveBean.urllist)) {
            String url = mLiveBean.urllist;
            if (url.contains("#")) {
                mSourceIndex++;
                String[] urls = url.split("#");
                if (mSourceIndex > urls.length - 1) {
                    mSourceIndex = 0;
                }
                url = urls[mSourceIndex];// 播放下一路视频源
            }
            play(url);
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        LogUtils.iTag(TAG, "IjkPlayer onError: what=" + i + ", extra=" + i1);
        if (MyHandler.hasMessages(MSG_RESUME_PLAY))
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        // Same two-second retry as the system view: the last error within the window wins.
        MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 2000L);
        return false;
    }

    @Override
    public void onComplete(org.videolan.libvlc.MediaPlayer.Event event) {
        onCompletion(null);
    }

    @Override
    public void onError(org.videolan.libvlc.MediaPlayer.Event event) {
        LogUtils.iTag(TAG, "vlc onError");
        if (MyHandler.hasMessages(MSG_RESUME_PLAY))
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 2000L);

    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // IJK does not start on its own after preparing, so it is started here.
        if (iMediaPlayer != null) {
            iMediaPlayer.start();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onInfo: what = " + what + " , extra = " + extra + ", url = " + lastUrl);
        // The listed info codes start one 60-second reload timer if none is pending, and any other
        // code cancels it. A stall that produces no other info for 60 seconds reloads lastUrl.
        switch (what) {
            //直播丢包诊断 重连机制
            case 703:
            case 701:
            case 700:
            case 5008:
            case 5009:
            case 1012:
                Log.e(TAG, "onInfo: what  wait send msg");
                if (!MyHandler.hasMessages(MSG_RESUME_PLAY_RELOAD)) {
                    Log.e(TAG, "onInfo: what  send delayed msg");
                    MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY_RELOAD, 60000L);
                }
                break;
            default:
                Log.e(TAG, "onInfo: what need close msg");
                if (MyHandler.hasMessages(MSG_RESUME_PLAY_RELOAD)) {
                    Log.e(TAG, "onInfo: what close msg");
                    MyHandler.removeMessages(MSG_RESUME_PLAY_RELOAD);
                }
                break;
        }
        // A 404 extra, or a UDP URL with code 5008 and extra 0, adds to the counter. The sixth
        // such event replaces any pending reload with an immediate one and restarts the count; the
        // counter is not reset on channel changes.
        if (extra == 404 ||
                (lastUrl != null && lastUrl.contains("udp:") && what == 5008 && extra == 0)) {
            reconnectTime++;
            if (reconnectTime > 5) {
                reconnectTime = 0;
                if (MyHandler.hasMessages(MSG_RESUME_PLAY_RELOAD))
                    MyHandler.removeMessages(MSG_RESUME_PLAY_RELOAD);
                MyHandler.sendEmptyMessage(MSG_RESUME_PLAY_RELOAD);
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Pending messages are cleared first so no delayed retry, reload or report touches views
        // after this point.
        if (MyHandler != null) MyHandler.removeCallbacksAndMessages(null);
        // Only visible players are stopped and nulled. Hidden ones were already stopped by play
        // when it changed the visible view.
        if (null != videoView && videoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            videoView = null;
        }
        if (null != vlcVideoView && vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
            vlcVideoView = null;
        }
        if (null != ijkVideoView && ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
            ijkVideoView = null;
        }
        // The receiver is registered in onStart and removed here.
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent: >>>>>>");
        // Voice extras are handled first, then a digit key passed by the calling screen.
        handleVoiceControl(intent);
        // 一级页面的小精灵对话
        mPressedKeyNum = intent.getIntExtra(ConstantValue.KEY_NUM, -1);
        // A typed number switches without reporting and without checking a lock, because a direct
        // switch bypasses the lock path in setLiveData.
        if (mPressedKeyNum != -1) {
            // 切换频道号
            switchChannelByNum(mPressedKeyNum, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language can be empty if init did not finish, so it is read again before any label
        // uses it.
        if (TextUtils.isEmpty(mLanguage)) {
            mLanguage = MyApp.getLanguage();
        }
        if (mLiveBean != null) {
            MyApp.LOCATION = mLiveBean.name;
        }
        // Offline only shows a toast; playback is still attempted.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(getResources().getString(R.string.toast_network_un_connect));
        }
        // Playback restarts on every resume from the first source, and a locked channel asks for
        // its password again.
        continuePlayVideo();
        cacheRegular();
    }

    private void continuePlayVideo() {
        // mLiveBean is null when init found no channel, and then nothing plays.
        if (null != mLiveBean) {
            if (!TextUtils.isEmpty(mLiveBean.password)) {
                verifyPassword(mLiveBean.password, mLiveBean, false);
            } else {
                if (!TextUtils.isEmpty(mLiveBean.urllist)) {
                    String url = mLiveBean.urllist;
                    if (url.contains("#")) {
                        String[] urls = url.split("#");
                        url = urls[0];//默认播放第一个
                    }
                    Log.i(TAG, "continuePlayVideo: url=" + url);
                    play(url);
                }
            }
        } else {
            Log.i(TAG, "continuePlayVideo: mLiveBean == null");
        }
    }

    @Override
    protected void onPause() {
        // The visible player stops on pause, and the cache task is cancelled so that only
        // onResume's new task runs.
        super.onPause();
        if (null != videoView && videoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
        }
        if (null != vlcVideoView && vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
        }
        if (null != ijkVideoView && ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        }
        if (null != mCacheTask) {
            mCacheTask.cancel();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listens for stop and shutdown, config updates and weather updates. A stop or shutdown
        // halts the visible player only; the activity stays open.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.action.live.stop");
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction("com.galvonex.action.trade.caravan.data.update");
        filter.addAction("com.galvonex.action.weather.update");
        registerReceiver(mReceiver, filter);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) return;
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            if ("com.galvonex.action.live.stop".equals(action) || Intent.ACTION_SHUTDOWN.equals(action)) {
                if (null != videoView && videoView.getVisibility() == View.VISIBLE) {
                    videoView.stopPlayback();
                }
                if (null != vlcVideoView && vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                }
                if (null != ijkVideoView && ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                }
            }
            if ("com.galvonex.action.trade.caravan.data.update".equals(action)) {
                Log.d(TAG, "onReceive: 直播页收到数据变更的通知。");
                TradeCaravan tradeCaravan = (TradeCaravan) intent.getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
                // Updates are ignored when the current list is a type-2 list, and only lists whose
                // own type is not 2 are accepted.
                if (null == tradeCaravan || isLinkLiveList) return;
                // The first view_id 100 menu with a non-null live list replaces the list, even an
                // empty one. img_menus is searched only if the list is then empty. mLiveBean and
                // mCurrentShow are not updated, so the index now points into the new list.
                for (int i = 0; i < tradeCaravan.menus.size(); i++) {
                    TradeCaravan.MenusBean menusBean = tradeCaravan.menus.get(i);
                    if (menusBean.view_id == 100) {
                        if (menusBean.parameter != null && menusBean.parameter.data_source_type != 2
                                && menusBean.parameter.live != null) {
                            mTotalLiveList = menusBean.parameter.live;
                            break;
                        }
                    }
                }
                if (mTotalLiveList.size() == 0) {
                    for (int i = 0; i < tradeCaravan.img_menus.size(); i++) {
                        TradeCaravan.ImgMenusBean imgMenusBean = tradeCaravan.img_menus.get(i);
                        if (imgMenusBean.view_id == 100) {
                            if (imgMenusBean.parameter != null && imgMenusBean.parameter.data_source_type != 2
                                    && imgMenusBean.parameter.live != null) {
                                mTotalLiveList = imgMenusBean.parameter.live;
                                break;
                            }
                        }
                    }
                }
            }
            // 直播页收到天气信息广播更新自己的界面展示
            if ("com.galvonex.action.weather.update".equals(action)) {
                Log.i(TAG, "onReceive: 直播页收到天气数据变更的广播");
                if (tvWeather != null) {
                    String weatherJson = intent.getStringExtra(ConstantValue.WEATHER_JSON);
                    try {
                        // The extra is read as JSON and its "weather" field is shown; a missing or
                        // malformed extra is only printed.
                        JSONObject jsonObject = new JSONObject(weatherJson);
                        String weather = jsonObject.optString("weather");
                        tvWeather.setText(weather);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 首先处理自定义手势事件
        mGestureDetector.onTouchEvent(event);
        // The gesture detector sees every event first, then the code below handles vertical drags
        // and horizontal swipes.
        float currentX = event.getX();
        float currentY = event.getY();
        // Computed once from the screen size and reused to scale vertical drags into volume steps.
        if (mSurfaceYDisplayRange == 0) {
            mSurfaceYDisplayRange = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }

        switch (event.getAction()) {
            // Saves the start point and the current volume range; later moves are measured against
            // this point.
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getRawX();
                mStartY = event.getRawY();
                mLastMoveY = mStartY;
                maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                break;
            case MotionEvent.ACTION_MOVE:
                // 我们知道move中处理音量和亮度时Y轴是需要参数的， 获取上一个Y的位置坐标
                float deltaX = event.getRawX() - mStartX;
                float deltaY = event.getRawY() - mStartY;
                // 快速反正移动由于角度的问题可能会出现曲线，所以大致上的概念就可以了
                float abs = Math.abs(deltaY / deltaX);
                // 按下时记录该坐标，滑动X轴改变，Y轴固定，然后就可以到了y轴移动的距离
                float slidYlenght = event.getRawY() - mLastMoveY;
                // A move counts as vertical when |dy/dx| > 2; a purely vertical move divides by
                // zero and gives infinity, which passes. On the right half the total drag from the
                // start sets the volume; on the left half each step since the last move changes
                // brightness.
                if (abs > 2) {   // 取 Y轴移动速度大于 X轴移动速度的2倍：右半屏调节音量，左半屏调节亮度
                    if (mStartX > ScreenUtils.getScreenWidth() / 2) {
                        doVolumeTouch(deltaY);
                    } else if (mStartX < ScreenUtils.getScreenWidth() / 2) {
                        // Brightness changes by the step over the screen height: on a 1080 px
                        // screen, 54 px upward adds 0.05.
                        setLightness(-slidYlenght / ScreenUtils.getScreenHeight());
                    }
                }
                mLastMoveY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float mAbsX = currentX - mStartX;
                float mAbsY = currentY - mStartY;
                if (Math.abs(mAbsX) > Math.abs(mAbsY)) {
                    // A mostly horizontal release of at least 300 px changes channel: a rightward
                    // swipe goes to the previous channel and a leftward one to the next.
                    if (Math.abs(mAbsX) >= mTouchMoveSlop) {
                        dismissLiveListPop();
                        if (mAbsX > 0) {// 向右
                            onPreChannel(false);
                        } else {// 向左
                            onNextChannel(false);
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void doVolumeTouch(float y) {
        // The minus sign makes an upward drag raise the volume. With a 1080 px range, a maximum of
        // 15 and a drag of -360 px, delta is 5. The result is clamped to 0 through maxVolume.
        int delta = -(int) ((y / mSurfaceYDisplayRange) * maxVolume);
        int volume = Math.min(Math.max(currentVolume + delta, 0), maxVolume);
        if (delta != 0) {
            // The icon follows the level: mute below 1, low below half of the maximum, high from
            // half upward. When the drag rounds to zero steps, nothing is shown.
            if (volume < 1) {
                showVolumeToast(R.drawable.mv_ic_volume_mute, maxVolume, volume, true);
            } else if (volume >= 1 && volume < maxVolume / 2) {
                showVolumeToast(R.drawable.mv_ic_volume_low, maxVolume, volume, true);
            } else if (volume >= maxVolume / 2) {
                showVolumeToast(R.drawable.mv_ic_volume_high, maxVolume, volume, true);
            }
        }
    }

    private void adjustVoice(int i) {
        // -1 injects a volume-down key; any other value injects volume-up.
        if (i == -1) {
            simulateKeystroke(KeyEvent.KEYCODE_VOLUME_DOWN);
        } else {
            simulateKeystroke(KeyEvent.KEYCODE_VOLUME_UP);
        }
    }

    /**
     * 设置亮度
     */
    public void setLightness(float percent) {
        try {
            float nowScreenBrightness = getWindow().getAttributes().screenBrightness;
            // A window brightness of zero or below means no override is set, so 0.5 is used as the
            // starting point.
            if (nowScreenBrightness <= 0.00f) {
                nowScreenBrightness = 0.50f;
            } else if (nowScreenBrightness < 0.01f) {
                nowScreenBrightness = 0.01f;
            }
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The new value is clamped between 0.01 and 1.0, so the screen never goes fully dark.
            lp.screenBrightness = nowScreenBrightness + percent;
            if (lp.screenBrightness > 1.0f) {
                lp.screenBrightness = 1.0f;
            } else if (lp.screenBrightness < 0.01f) {
                lp.screenBrightness = 0.01f;
            }
            getWindow().setAttributes(lp);
            // Shown on a 0 to 255 bar; 0.5 shows as 127.
            int newBrighitness = (int) (255 * lp.screenBrightness);
            showVolumeToast(R.drawable.mv_ic_brightness, 255, newBrighitness, false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setLightness: 改变亮度出错：" + e.getMessage());
        }
    }

    private void showVolumeToast(int resourceIcon, int max, int vol, Boolean isVolume) {
        if (isVolume) {
            // Only volume changes the stream, with flags 0 so no system volume panel appears.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
        }
        // A single Toast with a custom view is reused, so a continuous drag updates one indicator
        // instead of stacking new toasts.
        if (null == mToast) {
            mToast = new Toast(this);
            View mVolumeView = LayoutInflater.from(this).inflate(R.layout.mv_media_volume_controler, null);
            ImageView centerImage = mVolumeView.findViewById(R.id.center_image);
            ProgressBar volumeProgress = mVolumeView.findViewById(R.id.center_progress);
            volumeProgress.setMax(max);
            volumeProgress.setProgress(vol);
            centerImage.setImageResource(resourceIcon);
            mToast.setView(mVolumeView);
        } else {
            View view = mToast.getView();
            ImageView centerImage = view.findViewById(R.id.center_image);
            ProgressBar volumeProgress = view.findViewById(R.id.center_progress);
            volumeProgress.setMax(max);
            volumeProgress.setProgress(vol);
            centerImage.setImageResource(resourceIcon);
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

}
