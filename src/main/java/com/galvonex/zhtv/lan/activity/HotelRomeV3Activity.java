/*
 * Hotel home screen with a six-slot bottom menu, clock, weather, Wi-Fi text, a marquee ad and a
 * background video. MyApp.getHomePlayerType picks which one of three player views is shown, and
 * every playback path drives the visible view while stopping the other two. onResume calls
 * setupVideoView to choose a source: the homeConfig.vd list if it has entries, otherwise the last
 * watched channel. That channel is either a single URL or a looping schedule positioned from
 * server time. Completion and error callbacks all lead to onVideoCompletion, which advances
 * through mVdIndex, mLoopIndex and mLoopVideos. onPause stops every player and hides the marquee.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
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

public class HotelRomeV3Activity extends BaseLineMenuHomeActivity implements
        tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {
    private static final String TAG = "HotelRomeV3";
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;

    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;

    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;

    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;

    @BindView(R.id.tv_orientation)
    TextView tvOrientation;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @BindView(R.id.tv_room)
    TextView tvRoom;

    @BindView(R.id.tv_tel)
    TextView tvTel;

    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;

    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;

    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;

    @BindView(R.id.tv_home_time)
    TextView tvTime;

    @BindView(R.id.tv_home_date)
    TextView tvDate;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_weather_scene)
    TextView tvWeather;

    @BindView(R.id.tv_temperature)
    TextView tvTemperature;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_rome_v3;
    }

    @Override
    public void init() {
        super.init();
        initBottomMenu();

        initVideoView();

    }

    /**
     * Reapplies every text that depends on the selected language.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void reloadLanguageViews() {
        // When homeLanguage is null, the built-in string resources are used instead. Either way,
        // the room number from homeConfig.user_info.home is appended to the room title.
        if (null != homeLanguage) {
            tvOrientation.setText(homeLanguage.getKeyOrientation());
            tvOk.setText(homeLanguage.getKeyOk());
            tvRoom.setText(homeLanguage.getRoomTitle() + homeConfig.user_info.home);
        } else {
            tvOrientation.setText(getString(R.string.home_key_orientation));
            tvOk.setText(getString(R.string.home_key_ok));
            tvRoom.setText(getString(R.string.home_room_title) + homeConfig.user_info.home);
        }

        // The manager line is set only when both welcome and HotelManager exist; otherwise tvTel
        // keeps whatever text it already had.
        if (homeConfig.welcome != null && homeConfig.welcome.HotelManager != null) {
            // When language equals LANGUAGE_1_NAME, en_zh is shown; for any other language, en_us
            // is shown.
            tvTel.setText(language.equals(ConstantValue.LANGUAGE_1_NAME)
                    ? homeConfig.welcome.HotelManager.en_zh : homeConfig.welcome.HotelManager.en_us);
        }

    }

    private void initVideoView() {
        // Type 1 shows the built-in view, 2 shows VLC and 3 shows ijk. Later code branches on
        // visibility, checking ijk first, then VLC, then falling through to myVideoView.
        int showPlayer = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(showPlayer == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(showPlayer == 3 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(showPlayer == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking the playing video stops it and opens live TV. A nonzero livelock is passed as
        // the channel to open, and serverTime is passed along as well.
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
            public void onCompletion(MediaPlayer mediaPlayer) {
                onVideoCompletion();
            }
        });
        // Unlike the VLC and ijk players, an error from this view is not routed to
        // onVideoCompletion.
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });

        vlcVideoView.setAspectRatio(3);
        // A VLC error is treated like the end of a clip, so playback moves on to the next source
        // instead of stopping.
        vlcVideoView.setOnErrorListener(event -> {
            onVideoCompletion();

        });
        vlcVideoView.setOnCompletionListener(event -> {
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
     * Picks what plays after a clip ends. With a vd list, the index advances. Past the end,
     * play_type 1 wraps to the first video and play_type 0 switches to the last channel. For
     * example, with three videos and mVdIndex 2, the index becomes 3, which is greater than 2, so
     * play_type 1 restarts at index 0. Any other play_type leaves the player idle. With no vd
     * list, an already parsed loop schedule continues instead.
     */
    private void onVideoCompletion() {
        List<String> videos = homeConfig.vd;
        if (videos != null && videos.size() > 0) {
            mVdIndex++;

            if (mVdIndex <= videos.size() - 1) {
                playVideo(videos.get(mVdIndex));
            } else {
                if (homeConfig.play_type == 1) {
                    mVdIndex = 0;
                    playVideo(videos.get(mVdIndex));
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
     * Loop schedule parsed from a type 1 channel's urllist. It is null until playVideoLoop parses
     * one, and setupVideoView resets it so each resume recomputes the position from server time.
     */
    private LoopVideo mLoopVideos;

    /**
     * Index of the schedule entry now playing.
     */
    private int mLoopIndex;

    /**
     * Index into homeConfig.vd of the video now playing.
     */
    private int mVdIndex;

    /**
     * Plays the channel whose id is stored under LAST_CHANNEL_ID. If no channel matches, the
     * visible player is stopped.
     */
    private void playLastVideo() {
        int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);
        if (liveBean != null) {
            if (liveBean.type == 2) {
                String url = liveBean.urllist;
                // urllist may hold several sources separated by '#'; only the first is played.
                if (url.contains("#")) {
                    url = url.split("#")[0];
                }
                playVideo(url);
            }
            if (liveBean.type == 1) {
                // The first call has no schedule yet, so playVideoLoop parses it and seeks to the
                // position that matches the time of day. Later calls simply step to the next
                // entry.
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                    return;
                } else {
                    ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
                    if (urlInfos != null && urlInfos.size() > 0) {

                        mLoopIndex++;
                        // Wraps after the last entry. For example, with three entries, index 2
                        // advances to 3, which is greater than 2, so it returns to 0.
                        if (mLoopIndex > urlInfos.size() - 1) {
                            mLoopIndex = 0;
                        }
                        String urlString = urlInfos.get(mLoopIndex).name;
                        try {
                            urlString = URLEncoder.encode(urlString, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
                        } catch (Exception e) {
                            urlString = urlInfos.get(mLoopIndex).name;
                        }

                        playVideo(urlString);

                    }

                }
            }
        } else {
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
     * Plays from a local copy when one exists, otherwise from the network. Only the visible player
     * is started; the other two are stopped first so that two players never run at once.
     */
    private void playVideo(String url) {
        // The cache file is looked up in the ZhHome folder under the app's internal files path,
        // named after the URL's last path segment. A URL with no '/' gives index -1 + 1 = 0, so
        // the whole string is used as the file name.
        File file = new File(PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome", url.substring(url.lastIndexOf("/") + 1));
        // A zero-length file is treated as not cached and the video is streamed instead.
        if (file.exists() && file.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");

            Uri uri = Uri.fromFile(file);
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

    /**
     * Starts a type 1 channel at the entry and offset that match the current server time, so that
     * every screen showing the channel plays the same moment. Each failure path pauses the visible
     * player and returns without starting anything.
     */
    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        String loop = liveBean.urllist;

        if (TextUtils.isEmpty(loop)) {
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
            // A leading byte-order mark is removed before parsing, because the JSON parser would
            // otherwise reject the text.
            if (loop.startsWith("\uFEFF"))
                mLoopVideos = mapper.readValue(loop.substring(1), LoopVideo.class);
            else
                mLoopVideos = mapper.readValue(loop, LoopVideo.class);
        } catch (Exception e) {
            e.printStackTrace();
            // On a parse error, mLoopVideos keeps its previous value; when that value is null, the
            // next check pauses the player again and returns.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
        }

        if (null == mLoopVideos) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }

            return;
        }
        ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
        if (urlInfos == null || urlInfos.size() == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }

            return;
        }

        int sizetime = mLoopVideos.sizetime;
        // A zero sizetime would make the modulo below divide by zero, so it is rejected here.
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

        // Position inside the looping schedule, derived from the server time
        long time = 0;
        // Without a positive server time, the elapsed time stays 0, so the first entry plays from
        // its start.
        if (serverTime > 0) {
            time = serverTime - mLoopVideos.time;
        }
        // Example: sizetime 300 with entry times 100, 150, 50 and 780 elapsed gives 780 % 300 =
        // 180. Entry 0 leaves 80, which fits entry 1, so index 1 plays from 80. If the entry times
        // sum to less than the remainder, nothing matches and the first entry plays.
        int duration = (int) (time % sizetime);
        mLoopIndex = 0;
        for (int i = 0; i < urlInfos.size(); i++) {
            // Because the test is <=, a remainder equal to an entry's time stays in that entry.
            // For example, with a remainder of 100 and a first entry of 100, index 0 plays from
            // 100.
            if (duration <= urlInfos.get(i).time) {
                mLoopIndex = i;
                break;
            }
            duration = duration - urlInfos.get(i).time;
        }

        // Entry times and the offset are treated as seconds and scaled by 1000 before seeking.
        duration = duration * 1000;

        String urllist = urlInfos.get(mLoopIndex).name;
        // An entry with an empty name starts nothing and leaves the current player as it is.
        if (!TextUtils.isEmpty(urllist)) {
            try {
                urllist = URLEncoder.encode(urllist, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
            } catch (Exception e) {
                e.printStackTrace();
                urllist = urlInfos.get(mLoopIndex).name;
            }
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();

                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(urllist));
                ijkVideoView.seekTo(duration);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {

                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();

                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(urllist));
                vlcVideoView.seekTo(duration);
                vlcVideoView.start();
            } else {

                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();

                myVideoView.setVideoPath(UrlPathUtils.validateUrl(urllist));
                myVideoView.seekTo(duration);
                myVideoView.start();
            }
        }
    }

    /**
     * Always rebuilds playback from scratch. Clearing the schedule makes a type 1 channel be
     * positioned again from server time, rather than continuing from a stale index.
     */
    private void setupVideoView() {
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }

        List<String> videos = homeConfig.vd;
        // The vd list takes priority. The stored last channel is used only when the list is null
        // or empty.
        if (videos != null && videos.size() > 0) {
            mVdIndex = 0;
            playVideo(videos.get(0));
        } else {
            int channelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(channelId);

            if (liveBean != null) {
                if (liveBean.type == 2) {
                    String url = liveBean.urllist;
                    if (url.contains("#")) {
                        url = url.split("#")[0];
                    }
                    playVideo(url);
                }
                if (liveBean.type == 1) {
                    playVideoLoop(liveBean);
                }
            }
        }

    }

    private void initBottomMenu() {
        // The menu count of 6 matches the divisor in createItemLayoutParams, so the items fill the
        // bar.
        addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_hotel_menu_icon);
        requestFocusDelayed(bottomMenu);
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // The screen width minus the px80 dimension is split into six equal slots using integer
        // division. For example, with a width of 1920 and px80 resolving to 80 pixels, each item
        // is 1840 / 6 = 306 pixels wide.
        int scrollWidth = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px80);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(scrollWidth / 6, LinearLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = SizeUtils.dp2px(7);
        params.bottomMargin = SizeUtils.dp2px(5);
        return params;
    }

    @Override
    protected boolean isAdQueryEnabled() {
        return super.isAdQueryEnabled();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // All three players are stopped, because any one of them may be playing. onResume later
        // restarts playback through setupVideoView.
        ijkVideoView.stopPlayback();
        vlcVideoView.stopPlayback();
        myVideoView.stopPlayback();

        // Reuses the ad-failure path to stop and hide the marquee while the screen is paused.
        onQueryAdFail();

    }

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

    @Override
    protected void onResume() {
        super.onResume();
        // The video restarts only when the activity reports itself visible; the clock is refreshed
        // either way.
        if (isActivityVisibility()) {

            setupVideoView();

        }

        updateTime();
    }

    @Override
    protected void updateCustomMenu(String menuName, Drawable iconDrawable, int index) {
        // Custom menu items are placed after the homeConfig.menus items, so index is offset by
        // that count. For example, with four configured menus, index 1 targets child 5, and only
        // when more than five children exist.
        if (homeConfig.menus.size() + index < bottomMenu.getChildCount()) {
            View view = bottomMenu.getChildAt(homeConfig.menus.size() + index);

            if (view != null) {
                ImageView ivIcon = view.findViewById(R.id.iv_hotel_menu_icon);
                TextView tvTitle = view.findViewById(R.id.tv_hotel_menu_title);
                tvTitle.setText(menuName);
                ivIcon.setImageDrawable(iconDrawable);
            }
        }
    }

    @Override
    public void showWifiInfo(String wifiName, String wifiPwd) {
        setWifiTexts(tvWifiName, getString(R.string.home_wifi_title), wifiName, tvWifiPwd, getString(R.string.home_berlin_wifi_pwd_title), wifiPwd);
    }

    @Override
    public void hideWifiInfo() {
        tvWifiName.setVisibility(View.GONE);
        tvWifiPwd.setVisibility(View.GONE);
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // The end of an ijk clip advances playback like the other two players.
        onVideoCompletion();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateTime() {
        // The same timestamp feeds the clock and the date line, so the two cannot disagree across
        // a minute boundary. The date line joins the formatted date and the time text with a
        // space.
        long curTime = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(curTime));
        tvDate.setText(formatHomeDate(curTime) + " " + formatTimeText(curTime));
    }

    @Override
    public void updateWeatherState(String city, String weather, String temp) {
        tvCity.setText(city);
        tvWeather.setText(weather);
        tvTemperature.setText(temp);
    }

    @SuppressLint("ResourceType")
    @Override
    protected View createMenuView(String title, @DrawableRes int resId, Drawable drawable) {

        View menuView = inflater.inflate(R.layout.item_hotel_menu, bottomMenu, false);

        TextView tvName = menuView.findViewById(R.id.tv_hotel_menu_title);
        ImageView ivIcon = menuView.findViewById(R.id.iv_hotel_menu_icon);

        tvName.setText(title);

        // A positive resource id takes precedence over the drawable. When neither is given, the
        // icon keeps its layout default.
        if (resId > 0) {
            ivIcon.setImageResource(resId);
        } else if (null != drawable) {
            ivIcon.setImageDrawable(drawable);
        }

        // Items are made focusable so that key navigation can move focus across the bottom menu.
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);

        return menuView;
    }

    @Override
    protected void setLogo(String logo) {
        loadImage(homeConfig.logo, ivLog);
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "Rome V2";
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "罗马V2";
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // An ijk error is handled as a completion, which skips to the next source instead of
        // leaving a stalled player.
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player is stopped and its field nulled after super.onDestroy. The null checks guard
        // against the fields having been cleared already.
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
    protected void onMenuClick(int position) {
        // All three players are passed along with the position, since the code here does not track
        // which one is active.
        dispatchMenuClick(position, true, ijkVideoView, myVideoView, vlcVideoView);
    }

}
