/*
 * Runs the welcome screen shown before the home activity: a background image carousel, a scrolling
 * welcome text, clock, weather, two language buttons and optional looping background music, all
 * driven by the IntroduceAndHomeBean passed in the launching intent. init reads the intent, fills
 * the labels and wires the buttons. Each onResume rebuilds the carousel, countdown, marquee, music
 * player and a per-minute clock task, and onPause and onDestroy stop them again. Focusing a
 * language button previews the welcome text in that language and saves it as the app language;
 * clicking either button, or the countdown running out, stops the music and timer and opens the
 * home activity chosen by homeStyleId. Images and music come from a ZhWelcome cache folder when a
 * non-empty file named after the URL's last path segment exists there, and from the validated URL
 * otherwise.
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
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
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

public class WelcomeXierdunActivity extends BaseActivity implements View.OnClickListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "WelcomeXierdun";
    
    @BindView(R.id.welcome_bg_banner)
    Banner bgBanner;
    @BindView(R.id.btn_language1)
    Button btnLanguage1;
    @BindView(R.id.btn_language2)
    Button btnLanguage2;
    @BindView(R.id.tv_welcome_text)
    TvMarqueeText2 welcomeText;
    @BindView(R.id.tv_ok_key_tip)
    TextView tvOkTip;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Background music URLs; stays an empty list unless the config has a non-empty bgmusic list,
     * which init then uses directly.
     */
    private List<String> mMusicUrls = new LinkedList<>();
    /**
     * Index into mMusicUrls of the track to play next; advanced and wrapped in onCompletion, read
     * by playNextMusic.
     */
    private int pIndex = 0;

    private IntroduceAndHomeBean config;
    private String mContentZh;
    private String mContentUs;
    private IjkMediaPlayer mediaPlayer;
    private CountDownTimer countDownTimer;
    private ScreensaverManager mScreensaverManager;
    /**
     * Repeating clock task scheduled in onResume; kept so it can be cancelled before rescheduling
     * and in onDestroy.
     */
    private ThreadUtils.SimpleTask<Object> mTask;
    /**
     * Labels read from WelcomeLanguageDbHelper; when null, hard-coded defaults are used and the OK
     * tip follows whichever button has focus.
     */
    private ActivityLanguage.WelcomeActivityBean mLanguageBean;
    private String mLanguage;
    /**
     * Style id from the intent, -1 when absent; 33 opens HotelXierdunActivity and any other value
     * opens HotelViennaV2Activity.
     */
    private int homeStyleId;
    /**
     * Last known server time passed to DateUtil; refreshed from MyApp, from SPUtils or from the
     * time broadcast.
     */
    private long mServerTime;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is reported to the screensaver manager, when one exists, before normal
        // dispatch continues.
        onPageOperate();
        return super.dispatchTouchEvent(ev);
    }

    private void onPageOperate() {
        if (mScreensaverManager != null) {
            mScreensaverManager.onPageOperate();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_xierdun;
    }

    @Override
    public void init() {
        homeStyleId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
        config = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        mLanguage = MyApp.getLanguage();
        // Queried once here; updateUI and both focus listeners choose between stored and default
        // labels by whether this is null.
        mLanguageBean = WelcomeLanguageDbHelper.getInstance().query();

        // The screensaver is enabled when its status is 1 or hasGalleryMenu(config) says so. As a
        // lifecycle observer it receives this activity's lifecycle events.
        if (config != null && (config.screensaver != null && config.screensaver.status == 1 ||
                hasGalleryMenu(config))) {
            mScreensaverManager = new ScreensaverManager(config.screensaver);
            getLifecycle().addObserver(mScreensaverManager);
        }

        // Without a welcome section only a toast is shown; labels, listeners, music list and
        // initial focus are all skipped, and onResume returns early on the same check.
        if (config.welcome == null) {
            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
            return;
        }

        if (config.welcome.content != null) {
            mContentZh = config.welcome.content.en_zh;
            mContentUs = config.welcome.content.en_us;
        }

        updateUI();

        // 初始化语言按钮的监听事件
        initEvents();

        // Replaces the empty default list only when bgmusic has entries, so the size check in
        // onResume skips music otherwise.
        if (config.welcome != null && config.welcome.bgmusic != null && config.welcome.bgmusic.size() > 0) {
            mMusicUrls = config.welcome.bgmusic;
        }

        // After 500 ms the button matching the current language takes focus; since initEvents has
        // already run, this fires its focus listener, which shows the welcome text in that
        // language and saves the language again.
        if (mLanguage.equals("zh")) {
            btnLanguage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnLanguage1.requestFocus();
                    btnLanguage1.requestFocusFromTouch();
                }
            }, 500);
        } else {
            btnLanguage2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnLanguage2.requestFocus();
                    btnLanguage2.requestFocusFromTouch();
                }
            }, 500);
        }
    }

    private void updateUI() {
        if (mLanguageBean != null) {
            tvOkTip.setText(mLanguageBean.ok_key_tip2);
            btnLanguage1.setText(mLanguageBean.btn_language1);
            btnLanguage2.setText(mLanguageBean.btn_language2);
        } else { // 没有以前的数据话，使用默认值
            btnLanguage1.setText("中文");
            btnLanguage2.setText("English");
            tvOkTip.setText(mLanguage.equals("zh") ? "按“OK”键进入系统主页" : "Press OK to home page");
        }

        // 时间日期
        mServerTime = MyApp.getServerTime();
        // The same server time is formatted twice: hours and minutes for the clock, year-month-day
        // for the date.
        tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
        tvDate.setText(DateUtil.getFormatDate(mServerTime, "yyyy-MM-dd"));

        // 天气信息
        tvTemperature.setText(SPUtils.getInstance().getString(ConstantValue.WEATHER_TEMPERATURE));
        // Temperature and city start from values cached in SPUtils; the weather broadcast handled
        // by mReceiver replaces them later.
        tvCity.setText(SPUtils.getInstance().getString(ConstantValue.WEATHER_ADDRESS));
    }

    private void initEvents() {
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // parseString builds text for the given language; only the plain text of the
                    // first builder is shown, so any spans on it are dropped.
                    SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(WelcomeXierdunActivity.this, config, "zh");
                    welcomeText.setText(builders[0].toString());
                    if (mLanguageBean == null) { // 当没有数据时，才切换显示的语言
                        tvOkTip.setText("按“OK”键进入系统主页");
                    }
                    // Focus alone persists the choice, so by the time a button is clicked the
                    // language is already saved.
                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
                }
            }
        });
        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(WelcomeXierdunActivity.this, config, "us");
                    welcomeText.setText(builders[0].toString());
                    if (mLanguageBean == null) { // 当没有数据时，才切换显示的语言
                        tvOkTip.setText("Press OK to home page");
                    }
                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
                }
            }
        });

        // Both buttons share onClick, which handles them identically.
        btnLanguage1.setOnClickListener(this);
        btnLanguage2.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galvonex.current.server.time");
        intentFilter.addAction("com.galvonex.update.weather");
        registerReceiver(mReceiver, intentFilter);
    }

    private void initBanner() {
        List<String> images = config.welcome.bg;
        if (images != null && images.size() > 0) {
            List<String> imgArray = new ArrayList<>();
            List<File> fileArray = new ArrayList<>();

            // Cached copies are looked up by the URL's last path segment, so a/b/c.jpg maps to
            // c.jpg in the ZhWelcome folder; a file counts only if it exists and is non-empty.
            String cacheDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            for (String imagePath : images) {
                imgArray.add(UrlPathUtils.validateUrl(imagePath));
                String imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                File file = new File(cacheDir, imageName);
                if (file.exists() && file.length() > 0) {
                    fileArray.add(file);
                }
            }

            int interval = config.welcome.bg_interval;
            // If at least one image is cached, only the cached files are shown and uncached URLs
            // are left out; otherwise all validated URLs are loaded. bg_interval is in seconds: 8
            // gives an 8000 ms delay, while 0 or less falls back to 5000 ms.
            bgBanner.setImages(fileArray.size() > 0 ? fileArray : imgArray)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideBgImageLoader(this))
                    .setDelayTime(interval > 0 ? interval * 1000 : 5000)
                    .isAutoPlay(true)
                    .start();
        }
    }

    private void initMarqueeText() {
        if (config.welcome != null) {
            // 初始化跑马灯
            IntroduceAndHomeBean.WelcomeBean.ContentBean bean = config.welcome.content;
            String str_zh = bean != null ? bean.en_zh : null;
            String str_us = bean != null ? bean.en_us : null;
            // The first text uses the current app language; focusing a button later replaces it
            // with that button's language.
            if (mLanguage.equals("zh")) {
                SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(WelcomeXierdunActivity.this, config, "zh");
                welcomeText.setText(builders[0].toString());
            } else {
                SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(WelcomeXierdunActivity.this, config, "us");
                welcomeText.setText(builders[0].toString());
            }
            welcomeText.setPeriod(20);
            welcomeText.setInterval(2000);
            welcomeText.startMarquee();
        }
    }

    private void initTimer() {
        // timeLiness is in seconds; 0 or less means no countdown, and the page then stays until a
        // button is clicked.
        final int timeLiness = config.welcome.timeLiness;
        if (timeLiness > 0) {
            // Cancelling the old timer keeps repeated onResume calls from running two countdowns
            // at once.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // 设置有效期
            countDownTimer = new CountDownTimer((timeLiness + 1) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Null-checked in case the view bindings have been cleared before the
                    // countdown ends.
                    if (bgBanner != null) {
                        bgBanner.stopAutoPlay();
                    }

                    // The player is stopped and released here, whatever state it is in.
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Passes the config along and opens the same home activity a button click
                    // would.
                    putExtra(ConstantValue.KEY_HOME_CONGFIG, config);
                    startActivity(homeStyleId == 33 ? HotelXierdunActivity.class
                            : HotelViennaV2Activity.class);
                }
            };
            countDownTimer.start();
        }
    }

    private void initMusicPlayer() {
        // Always starts from the first URL; a last path segment without a dot is treated as not
        // playable, and no player is created.
        String musicUrl = mMusicUrls.get(0);
        String musicName = musicUrl.substring(musicUrl.lastIndexOf("/") + 1);
        if (!musicName.contains(".")) {
            return;
        }
        try {
            // A player left from an earlier onResume is released before a fresh one replaces it.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();
            String cacheDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File musicFile = new File(cacheDir, musicName);
            if (musicFile.exists() && musicFile.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(musicFile);
                mediaPlayer.setDataSource(this, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(musicUrl));
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Playback starts in onPrepared once prepareAsync finishes; onCompletion then queues
            // the next track.
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Language is re-read on every resume, updating mLanguage for later text choices and
        // setting LOCATION to a label in that language.
        MyApp.LOCATION = (mLanguage = MyApp.getLanguage()).equals("zh") ? "希尔顿欢迎页" : "WelcomeXierdun";
        queryWeatherInfo(mLanguage); // 加载天气

        // Everything after this depends on the welcome section; without it the page shows only
        // time and weather.
        if (config.welcome == null) {
            return;
        }

        // 初始化Banner，这里动态配置
        initBanner();

        // 初始化倒计时
        initTimer();

        // 获取服务器时间
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);

        // 初始化跑马灯
        initMarqueeText();

        // 初始化音乐
        if (config.welcome != null && config.welcome.on && mMusicUrls.size() > 0) {
            // Music plays only when the welcome section's on flag is set and at least one URL
            // exists.
            initMusicPlayer();
        }

        // 启动定时器每隔一分钟更新一次
        if (mTask != null) {
            // An older task is cancelled first so that resuming again does not leave two repeating
            // tasks scheduled.
            mTask.cancel();
        }
        ThreadUtils.executeBySingleAtFixRate(mTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // The views may already be unbound when the task fires, so it returns without
                // drawing.
                if (tvTime == null || tvDate == null) {
                    return;
                }
                mServerTime = MyApp.getServerTime();
                // A non-positive server time means none is known yet, so the last shown time stays
                // on screen.
                if (mServerTime > 0) {
                    tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                    tvDate.setText(DateUtil.getFormatDate(mServerTime, "yyyy-MM-dd"));
                }
            }
        }, 1, TimeUnit.MINUTES);
    }

    /**
     * Registered in onStart and unregistered in onStop. The time action only updates
     * mServerTime and does not redraw tvTime or tvDate.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "com.galvonex.update.weather": // 天气
                    String temperature = intent.getStringExtra(ConstantValue.WEATHER_TEMPERATURE);
                    String address = intent.getStringExtra(ConstantValue.WEATHER_ADDRESS);
                    tvTemperature.setText(temperature);
                    tvCity.setText(address);
                    break;
                case "com.galvonex.current.server.time":// 服务器时间
                    long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                    // getLongExtra returns 0 when the extra is missing, so 0 is ignored and the
                    // previous time is kept.
                    if (serverTime != 0){
                        mServerTime = serverTime;
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_language1:
            case R.id.btn_language2:
                // Music and countdown are stopped first, so no track keeps playing and onFinish
                // cannot open the home page a second time.
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                putExtra(ConstantValue.KEY_HOME_CONGFIG, config);
                startActivity(homeStyleId == 33 ? HotelXierdunActivity.class
                        : HotelViennaV2Activity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 屏蔽返回按键
                // Back is consumed, so this page is left only through a language button or the
                // countdown.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) { // 监听器，准备好播放下一首的
        // Starts each track, first or next, as soon as its asynchronous preparation completes.
        iMediaPlayer.start();
    }

    public void playNextMusic() {
        // Does nothing once the player has been released by a click, by the countdown or by
        // onDestroy.
        if (mediaPlayer == null) return;
        String musicUrl = mMusicUrls.get(pIndex);
        String musicName = musicUrl.substring(musicUrl.lastIndexOf("/") + 1);
        if (!musicName.contains(".")) {
            return;
        }
        try {
            // The existing player is reset and reused for the next source; the listeners set in
            // initMusicPlayer are not set again here.
            mediaPlayer.reset();
            String cacheDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File musicFile = new File(cacheDir, musicName);
            if (musicFile.exists() && musicFile.length() > 0) {
                Log.i(TAG, "playNextMusic: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(musicFile);
                mediaPlayer.setDataSource(this, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(musicUrl));
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) { // 监听器，播放完成的时候回调
        if (mMusicUrls.size() == 0) return;
        // Wraps around: with three URLs, pIndex 2 becomes 3, which is past the last index 2, so it
        // returns to 0.
        pIndex++;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }
        if (btnLanguage1 != null) {
            // The button's handler is used only to wait 2 s between tracks; if btnLanguage1 is
            // unbound, no next track is queued.
            btnLanguage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playNextMusic();
                }
            }, 2000); // 延时2s播放下一首
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marquee, music and carousel are stopped here; onResume later rebuilds the carousel,
        // timer and player from scratch.
        welcomeText.stopMarquee();
        welcomeText.dismiss();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bgBanner.stopAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with registerReceiver in onStart, so broadcasts are handled only while the
        // activity is started.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and released whenever it still exists at this point.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mTask != null) {
            // Stops the per-minute clock task so it no longer fires once the activity is
            // destroyed.
            mTask.cancel();
        }
    }
}
