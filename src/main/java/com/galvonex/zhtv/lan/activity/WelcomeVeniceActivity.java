/*
 * Shows a welcome screen with a rotating background banner, a hotel logo and two language buttons,
 * optionally playing a looping list of background tracks, then hands off to a home page chosen by
 * a style number. init reads the config and style from the launching Intent and wires up the
 * screensaver, logo and buttons. onResume restarts the banner, the auto-advance timer and the
 * music each time the page comes back to the front. Leaving always goes through
 * startActivityByStyle, reached by a button click or by the timer running out; it stops the timer,
 * banner and player first. For both images and audio, cached files in the ZhWelcome folder of the
 * app files path are preferred over remote URLs.
 */
package com.galvonex.zhtv.lan.activity;

import android.media.AudioManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.ScreensaverManager;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 威尼斯的欢迎页面
 */
public class WelcomeVeniceActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, View.OnClickListener {

    private static final String TAG = "WelcomeVeniceActivity";

    @BindView(R.id.banner_bg)
    Banner bgBanner;
    @BindView(R.id.iv_welcome_log)
    ImageView ivLog;

    @BindView(R.id.btn_language1)
    Button btnLanguage1;
    @BindView(R.id.btn_language2)
    Button btnLanguage2;

    private String mLanguage;
    /**
     * Welcome and screensaver settings from the Intent. When this is null, or its welcome part is
     * null, the page shows only the toast, with no banner, timer or music.
     */
    private IntroduceAndHomeBean config;

    /**
     * Null until music starts, and null again after release on leaving or in onDestroy.
     */
    private IjkMediaPlayer mediaPlayer;

    /**
     * Track URLs in play order. This stays an empty list unless the config supplies a non-empty
     * one, in which case it refers to that same list.
     */
    private List<String> mMusicUrls = new LinkedList<>();
    /**
     * Index into mMusicUrls of the next track to play; onCompletion advances it and wraps it back
     * to 0 past the end.
     */
    private int pIndex = 0;

    private CountDownTimer countDownTimer;
    /**
     * Home page style from the Intent, or -1 when absent; it is handed to StylePageManager on
     * leaving.
     */
    private int mHomeStyle = -1;

    private ScreensaverManager mScreensaverManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_venice;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch counts as user activity for the screensaver before normal dispatch
        // continues.
        onPageOperate();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        config = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        mHomeStyle = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
        mLanguage = MyApp.getLanguage();

        if (config != null) {
            // A screensaver is attached when its status is 1 or when hasGalleryMenu says
            // so. It is registered before the welcome data check, so it works even when the page
            // shows "No data".
            if ((null != config.screensaver && config.screensaver.status == 1) || hasGalleryMenu(config)) {
                //设置屏保
                mScreensaverManager = new ScreensaverManager(config.screensaver);
                getLifecycle().addObserver(mScreensaverManager);
            }
        }

        if (config == null || config.welcome == null) {
            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
            return;
        }

        updateUI();
        initEvents();

        List<String> bgmusic = config.welcome.bgmusic;
        // Only a non-empty list replaces the empty default, so the music check in onResume sees
        // size 0 when no tracks are configured.
        if (bgmusic != null && bgmusic.size() > 0) {
            mMusicUrls = config.welcome.bgmusic;
        }
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        List<String> bg = config.welcome.bg;
        if (bg != null && bg.size() > 0) {

            List list = new ArrayList();
            List<File> lstFile = new ArrayList<>();

            String downloadDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            // For each entry, the validated URL is kept for remote loading, and the name after the
            // last slash is looked up in the cache folder: 'img/a.jpg' checks ZhWelcome/a.jpg and
            // keeps it if it is non-empty.
            for (String path : bg) {
                String validateUrl = UrlPathUtils.validateUrl(path);
                list.add(validateUrl);

                String fileName = path.substring(path.lastIndexOf("/") + 1);
                File downloadFile = new File(downloadDir, fileName);
                if (downloadFile.exists() && downloadFile.length() > 0) {
                    lstFile.add(downloadFile);
                }
            }

            int bg_interval = config.welcome.bg_interval;
            // If at least one cached file exists, only the cached files are shown; otherwise all
            // validated URLs are shown. The interval is in seconds: bg_interval 3 gives 3000 ms,
            // and 0 or less falls back to 5000 ms.
            bgBanner.setImages(lstFile.size() > 0 ? lstFile : list)
                    .setBannerStyle(0)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideBgImageLoader(this))
                    .setDelayTime(bg_interval > 0 ? bg_interval * 1000 : 5000)//设置图片轮播时间
                    .isAutoPlay(true).start();
        }

    }

    private void initEvents() {
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focused button is fully opaque and an unfocused one is dimmed to 0.4.
                btnLanguage1.setAlpha(hasFocus ? 1f : 0.4f);
            }
        });
        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                btnLanguage2.setAlpha(hasFocus ? 1f : 0.4f);
            }
        });

        btnLanguage1.setOnClickListener(this);
        btnLanguage2.setOnClickListener(this);

        // Initial focus goes to the button for the current language, 'zh' to the first and
        // anything else to the second, after a 500 ms delay.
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

    @Override
    public void onClick(View v) {
        // Both buttons save their language globally, then leave the page by the same path the
        // timer uses.
        switch (v.getId()) {
            case R.id.btn_language1:
                MyApp.setLanguage("zh");
                startActivityByStyle(mHomeStyle);
                break;
            case R.id.btn_language2:
                MyApp.setLanguage("us");
                startActivityByStyle(mHomeStyle);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Playback is only paused here; the next onResume releases this player and builds a
            // new one from the first track.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bgBanner.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The location label is set on every resume, even when no welcome config exists.
        MyApp.LOCATION = MyApp.getLanguage().equals("zh") ? "威尼斯/捷克欢迎页" : "Welcome Venice/JieKe";

        // 没有欢迎页配置时不初始化
        if (config == null || config.welcome == null) {
            return;
        }

        // Banner, timer and music restart on every resume. initTimer cancels any earlier timer and
        // initMusicPlayer releases any earlier player, so repeated resumes do not stack them.
        initBanner();
        //启动欢迎页超时
        initTimer();
        //音乐
        if (config.welcome != null && config.welcome.on && mMusicUrls.size() > 0) {
            initMusicPlayer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is stopped only if it is playing. A paused player is left as it is until
        // onResume replaces it or onDestroy releases it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Player, banner resources and timer are released before the superclass teardown. Nulling
        // the fields makes later null checks skip work.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (bgBanner != null) {
            bgBanner.releaseBanner();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onDestroy();
    }

    /**
     * 初始化背景音乐
     */
    private void initMusicPlayer() {
        // Playback always starts from the first URL, whatever pIndex holds. The name is the text
        // after the last slash, or the whole string when there is no slash; a name without a dot
        // is skipped and no player is created.
        String path = mMusicUrls.get(0);
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        if (!fileName.contains(".")) {
            return;
        }

        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();
            Uri uri;
            String downloadDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File downloadFile = new File(downloadDir, fileName);
            // A non-empty cached file with the same name is played from disk; otherwise the
            // validated remote URL is streamed.
            if (downloadFile.exists() && downloadFile.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                uri = Uri.fromFile(downloadFile);
                mediaPlayer.setDataSource(context, uri);
            } else {
                String validateUrl = UrlPathUtils.validateUrl(path);
                mediaPlayer.setDataSource(validateUrl);
            }

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);

            // Preparation is asynchronous: onPrepared starts playback, and onCompletion schedules
            // the next track.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mp.start();
    }

    public void playNextMusic() {
        // This guard covers a delayed call that arrives after the player was released on leaving
        // or in onDestroy.
        if (mediaPlayer == null) return;
        String path = mMusicUrls.get(pIndex);
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        // As in initMusicPlayer, a name without a dot is skipped, which leaves the player idle
        // with no further track scheduled.
        if (!fileName.contains(".")) {
            return;
        }

        try {
            mediaPlayer.reset();

            Uri uri;
            String downloadDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File downloadFile = new File(downloadDir, fileName);
            if (downloadFile.exists() && downloadFile.length() > 0) {
                Log.i(TAG, "playNextMusic: 播放本地缓存的音频文件");
                uri = Uri.fromFile(downloadFile);
                mediaPlayer.setDataSource(context, uri);
            } else {
                String validateUrl = UrlPathUtils.validateUrl(path);
                mediaPlayer.setDataSource(validateUrl);
            }

            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (mMusicUrls.size() == 0) {
            return;
        }
        // The index is pre-incremented and then wrapped. With 3 URLs and pIndex 2, the increment
        // gives 3, which exceeds 2, so pIndex becomes 0; from 0 it becomes 1.
        pIndex = ++pIndex > mMusicUrls.size() - 1 ? 0 : pIndex;

        if (ivLog != null) {
            // The next track starts after a 2-second gap, posted through the logo view, and only
            // while that view is still bound.
            ivLog.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playNextMusic();
                }
            }, 2 * 1000);//间隔2秒
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so it cannot close the welcome page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 超时
     */
    private void initTimer() {

        int timeLiness = config.welcome.timeLiness;
        // A duration of 0 or less disables auto-advance entirely.
        if (timeLiness > 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            //开启定时器
            timeLiness = timeLiness + 1;
            // One extra second is added, so timeLiness 10 runs 11000 ms before onFinish fires.
            // onTick does nothing.
            countDownTimer = new CountDownTimer(timeLiness * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    startActivityByStyle(mHomeStyle);
                }
            };
            countDownTimer.start();
        }
    }

    private void onPageOperate() {
        if (mScreensaverManager != null) {
            mScreensaverManager.onPageOperate();
        }
    }

    /**
     * 按样式跳转到首页
     *
     * @param style 首页样式
     */
    private void startActivityByStyle(int style) {
        // Cancelling here keeps a running timer from triggering a second navigation after a button
        // click.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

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

        StylePage stylePage = StylePageManager.getInstant(style);
        // If no page exists for the style, the welcome page stays open, but its timer, banner and
        // music are already stopped.
        if (stylePage != null) {
            stylePage.welcome2Home(this, config);
        }
    }

    /**
     * 更新UI
     */
    private void updateUI() {

        String hotelLogo = config.welcome.hotelLogo;
        // The logo is loaded only when a URL is set.
        if (!TextUtils.isEmpty(hotelLogo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(hotelLogo)).into(ivLog);
        }

        // Button 1 always starts highlighted and button 2 dimmed, whatever the current language,
        // until focus changes.
        btnLanguage1.setAlpha(1f);
        btnLanguage2.setAlpha(0.4f);
    }

}
