/*
 * Runs a hotel home screen that shows a background image banner, a clock, a date, weather text, a
 * bottom row of menu items each sized to one sixth of the free width, and a scrolling text ad. It
 * also plays a looping list of welcome background tracks. init copies the tracks from
 * homeConfig.welcome.bgmusic into mMusicUrls, and onResume builds a fresh IjkMediaPlayer on the
 * first track, which onPrepared starts. onCompletion then advances pIndex and posts
 * mPlayNextRunnable, which calls playMusic to load the next track two seconds later. Each track is
 * read from a ZhWelcome cache file named after the URL's last path segment when that file exists
 * and is non-empty, otherwise from the network; onPause pauses playback, onStop stops it and drops
 * the pending next track, and onDestroy releases the player.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class HotelGreeceActivity extends BaseLineMenuHomeActivity implements IMediaPlayer.OnPreparedListener,IMediaPlayer.OnCompletionListener {

    private static final String TAG = "HotelGreeceActivity";
    // 希腊酒店风格主页
    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;
    @BindView(R.id.banner)
    Banner bgBanner;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    /**
     * Created by initMusicPlayer, reset for each following track by playMusic, paused in onPause,
     * stopped in onStop, and released and cleared in onDestroy.
     */
    private IjkMediaPlayer mediaPlayer;
    /**
     * Stays the empty list unless init finds a non-empty bgmusic list, in which case it holds that
     * same list; onResume starts no music while it is empty.
     */
    private List<String> mMusicUrls = new ArrayList<>();//设置为播放url列表
    /**
     * Index into mMusicUrls of the track that playMusic loads; initMusicPlayer resets it to 0 and
     * onCompletion advances it with wraparound.
     */
    private int pIndex = 0;//播放index
    /**
     * Posted on ivLog by onCompletion so the next track starts after a delay, and removed in
     * onStop; keeping a single instance lets removeCallbacks find the posted one.
     */
    private final Runnable mPlayNextRunnable = new Runnable() {
        @Override
        public void run() {
            playMusic();
        }
    };

    private void initBanner() {
        List<String> bgimg = homeConfig.bgimg;
        // Without background images the banner is left untouched.
        if(bgimg == null || bgimg.isEmpty()) {
            return;
        }
        initBanner(bgBanner, bgimg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, after onPause has stopped the banner's auto play.
        initBanner();
        // Music starts only if the welcome config exists and is switched on, there are tracks and
        // the activity counts as visible; each such resume replaces the player and restarts from
        // the first track.
        if (homeConfig.welcome != null && homeConfig.welcome.on && mMusicUrls.size() > 0) {
            if (isActivityVisibility()) {
                initMusicPlayer();
            }
        }
    }

    @Override
    protected void updateTime() {

        long nowSeconds = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(nowSeconds));
        tvDate.setText(formatDate(nowSeconds, "yyyy-MM-dd"));

    }

    @Override
    public void updateWeatherState(String weekDay, String temperature, String weather) {
        // The first argument fills the city view and the third fills the temperature view.
        tvCity.setText(weekDay);
        tvTemperature.setText(weather);
    }

    @Override
    public void init() {
        super.init();
        // bgmusic is adopted only when it is non-null and non-empty, so mMusicUrls never becomes
        // null here.
        if(homeConfig != null && homeConfig.welcome != null && homeConfig.welcome.bgmusic != null && homeConfig.welcome.bgmusic.size() > 0) {
            mMusicUrls = homeConfig.welcome.bgmusic;
        }
        initBottomMenu();
    }

    private void initBottomMenu() {
        addMenus(homeConfig, bottomMenu, 6, language,R.id.iv_menu_icon);
        requestFocusDelayed(bottomMenu);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_greece;
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // The width left for menu items is the screen width minus the px336 dimension, split into
        // six by integer division; with a 1920 px screen and px336 resolving to 336 px, each item
        // is 1584 / 6 = 264 px wide, plus px16 on its right.
        int allWidth = (ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px336));
        int itemWidth = (allWidth / 6);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.px16);
        return params;
    }

    @Override
    protected void updateCustomMenu(String iconUrl,Drawable iconDrawable, int index) {
        // Custom menus sit after the homeConfig.menus.size() regular items, so index is offset by
        // that count and checked against the child count; with 4 regular menus, index 1 updates
        // child 5, and index 2 is ignored if the row holds only 6 children.
        if (homeConfig.menus.size() + index < this.bottomMenu.getChildCount()) {
            View view = this.bottomMenu.getChildAt(homeConfig.menus.size() + index);
            if (view == null) {
                return;
            }
            ImageView iconImg = view.findViewById(R.id.iv_menu_icon);
            TextView menuTitle = view.findViewById(R.id.tv_menu_title);
            // The first argument becomes the title text and the drawable becomes the icon.
            menuTitle.setText(iconUrl);
            iconImg.setImageDrawable(iconDrawable);
        }
    }

    @Override
    protected void setLogo(String logo) {
        // The image is always taken from homeConfig.logo, not from the logo argument.
        loadImage(homeConfig.logo, this.ivLog);
    }

    @Override
    protected View createMenuView(String title, @DrawableRes int iconUrl, Drawable iconDrawable) {
        @SuppressLint("ResourceType")
        View view = inflater.inflate(R.layout.item_menu_greence, this.bottomMenu, false);
        TextView menuTitle = view.findViewById(R.id.tv_menu_title);
        ImageView iconImg = view.findViewById(R.id.iv_menu_icon);
        menuTitle.setText(title);
        // A positive resource id wins over the drawable; with neither, the icon keeps whatever the
        // layout sets.
        if (iconUrl > 0) {
            iconImg.setImageResource(iconUrl);
        } else if (iconDrawable != null){
            iconImg.setImageDrawable(iconDrawable);
        }
        // Items must be focusable, including in touch mode, so that focus can move onto them by
        // key navigation.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return view;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is stopped in any state and the pending next track dropped, so neither a
        // preparing track nor the next one starts over the next screen. Player exceptions are
        // logged so the lifecycle call still completes.
        ivLog.removeCallbacks(mPlayNextRunnable);
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "HotelGreece";
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "酒店希腊";
    }

    @Override
    protected void onMenuClick(int index) {
        onMenuClickAt(index);
    }

    @Override
    public void onQueryAdFail() {
        // Stops the scroll, then hides the ad with INVISIBLE, which keeps its space in the layout.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        showMarqueeAd(textADBean,marqueeText);
    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    public void showWifiInfo(String wifiName, String wifiPwd) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing player is paused; pause errors are logged so the rest of onPause still
        // runs.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Banner auto play and marquee scrolling stop together with the music.
        bgBanner.stopAutoPlay();
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    private void initMusicPlayer() {
        Log.i(TAG, "initMusicPlayer: ");
        // Always starts from the first URL, whatever pIndex was; if the last path segment has no
        // dot, for example music instead of song.mp3, no player is created and nothing plays.
        String musicUrl = mMusicUrls.get(0);
        String substring = musicUrl.substring(musicUrl.lastIndexOf("/") + 1);
        if (!substring.contains(".")) {
            return;
        }
        try {
            // Any earlier player is released before it is replaced, because each resume that plays
            // music comes through here.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            pIndex = 0;
            mediaPlayer = new IjkMediaPlayer();
            // The cache file is named after the URL's last path segment, for example song.mp3;
            // only an existing non-empty file is used, otherwise the validated URL is streamed.
            String cachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File tempFile = new File(cachePath, substring);
            if (tempFile.exists() && tempFile.length() > 0) {
                Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(tempFile);
                mediaPlayer.setDataSource(activity, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(musicUrl));
            }
            // Sets the source and listeners, then prepares asynchronously; onPrepared starts
            // playback.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //listener
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

        Log.i(TAG, "IMediaPlayer onCompletion: ");
        //重新播放
        if (mMusicUrls.size() == 0) {
            return;
        }
        // Advance with wraparound: with 3 tracks, pIndex 2 becomes 3, which is past the last index
        // 2, so it returns to 0.
        ++pIndex;
        if (pIndex > mMusicUrls.size() - 1) {
            pIndex = 0;
        }
        // The next track is loaded 2000 ms later through ivLog's handler; once views are unbound
        // ivLog is null and nothing is scheduled.
        if (ivLog != null) {
            ivLog.postDelayed(mPlayNextRunnable,2 * 1000);
        }

    }

    public void playMusic() {
        // Loads mMusicUrls at pIndex into the existing player, so initMusicPlayer must have run
        // first; a track whose last segment has no dot is not loaded and nothing is scheduled
        // after it.
        String musicUrl = mMusicUrls.get(pIndex);
        String substring = musicUrl.substring(musicUrl.lastIndexOf("/") + 1);
        if (!substring.contains(".")) {
            return;
        }
        try {
            // reset returns the player to idle, which it must be in before a new data source can
            // be set after the previous track.
            mediaPlayer.reset();
            String cachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
            File tempFile = new File(cachePath, substring);
            if (tempFile.exists() && tempFile.length() > 0) {
                Log.i(TAG, "playMusic: 播放本地缓存的音频文件");
                Uri uri = Uri.fromFile(tempFile);
                mediaPlayer.setDataSource(activity, uri);
            } else {
                mediaPlayer.setDataSource(UrlPathUtils.validateUrl(musicUrl));
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        Log.i(TAG, "IMediaPlayer onPrepared: ");
        try {
            // Playback starts once preparation finishes; a start failure is only logged.
            iMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
