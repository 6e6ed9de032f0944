/*
 * Runs a hotel home screen with a blurred background, an auto-rotating ad banner, a clock, a
 * marquee text ad, a bottom menu and a video window. The video window uses one of three players,
 * and the home player type decides which one is visible. Most playback calls check visibility in a
 * fixed order (ijk, then VLC, then the built-in view), so only the visible player is driven and
 * the other two are stopped. On each visible resume, setupVideoView starts either the configured
 * vd list or the last live channel. Completions and errors lead into onVideoCompletion, which
 * moves to the next vd entry or returns to the live channel through playLastVideo. A loop
 * channel's JSON schedule is parsed into mLoopVideos, and playVideoLoop uses the server time to
 * pick the entry and the seek offset.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerFocusChangeListener;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.activity.WebActivity;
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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 酒店首页：视频窗口、广告轮播和底部菜单
 */
public class HotelNiuYangMountainActivity extends BaseLineMenuHomeActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

    @BindView(R.id.home_player)
    IjkVideoView ijkVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    @BindView(R.id.iv_welcome_bg)
    ImageView ivBg;
    @BindView(R.id.banner_ad)
    Banner mBanner;
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.hotel_bottom_menu)
    LinearLayout bottomMenu;
    /**
     * Set the first time a menu item gains focus. Until then the video views are left as inflated;
     * after it they are made focusable so the D-pad can reach them.
     */
    private boolean mOnlyOnce;
    private static final String TAG = "HotelViennaV2";
    /**
     * Index into homeConfig.vd of the entry now playing. setupVideoView resets it to 0, and
     * onVideoCompletion advances it.
     */
    private int mVdIndex = 0;
    /**
     * Index into mLoopVideos.urlInfo. playVideoLoop picks it from the time of day, and
     * playLastVideo then steps it forward with wraparound.
     */
    private int mLoopIndex = 0;
    /**
     * Parsed loop schedule, where null means no loop channel is active. setupVideoView clears it
     * on each resume, so a type 1 channel is parsed again and its time offset recomputed.
     */
    private LoopVideo mLoopVideos;
    private long mNtpServerTime = -1L;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_niu_yang_mountain;
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "酒店维也纳V2";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "HotelViennaV2";
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // The screen width minus the px98 margin is split into seven slots, using integer
        // division. For example, a 1920 px screen with a 100 px margin gives 1820 / 7 = 260 px per
        // item.
        int screenWidth = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px98);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 7, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    @Override
    protected void onMenuFocusChanged(View itemView, boolean hasFocus, int position) {
        // Runs only once, on the first focus gain; later focus changes skip this block.
        if (!mOnlyOnce && hasFocus) {
            videoContainer.setFocusable(true);
            myVideoView.setFocusable(true);
            ijkVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
            mOnlyOnce = true;
        }

        // Positions outside the menu's children, -1 included, are ignored. Focus gain plays the
        // bounce, and focus loss scales back from 1.05.
        if (position >= 0 && position < bottomMenu.getChildCount()) {
            View menuView = bottomMenu.getChildAt(position);
            if (menuView == null)
                return;

            if (hasFocus) {
                setMenuScale(menuView);
            } else {
                resetMenuScale(menuView);
            }
        }
    }

    @Override
    protected void updateCustomMenu(String menuName, Drawable menuIcon, int customIndex) {
        // 更新自定义菜单的显示
        if (homeConfig.menus.size() + customIndex < bottomMenu.getChildCount()) {
            View customItem = bottomMenu.getChildAt(homeConfig.menus.size() + customIndex);
            if (customItem != null) {
                ImageView menuIconImg = (ImageView) customItem.findViewById(R.id.iv_hotel_menu_icon);
                TextView menuNameText = (TextView) customItem.findViewById(R.id.tv_hotel_menu_name);
                menuNameText.setText(menuName);
                menuIconImg.setImageDrawable(menuIcon);

            }
        }
    }

    @Override
    protected void onLoadInBackground() {
        mNtpServerTime = SPUtils.getInstance().getLong(ConstantValue.NTP_TIME);
    }

    /**
     * 初始化其他组件
     */
    @Override
    public void init() {
        super.init();

        // 其他初始化操作
        updateUI();

        // The menu is built before the players are set up. Playback does not start here; onResume
        // starts it through setupVideoView.
        initBottomMenu(); // 工具栏
        initVideoView(); // 视频初始化
    }

    /**
     * 底部菜单
     */
    private void initBottomMenu() {
        addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_hotel_menu_icon);
        requestFocusDelayed(bottomMenu);
    }

    private void initVideoView() {
        // Type 1 shows the container with HomeVideoView, 2 shows the VLC view and 3 shows the ijk
        // view. For any other value all of them stay GONE, and the playback code then falls
        // through to the built-in view.
        int playType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(playType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(playType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(playType == 1 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(playType == 1 ? View.VISIBLE : View.GONE);

        // 初始化ijkplayer
        ijkVideoView.setAspectRatio(3);
        // This activity is the ijk listener, and onError forwards to onCompletion. A stream that
        // fails therefore moves on just like one that finished.
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking the video window stops it and opens LivePlayActivity3. The channel extra is
        // added only when livelock is non-zero; the server time is always passed. The container
        // and VLC handlers below follow the same steps.
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ijkVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                HotelNiuYangMountainActivity.this.startActivity(LivePlayActivity3.class);
            }
        });

        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                onVideoCompletion();
            }
        });
        // Built-in player errors are only logged here and do not call onVideoCompletion directly.
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "onError: what=" + what + ", extra=" + extra);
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
                HotelNiuYangMountainActivity.this.startActivity(LivePlayActivity3.class);
            }
        });

        vlcVideoView.setAspectRatio(3);
        // For VLC, errors and completions take the same path, so a failing entry is skipped to the
        // next one.
        vlcVideoView.setOnErrorListener(vlcPlayer -> onVideoCompletion());
        vlcVideoView.setOnCompletionListener(vlcPlayer -> onVideoCompletion());
        vlcVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vlcVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                HotelNiuYangMountainActivity.this.startActivity(LivePlayActivity3.class);
            }
        });
    }

    /**
     * 广告点击跳转
     */
    private void onBannerClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> adInfo, int position) {
        // An empty or null link ignores the click. A link starting with "http" opens in
        // WebActivity. Any other value goes to AppUtils as an app identifier and is launched only
        // if isAppInstalled returns true; otherwise nothing happens.
        IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean = adInfo.get(position);
        if (TextUtils.isEmpty(imgsBean.link)) {
            return;
        }
        if (imgsBean.link.startsWith("http")) {
            putExtra("webUrl", imgsBean.link);
            startActivity(WebActivity.class);
        } else {
            if (AppUtils.isAppInstalled(imgsBean.link))
                AppUtils.launchApp(imgsBean.link);
        }
    }

    /**
     * 视频播放完成
     */
    private void onVideoCompletion() {
        List<String> vd = homeConfig.vd;
        // Advances through homeConfig.vd. At the end, play_type 1 restarts the list, play_type 0
        // falls back to the last live channel, and any other value leaves playback stopped.
        // mVdIndex is not reset for play_type 0, so every later completion also goes to
        // playLastVideo. With no vd, a loop channel goes on with its next entry.
        if (vd != null && vd.size() > 0) {
            mVdIndex++;
            // With three entries, completions move the index to 1, then 2, then 3. Index 3 is past
            // the end, so the else branch runs.
            if (mVdIndex <= vd.size() - 1) {
                playVideo(vd.get(mVdIndex));
            } else {
                //如果是播放列表，并且播放完毕进行重新播放
                if (homeConfig.play_type == 1) {
                    mVdIndex = 0;
                    playVideo(vd.get(mVdIndex));
                }
                //单个视频播放完毕回到直播状态
                if (homeConfig.play_type == 0) {
                    playLastVideo();
                }
            }

        } else if (mLoopVideos != null) {
            playLastVideo();
        }
    }

    /**
     * Looks up the last channel id saved in preferences, then the channel in the database. Type 2
     * plays its first URL. Type 1 parses the schedule on the first call and steps to the next
     * entry on later calls. Other types do nothing. If no channel is found, the visible player is
     * stopped.
     */
    private void playLastVideo() {
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if (liveBean != null) {
            if (liveBean.type == 2) {
                String url = liveBean.urllist;
                // Only the first '#'-separated source plays. For example, "first#second" becomes
                // "first".
                if (url.contains("#")) {
                    String[] split = url.split("#");
                    url = split[0];
                }
                playVideo(url);
            }

            if (liveBean.type == 1) {
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                }else{
                    ArrayList<LoopVideo.urlInfo> url = mLoopVideos.urlInfo;
                    if (url != null && url.size() > 0) {
                        // With three entries, index 2 steps to 3, which is past the end, so it
                        // resets to 0. The entry plays from its start, with no time-based seek as
                        // in playVideoLoop.
                        mLoopIndex++;
                        if (mLoopIndex > url.size() - 1) {
                            mLoopIndex = 0;
                        }

                        String newName = null;
                        String name = url.get(mLoopIndex).name;
                        // Encodes the name, then restores spaces, colons and slashes. For example,
                        // "dir/a b:1.mp4" encodes to "dir%2Fa+b%3A1.mp4" and ends as
                        // "dir/a%20b:1.mp4". Other reserved characters stay percent-encoded.
                        try {
                            newName = URLEncoder.encode(name, "utf-8");
                            newName = newName.replaceAll("\\+", "%20");
                            newName = newName.replaceAll("%3A", ":");
                            newName = newName.replaceAll("%2F", "/");
                        } catch (Exception e) {
                            newName = url.get(mLoopIndex).name;
                        }

                        playVideo(newName);
                    }
                }
            }
        } else {
            // No channel found: the visible player is stopped, checked in the same order as in
            // playVideo.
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
     * The cache key is the text after the last "/", looked up in the ZhHome folder under the app
     * files path. For example, "folder/clip.mp4" maps to ZhHome/clip.mp4. A path without "/" gives
     * lastIndexOf -1, so the whole string is used.
     */
    private void playVideo(String path) {
        String parentPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File file = new File(parentPath, path.substring(path.lastIndexOf("/") + 1));
        // An empty cached file counts as missing, so the online URL from validateUrl is played
        // instead.
        if (file.exists() && file.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(file);

            // The two hidden players are stopped before the visible one is given its source and
            // started.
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
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(path));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(path));
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoPath(UrlPathUtils.validateUrl(path));
                myVideoView.start();
            }
        }
    }

    private void resetMenuScale(View menuView) {
        // 恢复缩放
        ObjectAnimator scaleBackX = ObjectAnimator.ofFloat(menuView, "scaleX", 1.05f, 1f);
        ObjectAnimator scaleBackY = ObjectAnimator.ofFloat(menuView, "scaleY", 1.05f, 1f);
        // 恢复缩放动画集合
        AnimatorSet backAnimatorSet = new AnimatorSet();
        backAnimatorSet.setDuration(100);
        backAnimatorSet.playTogether(scaleBackX, scaleBackY);
        backAnimatorSet.start();
    }

    private void setMenuScale(View menuView) {
        // 放大
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(menuView, "scaleX", 1f, 1.3f, 0.8f, 1.05f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(menuView, "scaleY", 1f, 1.3f, 0.8f, 1.05f);
        // 放大动画集合
        AnimatorSet scaleUpSet = new AnimatorSet();
        scaleUpSet.setDuration(400);
        scaleUpSet.playTogether(scaleUpX, scaleUpY);
        scaleUpSet.start();
    }

    /**
     * Called on each visible resume. A non-empty vd list always restarts from its first entry.
     * Otherwise the saved last channel is played: type 2 by URL, type 1 through the loop schedule.
     * Any other type starts nothing.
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
            // 视频播放
            int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
            if (liveBean != null) {
                if (liveBean.type == 2) {
                    String url = liveBean.urllist;
                    // As in playLastVideo, only the part before the first '#' is played.
                    if (url.contains("#")) {
                        String[] split = url.split("#");
                        url = split[0];
                    }
                    playVideo(url);
                }

                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    private void updateUI() {
        List<String> bgimg = homeConfig.bgimg;
        // Only the first background image is used; whatever getBgImageSource(0) returns is blurred
        // with radius 10.
        if (bgimg != null && !bgimg.isEmpty()) {
            Object url = getBgImageSource(0);
            Glide.with(this).load(url).transform(new BlurTransformation(10)).into(ivBg);
        }

        // 设置Banner广告
        IntroduceAndHomeBean.AdsBean adsBean = homeConfig.ads;
        if (adsBean != null) {
            IntroduceAndHomeBean.AdsBean.Ad1Bean adInfo = adsBean.ad1;
            if (adInfo != null) {
                List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = adInfo.imgs;
                if (imgs != null && !imgs.isEmpty()) {
                    // timeGap is in seconds, so 5 gives a 5000 ms page delay. Zero or a negative
                    // value falls back to 10000 ms.
                    int timeGap = adInfo.timeGap;
                    List<Object> imageObjects = new ArrayList<>();
                    String url = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                    // Each entry is the cached file if it is non-empty, otherwise the URL. The
                    // list keeps the order of imgs, so a click position indexes the matching ad.
                    for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean : imgs) {
                        // Uses the same cache rule as playVideo. For example, "ads/banner1.jpg" is
                        // looked up as ZhHome/banner1.jpg.
                        File file = new File(url, imgsBean.imgurl.substring(imgsBean.imgurl.lastIndexOf("/") + 1));
                        if (file.exists() && file.length() > 0) {
                            imageObjects.add(file); // 添加缓存的图片文件
                        } else {
                            imageObjects.add(UrlPathUtils.validateUrl(imgsBean.imgurl));
                        }
                    }

                    mBanner.setFocusable(false);
                    mBanner.setFocusableInTouchMode(false);
                    mBanner.setImages(imageObjects).setBannerStyle(BannerConfig.NOT_INDICATOR).setBannerAnimation(Transformer.Default).setImageLoader(new GlideImageLoader(this))
                            .setDelayTime(timeGap > 0 ? timeGap * 1000 : 10 * 1000).isAutoPlay(true).start();
                    mBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            onBannerClickAndJump(imgs, position);
                        }
                    });

                    //设置Banner的焦点监听事件
                    ScaleAnimation animation = new ScaleAnimation(1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(200);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setFillAfter(true);
                    mBanner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                        @Override
                        public void onBannerFocusChange(View view, boolean b, int position) {
                            if (b) {
                                view.startAnimation(animation);
                            } else {
                                view.clearAnimation();
                            }

                        }
                    });
                }
            }
        }

        // The clock texts are filled once here, when the page is built.
        updateTime();

        IntroduceAndHomeBean.WelcomeBean welcomeBean = homeConfig.welcome;
        IntroduceAndHomeBean.WelcomeBean.HotelManagerBean hotelManager = welcomeBean != null ? welcomeBean.HotelManager : null;

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Also reached from onError, so ijk failures advance playback in the same way.
        onVideoCompletion();
    }

    @Override
    protected void onDestroy() {
        // Each player is stopped and its field nulled after super.onDestroy. The null checks guard
        // each field separately.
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

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {

        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    protected void onMenuClick(int position) {
        dispatchMenuClick(position, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the visible player is stopped, checked in the same order as playVideo. onResume
        // starts playback again through setupVideoView.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
        } else {
            myVideoView.stopPlayback();
        }
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    /**
     * The Wi-Fi and weather callbacks do nothing here, and isNeedUpdateWeather returns false. No
     * field of this class displays either.
     */
    @Override
    public void hideWifiInfo() {
    }

    @Override
    public void showWifiInfo(String wifiName, String wifiPassword) {
    }

    @Override
    public void updateWeatherState(String cityName, String weather, String temperature) {
    }

    @Override
    protected boolean isNeedUpdateWeather() {
        return false;
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // INVISIBLE, not GONE, so the marquee keeps its space in the layout.
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        showMarqueeAd(textADBean, marqueeText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts only when isActivityVisibility reports true.
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }

    /**
     * 播放循环视频
     */
    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        // urllist holds the JSON schedule for a LoopVideo. If it is empty, a toast is shown and
        // the visible player is paused.
        String urllist = liveBean.urllist;
        // 如果视频地址为空，则显示错误信息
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
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            // 去除开头的 BOM 字符后转换为对象
            if (urllist.startsWith("\uFEFF")) {
                mLoopVideos = objectMapper.readValue(urllist.substring(1), LoopVideo.class);
            } else {
                mLoopVideos = objectMapper.readValue(urllist, LoopVideo.class);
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
        if (mLoopVideos != null) {
            ArrayList<LoopVideo.urlInfo> url = mLoopVideos.urlInfo;
            if (url == null || url.size() == 0) {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.pause();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.pause();
                } else {
                    myVideoView.pause();
                }
                return;
            }
            // A sizetime of zero would make the modulo below divide by zero, so the visible player
            // is paused instead.
            int sizetime = mLoopVideos.sizetime;
            if (sizetime == 0) {
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.pause();
                } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.pause();
                } else {
                    myVideoView.pause();
                }
                return;
            }
            int loopTime = 0; // 单位：秒
            // Position within the cycle. For example, time 1000, serverTime 1250 and sizetime 100
            // give 250 % 100 = 50. With no server time, the position stays 0 and the first entry
            // plays from its start.
            if (serverTime > 0) {
                long timeStart = mLoopVideos.time;
                loopTime = (int) ((serverTime - timeStart) % sizetime);
            }
            mLoopIndex = 0;
            // Finds the entry that holds the position. For example, with entries of 30, 40 and 30
            // and a position of 50: 50 > 30, so 30 is subtracted to leave 20. Then 20 <= 40
            // selects index 1 with a 20 s offset, which becomes seekTo(20000).
            for (int i = 0; i < url.size(); i++) {
                if (loopTime <= url.get(i).time) {
                    mLoopIndex = i;
                    break;
                } else {
                    // 当前S数大于本条记录时长--S数减去本条记录时长，进行下一轮判断
                    loopTime -= url.get(i).time;
                }
            }
            loopTime = loopTime * 1000; // 转换成毫秒
            String name = url.get(mLoopIndex).name;
            // An empty name returns without changing any player.
            if (TextUtils.isEmpty(name)) {
                return;
            }
            String newName = null;
            try {
                newName = URLEncoder.encode(name, "utf-8");
                // 处理空格问题
                newName = newName.replaceAll("\\+", "%20");
                newName = newName.replaceAll("%3A", ":");
                newName = newName.replaceAll("%2F", "/");
            } catch (Exception e) {
                e.printStackTrace();
                // 编码出现问题，则使用原始名称
                newName = url.get(mLoopIndex).name;
            }

            // Loop entries always play from the URL. There is no cache lookup as in playVideo. The
            // seek comes before start, so playback begins at the computed offset.
            newName = UrlPathUtils.validateUrl(newName);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(newName);
                ijkVideoView.seekTo(loopTime);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(newName);
                vlcVideoView.seekTo(loopTime);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoPath(newName);
                myVideoView.seekTo(loopTime);
                myVideoView.start();
            }

        } else {
            // No schedule was produced, so the visible player is paused.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
        }
    }

    @Override
    protected void updateTime() {
        // A single timestamp feeds all three labels, so time, date and weekday always agree.
        long timeNow = getServerTimeOrNow();
        tvTime.setText(formatHourMinute(timeNow));
        tvDate.setText(formatDate(timeNow, "yyyy-MM-dd"));
        tvWeek.setText(formatTimeText(timeNow));

    }

    @SuppressLint("ResourceType")
    @Override
    protected View createMenuView(String menuName, @DrawableRes int menuIconResId, Drawable menuIcon) {
        // Inflated with bottomMenu as parent but not attached, so the item's XML layout params are
        // resolved. The caller adds the view to the menu.
        View inflatedItemView = inflater.inflate(R.layout.item_hotel_vienna_menu, bottomMenu, false);
        // 获取item中的控件
        TextView menuNameText = (TextView) inflatedItemView.findViewById(R.id.tv_hotel_menu_name);
        ImageView menuIconImg = (ImageView) inflatedItemView.findViewById(R.id.iv_hotel_menu_icon);

        // 使用传递的参数设置内容
        menuNameText.setText(menuName);

        // 设置图标（支持资源ID或Drawable对象）
        if (menuIconResId > 0) { // 优先使用资源ID
            menuIconImg.setImageResource(menuIconResId);
        } else if (menuIcon != null) { // 次选Drawable对象
            menuIconImg.setImageDrawable(menuIcon);
        }

        // 设置item可获取焦点
        inflatedItemView.setFocusable(true);
        inflatedItemView.setFocusableInTouchMode(true);
        return inflatedItemView;
    }
}
