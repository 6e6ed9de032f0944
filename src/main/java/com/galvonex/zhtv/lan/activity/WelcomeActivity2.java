/*
 * Runs a TV welcome screen that shows rotating backgrounds, hotel branding, welcome text in
 * Chinese or English and optional background music, then moves on to a home page picked by a style
 * number. It reads the intent config in init, builds the static views in setUpUI, and restarts the
 * banner, music and timeout in onResume each time the page comes forward. Focusing a language
 * button only previews that language and saves it. Clicking a button, or letting the timeout run
 * out, goes through startActivityByStyle, which stops all playback before handing off. The music
 * player, its track list and pIndex are shared by the prepare, completion and next-track
 * callbacks, which loop the playlist.
 */
package com.galvonex.zhtv.lan.activity;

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

/**
 * 欢迎页面二
 */
public class WelcomeActivity2 extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {

    @BindView(R.id.banner_welcome_bg)
    Banner bgBanner;// 背景轮播图
    @BindView(R.id.iv_welcome_log)
    ImageView ivLog;// 酒店logo
    @BindView(R.id.tv_welcome_scene)
    TextView tvScene;// 场景文字
    @BindView(R.id.iv_welcome_signature)
    ImageView ivSignature;// 酒店签名
    @BindView(R.id.sv_welcome_content)
    ScrollView scrollView;// 欢迎文字滚动条
    @BindView(R.id.tv_welcome_text)
    TextView tvWelcomeText;// 欢迎文字

    @BindView(R.id.btn_language1)
    Button btnLanguage1;// 中文按钮
    @BindView(R.id.btn_language2)
    Button btnLanguage2;// 英文按钮
    @BindView(R.id.tv_orientation)
    TextView tvOrientation;// 方向键 提示
    @BindView(R.id.tv_ok)
    TextView tvOk;// OK键 提示
    @BindView(R.id.tv_room)
    TextView tvRoom;// room  提示
    @BindView(R.id.tv_tel)
    TextView tvTel;// 电话 提示

    private static final String TAG = "Welcome2";
    private IntroduceAndHomeBean config;
    private String mLanguage;
    private int mHomeStyle;
    private ActivityLanguage.WelcomeActivityBean mLanguageBean;

    private IjkMediaPlayer mediaPlayer;
    /**
     * Starts as an empty list so the size check in onResume is safe when no music is configured;
     * init replaces it with the config list itself.
     */
    private List<String> mMusicUrls = new LinkedList<>();
    /**
     * Index into mMusicUrls of the track to load next; onCompletion advances it and wraps it back
     * to 0.
     */
    private int pIndex = 0;
    private ScreensaverManager mScreensaverManager;
    /**
     * Holds at most one timer; initCountDownTimer cancels the old one before making a new one, so
     * repeated onResume calls never stack timeouts.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome2;
    }

    /**
     * 初始化背景轮播图
     */
    private void initBanner() {
        List<String> bg = config != null && config.welcome != null ? config.welcome.bg : null;
        if (bg != null && bg.size() > 0) {
            // 网络地址
            List<Object> imageList = new ArrayList<>();

            // Cached copies found on disk; when at least one exists, only these are shown, even if
            // some URLs had no cached file.
            List<File> fileList = new ArrayList<>();

            // 本地文件路径 用于匹配判断
            String rootCachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File file;

            // 判断网络url和本地路径
            for (String url : bg) {
                String validateUrl = UrlPathUtils.validateUrl(url);
                imageList.add(validateUrl);

                // 取文件名
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                file = new File(rootCachePath, fileName);

                // 本地文件路径处理
                if (file.exists() && file.length() > 0) {
                    fileList.add(file);
                }
            }

            int bg_interval = config.welcome.bg_interval;// 轮播图播放时间间隔

            bgBanner.setFocusable(false);
            bgBanner.setFocusableInTouchMode(false);
            // The interval is configured in seconds: bg_interval 8 gives 8000 ms per slide, while
            // 0 or a negative value falls back to 5000 ms.
            bgBanner.setImages(fileList.size() > 0 ? fileList : imageList)
                    .setBannerStyle(0)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideBgImageLoader(this))
                    .setDelayTime(bg_interval > 0 ? bg_interval * 1000 : 5000)
                    .isAutoPlay(true)
                    .start();
        }
    }

    /**
     * 超时开启首页
     */
    private void initCountDownTimer() {

        // A missing config or a value of 0 or less means no timeout, so the page waits for a
        // button click.
        int timeLiness = config != null && config.welcome != null ? config.welcome.timeLiness : 0;
        if (timeLiness > 0) {
            // One extra second is added: timeLiness 10 becomes an 11000 ms timer that ticks every
            // 1000 ms and finishes after about 11 s.
            timeLiness += 1;

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(timeLiness * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (bgBanner != null) {
                        bgBanner.stopAutoPlay();
                    }

                    // On timeout, no language is saved here, so the value from the last button
                    // focus or click is used.
                    startActivityByStyle();
                }
            };

            countDownTimer.start();
        }
    }

    /**
     * 初始化背景音乐
     */
    private void initMusicPlayer() {
        // Only the first track is loaded here, and callers must make sure the list is not empty.
        // If its file name has no dot, no player is created, so onCompletion never fires and the
        // playlist never starts.
        String firstUrl = mMusicUrls.get(0);
        String fileName = firstUrl.substring(firstUrl.lastIndexOf("/") + 1);
        if (!fileName.contains(".")) {
            return;
        }

        try {
            if (mediaPlayer != null) {
                // Any player left from an earlier onResume is released before the new one is made,
                // so only one player exists.
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();

            // 本地路径
            String rootCachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File file = new File(rootCachePath, fileName);

            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(file);
                mediaPlayer.setDataSource(context, uri);
            } else {
                // When the track is not cached it is streamed from the checked URL instead.
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(firstUrl));// 播放网络文件
            }

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // Preparation is asynchronous; playback begins in onPrepared, and the end of the track
            // triggers onCompletion.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 界面操作 重置屏保计时
     */
    private void onPageOperate() {
        if (mScreensaverManager != null) {
            mScreensaverManager.onPageOperate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch resets the screensaver countdown before the touch is dispatched as usual.
        onPageOperate();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置视图
     */
    private void setUpUI() {
        // Labels come from the stored language table; when it returns null, the fixed Chinese or
        // English strings below are used.
        mLanguageBean = WelcomeLanguageDbHelper.getInstance().query();

        // logo
        String hotelLogo = config.welcome.hotelLogo;
        if (!TextUtils.isEmpty(hotelLogo)) {
            loadImage(hotelLogo, ivLog);
        }

        // 签名
        String signature = config.welcome.signature;
        if (!TextUtils.isEmpty(signature)) {
            loadImage(signature, ivSignature);
        }

        if (!TextUtils.isEmpty(config.user_info.scene)) {
            tvScene.setText(config.user_info.scene);
        }

        // 根据系统语言显示消息
        if (config.welcome.HotelManager != null) {
            // The manager line uses the en_zh text when the app language is "zh" and the en_us
            // text otherwise.
            tvTel.setText(mLanguage.equals("zh") ? config.welcome.HotelManager.en_zh : config.welcome.HotelManager.en_us);
        }

        if (mLanguageBean != null) {
            btnLanguage1.setText(mLanguageBean.btn_language1);
            btnLanguage2.setText(mLanguageBean.btn_language2);
            tvOrientation.setText(mLanguageBean.orientation_key_tip);
            tvOk.setText(mLanguageBean.ok_key_tip);
            tvRoom.setText(String.valueOf(mLanguageBean.tv_room + ": " + config.user_info.home));

        } else {
            tvOrientation.setText(mLanguage.equals("zh") ? "方向键选择" : "orientation key selection");
            tvOk.setText(mLanguage.equals("zh") ? "OK键确定" : "OK key confirm");
            tvRoom.setText((mLanguage.equals("zh") ? "房间号: " : "room number: ") + config.user_info.home);
        }

        // 中文
        SpannableStringBuilder[] stringBuilders = WelcomeParseUtils.parseString(this, config, "zh");
        tvWelcomeText.setText(stringBuilders[0]);

        scrollView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        });

        // Moving focus onto a button previews that language and saves it right away, so a later
        // timeout opens the home page in the language last focused.
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);

                    // 中文
                    SpannableStringBuilder[] stringBuilders = WelcomeParseUtils.parseString(WelcomeActivity2.this, config, "zh");
                    tvWelcomeText.setText(stringBuilders[0]);

                    // 没有后台配置资源时
                    if (mLanguageBean == null) {
                        tvOrientation.setText("方向键选择");
                        tvOk.setText("OK键确定");
                        tvRoom.setText(String.valueOf("房间号: " + config.user_info.home));
                    }

                    // 保存选中的语言（中文或英文）
                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
                }
            }
        });

        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollView.smoothScrollTo(0, 0);

                    // 英文
                    SpannableStringBuilder[] stringBuilders = WelcomeParseUtils.parseString(WelcomeActivity2.this, config, "us");
                    tvWelcomeText.setText(stringBuilders[0]);

                    // 没有后台配置资源时
                    if (mLanguageBean == null) {
                        tvOrientation.setText("orientation key selection");
                        tvOk.setText("OK key confirm");
                        tvRoom.setText(String.valueOf("room number: " + config.user_info.home));
                    }

                    // 保存选中的语言（中文或英文）
                    SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
                }
            }
        });

        // Initial focus goes to the button for the current app language after 500 ms. That focus
        // runs the matching focus listener, so the text, fallback labels and saved language
        // follow.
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

        // Clicking saves the language again and leaves at once, without waiting for the timeout.
        btnLanguage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存选中的语言（中文或英文）
                SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
                startActivityByStyle();
            }
        });

        btnLanguage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存选中的语言（中文或英文）
                SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
                startActivityByStyle();
            }
        });

    }

    /**
     * 按样式跳转首页
     */
    private void startActivityByStyle() {
        // Banner, countdown and music are stopped before leaving, so they do not keep running
        // behind the home page; the player is released whatever state it is in.
        bgBanner.stopAutoPlay();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 停止音乐播放
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // mHomeStyle is -1 when the intent has no style. If no page is found for the style,
        // nothing opens, and the welcome page stays with banner, timer and music already stopped.
        StylePage stylePage = StylePageManager.getInstant(mHomeStyle);
        if (stylePage != null) {
            stylePage.welcome2Home(this, config);
        }
    }

    @Override
    public void init() {
        // 获取主题
        mHomeStyle = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
        // 获取配置
        config = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);

        mLanguage = MyApp.getLanguage();

        // && binds tighter than ||, so the screensaver manager is created when config exists and
        // either the screensaver status is 1 or hasGalleryMenu(config) is true.
        if (config != null && (config.screensaver != null && config.screensaver.status == 1
                || hasGalleryMenu(config))) {
            mScreensaverManager = new ScreensaverManager(config.screensaver);
            getLifecycle().addObserver(mScreensaverManager);
        }

        // Without welcome data the page shows a toast and skips setUpUI, so the language buttons
        // get no listeners.
        if (config == null || config.welcome == null) {
            showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
            return;
        }

        // 读取配置的背景音乐
        List<String> bgmusic = config.welcome.bgmusic;
        if (bgmusic != null && bgmusic.size() > 0) {
            mMusicUrls = config.welcome.bgmusic;
        }
        setUpUI();
    }

    @Override
    protected void onDestroy() {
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
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Back is consumed and ignored, so the only ways out are a language button or the timeout.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music is paused rather than stopped here; onStop stops it only if it is still playing.
        bgBanner.stopAutoPlay();
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Playback starts only once the async prepare from initMusicPlayer or playNextMusic has
        // finished.
        mp.start();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        pIndex += 1;
        // With 3 tracks, pIndex 2 becomes 3, which is greater than 2, so it wraps to 0 and the
        // playlist loops.
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }

        if (tvTel != null) {
            // The next track starts after a 2000 ms pause. The runnable is posted through tvTel,
            // so when that view has been cleared, no next track is scheduled.
            tvTel.postDelayed(new Runnable() {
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
        // The language is read again on each resume, so a change made elsewhere shows up in the
        // location label.
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = mLanguage.equals("zh") ? "伦敦欢迎页" : TAG;
        initBanner();
        // Music plays only when the welcome config enables it and at least one URL is present,
        // which also guards get(0) in initMusicPlayer.
        if (config != null && config.welcome != null && config.welcome.on && mMusicUrls.size() > 0) {
            initMusicPlayer();
        }

        // 读取超时定时
        initCountDownTimer();
        // The language table is queried again here, so the fallback checks in the focus listeners
        // see the latest data.
        mLanguageBean = WelcomeLanguageDbHelper.getInstance().query();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放下一个音乐
     */
    public void playNextMusic() {
        // Returns when the player was released by startActivityByStyle or onDestroy, so a delayed
        // callback that arrives late does nothing.
        if (mediaPlayer == null) return;
        String firstUrl = mMusicUrls.get(pIndex);
        String fileName = firstUrl.substring(firstUrl.lastIndexOf("/") + 1);
        if (!fileName.contains(".")) {
            return;
        }

        try {
            // The same player is reset and reused for each track, so the prepared and completion
            // listeners set in initMusicPlayer stay attached.
            mediaPlayer.reset();

            // 本地路径
            String rootCachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File file = new File(rootCachePath, fileName);

            if (file.exists() && file.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(file);
                mediaPlayer.setDataSource(context, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(firstUrl));
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
