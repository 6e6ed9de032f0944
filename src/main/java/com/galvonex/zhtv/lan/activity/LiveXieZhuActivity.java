/*
 * Plays a full-screen list of TV channels and lets a remote control move between them. At start,
 * the channel list is read from the local database on a background thread; if the database is
 * empty, the list is fetched from the network and written back. setLiveData then picks the first
 * channel from a locked id, a typed number, the saved last channel or the list head. Live channels
 * (type 2) hold '#'-separated stream URLs that are cycled on completion, on error and with
 * Left/Right, while loop channels (type 1) hold a JSON playlist whose position is derived from the
 * server clock. At most one of the two video views is visible, chosen by the decode mode, and
 * MyHandler carries the delayed work (popup auto-close, committing a typed number, retrying after
 * an error), while a receiver registered between onStart and onStop reloads the list, refreshes
 * server time or stops playback.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.TargetApi;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.LiveType;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveLanguageDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveTypeDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.KeyboardUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The activity is the key listener for the menu rows and receives the ijk player's prepared,
 * completion and error callbacks; the system player gets separate inline listeners in
 * initVideoView that do the same work.
 */
public class LiveXieZhuActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {

    /**
     * Shows the channel number being typed; hidden again when MSG_NUM_END commits it.
     */
    @BindView(R.id.tv_live_channel_show_num)
    TextView tvShowNum;
    /**
     * Clock label, refreshed once a minute by updateTime from mServerTime.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Software-decode player, visible when the decode mode is 2.
     */
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    /**
     * System-decode player, visible when the decode mode is 1; it is also the anchor view for the
     * password popup.
     */
    @BindView(R.id.videoView)
    MyVideoView videoView;

    /**
     * Closes the channel list and the menu popup together; each show or key press removes and
     * re-posts it, so the popups close 5 s after the last interaction.
     */
    private static final int MSG_AUTO_DISMISS_POP = 1;
    /**
     * Carries the typed channel number in arg1 and commits it.
     */
    private static final int MSG_NUM_END = 2;
    /**
     * Moves the channel list selection to the current channel; it needs lvChannelList, which
     * exists only after the list popup has been built once.
     */
    private static final int MSG_UPDATE_LIVE_CHANNEL_LIST = 3;
    /**
     * Replays the current channel; it is posted 2 s (system player) or 3 s (ijk player) after an
     * error, and at once after a list update.
     */
    private static final int MSG_RESUME_PLAY = 4;
    private static final String TAG = "XieZhuLive";

    /**
     * Milliseconds, as passed to sendEmptyMessageDelayed.
     */
    private static final long AUTO_DISMISS_DURATION = 5000;      //popupWindow显示时长

    private List<LiveInfo.LiveBean> mTotalLiveList = new ArrayList<>();       //所有频道列表（直播和轮播都有）
    /**
     * Channel that is playing or about to play; it is null until a channel is chosen, and the
     * handler retries, the completion listeners and onResume all replay from it.
     */
    private LiveInfo.LiveBean mLiveBean;
    /**
     * Channel id from the start intent to jump to; -1 means none and lets setLiveData fall back to
     * the typed number or the saved last channel.
     */
    private int mLiveLock = -1;
    private int mCurrentShow;       //当前显示的频道的 下标
    private int mSourceIndex;       //直播频道的某个直播源的下标
    private int mLoopIndex;       //轮播频道的视频的下标
    /**
     * Channel number from the start or new intent, compared with each bean's num field rather than
     * a list position; -1 means none, and Back resets it to -1.
     */
    private int mPressedKeyNum = -1;
    /**
     * Rebuilt on every show by initChannelListPopAndShow.
     */
    private PopupWindow liveListPop;
    /**
     * Set by playVideoLoop and read by both completion listeners to step to the next playlist
     * entry.
     */
    private LoopVideo mLoopVideos;     //某个轮播频道的所有轮播视频
    /**
     * Language code from MyApp; "zh" selects Chinese text and any other value selects English.
     * init sets it first because almost every message and label tests it.
     */
    private String mLanguage;

    /**
     * Labels inside the menu popup; they are assigned only by showMenuPopupWindow, so setDecode
     * and setScale can run only after the menu has been shown.
     */
    private AutoMarqueeTextView tvDecodeName, tvScale;
    private PopupWindow menuControlPop;
    /**
     * Decoder labels split on '#', with index 0 for mode 1 and index 1 for mode 2; the array stays
     * empty until queryLanguage finds language data.
     */
    private String[] mDecodeArray = new String[]{};
    /**
     * Scale labels indexed by scale mode 0-5; queryLanguage shows how the list is filled.
     */
    private List<String> mScaleList = new ArrayList<>();
    /**
     * Digits typed so far; cleared when the number is committed or when any non-digit key is
     * released.
     */
    private StringBuilder numGroup = new StringBuilder();
    /**
     * Aspect mode 0-5 passed to setAspectRatio; setScale maps any other value to 3.
     */
    private int mScaleMode = 3;
    /**
     * 0 means Up goes to the next channel and Down to the previous one; any other value swaps
     * them. Reloaded from preferences on each resume.
     */
    private int mUDkeyFlag;
    /**
     * 0 means Left/Right switch the stream source; any other value turns them into volume keys.
     */
    private int mLRkeyFlag;
    /**
     * 1 shows the system player and 2 the ijk player; switchDecode toggles it and setDecode
     * persists it through MyApp.setPlayerType.
     */
    private int mDecodeMode = 1;
    /**
     * If either this flag or mBootEnter is true, Back opens the home page with mHomeStyle and
     * mConfigData before finishing.
     */
    private boolean mBoot2Live;
    private boolean mBootEnter;//开机自启动进入直播
    /**
     * Home page configuration from the intent; it is read only for boot entries and handed back on
     * Back.
     */
    private IntroduceAndHomeBean mConfigData;
    private int mHomeStyle = -1;

    /**
     * Password popup; each verifyPassword call replaces it.
     */
    private PopupWindow verifyPwdPop;      //输入频道密码pop
    /**
     * List view inside the channel popup; null until the popup is first shown.
     */
    private ListView lvChannelList;
    /**
     * Periodic clock task, kept so that a new task can cancel the old one and onDestroy can cancel
     * the last one.
     */
    private ThreadUtils.SimpleTask<Object> mTimeUpdateTask;
    /**
     * Localized texts and label lists loaded from the database by queryLanguage; when it is null,
     * built-in strings are used instead.
     */
    private ActivityLanguage.LivingActivityBean mLanguageBean;

    private long mServerTime;        //服务器时间的毫秒值

    /**
     * Handles the four actions registered in onStart. Each action is a separate if block, so every
     * intent is tested against all of them.
     */
    private BroadcastReceiver mLiveReceiver = new BroadcastReceiver() {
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
                //频道列表更新后重新读取数据库，并尽量保持当前频道
                ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveInfo.LiveBean>>() {
                    @Override
                    public List<LiveInfo.LiveBean> doInBackground() throws Throwable {
                        // Runs on the background thread, and onSuccess receives the rows.
                        return LiveItemDbHelper.getInstance().queryAll();
                    }

                    @Override
                    public void onSuccess(List<LiveInfo.LiveBean> liveBeanList) {
                        // The list and the current channel are replaced on the UI thread, where
                        // the channel keys read them.
                        if (liveBeanList.size() > 0) {
                            // Keeps the list position rather than the channel itself. Example:
                            // when playing index 4, a new list of 10 rows plays row 4 of the new
                            // list, and a new list of 3 rows plays row 0. An empty new list
                            // changes nothing.
                            int index = 0;
                            if (mTotalLiveList.size() > 0) {
                                // indexOf relies on LiveBean.equals, so that method decides
                                // whether the current channel is found in the old list.
                                int currentIndex = mTotalLiveList.indexOf(mLiveBean);
                                if (currentIndex >= 0 && currentIndex < liveBeanList.size()) {
                                    index = currentIndex;
                                }
                                mTotalLiveList.clear();
                            }
                            mTotalLiveList.addAll(liveBeanList);
                            mLiveBean = mTotalLiveList.get(index);
                            // Removing a queued retry first leaves a single MSG_RESUME_PLAY; for a
                            // live channel with several sources, that handler steps to the next
                            // source before playing.
                            if (MyHandler != null) {
                                if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
                                    MyHandler.removeMessages(MSG_RESUME_PLAY);
                                }
                                MyHandler.sendEmptyMessage(MSG_RESUME_PLAY);
                            }
                        }
                    }
                });
            }
            if ("com.galvonex.current.server.time".equals(action)) {
                // Falls back to 0 when the extra is missing, which turns off the clock and the
                // loop-channel seek until a later value arrives.
                mServerTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
            }
            // Stops only the visible players; play() stops the hidden one whenever it switches
            // players.
            if ("com.galvonex.live.stop".equals(action) || Intent.ACTION_SHUTDOWN.equals(action)) {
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
     * Created on the main thread while the activity is constructed, so every message runs on the
     * UI thread and may touch views.
     */
    private Handler MyHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTO_DISMISS_POP:
                    // Both popups are dismissed because either one may be open and they share a
                    // single message.
                    dismissLiveListPop();
                    dismissMenuPop();
                    break;
                case MSG_NUM_END:
                    // The number comes from arg1, captured when the last digit was typed, and the
                    // switch runs before the buffer is cleared.
                    switchChannelByKeyNum(msg.arg1);
                    numGroup.setLength(0);
                    tvShowNum.setVisibility(View.GONE);
                    break;
                case MSG_UPDATE_LIVE_CHANNEL_LIST:
                    // Compares ids, so the row found is the current channel even if its position
                    // in the list has changed.
                    if (mLiveBean != null && mTotalLiveList.size() != 0) {
                        for (int i = 0; i < mTotalLiveList.size(); i++) {
                            if (mLiveBean.id == mTotalLiveList.get(i).id) {
                                lvChannelList.setSelection(i);
                                break;
                            }
                        }
                    }
                    break;
                case MSG_RESUME_PLAY:
                    if (mLiveBean != null) {
                        // LOCATION is a shared MyApp label, set to "直播：name" or "LIVE: name" on
                        // every channel change.
                        MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + mLiveBean.name : "LIVE: " + mLiveBean.name;
                        // Loop channels recompute the playlist entry and its offset from the
                        // server clock, so a retry resumes at the point the schedule has reached
                        // now, not at the point of failure.
                        if (mLiveBean.type == 1) {
                            playVideoLoop(mLiveBean);
                        } else {
                            //切换到下一个直播源重新播放
                            String urllist = mLiveBean.urllist;
                            // Example: urllist "a#b#c" with mSourceIndex 2 gives 3, which is past
                            // the last index 2, so it wraps to 0 and plays "a". A single-URL
                            // channel replays the same URL.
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
                    break;
            }
            return false;
        }
    });

    /**
     * -1 lowers the volume and any other value raises it, by injecting a volume key through
     * simulateKeystroke.
     */
    private void adjustVoice(int volume) {
        if(volume == -1){
            simulateKeystroke(KeyEvent.KEYCODE_VOLUME_DOWN);
        }else{
            simulateKeystroke(KeyEvent.KEYCODE_VOLUME_UP);
        }
    }

    /**
     * 每次回到这个页面都应该让上次的频道接着播放
     */
    private void continuePlayVideo(){
        // Called from onResume. Live channels restart from their first source rather than from
        // mSourceIndex, and types other than 1 and 2 are not played. On the first resume mLiveBean
        // is still null because the list loads asynchronously, so setLiveData starts playback
        // instead.
        if (mLiveBean != null) {
            MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + mLiveBean.name : "LIVE: " + mLiveBean.name;
            if (mLiveBean.type == 1) {
                playVideoLoop(mLiveBean);
            }
            if (mLiveBean.type == 2) {
                String urllist = mLiveBean.urllist;
                if (urllist.contains("#")) {
                    String[] split = urllist.split("#");
                    play(split[0]);
                } else {
                    play(urllist);
                }
            }
        }
    }

    /**
     * Runs from init and from onNewIntent, and a missing or empty channel-name extra does nothing.
     * From init it can run before queryLiveInfo has filled the list; switchChannel covers that
     * case by reading the database itself.
     */
    private void handleXieZhuVoiceControl(Intent intent){
        if(intent == null){
            return;
        }
        String channelName = intent.getStringExtra(ConstantValue.KEY_CHANNEL_NAME);
        if(!TextUtils.isEmpty(channelName)){
            switchChannel(channelName);
        }
    }

    private void dismissLiveListPop() {
        if (liveListPop != null && liveListPop.isShowing()) {
            liveListPop.dismiss();
        }
    }

    /**
     * URL-encodes the name as a form value, then turns '+' back into %20 and restores ':' and '/'
     * so that scheme and path separators survive. Example: "a b/c.mp4" becomes "a+b%2Fc.mp4" and
     * then "a%20b/c.mp4". On an exception the raw name is returned, and playVideoLoop repeats the
     * same steps inline.
     */
    private String encodeLoopName(String name) {
        try {
            return URLEncoder.encode(name, "utf-8")
                    .replaceAll("\\+", "%20")
                    .replaceAll("%3A", ":")
                    .replaceAll("%2F", "/");
        } catch (Exception e) {
            e.printStackTrace();
            return name;
        }
    }

    private void dismissMenuPop() {
        if (menuControlPop != null && menuControlPop.isShowing()) {
            menuControlPop.dismiss();
        }
    }

    /**
     * Builds a new popup on every call, and the click and centre-key callers dismiss the previous
     * one first. Moving the D-pad selection switches channel at once, and a click does the same.
     */
    private void initChannelListPopAndShow() {
        View innerView = LayoutInflater.from(activity).inflate(R.layout.pop_live_xie_zhu, null);
        lvChannelList = innerView.findViewById(R.id.lv_live_list);

        // Rows show each channel's num and name in list order; the adapter is given mTotalLiveList
        // itself.
        QuickAdapter<LiveInfo.LiveBean> adapter = new QuickAdapter<LiveInfo.LiveBean>(this, R.layout.item_live_xie_zhu, mTotalLiveList) {
            @Override
            protected void convert(BaseAdapterHelper helper, LiveInfo.LiveBean item) {
                helper.setText(R.id.tv_channel_num, String.valueOf(item.num));
                helper.setText(R.id.tv_channel_name, item.name);
            }
        };
        lvChannelList.setAdapter(adapter);
        lvChannelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the row that is already playing, so selecting it, as
                // setSelection(mCurrentShow) does, does not restart the stream.
                if (mLiveBean != null && position < mTotalLiveList.size() && mTotalLiveList.get(position).id == mLiveBean.id) {
                    return;
                }
                onChannelListChose(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        lvChannelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onChannelListChose(position);
            }
        });
        // Opens the list at the current channel's position.
        lvChannelList.setSelection(mCurrentShow);

        int width = activity.getResources().getDimensionPixelSize(R.dimen.px310);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.px840);
        // The popup is focusable, so keys go to the list while it is open; the transparent
        // background lets a touch outside close it.
        liveListPop = new PopupWindow(innerView, width, height, true);
        liveListPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        liveListPop.setOutsideTouchable(true);
        liveListPop.setAnimationStyle(R.style.style_pop_anim);
        liveListPop.showAtLocation(getWindow().getDecorView(), Gravity.LEFT, 0, 0);

        // Restarts the 5-second auto-close; each channel pick in onChannelListChose restarts it
        // again.
        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
    }
    /**
     * Applies the saved scale mode and player type to both views before any stream is set. The
     * system player's listeners are wired inline here, while the ijk player uses the activity's
     * own callbacks.
     */
    private void initVideoView() {
        int scaleMode = MyApp.getScaleMode();
        videoView.setAspectRatio(scaleMode);
        ijkVideoView.setAspectRatio(scaleMode);
        videoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        ijkVideoView.setFocusable(true);
        videoView.setFocusableInTouchMode(true);
        int playerType = MyApp.getPlayerType();
        // Player type 2 shows the ijk view and type 1 the system view; play() applies the choice
        // again from mDecodeMode.
        ijkVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mLiveBean != null) {
                    // Steps the loop playlist with wraparound: with 3 entries, index 2 becomes 3
                    // and then 0. The next entry plays from its start, without the server-time
                    // offset that playVideoLoop applies.
                    if (mLiveBean.type == 1 && mLoopVideos != null) {
                        ArrayList<LoopVideo.urlInfo> urlInfoList = mLoopVideos.urlInfo;
                        if (urlInfoList != null && urlInfoList.size() > 0) {
                            mLoopIndex++;
                            if (mLoopIndex > urlInfoList.size() - 1) {
                                mLoopIndex = 0;
                            }
                            String name = mLoopVideos.urlInfo.get(mLoopIndex).name;
                            play(encodeLoopName(name));
                        }
                    }
                    // Steps to the next '#'-separated source with wraparound, so a source that
                    // ends falls through to the next one; a single URL is replayed.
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
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Cancels any queued retry so that repeated errors leave only one pending, then
                // replays after 2 s. Returning false reports the error to the player as not
                // handled.
                if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
                    MyHandler.removeMessages(MSG_RESUME_PLAY);
                }
                MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 2000);
                return false;
            }
        });

        ijkVideoView.setOnPreparedListener(this);
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnErrorListener(this);
        // Tapping either video view replaces any open popup with the channel list.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenuPop();
                dismissLiveListPop();
                initChannelListPopAndShow();
            }
        });
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenuPop();
                dismissLiveListPop();
                initChannelListPopAndShow();
            }
        });
    }
    /**
     * 将直播数据保存到本地数据库里
     */
    private void insertLiveItems(List<LiveInfo.LiveBean> liveBeanList) {
        LiveItemDbHelper.getInstance().insertLiveList(liveBeanList);
    }

    /**
     * Builds a channel number from digit keys. Each digit restarts the 3-second MSG_NUM_END timer,
     * so the number is committed 3 s after the last digit. Example: pressing 1 then 2 shows "12"
     * and, 3 s later, switches to the channel whose num is 12.
     */
    private void listenKeyNumber(int keyCode) {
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
            default:
                break;
        }
        String showNumber = numGroup.toString();
        // The display and the parsed value keep only the first five digits, which always fit in an
        // int; extra digits stay in numGroup until it is cleared.
        if (showNumber.length() > 5) {
            showNumber = showNumber.substring(0, 5);
        }
        tvShowNum.setText(showNumber);
        tvShowNum.setVisibility(View.VISIBLE);
        if (MyHandler.hasMessages(MSG_NUM_END)) {
            MyHandler.removeMessages(MSG_NUM_END);
        }
        // onKeyUp calls this only for digit keys, so at least one digit is present when parseInt
        // runs. Leading zeros are dropped: "007" becomes 7.
        int channelNum = Integer.parseInt(showNumber);
        Message msg = Message.obtain();
        msg.what = MSG_NUM_END;
        msg.arg1 = channelNum;
        MyHandler.sendMessageDelayed(msg, 3000);
    }
    /**
     * Plays the channel at a list position, or asks for its password first. For a locked channel,
     * mLiveBean stays unchanged until verifyPassword accepts the input.
     */
    private void onChannelListChose(int position) {
        if (position >= mTotalLiveList.size()) {
            return;
        }
        LiveInfo.LiveBean liveBean = mTotalLiveList.get(position);
        String password = liveBean.password;

        if (!TextUtils.isEmpty(password)) {
            verifyPassword(password, liveBean);
            return;
        }
        mLiveBean = liveBean;
        // Finds the position by id so that mCurrentShow matches mLiveBean for the Up and Down
        // keys.
        for (int i = 0; i < mTotalLiveList.size(); i++) {
            LiveInfo.LiveBean live = mTotalLiveList.get(i);
            if (live.id == liveBean.id) {
                mCurrentShow = i;
                break;
            }
        }
        int type = liveBean.type;        //频道类型：0：未知类型，1：轮播类型，2：直播类型
        // Only types 2 and 1 are played here; a channel of any other type becomes current without
        // a stream.
        if (type == 2) {
            String urllist = mLiveBean.urllist;        //多个用井号隔开
            if (urllist.contains("#")) {
                String[] split = urllist.split("#");
                play(split[0]);
            } else {
                play(urllist);
            }
        }
        if (type == 1) {
            playVideoLoop(liveBean);
        }

        // Keeps the list open for another 5 s after each pick.
        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
    }
    /**
     * Cancels a queued retry so that it cannot replay the new channel and step its source index.
     * mSourceIndex is reset so that later source cycling starts from the first URL.
     */
    private void onNextChannel() {
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }
        mSourceIndex = 0;
        if (mTotalLiveList.size() == 0) {
            showToastLong(mLanguage.equals("zh") ? "获取节目列表为空！" : "The program list is empty.");
            return;
        }
        // Wraps past the end: with 5 channels, index 4 becomes 5 and then 0.
        mCurrentShow++;
        if (mCurrentShow > mTotalLiveList.size() - 1) {
            mCurrentShow = 0;
        }

        LiveInfo.LiveBean liveBean = mTotalLiveList.get(mCurrentShow);

        String password = liveBean.password;
        // mCurrentShow already points at the locked channel, so the next press continues from it
        // even if no password is entered; mLiveBean still names the last channel played.
        if (!TextUtils.isEmpty(password)) {
            verifyPassword(password, liveBean);
            return;
        }

        MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + liveBean.name : "LIVE: " + liveBean.name;
        mLiveBean = liveBean;

        // Any type other than 1 is treated as live here, whereas onChannelListChose requires type
        // 2.
        if (liveBean.type == 1) {
            playVideoLoop(liveBean);
        } else {
            String urlList = liveBean.urllist;
            String url;
            if (urlList.contains("#")) {
                String[] split = urlList.split("#");
                url = split[0];
            } else {
                url = urlList;
            }
            play(url);
        }
    }

    private void onPreChannel() {
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }
        mSourceIndex = 0;
        if (mTotalLiveList.size() == 0) {
            showToastLong(mLanguage.equals("zh") ? "获取节目列表为空！" : "The program list is empty.");
            return;
        }
        // Wraps below zero: index 0 becomes -1 and then the last index.
        mCurrentShow--;
        if (mCurrentShow < 0) {
            mCurrentShow = mTotalLiveList.size() - 1;
        }
        LiveInfo.LiveBean liveBean = mTotalLiveList.get(mCurrentShow);
        String password = liveBean.password;

        if (!TextUtils.isEmpty(password)) {
            verifyPassword(password, liveBean);
            return;
        }

        MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + liveBean.name : "LIVE: " + liveBean.name;
        mLiveBean = liveBean;

        int type = liveBean.type;
        if (type == 1) {
            playVideoLoop(liveBean);
        } else {
            String urlList = liveBean.urllist;
            String url;
            if (urlList.contains("#")) {
                String[] split = urlList.split("#");
                url = split[0];
            } else {
                url = urlList;
            }

            play(url);
        }
    }
    /**
     * 播放
     *
     * @param src
     */
    private void play(String src) {
        ijkVideoView.setVisibility(mDecodeMode == 2 ? View.VISIBLE : View.GONE);
        // If mDecodeMode is neither 1 nor 2, both views are hidden and no path is set.
        videoView.setVisibility(mDecodeMode == 1 ? View.VISIBLE : View.GONE);

        String validateUrl = UrlPathUtils.validateUrl(src);
        String url = MyApp.proxyServer.getLocalProxyUrl(validateUrl);

        if (videoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
            videoView.setVideoPath(url);
        }
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            ijkVideoView.setVideoPath(url);
        }
    }

    /**
     * Loads settings on a background thread: the decode mode, the stored server time and the
     * language data that supplies the menu labels. The results are kept in fields, and onSuccess
     * does nothing.
     */
    private void queryLanguage() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public Object doInBackground() throws Throwable {
                mDecodeMode = MyApp.getPlayerType();
                mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
                mLanguageBean = LiveLanguageDbHelper.getInstance().query();
                if (mLanguageBean != null) {
                    String scaleStr = mLanguageBean.tv_scale;        //多个标清用#号隔开
                    // The split labels fill scale modes from 0 upward, padded with empty labels to
                    // four, and "16:9" and "4:3" are appended after them.
                    String[] strings1 = scaleStr.split("#");        //播放模式一共有6中模式 0，1，2，3，4，5，其中0，1，2，3是标清模式
                    if (mScaleList.size() > 0) {
                        mScaleList.clear();
                    }
                    // Example: tv_scale "A#B" gives ["A", "B", "", "", "16:9", "4:3"], so modes
                    // 0-3 show "A", "B" and two blank labels. With more than four parts the fixed
                    // labels land past index 5, but setScale's modes 4 and 5 use their literal
                    // text anyway.
                    mScaleList.addAll(Arrays.asList(strings1));
                    while (mScaleList.size() < 4) mScaleList.add("");
                    mScaleList.add("16:9");
                    mScaleList.add("4:3");
                    String videoDecodeChose = mLanguageBean.video_decode_chose; //硬件，软件
                    // Decoder labels in mode order, read by setDecode and showMenuPopupWindow.
                    mDecodeArray = videoDecodeChose.split("#");
                }
                return null;
            }
        });
    }

    /**
     * 在DB里查询直播列表
     */
    private void queryLiveInfo() {
        // Runs the query off the UI thread. When rows exist they replace mTotalLiveList before
        // onSuccess runs, and onSuccess then picks the starting channel; an empty database falls
        // back to requestLiveInfo.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<LiveInfo.LiveBean>>() {
            @Override
            public void onSuccess(List<LiveInfo.LiveBean> liveBeanList) {
                if (liveBeanList.size() > 0) {
                    //如果本地数据库有保存
                    setLiveData();
                } else {
                    //如果没有，则需要去网络请求
                    requestLiveInfo();
                }
            }

            @Override
            public List<LiveInfo.LiveBean> doInBackground() {
                List<LiveInfo.LiveBean> liveBeanList = LiveItemDbHelper.getInstance().queryAll();
                if (liveBeanList.size() > 0) {
                    if (mTotalLiveList.size() > 0) {
                        mTotalLiveList.clear();
                    }
                    mTotalLiveList.addAll(liveBeanList);
                }
                return liveBeanList;
            }
        }, 10);
    }
    /**
     * Requests the channel list with the values of MyApp.getDeviceMac and getDeviceModel and
     * method "list". A wait dialog covers the request and is dismissed when it completes.
     */
    private void requestLiveInfo() {
        RetrofitManager.getInstance().getService()
                .liveInfo(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "list"))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {

                    @Override
                    public void beforeRequest() {
                        showWaitDialog(mLanguage.equals("zh") ? "正在更新节目列表，请稍等！" : "Please wait while the program list is updating.");
                    }

                    @Override
                    public void requestComplete() {
                        dismissWaitDialog();
                    }

                    @Override
                    public void requestError(String error) {
                        showToastShort(error);
                    }

                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    public void requestSuccess(JsonResult result) {
                        // The response can arrive after the activity has closed, and returning
                        // then keeps its views untouched. isDestroyed needs API 17, which the
                        // annotation declares.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // Any code other than 200 is appended to the toast, for example "Request
                        // error!500".
                        if (result.code != 200) {
                            showToastShort((mLanguage.equals("zh") ? "请求异常！" : "Request error!") + result.code);
                            return;
                        }
                        Object object = result.data;
                        if (object == null) {
                            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");

                            return;
                        }
                        // data arrives as a generic object, so it is written back to JSON and read
                        // again as LiveInfo to get typed fields.
                        String resultJson = GsonUtil.toJson(object);
                        LiveInfo liveInfo = GsonUtil.fromJson(resultJson, LiveInfo.class);

                        if (liveInfo == null) {
                            showToastShort(mLanguage.equals("zh") ? "数据格式异常！" : "Data format abnormal.");
                            return;
                        }
                        List<LiveInfo.LiveBean> liveBeanList = liveInfo.live;
                        // An empty or missing list still opens the channel popup over whatever
                        // mTotalLiveList holds, and nothing plays.
                        if (liveBeanList == null || liveBeanList.size() == 0) {
                            initChannelListPopAndShow();
                            showToastLong(mLanguage.equals("zh") ? "获取节目列表为空！" : "The program list is empty.");
                            return;
                        }

                        if (mTotalLiveList.size() > 0) {
                            mTotalLiveList.clear();
                        }
                        mTotalLiveList.addAll(liveBeanList);

                        setLiveData();
                        // Skips saving while another database write has set sIsOperatingLiveDb;
                        // the fetched list still plays.
                        boolean operation = MyApp.sIsOperatingLiveDb;
                        if (!operation) {
                            saveLiveData2Local(liveInfo);
                        }
                    }
                }));
    }
    /**
     * Replaces the cached channels and channel types in the database on a background thread.
     * MyApp.sIsOperatingLiveDb is raised while this works and cleared in onSuccess.
     */
    private void saveLiveData2Local(final LiveInfo liveInfo) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public void onSuccess(Object result) {
                MyApp.sIsOperatingLiveDb = false;
            }

            @Override
            public Object doInBackground() {
                MyApp.sIsOperatingLiveDb = true;
                List<LiveInfo.LiveBean> liveBeanList = liveInfo.live;
                List<LiveInfo.TypeBean> typeBeanList = liveInfo.type;
                // Each table is cleared only when the response has rows for it, so an empty part
                // keeps the previous cache.
                if (liveBeanList != null && liveBeanList.size() > 0) {
                    LiveItemDbHelper.getInstance().deleteAll();
                    insertLiveItems(liveBeanList);
                }
                if (typeBeanList != null && typeBeanList.size() > 0) {
                    LiveTypeDbHelper.getInstance().deleteAll();
                    List<LiveType> liveTypes = new ArrayList<>();
                    // Type beans are copied into LiveType entities with only their id and name.
                    for (LiveInfo.TypeBean bean : typeBeanList) {
                        LiveType liveType = new LiveType();
                        liveType.setId(bean.id);
                        liveType.setName(bean.name);
                        liveTypes.add(liveType);
                    }
                    LiveTypeDbHelper.getInstance().insertX(liveTypes);
                }
                return null;
            }
        }, 10);
    }
    /**
     * Shows the label for mDecodeMode, saves it as the player type and replays the current channel
     * through the newly chosen player, with live channels restarting from their first source.
     * tvDecodeName must exist, so this runs only from the menu's listeners.
     */
    private void setDecode() {
        // Mode 1 uses the first decoder label and mode 2 the second; a label list without a
        // second entry falls back to the built-in software label.
        if(mDecodeArray.length > 0){
            if (mDecodeMode == 1) {
                tvDecodeName.setText(mDecodeArray[0]);
            } else {
                tvDecodeName.setText(mDecodeArray.length > 1 ? mDecodeArray[1] : (mLanguage.equals("zh") ? "软解" : "software decode"));
            }
        }else{
            if (mDecodeMode == 1) {
                tvDecodeName.setText(mLanguage.equals("zh") ? "硬解" : "hardware decode");
            } else {
                tvDecodeName.setText(mLanguage.equals("zh") ? "软解" : "software decode");
            }
        }


        //保存播放器模式
        MyApp.setPlayerType(mDecodeMode);
        if (mLiveBean == null) {
            //直播节目数据为空也有可能，所以加个判断
            showToastShort(mLanguage.equals("zh") ? "没有获取到节目！" : "No live data");
            return;
        }
        if (mLiveBean.type == 1) {
            playVideoLoop(mLiveBean);
        } else {
            String urlList = mLiveBean.urllist;
            String url;
            if (urlList.contains("#")) {
                String[] split = urlList.split("#");
                url = split[0];
            } else {
                url = urlList;
            }
            play(url);
        }
    }
    /**
     * 直播数据准备好，准备播放
     */
    private void setLiveData() {
        // Picks the starting channel once mTotalLiveList is filled; some branches take row 0, so
        // the list must not be empty. With a locked id, the order is that id and then the saved
        // last channel; without one, the typed number, then the saved last channel, then row 0.
        // Each pick sets mCurrentShow, mLiveBean and LOCATION before asking for a password or
        // playing.
        if (mLiveLock != -1) {
            //首先判断有没有需要寻找锁定频道
            int mRecordShow = -1;
            for (int i = 0; i < mTotalLiveList.size(); i++) {
                LiveInfo.LiveBean liveBean = mTotalLiveList.get(i);
                if (liveBean.id == mLiveLock) {
                    mRecordShow = i;
                    mCurrentShow = i;
                    mLiveBean = liveBean;
                    MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + mLiveBean.name : "LIVE: " + mLiveBean.name;
                    String password = liveBean.password;
                    if (!TextUtils.isEmpty(password)) {
                        verifyPassword(password, liveBean);
                    } else {
                        int type = liveBean.type;        //频道类型：0：未知类型，1：轮播类型，2：直播类型
                        if (type == 1) {
                            playVideoLoop(liveBean);
                        } else {
                            String urlList = mLiveBean.urllist;
                            String urlDefault;
                            if (urlList.contains("#")) {
                                String[] split = urlList.split("#");
                                urlDefault = split[0];
                            } else {
                                urlDefault = urlList;
                            }
                            play(urlDefault);
                        }
                    }
                    break;
                }
            }
            // Here row 0 is used only when no last channel is saved; a saved id that is not in the
            // list leaves no channel chosen.
            if (mRecordShow == -1) {
                //如果没找到锁定频道，就去找历史频道列表锁定的上次播放频道
                int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);
                if (lastChannelId != -1) {
                    for (int i = 0; i < mTotalLiveList.size(); i++) {
                        LiveInfo.LiveBean liveBean = mTotalLiveList.get(i);
                        if (liveBean.id == lastChannelId) {
                            mCurrentShow = i;
                            mLiveBean = liveBean;
                            MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + liveBean.name : "LIVE: " + liveBean.name;
                            String password = liveBean.password;
                            if (!TextUtils.isEmpty(password)) {
                                verifyPassword(password, liveBean);
                            } else {
                                if (liveBean.type == 1) {
                                    playVideoLoop(liveBean);
                                } else {
                                    String urlList = mLiveBean.urllist;
                                    String urlDefault;
                                    if (urlList.contains("#")) {
                                        String[] split = urlList.split("#");
                                        urlDefault = split[0];
                                    } else {
                                        urlDefault = urlList;
                                    }
                                    play(urlDefault);
                                }
                            }
                            break;
                        }
                    }
                } else {
                    //上次频道记录也没有，就直接播放第一个频道
                    LiveInfo.LiveBean liveBean = mTotalLiveList.get(0);
                    mCurrentShow = 0;
                    mLiveBean = liveBean;
                    MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + mLiveBean.name : "LIVE: " + mLiveBean.name;
                    String password = liveBean.password;
                    if (!TextUtils.isEmpty(password)) {
                        verifyPassword(password, liveBean);
                    } else {
                        if (liveBean.type == 1) {
                            playVideoLoop(liveBean);
                        } else {
                            String urlList = mLiveBean.urllist;
                            String url;
                            if (urlList.contains("#")) {
                                String[] split = urlList.split("#");
                                url = split[0];
                            } else {
                                url = urlList;
                            }
                            play(url);
                        }
                    }
                }
            }
        } else {
            // mPressedKeyNum is compared with each bean's num, so the typed number selects a
            // channel number, not a position.
            if (mPressedKeyNum != -1) {
                //先找数字，如果数字存在，就去播放符合条件的频道
                int mRecordShow = -1;
                for (int i = 0; i < mTotalLiveList.size(); i++) {
                    LiveInfo.LiveBean liveBean = mTotalLiveList.get(i);
                    if (liveBean.num == mPressedKeyNum) {
                        mRecordShow = i;
                        mCurrentShow = i;
                        mLiveBean = liveBean;
                        MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + mLiveBean.name : "LIVE: " + mLiveBean.name;
                        //密码判断
                        String password = liveBean.password;
                        if (!TextUtils.isEmpty(password)) {
                            verifyPassword(password, liveBean);
                        } else {
                            int type = liveBean.type;        //频道类型：0：未知类型，1：轮播类型，2：直播类型
                            if (type == 1) {
                                playVideoLoop(liveBean);
                            } else {
                                String urlList = mLiveBean.urllist;
                                String url;
                                if (urlList.contains("#")) {
                                    String[] split = urlList.split("#");
                                    url = split[0];
                                } else {
                                    url = urlList;
                                }
                                play(url);
                            }
                        }
                        break;
                    }
                }
                // mLiveBean keeps its previous value, which is null on a first start, so nothing
                // plays until the user switches channel.
                if (mRecordShow == -1) {
                    //如果没找到对应的频道，就提示：没有找到对应的频道
                    showToastLong(mLanguage.equals("zh") ? "没有找到对应的频道！" : "No corresponding channel was found.");
                }
            } else {
                //数字不存在，就先找上次播放的频道
                int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);

                // Unlike the locked-channel branch, a saved id that is missing from the list falls
                // back to row 0 here.
                if (lastChannelId != -1) {
                    int mRecordShow = -1;
                    for (int i = 0; i < mTotalLiveList.size(); i++) {
                        LiveInfo.LiveBean liveBean = mTotalLiveList.get(i);
                        if (liveBean.id == lastChannelId) {
                            mRecordShow = i;
                            mCurrentShow = i;
                            mLiveBean = liveBean;
                            MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + mLiveBean.name : "LIVE: " + mLiveBean.name;
                            String password = liveBean.password;
                            if (!TextUtils.isEmpty(password)) {
                                verifyPassword(password, liveBean);
                            } else {
                                if (liveBean.type == 1) {
                                    playVideoLoop(liveBean);
                                } else {
                                    String urlList = mLiveBean.urllist;
                                    String url;
                                    if (urlList.contains("#")) {
                                        String[] split = urlList.split("#");
                                        url = split[0];
                                    } else {
                                        url = urlList;
                                    }
                                    play(url);
                                }
                            }
                            break;
                        }
                    }
                    if (mRecordShow == -1) {
                        //没有找到就直接播第一个频道
                        LiveInfo.LiveBean liveBean = mTotalLiveList.get(0);
                        mCurrentShow = 0;
                        mLiveBean = liveBean;
                        MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + mLiveBean.name : "LIVE: " + mLiveBean.name;
                        String password = liveBean.password;
                        if (!TextUtils.isEmpty(password)) {
                            verifyPassword(password, liveBean);
                        } else {
                            int type = liveBean.type;        //频道类型：0：未知类型，1：轮播类型，2：直播类型
                            if (type == 1) {
                                playVideoLoop(liveBean);
                            } else {
                                String urlList = mLiveBean.urllist;
                                String url;
                                if (urlList.contains("#")) {
                                    String[] split = urlList.split("#");
                                    url = split[0];
                                } else {
                                    url = urlList;
                                }
                                play(url);
                            }
                        }
                    }
                } else {
                    //上次频道记录也没有，就直接播放第一个频道
                    LiveInfo.LiveBean liveBean = mTotalLiveList.get(0);
                    mCurrentShow = 0;
                    mLiveBean = liveBean;
                    MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + mLiveBean.name : "LIVE: " + mLiveBean.name;
                    String password = liveBean.password;
                    if (!TextUtils.isEmpty(password)) {
                        verifyPassword(password, liveBean);
                    } else {
                        int type = liveBean.type;        //频道类型：0：未知类型，1：轮播类型，2：直播类型
                        if (type == 1) {
                            playVideoLoop(liveBean);
                        } else {
                            String urlList = mLiveBean.urllist;
                            String url;
                            if (urlList.contains("#")) {
                                String[] split = urlList.split("#");
                                url = split[0];
                            } else {
                                url = urlList;
                            }
                            play(url);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Builds the decode/scale menu popup and fills its labels from the language data or from
     * built-in text. The scale row is hidden, so only the decoder row takes focus; its arrows
     * (onClick) and its Left/Right keys (onKey) toggle the decoder through switchDecode.
     */
    private void showMenuPopupWindow() {
        View innerView = LayoutInflater.from(activity).inflate(R.layout.player_menu_contrl, null);
        LinearLayout decodeList = innerView.findViewById(R.id.player_decode_list);
        ImageView decodeLeft = innerView.findViewById(R.id.player_decode_left);
        ImageView decodeRight = innerView.findViewById(R.id.player_decode_right);
        tvDecodeName = innerView.findViewById(R.id.player_decode_tv);
        LinearLayout scaleList = innerView.findViewById(R.id.player_menu_scale);
        scaleList.setVisibility(View.GONE);
        tvScale = innerView.findViewById(R.id.player_menu_scale_tv);
        ImageView scaleLeft = innerView.findViewById(R.id.player_menu_scale_left);
        ImageView scaleRight = innerView.findViewById(R.id.player_menu_scale_right);
        TextView tvDecodeTip = innerView.findViewById(R.id.tv_decode_tip);
        TextView tvScaleTip = innerView.findViewById(R.id.tv_scale_tip);

        scaleLeft.setOnClickListener(this);
        scaleRight.setOnClickListener(this);
        decodeLeft.setOnClickListener(this);
        decodeRight.setOnClickListener(this);
        // onKey also restarts the auto-close on every key pressed on these rows, which keeps the
        // menu open while it is in use.
        decodeList.setOnKeyListener(this);
        scaleList.setOnKeyListener(this);


        // Reloads the mode from MyApp so that the label matches the saved player type.
        mDecodeMode = MyApp.getPlayerType();
        if (mLanguageBean != null) {
            tvScaleTip.setText(mLanguageBean.aspect_ratio);
            tvDecodeTip.setText(mLanguageBean.video_decode);
            String video_decode_chose = mLanguageBean.video_decode_chose;
            // Example: video_decode_chose "H#S" shows "H" in mode 1 and "S" in mode 2; a string
            // with no '#' leaves mode 2 on the built-in label.
            String[] split = video_decode_chose.split("#");
            if (mDecodeMode == 1) {
                tvDecodeName.setText(split.length > 0 ? split[0] : (mLanguage.equals("zh") ? "硬解" : "hardware decode"));
            } else {
                tvDecodeName.setText(split.length >= 2 ? split[1] : (mLanguage.equals("zh") ? "软解" : "software decode"));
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
        //初始化比例设置
        mScaleMode = MyApp.getScaleMode();
        // Sets the label only. Unlike setScale, it does not apply the ratio, and values outside
        // 0-5 leave the label as inflated.
        switch (mScaleMode) {
            case 0:        //自适应
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "自适应" : "auto fit");
                }
                break;
            case 1:    //不改变原始比例，居中填充
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "居中填充" : "centering fill");
                }
                break;
            case 2:        //原始比例
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "原始比例" : "original proportion");
                }
                break;
            case 3:        //全屏
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "全屏" : "full screen");
                }
                break;
            case 4:            //16：9填充
                tvScale.setText("16:9");
                break;
            case 5:            //4：3填充
                tvScale.setText("4:3");
                break;
        }
        // The popup wraps its content and is focusable so that D-pad keys reach the rows; it is
        // centred over the window.
        menuControlPop = new PopupWindow(innerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuControlPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        menuControlPop.setOutsideTouchable(true);
        menuControlPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
    }
    /**
     * 切换频道 小信息接口，语音切换频道
     *
     * @param channelName
     */
    private void switchChannel(String channelName) {
        // Switches to the first channel whose name matches a spoken name. A queued retry is
        // cancelled first, for the same reason as in onNextChannel.
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }
        // When this is called from init before the background query has filled the list, the rows
        // are read here on the calling thread.
        if(mTotalLiveList.size() == 0){
            List<LiveInfo.LiveBean> liveBeans = LiveItemDbHelper.getInstance().queryAll();
            mTotalLiveList.addAll(liveBeans);
        }
        mSourceIndex = 0;
        int mRecordShow = -1;
        for (int i = 0; i < mTotalLiveList.size(); i++) {
            LiveInfo.LiveBean liveBean = mTotalLiveList.get(i);
            String liveName = liveBean.name;
            // Hyphens are removed from the channel name only. Example: "News-1" becomes "News1",
            // which matches "news1" ignoring case, and "ws1" matches through contains, which is
            // case-sensitive. The first row in list order wins, so "News1" also matches "News10"
            // if that row comes first.
            if (liveName.contains("-")) {
                liveName = liveName.replaceAll("-", "");
            }
            boolean equalsIgnoreCase = liveName.equalsIgnoreCase(channelName);
            if (equalsIgnoreCase || liveName.contains(channelName)) {
                mRecordShow = i;
                mCurrentShow = i;
                MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + liveBean.name : "LIVE: " + liveBean.name;
                String password = liveBean.password;
                // A locked channel moves mCurrentShow but not mLiveBean, which verifyPassword sets
                // on success.
                if (!TextUtils.isEmpty(password)) {
                    verifyPassword(password, liveBean);
                } else {
                    mLiveBean = liveBean;
                    int type = liveBean.type;        //频道类型：0：未知类型，1：轮播类型，2：直播类型
                    if (type == 1) {
                        playVideoLoop(liveBean);
                    } else {
                        String urlList = mLiveBean.urllist;
                        String urlDefault;
                        if (urlList.contains("#")) {
                            String[] split = urlList.split("#");
                            urlDefault = split[0];
                        } else {
                            urlDefault = urlList;
                        }
                        play(urlDefault);
                    }
                }
                break;
            }
        }
        if (mRecordShow == -1) {
            showToastShort(mLanguage.equals("zh") ? "没有找到对应的频道！" : "No corresponding channel was found.");
        }
    }
    /**
     * 按频道号切换频道
     *
     * @param channelNum
     */
    private void switchChannelByKeyNum(int channelNum) {
        // Compares with each bean's num, so 12 picks the channel numbered 12 wherever it sits. No
        // match shows a toast, and the current channel keeps playing.
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }
        mSourceIndex = 0;
        int mRecordShow = -1;
        for (int i = 0; i < mTotalLiveList.size(); i++) {
            LiveInfo.LiveBean liveBean = mTotalLiveList.get(i);
            if (liveBean.num == channelNum) {
                mRecordShow = i;
                mCurrentShow = i;
                MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + liveBean.name : "LIVE: " + liveBean.name;
                String password = liveBean.password;
                if (!TextUtils.isEmpty(password)) {
                    verifyPassword(password, liveBean);
                } else {
                    mLiveBean = liveBean;
                    int type = liveBean.type;        //频道类型：0：未知类型，1：轮播类型，2：直播类型
                    if (type == 1) {
                        playVideoLoop(liveBean);
                    } else {
                        String urlList = mLiveBean.urllist;
                        String urlDefault;
                        if (urlList.contains("#")) {
                            String[] split = urlList.split("#");
                            urlDefault = split[0];
                        } else {
                            urlDefault = urlList;
                        }
                        play(urlDefault);
                    }
                }
                break;
            }
        }
        if (mRecordShow == -1) {
            showToastShort(mLanguage.equals("zh") ? "没有找到对应的频道！" : "No corresponding channel was found.");
        }
    }

    /**
     * Toggles between 1 and 2; any other stored value becomes 1.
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
     * Steps down with wraparound: 0 becomes -1 and then 5. The upper check also maps an
     * out-of-range 7 (7-1=6) to 0.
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
     * Steps up with wraparound: 5 becomes 6 and then 0.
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
     * Cycles among the '#'-separated sources of a live channel; Left steps back and any other key
     * steps forward. Example: "a#b#c" at index 0 with Left gives -1, which wraps to 2, and plays
     * "c". Loop channels and single-URL channels are left untouched.
     */
    private void switchVideoSource(int keyCode) {
        if (mLiveBean != null) {
            if (mLiveBean.type == 2) {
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
                    String s = split[mSourceIndex];
                    MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + mLiveBean.name : "LIVE: " + mLiveBean.name;
                    play(s);
                }
            }
        }
    }

    /**
     * Restarts the once-a-minute clock, cancelling the previous task so that repeated resumes keep
     * only one running. doInBackground does nothing, and all the work happens in onSuccess.
     */
    private void updateTime() {
        if (mTimeUpdateTask != null) {
            mTimeUpdateTask.cancel();
        }
        mTimeUpdateTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                if (tvTime == null) {
                    return;
                }
                // The clock shows mServerTime, not the device time. It changes only when the
                // server-time broadcast or a start updates that value, and nothing is shown while it is 0.
                if (mServerTime > 0) {
                    tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                }
            }
        };
        ThreadUtils.executeBySingleAtFixRate(mTimeUpdateTask, 1, TimeUnit.MINUTES);
    }
    /**
     * Shows a password popup for the channel; a correct entry makes the channel current and plays
     * it. The texts come from mLanguageBean when it is loaded, and otherwise from built-in Chinese
     * or English.
     */
    private void verifyPassword(String serPassword, LiveInfo.LiveBean channel) {
        //验证密码弹窗
        View randomCodePopView = LayoutInflater.from(activity).inflate(R.layout.popup_live_verify_pwd, null);
        TextView title = randomCodePopView.findViewById(R.id.tv_pwd_live);
        EditText tvPwdInput = randomCodePopView.findViewById(R.id.et_input_pwd);
        Button btConfirm = randomCodePopView.findViewById(R.id.btn_confirm);

        title.setText(mLanguageBean != null ? mLanguageBean.lock_tip : mLanguage.equals("zh") ? "加密节目" : "Encryption program");
        tvPwdInput.setHint(mLanguageBean != null ? mLanguageBean.input_password_tip : mLanguage.equals("zh") ? "请输入密码！" : "Please enter password");
        btConfirm.setText(mLanguage.equals("zh") ? "确定" : "confirm");

        btConfirm.setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                // The popup closes before the check on every confirm, including an empty or wrong
                // entry.
                if (verifyPwdPop != null && verifyPwdPop.isShowing()) {
                    verifyPwdPop.dismiss();
                }
                //验证密码
                String trim = tvPwdInput.getText().toString().trim();
                // Trimming is used only for the emptiness test; the comparison uses the raw text,
                // so " 123" does not match "123".
                if (TextUtils.isEmpty(trim)) {
                    return;
                }
                if (serPassword.equals(tvPwdInput.getText().toString())) {
                    mLiveBean = channel;
                    for (int i = 0; i < mTotalLiveList.size(); i++) {
                        LiveInfo.LiveBean live = mTotalLiveList.get(i);
                        if (live.id == channel.id) {
                            mCurrentShow = i;
                            break;
                        }
                    }
                    int type = channel.type;        //频道类型：0：未知类型，1：轮播类型，2：直播类型
                    // Live channels start at their first source and loop channels go through
                    // playVideoLoop; a channel of any other type becomes current without playing.
                    if (type == 2) {
                        String urlList = mLiveBean.urllist;
                        String url;
                        if (urlList.contains("#")) {
                            String[] split = urlList.split("#");
                            url = split[0];
                        } else {
                            url = urlList;
                        }
                        play(url);
                    }

                    if (type == 1) {
                        playVideoLoop(channel);
                    }

                    if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
                        MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
                    }
                    // Closes any channel list or menu popup 2 s after a successful unlock.
                    MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, 2000);
                } else {
                    tvPwdInput.setText("");
                    showToastShort(mLanguageBean != null ? mLanguageBean.input_again_tip : mLanguage.equals("zh") ? "请重新输入！" : "Please enter again.");
                }
            }
        });

        tvPwdInput.requestFocus();
        // Up or Down on an empty field, with the soft keyboard hidden, closes the popup and
        // changes channel following mUDkeyFlag, as onKeyDown does. Returning false lets the key
        // continue to normal handling.
        tvPwdInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //向上按键 或者 向下按键
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        //并且输入框里没有字符，并且键盘是隐藏的
                        String trim1 = tvPwdInput.getEditableText().toString();
                        if (TextUtils.isEmpty(trim1) && !KeyboardUtils.isSoftInputVisible(LiveXieZhuActivity.this)) {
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

        verifyPwdPop = new PopupWindow(randomCodePopView, SizeUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        verifyPwdPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        verifyPwdPop.setOutsideTouchable(true);
        // When the bound field is null, the view is looked up by R.id.systemVideoView instead.
        if (videoView == null) {
            videoView = findViewById(R.id.systemVideoView);
        }
        // Posting defers showAtLocation until the anchor view has been laid out and attached,
        // which is required before a popup can be shown against it.
        videoView.post(new Runnable() {
            @Override
            public void run() {
                verifyPwdPop.showAtLocation(videoView, Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_xiezhu;
    }

    @Override
    public void init() {
        // The language is read first because later messages and labels test mLanguage.
        mLanguage = MyApp.getLanguage();
        Intent intent = getIntent();
        mBoot2Live = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_TO_LIVE, false);
        mServerTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
        mBootEnter = intent.getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        mHomeStyle = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
        // The home config is read only for boot entries, the only case in which Back hands it on.
        if (mBootEnter || mBoot2Live) {
            mConfigData = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        mPressedKeyNum = intent.getIntExtra(ConstantValue.KEY_NUM, -1);
        mLiveLock = intent.getIntExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, -1);

        // A channel name in the start intent is handled here, before queryLiveInfo has finished.
        handleXieZhuVoiceControl(intent);

        // The views are set up before the queries so that their listeners exist when the first
        // stream is set.
        initVideoView();
        queryLiveInfo();
        queryLanguage();
    }

    @Override
    public void onClick(View view) {
        // Only the decoder arrows are handled; the scale arrows share this listener but have no
        // case.
        switch (view.getId()) {
            case R.id.player_decode_left:
            case R.id.player_decode_right:
                switchDecode();
                break;
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // The ijk counterpart of the system player's completion listener in initVideoView: loop
        // channels move to the next playlist entry from its start, and live channels to the next
        // source, both with wraparound.
        if (mLiveBean != null) {
            if (mLiveBean.type == 1) {
                if (mLoopVideos != null) {

                    ArrayList<LoopVideo.urlInfo> urlInfoList = mLoopVideos.urlInfo;
                    if (urlInfoList != null && urlInfoList.size() > 0) {
                        mLoopIndex++;
                        if (mLoopIndex > urlInfoList.size() - 1) {
                            mLoopIndex = 0;
                        }
                        String name = mLoopVideos.urlInfo.get(mLoopIndex).name;
                        play(encodeLoopName(name));
                    }
                }
            }
            if (mLiveBean.type == 2) {
                String urlList = mLiveBean.urllist;
                String url;

                if (urlList.contains("#")) {
                    mSourceIndex++;
                    String[] split = urlList.split("#");
                    if (mSourceIndex > split.length - 1) {
                        mSourceIndex = 0;
                    }
                    url = split[mSourceIndex];
                } else {
                    url = urlList;
                }
                play(url);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBootEnter = false;
        if (MyHandler != null) {
            // Drops queued retries, number commits and auto-closes so that none of them runs after
            // the activity is gone.
            MyHandler.removeCallbacksAndMessages(null);
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
        // Cancels the periodic clock task and clears the field.
        if (mTimeUpdateTask != null) {
            mTimeUpdateTask.cancel();
            mTimeUpdateTask = null;
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Same retry scheme as the system player's error listener, but after 3 s.
        if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
            MyHandler.removeMessages(MSG_RESUME_PLAY);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_RESUME_PLAY, 3000);
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Left and Right both call switchDecode, because with two modes either direction toggles.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (v.getId() == R.id.player_decode_list) {
                switchDecode();
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (v.getId() == R.id.player_decode_list) {
                switchDecode();
            }
        }

        // Any key on a menu row restarts the 5-second auto-close, and returning false lets focus
        // move normally.
        if (MyHandler.hasMessages(MSG_AUTO_DISMISS_POP)) {
            MyHandler.removeMessages(MSG_AUTO_DISMISS_POP);
        }
        MyHandler.sendEmptyMessageDelayed(MSG_AUTO_DISMISS_POP, AUTO_DISMISS_DURATION);
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back saves the current channel's id and name (setLiveData reads the id as the last
            // channel on the next entry), stops both players and finishes; for boot entries it
            // opens the home page first. Returning true keeps super from handling Back.
            case KeyEvent.KEYCODE_BACK:
                dismissLiveListPop();
                dismissMenuPop();
                if (MyHandler.hasMessages(MSG_RESUME_PLAY)) {
                    MyHandler.removeMessages(MSG_RESUME_PLAY);
                }
                //保存上次频道id
                if (mLiveBean != null) {
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_ID, mLiveBean.id);
                    SPUtils.getInstance().put(ConstantValue.LAST_CHANNEL_NAME, mLiveBean.name);
                }
                if (videoView != null) {
                    videoView.stopPlayback();
                }
                if (ijkVideoView != null) {
                    ijkVideoView.stopPlayback();
                }
                mPressedKeyNum = -1;
                if (mBootEnter || mBoot2Live) { //开机自启动进入，就返回主页
                    backToHomePage(mHomeStyle, mConfigData);
                }
                finish();
                return true;
            // MENU opens the decoder menu, and the key then also goes to super.
            case KeyEvent.KEYCODE_MENU:
                showMenuPopupWindow();
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_CHANNEL_UP:
                // Repeats from a held key are ignored, so holding Up changes channel only once.
                if (event.getRepeatCount() > 0) {
                    break;
                }
                //根据遥控器的上下键生效方向，来决定换到下一个频道还是上一个频道
                if (mUDkeyFlag == 0) {
                    onNextChannel();
                } else {
                    onPreChannel();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                if (event.getRepeatCount() > 0) {
                    break;
                }
                //根据遥控器的上下键生效方向，来决定换到下一个频道还是上一个频道
                if (mUDkeyFlag == 0) {
                    onPreChannel();
                } else {
                    onNextChannel();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left/Right switch the source when mLRkeyFlag is 0 and adjust the volume
                // otherwise; repeats are ignored here as well.
                if (event.getRepeatCount() == 0) {
                    if(mLRkeyFlag == 0){
                        switchVideoSource(keyCode);
                    }else{
                        adjustVoice(-1);
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (event.getRepeatCount() == 0) {
                    if(mLRkeyFlag == 0){
                        switchVideoSource(keyCode);
                    }else{
                        adjustVoice(1);
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Centre and Enter reopen the channel list.
                dismissLiveListPop();
                initChannelListPopAndShow();
                break;
        }

        // Every key except Back also reaches super.onKeyDown.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Digits feed listenKeyNumber, and releasing any other key clears the typed digits; a
        // MSG_NUM_END already queued still commits the number it carries. Returning true consumes
        // every key release.
        boolean isChannelKey = false;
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
                //数字键
                isChannelKey = true;
                break;
        }
        if (isChannelKey) {
            listenKeyNumber(keyCode);
        } else {
            numGroup.setLength(0);
        }
        return true;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A number in a new intent switches channel at once, without the 3-second typing delay,
        // and a channel name in the same intent is then searched afterwards.
        mPressedKeyNum = intent.getIntExtra(ConstantValue.KEY_NUM, -1);
        if (mPressedKeyNum != -1) {
            switchChannelByKeyNum(mPressedKeyNum);
        }

        handleXieZhuVoiceControl(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops only the visible player; onResume replays the current channel.
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
        }
        if (ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // The ijk counterpart of the system player's onPrepared listener.
        mp.start();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The language and key-direction settings are reloaded on each resume, so values changed
        // elsewhere take effect on return.
        mLanguage = MyApp.getLanguage();
        if (mLiveBean != null) {
            MyApp.LOCATION = mLanguage.equals("zh") ? "直播：" + mLiveBean.name : "LIVE: " + mLiveBean.name;
        }

        mUDkeyFlag = SPUtils.getInstance().getInt(ConstantValue.FLAG_UD_KEY, 0);
        mLRkeyFlag = SPUtils.getInstance().getInt(ConstantValue.FLAG_LR_KEY, 0);

        // Restarts the channel and the clock; on the first resume mLiveBean is still null and only
        // the clock starts.
        continuePlayVideo();
        updateTime();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so these broadcasts arrive only between the
        // two calls.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galvonex.live.list.update");
        intentFilter.addAction("com.galvonex.current.server.time");
        intentFilter.addAction("com.galvonex.live.stop");
        intentFilter.addAction(Intent.ACTION_SHUTDOWN);
        registerReceiver(mLiveReceiver, intentFilter);
        // The receiver is off while stopped, so the heartbeat's server time is read again here.
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mLiveReceiver != null) {
            // Paired with the registerReceiver call in onStart.
            unregisterReceiver(mLiveReceiver);
        }
    }
    /**
     * Plays a loop channel whose urllist is a JSON playlist of named entries with durations, plus
     * a total cycle length sizetime and a start time. When a server time is known, the entry and
     * the offset inside it follow from how far the clock has moved into the current cycle.
     */
    public void playVideoLoop(LiveInfo.LiveBean channel) {
        String urllist = channel.urllist;
        if (TextUtils.isEmpty(urllist)) {
            showToastLong(mLanguage.equals("zh") ? "播放路径为空！" : "The video url path is empty.");
            return;
        }
        ObjectMapper Mapper = new ObjectMapper();
        try {
            // A leading byte order mark is stripped because Jackson rejects that character before
            // the JSON.
            if (urllist.startsWith("\ufeff")) {
                mLoopVideos = Mapper.readValue(urllist.substring(1), LoopVideo.class);
            } else {
                mLoopVideos = Mapper.readValue(urllist, LoopVideo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mLoopVideos == null) {
            return;
        }
        ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
        if (urlInfo == null || urlInfo.size() == 0) {
            return;
        }
        int sizetime = mLoopVideos.sizetime;
        // A zero cycle length returns before the modulo below, which would otherwise throw
        // ArithmeticException.
        if (sizetime == 0) {
            return;
        }
        boolean serverSuccess = false;
        if (mServerTime > 0) {
            serverSuccess = true;
        }
        // Without a server time the offset stays 0, so the first entry plays from its start.
        // Example: mServerTime minus time equal to 1250 with sizetime 1000 gives seek 250.
        int seek = 0;
        if (serverSuccess) {
            //根据服务器时间算出当前轮播周期内的偏移
            seek = (int) ((mServerTime - mLoopVideos.time) % sizetime);
        }
        //循环播放
        mLoopIndex = 0;
        // The completion listeners step from mLoopIndex, so the entry after the one picked here
        // plays next.
        for (int i = 0; i < urlInfo.size(); i++) {
            // Walk the entries, subtracting each duration until the offset fits inside one. In the
            // example, 250 > 200 leaves 50, and 50 <= 300 picks index 1 with 50 left. If the
            // remainder is negative (server time before the loop start), index 0 is picked and no
            // seek happens. If no entry absorbs the offset, index 0 is picked.
            if (seek <= urlInfo.get(i).time) {
                mLoopIndex = i;
                break;
            }
            seek -= urlInfo.get(i).time;
        }
        String name = urlInfo.get(mLoopIndex).name;
        // An entry with an empty name plays nothing.
        if (!TextUtils.isEmpty(name)) {
            String urlName = "";
            try {
                urlName = URLEncoder.encode(name, "utf-8"); // 转换为utf-8编码
                urlName = urlName
                        .replaceAll("\\+", "%20") //处理空格
                        .replaceAll("%3A", ":")
                        .replaceAll("%2F", "/");
            } catch (Exception e) {
                e.printStackTrace();
                urlName = urlInfo.get(mLoopIndex).name;
            }
            // The offset is treated as seconds here, and seekTo takes milliseconds: 50 becomes
            // 50000.
            seek *= 1000;
            ijkVideoView.setVisibility(mDecodeMode == 2 ? View.VISIBLE : View.GONE);
            videoView.setVisibility(mDecodeMode == 1 ? View.VISIBLE : View.GONE);

            String validateUrl = UrlPathUtils.validateUrl(urlName);
            String url = MyApp.proxyServer.getLocalProxyUrl(validateUrl);

            // Same player switch as in play(), with a seek after the path is set when the offset
            // is positive.
            if (videoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
                videoView.setVideoPath(url);
                if (seek > 0) {
                    videoView.seekTo(seek);
                }
            }
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                ijkVideoView.setVideoPath(url);
                if (seek > 0) {
                    ijkVideoView.seekTo(seek);
                }
            }
        }
    }
    /**
     * Sets the menu label for mScaleMode, applies the mode to the visible player and saves it
     * through MyApp.setScaleMode, which initVideoView reads on the next start. tvScale must exist,
     * so this runs only after the menu has been built.
     */
    public void setScale() {
        // Modes 0-3 take their label from mScaleList at the same index, and 4 and 5 have fixed
        // labels. mScaleList is tv_scale split on "#", padded to four, plus "16:9" and "4:3".
        switch (mScaleMode) {
            case 0:        //自适应
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "自适应" : "auto fit");
                }
                break;
            case 1:    //不改变原始比例，居中填充
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "居中填充" : "centering fill");
                }
                break;
            case 2:        //原始比例
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "原始比例" : "original proportion");
                }
                break;
            case 3:        //全屏
                if (mScaleList.size() > 0) {
                    tvScale.setText(mScaleList.get(mScaleMode));
                } else {
                    tvScale.setText(mLanguage.equals("zh") ? "全屏" : "full screen");
                }
                break;
            case 4:            //16：9填充
                tvScale.setText("16:9");
                break;
            case 5:            //4：3填充
                tvScale.setText("4:3");
                break;
            // Any value outside 0-5 becomes 3 before it is applied and saved.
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
        MyApp.setScaleMode(mScaleMode);
    }
    @Override
    public void simulateKeystroke(final int keyCode) {
        new Thread(new Runnable() {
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

}
