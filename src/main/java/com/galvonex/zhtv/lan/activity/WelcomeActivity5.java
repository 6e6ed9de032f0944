/*
 * Shows a welcome screen with a background banner, logo, clock, weather and a two-language
 * greeting, optionally with looping background music, then hands off to a home page chosen by
 * style. init reads the config and style from the launching intent and builds the UI once.
 * onResume (re)starts the banner, music, auto-advance timer and a once-a-minute clock refresh,
 * which onPause, onStop and onDestroy pause, stop or free. Focusing a language button previews and
 * saves that language; a click or the timer's end calls startActivityByStyle, which stops
 * everything before navigating. Tracks advance through the prepared and completion callbacks,
 * preferring files cached under ZhWelcome.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.WelcomeLanguageDbHelper;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreensaverManager;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Registers itself as the player's prepared and completion listener, so starting a track and
 * moving to the next one happen in onPrepared and onCompletion.
 */
public class WelcomeActivity5 extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome5;
    }

    private static final String TAG = "WelcomeActivity5";
    @BindView(R.id.iv_welcome_bg)
    ImageView ivBg;
    @BindView(R.id.banner_welcome)
    Banner welcomeBanner;
    @BindView(R.id.iv_logo)
    ImageView ivLog;
    @BindView(R.id.tv_welcome_time)
    TextView tvTime;
    @BindView(R.id.tv_welcome_date)
    TextView tvDate;
    @BindView(R.id.tv_welcome_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_welcome_city)
    TextView tvCity;
    @BindView(R.id.tv_welcome_title)
    TextView tvTitle;
    @BindView(R.id.tv_welcome_text)
    TextView tvContent;
    @BindView(R.id.sv_welcome_content)
    ScrollView scrollView;
    @BindView(R.id.btn_language1)
    Button btnLanguage1;
    @BindView(R.id.btn_language2)
    Button btnLanguage2;
    /**
     * Home configuration from the intent; when it is null or has no welcome section, init returns
     * before setUpUI and the config-dependent steps in onResume do nothing.
     */
    private IntroduceAndHomeBean config;
    private String mLanguage;
    /**
     * Repeating clock-refresh task; each onResume cancels the previous one before replacing it,
     * and onDestroy cancels the last.
     */
    private ThreadUtils.SimpleTask<Object> mWorkTask;
    private IjkMediaPlayer mediaPlayer;
    /**
     * Home style from the intent, -1 when the extra is absent; StylePageManager uses it to pick
     * where startActivityByStyle navigates.
     */
    private int mHomeStyle;
    /**
     * Auto-advance timer; stays null unless initCountDownTimer finds a positive timeLiness.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created only when the screensaver is enabled or hasGalleryMenu(config) is true; without it,
     * touches are not reported anywhere.
     */
    private ScreensaverManager mScreensaverManager;
    /**
     * Background music URLs; replaced only by a non-empty bgmusic list, so it is never null.
     */
    private List<String> mMusicUrls = new ArrayList<>();
    private int pIndex = 0;   //播放歌曲位置的下标
    /**
     * Latest server time, written by both the broadcast receiver and the clock task.
     */
    private long mServerTime;
    private long mNtpServerTime;

    @Override
    public void init() {
        Intent intent = getIntent();
        mHomeStyle = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);

        // 获取首页配置
        config = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);

        mLanguage = MyApp.getLanguage();
        // The manager is added as a lifecycle observer so it receives this activity's lifecycle
        // events; user activity reaches it through onPageOperate.
        if (null != config) {
            // 获取屏保配置
            if ((null != config.screensaver && 1 == config.screensaver.status) || hasGalleryMenu(config)) {
                mScreensaverManager = new ScreensaverManager(this.config.screensaver);
                getLifecycle().addObserver(mScreensaverManager);
            }
        }

        // 背景和欢迎语
        if (config == null || config.welcome == null) {
            // Without a welcome section nothing is built; the toast is in Chinese when the app
            // language is zh and in English otherwise.
            String msg = mLanguage.equals("zh") ? "没有数据！" : "No data";
            showToastShort(msg);
            return;
        }
        // A missing or empty bgmusic list keeps the empty default, which later stops onResume from
        // creating a player.
        if (null != config.welcome.bgmusic && config.welcome.bgmusic.size() > 0) {
            mMusicUrls = config.welcome.bgmusic;
        }
        mNtpServerTime = SPUtils.getInstance().getLong(ConstantValue.NTP_TIME);
        // setUpUI runs once per activity instance, whereas banner, music and timer start in
        // onResume.
        setUpUI();
    }

    /**
     * 页面操作
     */
    private void onPageOperate() {
        // Called from dispatchTouchEvent, so every touch counts as user activity for the
        // screensaver when one exists.
        if (null != mScreensaverManager) {
            mScreensaverManager.onPageOperate();
        }
    }

    /**
     * Fills the static parts of the screen and wires the language buttons; it relies on
     * config.welcome being non-null, which init checks before calling it.
     */
    private void setUpUI() {
        // 背景图
        Glide.with(this)
                .load(R.drawable.bg_welcome)
                .into(ivBg);

        // logo
        if (!TextUtils.isEmpty(config.welcome.hotelLogo)) {
            // The logo URL goes through validateUrl before Glide loads it; an empty hotelLogo
            // leaves the layout's logo as it is.
            String logoUrl = UrlPathUtils.validateUrl(config.welcome.hotelLogo);
            Glide.with(this)
                    .load(logoUrl)
                    .into(ivLog);
        }

        // 时间和天气
        long currentTimeMillis = MyApp.getServerTime();
        // Time and date come from MyApp.getServerTime; the minute task started in onResume
        // refreshes them afterwards.
        String formatTime = DateUtil.getFormatDate(currentTimeMillis, "HH:mm");
        tvTime.setText(formatTime);
        String formatDate = DateUtil.getFormatDate(currentTimeMillis, "yyyy-MM-dd");
        tvDate.setText(formatDate);
        // City and temperature are shown as last stored in SPUtils under the weather keys.
        String address = SPUtils.getInstance().getString(ConstantValue.WEATHER_ADDRESS);
        String temperature = SPUtils.getInstance().getString(ConstantValue.WEATHER_TEMPERATURE);
        tvCity.setText(address);
        tvTemperature.setText(temperature);

        String beforeDinnerString = config.welcome.content.en_zh;
        String afterDinnerString = config.welcome.content.en_us;
        //  默认中文
        SpannableStringBuilder[] zhString = WelcomeParseUtils.parseString(this, config, "zh");
        // Index 1 of the parsed array is the title and index 0 the body, the same layout both
        // focus listeners use.
        tvTitle.setText(zhString[1]);
        tvContent.setText(zhString[0]);
        // Button captions come from the language table in the local database; with no row, the
        // layout's own captions stay.
        ActivityLanguage.WelcomeActivityBean welcomeActivityBean = WelcomeLanguageDbHelper.getInstance().query();
        if (welcomeActivityBean != null) {
            btnLanguage1.setText(welcomeActivityBean.btn_language1);
            btnLanguage2.setText(welcomeActivityBean.btn_language2);
        }
        // Focusing the scroll view resets it to the top, so the greeting is shown from its first
        // line.
        scrollView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });
        // Focus alone switches the displayed text and saves the language under KEY_LANGUAGE, so
        // moving between the buttons with a remote previews each language before any click.
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                    SpannableStringBuilder[] stringBuilders = WelcomeParseUtils.parseString(WelcomeActivity5.this, config, "zh");
                    tvTitle.setText(stringBuilders[1]);
                    tvContent.setText(stringBuilders[0]);
                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
                }
            }
        });
        // Mirrors the first button with the us text and language value.
        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                    SpannableStringBuilder[] stringBuilders = WelcomeParseUtils.parseString(WelcomeActivity5.this, config, "us");
                    tvTitle.setText(stringBuilders[1]);
                    tvContent.setText(stringBuilders[0]);
                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
                }
            }
        });
        // After 500 ms, focus goes to the button matching the app language, which fires its focus
        // listener and shows that language's text; the null check covers the bound field being
        // cleared before the delayed run.
        if (mLanguage.equals("zh")) {
            btnLanguage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != btnLanguage1) {
                        btnLanguage1.requestFocus();
                        btnLanguage1.requestFocusFromTouch();
                    }
                }
            }, 500);
        } else {
            btnLanguage2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != btnLanguage2) {
                        btnLanguage2.requestFocus();
                        btnLanguage2.requestFocusFromTouch();
                    }
                }
            }, 500);
        }
        // A click saves the language again and leaves the welcome screen.
        btnLanguage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
                startActivityByStyle();
            }
        });
        btnLanguage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
                startActivityByStyle();
            }
        });
    }

    /**
     * Builds a fresh player for the first URL in mMusicUrls, releasing any earlier one; playback
     * itself starts later in onPrepared.
     */
    private void initMusicPlayer() {
        String url = mMusicUrls.get(0);
        // For example, .../music/song.mp3 gives song.mp3; a name without a dot returns here before
        // any player is created, so no music plays.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        if (!fileName.contains(".")) return;
        try {
            if (null != mediaPlayer) {
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();
            String path = PathUtils.getInternalAppFilesPath();
            String wlPath = path + File.separator + "ZhWelcome";
            // A non-empty file with that name under the app's ZhWelcome folder is played instead
            // of the network URL.
            File file = new File(wlPath, fileName);
            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(file);
                mediaPlayer.setDataSource(context, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // Preparation is asynchronous: onPrepared starts playback and onCompletion moves on to
            // the next track.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the auto-advance timer from config.welcome.timeLiness seconds; a zero, negative or
     * missing value creates no timer, so the screen waits for a click.
     */
    private void initCountDownTimer() {
        int timeLiness = config != null && config.welcome != null ? config.welcome.timeLiness : 0;
        if (timeLiness > 0) {
            // One extra second is added: timeLiness 5 becomes 6, giving 6000 ms; the product is
            // computed as an int and then widened to long.
            long millis = ++timeLiness * 1000;
            // Cancelling the old timer keeps repeated onResume calls from running two timers at
            // once.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(millis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // When time runs out, the screen navigates exactly as a button click would,
                    // with whichever language was last saved.
                    startActivityByStyle();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Feeds the background images to the banner and starts auto-play; it runs on every onResume
     * because onPause stops auto-play.
     */
    private void initBanner() {
        if (null == config || null == config.welcome) {
            return;
        }
        List<String> bgList = config.welcome.bg;
        if (null != bgList && bgList.size() > 0) {
            List<Object> imgList = new ArrayList<>();
            List<File> imgCaches = new ArrayList<>();
            String path = PathUtils.getInternalAppFilesPath();
            String wlPath = path + File.separator + "ZhWelcome";
            for (String s : bgList) {
                // Every URL goes into the network list, and a file named after its last path
                // segment is collected if cached; even one cached file means only the cached files
                // are shown.
                String u = UrlPathUtils.validateUrl(s);
                imgList.add(u);
                String fn = s.substring(s.lastIndexOf("/") + 1);
                File file = new File(wlPath, fn);
                if (file.exists() && file.length() > 0) {
                    imgCaches.add(file);
                }
            }
            // bg_interval is in seconds: 8 gives an 8000 ms delay, while 0 or less falls back to
            // 6000 ms.
            int seconds = config.welcome.bg_interval;
            // The banner is made unfocusable so that remote focus stays on the language buttons
            // and the scroll view.
            welcomeBanner.setFocusable(false);
            welcomeBanner.setFocusableInTouchMode(false);
            // 有本地缓存时优先使用缓存图片
            welcomeBanner.setImages(imgCaches.size() > 0 ? imgCaches : imgList)
                    .setBannerStyle(0)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideBgImageLoader(this))
                    .setDelayTime(seconds > 0 ? seconds * 1000 : 6000)
                    .isAutoPlay(true)
                    .start();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch resets screensaver activity before normal dispatch continues.
        onPageOperate();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Stops the banner, timer and music before navigating. The player is stopped and released
     * here, whatever state it is in.
     */
    private void startActivityByStyle() {
        welcomeBanner.stopAutoPlay();
        if (null != countDownTimer)
            countDownTimer.cancel();
        try {
            if (null != mediaPlayer) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Navigation is delegated to the style page chosen by mHomeStyle, which receives the same
        // config; a null page means nothing is launched.
        StylePage stylePage = StylePageManager.getInstant(mHomeStyle);
        if (null != stylePage) {
            stylePage.welcome2Home(this, config);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the remote cannot leave the welcome screen this
            // way.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Banner and music are paused here; onResume restarts the banner and builds a new player.
        welcomeBanner.stopAutoPlay();
        try {
            if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each resource is null-checked because any of them may never have been created, for
        // instance when config had no welcome section.
        if (null != mediaPlayer) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (null != welcomeBanner)
            welcomeBanner.releaseBanner();
        if (null != mWorkTask && !mWorkTask.isCanceled()) {
            mWorkTask.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        try {
            // Starts each track once its preparation finishes, whether it came from
            // initMusicPlayer or playNextMusic.
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // The index wraps around: with three tracks, finishing index 2 moves back to 0, so the
        // playlist loops.
        pIndex++;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }
        if (null != ivLog) {
            // The next track starts after a 2000 ms pause, posted through the logo view's message
            // queue.
            ivLog.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playNextMusic();
                }
            }, 2000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language is read again on each resume and sets the page label kept in
        // MyApp.LOCATION.
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "蓝湾欢迎页" : "Welcome5";
        requestWeatherAddress();
        // Banner, music and timer all start here, so coming back to the screen restarts the
        // countdown from its full length.
        initBanner();
        // Music plays only when the welcome config switches it on and at least one URL exists; a
        // new player always begins with the first URL.
        if (config != null && config.welcome != null && config.welcome.on && mMusicUrls.size() > 0) {
            initMusicPlayer();
        }
        initCountDownTimer();
        //更新时间
        if (null != mWorkTask && !mWorkTask.isCanceled()) {
            // The previous clock task is cancelled before a new one is scheduled, so repeated
            // resumes do not stack repeating tasks.
            mWorkTask.cancel();
        }
        mWorkTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                // No background work is done; the task only carries onSuccess, which
                // executeBySingleAtFixRate schedules every minute.
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                // The views are checked because the task can fire after they have been unbound; a
                // non-positive server time leaves the previous text.
                if (null == tvTime || null == tvDate) {
                    return;
                }
                mServerTime = MyApp.getServerTime();
                if (mServerTime > 0) {
                    tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                    tvDate.setText(DateUtil.getFormatDate(mServerTime, "yyyy-MM-dd"));
                }
            }
        };
        ThreadUtils.executeBySingleAtFixRate(mWorkTask, 1, TimeUnit.MINUTES);
    }

    /**
     * Reuses the existing player for the track at pIndex, which onCompletion sets; it does nothing
     * once the player has been released and nulled, as after startActivityByStyle.
     */
    public void playNextMusic() {
        if (null == mediaPlayer) return;
        String url = mMusicUrls.get(pIndex);
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // Same dot check as initMusicPlayer; when it fails, no new track is prepared and no
        // further completion callback follows.
        if (!fileName.contains(".")) return;
        try {
            // reset returns the player to its idle state so that a new data source can be set.
            mediaPlayer.reset();
            String path = PathUtils.getInternalAppFilesPath();
            String wlPath = path + File.separator + "ZhWelcome";
            File file = new File(wlPath, fileName);
            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(file);
                mediaPlayer.setDataSource(context, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The server-time receiver is registered only while the activity is started; onStop
        // unregisters it.
        IntentFilter filter = new IntentFilter() ;
        filter.addAction("com.galvonex.current.server.time");
        registerReceiver(mReceiver, filter) ;
    }

    /**
     * Stores a non-zero time from the broadcast extra in mServerTime; broadcasts with no action or
     * a zero value are ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "com.galvonex.current.server.time":
                    long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                    if (serverTime != 0) {
                        mServerTime = serverTime;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // After stop the player cannot simply resume, so onResume builds a new one through
        // initMusicPlayer.
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
        }
    }
}
