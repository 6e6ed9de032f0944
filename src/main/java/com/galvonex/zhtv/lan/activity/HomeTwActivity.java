/*
 * Runs a home screen that renders a TradeCaravan configuration: logo, scene name, Wi-Fi details,
 * clock and weather, network icon, room number, welcome text, a bottom image menu, a left text
 * menu and two ad slots. The configuration comes from the launching intent in init and later from
 * a data-update broadcast, and both feed mConfigData. Remote logo, pictures and videos are shown
 * directly and also downloaded into a ZhHome folder under the internal files path, so later
 * redraws load the local copy. Menu selections route by view_id either to other activities or to
 * openApp, which installs, updates or launches an external package. The receiver lives between
 * onStart and onStop, players and banners stop in onPause and start again when onResume calls
 * updateUI, and the clock and weather tasks are cancelled in onDestroy.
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
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseImageLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.TradeCaravan;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.FileUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader6dp;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LogUtils;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.NtpTimeUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ShellUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;
import com.galvonex.zhtv.lan.utils.WifiParseUtils;
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;
import com.galvonex.zhtv.lan.widget.HProgressDialogUtils;
import com.galvonex.zhtv.lan.widget.HomeVideoView;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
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

public class HomeTwActivity extends BaseImageLineMenuHomeActivity {
    private static final String TAG = "HotelTwActivity";
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.ll_weather_container)
    ViewGroup mLlWeatherContainer;
    @BindView(R.id.ll_left_menu_container)
    LinearLayout mLlLeftMenuContainer;
    @BindView(R.id.videoView1)
    HomeVideoView videoView1;
    @BindView(R.id.vlc_videoView1)
    VLCVideoView vlcVideoView;
    @BindView(R.id.ijk_videoView1)
    IjkVideoView ijkVideoView1;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.iv_welcome_bg)
    ImageView ivWelcomeBg;
    @BindView(R.id.tv_welcome_title)
    TextView tvTitle;
    @BindView(R.id.tv_welcome_room)
    TextView tvRoom;
    @BindView(R.id.tv_welcome_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.iv_scene_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.tv_marquee_text)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.tv_tel_number)
    TextView tvTel;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.ll_date)
    LinearLayout dateLayout;
    @BindView(R.id.ll_wifi)
    LinearLayout wifiLayout;
    @BindView(R.id.iv_lock_qr)
    ImageView mIvLockQr;
    @BindView(R.id.iv_net_type)
    ImageView ivNetType;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.iv_weather_icon)
    ImageView mIvWeatherIcon;
    /**
     * Current configuration, read by updateUI, the menu click handlers and the launch code. When
     * the intent carries none, init leaves it null and onResume skips drawing.
     */
    private TradeCaravan mConfigData;
    /**
     * Cache folder for the logo, welcome background and ad files, set in init; playVideo builds
     * the same path again on its own.
     */
    private String mDirPath;
    /**
     * Periodic weather and clock tasks; each method cancels the previous task before creating a
     * new one, so this class keeps at most one of each scheduled, and onDestroy cancels both.
     */
    private ThreadUtils.SimpleTask<Object> mWeatherTask;
    private ThreadUtils.SimpleTask<Long> mTimeTask;

    /**
     * Listens for the configuration-update action registered in onStart. Other actions and a
     * missing extra are ignored; otherwise the new data is merged into mConfigData by
     * WifiParseUtils and the screen is redrawn with the new object as the argument.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.galvonex.action.trade.caravan.data.update".equals(intent.getAction())) {
                Log.d(TAG, "onReceive: 主页收到数据变更的通知。");
                TradeCaravan newData = (TradeCaravan) intent.getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
                if (newData != null) {
                    mConfigData = WifiParseUtils.updateNewData(mConfigData, newData);
                    updateUI(newData);
                }
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_tw;
    }

    /**
     * Reads the configuration from the launching intent, possibly merges it with a locally cached
     * copy, creates the cache folder and, when the intent asks for it, opens a configured app
     * right away. With no configuration it shows a toast and returns before mDirPath is set.
     */
    @Override
    public void init() {
        mConfigData = (TradeCaravan) getIntent().getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
        String fp2 = SPUtils.getInstance().getString(ConstantValue.FINGER_PRINT);

        // The cached copy sits under a key that is itself a stored value: SERVER_IP gives the key
        // string, and the JSON saved under that string is parsed and merged. This only happens
        // when the intent's fingerprint differs from the saved FINGER_PRINT.
        if (mConfigData != null && !mConfigData.fingerprint.equals(fp2)) {
            String cacheDataKey = SPUtils.getInstance().getString(ConstantValue.SERVER_IP);
            String last = SPUtils.getInstance().getString(cacheDataKey);
            TradeCaravan configData = GsonUtil.fromJson(last, TradeCaravan.class);
            mConfigData = WifiParseUtils.updateNewData(mConfigData, configData);
        }

        // When this flag is true, the menu whose id is saved under FLAG_OPEN_MENU is opened once
        // setup is done.
        boolean somethingHappen = getIntent().getBooleanExtra(ConstantValue.FLAG_TO_THIRD_APP, false);
        if (mConfigData == null) {
            ToastUtils.showLong(getResources().getString(R.string.toast_data_exception));
            return;
        }

        // mkdir creates only the last folder level, so it relies on the internal files path
        // already existing; the result is only logged.
        mDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File dir = new File(mDirPath);
        if (!dir.exists()) {
            boolean result = dir.mkdir();
            Log.d(TAG, "创建主页资源缓存目录结果：" + result);
        }

        // 一些应用打开状态处理（开机自动开启某些指定应用）
        if (somethingHappen) {
            // The saved id is searched in the text menus and the image menus, taking the first
            // match in each list. openApp prefers the image entry when both lists hold the id, and
            // nothing opens when neither does.
            Log.i(TAG, "init: 配置了开机进第三方应用。");
            int menuId = SPUtils.getInstance().getInt(ConstantValue.FLAG_OPEN_MENU);
            List<TradeCaravan.MenusBean> menusBeans = mConfigData.menus;
            TradeCaravan.MenusBean menu = null;
            if (menusBeans != null && menusBeans.size() > 0) {
                for (int i = 0; i < menusBeans.size(); i++) {
                    TradeCaravan.MenusBean bean = menusBeans.get(i);
                    if (menuId == bean.id) {
                        menu = bean;
                        break;
                    }
                }
            }

            List<TradeCaravan.ImgMenusBean> imgMenusBeans = mConfigData.img_menus;
            TradeCaravan.ImgMenusBean imgMenu = null;
            if (imgMenusBeans != null && imgMenusBeans.size() > 0) {
                for (int i = 0; i < imgMenusBeans.size(); i++) {
                    TradeCaravan.ImgMenusBean bean = imgMenusBeans.get(i);
                    if (menuId == bean.id) {
                        imgMenu = bean;
                        break;
                    }
                }
            }

            if (imgMenu != null || menu != null) {
                openApp(imgMenu, menu);
            }
        }
    }

    /**
     * Rebuilds both menus from the given data. An empty text menu list returns before any view is
     * touched; an empty image menu list returns after the bottom menu is cleared but before the
     * left menu is built, so the left menu is rebuilt only when both lists have entries.
     */
    private void initMenu(TradeCaravan data) {
        List<TradeCaravan.MenusBean> menusBeans = data.menus;
        if (menusBeans == null || menusBeans.size() == 0) {
            return;
        }

        // 底部菜单
        if (bottomMenu.getChildCount() > 0) {
            // Cleared first because updateUI calls this on every resume and on every broadcast.
            bottomMenu.removeAllViews();
        }
        List<TradeCaravan.ImgMenusBean> imgMenusBeans = data.img_menus;
        if (imgMenusBeans == null || imgMenusBeans.size() == 0) {
            Log.w(TAG, "initMenu: 图片菜单为空。");
            return;
        }
        // The two resource ids name the text view and image view inside each inflated item layout.
        setImageMenus(data.img_menus, R.id.tv_menu_name, R.id.iv_menu_bg, bottomMenu);

        // 左侧菜单
        setTextMenus(data.menus, R.id.tv_menu_name, R.id.iv_menu_icon, mLlLeftMenuContainer);
        // Focus moves to the first left item after 300 ms so key navigation starts on the menu;
        // the child count check keeps an empty container from throwing.
        mLlLeftMenuContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLlLeftMenuContainer.getChildCount() > 0) {
                    mLlLeftMenuContainer.getChildAt(0).requestFocus();
                }
            }
        }, 300);
    }

    @Override
    protected View createItemView(int position) {
        // Inflated with the bottom menu as parent for layout parameters but not attached to it.
        return inflater.inflate(R.layout.item_tw_bottom_menu, bottomMenu, false);
    }

    /**
     * Every bottom item is px490 wide and fills the height, and each item after the first gets a
     * px30 left margin, so three items span 490 + 30 + 490 + 30 + 490 in those dimension units.
     */
    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams(int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                activity.getResources().getDimensionPixelSize(R.dimen.px490),
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (position != 0) {
            params.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.px30);
        }
        return params;
    }

    @Override
    protected void onMenuItemClick(View itemView, TradeCaravan.ImgMenusBean data, int position) {
        TradeCaravan.ParameterBean paramBean = data.parameter;

        // A locked item (menuLockStatus above zero) opens the unlock dialog unless MyApp already
        // grants permission; a zero or negative status, or no parameter block, goes straight to
        // the action.
        if (paramBean != null && paramBean.menuLockStatus > 0 && !MyApp.checkMenuLockPermission()) {
            showMenuLockDialog(mConfigData, data, null);
        } else {
            onMenuClick(data, null);
        }
    }

    /**
     * Dispatches on view_id, reading each field from the image item when it is non-null and
     * otherwise from the text menu, so callers pass exactly one non-null argument. Data reaches
     * the next screen through putExtra before startActivity, and an unknown id only shows a toast.
     */
    private void onMenuClick(TradeCaravan.ImgMenusBean itemData, TradeCaravan.MenusBean menuBean) {
        int viewId = itemData != null ? itemData.view_id : menuBean.view_id;
        switch (viewId) {
            case 106:  // 切换信号源
                Log.i(TAG, "onMenuClick: 切换信号源，当前设备厂商=" + Build.MANUFACTURER + ", 品牌=" + Build.BRAND);
                switchSignal(itemData, menuBean);
                break;
            case 103:  // 图片滚播
                TradeCaravan.ParameterBean parameter;
                if (itemData != null) {
                    parameter = itemData.parameter;
                } else {
                    parameter = menuBean.parameter;
                }
                // A missing or empty picture list stops here with a toast, so the picture screen
                // is never opened without pictures.
                if (parameter == null || parameter.introduce == null || parameter.introduce.size() <= 0) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                    return;
                }
                putExtra(ConstantValue.KEY_MENU_NAME, itemData != null ? itemData.name : menuBean.name);
                putExtra(ConstantValue.KEY_PARAMETER, parameter);
                startActivity(ImageBannerActivity.class);
                break;
            case 107:  // 视频播放
                String url;
                if (itemData != null) {
                    url = itemData.download;
                } else {
                    url = menuBean.download;
                }
                // The download field goes to the video screen as it is; no check is made on the
                // URL here.
                putExtra(ConstantValue.VIDEO_URL, url);
                startActivity(VideoPlayActivity.class);
                break;
            case 102:  // 监控视频
                TradeCaravan.ParameterBean parameterMonitor;
                if (itemData != null) {
                    parameterMonitor = itemData.parameter;
                } else {
                    parameterMonitor = menuBean.parameter;
                }
                // At least one monitor entry is required; the weather block is passed along with
                // it.
                if (parameterMonitor == null || parameterMonitor.monitor == null
                        || parameterMonitor.monitor.size() <= 0) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                    return;
                }
                putExtra(ConstantValue.KEY_MENU_NAME, itemData != null ? itemData.name : menuBean.name);
                putExtra(ConstantValue.KEY_PARAMETER, parameterMonitor);
                putExtra(ConstantValue.WEATHER, mConfigData.weather);
                startActivity(MonitorVideoActivity.class);
                break;
            case 101:  // 三方应用
                openApp(itemData, menuBean);
                break;
            case 100:  // 栏目直播
                if (itemData != null) {
                    // Reuses the parameter variable declared under case 103; all cases share one
                    // switch scope, and it is assigned on both branches before being read.
                    parameter = itemData.parameter;
                } else {
                    parameter = menuBean.parameter;
                }
                // Only a null parameter is rejected; the whole configuration travels with it to
                // the live screen.
                if (parameter == null) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_live_data_empty));
                    return;
                }
                putExtra(ConstantValue.KEY_PARAMETER, parameter);
                putExtra(ConstantValue.KEY_TRADE_CARAVAN, mConfigData);
                startActivity(LivePlayActivity.class);
                break;
            default:
                ToastUtils.showShort(getResources().getString(R.string.toast_menu_not_find));
                break;
        }
    }

    /**
     * Validates the package name and link, then downloads, updates or launches. The link only has
     * to contain .apk somewhere, so a link ending in app.apk?x=1 passes. This app's own package
     * name always goes to downloadApp, skipping the installed and version checks.
     */
    private void openApp(TradeCaravan.ImgMenusBean itemData, TradeCaravan.MenusBean menuBean) {
        String packageName = itemData == null ? menuBean.packageX : itemData.packageX;
        String downloadAddress = itemData == null ? menuBean.download : itemData.download;
        LogUtils.iTag(TAG, "openApp: 第三方应用包名：" + packageName);
        downloadAddress = itemData == null ? menuBean.download : itemData.download;
        if (TextUtils.isEmpty(packageName)) {
            ToastUtils.showShort(getResources().getString(R.string.toast_package_name_empty));
            return;
        }
        if (TextUtils.isEmpty(downloadAddress)) {
            ToastUtils.showShort(getResources().getString(R.string.toast_download_path_empty));
            return;
        }
        if (!downloadAddress.contains(".apk")) {
            ToastUtils.showShort(R.string.toast_download_path_invalid);
            return;
        }

        if (packageName.equals("com.galvonex.zhtv.lan")) {
            downloadApp(itemData, menuBean);
            return;
        }

        // 判断应用是否已安装，未安装则提示下载；已安装则按版本号决定是否更新
        if (!AppUtils.isAppInstalled(packageName)) {
            // A missing app asks before downloading. An installed one is compared by version code:
            // a server version 12 against an installed 10 starts downloadApp, while 10 against 10
            // launches the installed app.
            showDownloadTipDialog(itemData, menuBean);
        } else {
            int localVersion = AppUtils.getAppVersionCode(itemData == null ? menuBean.packageX : itemData.packageX);
            int netVersion = itemData == null ? menuBean.version : itemData.version;
            if (netVersion > localVersion) {
                LogUtils.iTag(TAG, "更新下载第三方Apk，当前Apk版本号：" + netVersion + ", 包名：" + packageName);
                downloadApp(itemData, menuBean);
            } else {
                // 同步数据到TV客户端应用
                if ("com.uvsnake.cibn".equals(packageName)) {
                    // Launch path for the first special-cased package: its launch intent carries
                    // the device MAC plus hotel, room and channel values from the parameter block,
                    // and a null parameter ends with a toast. The two branches differ only in
                    // which menu object supplies the parameters.
                    String hotelId;
                    String hotelName;
                    String roomId;
                    String channel;
                    if (itemData == null) {
                        TradeCaravan.ParameterBean parameterBean = menuBean.parameter;
                        if (parameterBean == null) {
                            ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                            return;
                        }
                        hotelId = parameterBean.hotelId;
                        hotelName = parameterBean.hotelName;
                        roomId = parameterBean.roomId;
                        channel = parameterBean.channel;
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                        if (intent != null) {
                            // MyApp.LOCATION is set and reported before starting the other app, so
                            // the reported location names the app being opened.
                            MyApp.LOCATION = "CIBN";
                            reportLocation("CIBN", false, false);
                            intent.putExtra("mac", MyApp.getDeviceMac());
                            intent.putExtra("hotelId", hotelId);
                            intent.putExtra("hotelName", hotelName);
                            intent.putExtra("roomId", roomId);
                            intent.putExtra("channel", channel);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                        }
                    } else {
                        TradeCaravan.ParameterBean parameterBean = itemData.parameter;
                        if (parameterBean == null) {
                            ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                            return;
                        }
                        hotelId = parameterBean.hotelId;
                        hotelName = parameterBean.hotelName;
                        roomId = parameterBean.roomId;
                        channel = parameterBean.channel;
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                        if (intent != null) {
                            MyApp.LOCATION = "CIBN";
                            reportLocation("CIBN", false, false);
                            intent.putExtra("mac", MyApp.getDeviceMac());
                            intent.putExtra("hotelId", hotelId);
                            intent.putExtra("hotelName", hotelName);
                            intent.putExtra("roomId", roomId);
                            intent.putExtra("channel", channel);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                        }
                    }

                } else if ("com.tl.film".equals(packageName)) {
                    // The second special-cased package is started through an explicit component
                    // with a merchant code extra and the NEW_TASK and RESET_TASK_IF_NEEDED flags
                    // rather than through its launch intent.
                    Intent intent = new Intent();
                    MyApp.LOCATION = "极光TV";
                    reportLocation("极光TV", false, false);
                    intent.putExtra("merchantCode", "100105");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    ComponentName cn = new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity");
                    intent.setComponent(cn);
                    startActivity(intent);
                } else {
                    try {
                        // Any other package is launched through AppUtils; the location label comes
                        // from the text menu name when that object is present, otherwise from the
                        // image item name. Exceptions during launch end in a toast.
                        MyApp.LOCATION = menuBean != null ? menuBean.name : itemData.name;
                        reportLocation(MyApp.LOCATION, false, false);
                        AppUtils.launchApp(packageName);
                    } catch (Exception e) {
                        ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Installs the package from a local copy whose MD5 matches, or downloads it first; after a
     * successful silent install it launches the app with the same per-package rules as openApp.
     * The APK sits directly in the internal files path, not in the home cache folder, under the
     * name AppUtils derives from the URL.
     */
    private void downloadApp(TradeCaravan.ImgMenusBean itemData, TradeCaravan.MenusBean menuBean) {
        String packageName = itemData == null ? menuBean.packageX : itemData.packageX;
        String md5 = itemData == null ? menuBean.f_md5 : itemData.f_md5;
        String dirPath = PathUtils.getInternalAppFilesPath();
        String url = itemData == null ? menuBean.download : itemData.download;
        String fileName = AppUtils.getApkName(url);
        File file = new File(dirPath, fileName);
        // This cache test compares MD5 strings exactly and case-sensitively, so a null md5 or a
        // hash written in other letter case never matches and leads to a fresh download.
        if (file.exists() && FileUtils.getFileMD5ToString(file.getAbsolutePath()).equals(md5)) {
            // 直接安装
            Log.i(TAG, "downloadApp: 已下载该应用，直接安装。");
            // File permissions are opened before installing so the installing process can read the
            // file. When the silent install fails, the interactive installer takes over and
            // nothing is launched afterwards.
            ShellUtils.execCmd("chmod -R 777 " + file.getAbsolutePath(), false);
            if (!AppUtils.installAppSilent(file)) {
                AppUtils.installApp(file);
            } else {
                // 同步数据到TV客户端应用
                if ("com.uvsnake.cibn".equals(packageName)) {
                    // After a silent install, the new app starts with the same package-specific
                    // extras and location reporting as in openApp.
                    String hotelId;
                    String hotelName;
                    String roomId;
                    String channel;
                    if (itemData == null) {
                        TradeCaravan.ParameterBean parameterBean = menuBean.parameter;
                        if (parameterBean == null) {
                            ToastUtils.showShort("参数为空！");
                            return;
                        }
                        hotelId = parameterBean.hotelId;
                        hotelName = parameterBean.hotelName;
                        roomId = parameterBean.roomId;
                        channel = parameterBean.channel;
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                        if (intent != null) {
                            MyApp.LOCATION = "CIBN";
                            reportLocation("CIBN", false, false);
                            intent.putExtra("mac", MyApp.getDeviceMac());
                            intent.putExtra("hotelId", hotelId);
                            intent.putExtra("hotelName", hotelName);
                            intent.putExtra("roomId", roomId);
                            intent.putExtra("channel", channel);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                        }
                    } else {
                        TradeCaravan.ParameterBean parameterBean = itemData.parameter;
                        if (parameterBean == null) {
                            ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                            return;
                        }
                        hotelId = parameterBean.hotelId;
                        hotelName = parameterBean.hotelName;
                        roomId = parameterBean.roomId;
                        channel = parameterBean.channel;
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                        if (intent != null) {
                            MyApp.LOCATION = "CIBN";
                            reportLocation("CIBN", false, false);
                            intent.putExtra("mac", MyApp.getDeviceMac());
                            intent.putExtra("hotelId", hotelId);
                            intent.putExtra("hotelName", hotelName);
                            intent.putExtra("roomId", roomId);
                            intent.putExtra("channel", channel);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                        }
                    }

                } else if ("com.tl.film".equals(packageName)) {
                    Intent intent = new Intent();
                    MyApp.LOCATION = "极光TV";
                    reportLocation("极光TV", false, false);
                    intent.putExtra("merchantCode", "100105");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    ComponentName cn = new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity");
                    intent.setComponent(cn);
                    startActivity(intent);
                } else {
                    try {
                        MyApp.LOCATION = menuBean != null ? menuBean.name : itemData.name;
                        reportLocation(MyApp.LOCATION, false, false);
                        AppUtils.launchApp(packageName);
                    } catch (Exception e) {
                        ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                    }
                }
            }
        } else {
            // 下载安装包并安装
            OkHttpUtils.get().url(UrlPathUtils.validateUrl(url)).build().execute(new FileCallBack(dirPath, fileName) {
                // The download writes to the same folder and file name the cache test above looks
                // at, so a finished download is found on the next call.
                @Override
                public void inProgress(float progress, long total, int id) {
                    // Progress arrives as a fraction, so 0.375 shows as 38 on the dialog.
                    HProgressDialogUtils.setProgress(Math.round(progress * 100));
                }

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    // The progress dialog opens before the request and is closed in both onError
                    // and onResponse.
                    HProgressDialogUtils.showHorizontalProgressDialog(activity, "下载进度", false);
                }

                @Override
                public void onError(Call call, Response response, Exception e, int id) {
                    HProgressDialogUtils.cancel();
                    ToastUtils.showShort("下载失败: " + e.toString());
                }

                @Override
                public void onResponse(File apkFile, int id) {
                    HProgressDialogUtils.cancel();
                    // Here the check ignores letter case and is skipped entirely when md5 is
                    // empty; a mismatching file is deleted so a later cache test cannot install
                    // it.
                    if (!TextUtils.isEmpty(md5)
                            && !md5.equalsIgnoreCase(FileUtils.getFileMD5ToString(apkFile.getAbsolutePath()))) {
                        Log.w(TAG, "downloadApp: 安装包MD5校验不一致，不安装。");
                        apkFile.delete();
                        ToastUtils.showShort("下载失败: 安装包校验不一致");
                        return;
                    }
                    ShellUtils.execCmd("chmod -R 777 " + apkFile.getAbsolutePath(), false);
                    // Same install, fallback and launch sequence as the cached-file branch.
                    if (!AppUtils.installAppSilent(apkFile)) {
                        AppUtils.installApp(apkFile);
                    } else {
                        // 同步数据到TV客户端应用
                        if ("com.uvsnake.cibn".equals(packageName)) {
                            String hotelId;
                            String hotelName;
                            String roomId;
                            String channel;
                            if (itemData == null) {
                                TradeCaravan.ParameterBean parameterBean = menuBean.parameter;
                                if (parameterBean == null) {
                                    ToastUtils.showShort("参数为空！");
                                    return;
                                }
                                hotelId = parameterBean.hotelId;
                                hotelName = parameterBean.hotelName;
                                roomId = parameterBean.roomId;
                                channel = parameterBean.channel;
                                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                                if (intent != null) {
                                    MyApp.LOCATION = "CIBN";
                                    reportLocation("CIBN", false, false);
                                    intent.putExtra("mac", MyApp.getDeviceMac());
                                    intent.putExtra("hotelId", hotelId);
                                    intent.putExtra("hotelName", hotelName);
                                    intent.putExtra("roomId", roomId);
                                    intent.putExtra("channel", channel);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                                }
                            } else {
                                TradeCaravan.ParameterBean parameterBean = itemData.parameter;
                                if (parameterBean == null) {
                                    ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                                    return;
                                }
                                hotelId = parameterBean.hotelId;
                                hotelName = parameterBean.hotelName;
                                roomId = parameterBean.roomId;
                                channel = parameterBean.channel;
                                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                                if (intent != null) {
                                    MyApp.LOCATION = "CIBN";
                                    reportLocation("CIBN", false, false);
                                    intent.putExtra("mac", MyApp.getDeviceMac());
                                    intent.putExtra("hotelId", hotelId);
                                    intent.putExtra("hotelName", hotelName);
                                    intent.putExtra("roomId", roomId);
                                    intent.putExtra("channel", channel);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                                }
                            }

                        } else if ("com.tl.film".equals(packageName)) {
                            Intent intent = new Intent();
                            MyApp.LOCATION = "极光TV";
                            reportLocation("极光TV", false, false);
                            intent.putExtra("merchantCode", "100105");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            ComponentName cn = new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity");
                            intent.setComponent(cn);
                            startActivity(intent);
                        } else {
                            try {
                                MyApp.LOCATION = menuBean != null ? menuBean.name : itemData.name;
                                reportLocation(MyApp.LOCATION, false, false);
                                AppUtils.launchApp(packageName);
                            } catch (Exception e) {
                                ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected View createLeftMenuView() {
        // Left items are inflated with the left container as parent for layout parameters but not
        // attached.
        return inflater.inflate(R.layout.item_tw_left_menu, mLlLeftMenuContainer, false);
    }

    @Override
    protected LinearLayout.LayoutParams createLeftMenuLayoutParams() {
        // Left items fill the width, are px74 tall and leave a px40 gap below each one, including
        // the last.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(R.dimen.px74));
        params.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.px40);
        return params;
    }

    @Override
    protected void onMenuItemClick(View leftMenuItem, TradeCaravan.MenusBean data, int position) {
        TradeCaravan.ParameterBean paramBean = data.parameter;
        // Same lock rule as the bottom menu, with the text menu passed as the third argument of
        // showMenuLockDialog.
        if (paramBean != null && paramBean.menuLockStatus > 0 && !MyApp.checkMenuLockPermission()) {
            showMenuLockDialog(mConfigData, null, data);
        } else {
            onMenuClick(null, data);
        }
    }

    @Override
    protected void updateMenuItemFocus(View leftMenuItem, boolean hasFocus, int position) {
        // A focused left item gets a solid #BB8263 background, and a transparent one once focus
        // leaves.
        if (hasFocus) {
            leftMenuItem.setBackground(new ColorDrawable(Color.parseColor("#BB8263")));
        } else {
            leftMenuItem.setBackground(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        }
    }

    @Override
    protected void onLeftMenuItemSelected(Object parameterData) {
        // Routes by runtime type: an image item becomes the first onMenuClick argument, a text
        // menu the second, and any other object, null included, is ignored.
        if (parameterData instanceof TradeCaravan.ImgMenusBean) {
            onMenuClick((TradeCaravan.ImgMenusBean) parameterData, null);
        } else if (parameterData instanceof TradeCaravan.MenusBean) {
            onMenuClick(null, (TradeCaravan.MenusBean) parameterData);
        }
    }

    @Override
    protected void onDestroy() {
        // Both tasks are cancelled before the base teardown, so no further clock or weather
        // updates are scheduled.
        if (mTimeTask != null) {
            mTimeTask.cancel();
        }
        if (mWeatherTask != null) {
            mWeatherTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All three players are checked because only the one picked by the player type is used;
        // both banners are stopped even if they were never shown.
        if (videoView1.isPlaying()) {
            videoView1.stopPlayback();
        }
        if (ijkVideoView1.isPlaying()) {
            ijkVideoView1.stopPlayback();
        }
        if (vlcVideoView.isPlaying()) {
            vlcVideoView.stopPlayback();
        }
        banner1.stopAutoPlay();
        banner2.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        // Every resume redraws from mConfigData, which restarts the banners and the ad video; the
        // location label is reported even when there is no data.
        super.onResume();
        MyApp.LOCATION = "台湾";
        if (mConfigData != null) {
            updateUI(mConfigData);
        } else {
            Log.i(TAG, "onResume: mConfigData == null");
        }
        reportLocation(MyApp.LOCATION, false, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver registered here is unregistered in onStop, so broadcasts are only handled
        // while the screen is started.
        registerWeatherTimer();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.action.trade.caravan.data.update");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onStop();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void showWeather(String temperature, String weatherText, String iconUrl) {
        // Only the icon and the temperature are shown in this layout.
        loadWeatherIcon(mIvWeatherIcon, iconUrl);
        mTvTemperature.setText(temperature);
    }

    @SuppressLint("SetTextI18n")
    private void updateUI(TradeCaravan data) {
        if (!TextUtils.isEmpty(data.home_logo)) {
            String pathTmp = data.home_logo;
            // The name keeps its leading slash and any query string: for a logo URL ending in
            // /img/logo.png?v=3 it is /logo.png?v=3, which File places inside mDirPath as
            // logo.png?v=3. A changed query string therefore means a new cache file.
            String fileName = pathTmp.substring(pathTmp.lastIndexOf("/"));
            File file = new File(mDirPath, fileName);
            // A zero-length file counts as not cached.
            if (file.exists() && file.length() != 0) {
                Log.d(TAG, "updateUI: 显示缓存的主页LOGO。");
                Glide.with(this)
                        .load(file)
                        .into(ivLogo);
            } else {
                // Older copies of the same base name are removed before the new one is fetched:
                // /logo.png?v=3 gives the prefix /logo.png, which deletes files such as
                // logo.png?v=2.
                if (fileName.contains("?")) {
                    String rmPrefix = fileName.substring(0, fileName.indexOf("?"));
                    Log.i(TAG, "updateUI: 删掉缓存LOGO：" + rmPrefix);
                    deleteCacheFiles(rmPrefix);
                }
                // The remote image is loaded directly; the cached file is only used on a later
                // redraw where it already exists.
                Glide.with(this)
                        .load(UrlPathUtils.validateUrl(data.home_logo))
                        .into(ivLogo);
                // 下载并缓存
                DownloadUtils.getInstance().downloadFile(data.home_logo, mDirPath);
            }
        }
        tvSceneName.setText(mConfigData.scenes_name);
        // Wi-Fi text shows only when wifi data exists and home_wfstatus is 1; INVISIBLE keeps the
        // space so the layout around it stays put.
        if (data.wifi != null && data.home_wfstatus == 1) {
            tvWifiName.setText("WIFI：" + data.wifi.name);
            tvWifiPwd.setText("密码：" + data.wifi.password);
            tvWifiName.setVisibility(View.VISIBLE);
            tvWifiPwd.setVisibility(View.VISIBLE);
        } else {
            tvWifiName.setVisibility(View.INVISIBLE);
            tvWifiPwd.setVisibility(View.INVISIBLE);
        }
        // The device clock fills time and date at once, and the two periodic tasks then take over.
        // With weather off, both tasks are cancelled so the hidden views stop updating.
        if (data.weather != null && data.home_WTstatus == 1) {
            dateLayout.setVisibility(View.VISIBLE);
            mLlWeatherContainer.setVisibility(View.VISIBLE);

            tvTime.setText(DateUtil.getFormatCurrentTime("HH:mm"));
            tvDate.setText(DateUtil.getCurrentDate());
            updateTimeRegularly();

            // 显示天气预报
            updateWeatherRegularly();
        } else {
            dateLayout.setVisibility(View.INVISIBLE);
            mLlWeatherContainer.setVisibility(View.INVISIBLE);
            if (mTimeTask != null) {
                mTimeTask.cancel();
            }
            if (mWeatherTask != null) {
                mWeatherTask.cancel();
            }
        }

        // The room number is written only when pms_status is on and pms data exists; otherwise the
        // view keeps its earlier text.
        if (mConfigData.pms_status && mConfigData.pms != null) {
            tvRoom.setText("房间号：" + mConfigData.pms.room);
        }
        // 根据状态显示不同的网络图标
        if (mConfigData.home_NSstatus == 1) {
            // With home_NSstatus 1 the icon shows Ethernet or Wi-Fi, and the error icon for any
            // other network type or no connection; any other status hides it with GONE.
            if (NetworkUtils.isConnected()) {
                NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
                if (type == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                    ivNetType.setImageResource(R.drawable.ic_net_ethernet);
                } else if (type == NetworkUtils.NetworkType.NETWORK_WIFI) {
                    ivNetType.setImageResource(R.drawable.ic_net_wifi);
                } else {
                    ivNetType.setImageResource(R.drawable.ic_net_error);
                }
            } else {
                ivNetType.setImageResource(R.drawable.ic_net_error);
            }
            ivNetType.setVisibility(View.VISIBLE);
        } else {
            ivNetType.setVisibility(View.GONE);
        }

        // Menus, ads and the unlock QR code are rebuilt from the argument on every call.
        initMenu(data);

        // 首页广告位
        setupHomeAd(data);

        // 显示解锁二维码
        showLockQrCode(data, mIvLockQr);

        // 欢迎语
        if (mConfigData.welcome != null) {
            // The parser's result is read at index 1 for the title and index 0 for the body text.
            SpannableStringBuilder[] builders = WelcomeParseUtils.parseString(
                    this, mConfigData, "zh");
            // The title shows only with pms data: the parsed title first, then a greeting with the
            // guest name, then a generic greeting.
            if (mConfigData.pms_status && mConfigData.pms != null) {
                if (!TextUtils.isEmpty(builders[1])) {
                    tvTitle.setText(builders[1]);
                } else if (!TextUtils.isEmpty(mConfigData.pms.username)) {
                    tvTitle.setText("尊敬的" + mConfigData.pms.username + "贵宾，您好！");
                } else {
                    tvTitle.setText("尊敬的贵宾，您好！");
                }
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            tvContent.setText(builders[0]);
            String picPath = mConfigData.welcome.background;
            // The background needs a slash in its path, otherwise nothing is loaded and the
            // previous image stays. Cached and remote pictures get the same GlideRoundTransform,
            // and unlike the logo no older copies are cleared here.
            if (!TextUtils.isEmpty(picPath) && picPath.contains("/")) {
                String prefixName = picPath.substring(picPath.lastIndexOf("/"));
                File file = new File(mDirPath, prefixName);
                if (file.exists() && file.length() != 0) {
                    Glide.with(this)
                            .load(file)
                            .transform(new GlideRoundTransform(activity, 4))
                            .into(ivWelcomeBg);
                } else {
                    Glide.with(this)
                            .load(picPath)
                            .transform(new GlideRoundTransform(activity, 4))
                            .into(ivWelcomeBg);
                    // 下载缓存
                    DownloadUtils.getInstance().downloadFile(picPath, mDirPath);
                }
            }
        }
    }

    /**
     * 删除缓存目录中文件名以指定前缀开头的文件
     */
    private void deleteCacheFiles(String prefix) {
        // The leading slash produced by the substring-based names is dropped so the prefix
        // compares against bare file names. A null listing or an empty name returns early; the
        // empty check keeps a blank prefix from matching, and deleting, every file.
        String name = prefix.startsWith("/") ? prefix.substring(1) : prefix;
        File[] cached = new File(mDirPath).listFiles();
        if (cached == null || name.isEmpty()) {
            return;
        }
        for (File cachedFile : cached) {
            // Matching is by prefix, so logo.png also removes logo.png?v=1 or logo.png.bak; a
            // failed delete is ignored.
            if (cachedFile.getName().startsWith(name)) {
                cachedFile.delete();
            }
        }
    }

    /**
     * 每小时更新一次天气预报
     */
    private void updateWeatherRegularly() {
        // Cancelling first keeps a single weather schedule when updateUI runs again.
        if (mWeatherTask != null) {
            mWeatherTask.cancel();
        }
        // doInBackground does nothing; the task only exists so onSuccess calls
        // requestWeatherAddress on each run.
        mWeatherTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                requestWeatherAddress();
            }
        };
        // Scheduled with a period of one hour.
        ThreadUtils.executeBySingleAtFixRate(mWeatherTask, 1, TimeUnit.HOURS);
    }

    /**
     * Fills the two ad slots from home_ad; a missing or empty list leaves both untouched. The
     * second slot is used only when the list has exactly two entries, so one entry or three
     * entries both leave it unset.
     */
    private void setupHomeAd(TradeCaravan data) {
        List<TradeCaravan.HomeAdBean> homeAd = data.home_ad;
        if (homeAd == null || homeAd.size() <= 0) {
            return;
        }
        // 显示广告界面
        TradeCaravan.HomeAdBean adBean1 = homeAd.get(0);
        TradeCaravan.HomeAdBean adBean2 = homeAd.size() == 2 ? homeAd.get(1) : null;
        final List<String> adContent1 = adBean1.content;
        if (adContent1 != null && adContent1.size() > 0) {
            // 图片
            if (adBean1.type.equals("image")) {
                // Each URL is mapped to its cache file: cached files are collected, missing ones
                // are downloaded after old versions are cleared, and blank or slashless URLs are
                // skipped.
                List<File> files = new ArrayList<>();
                String url;
                for (int i = 0; i < adContent1.size(); i++) {
                    url = adContent1.get(i);
                    if (TextUtils.isEmpty(url) || !url.contains("/")) {
                        continue;
                    }
                    String fileName = url.substring(url.lastIndexOf("/"));
                    File file = new File(mDirPath, fileName);
                    if (file.exists() && file.length() != 0) {
                        files.add(file);
                    } else {
                        if (fileName.contains("?")) {
                            String rmPrefix = fileName.substring(0, fileName.indexOf("?"));
                            deleteCacheFiles(rmPrefix);
                        }
                        // 下载缓存
                        DownloadUtils.getInstance().downloadFile(url, mDirPath);
                    }
                }
                // If any file is cached, the banner shows only cached files; otherwise it shows
                // the remote URLs. With three URLs and one cached, one picture rotates until later
                // redraws find the others. Each slide stays 10000 ms.
                banner1.setVisibility(View.VISIBLE);
                banner1.setImages(files.size() > 0 ? files : adContent1)
                        .setBannerStyle(2)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader6dp())
                        .setDelayTime(10000)
                        .start();
            } else {    // 其他类型，默认都按视频来处理
                // Any non-image type plays only the first URL as a looping video; the banner is
                // hidden and one player is chosen by MyApp.getHomePlayerType: 1, 2, or any other
                // value.
                final String url = adContent1.get(0);
                if (TextUtils.isEmpty(url) || !url.contains("/")) {
                    Log.w(TAG, "updateUI: 广告位1视频路径非法，url=" + url);
                } else {
                    banner1.setVisibility(View.GONE);
                    int playerType = MyApp.getHomePlayerType();
                    if (playerType == 1) {          // 硬解
                        videoView1.setVisibility(View.VISIBLE);
                        // After an error mid-playback (position above zero) the view resumes after
                        // two seconds. Returning false lets MediaPlayer also call the completion
                        // listener, which schedules its own replay.
                        videoView1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                Log.d(TAG, "videoView1 onError: " + what + ", " + extra);
                                if (mp == null) {
                                    return false;
                                }
                                if (mp.getCurrentPosition() > 0) {
                                    if (videoView1 != null) {
                                        videoView1.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (videoView1 != null) {
                                                    videoView1.resume();
                                                }
                                            }
                                        }, 2000);
                                    }
                                }
                                return false;
                            }
                        });
                        // Playback starts as soon as the media is prepared; a failing start is
                        // only logged.
                        videoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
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
                        // Two seconds after completion, a network source is replayed through
                        // playVideo, which by then may find a cached file; a local file resumes in
                        // place. This keeps the ad looping.
                        videoView1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                Log.i(TAG, "videoView1 onCompletion: ");
                                if (videoView1 != null) {
                                    videoView1.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (videoView1 != null) {
                                                if (videoView1.isPlayNetSource()) {
                                                    playVideo(url, null, null, videoView1);
                                                } else {
                                                    videoView1.resume();
                                                }
                                            }
                                        }
                                    }, 2000);
                                }
                            }
                        });
                        // playVideo takes the view in the slot matching its type: hardware view
                        // fourth, VLC view second, ijk view third.
                        playVideo(url, null, null, videoView1);
                    } else if (playerType == 2) {   // 软解1（VLC）
                        vlcVideoView.setVisibility(View.VISIBLE);
                        vlcVideoView.setAspectRatio(3);
                        // Same two-second resume after an error mid-playback, with the position
                        // read from the view since the VLC event carries no player.
                        vlcVideoView.setOnErrorListener(new VLCVideoView.OnVLCErrorListener() {
                            @Override
                            public void onError(org.videolan.libvlc.MediaPlayer.Event mp) {
                                Log.d(TAG, "vlcVideoView1 onError: " + mp.type);
                                if (vlcVideoView == null) {
                                    return;
                                }
                                if (vlcVideoView.getCurrentPosition() > 0) {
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
                        });
                        // Prepare and completion handling follow the same rules as the hardware
                        // player.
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
                        vlcVideoView.setOnCompletionListener(new VLCVideoView.OnVLCCompleteListener() {
                            @Override
                            public void onComplete(org.videolan.libvlc.MediaPlayer.Event mp) {
                                Log.d(TAG, "vlcVideoView1 onCompletion: >>>>>>>>>>>>");
                                if (vlcVideoView != null) {
                                    vlcVideoView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (vlcVideoView != null) {
                                                if (vlcVideoView.isPlayNetSource()) {
                                                    playVideo(url, vlcVideoView, null, null);
                                                } else {
                                                    vlcVideoView.resume();
                                                }
                                            }
                                        }
                                    }, 2000);
                                }
                            }
                        });
                        playVideo(url, vlcVideoView, null, null);
                    } else {                        // 软解2（ijk）
                        ijkVideoView1.setVisibility(View.VISIBLE);
                        ijkVideoView1.setAspectRatio(3);
                        // Error, prepare and completion handling mirror the hardware player.
                        ijkVideoView1.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(IMediaPlayer mp, int what, int extra) {
                                Log.d(TAG, "ijkVideoView1 onError: " + what + ", " + extra);
                                if (mp == null) {
                                    return false;
                                }
                                if (mp.getCurrentPosition() > 0) {
                                    if (ijkVideoView1 != null) {
                                        ijkVideoView1.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (ijkVideoView1 != null) {
                                                    ijkVideoView1.resume();
                                                }
                                            }
                                        }, 2000);
                                    }
                                }
                                return false;
                            }
                        });
                        ijkVideoView1.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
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
                        ijkVideoView1.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(IMediaPlayer mp) {
                                Log.d(TAG, "ijkVideoView1 onCompletion: >>>>>>>>>>>>");
                                if (ijkVideoView1 != null) {
                                    ijkVideoView1.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (ijkVideoView1 != null) {
                                                if (ijkVideoView1.isPlayNetSource()) {
                                                    playVideo(url, null, ijkVideoView1, null);
                                                } else {
                                                    ijkVideoView1.resume();
                                                }
                                            }
                                        }
                                    }, 2000);
                                }
                            }
                        });
                        playVideo(url, null, ijkVideoView1, null);
                    }
                }
            }
        } else {
            Log.i(TAG, "updateUI: 广告位1的内容为空。");
        }

        // 广告位2，只支持图片显示
        if (adBean2 != null) {
            // The second slot accepts images only and builds its banner the same way as slot one;
            // any other type is logged and the slot is left as it was.
            final List<String> adContent2 = adBean2.content;
            if (adContent2 != null && adContent2.size() > 0) {
                // 图片
                if (adBean2.type.equals("image")) {
                    List<File> files = new ArrayList<>();
                    String url;
                    for (int i = 0; i < adContent2.size(); i++) {
                        url = adContent2.get(i);
                        if (TextUtils.isEmpty(url) || !url.contains("/")) {
                            continue;
                        }
                        String fileName = url.substring(url.lastIndexOf("/"));
                        File file = new File(mDirPath, fileName);
                        if (file.exists() && file.length() != 0) {
                            files.add(file);
                        } else {
                            if (fileName.contains("?")) {
                                String rmPrefix = fileName.substring(0, fileName.indexOf("?"));
                                deleteCacheFiles(rmPrefix);
                            }
                            // 下载缓存
                            DownloadUtils.getInstance().downloadFile(url, mDirPath);
                        }
                    }
                    banner2.setVisibility(View.VISIBLE);
                    banner2.setImages(files.size() > 0 ? files : adContent2)
                            .setBannerStyle(2)
                            .setBannerAnimation(Transformer.Default)
                            .setImageLoader(new GlideImageLoader6dp())
                            .setDelayTime(10000)
                            .start();
                } else {
                    Log.w(TAG, "setupHomeAd: 配置的广告位2不是image类型");
                }
            } else {
                Log.i(TAG, "updateUI: adBean2.content==null 或者adBean2.content.size==0");
            }
        } else {
            Log.i(TAG, "updateUI: adBean2 is null.");
        }
    }

    /**
     * Asks before downloading: the LEFT button starts downloadApp and both buttons close the
     * dialog. setCancelable(false) keeps the back key from dismissing it.
     */
    private void showDownloadTipDialog(TradeCaravan.ImgMenusBean itemData, TradeCaravan.MenusBean menuBean) {
        String dialogTitle = activity.getResources().getString(R.string.tip_download_apk_title);
        String dialogTip = activity.getResources().getString(R.string.tip_download_apk_content);
        String confirmBtnTip = activity.getResources().getString(R.string.tip_download_confirm);
        String cancelBtnTip = activity.getResources().getString(R.string.tip_download_cancel);
        final Dialog dialog = SimpleDialog.builder(activity, dialogTitle, dialogTip,
                confirmBtnTip, cancelBtnTip, new YiBaseDialog.OnButtonClickListener2() {
                    @Override
                    public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType which) {
                        dialog.dismiss();
                        if (which == YiBaseDialog.BtnType.LEFT) {
                            downloadApp(itemData, menuBean);
                        }
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 每隔1分钟更新一次时间（NTP服务器时间）
     */
    private void updateTimeRegularly() {
        // Replaces any earlier clock task so redraws do not stack schedules.
        if (mTimeTask != null) {
            mTimeTask.cancel();
        }
        mTimeTask = new ThreadUtils.SimpleTask<Long>() {
            @Override
            public Long doInBackground() throws Throwable {
                // A positive NTP time drives time, date and weekday; a result of zero or less
                // falls back to the device clock.
                long ntpServerTime = NtpTimeUtils.getTimeFromNtpServer();
                Log.i(TAG, "updateTimeRegularly doInBackground: ntpServerTime=" + ntpServerTime);
                return ntpServerTime;
            }

            @Override
            public void onSuccess(Long result) {
                if (result > 0) {
                    if (tvTime != null) {
                        tvTime.setText(DateUtil.getFormatTime(result, "HH:mm"));
                    }
                    if (tvDate != null) {
                        tvDate.setText(DateUtil.getFormatDate(result, "yyyy-MM-dd"));
                    }
                    if (tvWeek != null) {
                        tvWeek.setText(DateUtil.getChineseWeek(result));
                    }
                } else {
                    if (tvTime != null) {
                        tvTime.setText(DateUtil.getFormatCurrentTime("HH:mm"));
                    }
                    if (tvDate != null) {
                        tvDate.setText(DateUtil.getCurrentDate());
                    }
                    if (tvWeek != null) {
                        tvWeek.setText(DateUtil.getChineseWeek(System.currentTimeMillis()));
                    }
                }
            }
        };
        // Runs once per minute.
        ThreadUtils.executeBySingleAtFixRate(mTimeTask, 1, TimeUnit.MINUTES);
    }

    /**
     * One of the three views is expected non-null; they are checked in the order ijk, VLC, then
     * the hardware view, which is used when the other two are null. A non-empty cached file plays
     * from a file Uri; otherwise the URL streams and a download into the cache folder starts, so a
     * later loop can play it locally.
     */
    final void playVideo(String url, final VLCVideoView vlcView, final IjkVideoView ijkView, final HomeVideoView homeView) {
        String dirPath = PathUtils.getInternalAppFilesPath() + File.separator
                + "ZhHome";
        // Same slash-keeping file naming as the logo: a URL ending in /ad/clip.mp4 maps to
        // clip.mp4 in the folder.
        String fileName = url.substring(url.lastIndexOf("/"));
        final File file = new File(dirPath, fileName);
        if (file.exists() && file.length() != 0) {
            final Uri uri = Uri.fromFile(file);
            if (ijkView != null) {
                Log.i(TAG, "playVideo: 播放缓存视频，软解2模式。");
                ijkView.setVideoURI(uri);
            } else if (vlcView != null) {
                Log.i(TAG, "playVideo: 播放缓存视频，软解1模式。");
                // The VLC view receives the Uri 100 ms later rather than immediately.
                vlcView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vlcView.setVideoURI(uri);
                    }
                }, 100);
            } else {
                Log.i(TAG, "playVideo: 播放缓存视频，硬解模式。");
                homeView.setVideoURI(uri);
            }
        } else {
            if (ijkView != null) {
                Log.i(TAG, "playVideo: 播放在线视频，软解2模式。");
                ijkView.setVideoPath(UrlPathUtils.validateUrl(url));
            } else if (vlcView != null) {
                Log.i(TAG, "playVideo: 播放在线视频，软解1模式。");
                vlcView.setVideoPath(UrlPathUtils.validateUrl(url));
            } else {
                Log.i(TAG, "playVideo: 播放在线视频，硬解模式。");
                homeView.setVideoPath(UrlPathUtils.validateUrl(url));
            }

            // 下载视频文件并缓存
            DownloadUtils.getInstance().downloadFile(url, dirPath);
        }
    }
}
