/*
 * Runs a TV home screen with a bottom row of menu items, a weather panel, date and time, Wi-Fi
 * text, a marquee ad and a looping playlist of home videos. Only one of three player views is
 * used, chosen in initVideoView from MyApp.getHomePlayerType(); playVideo finds the active one by
 * visibility. onResume starts the playlist at the first clip, and each completion or error
 * advances mVdIndex and wraps to the start, so the list repeats. playVideo plays a cached copy
 * from the app's ZhHome folder when one exists and otherwise streams the URL. Clicking the active
 * player stops it and opens LivePlayActivity3; onPause stops playback and hides the marquee.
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

public class HotelSimpleV1Activity extends BaseLineMenuHomeActivity
        implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

    private static final String TAG = "HotelSimpleV1Activity";

    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.video_player)
    IjkVideoView ijkVideoView;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;
    @BindView(R.id.iv_home_log)
    ImageView ivLog;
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
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.iv_indicator_left)
    ImageView ivIndicatorLeft;
    @BindView(R.id.iv_indicator_right)
    ImageView ivIndicatorRight;
    @BindView(R.id.ll_weather_container)
    LinearLayout llWeatherContainer;

    /**
     * Index into homeConfig.vd of the clip now playing; setupVideoView resets it to 0 and
     * onVideoCompletion advances it, wrapping at the end of the list.
     */
    private int mVdIndex;
    /**
     * Becomes true on the first menu focus, so the three player views are made focusable only
     * once.
     */
    private boolean mOnlyOnce;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_simple_v1;
    }

    @Override
    protected void setLogo(String url) {
        loadImage(homeConfig.logo, ivLog);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void updateTime() {
        // One reading feeds all three formatters, so the time and the date line come from the same
        // instant.
        long timeMillis = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(timeMillis));
        tvDate.setText(formatHomeDate(timeMillis)+" "+formatTimeText(timeMillis));
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // Each item is one sixth of the screen width and 130 dp high; a 1920 px wide screen gives
        // 320 px per item.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 6, SizeUtils.dp2px(130));
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }

    /**
     * 创建菜单布局
     */
    @SuppressLint("ResourceType")
    @Override
    protected View createMenuView(String menuTitle, @DrawableRes int menuIcon, Drawable menuDrawable) {
        View menuView = inflater.inflate(R.layout.item_hotel_simple_v1_menu, bottomMenu, false);
        TextView tvMenuTitle = menuView.findViewById(R.id.tv_hotel_menu_title);
        ImageView ivMenuIcon = menuView.findViewById(R.id.iv_hotel_menu_icon);

        tvMenuTitle.setText(menuTitle);
        // A positive resource id wins over the drawable; if the id is 0 or less and the drawable
        // is null, the icon keeps whatever the item layout sets.
        if (menuIcon > 0) {
            ivMenuIcon.setImageResource(menuIcon);
        } else if (null != menuDrawable) {
            ivMenuIcon.setImageDrawable(menuDrawable);
        }

        // The item must be able to take focus, because onMenuFocusChanged is what moves the
        // indicator arrows.
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        return menuView;
    }

    /**
     * 焦点变化时
     * 可以通过 hasFocus 判断是否还有焦点
     */
    @Override
    protected void onMenuFocusChanged(View v, boolean hasFocus, int index) {
        // Only the first focus gain runs this block; later focus changes skip it because mOnlyOnce
        // stays true.
        if (!mOnlyOnce && hasFocus) {
            ijkVideoView.setFocusable(true);
            myVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
            mOnlyOnce = true;
        }
        if (hasFocus) {
            // The left arrow hides on the first item and the right arrow on the last child of
            // bottomMenu; with 7 children, focusing index 6 hides the right arrow. Losing focus
            // leaves both arrows as they are.
            ivIndicatorLeft.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
            ivIndicatorRight.setVisibility(index == (bottomMenu.getChildCount() - 1) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * 改变目标菜单内容
     *
     * @param title    菜单标题
     * @param drawable 菜单图标
     * @param index    菜单所在的索引
     */
    @Override
    protected void updateCustomMenu(String title, Drawable drawable, int index) {

        // Custom menus come after the configured ones in bottomMenu, so the index is offset by
        // homeConfig.menus.size(); 4 configured menus and index 1 give child 5. An index past the
        // last child is ignored.
        int customMenuIndex = homeConfig.menus.size() + index;

        if (customMenuIndex < bottomMenu.getChildCount()) {
            View menuView = bottomMenu.getChildAt(customMenuIndex);
            if (null != menuView) {
                ImageView ivMenuIcon = menuView.findViewById(R.id.iv_hotel_menu_icon);
                TextView tvMenuTitle = menuView.findViewById(R.id.tv_hotel_menu_title);
                tvMenuTitle.setText(title);
                ivMenuIcon.setImageDrawable(drawable);
            }
        }
    }

    /**
     * 菜单点击
     */
    @Override
    protected void onMenuClick(int index) {
        // All three player views are passed so the dispatcher can act on whichever one is playing.
        dispatchMenuClick(index, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    /**
     * 更新天气状态
     */
    @Override
    public void updateWeatherState(String weather, String dayWeather, String weekWeather) {

        // 显示天气动画
        AnimationUtil.initAlpAnimation(tvWeather, dayWeather, weekWeather);

        // Two icon slots; a zero id hides that slot with GONE, so the space it used collapses.
        int[] ids = getWeaResourceIdByLanguage(language);

        if (ids[0] != 0) {
            weatherIcon1.setImageDrawable(activity.getResources().getDrawable(ids[0]));
            weatherIcon1.setVisibility(View.VISIBLE);
        } else {
            weatherIcon1.setVisibility(View.GONE);
        }
        if (ids[1] != 0) {
            weatherIcon2.setImageDrawable(activity.getResources().getDrawable(ids[1]));
            weatherIcon2.setVisibility(View.VISIBLE);
        } else {
            weatherIcon2.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showWifiInfo(String ssid, String pwd) {
        setDefaultWifiTexts(tvWifiName, ssid, tvWifiPwd, pwd);
    }

    /**
     * 隐藏Wi-Fi信息
     */
    @Override
    public void hideWifiInfo() {
        tvWifiName.setVisibility(View.GONE);
        tvWifiPwd.setVisibility(View.GONE);
    }

    /**
     * 查询文字广告成功
     */
    @Override
    public void onQueryAdSuccess(TextAD.TextADBean bean) {
        showMarqueeAd(bean, marqueeText);
    }

    /**
     * 查询文字广告失败
     */
    @Override
    public void onQueryAdFail() {
        // Also called from onPause, so leaving the screen stops and hides the marquee the same way
        // a failed ad query does.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void init() {
        // The base setup runs first; the menu is built before the players are configured and
        // updateUI applies the header layout.
        super.init();

        initBottomMenu();

        initVideoView();

        updateUI();
    }

    private void initBottomMenu() {

        String mLanguage = language;

        // The icon view id passed here is the same one createMenuView and updateCustomMenu use to
        // find each item's icon.
        addMenus(homeConfig, bottomMenu, 5, mLanguage, R.id.iv_hotel_menu_icon);

        requestFocusDelayed(bottomMenu);
    }

    private void initVideoView() {

        // Type 1 shows the system-based HomeVideoView, 2 the VLC view, 3 the ijk view; any other
        // value hides all three, and playVideo then takes its last branch with myVideoView.
        int homePlayerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(homePlayerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(homePlayerType == 3 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        // Errors and completions from the ijk player arrive at this activity's onError and
        // onCompletion below.
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback stops before leaving the screen; the channel extra is added only when
                // livelock is nonzero, while the server time is always passed.
                ijkVideoView.stopPlayback();
                if (homeConfig.livelock != 0)
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                HotelSimpleV1Activity.this.onVideoCompletion();
            }
        });

        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not also report
                // completion; the playlist simply moves to the next clip.
                HotelSimpleV1Activity.this.onVideoCompletion();
                return true;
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

        // 设置错误监听
        vlcVideoView.setOnErrorListener(mp -> HotelSimpleV1Activity.this.onVideoCompletion());

        // 设置完成监听
        vlcVideoView.setOnCompletionListener(mp -> HotelSimpleV1Activity.this.onVideoCompletion());

        // 设置视频点击监听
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
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        onVideoCompletion();
    }

    /**
     * 视频播放完成
     */
    private void onVideoCompletion() {
        // With 3 clips, index 2 becomes 3, which is past size-1, so it resets to 0. A null or
        // empty list does nothing.
        List<String> vds = homeConfig.vd;
        if (vds != null && vds.size() > 0) {
            mVdIndex++;
            if (mVdIndex > vds.size() - 1) {
                mVdIndex = 0;
            }
            playVideo(vds.get(mVdIndex));
        }
    }

    private void playVideo(String url) {
        // The cache file is named after the URL's last path segment, so a URL ending in
        // /clips/intro.mp4 maps to ZhHome/intro.mp4. A zero-length file counts as not cached.
        String filePath = PathUtils.getInternalAppFilesPath()
                + File.separator + "ZhHome";
        File file = new File(filePath, url.substring(url.lastIndexOf("/") + 1));
        if (file.exists() && file.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(file);
            // The player made visible in initVideoView is the one that plays; the others are
            // stopped first so at most one plays at a time.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {// ijkplayer
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(uri);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {// vlcplayer
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(uri);
                vlcVideoView.start();
            } else {// 系统播放器
                vlcVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                myVideoView.setVideoURI(uri);
                myVideoView.start();
            }
        } else {
            Log.i(TAG, "playVideo: 播放在线视频");
            // Only the streamed URL goes through validateUrl; the cached file is played from a
            // file URI directly.
            String realUrl = UrlPathUtils.validateUrl(url);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {// ijkplayer
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(realUrl);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {// vlcplayer
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(realUrl);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                myVideoView.setVideoPath(realUrl);
                myVideoView.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        tvWeather.clearAnimation();
        // Only the visible player is stopped, matching the one playVideo started.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {// ijkplayer
            ijkVideoView.stopPlayback();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {// vlcplayer
            vlcVideoView.stopPlayback();
        } else {
            myVideoView.stopPlayback();
        }
        onQueryAdFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every visible resume restarts the playlist from its first clip.
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }

    private void setupVideoView() {
        List<String> vds = homeConfig.vd;
        if (vds != null && vds.size() > 0) {
            mVdIndex = 0;
            playVideo(vds.get(0));
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // An error is treated like a finished clip, so the next clip starts.
        onCompletion(mp);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks let this run even if the fields were already cleared, as the binding's
        // unbind does.
        if (null != ijkVideoView) {
            ijkVideoView.stopPlayback();
            ijkVideoView = null;
        }

        if (null != vlcVideoView) {
            vlcVideoView.stopPlayback();
            vlcVideoView = null;
        }

        if (null != myVideoView) {
            myVideoView.stopPlayback();
            myVideoView = null;
        }
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "酒店简约时尚V1";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "HotelSimpleV1";
    }

    private void updateUI() {
        // viewid 54 hides the weather panel, date and time; every other value shows them.
        switch (homeConfig.viewid) {
            case 54:
                llWeatherContainer.setVisibility(View.GONE);
                tvDate.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                break;
            default:
                llWeatherContainer.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                break;
        }
    }
}
