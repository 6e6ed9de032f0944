/*
 * Runs a home screen that loops the configured videos behind a row of top menus and a marquee text
 * ad. At init the menus are built and slid in, and one of three player views is shown according to
 * MyApp.getHomePlayerType(). playVideo then routes each item to whichever player is visible,
 * preferring a cached local copy over the online address. Completion advances mVdIndex through
 * homeConfig.vd and wraps to the start; errors do the same for the ijk and VLC players. Pause
 * stops playback, resume restarts from the first item, and a player click or Back leaves for the
 * live or welcome screen.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.activity.welcome.WelcomeParisActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements the ijk player's completion and error callbacks itself, so both lead into
 * onVideoCompletion.
 */
public class HotelParisActivity extends BaseLineMenuHomeActivity implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {
    private static final String TAG = "HotelParisActivity";

    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.homePlayer)
    IjkVideoView ijkVideoView;

    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;

    @BindView(R.id.paris_top_menu)
    LinearLayout topMenu;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    /**
     * Position in homeConfig.vd of the video now playing. setupVideoView resets it to 0 when
     * onResume replays item 0.
     */
    private int mVdIndex;

    @Override
    public void init() {
        super.init();
        initTopMenu();
        initVideoView();
    }

    private void initTopMenu() {
        addMenus(homeConfig, topMenu, 5, language, R.id.iv_hotel_menu_icon);
        requestFocusDelayed(topMenu);
        // The slide-in from the right is forced to 3000 ms with a linear interpolator, replacing
        // whatever duration and interpolator the animation resource sets.
        Animation rightInAnim = AnimationUtils.loadAnimation(activity, R.anim.from_right_in);
        rightInAnim.setDuration(3000);
        rightInAnim.setInterpolator(new LinearInterpolator());
        topMenu.startAnimation(rightInAnim);
        rightInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The menu row is made visible and given focus only once the slide-in actually
                // begins.
                topMenu.setVisibility(View.VISIBLE);
                topMenu.requestFocus();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // Each item gets one fifth of the screen width, so five items fill the row; on a 1920 px
        // wide screen each is 384 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 5, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }

    @SuppressLint("ResourceType")
    @Override
    protected View createMenuView(String menuTitle, @DrawableRes int drawRes, Drawable drawable) {
        View menuView = inflater.inflate(R.layout.item_paris_hotel_menu, topMenu, false);
        TextView titleView = menuView.findViewById(R.id.tv_hotel_menu_title);
        ImageView drawableView = menuView.findViewById(R.id.iv_hotel_menu_icon);
        titleView.setText(menuTitle);
        // A positive resource id wins over the drawable; with neither, the icon keeps whatever the
        // item layout sets.
        if (drawRes > 0)
            drawableView.setImageResource(drawRes);
        else if (drawable != null)
            drawableView.setImageDrawable(drawable);
        // Items must be focusable themselves so key navigation and focus requests can land on
        // them.
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        return menuView;
    }

    @Override
    protected void updateCustomMenu(String menuTitle, Drawable weatherDrawable, int curMenuPosition) {
        // Custom menus sit after the configured ones, so the child index is offset by
        // menus.size(). With 4 menus and curMenuPosition 1 the view is child 5, updated only if
        // the row holds more than 5 children.
        if (homeConfig.menus.size() + curMenuPosition < topMenu.getChildCount()) {
            View menuView = topMenu.getChildAt(homeConfig.menus.size() + curMenuPosition);
            if (menuView != null) {
                ImageView drawableView = menuView.findViewById(R.id.iv_hotel_menu_icon);
                TextView titleView = menuView.findViewById(R.id.tv_hotel_menu_title);
                titleView.setText(menuTitle);
                drawableView.setImageDrawable(weatherDrawable);
            }
        }
    }

    @Override
    protected boolean isNeedUpdateWeather() {
        // Weather is never refreshed on this page; updateWeatherState below is likewise empty.
        return false;
    }

    @Override
    protected void updateTime() {

    }

    private void initVideoView() {
        // Type 2 shows the VLC view, 3 the ijk view and 1 the HomeVideoView. Any other value hides
        // all three, and playVideo then falls through to HomeVideoView.
        int playerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(playerType == 3 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking the playing video stops it and opens the live player, passing the server time.
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ijkVideoView.stopPlayback();
                // A livelock of 0 means no channel id is passed, leaving the live screen to pick
                // its own channel.
                if (homeConfig.livelock != 0)
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                onVideoCompletion();
            }
        });
        // Unlike the ijk and VLC views, an error here does not advance to the next item; it only
        // returns false.
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                return false;
            }
        });
        myVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myVideoView.stopPlayback();
                if (homeConfig.livelock != 0)
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
        vlcVideoView.setAspectRatio(3);
        // VLC errors are treated like completion, so a broken item is skipped instead of stalling
        // the loop.
        vlcVideoView.setOnErrorListener(event -> onVideoCompletion());
        vlcVideoView.setOnCompletionListener(event -> onVideoCompletion());
        vlcVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vlcVideoView.stopPlayback();
                if (homeConfig.livelock != 0)
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });
        // mVdIndex is still 0 here, matching the first item started.
        List<String> videoList = homeConfig.vd;
        if (null != videoList && videoList.size() > 0) {
            playVideo(videoList.get(0));
        }
    }

    private void onVideoCompletion() {
        List<String> videoList = homeConfig.vd;
        if (null != videoList && videoList.size() > 0) {
            // Advances and wraps; with 3 videos, index 2 becomes 3, which exceeds 2, so it returns
            // to 0 and the list loops.
            mVdIndex += 1;
            if (mVdIndex > videoList.size() - 1)
                mVdIndex = 0;
            playVideo(videoList.get(mVdIndex));
        }
    }

    private void playVideo(String videoUrl) {
        // The cache file is named after the last path segment of the URL, so ".../clips/intro.mp4"
        // maps to ZhHome/intro.mp4. A URL without "/" gives index -1 + 1 = 0, which uses the whole
        // string.
        String filePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File file = new File(filePath, videoUrl.substring(videoUrl.lastIndexOf("/") + 1));
        // A zero-length file counts as absent, so a partly written cache falls back to streaming.
        if (file.exists() && file.length() > 0) {//存在 就播放本地的视频
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(file);
            // The two hidden players are stopped before the visible one starts, so only one ever
            // plays.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(uri);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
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
        } else {//不存在 就播放在线的地址
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                // Only online addresses pass through UrlPathUtils.validateUrl; local files go in
                // as file URIs.
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
                myVideoView.stopPlayback();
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

    private void setupVideoView() {
        List<String> videoList = homeConfig.vd;
        if (null != videoList && videoList.size() > 0) {
            // Resetting the index keeps the next completion moving on to item 1 rather than
            // continuing from where playback stopped before the pause.
            mVdIndex = 0;
            playVideo(videoList.get(0));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_paris_hotel;
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "酒店巴黎";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "HotelParis";
    }

    @Override
    public void showWifiInfo(String deviceNum, String peerNum) {

    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    public void updateWeatherState(String weatherCode, String temp, String pm25) {

    }

    @Override
    protected void onMenuClick(int position) {
        dispatchMenuClick(position, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts only when the base class reports the activity as visible.
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the visible player is stopped here, unlike onDestroy, which stops all three.
        if (ijkVideoView.getVisibility() == View.VISIBLE)
            ijkVideoView.stopPlayback();
        else if (vlcVideoView.getVisibility() == View.VISIBLE)
            vlcVideoView.stopPlayback();
        else
            myVideoView.stopPlayback();
        // Reuses the ad-failure path to stop and hide the marquee while paused.
        onQueryAdFail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each field is checked for null before stopping, so teardown skips any player field
        // already cleared.
        if (ijkVideoView != null)
            ijkVideoView.stopPlayback();
        if (vlcVideoView != null)
            vlcVideoView.stopPlayback();
        if (myVideoView != null)
            myVideoView.stopPlayback();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        onVideoCompletion();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // An ijk error is handled as completion, moving on to the next video.
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is swallowed when AutoLive is 1, when welcome.timeLiness is -1, or when
            // open_menu is positive. && binds tighter than ||, so the null check guards only the
            // timeLiness test.
            if (homeConfig.AutoLive == 1 || homeConfig.welcome != null && homeConfig.welcome.timeLiness == -1 || homeConfig.open_menu > 0)
                return true;
            ijkVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            myVideoView.stopPlayback();
            // Passes the current config on so the welcome screen can rebuild this page.
            putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
            startActivity(WelcomeParisActivity.class);
            finish();
        }
        // Even after finish(), the key still goes on to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        // The base helper fills in and starts the marquee with the ad text.
        showMarqueeAd(textADBean, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }
}
