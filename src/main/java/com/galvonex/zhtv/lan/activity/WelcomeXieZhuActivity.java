/*
 * Shows a partner welcome screen with a rotating background banner, looping background music and a
 * non-cancelable dialog where the guest picks Chinese or English, then hands the same config on to
 * HotelXieZhuActivity. init reads the config from the intent and sets up the screensaver and the
 * music list. Each onResume then rebuilds the banner, the dialog and the player from that config.
 * Tracks advance through onCompletion and playNextMusic, which share pIndex and mediaPlayer. A
 * button click or the dialog countdown leads to startActivityByStyle, which stops the dialog,
 * timer, banner and player before moving on.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.Dialog;
import android.media.AudioManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreensaverManager;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class WelcomeXieZhuActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "WelcomeXieZhu";

    @BindView(R.id.bgBanner)
    Banner bgBanner;

    @BindView(R.id.tv_orientation)
    TextView tvOrientation;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Per-language tip texts read from the database; when this is null, setUpBottomTip and the
     * focus listeners fall back to built-in Chinese or English strings.
     */
    private ActivityLanguage.WelcomeActivityBean mLanguageBean;

    private IntroduceAndHomeBean config;
    private String mLanguage;

    private IjkMediaPlayer mediaPlayer;
    /**
     * Starts empty so the size checks in onResume and onCompletion hold when the config has no
     * music; init replaces it with the config list.
     */
    private List<String> mMusicUrls = new LinkedList<>();

    /**
     * Index of the next track: onCompletion advances it and playNextMusic reads it.
     */
    private int pIndex = 0;
    private ScreensaverManager mScreensaverManager;

    private Dialog mDialog;
    private TextView tvTitle, tvContent, tvCountDownTime;
    private Button btnLanguage1, btnLanguage2;
    /**
     * Auto-advance timer, created by showWelcomeDialog only when timeLiness is positive.
     */
    private CountDownTimer countDownTimer;


    /**
     * Does nothing when no dialog exists or it is already hidden; called before the dialog is
     * rebuilt on resume, and on destroy.
     */
    private void disMissWelcomeDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 初始化背景
     */
    private void initBanner() {
        if (config.welcome == null) return;
        List<String> images = config.welcome.bg;
        if (images != null && images.size() > 0) {
            List<String> nets = new ArrayList<>();
            List<File> locals = new ArrayList<>();
            String sdPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            for (String image : images) {
                nets.add(UrlPathUtils.validateUrl(image));

                // A cached copy is looked up by the last path segment of the URL in the app's
                // internal ZhWelcome folder, so a URL ending in /bg/1.jpg maps to ZhWelcome/1.jpg.
                String name = image.substring(image.lastIndexOf("/") + 1);
                File file = new File(sdPath, name);
                // Missing or empty files count as not cached.
                if (file.exists() && file.length() > 0) {
                    locals.add(file);
                }
            }
            int time = config.welcome.bg_interval;

            // If any image is cached, only the cached ones are shown, so with two URLs and one
            // cached file the banner shows that single image; otherwise the validated network URLs
            // are used. bg_interval is in seconds: 8 gives 8000 ms, and 0 or less falls back to
            // 5000 ms.
            bgBanner.setImages(locals.size() > 0 ? locals : nets)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideBgImageLoader(this))
                    .setDelayTime(time > 0 ? (time * 1000) : 5000)
                    .isAutoPlay(true)
                    .start();
        }
    }

    private void initMusicPlayer() {
        // Always starts with the first URL, whatever pIndex holds; onResume calls this only when
        // the list is non-empty.
        String url = mMusicUrls.get(0);
        String name = url.substring(url.lastIndexOf("/") + 1);
        // A last segment without a dot is not treated as a file, and no player is created.
        if (!name.contains(".")) return;
        try {
            // Releases a player left from an earlier resume before a new one is made.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();

            String sdPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File file = new File(sdPath, name);
            // Prefers the cached local file over streaming, using the same folder lookup as
            // initBanner.
            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(file);
                mediaPlayer.setDataSource(context, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
            }

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // With this activity as listener, onPrepared starts playback and onCompletion
            // schedules the next track.
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // Preparation is asynchronous; playback starts only when onPrepared fires.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports user activity to the screensaver, if init attached one.
     */
    private void onPageOperate() {
        if (mScreensaverManager != null) {
            mScreensaverManager.onPageOperate();
        }
    }

    private void setUpBottomTip() {
        // The query may return null, in which case the tips are chosen by mLanguage.
        mLanguageBean = WelcomeLanguageDbHelper.getInstance().query();

        if (mLanguageBean != null) {
            tvOrientation.setText(mLanguageBean.orientation_key_tip);
            tvOk.setText(mLanguageBean.ok_key_tip);
        } else {
            tvOrientation.setText(mLanguage.equals("zh") ? "方向键选择" : "orientation key selection");
            tvOk.setText(mLanguage.equals("zh") ? "OK键确定" : "OK key confirm");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch counts as activity before it is dispatched normally.
        onPageOperate();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        config = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);

        mLanguage = MyApp.getLanguage();

        if (config != null) {
            IntroduceAndHomeBean.ScreenSaver screensaver = config.screensaver;
            // A screensaver is attached when its status is 1, or else when hasGalleryMenu allows
            // it. As a lifecycle observer, it follows this activity's lifecycle.
            if (screensaver != null && screensaver.status == 1) {
                mScreensaverManager = new ScreensaverManager(config.screensaver);
                getLifecycle().addObserver(mScreensaverManager);
            } else if (hasGalleryMenu(config)) {
                mScreensaverManager = new ScreensaverManager(config.screensaver);
                getLifecycle().addObserver(mScreensaverManager);
            }
        }

        // Without welcome data, a toast is shown and music and tip setup are skipped; onResume
        // still runs and handles the missing data with its own checks.
        if (config == null || config.welcome == null) {
            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
            return;
        }

        // An empty or missing list keeps the initial empty list, so music never starts.
        if (config.welcome.bgmusic != null && config.welcome.bgmusic.size() > 0) {
            mMusicUrls = config.welcome.bgmusic;
        }

        setUpBottomTip();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (mMusicUrls.size() == 0) return;

        // Advances and wraps around: with three tracks, index 2 becomes 3 and is reset to 0.
        pIndex = ++pIndex;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }

        // The next track starts after a 2 s pause, posted through a view so it runs on the UI
        // thread; if the view has already been unbound, nothing is scheduled.
        if (tvOrientation != null) {
            tvOrientation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playNextMusic();
                }
            }, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog, player, banner and timer are all torn down before super.onDestroy, so none
        // of them outlives the activity.
        disMissWelcomeDialog();

        if (mediaPlayer != null) {
            mediaPlayer.reset();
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

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so it cannot leave this screen; other keys go to the
        // default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only a player that is currently playing is paused.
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
    public void onPrepared(IMediaPlayer mp) {
        // Runs both for the first prepare and for each prepare after playNextMusic, so every track
        // starts as soon as it is ready.
        mp.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "合作欢迎页" : "Partner welcome page";

        // Each resume rebuilds the banner, replaces the dialog with a new one (restarting its
        // countdown) and restarts music from the first track when welcome.on is set and there are
        // tracks.
        if (config != null) {
            initBanner();

            disMissWelcomeDialog();
            showWelcomeDialog();

            if (config.welcome != null && config.welcome.on && mMusicUrls.size() > 0) {
                initMusicPlayer();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops the playing track; onResume creates a new player rather than restarting this one.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_xiezhu;
    }

    public void playNextMusic() {
        // Does nothing once startActivityByStyle or onDestroy has released the player, which turns
        // a pending delayed call into a no-op.
        if (mediaPlayer == null) return;
        String url = mMusicUrls.get(pIndex);

        String name = url.substring(url.lastIndexOf("/") + 1);
        // A URL whose last segment has no dot ends the loop here: with no new prepare, there is no
        // further onCompletion.
        if (!name.contains(".")) return;

        try {
            // Reset returns the existing player to idle so a new data source can be set.
            mediaPlayer.reset();

            String sdPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File file = new File(sdPath, name);
            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "playNextMusic: 播放本地缓存的音频文件");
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

    /**
     * 欢迎Dialog
     */
    private void showWelcomeDialog() {
        // Needs config.welcome; without it, only a toast is shown and no dialog or countdown
        // starts.
        if (config.welcome == null) {
            showToastShort(mLanguage.equals("zh") ? "未获取到数据！" : "No data");
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_welcome_xiezhu, null);
        tvTitle = view.findViewById(R.id.tv_dialog_title);
        tvContent = view.findViewById(R.id.tv_dialog_content);
        tvCountDownTime = view.findViewById(R.id.tv_countdown_time);
        btnLanguage1 = view.findViewById(R.id.btn_language1);
        btnLanguage2 = view.findViewById(R.id.btn_language2);

        ImageView ivSignature = view.findViewById(R.id.iv_signature);
        loadImage(config.welcome.signature, ivSignature);

        String content = config.welcome.content.en_zh;
        String content2 = config.welcome.content.en_us;

        // parseString returns the content at index 0 and the title at index 1; the dialog opens
        // with the Chinese text.
        SpannableStringBuilder[] ssb = WelcomeParseUtils.parseString(this, config, "zh");
        tvTitle.setText(ssb[1]);
        tvContent.setText(ssb[0]);

        // Focusing a button switches the dialog text to that language, and also the bottom tips
        // when no database tips exist. It saves the language right away, before any click.
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(WelcomeXieZhuActivity.this, config, "zh");
                    tvTitle.setText(builders[1]);
                    tvContent.setText(builders[0]);

                    if (mLanguageBean == null) {
                        tvOrientation.setText("方向键选择");
                        tvOk.setText("OK键确定");
                    }

                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
                }
            }
        });

        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(WelcomeXieZhuActivity.this, config, "us");
                    tvTitle.setText(builders[1]);
                    tvContent.setText(builders[0]);

                    if (mLanguageBean == null) {
                        tvOrientation.setText("orientation key selection");
                        tvOk.setText("OK key confirm");
                    }

                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
                }
            }
        });

        int width = getResources().getDimensionPixelSize(R.dimen.px1250);
        ViewGroup.LayoutParams parms = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Not cancelable, so the dialog closes only through a button, the countdown, or the
        // dismiss calls in onResume and onDestroy.
        mDialog = new Dialog(this, R.style.theme_welcome_dialog);
        mDialog.setContentView(view, parms);
        mDialog.setCancelable(false);
        mDialog.show();

        // timeLiness is in seconds; 0 or less means no countdown, and the dialog waits for a
        // click.
        int time = config.welcome.timeLiness;
        if (time > 0) {
            // A timer from an earlier resume is cancelled before a new one replaces it.
            if (countDownTimer != null) {
                tvCountDownTime.setText("");
                countDownTimer.cancel();
            }

            // Runs for timeLiness + 1 seconds: with 10 it runs 11000 ms. The remaining
            // milliseconds are divided down to whole seconds, so the label starts at about 10S and
            // counts down until onFinish moves on.
            countDownTimer = new CountDownTimer((time + 1) * 1000, 1000L) {

                @Override
                public void onTick(long millisUntilFinished) {
                    long last = millisUntilFinished / 1000;
                    tvCountDownTime.setText(String.valueOf(last + "S"));
                }

                @Override
                public void onFinish() {
                    startActivityByStyle();
                }
            };
            countDownTimer.start();
        }


        // Initial focus follows the current language after a 2 s delay; this focus also fires the
        // matching focus listener, which saves the language.
        if (mLanguage.equals("zh")) {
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

        // A click saves the chosen language again and leaves the page.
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
     * Shared exit for clicks and the countdown: the dialog, timer, banner autoplay and music are
     * stopped first, then the same config is passed as an extra to HotelXieZhuActivity.
     */
    private void startActivityByStyle() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (countDownTimer != null) {
            tvCountDownTime.setText("");
            countDownTimer.cancel();
        }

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

        putExtra(ConstantValue.KEY_HOME_CONGFIG, config);
        startActivity(HotelXieZhuActivity.class);
    }
}
