/*
 * Runs the Paris welcome screen: it loops the videos listed in homeConfig.vd in one of three
 * players, and shows the time, date, weather, wifi details and a scrolling welcome line beside two
 * language buttons. Moving focus onto a language button switches the language, and
 * onLanguageApplied then refreshes the labels, the weather and the marquee text. A click on a
 * language button, or the OK or center key, stops every player and moves on to HotelParisActivity
 * with homeConfig, finishing this page; a click on the visible ijk or VLC player opens live play
 * instead. The player visibility set in initVideoView decides which player playVideo and onPause
 * use. mVdIndex is the playlist cursor shared by the completion callbacks and setupVideoView.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.HotelParisActivity;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The ijkplayer completion and error callbacks let the ijk player advance the playlist;
 * View.OnClickListener serves the two language buttons.
 */
public class WelcomeParisActivity extends BaseWelcomeActivity implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, View.OnClickListener {
    @BindView(R.id.player)
    IjkVideoView ijkVideoView;
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.btn_language1)
    Button btnLanguage1;
    @BindView(R.id.btn_language2)
    Button btnLanguage2;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    //文字跑马灯
    @BindView(R.id.tv_welcome_text)
    TvMarqueeText2 welcomeText;
    //自定义提示
    @BindView(R.id.tv_ok_key_tip)
    TextView tvOkTip;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_city)
    TextView tvCity;
    //当前时间
    @BindView(R.id.tv_time)
    TextView tvTime;
    //当前日期
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_wifi)
    LinearLayout wifiLayout;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;

    /**
     * Index into homeConfig.vd of the video now playing; it wraps to 0 after the last entry.
     */
    private int mVdIndex;
    private String mContentZh;
    private String mContentUs;

    private static final String TAG = "WelcomeParis";

    /**
     * Focus, not a click, switches the language: moving D-pad focus onto a button calls
     * switchLanguage for that button's language, while a click leaves the page through onClick.
     */
    private void initEvents() {
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    switchLanguage(ConstantValue.LANGUAGE_1_NAME);
                }
            }
        });

        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    switchLanguage(ConstantValue.LANGUAGE_2_NAME);
                }
            }
        });

        // After 2000 ms, the button for the current language takes focus, which fires its focus
        // listener and applies that language again; the isFinishing check keeps this from running
        // on a page that is already closing.
        if (language.equals(ConstantValue.LANGUAGE_1_NAME)) {
            btnLanguage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        btnLanguage1.requestFocus();
                        btnLanguage1.requestFocusFromTouch();
                    }
                }
            }, 2000);
        } else {
            btnLanguage2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        btnLanguage2.requestFocus();
                        btnLanguage2.requestFocusFromTouch();
                    }
                }
            }, 2000);
        }

        btnLanguage1.setOnClickListener(this);
        btnLanguage2.setOnClickListener(this);
    }

    @Override
    public boolean isAutoPlayMusic() {
        return false;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome_paris;
    }

    /**
     * Answers true; the clock labels are refreshed in updateTime below.
     */
    @Override
    public boolean isNeedUpdateTime() {
        return true;
    }

    @Override
    public boolean isNeedUpdateWeather() {
        return true;
    }


    /**
     * Only the first parsed builder is used, and only as plain text, so any spans it holds are
     * dropped; nothing is set or started when homeConfig.welcome is null.
     */
    private void initMarqueeText() {
        if (homeConfig.welcome != null) {
            SpannableStringBuilder[] spannableStringBuilders = WelcomeParseUtils.parseString(this, homeConfig, language);
            welcomeText.setText(spannableStringBuilders[0].toString());
            welcomeText.setPeriod(20);
            welcomeText.setInterval(2000);
            welcomeText.startMarquee();
        }
    }


    private void initVideoView() {
        // Type 1 shows the default HomeVideoView, 2 the VLC view and 3 the ijk view; any other
        // value hides all three, and playVideo then takes its last branch, the default view.
        int homePlayerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(homePlayerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(homePlayerType == 3 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);
        //ijkplayer初始化内容
        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // A click on the ijk player stops it and opens LivePlayActivity3 with serverTime, adding
        // homeConfig.livelock as the channel id only when it is non-zero.
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ijkVideoView.stopPlayback();
                int channelId = homeConfig.livelock;
                if (channelId != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, channelId);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        //默认播放器初始化
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放轮播视频
                List<String> videos = homeConfig.vd;
                if (videos != null && videos.size() > 0) {
                    // This is the same wraparound as in onCompletion: with three videos, index 2
                    // becomes 3, which exceeds 2, so it goes back to 0 and the first video plays
                    // again.
                    mVdIndex += 1;
                    if (mVdIndex > videos.size() - 1) {
                        mVdIndex = 0;
                    }
                    playVideo(videos.get(mVdIndex));
                }
            }
        });

        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToastShort(language.equals("zh") ? "播放出错" : "Play error.");
                return false;
            }
        });


        //VLC初始化
        vlcVideoView.setAspectRatio(3);
        // VLC errors and completions both go to onCompletion(null), so a failing video is skipped
        // for the next one; onCompletion never reads its player argument.
        vlcVideoView.setOnErrorListener(event -> onCompletion(null));
        vlcVideoView.setOnCompletionListener(event -> onCompletion(null));
        vlcVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vlcVideoView.stopPlayback();
                int channelId = homeConfig.livelock;
                if (channelId != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, channelId);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
    }

    private void playVideo(String video) {
        // The cached copy is named after the last path segment of the entry, under ZhHome in the
        // app's internal files path. For example, media/intro.mp4 maps to ZhHome/intro.mp4, and an
        // entry with no slash keeps its whole name because lastIndexOf returns -1.
        String cacheDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        final File cacheFile = new File(cacheDirPath, video.substring(video.lastIndexOf("/") + 1));
        // A zero-length file counts as not cached, so such an entry is streamed from its online
        // path instead.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            //播放缓存的视频
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(cacheFile);
            // Only the visible player gets the source; the other two are stopped first so a hidden
            // player does not keep playing alongside it.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();

                ijkVideoView.setVideoURI(uri);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();

                vlcVideoView.setVideoURI(uri);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();

                myVideoView.setVideoURI(uri);
                myVideoView.start();
            }
        } else {
            // The online branch picks the player the same way, but passes the entry through
            // UrlPathUtils.validateUrl as a path.
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();

                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(video));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();

                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(video));
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();

                myVideoView.setVideoPath(UrlPathUtils.validateUrl(video));
                myVideoView.start();
            }
        }
    }

    /**
     * Starts from the first video, with mVdIndex reset to match.
     */
    private void setupVideoView() {
        List<String> videos = homeConfig.vd;
        // When homeConfig.vd is null or empty, nothing is played and mVdIndex keeps its value.
        if (videos != null && videos.size() > 0) {
            mVdIndex = 0;
            playVideo(videos.get(0));
        }
    }

    @Override
    protected void onLanguageApplied() {
        // Labels change only when a language bean exists, while the weather query and the marquee
        // text always use the new language; the marquee text is replaced without restarting its
        // scroll.
        WelcomeLanguageBean languageBean = getCurrentLanguageBean();
        if (languageBean != null) {
            btnLanguage1.setText(languageBean.getBtnLanguage1());
            btnLanguage2.setText(languageBean.getBtnLanguage2());
            tvOkTip.setText(languageBean.getKeyOk());
        }

        queryWeatherInfo(language);

        SpannableStringBuilder[] spannableStringBuilders = WelcomeParseUtils.parseString(this, homeConfig, language);
        welcomeText.setText(spannableStringBuilders[0].toString());
    }

    @Override
    public void init() {
        // The base init runs before this method reads homeConfig, language or any bound view.
        super.init();

        // Where homeConfig.welcome is set, its content must be set too.
        if (homeConfig.welcome != null) {
            IntroduceAndHomeBean.WelcomeBean.ContentBean contentBean = homeConfig.welcome.content;
            mContentZh = contentBean.en_zh;
            mContentUs = contentBean.en_us;
        }

        // The first clock values come from MyApp.getServerTime; updateTime replaces them later.
        long currentTime = MyApp.getServerTime();
        tvTime.setText(DateUtil.getFormatDate(currentTime, "HH:mm"));
        tvDate.setText(DateUtil.getFormatDate(currentTime, "yyyy-MM-dd"));

        IntroduceAndHomeBean.WifiBean wifiBean = homeConfig.wifi;
        // The wifi block is shown only when a wifi entry exists and its status is 1; otherwise it
        // is removed from layout.
        if (wifiBean != null && wifiBean.status == 1) {
            wifiLayout.setVisibility(View.VISIBLE);
            tvWifiName.setText(homeConfig.wifi.wifiAccount);
            tvWifiPwd.setText(homeConfig.wifi.wifiPassword);
        } else {
            wifiLayout.setVisibility(View.GONE);
        }

        initEvents();

        // initVideoView must run before the first playVideo, because playVideo picks its player by
        // the visibility set there.
        initVideoView();

        List<String> videos = homeConfig.vd;
        if (videos != null && videos.size() > 0) {
            // mVdIndex is still 0 here, which matches the first video started.
            playVideo(videos.get(0));
        }
    }

    @Override
    public void onClick(View view) {
        // Both language buttons do the same thing: stop every player, pass homeConfig to
        // HotelParisActivity and finish, so this page does not stay on the back stack.
        switch (view.getId()) {
            case R.id.btn_language1:
            case R.id.btn_language2:
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();

                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(HotelParisActivity.class);
                finish();
                break;
        }
    }


    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        List<String> videos = homeConfig.vd;
        if (videos != null && videos.size() > 0) {
            mVdIndex += 1;
            if (mVdIndex > videos.size() - 1) {
                mVdIndex = 0;
            }
            playVideo(videos.get(mVdIndex));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks matter because the binding's unbind also sets these fields to null.
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
            ijkVideoView = null;
        }

        if (vlcVideoView != null) {
            vlcVideoView.stopPlayback();
            vlcVideoView = null;
        }

        if (myVideoView != null) {
            myVideoView.stopPlayback();
            myVideoView = null;
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // An ijk error is handled like a finished video, so playback moves on to the next entry.
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // OK and D-pad center act like a language button click. BACK is consumed by returning
        // true, so the default back handling in onKeyUp is never reached. All other keys go to the
        // base class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.stopPlayback();

                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(HotelParisActivity.class);
                finish();
                break;
            case KeyEvent.KEYCODE_BACK:
                break;
            default:
                return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only the player that initVideoView made visible and stops the marquee; onResume
        // starts both again.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.pause();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.pause();
        } else {
            myVideoView.pause();
        }
        welcomeText.stopMarquee();
        welcomeText.dismiss();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Language is read again from MyApp on every resume, before the location label and the
        // marquee use it.
        language = MyApp.getLanguage();
        MyApp.LOCATION = language.equals("zh") ? "巴黎欢迎页" : "welcome page";
        // The video restarts from the first entry only when isActivityVisibility() holds.
        if (isActivityVisibility()) {
            setupVideoView();
        }
        serverTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
        //请求天气
        requestWeatherAddress();
        //加载跑马灯
        initMarqueeText();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // All three players are stopped, whichever one is visible.
        myVideoView.stopPlayback();
        ijkVideoView.stopPlayback();
        vlcVideoView.stopPlayback();
    }

    @Override
    public void updateTime(final long serverTime) {
        // Non-positive times are ignored, so the labels keep their last values.
        if (serverTime > 0) {
            tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
            tvDate.setText(DateUtil.getFormatDate(serverTime, "yyyy-MM-dd"));
        }
    }

    @Override
    public void updateWeatherState(String city, String weather, String temperature) {
        tvCity.setText(city);
        tvTemperature.setText(temperature);
    }

}
