/*
 * Runs a TV home screen that combines an ad banner, a background image banner, a bottom grid of
 * menu entries and a video area. It fills all of them from the shared homeConfig. The video area
 * uses one of three players, chosen by the home player type, and plays the configured video list
 * in order. When that list ends, or when it is empty, it falls back to the last watched channel,
 * which is either a single stream or a looped playlist aligned to the server clock. The fields
 * mVdIndex, mLoopIndex and mLoopVideos record the current position, and every completion or error
 * callback moves on from them. init() builds the menu and players once, onResume() rebuilds the
 * banners and restarts playback, and onPause() pauses the visible player and stops banners and
 * marquee.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseGridMenuHomeActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.BaseQuickAdapter;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.service.FloatWindowService;
import com.galvonex.zhtv.lan.utils.AnimationUtil;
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

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Registers itself directly as the ijk player's completion and error listener, so both events on
 * that player lead into onVideoCompletion().
 */
public class ClubDreamLikeActivity extends BaseGridMenuHomeActivity implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {

    private static final String TAG = "ClubDreamLikeActivity";
    @BindView(R.id.iv_home_log)
    ImageView ivLog;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_weather_icon1)
    ImageView weatherIcon1;
    @BindView(R.id.iv_weather_icon2)
    ImageView weatherIcon2;
    @BindView(R.id.tv_weather_info)
    TextView tvWeather;
    @BindView(R.id.home_player)
    IjkVideoView ijkVideoView;
    @BindView(R.id.gv_menu)
    GridView gridView;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.tv_room_num)
    TextView tvRoom;
    @BindView(R.id.videoView)
    HomeVideoView myVideoView;
    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;
    @BindView(R.id.banner)
    com.youth.banner.Banner banner;
    @BindView(R.id.bgBanner)
    com.youth.banner.Banner bgBanner;
    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;

    /**
     * Holds the menu entries shown in the grid; its data list is the one whose focused flags are
     * rewritten on selection and focus changes.
     */
    private QuickAdapter<IntroduceAndHomeBean.MenusBean> mMenuAdapter;

    /**
     * Position of the segment now playing inside mLoopVideos.urlInfo; playVideoLoop() sets it from
     * the clock and playLastVideo() advances it with wrap-around.
     */
    private int mLoopIndex;
    /**
     * Parsed loop playlist of the last channel, or null when that channel is not a loop channel or
     * has not been parsed since setupVideoView() last cleared it.
     */
    private LoopVideo mLoopVideos;
    /**
     * Becomes true after the first grid selection, so the video views are made focusable only
     * once.
     */
    private boolean mOnlyOnce;

    /**
     * Index into homeConfig.vd of the video now playing; reset to 0 by setupVideoView() and
     * advanced on each completion.
     */
    private int mVdIndex;

    private void initBanner() {
        // The background banner is set up only when the image list has at least one entry.
        List<String> bgimg = homeConfig.bgimg;
        if (bgimg != null && !bgimg.isEmpty()) {
            initBanner(bgBanner, bgimg);
        }

        if (homeConfig == null) return;
        if (homeConfig.ads == null) return;

        // ad1 and ad2 configure the same banner view, so when both are present the ad2 block below
        // runs last and its images, delay and click handler are the ones that stay.
        if (homeConfig.ads.ad1 != null) {
            final int timeGap = homeConfig.ads.ad1.timeGap;
            final List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = homeConfig.ads.ad1.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> urls = new ArrayList<>();
                List<File> files = new ArrayList<>();

                // Cached images are looked up in the "ZhHome" folder of the app's internal files
                // by the part of the URL after the last "/", so ".../ads/a.jpg" maps to
                // "ZhHome/a.jpg".
                String saveDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean item : imgs) {
                    urls.add(UrlPathUtils.validateUrl(item.imgurl));

                    File file = new File(saveDir, item.imgurl.substring(item.imgurl.lastIndexOf("/") + 1));
                    // Only files that exist and are non-empty count as cached; a zero-length file
                    // is treated as missing.
                    if (file.exists() && file.length() > 0) {
                        files.add(file);
                    }
                }

                banner.setFocusable(true);
                banner.setFocusableInTouchMode(true);
                //设置图片加载器
                banner.setImages(files.size() == imgs.size() ? files : urls)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(timeGap > 0 ? timeGap * 1000 : 10000)
                        .isAutoPlay(true)
                        .start();

                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        // The click index is used to look up the configured image list, which
                        // pairs each image with its link.
                        IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean = imgs.get(i);
                        if (TextUtils.isEmpty(imgsBean.link)) {
                            return;
                        }
                        // An http link opens WebActivity with the link as "webUrl"; the
                        // installed-app check below still runs for the same link.
                        if (imgsBean.link.startsWith("http")) {
                            putExtra("webUrl", imgsBean.link);
                            startActivity(WebActivity.class);
                        }

                        // A link that is not a web address is treated as a package name and the
                        // app is launched if it is installed.
                        if (AppUtils.isAppInstalled(imgsBean.link)) {
                            AppUtils.launchApp(imgsBean.link);
                        }
                    }
                });
            }
        }

        // Same steps as ad1: pick cached files or URLs, set the delay and route clicks to a web
        // page or an app.
        if (homeConfig.ads.ad2 != null) {

            final int timeGap = homeConfig.ads.ad2.timeGap;
            final List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs = homeConfig.ads.ad2.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> urls = new ArrayList<>();
                List<File> files = new ArrayList<>();

                String saveDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX item : imgs) {
                    urls.add(UrlPathUtils.validateUrl(item.imgurl));
                    File file = new File(saveDir, item.imgurl.substring(item.imgurl.lastIndexOf("/") + 1));
                    if (file.exists() && file.length() > 0) {
                        files.add(file);
                    }
                }

                banner.setFocusable(true);
                banner.setFocusableInTouchMode(true);

                //设置图片加载器
                banner.setImages(files.size() == imgs.size() ? files : urls)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(timeGap > 0 ? timeGap * 1000 : 10000)
                        .isAutoPlay(true)
                        .start();

                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX imgsBeanX = imgs.get(i);
                        if (TextUtils.isEmpty(imgsBeanX.link)) {
                            return;
                        }
                        if (imgsBeanX.link.startsWith("http")) {
                            putExtra("webUrl", imgsBeanX.link);
                            startActivity(WebActivity.class);
                        }

                        if (AppUtils.isAppInstalled(imgsBeanX.link)) {
                            AppUtils.launchApp(imgsBeanX.link);
                        }
                    }
                });
            }
        }
    }

    private void initBottomMenu() {
        // Nothing is built when the config has no menus, so mMenuAdapter stays null for this
        // activity.
        List<IntroduceAndHomeBean.MenusBean> menusBeans = homeConfig.menus;
        if (menusBeans == null || menusBeans.size() == 0) return;

        // Works on a copy, so the placeholder items added by fillMenuList() do not change
        // homeConfig.menus; click handlers index into this copy.
        final List<IntroduceAndHomeBean.MenusBean> menuList = new ArrayList<>(menusBeans);
        // The returned value is used as the grid's column count, with 6 and 12 passed as its
        // limits.
        final int cc = fillMenuList(menusBeans, menuList, homeConfig.placeholder, 6, 12);
        gridView.setNumColumns(cc);
        // Width left for the menu is the screen width minus the px340 dimension. Six columns fill
        // it completely, and fewer columns shrink the grid in proportion. Example: 1200 px
        // available and cc = 4 gives 1200 * 4 / 6 = 800 px.
        int menusWidth = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px340);
        gridView.getLayoutParams().width = (int) (menusWidth * 1.0f * cc / 6);


        mMenuAdapter = new QuickAdapter<IntroduceAndHomeBean.MenusBean>(this, R.layout.item_family_dream_menu, menuList) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean item) {
                // Uses the en_zh name when the language is "zh" and the en_us name for any other
                // language.
                helper.setText(R.id.tv_dream_menu_title, language.equals("zh") ? item.name.en_zh : item.name.en_us);
                switch (item.viewId) {
                    // viewId -1 is a placeholder slot drawn with the add icon and has no click
                    // action.
                    case -1:
                        helper.setImageResource(R.id.iv_dream_menu_icon, R.drawable.ic_app_add);
                        break;
                    // viewId -2 is a user-chosen app slot: it shows the chosen app's icon once a
                    // package name is set, otherwise the add icon.
                    case -2:
                        if (!TextUtils.isEmpty(item.pakageName)) {
                            helper.setImageDrawable(R.id.iv_dream_menu_icon, item.customAppIcon);
                        } else {
                            helper.setImageResource(R.id.iv_dream_menu_icon, R.drawable.ic_app_add);
                        }
                        break;
                    default:
                        ImageView imageView = (ImageView) helper.getView(R.id.iv_dream_menu_icon);
                        // When a highlighted logo exists, the focused item shows gain_logo and the
                        // others show logo; without one, logo is always used. Both are scaled to
                        // 70 x 70.
                        if (!TextUtils.isEmpty(item.gain_logo)) {
                            Glide.with(ClubDreamLikeActivity.this).load(UrlPathUtils.validateUrl(item.focused ? item.gain_logo : item.logo)).override(70, 70).into(imageView);
                        } else {
                            Glide.with(ClubDreamLikeActivity.this).load(UrlPathUtils.validateUrl(item.logo)).override(70, 70).into(imageView);
                        }
                        break;
                }
            }
        };
        gridView.setAdapter(mMenuAdapter);

        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first selection in the grid makes all video views focusable, so that D-pad
                // navigation can move from the menu to the video area.
                if (!mOnlyOnce) {
                    videoContainer.setFocusable(true);
                    myVideoView.setFocusable(true);
                    ijkVideoView.setFocusable(true);
                    vlcVideoView.setFocusable(true);
                    mOnlyOnce = true;
                }

                List<IntroduceAndHomeBean.MenusBean> menusBeanList = mMenuAdapter.getDataList();

                // Exactly one item, the selected position, is marked focused so that only it draws
                // its highlighted logo after the refresh.
                for (int i = 0; i < menusBeanList.size(); i++) {
                    menusBeanList.get(i).focused = i == position;
                }

                mMenuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        gridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the grid loses focus, every item goes back to its normal logo.
                if (!hasFocus) {
                    List<IntroduceAndHomeBean.MenusBean> menusBeanList = mMenuAdapter.getDataList();
                    for (IntroduceAndHomeBean.MenusBean item : menusBeanList) {
                        item.focused = false;
                    }
                    mMenuAdapter.notifyDataSetChanged();
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IntroduceAndHomeBean.MenusBean menusBean = menuList.get(position);
                switch (menusBean.viewId) {
                    case -1:
                        break;
                    // An empty -2 slot opens the app picker, given how many custom slots come
                    // before this position. A filled slot launches its app and shows a toast if
                    // the launch throws.
                    case -2:
                        if (TextUtils.isEmpty(menusBean.pakageName)) {
                            showCustomAppPicker(countCustomMenus(position));
                        } else {
                            try {
                                AppUtils.launchApp(menusBean.pakageName);
                            } catch (Exception e) {
                                showNotOpenAppToast();
                            }
                        }
                        break;
                    default:
                        onMenuClick(position);
                        break;
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                IntroduceAndHomeBean.MenusBean menusBean = menuList.get(position);
                // Long press on a custom slot always reopens the picker so the chosen app can be
                // replaced. Returning true consumes the press; other items return false and keep
                // default handling.
                if (menusBean.viewId == -2) {
                    showCustomAppPicker(countCustomMenus(position));
                    return true;
                }
                return false;
            }
        });

        // Waits 100 ms so the grid has laid out its children, then selects and focuses the first
        // item; the null and child-count checks skip this if the grid is gone or empty.
        gridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gridView != null && gridView.getChildCount() > 0) {
                    gridView.setSelection(0);
                    gridView.getChildAt(0).requestFocus();

                    gridView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After another 100 ms, if the focused view is the grid itself rather
                            // than one of its items, a simulated D-pad left press is sent.
                            View view = gridView != null ? gridView.findFocus() : null;
                            if (view != null && view.getId() == R.id.gv_menu) {
                                simulateKeystroke(KeyEvent.KEYCODE_DPAD_LEFT);
                            }
                        }
                    }, 100);
                }
            }
        }, 100);
    }

    private void initVideoView() {
        // Player type 2 shows the VLC view, 3 the ijk view and 1 the container with HomeVideoView.
        // Any other value hides all three. playVideo() then still falls through to HomeVideoView.
        int homePlayerType = MyApp.getHomePlayerType();

        vlcVideoView.setVisibility(homePlayerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(homePlayerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(homePlayerType == 1 ? View.VISIBLE : View.GONE);
        //设置适配
        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking a video view stops its playback and opens the live player. It passes the server
        // time, and also the locked channel id when livelock is non-zero.
        ijkVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                onVideoCompletion();
            }
        });
        // Returning false means the platform MediaPlayer then calls the completion listener, so an
        // error on this view also advances to the next video.
        myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        videoContainer.setOnClickListener(new View.OnClickListener() {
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
        // Errors and completions on the VLC view are handled the same way: both advance playback.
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
    }

    private void onMenuClick(int position) {
        // Passes all three players to the shared menu dispatcher; the true flag is an argument of
        // dispatchMenuClick().
        dispatchMenuClick(position, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    private void onVideoCompletion() {
        // Advances through homeConfig.vd. With 3 videos and mVdIndex at 2, the increment gives 3,
        // which is past the last index 2, so the end-of-list rules apply.
        List<String> vd = homeConfig.vd;
        if (vd != null && vd.size() > 0) {
            mVdIndex++;
            if (mVdIndex <= vd.size() - 1) {
                playVideo(vd.get(mVdIndex));
            } else {
                // play_type 1 wraps to the first video, play_type 0 switches to the last watched
                // channel, and any other value leaves playback stopped.
                if (homeConfig.play_type == 1) {
                    mVdIndex = 0;
                    playVideo(vd.get(mVdIndex));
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
     * 播放上次观看的频道
     */
    private void playLastVideo() {
        //开播
        int last_channel_id = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        // The channel is looked up by the id saved under LAST_CHANNEL_ID; with no matching record
        // the visible player is stopped and nothing else plays.
        LiveInfo.LiveBean liveItem = LiveItemDbHelper.getInstance().queryByChannelId(last_channel_id);
        if (liveItem == null) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            } else myVideoView.stopPlayback();
            return;
        }


        //开播
        if (liveItem.type == 2) {
            String urlList = liveItem.urllist;
            // A type 2 channel may list several URLs separated by "#"; only the first is played,
            // e.g. "a#b" plays "a".
            if (urlList.contains("#")) {
                String[] split = urlList.split("#");
                urlList = split[0];
            }
            playVideo(urlList);
        }

        //开播
        if (liveItem.type == 1) {
            // With no parsed playlist yet, playVideoLoop() parses it and computes the start
            // segment from the clock. Otherwise the next segment plays from its start.
            if (mLoopVideos == null) {
                playVideoLoop(liveItem);
                return;
            }
            final ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
            if (urlInfo == null || urlInfo.size() <= 0) {
                return;
            }

            // Wraps to the first segment after the last: with 3 segments, index 2 advances to 3
            // and is reset to 0.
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

    private void playVideo(String videoUrl) {
        String videoDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";

        // A video counts as cached when "ZhHome" holds a non-empty file named after the last URL
        // segment; that file is played instead of the network URL.
        File file = new File(videoDir, videoUrl.substring(videoUrl.lastIndexOf("/") + 1));
        if (file.exists() && file.length() > 0) {
            //缓存过的视频
            Log.i(TAG, "playVideo: 播放缓存的视频");

            Uri uri = Uri.fromFile(file);
            // The visible player is chosen in the order ijk, then VLC, then HomeVideoView; the two
            // others are stopped first so only one plays at a time.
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
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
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
        // Clearing the loop playlist makes a later playLastVideo() call re-parse it through
        // playVideoLoop() instead of reusing stale segments.
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }
        List<String> vd = homeConfig.vd;
        // Each call restarts the video list from its first entry; only when the list is empty does
        // the last watched channel play.
        if (vd != null && vd.size() > 0) {
            mVdIndex = 0;
            playVideo(vd.get(0));
        } else {
            //开播
            int last_channel_id = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean liveItem = LiveItemDbHelper.getInstance().queryByChannelId(last_channel_id);
            if (liveItem != null) {
                //开播
                if (liveItem.type == 2) {
                    String urlList = liveItem.urllist;
                    if (urlList.contains("#")) {
                        String[] split = urlList.split("#");
                        urlList = split[0];
                    }
                    playVideo(urlList);
                }

                //开播
                if (liveItem.type == 1) {
                    playVideoLoop(liveItem);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    private void startFloatWindowService() {
        Intent intent = new Intent(this, FloatWindowService.class);
        // The service receives the full home config plus the small window layout and its root view
        // id.
        intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
        intent.putExtra("layoutResId", R.layout.float_window_small);
        intent.putExtra("rootLayoutId", R.id.small_window_layout);
        startService(intent);
    }

    private void updateUI() {
        // Fills the room-number text from the bill_room_num format string with the user's home
        // value.
        tvRoom.setText(String.format(getResources().getString(R.string.bill_room_num), homeConfig.user_info.home));
    }

    @Override
    public void init() {
        // Runs the parent setup first; the steps after it read homeConfig and the bound views.
        // Banners and playback are not started here, since onResume() handles them.
        super.init();
        startFloatWindowService();
        initBottomMenu();
        initVideoView();
        updateUI();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Any ijk completion moves playback to the next video or segment.
        onVideoCompletion();
    }

    @Override
    protected void onDestroy() {
        // All three players are stopped; the null checks cover views that were never bound.
        super.onDestroy();
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
        if (vlcVideoView != null) {
            vlcVideoView.stopPlayback();
        }
        if (myVideoView != null) {
            myVideoView.stopPlayback();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // An ijk error is handled as a completion, so playback skips ahead instead of stalling;
        // false is returned after that.
        onCompletion(mp);
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the visible player is paused, checked in the same ijk, VLC, HomeVideoView order
        // used for playback.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.pause();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.pause();
        } else myVideoView.pause();

        // Hides the marquee through the ad-failure path and stops both banners' auto-scroll while
        // the screen is not shown.
        onQueryAdFail();
        banner.stopAutoPlay();
        bgBanner.stopAutoPlay();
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
    protected void onResume() {
        super.onResume();
        // The banners are rebuilt on every resume, which restarts the auto-scroll stopped in
        // onPause().
        initBanner();
        // Playback restarts only when isActivityVisibility() returns true.
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }


    public void playVideoLoop(LiveInfo.LiveBean liveItem) {
        String url = liveItem.urllist;
        // An empty URL field shows a toast and pauses the visible player, since there is no
        // playlist to parse.
        if (TextUtils.isEmpty(url)) {
            showVideoUrlEmptyToast();
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else myVideoView.pause();
            return;
        }

        ObjectMapper objectMapper = new ObjectMapper();
        try {
            // The URL field holds JSON for the loop playlist. A leading byte order mark is removed
            // first so the parser accepts the text.
            if (url.startsWith("\uFEFF")) {
                // 去掉\uFEFF
                url = url.substring(1);
                mLoopVideos = objectMapper.readValue(url, LoopVideo.class);
            } else {
                mLoopVideos = objectMapper.readValue(url, LoopVideo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else myVideoView.pause();
        }

        if (mLoopVideos == null) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else myVideoView.pause();
            return;
        }

        final ArrayList<LoopVideo.urlInfo> urlInfo = mLoopVideos.urlInfo;
        // A zero total length would make the modulo below divide by zero, so the loop is refused
        // along with an empty segment list.
        if (urlInfo == null || urlInfo.size() == 0 || mLoopVideos.sizetime == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else myVideoView.pause();
            return;
        }

        final int sizetime = mLoopVideos.sizetime;
        int secondCurrent = 0;
        // The offset into the loop is (serverTime - start time) mod total length. Example:
        // serverTime 1250, time 100, sizetime 300 gives 1150 % 300 = 250. Without a server time,
        // playback starts at segment 0 from the beginning.
        if (serverTime > 0) {
            final long starttime = serverTime - mLoopVideos.time;
            secondCurrent = (int) (starttime % sizetime);
        }

        mLoopIndex = 0;
        // Subtracts segment lengths until the offset fits in one. With lengths 100, 120 and 80 and
        // offset 250: 250 > 100 leaves 150, 150 > 120 leaves 30, and 30 <= 80 picks segment 2 at
        // 30. If no segment fits, the index stays 0 and the remainder is kept.
        for (int i = 0; i < urlInfo.size(); i++) {
            if (secondCurrent <= urlInfo.get(i).time) {
                mLoopIndex = i;
                break;
            } else {
                secondCurrent -= urlInfo.get(i).time;
            }
        }

        // 单位转换为毫秒 并设置起始播放进度
        final int startSeek = secondCurrent * 1000;
        String name = urlInfo.get(mLoopIndex).name;
        // A segment with an empty name returns without touching any player.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        try {
            // Same encoding as in playLastVideo(): spaces become "%20", while ":" and "/" are kept
            // literal.
            name = URLEncoder.encode(name, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
        } catch (Exception e) {
            e.printStackTrace();
            name = urlInfo.get(mLoopIndex).name;
        }

        name = UrlPathUtils.validateUrl(name);


        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            ijkVideoView.setVideoURI(Uri.parse(name));
            // The seek is issued before start() so the segment begins at the computed offset
            // rather than at zero.
            ijkVideoView.seekTo(startSeek);
            ijkVideoView.start();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            myVideoView.stopPlayback();
            ijkVideoView.stopPlayback();
            vlcVideoView.setVideoURI(Uri.parse(name));
            vlcVideoView.seekTo(startSeek);
            vlcVideoView.start();
        } else {
            ijkVideoView.stopPlayback();
            vlcVideoView.stopPlayback();
            myVideoView.setVideoURI(Uri.parse(name));
            myVideoView.seekTo(startSeek);
            myVideoView.start();
        }
    }

    @Override
    protected void onCustomMenuChanged(int index) {
        // The index is not used; the whole grid is redrawn so the changed custom slot shows its
        // new icon or name.
        BaseQuickAdapter adapter = (BaseQuickAdapter) gridView.getAdapter();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setLogo(String logo) {
        // Only the parameter is checked for emptiness, but the URL is built from homeConfig.logo.
        // A value that does not start with "http" gets BASE_URL prepended, e.g. "/img/l.png"
        // becomes BASE_URL + "/img/l.png".
        if (!TextUtils.isEmpty(logo)) {
            String url = homeConfig.logo.startsWith("http") ? homeConfig.logo : URLConfig.BASE_URL + homeConfig.logo;
            // The 260 x 100 logo is not taken from Glide's memory cache, so each call loads it
            // again.
            Glide.with(this).load(url).override(260, 100).skipMemoryCache(true).into(ivLog);
        }
    }

    @Override
    public void hideWifiInfo() {
        tvWifiName.setVisibility(View.GONE);
        tvWifiPwd.setVisibility(View.GONE);
    }

    @Override
    public void showWifiInfo(String name, String pwd) {
        // The two text views are filled with their localized titles followed by the network name
        // and password.
        setWifiTexts(tvWifiName, getString(R.string.home_club_dream_wifi_title), name,
                tvWifiPwd, getString(R.string.home_wifi_pwd_title), pwd);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void updateTime() {
        // Nothing is shown until a server time is known. The date line joins formatHomeDate() and
        // formatTimeText() with a space.
        if (serverTime > 0) {
            tvTime.setText(formatHourMinute(serverTime));
            tvDate.setText(formatHomeDate(serverTime) + " " + formatTimeText(serverTime));
        }
    }

    @Override
    public void updateWeatherState(String cityName, String city, String temp) {
        tvCity.setText(cityName);
        AnimationUtil.initAlpAnimation(tvWeather, city, temp);
        // Two icon ids are returned for the current language; a 0 entry means no icon, and that
        // image view is hidden.
        int[] weather_icon_resourceIds = getWeaResourceIdByLanguage(language);
        if (weather_icon_resourceIds[0] != 0) {
            weatherIcon1.setImageDrawable(activity.getResources().getDrawable(weather_icon_resourceIds[0]));
            weatherIcon1.setVisibility(View.VISIBLE);
        } else {
            weatherIcon1.setVisibility(View.GONE);
        }
        if (weather_icon_resourceIds[1] != 0) {
            weatherIcon2.setImageDrawable(activity.getResources().getDrawable(weather_icon_resourceIds[1]));
            weatherIcon2.setVisibility(View.VISIBLE);
        } else {
            weatherIcon2.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_club_dream_like;
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "梦幻水会";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "ClubDreamLike";
    }
}
