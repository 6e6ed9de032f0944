/*
 * Runs a timed welcome screen: a scrolling background banner, the clock and date, cached weather,
 * a hotel logo and a marquee greeting, with optional looping background music and a choice of two
 * languages before the home page opens. init() reads the config bean and home style from the
 * intent, loads the music list and builds the fixed UI through setUpUI(). onResume() then
 * (re)starts the banner, marquee, music, countdown and a per-minute clock task, and onPause(),
 * onStop() and onDestroy() undo them. Both ways out, countdown expiry and a button click, go
 * through startActivityByStyle(), which halts playback before handing off to the StylePage for
 * mHomeStyle.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The activity is its own prepared and completion listener for the music player, so onPrepared
 * starts each prepared track and onCompletion schedules the next one.
 */
public class WelcomeActivity3 extends BaseActivity implements
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener {

    private static final String TAG = "WelcomeActivity3";

    @BindView(R.id.banner_welcome_bg)
    Banner bgBanner;

    @BindView(R.id.tv_welcome_time)
    TextView tvTime;
    @BindView(R.id.tv_welcome_date)
    TextView tvDate;
    @BindView(R.id.tv_welcome_temperature)
    TextView tvTemperature;

    @BindView(R.id.tv_welcome_city)
    TextView tvCity;
    @BindView(R.id.tv_welcome_content)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.iv_logo)
    ImageView ivLog;
    @BindView(R.id.btn_language2)
    Button btnLanguage2;
    @BindView(R.id.btn_language1)
    Button btnLanguage1;

    /**
     * Created in init() only under the screensaver condition, so it can stay null; onPageOperate()
     * checks for that.
     */
    private ScreensaverManager mScreensaverManager;


    /**
     * Replaced on each onResume() through initCountDownTimer(), which cancels the old timer before
     * making a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Language code from MyApp, compared with "zh"; any other value takes the English ("us")
     * branch.
     */
    private String mLanguage;

    /**
     * One player is reused across tracks; it is null after startActivityByStyle() or onDestroy(),
     * which makes playNextMusic() return at once.
     */
    private IjkMediaPlayer mediaPlayer;

    // bgMusicUrls
    private List<String> mMusicUrls = new LinkedList<>();

    /**
     * Welcome and home config from the intent; most methods read config.welcome and skip their
     * work when it is null.
     */
    private IntroduceAndHomeBean config;

    private long mNtpServerTime;
    /**
     * Set each minute by the clock task and by the server-time broadcast; the clock task shows the
     * time only when this value is positive.
     */
    private long mServerTime;
    /**
     * Home layout style from the intent, -1 when the extra is missing; startActivityByStyle()
     * passes it to StylePageManager.
     */
    private int mHomeStyle;

    /**
     * Per-minute clock refresh, recreated on every onResume() and cancelled before replacement and
     * in onDestroy().
     */
    private ThreadUtils.SimpleTask<Object> mWorkTask;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome3;
    }

    /**
     * Builds a new player for the first music URL, releasing any earlier player, and plays the
     * cached copy if one exists; playback starts in onPrepared once async preparation ends.
     */
    private void initMusicPlayer() {
        // Always index 0, whatever pIndex holds; onResume() calls this only when mMusicUrls is not
        // empty.
        String url = mMusicUrls.get(0);

        // The cache file name is the text after the last slash, e.g. "music/song.mp3" gives
        // "song.mp3"; a name with no dot is skipped and no player is created.
        int idx = url.lastIndexOf("/");
        String fileName = url.substring(idx + 1);
        if (!fileName.contains(".")) return;

        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();

            // 先从本地缓存中试着加载本地的文件
            String dstPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File saveFile = new File(dstPath, fileName);

            // A zero-length file counts as not cached, so an empty download falls back to
            // streaming the URL.
            if (saveFile.exists() && saveFile.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri localUri = Uri.fromFile(saveFile);
                mediaPlayer.setDataSource(mContext, localUri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            }

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // Preparation runs asynchronously and onPrepared starts playback; any exception above
            // is only logged, leaving the page silent.
            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chooses the banner images: if even one background is cached locally, only the cached files
     * are shown, otherwise every URL is streamed; e.g. three URLs with one cached file give a
     * one-image banner.
     */
    private void initBanner() {
        // 设置背景图片
        List<String> bgArray = config.welcome != null ? config.welcome.bg : null;
        if (bgArray != null && bgArray.size() > 0) {
            List<String> networkList = new ArrayList<>();
            List<File> localFiles = new ArrayList<>();

            String path = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";

            // 优先使用本地缓存的背景图
            for (String bgUrl : bgArray) {
                networkList.add(UrlPathUtils.validateUrl(bgUrl));
                int idx = bgUrl.lastIndexOf("/");
                String fileName = bgUrl.substring(idx + 1);

                File file = new File(path, fileName);
                if (file.exists() && file.length() > 0)
                    localFiles.add(file);
            }

            // 背景图片滚播间隔
            int interval = config.welcome.bg_interval;

            // The banner is kept out of focus so D-pad focus can stay on the language buttons.
            bgBanner.setFocusable(false);
            bgBanner.setFocusableInTouchMode(false);
            // bg_interval is in seconds: 8 gives 8000 ms per slide, while 0 or a negative value
            // falls back to 5000 ms.
            bgBanner.setImages(localFiles.size() > 0 ? localFiles : networkList)
                    .setBannerStyle(0)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideBgImageLoader(this))
                    .setDelayTime(interval > 0 ? interval * 1000 : 5000)
                    .isAutoPlay(true)
                    .start();
        }

    }

    /**
     * Starts a countdown that leaves the welcome page through startActivityByStyle() when it ends;
     * no timer is made when timeLiness is 0 or the welcome section is missing.
     */
    private void initCountDownTimer() {
        // 欢迎页展示时间
        int timelines = config.welcome != null ? config.welcome.timeLiness : 0;
        // 设置倒计时
        if (timelines > 0) {
            if (countDownTimer != null)
                countDownTimer.cancel();
            // The count is raised by one before use, so timeLiness 5 gives a 6000 ms countdown
            // ticking each second; onTick does nothing.
            countDownTimer = new CountDownTimer((++timelines) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    startActivityByStyle();
                }
            };

            countDownTimer.start();
        }

    }

    /**
     * 初始化跑马灯文字
     */
    private void initMarqueeText() {
        // mLanguage "zh" picks the Chinese greeting and any other value the "us" one; only the
        // first builder from WelcomeParseUtils is shown, as plain text.
        if (config.welcome != null) {
            IntroduceAndHomeBean.WelcomeBean.ContentBean contents = config.welcome.content;
            String zh = contents.en_zh;
            String en = contents.en_us;

            if (mLanguage.equals("zh")) {
                SpannableStringBuilder[] builders =
                        WelcomeParseUtils.parseString(this, config, "zh");
                marqueeText.setText(builders[0].toString());
            } else {
                SpannableStringBuilder[] builders =
                        WelcomeParseUtils.parseString(this, config, "us");
                marqueeText.setText(builders[0].toString());
            }

            // These timing values go straight to TvMarqueeText2, and the marquee restarts on each
            // onResume().
            marqueeText.setPeriod(20);
            marqueeText.setInterval(2000);
            marqueeText.startMarquee();
        }
    }

    /**
     * Tells the screensaver manager the user is active; in this class only touch events call it.
     */
    private void onPageOperate() {
        if (mScreensaverManager != null) {
            mScreensaverManager.onPageOperate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        onPageOperate();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        // Style falls back to -1 when the launching intent has no such extra.
        mHomeStyle = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
        config = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        mLanguage = MyApp.getLanguage();

        // The screensaver manager exists only with a config and either an enabled screensaver
        // (status 1) or hasGalleryMenu; it follows this activity's lifecycle.
        if (config != null && ((config.screensaver != null && config.screensaver.status == 1) || hasGalleryMenu(config))) {
            mScreensaverManager = new ScreensaverManager(config.screensaver);
            getLifecycle().addObserver(mScreensaverManager);
        }

        // 欢迎页配置
        if (config.welcome == null) {
            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
            return;
        }

        // 欢迎页音频列表
        if (config.welcome.bgmusic != null && config.welcome.bgmusic.size() > 0) {
            // The config's own list is kept, so pIndex indexes straight into it.
            mMusicUrls = config.welcome.bgmusic;
        }

        mNtpServerTime = SPUtils.getInstance().getLong(ConstantValue.NTP_TIME);

        setUpUI();
    }


    /**
     * Builds the parts that do not change between visits: logo, initial clock, cached weather
     * text, font, button labels and the focus and click listeners of both language buttons.
     */
    private void setUpUI() {

        // 读取欢迎页语言数据
        ActivityLanguage.WelcomeActivityBean activityBeans = WelcomeLanguageDbHelper.getInstance().query();

        // 加载酒店的logo
        if (config.welcome != null && !TextUtils.isEmpty(config.welcome.hotelLogo)) {
            loadImage(config.welcome.hotelLogo, ivLog);
        }

        // 时间/日期
        long localTime = MyApp.getServerTime();
        tvTime.setText(DateUtil.getFormatDate(localTime, "HH:mm"));
        tvDate.setText(DateUtil.getFormatDate(localTime, "yyyy/MM/dd"));

        // 天气
        String city = SPUtils.getInstance().getString(ConstantValue.WEATHER_ADDRESS);
        String temperature = SPUtils.getInstance().getString(ConstantValue.WEATHER_TEMPERATURE);

        tvCity.setText(city);
        tvTemperature.setText(temperature);

        // 设置keyFont
        Typeface cacheFont = Typeface.createFromAsset(getAssets(), "fonts/mini_block_letters.ttf");
        if (cacheFont != null) {
            marqueeText.setTypeface(cacheFont);
            btnLanguage1.setTypeface(cacheFont);
            btnLanguage2.setTypeface(cacheFont);
            tvCity.setTypeface(cacheFont);
            tvTime.setTypeface(cacheFont);
            tvDate.setTypeface(cacheFont);
            tvTemperature.setTypeface(cacheFont);
        }

        // 欢迎内容
        IntroduceAndHomeBean.WelcomeBean.ContentBean contents = config.welcome.content;
        // 中文
        String zh = contents.en_zh;
        // 英文
        String en = contents.en_us;

        // 加载按钮的文字
        if (activityBeans != null) {
            // Without a stored language row, the buttons keep the labels from the layout.
            btnLanguage1.setText(activityBeans.btn_language1);
            btnLanguage2.setText(activityBeans.btn_language2);
        }

        // Focusing a button previews its greeting in the marquee and already stores that language,
        // so if the countdown ends after focus moves, the focused language is the one saved.
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    SpannableStringBuilder[] builders =
                            WelcomeParseUtils.parseString(WelcomeActivity3.this, config, "zh");
                    marqueeText.setText(builders[0].toString());

                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");

                }

            }
        });

        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    SpannableStringBuilder[] builders =
                            WelcomeParseUtils.parseString(WelcomeActivity3.this, config, "us");
                    marqueeText.setText(builders[0].toString());

                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
                }

            }
        });

        // 当前app语言
        if (mLanguage.equals("zh")) {

            // After 2000 ms the button for the current app language takes focus, and its focus
            // listener then sets the marquee text and stored language to that same language.
            btnLanguage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnLanguage1.requestFocus();
                    btnLanguage1.requestFocusFromTouch();

                }
            }, 2000);

        } else {

            btnLanguage2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnLanguage2.requestFocus();
                    btnLanguage2.requestFocusFromTouch();

                }
            }, 2000);
        }

        // 按钮1,中文进入首页
        btnLanguage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen language is stored before the home page is opened.
                SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
                startActivityByStyle();
            }
        });

        // 按钮2,英文进入首页
        btnLanguage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
                startActivityByStyle();
            }
        });
    }

    /**
     * Single exit from this page: stops the banner and countdown so neither fires again, releases
     * the player so onCompletion and playNextMusic stop, then lets the StylePage for mHomeStyle
     * open the home page; if StylePageManager returns no page, the user stays here with music and
     * timer stopped.
     */
    private void startActivityByStyle() {
        //设置轮播状态为暂停状态

        bgBanner.stopAutoPlay();
        if (countDownTimer != null) countDownTimer.cancel();

        try {
            // The player is stopped and released here, whatever state it is in.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        StylePage stylePage = StylePageManager.getInstant(mHomeStyle);
        if (stylePage != null) {
            stylePage.welcome2Home(this, config);
        }

    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Advances pIndex with wrap-around, e.g. with 3 URLs it goes 0, 1, 2, 0; a single URL
        // repeats.
        pIndex++;
        if (pIndex > mMusicUrls.size() - 1)
            pIndex = 0;
        // The next track starts after a 2000 ms pause, posted on the logo view; skipped once the
        // view field has been cleared.
        if (ivLog != null)
            ivLog.postDelayed(new Runnable() {
                @Override
                public void run() {

                    playNextMusic();
                }
            }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Releases player and banner and cancels the clock task and countdown; bgBanner is set to
        // null.
        super.onDestroy();

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (bgBanner != null) {
            bgBanner.releaseBanner();
            bgBanner = null;
        }


        if (mWorkTask != null && !mWorkTask.isCanceled()) {
            mWorkTask.cancel();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the only ways out are the countdown and the language
        // buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing halts the banner, music and marquee; onResume() rebuilds all three rather than
        // resuming them, so music restarts from the first URL.
        bgBanner.stopAutoPlay();
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        marqueeText.stopMarquee();
        marqueeText.dismiss();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Language is re-read on every resume, and LOCATION gets a page label in that language.
        mLanguage = MyApp.getLanguage();
        if (mLanguage.equals("zh")) {
            MyApp.LOCATION = "布拉格欢迎页";
        } else {
            MyApp.LOCATION = "Welcome3";
        }

        requestWeatherAddress();
        // 初始化背景图
        initBanner();
        // 初始化跑马文字
        initMarqueeText();

        // 是否要播放音频
        if (config.welcome != null) {
            // Music plays only when the welcome "on" flag is set and at least one URL exists.
            boolean isAutoPlay = config.welcome.on;
            if (isAutoPlay && mMusicUrls.size() > 0) {
                initMusicPlayer();
            }
        }

        // 启动倒计时,结束后进入首页
        initCountDownTimer();

        // 启动定时器轮训任务
        if (mWorkTask != null && !mWorkTask.isCanceled()) {
            mWorkTask.cancel();
        }
        // doInBackground does no work; the task exists so onSuccess runs once per minute on the
        // fixed-rate schedule below.
        mWorkTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                // 时间/日期
                if (tvTime != null && tvDate != null) {
                    long localTime = MyApp.getServerTime();

                    mServerTime = localTime;

                    if (mServerTime > 0) {
                        tvTime.setText(DateUtil.getFormatDate(localTime, "HH:mm"));
                        tvDate.setText(DateUtil.getFormatDate(localTime, "yyyy/MM/dd"));
                    }
                }
            }
        };

        ThreadUtils.executeBySingleAtFixRate(mWorkTask, 1, TimeUnit.MINUTES);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registered in onStart and unregistered in onStop.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.current.server.time");
        registerReceiver(mReceiver, filter);
    }

    /**
     * Stores a nonzero server time from the broadcast in mServerTime, ignoring the 0 given when
     * the extra is missing; the next clock tick overwrites it from MyApp.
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
        // Only a playing player is stopped; the object stays until onResume() replaces it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Index into mMusicUrls of the track playNextMusic() loads; only onCompletion() changes it,
     * and initMusicPlayer() does not read it.
     */
    private int pIndex = 0;

    /**
     * Reuses the existing player: reset, new source (cached file first, then URL), async prepare,
     * after which onPrepared starts it. Does nothing once the player has been released and nulled.
     */
    public void playNextMusic() {
        if (mediaPlayer == null) return;
        String url = mMusicUrls.get(pIndex);

        int idx = url.lastIndexOf("/");
        String fileName = url.substring(idx + 1);
        // As in initMusicPlayer(), a URL whose last segment has no dot is skipped; with no new
        // track, no completion follows and the chain of tracks ends.
        if (!fileName.contains(".")) return;

        try {
            mediaPlayer.reset();

            // 先从本地缓存中试着加载本地的文件
            String dstPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File saveFile = new File(dstPath, fileName);

            if (saveFile.exists() && saveFile.length() > 0) {
                Log.i(TAG, "playNextMusic: 播放本地缓存的音频文件");
                Uri localUri = Uri.fromFile(saveFile);
                mediaPlayer.setDataSource(mContext, localUri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            }

            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
