/*
 * Shows a welcome screen built from the IntroduceAndHomeBean and home style carried by the
 * launching Intent: rotating background images, logo, signature, localized title and text, and
 * optional background music played in a loop. For images and audio, a non-empty file of the same
 * name in the ZhWelcome folder under the app's internal files path is used instead of the remote
 * URL. init reads the extras and builds the views once, onResume rebuilds the banner and player
 * and restarts the countdown, and onPause pauses the banner, player and text animator. For home
 * style 54, two language buttons switch the language on focus, and text taller than its container
 * scrolls through an endlessly repeating animator that only runs while isResume is set. The
 * countdown ending, most keys and Back all go through startActivityByStyle, which stops the
 * banner, timer and player and hands the config to the StylePage for the home style.
 */
package com.galvonex.zhtv.lan.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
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
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class WelcomeMeiHaoActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener {
    private static final String TAG = "WelcomeMeiHaoActivity";
    @BindView(R.id.banner)
    Banner bgBanner;       //多图片轮播控件
    @BindView(R.id.ll_welcome_container)    //整体内容容器=>根据欢迎内容是否为空来决定是否显示
    ViewGroup mLlWelcomeContainer;
    @BindView(R.id.iv_hotel_log)
    ImageView ivHotelLog;      //酒店log
    @BindView(R.id.iv_welcome_signature)
    ImageView ivSignature;     //签名显示控件

    @BindView(R.id.tv_welcome_title)
    TextView tvTitle;                              //文字标题
    @BindView(R.id.tv_welcome_content)
    TextView tvContent;                            //文字内容
    @BindView(R.id.iv_line)
    View viewLine;                                   //标题内容之间的线条
    @BindView(R.id.sv_content_container)
    View svContentContainer;
    @BindView(R.id.ll_language_container)  //简约风格欢迎页语言切换词的容器
    View llLanguageContainer;
    @BindView(R.id.btn_language1)
    TextView btnLanguage1;
    @BindView(R.id.btn_language2)
    TextView btnLanguage2;
    private int mHomeStyle;       //首页风格
    private String mLanguage;                    //语言环境
    private IjkMediaPlayer mediaPlayer;                     //音乐播放器
    private List<String> mMusicUrls = new LinkedList<>();   //需要播放的音乐路径
    private int pIndex = 0;                                      //音乐播放列表的索引
    private CountDownTimer countDownTimer;              //定时器
    private IntroduceAndHomeBean config;        //配置信息

    /**
     * Scroll animator for tvContent; created once by startContentAnimator and then reused with new
     * values after each language change.
     */
    private ObjectAnimator mContentAnimator;
    /**
     * Scroll speed in pixels per millisecond, so 0.01 is 10 pixels per second.
     */
    private float contentSpeed = 0.01f;
    /**
     * Set by startContentAnimator when the text is taller than its container; onResume only
     * restarts a stopped animator when this is true.
     */
    private boolean isNeedAnimator;
    private AnimatorListenerAdapter mContentAnimatorListener;
    private ScreensaverManager mScreensaverManager;
    /**
     * True between onResume and onPause; the animator is only started, or restarted from its end
     * listener, while this is true.
     */
    private boolean isResume = false;
    /**
     * Milliseconds the text stays still at the top before each scroll pass.
     */
    private int contentStayTime = 1500;
    /**
     * Share of each animation pass spent still, used by the interpolator; recomputed whenever the
     * duration changes.
     */
    private float contentStayTimeScale = 0;

    /**
     * Called on every onResume, so the banner's images are set and it is started again each time
     * the page comes back.
     */
    private void initBanner() {
        if (null == config || null == config.welcome) return;
        List<String> bg = config.welcome.bg;
        if (null != bg && bg.size() > 0) {
            List<String> bg1 = new ArrayList<>();             //原始图片路径
            List<File> bg2 = new ArrayList<>();    //如果本地目录存在的路径
            String downloadDir = PathUtils.getInternalAppFilesPath() + File
                    .separator +
                    "ZhWelcome";
            for (String url : bg) {
                bg1.add(UrlPathUtils.validateUrl(url));
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                File file = new File(downloadDir, fileName);
                if (file.exists() && file.length() > 0) {
                    bg2.add(file);
                }
            }
            // The interval is in seconds and becomes milliseconds below, e.g. 8 gives 8000; zero
            // or a negative value falls back to 5000 ms.
            int bg_interval = config.welcome.bg_interval;
            bgBanner.setFocusable(false);
            bgBanner.setFocusableInTouchMode(false);
            // Local files are used as soon as any one exists, so only the locally present images
            // are shown; the remote list is used only when none are on disk.
            bgBanner.setImages(bg2.size() > 0 ? bg2 : bg1)
                    //选择优先用本地图片,图片加载
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)       //设置轮播样式：无指示器
                    .setBannerAnimation(Transformer.Default)      //设置轮播图的动画效果
                    .setImageLoader(new GlideBgImageLoader(this))                       //设置图片加载器
                    .setDelayTime(bg_interval > 0 ? bg_interval * 1000 : 5000)          //设置轮播时间间隔
                    .isAutoPlay(true)                     //设置自动轮播
                    .start();
        }
    }

    //触摸时通知屏保管理器页面有操作
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        onPageOperate();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 初始化倒计时器
     */
    private void initCountDownTimer() {
        // Called on every onResume; the timer runs the full length again each time, and it is only
        // created when timeLiness is positive.
        int seconds = 0;
        if (null != config && null != config.welcome) {
            seconds = config.welcome.timeLiness;
        }
        if (seconds > 0) {
            // Cancelling first keeps a single timer alive, so repeated resumes do not start
            // several page changes.
            if (null != countDownTimer) {           //先取消已有的倒计时
                countDownTimer.cancel();
            }
            ++seconds;                    //在原有的基础上加一秒钟
            // Example: timeLiness 10 gives 11 seconds, so 11000 ms with ticks each second; only
            // onFinish does anything.
            countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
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
     * 初始化audio
     */
    private void initMusicPlayer() {
        // Always starts from the first track; callers must make sure the list is not empty, as
        // get(0) throws on an empty list. A name without a dot is skipped and no player is made.
        String urlPath = mMusicUrls.get(0);
        String fileName = urlPath.substring(urlPath.lastIndexOf("/") + 1);
        if (!fileName.contains(".")) return;
        try {
            // An earlier player is released so each resume holds only one player.
            if (null != mediaPlayer) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();
            String downloadDir = PathUtils.getInternalAppFilesPath() + File.separator +
                    "ZhWelcome";
            File file = new File(downloadDir, fileName);
            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(file);
                mediaPlayer.setDataSource(context, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(urlPath));
            }

            // Playback starts in onPrepared once async preparation ends, and onCompletion moves on
            // to the next track.
            mediaPlayer.setOnPreparedListener(this);        //设置异步准备完成监听器
            mediaPlayer.setOnCompletionListener(this);          //设置播放完成监听器
            mediaPlayer.prepareAsync();                     //异步准备
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With style 54, left and right go straight to the default handling so focus can move
        // between the two language buttons without leaving the page.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                && mHomeStyle == 54) {
            return super.onKeyDown(keyCode, event);
        }
        //跳转到上一个页面(如果有定时跳转可以取消)
        if (null != bgBanner) {
            bgBanner.stopAutoPlay();
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivityByStyle();
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                && mHomeStyle == 54) {
            //简约风格(带语言切换的简约风格全部用两个按键选择语言替代以上逻辑)
        } else {
            startActivityByStyle();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Used only for home style 54: the text shows in full and is scrolled instead of cut to three
     * lines, and the logo and line are hidden for the language buttons.
     */
    private void initSimpleV3sContentStyle() {
        tvContent.setMaxLines(Integer.MAX_VALUE);
        viewLine.setVisibility(View.GONE);
        ivHotelLog.setVisibility(View.GONE);
        llLanguageContainer.setVisibility(View.VISIBLE);
        btnLanguage1.setFocusable(true);
        btnLanguage1.setFocusableInTouchMode(true);
        btnLanguage2.setFocusable(true);
        btnLanguage2.setFocusableInTouchMode(true);
        btnLanguage1.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The language check skips the work when focus lands on the button of the
                        // language already in use, e.g. the first focus after layout.
                        if (hasFocus && !"zh".equals(mLanguage)) {
                            // Changing the language rewrites the text, whose height changes, so
                            // the scroll is measured and set up again.
                            MyApp.setLanguage("zh");
                            mLanguage = "zh";
                            setLanguage();
                            startContentAnimator();
                        }
                    }
                });
        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !"us".equals(mLanguage)) {
                    MyApp.setLanguage("us");
                    mLanguage = "us";
                    setLanguage();
                    startContentAnimator();
                }
            }
        });
        // The container has no height before layout, so the scroll check waits for the first
        // layout; the listener removes itself so later layouts do not steal focus again.
        tvContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if ("zh".equals(mLanguage)) {
                            btnLanguage1.requestFocus();
                        } else {
                            btnLanguage2.requestFocus();
                        }
                        tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        startContentAnimator();
                    }
                });
        // Returning true consumes every touch on the content container, so touch does not move the
        // text that the animator positions.
        svContentContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void init() {
        // Defaults to -1 when no style is passed; StylePageManager then receives -1 when leaving.
        mHomeStyle = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
        config = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        mLanguage = MyApp.getLanguage();

        // A screensaver is attached when it is enabled in the config or when hasGalleryMenu asks
        // for one.
        if (null != config
                && (null != config.screensaver && config.screensaver.status == 1
                || hasGalleryMenu(config))) {
            // The manager is tied to this activity's lifecycle and told about user activity
            // through onPageOperate from dispatchTouchEvent.
            mScreensaverManager = new ScreensaverManager(config.screensaver);
            getLifecycle().addObserver(mScreensaverManager);
        }

        if (null != config && null != config.welcome) {
            if (null != config.welcome.bgmusic && config.welcome.bgmusic.size() > 0) {
                // The config's own list is used as the play list; otherwise the empty list from
                // the field stays and no music plays.
                mMusicUrls = config.welcome.bgmusic;
            }
        } else {
            // Without welcome data the views are left as the layout made them and setupUI is never
            // called.
            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
            return;
        }
        setupUI();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Wraps to the first track after the last, e.g. with three tracks index 2 becomes 3 and
        // then 0.
        ++pIndex;
        if (pIndex > mMusicUrls.size() - 1) pIndex = 0;
        if (null != ivHotelLog) {           //如果页面还存在，准备下一个音乐
            // The next track starts two seconds after the last one ends, on the UI thread through
            // the logo view.
            ivHotelLog.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playNextMusic();
                }
            }, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player, banner, timer and animator; the listener is removed so no end
        // callback tries to restart the animator.
        super.onDestroy();
        if (null != mediaPlayer) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (null != bgBanner) {
            bgBanner.releaseBanner();
            bgBanner = null;
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mContentAnimator != null) {
            if (mContentAnimator.isRunning()) {
                mContentAnimator.cancel();
            }
            mContentAnimator.removeListener(mContentAnimatorListener);
            mContentAnimator = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isResume is cleared before cancelling so the end listener, fired by cancel where pause
        // is not available, resets the text but does not restart it.
        isResume = false;
        if (mContentAnimator != null && mContentAnimator.isRunning()) {
            // Animator pause exists from KitKat; older systems cancel, and onResume then starts
            // from the top if isNeedAnimator is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mContentAnimator.pause();
            } else {
                mContentAnimator.cancel();
            }
        }
        bgBanner.stopAutoPlay();    //停止轮播
        try {
            if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        iMediaPlayer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新语言环境和板块名称（再次进入活动后）
        mLanguage = MyApp.getLanguage();
        // MyApp.LOCATION gets this page's name in the current language each time the page is
        // shown.
        MyApp.LOCATION = mLanguage.equals("zh") ? "示例欢迎页" : "Welcome " +
                "Sample";
        initBanner();
        if (null != config && null != config.welcome && config.welcome.on) {
            // Music plays only when welcome.on is true and there are tracks, with a new player
            // made on each resume.
            if (mMusicUrls.size() > 0) initMusicPlayer();
        }
        isResume = true;
        // isRunning stays true while paused, so a paused animator is resumed, while a stopped one
        // restarts only if the text needs scrolling.
        if (mContentAnimator != null) {
            if (!mContentAnimator.isRunning()) {
                if (isNeedAnimator) {
                    mContentAnimator.start();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                    mContentAnimator.isPaused()) {
                mContentAnimator.resume();
            }
        }
        // Restarts the auto-leave countdown at full length on each return to the page.
        initCountDownTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays the track at pIndex, already advanced by onCompletion, on the same player; listeners
     * set in initMusicPlayer stay in place after reset. Returns at once once the player has been
     * released, so a delayed call after leaving does nothing.
     */
    public void playNextMusic() {
        if (null == mediaPlayer) return;
        String urlPath = mMusicUrls.get(pIndex);
        String fileName = urlPath.substring(urlPath.lastIndexOf("/") + 1);
        if (!fileName.contains(".")) return;
        try {
            mediaPlayer.reset();
            String downloadDir = PathUtils.getInternalAppFilesPath() + File.separator +
                    "ZhWelcome";
            File file = new File(downloadDir, fileName);
            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(file);
                mediaPlayer.setDataSource(context, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(urlPath));
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_meihao;
    }

    /**
     * Only has effect when init made a screensaver manager.
     */
    private void onPageOperate() {
        if (null != mScreensaverManager) {
            mScreensaverManager.onPageOperate();
        }
    }

    //根据语言环境刷新显示
    private void setLanguage() {
        IntroduceAndHomeBean.WelcomeBean.ContentBean content = config.welcome.content;
        String clt_tech_content = null != content ? content.en_zh : null;
        String clt_usa_content = null != content ? content.en_us : null;
        // Any language other than "zh" uses the "us" texts; parseString's element 1 is the title
        // and element 0 the content.
        if (mLanguage.equals("zh")) {
            SpannableStringBuilder[] strings = WelcomeParseUtils.parseString(this,
                    config,
                    "zh");
            tvTitle.setText(strings[1]);
            tvContent.setText(strings[0]);
        } else {
            SpannableStringBuilder[] strings = WelcomeParseUtils.parseString(this,
                    config,
                    "us");
            tvTitle.setText(strings[1]);
            tvContent.setText(strings[0]);
        }
    }

    //刷新页面展示UI布局
    private void setupUI() {
        //放酒店logo
        if (!TextUtils.isEmpty(config.welcome.hotelLogo)) {
            loadImage(config.welcome.hotelLogo, ivHotelLog);
        }
        //放置签名
        if (!TextUtils.isEmpty(config.welcome.signature)) {
            loadImage(config.welcome.signature, ivSignature);
        }
        setLanguage();
        // Other styles limit the text to three lines, give it focus, disable the language buttons
        // and hide their container.
        if (mHomeStyle == 54) {
            initSimpleV3sContentStyle();
        } else {
            btnLanguage1.setFocusableInTouchMode(false);
            btnLanguage1.setFocusable(false);
            btnLanguage2.setFocusableInTouchMode(false);
            btnLanguage2.setFocusable(false);
            tvContent.setMaxLines(3);
            tvContent.setFocusable(true);
            tvContent.setFocusableInTouchMode(true);
            tvContent.requestFocus();
            viewLine.setVisibility(View.VISIBLE);
            ivHotelLog.setVisibility(View.VISIBLE);
            llLanguageContainer.setVisibility(View.GONE);
            // The welcome container is hidden when there is no content or its en_zh text is empty.
            if (config.welcome != null && config.welcome.content == null || TextUtils.isEmpty(config.welcome.content.en_zh)) {
                mLlWelcomeContainer.setVisibility(View.GONE);
            } else {
                mLlWelcomeContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Also reached from Back, other keys and the countdown end, so each resource is checked for
     * null before it is stopped.
     */
    private void startActivityByStyle() {
        if (null != bgBanner) {
            bgBanner.stopAutoPlay();
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // The player is stopped and released whatever state it is in.
        if (null != mediaPlayer) {
            try {
                mediaPlayer.stop();         //无法再次使用
                mediaPlayer.release();         //释放资源
                mediaPlayer = null;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        StylePage stylePage = StylePageManager.getInstant(mHomeStyle);
        // When no StylePage exists for the style nothing opens and this page stays on screen.
        if (stylePage != null) {
            stylePage.welcome2Home(this, config);
        }
    }

    private void startContentAnimator() {
        // The listener comes off before cancel and end so their end callbacks do not restart the
        // old pass; it is then put back for later passes.
        if (mContentAnimator != null) {
            mContentAnimator.removeListener(mContentAnimatorListener);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mContentAnimator.isRunning()) {
                mContentAnimator.pause();
            }
            mContentAnimator.cancel();
            mContentAnimator.end();
            mContentAnimator.addListener(mContentAnimatorListener);
        }
        // Measuring with zero, that is unspecified, specs gives the full text height rather than
        // the height on screen.
        tvContent.measure(0, 0);
        int height = tvContent.getMeasuredHeight();
        //内容高度大于容器高度时，滚动
        if (height > svContentContainer.getHeight()) {
            isNeedAnimator = true;
            if (mContentAnimator == null) {
                // Example: height 600 gives 60000 ms of scrolling plus 1500 ms still, 61500 ms in
                // all, and a still share of about 0.024, so the text holds 1.5 s then moves at 10
                // pixels per second.
                mContentAnimator = ObjectAnimator.ofFloat(tvContent, "translationY", 0, -height);
                float v = height / contentSpeed;
                contentStayTimeScale = contentStayTime / (v + contentStayTime);
                mContentAnimator.setDuration((long) (v + contentStayTime));
                mContentAnimator.setRepeatMode(ValueAnimator.RESTART);
                mContentAnimator.setRepeatCount(ValueAnimator.INFINITE);
                // Holds at 0 for the still share, then maps the rest of the pass linearly onto 0
                // to 1.
                mContentAnimator.setInterpolator(new TimeInterpolator() {
                    @Override
                    public float getInterpolation(float input) {
                        if (input < contentStayTimeScale) return 0;
                        return (input - contentStayTimeScale) / (1 - contentStayTimeScale);
                    }
                });
                mContentAnimatorListener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!isFinishing()) {
                            tvContent.setTranslationY(0);
                            if (isResume) {
                                mContentAnimator.start();
                            }
                        }
                    }
                };
                mContentAnimator.addListener(mContentAnimatorListener);
            } else {
                // The interpolator reads contentStayTimeScale on each frame, so the new share
                // applies to the reused animator at once.
                float v = height / contentSpeed;
                float duration = v + contentStayTime;
                contentStayTimeScale = contentStayTime / duration;
                mContentAnimator.setDuration((long) (duration));
                mContentAnimator.setFloatValues(0, -height);
            }
            // When not resumed, start is left to onResume, which checks isNeedAnimator.
            if (isResume) {
                if (!mContentAnimator.isRunning()) {
                    mContentAnimator.start();
                }
            }
        } else {
            // Short text goes back to the top, and clearing isNeedAnimator keeps onResume from
            // starting the old scroll.
            tvContent.setTranslationY(0);
            isNeedAnimator = false;
        }
    }
}
