/*
 * Runs a TV home screen with a bottom menu row, an ad banner over a background banner, a scrolling
 * text ad, clock, weather, network icon and a small video window. Playback goes through one of
 * three player views picked by the home player type, and every play, pause and stop branch tests
 * ijk visibility first, then VLC, then falls to myVideoView. On resume, setupVideoView starts
 * either the configured list homeConfig.vd or the last watched channel. Completion and error
 * callbacks all lead to onVideoCompletion, which advances mVdIndex through that list or, via
 * playLastVideo, mLoopIndex through the parsed loop playlist mLoopVideos.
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
import android.view.Gravity;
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

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseMultiLineMenuHomeActivity;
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
 * 小区尊享首页
 */
public class FamilyEnjoyActivity extends BaseMultiLineMenuHomeActivity implements IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener {

    private static final String TAG = "FamilyEnjoyActivity";

    /**
     * 直播视频
     */
    @BindView(R.id.home_player)
    IjkVideoView ijkVideoView;

    /**
     * 直播、视频循环
     */
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;

    /**
     * Shown only when the home player type is 2; its completion and error both advance to the next
     * item.
     */
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;

    /**
     * 背景图
     */
    @BindView(R.id.bgBanner)
    Banner bgBanner;

    /**
     * 广告图
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Shows the text ad handed to onQueryAdSuccess; it is stopped and dismissed on pause or when
     * the ad query fails.
     */
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    /**
     * 菜单布局
     */
    @BindView(R.id.hotel_bottom_menu)
    LinearLayout bottomMenu;

    /**
     * Network state icon, set in updateUI; clicking it opens the password dialog, and it only
     * becomes focusable after the menu first gains focus.
     */
    @BindView(R.id.iv_net_type)
    ImageView ivNetType;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_family_scene)
    TextView tvScene;

    @BindView(R.id.tv_weather_city)
    TextView tvCity;
    @BindView(R.id.tv_weather_scene)
    TextView tvWeatherScene;
    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;
    @BindView(R.id.iv_weather_icon1)
    ImageView ivWeatherIcon1;
    @BindView(R.id.iv_weather_icon2)
    ImageView ivWeatherIcon2;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;


    /**
     * Parsed from the channel's urllist JSON in playVideoLoop; null means no loop playlist yet,
     * and setupVideoView clears it so each resume parses again and re-syncs to server time.
     */
    private LoopVideo mLoopVideos; // 视频播放列表
    /**
     * Index into mLoopVideos.urlInfo, first set from server time in playVideoLoop, then moved
     * forward by one, wrapping to 0, on each completion.
     */
    private int mLoopIndex; // 循环播放需要的索引，不能每次都重置0
    /**
     * Position in homeConfig.vd; set to 0 when the list starts and moved forward in
     * onVideoCompletion.
     */
    private int mVdIndex; // 视频播放需要的索引, 不能每次都重置0
    /**
     * Stays false until the menu first gains focus; onMenuFocusChanged then makes the other views
     * focusable and sets it so that step runs once.
     */
    private boolean mOnlyOnce;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_family_enjoy;
    }

    /**
     * 按播放器类型显示对应的播放控件并设置监听
     */
    private void initVideoView() {
        // Type 1 shows HomeVideoView with its container, 2 shows VLC and 3 shows ijk; for any
        // other value all three stay hidden and playback falls to the myVideoView branch.
        int playerType = MyApp.getHomePlayerType();
        vlcVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(playerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        // Completion and error of the ijk player go to this activity's onCompletion and onError,
        // both of which end in onVideoCompletion.
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Stops the preview before opening full-screen live play; the locked channel id is
                // sent only when it is non-zero, and the server time is always passed along.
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

        // For an Android MediaPlayer, returning false from the error listener makes it call the
        // completion listener, so an error here also moves on to the next item.
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                return false;
            }
        });

        // The click is taken on the container rather than on the video view, and it opens live
        // play the same way as the other two players.
        videoContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                myVideoView.stopPlayback();
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        vlcVideoView.setAspectRatio(3);
        vlcVideoView.setOnCompletionListener(event -> {
            onVideoCompletion();
        });
        // A VLC error is handled like a completion, so a broken item is skipped instead of leaving
        // the window stuck.
        vlcVideoView.setOnErrorListener(event -> {
            onVideoCompletion();
        });
        vlcVideoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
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
     * 完成后按播放列表播放
     */
    private void onVideoCompletion() {
        // Example: with three configured videos and mVdIndex at 2, the index becomes 3 and passes
        // the end; play_type 1 restarts at index 0, play_type 0 switches to the last channel, and
        // any other play_type plays nothing further.
        List<String> videos = homeConfig.vd;
        // With no configured list, a completion steps a loop channel to its next item.
        if (videos == null || videos.size() <= 0) {
            if (mLoopVideos != null) {
                playLastVideo();
            }
            return;
        }

        // The index is raised before the bounds check, so the value stored always names the item
        // now playing or one past the end.
        mVdIndex++;
        if (mVdIndex <= videos.size() - 1) {
            playVideo(videos.get(mVdIndex));
        } else {
            // 播放完列表后从头循环播放
            if (homeConfig.play_type == 1) {
                mVdIndex = 0;
                playVideo(videos.get(mVdIndex));
            }
            // 播放完列表后播放最后一次播放频道
            if (homeConfig.play_type == 0) {
                playLastVideo();
            }
        }
    }

    /**
     * 从数据库中找到最后一次播放的视频或直播频道
     */
    private void playLastVideo() {
        // When no channel matches the saved id, the else branch below stops whichever player is
        // visible.
        int lastId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean channel = LiveItemDbHelper.getInstance().queryByChannelId(lastId);
        if (channel != null) {
            // Live channel: with several addresses separated by '#', only the first is played, so
            // "a#b" plays "a".
            if (channel.type == 2) { // 直播
                String channelUrl = channel.urllist;
                if (channelUrl.contains("#")) { // 多个地址以#分隔时取第一个
                    String[] urls = channelUrl.split("#");
                    channelUrl = urls[0];
                }
                playVideo(channelUrl);
            }
            if (channel.type == 1) {
                // On the first completion the playlist is parsed and synced to server time; after
                // that each completion simply steps to the next entry.
                if (mLoopVideos == null) {
                    playVideoLoop(channel);
                } else { // 列表循环
                    ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
                    if (urlInfos == null || urlInfos.size() <= 0) {
                        return;
                    }
                    // With three entries and the index at 2, the index becomes 3, which is past
                    // the end, so it wraps to 0.
                    mLoopIndex++;
                    if (mLoopIndex > (urlInfos.size() - 1)) {
                        mLoopIndex = 0;
                    }
                    String loopUrl = urlInfos.get(mLoopIndex).name;
                    try {
                        loopUrl = URLEncoder.encode(loopUrl, "utf-8")
                                .replaceAll("\\+", "%20")
                                .replaceAll("%3A", ":")
                                .replaceAll("%2F", "/");
                    } catch (Exception e) {
                        // If encoding throws, the raw name is played unchanged.
                        loopUrl = urlInfos.get(mLoopIndex).name;
                    }
                    // Unlike playVideoLoop this passes through playVideo, so a cached copy is
                    // preferred and the entry starts from its beginning with no seek.
                    playVideo(loopUrl);
                }
            }
        } else {
            // 没有找到频道则停止播放视频
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if(vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else {
                myVideoView.stopPlayback();
            }
        }
    }

    /**
     * 从本地记录中 播放视频或直播
     */
    private void playLocalRecord(LiveInfo.LiveBean channel) {
        // Does the same type 2 and type 1 handling as playLastVideo, but for a channel the caller
        // already has, with no database lookup.
        if (channel.type == 2) { // 直播
            String channelUrl = channel.urllist;
            if (channelUrl.contains("#")) { // 多个地址以#分隔时取第一个
                String[] urls = channelUrl.split("#");
                channelUrl = urls[0];
            }
            playVideo(channelUrl);
        }
        if (channel.type == 1) { // 视频
            if (mLoopVideos == null) {
                playVideoLoop(channel);
            } else {
                ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
                if (urlInfos == null || urlInfos.size() <= 0) {
                    return;
                }
                mLoopIndex++;
                if (mLoopIndex > (urlInfos.size() - 1)) {
                    mLoopIndex = 0;
                }
                String loopUrl = urlInfos.get(mLoopIndex).name;
                try {
                    loopUrl = URLEncoder.encode(loopUrl, "utf-8")
                            .replaceAll("\\+", "%20")
                            .replaceAll("%3A", ":")
                            .replaceAll("%2F", "/");
                } catch (Exception e) {
                    loopUrl = urlInfos.get(mLoopIndex).name;
                }
                playVideo(loopUrl);
            }
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(String path) {
        // The cache file is named by the part after the last '/', so ".../media/intro.mp4" maps to
        // ZhHome/intro.mp4; a path with no '/' is used whole, since lastIndexOf gives -1 and the
        // substring starts at 0.
        String inDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File file = new File(inDir, path.substring(path.lastIndexOf("/") + 1));
        // A cached file counts only if it is non-empty; otherwise the network path is played after
        // validateUrl.
        if (file.exists() && file.length() > 0) {
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri uri = Uri.fromFile(file);
            // The two hidden players are stopped first so only the visible one holds a source.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(uri);
                ijkVideoView.start();
            } else if(vlcVideoView.getVisibility() == View.VISIBLE) {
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
            } else if(vlcVideoView.getVisibility() == View.VISIBLE) {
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

    /**
     * Left empty, so calls from the base class to hide or show wifi details have no effect on this
     * screen.
     */
    @Override
    public void hideWifiInfo() {
    }

    @Override
    public void showWifiInfo(String param, String ip) {
    }

    @Override
    protected boolean useFamilyLanguage() {
        return true;
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "小区尊享";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "FamilyEnjoy";
    }

    @Override
    protected View createMenuView(String title, int index, Drawable icon, int position) {
        // Inflated with the menu row as parent but not attached, so the row's layout params apply
        // once the caller adds it.
        View view =  inflater.inflate(R.layout.item_hotel_menu, bottomMenu, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_hotel_menu_title);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_hotel_menu_icon);
        tv.setText(title);
        // A missing icon falls back to the add icon, so every menu item shows an image.
        if (icon != null) {
            iv.setImageDrawable(icon);
        } else {
            iv.setImageResource(R.drawable.ic_app_add);
        }
        // Focusable in touch mode as well, so D-pad navigation can land on each item.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return view;
    }

    @Override
    protected LinearLayout.LayoutParams getLineLayoutParams(int index) {
        // The width left after subtracting the px180 dimension from the screen width is split into
        // six equal columns with integer division, matching the six items per line passed in
        // initBottomMenu.
        int w = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px180);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w / 6, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.px20);
        return lp;
    }

    @Override
    protected void onMenuFocusChanged(View view, boolean hasFocus, int position, int row) {
        // The base class handling runs first; the focus unlock below only adds to it.
        super.onMenuFocusChanged(view, hasFocus, position, row);
        // 菜单首次获得焦点后，其他控件才可获取焦点
        if (!mOnlyOnce && hasFocus) {
            ivNetType.setFocusable(true);
            tvUser.setFocusable(true);
            ijkVideoView.setFocusable(true);
            vlcVideoView.setFocusable(true);
            videoContainer.setFocusable(true);
            myVideoView.setFocusable(true);
            mOnlyOnce = true;
        }
    }

    @Override
    protected void updateCustomMenuItem(String title, Drawable icon, int index, int position) {
        // An index past the current number of menu children is ignored, so updates for items not
        // yet laid out are dropped.
        if (index < bottomMenu.getChildCount()) {
            View view = bottomMenu.getChildAt(index);
            TextView tv = view.findViewById(R.id.tv_hotel_menu_title);
            ImageView iv = view.findViewById(R.id.iv_hotel_menu_icon);
            tv.setText(title);
            iv.setImageDrawable(icon);
        }
    }

    private void initBottomMenu() {
        // Lays out one line of up to six items from homeConfig.menus into bottomMenu, then asks
        // for focus on the menu after a delay.
        layoutDefaultMenuLines(homeConfig.menus, 1, homeConfig.placeholder, 6, language, R.id.iv_hotel_menu_icon, bottomMenu);
        requestFocusDelayed(bottomMenu);
    }

    private void initBanner() {
        // The background banner is only set up when at least one background image is configured.
        List<String> homeBgImgs = homeConfig.bgimg;
        if (homeBgImgs != null && !homeBgImgs.isEmpty()) {
            initBanner(bgBanner, homeBgImgs);
        }

        if (homeConfig.ads == null) {
            return;
        }

        Animation animation = new ScaleAnimation(1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        IntroduceAndHomeBean.AdsBean.Ad1Bean ad1 = homeConfig.ads.ad1;
        if (ad1 == null) {
            return;
        }
        // timeGap is taken as seconds: 5 gives a 5000 ms slide delay, and zero or a negative value
        // falls back to 10 s.
        int delayTime = ad1.timeGap;
        final List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = ad1.imgs;
        if (imgs != null && imgs.size() > 0) {
            List<String> titles = new ArrayList<>();
            List<String> imagePaths = new ArrayList<>();
            List<File> images = new ArrayList<>();
            // 优先播放缓存图片
            String dirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
            for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean bean : imgs) {
                // An empty title stands in for a missing one, so titles keep one entry per image.
                titles.add(!TextUtils.isEmpty(bean.title) ? bean.title : "");
                imagePaths.add(UrlPathUtils.validateUrl(bean.imgurl));
                // When every image has a cached file, the cached files are shown instead of the
                // URLs, so the images always line up with the titles.
                File file = new File(dirPath, bean.imgurl.substring(bean.imgurl.lastIndexOf("/") + 1));
                if (file.exists() && file.length() > 0) {
                    images.add(file);
                }
            }
            Log.i(TAG, "initBanner: titles size is " + titles.size() + ", imageUrls size is " + imagePaths.size() + ", imageFiles size is " + images.size());
            // If the two lists differ in size, the banner is not started and an error is logged.
            if (titles.size() != imagePaths.size()) {
                Log.e(TAG, "广告位1的标题和图片数量不一致，请检查后台配置！");
                return;
            }

            // 让Banner获取焦点
            banner.setFocusable(true);
            banner.setFocusableInTouchMode(true);
            banner.setBannerTitles(titles)              //设置轮播标题
                    .setImages(images.size() == imagePaths.size() ? images : imagePaths)     //设置轮播图片
                    .setBannerStyle(5)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideImageLoader(this))
                    .setDelayTime(delayTime > 0 ? delayTime * 1000 : 10 * 1000)
                    .isAutoPlay(true)
                    .start();
            // The position indexes imgs in the same order the slides were added; a link starting
            // with "http" opens WebActivity, and the same link is also checked as an installed app
            // package and launched if found, both checks running independently.
            banner.setOnBannerListener(new OnBannerListener() {

                @Override
                public void OnBannerClick(int position) {
                    IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean = imgs.get(position);
                    if (TextUtils.isEmpty(imgsBean.link)) {
                        return;
                    }
                    if (imgsBean.link.startsWith("http")) {
                        putExtra("webUrl", imgsBean.link);
                        startActivity(WebActivity.class);
                    }
                    if (AppUtils.isAppInstalled(imgsBean.link)) {
                        AppUtils.launchApp(imgsBean.link);
                    }
                }
            });
        }
    }

    @Override
    public void init() {
        // Runs the base setup first, then builds the menu, picks the visible player and fills in
        // the status views.
        super.init();
        initBottomMenu();
        initVideoView();
        updateUI();
    }

    private void updateUI() {
        // The scene text is replaced only when user info holds a non-empty scene; otherwise the
        // layout's text stays.
        if (homeConfig.user_info != null && !TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvScene.setText(homeConfig.user_info.scene);
        }
        queryWeatherInfo(language);
        NetworkUtils.NetworkType netType = NetworkUtils.getNetworkType();
        // Unknown and no network share the disconnected icon; any other type leaves the icon as it
        // was.
        switch (netType) {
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
        }
        ivNetType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLockPwdDialog();
            }
        });
        tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserInfoDialog();
            }
        });
    }

    /**
     * 弹出输入密码框
     */
    private void showLockPwdDialog() {
        // Builds a password dialog whose positive button checks the typed text against a fixed
        // code.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(getFamilyLockTitle());
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        final EditText editText = new EditText(activity);
        editText.setHint(getFamilyLockInputHint());
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        dialog.setView(editText);
        dialog.setPositiveButton(getFamilyLockBtn(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Empty or whitespace-only input is ignored; the check below compares the
                // untrimmed text, so leading or trailing spaces cause a mismatch.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    return;
                }
                // A match opens AppSettingActivity; a mismatch clears the field and shows a retry
                // toast.
                if ("2324".equals(editText.getText().toString())) {
                    startActivity(AppSettingActivity.class);
                } else {
                    editText.setText("");
                    showToastShort(getFamilyLockInputAgainHint());
                }
            }
        });
        dialog.create().show();
    }

    /**
     * 显示用户信息弹框
     */
    private void showUserInfoDialog() {
        // Without user info a no-data toast is shown and no dialog opens.
        IntroduceAndHomeBean.UserInfoBean user_info = homeConfig.user_info;
        if (user_info == null) {
            showNoDataToast();
            return;
        }
        List<String> data = new ArrayList<>();
        String deviceMac = MyApp.getDeviceMac();
        String deviceModel = MyApp.getDeviceModel();
        String appVersion = AndroidUtil.getCurrentAppVersionName(activity);
        // Each line is a localized label followed by its value; string joining turns a null field
        // into the text "null".
        data.add(getFamilyUser() + user_info.name);
        data.add(getFamilyAddress() + user_info.home);
        data.add(getFamilyPlan() + user_info.config);
        data.add(getFamilyDeviceId() + user_info.user_id);
        data.add(getFamilyDeviceMac() + deviceMac);
        data.add(getFamilyCreateTime() + user_info.create_time);
        data.add(getFamilyExpireTime() + user_info.expire);
        data.add(getFamilyCurrentVersion() + appVersion);
        data.add(getFamilyDeviceModel() + deviceModel);

        ListView listView = new ListView(activity);
        // The list is fixed at 200 dp wide and sized to its content in height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                SizeUtils.dp2px(200), ViewGroup.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(layoutParams);
        listView.setSelector(new ColorDrawable(0)); // 透明的选中背景
        listView.setAdapter(new QuickAdapter<String>(activity, R.layout.item_home_user_info, data) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_item_user_info, item);
            }
        });

        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShoppingCartDialog)
                .setView(listView)
                .create();
        dialog.show();
    }

    @Override
    protected void reloadLanguageViews() {
        // Uses the family language text when it is loaded, otherwise the app's string resource.
        if (familyLanguage != null) {
            tvUser.setText(familyLanguage.getUserInfo());
        } else {
            tvUser.setText(getString(R.string.family_user_info));
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Called by the ijk player when an item ends and by onError, so both advance the playlist.
        onVideoCompletion();
    }

    @Override
    protected void onDestroy() {
        // Each player is stopped and its field set to null; the null checks keep a repeated call
        // from failing.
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
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // An ijk error is handled as a completion, so playback moves on to the next item.
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    protected void onMenuClick(int index) {
        // All three players are passed, so the base handling can deal with whichever one is
        // playing.
        dispatchMenuClick(index, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the visible player is stopped; the ad banner's autoplay and the marquee are halted
        // as well.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
        } else {
            myVideoView.stopPlayback();
        }
        banner.stopAutoPlay();
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    public void onQueryAdFail() {
        // INVISIBLE hides the marquee but keeps its space in the layout.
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
        // The ad banner is rebuilt on every resume, while the video restarts only when
        // isActivityVisibility returns true.
        initBanner();
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The ad banner's autoplay starts here, while the background banner's autoplay is stopped.
        banner.startAutoPlay();
        bgBanner.stopAutoPlay();
    }

    /**
     * 默认: 恢复视频列表为首次播放
     */
    private void setupVideoView() {
        // 重置循环播放列表
        if (mLoopVideos != null) {
            // Clearing the playlist forces playVideoLoop to parse again and re-sync to server time
            // instead of stepping from an old index.
            mLoopVideos = null;
        }
        List<String> videos = homeConfig.vd;
        if (videos != null && videos.size() > 0) {
            // Always starts the configured list at its first item, and mVdIndex is reset to match.
            mVdIndex = 0;
            playVideo(videos.get(0));
        } else {
            // Without a configured list, the last watched channel is resumed; if it is not found,
            // nothing is played.
            int lastId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            Log.d(TAG, "initVideoView: queryByChannelId lastChannelId is "+ lastId);
            LiveInfo.LiveBean channel = LiveItemDbHelper.getInstance().queryByChannelId(lastId);
            if (channel != null) {
                // Live channel: with several addresses separated by '#', only the first is played.
                if (channel.type == 2) { // 直播
                    String channelUrl = channel.urllist;
                    if (channelUrl.contains("#") ) { // 多个地址以#分隔时取第一个
                        String[] urls = channelUrl.split("#");
                        channelUrl = urls[0];
                    }
                    playVideo(channelUrl);
                }
                if (channel.type == 1) {
                    playVideoLoop(channel);
                }
            }
        }
    }

    /**
     * 循环视频播放
     */
    public void playVideoLoop(LiveInfo.LiveBean channel) {
        // urllist holds the loop playlist as JSON; when it is empty a toast is shown, the visible
        // player is paused and nothing is parsed.
        String json = channel.urllist;
        if (TextUtils.isEmpty(json)) {
            showVideoUrlEmptyToast();
            // 暂停当前播放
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
            // A leading byte-order mark is removed so the parser starts at the JSON text.
            if (json.startsWith("\uFEFF")) { // 去掉开头的BOM
                this.mLoopVideos = objectMapper.readValue(json.substring(1), LoopVideo.class);
            } else {
                this.mLoopVideos = objectMapper.readValue(json, LoopVideo.class);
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
            // 暂停当前播放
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
        // An empty entry list or a total time of 0 stops here, and this also keeps the modulo
        // below from dividing by zero.
        if (urlInfo == null || urlInfo.size() == 0 || mLoopVideos.sizetime == 0) {
            // 暂停当前播放
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }

        // Times are taken as seconds, since the offset is multiplied by 1000 before seekTo.
        int duration = mLoopVideos.sizetime; //视频循环总时间
        int startTime = 0;
        if (serverTime > 0) {
            // The offset into the loop is the time elapsed since the loop's start, taken modulo
            // its total length: serverTime 10000, time 9000 and sizetime 600 give 1000 % 600 =
            // 400. With no server time the loop starts at 0.
            startTime = (int) ((serverTime - mLoopVideos.time) % duration);
        }
        int tempStartTime = startTime;
        // Walks the entries, subtracting each entry's length until the offset fits inside one.
        // With entry times [100, 200, 300] and offset 250: 250 > 100 leaves 150, then 150 <= 200
        // selects index 1 at 150 s. If no entry is long enough, the first entry plays, from its
        // start when what is left of the offset is longer than that entry.
        mLoopIndex = 0;
        for (int i = 0; i < urlInfo.size(); i++) {
            if (tempStartTime <= urlInfo.get(i).time) {
                mLoopIndex = i;
                break;
            }
            tempStartTime -= urlInfo.get(i).time;
        }
        if (tempStartTime > urlInfo.get(mLoopIndex).time) {
            tempStartTime = 0;
        }
        // Converts the offset inside the chosen entry to milliseconds for seekTo.
        int tempTime = tempStartTime * 1000;
        String loopUrl = urlInfo.get(mLoopIndex).name;
        // An empty entry name plays nothing and leaves the players as they were.
        if (!TextUtils.isEmpty(loopUrl)) {
            try {
                loopUrl = URLEncoder.encode(loopUrl, "utf-8")
                        .replaceAll("\\+", "%20")
                        .replaceAll("%3A", ":")
                        .replaceAll("%2F", "/");
            } catch (Exception e) {
                e.printStackTrace();
                loopUrl = urlInfo.get(mLoopIndex).name;
            }
            // The encoded name goes through validateUrl and is parsed as a Uri; the seek is issued
            // before start so playback begins at the synced position.
            loopUrl = UrlPathUtils.validateUrl(loopUrl);
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(Uri.parse(loopUrl));
                ijkVideoView.seekTo(tempTime);
                ijkVideoView.start();
            } else if(vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(Uri.parse(loopUrl));
                vlcVideoView.seekTo(tempTime);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoURI(Uri.parse(loopUrl));
                myVideoView.seekTo(tempTime);
                myVideoView.start();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void updateTime() {
        // The clock and date update only when a server time is known; until then the views keep
        // their previous text.
        if (serverTime > 0) {
            tvTime.setText(formatHourMinute(serverTime));
            tvDate.setText(formatHomeDate(serverTime) + " " + formatTimeText(serverTime));
        }
    }

    @Override
    public void updateWeatherState(String city, String weatherScene, String temperature) {
        tvCity.setText(city);
        tvWeatherScene.setText(weatherScene);
        tvTemperature.setText(temperature);
        // Two icon resource ids for the current language; a 0 hides that icon instead of loading a
        // resource.
        int[] resources = getWeaResourceIdByLanguage(language);
        // 天气图标资源id
        if (resources[0] != 0) {
            ivWeatherIcon1.setImageDrawable(activity.getResources().getDrawable(resources[0]));
            ivWeatherIcon1.setVisibility(View.VISIBLE);
        } else {
            ivWeatherIcon1.setVisibility(View.GONE);
        }
        if (resources[1] != 0) {
            ivWeatherIcon2.setImageDrawable(activity.getResources().getDrawable(resources[1]));
            ivWeatherIcon2.setVisibility(View.VISIBLE);
        } else {
            ivWeatherIcon2.setVisibility(View.GONE);
        }
    }

}
