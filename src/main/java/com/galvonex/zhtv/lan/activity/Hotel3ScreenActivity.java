/*
 * Runs a hotel home screen that shows one video area, top and bottom ad banners, a background
 * banner, a bottom menu row, weather, clock and a marquee text ad. MyApp.getHomePlayerType() picks
 * which of three video views is visible, and every play, pause and stop call then acts on
 * whichever one is visible. Videos in homeConfig.vd play in turn; at the end the list either wraps
 * or falls back to the last live channel saved in SPUtils and looked up in LiveItemDbHelper. For a
 * loop channel, the channel's JSON is parsed into mLoopVideos and the start clip and offset come
 * from serverTime. onResume restarts video and banners, and onPause stops them, so the two must
 * stay paired.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerFocusChangeListener;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.utils.AnimationUtil;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 酒店3屏
 */
public class Hotel3ScreenActivity extends BaseLineMenuHomeActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "Hotel3Screen";

    @BindView(R.id.iv_home_log)
    ImageView ivLog;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_weather_info)
    TextView tvWeather;
    @BindView(R.id.iv_weather_icon1)
    ImageView weatherIcon1;
    @BindView(R.id.iv_weather_icon2)
    ImageView weatherIcon2;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    /**
     * Only the view matching the player type set in initVideoView is visible, and the playback
     * methods choose a player by testing ijkVideoView, then vlcVideoView, then falling back to
     * myVideoView.
     */
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.vlcVideoView)
    VLCVideoView vlcVideoView;
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;
    @BindView(R.id.bgBanner)
    Banner bgBanner;
    @BindView(R.id.banner_top)
    Banner topBanner;
    @BindView(R.id.banner_bottom)
    Banner bottomBanner;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    /**
     * Position in mLoopVideos.urlInfo; set by the time-based search in playVideoLoop, then
     * advanced and wrapped by playLastVideo after each loop clip ends.
     */
    private int mLoopIndex;
    /**
     * Parsed loop-channel schedule; null means no loop channel is active. setupVideoView clears it
     * so the next loop start is re-synced to serverTime instead of continuing an old position.
     */
    private LoopVideo mLoopVideos;
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;

    /**
     * Index into homeConfig.vd; may pass the last index when play_type is neither 0 nor 1, and is
     * reset to 0 only by setupVideoView or a wrap.
     */
    private int mVdIndex; // 播放视频的次序
    /**
     * Set after the first menu focus so the video views are made focusable just once.
     */
    private boolean mOnlyOnce;

    /**
     * Builds the background banner when bgimg has entries, then the top and bottom ad banners from
     * homeConfig.ads. Runs on every onResume, so each call sets the images and listeners again.
     */
    private void initBanner() {

        List<String> images = homeConfig.bgimg;
        if (images != null && images.size() > 0) { // 有图片
            initBgBanner(bgBanner);
        }

        if (homeConfig.ads == null) {
            return; // 没有广告图片
        }

        // One scale animation shared by both banners: grows the focused item to 105% around its
        // centre over 200 ms and keeps that size until clearAnimation runs on focus loss.
        ScaleAnimation anim = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200);
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(true);

        IntroduceAndHomeBean.AdsBean.Ad1Bean ad1 = homeConfig.ads.ad1;
        if (ad1 != null) {
            final int slideInterval = ad1.timeGap; // 轮播广告之间间隔的时间
            final List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = ad1.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> urls = new ArrayList<>();
                List<File> cacheFiles = new ArrayList<>();
                // Cached ad images sit under the app files folder in ZhHome, named after the last
                // URL segment; "a/b/pic.jpg" maps to ZhHome/pic.jpg, and a URL with no "/" uses
                // the whole string because lastIndexOf returns -1.
                String rootPath = PathUtils.getInternalAppFilesPath() + java.io.File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean img : imgs) {
                    urls.add(UrlPathUtils.validateUrl(img.imgurl));
                    java.io.File cacheFile = new java.io.File(rootPath, img.imgurl.substring(img.imgurl.lastIndexOf("/") + 1));
                    // Empty files are skipped, so a zero-length partial download counts as not
                    // cached.
                    if (cacheFile.exists() && cacheFile.length() > 0) {
                        cacheFiles.add(cacheFile);
                    }
                }
                topBanner.setFocusableInTouchMode(true);
                // If every image is cached, only the cached files are shown and the URL
                // list is not used. Auto-play is on only when there is more than one image.
                topBanner.setImages(cacheFiles.size() == urls.size() ? cacheFiles : urls)
                        .setBannerStyle(0)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(slideInterval > 0 ? slideInterval * 1000 : 10000)
                        .isAutoPlay(urls.size() > 1)
                        .start();
                // The click position indexes imgs, which has the same order and size as the list
                // given to the banner.
                topBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        onBanner1ClickAndJump(imgs, position);
                    }
                });
                topBanner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View view, boolean hasFocus, int position) {
                        if (hasFocus) {
                            view.startAnimation(anim);
                        } else {
                            view.clearAnimation();
                        }
                    }
                });
            }
        }

        // Same steps as the top banner, except the default delay is 15 s instead of 10 s.
        IntroduceAndHomeBean.AdsBean.Ad2Bean ad2 = homeConfig.ads.ad2;
        if (ad2 != null) {
            final int slideInterval = ad2.timeGap; // 轮播广告之间间隔的时间
            final List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs = ad2.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> urls = new ArrayList<>();
                List<File> cacheFiles = new ArrayList<>();
                String rootPath = PathUtils.getInternalAppFilesPath() + java.io.File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX img : imgs) {
                    urls.add(UrlPathUtils.validateUrl(img.imgurl));
                    java.io.File cacheFile = new java.io.File(rootPath, img.imgurl.substring(img.imgurl.lastIndexOf("/") + 1));
                    if (cacheFile.exists() && cacheFile.length() > 0) {
                        cacheFiles.add(cacheFile);
                    }
                }
                bottomBanner.setFocusableInTouchMode(true);
                // All images cached means local files are shown; one missing file means every
                // image loads from its URL. timeGap is read in seconds, so 5 gives 5000 ms.
                bottomBanner.setImages(cacheFiles.size() == urls.size() ? cacheFiles : urls)
                        .setBannerStyle(0)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(slideInterval > 0 ? slideInterval * 1000 : 15000)
                        .isAutoPlay(urls.size() > 1)
                        .start();
                bottomBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        onBanner2ClickAndJump(imgs, position);
                    }
                });
                bottomBanner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View view, boolean hasFocus, int position) {
                        if (hasFocus) {
                            view.startAnimation(anim);
                        } else {
                            view.clearAnimation();
                        }
                    }
                });
            }
        }

    }

    /**
     * Six is the item count per row, which matches the width split in createItemLayoutParams.
     */
    private void initBottomMenu() {
        addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_hotel_menu_icon);
        requestFocusDelayed(bottomMenu);
    }

    /**
     * Type 1 shows HomeVideoView inside its container, 2 shows VLC and 3 shows ijk; any other
     * value hides all three, and playback then falls through to myVideoView.
     */
    private void initVideoView() {
        int homePlayerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(homePlayerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(homePlayerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        // Both ijk callbacks are this activity, which sends errors and completions to
        // onVideoCompletion.
        ijkVideoView.setOnErrorListener(this); // 设置异常监听器
        ijkVideoView.setOnCompletionListener(this); // 设置播放完成监听器
        // Clicking a video stops it and opens the live player; livelock, when non-zero,
        // pre-selects a channel, and serverTime is passed on so the next screen can use the same
        // clock.
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ijkVideoView.stopPlayback(); // 点击停止
                if (homeConfig.livelock != 0) { // 记录要跳转的直播频道
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompletion();
            }
        });
        // A playback error is treated like the clip ending, so a bad file moves on to the next
        // item instead of stalling.
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onVideoCompletion();
                return true;
            }
        });
        // The container, not the video view, takes clicks for player type 1.
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myVideoView.stopPlayback();
                if (homeConfig.livelock != 0) { // 记录要跳转的直播频道
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
        vlcVideoView.setAspectRatio(3);
        vlcVideoView.setOnErrorListener(new VLCVideoView.OnVLCErrorListener() {
            @Override
            public void onError(org.videolan.libvlc.MediaPlayer.Event event) {
                onVideoCompletion();
            }
        });
        vlcVideoView.setOnCompletionListener(new VLCVideoView.OnVLCCompleteListener() {
            @Override
            public void onComplete(org.videolan.libvlc.MediaPlayer.Event event) {
                onVideoCompletion();
            }
        });
        vlcVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vlcVideoView.stopPlayback(); // 点击停止
                if (homeConfig.livelock != 0) { // 记录要跳转的直播频道
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
    }

    /**
     * Video views are left unfocusable until a menu item first gets focus, so initial focus falls
     * on the menu; the flag stops this from running on later focus changes.
     */
    @Override
    protected void onMenuFocusChanged(View v, boolean hasFocus, int position) {
        if (!mOnlyOnce && hasFocus) {
            ijkVideoView.setFocusable(true);
            videoContainer.setFocusable(true);
            myVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
            mOnlyOnce = true;
        }
    }

    /**
     * An http(s) link opens in WebActivity; any other non-empty link is taken as a package name
     * and launched only if installed, so an unknown package does nothing.
     */
    private void onBanner1ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs, int position) { // 点击头部轮播跳转
        IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean bean = imgs.get(position);
        if (TextUtils.isEmpty(bean.link)) return;
        if (bean.link.startsWith("http")) {
            putExtra("webUrl", bean.link);
            startActivity(WebActivity.class);
        } else {
            if (AppUtils.isAppInstalled(bean.link)) {
                AppUtils.launchApp(bean.link);
            }
        }
    }

    private void onBanner2ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs, int position) { // 点击底部轮播跳转
        IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX bean = imgs.get(position);
        if (TextUtils.isEmpty(bean.link)) return;
        if (bean.link.startsWith("http")) {
            putExtra("webUrl", bean.link);
            startActivity(WebActivity.class);
        } else {
            if (AppUtils.isAppInstalled(bean.link)) {
                AppUtils.launchApp(bean.link);
            }
        }
    }

    /**
     * Plays the next item when one ends. With three videos, finishing index 2 sets mVdIndex to 3:
     * play_type 1 goes back to index 0, play_type 0 goes to the last channel, and other values
     * play nothing. With no vd list, only an active loop channel continues.
     */
    private void onVideoCompletion() {
        // 轮播视频，则播放完当前视频后，播放下一个视频
        List<String> videos = homeConfig.vd;
        if (videos != null && videos.size() > 0) {
            mVdIndex++;
            if (mVdIndex <= videos.size() - 1) {
                playVideo(videos.get(mVdIndex));
            } else {
                if (homeConfig.play_type == 1) { // 轮询
                    mVdIndex = 0;
                    playVideo(videos.get(0));
                }
                if (homeConfig.play_type == 0) {
                    playLastVideo(); // 播放上次关闭界面前播放的频道
                }
            }
        } else if (mLoopVideos != null) {
            playLastVideo();
        }
    }

    /**
     * Called after a clip ends. It plays the saved last channel: a live channel restarts its first
     * URL, and a loop channel moves to its next clip. If the channel is not found, the visible
     * player stops.
     */
    private void playLastVideo() {
        // 每次播放完之后，播放上次关闭界面前播放的直播频道
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if (liveBean != null) {
            // 如果是直播频道
            if (liveBean.type == 2) {
                String playUrl = liveBean.urllist;
                // urllist may hold several URLs joined by "#"; only the first is played, so
                // "u1#u2" plays u1.
                if (playUrl.contains("#")) {
                    String[] urls = playUrl.split("#");
                    playUrl = urls[0];
                }
                playVideo(playUrl);
            }
            // 如果是轮播频道
            if (liveBean.type == 1) {
                // With no parsed schedule, the loop starts over from the server-time position;
                // otherwise it advances one clip and wraps, so with 3 clips index 2 goes to 0.
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                } else {
                    ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
                    if (urlInfos != null && urlInfos.size() > 0) {
                        mLoopIndex++;
                        if (mLoopIndex > urlInfos.size() - 1) mLoopIndex = 0;
                        String urlName = urlInfos.get(mLoopIndex).name;
                        String path;
                        try {
                            // URLEncoder turns spaces into "+" and encodes ":" and "/", so those
                            // are put back to keep the path shape: "dir/a b.mp4" becomes
                            // "dir/a%20b.mp4".
                            path = URLEncoder.encode(urlName, "utf-8")
                                    .replaceAll("\\+", "%20")
                                    .replaceAll("%3A", ":")
                                    .replaceAll("%2F", "/");
                        } catch (Exception e) {
                            path = urlInfos.get(mLoopIndex).name;
                        }
                        playVideo(path);
                    }
                }
            }
        } else { // 防止liveBean为空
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
     * Plays a cached copy from ZhHome when a non-empty file named after the URL's last segment
     * exists, otherwise the URL after validateUrl. The other two players are stopped first so only
     * one holds media.
     */
    private void playVideo(String url) {
        // 1.先从缓存文件夹中获取
        String rootDir = PathUtils.getInternalAppFilesPath()
                + java.io.File.separator + "ZhHome";
        java.io.File cacheFile = new java.io.File(rootDir, url.substring(url.lastIndexOf("/") + 1));
        // 2.1 缓存文件存在，则播放缓存视频
        if (cacheFile.exists() && cacheFile.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri fileUri = Uri.fromFile(cacheFile);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(fileUri);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(fileUri);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoURI(fileUri);
                myVideoView.start();
            }
        } else { // 2.2 缓存文件不存在，则播放在线视频
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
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

    /**
     * Starts video for a new session from onResume. The homeConfig.vd list starts at index 0, and
     * without it the last channel saved in SPUtils is played.
     */
    private void setupVideoView() {
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }
        List<String> videos = homeConfig.vd;
        if (videos != null && videos.size() > 0) { // 有视频
            mVdIndex = 0;
            playVideo(videos.get(0));
        } else {
            // 没有视频时，播放上次关闭界面前播放的直播频道
            int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            Log.d(TAG, "initVideoView: queryByChannelId lastChannelId is " + lastChannelId);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
            if (liveBean != null) {
                // 如果是直播频道
                if (liveBean.type == 2) {
                    String playUrl = liveBean.urllist;
                    if (playUrl.contains("#")) {
                        String[] urls = playUrl.split("#");
                        playUrl = urls[0];
                    }
                    playVideo(playUrl);
                }
                // 如果是轮播频道
                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "酒店三屏";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "Hotel3Screen";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_3screen;
    }

    /**
     * The menu and the player listeners are set here; video start and banners wait for onResume.
     */
    @Override
    public void init() {
        super.init();
        initBottomMenu();
        initVideoView();
        updateUI();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // 轮播视频，则播放完当前视频后，播放下一个视频
        onVideoCompletion();
    }

    /**
     * Each player is stopped before its field is nulled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
     * Errors from the ijk player take the same path as a completed clip.
     */
    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        onCompletion(mp);
        return false;
    }

    @Override
    protected void onMenuClick(int position) {
        // All three players are passed so the base class can act on them when a menu item is
        // chosen.
        dispatchMenuClick(position, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    /**
     * Stops every player, not just the visible one, along with the marquee and all banners;
     * onResume starts them again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ijkVideoView.stopPlayback();
        vlcVideoView.stopPlayback();
        myVideoView.stopPlayback();
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        topBanner.stopAutoPlay();
        bottomBanner.stopAutoPlay();
        bgBanner.stopAutoPlay();
    }

    /**
     * Hides the marquee when no text ad could be fetched.
     */
    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean contentBean) {
        showMarqueeAd(contentBean, marqueeText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Video restarts only when the base class reports the activity visible; banners are
        // rebuilt in either case.
        if (isActivityVisibility()) {
            setupVideoView();
        }
        initBanner(); // onPause()中停止了自动播放，这里重新初始化轮播
    }

    /**
     * Parses the channel's JSON schedule and starts the clip that should be on air at serverTime,
     * seeking inside it. Empty text, a parse failure, a null result, no clips or a zero total
     * duration each pause the visible player.
     */
    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        String urllist = liveBean.urllist;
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
            // A leading byte order mark is dropped before Jackson parses the text.
            if (urllist.startsWith("\uFEFF")) {
                mLoopVideos = mapper.readValue(urllist.substring(1), LoopVideo.class); // 去掉字符串首部的BOM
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
        ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
        // sizetime is the divisor of the modulo below, so zero must return here.
        if (urlInfos == null || urlInfos.size() == 0 || mLoopVideos.sizetime == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause(); // 暂停播放
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause(); // 暂停播放
            } else {
                myVideoView.pause();
            }
            return;
        }
        int totalDuration = mLoopVideos.sizetime;
        long seek = 0;
        if (serverTime > 0) {
            // Offset into the repeating schedule. With sizetime 600, serverTime minus time 1450
            // gives 1450 % 600 = 250. If serverTime is not positive, playback starts at the first
            // clip from 0.
            seek = (serverTime - mLoopVideos.time) % totalDuration;
        }
        mLoopIndex = 0;
        // Walks clip durations, subtracting each from seek until one holds it. With times [100,
        // 200, 300] and seek 250, clip 0 leaves 150, which fits clip 1. If no clip fits, index
        // stays 0 with the leftover seek.
        for (int i = 0; i < urlInfos.size(); i++) {
            int time = urlInfos.get(i).time;
            if (seek <= time) {
                mLoopIndex = i;
                break;
            } else {
                seek -= time;
            }
        }
        // seek is cast to int before multiplying, so 150 gives an offset of 150000.
        int offset = (int) seek * 1000;
        String url = urlInfos.get(mLoopIndex).name;
        if (!TextUtils.isEmpty(url)) {
            String path;
            try {
                path = URLEncoder.encode(url, "utf-8")
                        .replaceAll("\\+", "%20")
                        .replaceAll("%3A", ":")
                        .replaceAll("%2F", "/");
            } catch (Exception e) {
                e.printStackTrace();
                path = urlInfos.get(mLoopIndex).name;
            }
            // The loop path skips the ZhHome cache and always plays the validated URL.
            String videoPath = UrlPathUtils.validateUrl(path);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(Uri.parse(videoPath));
                ijkVideoView.seekTo(offset);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(Uri.parse(videoPath));
                vlcVideoView.seekTo(offset);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoURI(Uri.parse(videoPath));
                myVideoView.seekTo(offset);
                myVideoView.start();
            }
        }
    }

    private void updateUI() {

    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void updateTime() {
        long localTimeMillis = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(localTimeMillis));
        tvDate.setText(formatHomeDate(localTimeMillis) + " " + formatTimeText(localTimeMillis));
    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    public void showWifiInfo(String gataway, String ip) {

    }

    /**
     * The temperature and update time animate into tvWeather. Each of the two icon IDs for the
     * current language shows its icon when non-zero and hides the view when zero.
     */
    @Override
    public void updateWeatherState(String city, String temperature,
                                   String updateTime) {
        tvCity.setText(city);
        AnimationUtil.initAlpAnimation(tvWeather, temperature, updateTime);

        int[] resWea = getWeaResourceIdByLanguage(language);

        if (resWea[0] != 0) {
            weatherIcon1.setImageDrawable(activity.getResources().getDrawable(resWea[0]));
            weatherIcon1.setVisibility(View.VISIBLE);
        } else {
            weatherIcon1.setVisibility(View.GONE);
        }

        if (resWea[1] != 0) {
            weatherIcon2.setImageDrawable(activity.getResources().getDrawable(resWea[1]));
            weatherIcon2.setVisibility(View.VISIBLE);
        } else {
            weatherIcon2.setVisibility(View.GONE);
        }

    }

    /**
     * A resource ID above zero wins over the drawable; with neither, the layout's default icon
     * stays. Items are focusable so remote-control navigation can reach them.
     */
    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String menuTitle, @DrawableRes int iconId, Drawable iconDrawable) {
        View itemView = inflater.inflate(R.layout.item_hotel_menu, bottomMenu, false);
        TextView menuName = itemView.findViewById(R.id.tv_hotel_menu_title);
        ImageView menuIcon = itemView.findViewById(R.id.iv_hotel_menu_icon);
        menuName.setText(menuTitle);
        if (iconId > 0) {
            menuIcon.setImageResource(iconId);
        } else if (iconDrawable != null) {
            menuIcon.setImageDrawable(iconDrawable);
        }
        itemView.setFocusable(true);
        itemView.setFocusableInTouchMode(true);
        return itemView;
    }

    /**
     * Splits the screen width minus the px100 margin into six equal integer widths; a 1920 px
     * screen with a 120 px margin gives 1800 / 6 = 300 px per item.
     */
    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        int maxWidth = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px100);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(maxWidth / 6, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    /**
     * Loads homeConfig.logo into the header logo.
     */
    @Override
    protected void setLogo(String warpLogoUrl) {
        loadImage(homeConfig.logo, ivLog);
    }

    /**
     * Custom menus sit after the configured ones in bottomMenu, so index i maps to child
     * menus.size() + i. With 4 menus and index 1 that is child 5, and the call returns silently
     * unless at least 6 children exist.
     */
    @Override
    protected void updateCustomMenu(String menuName, Drawable drawable, int index) {
        if (homeConfig.menus.size() + index >= bottomMenu.getChildCount()) return;
        View childView = bottomMenu.getChildAt(homeConfig.menus.size() + index);
        if (childView == null) return;
        ImageView menuIcon = childView.findViewById(R.id.iv_hotel_menu_icon);
        TextView menuTitle = childView.findViewById(R.id.tv_hotel_menu_title);
        menuTitle.setText(menuName);
        menuIcon.setImageDrawable(drawable);
    }
}
