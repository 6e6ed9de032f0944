/*
 * Runs a TV home screen that plays a preview video, rotates a background banner and two ad
 * banners, and shows menu tiles, weather, time, network state and a scrolling text ad. init
 * creates the cache folder, binds the menus and picks a player; onResume then starts playback and
 * rebuilds the banners. Completion and error callbacks from all three players end in
 * onVideoCompletion. It either moves through homeConfig.vd or falls back to the last chosen
 * channel, playing a single video or a timed loop. The fields mVdIndex, mLoopIndex and mLoopVideos
 * carry playback position between these calls. The visibility set in initVideoView decides which
 * player every playback method drives.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.galvonex.zhtv.lan.activity.home.BaseIrregularAndMultiLineMenuHomeActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.utils.AndroidUtil;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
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
 * Takes IJK player errors and completions itself; the VLC and system players get their own
 * listeners in initVideoView.
 */
public class Family3ScreenActivity extends BaseIrregularAndMultiLineMenuHomeActivity  implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "Family3ScreenActivity";

    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.family_bottom_menu)
    LinearLayout bottomMenu;

    @BindView(R.id.iv_net_type)
    ImageView ivNetType;

    @BindView(R.id.tv_home_week)
    TextView tvWeek;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_weather)
    TextView tvWeather;


    @BindView(R.id.iv_home_log)
    ImageView ivLog;
    @BindView(R.id.iv_weather_icon1)
    ImageView weatherIcon1;
    @BindView(R.id.iv_weather_icon2)
    ImageView weatherIcon2;

    @BindView(R.id.banner_top)
    Banner topBanner;
    @BindView(R.id.banner_bottom)
    Banner bottomBanner;
    @BindView(R.id.bgBanner)
    Banner bgBanner;
    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;
    @BindView(R.id.home_player)
    IjkVideoView ijkVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;


    @BindView(R.id.ll_left_menu1)
    LinearLayout leftMenu1Layout;

    @BindView(R.id.tv_menu1_name)
    TextView tvMenu1Name;
    @BindView(R.id.iv_menu1_icon)
    ImageView ivMenu1Icon;

    @BindView(R.id.ll_left_menu2)
    LinearLayout leftMenu2Layout;
    @BindView(R.id.tv_menu2_name)
    TextView tvMenu2Name;
    @BindView(R.id.iv_menu2_icon)
    ImageView ivMenu2Icon;


    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;/*消息展示区*/


    /**
     * Set in init to the ZhHome folder under the app's internal files path; playVideo and
     * initBanner build the same path locally for cache lookups.
     */
    private String mDirPath; //视频缓存目录

    /**
     * 第一个栏目首次获得焦点时才让其他控件可获得焦点
     */
    private boolean mOnlyOnce;
    /**
     * Index into mLoopVideos.urlInfo of the loop item playing now; playLastVideo advances it and
     * wraps it to 0.
     */
    private int mLoopIndex;
    /**
     * Index into homeConfig.vd of the current video; setupVideoView resets it to 0 and
     * onVideoCompletion advances it.
     */
    private int mVdIndex;
    /**
     * Parsed loop schedule of the last channel; null means no loop is active, and setupVideoView
     * clears it so each resume reparses it.
     */
    private LoopVideo mLoopVideos;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_family_3screen;
    }

    @Override
    public void init() {
        super.init();
        // File.mkdir creates only the last folder, so this relies on the internal files path
        // already existing.
        mDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        // 创建桌面资源缓存目录
        File dir = new File(mDirPath);
        if (!dir.exists()) {
            boolean isSuccess = dir.mkdir();
            Log.d(TAG, "创建桌面资源缓存目录结果：" + isSuccess);
        }

        // initVideoView must run before any playback, because every playback method chooses its
        // player by the visibility set there; onResume, which plays, comes after init.
        initLeftMenu();
        initVideoView();
        updateUI();
    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    public void showWifiInfo(String ssid, String bssid) {

    }

    @Override
    protected boolean useFamilyLanguage() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // All three players are stopped, not just the visible one, since any of them may have been
        // started.
        super.onDestroy();
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
        if (vlcVideoView != null) {
            vlcVideoView.stopPlayback();
        }
        if (myVideoView != null) {
            myVideoView.stopPlayback();
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Treats a playback error as the end of the video, so the next entry in the sequence is
        // tried instead of leaving the screen stuck.
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the visible player is stopped here; the playback methods already stop the other two
        // whenever they start one.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
        } else {
            myVideoView.stopPlayback();
        }
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // Auto play stops on every banner; onResume calls initBanner, which sets them up and
        // starts them again.
        topBanner.stopAutoPlay();
        bottomBanner.stopAutoPlay();
        bgBanner.stopAutoPlay();
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // INVISIBLE hides the marquee but keeps its layout space, so the surrounding views do not
        // shift.
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean adBean) {
        showMarqueeAd(adBean, marqueeText);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Playback starts only when the base class reports the activity as visible, while the
        // banners are rebuilt on every resume.
        if (isActivityVisibility()) {
            setupVideoView(); // 预览播放视频
        }
        initBanner();
    }

    /**
     * 按播放时间 轮播播放视频
     */
    public void playVideoLoop(LiveInfo.LiveBean data) {
        // urllist holds the JSON loop schedule; the method plays the item that should be on air
        // now by server time, so every screen shows the same point in the loop.
        String urllist = data.urllist;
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
            // A leading byte order mark is removed before Jackson parses the JSON, because Jackson
            // does not accept it as the start of a document.
            if (urllist.startsWith("\uFEFF")) {
                mLoopVideos = mapper.readValue(urllist.substring(1), LoopVideo.class);
            } else {
                mLoopVideos = mapper.readValue(urllist, LoopVideo.class);
            }
        } catch (Exception e) {
            // If parsing throws, mLoopVideos keeps the value it had before; when that is null, the
            // check below stops the method.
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
        ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
        // The zero check on sizetime also guards the modulo below against division by zero.
        if (urlInfo == null || urlInfo.size() == 0 || mLoopVideos.sizetime == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }
        // The offset is in seconds into the whole loop. With serverTime 1000, loop start time 900
        // and total length 60, (1000 − 900) % 60 gives 40. Without server time (0 or less), the
        // offset stays 0 and the first item plays from its start.
        int mLoopTime = 0;
        if (serverTime > 0) {
            mLoopTime = (int) ((serverTime - mLoopVideos.time) % (mLoopVideos.sizetime));
        }
        // Walk the items, subtracting each duration until the offset falls inside one. With
        // durations 30, 40, 30 and offset 50: 50 > 30 leaves 20, and 20 <= 40 picks index 1. If
        // the durations add up to less than the offset, nothing matches and the first item plays.
        mLoopIndex = 0;
        for (int i = 0; i < urlInfo.size(); i++) {
            if (mLoopTime <= urlInfo.get(i).time) {
                mLoopIndex = i;
                break;
            } else {
                mLoopTime = mLoopTime - urlInfo.get(i).time;
            }
        }
        // The leftover offset inside the chosen item, in seconds, becomes a millisecond seek
        // position. For example, 20 s left over seeks to 20000 ms.
        int seek = mLoopTime * 1000;
        String videoUrl = urlInfo.get(mLoopIndex).name;
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        try {
            videoUrl = URLEncoder.encode(videoUrl, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
        } catch (Exception e) {
            e.printStackTrace();
            // If encoding fails, the raw name is used unchanged.
            videoUrl = urlInfo.get(mLoopIndex).name;
        }
        videoUrl = UrlPathUtils.validateUrl(videoUrl);
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            // The path is set before seekTo and start, so the seek applies to the new source.
            ijkVideoView.setVideoPath(videoUrl);
            ijkVideoView.seekTo(seek);
            ijkVideoView.start();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            ijkVideoView.stopPlayback();
            vlcVideoView.setVideoPath(videoUrl);
            vlcVideoView.seekTo(seek);
            vlcVideoView.start();
        } else {
            ijkVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            myVideoView.setVideoPath(videoUrl);
            myVideoView.seekTo(seek);
            myVideoView.start();
        }
    }

    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String name, @DrawableRes int iconResID, Drawable iconDrawable, int menuIndex) {

        // Inflating with bottomMenu as parent but attachToRoot false gives the item the parent's
        // layout params; the caller adds it.
        View view = inflater.inflate(R.layout.item_hotel_menu, bottomMenu, false);
        TextView tvMenuName = view.findViewById(R.id.tv_hotel_menu_title);
        ImageView ivMenuIcon = view.findViewById(R.id.iv_hotel_menu_icon);
        // A positive resource id wins; otherwise the supplied drawable is used, which may come
        // from an installed app or a download.
        if (iconResID > 0) {
            ivMenuIcon.setImageResource(iconResID);
        } else {
            ivMenuIcon.setImageDrawable(iconDrawable);
        }
        tvMenuName.setText(name);
        // Items are made focusable so the D-pad can move between them on a TV.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return view;
    }

    @Override
    protected LinearLayout.LayoutParams getLineLayoutParams(int line) {
        // Each bottom item is one seventh of the screen width, less the px60 margin, using integer
        // division. On a 1920 px screen with a 60 px margin, each item is 1860 / 7 = 265 px wide.
        // The line argument does not change the result.
        int width = ScreenUtils.getScreenWidth();
        width = width - activity.getResources().getDimensionPixelSize(R.dimen.px60);
        return new LinearLayout.LayoutParams(width / 7, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void updateCustomMenuItem(String name, Drawable iconDrawable, int menuIndex, int viewType) {

        // Only type 0 items are updated, and only when that child exists, so an index from a
        // longer menu list cannot reach getChildAt past the end.
        if (viewType == 0 && menuIndex < bottomMenu.getChildCount()) {
            View preInstallAppItemView = bottomMenu.getChildAt(menuIndex);
            TextView tvMenuName = preInstallAppItemView.findViewById(R.id.tv_hotel_menu_title);
            ImageView ivMenuIcon = preInstallAppItemView.findViewById(R.id.iv_hotel_menu_icon);
            tvMenuName.setText(name);
            ivMenuIcon.setImageDrawable(iconDrawable);
        }
    }

    @Override
    protected void onMenuFocusChanged(View itemView, boolean hasFocus, int menuIndex) {
        // The video area and the top icons stay unfocusable until the first menu item gains focus
        // once. After that the mOnlyOnce flag keeps them focusable and this block does not run
        // again.
        if (menuIndex == 0 && hasFocus) { // 第一个栏目被选中
            if (!mOnlyOnce) {
                videoContainer.setFocusable(true);
                myVideoView.setFocusable(true);
                ijkVideoView.setFocusable(true);
                vlcVideoView.setFocusable(true);
                ivNetType.setFocusable(true);
                ivUser.setFocusable(true);
                mOnlyOnce = true;
            }
        }
    }

    @Override
    protected void openMenuItem(int menuIndex) {
        // Passes all three players so the base class can act on whichever one is in use before
        // opening the item.
        dispatchMenuClick(menuIndex, true, ijkVideoView, myVideoView, vlcVideoView);
    }


    @Override
    protected void setLogo(String url) {
        // The image comes from homeConfig.logo.
        loadImage(homeConfig.logo, ivLog);
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "Family3Screen";
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "小区三屏";
    }

    @Override
    public void updateWeatherState(String area, String weather, String temperature) {
        tvCity.setText(area);
        tvWeather.setText(weather);
        tvTemperature.setText(temperature);
        // Two icon ids come back; 0 in a slot means no icon, and that ImageView is hidden with
        // GONE so it takes no space.
        int[] resIds = getWeaResourceIdByLanguage(language);
        if (resIds[0] != 0) {
            weatherIcon1.setImageDrawable(activity.getResources().getDrawable(resIds[0]));
            weatherIcon1.setVisibility(View.VISIBLE);
        } else {
            weatherIcon1.setVisibility(View.GONE);
        }
        if (resIds[1] != 0) {
            weatherIcon2.setImageDrawable(activity.getResources().getDrawable(resIds[1]));
            weatherIcon2.setVisibility(View.VISIBLE);
        } else {
            weatherIcon2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateTime() {
        // One timestamp feeds the time, date and weekday views, so all three stay consistent
        // within a tick.
        long currentTime = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(currentTime));
        tvDate.setText(formatDate(currentTime, getString(R.string.family_date_format)));
        tvWeek.setText(formatTimeText(currentTime));
    }

    @Override
    public void onCompletion(IMediaPlayer mp) { // 视频播放完成回调事件
        onVideoCompletion();
    }

    private void initBanner() {
        // The background banner is set up only when images are configured; the ad banners below
        // need homeConfig.ads, and without it the method returns after the background.
        List<String> bgimg = homeConfig.bgimg;
        if (bgimg != null && !bgimg.isEmpty()) {
            initBanner(bgBanner, bgimg);
        }
        if (homeConfig.ads == null) {
            return;
        }
        //增加缩小放大动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One animation object is shared by both ad banners. It scales the focused image to 105 %
        // around its center over 200 ms, and fillAfter keeps it enlarged until clearAnimation runs
        // on focus loss.
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setFillAfter(true);

        IntroduceAndHomeBean.AdsBean.Ad1Bean ad1 = homeConfig.ads.ad1;
        if (ad1 != null) {
            int timeGap = ad1.timeGap; //广告1轮播间隔时间
            final List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> img1 = ad1.imgs;
            if (img1 != null && img1.size() > 0) {

                // Two lists are built in step: every normalized URL, and the cached files that
                // exist.
                List<String> onlyUrlList = new ArrayList<>();
                List<File> cachedImgList = new ArrayList<>();

                String mUrlDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean bean : img1) {
                    onlyUrlList.add(UrlPathUtils.validateUrl(bean.imgurl));
                    File cacheFile = new File(mUrlDirPath, bean.imgurl.substring(bean.imgurl.lastIndexOf("/") + 1));
                    boolean hasUrlCache = cacheFile.exists() && cacheFile.length() > 0;
                    if (hasUrlCache) {
                        cachedImgList.add(cacheFile);
                    }
                }
                // The banner is made focusable so the D-pad can select it and trigger the scale
                // animation and click jump.
                topBanner.setFocusable(true);
                topBanner.setFocusableInTouchMode(true);
                // If every image is cached, the cached files are shown. Otherwise all
                // URLs are loaded. timeGap is in seconds: 5 gives 5000 ms, and 0 or less falls
                // back to 10 s.
                topBanner.setImages(cachedImgList.size() == img1.size() ? cachedImgList : onlyUrlList)
                        .setBannerStyle(0)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(timeGap > 0 ? timeGap * 1000 : 10000)
                        .isAutoPlay(true)
                        .start();


                topBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The position indexes img1, the same list the banner was built from in
                        // the same order, so it picks the clicked ad's data.
                        onBanner1ClickAndJump(img1, position);
                    }
                });
                topBanner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View view, boolean hasFocus, int postion) {
                        if (hasFocus) {
                            view.startAnimation(scaleAnimation);
                        } else {
                            view.clearAnimation();
                        }
                    }
                });
            }
        }

        IntroduceAndHomeBean.AdsBean.Ad2Bean ad2 = homeConfig.ads.ad2;
        if (ad2 != null) {
            int timeGap2 = ad2.timeGap; //广告2轮播间隔时间
            final List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> img2 = ad2.imgs;
            if (img2 != null && img2.size() > 0) {

                List<String> onlyUrlList = new ArrayList<>();
                List<File> cachedImgList = new ArrayList<>();

                String mUrlDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX bean : img2) {
                    onlyUrlList.add(UrlPathUtils.validateUrl(bean.imgurl));
                    File cacheFile = new File(mUrlDirPath, bean.imgurl.substring(bean.imgurl.lastIndexOf("/") + 1));
                    boolean hasUrlCache = cacheFile.exists() && cacheFile.length() > 0;
                    if (hasUrlCache) {
                        cachedImgList.add(cacheFile);
                    }
                }
                bottomBanner.setFocusable(true);
                bottomBanner.setFocusableInTouchMode(true);
                // Same rule as the top banner, except the fallback interval is 15 s: a timeGap of
                // 3 gives 3000 ms, and 0 or less gives 15000 ms.
                bottomBanner.setImages(cachedImgList.size() == img2.size() ? cachedImgList : onlyUrlList)
                        .setBannerStyle(0)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(timeGap2 > 0 ? timeGap2 * 1000 : 15000)
                        .isAutoPlay(true)
                        .start();
                bottomBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        onBanner2ClickAndJump(img2, position);
                    }
                });
                bottomBanner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View view, boolean hasFocus, int postion) {
                        if (hasFocus) {
                            view.startAnimation(scaleAnimation);
                        } else {
                            view.clearAnimation();
                        }
                    }
                });

            }
        }

    }

    private void initLeftMenu() {
        List<IntroduceAndHomeBean.MenusBean> menus = homeConfig.menus;
        // Without menus, neither the tiles nor the bottom bar are built, and the first tile is not
        // focused.
        if (menus == null || menus.size() == 0) {
            return;
        }

        // Each left slot is a list of container, title view and icon view in that order, one per
        // large tile; the base class bindMenus fills them and the bottom bar from
        // homeConfig.menus.
        List<List<Object>> viewSettings = new ArrayList<>();

        // 2*1的显示区域
        List<Object> el1 = new ArrayList<>();
        el1.add(leftMenu1Layout);
        el1.add(tvMenu1Name);
        el1.add(ivMenu1Icon);
        viewSettings.add(el1);

        List<Object> el2 = new ArrayList<>();
        el2.add(leftMenu2Layout);
        el2.add(tvMenu2Name);
        el2.add(ivMenu2Icon);

        viewSettings.add(el2);

        bindMenus(viewSettings, homeConfig.menus, R.id.iv_hotel_menu_icon, 1, homeConfig.placeholder, 7, language, bottomMenu);

        // Focus is requested 200 ms later so the views built by bindMenus are laid out first; the
        // null check covers a run after the field is gone.
        leftMenu1Layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "run:  leftMenu1Layout.requestFocus ");
                if (leftMenu1Layout != null){
                    leftMenu1Layout.requestFocus();
                }
            }
        }, 200);

    }

    private void initVideoView() {
        // Player types are 2 for VLC, 3 for IJK and 1 for the system player inside videoContainer.
        // With any other value all are hidden, and the playback methods fall into their last
        // branch, the system player.
        int playerType = MyApp.getHomePlayerType();

        vlcVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(playerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking a preview stops it and opens LivePlayActivity3. It passes the server time, and
        // homeConfig.livelock as the channel id when that is not 0.
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ijkVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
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
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false leaves the error to the view's default handling; no retry or
                // skip is done here.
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

        vlcVideoView.setAspectRatio(3);
        // VLC errors, like IJK errors, move on to the next video through onVideoCompletion.
        vlcVideoView.setOnErrorListener((event) ->{
            onVideoCompletion();
        });
        vlcVideoView.setOnCompletionListener((event) ->{
            onVideoCompletion();
        });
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
     * banner1点击跳转处理
     */
    private void onBanner1ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> images1, int position) {
        // Links starting with "http" open in WebActivity. Any other non-empty link is handed to
        // AppUtils, and nothing happens unless AppUtils reports it installed.
        IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean img1Bean = images1.get(position);
        if (TextUtils.isEmpty(img1Bean.link)) {
            return;
        }
        if (img1Bean.link.startsWith("http")) {
            putExtra("webUrl", img1Bean.link);
            startActivity(WebActivity.class);
        } else {
            if (AppUtils.isAppInstalled(img1Bean.link)) {
                AppUtils.launchApp(img1Bean.link);
            }
        }
    }

    /**
     * banner2点击跳转处理
     */
    private void onBanner2ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> images2, int position) {
        // Same handling as the top banner, but for the bottom banner's own image list.
        IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX img2Bean = images2.get(position);
        if (TextUtils.isEmpty(img2Bean.link)) {
            return;
        }
        if (img2Bean.link.startsWith("http")) {
            putExtra("webUrl", img2Bean.link);
            startActivity(WebActivity.class);
        } else {
            if (AppUtils.isAppInstalled(img2Bean.link)) {
                AppUtils.launchApp(img2Bean.link);
            }
        }
    }

    private void onVideoCompletion(){
        // With homeConfig.vd set, the list advances. With 3 videos, completing index 2 moves to 3,
        // which is past the end. play_type 1 then wraps to index 0; play_type 0 switches to the
        // last channel. Any other play_type stops there. With no vd list but an active loop, the
        // loop advances.
        List<String> vdList = homeConfig.vd;
        if (vdList != null && vdList.size() > 0) { // 播放有视频
            mVdIndex++;
            if (mVdIndex <= vdList.size() - 1){ // 播放有视频
                String url = vdList.get(mVdIndex);
                playVideo(url);
            }else {
                if (homeConfig.play_type == 1) { //顺序播放
                    mVdIndex = 0;
                    playVideo(vdList.get(mVdIndex));
                }
                if (homeConfig.play_type == 0) {// 播放最后一次选择的频道
                    playLastVideo();
                }
            }
        } else if (mLoopVideos != null) {
            playLastVideo();
        }
    }

    /*****
     * 播放视频，有缓存时播放缓存的视频
     * @param videoUrl
     */
    private void playVideo(String videoUrl) {

        // A cached file wins over streaming: the name after the last '/' of the URL is looked up
        // in ZhHome, and a zero-length file is ignored.
        String mUrlDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File cacheFile = new File(mUrlDirPath, videoUrl.substring(videoUrl.lastIndexOf("/") + 1));
        boolean hasUrlCache = cacheFile.exists() && cacheFile.length() > 0;
        if (hasUrlCache) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            // Cached files are played by file URI and remote ones by normalized path; both stop
            // the two hidden players first.
            Uri uri = Uri.fromFile(cacheFile);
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
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                myVideoView.start();
            }
        }
    }

    /**
     * 根据机顶盒最后一次所选择视频轮播
     */
    private void playLastVideo() { // 根据机顶盒最后一次所选择视频轮播
        // LAST_CHANNEL_ID is read from shared settings and looked up in the local channel table.
        int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID); // 通过保存的lastChannelId查询LiveBean
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
        if (liveBean != null) {
            if (liveBean.type == 2) { // 视频、单个视频的播放
                String urlList = liveBean.urllist;
                // For a single-video channel only the first '#'-separated entry plays:
                // "a.mp4#b.mp4" plays "a.mp4".
                if (urlList.contains("#")) {
                    urlList = urlList.split("#")[0];
                }
                playVideo(urlList);
            }
            if (liveBean.type == 1) {// 视频、轮播视频的播放
                // With no parsed loop yet, playVideoLoop places playback by server time. After
                // that, each completion steps to the next item and wraps: with 3 items, index 2
                // goes to 0. The next item starts from its beginning, with no seek.
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                } else {
                    ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
                    if (urlInfo != null && urlInfo.size() > 0) {
                        mLoopIndex++;
                        if (mLoopIndex > urlInfo.size() - 1) {mLoopIndex = 0;}
                        String videoUrl = urlInfo.get(mLoopIndex).name;
                        try {
                            // Same encoding as in playVideoLoop; the result then goes through
                            // playVideo's cache lookup and normalization.
                            videoUrl = URLEncoder.encode(videoUrl, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
                        } catch (Exception e) {
                            videoUrl = urlInfo.get(mLoopIndex).name;
                        }
                        playVideo(videoUrl);
                    }
                }
            }
        } else {// 没有最后一次播放的频道时停止播放
            // Without a saved channel, the visible player is stopped and nothing else plays.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                myVideoView.stopPlayback();
            }
        }

    }

    private void setupVideoView() {
        // 视频的播放
        if (mLoopVideos != null) {
            // Clearing the loop forces playVideoLoop to recompute the position from the current
            // server time on every resume.
            mLoopVideos = null;
        }
        List<String> vdList = homeConfig.vd;
        // homeConfig.vd takes priority over the last channel, and playback always restarts from
        // its first entry.
        if (vdList != null && vdList.size() > 0) {
            mVdIndex = 0;
            String videoUrl = vdList.get(0);
            playVideo(videoUrl);
        } else {

            int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID); // 通过保存的lastChannelId查询LiveBean
            Log.d(TAG, "initVideoView: queryByChannelId lastChannelId is " + channelId);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
            if (liveBean != null) {
                if (liveBean.type == 2) { // 视频、单个视频的播放
                    String urlList = liveBean.urllist;
                    if (urlList.contains("#")) {
                        urlList = urlList.split("#")[0];
                    }
                    playVideo(urlList);
                }
                if (liveBean.type == 1) {// 视频、轮播视频的播放
                    // Loop channels seek to the point the schedule says is on air now.
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }

        }

    }

    /**
     * 密码锁弹窗
     */
    private void showLockPwdDialog(){

        // Shows a masked text field. Blank input (after trimming) does nothing more. The untrimmed
        // text is compared with a fixed code: a match opens AppSettingActivity, and a mismatch
        // clears the field and shows a retry toast. The builder's positive button also closes the
        // dialog in either case.
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getFamilyLockTitle());
        builder.setIcon(android.R.drawable.ic_dialog_info);
        final EditText input = new EditText(activity);
        input.setHint(getFamilyLockInputHint());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setView(input);
        builder.setPositiveButton(getFamilyLockBtn(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TextUtils.isEmpty(input.getText().toString().trim())) {
                    return;
                }
                if ("2324".equals(input.getText().toString())) {
                    startActivity(AppSettingActivity.class);
                } else {
                    input.setText("");
                    showToastShort(getFamilyLockInputAgainHint());
                }
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * 用户信息弹窗
     */
    private void showUserInfoDialog(){

        // Without user info from the server, a no-data toast is shown and no dialog opens.
        IntroduceAndHomeBean.UserInfoBean userInfo = homeConfig.user_info;
        if (userInfo == null){
            showNoDataToast();
            return;
        }
        // Builds nine label-value lines in fixed order, mixing server user data with the device
        // MAC, model and app version.
        List<String> dataList = new ArrayList<>();
        String deviceMac = MyApp.getDeviceMac();
        String deviceModel = MyApp.getDeviceModel();
        String currentVersionName = AndroidUtil.getCurrentAppVersionName(activity);
        dataList.add(getFamilyUser() + userInfo.name);
        dataList.add(getFamilyAddress() + userInfo.home);
        dataList.add(getFamilyPlan() + userInfo.config);
        dataList.add(getFamilyDeviceId() + userInfo.user_id);
        dataList.add(getFamilyDeviceMac() + deviceMac);
        dataList.add(getFamilyCreateTime() + userInfo.create_time);
        dataList.add(getFamilyExpireTime() + userInfo.expire);
        dataList.add(getFamilyCurrentVersion() + currentVersionName);
        dataList.add(getFamilyDeviceModel() + deviceModel); // 设备型号
        ListView view = new ListView(activity);
        // The list is 200 dp wide, and the transparent selector stops a highlight from drawing
        // over rows.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(SizeUtils.dp2px(200), ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setSelector(new ColorDrawable(0));
        QuickAdapter mAdapter = new QuickAdapter<String>(activity, R.layout.item_home_user_info, dataList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_item_user_info, item);
            }
        };
        view.setAdapter(mAdapter);
        new AlertDialog.Builder(activity, R.style.ShoppingCartDialog).setView(view).create().show();

    }

    /**
     * 网络状态图标及点击事件
     */
    private void updateUI() {

        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // WiFi, Ethernet and no or unknown network each get an icon; any other type leaves the
        // current icon as it is.
        switch (networkType) {
            case NETWORK_WIFI:
                ivNetType.setImageResource(R.drawable.wifi0401);
                break;
            case NETWORK_ETHERNET:
                ivNetType.setImageResource(R.drawable.et_connect_normal);
                break;
            case NETWORK_UNKNOWN:
            case NETWORK_NO:
                ivNetType.setImageResource(R.drawable.et_disconnected);
                break;
            default:
                break;

        }

        // The network icon opens the code dialog in front of the settings screen, and the user
        // icon opens the account info dialog.
        ivNetType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showLockPwdDialog();
            }
        });

        ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserInfoDialog();
            }
        });


    }

}
