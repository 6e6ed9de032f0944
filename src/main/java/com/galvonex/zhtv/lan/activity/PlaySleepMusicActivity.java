/*
 * Plays a server-supplied list of bedtime tracks behind a paged grid, transport buttons, a sleep
 * timer and a dimmed idle overlay. init wires the views, requests page one and tries to auto-play
 * three seconds later. Each page response goes through updateUI, which fills the adapter and the
 * parallel mMusicUrls list that pIndex indexes. playMusic resets the IjkMediaPlayer and prepares
 * it asynchronously, and onPrepared starts sound, the spinning disk and the progress runnable. A
 * delayed MSG_SLEEP message hides the controls after a minute without input; keys or an overlay
 * tap bring them back.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.MusicLanguage;
import com.galvonex.zhtv.lan.bean.SleepMusic;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.utils.DataUtil;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 播放睡前音乐
 */
public class PlaySleepMusicActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {

    private static final String TAG = "PlaySleepMusic";
    /**
     * What code of the delayed handler message that hides the controls; it is re-posted 60 seconds
     * ahead on every interaction, so only a full idle minute triggers it.
     */
    private static final int MSG_SLEEP = 4;
    /**
     * 循环所有
     */
    public static final int MODE_REPEAT_LIST = 0;
    /**
     * 随机播放
     */
    public static final int MODE_REPEAT_RANDOM = 1;
    /**
     * 单曲循环
     */
    public static final int MODE_REPEAT_SINGLE = 2;
    /**
     * 顺序播放
     */
    public static final int MODE_REPEAT_SEQUENCE = 3;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_top)
    RelativeLayout topLayout;
    @BindView(R.id.gv_music)
    GridView gridView;
    @BindView(R.id.rl_play)
    RelativeLayout playLayout;
    @BindView(R.id.song_seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_song_play_time)
    TextView tvPlayTime;
    @BindView(R.id.tv_song_total_time)
    TextView tvTotalTime;
    @BindView(R.id.iv_music_next)
    ImageView ivNext;
    @BindView(R.id.iv_music_play)
    ImageView ivPlay;
    @BindView(R.id.iv_music_previous)
    ImageView ivPrevious;
    @BindView(R.id.iv_play_mode)
    ImageView ivPlayMode;
    @BindView(R.id.iv_clock)
    ImageView ivClock;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_play_progress)
    LinearLayout playProgressLayout;
    @BindView(R.id.tv_current_music_name)
    TextView tvCurrent;
    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;
    @BindView(R.id.tv_sleep_bg)
    TextView tvSleepBg;
    @BindView(R.id.iv_bulb_off)
    ImageView ivBulbOff;
    @BindView(R.id.iv_left_page)
    ImageView ivLeftPage;
    @BindView(R.id.iv_right_page)
    ImageView ivRightPage;
    @BindView(R.id.tv_page_indicator)
    TextView tvPageIndicator;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_disk)
    ImageView ivDisk;
    @BindView(R.id.ll_page_indicator)
    LinearLayout pageIndicator;

    /**
     * Created once in init and released in onDestroy; set to null afterwards so callbacks that
     * check for null stop touching it.
     */
    private IjkMediaPlayer player;
    /**
     * 音乐播放地址
     */
    private List<String> mMusicUrls = new ArrayList<>();
    /**
     * Holds the same items as the adapter, in the same order, so that its size can be compared
     * with mTotalCount when paging forward.
     */
    private List<SleepMusic.MusicBean> mDataList = new ArrayList<>();
    /**
     * 记录当前播放索引
     */
    private int pIndex = 0;

    private QuickAdapter<SleepMusic.MusicBean> mAdapter;
    /**
     * Only MODE_REPEAT_LIST and MODE_REPEAT_RANDOM are ever assigned, because onPlayModeChange
     * folds the mode with % 2; it is persisted under "musicPlayMode".
     */
    private int currentMode = MODE_REPEAT_LIST;

    /**
     * 定时停止选项
     */
    private List<String> mTimers = new ArrayList<>();
    private StateListDrawable mPayStateDrawable;
    private StateListDrawable mPauseStateDrawable;
    private CountDownTimer mTimer;
    private PopupWindow mPopupWindow;
    /**
     * Minutes chosen in the timer popup: 15, 30, 60, 90 or 120, in the same order as the mTimers
     * labels.
     */
    private int mTimerDuration;

    private DateFormat durationFormat;

    private int dragProgress;
    private int dragStep = 2;
    private Runnable runnable;

    private MusicLanguage mMusicLanguage;
    /**
     * 随机播放图标
     */
    private StateListDrawable mRandomDrawable;
    /**
     * 循环播放
     */
    private StateListDrawable mRepeatDrawable;

    // 当前页
    private int mCurrentPage = 1;
    // 最大数量页
    private int mTotalPage;
    // 总数量
    private int mTotalCount;
    // 分页查询的pagesize
    private int mPageSize = 10;

    /**
     * Last server time in seconds taken from the broadcast; 0 means none has arrived, and callers
     * then fall back to the device clock.
     */
    private long mServerTime;
    private boolean mBootEnter;
    private int mHomeId;
    private IntroduceAndHomeBean mConfigData;
    private String mLanguage;
    /**
     * Receives the server time broadcast registered in onStart; an extra of 0 is treated as
     * missing and the device clock in seconds is shown instead.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.galvonex.current.server.time":
                    long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                    // The null check guards against a broadcast arriving before the views are
                    // bound.
                    if (tvTime != null) {
                        if (serverTime != 0) {
                            mServerTime = serverTime;
                            updateTime(mServerTime);
                        } else {
                            updateTime(System.currentTimeMillis() / 1000L);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Repeating once-a-minute task that redraws the clock; kept so it can be cancelled before a
     * new one starts and in onStop.
     */
    private ThreadUtils.SimpleTask<Object> mUpdateTimeTask;

    /**
     * 开启一个关闭播放音乐的定时器
     */
    private void countDownStopPlayMusic() {
        // Cancelling first means that choosing a new duration replaces the running countdown
        // instead of adding a second one.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Minutes become milliseconds, e.g. 15 × 60000 = 900000 ms; the one-second ticks do
        // nothing and only onFinish acts.
        mTimer = new CountDownTimer(mTimerDuration * 60000, 1000L) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Pauses rather than stops, so the track can resume from the same position; the
                // play icon and stopped disk make the UI match.
                if (player != null && player.isPlaying()) {
                    try {
                        player.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ivPlay.setBackground(mPayStateDrawable);
                    ivDisk.clearAnimation();
                }
            }
        }.start();
    }

    private void disMissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Each minute-label getter prefers the text from the language bundle and falls back to the app
     * string resource when no bundle was loaded.
     */
    private String get120MinuteText() {
        if (mMusicLanguage != null) {
            return mMusicLanguage.getMusic120Minute();
        } else {
            return getString(R.string.music_120_minute);
        }
    }

    private String get15MinuteText() {
        if (mMusicLanguage != null) {
            return mMusicLanguage.getMusic15Minute();
        } else {
            return getString(R.string.music_15_minute);
        }

    }

    private String get30MinuteText() {
        if (mMusicLanguage != null) {
            return mMusicLanguage.getMusic30Minute();
        } else {
            return getString(R.string.music_30_minute);
        }

    }

    private String get60MinuteText() {
        if (mMusicLanguage != null) {
            return mMusicLanguage.getMusic60Minute();
        } else {
            return getString(R.string.music_60_minute);
        }
    }

    private String get90MinuteText() {
        if (mMusicLanguage != null) {
            return mMusicLanguage.getMusic90Minute();
        } else {
            return getString(R.string.music_90_minute);
        }

    }

    /**
     * Registers this activity for prepared, completion and error events; the rest of the playback
     * flow runs from those callbacks.
     */
    private void initMusicPlayer() {
        player = new IjkMediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
    }

    private void initView() {
        if (mMusicLanguage != null) {
            tvNoData.setText(mMusicLanguage.getMusicTipDataEmpty());
            tvSleepBg.setText(mMusicLanguage.getMusicSleepText());
        }
    }

    /**
     * Increments then folds with % 2, so the mode simply alternates: 0 becomes 1 (random) and 1
     * becomes 2, which folds back to 0 (list). The icon and the stored preference follow each
     * change.
     */
    private void onPlayModeChange() {
        currentMode++;
        switch (currentMode % 2) {
            case MODE_REPEAT_LIST:
                currentMode = MODE_REPEAT_LIST;
                ivPlayMode.setBackground(mRepeatDrawable);
                SPUtils.getInstance().put("musicPlayMode", currentMode);
                break;
            case MODE_REPEAT_RANDOM:
                currentMode = MODE_REPEAT_RANDOM;
                ivPlayMode.setBackground(mRandomDrawable);
                SPUtils.getInstance().put("musicPlayMode", currentMode);
                break;
        }
    }

    /**
     * 播放音乐
     *
     * @param url 地址
     */
    private void playMusic(String url) {
        // Takes the text from the last '/' to the end and gives up unless it holds a '.', so a URL
        // such as ".../song.mp3" plays while ".../song" is ignored without touching the player.
        if (!url.substring(url.lastIndexOf("/"), url.length()).contains(".")) {
            return;
        }
        try {
            // reset is needed before setDataSource, because the player may still hold the previous
            // track; playback actually starts later in onPrepared.
            player.reset();
            player.setDataSource(UrlPathUtils.validateUrl(url));
            // 准备播放
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 更新UI
        String name = mAdapter.getDataList().get(pIndex).name;
        tvCurrent.setText(name);
    }

    /**
     * mPayStateDrawable is the play icon, shown while paused, and mPauseStateDrawable is the pause
     * icon, shown while playing; an empty list only resets the icon and the disk.
     */
    private void playOrPause() {
        if (mMusicUrls.size() == 0) {
            ivPlay.setBackground(mPayStateDrawable);
            ivDisk.clearAnimation();
            return;
        }
        if (player != null) {
            // Toggles on the player's current state; start after a pause resumes from the paused
            // position without preparing again.
            if (player.isPlaying()) {
                try {
                    player.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ivPlay.setBackground(mPayStateDrawable);
                ivDisk.clearAnimation();
            } else {
                try {
                    player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ivPlay.setBackground(mPauseStateDrawable);
                startRotateAnimation();
            }
        }
    }

    /**
     * 请求音乐列表
     */
    private void requestMusicData(int page, boolean isLoadMore) {
        // Identifies the device by MAC address and model and asks for one page of the "sleep"
        // list; the wait dialog opens in beforeRequest and is closed in both requestError and
        // requestComplete.
        RequestParams params = new RequestParams()
                .add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel())
                .add("method", "sleep")
                .add("page", page);
        RetrofitManager.getInstance().getService().getSleepMusic(params)
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber<JsonResult>(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                        showWaitDialog(getRequestDataLoadingText());
                    }

                    @Override
                    public void requestError(String error) {
                        dismissWaitDialog();
                        showToastLong(error);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult result) {
                        // The response can arrive after the user has left, so the views are not
                        // touched once the activity is finishing or destroyed.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (result.code == 200) {
                            Object data = result.data;
                            // A successful response with no data counts as an empty list and shows
                            // the page indicator as "1/0".
                            if (data == null) {
                                tvPageIndicator.setText("1/0");
                                tvNoData.setVisibility(View.VISIBLE);
                                return;
                            }
                            // Converts the loose data object to JSON and back into a SleepMusic; a
                            // null result is reported as a parse problem.
                            SleepMusic music = GsonUtil.fromJson(GsonUtil.toJson(data), SleepMusic.class);
                            if (music == null) {
                                showDataParseExceptionToast();
                                return;
                            }
                            updateUI(music, isLoadMore);
                        } else {
                            showRequestErrorToast(result.code);
                        }
                    }

                    @Override
                    public void requestComplete() {
                        dismissWaitDialog();
                    }
                }));
    }

    /**
     * The hint text is a format pattern that receives the chosen minutes, e.g. 30; the resource
     * pattern is used when the language bundle has none.
     */
    private void showSetSleepToast(int duration) {
        if (mMusicLanguage != null
                && !TextUtils.isEmpty(mMusicLanguage.getMusicTipSetTimeHint())) {
            showToastShort(String.format(mMusicLanguage.getMusicTipSetTimeHint(), duration));
        } else {
            showToastShort(String.format(getString(R.string.music_tip_set_time_hint), duration));
        }
    }

    private void showTimerTaskPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.pop_music_timer_task, null);
        ListView listView = view.findViewById(R.id.lv_timer);
        listView.setAdapter(new QuickAdapter<String>(activity, R.layout.item_music_timer_task, mTimers) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_task_time, item);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row index maps to minutes in the same order as the labels added to mTimers
                // in init.
                switch (i) {
                    case 0:
                        mTimerDuration = 15;
                        break;
                    case 1:
                        mTimerDuration = 30;
                        break;
                    case 2:
                        mTimerDuration = 60;
                        break;
                    case 3:
                        mTimerDuration = 90;
                        break;
                    case 4:
                        mTimerDuration = 120;
                        break;
                }
                // Toast first, then the countdown restarts with the new duration, then the popup
                // closes.
                showSetSleepToast(mTimerDuration);
                countDownStopPlayMusic();
                disMissPopupWindow();
            }
        });
        int[] location = new int[2];
        ivClock.getLocationOnScreen(location);
        int width = SizeUtils.dp2px(120);
        int height = SizeUtils.dp2px(200);
        mPopupWindow = new PopupWindow(view, width, height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Centers the popup horizontally on the clock icon and places it 10 px above it: x = icon
        // left + half its width − half of 120 dp, y = icon top − 200 dp − 10.
        mPopupWindow.showAtLocation(ivClock, Gravity.NO_GRAVITY, location[0] + ivClock.getWidth() / 2 - width / 2, location[1] - height - 10);
    }

    private void startRotateAnimation() {
        // One full turn every 5 seconds around the view's center, repeated without end at constant
        // speed until clearAnimation is called.
        RotateAnimation animation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(5000L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        ivDisk.startAnimation(animation);
    }

    @SuppressLint("SetTextI18n")
    private void updateTime(long serverTime) {
        tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
        String week = LanguageUtil.INSTANCE.getWeek(mMusicLanguage, serverTime * 1000, mLanguage);
        tvDate.setText(DateUtil.getFormatDate(serverTime, "MM/dd") + " " + week);
    }

    private void updateTimeDate() {
        if (mUpdateTimeTask != null) {
            mUpdateTimeTask.cancel();
        }
        // doInBackground does no work; each run only redraws from the stored mServerTime on
        // success, so the shown time changes only when a newer broadcast has updated that value.
        mUpdateTimeTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                if (mServerTime > 0 && tvTime != null && tvDate != null) {
                    updateTime(mServerTime);
                }
            }
        };
        ThreadUtils.executeBySingleAtFixRate(mUpdateTimeTask, 1, TimeUnit.MINUTES);
    }

    /**
     * Called for both the first load and appended pages; it also sets the blurred background and
     * the clock from each response.
     */
    private void updateUI(SleepMusic music, boolean isLoadMore) {
        Glide.with(activity)
                .load(UrlPathUtils.validateUrl(music.bg))
                .placeholder(R.drawable.local_movie_bg)
                .error(R.drawable.local_movie_bg)
                .transform(new BlurTransformation(40))
                .into(ivBg);
        if (mServerTime > 0) {
            updateTime(mServerTime);
        } else {
            updateTime(System.currentTimeMillis() / 1000L);
        }
        // Page numbers come from the server, so the indicator reflects the page just loaded, e.g.
        // "2/5".
        mCurrentPage = music.page;
        mTotalPage = music.maxpage;
        mTotalCount = music.count;
        tvPageIndicator.setText(String.valueOf(mCurrentPage + "/" + mTotalPage));
        List<SleepMusic.MusicBean> musicList = music.music;
        if (musicList != null && musicList.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            // A fresh load replaces the adapter, data and URL lists; a later page appends to all
            // three, so that index i refers to the same track in each.
            if (!isLoadMore) {
                if (mMusicUrls.size() > 0) {
                    mMusicUrls.clear();
                }
                if (mDataList.size() > 0) {
                    mDataList.clear();
                }
                mAdapter.set(musicList);
                mDataList = musicList;
            } else {
                mAdapter.addAll(musicList);
                mDataList.addAll(musicList);
            }
            // Selects the last item of the loaded page; with page 2 and a page size of 10 that is
            // position 19.
            gridView.setSelection(mCurrentPage * mPageSize - 1);
            for (SleepMusic.MusicBean bean : musicList) {
                try {
                    String url = bean.url;
                    url = URLEncoder.encode(url, "utf-8");
                    // URLEncoder 会把空格编码成'+', 这里换成 %20, 并还原 ':' 和 '/'
                    url = url.replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
                    mMusicUrls.add(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            gridView.setVisibility(View.INVISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_play_sleep_music;
    }

    @Override
    public void init() {
        String hotelUrl = getIntent().getStringExtra(ConstantValue.HOTEL_LOG_URL);
        // When opened at boot, the home style and config are kept so that Back can return to the
        // home page instead of only finishing.
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        mLanguage = MyApp.getLanguage();
        mMusicLanguage = LanguageUtil.INSTANCE.getSleepMusicLanguage(mLanguage);

        Glide.with(PlaySleepMusicActivity.this)
                .load(UrlPathUtils.validateUrl(hotelUrl))
                .into(ivLog);
        initView();
        durationFormat = new SimpleDateFormat("mm:ss");
        // Updates the time label and the seek bar while playing and reposts itself every second;
        // it keeps running while paused and stops only when its callbacks are removed.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (player != null && player.isPlaying()) {
                    double currentPosition = player.getCurrentPosition();
                    tvPlayTime.setText(durationFormat.format(currentPosition));
                    // The position-to-duration ratio goes through DataUtil.getDoublePointTwo and
                    // is then multiplied by 100 and truncated to an int for the 0–100 seek bar.
                    int progress = (int) (DataUtil.getDoublePointTwo(currentPosition / player.getDuration()) * 100);
                    seekBar.setProgress(progress);
                }
                if (mHandler != null) {
                    mHandler.postDelayed(this, 1000L);
                }
            }
        };
        initMusicPlayer();
        mAdapter = new QuickAdapter<SleepMusic.MusicBean>(this, R.layout.item_sleep_music) {
            @Override
            protected void convert(BaseAdapterHelper helper, SleepMusic.MusicBean item) {
                // Row numbers are 1-based positions in the whole adapter list, so they continue
                // across appended pages.
                helper.setText(R.id.tv_music_num, String.valueOf(helper.getPosition() + 1));
                helper.setText(R.id.tv_music_name, item.name);
                helper.setText(R.id.tv_singer_name, item.singer);
            }
        };
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Derives the page from the last visible position: with a page size of 10,
                // position 14 gives 14 / 10 + 1 = 2.
                int pageSize = gridView.getLastVisiblePosition() / mPageSize + 1;
                mCurrentPage = pageSize;
                tvPageIndicator.setText(String.valueOf(pageSize + "/" + mTotalPage));
                if (mHandler.hasMessages(MSG_SLEEP)) {
                    mHandler.removeMessages(MSG_SLEEP);
                }
                // Moving the selection counts as activity, so the idle countdown to the dimmed
                // overlay starts again.
                mHandler.sendEmptyMessageDelayed(MSG_SLEEP, 60000L);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Tapping the dimmed overlay shows all controls again and restarts the idle countdown; the
        // no-data text returns only when there are no URLs.
        tvSleepBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topLayout.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.VISIBLE);
                playProgressLayout.setVisibility(View.VISIBLE);
                playLayout.setVisibility(View.VISIBLE);
                pageIndicator.setVisibility(View.VISIBLE);
                tvSleepBg.setVisibility(View.GONE);
                if (mMusicUrls.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                }
                if (mHandler.hasMessages(MSG_SLEEP)) {
                    mHandler.removeMessages(MSG_SLEEP);
                }
                mHandler.sendEmptyMessageDelayed(MSG_SLEEP, 60000L);
            }
        });
        ivPrevious.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivPlayMode.setOnClickListener(this);
        ivClock.setOnClickListener(this);
        ivBulbOff.setOnClickListener(this);
        ivLeftPage.setOnClickListener(this);
        ivRightPage.setOnClickListener(this);
        mTimers.add(get15MinuteText());
        mTimers.add(get30MinuteText());
        mTimers.add(get60MinuteText());
        mTimers.add(get90MinuteText());
        mTimers.add(get120MinuteText());
        // Each state list shows the focus image when focused or pressed and the plain image
        // otherwise, matching remote-control focus.
        mPayStateDrawable = new StateListDrawable();
        mPayStateDrawable.addState(new int[]{android.R.attr.state_focused}, ContextCompat.getDrawable(activity, R.drawable.play_focus));
        mPayStateDrawable.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(activity, R.drawable.play_focus));
        mPayStateDrawable.addState(new int[]{}, ContextCompat.getDrawable(activity, R.drawable.icon_play));
        mPauseStateDrawable = new StateListDrawable();
        mPauseStateDrawable.addState(new int[]{android.R.attr.state_focused}, ContextCompat.getDrawable(activity, R.drawable.pause_focus));
        mPauseStateDrawable.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(activity, R.drawable.pause_focus));
        mPauseStateDrawable.addState(new int[]{}, ContextCompat.getDrawable(activity, R.drawable.pause_unfocus));
        mRepeatDrawable = new StateListDrawable();
        mRepeatDrawable.addState(new int[]{android.R.attr.state_focused}, ContextCompat.getDrawable(activity, R.drawable.repeat_focus));
        mRepeatDrawable.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(activity, R.drawable.repeat_focus));
        mRepeatDrawable.addState(new int[]{}, ContextCompat.getDrawable(activity, R.drawable.repeat));
        mRandomDrawable = new StateListDrawable();
        mRandomDrawable.addState(new int[]{android.R.attr.state_focused}, ContextCompat.getDrawable(activity, R.drawable.random_focus));
        mRandomDrawable.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(activity, R.drawable.random_focus));
        mRandomDrawable.addState(new int[]{}, ContextCompat.getDrawable(activity, R.drawable.random));
        currentMode = SPUtils.getInstance().getInt("musicPlayMode", MODE_REPEAT_LIST);
        // Any stored mode other than list shows the random icon.
        ivPlayMode.setBackground(currentMode == MODE_REPEAT_LIST ? mRepeatDrawable : mRandomDrawable);
        // The request fills mMusicUrls asynchronously; the delayed task below only plays if the
        // response has arrived within 3 seconds.
        requestMusicData(mCurrentPage, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMusicUrls.size() > 0) {
                    // Random mode starts on a random track of the loaded list; otherwise the first
                    // track plays.
                    if (currentMode == MODE_REPEAT_RANDOM) {
                        // 随机播放
                        pIndex = new Random().nextInt(mMusicUrls.size());
                    } else {
                        pIndex = 0;
                    }
                    if (player != null) {
                        playMusic(mMusicUrls.get(pIndex));
                    }
                }
            }
        }, 3000L);
    }

    /**
     * 列表项被点击时播放对应的音乐
     *
     * @param adapterView GridView
     * @param view        被点击的view
     * @param pIndex      position 被点击的item的索引
     * @param l           id 被点击的item的id
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pIndex, long l) {
        // The clicked grid position is used as the index into mMusicUrls, which relies on both
        // lists keeping the same order.
        this.pIndex = pIndex;
        playMusic(mMusicUrls.get(pIndex));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back first wakes the dimmed screen; only when the controls are already showing
                // does it finish, unless the activity was opened at boot, which returns home.
                if (mBootEnter) {
                    backToHomePage(mHomeId, mConfigData);
                    finish();
                } else {
                    if (tvSleepBg.getVisibility() == View.GONE) {
                        finish();
                    } else {
                        topLayout.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.VISIBLE);
                        playProgressLayout.setVisibility(View.VISIBLE);
                        playLayout.setVisibility(View.VISIBLE);
                        pageIndicator.setVisibility(View.VISIBLE);
                        tvSleepBg.setVisibility(View.GONE);
                    }
                }
                return true;
            } else {
                // Any other key reveals the controls and restarts the idle countdown, then still
                // reaches super so normal key handling continues.
                topLayout.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.VISIBLE);
                playProgressLayout.setVisibility(View.VISIBLE);
                playLayout.setVisibility(View.VISIBLE);
                pageIndicator.setVisibility(View.VISIBLE);
                tvSleepBg.setVisibility(View.GONE);
                if (mHandler.hasMessages(MSG_SLEEP)) {
                    mHandler.removeMessages(MSG_SLEEP);
                }
                mHandler.sendEmptyMessageDelayed(MSG_SLEEP, 60000L);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 往下自动播放下一首
     *
     * @param iMediaPlayer player
     */

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Moves to the next track, wrapping from the last to index 0; in random mode the result is
        // replaced by a random index.
        pIndex++;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }
        if (currentMode == MODE_REPEAT_RANDOM) {
            // 随机播放
            pIndex = new Random().nextInt(mMusicUrls.size());
        }
        playMusic(mMusicUrls.get(pIndex));
        if (mHandler.hasMessages(MSG_SLEEP)) {
            mHandler.removeMessages(MSG_SLEEP);
        }
        mHandler.sendEmptyMessageDelayed(MSG_SLEEP, 60000L);
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks and messages stops the progress runnable and the pending
        // MSG_SLEEP before the player is released.
        mBootEnter = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also stops the progress runnable and the disk animation; onResume restarts
        // playback through playMusic.
        if (player != null && player.isPlaying()) {
            try {
                player.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler.removeCallbacks(runnable);
            ivDisk.clearAnimation();
        }
    }

    /**
     * 准备完成
     *
     * @param iMediaPlayer player
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Called once asynchronous preparation finishes; the total time is the track duration in
        // milliseconds formatted as mm:ss.
        iMediaPlayer.start();
        startRotateAnimation();
        ivPlay.setBackground(mPauseStateDrawable);
        tvTotalTime.setText(durationFormat.format(iMediaPlayer.getDuration()));
        // 更新进度条
        mHandler.post(runnable);
        if (mHandler.hasMessages(MSG_SLEEP)) {
            mHandler.removeMessages(MSG_SLEEP);
        }
        mHandler.sendEmptyMessageDelayed(MSG_SLEEP, 60000L);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mLanguage = MyApp.getLanguage();
        // Sets the app-wide location label in Chinese or English, depending on the current
        // language.
        MyApp.LOCATION = mLanguage.equals("zh")? "睡前音乐" : "bedtime music";
        // Replays the track at pIndex from the start, since playMusic resets the player, which
        // onStop had stopped.
        if (player != null && mMusicUrls.size() > 0 && isActivityVisibility()) {
            try {
                playMusic(mMusicUrls.get(pIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Restarts the per-minute clock task that onStop cancels.
        updateTimeDate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the clock listens for server time only
        // while the activity is started.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.current.server.time");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (mUpdateTimeTask != null) {
            mUpdateTimeTask.cancel();
        }
    }

    /**
     * 播放失败
     *
     * @param iMediaPlayer player
     * @param i            code
     * @param i1           info
     * @return boolean
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {

        return false;
    }

    /**
     * 监听点击事件
     *
     * @param view 监听的View
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_music_next:
                if (mMusicUrls.size() == 0) {
                    return;
                }
                // In random mode next and previous both pick any index; otherwise they step by
                // one, with wrap-around at each end.
                if (currentMode == MODE_REPEAT_RANDOM) {
                    // 随机播放
                    pIndex = new Random().nextInt(mMusicUrls.size());
                } else {
                    pIndex++;
                }
                if (pIndex > mMusicUrls.size() - 1) {
                    pIndex = 0;
                }
                playMusic(mMusicUrls.get(pIndex));
                break;
            case R.id.iv_music_previous:
                if (mMusicUrls.size() == 0) {
                    return;
                }
                if (currentMode == MODE_REPEAT_RANDOM) {
                    // 随机播放
                    pIndex = new Random().nextInt(mMusicUrls.size());
                } else {
                    pIndex--;
                }
                if (pIndex < 0) {
                    pIndex = mMusicUrls.size() - 1;
                }
                playMusic(mMusicUrls.get(pIndex));
                break;
            case R.id.iv_music_play:
                playOrPause();
                break;
            case R.id.iv_play_mode:
                onPlayModeChange();
                break;
            case R.id.iv_clock:
                // The timer popup only opens when there is something to play.
                if(mMusicUrls.size() == 0){
                    return;
                }
                showTimerTaskPopupWindow();
                break;
            // Dims the screen at once, with the same view changes that MSG_SLEEP applies after a
            // minute idle.
            case R.id.iv_bulb_off:
                tvSleepBg.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
                gridView.setVisibility(View.INVISIBLE);
                playProgressLayout.setVisibility(View.GONE);
                pageIndicator.setVisibility(View.GONE);
                playLayout.setVisibility(View.GONE);
                tvNoData.setVisibility(View.GONE);
                break;
            case R.id.iv_left_page:
                // Stays on page 1 without scrolling when already there; otherwise it selects the
                // first item of the new page, e.g. page 2 starts at position 10.
                mCurrentPage--;
                if (mCurrentPage < 1) {
                    mCurrentPage = 1;
                    return;
                }
                tvPageIndicator.setText(String.valueOf(mCurrentPage + "/" + mTotalPage));
                gridView.setSelection((mCurrentPage - 1) * mPageSize);
                break;
            case R.id.iv_right_page:
                mCurrentPage++;
                // Stops at the last known page and does nothing more.
                if (mCurrentPage > mTotalPage) {
                    mCurrentPage = mTotalPage;
                    return;
                }
                // A new page is fetched only while the target page is not loaded yet and fewer
                // items are loaded than the server's total.
                // Its response appends the items and moves the selection. Otherwise the already
                // loaded items are just scrolled to.
                if (mDataList.size() < mTotalCount && mDataList.size() <= (mCurrentPage - 1) * mPageSize) {
                    requestMusicData(mCurrentPage, true);
                } else {
                    tvPageIndicator.setText(String.valueOf(mCurrentPage + "/" + mTotalPage));
                    // Selects the last item of the target page, or the last item overall on the
                    // final page: page 2 of 3 gives 19, and page 3 of 3 with 25 items gives 24.
                    gridView.setSelection((mCurrentPage < mTotalPage ? mCurrentPage * mPageSize : mTotalCount) - 1);
                }
                break;
        }
    }

    /**
     * Handles MSG_SLEEP by closing any timer popup and switching to the dimmed overlay; the null
     * checks cover a message delivered when the views are not bound.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SLEEP) {
                disMissPopupWindow();
                if (tvSleepBg != null) {
                    tvSleepBg.setVisibility(View.VISIBLE);
                }
                if (gridView != null) {
                    gridView.setVisibility(View.INVISIBLE);
                }
                if (topLayout != null) {
                    topLayout.setVisibility(View.GONE);
                }
                if (playProgressLayout != null) {
                    playProgressLayout.setVisibility(View.GONE);
                }
                if (playLayout != null) {
                    playLayout.setVisibility(View.GONE);
                }
                if (tvNoData != null) {
                    tvNoData.setVisibility(View.GONE);
                }
                if (pageIndicator != null) {
                    pageIndicator.setVisibility(View.GONE);
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
}
