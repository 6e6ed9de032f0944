/*
 * Runs a welcome screen built from the IntroduceAndHomeBean in the intent: a background image, a
 * logo, two-language text, and an optional list of background tracks. Each image or track is read
 * from a "ZhWelcome" cache folder under the app files path when a non-empty file of the same name
 * exists there. Otherwise it is loaded from its URL, and missing images are also handed to
 * DownloadUtils for that folder. The screen moves on to HospitalStyle4Activity on the enter
 * button, a centre or enter key, or when the countdown set up in onResume fires. Each of these
 * stops the player, forwards config and finishes.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class HospitalGuideActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {
    private static final String TAG = "HospitalGuide";
    /**
     * The only message mHandler acts on. It is posted with a delay of timeLiness seconds.
     */
    private final static int MSG_COUNT_DOWN = 1;
    private List<String> mMusicUrls = new ArrayList<>();
    /**
     * Number of full playlist rounds left. It is set from background_music_loop in init and
     * decremented in onCompletion each time pIndex wraps to 0.
     */
    private int mMusicRepeatCount = 0;
    /**
     * Set only when onPause pauses a playing player. onResume checks it and clears it before
     * restarting with the next track.
     */
    private boolean mPlaybackPaused = false;
    /**
     * Position in mMusicUrls of the current track. It wraps back to 0 after the last entry.
     */
    private int pIndex = 0;
    private IntroduceAndHomeBean config;
    private String mLanguage;
    private IjkMediaPlayer mediaPlayer;
    @BindView(R.id.iv_bg_hospital_guide)
    ImageView ivBg;
    @BindView(R.id.iv_hospital_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_guide_content_zh)
    TextView guideContentZh;
    @BindView(R.id.tv_guide_content_us)
    TextView guideContentUs;
    @BindView(R.id.btn_guide_enter)
    Button enterButton;

    /**
     * Built during field setup, so it runs on the thread that creates the activity. On the
     * countdown it leaves the screen the same way the enter button does.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNT_DOWN:
                    Log.d(TAG, "handleMessage: 倒计时结束，进入医院首页4");
                    stopPlayer();
                    putExtra(ConstantValue.KEY_HOME_CONGFIG, config);
                    startActivity(HospitalStyle4Activity.class);
                    finish();
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_style4_guide;
    }

    @Override
    public void init() {
        Intent mIntent = getIntent();
        // config must be present: the next line dereferences it without a check.
        config = (IntroduceAndHomeBean) mIntent.getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        IntroduceAndHomeBean.WelcomeBean welcome = config.welcome;
        if (welcome != null) {
            mMusicRepeatCount = welcome.background_music_loop;
            List<String> bgmusic = welcome.bgmusic;
            // Only non-empty URLs are copied, so mMusicUrls can stay empty even when bgmusic has
            // entries. The list is cleared first so that entries are not added twice.
            if (bgmusic != null && bgmusic.size() > 0) {
                if (mMusicUrls.size() > 0) {
                    mMusicUrls.clear();
                }
                for (String url : config.welcome.bgmusic) {
                    if (!TextUtils.isEmpty(url)) {
                        mMusicUrls.add(url);
                    }
                }
            }
        }
        mLanguage = MyApp.getLanguage();
        setupUI();
        //播放背景音乐
        if (config.welcome != null && config.welcome.on) {
            if (mMusicUrls.size() > 0) {
                initMusicPlayer();
            }
        }
        //请求存储权限
        requestStoragePermission2();
    }


    private void initMusicPlayer() {
        // Playback always begins with the first URL, which matches pIndex starting at 0.
        String musicUrl = mMusicUrls.get(0);
        // For example, ".../audio/intro.mp3" gives "intro.mp3". A URL with no slash keeps the
        // whole string, because lastIndexOf returns -1. A name without a dot returns before any
        // player is created, so mediaPlayer stays null.
        String fileName = musicUrl.substring(musicUrl.lastIndexOf("/") + 1);    //获取音频文件名
        if (!fileName.contains(".")) {      //防止音频文件名没有后缀
            return;
        }
        try {
            mediaPlayer = new IjkMediaPlayer();
            //判断音频文件是否已经缓存到本地
            String cachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File musicFile = new File(cachePath, fileName);
            // A zero-length cached file counts as absent, and the URL is streamed instead. Audio
            // is only read from this folder here, never downloaded.
            if (musicFile.exists() && musicFile.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(musicFile);
                mediaPlayer.setDataSource(activity, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(musicUrl));
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The listeners are registered before prepareAsync, so onPrepared can start playback
            // once preparation completes.
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setupUI() {
        if (config.welcome != null) {
            String cachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";

            if (!TextUtils.isEmpty(config.welcome.signature)) {
                String imgUrl = config.welcome.signature;
                // The cache name is the URL's last path segment, so two URLs ending in the same
                // name share one cached file.
                String imgName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
                File file = new File(cachePath, imgName);
                if (file.exists() && file.length() > 0) {
                    Log.i(TAG, "setupUI: 加载本地缓存的引导页背景图。");
                    Glide.with(this).load(file).into(ivBg);
                } else {
                    Log.i(TAG, "setupUI: 加载线上引导页背景图。");
                    Glide.with(this).load(UrlPathUtils.validateUrl(config.welcome.signature)).into(ivBg);
                    // The image is also handed to DownloadUtils for cachePath, so a later visit
                    // can find it under the same name.
                    DownloadUtils.getInstance().downloadFile(imgUrl, cachePath);
                }
            }

            if (!TextUtils.isEmpty(config.welcome.hotelLogo)) {
                String hotelLogo = config.welcome.hotelLogo;
                String imgName = hotelLogo.substring(hotelLogo.lastIndexOf("/") + 1);
                File file = new File(cachePath, imgName);
                if (file.exists() && file.length() > 0) {
                    Log.i(TAG, "setupUI: 加载本地缓存的引导页logo。");
                    Glide.with(this).load(file).into(ivLogo);
                } else {
                    Log.i(TAG, "setupUI: 加载线上引导页logo。");
                    Glide.with(this).load(UrlPathUtils.validateUrl(config.welcome.hotelLogo)).into(ivLogo);
                    DownloadUtils.getInstance().downloadFile(hotelLogo, cachePath);
                }
            }
            IntroduceAndHomeBean.WelcomeBean.ContentBean content = config.welcome.content;
            if (content != null) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/mini_block_letters.ttf");
                if (typeface != null) {
                    guideContentZh.setTypeface(typeface);
                    guideContentUs.setTypeface(typeface);
                }
                // en_zh goes to the Chinese text view and en_us to the English one.
                guideContentZh.setText(content.en_zh);
                guideContentUs.setText(content.en_us);
            }
        }
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayer();
                putExtra(ConstantValue.KEY_HOME_CONGFIG, config);
                startActivity(HospitalStyle4Activity.class);
                finish();
            }
        });
    }

    private void stopPlayer() {
        // Only a player that is currently playing is stopped and released here. A paused,
        // preparing or stopped player is left for onDestroy.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        //播放背景音乐
        if (mMusicUrls.size() == 0) {
            return;
        }
        // With three URLs, pIndex goes 0, 1, 2, then back to 0. The wrap to 0 marks one finished
        // round.
        pIndex++;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }
        //是否达到循环次数
        if (config.welcome.background_music_loop > 0 && pIndex == 0) {
            //播放了一轮
            mMusicRepeatCount--;
            if (mMusicRepeatCount == 0) {
                return;
            }
        }
        if (ivLogo != null) {
            // The next track starts after a two-second pause, posted through ivLogo's message
            // queue. It is skipped when ivLogo is null.
            ivLogo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playNextMusic();
                }
            }, 2000);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released whether or not it is playing. Pending countdown messages are
        // dropped so they cannot open the home screen after this activity is gone.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed, so this screen can only be left forward. Centre and enter cancel the
        // countdown before moving on, which avoids a second start.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                keyCode == KeyEvent.KEYCODE_ENTER) {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_COUNT_DOWN);
            }
            stopPlayer();
            putExtra(ConstantValue.KEY_HOME_CONGFIG, config);
            startActivity(HospitalStyle4Activity.class);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                // The flag is set only after a successful pause, so onResume restarts only music
                // that this method paused.
                mediaPlayer.pause();
                mPlaybackPaused = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mp.start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Covers a resume where mLanguage was not set yet. Only "zh" selects the Chinese label.
        if (TextUtils.isEmpty(mLanguage)) {
            mLanguage = MyApp.getLanguage();
        }
        MyApp.LOCATION = mLanguage.equals("zh") ? "医院引导页" : "Hospital Guide";
        if (config != null) {
            IntroduceAndHomeBean.WelcomeBean welcome = config.welcome;
            if (welcome != null && welcome.on && mMusicUrls.size() > 0) {
                // Resuming does not continue the paused track. It advances pIndex with the same
                // wraparound and starts the next track through playNextMusic.
                if (mediaPlayer != null && !mediaPlayer.isPlaying() && mPlaybackPaused) {
                    mPlaybackPaused = false;
                    try {
                        pIndex++;
                        if (pIndex > mMusicUrls.size() - 1) {
                            pIndex = 0;
                        }
                        playNextMusic();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (config.welcome != null) {
                int timeLiness = config.welcome.timeLiness;
                Log.d(TAG, "onResume: 倒计时时间为：" + timeLiness + "秒");
                // The countdown is set up again on every resume with the full time. For example,
                // 10 gives 10000 ms. Any pending message is removed first, so only one countdown
                // is waiting.
                if (timeLiness > 0) {
                    if (mHandler.hasMessages(MSG_COUNT_DOWN)) {
                        mHandler.removeMessages(MSG_COUNT_DOWN);
                    }
                    mHandler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, timeLiness * 1000);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is stopped but not released, so playNextMusic can reset and reuse the same
        // instance later.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放列表中的下一首。
     */
    public void playNextMusic() {
        // pIndex must already be in range and mediaPlayer must exist. Callers wrap pIndex before
        // calling.
        String musicUrl = mMusicUrls.get(pIndex);
        String fileName = musicUrl.substring(musicUrl.lastIndexOf("/") + 1);    //获取音频文件名
        // Returns without touching the player, so nothing plays for this entry.
        if (!fileName.contains(".")) {      //防止音频文件名没有后缀
            return;
        }
        try {
            // reset returns the player to its idle state, so a new data source can be set.
            // prepareAsync then leads to onPrepared starting the track.
            mediaPlayer.reset();
            //判断音频文件是否已经缓存到本地
            String cachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File musicFile = new File(cachePath, fileName);
            if (musicFile.exists() && musicFile.length() > 0) {
                Log.i(TAG, "playNextMusic: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(musicFile);
                mediaPlayer.setDataSource(activity, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(musicUrl));
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
