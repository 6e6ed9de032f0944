/*
 * Runs a TV home screen that shows a background, a logo, an optional clock and weather strip, a
 * bottom menu bar and two ad slots. Each ad slot shows either an image carousel or a looping
 * video. The TradeCaravan config comes from the launching intent in init and can be replaced by a
 * broadcast while the screen is started. updateUI re-renders it on every onResume and on every
 * accepted broadcast. Menu clicks are routed by view_id to other activities, to a signal-source
 * switch, or to openApp, which launches, verifies and installs, or downloads third-party APKs.
 * Remote media is cached in a "ZhHome" folder so later renders use local files, and two repeating
 * tasks kept in fields refresh the clock and the weather.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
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
import com.galvonex.zhtv.lan.utils.NtpTimeUtils;
import com.galvonex.zhtv.lan.utils.PaletteUtils;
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
 * Fills the hooks of BaseLineMenuHomeActivity for one home layout: the layout id, menu item views
 * and their layout params, focus styling, click routing, weather display and background-driven
 * icon tinting. It also owns the ad-slot players and the timed refresh tasks.
 */
public class HomeJieKeActivity extends BaseLineMenuHomeActivity {

    private static final String TAG = "HomeJieKeActivity";

    /**
     * The config currently in use. It is replaced by WifiParseUtils.updateNewData in init and in
     * mReceiver, and read by onResume, onMenuClick (monitor and live pages) and the menu lock
     * dialog. While it is null, onResume skips rendering.
     */
    private TradeCaravan mConfigData;

    /**
     * Kept so that updateWeatherRegularly, the hidden-weather branch of updateUI and onDestroy can
     * cancel it. Without the cancel, each onResume would add another hourly schedule.
     */
    private ThreadUtils.SimpleTask<Object> mWeatherTask;
    /**
     * Kept for the same reason as mWeatherTask. Each call to updateTimeRegularly replaces it, so
     * at most one per-minute clock task started here stays uncancelled.
     */
    private ThreadUtils.SimpleTask<Long> mTimeTask;

    @BindView(R.id.iv_home_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ll_date)
    LinearLayout dateLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    /**
     * Ad slot 1 has three alternative player views and one Banner. updateUI picks the banner for
     * image content, or one player chosen by MyApp.getHomePlayerType for video content.
     */
    @BindView(R.id.videoView1)
    HomeVideoView videoView1;
    @BindView(R.id.vlc_videoView1)
    VLCVideoView vlcVideoView1;
    @BindView(R.id.ijk_videoView1)
    IjkVideoView ijkVideoView1;
    @BindView(R.id.home_banner1)
    Banner banner1;
    /**
     * Ad slot 2 mirrors slot 1. Its video is muted when any slot-1 player is visible, and its
     * banner width depends on whether banner1 is also shown.
     */
    @BindView(R.id.videoView2)
    HomeVideoView videoView2;
    @BindView(R.id.vlc_videoView2)
    VLCVideoView vlcVideoView2;
    @BindView(R.id.ijk_videoView2)
    IjkVideoView ijkVideoView2;
    @BindView(R.id.home_banner2)
    Banner banner2;
    @BindView(R.id.bottom_menu)
    LinearLayout menuLayout;

    /**
     * The visibility of this container is also the condition for tinting the weather icon from the
     * background image in onLoadBackgroundSuccess.
     */
    @BindView(R.id.cl_weather_container)
    ViewGroup mRlWeatherContainer;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.iv_weather_icon)
    ImageView mIvWeatherIcon;
    @BindView(R.id.tv_temperature_text)
    TextView mTvTemperatureText;
    /**
     * Both QR views are handed to showLockQrCodes on every updateUI call.
     */
    @BindView(R.id.iv_lock_qr1)
    ImageView mIvLockQr1;
    @BindView(R.id.iv_lock_qr2)
    ImageView mIvLockQr2;

    /**
     * Registered in onStart and unregistered in onStop, so config pushes are only received while
     * the screen is started. Broadcasts with another action, or with no TradeCaravan extra, are
     * ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.galvonex.action.trade.caravan.data.update".equals(intent.getAction())) {
                Log.d(TAG, "onReceive: 主页收到数据变更的通知。");
                TradeCaravan _config = (TradeCaravan) intent.getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
                if (_config != null) {
                    // All six players are stopped, not only the visible ones, because updateUI may
                    // move a slot to a different player or to a banner and would otherwise leave a
                    // hidden player running.
                    if (videoView1 != null) videoView1.stopPlayback();
                    if (videoView2 != null) videoView2.stopPlayback();
                    if (ijkVideoView1 != null) ijkVideoView1.stopPlayback();
                    if (ijkVideoView2 != null) ijkVideoView2.stopPlayback();
                    if (vlcVideoView1 != null) vlcVideoView1.stopPlayback();
                    if (vlcVideoView2 != null) vlcVideoView2.stopPlayback();

                    // The merged result becomes mConfigData for later onResume renders. This
                    // immediate render is given the broadcast payload exactly as received.
                    mConfigData = WifiParseUtils.updateNewData(mConfigData, _config);
                    updateUI(_config);
                }
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_jieke;
    }

    @Override
    public void init() {
        // Reads the config snapshot that the starting intent carried. If it is missing, the null
        // check below stops the setup.
        mConfigData = (TradeCaravan) getIntent().getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);

        // The saved fingerprint identifies the config that was last stored. When the intent's
        // snapshot carries a different fingerprint, the JSON stored under the key named by the
        // saved server IP is parsed and merged on top through WifiParseUtils.updateNewData.
        String SP_fingerprint = SPUtils.getInstance().getString(ConstantValue.FINGER_PRINT);
        if (mConfigData != null && !mConfigData.fingerprint.equals(SP_fingerprint)) {
            String server_ip = SPUtils.getInstance().getString(ConstantValue.SERVER_IP);
            String dataJson = SPUtils.getInstance().getString(server_ip);
            TradeCaravan _config = GsonUtil.fromJson(dataJson, TradeCaravan.class);
            mConfigData = WifiParseUtils.updateNewData(mConfigData, _config);
        }

        // 重新开机，是否要直接进入第三方应用？
        boolean toThirdApp = getIntent().getBooleanExtra(ConstantValue.FLAG_TO_THIRD_APP, false);
        // With no config, only a toast is shown. initHome, the menu setup and the boot-time app
        // launch are skipped, and onResume will also skip updateUI because mConfigData stays null.
        if (mConfigData == null) {
            ToastUtils.showLong(getResources().getString(R.string.toast_data_exception));
            return;
        }
        initHome();
        // Boot-to-app flow: the saved menu id is searched in both menus and img_menus, and the
        // first match in each list is kept. openApp reads the image-menu entry whenever it is
        // non-null, so if id 5 matches menus[2] and img_menus[0], the package, version and URL
        // come from img_menus[0].
        if (toThirdApp) {
            Log.i(TAG, "init: 配置了开机进第三方应用。");
            int appMenuId = SPUtils.getInstance().getInt(ConstantValue.FLAG_OPEN_MENU);
            TradeCaravan caravan = mConfigData;
            List<TradeCaravan.MenusBean> menus = caravan.menus;
            List<TradeCaravan.ImgMenusBean> img_menus = caravan.img_menus;
            TradeCaravan.MenusBean menusBean = null;
            if (menus != null && menus.size() > 0) {
                for (int i = 0; i < menus.size(); i++) {
                    if (appMenuId == menus.get(i).id) {
                        menusBean = menus.get(i);
                        break;
                    }
                }
            }

            TradeCaravan.ImgMenusBean imgMenusBean = null;
            if (img_menus != null && img_menus.size() > 0) {
                for (int i = 0; i < img_menus.size(); i++) {
                    if (appMenuId == img_menus.get(i).id) {
                        imgMenusBean = img_menus.get(i);
                        break;
                    }
                }
            }
            // Nothing is launched when neither list contains the saved id. The home screen then
            // stays as rendered.
            if (imgMenusBean != null || menusBean != null) {
                openApp(imgMenusBean, menusBean);
            }
        }
    }

    /**
     * Called by the base class once weather data is available. It only fills the icon and the two
     * text views and does not change the container's visibility.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void showWeather(String temperature, String temperatureText, String iconName) {
        loadWeatherIcon(mIvWeatherIcon, iconName);
        mTvTemperature.setText(temperature);
        mTvTemperatureText.setText(temperatureText);
    }

    /**
     * Runs only when the weather strip is shown and the bitmap exists. For a 1920×1080 background,
     * PaletteUtils.generateColor gets 1248, 0, 1440 and 162 (65%, 0, 75% of the width and 15% of
     * the height). The color it reports back tints the weather icon to suit the background near
     * the strip.
     */
    @Override
    protected void onLoadBackgroundSuccess(Bitmap bitmap) {
        if (mRlWeatherContainer.getVisibility() == View.VISIBLE && bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int startX = (int) (width * 0.65F);
            int startY = 0;
            int _width = (int) (width * 0.75F);
            int _height = (int) (height * 0.15F);
            PaletteUtils.generateColor(bitmap, startX, startY, _width, _height, color -> {
                setIconTint(mIvWeatherIcon, color);
            });
        }
    }

    /**
     * Inflated with menuLayout as parent only for layout params, with attachToRoot false. The base
     * class adds the view itself using createMenuLayoutParams.
     */
    @Override
    protected View createMenuItemView() {
        return inflater.inflate(R.layout.item_jieke_menu, menuLayout, false);
    }

    /**
     * Every menu item gets the px320 width and the full bar height, is centered vertically and is
     * followed by a px15 gap. The bar's total width therefore grows linearly with the number of
     * menus.
     */
    @Override
    protected LinearLayout.LayoutParams createMenuLayoutParams() {
        int px320 = mContext.getResources().getDimensionPixelSize(R.dimen.px320);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(px320, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px15);
        return lp;
    }

    /**
     * Only the name view's selected state follows focus. The icon view is left unchanged, so any
     * focus styling must come from the name view's state-based resources.
     */
    @Override
    protected void onMenuItemSelected(View itemView, boolean selected, int menuPosition) {
        View tv_name = itemView.findViewById(R.id.tv_menu_name);
        tv_name.setSelected(selected);
    }

    @Override
    protected void onMenuItemClick(View itemView, TradeCaravan.MenusBean mMenu, int menuPosition) {
        TradeCaravan.ParameterBean param = mMenu.parameter;
        // A menu with a lock status above zero opens a lock dialog until MyApp.checkMenuLockPermission() is
        // set. Otherwise it opens directly.
        if (param != null && param.menuLockStatus > 0 && !MyApp.checkMenuLockPermission()) {
            // The dialog gets the whole config plus this menu, with null in the image-menu
            // position, because this path only serves bottom-bar menus.
            showMenuLockDialog(mConfigData, null, mMenu);
        } else {
            onMenuClick(null, mMenu);
        }
    }

    /**
     * Items from the base class are routed by their runtime type. Objects of any other type are
     * ignored. This path does not check the menu lock status.
     */
    @Override
    protected void onItemClick(Object item) {
        if (item instanceof TradeCaravan.ImgMenusBean) {
            onMenuClick((TradeCaravan.ImgMenusBean) item, null);
        } else if (item instanceof TradeCaravan.MenusBean) {
            onMenuClick(null, (TradeCaravan.MenusBean) item);
        }
    }

    /**
     * The bar is rebuilt from caravan.menus on every updateUI, and focus is put on it so
     * remote-control navigation starts in the menu.
     */
    private void initMenu(TradeCaravan caravan) {
        initMenuItems(caravan.menus, R.id.tv_menu_name, R.id.iv_menu_icon, menuLayout);
        // Requesting focus here also means that each onResume moves focus back to the menu bar.
        menuLayout.requestFocus();
    }

    /**
     * 进入每个菜单
     */
    private void onMenuClick(TradeCaravan.ImgMenusBean imgMenu, TradeCaravan.MenusBean menu) {
        // Callers pass one non-null bean, and imgMenu wins when both are set. view_id selects the
        // page: 100 live play, 101 third-party app, 102 monitor video, 103 image gallery, 106
        // signal source, 107 video. Any other value shows the "menu not found" toast.
        int viewId = imgMenu != null ? imgMenu.view_id : menu.view_id;
        switch (viewId) {
            // The gallery opens only when the parameter exists and its introduce list has at least
            // one entry. Both the null and the empty case show the same no-data toast.
            case 103:
                // 点击后显示一组图片或单张图片
                TradeCaravan.ParameterBean parameterBean1 = imgMenu != null ? imgMenu.parameter : menu.parameter;
                if (parameterBean1 != null) {
                    List<String> introduce = parameterBean1.introduce;
                    if (introduce != null && introduce.size() > 0) {
                        putExtra(ConstantValue.KEY_MENU_NAME, imgMenu != null ? imgMenu.name : menu.name);
                        putExtra(ConstantValue.KEY_PARAMETER, parameterBean1);
                        startActivity(ImageBannerActivity.class);
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                    }
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                }
                break;
            case 107:
                // 播放视频
                String videoUrl = imgMenu != null ? imgMenu.download : menu.download;
                putExtra(ConstantValue.VIDEO_URL, videoUrl);
                startActivity(VideoPlayActivity.class);
                break;
            case 101:
                // 打开第三方应用App
                openApp(imgMenu, menu);
                break;
            case 102:
                // 监控视频
                TradeCaravan.ParameterBean parameterBean4 = imgMenu != null ? imgMenu.parameter : menu.parameter;
                // Needs at least one monitor entry. The config's weather is forwarded as well, so
                // the monitor page can show it.
                if (parameterBean4 != null) {
                    List<TradeCaravan.MonitorBean> monitor = parameterBean4.monitor;
                    if (monitor != null && monitor.size() > 0) {
                        putExtra(ConstantValue.KEY_MENU_NAME, imgMenu != null ? imgMenu.name : menu.name);
                        putExtra(ConstantValue.KEY_PARAMETER, parameterBean4);
                        putExtra(ConstantValue.WEATHER, mConfigData.weather);
                        startActivity(MonitorVideoActivity.class);
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                    }
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                }
                break;
            // The live page gets both the menu parameter and the whole config. A missing parameter
            // shows the live-data-empty toast instead of a generic no-data message.
            case 100:
                TradeCaravan.ParameterBean parameterBean2 = imgMenu != null ? imgMenu.parameter : menu.parameter;
                if (parameterBean2 != null) {
                    putExtra(ConstantValue.KEY_PARAMETER, parameterBean2);
                    putExtra(ConstantValue.KEY_TRADE_CARAVAN, mConfigData);
                    startActivity(LivePlayActivity.class);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.toast_live_data_empty));
                }
                break;
            // The manufacturer and brand are logged before switchSignalSource runs, because the
            // switch is handled by the base class for the current device.
            case 106:
                //切换信号源
                Log.i(TAG, "onMenuClick: 切换信号源，当前设备厂商=" + Build.MANUFACTURER + ", 品牌=" + Build.BRAND);
                switchSignalSource(imgMenu, menu);
                break;
            default:
                ToastUtils.showShort(getResources().getString(R.string.toast_menu_not_find));
                break;
        }
    }

    /**
     * 打开菜单对应的第三方应用
     */
    private void openApp(TradeCaravan.ImgMenusBean imgMenu, TradeCaravan.MenusBean menu) {
        final String packageName = imgMenu == null ? menu.packageX : imgMenu.packageX;
        LogUtils.iTag(TAG, "openApp: 第三方应用包名：" + packageName);
        int version = imgMenu == null ? menu.version : imgMenu.version;
        String download = imgMenu == null ? menu.download : imgMenu.download;

        if (TextUtils.isEmpty(packageName)) {
            String msg = getResources().getString(R.string.toast_package_name_empty);
            ToastUtils.showShort(msg);
            return;
        } else {
            if (TextUtils.isEmpty(download)) {
                String msg = getResources().getString(R.string.toast_download_path_empty);
                ToastUtils.showShort(msg);
                return;
            } else {
                if (!download.contains(".apk")) {
                    ToastUtils.showShort(R.string.toast_download_path_invalid);
                    return;
                }
            }
        }

        // When the package is this app itself, downloadApp always runs, whatever the version
        // numbers. That path installs the APK and does not launch anything.
        final boolean _packageFlag = packageName.equals("com.galvonex.zhtv.lan");
        if (_packageFlag) {// 更新本应用
            downloadApp(imgMenu, menu);
        } else {
            // A package that is not installed first asks for confirmation. An installed one is
            // updated only if the configured version is greater than the installed versionCode.
            // For example, 12 against 10 downloads, while 10 against 10 launches.
            if (!AppUtils.isAppInstalled(packageName)) {
                showDownloadTipDialog(imgMenu, menu);
            } else {
                int versionCode = AppUtils.getAppVersionCode(imgMenu == null ? menu.packageX : imgMenu.packageX);
                if (version > versionCode) {
                    LogUtils.iTag(TAG, "更新下载第三方Apk，当前Apk版本号：" + version + ", 包名：" + packageName);
                    downloadApp(imgMenu, menu);
                } else {
                    // The first special package needs the menu parameter. Its four hotel and room
                    // fields plus the device MAC are sent as extras on the package's launch
                    // intent, and a fixed location label is reported before the app starts.
                    if ("com.uvsnake.cibn".equals(packageName)) {
                        String hotelId, hotelName, roomId, channel;
                        if (imgMenu == null) {
                            TradeCaravan.ParameterBean parameter = menu.parameter;
                            if (parameter == null) {
                                ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                            } else {
                                hotelId = parameter.hotelId;
                                hotelName = parameter.hotelName;
                                roomId = parameter.roomId;
                                channel = parameter.channel;
                                // getLaunchIntentForPackage returns null when the package has no
                                // launcher entry, and that case ends with the cannot-open toast.
                                Intent _intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                                if (_intent != null) {
                                    {
                                        MyApp.LOCATION = "CIBN";
                                        reportLocation("CIBN", false, false);
                                        // Every player that is playing is stopped before the other
                                        // app takes over, so home-screen video does not keep
                                        // playing behind it.
                                        if (videoView1.isPlaying()) videoView1.stopPlayback();
                                        if (videoView2.isPlaying()) videoView2.stopPlayback();
                                        if (ijkVideoView1.isPlaying()) ijkVideoView1.stopPlayback();
                                        if (ijkVideoView2.isPlaying()) ijkVideoView2.stopPlayback();
                                        if (vlcVideoView1.isPlaying()) vlcVideoView1.stopPlayback();
                                        if (vlcVideoView2.isPlaying()) vlcVideoView2.stopPlayback();

                                        _intent.putExtra("mac", MyApp.getDeviceMac());
                                        _intent.putExtra("hotelId", hotelId);
                                        _intent.putExtra("hotelName", hotelName);
                                        _intent.putExtra("roomId", roomId);
                                        _intent.putExtra("channel", channel);
                                        startActivity(_intent);
                                    }
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                                }
                            }
                        } else {
                            // Same launch as the branch above, but the parameter is read from the
                            // image menu. The empty-parameter message here comes from a string
                            // resource.
                            TradeCaravan.ParameterBean parameter = imgMenu.parameter;
                            if (parameter == null) {
                                ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                            } else {
                                hotelId = parameter.hotelId;
                                hotelName = parameter.hotelName;
                                roomId = parameter.roomId;
                                channel = parameter.channel;
                                Intent _intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                                if (_intent != null) {
                                    {
                                        MyApp.LOCATION = "CIBN";
                                        reportLocation("CIBN", false, false);
                                        if (videoView1.isPlaying()) videoView1.stopPlayback();
                                        if (videoView2.isPlaying()) videoView2.stopPlayback();
                                        if (ijkVideoView1.isPlaying()) ijkVideoView1.stopPlayback();
                                        if (ijkVideoView2.isPlaying()) ijkVideoView2.stopPlayback();
                                        if (vlcVideoView1.isPlaying()) vlcVideoView1.stopPlayback();
                                        if (vlcVideoView2.isPlaying()) vlcVideoView2.stopPlayback();

                                        _intent.putExtra("mac", MyApp.getDeviceMac());
                                        _intent.putExtra("hotelId", hotelId);
                                        _intent.putExtra("hotelName", hotelName);
                                        _intent.putExtra("roomId", roomId);
                                        _intent.putExtra("channel", channel);
                                        startActivity(_intent);
                                    }
                                } else {
                                    ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                                }
                            }
                        }
                    } else if ("com.tl.film".equals(packageName)) {
                        if (videoView1.isPlaying()) videoView1.stopPlayback();
                        if (videoView2.isPlaying()) videoView2.stopPlayback();
                        if (ijkVideoView1.isPlaying()) ijkVideoView1.stopPlayback();
                        if (ijkVideoView2.isPlaying()) ijkVideoView2.stopPlayback();
                        if (vlcVideoView1.isPlaying()) vlcVideoView1.stopPlayback();
                        if (vlcVideoView2.isPlaying()) vlcVideoView2.stopPlayback();

                        Intent intent = new Intent();
                        MyApp.LOCATION = "极光TV";
                        reportLocation("极光TV", false, false);
                        intent.putExtra("merchantCode", "100105");
                        intent.setAction("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.LAUNCHER");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        intent.setComponent(new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity"));
                        startActivity(intent);
                    } else {
                        // Any exception from stopping players or launching ends in the cannot-open
                        // toast and a stack trace, so a failed launch leaves the home screen in
                        // place.
                        try {
                            if (videoView1.isPlaying()) videoView1.stopPlayback();
                            if (videoView2.isPlaying()) videoView2.stopPlayback();
                            if (ijkVideoView1.isPlaying()) ijkVideoView1.stopPlayback();
                            if (ijkVideoView2.isPlaying()) ijkVideoView2.stopPlayback();
                            if (vlcVideoView1.isPlaying()) vlcVideoView1.stopPlayback();
                            if (vlcVideoView2.isPlaying()) vlcVideoView2.stopPlayback();

                            // The reported location uses the bottom-bar menu's name first. This is
                            // the reverse of the image-menu-first order used for the package name.
                            String menuName = menu != null ? menu.name : imgMenu.name;
                            MyApp.LOCATION = menuName;
                            reportLocation(menuName, false, false);
                            AppUtils.launchApp(packageName);
                        } catch (Exception e) {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新或下载第三方应用
     */
    private void downloadApp(TradeCaravan.ImgMenusBean imgMenu, TradeCaravan.MenusBean menu) {
        // The APK's local name comes from AppUtils.getApkName applied to the download URL, and the
        // file sits in the internal app-files folder. f_md5 is the expected hash used to decide
        // whether a cached copy can be reused.
        final String packageName = imgMenu == null ? menu.packageX : imgMenu.packageX;
        String fName = imgMenu == null ? menu.f_md5 : imgMenu.f_md5;
        String path = PathUtils.getInternalAppFilesPath();
        String download = imgMenu == null ? menu.download : imgMenu.download;
        String name = AppUtils.getApkName(download);
        File file = new File(path, name);
        // A cached APK is reused only if it exists and its computed MD5 string equals f_md5
        // exactly. In every other case it is downloaded again under the same name.
        if (file.exists() && FileUtils.getFileMD5ToString(file.getAbsolutePath()).equals(fName)) {
            Log.i(TAG, "downloadApp: 已下载该应用，直接安装。");
            // Permissions on the APK are opened to all users before installing. shellQuote keeps
            // the path a single shell argument.
            ShellUtils.execCmd("chmod -R 777 " + shellQuote(file.getAbsolutePath()), false);
            // A successful silent install is followed by the same per-package launch rules as
            // openApp, but no players are stopped here. If the silent install fails, the file goes
            // to AppUtils.installApp instead.
            boolean b1 = AppUtils.installAppSilent(file);
            if (b1) {
                if ("com.uvsnake.cibn".equals(packageName)) {
                    String hotelId, hotelName, roomId, channel;
                    if (imgMenu == null) {
                        TradeCaravan.ParameterBean parameter = menu.parameter;
                        if (parameter == null) {
                            ToastUtils.showShort("参数为空！");
                        } else {
                            hotelId = parameter.hotelId;
                            hotelName = parameter.hotelName;
                            roomId = parameter.roomId;
                            channel = parameter.channel;
                            Intent _intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                            if (_intent != null) {
                                {
                                    MyApp.LOCATION = "CIBN";
                                    reportLocation("CIBN", false, false);
                                    _intent.putExtra("mac", MyApp.getDeviceMac());
                                    _intent.putExtra("hotelId", hotelId);
                                    _intent.putExtra("hotelName", hotelName);
                                    _intent.putExtra("roomId", roomId);
                                    _intent.putExtra("channel", channel);
                                    startActivity(_intent);
                                }
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                            }
                        }
                    } else {
                        TradeCaravan.ParameterBean parameter = imgMenu.parameter;
                        if (parameter == null) {
                            ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                        } else {
                            hotelId = parameter.hotelId;
                            hotelName = parameter.hotelName;
                            roomId = parameter.roomId;
                            channel = parameter.channel;
                            Intent _intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                            if (_intent != null) {
                                {
                                    MyApp.LOCATION = "CIBN";
                                    reportLocation("CIBN", false, false);
                                    _intent.putExtra("mac", MyApp.getDeviceMac());
                                    _intent.putExtra("hotelId", hotelId);
                                    _intent.putExtra("hotelName", hotelName);
                                    _intent.putExtra("roomId", roomId);
                                    _intent.putExtra("channel", channel);
                                    startActivity(_intent);
                                }
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                            }
                        }
                    }
                } else if ("com.tl.film".equals(packageName)) {
                    Intent intent = new Intent();
                    MyApp.LOCATION = "极光TV";
                    reportLocation("极光TV", false, false);
                    intent.putExtra("merchantCode", "100105");
                    intent.setAction("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.setComponent(new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity"));
                    startActivity(intent);
                } else {
                    try {
                        String menuName = menu != null ? menu.name : imgMenu.name;
                        MyApp.LOCATION = menuName;
                        reportLocation(menuName, false, false);
                        AppUtils.launchApp(packageName);
                    } catch (Exception e) {
                        ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                    }
                }
            } else {
                // Fallback when the silent install reports failure. The cached file is passed on
                // unchanged, and nothing is launched here.
                AppUtils.installApp(file);
            }
        } else {
            // Download path: the file is saved under the same folder and name, so a later call can
            // find it through the cached-file check above. The progress dialog is opened in
            // onBefore and closed on both error and response.
            OkHttpUtils.get().url(UrlPathUtils.validateUrl(download)).build().execute(new FileCallBack(path, name) {
                @Override
                public void inProgress(float progress, long total, int id) {
                    // The library reports progress as a fraction from 0 to 1. The dialog takes a
                    // rounded percentage, so 0.375 becomes 38.
                    HProgressDialogUtils.setProgress(Math.round(progress * 100));
                }

                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    // Passing false makes the progress dialog non-cancelable, so the user cannot
                    // start another action over it while the download runs.
                    HProgressDialogUtils.showHorizontalProgressDialog(mContext, "下载进度", false);
                }

                @Override
                public void onError(Call call, Response response, Exception e, int id) {
                    // On failure the dialog is closed and the exception text is shown. No
                    // partial-file cleanup is done on this path.
                    HProgressDialogUtils.cancel();
                    ToastUtils.showShort("下载失败: " + e.toString());
                }

                @Override
                public void onResponse(File response, int id) {
                    HProgressDialogUtils.cancel();
                    String downloadedMd5 = FileUtils.getFileMD5ToString(response.getAbsolutePath());
                    // The file is rejected when no expected hash is configured, when hashing
                    // fails, or when the hashes differ ignoring case. A rejected file is deleted,
                    // so the next attempt downloads it again instead of finding a bad cached copy.
                    if (TextUtils.isEmpty(fName) || downloadedMd5 == null || !downloadedMd5.equalsIgnoreCase(fName)) {
                        Log.w(TAG, "downloadApp: 下载文件MD5校验不一致，期望=" + fName + ", 实际=" + downloadedMd5);
                        boolean deleted = response.delete();
                        Log.i(TAG, "downloadApp: 删除校验失败的文件结果：" + deleted);
                        ToastUtils.showShort("下载失败: 文件校验不通过");
                        return;
                    }
                    // After verification, the install and launch run exactly as in the cached-file
                    // branch: open permissions, try a silent install, then launch by package or
                    // fall back.
                    ShellUtils.execCmd("chmod -R 777 " + shellQuote(response.getAbsolutePath()), false);
                    boolean ret = AppUtils.installAppSilent(response);
                    if (ret) {
                        if ("com.uvsnake.cibn".equals(packageName)) {
                            String hotelId, hotelName, roomId, channel;
                            if (imgMenu == null) {
                                TradeCaravan.ParameterBean parameter = menu.parameter;
                                if (parameter == null) {
                                    ToastUtils.showShort("参数为空！");
                                } else {
                                    hotelId = parameter.hotelId;
                                    hotelName = parameter.hotelName;
                                    roomId = parameter.roomId;
                                    channel = parameter.channel;
                                    Intent _intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                                    if (_intent != null) {
                                        {
                                            MyApp.LOCATION = "CIBN";
                                            reportLocation("CIBN", false, false);
                                            _intent.putExtra("mac", MyApp.getDeviceMac());
                                            _intent.putExtra("hotelId", hotelId);
                                            _intent.putExtra("hotelName", hotelName);
                                            _intent.putExtra("roomId", roomId);
                                            _intent.putExtra("channel", channel);
                                            startActivity(_intent);
                                        }
                                    } else {
                                        ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                                    }
                                }
                            } else {
                                TradeCaravan.ParameterBean parameter = imgMenu.parameter;
                                if (parameter == null) {
                                    ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                                } else {
                                    hotelId = parameter.hotelId;
                                    hotelName = parameter.hotelName;
                                    roomId = parameter.roomId;
                                    channel = parameter.channel;
                                    Intent _intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                                    if (_intent != null) {
                                        {
                                            MyApp.LOCATION = "CIBN";
                                            reportLocation("CIBN", false, false);
                                            _intent.putExtra("mac", MyApp.getDeviceMac());
                                            _intent.putExtra("hotelId", hotelId);
                                            _intent.putExtra("hotelName", hotelName);
                                            _intent.putExtra("roomId", roomId);
                                            _intent.putExtra("channel", channel);
                                            startActivity(_intent);
                                        }
                                    } else {
                                        ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                                    }
                                }
                            }
                        } else if ("com.tl.film".equals(packageName)) {
                            Intent intent = new Intent();
                            MyApp.LOCATION = "极光TV";
                            reportLocation("极光TV", false, false);
                            intent.putExtra("merchantCode", "100105");
                            intent.setAction("android.intent.action.MAIN");
                            intent.addCategory("android.intent.category.LAUNCHER");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            intent.setComponent(new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity"));
                            startActivity(intent);
                        } else {
                            try {
                                String menuName = menu != null ? menu.name : imgMenu.name;
                                MyApp.LOCATION = menuName;
                                reportLocation(menuName, false, false);
                                AppUtils.launchApp(packageName);
                            } catch (Exception e) {
                                ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                            }
                        }
                    } else {
                        // Fallback install for the downloaded file when the silent install fails.
                        AppUtils.installApp(response);
                    }
                }
            });
        }
    }

    /**
     * 显示下载提示弹窗
     */
    private void showDownloadTipDialog(TradeCaravan.ImgMenusBean imgMenu, TradeCaravan.MenusBean menu) {
        // The confirmation dialog for apps that are not installed. Only the left button starts
        // downloadApp, and any button dismisses the dialog first.
        String title = mContext.getResources().getString(R.string.tip_download_apk_title);
        String content = mContext.getResources().getString(R.string.tip_download_apk_content);
        String btn1 = mContext.getResources().getString(R.string.tip_download_confirm);
        String btn2 = mContext.getResources().getString(R.string.tip_download_cancel);
        Dialog dialog = SimpleDialog.builder(mContext, title, content, btn1, btn2, (cdialog, btnType) -> {
            cdialog.dismiss();
            if (btnType == YiBaseDialog.BtnType.LEFT) {
                downloadApp(imgMenu, menu);
            }
        });
        // Non-cancelable, so the back key cannot close it. The user has to choose one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 播放视频
     */
    final void playVideo(String url, VLCVideoView vlcView, IjkVideoView ijkView, HomeVideoView homeView) {
        String path = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        String name = url.substring(url.lastIndexOf("/"));
        File file = new File(path, name);
        // A cached file counts only if it is non-empty. The player used is ijkView if given,
        // otherwise vlcView, otherwise homeView. Callers pass exactly one of the three.
        if (file.exists() && file.length() != 0) {// 本地存在，直接播放本地视频
            Uri uri = Uri.fromFile(file);
            if (ijkView != null) {
                Log.i(TAG, "playVideo: 播放缓存视频，软解2模式。");
                ijkView.setVideoURI(uri);
            } else {
                if (vlcView != null) {
                    Log.i(TAG, "playVideo: 播放缓存视频，软解1模式。");
                    // VLC starts its local file 100 ms later through the view's message queue
                    // instead of immediately. The other two players get their URI at once.
                    vlcView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (vlcView != null) {
                                vlcView.setVideoURI(uri);
                            }
                        }
                    }, 100);
                } else {
                    Log.i(TAG, "playVideo: 播放缓存视频，硬解模式。");
                    homeView.setVideoURI(uri);
                }
            }
        } else {// 本地没有该视频，播放网络，同时下载该视频
            // 播放网络视频
            if (ijkView != null) {
                Log.i(TAG, "playVideo: 播放在线视频，软解2模式。");
                // Without a usable cache, the validated URL is streamed while DownloadUtils
                // fetches the same URL into ZhHome in parallel. When the stream completes, the
                // completion handlers call playVideo again, and it then finds the finished local
                // copy.
                ijkView.setVideoPath(UrlPathUtils.validateUrl(url));
            } else {
                if (vlcView != null) {
                    Log.i(TAG, "playVideo: 播放在线视频，软解1模式。");
                    vlcView.setVideoPath(UrlPathUtils.validateUrl(url));
                } else {
                    Log.i(TAG, "playVideo: 播放在线视频，硬解模式。");
                    homeView.setVideoPath(UrlPathUtils.validateUrl(url));
                }
            }
            // 下载该视频
            DownloadUtils.getInstance().downloadFile(url, path);
        }
    }

    /**
     * 下载公共资源，包括LOGO、默认背景图、广告位媒体资源等
     */
    private void updateUI(TradeCaravan caravan) {
        // Ensures the cache folder exists. mkdir creates only the last level, so the app-files
        // folder must already exist. The steps then run in order: background, logo, clock and
        // weather, menu, lock QR codes, ad slots, and finally the banner2 width.
        String path = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File f1 = new File(path);
        if (!f1.exists()) {
            boolean flag = f1.mkdir();
            Log.d(TAG, "创建主页资源缓存目录结果：" + flag);
        }
        /*
         * 加载全局背景图
         */
        loadBackground(caravan, ivBg, path);
        // 显示/下载LOGO
        String home_logo = caravan.home_logo;
        // An empty logo URL leaves ivLogo unchanged. Otherwise the cache name follows the same
        // last-slash rule as playVideo.
        if (!TextUtils.isEmpty(home_logo)) {
            String name = home_logo.substring(home_logo.lastIndexOf("/"));
            File f2 = new File(path, name);
            // A cached non-empty logo file is shown directly, and no network request is made for
            // it.
            if (f2.exists() && f2.length() != 0) {// 如果本地存在LOGO文件，直接显示
                Log.d(TAG, "updateUI: 显示缓存的主页LOGO。");
                Glide.with(this).load(f2).into(ivLogo);
            } else {
                // 删除已经缓存多份的LOGO
                if (name.contains("?")) {
                    String _name = name.substring(0, name.indexOf("?"));
                    Log.i(TAG, "updateUI: 删掉缓存LOGO：" + _name);
                    // Stale copies are removed by prefix. For "/logo.png?v=3", everything in
                    // ZhHome matching "logo.png*" is deleted. The quoted part is literal, while
                    // the trailing * stays outside the quotes so the shell expands it.
                    ShellUtils.execCmd("rm " + shellQuote(path + _name) + "*", false);
                }
                // 本地不存在LOGO文件，显示网络LOGO，同时下载该文件
                Glide.with(this).load(UrlPathUtils.validateUrl(caravan.home_logo)).into(ivLogo);
                // The network logo is shown right away while the file downloads. The next render
                // then finds it in the cache.
                DownloadUtils.getInstance().downloadFile(caravan.home_logo, path);
            }
        }
        // 天气数据，日期相关
        List<TradeCaravan.HomeAdBean> adBeans = caravan.home_ad;
        // The clock and weather appear only when weather data exists and home_WTstatus is exactly
        // 1. In any other case both strips are hidden and both repeating tasks are cancelled.
        if (caravan.weather != null && caravan.home_WTstatus == 1) {
            mRlWeatherContainer.setVisibility(View.VISIBLE);
            dateLayout.setVisibility(View.VISIBLE);
            long timestamp = SPUtils.getInstance().getLong(ConstantValue.NTP_TIME);
            // A stored NTP time above zero is used for the first paint. Otherwise the device clock
            // is used. The per-minute task takes over after that.
            tvTime.setText(timestamp > 0 ? DateUtil.getFormatDate(timestamp, "HH:mm") : DateUtil.getFormatCurrentTime("HH:mm"));
            tvDate.setText(timestamp > 0 ? DateUtil.getFormatDate(timestamp) : DateUtil.getCurrentDate());
            String week = DateUtil.getChineseWeek(timestamp > 0 ? timestamp : System.currentTimeMillis());
            tvWeek.setText(week);
            // Both schedules are restarted on every render. Each one cancels its previous task
            // first, so repeated onResume calls do not pile up timers.
            updateTimeRegularly();
            updateWeatherRegularly();
        } else {
            // INVISIBLE instead of GONE keeps the space the strips take up, so the rest of the
            // layout does not shift.
            mRlWeatherContainer.setVisibility(View.INVISIBLE);
            dateLayout.setVisibility(View.INVISIBLE);
            if (mTimeTask != null) mTimeTask.cancel();
            if (mWeatherTask != null) mWeatherTask.cancel();
        }
        // 底部菜单
        initMenu(caravan);

        // The QR views are refreshed on every render, after the menu bar has been rebuilt.
        showLockQrCodes(caravan, mIvLockQr1, mIvLockQr2);

        /*
         * 广告位1、广告位2的媒体资源：图片用Banner轮播，视频按主页播放器类型播放。
         */

        if (adBeans != null && adBeans.size() > 0) {
            // Slot 1 is always the first entry. Slot 2 is used only when the list has exactly two
            // entries. With one entry, or three or more, slot 2 is left as it was.
            TradeCaravan.HomeAdBean bean1 = adBeans.get(0);// 广告位1
            TradeCaravan.HomeAdBean bean2 = adBeans.size() == 2 ? adBeans.get(1) : null;// 广告位2
            List<String> paths1 = bean1.content;
            if (paths1 != null && paths1.size() > 0) {
                // A type equal to "image" selects the banner. Any other type is treated as video
                // and uses only the first content URL.
                if (bean1.type.equals("image")) {// 图片
                    // The slot's players are stopped before switching to the banner, because
                    // hiding a view does not stop its playback.
                    if (videoView1.isPlaying()) videoView1.stopPlayback();
                    if (ijkVideoView1.isPlaying()) ijkVideoView1.stopPlayback();
                    if (vlcVideoView1.isPlaying()) vlcVideoView1.stopPlayback();
                    List<File> files = new ArrayList<>();
                    // 首先判断图片是否已经缓存，如果缓存则显示缓存图片，否则显示网络图片，同时下载该图片
                    for (int i = 0; i < paths1.size(); i++) {
                        String url = paths1.get(i);
                        // URLs that are empty or have no "/" are skipped. The others are mapped to
                        // cache files the same way as in playVideo.
                        if (!TextUtils.isEmpty(url) && url.contains("/")) {
                            String _name = url.substring(url.lastIndexOf("/"));
                            File file = new File(path, _name);
                            // Only non-empty cached files are collected. Missing ones trigger
                            // cleanup of stale "?" variants and a background download, so they
                            // appear on a later render.
                            if (file.exists() && file.length() != 0) {
                                // 本地缓存图片，直接展示本地图片
                                files.add(file);
                            } else {
                                // 删除已经缓存多份的图片
                                if (_name.contains("?")) {
                                    String _name2 = _name.substring(0, _name.indexOf("?"));
                                    ShellUtils.execCmd("rm " + shellQuote(path + _name2) + "*", false);
                                }
                                // 本地没有该图片，下载该图片
                                DownloadUtils.getInstance().downloadFile(url, path);
                            }
                        }
                    }
                    videoView1.setVisibility(View.GONE);
                    ijkVideoView1.setVisibility(View.GONE);
                    vlcVideoView1.setVisibility(View.GONE);
                    banner1.setVisibility(View.VISIBLE);
                    // If at least one image is cached, only cached files are shown. With three
                    // URLs and one cached file, the banner shows that single file until the others
                    // finish downloading. With none cached, it shows the raw URLs.
                    List<?> showList = files.size() > 0 ? files : paths1;
                    // The banner uses style 2, the default page transformer, the
                    // GlideImageLoader6dp loader and a 10000 ms delay, so each slide stays about
                    // ten seconds.
                    banner1
                            .setImages(showList)
                            .setBannerStyle(2)
                            .setBannerAnimation(Transformer.Default)
                            .setImageLoader(new GlideImageLoader6dp())
                            .setDelayTime(10000)
                            .start();
                } else {// 视频
                    // An empty video URL or one with no "/" is only logged, and the slot's views
                    // keep their previous state.
                    final String url = paths1.get(0);
                    if (!TextUtils.isEmpty(url) && url.contains("/")) {
                        banner1.setVisibility(View.GONE);
                        // A player type of 1 uses the framework-based HomeVideoView and 2 uses the
                        // VLC view. Any other value uses the ijk view.
                        int type = MyApp.getHomePlayerType();
                        if (type == 1) {
                            // Android 硬解码，播放资源
                            videoView1.setVisibility(View.VISIBLE);
                            // After a mid-playback error (position above zero), the view resumes
                            // after 2 s. Returning false tells MediaPlayer the error was not
                            // handled, so the completion listener below also runs.
                            videoView1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    Log.d(TAG, "videoView1 onError: " + what + ", " + extra);
                                    if (mp == null) return false;
                                    long currentPosition = mp.getCurrentPosition();
                                    if (currentPosition > 0 && videoView1 != null) {
                                        videoView1.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (videoView1 != null) videoView1.resume();
                                            }
                                        }, 2000);
                                    }
                                    return false;
                                }
                            });
                            // Playback starts as soon as the player is prepared. Exceptions from
                            // start are only printed, which leaves the slot idle until a later
                            // render.
                            videoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer player) {
                                    if (player != null) {
                                        try {
                                            player.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            // After each completion, the handler waits 2 s. A network source is
                            // replayed through playVideo, which switches to the cached file once
                            // its download is done. A local source is resumed. This loops the ad
                            // video indefinitely.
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
                            // Listeners are attached before playVideo so that the first prepare
                            // and completion events reach them.
                            playVideo(url, null, null, videoView1);
                        } else if (type == 2) {
                            // VLCVideoView播放器
                            vlcVideoView1.setVisibility(View.VISIBLE);
                            // The VLC error event carries no position, so the position is read
                            // from the view. Resuming happens only when playback had already
                            // advanced past zero.
                            vlcVideoView1.setOnErrorListener(new VLCVideoView.OnVLCErrorListener() {
                                @Override
                                public void onError(org.videolan.libvlc.MediaPlayer.Event event) {
                                    Log.d(TAG, "vlcVideoView1 onError: " + event.type);
                                    if (vlcVideoView1 == null) return;
                                    long currentPosition = vlcVideoView1.getCurrentPosition();
                                    if (currentPosition > 0) {
                                        vlcVideoView1.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (vlcVideoView1 != null) {
                                                    vlcVideoView1.resume();
                                                }
                                            }
                                        }, 2000);
                                    }
                                }
                            });
                            // The VLC prepared callback has no player argument, so the view itself
                            // is started.
                            vlcVideoView1.setOnPreparedListener(new VLCVideoView.OnVLCPreparedListener() {
                                @Override
                                public void onPrepared() {
                                    if (vlcVideoView1 != null) {
                                        try {
                                            vlcVideoView1.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            // The VLC completion uses the same 2 s rule: replay through playVideo
                            // for a network source, resume for a local one.
                            vlcVideoView1.setOnCompletionListener(new VLCVideoView.OnVLCCompleteListener() {
                                @Override
                                public void onComplete(org.videolan.libvlc.MediaPlayer.Event event) {
                                    Log.d(TAG, "vlcVideoView1 onCompletion: >>>>>>>>>>>>");
                                    if (vlcVideoView1 != null) {
                                        vlcVideoView1.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (vlcVideoView1 != null) {
                                                    if (vlcVideoView1.isPlayNetSource()) {
                                                        playVideo(url, vlcVideoView1, null, null);
                                                    } else {
                                                        vlcVideoView1.resume();
                                                    }
                                                }
                                            }
                                        }, 2000);
                                    }
                                }
                            });
                            playVideo(url, vlcVideoView1, null, null);
                        } else {
                            // IjkVideoView播放器
                            ijkVideoView1.setVisibility(View.VISIBLE);
                            // The ijk error handler mirrors the framework one. It resumes after 2
                            // s when the position is above zero and returns false.
                            ijkVideoView1.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                                    Log.d(TAG, "ijkVideoView1 onError: " + what + ", " + extra);
                                    if (iMediaPlayer == null) return false;
                                    long currentPosition = iMediaPlayer.getCurrentPosition();
                                    if (currentPosition > 0) {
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
                            // The ijk player is started directly from the prepared callback.
                            ijkVideoView1.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(IMediaPlayer iMediaPlayer) {
                                    if (iMediaPlayer != null) {
                                        try {
                                            iMediaPlayer.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            // The ijk completion loops the video with the same 2 s delay and the
                            // same network-versus-local rule.
                            ijkVideoView1.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(IMediaPlayer iMediaPlayer) {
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
                    } else {
                        // Only logged, so slot 1 keeps whatever it showed before this render.
                        Log.w(TAG, "updateUI: 广告位1视频路径非法，url=" + url);
                    }
                }
            } else {
                Log.i(TAG, "updateUI: 广告位1的内容为空。");
            }
            // 广告位 2
            if (bean2 != null) {
                // Slot 2 repeats the slot-1 logic, with two additions: the other two players are
                // hidden explicitly, and its audio can be muted.
                List<String> paths2 = bean2.content;
                if (paths2 != null && paths2.size() > 0) {
                    if (bean2.type.equals("image")) {// 图片
                        if (videoView2.isPlaying()) videoView2.stopPlayback();
                        if (ijkVideoView2.isPlaying()) ijkVideoView2.stopPlayback();
                        if (vlcVideoView2.isPlaying()) vlcVideoView2.stopPlayback();
                        List<File> files = new ArrayList<>();
                        // 首先判断图片是否已经缓存，如果缓存则显示缓存图片，否则显示网络图片，同时下载该图片
                        for (int i = 0; i < paths2.size(); i++) {
                            String url = paths2.get(i);
                            if (!TextUtils.isEmpty(url) && url.contains("/")) {
                                String _name = url.substring(url.lastIndexOf("/"));
                                File file = new File(path, _name);
                                if (file.exists() && file.length() != 0) {
                                    // 本地缓存图片，直接展示本地图片
                                    files.add(file);
                                } else {
                                    // 删除已经缓存多份的图片
                                    if (_name.contains("?")) {
                                        String _name2 = _name.substring(0, _name.indexOf("?"));
                                        ShellUtils.execCmd("rm " + shellQuote(path + _name2) + "*", false);
                                    }
                                    // 本地没有该图片，下载该图片
                                    DownloadUtils.getInstance().downloadFile(url, path);
                                }
                            }
                        }
                        videoView2.setVisibility(View.GONE);
                        ijkVideoView2.setVisibility(View.GONE);
                        vlcVideoView2.setVisibility(View.GONE);
                        banner2.setVisibility(View.VISIBLE);
                        // The same rule as slot 1: cached files if at least one exists, otherwise
                        // the URL list.
                        List<?> showList = files.size() > 0 ? files : paths2;
                        banner2
                                .setImages(showList)
                                .setBannerStyle(2)
                                .setBannerAnimation(Transformer.Default)
                                .setImageLoader(new GlideImageLoader6dp())
                                .setDelayTime(10000)
                                .start();
                    } else {// 视频
                        final String url = paths2.get(0);
                        if (!TextUtils.isEmpty(url) && url.contains("/")) {
                            banner2.setVisibility(View.GONE);
                            int type = MyApp.getHomePlayerType();
                            if (type == 1) {
                                // Android 硬解码，播放资源
                                ijkVideoView2.setVisibility(View.GONE);
                                // The unused players are hidden before the chosen one is shown, so
                                // only one of them takes up the slot.
                                vlcVideoView2.setVisibility(View.GONE);
                                videoView2.setVisibility(View.VISIBLE);
                                videoView2.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                        Log.d(TAG, "videoView2 onError: " + what + ", " + extra);
                                        if (mp == null) return false;
                                        long currentPosition = mp.getCurrentPosition();
                                        if (currentPosition > 0) {
                                            if (videoView2 != null) {
                                                videoView2.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (videoView2 != null) {
                                                            videoView2.resume();
                                                        }
                                                    }
                                                }, 2000);
                                            }
                                        }
                                        return false;
                                    }
                                });
                                videoView2.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer player) {
                                        if (player != null) {
                                            try {
                                                player.start();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Slot 2 is muted whenever any slot-1 player view is
                                        // visible, so only one ad plays sound. If slot 1 shows a
                                        // banner, all its players are GONE and slot 2 keeps its
                                        // volume.
                                        if (player != null && ijkVideoView1 != null && videoView1 != null && vlcVideoView1 != null) {
                                            if (ijkVideoView1.getVisibility() == View.VISIBLE
                                                    || videoView1.getVisibility() == View.VISIBLE
                                                    || vlcVideoView1.getVisibility() == View.VISIBLE) {// 被左侧视频强制静音
                                                Log.i(TAG, "onPrepared: videoView2 设置静音。");
                                                player.setVolume(0f, 0f);
                                            }
                                        }
                                    }
                                });
                                // Slot 2's completion handler loops the video the same way as slot
                                // 1, with a 2 s delay.
                                videoView2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        if (videoView2 != null) {
                                            videoView2.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (videoView2 != null) {
                                                        if (videoView2.isPlayNetSource()) {
                                                            playVideo(url, null, null, videoView2);
                                                        } else {
                                                            videoView2.resume();
                                                        }
                                                    }
                                                }
                                            }, 2000);
                                        }
                                    }
                                });
                                playVideo(url, null, null, videoView2);
                            } else if (type == 2) {
                                // VLCVideoView播放器
                                videoView2.setVisibility(View.GONE);
                                ijkVideoView2.setVisibility(View.GONE);
                                vlcVideoView2.setVisibility(View.VISIBLE);
                                vlcVideoView2.setOnErrorListener(new VLCVideoView.OnVLCErrorListener() {
                                    @Override
                                    public void onError(org.videolan.libvlc.MediaPlayer.Event event) {
                                        Log.d(TAG, "vlcVideoView2 onError: " + event.type);
                                        if (vlcVideoView2 == null) return;
                                        long currentPosition = vlcVideoView2.getCurrentPosition();
                                        if (currentPosition > 0) {
                                            vlcVideoView2.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (vlcVideoView2 != null) {
                                                        vlcVideoView2.resume();
                                                    }
                                                }
                                            }, 2000);
                                        }
                                    }
                                });
                                vlcVideoView2.setOnPreparedListener(new VLCVideoView.OnVLCPreparedListener() {
                                    @Override
                                    public void onPrepared() {
                                        if (vlcVideoView2 != null) {
                                            try {
                                                vlcVideoView2.start();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The VLC variant of the slot-2 mute rule. It checks the
                                        // same three slot-1 views and sets the volume on the VLC
                                        // view itself.
                                        if (vlcVideoView2 != null && ijkVideoView1 != null && vlcVideoView1 != null && videoView1 != null) {
                                            if (ijkVideoView1.getVisibility() == View.VISIBLE
                                                    || videoView1.getVisibility() == View.VISIBLE
                                                    || vlcVideoView1.getVisibility() == View.VISIBLE) {// 被左侧视频强制静音
                                                Log.i(TAG, "onPrepared: ijkVideoView2 设置静音。");
                                                vlcVideoView2.setVolume(0, 0);
                                            }
                                        }
                                    }
                                });
                                vlcVideoView2.setOnCompletionListener(new VLCVideoView.OnVLCCompleteListener() {
                                    @Override
                                    public void onComplete(org.videolan.libvlc.MediaPlayer.Event event) {
                                        Log.d(TAG, "vlcVideoView2 onCompletion: >>>>>>>>>>>>");
                                        if (vlcVideoView2 != null) {
                                            vlcVideoView2.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (vlcVideoView2 != null) {
                                                        if (vlcVideoView2.isPlayNetSource()) {
                                                            playVideo(url, vlcVideoView2, null, null);
                                                        } else {
                                                            vlcVideoView2.resume();
                                                        }
                                                    }
                                                }
                                            }, 2000);
                                        }
                                    }
                                });
                                playVideo(url, vlcVideoView2, null, null);
                            } else {
                                // IjkVideoView播放器
                                videoView2.setVisibility(View.GONE);
                                vlcVideoView2.setVisibility(View.GONE);
                                ijkVideoView2.setVisibility(View.VISIBLE);
                                // The ijk error handler for slot 2. It resumes after 2 s only when
                                // playback had advanced past zero.
                                ijkVideoView2.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                                        Log.d(TAG, "ijkVideoView2 onError: " + what + ", " + extra);
                                        if (iMediaPlayer == null) return false;
                                        long currentPosition = iMediaPlayer.getCurrentPosition();
                                        if (currentPosition > 0) {
                                            if (ijkVideoView2 != null) {
                                                ijkVideoView2.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (ijkVideoView2 != null) {
                                                            ijkVideoView2.resume();
                                                        }
                                                    }
                                                }, 2000);
                                            }
                                        }
                                        return false;
                                    }
                                });
                                ijkVideoView2.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(IMediaPlayer iMediaPlayer) {
                                        if (iMediaPlayer != null) {
                                            try {
                                                iMediaPlayer.start();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The ijk variant of the slot-2 mute rule. The volume is
                                        // set on the callback's player.
                                        if (iMediaPlayer != null && ijkVideoView1 != null && vlcVideoView1 != null && videoView1 != null) {
                                            if (ijkVideoView1.getVisibility() == View.VISIBLE
                                                    || videoView1.getVisibility() == View.VISIBLE
                                                    || vlcVideoView1.getVisibility() == View.VISIBLE) {// 被左侧视频强制静音
                                                Log.i(TAG, "onPrepared: ijkVideoView2 设置静音。");
                                                iMediaPlayer.setVolume(0f, 0f);
                                            }
                                        }
                                    }
                                });
                                ijkVideoView2.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(IMediaPlayer iMediaPlayer) {
                                        Log.d(TAG, "ijkVideoView2 onCompletion: >>>>>>>>>>>>");
                                        if (ijkVideoView2 != null) {
                                            ijkVideoView2.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (ijkVideoView2 != null) {
                                                        if (ijkVideoView2.isPlayNetSource()) {
                                                            playVideo(url, null, ijkVideoView2, null);
                                                        } else {
                                                            ijkVideoView2.resume();
                                                        }
                                                    }
                                                }
                                            }, 2000);
                                        }
                                    }
                                });
                                playVideo(url, null, ijkVideoView2, null);
                            }
                        } else {
                            Log.w(TAG, "updateUI: 广告位2视频路径非法，url=" + url);
                        }
                    }
                } else {
                    Log.i(TAG, "updateUI: adBean2.content==null 或者adBean2.content.size==0");
                }
            } else {
                Log.i(TAG, "updateUI: adBean2 is null.");
            }
            // Runs only when banner2 is visible. It becomes px1230 wide when banner1 is also shown
            // and px410 otherwise.
            if (banner2.getVisibility() == View.VISIBLE) {
                ViewGroup.LayoutParams layoutParams = banner2.getLayoutParams();
                if (banner1.getVisibility() == View.VISIBLE) {
                    layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.px1230);
                } else {
                    layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.px410);
                }
                banner2.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 将参数包在单引号内，作为一个shell参数使用
     */
    private static String shellQuote(String arg) {
        // Wraps the argument in single quotes and turns each embedded quote into '\'' (close
        // quote, escaped quote, reopen). For example, a'b becomes 'a'\''b', so the shell sees one
        // literal argument.
        return "'" + arg.replace("'", "'\\''") + "'";
    }

    private void updateWeatherRegularly() {
        // Cancels any earlier schedule before a new task object is created, since each task
        // instance is scheduled only once.
        if (mWeatherTask != null) mWeatherTask.cancel();
        mWeatherTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                // No background work is done here; each hourly run only triggers requestWeatherAddress in
                // onSuccess.
                return null;
            }
            @Override
            public void onSuccess(@Nullable Object result) {
                // requestWeatherAddress is inherited from the base class. This task only triggers
                // it once per period.
                requestWeatherAddress();
            }
        };
        // Repeats hourly on ThreadUtils' single-thread fixed-rate executor until it is cancelled.
        ThreadUtils.executeBySingleAtFixRate(mWeatherTask, 1, TimeUnit.HOURS);
    }
    
    private void updateTimeRegularly() {
        // Cancels the previous clock task so only one per-minute NTP query stays active from this
        // method.
        if (mTimeTask != null) mTimeTask.cancel();
        mTimeTask = new ThreadUtils.SimpleTask<Long>() {
            @Override
            public Long doInBackground() throws Throwable {
                // The network time request runs in the background task, away from the UI updates
                // done in onSuccess.
                long time = NtpTimeUtils.getTimeFromNtpServer();
                Log.i(TAG, "updateTimeRegularly doInBackground: ntpServerTime=" + time);
                return time;
            }
            @Override
            public void onSuccess(Long result) {
                // A result above zero is taken as a valid NTP time. Otherwise each view falls back
                // to the device clock. Each view is null-checked, since the task can fire late.
                if (result > 0) {
                    if (tvTime != null) tvTime.setText(DateUtil.getFormatTime(result, "HH:mm"));
                    if (tvDate != null) tvDate.setText(DateUtil.getFormatDate(result, "yyyy-MM-dd"));
                    if (tvWeek != null) tvWeek.setText(DateUtil.getChineseWeek(result));
                } else {
                    if (tvTime != null) tvTime.setText(DateUtil.getFormatCurrentTime("HH:mm"));
                    if (tvDate != null) tvDate.setText(DateUtil.getCurrentDate());
                    if (tvWeek != null) tvWeek.setText(DateUtil.getChineseWeek(System.currentTimeMillis()));
                }
            }
        };
        // Repeats every minute, matching the HH:mm precision of tvTime.
        ThreadUtils.executeBySingleAtFixRate(mTimeTask, 1, TimeUnit.MINUTES);
    }

    @Override
    protected void onDestroy() {
        // Only visible banners are released. A banner hidden behind a video slot is skipped.
        if (banner1 != null && banner1.getVisibility() == View.VISIBLE) {
            banner1.releaseBanner();
        }
        if (banner2 != null && banner2.getVisibility() == View.VISIBLE) {
            banner2.releaseBanner();
        }
        // Both repeating tasks are cancelled before super.onDestroy, so no clock or weather update
        // targets the destroyed screen.
        if (mTimeTask != null) mTimeTask.cancel();
        if (mWeatherTask != null) mWeatherTask.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
        // Leaving the screen stops every playing player and the banner autoplay. onResume restarts
        // them, because updateUI sets up both slots again.
        if (videoView1.isPlaying()) videoView1.stopPlayback();
        if (videoView2.isPlaying()) videoView2.stopPlayback();
        if (ijkVideoView1.isPlaying()) ijkVideoView1.stopPlayback();
        if (ijkVideoView2.isPlaying()) ijkVideoView2.stopPlayback();
        if (vlcVideoView1.isPlaying()) vlcVideoView1.stopPlayback();
        if (vlcVideoView2.isPlaying()) vlcVideoView2.stopPlayback();
        if (banner1.getVisibility() == View.VISIBLE) {
            banner1.stopAutoPlay();
        }
        if (banner2.getVisibility() == View.VISIBLE) {
            banner2.stopAutoPlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The location label is reset on every resume, overwriting whatever label a launched app
        // set, and it is reported after rendering.
        MyApp.LOCATION = "捷克";
        if (mConfigData != null) {
            // Rendering on every resume also restarts the ad videos, rebuilds the menu and
            // reschedules the timers each time the user returns.
            updateUI(mConfigData);
        } else {
            Log.i(TAG, "onResume: mConfigData == null");
        }
        // The location is reported even when there is no config to render.
        reportLocation(MyApp.LOCATION, false, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The base class's start hook runs first. The config receiver is then registered, and
        // onStop unregisters it.
        onHomeStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.action.trade.caravan.data.update");
        // The action string must match the one checked in mReceiver. Otherwise broadcasts are
        // delivered but ignored.
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop keeps registration paired with onStart. Unregistering
        // a receiver that is not registered throws IllegalArgumentException, so the two calls must
        // stay balanced.
        if (mReceiver != null) unregisterReceiver(mReceiver);
        super.onStop();
    }
}
