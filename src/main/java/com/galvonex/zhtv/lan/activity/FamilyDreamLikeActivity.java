/*
 * Runs a TV home screen with a bottom menu grid, two clickable ad banners over a background
 * banner, a top video area that can use one of three player views, and a clock, weather, network
 * icon and user-info dialog. Settings come from the inherited homeConfig. init() builds the menu,
 * player listeners and status icons once. onResume() rebuilds the banners and restarts the video
 * each time the screen returns, and onPause() pauses playback, the banners and the marquee.
 * Completion callbacks from every player, and errors from the IJK and VLC players, go to
 * onVideoCompletion. It steps through homeConfig.vd or falls back to the last saved channel, which
 * is read from SPUtils and looked up through LiveItemDbHelper.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerFocusChangeListener;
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
import com.galvonex.zhtv.lan.utils.AndroidUtil;
import com.galvonex.zhtv.lan.utils.AnimationUtil;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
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
 * Implements the IJK error and completion listener interfaces so the IJK view can report straight
 * to this activity. The MediaPlayer-based and VLC views use their own listeners set in
 * initVideoView.
 */
public class FamilyDreamLikeActivity extends BaseGridMenuHomeActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

    /**
     * The clock, date and weather views are filled by updateTime and updateWeatherState, which the
     * base class calls.
     */
    @BindView(R.id.tv_weather_scene)
    TextView tvWeather;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    @BindView(R.id.iv_weather_icon1)
    ImageView weatherIcon1;
    @BindView(R.id.iv_weather_icon2)
    ImageView weatherIcon2;
    @BindView(R.id.iv_home_log)
    ImageView ivLog;

    /**
     * initBottomMenu sets its width in proportion to its column count, so a grid with fewer
     * columns is narrower rather than stretched.
     */
    @BindView(R.id.gv_menu)
    GridView gridView;//底部菜单

    @BindView(R.id.banner_top)
    Banner topBanner;//广告条
    @BindView(R.id.banner_bottom)
    Banner bottomBanner;//广告条

    /**
     * One of three alternative players. The player type makes at most one of them visible, and
     * every play, pause and stop path picks the player to drive by checking visibility in the
     * order IJK, VLC, then the custom view.
     */
    @BindView(R.id.home_videoView)
    IjkVideoView ijkVideoView;//IJKPlayer播放器

    @BindView(R.id.videoView)
    HomeVideoView myVideoView;//自定义播放器

    @BindView(R.id.videoView_container)
    FrameLayout videoContainer;//自定义播放器容器

    @BindView(R.id.vlc_video_player)
    VLCVideoView vlcVideoView;//VLC播放器

    private static final String TAG = "FamilyDreamLikeActivity";

    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    @BindView(R.id.bgBanner)
    Banner bgBanner;//广告条

    @BindView(R.id.iv_net_type)
    ImageView ivNetType;

    @BindView(R.id.iv_user)
    ImageView ivUser;

    /**
     * Guards the step in the grid's selection listener that makes the video views and top-right
     * icons focusable, so it runs on the first selection only.
     */
    private boolean mOnlyOnce;//只执行一次
    /**
     * Index into homeConfig.vd of the video now playing.
     */
    private int mVdIndex;//vd播放计数标志

    private QuickAdapter<IntroduceAndHomeBean.MenusBean> mMenuAdapter;//底部菜单适配器
    /**
     * Parsed schedule of the current loop channel, set by playVideoLoop. When it is non-null,
     * playLastVideo advances mLoopIndex instead of re-parsing, and setupVideoView clears it before
     * each restart.
     */
    private LoopVideo mLoopVideos;
    /**
     * Wraps back to 0 after the last urlInfo entry in playLastVideo.
     */
    private int mLoopIndex;//mLoopVideos播放计数标志

    /**
     * 更新背景和广告条
     */
    private void initBanner() {
        // Background images go to the inherited initBanner overload only when the list has
        // entries. A null or empty list leaves bgBanner as it was.
        List<String> bgImages = homeConfig.bgimg;
        if (bgImages != null && !bgImages.isEmpty()) {
            initBanner(bgBanner, bgImages);
        }

        if (null == homeConfig.ads) {
            return;
        }

        IntroduceAndHomeBean.AdsBean ads = homeConfig.ads;

        // Both ad banners share this one animation. It grows the focused item by 5% around its
        // centre over 200 ms, and setFillAfter keeps it enlarged until clearAnimation runs on
        // focus loss.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.05f, 1, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setFillAfter(true);

        IntroduceAndHomeBean.AdsBean.Ad1Bean ad1Bean = ads.ad1;
        if (null != ad1Bean) {
            // timeGap is in seconds. For example, 4 gives a 4000 ms delay, and zero or a negative
            // value falls back to 10 s for the top banner.
            int play_Time = ad1Bean.timeGap;
            List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = ad1Bean.imgs;
            if (null != imgs && imgs.size() > 0) {
                List<String> linkUrlList = new ArrayList<>();
                List<File> linkUrlLocalFileList = new ArrayList<>();
                // Same ZhHome directory under the internal files path that playVideo checks for
                // cached videos.
                File cacheDir = new File(PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome");

                for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean bean : imgs) {
                    linkUrlList.add(UrlPathUtils.validateUrl(bean.imgurl));
                    // Cached images are looked up by the last URL path segment. Cached files are
                    // shown only when every image is cached, so banner positions match imgs;
                    // otherwise the URLs are used rather than mixing the two.
                    File f = new File(cacheDir, bean.imgurl.substring(bean.imgurl.lastIndexOf("/") + 1));
                    if (f.exists() && f.length() > 0) {
                        linkUrlLocalFileList.add(f);
                    }
                }
                // Making the banner focusable lets the remote move onto it, which is what triggers
                // the scale listener below.
                topBanner.setFocusable(true);
                topBanner.setFocusableInTouchMode(true);

                // start() is called again on every onResume, since initBanner runs there. This
                // reloads the images and picks up files cached since the last pass.
                topBanner.setImages(linkUrlLocalFileList.size() == imgs.size() ? linkUrlLocalFileList : linkUrlList)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(play_Time > 0 ? play_Time * 1000 : 10 * 1000)
                        .isAutoPlay(true)
                        .start();

                topBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(final int position) {
                        // position indexes imgs directly. This is valid because the banner was
                        // given either all cached files or all URLs, one per entry, in the same
                        // order.
                        FamilyDreamLikeActivity.this.onBanner1ClickAndJump(imgs, position);
                    }

                });

                topBanner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View v, boolean hasFocus, int position) {
                        if (hasFocus) {
                            v.startAnimation(scaleAnimation);
                        } else {
                            v.clearAnimation();
                        }
                    }
                });
            }
        }

        // The bottom banner mirrors the top one, with its own click handler and a 15 s default
        // delay when timeGap is not positive.
        IntroduceAndHomeBean.AdsBean.Ad2Bean ad2Bean = ads.ad2;
        if (null != ad2Bean) {
            int game_Time = ad2Bean.timeGap;
            List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs1 = ad2Bean.imgs;
            if (null != imgs1 && imgs1.size() > 0) {
                List<String> linkUrlList = new ArrayList<>();
                List<File> linkUrlLocalFileList = new ArrayList<>();
                File cacheDir = new File(PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome");
                for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX bean : imgs1) {
                    linkUrlList.add(UrlPathUtils.validateUrl(bean.imgurl));
                    // Same cache lookup by the last URL path segment. The banner uses local files
                    // only when every entry has a non-empty cached file.
                    File f = new File(cacheDir, bean.imgurl.substring(bean.imgurl.lastIndexOf("/") + 1));
                    if (f.exists() && f.length() > 0) {
                        linkUrlLocalFileList.add(f);
                    }
                }
                bottomBanner.setFocusable(true);
                bottomBanner.setFocusableInTouchMode(true);

                bottomBanner.setImages(linkUrlLocalFileList.size() == imgs1.size() ? linkUrlLocalFileList : linkUrlList)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(game_Time > 0 ? game_Time * 1000 : 15 * 1000)
                        .isAutoPlay(true)
                        .start();

                bottomBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(final int position) {
                        FamilyDreamLikeActivity.this.onBanner2ClickAndJump(imgs1, position);
                    }
                });
                bottomBanner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View v, boolean hasFocus, int position) {
                        if (hasFocus) {
                            v.startAnimation(scaleAnimation);
                        } else {
                            v.clearAnimation();
                        }
                    }
                });
            }
        }
    }

    /**
     * 更新菜单列表
     */
    private void initBottomMenu() {
        List<IntroduceAndHomeBean.MenusBean> menus = homeConfig.menus;
        // Null or empty menus leave the grid untouched: no adapter and no listeners are set.
        if (null == menus || menus.size() == 0) return;

        // fillMenuList gets both the configured list and this copy, and returns the column count.
        // The adapter and both click handlers index menuList, so grid positions refer to the
        // filled copy and not to homeConfig.menus.
        List<IntroduceAndHomeBean.MenusBean> menuList = new ArrayList<>(menus);//homeConfig.menus

        int columnCount = fillMenuList(menus, menuList, homeConfig.placeholder, 6, 12);//最大支持两行！

        gridView.setNumColumns(columnCount);//设置列数

        // Width is the screen width minus the px60 margin, scaled by columnCount / 6. For example,
        // on a 1920 px screen with a 60 px margin and 4 columns, the grid becomes 1860 × 4 / 6 =
        // 1240 px wide.
        int gridViewWidth = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px60);
        gridView.getLayoutParams().width = (int) (gridViewWidth * 1.0f * columnCount / 6.0f);

        gridView.setAdapter(mMenuAdapter = new QuickAdapter<IntroduceAndHomeBean.MenusBean>(this, R.layout.item_family_dream_menu, menuList) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean item) {
                // Any language other than "zh" shows the en_us name.
                helper.setText(R.id.tv_dream_menu_title, language.equals("zh") ? item.name.en_zh : item.name.en_us);
                // viewId -1 always shows the add icon. -2 is a custom app slot: it shows the
                // chosen app's icon once a package is set, otherwise the add icon. Other ids load
                // a remote logo.
                switch (item.viewId) {
                    case -1:
                        //添加应用的menu图标
                        helper.setImageResource(R.id.iv_dream_menu_icon, R.drawable.ic_app_add);
                        break;
                    case -2:
                        if (!TextUtils.isEmpty(item.pakageName)) {
                            helper.setImageDrawable(R.id.iv_dream_menu_icon, item.customAppIcon);
                        } else {
                            helper.setImageResource(R.id.iv_dream_menu_icon, R.drawable.ic_app_add);
                        }
                        break;
                    default:
                        //出现未解锁标记
                        if (item.name.en_zh.equals("未解锁")) {
                            helper.setImageResource(R.id.iv_dream_menu_icon, R.drawable.ic_app_add);
                        } else if (!TextUtils.isEmpty(item.gain_logo)) {
                            // focused is set by the selection listener, so only the selected item
                            // swaps to gain_logo. Items without a gain_logo keep their plain logo.
                            helper.setImageUrl(R.id.iv_dream_menu_icon, item.focused ? item.gain_logo : item.logo);
                        } else {
                            helper.setImageUrl(R.id.iv_dream_menu_icon, item.logo);
                        }
                        break;
                }
            }
        });

        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mOnlyOnce) {
                    ijkVideoView.setFocusable(true);
                    vlcVideoView.setFocusable(true);
                    videoContainer.setFocusable(true);
                    myVideoView.setFocusable(true);
                    ivNetType.setFocusable(true);
                    ivUser.setFocusable(true);

                    mOnlyOnce = true;
                }
                // Marks just the selected position as focused and clears the rest. The redraw then
                // makes convert swap the logos.
                List<IntroduceAndHomeBean.MenusBean> dataList = mMenuAdapter.getDataList();
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).focused = (i == position);//该位置显示选中动画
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
                // When the grid loses focus, every flag is cleared so no item keeps its
                // highlighted logo while focus is elsewhere.
                if (!hasFocus) {
                    for (IntroduceAndHomeBean.MenusBean menusBean : mMenuAdapter.getDataList()) {
                        menusBean.focused = false;
                    }
                    mMenuAdapter.notifyDataSetChanged();
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // -1 items do nothing on click. An empty -2 slot opens the app picker. A filled -2
                // slot launches its package and shows any exception message in a toast. All other
                // items go to onMenuClick.
                IntroduceAndHomeBean.MenusBean menusBean = menuList.get(position);
                switch (menusBean.viewId) {
                    case -1:
                        break;
                    case -2:
                        if (TextUtils.isEmpty(menusBean.pakageName)) {
                            // countCustomMenus turns the grid position into the custom-slot index
                            // the picker works with. After a choice, onCustomMenuChanged refreshes
                            // the grid.
                            int customAppIndex = countCustomMenus(position);
                            showCustomAppPicker(customAppIndex);
                        } else { //打开应用
                            try {
                                AppUtils.launchApp(menusBean.pakageName);
                            } catch (Exception e) {
                                ToastUtils.showLong("抱歉，不能打开该应用：" + e.getMessage());
                            }
                        }
                        break;
                    default:
                        //常规的组件
                        onMenuClick(menuList, position);
                        break;
                }
            }
        });

        //执行管理操作
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press on a -2 slot opens the picker even when an app is already assigned,
                // so a slot can be reassigned. Returning true consumes the press so no click
                // follows. Other items return false and get normal handling.
                IntroduceAndHomeBean.MenusBean menusBean = menuList.get(position);
                switch (menusBean.viewId) {
                    case -1:
                        return false;
                    case -2:
                        int customAppIndex = countCustomMenus(position);
                        showCustomAppPicker(customAppIndex);
                        return true;
                    default:
                        //常规的组件
                        break;
                }
                return false;
            }
        });

        // After 100 ms, if the grid has children, it selects the first item and requests focus on
        // its view. After another 100 ms, if focus still rests on the GridView itself, a simulated
        // D-pad left key moves it. If no children exist at the first check, nothing is retried.
        gridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != gridView && gridView.getChildCount() > 0) {
                    gridView.setSelection(0);
                    gridView.getChildAt(0).requestFocus();
                    gridView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != gridView && null != gridView.findFocus() && gridView.findFocus().getId() == R.id.gv_menu) {
                                simulateKeystroke(KeyEvent.KEYCODE_DPAD_LEFT);
                            }
                        }
                    }, 100);
                }
            }
        }, 100);
    }

    /**
     * 初始化视频显示控件
     */
    private void initVideoView() {
        //顶部视频设置以哪个为播放，1为MediaPlayer，2为LibVLC，3为IJKPlayer
        int playerType = MyApp.getHomePlayerType();
        // Any type other than 1, 2 or 3 hides all three. The play paths then fall through to
        // myVideoView in their else branches.
        vlcVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
        ijkVideoView.setVisibility(playerType == 3 ? View.VISIBLE : View.GONE);
        videoContainer.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);
        myVideoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);

        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        // Clicking the visible player stops it and opens LivePlayActivity3 with the server time.
        // The livelock channel id is added only when it is non-zero. All three click listeners do
        // the same for their own view.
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
                // Completion of the MediaPlayer-based view advances the playlist. Its error
                // listener below only returns false and does not call onVideoCompletion itself.
                onVideoCompletion();
            }
        });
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
                if (homeConfig.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
            }
        });

        //VLC播放器
        vlcVideoView.setAspectRatio(3);
        // For VLC, both an error and a normal end move on to the next video, so a broken entry is
        // skipped rather than stalling the area.
        vlcVideoView.setOnErrorListener(event -> onVideoCompletion());
        vlcVideoView.setOnCompletionListener(event -> onVideoCompletion());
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
     * 顶部广告条 点击跳转
     */
    private void onBanner1ClickAndJump(final List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> list, int position) {
        // A link starting with "http" opens WebActivity with the "webUrl" extra. Any other link is
        // treated as a package name and launched only if that app is installed. An empty link does
        // nothing.
        IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean bean = list.get(position);
        if (!TextUtils.isEmpty(bean.link)) {
            if (bean.link.startsWith("http")) {
                putExtra("webUrl", bean.link);
                startActivity(WebActivity.class);
            } else {
                if (AppUtils.isAppInstalled(bean.link)) {
                    AppUtils.launchApp(bean.link);
                }
            }
        }
    }

    private void onBanner2ClickAndJump(final List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> list, int position) {
        // Same dispatch as the top banner, applied to the bottom banner's item list.
        IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX bean = list.get(position);
        if (!TextUtils.isEmpty(bean.link)) {
            if (bean.link.startsWith("http")) {
                putExtra("webUrl", bean.link);
                startActivity(WebActivity.class);
            } else {
                if (AppUtils.isAppInstalled(bean.link)) {
                    AppUtils.launchApp(bean.link);
                }
            }
        }
    }

    private void onMenuClick(List<IntroduceAndHomeBean.MenusBean> menusList, int position) {
        // Hands the click to the shared base routine together with all three players, so the base
        // class can deal with whichever one is playing.
        openMenuItemWithPlayer(menusList, position, true, ijkVideoView, myVideoView, vlcVideoView);
    }

    /**
     * 播放vd列表视频完成或者播放失败 进行下一步操作
     */
    private void onVideoCompletion() {
        //vd循环播放
        List<String> vds = homeConfig.vd;
        // With no vd list, a loop channel steps to its next clip.
        if (vds == null || vds.size() <= 0) {
            if (mLoopVideos != null) {
                playLastVideo();
            }
            return;
        }

        // For example, with three vd entries the index goes 0, 1, 2. When it reaches 3, play_type
        // decides: 1 restarts at entry 0, 0 falls back to the last channel, and any other value
        // plays nothing further.
        mVdIndex++;
        if (mVdIndex <= vds.size() - 1) {
            playVideo(vds.get(mVdIndex));
        } else {
            if (homeConfig.play_type == 1) {
                mVdIndex = 0;
                playVideo(vds.get(0));
            }
            if (homeConfig.play_type == 0) {
                playLastVideo();
            }
        }
    }

    private void playLastVideo() {
        // Re-reads the saved channel on every call, so a channel change made elsewhere takes
        // effect at the next video boundary.
        int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
        LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
        if (liveBean != null) {
            if (liveBean.type == 2) { //处理非轮播类的视频
                String urllist = liveBean.urllist;
                // Only the first '#'-separated URL is played. For example, "a#b" plays "a".
                if (urllist.contains("#")) {
                    urllist = urllist.split("#")[0];
                }
                playVideo(urllist);
            }
            if (liveBean.type == 1) { //处理轮播类的视频
                if (mLoopVideos == null) {
                    playVideoLoop(liveBean);
                } else {
                    ArrayList<LoopVideo.urlInfo> urlInfos = mLoopVideos.urlInfo;
                    if (null == urlInfos || urlInfos.size() <= 0)
                        return;

                    // Wraps around. For example, with three entries the index goes 2 → 3 → 0.
                    mLoopIndex++;
                    if (mLoopIndex > urlInfos.size() - 1) {
                        mLoopIndex = 0;
                    }

                    String urlName = urlInfos.get(mLoopIndex).name;
                    String encodeUrl;
                    try {
                        encodeUrl = URLEncoder.encode(urlName, "utf-8") //用URLEncoder进行转码
                                .replaceAll("\\+", "%20")
                                .replaceAll("%3A", ":")
                                .replaceAll("%2F", "/");       //%2F转回/
                    } catch (Exception e) {
                        encodeUrl = urlInfos.get(mLoopIndex).name;
                    }
                    // This path plays the next clip from its start without seeking. It goes
                    // through playVideo, so a cached copy is used when present.
                    playVideo(encodeUrl);
                }
            }
        } else {
            // Without a saved channel the visible player is simply stopped, leaving the video area
            // idle.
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
     * 顶部视频播放，包括IJKPlayer、LibVLC、MediaPlayer
     *
     * @param videoUrl 视频地址
     */
    private void playVideo(String videoUrl) {
        File cacheDir = new File(PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome");
        // The cache key is only the last path segment, so two URLs ending in the same file name
        // share one cached file.
        File f = new File(cacheDir, videoUrl.substring(videoUrl.lastIndexOf("/") + 1));
        //本地有缓存则播放缓存，否则播放在线视频
        if (f.exists() && f.length() > 0) {
            //播放本地的
            Log.i(TAG, "playVideo: 播放缓存的视频");
            Uri videoUrlUri = Uri.fromFile(f);
            // Each branch stops the other two players before starting the visible one, so two
            // streams do not play at once.
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                ijkVideoView.setVideoURI(videoUrlUri);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                vlcVideoView.setVideoURI(videoUrlUri);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                myVideoView.setVideoURI(videoUrlUri);
                myVideoView.start();
            }
        } else {
            //播放在线的
            Log.i(TAG, "playVideo: 播放在线视频");
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                // Remote paths are passed through validateUrl. The cached branch hands over a file
                // Uri directly.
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

    /**
     * 播放顶部视频
     */
    private void setupVideoView() {
        // Clearing the loop schedule forces a fresh parse and a fresh time sync below, instead of
        // resuming an index left over from before the pause.
        if (mLoopVideos != null) {
            mLoopVideos = null;
        }

        List<String> vds = homeConfig.vd;
        if (vds != null && vds.size() > 0) {
            // Each restart plays the vd list again from its first entry.
            mVdIndex = 0;
            playVideo(vds.get(0));
        } else {
            // Same last-channel fallback as playLastVideo, except that a loop channel is always
            // parsed again here and synced to the server time.
            int lastChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
            LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(lastChannelId);
            if (null != liveBean) {
                //1表示是轮播路由，2表示普通路由
                if (liveBean.type == 2) { //处理非轮播类的视频
                    String urllist = liveBean.urllist;
                    if (urllist.contains("#")) {
                        urllist = urllist.split("#")[0];
                    }
                    playVideo(urllist);
                }
                if (liveBean.type == 1) { //处理轮播类的视频
                    playVideoLoop(liveBean);
                }
            } else {
                Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
            }
        }
    }

    /**
     * Opened from the network icon. On the positive button, blank input is ignored. Input equal to
     * a fixed code opens AppSettingActivity. Anything else clears the field and shows a retry
     * toast.
     */
    private void showLockPwdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getFamilyLockTitle());
        builder.setIcon(android.R.drawable.ic_dialog_info);
        final EditText input = new EditText(activity);
        input.setHint(getFamilyLockInputHint());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setView(input);
        builder.setPositiveButton(getFamilyLockBtn(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strPwd = input.getText().toString().trim();
                if (TextUtils.isEmpty(strPwd)) return;
                if ("2324".equals(input.getText().toString())) {
                    startActivity(AppSettingActivity.class);
                } else {
                    input.setText("");
                    showToastShort(getFamilyLockInputAgainHint());
                }
            }
        });
        builder.create().show();
    }

    private void showUserInfoDialog() {
        IntroduceAndHomeBean.UserInfoBean user_info = homeConfig.user_info;
        // With no user info from the config, only a no-data toast is shown.
        if (user_info == null) {
            showNoDataToast();
            return;
        }

        List<String> dataList = new ArrayList<>();
        String device_mac = MyApp.getDeviceMac();
        String device_model = MyApp.getDeviceModel();
        String current_version = AndroidUtil.getCurrentAppVersionName(activity);

        // Each row is a localized label followed by its value. A null field is concatenated as the
        // text "null".
        dataList.add(getFamilyUser() + user_info.name);
        dataList.add(getFamilyAddress() + user_info.home);
        dataList.add(getFamilyPlan() + user_info.config);
        dataList.add(getFamilyDeviceId() + user_info.user_id);
        dataList.add(getFamilyDeviceMac() + device_mac);
        dataList.add(getFamilyCreateTime() + user_info.create_time);
        dataList.add(getFamilyExpireTime() + user_info.expire);
        dataList.add(getFamilyCurrentVersion() + current_version);
        dataList.add(getFamilyDeviceModel() + device_model);

        ListView lvUserInfo = new ListView(activity);
        // The list is fixed at 200 dp wide, and the transparent selector hides the row highlight.
        lvUserInfo.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(200), ViewGroup.LayoutParams.WRAP_CONTENT));
        lvUserInfo.setSelector(new ColorDrawable(Color.TRANSPARENT));
        QuickAdapter<String> quickAdapter = new QuickAdapter<String>(activity, R.layout.item_home_user_info, dataList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_item_user_info, item);
            }
        };
        lvUserInfo.setAdapter(quickAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ShoppingCartDialog);
        Dialog dialog = builder.setView(lvUserInfo).create();
        dialog.show();
    }

    /**
     * 更新顶部右边 网络类型 和 用户信息
     */
    private void updateUI() {
        //更新网络图标
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // WiFi and Ethernet get their own icons. Unknown and no network share the disconnected
        // icon. Any other network type leaves the current image unchanged.
        switch (networkType) {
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

        // The network icon also serves as the way into the settings password dialog. The user icon
        // opens the account details.
        ivNetType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLockPwdDialog();
            }
        });

        ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserInfoDialog();
            }
        });
    }

    @Override
    protected void onCustomMenuChanged(int customAppIndex) {
        // The slot index is not used. The whole grid is redrawn, so convert re-reads each slot's
        // package and icon.
        BaseQuickAdapter madapter = (BaseQuickAdapter) gridView.getAdapter();
        madapter.notifyDataSetChanged();
    }

    @Override
    protected void setLogo(String logo) {
        // Loads homeConfig.logo into the logo view. The logo argument is not read here.
        loadImage(homeConfig.logo, ivLog);
    }

    @Override
    public void init() {
        // Menu, players and icons are set up after super.init. Banners and playback start later,
        // in onResume.
        super.init();

        initBottomMenu();
        initVideoView();
        updateUI();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // An IJK item that ends advances the playlist the same way as the other players.
        onVideoCompletion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player is stopped on destroy, whether it was visible or not.
        if (null != ijkVideoView) {
            ijkVideoView.stopPlayback();
        }

        if (null != vlcVideoView) {
            vlcVideoView.stopPlayback();
        }

        if (null != myVideoView) {
            myVideoView.stopPlayback();
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // An IJK error is handled as a completion, so a failing entry is skipped and the next one
        // is tried.
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the visible player is paused. onResume does not resume it but restarts playback
        // through setupVideoView.
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.pause();
        } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.pause();
        } else {
            myVideoView.pause();
        }

        // Hides the marquee through the same path as a failed ad query, then stops all three
        // banners. initBanner restarts them on resume.
        onQueryAdFail();
        topBanner.stopAutoPlay();
        bottomBanner.stopAutoPlay();
        bgBanner.stopAutoPlay();
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean liveInfo) {
        showMarqueeAd(liveInfo, marqueeText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Banners are rebuilt on every resume. Video restarts only when the inherited visibility
        // check passes.
        initBanner();
        if (isActivityVisibility()) {
            setupVideoView();
        }
    }


    /**
     * 播放轮播视频
     *
     * @param liveBean 频道信息
     */
    public void playVideoLoop(LiveInfo.LiveBean liveBean) {
        String urllist = liveBean.urllist;

        // An empty urllist shows a toast and pauses the visible player.
        if (TextUtils.isEmpty(urllist)) {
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
            // A leading byte-order mark is removed before Jackson parses the schedule into
            // LoopVideo.
            if (urllist.startsWith("\ufeff")) {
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

        if (null == urlInfos || urlInfos.size() == 0) {
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.pause();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.pause();
            } else {
                myVideoView.pause();
            }
            return;
        }

        int playDuration = 0;

        // Works in seconds: the offset into the repeating cycle is the server time minus the
        // schedule start, modulo the cycle length. For example, with serverTime 1250, time 100 and
        // sizetime 300, the offset is 1150 % 300 = 250. When serverTime is not positive, playback
        // starts at entry 0 from 0 s.
        if (serverTime > 0) {
            playDuration = (int) ((serverTime - mLoopVideos.time) % mLoopVideos.sizetime);
        }

        mLoopIndex = 0;
        // Subtracts each clip's duration until the offset fits. For example, with durations 120,
        // 90 and 150 and an offset of 250: 250 > 120 leaves 130, 130 > 90 leaves 40, and 40 ≤ 150
        // selects index 2. If the offset exceeds every duration, mLoopIndex stays 0 and the
        // leftover offset is used.
        for (int i = 0; i < urlInfos.size(); i++) {
            int videoDuration = urlInfos.get(i).time;

            if (playDuration <= videoDuration) {
                mLoopIndex = i;
                break;
            } else {
                playDuration = playDuration - videoDuration;
            }
        }

        // Continuing the example, 40 s becomes a seek to 40000 ms.
        int startTime = playDuration * 1000;//开始播放的毫秒时间

        String urlName = urlInfos.get(mLoopIndex).name;
        // An empty name plays nothing, and the players keep their current state.
        if (!TextUtils.isEmpty(urlName)) {
            String encodeUrl = null;
            try {
                encodeUrl = URLEncoder.encode(urlName, "utf-8") //用URLEncoder进行转码
                        .replaceAll("\\+", "%20")
                        .replaceAll("%3A", ":")
                        .replaceAll("%2F", "/");       //%2F转回/

            } catch (Exception e) {
                e.printStackTrace();
                encodeUrl = urlInfos.get(mLoopIndex).name;
            }
            // Loop clips are never checked against the local cache. They are parsed as a Uri from
            // the validated URL.
            String playPath = UrlPathUtils.validateUrl(encodeUrl);

            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                Uri url = Uri.parse(playPath);
                ijkVideoView.setVideoURI(url);
                // Seeking before start makes the clip join the channel's timeline part-way through
                // instead of from the beginning.
                ijkVideoView.seekTo(startTime);
                ijkVideoView.start();
            } else if (vlcVideoView.getVisibility() == View.VISIBLE) {
                myVideoView.stopPlayback();
                ijkVideoView.stopPlayback();
                Uri url = Uri.parse(playPath);
                vlcVideoView.setVideoURI(url);
                vlcVideoView.seekTo(startTime);
                vlcVideoView.start();
            } else {
                ijkVideoView.stopPlayback();
                vlcVideoView.stopPlayback();
                Uri url = Uri.parse(playPath);
                myVideoView.setVideoURI(url);
                myVideoView.seekTo(startTime);
                myVideoView.start();
            }
        }
    }

    @Override
    protected boolean useFamilyLanguage() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_family_dream_like;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void updateTime() {
        long currentTime;
        // serverTime is used as seconds. The device clock is divided by 1000 so both sources share
        // that unit.
        if (serverTime > 0) {
            currentTime = serverTime;
        } else {
            currentTime = System.currentTimeMillis() / 1000;
        }

        String time = formatHourMinute(currentTime);
        tvTime.setText(time);
        // The date line is the formatted date plus the text from formatTimeText, joined by a
        // space.
        tvDate.setText(formatHomeDate(currentTime) + " " + formatTimeText(currentTime));
    }

    @Override
    public void showWifiInfo(String s, String s1) {

    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    public void updateWeatherState(String city, String weather, String temperature) {
        AnimationUtil.initAlpAnimation(tvWeather, weather, temperature);
        // The array holds two drawable ids. A zero in either slot hides the matching weather icon.
        int[] weaResourceId = getWeaResourceIdByLanguage(language);
        if (weaResourceId[0] != 0) {
            Drawable left = activity.getResources().getDrawable(weaResourceId[0]);
            weatherIcon1.setImageDrawable(left);
            weatherIcon1.setVisibility(View.VISIBLE);
        } else {
            weatherIcon1.setVisibility(View.GONE);
        }
        if (weaResourceId[1] != 0) {
            Drawable right = activity.getResources().getDrawable(weaResourceId[1]);
            weatherIcon2.setImageDrawable(right);
            weatherIcon2.setVisibility(View.VISIBLE);
        } else {
            weatherIcon2.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        // Chinese and English names for this home page, returned to the base class.
        return "梦幻小区";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "FamilyDreamLike";
    }
}
