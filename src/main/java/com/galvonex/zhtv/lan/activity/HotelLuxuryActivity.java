/*
 * Runs a TV home screen with a background carousel, two clickable ad carousels, a bottom menu row,
 * a clock, weather, Wi-Fi text, a marquee ad and a small preview video. init wires the menu and
 * the three player views, and onResume restarts the carousels and picks what the video area plays.
 * Completion and error callbacks all go to onVideoCompletion, which steps through homeConfig.vd or
 * falls back to the last watched channel. A channel of type 1 uses a time-synced on-demand
 * schedule kept in mLoopVideos and mLoopIndex. Playback methods pick the active player by
 * visibility: ijk first, then VLC, else the native view, and stop the other two before starting
 * it.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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
import com.youth.banner.BannerConfig;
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
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IRenderView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 简介: 酒店轻奢首页
 */
public class HotelLuxuryActivity extends BaseLineMenuHomeActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {
    private static final String TAG = "HotelLuxActivity";
    @BindView(R.id.hotel_bottom_menu)
    LinearLayout bottomMenu;

    @BindView(R.id.bgBanner)
    Banner bgBanner;      // 背景图Banner
    @BindView(R.id.banner_top)
    Banner topBanner;      // top滚动展示广告
    @BindView(R.id.banner_bottom)
    Banner bottomBanner;      // bottom滚动展示广告

    /**
     * Native-player view, shown only when the home player type is 1. It is wrapped by
     * videoContainer, which takes its clicks.
     */
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;

    /**
     * Shown only when the home player type is 3. Its error and completion callbacks are this
     * activity's onError and onCompletion.
     */
    @BindView(R.id.home_player)
    IjkVideoView ijkVideoView;

    /**
     * Shown only when the home player type is 2.
     */
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;

    @BindView(R.id.tv_home_date)
    TextView tvDate;

    @BindView(R.id.tv_home_time)
    TextView tvTime;

    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    @BindView(R.id.tv_wifi_name)
    AutoMarqueeTextView tvWifiName;

    @BindView(R.id.tv_wifi_pwd)
    AutoMarqueeTextView tvWifiPwd;

    /**
     * Visible together with myVideoView, for player type 1 only. A click on it stops native
     * playback and opens the live screen.
     */
    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;

    /**
     * 城市段
     */
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_weather_scene)
    TextView tvWeatherScene;
    @BindView(R.id.iv_weather_icon1)
    ImageView ivWeatherIcon1;
    @BindView(R.id.iv_weather_icon2)
    ImageView ivWeatherIcon2;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;

    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;

    /**
     * Parsed on-demand schedule of the last channel when that channel is of type 1. While
     * non-null, completions move to the next clip of this schedule instead of re-parsing it.
     * setupVideoView clears it on every resume.
     */
    private LoopVideo mLoopVideos;
    /**
     * Index into mLoopVideos.urlInfo of the clip now playing. playVideoLoop sets it from the
     * clock, and playLastVideo advances it with wrap-around.
     */
    private int mLoopIndex;
    /**
     * Becomes true on the first menu focus gain, so the players are made focusable only once.
     */
    private boolean mOnlyOnce;
    /**
     * Position in homeConfig.vd of the video now playing. setupVideoView resets it to 0, and each
     * completion advances it.
     */
    private int mVdIndex;


    /**
     * Runs on every onResume, so both ad rows are rebuilt and restarted after each pause. The
     * background carousel is built only when bgimg has entries. A null ads block returns before
     * either ad row is built.
     */
    private void initBanner() {
        // 最底层图片
        List<String> bgShowList = homeConfig.bgimg;
        if (bgShowList != null && !bgShowList.isEmpty()) {
            initBgBanner(bgBanner);
        }

        // 第一排滚动广告图
        if (homeConfig.ads == null) return;
        // One animation is shared by both rows. It grows the focused image to 105% around its
        // centre in 200 ms. setFillAfter keeps the image enlarged until clearAnimation runs on
        // focus loss.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 1.05F, 1.0F, 1.05F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(new LinearInterpolator());// 设置变化均匀
        scaleAnimation.setFillAfter(true);

        IntroduceAndHomeBean.AdsBean.Ad1Bean ad1 = homeConfig.ads.ad1;
        if (ad1 != null) {
            // timeGap is in seconds. For example, 8 gives an 8000 ms slide delay, while 0 or a
            // negative value falls back to 10 s.
            int time = ad1.timeGap;
            List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = ad1.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> srcList = new ArrayList<>();
                List<File> localList = new ArrayList<>();
                // A cached copy is looked up by the part of imgurl after its last "/". For
                // example, ".../ad/a.jpg" maps to ZhHome/a.jpg. A zero-length file counts as not
                // cached.
                String localDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> localImgs = new ArrayList<>();
                for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgBean : imgs) {
                    srcList.add(UrlPathUtils.validateUrl(imgBean.imgurl));
                    File img = new File(localDir, imgBean.imgurl.substring(imgBean.imgurl.lastIndexOf("/") + 1));
                    if (img.exists() && (img.length() > 0)) {
                        localList.add(img);
                        // localImgs grows in step with localList, so a click position maps to the
                        // bean whose image is shown.
                        localImgs.add(imgBean);
                    }
                }

                topBanner.setFocusableInTouchMode(true);
                // If even one image is cached, only the cached images rotate and uncached ones are
                // left out. With no cached image, every URL is loaded online.
                topBanner.setImages((localList.size() > 0) ? localList : srcList)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime((time > 0) ? time * 1000 : 10 * 1000)
                        .isAutoPlay(true)
                        .start();

                topBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // This list must be chosen by the same test as setImages, or position
                        // would index a different bean than the one on screen.
                        onBanner1ClickAndJump((localList.size() > 0) ? localImgs : imgs, position);
                    }
                });
                topBanner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View v, boolean hasFocus, int position) {
                        // The listener receives the image view, so only that view scales.
                        if (hasFocus) {
                            v.startAnimation(scaleAnimation);
                        } else {
                            v.clearAnimation();
                        }
                    }
                });
            }
        }

        // 第二排滚动广告图
        IntroduceAndHomeBean.AdsBean.Ad2Bean ad2 = homeConfig.ads.ad2;
        if (ad2 != null) {
            // Same caching and click rules as the first row, but the default slide delay here is
            // 15 s.
            int time = ad2.timeGap;
            List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs = ad2.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> srcList = new ArrayList<>();
                List<File> localList = new ArrayList<>();
                String localDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> localImgs = new ArrayList<>();
                for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX imgBean : imgs) {
                    srcList.add(UrlPathUtils.validateUrl(imgBean.imgurl));
                    File img = new File(localDir, imgBean.imgurl.substring(imgBean.imgurl.lastIndexOf("/") + 1));
                    if (img.exists() && (img.length() > 0)) {
                        localList.add(img);
                        localImgs.add(imgBean);
                    }
                }

                bottomBanner.setFocusableInTouchMode(true);
                bottomBanner.setImages((localList.size() > 0) ? localList : srcList)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime((time > 0) ? time * 1000 : 15 * 1000)
                        .isAutoPlay(true)
                        .start();

                bottomBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Uses the same cached-or-online choice as setImages above, so positions
                        // line up.
                        onBanner2ClickAndJump((localList.size() > 0) ? localImgs : imgs, position);
                    }
                });
                bottomBanner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View v, boolean hasFocus, int position) {
                        if (hasFocus) {
                            v.startAnimation(scaleAnimation);
                        } else {
                            v.clearAnimation();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the menu items into bottomMenu through the base class's addMenus, with
     * R.id.iv_hotel_menu_icon as the icon id. It then calls requestFocusDelayed on the row.
     */
    private void initBottomMenu() {
        addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_hotel_menu_icon);
        requestFocusDelayed(bottomMenu);
    }

    /**
     * Player types map as 1 to native, 2 to VLC and 3 to ijk. Any other value hides all three
     * views. Listeners are set on all three whatever the type, and a click on any of them stops
     * that player and opens LivePlayActivity3.
     */
    private void initVideoView() {
        int playerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility((playerType == 2) ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility((playerType == 3) ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility((playerType == 1) ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility((playerType == 1) ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(IRenderView.AR_MATCH_PARENT);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ijkVideoView.stopPlayback();
                // Only a non-zero livelock is passed as the channel id extra. With 0, no channel
                // id is added and only the server time goes along.
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        // A finished native video moves on through the same onVideoCompletion path as the other
        // players.
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                onVideoCompletion();
            }
        });
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                return false;
            }
        });
        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        vlcVideoView.setAspectRatio(IRenderView.AR_MATCH_PARENT);
        // For VLC, both an error and reaching the end advance to the next video, like ijk.
        vlcVideoView.setOnErrorListener(errorEvent -> onVideoCompletion());
        vlcVideoView.setOnCompletionListener(endReached -> onVideoCompletion());
        vlcVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vlcVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
    }

    /**
     * An empty link does nothing. A link starting with "http" (which also covers https) opens
     * WebActivity with it as webUrl. Any other link is used as an app package name and launched
     * only if installed; otherwise the click is ignored.
     */
    private void onBanner1ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> banners, int position) {
        IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean = banners.get(position);
        if (TextUtils.isEmpty(imgsBean.link)) return;
        if (imgsBean.link.startsWith("http")) {
            putExtra("webUrl", imgsBean.link);
            startActivity(WebActivity.class);
            return;
        }
        if (AppUtils.isAppInstalled(imgsBean.link)) {
            AppUtils.launchApp(imgsBean.link);
        }
    }

    /**
     * Same dispatch as the first row, for the second row's bean type.
     */
    private void onBanner2ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> banners, int position) {
        IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX imgsBean = banners.get(position);
        if (TextUtils.isEmpty(imgsBean.link)) return;
        if (imgsBean.link.startsWith("http")) {
            putExtra("webUrl", imgsBean.link);
            startActivity(WebActivity.class);
            return;
        }
        if (AppUtils.isAppInstalled(imgsBean.link)) {
            AppUtils.launchApp(imgsBean.link);
        }
    }

    /**
     * 视频：播放完毕的回调
     */
    private void onVideoCompletion() {
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            mVdIndex++;
            if (mVdIndex <= vd.size() - 1) {
                playVideo(vd.get(mVdIndex));
                return;
            }
            if (homeConfig.play_type == 1) {
                mVdIndex = 0;
                playVideo(vd.get(0));
            }
            if (homeConfig.play_type == 0) {
                playLastVideo();
            }

        } else if (mLoopVideos != null) {
            playLastVideo();
        }
    }

    /**
     * Looks up the last channel id saved in SPUtils in the channel database. Type 2 plays the
     * channel's URL. Type 1 parses a schedule when none is loaded; otherwise it plays the next
     * clip from its start, with no time seek.
     */
    private void playLastVideo() {
        int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
        if (liveBean != null) {
            if (liveBean.type == 2) {
                String url = liveBean.urllist;
                // For example, "u1#u2" plays "u1".
                if (url.contains("#")) {
                    playVideo(url.split("#")[0]);        // 多个地址以“#”分割，取第一个
                } else {
                    playVideo(url);
                }
            }
            if (liveBean.type == 1) {
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                } else {
                    ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
                    if (urlInfo != null && urlInfo.size() > 0) {
                        // Wraps to the first clip. For example, with 3 clips, index 2 becomes 3
                        // and then 0.
                        mLoopIndex++;
                        if (mLoopIndex > urlInfo.size() - 1) {
                            mLoopIndex = 0;
                        }
                        String url = urlInfo.get(mLoopIndex).name;

                        String fileUrl;
                        try {
                            fileUrl = URLEncoder.encode(url, "utf-8");
                            fileUrl = fileUrl.replaceAll("\\+", "%20");     // 处理中文乱码问题
                            fileUrl = fileUrl.replaceAll("%3A", ":");       // 处理中文乱码问题
                            fileUrl = fileUrl.replaceAll("%2F", "/");       // 处理中文乱码问题
                        } catch (Exception e) {
                            // If encoding throws, the raw clip name is played unchanged.
                            fileUrl = urlInfo.get(mLoopIndex).name;
                        }
                        // playVideo still checks the cache by the last path segment of this
                        // encoded string before going online.
                        playVideo(fileUrl);
                    }
                }
            }
        } else {    // 没有上次的频道，停止播放
            // With no saved channel record, the visible player is stopped, checked as ijk, then
            // VLC, then native.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                } else {
                    myVideoView.stopPlayback();
                }
            }
        }
    }

    /**
     * Prefers a non-empty cached file at ZhHome/<text after the last "/">; for example,
     * ".../promo.mp4" maps to ZhHome/promo.mp4. A cached file plays as a file Uri. Otherwise the
     * URL goes through validateUrl and plays online. In both cases the other two players are
     * stopped before the visible one starts, so only one decodes at a time.
     */
    private void playVideo(String url) {
        String videoDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File videoFile = new File(videoDir, url.substring(url.lastIndexOf("/") + 1));
        if (videoFile.exists() && (videoFile.length() > 0)) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(videoFile);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(uri);
                ijkVideoView.start();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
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
            }
        } else {
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
                ijkVideoView.start();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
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
    }

    /**
     * Called from onResume only while isActivityVisibility holds. The configured vd list takes
     * priority and starts at entry 0. Without it, the last channel plays: its first "#"-separated
     * URL for type 2, or its schedule for type 1.
     */
    private void setupVideoView() {
        // Clearing the schedule makes a type 1 channel re-parse and re-sync to the current time on
        // every resume.
        if (mLoopVideos != null) mLoopVideos = null;

        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            mVdIndex = 0;
            playVideo(vd.get(0));
        } else {
            int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            Log.d(TAG, "setupVideoView: queryByChannelId lastChannelId is " + channelId);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
            if (liveBean != null) {
                if (liveBean.type == 2) {
                    String url = liveBean.urllist;
                    if (url.contains("#")) {
                        url = url.split("#")[0];     // 多个地址以“#”分割，取第一个
                    }
                    playVideo(url);
                }
                if (liveBean.type == 1) {   // 当前频道的视频点播：
                    playVideoLoop(liveBean);
                }
            } else {
                // With no channel record, nothing is started, and whatever the layout shows stays.
                Log.d(TAG, "setupVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    /**
     * The hotel name is replaced only by non-empty scene text; otherwise the layout's own text
     * stays.
     */
    private void updateUI() {
        if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvHotelName.setText(homeConfig.user_info.scene);
        }
    }

    @Override
    public void hideWifiInfo() {
        tvWifiName.setVisibility(View.GONE);
        tvWifiPwd.setVisibility(View.GONE);
    }

    /**
     * Each menu item gets an equal share of the screen width minus the px80 dimension. The divisor
     * 6 matches the 6 passed to addMenus. For example, a 1920-pixel screen and an 80-pixel
     * dimension give 1840 / 6 = 306 pixels, with integer division dropping the remainder.
     */
    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        int canshu = 6;
        int availableWidth = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px80);
        return new LinearLayout.LayoutParams(availableWidth / canshu, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * super.init runs first, then the name, menu and player wiring. Playback itself starts later,
     * in onResume.
     */
    @Override
    public void init() {
        super.init();
        updateUI();
        initBottomMenu();
        initVideoView();
    }

    /**
     * ijk end of stream advances through the shared completion logic.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        onVideoCompletion();
    }

    /**
     * Stops each player and drops its reference. Code run after this must check these fields for
     * null, as onUnknownAction does.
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
     * An ijk error is handled as a completion, so the home screen moves on to the next source
     * instead of staying on a failed one.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        onCompletion(iMediaPlayer);
        return false;
    }

    /**
     * Passes all three players to the base class's menu dispatch along with the clicked position.
     */
    @Override
    protected void onMenuClick(int position) {
        dispatchMenuClick(position, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    /**
     * Only the first focus gain by any menu item makes the players and the native container
     * focusable. Later calls change nothing because mOnlyOnce stays true.
     */
    @Override
    protected void onMenuFocusChanged(View view, boolean hasFocus, int position) {
        if ((!mOnlyOnce) && hasFocus) {
            ijkVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
            videoContainer.setFocusable(true);
            myVideoView.setFocusable(true);

            mOnlyOnce = true;
        }
    }

    /**
     * Stops the three carousels, the visible player and the marquee. onResume rebuilds the
     * carousels and restarts video, so nothing here needs to be undone by hand.
     */
    @Override
    protected void onPause() {
        super.onPause();
        bgBanner.stopAutoPlay();
        topBanner.stopAutoPlay();
        bottomBanner.stopAutoPlay();

        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        } else {
            if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                myVideoView.stopPlayback();
            }
        }
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    // 文字广告查询失败
    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // INVISIBLE rather than GONE keeps the marquee's space in the layout.
        marqueeText.setVisibility(View.INVISIBLE);
    }

    // 文字广告查询成功
    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADInfo) {
        showMarqueeAd(textADInfo, marqueeText);
    }

    /**
     * Carousels and the clock refresh on every resume. Video starts only when isActivityVisibility
     * returns true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initBanner();
        if (isActivityVisibility()) {
            setupVideoView();
        }
        updateTime();
    }

    @Override
    public void showWifiInfo(String name, String pwd) {
        setDefaultWifiTexts(tvWifiName, name, tvWifiPwd, pwd);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void updateTime() {
        long nowInSec = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(nowInSec));
        tvDate.setText(formatHomeDate(nowInSec) + " " + formatTimeText(nowInSec));
    }

    /**
     * The schedule JSON gives clips in urlInfo, each with a time length, plus a total sizetime and
     * a start time. The clip to play comes from (serverTime - time) % sizetime, walked through the
     * clip lengths. Every failure path, such as empty JSON, a parse error, no clips or a zero
     * total, pauses the visible player instead of stopping it.
     */
    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        String json = liveBean.urllist;
        if (TextUtils.isEmpty(json)) {
            showVideoUrlEmptyToast();
            // 不提供播放地址
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.pause();
                } else {
                    myVideoView.pause();
                }
            }
            return;
        }

        // On a parse exception mLoopVideos is not assigned. Both callers reach this method with it
        // null, so the check below then pauses and returns.
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            if (json.startsWith("\uFEFF")) {       // 去掉开头的BOM再解析
                mLoopVideos = objectMapper.readValue(json.substring(1), LoopVideo.class);
            } else {
                mLoopVideos = objectMapper.readValue(json, LoopVideo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.pause();
                } else {
                    myVideoView.pause();
                }
            }
        }
        if (mLoopVideos == null) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.pause();
                } else {
                    myVideoView.pause();
                }
            }
            return;
        }

        ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
        if (urlInfo == null || urlInfo.size() == 0) {
            // 点播单不存在或个数为0，暂停播放
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.pause();
                } else {
                    myVideoView.pause();
                }
            }
        } else {
            // A total of 0 means there is no cycle to index into, so the else branch pauses
            // playback instead of dividing by zero.
            long sizeTime = mLoopVideos.sizetime;         // 所有加起来时间
            int sTime = 0;
            if (sizeTime != 0) {
                long startTime = mLoopVideos.time;
                if (serverTime > 0) {
                    // If serverTime is not positive, sTime stays 0 and the first clip plays from
                    // its start.
                    sTime = (int) ((serverTime - startTime) % sizeTime);
                }

                // 找到当前时间对应的视频，并算出在其中的偏移
                mLoopIndex = 0;
                for (int i = 0; i < urlInfo.size(); i++) {
                    int interval = urlInfo.get(i).time;
                    if (sTime <= interval) {
                        mLoopIndex = i;
                        break;
                    } else {
                        sTime = sTime - interval;
                    }
                }

                // 当前时间合适播放的[起始位置], 换算成毫秒
                int msec = sTime * 1000;
                String url = urlInfo.get(mLoopIndex).name;
                // An empty clip name starts nothing and leaves the current player as it is.
                if (!TextUtils.isEmpty(url)) {
                    String fileUrl;
                    try {
                        fileUrl = URLEncoder.encode(url, "utf-8");
                        fileUrl = fileUrl.replaceAll("\\+", "%20");     // 处理中文乱码问题
                        fileUrl = fileUrl.replaceAll("%3A", ":");       // 处理中文乱码问题
                        fileUrl = fileUrl.replaceAll("%2F", "/");       // 处理中文乱码问题
                    } catch (Exception e) {
                        e.printStackTrace();
                        fileUrl = urlInfo.get(mLoopIndex).name;
                    }

                    // Unlike playVideo, no cache lookup is done here. The seek is issued after
                    // setting the source and before start, so playback begins at the computed
                    // offset.
                    String realUrl = UrlPathUtils.validateUrl(fileUrl);
                    if (ijkVideoView.getVisibility() == View.VISIBLE) {
                        myVideoView.stopPlayback();
                        vlcVideoView.stopPlayback();
                        ijkVideoView.setVideoURI(Uri.parse(realUrl));
                        ijkVideoView.seekTo(msec);
                        ijkVideoView.start();
                    } else {
                        if (vlcVideoView.getVisibility() == View.VISIBLE) {
                            myVideoView.stopPlayback();
                            ijkVideoView.stopPlayback();
                            vlcVideoView.setVideoURI(Uri.parse(realUrl));
                            vlcVideoView.seekTo(msec);
                            vlcVideoView.start();
                        } else {
                            ijkVideoView.stopPlayback();
                            vlcVideoView.stopPlayback();
                            myVideoView.setVideoURI(Uri.parse(realUrl));
                            myVideoView.seekTo(msec);
                            myVideoView.start();
                        }
                    }
                }
            } else {  // 点播的总时长为：0
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.pause();
                } else {
                    if (vlcVideoView.getVisibility() == View.VISIBLE) {
                        vlcVideoView.pause();
                    } else {
                        myVideoView.pause();
                    }
                }
            }
        }
    }

    @Override
    public void updateWeatherState(String whichCity, String weatherState, String weatherTemperature) {
        // The caller supplies the three texts, and the icons come from a language-based lookup.
        tvCity.setText(whichCity);
        tvWeatherScene.setText(weatherState);
        tvTemperature.setText(weatherTemperature);
        int[] resIds = getWeaResourceIdByLanguage(language);
        // A 0 in either slot hides that icon. For example, {x, 0} shows icon x and hides the
        // second.
        if (resIds[0] != 0) {
            ivWeatherIcon1.setImageDrawable(activity.getResources().getDrawable(resIds[0]));
            ivWeatherIcon1.setVisibility(View.VISIBLE);
        } else {
            ivWeatherIcon1.setVisibility(View.GONE);
        }

        if (resIds[1] != 0) {
            ivWeatherIcon2.setImageDrawable(activity.getResources().getDrawable(resIds[1]));
            ivWeatherIcon2.setVisibility(View.VISIBLE);
        } else {
            ivWeatherIcon2.setVisibility(View.GONE);
        }
    }

    /**
     * The view is inflated with bottomMenu as parent for its layout params but is not attached
     * here. A positive resource id wins over the drawable. If neither is given, the layout's
     * default icon stays.
     */
    @SuppressLint("ResourceType")
    @Override
    protected View createMenuView(String menuTitle, @DrawableRes int resid, Drawable drawable) {
        View menu = inflater.inflate(R.layout.item_hotel_menu, bottomMenu, false);
        TextView tvTitle = menu.findViewById(R.id.tv_hotel_menu_title);
        ImageView ivIcon = menu.findViewById(R.id.iv_hotel_menu_icon);

        tvTitle.setText(menuTitle);
        if (resid > 0) {
            ivIcon.setImageResource(resid);
        } else if (drawable != null) {
            ivIcon.setImageDrawable(drawable);
        }
        menu.setFocusable(true);
        menu.setFocusableInTouchMode(true);
        return menu;
    }

    /**
     * Custom buttons sit after the configured menus, at child index menus.size() + offset. For
     * example, with 5 menus and offset 1, child 6 is updated only when bottomMenu has more than 6
     * children; otherwise the call returns.
     */
    @Override
    protected void updateCustomMenu(String title, Drawable drawable, int offset) {      // 显示自定义按钮的标题和图标
        int menuSize = homeConfig.menus.size();
        int totalChildCounts = bottomMenu.getChildCount();
        if (totalChildCounts <= menuSize + offset) {
            return;
        }
        View menuView = bottomMenu.getChildAt(menuSize + offset);
        if (menuView == null) return;

        ImageView ivMenuIcon = menuView.findViewById(R.id.iv_hotel_menu_icon);
        TextView tvMenuTitle = menuView.findViewById(R.id.tv_hotel_menu_title);

        tvMenuTitle.setText(title);
        ivMenuIcon.setImageDrawable(drawable);
    }

    /**
     * Adds screen-off to the base class's filter; onUnknownAction handles that action.
     */
    @Override
    protected void addExtraFilterActions(IntentFilter filter) {
        filter.addAction(Intent.ACTION_SCREEN_OFF);
    }

    /**
     * On screen off, all three players are stopped whatever their visibility. The null checks
     * cover calls arriving after onDestroy has cleared the fields.
     */
    @Override
    protected void onUnknownAction(String action) {
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (myVideoView != null) {
                myVideoView.stopPlayback();
            }
            if (ijkVideoView != null) {
                ijkVideoView.stopPlayback();
            }
            if (vlcVideoView != null) {
                vlcVideoView.stopPlayback();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_luxury;
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "酒店轻奢";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "HotelLuxury";
    }
}
