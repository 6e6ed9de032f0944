/*
 * Shows a welcome screen built from a home configuration passed in the launching intent: a
 * rotating background banner, a logo, a signature, localized title and content text, and optional
 * looping background music. init reads the intent and the language and fills the static views.
 * Each time the activity comes to the front, onResume starts the banner, the music player and a
 * countdown timer. When the countdown ends, or on any key press, the player is released and the
 * same configuration is handed on to HotelRomeActivity. The player, the timer and the banner are
 * shared by the lifecycle callbacks, which pause, stop and finally release them.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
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

public class WelcomeRomeV4Activity extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {

    private final static String TAG = "WelcomeRomeV4Activity";

    @BindView(R.id.banner)
    Banner bgBanner;

    @BindView(R.id.iv_hotel_log)
    ImageView ivHotelLog;

    @BindView(R.id.iv_welcome_signature)
    ImageView ivSignature;

    @BindView(R.id.tv_welcome_title)
    TextView tvTitle;

    @BindView(R.id.tv_welcome_content)
    TextView tvContent;

    private ScreensaverManager mScreensaverManager;

    private IjkMediaPlayer mediaPlayer;

    private IntroduceAndHomeBean config;

    private String mLanguage;

    /**
     * Playlist of background music URLs. It starts as an empty list so size checks never see null,
     * and it is replaced by the config's list only when that list is non-empty. pIndex is the
     * position of the next track and wraps to 0 after the last one.
     */
    private List<String> mMusicUrls = new LinkedList<>();
    private int pIndex = 0;

    private int mHomeStyle;

    /**
     * Recreated on each onResume, and cancelled on any key press and in onDestroy.
     */
    private CountDownTimer countDownTimer;   //倒计时器

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_rome_v4;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Every touch is passed to the screensaver manager's onPageOperate, when a manager exists,
        // before normal dispatch.
        onPageOperate();

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {

        // The style is -1 when the extra is absent.
        mHomeStyle = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
        config = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);

        mLanguage = MyApp.getLanguage();

        // A screensaver manager is created only when the screensaver status is 1 or
        // hasGalleryMenu(config) is true. It is then tied to this activity's lifecycle.
        if (config != null && ((config.screensaver != null && config.screensaver.status == 1) || hasGalleryMenu(config))) {
            mScreensaverManager = new ScreensaverManager(config.screensaver);
            getLifecycle().addObserver(mScreensaverManager);
        }

        // Without a config or its welcome section, only a toast is shown and the views stay empty;
        // onResume makes the same check and skips its setup as well.
        if (config == null || config.welcome == null) {
            showToastShort((mLanguage.equals("zh") ? "没有数据！" : "No data"));
            return;
        }

        if (config.welcome.bgmusic != null && config.welcome.bgmusic.size() > 0)
            mMusicUrls = config.welcome.bgmusic;

        //更新UI
        setupUI();
    }


    /**
     * For each URL, the file name after the last '/' is looked up in the ZhWelcome folder under
     * the app files path. If at least one cached, non-empty file exists, only the cached files are
     * shown; otherwise every validated remote URL is shown. For example, with three URLs of which
     * one is cached, the banner shows just that one image.
     */
    private void initBanner() {
        List<String> bgUrls = config.welcome.bg;
        if (bgUrls != null && bgUrls.size() > 0) {
            List<String> bList = new ArrayList<>();
            List<File> lList = new ArrayList<>();

            String localPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            for (String bUrl : bgUrls) {
                bList.add(UrlPathUtils.validateUrl(bUrl));

                String name = bUrl.substring(bUrl.lastIndexOf("/") + 1);
                File image = new File(localPath, name);
                if (image.exists() && image.length() >0)
                    lList.add(image);
            }
            // bg_interval is in seconds, so 8 gives a delay of 8000 ms; 0 or a negative value
            // falls back to 5000 ms.
            int bg_interval = config.welcome.bg_interval;

            bgBanner.setFocusable(false);
            bgBanner.setFocusableInTouchMode(false);
            bgBanner.setImages(lList.size() > 0 ? lList : bList)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideBgImageLoader(this))
                    .setDelayTime(bg_interval > 0 ? bg_interval * 1000 : 5000)
                    .isAutoPlay(true)
                    .start();
        }
    }

    /**
     * 设置一个倒计时器,倒计时结束后跳转到主页
     */
    private void initCountDownTimer() {
        IntroduceAndHomeBean.WelcomeBean welcome = config.welcome;
        int timeLiness = welcome != null ? welcome.timeLiness : 0;
        // A timeLiness of 0 or less means no automatic navigation. Because onResume calls this
        // method every time, any existing timer is cancelled before a new one replaces it.
        if (timeLiness > 0) {
            if (null != countDownTimer)
                countDownTimer.cancel();

            // The timer runs one second longer than timeLiness, so 10 gives 11000 ms. Ticks do
            // nothing, and onFinish calls startActivityByStyle.
            countDownTimer = new CountDownTimer((timeLiness + 1) * 1000, 1000) {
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
     * 初始化音频播放
     */
    private void initMusicPlayer() {

        // Always starts from the first track, whatever pIndex holds. A URL whose last segment has
        // no dot is skipped and nothing plays. Any earlier player is released first, so repeated
        // onResume calls keep a single instance.
        String musicUrl = mMusicUrls.get(0);
        String name = musicUrl.substring(musicUrl.lastIndexOf("/") + 1);
        if (!name.contains(".")) return;
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new IjkMediaPlayer();
            String localPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File music = new File(localPath, name);
            // A cached, non-empty copy in ZhWelcome is preferred over streaming from the validated
            // URL.
            if (music.exists() && music.length() >0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(music);
                mediaPlayer.setDataSource(context, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(musicUrl));
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            // Preparation runs asynchronously. Playback starts in onPrepared, and the end of each
            // track leads to onCompletion.
            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPageOperate() {
        if (mScreensaverManager != null) {
            mScreensaverManager.onPageOperate();
        }
    }

    /**
     * UI更新
     */
    private void setupUI() {

        //酒店LOGO
        IntroduceAndHomeBean.WelcomeBean welcome = config.welcome;
        String hotelLogo = welcome.hotelLogo;
        if (!TextUtils.isEmpty(hotelLogo)) loadImage(hotelLogo, ivHotelLog);

        //总经理签名
        String signature = welcome.signature;
        if (!TextUtils.isEmpty(signature)) loadImage(signature, ivSignature);

        //标题和欢迎语
        IntroduceAndHomeBean.WelcomeBean.ContentBean contentBean = welcome.content;
        String title_zh_zh = contentBean.en_zh;
        String title_zh_us = contentBean.en_us;

        if (mLanguage.equals("zh")) {
            // parseString returns the content at index 0 and the title at index 1. Any language
            // other than zh uses the us variant.
            SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(this, config, "zh");
            tvTitle.setText(builders[1]);
            tvContent.setText(builders[0]);

        } else {

            SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(this, config, "us");
            tvTitle.setText(builders[1]);
            tvContent.setText(builders[0]);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

        // Advances to the next track and wraps to 0 past the end, so with 3 tracks the index runs
        // 0, 1, 2, 0. The next track is posted on a view with a 2-second delay; if that view is
        // null, no next track is scheduled.
        pIndex += 1;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }
        if (ivHotelLog != null) {
            ivHotelLog.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playNextMusic();
                }
            }, 2000);
        }
    }

    public void playNextMusic() {
        // Returns without playing once the player has been nulled by startActivityByStyle or
        // onDestroy, so a delayed call that arrives late is ignored. Otherwise the existing player
        // is reset and reused rather than recreated.
        if (mediaPlayer == null) return;

        String musicUrl = mMusicUrls.get(pIndex);
        String name = musicUrl.substring(musicUrl.lastIndexOf("/") + 1);
        if (!name.contains(".")) return;
        try {
            mediaPlayer.reset();
            String localPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File music = new File(localPath, name);
            if (music.exists() && music.length() >0) {
                Log.i(TAG, "playNextMusic: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(music);
                mediaPlayer.setDataSource(context, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(musicUrl));
            }
            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        iMediaPlayer.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key stops the banner and the timer and leaves the page. Back is consumed here, while
        // other keys still go on to the default handling after navigation has started.
        if (bgBanner != null) bgBanner.stopAutoPlay();

        if (null != countDownTimer) countDownTimer.cancel();

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                startActivityByStyle();
                return true;
            default:
                startActivityByStyle();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startActivityByStyle() {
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

        // The config is attached as an extra before HotelRomeActivity is started.
        putExtra(ConstantValue.KEY_HOME_CONGFIG, config);
        startActivity(HotelRomeActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language is re-read on each resume, and it sets the global location label.
        mLanguage = MyApp.getLanguage();
        MyApp.LOCATION = (mLanguage.equals("zh") ? "罗马V4欢迎页" : "WelcomeRomeV4");

        if (config == null || config.welcome == null) return;

        initBanner();

        // Music plays only when the welcome section's on flag is set and at least one URL exists.
        if (config.welcome != null && config.welcome.on && mMusicUrls.size() > 0) {
            initMusicPlayer();
        }

        initCountDownTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only sliding and playback are paused here; onResume later rebuilds the banner and
        // creates a fresh player that starts at the first track.
        bgBanner.stopAutoPlay();

        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fields are set to null after release, so a delayed playNextMusic finds no player.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (bgBanner != null) {
            bgBanner.releaseBanner();
            bgBanner = null;
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
