/*
 * Runs a TV home screen from a TradeCaravan config: background, logo, clock, a row of menu items,
 * a lock QR image and one advert slot that shows either an image carousel or a looping video. Menu
 * choices open other screens, or launch, install or update apps. The config arrives in the launch
 * intent and may be merged with a JSON copy saved in preferences. Broadcasts later merge updates
 * into it, and mConfigData holds the current copy for onResume, the receiver and the menu
 * handlers. Images, videos and APKs are cached under the internal files directory and reused when
 * a non-empty local copy exists. Otherwise the online source is used while a background download
 * fills the cache.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.TradeCaravan;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.FileUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LogUtils;
import com.galvonex.zhtv.lan.utils.NtpTimeUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ShellUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WifiParseUtils;
import com.galvonex.zhtv.lan.widget.HProgressDialogUtils;
import com.galvonex.zhtv.lan.widget.HomeVideoView;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.VLCVideoView;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Fills in the hooks declared by BaseLineMenuHomeActivity: the layout, how one menu item view is
 * inflated and laid out, how clicks are routed and how focus is styled. Menu building, the lock
 * dialog, the lock QR, location reporting and signal switching come from the base class and are
 * only called here.
 */
public class HomeViennaActivity extends BaseLineMenuHomeActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.hotel_bottom_menu)
    LinearLayout menuLayout;
    /**
     * Three alternative players share the advert area. updateUI makes the one chosen by
     * MyApp.getHomePlayerType() visible and wires its listeners. onPause, the receiver and the app
     * launches in openApp stop whichever of them is playing.
     */
    @BindView(R.id.videoView)
    HomeVideoView videoView;
    @BindView(R.id.vlc_videoView)
    VLCVideoView vlcVideoView;
    @BindView(R.id.ijk_videoView)
    IjkVideoView ijkVideoView;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.fl_video_view)
    FrameLayout videoViewLayout;
    @BindView(R.id.iv_lock_qr)
    ImageView mIvLockQr;

    /**
     * Created once in initMenu and shared by every menu item. The item that gains focus starts it,
     * and the item that loses focus clears it.
     */
    private ScaleAnimation mScaleAnimation;
    private static final String TAG = "HomeViennaActivity";
    /**
     * The current configuration. init sets it from the intent, possibly merged with the saved
     * JSON, and the receiver replaces it with a merge of each update. onResume, the lock dialog
     * and the live and monitor menus read it.
     */
    private TradeCaravan mConfigData;
    /**
     * The clock refresh task. At most one runs, because updateTimeRegularly cancels the old task
     * before scheduling a new one. It is also cancelled when the clock is switched off and in
     * onDestroy.
     */
    private ThreadUtils.SimpleTask<Long> mTimeTask;

    /**
     * Handles config-change broadcasts between onStart and onStop, and ignores a broadcast without
     * the config extra. All three players are stopped first, because updateUI starts the advert
     * player again. The merged result is stored for later resumes and menu clicks, but the screen
     * is redrawn from the received config itself.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.galvonex.action.trade.caravan.data.update".equals(intent.getAction())) {
                Log.d(TAG, "onReceive: 主页收到数据变更的通知。");
                TradeCaravan config = (TradeCaravan) intent.getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
                if (config != null) {
                    if (videoView != null) {
                        videoView.stopPlayback();
                    }
                    if (ijkVideoView != null) {
                        ijkVideoView.stopPlayback();
                    }
                    if (vlcVideoView != null) {
                        vlcVideoView.stopPlayback();
                    }

                    mConfigData = WifiParseUtils.updateNewData(mConfigData, config);
                    updateUI(config);
                }
            }
        }
    };

    @Override
    public void init() {
        // The config is read as a Serializable extra. A null result skips the fingerprint step and
        // is reported by the toast below, before any view is set up.
        mConfigData = (TradeCaravan) getIntent().getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);

        // When the intent copy's fingerprint differs from the saved FINGER_PRINT, the JSON kept in
        // preferences is parsed and merged in. That JSON is stored under a key whose name is
        // itself the value saved under SERVER_IP, so two lookups are needed.
        String savedFingerprint = SPUtils.getInstance().getString(ConstantValue.FINGER_PRINT);
        if (mConfigData != null && !mConfigData.fingerprint.equals(savedFingerprint)) {
            String jsonKey = SPUtils.getInstance().getString(ConstantValue.SERVER_IP);
            String json = SPUtils.getInstance().getString(jsonKey);
            TradeCaravan config = GsonUtil.fromJson(json, TradeCaravan.class);
            mConfigData = WifiParseUtils.updateNewData(mConfigData, config);
        }

        boolean isToThirdApp = getIntent().getBooleanExtra(ConstantValue.FLAG_TO_THIRD_APP, false);


        // Without a config, init returns after the toast. initViews and the auto-launch below are
        // then never reached.
        if (mConfigData == null) {
            ToastUtils.showLong(getResources().getString(R.string.toast_data_exception));
            return;
        }

        // Views are set up only once a config is known. The optional auto-launch then runs at most
        // once per init call.
        initViews();

        // 是否配置了开机启动第三方应用
        if (isToThirdApp) {
            Log.i(TAG, "init: 配置了开机进第三方应用。");

            // 通过配置的菜单ID来打开对应的应用。
            int menu_id = SPUtils.getInstance().getInt(ConstantValue.FLAG_OPEN_MENU);
            // The saved menu id is searched in the text menus and in the image menus, taking the
            // first match in each list. Both matches go to openApp, which reads the package, URL
            // and version from the image menu whenever it is non-null. So an id present in both
            // lists opens the image menu's app. If neither list matches, nothing is launched.
            TradeCaravan config = mConfigData;
            List<TradeCaravan.MenusBean> menus = config.menus;
            List<TradeCaravan.ImgMenusBean> imgMenus = config.img_menus;

            TradeCaravan.MenusBean menuApp = null;
            if (menus != null && menus.size() > 0) {
                for (int i = 0; i < menus.size(); i++) {
                    if (menu_id == menus.get(i).id) {
                        menuApp = menus.get(i);
                        break;
                    }
                }
            }

            TradeCaravan.ImgMenusBean imgMenuApp = null;
            if (imgMenus != null && imgMenus.size() > 0) {
                for (int i = 0; i < imgMenus.size(); i++) {
                    if (menu_id == imgMenus.get(i).id) {
                        imgMenuApp = imgMenus.get(i);
                        break;
                    }
                }
            }

            if (imgMenuApp != null || menuApp != null) {
                openApp(imgMenuApp, menuApp);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_vienna;
    }

    /**
     * Inflated against menuLayout so that the root's layout attributes resolve, but not attached.
     * Attaching it is left to the caller, which uses the params from createMenuItemLayoutParams.
     */
    @Override
    protected View createMenuItemView() {
        return inflater.inflate(R.layout.item_vienna_menu, menuLayout, false);
    }

    @Override
    protected LinearLayout.LayoutParams createMenuItemLayoutParams() {
        // Each item fills the row height and is a fixed px320 dimension wide. It is centred
        // vertically and separated from the next item by a px15 right margin.
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        int width = activity.getResources().getDimensionPixelSize(R.dimen.px320);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.px15);
        return params;
    }

    /**
     * Routes a menu object by its runtime type. Image menus go in the first argument of
     * onMenuClick and text menus in the second. Any other type is ignored. No lock check is done
     * on this path, unlike onMenuItemClick.
     */
    @Override
    protected void dispatchMenuClick(Object item) {
        if (item instanceof TradeCaravan.ImgMenusBean) {
            onMenuClick((TradeCaravan.ImgMenusBean)item, null);
        } else if (item instanceof TradeCaravan.MenusBean) {
            onMenuClick(null, (TradeCaravan.MenusBean) item);
        }
    }

    @Override
    protected void onMenuItemClick(View view, TradeCaravan.MenusBean item, int position) {
        // A text menu whose parameter has menuLockStatus above zero opens the password dialog,
        // unless MyApp reports that lock permission is already granted. A null parameter or a
        // status of 0 opens the menu directly.
        if (item.parameter != null && item.parameter.menuLockStatus > 0 && !MyApp.checkMenuLockPermission()) {
            // 弹出输入密码框
            showMenuLockDialog(mConfigData, null, item);
        } else {
            onMenuClick(null, item);
        }
    }

    /**
     * The name view's selected state follows focus. The focused item gets a fixed highlight colour
     * and the shared scale animation. Because of fillAfter it stays at 1.05x until clearAnimation
     * on focus loss restores its size and transparent background.
     */
    @Override
    protected void onMenuItemFocusChange(View view, boolean hasFocus, int position) {
        view.findViewById(R.id.tv_menu_name).setSelected(hasFocus);
        if (hasFocus) {
            view.setBackgroundColor(Color.parseColor("#FF305092"));
            view.startAnimation(mScaleAnimation);
        } else {
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            view.clearAnimation();
        }
    }

    /**
     * Stops any playing player and the banner's auto-play when the screen leaves the foreground.
     * onResume calls updateUI again, which reloads the advert slot and starts playback or the
     * banner anew.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");

        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }

        if (ijkVideoView.isPlaying()) {
            ijkVideoView.stopPlayback();
        }

        if (vlcVideoView.isPlaying()) {
            vlcVideoView.stopPlayback();
        }

        if (banner1.getVisibility() == View.VISIBLE) {
            banner1.stopAutoPlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume sets the global location back to this screen's label and reports it. This
        // overwrites the label set by openApp or downloadApp when an app was launched.
        MyApp.LOCATION = "维也纳";

        // The whole screen is redrawn on every resume from mConfigData, not only the parts that
        // changed.
        if (mConfigData != null) {
            updateUI(mConfigData);
        } else {
            Log.i(TAG, "onResume: mConfigData == null");
        }

        reportLocation(MyApp.LOCATION, false, false);
    }

    /**
     * The receiver is registered here and removed in onStop. Updates broadcast while another
     * screen covers this one are therefore not received. The next onResume redraws only from
     * mConfigData.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshStatus();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.action.trade.caravan.data.update");
        registerReceiver(mReceiver, filter);
    }

    /**
     * Unregistered before super.onStop, so each registration from onStart is matched by one
     * removal in the same start/stop cycle.
     */
    @Override
    protected void onStop() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onStop();
    }


    /**
     * Renders one config: background, logo, clock, menu row, lock QR and the first advert slot. A
     * media file is taken from the ZhHome cache when a non-empty file named after the URL's last
     * path segment exists. Otherwise cached variants sharing the name before '?' are deleted and
     * the online URL is shown. A background download then fills the cache for the next call.
     */
    @SuppressLint("SetTextI18n")
    private void updateUI(final TradeCaravan data) {
        // mkdir creates only the last directory level, so the internal files directory must
        // already exist. A failure is only logged, and later lookups then simply find no cached
        // file.
        String downloadBasePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File file = new File(downloadBasePath);
        if (!file.exists()) {
            boolean mkdir = file.mkdir();
            Log.d(TAG, "创建主页资源缓存目录结果：" + mkdir);
        }
        // 加载主页背景图
        if (!TextUtils.isEmpty(data.home_background)) {
            // The name keeps its leading slash. For a URL ending in /res/bg.jpg?v=3 it is
            // /bg.jpg?v=3, which resolves to ZhHome/bg.jpg?v=3. A URL with a new query string
            // therefore maps to a new cache file.
            String imgName = data.home_background.substring(data.home_background.lastIndexOf("/"));
            File file2 = new File(downloadBasePath, imgName);

            // A zero-length file counts as missing, so an empty cached copy is passed over and the
            // online image is loaded instead.
            if (file2 != null && file2.exists() && file2.length() != 0) {
                // 加载本地图片
                Log.d(TAG, "updateUI: 显示缓存的主页背景图。");
                Glide.with(this).load(file2).into(ivBg);

            } else {
                // 1、先加载网络，然后2、后台下载
                Log.d(TAG, "updateUI: 显示线上背景图并下载。");

                // Cleanup runs only for URLs with a query string. With imgName /bg.jpg?v=3 the
                // target is /bg.jpg and the command is rm '<cache>/bg.jpg'*. Quotes inside the
                // path are escaped, and the star outside the quotes removes bg.jpg and every
                // variant such as bg.jpg?v=2.
                if (imgName.contains("?")) {
                    String targetName = imgName.substring(0, imgName.indexOf("?"));
                    // 执行终端命令删除所有同名的背景图资源（没有问号传参的那种图片和视频）
                    Log.i(TAG, "updateUI: 删掉缓存背景图："+targetName);
                    ShellUtils.execCmd("rm '" + (downloadBasePath + targetName).replace("'", "'\\''") + "'*", false);
                }

                // The network image is shown at once. The download started below runs in the
                // background, and its file is used only on a later updateUI call.
                Glide.with(this).load(UrlPathUtils.validateUrl(data.home_background)).into(ivBg);

                DownloadUtils.getInstance().downloadFile(data.home_background, downloadBasePath);
            }

        } else {
            Log.d(TAG, "updateUI: 显示默认背景图。");
            // An empty home_background falls back to the bundled drawable. The logo below has no
            // such fallback: with an empty home_logo the logo view keeps its current image.
            Glide.with(this).load(R.drawable.ic_home_bg).into(ivBg);
        }

        // 加载LOGO
        if (!TextUtils.isEmpty(data.home_logo)) {

            // The logo follows the same cache-or-download steps as the background, keyed by the
            // last segment of the logo URL.
            String logoName = data.home_logo.substring(data.home_logo.lastIndexOf("/"));
            File file3 = new File(downloadBasePath, logoName);

            if (file3 != null && file3.exists() && file3.length() != 0) {

                // 加载本地Logo图片
                Log.d(TAG, "updateUI: 显示缓存的主页LOGO。");
                Glide.with(this).load(file3).into(ivLogo);

            } else {
                // 1、先加载网络，然后2、后台下载
                if (logoName.contains("?")) {
                    String targetName = logoName.substring(0, logoName.indexOf("?"));
                    // 执行终端命令删除所有同名的LOGO资源（没有问号传参的那种图片）
                    Log.i(TAG, "updateUI: 删掉缓存LOGO："+targetName);
                    ShellUtils.execCmd("rm '" + (downloadBasePath + targetName).replace("'", "'\\''") + "'*", false);
                }

                Glide.with(this).load(UrlPathUtils.validateUrl(data.home_logo)).into(ivLogo);

                DownloadUtils.getInstance().downloadFile(data.home_logo, downloadBasePath);
            }
        }


        // 是否开启天气
        boolean showWeather = data.home_WTstatus == 1;
        // The clock is shown only when home_WTstatus is 1 and weather data exists. The first paint
        // uses the saved NTP_TIME value when it is positive, and the device clock otherwise.
        // updateTimeRegularly then repaints from a fresh query. When the clock is off, the running
        // task is cancelled and the three texts keep whatever they last showed.
        if (data.weather != null && showWeather) {
            long ntp_time = SPUtils.getInstance().getLong(ConstantValue.NTP_TIME);

            tvTime.setText(ntp_time > 0 ? DateUtil.getFormatDate(ntp_time, "HH:mm") :  DateUtil.getFormatCurrentTime("HH:mm"));
            tvDate.setText(ntp_time > 0 ? DateUtil.getFormatDate(ntp_time) : DateUtil.getCurrentDate());

            long timestamp = ntp_time > 0 ? ntp_time : System.currentTimeMillis();
            String weekStr = DateUtil.getChineseWeek(timestamp);
            tvWeek.setText(weekStr);

            updateTimeRegularly();
        } else {
            if (mTimeTask != null) {
                mTimeTask.cancel();
            }
        }

        // The menu row and the lock QR are rebuilt on every call, which includes each onResume and
        // each received broadcast.
        initMenu(data);

        updateLockQr(data, mIvLockQr);


        // Only the first advert entry drives the slot. A null or empty list, or an entry with
        // empty content, leaves the slot as it was apart from a log line.
        List<TradeCaravan.HomeAdBean> home_ad = data.home_ad;

        if (home_ad != null && home_ad.size() > 0) {
            TradeCaravan.HomeAdBean homeAd1 = home_ad.get(0);
            TradeCaravan.HomeAdBean homeAd2 = null;
            if (home_ad.size() == 2) {
                homeAd2 = home_ad.get(1);
            }

            List<String> content1 = homeAd1.content;
            if (content1 != null && content1.size() > 0) {
                // Only the exact string "image" selects the banner. Any other type is handled as a
                // video or stream URL, and the type itself must be non-null for the equals call.
                String adType1 = homeAd1.type;

                // 图片
                if (adType1.equals("image")) {

                    // 停止播放视频
                    if (videoView.isPlaying()) {
                        videoView.stopPlayback();
                    }
                    if (ijkVideoView.isPlaying()) {
                        ijkVideoView.stopPlayback();
                    }
                    if (vlcVideoView.isPlaying()) {
                        vlcVideoView.stopPlayback();
                    }

                    // The banner list holds only cached Files. Each uncached URL starts a download
                    // and is left out. If nothing is cached, the raw URL list is shown instead.
                    // With three URLs of which two are cached, the banner shows the two files now,
                    // and the third joins on a later updateUI once its download has finished.
                    List<Object> bannerImgList = new ArrayList<>();
                    for (int i = 0; i < content1.size(); i++) {
                        String url = content1.get(i);
                        if (!TextUtils.isEmpty(url) && url.contains("/")) {
                            String imgName = url.substring(url.lastIndexOf("/"));
                            File file2 = new File(downloadBasePath, imgName);

                            if (file2 != null && file2.exists() && file2.length() != 0) {
                                // 加载本地图片
                                bannerImgList.add(file2);

                            } else {
                                // 1、先加载网络，然后2、后台下载
                                if (imgName.contains("?")) {
                                    String targetName = imgName.substring(0, imgName.indexOf("?"));
                                    // 执行终端命令删除所有同名的背景图资源（没有问号传参的那种图片和视频）
                                    ShellUtils.execCmd("rm '" + (downloadBasePath + targetName).replace("'", "'\\''") + "'*", false);
                                }
                                DownloadUtils.getInstance().downloadFile(url, downloadBasePath);
                            }
                        }
                    }

                    // Hides all players and their container, so the banner is the only visible
                    // advert.
                    videoView.setVisibility(View.GONE);
                    videoViewLayout.setVisibility(View.GONE);
                    ijkVideoView.setVisibility(View.GONE);
                    vlcVideoView.setVisibility(View.GONE);
                    // The banner changes slide every 10000 ms, that is 10 s. GlideImageLoader
                    // receives File entries or URL strings, depending on which list was chosen
                    // above.
                    banner1.setVisibility(View.VISIBLE);

                    // 加载Banner
                    banner1.setImages(bannerImgList.size() > 0 ? bannerImgList : content1)
                            .setBannerStyle(2)
                            .setBannerAnimation(Transformer.Default)
                            .setImageLoader(new GlideImageLoader())
                            .setDelayTime(10000)
                            .start();

                } else {
                    // 视频 or RTSP
                    final String playUrl = content1.get(0); // 播放第一个视频或流信息
                    // Only the first content URL is played. It must contain '/', because playVideo
                    // builds the cache name from the text after the last '/'. A URL without '/'
                    // only logs a warning and leaves the slot unchanged.
                    if (!TextUtils.isEmpty(playUrl) && playUrl.contains("/")) {
                        banner1.setVisibility(View.GONE);

                        // Type 1 uses the MediaPlayer-based view, type 2 the libVLC view, and any
                        // other value the ijkplayer view. Each branch shows its view, installs
                        // error, prepared and completion listeners, and then calls playVideo with
                        // only its own view non-null.
                        int playerType = MyApp.getHomePlayerType(); //1-硬解(系统播放器) 2-软解1 其他-软解2
                        if (playerType == 1) {

                            videoViewLayout.setVisibility(View.VISIBLE);
                            videoView.setVisibility(View.VISIBLE);
                            // An error after playback has advanced (position > 0) schedules
                            // resume() 2000 ms later. An error at position 0, such as a source
                            // that never opens, is not retried. Returning false reports the error
                            // as not handled.
                            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    Log.d(TAG, "videoView1 onError: " + what +", "+extra);
                                    if (mp != null) {
                                        long currentPosition = mp.getCurrentPosition();
                                        if (currentPosition > 0) {
                                            // 播放中途出错，延时后恢复播放
                                            if (videoView != null) {
                                                videoView.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (videoView != null) {
                                                            videoView.resume();
                                                        }
                                                    }
                                                }, 2000);
                                            }
                                        }
                                    }
                                    return false;
                                }
                            });
                            // Playback starts as soon as the player is prepared. An exception from
                            // start is printed and otherwise ignored.
                            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    if (mp != null) {
                                        try {
                                            mp.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            // When the clip ends, 2000 ms later a network source is replayed
                            // through playVideo, which checks the cache again. Once the background
                            // download has finished, the loop therefore switches to the local
                            // file. A local source is simply resumed.
                            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    Log.i(TAG, "videoView1 onCompletion: ");
                                    if (videoView != null) {
                                        videoView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (videoView != null) {
                                                    if (videoView.isPlayNetSource()) {
                                                        playVideo(playUrl, null, null, videoView);
                                                    } else {
                                                        videoView.resume();
                                                    }
                                                }
                                            }
                                        }, 2000);
                                    }
                                }
                            });

                            playVideo(playUrl, null, null, videoView);

                        } else if (playerType == 2) {
                            // 隐藏其他播放器
                            videoView.setVisibility(View.GONE);
                            videoViewLayout.setVisibility(View.GONE);
                            ijkVideoView.setVisibility(View.GONE);
                            vlcVideoView.setVisibility(View.VISIBLE);

                            // Uses the same recovery rule as the system player, reading the
                            // position from the VLC view itself. A null view returns at once.
                            vlcVideoView.setOnErrorListener(new VLCVideoView.OnVLCErrorListener() {
                                @Override
                                public void onError(org.videolan.libvlc.MediaPlayer.Event event) {
                                    Log.d(TAG, "vlcVideoView1 onError: " + event.type);
                                    if (vlcVideoView == null) {
                                        return;
                                    }
                                    long currentPosition = vlcVideoView.getCurrentPosition();
                                    if (currentPosition > 0) {
                                        // 播放中途出错，延时后恢复播放
                                        if (vlcVideoView != null) {
                                            vlcVideoView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (vlcVideoView != null) {
                                                        vlcVideoView.resume();
                                                    }
                                                }
                                            }, 2000);
                                        }
                                    }
                                }
                            });
                            vlcVideoView.setOnPreparedListener(new VLCVideoView.OnVLCPreparedListener() {
                                @Override
                                public void onPrepared() {
                                    if (vlcVideoView != null) {
                                        try {
                                            vlcVideoView.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            // Loops the clip like the system player branch, passing the VLC view
                            // as the second argument of playVideo.
                            vlcVideoView.setOnCompletionListener(new VLCVideoView.OnVLCCompleteListener() {
                                @Override
                                public void onComplete(org.videolan.libvlc.MediaPlayer.Event event) {
                                    Log.d(TAG, "vlcVideoView1 onCompletion: >>>>>>>>>>>>");
                                    if (vlcVideoView != null) {
                                        vlcVideoView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (vlcVideoView != null) {
                                                    if (vlcVideoView.isPlayNetSource()) {
                                                        playVideo(playUrl, vlcVideoView, null, null);
                                                    } else {
                                                        vlcVideoView.resume();
                                                    }
                                                }
                                            }
                                        }, 2000);
                                    }
                                }
                            });

                            playVideo(playUrl, vlcVideoView, null, null);
                            
                        } else {
                            // 隐藏其他播放器
                            videoView.setVisibility(View.GONE);
                            videoViewLayout.setVisibility(View.GONE);
                            ijkVideoView.setVisibility(View.VISIBLE);

                            // Uses the same recovery rule. A null player is treated as not
                            // recoverable and returns false immediately.
                            ijkVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(IMediaPlayer mp, int what, int extra) {
                                    Log.d(TAG, "ijkVideoView1 onError: " + what +", "+extra);
                                    if (mp == null) {
                                        return false;
                                    }
                                    long currentPosition = mp.getCurrentPosition();
                                    if (currentPosition > 0) {
                                        // 播放中途出错，延时后恢复播放
                                        if (ijkVideoView != null) {
                                            ijkVideoView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (ijkVideoView != null) {
                                                        ijkVideoView.resume();
                                                    }
                                                }
                                            }, 2000);
                                        }
                                    }
                                    return false;
                                }
                            });
                            ijkVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(IMediaPlayer mp) {
                                    if (mp != null) {
                                        try {
                                            mp.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            // Loops the clip like the other branches, passing the ijk view as the
                            // third argument of playVideo.
                            ijkVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(IMediaPlayer mp) {
                                    Log.d(TAG, "ijkVideoView1 onCompletion: >>>>>>>>>>>>");
                                    if (ijkVideoView != null) {
                                        ijkVideoView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (ijkVideoView != null) {
                                                    if (ijkVideoView.isPlayNetSource()) {
                                                        playVideo(playUrl, null, ijkVideoView, null);
                                                    } else {
                                                        ijkVideoView.resume();
                                                    }
                                                }
                                            }
                                        }, 2000);
                                    }
                                }
                            });

                            playVideo(playUrl, null, ijkVideoView, null);
                        }
                    } else {
                        Log.w(TAG, "updateUI: 广告位1视频路径非法，url=" + playUrl);
                    }
                }
            } else {
                Log.i(TAG, "updateUI: 广告位1的内容为空。");
            }
        }
    }

    /**
     * Chooses the cached file or the online URL and hands it to whichever view argument is
     * non-null, checked in the order ijk, VLC, system view. Callers therefore pass exactly one
     * view. The cache name follows the same last-'/' rule as updateUI. Playback itself begins in
     * the prepared listeners that updateUI installs.
     */
    final void playVideo(final String url, final VLCVideoView vlcView,
                         final IjkVideoView ijkView, final HomeVideoView videoView) {
        // 有缓存则播放本地视频，否则播放在线视频并后台下载
        String downloadBasePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        String videoName = url.substring(url.lastIndexOf("/"));
        final File file3 = new File(downloadBasePath, videoName);

        if (file3 != null && file3.exists() && file3.length() != 0) {
            // 播放本地缓存的视频
            if (ijkView != null) {
                Log.i(TAG, "playVideo: 播放缓存视频，软解2模式。");
                ijkView.setVideoURI(Uri.fromFile(file3));
            } else if (vlcView != null){
                Log.i(TAG, "playVideo: 播放缓存视频，软解1模式。");
                // Only the VLC view receives the cached file through a post on its own queue,
                // delayed by 100 ms. The other two views get it immediately.
                vlcView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vlcView.setVideoURI(Uri.fromFile(file3));
                    }
                }, 100);
            } else {
                Log.i(TAG, "playVideo: 播放缓存视频，硬解模式。");
                videoView.setVideoURI(Uri.fromFile(file3));
            }

        } else {
            if (ijkView != null) {
                Log.i(TAG, "playVideo: 播放在线视频，软解2模式。");
                ijkView.setVideoPath(UrlPathUtils.validateUrl(url));
            } else if (vlcView != null){
                Log.i(TAG, "playVideo: 播放在线视频，软解1模式。");
                vlcView.setVideoPath(UrlPathUtils.validateUrl(url));
            } else {
                Log.i(TAG, "playVideo: 播放在线视频，硬解模式。");
                videoView.setVideoPath(UrlPathUtils.validateUrl(url));
            }
            // The download runs while the stream is playing. Its file is picked up only by a later
            // call, for example from a completion listener.
            DownloadUtils.getInstance().downloadFile(url, downloadBasePath);
        }
    }



    /**
     * Opens, installs or updates the app bound to a menu entry, reading fields from the image menu
     * when it is non-null and from the text menu otherwise. A package name and a non-empty URL
     * containing .apk are required, checked in that order, and each failure ends with a toast.
     * This app's own package always goes to downloadApp. A missing app triggers the download
     * prompt, and an older installed version is downloaded again. Otherwise the app is launched,
     * with two hard-coded packages getting special intents.
     */
    private void openApp(final TradeCaravan.ImgMenusBean itemImg, final TradeCaravan.MenusBean itemTxt) {
        // 有些机器能装下第三发应用，有些不能装。所以先判断是不是已有这个包名的应用。
        String packageName = itemImg == null ? itemTxt.packageX :itemImg.packageX;
        // 也要判断用户有没有配置下载地址
        String downloadUrl = itemImg == null ? itemTxt.download :itemImg.download;

        LogUtils.iTag(TAG, "openApp: 第三方应用包名："+packageName);

        String url = itemImg == null ? itemTxt.download :itemImg.download;

        if (TextUtils.isEmpty(packageName)) {
            ToastUtils.showShort(getResources().getString(R.string.toast_package_name_empty));
            return;
        }

        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(getResources().getString(R.string.toast_download_path_empty));
            return;
        }

        // This is a substring test on the whole URL. A URL ending in /app.apk?x=1 passes, while
        // one ending in /download?id=7 is rejected.
        if (!downloadUrl.contains(".apk")) {
            ToastUtils.showShort(R.string.toast_download_path_invalid);
            return;
        }


        // 如果是本应用自身，直接下载
        if (packageName.equals("com.galvonex.zhtv.lan")) {
            downloadApp(itemImg, itemTxt);
            return;
        }


        // 第一步：应用是否已安装
        if (!AppUtils.isAppInstalled(packageName)) {
            // 第一种情况：未下载应用
            showDownloadTipDialog(itemImg, itemTxt);
            return;
        }

        // 第二步：是否需要更新
        // 1、获取第三方应用版本号和包名
        int appVersionCode = AppUtils.getAppVersionCode(itemImg == null ?
                itemTxt.packageX : itemImg.packageX);
        // 2、接口返回的版本号
        int version = itemImg == null ? itemTxt.version : itemImg.version;
        // 第二种情况：下载了应用但版本不是最新的，需要重新下载对应第三方应用
        if (version > appVersionCode) {
            // Reached when the configured version exceeds the installed one. For example,
            // configured 12 against installed 10 downloads again, while 10 against 10 or 12 opens
            // the installed app.
            LogUtils.iTag(TAG, "更新下载第三方Apk，当前Apk版本号："+version+", 包名："+packageName);
            downloadApp(itemImg, itemTxt);
            return;
        }
        // 第三种情况：打开APP



        // 打开“com.uvsnake.cibn”时需要传几个参数给它
        if ("com.uvsnake.cibn".equals(packageName)) {
            // 第一步，获取需要给第三方应用的参数
            String hotelId, hotelName, roomId, channel;
            // The first hard-coded package needs the hotel, room and channel strings from the
            // menu's parameter, plus the device MAC, as extras. A missing parameter stops with a
            // toast before anything is launched.
            if (itemImg == null) {
                TradeCaravan.ParameterBean param = itemTxt.parameter;
                if (param == null) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                    return;
                }
                hotelId = param.hotelId;
                hotelName = param.hotelName;
                roomId = param.roomId;
                channel = param.channel;
            } else {
                TradeCaravan.ParameterBean param = itemImg.parameter;
                if (param == null) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                    return;
                }
                hotelId = param.hotelId;
                hotelName = param.hotelName;
                roomId = param.roomId;
                channel = param.channel;
            }

            // 第二步，打开第三方应用
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            // The intent is the package's launcher entry. If the package manager has none, a toast
            // is shown and nothing else changes. Otherwise the location is reported and all
            // players are stopped before the app starts.
            if (intent != null) {
                MyApp.LOCATION = "CIBN";
                reportLocation(MyApp.LOCATION, false, false);

                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
                if (ijkVideoView.isPlaying()) {
                    ijkVideoView.stopPlayback();
                }
                if (vlcVideoView.isPlaying()) {
                    vlcVideoView.stopPlayback();
                }
                intent.putExtra("mac", MyApp.getDeviceMac());
                intent.putExtra("hotelId", hotelId);
                intent.putExtra("hotelName", hotelName);
                intent.putExtra("roomId", roomId);
                intent.putExtra("channel", channel);
                startActivity(intent);
            } else {
                ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
            }
            return;
        }

        // 如果是打开第三方极光TV
        if ("com.tl.film".equals(packageName)) {
            // 在打开应用前，先停止播放视频
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            if (ijkVideoView.isPlaying()) {
                ijkVideoView.stopPlayback();
            }
            if (vlcVideoView.isPlaying()) {
                vlcVideoView.stopPlayback();
            }

            MyApp.LOCATION = "极光TV";
            reportLocation(MyApp.LOCATION, false, false);

            // The second hard-coded package is started through an explicit component with MAIN and
            // LAUNCHER. It uses the NEW_TASK and RESET_TASK_IF_NEEDED flags and carries a fixed
            // merchantCode extra.
            Intent intent = new Intent();
            intent.putExtra("merchantCode", "100105");//参数key，value可能是固定写好的
            intent.setAction("android.intent.action.MAIN");//安卓的固定方法：跳转启动Activity的时候固定必须要加的
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);//安卓的固定方法：是跳转Activity时固定的flag
            ComponentName componentName = new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity");//对应极光包名和要跳转的Activity完整路径名
            intent.setComponent(componentName);
            startActivity(intent);
            return;
        }

        // Generic launch: the players are stopped and the location is set to the menu name before
        // AppUtils.launchApp. Any exception in this block ends in a toast. The name prefers the
        // text menu, while the package came from the image menu when both were given.
        try {
            // 在打开应用前，先停止播放视频
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            if (ijkVideoView.isPlaying()) {
                ijkVideoView.stopPlayback();
            }
            if (vlcVideoView.isPlaying()) {
                vlcVideoView.stopPlayback();
            }
            String name = itemTxt != null ? itemTxt.name : itemImg.name;
            MyApp.LOCATION = name;
            reportLocation(MyApp.LOCATION, false, false);
            AppUtils.launchApp(packageName);
        } catch (Exception e) {
            // 提示无法打开应用，内部可能没安装此应用
            ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
            e.printStackTrace();
        }
    }

    /**
     * Installs the menu's APK and then launches it using the same three launch paths as openApp. A
     * cached copy is used when its MD5 matches; otherwise the APK is downloaded. It is stored in
     * the internal files directory under the name AppUtils.getApkName derives from the URL. A
     * silent install is tried first. If that reports failure, the ordinary installer is started
     * and nothing is launched here.
     */
    private void downloadApp(final TradeCaravan.ImgMenusBean imgItem, final TradeCaravan.MenusBean menuItem) {
        final String packageName = imgItem == null ? menuItem.packageX : imgItem.packageX;
        final String md5 = imgItem == null ? menuItem.f_md5 : imgItem.f_md5;

        String apkPath = imgItem == null ? menuItem.download : imgItem.download;

        String downloadPathDir = PathUtils.getInternalAppFilesPath();
        String apkFullPath = AppUtils.getApkName(apkPath);

        // 检查是否已下载该应用
        File file = new File(downloadPathDir, apkFullPath);
        // The cached file is reused only when its MD5 string equals the configured f_md5 exactly.
        // Before installing, chmod 644 makes it readable by other users, as an installer running
        // outside this app's user id needs. A missing file or a different hash falls through to a
        // fresh download under the same name.
        if (file != null && file.exists()) {
            String md5ToString = FileUtils.getFileMD5ToString(file.getAbsolutePath());
            if (md5ToString.equals(md5)) {
                // 直接安装和打开，不要下载
                Log.i(TAG, "downloadApp: 已下载该应用，直接安装。");

                // 检查文件，获得文件权限
                ShellUtils.execCmd("chmod 644 '" + file.getAbsolutePath().replace("'", "'\\''") + "'", false);
                // 静默安装
                if (AppUtils.installAppSilent(file)) {

                    // After a silent install the app is started the same way as in openApp, but
                    // the players are not stopped here. onPause stops them once the launched app
                    // covers this screen.
                    if ("com.uvsnake.cibn".equals(packageName)) {
                        // 第一步，获取需要给第三方应用的参数
                        String hotelId, hotelName, roomId, channel;
                        if (imgItem == null) {
                            TradeCaravan.ParameterBean param = menuItem.parameter;
                            if (param == null) {
                                ToastUtils.showShort("参数为空！");
                                return;
                            }
                            hotelId = param.hotelId;
                            hotelName = param.hotelName;
                            roomId = param.roomId;
                            channel = param.channel;
                        } else {
                            TradeCaravan.ParameterBean param = imgItem.parameter;
                            if (param == null) {
                                ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                                return;
                            }
                            hotelId = param.hotelId;
                            hotelName = param.hotelName;
                            roomId = param.roomId;
                            channel = param.channel;
                        }

                        // 第二步，打开第三方应用
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                        if (intent != null) {
                            MyApp.LOCATION = "CIBN";
                            reportLocation(MyApp.LOCATION, false, false);
                            intent.putExtra("mac", MyApp.getDeviceMac());
                            intent.putExtra("hotelId", hotelId);
                            intent.putExtra("hotelName", hotelName);
                            intent.putExtra("roomId", roomId);
                            intent.putExtra("channel", channel);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                        }
                        return;
                    }

                    // 如果是打开第三方极光TV
                    if ("com.tl.film".equals(packageName)) {
                        MyApp.LOCATION = "极光TV";
                        reportLocation(MyApp.LOCATION, false, false);

                        Intent intent = new Intent();
                        intent.putExtra("merchantCode", "100105");//参数key，value可能是固定写好的
                        intent.setAction("android.intent.action.MAIN");//安卓的固定方法：跳转启动Activity的时候固定必须要加的
                        intent.addCategory("android.intent.category.LAUNCHER");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);//安卓的固定方法：是跳转Activity时固定的flag
                        ComponentName componentName = new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity");//对应极光包名和要跳转的Activity完整路径名
                        intent.setComponent(componentName);
                        startActivity(intent);
                        return;
                    }

                    try {
                        String name = menuItem != null ? menuItem.name : imgItem.name;
                        MyApp.LOCATION = name;
                        reportLocation(MyApp.LOCATION, false, false);
                        AppUtils.launchApp(packageName);

                    } catch (Exception e) {
                        // 提示无法打开应用，内部可能没安装此应用
                        ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                    }

                } else {
                    // 安装失败普通安装
                    AppUtils.installApp(file);
                }
                // Returns after either install route, so a cached APK with a matching hash is not
                // downloaded again.
                return;
            }
        }

        // 下载并安装应用
        OkHttpUtils.get()
                .url(UrlPathUtils.validateUrl(apkPath))
                .build()
                .execute(new FileCallBack(downloadPathDir, apkFullPath) {
                    // FileCallBack writes the response to downloadPathDir under apkFullPath. The
                    // progress dialog opens in onBefore, follows progress as a percentage, and is
                    // closed in both onError and onResponse.
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Progress arrives as a fraction, so 0.456 is shown as 46.
                        HProgressDialogUtils.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        HProgressDialogUtils.showHorizontalProgressDialog(activity,
                                "下载进度", false);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // On failure the dialog is closed and the exception text is shown. No
                        // retry is made, and the menu must be chosen again.
                        HProgressDialogUtils.cancel();
                        ToastUtils.showShort("下载失败: " + e.toString());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        HProgressDialogUtils.cancel();
                        // 校验下载文件的MD5
                        String downloadedMd5 = FileUtils.getFileMD5ToString(response.getAbsolutePath());
                        // The downloaded file is installed only when an expected MD5 is configured
                        // and matches the file's MD5, ignoring case. An empty f_md5, a null hash
                        // or a mismatch deletes the file and stops with a toast.
                        if (TextUtils.isEmpty(md5) || downloadedMd5 == null || !downloadedMd5.equalsIgnoreCase(md5)) {
                            Log.w(TAG, "downloadApp: 下载文件MD5不匹配，取消安装。");
                            response.delete();
                            ToastUtils.showShort("下载失败: 文件校验不通过");
                            return;
                        }
                        // 检查文件，获得文件权限
                        ShellUtils.execCmd("chmod 644 '" + response.getAbsolutePath().replace("'", "'\\''") + "'", false);
                        // 下载成功安装静默安装
                        if (AppUtils.installAppSilent(response)) {

                            // Runs the same launch sequence as the cached branch above, now for
                            // the freshly installed APK.
                            if ("com.uvsnake.cibn".equals(packageName)) {
                                // 第一步，获取需要给第三方应用的参数
                                String hotelId, hotelName, roomId, channel;
                                if (imgItem == null) {
                                    TradeCaravan.ParameterBean param = menuItem.parameter;
                                    if (param == null) {
                                        ToastUtils.showShort("参数为空！");
                                        return;
                                    }
                                    hotelId = param.hotelId;
                                    hotelName = param.hotelName;
                                    roomId = param.roomId;
                                    channel = param.channel;
                                } else {
                                    TradeCaravan.ParameterBean param = imgItem.parameter;
                                    if (param == null) {
                                        ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                                        return;
                                    }
                                    hotelId = param.hotelId;
                                    hotelName = param.hotelName;
                                    roomId = param.roomId;
                                    channel = param.channel;
                                }

                                // 第二步，打开第三方应用
                                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                                if (intent != null) {
                                    MyApp.LOCATION = "CIBN";
                                    reportLocation(MyApp.LOCATION, false, false);
                                    intent.putExtra("mac", MyApp.getDeviceMac());
                                    intent.putExtra("hotelId", hotelId);
                                    intent.putExtra("hotelName", hotelName);
                                    intent.putExtra("roomId", roomId);
                                    intent.putExtra("channel", channel);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                                }
                                return;
                            }

                            // 如果是打开第三方极光TV
                            if ("com.tl.film".equals(packageName)) {
                                MyApp.LOCATION = "极光TV";
                                reportLocation(MyApp.LOCATION, false, false);

                                Intent intent = new Intent();
                                intent.putExtra("merchantCode", "100105");//参数key，value可能是固定写好的
                                intent.setAction("android.intent.action.MAIN");//安卓的固定方法：跳转启动Activity的时候固定必须要加的
                                intent.addCategory("android.intent.category.LAUNCHER");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);//安卓的固定方法：是跳转Activity时固定的flag
                                ComponentName componentName = new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity");//对应极光包名和要跳转的Activity完整路径名
                                intent.setComponent(componentName);
                                startActivity(intent);
                                return;
                            }

                            try {
                                String name = menuItem != null ? menuItem.name : imgItem.name;
                                MyApp.LOCATION = name;
                                reportLocation(MyApp.LOCATION, false, false);
                                AppUtils.launchApp(packageName);

                            } catch (Exception e) {
                                // 提示无法打开应用，内部可能没安装此应用
                                ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                            }

                        } else {
                            // 安装失败普通安装
                            AppUtils.installApp(response);
                        }
                    }
                });
    }

    /**
     * Asks before downloading an app that is not installed. Only the LEFT button type starts
     * downloadApp, and any other button only dismisses the dialog. setCancelable(false) stops the
     * back key from closing it, so one of the buttons has to be used.
     */
    private void showDownloadTipDialog(final TradeCaravan.ImgMenusBean imgItem,
                                       final TradeCaravan.MenusBean menuItem) {
        String title = activity.getResources().getString(R.string.tip_download_apk_title);
        String content = activity.getResources().getString(R.string.tip_download_apk_content);
        String okBtn = activity.getResources().getString(R.string.tip_download_confirm);
        String cancelBtn = activity.getResources().getString(R.string.tip_download_cancel);
        Dialog dialog = SimpleDialog.builder(activity,
                title, content, okBtn, cancelBtn, new YiBaseDialog.OnButtonClickListener2() {
                    @Override
                    public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType type) {
                        dialog.dismiss();
                        switch (type) {

                            case LEFT:
                                downloadApp(imgItem, menuItem);
                                break;
                        }
                    }
                });
        // The dialog is made non-cancelable before show, so the setting is in force from the first
        // frame.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds the row from data.menus only; image menus are not added here. The scale animation is
     * created once and kept across calls. It grows from 1x to 1.05x about the item's centre in 200
     * ms at a constant rate. Focus is requested on the row so that remote key navigation starts in
     * the menu.
     */
    private void initMenu(TradeCaravan data) {

        addMenuItems(data.menus, R.id.tv_menu_name, R.id.iv_menu_icon, menuLayout);

        if (mScaleAnimation == null) {
            //实例化一个缩放动画对象
            mScaleAnimation = new ScaleAnimation(1f, 1.05f, 1f, 1.05f,
                    Animation.RELATIVE_TO_SELF,0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            mScaleAnimation.setDuration(200);//设置动画持续时间
            mScaleAnimation.setInterpolator(new LinearInterpolator());
            //设置动画结束之后的状态是否是动画的最终状态，控件停留在最后一帧的状态
            mScaleAnimation.setFillAfter(true);
        }

        menuLayout.requestFocus();
    }

    /**
     * Dispatches on the view_id of the image menu when present, else of the text menu, so at least
     * one argument must be non-null. The codes are 100 live, 101 app, 102 monitor, 103 images with
     * text, 106 signal source and 107 video. Any other code shows a not-found toast.
     */
    private void onMenuClick(final TradeCaravan.ImgMenusBean itemImg, final TradeCaravan.MenusBean itemTxt) {
        int view_id;
        if (itemImg == null) {
            view_id = itemTxt.view_id;
        } else {
            view_id = itemImg.view_id;
        }
        switch (view_id) {
            case 100: // 直播
                // Live needs a parameter. Both the parameter and the whole current config are sent
                // to LivePlayActivity.
                TradeCaravan.ParameterBean parameterForLive = itemImg == null ?
                        itemTxt.parameter : itemImg.parameter;
                if (parameterForLive == null) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_live_data_empty));
                    return;
                }
                putExtra(ConstantValue.KEY_PARAMETER, parameterForLive);
                putExtra(ConstantValue.KEY_TRADE_CARAVAN, mConfigData);
                startActivity(LivePlayActivity.class);
                break;

            case 101: // 第三方应用
                openApp(itemImg, itemTxt);
                break;

            case 102: // 监控
                TradeCaravan.ParameterBean parameter = itemImg == null ?
                        itemTxt.parameter : itemImg.parameter;
                if (parameter == null) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                    return;
                }

                // The monitor screen needs a non-empty monitor list. It receives the menu name,
                // the parameter and the current weather.
                List<TradeCaravan.MonitorBean> monitor = parameter.monitor;
                if (monitor == null || monitor.size() == 0) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                    return;
                }

                putExtra(ConstantValue.KEY_MENU_NAME, itemImg == null ?
                        itemTxt.name : itemImg.name);
                putExtra(ConstantValue.KEY_PARAMETER, parameter);
                putExtra(ConstantValue.WEATHER, mConfigData.weather);
                startActivity(MonitorVideoActivity.class);
                break;

            case 106: // 切换信号源
                // Manufacturer and brand are only logged here. switchSignalSource receives the
                // menu unchanged.
                String deviceManufacturer = Build.MANUFACTURER;
                Log.i(TAG, "onMenuClick: 切换信号源，当前设备厂商="+deviceManufacturer+", 品牌="+Build.BRAND);

                switchSignalSource(itemImg, itemTxt);
                break;

            case 103: // 多图+介绍
                TradeCaravan.ParameterBean parameter2 = itemImg == null
                        ? itemTxt.parameter : itemImg.parameter;
                if (parameter2 == null) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                    return;
                }

                // Requires a non-empty introduce list before opening the image banner screen with
                // the menu name and parameter.
                List<String> introduce = parameter2.introduce;
                if (introduce == null || introduce.size() == 0) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                    return;
                }

                putExtra(ConstantValue.KEY_MENU_NAME, itemImg == null ?
                        itemTxt.name : itemImg.name);
                putExtra(ConstantValue.KEY_PARAMETER, parameter2);
                startActivity(ImageBannerActivity.class);
                break;

            case 107: // 视频
                // The video menu reuses the download field as the playback URL and passes it on as
                // given.
                String videoUrl = itemImg == null ? itemTxt.download : itemImg.download;
                putExtra(ConstantValue.VIDEO_URL, videoUrl);
                startActivity(VideoPlayActivity.class);
                break;

            default:
                ToastUtils.showShort(getResources().getString(R.string.toast_menu_not_find));
                break;
        }
    }

    /**
     * The banner is released only while it is visible, that is when the advert slot is in image
     * mode. The clock task is cancelled so that it stops repainting after the activity ends.
     */
    @Override
    protected void onDestroy() {
        if (banner1 != null && banner1.getVisibility() == View.VISIBLE) {
            banner1.releaseBanner();
        }
        if (mTimeTask != null) {
            mTimeTask.cancel();
        }
        super.onDestroy();
    }

    /**
     * Replaces any running clock task with a new one. ThreadUtils.executeBySingleAtFixRate runs it
     * once per minute: doInBackground queries an NTP server, and onSuccess repaints the time, date
     * and weekday.
     */
    private void updateTimeRegularly() {
        // 每隔1分钟更新一次时间
        if (mTimeTask != null) {
            mTimeTask.cancel();
        }
        mTimeTask = new ThreadUtils.SimpleTask<Long>() {
            @Override
            public Long doInBackground() throws Throwable {
                // 每次更新，先尝试向NTP服务器获取时间
                long ntpServerTime = NtpTimeUtils.getTimeFromNtpServer();
                Log.i(TAG, "updateTimeRegularly doInBackground: ntpServerTime="+ntpServerTime);
                return ntpServerTime;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Long ntpServerTime) {
                // A positive server time is shown. Zero or a negative result falls back to the
                // device clock. The date uses the yyyy-MM-dd pattern here, and each text view is
                // skipped if it is null.
                if (ntpServerTime > 0) {
                    if (tvTime != null) {
                        tvTime.setText(DateUtil.getFormatTime(ntpServerTime, "HH:mm"));
                    }
                    if (tvDate != null) {
                        tvDate.setText(DateUtil.getFormatDate(ntpServerTime, "yyyy-MM-dd"));
                    }
                    if (tvWeek != null) {
                        String week = DateUtil.getChineseWeek(ntpServerTime);
                        tvWeek.setText(week);
                    }

                } else {
                    if (tvTime != null) {
                        tvTime.setText(DateUtil.getFormatCurrentTime("HH:mm"));
                    }
                    if (tvDate != null) {
                        tvDate.setText(DateUtil.getCurrentDate());
                    }
                    if (tvWeek != null) {
                        String week = DateUtil.getChineseWeek(System.currentTimeMillis());
                        tvWeek.setText(week);
                    }
                }
            }
        };
        ThreadUtils.executeBySingleAtFixRate(mTimeTask, 1, TimeUnit.MINUTES);
    }
}
