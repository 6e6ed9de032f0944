/*
 * Drives a TV home page with seven menu slots, weather, a clock, a logo, a scrolling text ad, a
 * background banner, two clickable ad banners and a video area. Content comes from homeConfig in
 * the base class: its menus fill the slots, its ads and bgimg fill the banners, and its vd list
 * sets what the video area plays. Playback starts in onResume through setupVideoView, which either
 * walks the vd list or replays the last channel saved in preferences. Error and completion
 * callbacks from all three players lead to onVideoCompletion, which moves mVdIndex, mLoopIndex and
 * mLoopVideos forward. init must set player visibility before any playback, because every play and
 * pause call picks its player by which view is visible.
 */
package com.galvonex.zhtv.lan.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerFocusChangeListener;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseIrregularMenuHomeActivity;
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

//小区首页索菲亚版面
public class FamilySofiaActivity extends BaseIrregularMenuHomeActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {
    private static final String TAG = "FamilySofia";
    @BindView(R.id.videoView)
    HomeVideoView videoView;// 首页广告视频View
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;// 首页广告视频View
    @BindView(R.id.fl_video)
    FrameLayout videoViewLayout;

    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    //菜单项
    @BindView(R.id.ll_menu1)
    LinearLayout menu1Layout;
    @BindView(R.id.ll_menu2)
    LinearLayout menu2Layout;
    @BindView(R.id.ll_menu3)
    LinearLayout menu3Layout;
    @BindView(R.id.ll_menu4)
    LinearLayout menu4Layout;
    @BindView(R.id.ll_menu5)
    LinearLayout menu5Layout;
    @BindView(R.id.ll_menu6)
    LinearLayout menu6Layout;
    @BindView(R.id.ll_menu7)
    LinearLayout menu7Layout;

    @BindView(R.id.iv_menu1_icon)
    ImageView ivMenu1;
    @BindView(R.id.iv_menu2_icon)
    ImageView ivMenu2;
    @BindView(R.id.iv_menu3_icon)
    ImageView ivMenu3;
    @BindView(R.id.iv_menu4_icon)
    ImageView ivMenu4;
    @BindView(R.id.iv_menu5_icon)
    ImageView ivMenu5;
    @BindView(R.id.iv_menu6_icon)
    ImageView ivMenu6;
    @BindView(R.id.iv_menu7_icon)
    ImageView ivMenu7;

    @BindView(R.id.tv_menu1_name)
    TextView tvMenu1;
    @BindView(R.id.tv_menu2_name)
    TextView tvMenu2;
    @BindView(R.id.tv_menu3_name)
    TextView tvMenu3;
    @BindView(R.id.tv_menu4_name)
    TextView tvMenu4;
    @BindView(R.id.tv_menu5_name)
    TextView tvMenu5;
    @BindView(R.id.tv_menu6_name)
    TextView tvMenu6;
    @BindView(R.id.tv_menu7_name)
    TextView tvMenu7;

    @BindView(R.id.tv_city)
    TextView tvCity;// 天气地点名称
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;// 天气

    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;
    @BindView(R.id.tv_home_time)
    TextView tvTime; // 首页当前时间
    @BindView(R.id.tv_home_date)
    TextView tvDate; // 日期

    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.banner2)
    Banner banner2;

    @BindView(R.id.bgBanner)
    Banner bgBanner;

    /**
     * Menu entries taken from homeConfig in initMenu; null or empty means the menu slots are left
     * unbound.
     */
    private List<IntroduceAndHomeBean.MenusBean> menuList;

    //滚动视频节目
    private int mLoopIndex;
    /**
     * Parsed schedule of the loop channel now playing, read together with mLoopIndex, its position
     * in urlInfo; non-null is what lets onVideoCompletion keep a loop channel going.
     */
    private LoopVideo mLoopVideos;

    /**
     * Position in homeConfig.vd of the clip now playing; setupVideoView resets it to 0 and
     * onVideoCompletion advances it.
     */
    private int mVdIndex;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_sofia;
    }

    /**
     * The video views are set up before the menus, so their visibility is fixed before onResume
     * starts playback.
     */
    @Override
    public void init() {
        super.init();
        initVideoView();//初始化视频播放界面
        initMenu();//初始化首页菜单
    }

    private void initVideoView() {
        // Player type 1 shows the frame with the built-in view, 2 the VLC view, 3 the Ijk view.
        // Any other value hides all three, and playVideo then falls through to videoView.
        int sp = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(sp == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(sp == 3 ? View.VISIBLE : View.GONE);
        videoViewLayout.setVisibility(sp == 1 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(sp == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Each of the three click handlers stops its own player, then opens the live screen with
        // the server time. It also passes homeConfig.livelock as the channel id, unless that value
        // is 0.
        ijkVideoView.setOnClickListener(v -> {//播放视频点击后进入直播界面
            ijkVideoView.stopPlayback();
            if (homeConfig.livelock != 0) {
                putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
            }
            putExtra(ConstantValue.SERVER_TIME, serverTime);
            startActivity(LivePlayActivity3.class);
        });

        // Completion and errors of this view go straight to onVideoCompletion, so a clip that
        // fails to play is skipped like one that has ended. Returning true reports the error as
        // handled.
        videoView.setOnCompletionListener(mp -> onVideoCompletion());

        videoView.setOnErrorListener((mp, what, extra) -> {
            onVideoCompletion();
            return true;
        });

        videoViewLayout.setOnClickListener(v -> {//播放视频点击后进入直播界面
            videoView.stopPlayback();
            if (homeConfig.livelock != 0) {
                putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
            }
            putExtra(ConstantValue.SERVER_TIME, serverTime);
            startActivity(LivePlayActivity3.class);
        });


        // The VLC view sends both errors and completion to onVideoCompletion, the same as the
        // other two players.
        vlcVideoView.setAspectRatio(3);
        vlcVideoView.setOnErrorListener(event -> onVideoCompletion());
        vlcVideoView.setOnCompletionListener(event -> onVideoCompletion());
        vlcVideoView.setOnClickListener(v -> {//播放视频点击后进入直播界面
            vlcVideoView.stopPlayback();
            if (homeConfig.livelock != 0) {
                putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
            }
            putExtra(ConstantValue.SERVER_TIME, serverTime);
            startActivity(LivePlayActivity3.class);
        });

    }

    private void initMenu() {
        // Shows the last weather values saved in preferences at once; updateWeatherState
        // overwrites them when new data arrives.
        String weatherAddress = SPUtils.getInstance().getString(ConstantValue.WEATHER_ADDRESS);
        String weatherTemperature = SPUtils.getInstance().getString(ConstantValue.WEATHER_TEMPERATURE);
        tvCity.setText(weatherAddress);
        tvTemperature.setText(weatherTemperature);

        loadImage(homeConfig.logo, ivLog);
        menuList = homeConfig.menus;
        // With no menus the method returns here, so the banner1 focus listener and the default
        // focus on the first menu are never set up.
        if (menuList == null || menuList.size() == 0) return;

        // Each inner list holds one slot's controls in a fixed order: container layout, name text,
        // icon. The seven slots are passed to bindMenus in screen order.
        List<List<Object>> menuControls = new ArrayList<>();
        List<Object> menu1 = new ArrayList<>();
        menu1.add(menu1Layout);
        menu1.add(tvMenu1);
        menu1.add(ivMenu1);
        menuControls.add(menu1);

        List<Object> menu2 = new ArrayList<>();
        menu2.add(menu2Layout);
        menu2.add(tvMenu2);
        menu2.add(ivMenu2);
        menuControls.add(menu2);

        List<Object> menu3 = new ArrayList<>();
        menu3.add(menu3Layout);
        menu3.add(tvMenu3);
        menu3.add(ivMenu3);
        menuControls.add(menu3);

        List<Object> menu4 = new ArrayList<>();
        menu4.add(menu4Layout);
        menu4.add(tvMenu4);
        menu4.add(ivMenu4);
        menuControls.add(menu4);

        List<Object> menu5 = new ArrayList<>();
        menu5.add(menu5Layout);
        menu5.add(tvMenu5);
        menu5.add(ivMenu5);
        menuControls.add(menu5);

        List<Object> menu6 = new ArrayList<>();
        menu6.add(menu6Layout);
        menu6.add(tvMenu6);
        menu6.add(ivMenu6);
        menuControls.add(menu6);

        List<Object> menu7 = new ArrayList<>();
        menu7.add(menu7Layout);
        menu7.add(tvMenu7);
        menu7.add(ivMenu7);
        menuControls.add(menu7);

        bindMenus(menuControls, menuList, 0, 0, homeConfig.placeholder, 0, language);//都绑定事件

        // When banner1 gains focus, the video views are made focusable so the remote can move on
        // to the video area.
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
        // Takes focus away from banner1 so it is not the first control selected; the delayed
        // request below gives focus to the first menu slot.
        banner1.clearFocus();//让banner1不获取焦点


        //默认选中第一个菜单
        menu1Layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                menu1Layout.requestFocus();
            }
        }, 200);
    }

    /**
     * Hands all three players to dispatchMenuClick, so the menu action can deal with whichever one
     * is playing.
     */
    @Override
    protected void openMenuItem(int focusMenu) {
        dispatchMenuClick(focusMenu, true, ijkVideoView, videoView, vlcVideoView);
    }


    /**
     * Reads the current time once, so the clock and the date are formatted from the same instant.
     */
    @Override
    protected void updateTime() {
        long time = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(time));
        tvDate.setText(formatDate(time, "yyyy-MM-dd"));
    }

    /**
     * Left empty, so Wi-Fi details do not appear on this page; hideWifiInfo is likewise empty.
     */
    @Override
    public void showWifiInfo(String ssid, String pass) {

    }

    @Override
    public void hideWifiInfo() {

    }

    /**
     * The desc argument is not shown here; only place and temperature are shown.
     */
    @Override
    public void updateWeatherState(String address, String desc, String temperature) {
        tvCity.setText(address);
        tvTemperature.setText(temperature);
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "FamilySofia";
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "小区索菲亚";
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textAD) {
        showMarqueeAd(textAD, marqueeText);
    }

    /**
     * Stops the marquee, dismisses it and hides it while keeping its space in the layout
     * (INVISIBLE, not GONE).
     */
    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isActivityVisibility()) {//只有在顶层才需要续播视频
            setupVideoView();
        }
        // Banners are rebuilt on every resume, because onPause stops their autoplay.
        initBanner();
    }


    private void initBanner() {
        // The background banner is filled only when homeConfig.bgimg has entries; the ad banners
        // follow below.
        List<String> bgImages = homeConfig.bgimg;
        if (bgImages != null && !bgImages.isEmpty()) {
            initBanner(bgBanner, bgImages);
        }

        // Without an ads block neither ad banner is filled, though the background banner above may
        // still be.
        if (homeConfig.ads == null) return;

        // Scales a focused banner item from 100% to 105% about its center over 200 ms. fillAfter
        // keeps it enlarged until clearAnimation runs on focus loss. Both banners share this one
        // animation object.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.05f,
                1.0f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setFillAfter(true);
        IntroduceAndHomeBean.AdsBean.Ad1Bean ad1 = homeConfig.ads.ad1;
        if (ad1 != null) {
            // timeGap is in seconds: 5 gives a 5000 ms delay, while 0 or a negative value falls
            // back to 10000 ms.
            int timeGap = ad1.timeGap;
            List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = ad1.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> images = new ArrayList<>();
                List<Object> files = new ArrayList<>();
                // Cached downloads live in the ZhHome folder under the app's internal files path;
                // the same folder is checked for videos in playVideo.
                String cacheDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean img : imgs) {
                    images.add(UrlPathUtils.validateUrl(img.imgurl));
                    File cacheFile = new File(cacheDirPath, img.imgurl.substring(img.imgurl.lastIndexOf("/") + 1));
                    if (cacheFile.exists() && cacheFile.length() > 0) {
                        files.add(cacheFile);
                    } else {
                        files.add(UrlPathUtils.validateUrl(img.imgurl));
                    }
                }

                banner1.setFocusableInTouchMode(true);
                // Each image uses its cached file when present, otherwise its remote URL, so
                // positions match the configured images. Autoplay follows the number of
                // configured images.
                banner1.setImages(files.size() <= 0 ? images : files)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(timeGap > 0 ? timeGap * 1000 : 10000)
                        .isAutoPlay(images.size() > 1)    //是否自动轮播
                        .start();
                // The click position is used as an index into imgs, which lines up because files
                // was built in the same order as imgs.
                banner1.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        onBanner1ClickAndJump(imgs, position);
                    }
                });

                // The focused item grows with the shared scale animation and goes back to normal
                // size when it loses focus.
                banner1.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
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

        // Built the same way as banner1, except a missing or non-positive timeGap falls back to
        // 15000 ms.
        IntroduceAndHomeBean.AdsBean.Ad2Bean ad2 = homeConfig.ads.ad2;
        if (ad2 != null) {
            int timeGap = ad2.timeGap;
            List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs = ad2.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> images = new ArrayList<>();
                List<Object> files = new ArrayList<>();
                String cacheDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX img : imgs) {
                    images.add(UrlPathUtils.validateUrl(img.imgurl));
                    File cacheFile = new File(cacheDirPath, img.imgurl.substring(img.imgurl.lastIndexOf("/") + 1));
                    if (cacheFile.exists() && cacheFile.length() > 0) {
                        files.add(cacheFile);
                    } else {
                        files.add(UrlPathUtils.validateUrl(img.imgurl));
                    }
                }

                banner2.setFocusableInTouchMode(true);
                // files gets exactly one entry per image, so after the size check above it is
                // never empty and is the list passed in.
                banner2.setImages(files.size() <= 0 ? images : files)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(timeGap > 0 ? timeGap * 1000 : 15000)
                        .isAutoPlay(images.size() > 1)    //是否自动轮播
                        .start();
                banner2.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        onBanner2ClickAndJump(imgs, position);
                    }
                });

                banner2.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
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
     * An empty link does nothing. A link starting with "http" (which also covers "https") opens
     * WebActivity with the link as the "webUrl" extra. Any other value is taken as a package name
     * and launched only if that app is installed.
     */
    private void onBanner1ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> list, int position) {
        IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean bean = list.get(position);
        if (TextUtils.isEmpty(bean.link)) return;

        if (bean.link.startsWith("http")) {
            putExtra("webUrl", bean.link);
            startActivity(WebActivity.class);
        } else {//非http开头，当作包名处理
            if (AppUtils.isAppInstalled(bean.link)) {
                AppUtils.launchApp(bean.link);
            }
        }
    }

    /**
     * Handles banner2 clicks by the same rules as onBanner1ClickAndJump, over banner2's image
     * list.
     */
    private void onBanner2ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> list, int position) {
        IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX bean = list.get(position);
        if (TextUtils.isEmpty(bean.link)) return;

        if (bean.link.startsWith("http")) {
            putExtra("webUrl", bean.link);
            startActivity(WebActivity.class);
        } else {//非http开头，当作包名处理
            if (AppUtils.isAppInstalled(bean.link)) {
                AppUtils.launchApp(bean.link);
            }
        }
    }


    /**
     * Stops all three players, the marquee and all three banners; onResume starts video and
     * banners again.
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
     * Clearing mLoopVideos first means a schedule left over from an earlier session cannot make
     * onVideoCompletion go on with a stale loop.
     */
    private void setupVideoView() {
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }
        /**  业主版流程（先看有没有轮播视频，有：优先播放轮播视频，没有：根据设置播放上次播放频道或直播节目）*/
        List<String> vd = homeConfig.vd;
        // Configured vd clips come before the saved channel and always start again from the first
        // one.
        if (vd != null && vd.size() > 0) {
            mVdIndex = 0;
            playVideo(vd.get(0));
        } else {
            // The saved channel id is looked up in the local channel database. Types other than 1
            // or 2 start nothing.
            int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
            if (liveBean != null) {
                // A type-2 channel may list several addresses split by '#'; only the first is
                // played, so "a.mp4#b.mp4" plays "a.mp4".
                if (liveBean.type == 2) {//播放单个视频（取第一个地址）
                    String urllist = liveBean.urllist;
                    if (urllist.contains("#")) {
                        urllist = urllist.split("#")[0];
                    }
                    playVideo(urllist);
                }
                if (liveBean.type == 1) {//播放循环视频
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    /**
     * Looks for a cached copy by the path's last segment. It then starts the first visible player
     * in the order Ijk, VLC, built-in, stopping the other two before it starts.
     */
    private void playVideo(String videoPath) {
        String cacheDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File cacheFile = new File(cacheDirPath, videoPath.substring(videoPath.lastIndexOf("/") + 1));
        if (cacheFile.exists() && cacheFile.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(cacheFile);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(uri);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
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
        } else {//播放在线视频
            // Online paths go through UrlPathUtils.validateUrl before use; cached files above are
            // played from a file Uri instead.
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(videoPath));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(videoPath));
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                videoView.setVideoPath(UrlPathUtils.validateUrl(videoPath));
                videoView.start();
            }
        }
    }

    /**
     * Ijk completion takes the same path as the other players' completion callbacks.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        onVideoCompletion();
    }

    private void onVideoCompletion() {
        List<String> vd = homeConfig.vd;
        // Completion advances through vd when it has entries. With an empty vd, a loop channel
        // goes on with its next entry; anything else is left as it is.
        if (vd != null && vd.size() > 0) {
            // With three vd clips, the end of clip 2 sets mVdIndex to 3. That is past size - 1, so
            // the end-of-list branch decides what plays next.
            mVdIndex += 1;
            if (mVdIndex <= vd.size() - 1) { //没播放完，继续播放
                playVideo(vd.get(mVdIndex));
            } else {
                // play_type 1 starts the list again from its first clip. 0 switches to the saved
                // channel. Any other value plays nothing further.
                if (homeConfig.play_type == 1) { //0：回到直播，1：循环播放
                    mVdIndex = 0;
                    playVideo(vd.get(0));
                }

                if (homeConfig.play_type == 0) {//0：回到直播，1：循环播放
                    playLastVideo();
                }
            }
        } else if (mLoopVideos != null) {
            // Reached only while a loop schedule is active, so playLastVideo moves on to the next
            // loop entry.
            playLastVideo();
        }
    }

    /**
     * Plays the saved channel after vd ends or after a loop entry ends. A type-1 channel with no
     * parsed schedule is parsed and time-synced through playVideoLoop; otherwise the next schedule
     * entry is played. If the channel is not found, the visible player is stopped.
     */
    private void playLastVideo() {
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if (liveBean != null) {
            if (liveBean.type == 2) {//播放单个视频（取第一个地址）
                String urllist = liveBean.urllist;
                if (urllist.contains("#")) {
                    urllist = urllist.split("#")[0];
                }
                playVideo(urllist);
            }
            if (liveBean.type == 1) {//播放循环视频
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                } else {
                    ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
                    if (urlInfo != null && urlInfo.size() > 0) {
                        // Wraps around: with three entries, index 2 moves to 3 and is reset to 0.
                        mLoopIndex += 1;
                        if (mLoopIndex > urlInfo.size() - 1) {//播放完回到第一个
                            mLoopIndex = 0;
                        }
                        String urlUrlEnc = urlInfo.get(mLoopIndex).name;
                        try {
                            urlUrlEnc = URLEncoder.encode(urlUrlEnc, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
                        } catch (Exception e) {
                            urlUrlEnc = urlInfo.get(mLoopIndex).name;
                        }
                        playVideo(urlUrlEnc);
                    }
                }
            }

        } else {
            // With no saved channel, the visible player is stopped and nothing else is queued.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                videoView.stopPlayback();
            }
        }
    }

    /**
     * Ijk errors are handled like completion, so playback moves on instead of stopping on a bad
     * clip. Returning true marks the error as handled.
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int i1) {
        onCompletion(iMediaPlayer);
        return true;
    }

    /**
     * Each view is null-checked before stopPlayback.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
     * Consuming BACK means the remote cannot close this home page; all other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键不销毁当前activity
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Parses the channel's urllist as a JSON loop schedule. It then works out which entry should
     * be playing now and at what offset, from the server time, and starts it there. An empty list,
     * a parse failure, no entries or a zero total length each pause the visible player and return.
     */
    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        String loopStr = liveBean.urllist;
        if (TextUtils.isEmpty(loopStr)) {
            showVideoUrlEmptyToast();
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                videoView.pause();
            }
            return;
        }

        ObjectMapper objectMapper = new ObjectMapper();
        try {
            // A leading U+FEFF byte-order mark is stripped before Jackson reads the JSON.
            if (loopStr.startsWith("\ufeff")) { //有些json文件带这个标识符
                mLoopVideos = objectMapper.readValue(loopStr.substring(1), LoopVideo.class);
            } else {
                mLoopVideos = objectMapper.readValue(loopStr, LoopVideo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                videoView.pause();
            }
        }

        // Both callers in this class enter with mLoopVideos null, so a parse failure leaves it
        // null and this check returns.
        if (mLoopVideos == null) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                videoView.pause();
            }
            return;
        }

        ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;

        if (urlInfo == null || urlInfo.size() == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                videoView.pause();
            }
            return;
        }
        // Entry times are in seconds; sizetime is the schedule's total length and must be
        // non-zero, since it is used as a modulo divisor below.
        int sizetime = mLoopVideos.sizetime;
        int mSeek = 0; //当前开机到循环播放开启过去的准确时间

        if (sizetime == 0) {//无播放时长
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                videoView.pause();
            }
            return;
        }

        // The offset into the current cycle is (serverTime - schedule start) mod sizetime; with no
        // server time the loop starts from its first entry at 0.
        if (serverTime > 0) {
            long l = serverTime - mLoopVideos.time;
            mSeek = (int) (l % sizetime);
        }

        // Subtracts entry lengths until the offset fits one. With lengths 100, 120 and 80 and an
        // offset of 250, the steps are 250 to 150 to 30, giving index 2 at 30 s.
        mLoopIndex = 0;
        for (int i = 0; i < urlInfo.size(); i++) {
            if (mSeek <= urlInfo.get(i).time) {
                mLoopIndex = i;//确定当前应播放的索引
                break;
            } else {
                mSeek -= urlInfo.get(i).time;
            }
        }// 当前时间距离mLoopIndex索引剩余时间

        // Converts the remaining seconds to the milliseconds that seekTo expects, so 30 becomes
        // 30000.
        mSeek = mSeek * 1000;//毫秒数
        String urlUrl = urlInfo.get(mLoopIndex).name;//播放地址
        // An empty entry name plays nothing, and the current player is left as it is.
        if (!TextUtils.isEmpty(urlUrl)) {
            try {
                urlUrl = URLEncoder.encode(urlUrl, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
            } catch (Exception e) {
                e.printStackTrace();
                urlUrl = urlInfo.get(mLoopIndex).name;
            }
            // Loop entries are not looked up in the ZhHome cache. The seek is set before start, so
            // playback begins at the computed point.
            String urlPath = UrlPathUtils.validateUrl(urlUrl);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(Uri.parse(urlPath));
                ijkVideoView.seekTo(mSeek);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(Uri.parse(urlPath));
                vlcVideoView.seekTo(mSeek);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                videoView.setVideoURI(Uri.parse(urlPath));
                videoView.seekTo(mSeek);
                videoView.start();
            }
        }
    }

    /**
     * When the first menu slot gains focus, banner1 and the video views are made focusable so the
     * remote can move from the menu into them.
     */
    @Override
    protected void onMenuFocusChanged(View view, boolean b, int index) {
        if (index == 0 && b) {
            banner1.setFocusable(true);
            videoViewLayout.setFocusable(true);
            videoView.setFocusable(true);

            ijkVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
        }
    }
}
