/*
 * Runs a hospital-style TV home screen. It shows a bottom row of menu items, a video area, a
 * background banner and two ad banners, an announcement as text or image, a marquee text ad, and
 * the weather and clock. Three player views sit in the video area, and MyApp.getHomePlayerType()
 * decides which one is visible. Every later play, pause and stop call picks its player by checking
 * visibility in the order ijk, VLC, then HomeVideoView. init() fills the announcement and menu and
 * wires the player listeners. onResume builds the banners and starts playback, and completion or
 * error callbacks go to onVideoCompletion to choose the next source. onPause stops the visible
 * player, the banners and the marquee.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.galvonex.zhtv.lan.activity.home.BaseMultiLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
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
 * The activity itself is the listener only for the ijk player; the HomeVideoView and VLC player
 * get their own inline listeners in initVideoView, and all of them end in onVideoCompletion.
 */
public class HospitalStyle4Activity extends BaseMultiLineMenuHomeActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener {
    private static final String TAG = "HospitalStyle4";
    /**
     * Holds the menu item views that createMenuView inflates, so a menu position is also a child
     * index here.
     */
    @BindView(R.id.ll_home_menu)
    LinearLayout bottomMenuLayout;

    /**
     * Rotates the images from homeConfig.bgimg; it is set up in initBanner and its auto play stops
     * in onPause.
     */
    @BindView(R.id.bgBanner)
    Banner bgBanner;

    //播放视频序号
    private int mVdIndex;//视频
    private long mNtpTime;
    /**
     * Index of the current clip in mLoopVideos.urlInfo; playVideoLoop sets it from server time and
     * playLastVideo moves it forward, wrapping to 0 at the end.
     */
    private int mLoopIndex;
    /**
     * Parsed loop-channel schedule. When it is null, no loop is running, and onVideoCompletion
     * with an empty vd list then plays nothing. setupVideoView clears it on every resume.
     */
    private LoopVideo mLoopVideos;

    /**
     * Used only when the player type is 3, which makes it visible; otherwise it is hidden but
     * still receives stopPlayback calls.
     */
    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    /**
     * Clicking the video area stops all players and opens the live player, as set up in
     * initVideoView.
     */
    @BindView(R.id.video_container)
    FrameLayout videoContainer;
    @BindView(R.id.videoView)
    HomeVideoView videoView;

    /**
     * Carries homeConfig.ads.ad1 images; banner2 below carries ad2.
     */
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.banner2)
    Banner banner2;
    /**
     * Filled by showMarqueeAd on a successful ad query; hidden on failure and stopped in onPause.
     */
    @BindView(R.id.tv_marquee_text)
    TvMarqueeText2 marqueeText;


    /**
     * Shown only when the announcement has no image; mIvAnnouncement is shown otherwise, never
     * both.
     */
    @BindView(R.id.fl_announcement)
    ViewGroup mTextAnnouncementContainer;
    @BindView(R.id.iv_announcement)
    ImageView mIvAnnouncement;
    @BindView(R.id.tv_announcement_title)
    TextView announcementTitle;
    @BindView(R.id.tv_announcement_content)
    TextView announcementContent;



    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.iv_hospital_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_date_week)
    TextView tvDateWeek;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_temp_weather)
    TextView tvTempWeather;
    @BindView(R.id.tv_time)
    TextView tvTime;

    //实例化控件区
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_style4;
    }

    /**
     * Set after the first focus gain on any menu item, so the video views become focusable only
     * once a menu item has held focus.
     */
    private boolean mOnlyOnce;
    @Override
    protected void onMenuFocusChanged(View view, boolean hasFocus, int position, int number) {
        if (!mOnlyOnce && hasFocus) {
            videoContainer.setFocusable(true);
            ijkVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
            videoView.setFocusable(true);

            mOnlyOnce = true;
        }

        // A position with no matching child is ignored. The focused item's name turns blue_light2
        // and an unfocused one returns to white.
        if (position < bottomMenuLayout.getChildCount()) {
            TextView nameTextView = bottomMenuLayout.getChildAt(position).findViewById(R.id.tv_item_name);
            Resources resources = activity.getResources();
            int currentColor = hasFocus ? resources.getColor(R.color.blue_light2) : resources.getColor(R.color.white);
            nameTextView.setTextColor(currentColor);
        }
    }
    @Override
    protected void onMenuClick(int position) {
        // Hands all three players to the base dispatcher so it can deal with whichever one is
        // playing before acting on the menu choice.
        super.dispatchMenuClick(position, true, ijkVideoView, videoView,vlcVideoView);
    }

    @Override
    public void updateWeatherState(String cityName, String highTemperature, String description) {
        // Text reads as description then temperature, separated by a space.
        tvTempWeather.setText(description + " " + highTemperature);
        tvCity.setText(cityName);

        //图标
        int[] weaResourceIdByLanguage = super.getWeaResourceIdByLanguage(language);
        // Entry 0 of the returned array is the drawable id; 0 means no icon, and the previous
        // image then stays.
        if (weaResourceIdByLanguage[0] != 0) {
            Drawable drawable = activity.getResources().getDrawable(weaResourceIdByLanguage[0]);
            ivWeather.setImageDrawable(drawable);
        }
    }

    /**
     * Fixed Chinese and English names for this home style, returned for the base class.
     */
    @Override
    @NonNull
    public String chineseHomePageName() {
        return "医院风格4";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "HospitalStyle4";
    }

    @Override
    protected void setLogo(String logo) {
        // An empty logo value leaves whatever ivLogo already shows.
        if (!TextUtils.isEmpty(logo)) {
            String url = UrlPathUtils.validateUrl(logo);
            Glide.with(this).load(url).into(ivLogo);
        }
    }

    //---摆放多个menuView-----------------------------------
    @Override
    protected LinearLayout.LayoutParams getLineLayoutParams(int number) {
        // Each menu item is one sixth of the screen wide; on a 1920 px wide screen that is 320 px
        // per item.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 6, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        int dimensionPixelSize = activity.getResources().getDimensionPixelSize(R.dimen.px10);
        layoutParams.topMargin = layoutParams.bottomMargin = dimensionPixelSize;
        return layoutParams;
    }

    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String textName, @DrawableRes int nameResId, Drawable iconDrawable, int number) {
        View childView = inflater.inflate(R.layout.item_hospital_style4, bottomMenuLayout, false);
        ImageView iconImageView = childView.findViewById(R.id.iv_item_icon);

        TextView nameTextView = childView.findViewById(R.id.tv_item_name);
        nameTextView.setText(textName);
        //加载图标
        if (nameResId > 0) {
            iconImageView.setImageResource(nameResId);
        } else if (iconDrawable != null) {
            iconImageView.setImageDrawable(iconDrawable);
        }

        // Items must be focusable so remote-control navigation and onMenuFocusChanged work on
        // them.
        childView.setFocusable(true);
        childView.setFocusableInTouchMode(true);

        return childView;
    }

    //修改指定位置菜单项的文字和图标
    @Override
    protected void updateCustomMenuItem(String textName, Drawable iconDrawable, int number, int titleResId) {
        View view = null;
        // A number past the last child leaves view null, so the update is skipped instead of
        // failing.
        if (number < bottomMenuLayout.getChildCount()) {
            view = bottomMenuLayout.getChildAt(number);
        }
        if (view != null) {
            ImageView iconImageView = view.findViewById(R.id.iv_item_icon);
            TextView textView = view.findViewById(R.id.tv_item_name);
            textView.setText(textName);
            iconImageView.setImageDrawable(iconDrawable);
        }
    }

    @Override
    public void init() {
        // The steps run in order: base setup, announcement and clock, menu and focus, then player
        // wiring. Playback itself starts later, in onResume.
        super.init();
        updateUI();

        initBottomMenu();
        initVideoView();
    }

    /**
     * Refreshes the clock first, so the time is set even when there is no announcement to show.
     */
    private void updateUI() {
        updateTime();
        if(homeConfig.Announcement == null) return;
        if(TextUtils.isEmpty(homeConfig.Announcement.image)){
            mTextAnnouncementContainer.setVisibility(View.VISIBLE);
            mIvAnnouncement.setVisibility(View.GONE);
            // Always uses the _cn title and content fields, whatever the language.
            announcementTitle.setText(homeConfig.Announcement.title_cn);
            announcementContent.setText(homeConfig.Announcement.content_cn);
        }else{
            mTextAnnouncementContainer.setVisibility(View.GONE);
            mIvAnnouncement.setVisibility(View.VISIBLE);
            // An image value with no '/' leaves the image view shown but loads nothing into it.
            if(homeConfig.Announcement.image.contains("/")){
                String pathcache = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";

                // The cut keeps the leading '/', and File joins it under the ZhHome cache folder
                // as a plain file name.
                String name = homeConfig.Announcement.image.substring(homeConfig.Announcement.image.lastIndexOf("/"));
                File file = new File(pathcache, name);
                String url = homeConfig.Announcement.image;
                // A non-empty cached file is loaded straight from disk. Otherwise the remote URL
                // is shown and downloaded into the same folder, so a later call finds the file.
                // Using the current drawable as placeholder keeps the old image visible while
                // loading.
                if(file.exists() && file.length() != 0){
                    Glide.with(activity).load(file).placeholder(mIvAnnouncement.getDrawable()).into(mIvAnnouncement);
                }else{
                    String lastImgUrl = UrlPathUtils.validateUrl(url);
                    Glide.with(activity).load(lastImgUrl).placeholder(mIvAnnouncement.getDrawable()).into(mIvAnnouncement);
                    //下载到缓存目录
                    DownloadUtils.getInstance().downloadFile(url, pathcache);
                }
            }
        }
    }

    private void initBottomMenu() {
        // Builds the menu rows from homeConfig.menus into bottomMenuLayout, then gives the menu
        // focus after a delay.
        layoutDefaultMenuLines(homeConfig.menus, 1, homeConfig.placeholder, 6, language, R.id.iv_item_icon, bottomMenuLayout);
        requestFocusDelayed(bottomMenuLayout);
    }

    private void initVideoView() {
        // Type 1 shows HomeVideoView, 2 shows VLC and 3 shows ijk. Any other value hides all
        // three, and the visibility checks elsewhere then fall through to videoView.
        int homePlayerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(homePlayerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(homePlayerType == 3 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnPreparedListener(this);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompletion();
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // A HomeVideoView error is treated as the end of the item, so playback moves on.
                // Returning true tells MediaPlayer the error is handled, so its completion
                // callback does not fire and advance a second time.
                onVideoCompletion();
                return true;
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starts as soon as the source is prepared, so a setVideoPath or setVideoURI call
                // alone is enough to begin playback.
                mp.start();
            }
        });

        videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops all three players before leaving, so no sound carries into the live
                // screen. A nonzero livelock is passed as the channel to open, and the server time
                // always goes along.
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                if(homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        vlcVideoView.setAspectRatio(3);
        vlcVideoView.setOnErrorListener(vlcMediaPlayer -> onVideoCompletion());
        vlcVideoView.setOnCompletionListener(vlcMediaPlayer -> onVideoCompletion());
        // Repeats the container's click handling, so a click landing on the VLC view itself has
        // the same effect.
        vlcVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                if(homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
    }

    /**
     * Advances through homeConfig.vd. For example, with three items and mVdIndex 2, the increment
     * gives 3, which is past the end. play_type 1 then wraps to item 0, play_type 0 switches to
     * the last live channel, and any other play_type plays nothing more. With play_type 0,
     * mVdIndex keeps growing past the end, so every later completion goes to playLastVideo again.
     */
    private void onVideoCompletion() {
        List<String> vdList = homeConfig.vd;
        if (vdList != null && vdList.size() > 0) {
            mVdIndex++;
            if (mVdIndex <= vdList.size() - 1)
                playVideo(vdList.get(mVdIndex));
            else {
                if (homeConfig.play_type == 1) {//循环播放
                    mVdIndex = 0;
                    playVideo(vdList.get(mVdIndex));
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
     * Reads the last channel id from SPUtils and looks it up in the local channel database. If the
     * channel is unknown, the visible player is stopped.
     */
    private void playLastVideo() {
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if (liveBean == null) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                videoView.stopPlayback();
            }

            return;
        }

        // Type 2 holds plain URLs. When several are joined with '#', only the first is played.
        if (liveBean.type == 2) {
            String urllist = liveBean.urllist;
            if (urllist.contains("#")) {
                playVideo(urllist.split("#")[0]);
            } else {
                playVideo(urllist);
            }
        }

        if (liveBean.type == 1) {
            // Without a parsed schedule, playVideoLoop places playback by server time. Otherwise
            // the next clip plays from its start, for example from index 2 of 3 to index 3, which
            // wraps to 0.
            if (mLoopVideos == null) {
                playVideoLoop(liveBean);
            } else {
                ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
                if (urlInfo != null && urlInfo.size() > 0) {
                    mLoopIndex++;
                    if (mLoopIndex > urlInfo.size() - 1) {
                        mLoopIndex = 0;
                    }
                    String name = urlInfo.get(mLoopIndex).name;
                    try {
                        name = URLEncoder.encode(name, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
                    } catch (Exception e) {
                        name = urlInfo.get(mLoopIndex).name;
                    }
                    playVideo(name);
                }
            }
        }
    }

    /**
     * Looks for a cached copy named after the last '/' in the URL, such as ".../clips/intro.mp4"
     * giving intro.mp4 under ZhHome. A URL with no '/' uses the whole string as the name. Loop
     * clips arrive URL-encoded, so their cache name is the encoded form. Each branch stops the two
     * other players before starting the visible one, so only one plays at a time.
     */
    private void playVideo(String url) {
        //本地化视频支持
        String pathCache = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        String nameCache = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(pathCache, nameCache);
        // Zero-length files are skipped, so a cached copy that was never filled falls back to
        // streaming.
        if (file.exists() && file.length() > 0) {
            android.util.Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(file);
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
        } else {
            android.util.Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                videoView.setVideoPath(UrlPathUtils.validateUrl(url));
                videoView.start();
            }
        }
    }

    /**
     * Runs on each visible resume. It starts again from the first vd item, or recomputes the loop
     * position, rather than continuing where onPause stopped.
     */
    private void setupVideoView() {
        // Clears any old schedule so a stale loop cannot steer onVideoCompletion or stop
        // playVideoLoop from re-parsing.
        if (mLoopVideos != null)
            mLoopVideos = null;

        List<String> vdList = homeConfig.vd;
        if (vdList != null && vdList.size() > 0) {
            mVdIndex = 0;
            playVideo(vdList.get(0));
        } else {
            int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            android.util.Log.d(TAG, "initVideoView: queryByChannelId lastChannelId is " + lastChannelId);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
            if (liveBean == null) {
                android.util.Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }

            // An unknown last channel leaves the video area idle.
            if (liveBean == null)
                return;

            if (liveBean.type == 2) {
                String urllist = liveBean.urllist;
                if (urllist.contains("#")) {
                    playVideo(urllist.split("#")[0]);
                } else {
                    playVideo(urllist);
                }
            }

            // Type 1 always re-parses the schedule here, unlike playLastVideo, which reuses one it
            // already has.
            if (liveBean.type == 1) {
                playVideoLoop(liveBean);
            }
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // The ijk player finishing one item moves on exactly as the other two players do.
        onVideoCompletion();
    }

    @Override
    protected void onDestroy() {
        // Each player is stopped and its reference dropped; the null checks keep a repeat call
        // harmless.
        super.onDestroy();
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
            ijkVideoView = null;
        }

        if (vlcVideoView != null) {
            vlcVideoView.stopPlayback();
            vlcVideoView = null;
        }

        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // An ijk error is handled as the end of the item, so the next source is tried.
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the visible player is stopped, chosen by the same visibility order used for
        // playback.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
        } else {
            videoView.stopPlayback();
        }
        banner1.stopAutoPlay();
        banner2.stopAutoPlay();
        bgBanner.stopAutoPlay();

        marqueeText.stopMarquee();
        // Stops and dismisses the marquee; it shows again only after showMarqueeAd runs.
        marqueeText.dismiss();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Starts ijk playback as soon as it is prepared, matching the HomeVideoView listener.
        iMediaPlayer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Banners are rebuilt on every resume, even when the visibility check fails; playback
        // restarts only when the check passes.
        initBanner();
        if(!isActivityVisibility()) return;//topActivity
        setupVideoView();
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // INVISIBLE rather than GONE keeps the marquee's space in the layout.
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean adBean) {
        showMarqueeAd(adBean, marqueeText);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so this screen is never closed by it. The guide screen opens,
        // carrying the config, only when welcome is missing or its timeLiness is not -1, AutoLive
        // is not 1 and open_menu is 0 or below; otherwise the key does nothing. All other keys go
        // to the base class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                IntroduceAndHomeBean config = homeConfig;
                if ((config.welcome == null || config.welcome.timeLiness != -1) && config.AutoLive != 1 && config.open_menu <= 0) {
                    putExtra(ConstantValue.KEY_HOME_CONGFIG, config);
                    this.startActivity(HospitalGuideActivity.class);
                }
                return true;

            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initBanner() {
        // The background goes through the base initBanner overload, and only when images exist.
        List<String> bgImgBeans = homeConfig.bgimg;
        if (bgImgBeans != null && !bgImgBeans.isEmpty()) {
            initBanner(bgBanner, bgImgBeans);
        }

        final IntroduceAndHomeBean.AdsBean ads = homeConfig.ads;
        // Without an ads block, neither ad banner is set up.
        if (ads == null)
            return;

        final IntroduceAndHomeBean.AdsBean.Ad1Bean ad1 = ads.ad1;
        if (ads.ad1 != null) {
            // Grows the focused image to 105 % around its centre over 200 ms. fillAfter keeps it
            // enlarged until the focus listener clears the animation.
            ScaleAnimation animation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            animation.setInterpolator(new LinearInterpolator());
            animation.setFillAfter(true);

            int timeGap = ad1.timeGap;
            final List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = ad1.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> datalist = new ArrayList<>();
                List<File> filelist = new ArrayList<>();
                String pathcahe = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean bean : imgs) {
                    datalist.add(UrlPathUtils.validateUrl(bean.imgurl));
                    String name = bean.imgurl.substring(bean.imgurl.lastIndexOf("/") + 1);
                    File file = new File(pathcahe, name);
                    // Only non-empty cached files count, so one missing image sends every slide to
                    // its remote URL, as the rule below applies.
                    if (file.exists() && file.length() > 0) {
                        filelist.add(file);
                    }
                }

                banner1.setFocusable(true);
                banner1.setFocusableInTouchMode(true);

                // If every image is cached, the cached files are shown; otherwise all remote
                // URLs are. The delay is timeGap seconds in milliseconds (5 gives 5000); a
                // non-positive gap uses 10000 ms.
                banner1.setImages(filelist.size() == imgs.size() ? filelist : datalist)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(timeGap > 0 ? 1000 * timeGap : 10000)
                        .isAutoPlay(true)
                        .start();
                banner1.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Click positions index the config image list. A link starting with "http"
                        // (which includes https) opens WebActivity. Any other link is taken as an
                        // app package and launched only if installed. An empty link does nothing.
                        IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean = imgs.get(position);
                        if (TextUtils.isEmpty(imgsBean.link))
                            return;

                        if (imgsBean.link.startsWith("http")) {
                            putExtra("webUrl", imgsBean.link);
                            startActivity(WebActivity.class);
                        } else {
                            if (AppUtils.isAppInstalled(imgsBean.link)) {
                                AppUtils.launchApp(imgsBean.link);
                            }
                        }
                    }
                });
                banner1.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View view, boolean isFocus, int position) {
                        if (isFocus) {
                            view.startAnimation(animation);
                        } else {
                            view.clearAnimation();
                        }
                    }
                });
            }
        }

        // Same setup as ad1, for the second ad banner and its image list.
        if (homeConfig.ads.ad2 != null) {
            ScaleAnimation animation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            animation.setInterpolator(new LinearInterpolator());
            animation.setFillAfter(true);

            final IntroduceAndHomeBean.AdsBean.Ad2Bean ad2 = ads.ad2;
            int timeGap = ad2.timeGap;
            final List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs = ad2.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> datalist = new ArrayList<>();
                List<File> filelist = new ArrayList<>();
                String pathcahe = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX bean : imgs) {
                    datalist.add(UrlPathUtils.validateUrl(bean.imgurl));
                    String name = bean.imgurl.substring(bean.imgurl.lastIndexOf("/") + 1);
                    File file = new File(pathcahe, name);
                    if (file.exists() && file.length() > 0) {
                        filelist.add(file);
                    }
                }
                banner2.setFocusable(true);
                banner2.setFocusableInTouchMode(true);

                // Same rule as banner1: cached files only if all exist, and timeGap seconds or 10
                // s by default.
                banner2.setImages(filelist.size() == imgs.size() ? filelist : datalist)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(timeGap > 0 ? 1000 * timeGap : 10000)
                        .isAutoPlay(true)
                        .start();
                banner2.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Same link handling as banner1: web links open WebActivity, other values
                        // launch an installed app, and empty links are ignored.
                        IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX imgsBeanX = imgs.get(position);
                        if (TextUtils.isEmpty(imgsBeanX.link))
                            return;

                        if (imgsBeanX.link.startsWith("http")) {
                            putExtra("webUrl", imgsBeanX.link);
                            startActivity(WebActivity.class);
                        } else {
                            if (AppUtils.isAppInstalled(imgsBeanX.link)) {
                                AppUtils.launchApp(imgsBeanX.link);
                            }
                        }
                    }
                });
                banner2.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View view, boolean isFocus, int position) {
                        if (isFocus) {
                            view.startAnimation(animation);
                        } else {
                            view.clearAnimation();
                        }
                    }
                });
            }
        }
    }

    /**
     * Parses the channel's urllist as a LoopVideo schedule and joins it at the point the server
     * time falls on. An empty urllist shows a toast and pauses the visible player.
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
                videoView.pause();
            }
            return;
        }

        ObjectMapper mapper = new ObjectMapper();
        try {
            // A leading byte order mark is cut off before Jackson parses the JSON.
            if (urllist.startsWith("\uFEFF")) {
                mLoopVideos = mapper.readValue(urllist.substring(1), LoopVideo.class);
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
                videoView.pause();
            }
        }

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
        // Zero sizetime returns here, before it is used as the modulus below.
        if (urlInfo == null || urlInfo.size() == 0 || mLoopVideos.sizetime == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                videoView.pause();
            }
            return;
        }

        int index = 0;
        int seek = 0;
        if (serverTime > 0) {
            // Offset into the current cycle. With time 1000, sizetime 600 and serverTime 2500,
            // (2500-1000) % 600 gives 300. Without a server time, the first clip plays from its
            // start.
            seek = (int) ((serverTime - mLoopVideos.time) % (mLoopVideos.sizetime));
        }

        //按服务器时间定位当前应播放的视频及其偏移
        mLoopIndex = 0;
        // Subtracts clip lengths until the offset fits. With clips of 120, 240 and 240, an offset
        // of 300 passes clip 0 and leaves 180, which fits clip 1. So index 1 plays, seeking 180 ×
        // 1000 = 180000 ms. If the lengths add up to less than the offset, mLoopIndex stays 0 and
        // seek keeps the leftover.
        for (; index < urlInfo.size(); index++) {
            if (seek <= urlInfo.get(index).time) {
                mLoopIndex = index;
                break;
            }
            seek = seek - urlInfo.get(index).time;
        }

        seek *= 1000;

        String name = urlInfo.get(mLoopIndex).name;
        // An empty clip name plays nothing and leaves the player as it was. The encoded name goes
        // straight to the player with no cache lookup, unlike playVideo.
        if (!TextUtils.isEmpty(name)) {
            try {
                name = URLEncoder.encode(name, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
            } catch (Exception e) {
                e.printStackTrace();
                name = urlInfo.get(mLoopIndex).name;
            }
            String uri = UrlPathUtils.validateUrl(name);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();

                ijkVideoView.setVideoURI(Uri.parse(uri));
                // Seeks before start, so playback begins at the computed point in the clip.
                ijkVideoView.seekTo(seek);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();

                vlcVideoView.setVideoURI(Uri.parse(uri));
                vlcVideoView.seekTo(seek);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();

                videoView.setVideoURI(Uri.parse(uri));
                videoView.seekTo(seek);
                videoView.start();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void updateTime() {
        // Uses server time when available, else the device clock. One view shows hours and
        // minutes; the other shows the date and the base formatTimeText text on two lines.
        long time = getServerTimeOrNow();
        tvTime.setText(formatHourMinute(time));
        tvDateWeek.setText(formatDate(time, "yyyy-MM-dd") + "\n" + formatTimeText(time));
    }

    @Override
    public void showWifiInfo(String ssid, String devName) {
    }

    @Override
    public void hideWifiInfo() {
    }
}
