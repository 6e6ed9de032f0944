/*
 * Runs the shared logic behind every welcome screen. init reads the home config from the intent,
 * or from JSON cached in SPUtils, sets up a screensaver observer, takes the background-music
 * playlist and its loop count, and optionally starts minute-by-minute server-time polling and
 * weather queries before applying the welcome language strings. The background banner prefers
 * files cached in the ZhWelcome folder over URLs. One IjkMediaPlayer plays the playlist: onResume
 * starts the first track, and onCompletion advances pIndex and schedules playNextMusic two seconds
 * later. An idle countdown, restarted on resume and on most key presses, calls goToHome when it
 * runs out.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreensaverManager;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public abstract class BaseWelcomeActivity extends BaseActivity
    implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {
    /**
     * Uses the runtime class, so log lines carry the concrete subclass name.
     */
    private final String TAG = this.getClass().getSimpleName();
    protected String language;
    protected int homeStyle;
    private IjkMediaPlayer mediaPlayer;
    protected IntroduceAndHomeBean homeConfig;
    /**
     * Starts empty so the size check in onResume is false when no music is configured; init
     * replaces it with the config's own list.
     */
    private List<String> mMusicUrls = new LinkedList<>();
    /**
     * Full playlist passes still allowed when background_music_loop is above zero; onCompletion
     * decrements it each time pIndex wraps to 0.
     */
    private int mMusicRepeatCount = 0;
    private int pIndex = 0;
    private ScreensaverManager mScreensaverManager;
    private Banner mWelcomeBanner;
    private CountDownTimer countDownTimer;
    private List<WelcomeLanguageBean> mWelcomeLanguage;
    /**
     * Written both on the polling worker thread and by the receiver, then read on the main thread
     * when the time is shown.
     */
    protected long serverTime;
    private ThreadUtils.SimpleTask<Object> mWorkerTask;
    /**
     * Set only when onStart actually registered the receiver, so onStop never unregisters one that
     * was never registered.
     */
    private boolean isRegisterReceiver;
    /**
     * Receives only the actions onStart added, which depend on isNeedUpdateTime and
     * isNeedUpdateWeather.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null or empty action is ignored, so the switch never runs on null.
            if (TextUtils.isEmpty(action)) {
                return;
            }

            switch (action) {
                case "com.galvonex.current.server.time":
                    serverTime = MyApp.getServerTime();
                    updateTime(serverTime);
                    break;
                case "com.galvonex.update.weather":
                    queryWeatherInfo(language);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 是否需要更新时间
     */
    public boolean isNeedUpdateTime() {
        // Returning true from an override enables both the periodic polling started in init and
        // the time broadcast registered in onStart.
        return false;
    }

    /**
     * Hook called on the main thread, both from the polling task's onSuccess and from the time
     * broadcast.
     */
    public void updateTime(long serverTime) {

    }

    /**
     * 查询时间
     */
    public void onQueryTime() {

    }

    public boolean isNeedUpdateWeather() {
        return false;
    }

    /**
     * Decides whether onResume starts background music at all.
     */
    public abstract boolean isAutoPlayMusic();

    /**
     * 欢迎页是否全屏（隐藏状态栏）
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Overrides must call through, because this method fills homeStyle, homeConfig and language,
     * which the rest of the class reads.
     */
    @CallSuper
    @Override
    public void init() {
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Stays -1 when the extra is missing; goToHome passes this value to StylePageManager.
        homeStyle = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
        homeConfig = (IntroduceAndHomeBean)getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        language = MyApp.getLanguage();
        // Falls back to the last home JSON saved in SPUtils when the intent carried no config.
        if (homeConfig == null) {
            String homeData = SPUtils.getInstance().getString(ConstantValue.HOME_DATA_JSON);
            if (!TextUtils.isEmpty(homeData)) {
                homeConfig = GsonUtil.fromJson(homeData, IntroduceAndHomeBean.class);
            }
        }

        if (homeConfig != null) {

            // The manager is created when the screensaver is enabled (status 1) or hasGalleryMenu
            // is true; as a lifecycle observer it follows the activity, and touches are forwarded
            // to it.
            if ((homeConfig.screensaver != null && homeConfig.screensaver.status == 1)
                || hasGalleryMenu(homeConfig)) {
                mScreensaverManager = new ScreensaverManager(homeConfig.screensaver);
                getLifecycle().addObserver(mScreensaverManager);
            }
        }
        if (homeConfig != null && homeConfig.welcome != null) {
            //获取音频配置
            if (homeConfig.welcome.bgmusic != null && !homeConfig.welcome.bgmusic.isEmpty()) {
                // Music settings are taken only when the playlist is non-empty, so the loop count
                // stays 0 otherwise.
                mMusicUrls = homeConfig.welcome.bgmusic;
                mMusicRepeatCount = homeConfig.welcome.background_music_loop;
            }
            //请求服务器时间
            if (isNeedUpdateTime()) {
                startUpdateTimeTask();
            }
            if (isNeedUpdateWeather()) {
                queryWeatherInfo(language);
                requestWeatherAddress();
            }
            // Language strings are applied only when a welcome section exists; with no config at
            // all, the empty-data toast is shown instead.
            queryLanguage();
        } else {
            showDataEmptyToast();
        }
    }

    /**
     * 处理语言资源文件
     */
    private void queryLanguage() {
        // Must be loaded before getCurrentLanguageBean runs, because that method reads this list.
        mWelcomeLanguage = LanguageUtil.INSTANCE.getWelcomeLanguage();
        changeLanguage(language, getCurrentLanguageBean());
        onLanguageApplied();
    }

    /**
     * 开启更新时间任务
     */
    private void startUpdateTimeTask() {
        // doInBackground fetches the time off the main thread; onSuccess updates the display, but
        // skips it once the activity is finishing.
        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {

            @Nullable
            @Override
            public Object doInBackground() {
                serverTime = MyApp.getServerTime();
                onQueryTime();
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                if (!isFinishing()) {
                    updateTime(serverTime);
                }
            }
        };
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask, 1, TimeUnit.MINUTES);
    }

    protected void switchLanguage(String lang) {
        // Any value other than LANGUAGE_1_NAME selects language 2. For that language, the locale
        // is set from LANGUAGE_2_LOCAL_NAME while the stored name is LANGUAGE_2_NAME.
        if (ConstantValue.LANGUAGE_1_NAME.equals(lang)) {
            language = ConstantValue.LANGUAGE_1_NAME;
            MyApp.setLanguage(language);
            AppUtils.setAppLocale(this, ConstantValue.LANGUAGE_1_NAME);
        } else {
            language = ConstantValue.LANGUAGE_2_NAME;
            MyApp.setLanguage(language);
            AppUtils.setAppLocale(this, ConstantValue.LANGUAGE_2_LOCAL_NAME);
        }
        changeLanguage(language, getCurrentLanguageBean());
        onLanguageApplied();
    }

    protected void onLanguageApplied() {}

    protected WelcomeLanguageBean getCurrentLanguageBean() {
        // Entry 0 belongs to language 1 and entry 1 to language 2. The result is null when the
        // list is missing or empty, or when language 2 is current but only one entry exists.
        if (mWelcomeLanguage == null || mWelcomeLanguage.isEmpty()) {
            return null;
        }
        if (ConstantValue.LANGUAGE_1_NAME.equals(language)) {
            return mWelcomeLanguage.get(0);
        } else if (mWelcomeLanguage.size() > 1) {
            return mWelcomeLanguage.get(1);
        }
        return null;
    }

    protected String formatTime(long serverTime) {
        return getWeekDay(getCurrentLanguageBean(), serverTime, language);
    }

    protected void loadBackground(Banner welcomeBanner) {
        if (homeConfig != null && homeConfig.welcome != null) {
            setBannerImages(welcomeBanner, homeConfig.welcome.bg);
        }
    }

    protected void setBannerImages(Banner banner, List<String> bgUrl) {
        // Stored before the empty check so that onPause, onResume and onDestroy still manage the
        // banner when it has no images.
        mWelcomeBanner = banner;
        if (bgUrl == null || bgUrl.size() <= 0) {
            return;
        }
        List<Object> netImages = new ArrayList<>();
        List<Object> localImages = new ArrayList<>();
        final String bgPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
        for (String url : bgUrl) {
            String fileUrl = UrlPathUtils.validateUrl(url);
            netImages.add(fileUrl);

            // The cache file name is the last URL segment; for example, ".../img/a.jpg" is looked
            // up as ZhWelcome/a.jpg.
            String filename = url.substring(url.lastIndexOf("/") + 1);
            File localFile = new File(bgPath, filename);
            // Zero-length files count as missing, and that item falls back to its validated URL,
            // so the local list can mix File objects and URL strings.
            if (localFile.exists() && localFile.length() > 0) {
                localImages.add(localFile);
            } else {
                localImages.add(UrlPathUtils.validateUrl(url));
            }
        }

       // Reads homeConfig.welcome, so this needs a loaded welcome config even when bgUrl came from
       // a subclass.
       int interval = homeConfig.welcome.bg_interval;
        // Keeps the banner out of the focus chain, so D-pad focus never lands on it.
        banner.setFocusable(false);
        banner.setFocusableInTouchMode(false);
        //优先使用本地文件
        List<Object> images = localImages.isEmpty() ? netImages : localImages;
        // The delay is bg_interval in seconds; for example, 8 gives 8000 ms, while 0 or a negative
        // value gives 5000 ms.
        banner.setImages(images)
            //设置banner样式（无指示器）
            .setBannerStyle(BannerConfig.NOT_INDICATOR)
            //设置banner动画效果
            .setBannerAnimation(Transformer.Default)
            //设置图片加载器
            .setImageLoader(new GlideBgImageLoader(this))
            //设置轮播时间
            .setDelayTime(interval > 0 ? interval * 1000 : 5000)
            //设置是否为自动轮播
            .isAutoPlay(true)
            //banner设置方法全部调用完毕时最后调用
            .start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reports activity to the screensaver before normal dispatch, and the event is
        // never consumed here.
        onPageOperate();
        return super.dispatchTouchEvent(ev);
    }

    private void onPageOperate() {
        if (mScreensaverManager != null) {
            mScreensaverManager.onPageOperate();
        }
    }

    protected void goToHome() {
        // Does nothing when no StylePage matches homeStyle, so the timer can finish and leave the
        // user on the welcome page.
        StylePage instant = StylePageManager.getInstant(homeStyle);
        if (instant != null) {
            instant.welcome2Home(this, homeConfig);
        }
    }

    private void initMusicPlayer() {
        //确保当且仅当该Activity可视时才能初始化播放器
        if (!isActivityVisibility()) {
            return;
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }
        // Always starts from the first track, not from pIndex, and relies on the caller having
        // checked that the list is non-empty.
        String urlPath = mMusicUrls.get(0);
        String fileName = urlPath.substring(urlPath.lastIndexOf("/") + 1);
        // A last segment with no dot is skipped silently; for example, ".../stream" plays nothing.
        if (!fileName.contains(".")) {
            return;
        }
        try {
            // The old player is released before it is replaced, for example after onStop has
            // stopped it.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();

            //查找缓存路径，如果有则播放本地的，否则播放URL
            String bgPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File localFile = new File(bgPath, fileName);
            if (localFile.exists() && localFile.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(localFile);
                mediaPlayer.setDataSource(activity, uri);
            } else {
                final String audioUrl = UrlPathUtils.validateAndEncodeUrl(urlPath);
                mediaPlayer.setDataSource(audioUrl);
            }

            //设置准备完成的监听事件
            mediaPlayer.setOnPreparedListener(this);
            //设置播放完成的监听事件
            mediaPlayer.setOnCompletionListener(this);
            //异步准备
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        //初始化完毕，开始播放。
        player.start();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // The index wraps after the last track. For example, with 3 tracks, pIndex goes 0, 1, 2
        // and back to 0.
        pIndex++;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }

        //配置的播放次数大于0时按次数循环，否则无限循环
        if (homeConfig.welcome.background_music_loop > 0) {
            if (pIndex == 0) {
                if (mMusicRepeatCount == 1) {
                    mMusicRepeatCount--;
                    return;
                }
                mMusicRepeatCount--;
            }
        }
        // The next track is posted on the content view with a 2-second gap; if that view is null,
        // playback simply ends.
        ViewGroup rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        if (rootView != null) {
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playNextMusic();
                }
            }, 2000);
        }
    }

    /**
     * Reuses the existing player through reset, so initMusicPlayer must already have created it.
     */
    public void playNextMusic() {
        //确保当且仅当该Activity可视时才初始化播放器
        if (!isActivityVisibility()) {
            return;
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }
        // Plays the track chosen by onCompletion; the same dot check as initMusicPlayer applies.
        String urlPath = mMusicUrls.get(pIndex);
        String fileName = urlPath.substring(urlPath.lastIndexOf("/") + 1);
        if (!fileName.contains(".")) {
            return;
        }
        try {
            mediaPlayer.reset();
            //查找缓存路径，如果有则播放本地的，否则播放URL
            String bgPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File localFile = new File(bgPath, fileName);
            if (localFile.exists() && localFile.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(localFile);
                mediaPlayer.setDataSource(activity, uri);
            } else {
                final String audioUrl = UrlPathUtils.validateAndEncodeUrl(urlPath);
                mediaPlayer.setDataSource(audioUrl);
            }
            //异步准备
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the periodic poll so no further callback reaches the destroyed activity.
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
            mWorkerTask = null;
        }

        if (mediaPlayer != null) {
            try {
                // The player is reset before release and then cleared, so later callbacks see
                // null.
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (mWelcomeBanner != null) {
            mWelcomeBanner.releaseBanner();
            mWelcomeBanner = null;
        }
        // Cancelling here stops onFinish from calling goToHome after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key except Enter and D-pad center restarts the idle countdown, unless a subclass
        // opts out.
        if (!shouldSkipCountDownReset() && keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
            initCountDownTimer();
        }
        // Back is consumed, so the back key cannot close the welcome page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected boolean shouldSkipCountDownReset() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWelcomeBanner != null) {
            mWelcomeBanner.stopAutoPlay();
        }
        // Music is only paused here; onStop stops it later if the page is fully hidden.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timer is cancelled but kept, and onResume replaces it with a fresh full-length one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //确保每次都能神奇的读取到语言
        language = MyApp.getLanguage();
        //当前页面可见才恢复动画
        if (mWelcomeBanner != null && isActivityVisibility()) {
            mWelcomeBanner.startAutoPlay();
        }
        if (isAutoPlayMusic()) {
            if (homeConfig != null && homeConfig.welcome != null && homeConfig.welcome.on && mMusicUrls.size() > 0) {
                // Music restarts when looping is unlimited (0) or passes remain; once the count
                // reaches 0, resuming stays silent.
                if (homeConfig.welcome.background_music_loop == 0 || mMusicRepeatCount > 0) {
                    //-----------初始化音频播放器――
                    initMusicPlayer();
                }
            }
        }
        // Each resume restarts the idle countdown from its full length.
        initCountDownTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //注册广播接听
        IntentFilter intentFilter = new IntentFilter();
        // The filter holds only the actions the subclass asked for.
        if (isNeedUpdateTime()) {
            intentFilter.addAction("com.galvonex.current.server.time");
        }
        if (isNeedUpdateWeather()) {
            intentFilter.addAction("com.galvonex.update.weather");
        }
        // With an empty filter nothing is registered and the flag stays false.
        if (intentFilter.countActions() > 0) {
            isRegisterReceiver = true;
            registerReceiver(mReceiver, intentFilter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            try {
                // After stop, isPlaying is false, so the next onResume builds a new player
                // starting from the first track.
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (isRegisterReceiver) {
                // The flag is cleared before unregistering, so a failure here is not retried on
                // the next stop.
                isRegisterReceiver = false;
                unregisterReceiver(mReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook for each countdown tick, for example to show the seconds left.
     */
    protected void onCountDownTick(long millisUntilFinished) {

    }

    private void initCountDownTimer() {
        int timeLiness = 0;
        if (homeConfig != null && homeConfig.welcome != null) {
            // timeLiness is in seconds; 0 or a missing config means no timer, so the page never
            // moves to home by itself.
            timeLiness = homeConfig.welcome.timeLiness;
        }
        if (timeLiness > 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The pre-increment adds one second: timeLiness 10 gives an 11000 ms timer ticking
            // every 1000 ms before onFinish calls goToHome.
            countDownTimer = new CountDownTimer((++timeLiness) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    onCountDownTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    goToHome();
                }
            }.start();
        }
    }

}
