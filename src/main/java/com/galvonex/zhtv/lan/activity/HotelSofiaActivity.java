/*
 * Runs one hotel TV home screen: a looping video or live channel, two ad image banners over a
 * background banner, a clock and date, weather, a text marquee and a bottom row of up to seven
 * menu slots. init() wires the players and menus, and onResume() starts playback and rebuilds the
 * banners. Three player views share one playback path, and only the one made visible by
 * MyApp.getHomePlayerType() ever plays. Playback state lives in mVdIndex, mLoopIndex and
 * mLoopVideos, and every completion or error callback funnels into onVideoCompletion() to choose
 * the next item. Menu slots are config entries or padding placeholders, and custom placeholders
 * remember a chosen app package under "custom_menu_N" keys in SPUtils.
 */
package com.galvonex.zhtv.lan.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerFocusChangeListener;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseMenuHomeActivity;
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
 * The activity itself is the ijk error and completion listener and the click, focus and long-click
 * listener for the seven menu layouts, so each handler switches on the view id.
 */
public class HotelSofiaActivity extends BaseMenuHomeActivity
        implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener,
        View.OnClickListener, View.OnFocusChangeListener, View.OnLongClickListener {

    private static final String TAG = "HotelSofia";

    /**
     * banner1 and banner2 show ad images from homeConfig.ads.ad1 and ad2. bgBanner shows
     * homeConfig.bgimg as the background.
     */
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.bgBanner)
    Banner bgBanner;
    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;
    /**
     * Container for the system player, and clicking it opens live play. The ijk and VLC views have
     * their own click handlers.
     */
    @BindView(R.id.fl_video)
    FrameLayout videoViewLayout;
    /**
     * The three player views are alternatives. initVideoView makes exactly one of them visible,
     * and every play, pause and stop path checks visibility in the order ijk, then VLC, then this
     * one.
     */
    @BindView(R.id.videoView)
    HomeVideoView videoView;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    /**
     * Text ad ticker, fed by onQueryAdSuccess, and stopped and dismissed on pause or a failed ad
     * query.
     */
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    // 时间、日期、城市、气温
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;

    // 底部最多七个功能菜单
    @BindView(R.id.ll_menu1)
    LinearLayout menu1Layout;
    @BindView(R.id.iv_menu1_icon)
    ImageView ivMenu1;
    @BindView(R.id.tv_menu1_name)
    TextView tvMenu1;

    @BindView(R.id.ll_menu2)
    LinearLayout menu2Layout;
    @BindView(R.id.iv_menu2_icon)
    ImageView ivMenu2;
    @BindView(R.id.tv_menu2_name)
    TextView tvMenu2;

    @BindView(R.id.ll_menu3)
    LinearLayout menu3Layout;
    @BindView(R.id.iv_menu3_icon)
    ImageView ivMenu3;
    @BindView(R.id.tv_menu3_name)
    TextView tvMenu3;

    @BindView(R.id.ll_menu4)
    LinearLayout menu4Layout;
    @BindView(R.id.iv_menu4_icon)
    ImageView ivMenu4;
    @BindView(R.id.tv_menu4_name)
    TextView tvMenu4;

    @BindView(R.id.ll_menu5)
    LinearLayout menu5Layout;
    @BindView(R.id.iv_menu5_icon)
    ImageView ivMenu5;
    @BindView(R.id.tv_menu5_name)
    TextView tvMenu5;

    @BindView(R.id.ll_menu6)
    LinearLayout menu6Layout;

    @BindView(R.id.iv_menu6_icon)
    ImageView ivMenu6;
    @BindView(R.id.tv_menu6_name)
    TextView tvMenu6;

    @BindView(R.id.ll_menu7)
    LinearLayout menu7Layout;
    @BindView(R.id.iv_menu7_icon)
    ImageView ivMenu7;
    @BindView(R.id.tv_menu7_name)
    TextView tvMenu7;

    /**
     * Filled from homeConfig.menus and padded with placeholder entries up to seven when
     * placeholder mode is on. Slot n of the layout shows menuList.get(n - 1).
     */
    private List<IntroduceAndHomeBean.MenusBean> menuList; // 底部菜单列表数据

    /**
     * Both ids are negative, so onMenuClick can tell placeholders apart from configured menus,
     * whose ids it handles as >= 0. This one marks a slot that only shows the add icon.
     */
    private final int defaultMenuViewId = -1; // 默认菜单按钮id标1
    /**
     * Marks a placeholder the user can bind to an installed app by long click.
     */
    private final int customMenuViewId = -2; // 用户自定义菜单按钮id标2
    // 定义序号
    private int mLoopIndex;
    /**
     * mVdIndex is the position in homeConfig.vd of the configured video now playing. mLoopIndex,
     * above it, is the position inside mLoopVideos.urlInfo.
     */
    private int mVdIndex;
    /**
     * Parsed loop schedule of the last live channel when that channel is type 1. setupVideoView
     * resets it to null so a fresh schedule is parsed each time playback restarts.
     */
    private LoopVideo mLoopVideos;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_sofia;
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "酒店索菲亚";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "HotelSofia";
    }

    /**
     * No-op, so this home page shows no Wi-Fi details.
     */
    @Override
    public void hideWifiInfo() {

    }

    @Override
    public void showWifiInfo(String name, String signal) {

    }

    /**
     * Loads homeConfig.logo into the logo view, not the passed logo argument.
     */
    @Override
    protected void setLogo(String logo) {
        // 设置logo
        loadImage(homeConfig.logo, ivLog);
    }

    /**
     * super.init() runs first because both steps below read homeConfig. This only wires listeners
     * and views, and playback itself starts in onResume via setupVideoView.
     */
    @Override
    public void init() {
        super.init();
        // 初始播放视频
        initVideoView();
        // 底部菜单
        initMenu();
    }

    /**
     * Builds the bottom menu, registers click handling for all seven slots, and sets up initial
     * focus.
     */
    private void initMenu() {
        // A missing menu config becomes an empty list, so initMenuView and the click and focus
        // size checks never see null.
        menuList = homeConfig.menus; // 底部菜单列表
        if (menuList == null) {
            menuList = new ArrayList<>();
        }
        // 初始化底部菜单
        initMenuView();
        // Listeners go on all seven layouts even when fewer menus exist. onClick then checks the
        // list size before indexing.
        menu1Layout.setOnClickListener(this);
        menu2Layout.setOnClickListener(this);
        menu3Layout.setOnClickListener(this);
        menu4Layout.setOnClickListener(this);
        menu5Layout.setOnClickListener(this);
        menu6Layout.setOnClickListener(this);
        menu7Layout.setOnClickListener(this);
        // MENU焦点处理
        banner1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.i(TAG, "banner1 onFocusChange: hasFocus=" + hasFocus);
                if (hasFocus) {
                    videoViewLayout.setFocusable(true);
                    videoView.setFocusable(true);
                    ijkVideoView.setFocusable(true);
                    vlcVideoView.setFocusable(true);
                }

            }
        });
        // Drops any focus banner1 took during layout, so the delayed request below puts the first
        // menu slot in focus instead.
        banner1.clearFocus();

        // The 500 ms delay lets layout and the banners settle before menu1 takes focus. Without
        // it, an early focus request could be taken by another view.
        menu1Layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //初始化焦点
                menu1Layout.setFocusable(true);
                menu1Layout.setFocusableInTouchMode(true);
                menu1Layout.requestFocus();
            }
        }, 500);
    }

    // 初始化底部菜单
    private void initMenuView() {
        // The config menu count is captured before padding, and initMenuItem uses it to turn a
        // slot index into a custom placeholder index.
        int size = menuList.size();
        // Placeholder mode 1 pads with default slots and mode 2 pads with custom slots. Any other
        // value leaves the list as configured, so trailing layouts stay unset.
        if (homeConfig.placeholder == 1 || homeConfig.placeholder == 2) {
            // 设置自定义按钮
            while (menuList.size() < 7) {
                IntroduceAndHomeBean.MenusBean tmp = new IntroduceAndHomeBean.MenusBean();
                // For example, with 3 configured menus and placeholder 2, entries 3 to 6 get
                // customMenuViewId, and the list reaches exactly 7.
                tmp.viewId = homeConfig.placeholder == 1 ?
                        defaultMenuViewId : customMenuViewId;
                menuList.add(tmp);
            }
        }

        // Each slot is filled only if a list entry exists for it. Only filled slots get the focus
        // listener that swaps the icon.
        if (menuList.size() > 0) {
            initMenuItem(tvMenu1, ivMenu1, menuList.get(0), size, 0, menu1Layout);
            menu1Layout.setOnFocusChangeListener(this);
        }
        if (menuList.size() > 1) {
            initMenuItem(tvMenu2, ivMenu2, menuList.get(1), size, 1, menu2Layout);
            menu2Layout.setOnFocusChangeListener(this);
        }
        if (menuList.size() > 2) {
            initMenuItem(tvMenu3, ivMenu3, menuList.get(2), size, 2, menu3Layout);
            menu3Layout.setOnFocusChangeListener(this);
        }
        // Entries past index 6 are never shown, since only seven slots exist.
        if (menuList.size() >= 4) {
            initMenuItem(tvMenu4, ivMenu4, menuList.get(3), size, 3, menu4Layout);
            menu4Layout.setOnFocusChangeListener(this);
        }
        if (menuList.size() >= 5) {
            initMenuItem(tvMenu5, ivMenu5, menuList.get(4), size, 4, menu5Layout);
            menu5Layout.setOnFocusChangeListener(this);
        }
        if (menuList.size() >= 6) {
            initMenuItem(tvMenu6, ivMenu6, menuList.get(5), size, 5, menu6Layout);
            menu6Layout.setOnFocusChangeListener(this);
        }
        if (menuList.size() >= 7) {
            initMenuItem(tvMenu7, ivMenu7, menuList.get(6), size, 6, menu7Layout);
            menu7Layout.setOnFocusChangeListener(this);
        }
    }

    /**
     * Fills one slot's text and icon according to its entry's kind: default placeholder, custom
     * placeholder, or configured menu.
     */
    private void initMenuItem(TextView mTvMenu, ImageView mIvMenu, IntroduceAndHomeBean.MenusBean menuItem,
                              int size, int index, LinearLayout mLlMenu) {
        if (menuItem.viewId == defaultMenuViewId) {
            setDefaultMenuView(mTvMenu, mIvMenu);
        } else if (menuItem.viewId == customMenuViewId) {
            SPUtils spUtils = SPUtils.getInstance();
            // 自定义菜单在占位菜单中的序号
            int customIndex = index - size;
            // customIndex counts from the first padded slot. With 3 configured menus, slot index 5
            // reads key "custom_menu_2", matching the index onShowChoseAppDialog computes by
            // counting custom entries before it.
            String pkgName = spUtils.getString("custom_menu_" + customIndex);
            // With no saved package, the slot falls back to the add icon and label.
            if (TextUtils.isEmpty(pkgName)) {
                setDefaultMenuView(mTvMenu, mIvMenu);
            } else {
                AppUtils.AppInfo appInfo = AppUtils.getAppInfo(pkgName);
                // A saved package with no app info, for example an uninstalled app, falls back to
                // the add view, and its key is deleted so it is not looked up again.
                if (appInfo == null) {
                    setDefaultMenuView(mTvMenu, mIvMenu);
                    SPUtils.getInstance().remove("custom_menu_" + customIndex);
                } else {
                    // Storing the package on the entry lets onMenuClick launch it directly instead
                    // of opening the picker.
                    menuItem.pakageName = appInfo.getPackageName();
                    setCustomMenuView(mTvMenu, mIvMenu, appInfo);
                }
            }
            // Only custom placeholders get long click, which lets the user rebind the slot to
            // another app.
            mLlMenu.setOnLongClickListener(this);

        } else {
            // language "zh" selects the en_zh name, and any other language selects en_us.
            mTvMenu.setText(language.equals("zh") ? menuItem.name.en_zh : menuItem.name.en_us);
            loadImage(menuItem.logo, mIvMenu);
        }
    }

    // 初始化视频播放器
    private void initVideoView() {
        // Player type 1 shows the system player with its container, 2 shows VLC, and 3 shows ijk.
        // Any other value hides all three.
        int homePlayerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(homePlayerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(homePlayerType == 3 ? View.VISIBLE : View.GONE);
        videoViewLayout.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);
        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking the playing video stops it and opens live play, passing the locked channel when
        // livelock is non-zero and always passing the server time.
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ijkVideoView.stopPlayback();
                // A livelock of 0 means no channel is forced, so the extra is left out and live
                // play picks its own channel.
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
        // Completion and error on the system player both advance to the next item through
        // onVideoCompletion, so a broken stream is skipped instead of stalling the loop.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 播放完毕
                onVideoCompletion();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // 播放出错
                onVideoCompletion();
                return true;
            }
        });
        // Same live-play jump as the ijk click handler. Playback is stopped first, so audio does
        // not keep running under the next activity.
        videoViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        // vlc video player
        vlcVideoView.setAspectRatio(3);
        // VLC errors and completions both go to onVideoCompletion, just like the other two
        // players.
        vlcVideoView.setOnErrorListener(param -> onVideoCompletion());
        vlcVideoView.setOnCompletionListener(mediaPlayerEvent -> onVideoCompletion());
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

    // 初始化广告Banner
    private void initBanner() {
        // Runs on every resume. It sets up the background banner, then each ad banner whose config
        // has at least one image.
        List<String> bgimgList = homeConfig.bgimg;
        //1、设置背景
        if (bgimgList != null && !bgimgList.isEmpty()) {
            // The background banner is only touched when images exist, so an empty list leaves it
            // as it was.
            initBanner(bgBanner, bgimgList);
        }

        // Without an ads block there is nothing more to set up, and both ad banners keep whatever
        // they held before.
        if (homeConfig.ads == null) {
            return;
        }
        // One shared animation scales a focused banner image to 105 % about its centre over 200
        // ms, and fillAfter keeps it enlarged until focus leaves.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画持续时长
        animation.setDuration(200);
        //设置插值器
        animation.setInterpolator(new LinearInterpolator());
        //是否保持动画结束时的状态
        animation.setFillAfter(true);


        //2、广告banner1
        IntroduceAndHomeBean.AdsBean.Ad1Bean ad1 = homeConfig.ads.ad1;
        // The banner shows local cached copies when at least one image is cached, and the
        // validated URLs otherwise.
        if (ad1 != null) {
            int timeGap = ad1.timeGap;
            List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = ad1.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> imgsUrlList = new ArrayList<>();
                List<File> imgsPathList = new ArrayList<>();
                List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> cachedImgs = new ArrayList<>();
                // 本地缓存目录
                String rootPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                // Each image's cache file name is the text after the last '/' of its raw imgurl.
                // For example, ".../ad/pic1.jpg" maps to ZhHome/pic1.jpg.
                for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean sonad : imgs) {
                    // 校验图片地址
                    String imgurlFormat = UrlPathUtils.validateUrl(sonad.imgurl);
                    imgsUrlList.add(imgurlFormat);
                    String imgPath = sonad.imgurl;
                    String imgName = imgPath.substring(imgPath.lastIndexOf("/") + 1);
                    // 检查文件是否存在且大于0
                    File file = new File(rootPath, imgName);
                    // Only cached files that exist and are not empty count. cachedImgs tracks the
                    // same items in the same order, so a banner position maps back to its config
                    // entry.
                    if (file.exists() && file.length() > 0) {
                        imgsPathList.add(file);
                        cachedImgs.add(sonad);
                    }
                }

                banner1.setFocusableInTouchMode(true);
                // 缓存
                banner1.setImages(imgsPathList.size() <= 0 ? imgsUrlList : imgsPathList)
                        .setBannerStyle(0)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(timeGap > 0 ? timeGap * 1000 : 10000)
                        .isAutoPlay(imgsUrlList.size() > 1)
                        .start();
                // The click position indexes whichever list the banner displays, so cachedImgs is
                // passed when cached files are shown and the full config list otherwise.
                banner1.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        onBanner1ClickAndJump(imgsPathList.size() <= 0 ? imgs : cachedImgs, position);
                    }
                });
                // Scales the focused banner image up and clears the animation when focus leaves.
                banner1.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View view, boolean hasFocus, int position) {
                        if (hasFocus) {
                            view.startAnimation(animation);
                        } else {
                            view.clearAnimation();
                        }
                    }
                });

            }


        }


        //3、广告banner2
        IntroduceAndHomeBean.AdsBean.Ad2Bean ad2 = homeConfig.ads.ad2;
        // Built the same way as banner1, except that the default delay is 15000 ms rather than
        // 10000 ms. A timeGap of 5, for example, gives 5000 ms.
        if (ad2 != null) {
            int timeGap = ad2.timeGap;
            List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs = ad2.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> imgsUrlList = new ArrayList<>();
                List<File> imgsPathList = new ArrayList<>();
                List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> cachedImgs = new ArrayList<>();
                // 本地缓存目录
                String rootPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX sonad : imgs) {
                    // 校验图片地址
                    String imgurlFormat = UrlPathUtils.validateUrl(sonad.imgurl);
                    imgsUrlList.add(imgurlFormat);
                    String imgPath = sonad.imgurl;
                    String imgName = imgPath.substring(imgPath.lastIndexOf("/") + 1);
                    // 检查文件是否存在且大于0
                    File file = new File(rootPath, imgName);
                    if (file.exists() && file.length() > 0) {
                        imgsPathList.add(file);
                        cachedImgs.add(sonad);
                    }
                }
                banner2.setFocusableInTouchMode(true);
                // 缓存
                banner2.setImages(imgsPathList.size() <= 0 ? imgsUrlList : imgsPathList)
                        .setBannerStyle(0)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(timeGap > 0 ? timeGap * 1000 : 15000)
                        .isAutoPlay(imgsUrlList.size() <= 1 ? false : true)
                        .start();
                // Uses the same list choice as banner1, so positions line up with the images
                // shown.
                banner2.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        onBanner2ClickAndJump(imgsPathList.size() <= 0 ? imgs : cachedImgs, position);
                    }
                });
                banner2.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View view, boolean hasFocus, int position) {
                        if (hasFocus) {
                            view.startAnimation(animation);
                        } else {
                            view.clearAnimation();
                        }
                    }
                });
            }
        }


    }

    // 点击banner1,跳转应用或者链接
    private void onBanner1ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs, int index) {
        // position indexes the list of images the banner shows.
        IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean item = imgs.get(index);
        // An ad without a link does nothing when clicked.
        if (TextUtils.isEmpty(item.link)) {
            return;
        }
        // A link starting with "http" opens in WebActivity. Any other link is taken as a package
        // name and launched only if that app is installed, so clicks on missing apps do nothing.
        if (item.link.startsWith("http")) {
            putExtra("webUrl", item.link);
            startActivity(WebActivity.class);
        } else {
            if (AppUtils.isAppInstalled(item.link)) {
                AppUtils.launchApp(item.link);
            }
        }
    }

    // 点击banner2,跳转应用或者链接
    private void onBanner2ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs, int index) {
        // The index must come from the same list the banner is displaying, which the click
        // listener in initBanner provides.
        IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX item = imgs.get(index);
        if (TextUtils.isEmpty(item.link)) {
            return;
        }
        if (item.link.startsWith("http")) {
            putExtra("webUrl", item.link);
            startActivity(WebActivity.class);
        } else {
            if (AppUtils.isAppInstalled(item.link)) {
                AppUtils.launchApp(item.link);
            }
        }
    }

    // 设置默认菜单
    private void setDefaultMenuView(TextView mTvMenu, ImageView mIvMenu) {
        // Placeholder look: the unlocked text from the base class plus the add icon.
        setMenuView(mTvMenu, mIvMenu, getUnlockedText(), R.drawable.ic_app_add);
    }

    // 设置自定义菜单
    private void setCustomMenuView(TextView mTvMenu, ImageView mIvMenu, AppUtils.AppInfo appInfo) {
        // Shows the bound app's own name and icon instead of a config logo.
        mTvMenu.setText(appInfo.getName());
        mIvMenu.setImageDrawable(appInfo.getIcon());
    }

    // 设置菜单
    private void setMenuView(TextView mTvMenu, ImageView mIvMenu, String label, int defaultIcon) {
        mTvMenu.setText(label);
        mIvMenu.setImageResource(defaultIcon);
    }

    // 获取菜单真实坐标
    private int getMenuRealPosition(int position) {
        // Converts a custom placeholder index into a list position by adding the index of the
        // first custom entry. With custom entries starting at 3, custom index 2 gives position 5.
        // With no custom entries, the result is position plus the list size.
        int realPosition = position;
        for (int i = 0; i < menuList.size(); i++) {
            if (menuList.get(i).viewId == customMenuViewId) {
                return realPosition;
            }
            realPosition++;
        }
        return realPosition;
    }

    /**
     * Maps each slot layout to its list index. The size checks stop clicks on slots beyond the
     * list from reaching menuList.get.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_menu1:
                // Slot 1 uses a non-empty check, and the other slots use an explicit minimum size.
                // The effect is the same: a click on a slot without an entry does nothing.
                if ((menuList != null) && (menuList.size() != 0)) {
                    onMenuClick(0);
                }
                break;
            case R.id.ll_menu2:
                if ((menuList == null) || (menuList.size() < 2)) {
                    return;
                }
                onMenuClick(1);
                break;
            case R.id.ll_menu3:
                if ((menuList == null) || (menuList.size() < 3)) {
                    return;
                }
                onMenuClick(2);
                break;
            case R.id.ll_menu4:
                if ((menuList == null) || (menuList.size() < 4)) {
                    return;
                }
                onMenuClick(3);
                break;
            case R.id.ll_menu5:
                if ((menuList == null) || (menuList.size() < 5)) {
                    return;
                }
                onMenuClick(4);
                break;
            case R.id.ll_menu6:
                if ((menuList == null) || (menuList.size() < 6)) {
                    return;
                }
                onMenuClick(5);
                break;
            case R.id.ll_menu7:
                if ((menuList == null) || (menuList.size() < 7)) {
                    return;
                }
                onMenuClick(6);
                break;
            default:
                break;
        }
    }

    /**
     * Handles a click on a menu slot by its entry kind. Default placeholders do nothing.
     */
    private void onMenuClick(int pos) {
        IntroduceAndHomeBean.MenusBean menu = menuList.get(pos);
        // Configured menus go to dispatchMenuClick along with the three players, so the base class
        // handles the menu action and receives the player views.
        if (menu.viewId >= 0) {
            dispatchMenuClick(pos, true, ijkVideoView, videoView, vlcVideoView);
        } else if (menu.viewId == customMenuViewId) {
            if (TextUtils.isEmpty(menu.pakageName)) {
                onShowChoseAppDialog(pos);
            } else {
                // If the launch throws, for example because the app is gone, a toast is shown
                // instead of crashing.
                try {
                    AppUtils.launchApp(menu.pakageName);
                } catch (Exception e) {
                    showNotOpenAppToast();
                }
            }
        }
    }

    /**
     * Counts custom entries before pos to get the custom index the picker reports back through
     * onAppSelected. With custom entries at 3, 4 and 5, pos 5 gives index 2.
     */
    private void onShowChoseAppDialog(int pos) {
        if (menuList != null && menuList.size() > pos) {
            int index = 0;
            for (int i = 0; i < pos; i++) {
                if (menuList.get(i).viewId == customMenuViewId) {
                    index++;
                }
            }
            showCustomAppPicker(index);
        }
    }

    /**
     * ijk completion joins the shared next-item logic.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        onVideoCompletion();
    }

    /**
     * Stops any player still running when the activity is destroyed. The null checks cover views
     * that were never bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止视频播放
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
        if (vlcVideoView != null) {
            vlcVideoView.stopPlayback();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    /**
     * ijk errors are treated like a completion, so playback skips to the next item.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        onCompletion(iMediaPlayer);
        return false;
    }


    /**
     * Switches on slot id to swap the icon of the menu entry in that slot. Slots without an entry
     * are ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.ll_menu1:
                if ((menuList == null) || (menuList.size() <= 0)) {
                    return;
                }
                // Focus on the first slot restores focusability of banner1 and the video views, so
                // navigation up from the menu row can reach them again.
                if (hasFocus) {
                    //1、焦点切换处理,恢复banner1和视频的焦点
                    banner1.setFocusable(true);
                    videoViewLayout.setFocusable(true);
                    videoView.setFocusable(true);
                    ijkVideoView.setFocusable(true);
                    vlcVideoView.setFocusable(true);
                }
                // The icon swap below only affects configured menus.
                onMenuFocusChange(menuList.get(0), hasFocus, ivMenu1);
                break;
            case R.id.ll_menu2:
                if ((menuList == null) || (menuList.size() <= 1)) {
                    return;
                }
                onMenuFocusChange(menuList.get(1), hasFocus, ivMenu2);
                break;
            case R.id.ll_menu3:
                if ((menuList == null) || (menuList.size() <= 2)) {
                    return;
                }
                onMenuFocusChange(menuList.get(2), hasFocus, ivMenu3);
                break;
            case R.id.ll_menu4:
                if ((menuList == null) || (menuList.size() <= 3)) {
                    return;
                }
                onMenuFocusChange(menuList.get(3), hasFocus, ivMenu4);
                break;
            case R.id.ll_menu5:
                if ((menuList == null) || (menuList.size() <= 4)) {
                    return;
                }
                onMenuFocusChange(menuList.get(4), hasFocus, ivMenu5);
                break;
            case R.id.ll_menu6:
                if ((menuList == null) || (menuList.size() <= 5)) {
                    return;
                }
                onMenuFocusChange(menuList.get(5), hasFocus, ivMenu6);
                break;
            case R.id.ll_menu7:
                if ((menuList == null) || (menuList.size() <= 6)) {
                    return;
                }
                onMenuFocusChange(menuList.get(6), hasFocus, ivMenu7);
                break;
            default:
                break;
        }
    }

    /**
     * Placeholders keep their fixed icons. Configured menus show gain_logo while focused, falling
     * back to logo when gain_logo is empty, and go back to logo when focus leaves.
     */
    private void onMenuFocusChange(IntroduceAndHomeBean.MenusBean menu, boolean hasFocus, ImageView view) {
        if (menu.viewId == defaultMenuViewId || menu.viewId == customMenuViewId) {
            return;
        }

        if (hasFocus) {
            String logo = !TextUtils.isEmpty(menu.gain_logo) ? menu.gain_logo : menu.logo;
            loadImage(logo, view);
        } else {
            loadImage(menu.logo, view);
        }
    }

    /**
     * Only custom placeholder slots get this listener, from initMenuItem. Each slot opens the
     * picker for its own list position.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.ll_menu1:
                onShowChoseAppDialog(0);
                break;
            case R.id.ll_menu2:
                onShowChoseAppDialog(1);
                break;
            case R.id.ll_menu3:
                onShowChoseAppDialog(2);
                break;
            case R.id.ll_menu4:
                onShowChoseAppDialog(3);
                break;
            case R.id.ll_menu5:
                onShowChoseAppDialog(4);
                break;
            case R.id.ll_menu6:
                onShowChoseAppDialog(5);
                break;
            case R.id.ll_menu7:
                onShowChoseAppDialog(6);
                break;
        }
        // Returning true consumes the long press, so the slot's click handler does not also fire.
        return true;
    }

    /**
     * Picker callback: customPosition is the custom placeholder index, which is turned back into a
     * list position. The matching slot then shows the chosen app.
     */
    @Override
    protected void onAppSelected(AppUtils.AppInfo appInfo, int customPosition, int onceTotal) {
        // Skips the update if the menu list is missing or shorter than customPosition.
        if ((menuList == null) || (menuList.size() < customPosition)) {
            return;
        }
        int realPosition = getMenuRealPosition(customPosition);
        // The package is stored on the entry in memory, so the next click on this slot launches
        // the app directly.
        menuList.get(realPosition).pakageName = appInfo.getPackageName();
        switch (realPosition) {
            case 0:
                setCustomMenuView(tvMenu1, ivMenu1, appInfo);
                break;
            case 1:
                setCustomMenuView(tvMenu2, ivMenu2, appInfo);
                break;
            case 2:
                setCustomMenuView(tvMenu3, ivMenu3, appInfo);
                break;
            case 3:
                setCustomMenuView(tvMenu4, ivMenu4, appInfo);
                break;
            case 4:
                setCustomMenuView(tvMenu5, ivMenu5, appInfo);
                break;
            case 5:
                setCustomMenuView(tvMenu6, ivMenu6, appInfo);
                break;
            case 6:
                setCustomMenuView(tvMenu7, ivMenu7, appInfo);
                break;
        }
    }

    /**
     * Refreshes the time and date labels from the base class's current time value.
     */
    @Override
    protected void updateTime() {
        long dateMillis = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(dateMillis));
        tvDate.setText(formatDate(dateMillis, "yyyy-MM-dd"));
    }

    /**
     * Only the city and temperature are shown. The description is not displayed here.
     */
    @Override
    public void updateWeatherState(String cityName, String description, String temperature) {
        tvCity.setText(cityName);
        tvTemperature.setText(temperature);
    }

    /**
     * Stops all three players, the marquee and all banner auto-play when the screen leaves the
     * foreground. onResume restarts playback and rebuilds the banners.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ijkVideoView.stopPlayback();
        vlcVideoView.stopPlayback();
        videoView.stopPlayback();
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        banner1.stopAutoPlay();
        banner2.stopAutoPlay();
        bgBanner.stopAutoPlay();
    }

    /**
     * Hides the marquee when the text ad query fails, so no stale text stays on screen.
     */
    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        showMarqueeAd(textADBean, marqueeText);
    }

    /**
     * Playback restarts only when the base class reports the activity visible. The banners are
     * rebuilt on every resume because onPause stopped their auto-play.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Calls setupVideoView, which resets the loop schedule and starts playback again.
        if (isActivityVisibility()) {
            setupVideoView();
        }
        // Rebuilds all banners, picking up any images cached since the last resume.
        initBanner();
    }

    // 初始化播放：优先播放配置的视频,否则播放最后观看的频道
    private void setupVideoView() {
        // Clears the old schedule, so onVideoCompletion cannot treat a config video run as a loop
        // channel.
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }
        // Configured videos take priority and always start from the first. Otherwise the last
        // watched live channel, saved under LAST_CHANNEL_ID, is replayed.
        List<String> videos = homeConfig.vd;
        if (videos != null && videos.size() > 0) {
            mVdIndex = 0;
            playVideo(videos.get(0));
        } else {
            // The channel is looked up in the local channel database. If it is missing, nothing
            // plays and only a debug line is logged.
            int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
            if (liveBean != null) {
                // For a type 2 channel, urllist holds one or more URLs separated by '#', and only
                // the first is played. For "u1#u2", for example, u1 plays.
                if (liveBean.type == 2) {
                    String urllist = liveBean.urllist;
                    if (urllist.contains("#")) {
                        playVideo(urllist.split("#")[0]);
                    } else {
                        playVideo(urllist);
                    }
                }
                // For a type 1 channel, urllist holds a JSON loop schedule, which playVideoLoop
                // parses and then seeks into.
                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    // 视频播放完成后处理
    private void onVideoCompletion() {
        // Decides what plays next after a completion or error. Configured videos advance in order,
        // and a loop channel advances to its next schedule entry.
        List<String> videos = homeConfig.vd;
        if (videos != null && videos.size() > 0) {
            mVdIndex++;
            // For example, with 3 videos, index 1 completing moves to 2. When 2 completes, the
            // index becomes 3 and the end-of-list branch runs.
            if (mVdIndex <= videos.size() - 1) {
                playVideo(videos.get(mVdIndex));
            } else {
                // play_type 1 wraps around and repeats the configured videos from the first.
                if (homeConfig.play_type == 1) {
                    mVdIndex = 0;
                    playVideo(videos.get(mVdIndex));
                }
                // play_type 0 hands over to the last watched channel after the final configured
                // video.
                if (homeConfig.play_type == 0) {
                    playLastVideo();
                }
            }

        } else if (mLoopVideos != null) {
            // Only a parsed loop schedule moves on here. A plain type 2 stream with no config
            // videos gets no next item.
            playLastVideo();
        }
    }

    // 播放最后一个节目
    private void playLastVideo() {
        // Replays the last watched channel. For a loop channel whose schedule is already loaded,
        // it moves to the next schedule entry.
        SPUtils instance = SPUtils.getInstance();
        int channelId = instance.getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
        if (liveBean != null) {
            // Same rule as in setupVideoView: only the first '#'-separated URL of a type 2 channel
            // plays.
            if (liveBean.type == 2) {
                String urllist = liveBean.urllist;
                if (urllist.contains("#")) {
                    playVideo(urllist.split("#")[0]);
                } else {
                    playVideo(urllist);
                }
            }
            // A type 1 channel with no schedule yet is parsed and seeked by server time. With a
            // schedule already loaded, playback steps through its entries in order.
            if (liveBean.type == 1) {
                // A null schedule here means it has not been parsed since setupVideoView reset it.
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                } else {
                    ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
                    if (urlInfos != null && urlInfos.size() > 0) {
                        // Steps through entries cyclically. With 3 entries, index 2 wraps to 0.
                        mLoopIndex++;
                        if (mLoopIndex > urlInfos.size() - 1) {
                            mLoopIndex = 0;
                        }
                        String name = urlInfos.get(mLoopIndex).name;
                        String urlEncoder;
                        try {
                            urlEncoder = URLEncoder.encode(name, "utf-8");
                            urlEncoder = urlEncoder.replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
                        } catch (Exception e) {
                            urlEncoder = urlInfos.get(mLoopIndex).name;
                        }
                        playVideo(urlEncoder);
                    }
                }
            }

        } else {
            // Without a channel there is nothing to play next, so the visible player is stopped.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                videoView.stopPlayback();
            }

        }
    }

    // 播放视频：优先播放缓存
    private void playVideo(String urlData) {
        // 视频url
        String path = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        // 获取文件名
        String fileName = urlData.substring(urlData.lastIndexOf("/") + 1);
        // 检查文件是否存在且大于0
        File file = new File(path, fileName);
        // Plays from the ZhHome cache when a non-empty file exists whose name is the text after
        // the last '/' of urlData. For example, ".../v/intro.mp4" checks ZhHome/intro.mp4.
        // Otherwise it streams the validated URL.
        if (file.exists() && file.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(file);
            // The other two players are always stopped before the visible one starts, so only one
            // decoder ever holds audio and video.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(uri);
                ijkVideoView.start();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    videoView.stopPlayback();
                    ijkVideoView.stopPlayback();
                    vlcVideoView.setVideoURI(uri);
                    vlcVideoView.start();
                } else {
                    ijkVideoView.stopPlayback();
                    vlcVideoView.stopPlayback();
                    videoView.setVideoURI(uri);
                    videoView.start();
                }
            }

        } else {
            // A missing or empty cache file falls back to the network, using the URL validated by
            // UrlPathUtils.
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(urlData));
                ijkVideoView.start();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    videoView.stopPlayback();
                    ijkVideoView.stopPlayback();
                    vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(urlData));
                    vlcVideoView.start();
                } else {
                    ijkVideoView.stopPlayback();
                    vlcVideoView.stopPlayback();
                    videoView.setVideoPath(UrlPathUtils.validateUrl(urlData));
                    videoView.start();
                }

            }

        }

    }

    /**
     * 播放轮播列表
     *
     * @param object 实时数据
     */
    public void playVideoLoop(LiveInfo.LiveBean object) {
        // Parses the channel's JSON schedule into mLoopVideos and starts the entry that should be
        // on air now, seeking into it. Each failure pauses the visible player and returns.
        String urllist = object.urllist;
        // 准备播放参数
        if (TextUtils.isEmpty(urllist)) {
            // An empty urllist shows a toast and pauses the visible player, leaving mLoopVideos
            // unchanged.
            showVideoUrlEmptyToast();
            // 暂停播放
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.pause();
                } else {
                    videoView.pause();
                }

            }
            return;
        }
        // A new mapper is built for each call. A parse failure falls through to the null check
        // below only if mLoopVideos was still null.
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            if (urllist.startsWith("\uFEFF")) {  // 去除开头的BOM
                mLoopVideos  = objectMapper.readValue(urllist.substring(1), LoopVideo.class);
            } else {
                mLoopVideos = objectMapper.readValue(urllist, LoopVideo.class);
            }
        } catch (Exception e) {
            // On a parse failure the visible player is paused, and mLoopVideos keeps whatever
            // value it had before the call.
            e.printStackTrace();
            // 暂停播放
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.pause();
                } else {
                    videoView.pause();
                }
            }
        }
        // With no schedule to work from, playback stays paused.
        if (mLoopVideos == null) {
            // 暂停播放
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.pause();
                } else {
                    videoView.pause();
                }
            }
            return;
        }
        ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
        // A schedule without entries has nothing to play.
        if (urlInfos == null || urlInfos.size() == 0) {
            // 暂停播放
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.pause();
                } else {
                    videoView.pause();
                }
            }
            return;
        }
        int playPosition = 0;
        // A total length of 0 would make the modulo below divide by zero, so this case returns
        // early.
        if (mLoopVideos.sizetime == 0) {
            // 暂停播放
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.pause();
                } else {
                    videoView.pause();
                }
            }
            return;
        }
        // 根据服务器时间计算当前播放位置
        if (serverTime > 0) {
            // Elapsed time since the schedule's start, taken modulo its total length, gives the
            // offset into the current cycle. For example, serverTime 1000, time 100 and sizetime
            // 600 give 900 % 600 = 300. Without a server time, the offset is 0.
            long currentTimeSec = serverTime - mLoopVideos.time;
            // 转存节目对应的时间
            playPosition = (int) (currentTimeSec % mLoopVideos.sizetime);

        }
        // Subtracts entry lengths until the offset fits in one entry. With lengths [120, 200, 300]
        // and offset 300, entry 0 is passed (300 - 120 = 180), then entry 1 matches with 180 left.
        int i = 0;
        mLoopIndex = 0;
        while (i < urlInfos.size()) {
            LoopVideo.urlInfo urlInfoItem = urlInfos.get(i);
            // If no entry fits, the loop ends with mLoopIndex still 0 and the offset left after
            // subtracting every entry.
            if (playPosition <= urlInfoItem.time) {
                mLoopIndex = i;
                break;
            }
            playPosition -= urlInfoItem.time;
            i++;
        }
        // The offset is converted from seconds to the milliseconds seekTo expects. In the example
        // above, 180 becomes 180000.
        int lastSeek = playPosition * 1000;
        String name = urlInfos.get(mLoopIndex).name;
        if (!TextUtils.isEmpty(name)) {
            String urlEncoder;
            try {
                // Same encoding as in playLastVideo: spaces become %20, and ':' and '/' stay
                // literal, so the path of the entry name survives.
                urlEncoder = URLEncoder.encode(name, "utf-8");
                urlEncoder = urlEncoder.replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
            } catch (Exception e) {
                e.printStackTrace();
                urlEncoder = urlInfos.get(mLoopIndex).name;
            }
            // 校验播放地址
            String url = UrlPathUtils.validateUrl(urlEncoder);
            // Seeks before start, so the visible player begins at the computed offset instead of
            // the entry's start. An empty entry name plays nothing.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(Uri.parse(url)); //播放url数据
                ijkVideoView.seekTo(lastSeek); //设置播放起始位置
                ijkVideoView.start();
            } else {
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    videoView.stopPlayback();
                    ijkVideoView.stopPlayback();
                    vlcVideoView.setVideoURI(Uri.parse(url)); //播放url数据
                    vlcVideoView.seekTo(lastSeek); //设置播放起始位置
                    vlcVideoView.start();
                } else {
                    ijkVideoView.stopPlayback();
                    vlcVideoView.stopPlayback();
                    videoView.setVideoURI(Uri.parse(url)); //播放url数据
                    videoView.seekTo(lastSeek); //设置播放起始位置
                    videoView.start();
                }
            }

        }

    }
}
