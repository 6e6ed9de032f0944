/*
 * Runs a timed welcome screen. init reads an IntroduceAndHomeBean from the launching intent and
 * fills in the logo, Wi-Fi, text, clock and weather. onResume then starts the background image
 * banner, a countdown that leaves the page, looping background music and a clock refresh every
 * minute. The page is left when the countdown finishes or when the center button is clicked; both
 * stop the banner and the music, then open HotelBelgiumActivity with the same config. For images
 * and audio, cached copies in the ZhWelcome folder under the app files path are used before remote
 * URLs.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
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
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Acts as its own prepared and completion listener, so each prepared track starts at once and each
 * finished track schedules the next one.
 */
public class WelcomeBelgiumActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener {

    private static final String TAG = "WelcomeBelgiumActivity";

    @BindView(R.id.bgBanner)
    Banner bgBanner;
    @BindView(R.id.iv_welcome_log)
    ImageView ivLog;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_welcome_title)
    TextView tvTitle;
    @BindView(R.id.tv_welcome_content)
    TextView tvContent;
    @BindView(R.id.sv_welcome_content)
    ScrollView scrollView;
    @BindView(R.id.ll_wifi)
    LinearLayout wifiLayout;
    @BindView(R.id.tv_wifi_account)
    TextView tvWifiAccount;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.btn_center)
    Button btnCenter;

    private CountDownTimer countDownTimer;
    private IntroduceAndHomeBean config;
    private long mNtpServerTime;
    private long mServerTime;
    private String mLanguage;
    private IjkMediaPlayer mediaPlayer;
    /**
     * Starts empty, so the size checks in onResume and onCompletion still work when the config has
     * no music; init replaces it with config.welcome.bgmusic only when that list is non-empty.
     */
    private List<String> mMusicUrls = new LinkedList<>();
    /**
     * Index into mMusicUrls of the next track to play; onCompletion advances it with wrap-around
     * and playNextMusic reads it.
     */
    private int pIndex = 0;
    /**
     * Holds the repeating clock-refresh task, so onResume can cancel the previous one before
     * scheduling a new one and onDestroy can cancel it.
     */
    private ThreadUtils.SimpleTask<Object> mWorkTask;
    /**
     * Created only when the screensaver is enabled or a gallery menu exists; otherwise it stays
     * null, which onPageOperate checks for.
     */
    private ScreensaverManager mScreensaverManager;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_belgium;
    }

    /**
     * Builds the remote URL list and, alongside it, a list of the cached files that exist and are
     * non-empty, each named by the last path segment of its entry.
     */
    private void initBanner() {
        List<String> bg = config.welcome.bg;
        if (bg != null && bg.size() > 0) {
            List<String> urls = new ArrayList<>();
            List<File> files = new ArrayList<>();
            String folder = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            for (String b : bg) {
                urls.add(UrlPathUtils.validateUrl(b));
                String name = b.substring(b.lastIndexOf("/") + 1);
                File file = new File(folder, name);
                if (file.exists() && file.length() > 0) {
                    files.add(file);
                }

            }

            int bgInterval = config.welcome.bg_interval;
            // If even one cached file exists, only cached files are shown, so 3 entries with 2 of
            // them cached give a banner of 2 images. The interval is in seconds, so 8 gives 8000
            // ms, and 0 or less falls back to 5000 ms.
            bgBanner.setImages(files.size() > 0 ? files : urls)
                    .setBannerStyle(0)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideBgImageLoader(this))
                    .setDelayTime(bgInterval > 0 ? bgInterval * 1000 : 5000)
                    .isAutoPlay(true)
                    .start();
        }


    }

    private void initEvents() {

        // Scrolling to the top when the content gains focus makes the text show from its first
        // line.
        scrollView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });

        // Stops the banner and frees the player before leaving, and forces the app language to zh;
        // the countdown's onFinish does the same shutdown but leaves the language unchanged.
        btnCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != bgBanner)
                    bgBanner.stopAutoPlay();
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                MyApp.setLanguage("zh");
                putExtra(ConstantValue.KEY_HOME_CONGFIG, config);
                startActivity(HotelBelgiumActivity.class);

            }
        });

        btnCenter.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });

        // Gives the button focus half a second after setup; the second call lets it take focus
        // even when the window is in touch mode.
        btnCenter.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnCenter.requestFocus();
                btnCenter.requestFocusFromTouch();
            }
        }, 500);


    }

    /**
     * Always starts from the first track, whatever pIndex holds. A URL whose last segment has no
     * dot, such as a path ending in "stream", is skipped and no player is created.
     */
    private void initMusicPlayer() {
        String url = mMusicUrls.get(0);

        String fileName = url.substring(url.lastIndexOf("/") + 1);
        if (!fileName.contains(".")) {
            return;
        }

        try {
            // Any earlier player, for example one left from a previous onResume, is released
            // before the new one replaces it.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();
            String folder = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File file = new File(folder, fileName);
            // Uses the same cache rule as the banner: a non-empty local file named after the URL's
            // last segment is played instead of streaming.
            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(file);
                mediaPlayer.setDataSource(mContext, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            }

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // Preparation runs asynchronously; playback begins in onPrepared, and onCompletion
            // then chains the following tracks.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when timeLiness is 0 or less, so the page then stays until the button is
     * clicked.
     */
    private void initTimer() {
        int timeLiness = config.welcome.timeLiness;
        if (timeLiness > 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // One extra second is added, so a timeLiness of 10 gives an 11000 ms countdown. Ticks
            // are ignored and only onFinish acts. Because the previous timer is cancelled first,
            // each onResume restarts the countdown at full length.
            countDownTimer = new CountDownTimer((timeLiness + 1) * 1000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    if (null != bgBanner)
                        bgBanner.stopAutoPlay();
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // Passes the same config on, so the next page works from the same data.
                    putExtra(ConstantValue.KEY_HOME_CONGFIG, config);
                    startActivity(HotelBelgiumActivity.class);
                }
            };
            countDownTimer.start();
        }


    }

    /**
     * Called on every touch, so the screensaver manager, if one exists, is told the user is
     * active.
     */
    private void onPageOperate() {
        if (null != mScreensaverManager)
            mScreensaverManager.onPageOperate();
    }

    /**
     * Requires config.welcome to be non-null; init calls this only after checking it.
     */
    private void updateUI() {

        String hotelLogo = config.welcome.hotelLogo;
        if (!TextUtils.isEmpty(hotelLogo)) {
            Glide.with(this)
                    .load(UrlPathUtils.validateUrl(hotelLogo))
                    .into(ivLog);
        }

        IntroduceAndHomeBean.WifiBean wifi = config.wifi;
        // Wi-Fi details are shown only when status is 1; any other status, or a missing wifi
        // block, hides the row.
        if (wifi != null && wifi.status == 1) {
            tvWifiAccount.setText(wifi.wifiAccount);
            tvWifiPwd.setText(wifi.wifiPassword);
            wifiLayout.setVisibility(View.VISIBLE);
        } else {
            wifiLayout.setVisibility(View.GONE);
        }

        // The parser's array holds the content at index 0 and the title at index 1.
        SpannableStringBuilder[] spannableStringBuilder = WelcomeParseUtils.parseString(this, config, "zh");
        tvTitle.setText(spannableStringBuilder[1]);
        tvContent.setText(spannableStringBuilder[0]);

        long serverTime = MyApp.getServerTime();


        // 显示时间
        tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
        // 显示日期
        String date = DateUtil.getFormatDate(serverTime, "yyyy-MM-dd");
        // getChineseWeek gets the server time multiplied by 1000, while getFormatDate gets it
        // unchanged, so the two helpers take different units.
        String week = DateUtil.getChineseWeek(serverTime * 1000);
        tvDate.setText(date + " " + week);


        queryWeatherInfo(mLanguage);


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        onPageOperate();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {

        // The config must come as a Serializable extra under KEY_HOME_CONGFIG; without it the page
        // stays empty apart from the toast.
        config = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        SPUtils spUtils = SPUtils.getInstance();
        mNtpServerTime = spUtils.getLong(ConstantValue.NTP_TIME);
        mLanguage = MyApp.getLanguage();
        if (config != null) {
            IntroduceAndHomeBean.ScreenSaver screenSaver = config.screensaver;
            // Adding the manager as a lifecycle observer lets it receive this activity's lifecycle
            // events.
            if ((screenSaver != null && screenSaver.status == 1) ||
                    hasGalleryMenu(config)) {
                mScreensaverManager = new ScreensaverManager(config.screensaver);
                getLifecycle().addObserver(mScreensaverManager);
            }
        }
        // Without config or welcome data the page shows only a toast. onResume still reads
        // config.welcome, so both must be guarded there too.
        if (config == null || config.welcome == null) {
            String tip = mLanguage.equals("zh") ? "没有数据！" : "No data";
            showToastShort(tip);
            return;
        }
        updateUI();
        initEvents();
        List<String> bgMusic = config.welcome.bgmusic;
        if (bgMusic != null && bgMusic.size() > 0) {
            mMusicUrls = config.welcome.bgmusic;
        }


    }

    /**
     * Wraps the index around: with 3 tracks, finishing index 2 sets pIndex back to 0, so the
     * playlist loops for as long as the player exists.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // 播放结束
        if (mMusicUrls.size() == 0) {
            return;
        }
        pIndex++;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }

        if (null != ivLog) {
            // The next track starts after a 2 s pause. Posting through the logo view runs it on
            // the UI thread.
            ivLog.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playNextMusic();
                }
            }, 2 * 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player, banner, clock task and timer, so none of them keeps running after the
        // activity is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (null != bgBanner)
            bgBanner.releaseBanner();

        if (null != mWorkTask)
            mWorkTask.cancel();

        if (null != countDownTimer)
            countDownTimer.cancel();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and ignored, so the page can be left only through the button or the
        // countdown.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Only pauses the music. If music is enabled, onResume later builds a new player from
            // the first track instead of resuming this one.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bgBanner.stopAutoPlay();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        iMediaPlayer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the current page name, in Chinese or English to match the app language.
        MyApp.LOCATION = MyApp.getLanguage().equals("zh") ? "比利时欢迎页" : "WelcomeBelgium";
        queryWeatherInfo(MyApp.getLanguage());
        // The banner and the timer restart on every resume, so coming back to the page shows the
        // images again and restarts the countdown.
        if (config != null && config.welcome != null) {
            initBanner();
            initTimer();
        }
        if (config != null && config.welcome != null && config.welcome.on) {
            if (mMusicUrls.size() > 0) {
                initMusicPlayer();
            }

        }


        // 时间、日期更新
        if (null != mWorkTask)
            mWorkTask.cancel();
        // The background step does nothing; the work happens in onSuccess, which each minute reads
        // the latest server time from MyApp and skips a value of 0 or less.
        mWorkTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public void onSuccess(@Nullable Object result) {
                // The views may already be unbound, so the task returns early instead of touching
                // null views.
                if (tvTime == null || tvDate == null) {
                    return;
                }
                mServerTime = MyApp.getServerTime();
                if (mServerTime > 0) {
                    // 显示时间
                    tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                    // 显示日期
                    String date = DateUtil.getFormatDate(mServerTime, "yyyy-MM-dd");
                    String week = DateUtil.getChineseWeek(mServerTime * 1000);
                    tvDate.setText(date + " " + week);
                }
            }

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
        // Listens for server-time and weather broadcasts only while started; onStop unregisters
        // the same receiver, so the two calls stay paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galvonex.current.server.time");
        intentFilter.addAction("com.galvonex.update.weather");
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != mReceiver)
            unregisterReceiver(mReceiver);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            if (TextUtils.isEmpty(intentAction)) return;

            switch (intentAction) {
                // 接收服务器时间
                case "com.galvonex.current.server.time":
                    if (tvTime == null) {
                        return;
                    }
                    // A missing extra reads as 0 and is ignored; otherwise the value is only
                    // stored in mServerTime, and no view is updated here.
                    long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                    if (serverTime != 0) {
                        mServerTime = serverTime;
                    }
                    break;

                // 天气更新
                case "com.galvonex.update.weather":
                    if (tvWeather == null) return;
                    // Queries the weather again in the language read at init, not the language
                    // current now.
                    queryWeatherInfo(mLanguage);
                    break;

            }

        }
    };

    /**
     * Reuses the existing player: reset, new source, async prepare. If the player has already been
     * released, for example after the countdown or a button click, nothing plays. A dotless file
     * name returns early, and with no further completion the chain stops.
     */
    public void playNextMusic() {
        if (mediaPlayer == null) return;
        String url = mMusicUrls.get(pIndex);

        String fileName = url.substring(url.lastIndexOf("/") + 1);
        if (!fileName.contains(".")) {
            return;
        }

        try {
            mediaPlayer.reset();
            String folder = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File file = new File(folder, fileName);
            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(file);
                mediaPlayer.setDataSource(mContext, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateWeatherState(String city, String todayWeather, String todayTemperature) {
        tvCity.setText(city); // 城市
        tvWeather.setText(todayWeather); // 天气
        tvTemperature.setText(todayTemperature); // 温度
    }
}
