/*
 * Hotel TV home screen that shows a blurred background, logo, telephone number, clock, a six-slot
 * bottom menu, a marquee ad and a video window. Three player views exist; the home player type
 * decides which is visible, and each playback method picks the visible one in the order ijk, VLC,
 * built-in, stopping the other two. init builds the UI, menu and listeners, while onResume starts
 * playback through setupVideoView. Each completion or error callback (the built-in view's error
 * listener only logs) goes through onVideoCompletion, which steps through homeConfig.vd and then
 * restarts it or falls back to the last live channel. mVdIndex, mLoopVideos and mLoopIndex carry
 * the playlist position between these calls.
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
import com.bumptech.glide.RequestBuilder;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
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
 * Implements the ijk error and completion listeners so that events from the ijk player feed the
 * same completion path as the other two players.
 */
public class HotelViennaV2Activity extends BaseLineMenuHomeActivity implements IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener {
    private static final String TAG = "HotelViennaV2";

    @BindView(R.id.iv_welcome_bg)
    ImageView ivBg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_tel_number)
    TextView tvTel;
    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;
    @BindView(R.id.hotel_bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.home_player)
    IjkVideoView ijkVideoView;
    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    /**
     * Index into homeConfig.vd of the on-demand video now playing; setupVideoView sets it to 0, as
     * does a play_type 1 restart.
     */
    private int mVdIndex;
    /**
     * Loop schedule parsed from a type-1 channel's urllist; while it is null, playLastVideo parses
     * it again and starts at the offset computed from the server time instead of stepping to the
     * next entry.
     */
    private LoopVideo mLoopVideos;
    /**
     * Entry of mLoopVideos.urlInfo now playing; playVideoLoop sets it from the time offset and
     * playLastVideo advances it, wrapping to 0 after the last entry.
     */
    private int mLoopIndex;
    /**
     * Built once and shared by every menu item; fill-after keeps the focused item enlarged until
     * clearAnimation runs on focus loss.
     */
    private ScaleAnimation mScaleAnimation;
    /**
     * Makes the four video views focusable only the first time a menu item gains focus; the flag
     * stops this from repeating.
     */
    private boolean mOnlyOnce;
    private long mNtpServerTime = -1L;

    /**
     * This layout shows no weather or Wi-Fi information, so this returns false and the weather and
     * Wi-Fi callbacks below are left empty.
     */
    @Override
    protected boolean isNeedUpdateWeather() {
        return false;
    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    public void updateWeatherState(String weather_current, String temperature_current, String weather_id_fa) {

    }

    @Override
    public void showWifiInfo(String ssid, String wifiPassword) {

    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "酒店维也纳V2";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "HotelViennaV2";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_vienna_v2;
    }

    @Override
    public void init() {
        // updateUI and initBottomMenu read homeConfig and language, so they run after super.init;
        // playback is not started here but in onResume.
        super.init();
        updateUI();
        initBottomMenu();
        initVideoView();
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // The width left after the dimension is split into six equal items with integer division,
        // e.g. a 1920 px screen minus 300 px gives 1620 / 6 = 270 px per item.
        int finalWidth = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px298);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(finalWidth / 6, ViewGroup.LayoutParams
                .MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String name, @DrawableRes int resId, Drawable drawable) {
        // The menu bar is passed only for layout parameters; the view is not attached here.
        View menu = inflater.inflate(R.layout.item_hotel_vienna_menu, bottomMenu, false);
        menu.setBackgroundResource(R.drawable.selector_ff305092_transparent_bg);
        TextView tvName = menu.findViewById(R.id.tv_hotel_menu_name);
        ImageView ivIcon = menu.findViewById(R.id.iv_hotel_menu_icon);
        tvName.setText(name);
        // A positive resource id wins over the drawable; with neither, the icon keeps whatever the
        // layout gives it.
        if (resId > 0) {
            ivIcon.setImageResource(resId);
        } else if (drawable != null) {
            ivIcon.setImageDrawable(drawable);
        }
        menu.setFocusable(true);
        menu.setFocusableInTouchMode(true);
        return menu;
    }

    @Override
    protected void updateCustomMenu(String menuName, Drawable drawable, int menuPosition) {
        // Custom menus sit after the configured menus in the bar, so the child index is
        // menus.size() + menuPosition, e.g. 4 configured menus and position 1 give child 5;
        // indexes past the last child are ignored.
        if (homeConfig.menus.size() + menuPosition < bottomMenu.getChildCount()) {
            View customMenuView = bottomMenu.getChildAt(homeConfig.menus.size() + menuPosition);
            if (customMenuView != null) {
                ImageView ivCustomMenuIcon = customMenuView.findViewById(R.id.iv_hotel_menu_icon);
                TextView tvName = customMenuView.findViewById(R.id.tv_hotel_menu_name);
                tvName.setText(menuName);
                ivCustomMenuIcon.setImageDrawable(drawable);
            }
        }
    }

    @Override
    protected void updateTime() {
        // All three labels are formatted from one reading so they cannot disagree across a minute
        // or day boundary.
        long nowSeconds = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(nowSeconds));
        tvDate.setText(formatDate(nowSeconds, "yyyy-MM-dd"));
        tvWeek.setText(formatTimeText(nowSeconds));
    }

    private void initBottomMenu() {
        // Grows the item from 100% to 105% around its own center over 200 ms at a constant rate.
        mScaleAnimation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(200);
        mScaleAnimation.setInterpolator(new LinearInterpolator());
        mScaleAnimation.setFillAfter(true);
        // The count of 6 matches the six-way width split in createItemLayoutParams.
        addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_hotel_menu_icon);
        requestFocusDelayed(bottomMenu);
    }

    @Override
    protected void onMenuFocusChanged(View view, boolean hasFocus, int position) {
        if (!mOnlyOnce && hasFocus) {
            videoContainer.setFocusable(true);
            myVideoView.setFocusable(true);
            ijkVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
            mOnlyOnce = true;
        }
        // Positions without a matching child, such as -1, are skipped so only real menu items
        // animate.
        if (position >= 0 && position < bottomMenu.getChildCount()) {
            View focusView = bottomMenu.getChildAt(position);
            if (focusView != null) {
                if (hasFocus) {
                    focusView.startAnimation(mScaleAnimation);
                } else {
                    focusView.clearAnimation();
                }
            }
        }
    }

    @Override
    protected void onMenuClick(int position) {
        dispatchMenuClick(position, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    private void updateUI() {
        // Only the first background image is used. A non-empty cached copy in ZhHome, named by the
        // URL's last path segment, is preferred, e.g. ".../x/bg.jpg" looks for ZhHome/bg.jpg;
        // otherwise the URL is loaded.
        List<String> bgimgs = homeConfig.bgimg;
        if (bgimgs != null && !bgimgs.isEmpty()) {
            String firstImg = bgimgs.get(0);
            String fileParentPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
            String imgname = firstImg.substring(firstImg.lastIndexOf("/") + 1);
            File imgFile = new File(fileParentPath, imgname);
            RequestBuilder<Drawable> request;
            if (imgFile.exists() && imgFile.length() > 0) {
                request = Glide.with(this).load(imgFile);
            } else {
                request = Glide.with(this).load(UrlPathUtils.validateUrl(firstImg));
            }
            request.transform(new BlurTransformation(10)).into(ivBg);
        }

        if (!TextUtils.isEmpty(homeConfig.logo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(homeConfig.logo)).into(ivLog);
        }
        IntroduceAndHomeBean.WelcomeBean welcome = homeConfig.welcome;
        // A home config without a welcome section shows no telephone number.
        IntroduceAndHomeBean.WelcomeBean.HotelManagerBean hotelManager = welcome != null ? welcome.HotelManager : null;
        if (hotelManager != null) {
            // The LANGUAGE_1_NAME language shows en_zh; any other language shows en_us.
            tvTel.setText(language.equals(ConstantValue.LANGUAGE_1_NAME) ? hotelManager.en_zh : hotelManager.en_us);
        }
    }

    private void initVideoView() {
        // Type 2 shows VLC, 3 shows ijk and 1 shows the built-in view with its container; any
        // other value hides all three, and playback then falls through to the built-in view.
        final int defaultPlayerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(defaultPlayerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(defaultPlayerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(defaultPlayerType == 1 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(defaultPlayerType == 1 ? View.VISIBLE : View.GONE);
        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking a player stops it and opens the live player, passing the locked channel only
        // when livelock is non-zero and always passing the server time; the VLC and container
        // listeners below do the same.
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
        // Errors from the built-in view are only logged here; unlike the VLC and ijk listeners,
        // this one does not itself call onVideoCompletion.
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "onError: what=" + what + ", extra=" + extra);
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
        // VLC errors and completions both move on to the next item.
        vlcVideoView.setOnErrorListener(mrl -> onVideoCompletion());
        vlcVideoView.setOnCompletionListener(mrl -> onVideoCompletion());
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

    private void setupVideoView() {
        // Clearing the schedule on each resume makes a later playLastVideo parse it again and
        // start from the server-time offset rather than keep a stale entry index.
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }
        List<String> vds = homeConfig.vd;
        if (vds != null && vds.size() > 0) {
            // 有设置默认播放视频，就需要播放默认视频
            mVdIndex = 0;
            playVideo(vds.get(0));
        } else {
            // 没有设置默认视频，就播放上一次直播
            int lastLastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            // The channel comes from the saved LAST_CHANNEL_ID; if the database has no such
            // channel nothing plays and only a log line is written.
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastLastChannelId);
            if (liveBean != null) {
                // A type-2 urllist may hold several URLs joined by '#', and only the first plays,
                // e.g. "a#b" plays "a"; a type-1 urllist holds the JSON loop schedule, and other
                // types play nothing.
                if (liveBean.type == 2) {
                    String liveUrl = liveBean.urllist;
                    playVideo(liveUrl.contains("#") ? liveUrl.split("#")[0] : liveUrl);
                }
                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    private void playLastVideo() {
        // Reached after the vd list runs out with play_type 0, or on completion when vd is empty
        // and a schedule is loaded; it plays the saved channel or, failing that, stops the visible
        // player.
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if (liveBean == null) {
            // 上次播放的直播源为空，就直接停止
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                myVideoView.stopPlayback();
            }
            return;
        }
        if (liveBean.type == 2) {
            String liveUrl = liveBean.urllist;
            playVideo(liveUrl.contains("#") ? liveUrl.split("#")[0] : liveUrl);
        }
        if (liveBean.type == 1) {
            // With a schedule already parsed, this steps to the next entry in order instead of
            // re-syncing to the server time.
            if (mLoopVideos == null) {
                playVideoLoop(liveBean);
                return;
            }
            ArrayList<LoopVideo.urlInfo> urls = mLoopVideos.urlInfo;
            if (urls == null || urls.size() <= 0) {
                return;
            }
            // 先自增再比较，超出列表范围则回到第一个
            if (++mLoopIndex > urls.size() - 1) {
                mLoopIndex = 0;
            }
            // 当前需要播放的视频
            String url = urls.get(mLoopIndex).name;
            try {
                url = URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20")
                        .replaceAll("%3A", ":").replaceAll("%2F", "/");
            } catch (Exception e) {
                url = urls.get(mLoopIndex).name;
            }
            playVideo(url);
        }
    }

    private void onVideoCompletion() {
        List<String> vds = homeConfig.vd;
        if (vds == null || vds.size() <= 0) {
            // With no vd list, only a parsed loop schedule keeps playing; a type-2 stream that
            // ends is not restarted here.
            if (mLoopVideos != null) {
                playLastVideo();
            }
            return;
        }
        // mVdIndex is reset to 0 when setupVideoView restarts the list at vds.get(0).
        ++mVdIndex;
        // With three videos, finishing index 2 makes the index 3, so play_type 1 restarts at 0 and
        // play_type 0 switches to the last channel. The index stays past the end, so each later
        // completion goes back to playLastVideo. Other play_type values play nothing more.
        if (mVdIndex <= vds.size() - 1) {
            playVideo(vds.get(mVdIndex));
        } else {
            if (homeConfig.play_type == 1) {
                // 播放默认第一个点播
                mVdIndex = 0;
                playVideo(vds.get(0));
            }
            if (homeConfig.play_type == 0) {
                playLastVideo();
            }
        }
    }

    private void playVideo(String url) {
        // Uses the same ZhHome cache and last-path-segment rule as the background image; a
        // non-empty cached file plays from a file Uri, otherwise the URL is played.
        String fileParentPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        String movName = url.substring(url.lastIndexOf("/") + 1);
        File movFile = new File(fileParentPath, movName);
        if (movFile.exists() && movFile.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(movFile);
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

    public void playVideoLoop(LiveInfo.LiveBean live) {

        // An empty urllist shows a toast and pauses the visible player instead of parsing.
        if (TextUtils.isEmpty(live.urllist)) {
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
        String data = live.urllist;
        try {
            // A leading byte-order mark is removed before the JSON is parsed.
            if (data.startsWith("\uFEFF")) {
                mLoopVideos = mapper.readValue(data.substring(1), LoopVideo.class);
            } else {
                mLoopVideos = mapper.readValue(data, LoopVideo.class);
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
        ArrayList<LoopVideo.urlInfo> urls = mLoopVideos.urlInfo;
        // A sizetime of 0 is rejected here because it is the divisor of the remainder below.
        if (urls == null || urls.size() == 0 || mLoopVideos.sizetime == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }

        // 根据服务器时间算出当前应播放的节目及其播放偏移
        int startTime = 0;
        // The offset is the schedule's elapsed time modulo its length, e.g. serverTime 1000, time
        // 880 and sizetime 100 give 120 % 100 = 20. Without a server time it starts at 0; if
        // serverTime is before time, the remainder is negative and the walk below picks the first
        // entry.
        if (serverTime > 0) {
            long startTimeSeconds = mLoopVideos.time;
            startTime = (int) ((serverTime - startTimeSeconds) % mLoopVideos.sizetime);
        }

        // Walks the entry durations to find the one that contains the offset. With durations 30,
        // 40, 30 and offset 50, the first step leaves 20 and 20 is not more than 40, so index 1
        // plays from 20 s. An offset equal to an entry's duration stays on that entry at its end.
        // If the offset is larger than the sum of all durations, the first entry plays.
        mLoopIndex = 0;
        for (int i = 0; i < urls.size(); i++) {
            if (startTime > urls.get(i).time) {
                startTime = startTime - urls.get(i).time;
            } else {
                mLoopIndex = i;
                break;
            }
        }
        // The offset is in seconds, and seekTo takes milliseconds.
        int position = startTime * 1000;
        String url = urls.get(mLoopIndex).name;
        // An entry without a name returns here and leaves the current player as it is.
        if (TextUtils.isEmpty(url)) return;
        try {
            url = URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20")
                    .replaceAll("%3A", ":").replaceAll("%2F", "/");
        } catch (Exception e) {
            e.printStackTrace();
            url = urls.get(mLoopIndex).name;
        }

        url = UrlPathUtils.validateUrl(url);
        // Seeking before start makes playback begin at the scheduled offset rather than at the
        // start of the entry.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            ijkVideoView.setVideoPath(url);
            ijkVideoView.seekTo(position);
            ijkVideoView.start();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            ijkVideoView.stopPlayback();
            vlcVideoView.setVideoPath(url);
            vlcVideoView.seekTo(position);
            vlcVideoView.start();
        } else {
            ijkVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            myVideoView.setVideoPath(url);
            myVideoView.seekTo(position);
            myVideoView.start();
        }
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean view) {
        showMarqueeAd(view, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }


    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // ijk errors are handled like a finished video, so playback moves on to the next item
        // instead of stopping.
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        onVideoCompletion();
    }

    @Override
    protected void onLoadInBackground() {
        mNtpServerTime = SPUtils.getInstance().getLong(ConstantValue.NTP_TIME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every player is stopped, not only the visible one, and each reference is dropped.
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
    protected void onPause() {
        super.onPause();
        // Only the visible player is stopped, in the same order as playback; onResume then
        // restarts playback through setupVideoView from the start of vd or from a freshly synced
        // schedule.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is set up only when the base class reports the activity as visible.
        if (!isActivityVisibility()) return;
        setupVideoView();
    }
}
