/*
 * Runs a welcome screen: a background image carousel, an optional looping music playlist and a
 * dialog that cannot be cancelled, where the guest picks one of two languages before moving to a
 * home page chosen by a style number. init reads the style and config from the launching Intent
 * and fills the bottom tips; each onResume rebuilds the carousel, dialog and player and schedules
 * a clock refresh that runs every minute. Focusing a language button previews that language and
 * stores it; a click or the end of the countdown calls startActivityByStyle, which tears
 * everything down before handing off. Images and audio use a cached copy in the ZhWelcome folder
 * when one exists and otherwise load from the URL.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.IWeatherInfoCallBack;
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
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class WelcomeActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {

    private static final String TAG = "WelcomeActivity";

    /**
     * Style number from the launching Intent, -1 when the extra is missing; startActivityByStyle
     * passes it to StylePageManager.getInstant to pick the destination.
     */
    private int mHomeStyle;

    /**
     * Config from the launching Intent; when it is null, init shows a no-data toast and onResume
     * builds no carousel, dialog or music.
     */
    private IntroduceAndHomeBean config;

    @BindView(R.id.bgBanner)
    Banner bgBanner;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    /**
     * Created in initMusicPlayer, reused for later tracks through reset in playNextMusic, and
     * released in startActivityByStyle or onDestroy.
     */
    private IjkMediaPlayer mediaPlayer;

    /**
     * Starts as an empty list so the size checks in onResume and onCompletion work when the config
     * has no music; init replaces it with the config's own list only when that list has entries.
     */
    private List<String> mMusicUrls = new LinkedList<>();
    /**
     * Index of the track that plays after the current one ends; onCompletion advances it and wraps
     * it, so three URLs go 0, 1, 2, 0. initMusicPlayer always starts at index 0 whatever this
     * holds.
     */
    private int pIndex = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    private ScreensaverManager mScreensaverManager;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is reported before normal dispatch, so the screensaver sees activity even
        // when a child view consumes the event.
        onPageOperate();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mHomeStyle = intent.getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
        config = (IntroduceAndHomeBean) intent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);

        // Must be set before the toast below and before setUpBottomTip, since both compare it with
        // "zh".
        mLanguage = MyApp.getLanguage();
        if (config != null) {
            // && binds tighter than ||. The manager is created when the screensaver status is 1,
            // or when hasGalleryMenu(config) holds on its own.
            if (config.screensaver != null && config.screensaver.status == 1 ||
                    hasGalleryMenu(config)) {
                // Registering as a lifecycle observer ties the manager to this activity's
                // lifecycle events.
                mScreensaverManager = new ScreensaverManager(config.screensaver);
                getLifecycle().addObserver(mScreensaverManager);
            }
        }

        // The screensaver check above runs first, so a manager can exist even when the welcome
        // content is missing and init stops here.
        if (config == null || config.welcome == null) {
            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
            return;
        }

        List<String> bgmusic = config.welcome.bgmusic;
        if (bgmusic != null && bgmusic.size() > 0) {
            mMusicUrls = config.welcome.bgmusic;
        }

        // setUpBottomTip reads config.user_info.home, and this point is reached only with a
        // non-null config and welcome.
        setUpBottomTip();
    }

    /**
     * onResume calls this before showWelcomeDialog, so a resume replaces the previous dialog
     * instead of stacking a second one.
     */
    private void disMissWelcomeDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Builds two lists from the same entries: URLs normalised by validateUrl, and cached files
     * named after each URL's last path segment. If at least one cached file exists and is not
     * empty, only cached files are shown and uncached entries drop out; otherwise every URL is
     * shown. With bg of a.jpg and b.jpg and only a.jpg cached, the carousel shows a.jpg alone.
     */
    private void initBanner() {
        if (config.welcome == null) return;
        List<String> bannerUrls = config.welcome.bg;
        if (bannerUrls == null || bannerUrls.size() <= 0) return;

        List<String> strings = new ArrayList<>();
        List<File> mImageFiles = new ArrayList<>();

        String cachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
        for (String url : bannerUrls) {
            strings.add(UrlPathUtils.validateUrl(url));

            // With no slash in the URL, lastIndexOf gives -1 and the whole URL becomes the file
            // name.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            File file = new File(cachePath, fileName);
            if (file.exists() && file.length() > 0) {
                mImageFiles.add(file);
            }
        }

        // Interval in seconds; a value of 8 gives 8000 ms, and zero or a negative value falls back
        // to 5000 ms.
        int bg_interval = config.welcome.bg_interval;
        bgBanner.setImages(mImageFiles.size() > 0 ? mImageFiles : strings)
                .setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideBgImageLoader(this))
                .setDelayTime(bg_interval > 0 ? bg_interval * 1000 : 5000)
                .isAutoPlay(true)
                .start();
    }

    /**
     * Always plays the first URL. If its file name has no dot, the method returns before touching
     * any player, so on a first run the player stays null and playNextMusic does nothing.
     */
    private void initMusicPlayer() {
        String url = mMusicUrls.get(0);
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        if (!fileName.contains(".")) return;
        try {
            // A player from an earlier onResume is released before it is replaced.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();

            String cachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File file = new File(cachePath, fileName);
            // The cached copy is used only when it exists and has content; otherwise the track
            // streams from the normalised URL.
            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(file);
                mediaPlayer.setDataSource(context, uri);
            }else{
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Listeners are attached before prepareAsync, so onPrepared starts playback and
            // onCompletion moves on to the next track; any exception here is only logged and no
            // music plays.
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Dialog mDialog;

    /**
     * Builds the dialog by hand and keeps its views in fields, because the focus listeners, the
     * countdown and the per-minute clock task update them after this method returns. The first
     * text shown is always the zh version, and focus later swaps in the chosen language.
     */
    private void showWelcomeDialog() {
        if (config.welcome == null) {
            showToastShort(mLanguage.equals("zh") ? "未获取到数据！" : "No data");
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_welcome, null);
        ivHotelLog = (ImageView) view.findViewById(R.id.iv_dialog_log);
        loadImage(config.welcome.hotelLogo, ivHotelLog);
        tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvContent = (VerticalMarqueeTextView) view.findViewById(R.id.view_welcome);
        tvTime = (TextView) view.findViewById(R.id.tv_dialog_time);
        tvDate = (TextView) view.findViewById(R.id.tv_dialog_date);
        tvCountDownTime = (TextView) view.findViewById(R.id.tv_countdown_time);

        btnLanguage1 = (Button) view.findViewById(R.id.btn_language1);
        btnLanguage2 = (Button) view.findViewById(R.id.btn_language2);

        TextView tvCity = (TextView) view.findViewById(R.id.tv_welcome_city);
        TextView tvWeather = (TextView) view.findViewById(R.id.tv_welcome_weather);
        TextView tvTemperature = (TextView) view.findViewById(R.id.tv_welcome_temperature);

        ImageView ivSignature = (ImageView) view.findViewById(R.id.iv_signature);

        // 加载签名
        loadImage(config.welcome.signature, ivSignature);

        // The callback writes into this dialog's local city, weather and temperature views.
        queryWeatherInfo(mLanguage, new IWeatherInfoCallBack() {
            @Override
            public void weatherInfo(String city, String weather, String temperature) {
                tvCity.setText(city);
                tvWeather.setText(weather);
                tvTemperature.setText(temperature);
            }
        });

        IntroduceAndHomeBean.WelcomeBean.ContentBean contentBean = config.welcome.content;
        String contentStringZh = contentBean.en_zh;
        String contentStringUs = contentBean.en_us;

        // Index 1 of the returned array is used as the title and index 0 as the body, here and in
        // both focus listeners.
        SpannableStringBuilder[] contentTitle = WelcomeParseUtils.parseString(this, config, "zh");

        tvTitle.setText(contentTitle[1]);
        tvContent.setText(contentTitle[0]);

        // The clock is filled once here; the task scheduled in onResume refreshes it every minute.
        long serverTime = MyApp.getServerTime();
        tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
        tvDate.setText(DateUtil.getFormatDate(serverTime, "yyyy/MM/dd"));

        // Focus alone previews the content and saves the language, so moving between buttons
        // changes the stored choice even without a click. The bottom tips are rewritten only when
        // no database language bean exists, since bean text does not depend on this choice.
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    SpannableStringBuilder[] contentTitle = WelcomeParseUtils.parseString(WelcomeActivity.this, config, "zh");
                    tvTitle.setText(contentTitle[1]);
                    tvContent.setText(contentTitle[0]);

                    if (mLanguageBean == null) {
                        tvOrientation.setText("方向键选择");
                        tvOk.setText("OK键确定");
                        tvRoom.setText(String.valueOf("房间号: " + config.user_info.home));

                        if (config.welcome.HotelManager != null) {
                            tvTel.setText(config.welcome.HotelManager.en_zh);
                        }
                    }
                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
                }
            }
        });
        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    SpannableStringBuilder[] contentTitle = WelcomeParseUtils.parseString(WelcomeActivity.this, config, "us");
                    tvTitle.setText(contentTitle[1]);
                    tvContent.setText(contentTitle[0]);

                    if (mLanguageBean == null) {
                        tvOrientation.setText("orientation key selection");
                        tvOk.setText("OK key confirm");
                        tvRoom.setText(String.valueOf("room number: " + config.user_info.home));

                        if (config.welcome.HotelManager != null) {
                            tvTel.setText(config.welcome.HotelManager.en_us);
                        }
                    }
                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
                }
            }
        });

        // Width comes from the px1300 dimension; height wraps the content.
        int dialogWidth = this.context.getResources().getDimensionPixelSize(R.dimen.px1300);
        int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dialogWidth, dialogHeight);

        mDialog = new Dialog(this.context, R.style.theme_welcome_dialog);
        mDialog.setContentView(view, layoutParams);
        // Besides being non-cancellable, BACK is swallowed in onKeyDown, so the dialog is left
        // only by a button click or the countdown.
        mDialog.setCancelable(false);
        mDialog.show();

        // Countdown length in seconds; zero or less starts no timer and the dialog waits for a
        // click.
        int timeliness = config.welcome.timeLiness;
        if (timeliness > 0) {
            // A timer from an earlier resume is cancelled so two timers cannot both call
            // startActivityByStyle.
            if (countDownTimer != null) {
                tvCountDownTime.setText("");
                countDownTimer.cancel();
            }
            // Total time is (1 + timeliness) seconds with 1 s ticks. Integer division truncates
            // the remaining milliseconds, so the extra second makes the display start near the
            // configured value: 10 gives an 11000 ms timer whose first tick reads about 10s.
            countDownTimer = new CountDownTimer((1 + timeliness) * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    long second = millisUntilFinished / 1000;
                    String text = second + "s";
                    tvCountDownTime.setText(String.valueOf(text));
                }

                @Override
                public void onFinish() {
                    // Ending the countdown takes the same exit as a button click.
                    startActivityByStyle();
                }
            };
            countDownTimer.start();
        }

        // Focus is requested 500 ms later on the button matching the current language, which fires
        // that button's focus listener and loads its text and tips.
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

        // A click stores the language again and then leaves through the shared exit.
        btnLanguage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
                startActivityByStyle();
            }
        });
        btnLanguage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
                startActivityByStyle();
            }
        });
    }

    /**
     * The one exit used by both buttons and the countdown. Setting the player to null means
     * onPause, onStop and onDestroy skip it afterwards. If no StylePage matches mHomeStyle, no
     * navigation happens and the screen stays up with the dialog already dismissed.
     */
    private void startActivityByStyle() {
        bgBanner.stopAutoPlay();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (countDownTimer != null) {
            tvCountDownTime.setText("");
            countDownTimer.cancel();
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

        StylePage page = StylePageManager.getInstant(mHomeStyle);
        if (page != null) {
            page.welcome2Home(this, config);
        }
    }

    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_orientation)
    TextView tvOrientation;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Tip texts from the welcome-language table; when null, built-in Chinese or English strings
     * are used, chosen by mLanguage.
     */
    private ActivityLanguage.WelcomeActivityBean mLanguageBean;
    /**
     * Compared only with "zh"; any other value selects the English texts. It is read again from
     * MyApp on every resume.
     */
    private String mLanguage;

    /**
     * The room label is followed by config.user_info.home, for example "room number: " plus that
     * value when no bean exists and the language is not zh.
     */
    private void setUpBottomTip() {
        mLanguageBean = WelcomeLanguageDbHelper.getInstance().query();

        if (mLanguageBean != null) {
            tvOrientation.setText(mLanguageBean.orientation_key_tip);
            tvOk.setText(mLanguageBean.ok_key_tip);

            tvRoom.setText(String.valueOf(mLanguageBean.tv_room + ": " + config.user_info.home));
        } else {
            tvOrientation.setText(mLanguage.equals("zh") ? "方向键选择" : "orientation key selection");
            tvOk.setText(mLanguage.equals("zh") ? "OK键确定" : "OK key confirm");

            tvRoom.setText(String.valueOf((mLanguage.equals("zh") ? "房间号: " : "room number: ") + config.user_info.home));
        }

        // The contact line is set only when HotelManager exists and picks en_zh or en_us by the
        // current language.
        if (config.welcome != null && config.welcome.HotelManager != null) {
            tvTel.setText(mLanguage.equals("zh") ? config.welcome.HotelManager.en_zh : config.welcome.HotelManager.en_us);
        }
    }

    private CountDownTimer countDownTimer;
    /**
     * Clock task scheduled in onResume and cancelled in onStop.
     */
    private ThreadUtils.SimpleTask<Object> mWorkTask;

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so LOCATION and the dialog's first focused button follow the
        // current value.
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "酒店欢迎页" : "welcome page";
        requestWeatherAddress();
        if (config != null) {
            // Carousel, dialog and music are rebuilt on every resume, matching onPause, which
            // stops autoplay and the music.
            initBanner();

            disMissWelcomeDialog();
            showWelcomeDialog();
            // 播放音乐
            if (config.welcome != null) {
                // Music needs both the on flag and at least one URL.
                if (config.welcome.on && mMusicUrls.size() > 0) {
                    initMusicPlayer();
                }
            }
        }

        // doInBackground does no work; each run only refreshes the clock views in onSuccess. It
        // skips the refresh when the dialog views were never built or the server time is not
        // positive.
        mWorkTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public void onSuccess(@Nullable Object result) {
                if (tvTime != null && tvDate != null) {
                    mServerTime = MyApp.getServerTime();
                    if (mServerTime > 0) {
                        tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                        tvDate.setText(DateUtil.getFormatDate(mServerTime, "yyyy/MM/dd"));
                    }
                }
            }

            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }
        };
        // A new task is scheduled every minute on each resume, and onStop cancels it.
        ThreadUtils.executeBySingleAtFixRate(mWorkTask, 1, TimeUnit.MINUTES);
    }

    /**
     * Does nothing when init created no screensaver manager.
     */
    private void onPageOperate() {
        if (mScreensaverManager != null) {
            mScreensaverManager.onPageOperate();
        }
    }

    /**
     * The player is only stopped here, not released; the next onResume releases it in
     * initMusicPlayer before creating a new one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mWorkTask != null && mWorkTask.isCanceled() == false) {
            mWorkTask.cancel();
        }
        // mReceiver is set when the field is declared and never cleared, so this always undoes the
        // registration made in onStart.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    /**
     * Latest server time, written both by the receiver and by the per-minute clock task.
     */
    private long mServerTime;
    /**
     * Handles a single action and ignores broadcasts whose time extra is missing or 0.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;

            switch (action) {
                case "com.galvonex.current.server.time":
                    // 服务器时间更新广播
                    long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                    if (serverTime != 0) {
                        mServerTime = serverTime;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galvonex.current.server.time");
        // Registered on each start and unregistered in the matching onStop.
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is stopped only while it is playing; onResume rebuilds the player and the
        // carousel.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bgBanner.stopAutoPlay();
    }

    /**
     * Releases the player, carousel and timer and clears their fields, so later code sees null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (bgBanner != null) {
            bgBanner.releaseBanner();
            bgBanner = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private ImageView ivHotelLog;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvDate;
    private TextView tvCountDownTime;
    private VerticalMarqueeTextView tvContent;
    private Button btnLanguage1;
    private Button btnLanguage2;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // BACK is consumed, so the welcome screen cannot be left with the back key; other keys
            // get the default handling.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Plays the URL at pIndex on the existing player after a reset. It does nothing when no player
     * was ever created.
     */
    public void playNextMusic() {
        if (mediaPlayer == null) return;
        String url = mMusicUrls.get(pIndex);
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // A name without a dot returns before prepareAsync, so no completion callback follows and
        // the playlist stops here.
        if (!fileName.contains(".")) return;
        try {
            mediaPlayer.reset();

            String cachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File file = new File(cachePath, fileName);
            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "playNextMusic: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(file);
                mediaPlayer.setDataSource(context, uri);
            }else{
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Called after every prepareAsync, so both the first track and each later track start
        // here.
        mp.start();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // With an empty list there is no next track. Otherwise the index wraps: with two URLs,
        // pIndex 1 becomes 2, which is above 1, so it resets to 0.
        if (mMusicUrls.size() == 0) return;
        pIndex++;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }
        if (tvTel != null) {
            // tvTel's handler runs the next track 2 s after completion; if the view is null,
            // playback stops after this track.
            tvTel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playNextMusic();
                }
            }, 2000);
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.e(TAG, "iMediaPlayer onError: " + what + ", " + extra);
        // The error is logged and the player is stopped; returning false reports the error as not
        // handled.
        mp.stop();
        return false;
    }
}
