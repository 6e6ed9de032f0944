/*
 * Home screen for a hotel TV layout: it shows a looping video playlist, a bottom menu row,
 * weather, date and time, the room number, Wi‑Fi details and a scrolling text ad. homeConfig
 * selects one of three players, the framework's MediaPlayer view, VLC or ijk, and only the
 * selected one is left visible. playVideo later reads that visibility to decide which player to
 * drive, so initVideoView must run before any playback. On every player, completion and error both
 * move to the next clip in homeConfig.vd, wrapping to the start. Clicking the video opens live TV.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AnimationUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class HotelSimpleV2Activity extends BaseLineMenuHomeActivity
        implements IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener {

    private static final String TAG = "HotelSimpleV2Activity";

    /**
     * Only one of the three players is visible at a time, and that visibility is what picks the
     * player used for playback and for stopping it.
     */
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;

    @BindView(R.id.video_player)
    IjkVideoView ijkVideoView;

    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;

    // logo
    @BindView(R.id.iv_home_log)
    ImageView ivLog;

    // 天气信息
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_weather_icon1)
    ImageView weatherIcon1;
    @BindView(R.id.iv_weather_icon2)
    ImageView weatherIcon2;
    @BindView(R.id.tv_weather_info)
    TextView tvWeather;

    @BindView(R.id.tv_home_date)
    TextView tvDate;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_room_num)
    TextView tvRoom;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    // 菜单
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.iv_indicator_left)
    ImageView ivIndicatorLeft;
    @BindView(R.id.iv_indicator_right)
    ImageView ivIndicatorRight;

    /**
     * Index into homeConfig.vd of the clip now playing. setupVideoView resets it to 0 and
     * onVideoCompletion moves it forward.
     */
    private int mVdIndex; // 播放视频的索引
    /**
     * Set after the first menu focus, so the players are made focusable only once.
     */
    private boolean mOnlyOnce;

    private void initBottomMenu() {
        addMenus(homeConfig, bottomMenu, 5, language, R.id.iv_hotel_menu_icon);
        requestFocusDelayed(bottomMenu);
    }

    private void initVideoView() {
        // Any value other than 1, 2 or 3 hides all three players, and playVideo then falls through
        // to its native-player branch.
        int nativePlayerType = MyApp.getHomePlayerType();
        // 1: 原生播放器, 2: vlc播放器, 3: ijk播放器
        vlcVideoView.setVisibility(nativePlayerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(nativePlayerType == 3 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(nativePlayerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // 点击视频进入直播
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            // Each of the three click listeners stops its own player and then opens live TV. It
            // passes the locked channel only when livelock is nonzero, and always passes
            // serverTime.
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
                // Same wrap-around step as onVideoCompletion. With 3 clips at index 2, 3 > 2
                // resets the index to 0 and the first clip plays again.
                List<String> vd = homeConfig.vd;
                if (vd != null && vd.size() > 0) {
                    mVdIndex += 1;
                    if (mVdIndex > vd.size() - 1) {
                        mVdIndex = 0;
                    }

                    playVideo(vd.get(mVdIndex));
                }
            }
        });

        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // A native playback error skips to the next clip instead of stopping the loop.
                onVideoCompletion();
                return true;
            }
        });

        myVideoView.setOnClickListener(new View.OnClickListener() {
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
        vlcVideoView.setOnErrorListener(new VLCVideoView.OnVLCErrorListener() {
            @Override
            public void onError(org.videolan.libvlc.MediaPlayer.Event event) {
                onVideoCompletion();
            }
        });
        vlcVideoView.setOnCompletionListener(new VLCVideoView.OnVLCCompleteListener() {
            @Override
            public void onComplete(org.videolan.libvlc.MediaPlayer.Event event) {
                onVideoCompletion();
            }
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
     * Advances the playlist with wrap-around and plays the next entry. It does nothing if vd is
     * null or empty.
     */
    private void onVideoCompletion() {
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            mVdIndex += 1;
            if (mVdIndex > vd.size() - 1) {
                mVdIndex = 0;
            }

            playVideo(vd.get(mVdIndex));
        }
    }

    private void playVideo(String url) {
        // The cache file is named after the URL's last path segment inside the ZhHome folder of
        // the app files path, so "media/intro.mp4" looks for "intro.mp4". A URL with no "/" gives
        // index -1 + 1 = 0 and uses the whole string as the name.
        File videoFile = new File(PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome", url.substring(url.lastIndexOf("/") + 1));
        // A missing or zero-length cached file is treated as not cached, so the clip streams from
        // the validated URL instead.
        if (videoFile.exists() && videoFile.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(videoFile);

            // Before the visible player loads the new source, the two hidden players are stopped.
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
            } else { // 原生播放器
                vlcVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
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
            } else { // 原生播放
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
                myVideoView.start();
            }
        }
    }

    /**
     * Always starts the playlist from its first clip. onResume calls this, so returning to the
     * screen restarts the loop rather than resuming it.
     */
    private void setupVideoView() {
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            mVdIndex = 0;
            playVideo(vd.get(0));
        }
    }

    private void updateUI() {
        reloadLanguageViews();
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // Each menu item is one sixth of the screen wide and 130dp tall. A 1920px-wide screen
        // gives items 320px wide.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ScreenUtils.getScreenWidth() / 6, SizeUtils.dp2px(130.0F));
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    @Override
    protected void onMenuFocusChanged(View itemView, boolean hasFocus, int position) {
        // The players become focusable only after the menu first takes focus, so the menu can take
        // initial focus ahead of them.
        if (!mOnlyOnce && hasFocus) {
            ijkVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
            myVideoView.setFocusable(true);

            mOnlyOnce = true;
        }

        // 获得焦点时更新左右指示器
        if (hasFocus) {
            // The left arrow is hidden on the first item and the right arrow on the last. With 4
            // children, position 3 hides the right arrow.
            ivIndicatorLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            ivIndicatorRight.setVisibility(position == this.bottomMenu.getChildCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    protected void updateCustomMenu(String title, Drawable icon, int customMenuIndex) {
        // menu总数+自定义序号超出子项数量时，不更新
        if (homeConfig.menus.size() + customMenuIndex < this.bottomMenu.getChildCount()) {
            View childView = this.bottomMenu.getChildAt(homeConfig.menus.size() + customMenuIndex);
            if (childView != null) {
                ImageView iconView = childView.findViewById(R.id.iv_hotel_menu_icon);
                TextView titleView = childView.findViewById(R.id.tv_hotel_menu_title);
                titleView.setText(title);
                iconView.setImageDrawable(icon);
            }
        }
    }

    @Override
    protected void setLogo(String url) {
        // Loads homeConfig.logo into the logo view.
        loadImage(homeConfig.logo, ivLog);
    }

    @Override
    public void hideWifiInfo() {
        tvWifiName.setVisibility(View.GONE);
        tvWifiPwd.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        // initBottomMenu and updateUI read homeConfig. initVideoView sets the player visibility
        // that playVideo relies on later.
        super.init();
        initBottomMenu();
        updateUI();
        initVideoView();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void reloadLanguageViews() {
        // The room label is the title followed by the room number. When user_info is missing the
        // suffix is empty, and the title comes from homeLanguage if set, otherwise from the string
        // resource.
        IntroduceAndHomeBean.UserInfoBean userInfo = homeConfig.user_info;
        String roomStr = userInfo != null ? userInfo.home : "";
        if (homeLanguage != null) {
            tvRoom.setText(homeLanguage.getRoomTitle() + roomStr);
        } else {
            tvRoom.setText(getString(R.string.home_simple2_room_title) + roomStr);
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        onVideoCompletion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player is stopped and then nulled. The null checks skip any field that is already
        // cleared.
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
        Log.e(TAG, "onError: 播放错了：what=" + what + ", extra=" + extra);
        // Handles an ijk error the same way as completion, moving to the next clip, and returns
        // false.
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    protected void onMenuClick(int menuPosition) {
        // Passes the click position to the base class together with all three players, so the
        // dispatch can act on whichever one is in use.
        dispatchMenuClick(menuPosition, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 停止播放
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
        // Playback restarts only when isActivityVisibility() reports true.
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }

    @Override
    public void showWifiInfo(String ssid, String pwd) {
        setWifiTexts(tvWifiName, getString(R.string.home_wifi_title), ssid, tvWifiPwd, getString(R.string.home_wifi_pwd_title), pwd);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void updateTime() {
        long currentTimeSeconds = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(currentTimeSeconds));
        // The date view shows the formatted date, a space, then formatTimeText for the same second
        // count.
        tvDate.setText(formatHomeDate(currentTimeSeconds) + " " + formatTimeText(currentTimeSeconds));
    }

    @Override
    public void updateWeatherState(String city, String wea, String tem) {
        tvCity.setText(city);
        AnimationUtil.initAlpAnimation(tvWeather, wea, tem);
        // The array holds two drawable ids, and a 0 entry hides the matching icon.
        int[] weaImages = getWeaResourceIdByLanguage(language);
        if (weaImages[0] != 0) {
            weatherIcon1.setImageDrawable(activity.getResources().getDrawable(weaImages[0]));
            weatherIcon1.setVisibility(View.VISIBLE);
        } else {
            weatherIcon1.setVisibility(View.GONE);
        }
        if (weaImages[1] != 0) {
            weatherIcon2.setImageDrawable(activity.getResources().getDrawable(weaImages[1]));
            weatherIcon2.setVisibility(View.VISIBLE);
        } else {
            weatherIcon2.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ResourceType")
    @Override
    protected View createMenuView(String title, @DrawableRes int iconResId, Drawable iconDrawable) {
        View itemView = inflater.inflate(R.layout.item_hotel_simple_v1_menu, bottomMenu, false);
        TextView tvTitle = itemView.findViewById(R.id.tv_hotel_menu_title);
        ImageView icon = itemView.findViewById(R.id.iv_hotel_menu_icon);
        tvTitle.setText(title);
        // A positive resource id takes precedence over the drawable. If there is neither, the icon
        // stays as the layout defines it.
        if (iconResId > 0) {
            icon.setImageResource(iconResId);
        } else if (iconDrawable != null) {
            icon.setImageDrawable(iconDrawable);
        }
        // Items are made focusable so that D-pad focus can move along the menu and trigger
        // onMenuFocusChanged.
        itemView.setFocusable(true);
        itemView.setFocusableInTouchMode(true);
        return itemView;
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "酒店简约时尚V2";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "HotelSimpleV2";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_simple_v2;
    }
}
