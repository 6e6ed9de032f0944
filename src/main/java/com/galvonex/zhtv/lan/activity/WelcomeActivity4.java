/*
 * Shows a welcome page with two language buttons and then moves on to the home page chosen by the
 * style in the launching intent. init reads the style and configuration once and builds the
 * buttons, clock and fonts. onResume rebuilds the rotating background, the scrolling greeting, the
 * background music and an auto-advance timer each time the page returns. Focusing a button
 * previews that language's greeting and saves the choice in SPUtils; clicking it, or the timer
 * running out, goes through startActivityByStyle, which stops media and the timer before handing
 * over to a StylePage. A task refreshes the clock every minute, and touches are passed to the
 * screensaver manager when one exists.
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
 * Acts as its own player listener: onPrepared starts each track once asynchronous preparation
 * ends, and onCompletion schedules the next one.
 */
public class WelcomeActivity4 extends BaseActivity
        implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener {

    private static final String TAG = "WelcomeActivity4";

    @BindView(R.id.banner_welcome_bg)
    Banner bgBanner;
    @BindView(R.id.tv_welcome_text)
    TvMarqueeText2 marqueeText;

    /**
     * Created by initMusicPlayer and reused by playNextMusic through reset; startActivityByStyle
     * and onDestroy release it and set it to null, so a delayed playNextMusic that runs afterwards
     * returns at once.
     */
    private IjkMediaPlayer mediaPlayer;
    /**
     * Stays an empty list unless the configuration has at least one music URL, which is why
     * onResume checks its size before initMusicPlayer reads element 0.
     */
    private List<String> mMusicUrls = new LinkedList<>();
    /**
     * Index of the track playNextMusic loads; onCompletion moves it forward and wraps it back to 0
     * after the last entry.
     */
    private int pIndex = 0;
    private IntroduceAndHomeBean config;
    /**
     * Falls back to -1 when the intent has no style; StylePageManager may then return null, and
     * startActivityByStyle does nothing.
     */
    private int mHomeStyle;
    /**
     * "zh" selects the Chinese greeting and the first button; any other value selects the second.
     * It is read again in onResume.
     */
    private String mLanguage;
    /**
     * Auto-advance timer; it is cancelled before it is replaced and whenever the page is left, so
     * no more than one is pending.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.btn_language1)
    Button btnLanguage1;
    @BindView(R.id.btn_language2)
    Button btnLanguage2;
    /**
     * Per-minute clock task; onResume cancels the old one before scheduling a new one, and
     * onDestroy cancels it.
     */
    private ThreadUtils.SimpleTask<Object> mWorkTask;
    /**
     * Written both by the broadcast receiver and by the minute task, which replaces it with
     * MyApp.getServerTime before drawing the clock.
     */
    private long mServerTime;
    private long mNtpServerTime;
    // 屏保管理者
    private ScreensaverManager mScreensaverManager;

    /**
     * Registered in onStart and unregistered in onStop, so it only receives while the page is
     * visible. A missing action, or a time of 0 (the default when the extra is absent), leaves
     * mServerTime unchanged.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.galvonex.current.server.time".equals(action)) {
                long time = intent.getLongExtra(ConstantValue.SERVER_TIME, 0L);
                if (time == 0L) {
                    return;
                }
                mServerTime = time;
            }
        }
    };

    /**
     * Any touch first resets the screensaver's idle state, then follows normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        onPageOperate();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome4;
    }

    @Override
    public void init() {
        mHomeStyle = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
        config =
                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        mLanguage = MyApp.getLanguage();
        // 设置屏保
        if (config != null && ((config.screensaver != null && config.screensaver.status == 1)
                || hasGalleryMenu(config))) {
            mScreensaverManager = new ScreensaverManager(config.screensaver);
            getLifecycle().addObserver(mScreensaverManager);
        }
        // Without welcome data setUpUI is skipped. The helpers that onResume calls each check
        // config.welcome themselves, so the page stays empty apart from the toast.
        if (config == null || config.welcome == null) {
            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
            return;
        }

        if (config.welcome.bgmusic != null && config.welcome.bgmusic.size() > 0) {
            mMusicUrls = config.welcome.bgmusic;
        }
        mNtpServerTime = SPUtils.getInstance().getLong(ConstantValue.NTP_TIME);
        setUpUI();
    }

    /**
     * Runs once from init: button labels from the database, the first clock reading, fonts, focus
     * and click handlers, and the delayed initial focus.
     */
    private void setUpUI() {
        // 查询语言按钮的文字
        ActivityLanguage.WelcomeActivityBean queryBean =
                WelcomeLanguageDbHelper.getInstance().query();
        // Saves "zh" as the starting language before any button has focus; the focus and click
        // handlers overwrite it later.
        SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
        queryWeatherInfo(mLanguage);
        // 服务器时间
        long cServerTime = MyApp.getServerTime();
        // The first date uses dashes, while the minute task later writes it with slashes.
        tvTime.setText(DateUtil.getFormatDate(cServerTime, "HH:mm"));
        tvDate.setText(DateUtil.getFormatDate(cServerTime, "yyyy-MM-dd"));
        // 设置字体
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/mini_block_letters.ttf");
        if (typeface != null) {
            marqueeText.setTypeface(typeface);
            btnLanguage1.setTypeface(typeface);
            btnLanguage2.setTypeface(typeface);
        }
        // 设置文字
        String lanEnZh = config.welcome.content.en_zh;
        String lanEnUs = config.welcome.content.en_us;
        // With no database row, the buttons keep the text from the layout.
        if (queryBean != null) {
            btnLanguage1.setText(queryBean.btn_language1);
            btnLanguage2.setText(queryBean.btn_language2);
        }

        // Focus alone previews the greeting and saves the language, so the auto-advance timer
        // leaves with whichever button the remote last highlighted. Only element 0 of the parsed
        // result is shown.
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    SpannableStringBuilder[] lan = WelcomeParseUtils.parseString(
                            WelcomeActivity4.this, config, "zh");
                    marqueeText.setText(lan[0].toString());
                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
                }
            }
        });

        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    SpannableStringBuilder[] lan = WelcomeParseUtils.parseString(
                            WelcomeActivity4.this, config, "us");
                    marqueeText.setText(lan[0].toString());
                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
                }
            }
        });
        // Two seconds after setup, focus moves to the button that matches mLanguage. This fires
        // its focus listener, which sets the greeting and saves the language.
        // requestFocusFromTouch lets this work in touch mode as well.
        if (mLanguage.equals("zh")) {
            btnLanguage1.postDelayed(new Runnable() {
                                         @Override
                                         public void run() {
                                             btnLanguage1.requestFocus();
                                             btnLanguage1.requestFocusFromTouch();
                                         }
                                     }
            , 2000);

        } else {
            btnLanguage2.postDelayed(new Runnable() {
                                         @Override
                                         public void run() {
                                             btnLanguage2.requestFocus();
                                             btnLanguage2.requestFocusFromTouch();
                                         }
                                     }
            , 2000);

        }
        // A click saves the language again, because focus may have been moved elsewhere by touch,
        // and then leaves the page.
        btnLanguage1.setOnClickListener(v -> {
            SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
            startActivityByStyle();
        });

        btnLanguage2.setOnClickListener(v -> {
            SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
            startActivityByStyle();
        });

    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        // Called on every resume. Each URL from the configuration becomes a remote candidate, and
        // any copy already cached under the ZhWelcome folder becomes a local one.
        if (config == null || config.welcome == null) {
            return;
        }
        List<String> bgs = config.welcome.bg;
        if (bgs != null && bgs.size() > 0) {
            List<String> bgArrays = new ArrayList<>();
            List<File> localBgs = new ArrayList<>();
            String bgPath = PathUtils.getInternalAppFilesPath() +
                    File.separator + "ZhWelcome";
            for (String bg : bgs) {
                bgArrays.add(UrlPathUtils.validateUrl(bg));
                // The cache file name is the last path segment; for example "img/bg1.jpg" gives
                // "bg1.jpg".
                String bgName = bg.substring(bg.lastIndexOf("/") + 1);
                File file = new File(bgPath, bgName);
                // An empty file counts as not cached.
                if (file.exists() && file.length() > 0) {
                    localBgs.add(file);
                }
            }
            // 获取播放速度
            int intervalTime = config.welcome.bg_interval;
            // Keeps remote-control focus on the language buttons rather than the banner.
            bgBanner.setFocusable(false);
            bgBanner.setFocusableInTouchMode(false);
            // 本地的优先
            bgBanner
                    .setImages(localBgs != null && localBgs.size() > 0 ? localBgs : bgArrays)
                    .setBannerStyle(0)//NOT_INDICATOR
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideBgImageLoader(this))
                    .setDelayTime(intervalTime > 0 ? intervalTime * 1000 : 5000)
                    .isAutoPlay(true)
                    .start();
        }
    }

    private void initCountDownTimer() {
        // timeLiness is the number of seconds before the page leaves by itself; 0 or no welcome
        // data means no timer.
        int timeLiness = config != null && config.welcome != null ? config.welcome.timeLiness : 0;
        if (timeLiness > 0) {
            // onResume calls this each time, so the earlier timer is cancelled first.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The count is raised by one before use: 10 becomes 11 × 1000 = 11000 ms, ticking each
            // second. Only onFinish acts.
            countDownTimer = new CountDownTimer((++timeLiness) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    startActivityByStyle();
                }
            }.start();

        }
    }

    /**
     * Picks the greeting that matches mLanguage, then sets the marquee's period and interval and
     * starts it. Runs on every resume because onPause stops and dismisses the marquee.
     */
    private void initMarqueeText() {
        if (config != null && config.welcome != null) {
            IntroduceAndHomeBean.WelcomeBean.ContentBean welcomeContentBean = config.welcome.content;
            String lanEnZh = welcomeContentBean.en_zh;
            String lanEnUs = welcomeContentBean.en_us;
            // 欢迎词
            if (mLanguage.equals("zh")) {
                SpannableStringBuilder[] lan = WelcomeParseUtils.parseString(
                        WelcomeActivity4.this, config, "zh");
                marqueeText.setText(lan[0].toString());
            } else {
                SpannableStringBuilder[] lan = WelcomeParseUtils.parseString(
                        WelcomeActivity4.this, config, "us");
                marqueeText.setText(lan[0].toString());
            }
            marqueeText.setPeriod(20);
            marqueeText.setInterval(2000);
            marqueeText.startMarquee();
        }
    }

    private void initMusicPlayer() {
        // Always starts from the first URL. The caller has already checked that the list is not
        // empty.
        String musicUrl = mMusicUrls.get(0);
        String musicName = musicUrl.substring(musicUrl.lastIndexOf("/") + 1);
        // A last segment without a dot, such as "music/track", is skipped, and no player is
        // created.
        if (!musicName.contains(".")) {
            return;
        }
        // 初始化音乐播放器
        try {
            // A resume after a pause builds a fresh player, so the previous one is released first.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();
            String bgPath = PathUtils.getInternalAppFilesPath() +
                    File.separator + "ZhWelcome";
            File file = new File(bgPath, musicName);
            // A non-empty cached copy under ZhWelcome is preferred over streaming the URL.
            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(file);
                mediaPlayer.setDataSource(mContext, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(musicUrl));
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // Preparation is asynchronous; onPrepared starts playback. Any exception here is only
            // logged, and the page continues without music.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放完毕回调
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // With 3 URLs, finishing index 2 gives 3 > 2, so pIndex becomes 0; with a single URL the
        // same track repeats.
        if (++pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }
        // The next track starts 2 seconds later on the button's handler. The null check covers
        // bindings that have already been cleared.
        if (btnLanguage1 != null) {
            btnLanguage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playNextMusic();
                }
            }, 2000L);
        }
    }

    /**
     * 开启播放
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        iMediaPlayer.start();
    }

    /**
     * 播放下一首
     */
    public void playNextMusic() {
        // Called from the delayed runnable, so the player may already be released by then.
        if (mediaPlayer == null) return;
        String musicUrl = mMusicUrls.get(pIndex);
        String musicName = musicUrl.substring(musicUrl.lastIndexOf("/") + 1);
        if (!musicName.contains(".")) {
            return;
        }
        try {
            // Reset lets the same player take a new data source instead of creating another one.
            mediaPlayer.reset();
            String bgPath = PathUtils.getInternalAppFilesPath() +
                    File.separator + "ZhWelcome";
            File file = new File(bgPath, musicName);
            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(file);
                mediaPlayer.setDataSource(mContext, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(musicUrl));
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateWeatherState(String info, String windInfo, String temp) {
        // Only the part after "~" is shown: "18~25" shows "25". Without "~" the previous text
        // stays.
        if (temp.contains("~")) {
            tvTemperature.setText(temp.split("~")[1]);
        }
        // The first non-zero of the two resource ids is used; if both are 0, the icon is left as
        // it was.
        int[] intensResIds = getWeaResourceIdByLanguage(mLanguage);
        if (intensResIds[0] != 0) {
            ivWeather.setImageDrawable(mContext.getResources().getDrawable(intensResIds[0]));
        } else if (intensResIds[1] != 0) {
            ivWeather.setImageDrawable(mContext.getResources().getDrawable(intensResIds[1]));
        }
    }

    /**
     * 跳转至与之风格对应的主页活动
     */
    private void startActivityByStyle() {
        bgBanner.stopAutoPlay();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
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
    protected void onDestroy() {
        // Frees the player, banner, clock task and timer. The banner field is set to null after it
        // is released.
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
    protected void onPause() {
        super.onPause();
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
        // Reloads the language, since it may have changed while the page was hidden. LOCATION is
        // set to a label that depends on the language.
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "酒店三屏v2欢迎页" : "Welcome4";
        requestWeatherAddress();
        initBanner();
        initMarqueeText();
        // Music plays only when the welcome "on" flag is set and at least one URL exists.
        if (config != null && config.welcome != null && config.welcome.on && mMusicUrls.size() > 0) {
            initMusicPlayer();
        }
        initCountDownTimer();

        // 每分钟刷新一次时间和日期
        if (mWorkTask != null && !mWorkTask.isCanceled()) {
            mWorkTask.cancel();
        }
        // doInBackground does no work; all the updating happens in onSuccess, which runs every
        // minute through executeBySingleAtFixRate.
        mWorkTask =
                new ThreadUtils.SimpleTask<Object>() {
                    @Override
                    public void onSuccess(@Nullable Object result) {
                        // Skips the update once the view bindings have been cleared.
                        if (tvTime == null || tvDate == null) {
                            return;
                        }
                        mServerTime = MyApp.getServerTime();
                        // A server time of 0 or less leaves the clock showing its last value.
                        if (mServerTime > 0) {
                            tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                            tvDate.setText(DateUtil.getFormatDate(mServerTime, "yyyy/MM/dd"));
                        }
                    }

                    @Nullable
                    @Override
                    public Object doInBackground() throws Throwable {
                        return null;
                    }
                };

        ThreadUtils.executeBySingleAtFixRate(mWorkTask, 1, TimeUnit.MINUTES);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.current.server.time");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is only stopped here; a later onResume creates a new one through
        // initMusicPlayer.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the page can only be left with a language button or through
        // the timer.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 页面操作
     */
    private void onPageOperate() {
        // Does nothing when init did not create a screensaver.
        if (mScreensaverManager != null) {
            mScreensaverManager.onPageOperate();
        }
    }
}
