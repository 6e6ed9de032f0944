/*
 * Runs a hotel-style TV home screen: a background image and logo, two image carousels from the ad
 * config, a bottom menu, a clock, date, weather and a scrolling text ad, plus one home video
 * player out of three chosen by a setting. init wires the background, menu and player listeners.
 * onResume rebuilds both carousels and starts playback through setupVideoView, which plays the
 * configured video list or else the last watched channel. Every completion or error callback
 * funnels into onVideoCompletion, which advances mVdIndex or falls back to playLastVideo. Which
 * player is visible is the shared switch that every play, pause and stop step checks.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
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
 * 酒店米兰首页
 */
public class HotelMilanActivity extends BaseLineMenuHomeActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {
    /**
     * Log tag used by the playback and setup messages in this class.
     */
    private static final String TAG = "HotelMilanActivity";
    @BindView(R.id.iv_home_bg)
    ImageView mIvHomeBg;
    @BindView(R.id.iv_home_logo)
    ImageView mIvHomeLogo;
    @BindView(R.id.banner_top)
    Banner mBannerTop;
    @BindView(R.id.banner_bottom)
    Banner mBannerBottom;
    @BindView(R.id.hotel_bottom_menu)
    LinearLayout mHomeBottomLayout;
    @BindView(R.id.tv_home_time)
    TextView mTvTime;
    @BindView(R.id.tv_home_date)
    TextView mTvDate;
    @BindView(R.id.videoView)
    HomeVideoView mVideoView;
    @BindView(R.id.home_player)
    IjkVideoView mIJKVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView mVLCVideoView;
    @BindView(R.id.videoView_container)
    FrameLayout mVideoViewContainer;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 mMarqueeText;

    /**
     * Starts false and is set true the first time a bottom menu item gains focus. It limits the
     * step that makes the video views focusable to a single run.
     */
    private boolean mOnlyOnce;
    //解析的载入列表对象
    private LoopVideo mLoopVideos;
    //记录循环视频播放的索引
    private int mLoopIndex = 0;
    //记录视频播放列表的索引
    private int mVdIndex = 0;

    /**
     * Builds the top and bottom carousels from homeConfig.ads. It is called on every onResume, so
     * the images, delays and listeners are set up again each time. One scale animation is shared
     * by both carousels: it grows the focused item by 5% around its centre over 200 ms and keeps
     * it enlarged until focus leaves.
     */
    private void initBanner() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setFillAfter(true);

        IntroduceAndHomeBean.AdsBean.Ad1Bean ad1 = homeConfig.ads.ad1;
        if (ad1 != null) {
            // timeGap is in seconds. A value of 5 gives a 5000 ms delay, and zero or a negative
            // value falls back to 10000 ms for this top carousel.
            int timeGap = ad1.timeGap;
            List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = ad1.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<Object> images = new ArrayList<>();
                // Cached carousel images and home videos share this ZhHome folder under the app's
                // internal files path.
                String saveFileDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";

                for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean : imgs) {
                    images.add(UrlPathUtils.validateUrl(imgsBean.imgurl));
                    String url = imgsBean.imgurl;
                    File file = new File(saveFileDir, url.substring(url.lastIndexOf("/") + 1));
                    if (file.exists() && file.length() > 0) {
                        images.set(images.size() - 1, file);
                    }
                }
                //构建需要的轮播图
                mBannerTop.setFocusable(true);
                mBannerTop.setFocusableInTouchMode(true);

                // Each image is shown from its cached file if there is one, otherwise from its
                // remote URL.
                mBannerTop.setImages(images)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideBgImageLoader(this))
                        .setDelayTime(timeGap > 0 ? timeGap * 1000 : 10000)
                        .isAutoPlay(true)
                        .start();
                // The images list holds one entry per imgs item in the same order, so the clicked
                // position indexes imgs directly.
                mBannerTop.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        onBanner1ClickAndJump(imgs, position);
                    }
                });

                // The focused item plays the shared scale animation, and clearAnimation drops it
                // back to normal size when focus moves away.
                mBannerTop.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View itemView, boolean hasFocus, int position) {
                        if (hasFocus) {
                            itemView.startAnimation(scaleAnimation);
                        } else {
                            itemView.clearAnimation();
                        }
                    }
                });
            }
        }

        // Mirrors the top carousel for ad2 with its own image type. Only the default delay
        // differs.
        IntroduceAndHomeBean.AdsBean.Ad2Bean ad2 = homeConfig.ads.ad2;
        if (ad2 != null) {
            // timeGap is in seconds. A value of 8 gives 8000 ms, and zero or a negative value
            // falls back to 15000 ms for the bottom carousel.
            int timeGap = ad2.timeGap;
            List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs = ad2.imgs;

            if (imgs != null && imgs.size() > 0) {
                List<Object> images = new ArrayList<>();
                String saveFileDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";

                for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX imgsBean : imgs) {
                    images.add(UrlPathUtils.validateUrl(imgsBean.imgurl));
                    String url = imgsBean.imgurl;
                    File file = new File(saveFileDir, url.substring(url.lastIndexOf("/") + 1));
                    if (file.exists() && file.length() > 0) {
                        images.set(images.size() - 1, file);
                    }
                }
                //构建需要的轮播图
                mBannerBottom.setFocusable(true);
                mBannerBottom.setFocusableInTouchMode(true);
                // Entries are remote URLs unless a non-empty cached file of the same name was
                // found above.
                mBannerBottom.setImages(images)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideBgImageLoader(this))
                        .setDelayTime(timeGap > 0 ? timeGap * 1000 : 15000)
                        .isAutoPlay(true)
                        .start();
                mBannerBottom.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        onBanner2ClickAndJump(imgs, position);
                    }
                });

                mBannerBottom.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View itemView, boolean hasFocus, int position) {
                        if (hasFocus) {
                            itemView.startAnimation(scaleAnimation);
                        } else {
                            itemView.clearAnimation();
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills the bottom layout with menu views through the base class, which uses createMenuView
     * and createItemLayoutParams here. It then asks the base class to focus the menu layout after
     * a delay.
     */
    private void initBottomMenu() {
        addMenus(homeConfig, mHomeBottomLayout, 6, language, R.id.iv_hotel_menu_icon);
        requestFocusDelayed(mHomeBottomLayout);
    }

    /**
     * The player type decides which view is shown: 1 shows the plain view and its container, 2
     * shows VLC, 3 shows IJK. Any other value hides all of them. Playback code then takes the
     * plain-view branch, because neither IJK nor VLC is visible.
     */
    private void initVideoView() {
        int homePlayerType = MyApp.getHomePlayerType();
        mVLCVideoView.setVisibility(homePlayerType == 2 ? View.VISIBLE : View.GONE);
        mIJKVideoView.setVisibility(homePlayerType == 3 ? View.VISIBLE : View.GONE);
        mVideoViewContainer.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);
        mVideoView.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);

        // 设置显示的画面比例
        mIJKVideoView.setAspectRatio(3);
        // IJK errors and completions go to this activity's onError and onCompletion, and both
        // advance the playlist.
        mIJKVideoView.setOnErrorListener(this);
        mIJKVideoView.setOnCompletionListener(this);
        // Clicking the player stops it and opens the live activity with the server time. The
        // channel id extra is added only when livelock is non-zero.
        mIJKVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIJKVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompletion();
            }
        });

        // Returns false without calling onVideoCompletion, unlike the IJK and VLC error handlers.
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });

        // Same click behaviour as the IJK player, applied to the container that wraps the plain
        // video view.
        mVideoViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        // 设置显示的画面比例
        mVLCVideoView.setAspectRatio(3);
        // A VLC error is treated like a finished video, so playback moves on to the next entry
        // instead of stopping.
        mVLCVideoView.setOnErrorListener(event -> {
            onVideoCompletion();
        });
        mVLCVideoView.setOnCompletionListener(event -> {
            onVideoCompletion();
        });
        mVLCVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVLCVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
    }

    /**
     * An empty link does nothing. A link starting with "http", which includes "https", opens
     * WebActivity with the webUrl extra. Any other link is treated as an app package and launched
     * only if that app is installed.
     */
    private void onBanner1ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs, int position) {
        IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean = imgs.get(position);
        if (TextUtils.isEmpty(imgsBean.link)) {
            return;
        }
        if (imgsBean.link.startsWith("http")) {
            putExtra("webUrl", imgsBean.link);
            startActivity(WebActivity.class);
        } else {
            if (AppUtils.isAppInstalled(imgsBean.link)) {
                AppUtils.launchApp(imgsBean.link);
            }
        }
    }

    /**
     * Same link handling as the top carousel, for bottom carousel entries.
     */
    private void onBanner2ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs, int position) {
        IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX imgsBean = imgs.get(position);
        if (TextUtils.isEmpty(imgsBean.link)) {
            return;
        }
        if (imgsBean.link.startsWith("http")) {
            putExtra("webUrl", imgsBean.link);
            startActivity(WebActivity.class);
        } else {
            if (AppUtils.isAppInstalled(imgsBean.link)) {
                AppUtils.launchApp(imgsBean.link);
            }
        }
    }

    /**
     * 当前视频播放完回调函数
     */
    private void onVideoCompletion() {
        // With a video list, the index moves forward. Past the end, play_type 1 wraps to the first
        // video, and play_type 0 switches to the last watched channel. For example, with 3 videos,
        // finishing index 2 gives 3, which is past the last index of 2. Other play_type values
        // play nothing more. Without a list, playback continues only when a loop schedule has been
        // parsed.
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            mVdIndex++;
            if (mVdIndex <= vd.size() - 1) {
                playVideo(vd.get(mVdIndex)); //播放下一个视频
            } else {
                //如果是列表循环
                if (homeConfig.play_type == 1) {
                    mVdIndex = 0;
                    playVideo(vd.get(mVdIndex)); //播放下一个视频
                }
                //如果是播放最后频道
                if (homeConfig.play_type == 0) {
                    playLastVideo();
                }
            }
        } else if (mLoopVideos != null) {
            playLastVideo();
        }
    }

    /**
     * Replays the channel whose id was saved under LAST_CHANNEL_ID, using the local channel
     * database. Type 2 plays a single URL. Type 1 parses the loop schedule on the first call and
     * after that just steps to the next schedule entry without seeking. When no channel is found,
     * the visible player is stopped.
     */
    private void playLastVideo() {
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if (liveBean != null) {
            if (liveBean.type == 2) {
                String urllist = liveBean.urllist;
                // Only the part before the first '#' is played, so "a#b" plays "a".
                if (urllist.contains("#")) {
                    urllist = urllist.split("#")[0];
                }
                playVideo(urllist);
            }
            //循环视频播放
            if (liveBean.type == 1) {
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                } else {
                    ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
                    if (urlInfo != null && urlInfo.size() > 0) {
                        // Steps cyclically through the entries. With 3 entries, index 2 goes to 3,
                        // which wraps to 0.
                        mLoopIndex++;
                        if (mLoopIndex > urlInfo.size() - 1) {
                            mLoopIndex = 0;
                        }
                        String name = urlInfo.get(mLoopIndex).name;
                        // Encodes the file name for use in a URL: '+' becomes %20, and ':' and '/'
                        // are restored, so "dir/my clip.mp4" becomes "dir/my%20clip.mp4". If
                        // encoding throws, the raw name is used.
                        try {
                            name = URLEncoder.encode(name, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
                        } catch (Exception e) {
                            name = urlInfo.get(mLoopIndex).name;
                        }
                        playVideo(name);
                    }
                }
            }
        } else {
            if (mIJKVideoView.getVisibility() == View.VISIBLE) {
                mIJKVideoView.stopPlayback();
            } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                mVLCVideoView.stopPlayback();
            } else {
                mVideoView.stopPlayback();
            }
        }
    }

    /**
     * Looks for a non-empty cached copy named after the last path segment and plays it from a file
     * Uri. Otherwise it plays the validated remote URL. In both cases the two players that are not
     * visible are stopped first, so only one player runs at a time.
     */
    private void playVideo(String videoUrl) {
        String saveFileDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File file = new File(saveFileDir, videoUrl.substring(videoUrl.lastIndexOf("/") + 1));
        if (file.exists() && file.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri videoURI = Uri.fromFile(file);
            if (mIJKVideoView.getVisibility() == View.VISIBLE) {
                mVideoView.stopPlayback();
                mVLCVideoView.stopPlayback();
                mIJKVideoView.setVideoURI(videoURI);
                mIJKVideoView.start();
            } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                mVideoView.stopPlayback();
                mIJKVideoView.stopPlayback();
                mVLCVideoView.setVideoURI(videoURI);
                mVLCVideoView.start();
            } else {
                mIJKVideoView.stopPlayback();
                mVLCVideoView.stopPlayback();
                mVideoView.setVideoURI(videoURI);
                mVideoView.start();
            }
        } else {
            Log.i(TAG, "playVideo: 播放在线视频");
            if (mIJKVideoView.getVisibility() == View.VISIBLE) {
                mVideoView.stopPlayback();
                mVLCVideoView.stopPlayback();
                mIJKVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                mIJKVideoView.start();
            } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                mVideoView.stopPlayback();
                mIJKVideoView.stopPlayback();
                mVLCVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                mVLCVideoView.start();
            } else {
                mIJKVideoView.stopPlayback();
                mVLCVideoView.stopPlayback();
                mVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                mVideoView.start();
            }
        }
    }

    /**
     * Clearing mLoopVideos makes playLastVideo parse the loop schedule again instead of stepping
     * through a stale one. A configured list always restarts from its first video.
     */
    private void setupVideoView() {
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            mVdIndex = 0;
            playVideo(vd.get(0));
        } else {
            // Same channel choice as playLastVideo: type 2 plays the URL before any '#', and type
            // 1 starts the timed loop.
            int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
            if (liveBean != null) {
                if (liveBean.type == 2) {
                    String urllist = liveBean.urllist;
                    if (urllist.contains("#")) {
                        urllist = urllist.split("#")[0];
                    }
                    playVideo(urllist);
                }
                //循环视频播放
                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    /**
     * Only the first background entry is used. getBgImageSource turns it into something Glide can
     * load, and the image is loaded only when the list is non-empty.
     */
    private void updateUI() {
        List<String> bgimg = homeConfig.bgimg;
        if (bgimg != null && !bgimg.isEmpty()) {
            Object bgImageSource = getBgImageSource(0);
            Glide.with(this).load(bgImageSource).into(mIvHomeBg);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_milan;
    }

    /**
     * Menu items are square, with a side of one sixth of the px1400 dimension. If that resolves to
     * 1400 px, each side is 233 px after integer division.
     */
    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        int itemSize = getResources().getDimensionPixelSize(R.dimen.px1400);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                itemSize / 6,
                itemSize / 6
        );
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }

    /**
     * On the first focus gain in the menu, all four video views become focusable, and mOnlyOnce
     * keeps this from running again. The item at a valid position then gets a translucent
     * light-blue background while focused and a transparent one otherwise.
     */
    @Override
    protected void onMenuFocusChanged(View itemView, boolean hasFocus, int position) {
        if (!mOnlyOnce) {
            if (hasFocus) {
                //重新设置四个播放视频的布局 使其焦点可获取
                mIJKVideoView.setFocusable(true);
                mVLCVideoView.setFocusable(true);
                mVideoViewContainer.setFocusable(true);
                mVideoView.setFocusable(true);
                mOnlyOnce = true;
            }
        }
        if (position >= 0 && position < mHomeBottomLayout.getChildCount()) {
            View childAt = mHomeBottomLayout.getChildAt(position);
            if (childAt != null) {
                if (hasFocus) {
                    childAt.setBackgroundColor(Color.parseColor("#66dcedfc"));
                } else {
                    childAt.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
                }
            }
        }
    }

    /**
     * Custom menu items come after the configured menus. With 4 configured menus and
     * customMenuIndex 1, child 5 is updated. Indexes past the child count are ignored.
     */
    @Override
    protected void updateCustomMenu(String customMenuName, Drawable icon, int customMenuIndex) {
        if (homeConfig.menus.size() + customMenuIndex < mHomeBottomLayout.getChildCount()) {
            View childAt = mHomeBottomLayout.getChildAt(homeConfig.menus.size() + customMenuIndex);
            if (childAt != null) {
                ImageView mIvMenuIcon = childAt.findViewById(R.id.iv_hotel_menu_icon);
                TextView mTvMenuName = childAt.findViewById(R.id.tv_hotel_menu_name);

                mTvMenuName.setText(customMenuName);
                mIvMenuIcon.setImageDrawable(icon);
            }
        }
    }

    /**
     * An empty logo leaves the logo view unchanged.
     */
    @Override
    protected void setLogo(String logo) {
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(logo)).into(mIvHomeLogo);
        }
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // The base class init runs first. The steps after it read homeConfig and the bound views.
        super.init();
        updateUI();
        initBottomMenu();
        initVideoView();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        onVideoCompletion();
    }

    @Override
    protected void onDestroy() {
        // Stops each player and drops the reference. The null checks let this run even if a view
        // was never bound.
        super.onDestroy();
        if (mIJKVideoView != null) {
            mIJKVideoView.stopPlayback();
            mIJKVideoView = null;
        }

        if (mVLCVideoView != null) {
            mVLCVideoView.stopPlayback();
            mVLCVideoView = null;
        }

        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    protected void onMenuClick(int position) {
        // Passes all three players to the base class so it can act on whichever one applies.
        dispatchMenuClick(position, true, mIJKVideoView, mVideoView, mVLCVideoView);
    }

    @Override
    protected void onPause() {
        // Stops only the visible player and halts carousel auto-play and the text ad. onResume
        // rebuilds the carousels and restarts video.
        super.onPause();
        if (mIJKVideoView.getVisibility() == View.VISIBLE) {
            mIJKVideoView.stopPlayback();
        } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
            mVLCVideoView.stopPlayback();
        } else {
            mVideoView.stopPlayback();
        }
        mBannerTop.stopAutoPlay();
        mBannerBottom.stopAutoPlay();
        mMarqueeText.stopMarquee();
        mMarqueeText.dismiss();
    }

    @Override
    public void onQueryAdFail() {
        mMarqueeText.stopMarquee();
        mMarqueeText.dismiss();
        mMarqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        showMarqueeAd(textADBean, mMarqueeText);
    }

    @Override
    protected void onResume() {
        // Carousels are rebuilt on every resume. Video starts only when the base class reports the
        // activity as visible.
        super.onResume();
        initBanner();
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }

    /**
     * 播放循环视频
     */
    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        // Parses urllist as a JSON loop schedule and starts the entry that should be playing now.
        // Offset seconds are (serverTime - time) % sizetime, which are then walked through the
        // entry durations. Example: time 1000, sizetime 300, serverTime 1650 gives 650 % 300 = 50.
        // With entries of 30 and 120 seconds, 50 is more than 30, leaving 20, and 20 is within
        // 120. So entry 1 plays from 20000 ms. An empty schedule pauses the visible player
        // instead.
        String urllist = liveBean.urllist;
        if (TextUtils.isEmpty(urllist)) {
            showVideoUrlEmptyToast();
            if (mIJKVideoView.getVisibility() == View.VISIBLE) {
                mIJKVideoView.pause();
            } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                mVLCVideoView.pause();
            } else {
                mVideoView.pause();
            }
            return;
        }

        //初始化映射器
        ObjectMapper mapper = new ObjectMapper();
        try {
            //兼容UTF-8 BOM格式编码的json文件 EF BB BF（FEFF） ufeff
            if (urllist.startsWith("\ufeff")) {
                mLoopVideos = mapper.readValue(urllist.substring(1), LoopVideo.class);
            } else {
                mLoopVideos = mapper.readValue(urllist, LoopVideo.class);
            }
        } catch (Exception e) {
            // On a parse failure the visible player is paused. mLoopVideos stays as it was, so the
            // null check below handles the failed parse.
            e.printStackTrace();
            if (mIJKVideoView.getVisibility() == View.VISIBLE) {
                mIJKVideoView.pause();
            } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                mVLCVideoView.pause();
            } else {
                mVideoView.pause();
            }
        }
        // The schedule is unusable when it is null, has no entries, or has a zero cycle length.
        // The zero check also keeps the modulo below from dividing by zero. In each of these cases
        // the visible player is paused and nothing starts.
        if (mLoopVideos == null) {
            if (mIJKVideoView.getVisibility() == View.VISIBLE) {
                mIJKVideoView.pause();
            } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                mVLCVideoView.pause();
            } else {
                mVideoView.pause();
            }
            return;
        } else {
            ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
            if (urlInfo == null || urlInfo.size() == 0) {
                if (mIJKVideoView.getVisibility() == View.VISIBLE) {
                    mIJKVideoView.pause();
                } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                    mVLCVideoView.pause();
                } else {
                    mVideoView.pause();
                }
                return;
            }

            //循环播放需要的服务器播放完一轮的总秒数
            int sizetime = mLoopVideos.sizetime;
            if (sizetime == 0) {
                if (mIJKVideoView.getVisibility() == View.VISIBLE) {
                    mIJKVideoView.pause();
                } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                    mVLCVideoView.pause();
                } else {
                    mVideoView.pause();
                }
                return;
            }
            //服务器当前点时间
            long orgtime = serverTime;
            int cutSeconds = 0;
            int cutMilliseconds = 0;
            // Without a positive server time the offset stays 0, so the first entry plays from its
            // start.
            if (orgtime > 0) {
                int startTimeSeconds = mLoopVideos.time;
                long _time = orgtime - startTimeSeconds;

                cutSeconds = (int) (_time % sizetime);
            }
            // Each pass subtracts a whole entry's duration until the remaining seconds fit inside
            // one entry. If none fits, the index stays 0 and the leftover seconds are still used
            // for the seek.
            mLoopIndex = 0;
            for (int i = 0; i < urlInfo.size(); i++) {
                int time = urlInfo.get(i).time;
                if (cutSeconds <= time) {
                    mLoopIndex = i;
                    break;
                }
                cutSeconds = cutSeconds - time;
            }
            cutMilliseconds = cutSeconds * 1000;
            String name = urlInfo.get(mLoopIndex).name;
            // An entry with an empty name plays nothing. The non-empty name is URL-encoded the
            // same way as in playLastVideo before playing.
            if (!TextUtils.isEmpty(name)) {
                try {
                    name = URLEncoder.encode(name, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
                } catch (Exception e) {
                    e.printStackTrace();
                    name = urlInfo.get(mLoopIndex).name;
                }
                // Sets the path, seeks to the computed offset in milliseconds, then starts the
                // visible player, stopping the other two first.
                if (mIJKVideoView.getVisibility() == View.VISIBLE) {
                    mVideoView.stopPlayback();
                    mVLCVideoView.stopPlayback();
                    mIJKVideoView.setVideoPath(UrlPathUtils.validateUrl(name));
                    mIJKVideoView.seekTo(cutMilliseconds);
                    mIJKVideoView.start();
                } else if (mVLCVideoView.getVisibility() == View.VISIBLE) {
                    mVideoView.stopPlayback();
                    mIJKVideoView.stopPlayback();
                    mVLCVideoView.setVideoPath(UrlPathUtils.validateUrl(name));
                    mVLCVideoView.seekTo(cutMilliseconds);
                    mVLCVideoView.start();
                } else {
                    mIJKVideoView.stopPlayback();
                    mVLCVideoView.stopPlayback();
                    mVideoView.setVideoPath(UrlPathUtils.validateUrl(name));
                    mVideoView.seekTo(cutMilliseconds);
                    mVideoView.start();
                }
            }
        }
    }

    @Override
    protected void updateTime() {
        // Derives both texts from the base class's current time in seconds: hour and minute for
        // the clock, and a yyyy-MM-dd string for the date.
        long currentTime = getCurrentTimeSeconds();
        String mLastHourMinuteStr = formatHourMinute(currentTime);
        mTvTime.setText(mLastHourMinuteStr);
        String mLastDateTimeStr = formatDate(currentTime, "yyyy-MM-dd");
        mTvDate.setText(mLastDateTimeStr);
    }

    @Override
    public void updateWeatherState(String city, String state, String templow) {
        mTvCity.setText(city);
        mTvTemperature.setText(templow);
    }

    @Override
    public void hideWifiInfo() {
        // 酒店 米兰无操作
    }

    @Override
    public void showWifiInfo(String name, String pass) {
        // 酒店 米兰无操作
    }

    @SuppressLint("ResourceType")
    @Override
    protected View createMenuView(String menuName, @DrawableRes int iconResId, Drawable iconDrawable) {
        // The view is inflated against the bottom layout for its layout params but not attached,
        // because the base class adds it.
        View view = inflater.inflate(R.layout.item_hotel_milan_menu, mHomeBottomLayout, false);
        TextView tvMenuName = view.findViewById(R.id.tv_hotel_menu_name);
        ImageView ivMenuICon = view.findViewById(R.id.iv_hotel_menu_icon);

        tvMenuName.setText(menuName);
        // A positive resource id takes priority over the drawable. With neither, the icon from the
        // item layout is left as it is.
        if (iconResId > 0) {
            ivMenuICon.setImageResource(iconResId);
        } else if (iconDrawable != null) {
            ivMenuICon.setImageDrawable(iconDrawable);
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        return view;
    }

    /**
     * Chinese display name of this home page style.
     */
    @NonNull
    @Override
    public String chineseHomePageName() {
        return "酒店米兰";
    }

    /**
     * English identifier of this home page style.
     */
    @NonNull
    @Override
    public String englishHomePageName() {
        return "Hotel_Milan";
    }
}
