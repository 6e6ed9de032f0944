/*
 * Runs a home screen with a looping video background behind two rows of menu items, with scene
 * text, Wi-Fi details and a scrolling text ad. init lets the base class set up first. It then
 * shows one of three players, chosen by the app-wide player type, builds the menu rows and fills
 * the scene text. Each resume plays homeConfig.vd from its first entry. Completion or error events
 * advance mVdIndex and play the next entry, wrapping to the start. playVideo prefers a cached copy
 * in the app's ZhHome folder over streaming, and it drives whichever player is visible.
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

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseMultiLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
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
 * 酒店布拉格主页：视频背景 + 两行菜单
 */
public class HotelPragueActivity extends BaseMultiLineMenuHomeActivity implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {

    private static final String TAG = "HotelPragueActivity";
    @BindView(R.id.videoView)
    HomeVideoView videoView;

    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;

    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;

    @BindView(R.id.tv_scene)
    TextView tvScene;

    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.iv_wifi)
    ImageView ivWifi;
    @BindView(R.id.iv_wifi_pwd)
    ImageView ivPwd;
    @BindView(R.id.wifi_divider)
    View wifiDivider;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.ll_menu_top)
    LinearLayout topMenuLayout;
    @BindView(R.id.ll_menu_bottom)
    LinearLayout bottomMenuLayout;

    /**
     * 视频索引
     */
    private int mVdIndex;

    @Override
    protected boolean isNeedUpdateWeather() {
        // This screen shows no weather, which is why updateWeatherState below is left empty.
        return false;
    }

    @Override
    protected void updateTime() {
        // 视频背景不显示时间
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_prague;
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "\u9152\u5e97\u5e03\u62c9\u683c";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "Prague";
    }

    @Override
    public void hideWifiInfo() {
        // Hides both texts together with their icons and the divider, so no empty Wi-Fi row
        // remains on screen.
        tvWifiName.setVisibility(View.GONE);
        tvWifiPwd.setVisibility(View.GONE);

        ivWifi.setVisibility(View.GONE);
        ivPwd.setVisibility(View.GONE);
        wifiDivider.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        super.init();
        // playVideo picks its player by visibility, so initVideoView must set visibility before
        // any playback starts.
        initVideoView();
        initMenu();
        updateUI();
    }

    /**
     * 初始化多行菜单（topMenuLayout 放前几个, bottomMenuLayout 放后几个）
     */
    private void initMenu() {
        // The menu list is split over two rows with the base helper. The 5 passed here is the same
        // threshold that the focus choice below uses.
        layoutDefaultMenuLines(homeConfig.menus, 2, homeConfig.placeholder,
                5, language, R.id.iv_menu_icon, topMenuLayout, bottomMenuLayout);

        List<IntroduceAndHomeBean.MenusBean> menus = homeConfig.menus;
        if (menus != null) {
            // With more than 5 menus, initial focus goes to the bottom row; otherwise it goes to
            // the top row. With a null menu list, no focus is requested.
            if (menus.size() > 5) {
                requestFocusDelayed(bottomMenuLayout);
            } else {
                requestFocusDelayed(topMenuLayout);
            }
        }
    }

    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String name, @DrawableRes int iconRes, Drawable iconDrawable, int lineIndex) {
        View itemView;
        if (lineIndex == 0) {
            itemView = inflater.inflate(R.layout.item_hotel_menu_top, topMenuLayout, false);
        } else {
            itemView = inflater.inflate(R.layout.item_hotel_menu_bottom, bottomMenuLayout, false);
        }
        TextView tvTitle = itemView.findViewById(R.id.tv_menu_name);
        ImageView ivIcon = itemView.findViewById(R.id.iv_menu_icon);
        tvTitle.setText(name);
        // A positive resource id wins over the drawable. The drawable is used only when there is
        // no such id, and with neither the icon from the item layout stays.
        if (iconRes > 0) {
            ivIcon.setImageResource(iconRes);
        } else if (iconDrawable != null) {
            ivIcon.setImageDrawable(iconDrawable);
        }
        // Items must be focusable to receive remote-control focus and the focus callbacks that
        // draw their outline.
        itemView.setFocusable(true);
        itemView.setFocusableInTouchMode(true);
        return itemView;
    }

    @Override
    protected LinearLayout.LayoutParams getLineLayoutParams(int lineIndex) {
        if (lineIndex == 0) {
            // Items are square, one sixth of the screen width less a margin. For example, a 1920
            // px screen with px120 resolving to 120 px gives 1800 / 6 = 300 px.
            int screenWidth   = ScreenUtils.getScreenWidth();
            int width         = screenWidth - activity.getResources().getDimensionPixelSize(R.dimen.px120);
            int itemSize      = width / 6;
            return new LinearLayout.LayoutParams(itemSize, itemSize);
        } else {
            int screenWidth   = ScreenUtils.getScreenWidth();
            // The bottom row subtracts the larger px240 dimension, so its squares come out smaller
            // than those of the top row.
            int width         = screenWidth - activity.getResources().getDimensionPixelSize(R.dimen.px240);
            int itemSize      = width / 6;
            return new LinearLayout.LayoutParams(itemSize, itemSize);
        }
    }

    @Override
    protected void onMenuFocusChanged(View itemView, boolean isChecked, int position, int line) {
        View contentLayout = null;
        if (line == 0) {
            // The position is checked against the row's child count, so a position past the last
            // item is ignored.
            if (position < topMenuLayout.getChildCount()) {
                contentLayout = topMenuLayout.getChildAt(position).findViewById(R.id.ll_item_menu_content);
            }
        } else {
            if (position < bottomMenuLayout.getChildCount()) {
                contentLayout = bottomMenuLayout.getChildAt(position).findViewById(R.id.ll_item_menu_content);
            }
        }
        if (contentLayout != null) {
            // Resource id 0 removes the background, which clears the outline when focus leaves.
            contentLayout.setBackgroundResource(isChecked ? R.drawable.shape_round_white_stroke_2dp : 0);
        }
    }

    @Override
    protected void onMenuClick(int position) {
        // The position and all three players go to the shared click handler.
        dispatchMenuClick(position, true, ijkVideoView, videoView, vlcVideoView);
    }

    @Override
    protected void updateCustomMenuItem(String name, Drawable drawable, int index, int line) {
        View customView  = null;
        if (line == 0) {
            // The index counts within the chosen row, not across both rows, and an index past the
            // row's end leaves the menu unchanged.
            if (index < topMenuLayout.getChildCount()) {
                customView  = topMenuLayout.getChildAt(index);
            }
        } else {
            if (index < bottomMenuLayout.getChildCount()) {
                customView  = bottomMenuLayout.getChildAt(index);
            }
        }
        if (customView  != null) {
            ImageView ivIcon = customView .findViewById(R.id.iv_menu_icon);
            TextView tvTitle = customView .findViewById(R.id.tv_menu_name);
            tvTitle.setText(name);
            ivIcon.setImageDrawable(drawable);
        }
    }

    @Override
    public void showWifiInfo(String ssid, String pwd) {
        tvWifiName.setText(ssid);
        // An empty password keeps whatever text tvWifiPwd already had, although the field is still
        // made visible below.
        if (!TextUtils.isEmpty(pwd)) {
            tvWifiPwd.setText(pwd);
        }
        tvWifiName.setVisibility(View.VISIBLE);
        tvWifiPwd.setVisibility(View.VISIBLE);

        ivWifi.setVisibility(View.VISIBLE);
        ivPwd.setVisibility(View.VISIBLE);
        wifiDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateWeatherState(String cityName, String weatherName, String tempString) {
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean ad) {
        showMarqueeAd(ad, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        // The marquee is stopped, dismissed and hidden. onPause reuses only the first two steps.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化视频播放
     */
    private void initVideoView() {
        // Type 1 shows videoView, 2 shows the VLC player and 3 shows the ijk player. Every other
        // view is GONE, and any other value hides all three.
        int homePlayerType = MyApp.getHomePlayerType();

        vlcVideoView.setVisibility(homePlayerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(homePlayerType == 3 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        // ijk events go to this activity's onCompletion and onError, and both lead to
        // onVideoCompletion.
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnErrorListener(this);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompletion();
            }
        });

        // For videoView only completion advances the playlist. Its error listener does nothing but
        // return false.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });

        vlcVideoView.setAspectRatio(3);
        vlcVideoView.setOnCompletionListener(event -> onVideoCompletion());
        // A VLC error is treated like a finished video, so playback moves on to the next entry.
        vlcVideoView.setOnErrorListener(event -> onVideoCompletion());
    }

    /**
     * 单个视频播放完成
     */
    private void onVideoCompletion() {
        // 播放视频
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            // The index wraps around. For example, with three videos index 2 becomes 3, which is
            // past size - 1 = 2, so it resets to 0.
            mVdIndex++;
            if (mVdIndex > vd.size() - 1) {
                mVdIndex = 0;
            }
            String playUrl = vd.get(mVdIndex);
            playVideo(playUrl);
        }
    }

    /**
     * 调用播放器播放视频（优先加载缓存视频，回退在线播放）
     *
     * @param path 视频在线播放地址
     */
    private void playVideo(String path) {
        String videoPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File videoFile = new File(videoPath, path.substring(path.lastIndexOf("/") + 1));
        // A zero-length file counts as not cached, so an empty copy falls back to online playback.
        if (videoFile.exists() && videoFile.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(videoFile);
            // 根据当前正在显示的播放器，选择播放器播放视频
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                // The two hidden players are stopped before the visible one starts, so only one
                // player is ever active.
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
            Log.i(TAG, "playVideo: 播放在线视频");
            // 根据当前正在显示的播放器，选择播放器播放视频
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(path));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                videoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(path));
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                videoView.setVideoPath(UrlPathUtils.validateUrl(path));
                videoView.start();
            }
        }
    }

    /**
     * 设置播放视频
     */
    private void setupVideoView() {
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            // Each resume restarts the playlist at its first entry rather than resuming the
            // previous index.
            mVdIndex = 0;
            String playUrl = vd.get(0);
            playVideo(playUrl);
        }
    }

    /**
     * 设置场景文字
     */
    private void updateUI() {
        // An empty scene leaves the text from the layout in place.
        if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvScene.setText(homeConfig.user_info.scene);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback starts only when the base class reports the activity as visible.
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same visibility order as playVideo is used, so the player that was started is the
        // one stopped.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
        } else {
            videoView.stopPlayback();
        }
        // 停止滚动消息，并释放资源
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks keep teardown from failing if the bound views have been cleared, as
        // unbind does.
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

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // An ijk error is handled like completion and skips to the next video.
        onCompletion(mp);
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        onVideoCompletion();
    }
}
