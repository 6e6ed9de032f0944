/*
 * Runs a hotel TV home screen: a background banner, a bottom row of menu items, welcome text in
 * two languages, wifi, time, weather and a marquee ad, plus a home video played in whichever of
 * three player views is visible. init() builds the UI, the menu row and the player listeners, and
 * onResume() restarts the banner and calls setupVideoView(). Playback picks the configured vd list
 * first, else the last watched channel read from SPUtils and LiveItemDbHelper; playVideo() prefers
 * a cached file in ZhHome over the network URL. Completion and error callbacks from all players go
 * to onVideoCompletion(), which advances mVdIndex or falls back to playLastVideo(), sharing
 * mLoopVideos, mLoopIndex and mVdIndex along the way.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.VerticalLayoutTextView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Home activity for the Berlin hotel layout; it is its own completion and error listener for the
 * ijk player, and both callbacks go to onVideoCompletion().
 */
public class HotelBerlinActivity extends BaseLineMenuHomeActivity implements IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener {

    private static final String TAG = "HotelBerlinActivity";

    @BindView(R.id.banner)
    Banner bgBanner;
    @BindView(R.id.iv_signature)
    ImageView ivSignature;
    @BindView(R.id.home_player)
    IjkVideoView ijkVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_language1)
    Button btnLanguage1;
    @BindView(R.id.btn_language2)
    Button btnLanguage2;
    @BindView(R.id.tv_scene)
    TextView tvScene;
    @BindView(R.id.tv_welcome_title)
    TextView tvTitle;
    @BindView(R.id.tv_welcome_content)
    TextView tvContent;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.hotel_bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.iv_weather_icon1)
    ImageView weatherIcon1;
    @BindView(R.id.iv_weather_icon2)
    ImageView weatherIcon2;
    @BindView(R.id.tv_temperature_tip)
    VerticalLayoutTextView mTvTempTip;
    @BindView(R.id.tv_weather_tip)
    VerticalLayoutTextView mTvWeatherTip;

    /**
     * Welcome labels for the two language buttons. init() sets it only when at least two entries
     * exist, and otherwise it stays null, so reloadLanguageViews() leaves the button texts
     * unchanged.
     */
    private WelcomeLanguageBean mWelcomeLanguage;
    /**
     * Carousel schedule parsed from a type-1 channel's urllist JSON. While it is non-null,
     * playLastVideo() steps through its entries instead of parsing again; setupVideoView() clears
     * it on each resume.
     */
    private LoopVideo mLoopVideos;
    /**
     * Index into mLoopVideos.urlInfo of the carousel entry now playing; it wraps back to 0 after
     * the last entry.
     */
    private int mLoopIndex;
    /**
     * Position in homeConfig.vd of the video now playing; setupVideoView() resets it to 0 and
     * onVideoCompletion() increments it.
     */
    private int mVdIndex;
    /**
     * Set after the first menu focus event so the video views are made focusable only once.
     */
    private boolean mOnlyOnce;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_berlin;
    }

    /**
     * Rebuilds the banner only when the config has at least one background image; it is called
     * from onResume(), so it runs on every resume.
     */
    private void initBanner() {
        List<String> bgimg = homeConfig.bgimg;
        if (bgimg != null && !bgimg.isEmpty()) {
            initBanner(bgBanner, bgimg);
        }
    }

    /**
     * 初始化菜单栏UI
     */
    private void initBottomMenu() {
        // 每个菜单项占屏幕：1 / 6
        addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_hotel_menu_icon);
        // 获取焦点
        requestFocusDelayed(bottomMenu);
    }

    /**
     * 初始化不同播放器
     */
    private void initVideoView() {
        // Player type 2 shows the VLC view, 3 shows the ijk view, and 1 shows the container with
        // HomeVideoView. Any other value hides all four, and every later visibility check then
        // falls through to myVideoView.
        int homePlayerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(homePlayerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(homePlayerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);
        ijkVideoView.setAspectRatio(3);
        // Ijk errors and completions reach this activity's onError/onCompletion, and both end in
        // onVideoCompletion().
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking the ijk player stops it and opens LivePlayActivity3 with serverTime, adding the
        // livelock channel id only when it is nonzero. The container and VLC click listeners below
        // do the same for their players.
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ijkVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        // HomeVideoView completion advances the playlist the same way as the other two players.
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                onVideoCompletion();
            }
        });
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });

        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        vlcVideoView.setAspectRatio(3);
        // A VLC error is handled like a completion, so playback moves on to the next entry instead
        // of stopping.
        vlcVideoView.setOnErrorListener(event -> {
            onVideoCompletion();
        });
        vlcVideoView.setOnCompletionListener(event -> {
            onVideoCompletion();
        });

        vlcVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vlcVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        // Starts the first configured video; later entries are reached only through the completion
        // callbacks.
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            // 多视频的播放模式
            String url = vd.get(0);
            playVideo(url);
        }
    }

    /**
     * 处理视频播放完成
     */
    private void onVideoCompletion() {
        // Advances through homeConfig.vd. With 3 entries and mVdIndex 2, the increment gives 3,
        // which is past the end: play_type 1 resets to 0 and replays the first video, play_type 0
        // switches to the last channel, and any other value starts nothing. mVdIndex is not reset
        // for play_type 0, so every later completion lands here again and calls playLastVideo().
        // Without a vd list, a completion only continues when a carousel was parsed.
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            mVdIndex++;
            if (mVdIndex <= vd.size() - 1) {
                String url = vd.get(mVdIndex);
                playVideo(url);
            } else {
                if (homeConfig.play_type == 1) {
                    mVdIndex = 0;
                    String url = vd.get(0);
                    playVideo(url);
                }
                if (homeConfig.play_type == 0) {
                    playLastVideo();
                }
            }
        } else if (mLoopVideos != null) {
            playLastVideo();
        }
    }

    /**
     * 播放上一次观看的频道直播
     */
    private void playLastVideo() {
        // 播放上一次观看的频道直播
        int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        // The channel id saved in SPUtils is looked up in the local channel table; a null result
        // stops the visible player below.
        LiveInfo.LiveBean bean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
        if (bean != null) {
            // 直播 / 本地视频
            if (bean.type == 2) {
                // Type 2 is a direct stream. Several addresses may be joined by '#', and only the
                // first is played, so "a#b" plays "a".
                String urllist = bean.urllist;
                // 有可能是多地址
                if (urllist.contains("#")) {
                    String[] urls = urllist.split("#");
                    urllist = urls[0];
                }
                playVideo(urllist);
            }

            // 轮播
            if (bean.type == 1) {
                // The first time, the carousel is parsed and positioned by server time. Afterwards
                // each completion moves to the next entry, so with 3 entries index 2 becomes 3 and
                // wraps to 0.
                if (mLoopVideos == null) {
                    playVideoLoop(bean);
                } else {
                    ArrayList<LoopVideo.urlInfo> urlInfoList = mLoopVideos.urlInfo;
                    if (urlInfoList != null && urlInfoList.size() > 0) {
                        mLoopIndex++;
                        if (mLoopIndex > urlInfoList.size() - 1) {
                            mLoopIndex = 0;
                        }
                        String url = urlInfoList.get(mLoopIndex).name;
                        try {
                            url = URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20")
                                    .replaceAll("%3A", ":")
                                    .replaceAll("%2F", "/");
                        } catch (Exception e) {
                            url = urlInfoList.get(mLoopIndex).name;
                        }
                        playVideo(url);
                    }
                }
            }
        } else {
            // No channel record was found, so the visible player is stopped and nothing new
            // starts.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                myVideoView.stopPlayback();
            }
        }
    }

    /**
     * 播放视频
     *
     * @param url
     */
    private void playVideo(String url) {
        // The cache file name is the last path segment of the URL, so ".../media/intro.mp4" is
        // looked up as ZhHome/intro.mp4. A zero-length file counts as missing, and the online URL
        // is used instead.
        String path = (PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome");
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(path, fileName);
        if (file.exists() && file.length() > 0) {
            // 走本地播放
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(file);
            // Only the visible player receives the source; the other two are stopped first so that
            // no two players run at once.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(uri);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(uri);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoURI(uri);
                myVideoView.start();
            }
        } else {
            Log.i(TAG, "playVideo: 播放在线视频");

            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                // The online path passes the URL through UrlPathUtils.validateUrl before it
                // reaches the player; the cached path uses a file URI directly.
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
                myVideoView.start();
            }
        }
    }

    private void setupVideoView() {
        // Drops the schedule from an earlier resume; playVideoLoop() sets it again when the last
        // channel is a carousel.
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }
        // 多视频的播放模式
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            // Every resume restarts the vd list from its first entry rather than continuing where
            // it left off.
            mVdIndex = 0;
            String url = vd.get(0);
            playVideo(url);
        } else {
            // Uses -1 as the default when no channel id has been saved.
            int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID, -1);
            LiveInfo.LiveBean bean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
            Log.d(TAG, "setupVideoView: lastChannelId is " + channelId);
            if (bean != null) {
                // 直播 / 本地视频
                if (bean.type == 2) {
                    String urllist = bean.urllist;
                    // 有可能是多地址
                    if (urllist.contains("#")) {
                        String[] urls = urllist.split("#");
                        urllist = urls[0];
                    }
                    playVideo(urllist);
                }
                // 轮播
                if (bean.type == 1) {
                    playVideoLoop(bean);
                }
            } else {
                Log.d(TAG, "setupVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    /**
     * Parses the carousel JSON in the channel's urllist and starts the entry that server time says
     * should be playing now. On empty input, a parse failure with no earlier schedule, no entries
     * or a zero total length, it pauses the visible player instead.
     */
    public void playVideoLoop(LiveInfo.LiveBean bean) {
        String urllist = bean.urllist;
        if (TextUtils.isEmpty(urllist)) {
            showVideoUrlEmptyToast();
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }
        ObjectMapper mapper = new ObjectMapper();
        try {
            // A leading U+FEFF byte-order mark is removed so the text handed to Jackson starts
            // with the JSON itself.
            if (urllist.startsWith("\uFEFF")) {
                urllist = urllist.substring(1);
                mLoopVideos = mapper.readValue(urllist, LoopVideo.class);
            } else {
                mLoopVideos = mapper.readValue(urllist, LoopVideo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
        }
        if (mLoopVideos == null) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }
        ArrayList<LoopVideo.urlInfo> urlInfoList = mLoopVideos.urlInfo;
        int sizetime = mLoopVideos.sizetime;
        // A zero sizetime is rejected here, which also keeps the modulo below from dividing by
        // zero.
        if (urlInfoList == null || urlInfoList.size() == 0 || sizetime == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
        } else {
            // 按服务器时间算出轮播已播放的秒数
            int msec = 0;
            if (serverTime > 0) {
                // The offset is the time since the schedule start, taken modulo the loop length.
                // For example, serverTime 1250, time 1000 and sizetime 100 give 250 % 100 = 50.
                // When serverTime is not positive the offset stays 0. When serverTime is earlier
                // than time the remainder is negative, which selects item 0.
                msec = (int) ((serverTime - mLoopVideos.time) % sizetime);
            }
            // Walks the item durations to find the item containing that offset. With durations 30
            // and 40, offset 50 skips item 0 (leaving 20) and lands on item 1 at 20 s. If the
            // offset is past every item, the first item plays.
            mLoopIndex = 0;
            for (int i = 0; i < urlInfoList.size(); i++) {
                int remain_time = urlInfoList.get(i).time;
                if (msec <= remain_time) {
                    mLoopIndex = i;
                    break;
                } else {
                    msec -= remain_time;
                }
            }
            // Converts seconds to milliseconds for seekTo, so 20 becomes 20000.
            msec = msec * 1000;
            String url = urlInfoList.get(mLoopIndex).name;
            // An entry with an empty name starts nothing, and the current playback is left as it
            // is.
            if (!TextUtils.isEmpty(url)) {
                try {
                    url = URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20")
                            .replaceAll("%3A", ":")
                            .replaceAll("%2F", "/");
                } catch (Exception e) {
                    e.printStackTrace();
                    url = urlInfoList.get(mLoopIndex).name;
                }

                // The same encoding as in playLastVideo() is applied, then the URL is validated
                // and parsed into a Uri for every player type.
                url = UrlPathUtils.validateUrl(url);
                String path = url;

                // Only the visible player is fed the entry; the others are stopped, and the offset
                // in milliseconds is applied with seekTo before start.
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    myVideoView.stopPlayback();
                    vlcVideoView.stopPlayback();
                    ijkVideoView.setVideoURI(Uri.parse(path));
                    ijkVideoView.seekTo(msec);
                    ijkVideoView.start();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    myVideoView.stopPlayback();
                    ijkVideoView.stopPlayback();
                    vlcVideoView.setVideoURI(Uri.parse(path));
                    vlcVideoView.seekTo(msec);
                    vlcVideoView.start();
                } else {
                    ijkVideoView.stopPlayback();
                    vlcVideoView.stopPlayback();
                    myVideoView.setVideoURI(Uri.parse(path));
                    myVideoView.seekTo(msec);
                    myVideoView.start();
                }
            }
        }
    }

    private void updateUI() {
        // The font from assets is applied to the scene, welcome title and welcome content texts.
        String fontPath = "fonts/mini_block_letters.ttf";
        Typeface mTypeFace = Typeface.createFromAsset(getAssets(), fontPath);
        if (mTypeFace != null) {
            tvScene.setTypeface(mTypeFace);
            tvTitle.setTypeface(mTypeFace);
            tvContent.setTypeface(mTypeFace);
        }

        // The scene text replaces the layout's default only when the config supplies a non-empty
        // value.
        if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvScene.setText(homeConfig.user_info.scene);
        }
        // Passes null to loadImage when the config has no welcome section.
        loadImage(homeConfig.welcome != null ? homeConfig.welcome.signature : null, ivSignature);

        // Focusing the first language button highlights it, relabels each menu item with its en_zh
        // name and switches to LANGUAGE_1_NAME. Child i of bottomMenu is taken to be
        // homeConfig.menus item i.
        btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    btnLanguage1.setTextColor(ContextCompat.getColor(activity, R.color.blue_light));
                    btnLanguage2.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    for (int i = 0; i < homeConfig.menus.size(); i++) {
                        View menuItem = bottomMenu.getChildAt(i);
                        TextView tvTitle = menuItem.findViewById(R.id.tv_hotel_menu_title);
                        tvTitle.setText(homeConfig.menus.get(i).name.en_zh);
                    }
                    switchLanguage(ConstantValue.LANGUAGE_1_NAME);
                }
            }
        });

        // Mirrors the first button, using en_us names and LANGUAGE_2_NAME.
        btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    btnLanguage1.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    btnLanguage2.setTextColor(ContextCompat.getColor(activity, R.color.blue_light));
                    for (int i = 0; i < homeConfig.menus.size(); i++) {
                        View menuItem = bottomMenu.getChildAt(i);
                        TextView tvTitle = menuItem.findViewById(R.id.tv_hotel_menu_title);
                        tvTitle.setText(homeConfig.menus.get(i).name.en_us);
                    }
                    switchLanguage(ConstantValue.LANGUAGE_2_NAME);
                }
            }
        });
    }

    @Override
    public void hideWifiInfo() {
        tvWifiName.setVisibility(View.GONE);
        tvWifiPwd.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        // Base setup runs first; after that comes the language pick, then updateUI(),
        // initBottomMenu() and initVideoView() in that order.
        super.init();

        ArrayList<WelcomeLanguageBean> welcomeLanguage = LanguageUtil.INSTANCE.getWelcomeLanguage();
        if (welcomeLanguage != null && welcomeLanguage.size() > 1) {
            // Entry 0 is used for LANGUAGE_1_NAME, and entry 1 is used for any other language.
            if (ConstantValue.LANGUAGE_1_NAME.equals(language)) {
                mWelcomeLanguage = welcomeLanguage.get(0);
            } else {
                mWelcomeLanguage = welcomeLanguage.get(1);
            }
        }
        updateUI();
        initBottomMenu();
        initVideoView();
    }

    @Override
    protected void reloadLanguageViews() {
        homeLanguage = LanguageUtil.INSTANCE.getHomeLanguage(language);
        // parseString returns the body at index 0 and the title at index 1.
        SpannableStringBuilder[] content = WelcomeParseUtils.parseString(this, homeConfig, language);
        tvTitle.setText(content[1]);
        tvContent.setText(content[0]);

        if (mWelcomeLanguage != null) {
            btnLanguage1.setText(mWelcomeLanguage.getBtnLanguage1());
            btnLanguage2.setText(mWelcomeLanguage.getBtnLanguage2());
        }

        // wifi信息
        IntroduceAndHomeBean.WifiBean wifi = homeConfig.wifi;
        if (wifi != null) {
            // Wifi details are shown only for status 1; any other status leaves the wifi views as
            // they are.
            if (wifi.status == 1) {
                showWifiInfo(wifi.wifiAccount, wifi.wifiPassword);
            }
        }
        // Uses the home-language tips when available, otherwise the built-in string resources.
        if (homeLanguage != null) {
            mTvTempTip.setText(homeLanguage.getTipTemperature());
            mTvWeatherTip.setText(homeLanguage.getTipWeather());
        } else {
            mTvTempTip.setText(getString(R.string.home_tip_temperature));
            mTvWeatherTip.setText(getString(R.string.home_tip_weather));
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        onVideoCompletion();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // An ijk error is treated as a completion, so the next entry plays; false is returned to
        // the player.
        this.onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    protected void onMenuClick(int position) {
        // Passes all three players to the shared menu-click handling.
        dispatchMenuClick(position, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    @Override
    protected void onMenuFocusChanged(View v, boolean hasFocus, int position) {
        // The first focus gained by a menu item makes the video views focusable, so the remote can
        // move from the menu to the player only after that.
        if (!mOnlyOnce && hasFocus) {
            ijkVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
            videoContainer.setFocusable(true);
            myVideoView.setFocusable(true);
            mOnlyOnce = true;
        }
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // Integer division: a 1920 px wide screen gives each item 320 px.
        int screenWidth = ScreenUtils.getScreenWidth();
        // 一行6个
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 6,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String name, @DrawableRes int iconId, Drawable iconUrlDrawable) {
        // The view is inflated without attaching it; the caller adds it to bottomMenu.
        View menuView = inflater.inflate(R.layout.item_hotel_berlin_menu, bottomMenu, false);

        TextView title = menuView.findViewById(R.id.tv_hotel_menu_title);
        ImageView ivMenuIcon = menuView.findViewById(R.id.iv_hotel_menu_icon);
        title.setText(name);

        // 加载图片
        if (iconId > 0) {
            // A positive resource id takes precedence over a downloaded drawable; with neither,
            // the icon keeps the layout default.
            ivMenuIcon.setImageResource(iconId);
        } else if (iconUrlDrawable != null) {
            ivMenuIcon.setImageDrawable(iconUrlDrawable);
        }
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        return menuView;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only the visible player, the same selection order used everywhere else.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.pause();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.pause();
        } else {
            myVideoView.pause();
        }
        // A visible marquee is stopped and dismissed while the activity is in the background.
        if (marqueeText.getVisibility() == View.VISIBLE) {
            marqueeText.stopMarquee();
            marqueeText.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Banner and video restart on every resume; the video starts only when
        // isActivityVisibility() returns true.
        initBanner();
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player is stopped, then its field is cleared; the null checks let these steps run
        // safely when a field is already null.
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

    /**
     * 显示wifi信息
     */
    @Override
    public void showWifiInfo(String wifiAccount, String wifiPassword) {
        // Both wifi lines get their title string paired with the account or password.
        setWifiTexts(tvWifiName, getString(R.string.home_wifi_title), wifiAccount,
                tvWifiPwd, getString(R.string.home_berlin_wifi_pwd_title), wifiPassword);
    }

    @Override
    protected void updateTime() {
        // Shows the hour and minute formatted from getCurrentTimeSeconds().
        tvTime.setText(formatHourMinute(getCurrentTimeSeconds()));
    }

    /**
     * 更新天气状态
     */
    @Override
    public void updateWeatherState(String weaName, String wea, String tem) {
        tvTemperature.setText(tem);
        // Looks up two icon ids for the current language; an id of 0 hides that icon, and a
        // nonzero id shows it.
        int[] weaResourceIdByLanguage = getWeaResourceIdByLanguage(language);

        if (weaResourceIdByLanguage[0] != 0) {
            weatherIcon1.setImageDrawable(activity.getResources().getDrawable(weaResourceIdByLanguage[0]));
            weatherIcon1.setVisibility(View.VISIBLE);
        } else {
            weatherIcon1.setVisibility(View.GONE);
        }

        if (weaResourceIdByLanguage[1] != 0) {
            weatherIcon2.setImageDrawable(activity.getResources().getDrawable(weaResourceIdByLanguage[1]));
            weatherIcon2.setVisibility(View.VISIBLE);
        } else {
            weatherIcon2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateCustomMenu(String name, Drawable iconUrlDrawable, int index) {
        // Custom menus follow the homeConfig.menus items in bottomMenu, so with 4 menus index 1
        // maps to child 5. Indexes beyond the child count are ignored.
        if (homeConfig.menus.size() + index < bottomMenu.getChildCount()) {
            View menuItem = bottomMenu.getChildAt(homeConfig.menus.size() + index);
            if (menuItem != null) {
                ImageView ivMenuIcon = menuItem.findViewById(R.id.iv_hotel_menu_icon);
                TextView tvMenuName = menuItem.findViewById(R.id.tv_hotel_menu_title);

                tvMenuName.setText(name);
                ivMenuIcon.setImageDrawable(iconUrlDrawable);
            }
        }
    }

    @Override
    public void onQueryAdFail() {
        // On failure the marquee is stopped, dismissed and made INVISIBLE, which keeps its space
        // in the layout.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        // The ad text is handed to the shared marquee display.
        showMarqueeAd(textADBean, marqueeText);
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        // English name for this home layout, returned to the base class.
        return "HotelBerlin";
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        // Chinese name for this home layout, returned to the base class.
        return "酒店柏林首页";
    }
}
