/*
 * Home screen activity for one menu theme. It draws the background, logo, Wi-Fi card, clock,
 * weather, network icon and bottom menu row from a TradeCaravan config. The config arrives in the
 * launch intent, can be merged with a copy saved in SPUtils, and is merged again whenever a
 * data-update broadcast arrives while the activity is started. Menu clicks pass through
 * onItemClick or dispatchMenuClick into onMenuClick, which switches on view_id to open a player, a
 * viewer or a third-party app. For an app entry, openApp decides whether to launch it, prompt for
 * a download or hand off to downloadApp, which installs the APK and then launches it.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.TradeCaravan;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.FileUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LogUtils;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.NtpTimeUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.ShellUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WifiParseUtils;
import com.galvonex.zhtv.lan.widget.HProgressDialogUtils;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The layout, menu item inflation and focus handling hooks are supplied by the base class; this
 * subclass fills them with its own layout, item sizes and click rules.
 */
public class HomeRomeActivity extends BaseLineMenuHomeActivity {

    private static final String TAG = "HomeRomeActivity";
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ll_wifi)
    LinearLayout wifiLayout;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.iv_weather_icon)
    ImageView mIvWeatherIcon;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.tv_home_date)
    TextView tvDateWeek;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_tel)
    TextView tvTel;

    @BindView(R.id.ll_weather_container)
    ViewGroup mLlWeatherContainer;
    @BindView(R.id.bottom_menu)
    LinearLayout menuLayout;
    @BindView(R.id.iv_net_type)
    ImageView ivNetType;
    /**
     * Handle to the repeating clock task, kept so updateUI and onDestroy can cancel it before a
     * new one is scheduled.
     */
    private ThreadUtils.SimpleTask<Long> mTimeTask;
    /**
     * Handle to the hourly weather task; it is cancelled and replaced the same way as mTimeTask.
     */
    private ThreadUtils.SimpleTask<Object> mWeatherTask;
    /**
     * The current merged config; click handling, network status and the extras passed to child
     * screens read it. It stays null when the intent carried no config, and then onResume skips
     * drawing.
     */
    private TradeCaravan mConfigData;
    /**
     * Registered in onStart and unregistered in onStop, so updates are only received between those
     * two callbacks.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only this custom action is handled; the filter built in onStart registers the same
            // string.
            if ("com.galvonex.action.trade.caravan.data.update".equals(action)) {
                Log.d(TAG, "onReceive: 主页收到数据变更的通知。");
                TradeCaravan tradeCaravan = (TradeCaravan) intent.getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
                if (tradeCaravan != null) {
                    // New fields are merged into the stored config so later clicks see them. The
                    // redraw on the next line uses the broadcast object itself, not the merged
                    // result.
                    mConfigData = WifiParseUtils.updateNewData(mConfigData, tradeCaravan);
                    updateUI(tradeCaravan);
                }
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_rome;
    }

    @Override
    protected View createItemView() {
        return inflater.inflate(R.layout.item_menu_rome, menuLayout, false);
    }

    /**
     * Sizes every menu item so that five items span the screen width minus a fixed left inset.
     * Each item also gets a right margin and is centred vertically in the row.
     */
    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int leftPadding = mContext.getResources().getDimensionPixelSize(R.dimen.px140);
        // Integer division drops any remainder. For example, a 1920 px wide screen with a 140 px
        // inset gives (1920 - 140) / 5 = 356 px per item.
        int itemWidth = (screenWidth - leftPadding) / 5;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        int rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px15);
        layoutParams.rightMargin = rightMargin;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    /**
     * Bottom-row clicks always carry a MenusBean, so the ImgMenusBean argument of onMenuClick is
     * passed as null here.
     */
    @Override
    protected void onItemClick(View view, TradeCaravan.MenusBean menuDTO,int position) {
        TradeCaravan.ParameterBean parameter = menuDTO.parameter;
        // The lock dialog is shown only when all three conditions hold: a parameter exists, its
        // lock status is positive, and the app reports no unlock permission. A null parameter or a
        // status of 0 opens the menu directly.
        if (parameter != null && parameter.menuLockStatus > 0 && !MyApp.checkMenuLockPermission()) {
            showMenuLockDialog(mConfigData, null, menuDTO);
        } else {
            onMenuClick(null, menuDTO);
        }
    }

    /**
     * Marking the name text as selected follows focus, which lets its selector state change with
     * it.
     */
    @Override
    protected void onItemFocusChange(View view, boolean hasFocus, int position) {
        view.findViewById(R.id.tv_menu_name).setSelected(hasFocus);
    }

    /**
     * Loads the config from the launch intent and reconciles it with the saved copy. When the
     * launch asked for it, it also opens the menu saved as the boot target.
     */
    @Override
    public void init() {
        mConfigData = (TradeCaravan) getIntent().getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
        //读取指纹,指纹不一致,兼容同步配置
        String fingerprint = SPUtils.getInstance().getString(ConstantValue.FINGER_PRINT);
        // The saved fingerprint is compared with the one in the incoming config. A difference
        // means the saved JSON copy is merged in, so any data saved locally is kept.
        if (mConfigData != null && !mConfigData.fingerprint.equals(fingerprint)) {
            // Two lookups are chained: the value stored under SERVER_IP is itself used as the key
            // holding the saved config JSON.
            String oldKey = SPUtils.getInstance().getString(ConstantValue.SERVER_IP);
            String newData = SPUtils.getInstance().getString(oldKey);
            TradeCaravan compatibleData = GsonUtil.fromJson(newData, TradeCaravan.class);
            mConfigData = WifiParseUtils.updateNewData(mConfigData, compatibleData);
        }
        // The extra is read before the null check below, but it is only acted on once a config
        // exists.
        boolean flagToThirdApp = getIntent().getBooleanExtra(ConstantValue.FLAG_TO_THIRD_APP, false);
        // Without a config nothing else in this method can run, so it shows a toast and stops
        // here; onResume will then skip updateUI as well.
        if (mConfigData == null) {
            ToastUtils.showLong(getResources().getString(R.string.toast_data_exception));
            return;
        }
        // The saved FLAG_OPEN_MENU id is looked up in both menu lists, and the first match in each
        // list is kept.
        if (flagToThirdApp) {
            //配置了开机启动第三方app
            Log.i(TAG, "init: 配置了开机进第三方应用。");
            int openMenuId = SPUtils.getInstance().getInt(ConstantValue.FLAG_OPEN_MENU);
            List<TradeCaravan.MenusBean> menus = mConfigData.menus;
            List<TradeCaravan.ImgMenusBean> imgMenusDTOS = mConfigData.img_menus;
            TradeCaravan.MenusBean menusBean = null;
            TradeCaravan.ImgMenusBean imgMenusBean = null;
            if (menus != null && menus.size() > 0) {
                for (int i = 0; i < menus.size(); i++) {
                    if (openMenuId == menus.get(i).id) {
                        menusBean = menus.get(i);
                        break;
                    }
                }
            }
            if (imgMenusDTOS != null && imgMenusDTOS.size() > 0) {
                for (int i = 0; i < imgMenusDTOS.size(); i++) {
                    if (openMenuId == imgMenusDTOS.get(i).id) {
                        imgMenusBean = imgMenusDTOS.get(i);
                        break;
                    }
                }
            }
            // When an id matches in both lists, openApp uses the ImgMenusBean, because it reads a
            // field from the MenusBean only when the image entry is null.
            if (imgMenusBean != null || menusBean != null) {
                openApp(imgMenusBean, menusBean);
            }
        }
    }

    /**
     * Routes a click by its runtime type, so onMenuClick always gets exactly one non-null entry.
     * Objects of any other type are ignored.
     */
    @Override
    protected void dispatchMenuClick(Object menuDTO) {
        if (menuDTO instanceof TradeCaravan.ImgMenusBean) {
            onMenuClick((TradeCaravan.ImgMenusBean) menuDTO, null);
        } else if (menuDTO instanceof TradeCaravan.MenusBean) {
            onMenuClick(null, (TradeCaravan.MenusBean) menuDTO);
        }
    }

    /**
     * Redraws the whole screen from the given config. It runs on every onResume and on each update
     * broadcast, so every branch sets both the shown and the hidden state of its view.
     */
    private void updateUI(TradeCaravan data) {
        // Downloaded background and logo images are cached in this folder under the app's internal
        // files path; it is created on first use.
        String homeResParentPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File tempFile = new File(homeResParentPath);
        if (!tempFile.exists()) {
            boolean mkdir = tempFile.mkdir();
            Log.d(TAG, "创建主页资源缓存目录结果：" + mkdir);
        }
        //设置背景图
        if (!TextUtils.isEmpty(data.home_background)) {
            String bgUrl = data.home_background;
            // The name keeps its leading slash and any query string. For example,
            // ".../img/bg.jpg?v=2" gives "/bg.jpg?v=2", and File then resolves it inside the cache
            // folder.
            String imgName = bgUrl.substring(bgUrl.lastIndexOf("/"));
            File bgFile = new File(homeResParentPath, imgName);
            // A cached file is used only if it exists and is not empty. An empty file falls
            // through to the online load and a fresh download.
            if (bgFile.exists() && bgFile.length() != 0) {
                //显示缓存的背景图
                Log.d(TAG, "updateUI: 显示缓存的主页背景图。");
                Glide.with(this).load(bgFile).into(ivBg);
            } else {
                Log.d(TAG, "updateUI: 显示线上背景图并下载。");
                //删除旧图片,重新下载
                if (imgName.contains("?")) {
                    String imgNamePrefix = imgName.substring(0, imgName.indexOf("?"));
                    Log.i(TAG, "updateUI: 删掉缓存背景图：" + imgNamePrefix);
                    ShellUtils.execCmd("rm " + shellQuote(imgNamePrefix) + "*", false);
                }
                // The image is shown from the network now, while a separate download fills the
                // cache for the next redraw.
                Glide.with(this).load(UrlPathUtils.validateUrl(data.home_background)).into(ivBg);
                DownloadUtils.getInstance().downloadFile(data.home_background, homeResParentPath);
            }
        } else {
            //默认背景图
            Log.d(TAG, "updateUI: 显示默认背景图。");
            Glide.with(this).load(R.drawable.ic_home_bg).into(ivBg);
        }
        //设置logo
        if (!TextUtils.isEmpty(data.home_logo)) {
            String logoUrl = data.home_logo;
            String imgName = logoUrl.substring(logoUrl.lastIndexOf("/"));
            File logoFile = new File(homeResParentPath, imgName);
            if (logoFile.exists() && logoFile.length() != 0) {
                Log.d(TAG, "updateUI: 显示缓存的主页LOGO。");
                Glide.with(this).load(logoFile).into(ivLogo);
            } else {
                //删除旧图片,重新下载
                if (imgName.contains("?")) {
                    String imgNamePrefix = imgName.substring(0, imgName.indexOf("?"));
                    Log.i(TAG, "updateUI: 删掉缓存LOGO：" + imgNamePrefix);
                    ShellUtils.execCmd("rm " + shellQuote(imgNamePrefix) + "*", false);
                }
                Glide.with(this).load(UrlPathUtils.validateUrl(data.home_logo)).into(ivLogo);
                DownloadUtils.getInstance().downloadFile(data.home_logo, homeResParentPath);
            }
        }
        //设置WiFi相关显示
        if (data.wifi != null && data.home_wfstatus == 1) {
            tvWifiName.setText("WIFI：" + data.wifi.name);
            tvWifiPwd.setText("密码：" + data.wifi.password);
            wifiLayout.setVisibility(View.VISIBLE);
        } else {
            wifiLayout.setVisibility(View.GONE);
        }
        // 设置天气相关
        if (data.weather != null && data.home_WTstatus == 1) {
            //根据配置拉取天气信息
            showCityName(mTvCity);
            mLlWeatherContainer.setVisibility(View.VISIBLE);
            updateTimeRegularly();
            updateWeatherRegularly();
        } else {
            mLlWeatherContainer.setVisibility(View.GONE);
            if (mTimeTask != null)
                mTimeTask.cancel();
            if (mWeatherTask != null)
                mWeatherTask.cancel();
        }
        //网络状态显示
        if (mConfigData.home_NSstatus == 1) {
            if (NetworkUtils.isConnected()) {
                NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
                if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                    ivNetType.setImageResource(R.drawable.ic_net_ethernet);
                } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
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
        //设置菜单列表
        initMenu(data);
    }

    /**
     * Wraps an argument in single quotes for the shell and turns each embedded quote into '\'' .
     * For example, a'b becomes 'a'\''b'.
     */
    private static String shellQuote(String arg) {
        return "'" + arg.replace("'", "'\\''") + "'";
    }

    /**
     * Builds the bottom row from the MenusBean list only; image menus are not added here. Focus is
     * then requested on the row.
     */
    private void initMenu(TradeCaravan data) {
        addMenuItems(data.menus, R.id.tv_menu_name, R.id.iv_menu_icon, menuLayout);
        menuLayout.requestFocus();
    }

    /**
     * Exactly one argument is expected to be non-null. For every field read here the image entry
     * wins when present, and otherwise the MenusBean is used.
     */
    private void onMenuClick(TradeCaravan.ImgMenusBean imgMenusDTO, TradeCaravan.MenusBean menusDTO) {
        int viewId = imgMenusDTO != null ? imgMenusDTO.view_id : menusDTO.view_id;
        //根据viewId进入不同界面，没有就提示菜单项未找到
        switch (viewId) {
            // 100 opens live playback, which needs a parameter; the full config is passed along as
            // well.
            case 100:
                TradeCaravan.ParameterBean parameter = imgMenusDTO != null ? imgMenusDTO.parameter : menusDTO.parameter;
                if (parameter == null) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_live_data_empty));
                } else {
                    putExtra(ConstantValue.KEY_PARAMETER, parameter);
                    putExtra(ConstantValue.KEY_TRADE_CARAVAN, mConfigData);
                    startActivity(LivePlayActivity.class);
                }
                break;
            // 102 opens the monitor video screen only if the parameter has at least one monitor.
            // The menu name and the weather data go with it.
            case 102:
                TradeCaravan.ParameterBean parameter1 = imgMenusDTO != null ? imgMenusDTO.parameter : menusDTO.parameter;
                if (parameter1 != null) {
                    List<TradeCaravan.MonitorBean> monitors = parameter1.monitor;
                    if (monitors != null && monitors.size() > 0){
                        String menuName = imgMenusDTO ==null?menusDTO.name:imgMenusDTO.name;
                        putExtra(ConstantValue.KEY_MENU_NAME, menuName);
                        putExtra(ConstantValue.KEY_PARAMETER, parameter1);
                        putExtra(ConstantValue.WEATHER,mConfigData.weather);
                        startActivity(MonitorVideoActivity.class);
                    } else ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                }
                break;
            // 103 opens the image banner screen only if the introduce list is not empty.
            case 103:
                TradeCaravan.ParameterBean parameter2 = imgMenusDTO != null ? imgMenusDTO.parameter : menusDTO.parameter;
                if (parameter2 != null) {
                    List<String> introduce = parameter2.introduce;
                    if (introduce != null && introduce.size() > 0) {
                        String menuName = imgMenusDTO ==null?menusDTO.name:imgMenusDTO.name;
                        putExtra(ConstantValue.KEY_MENU_NAME,menuName);
                        putExtra(ConstantValue.KEY_PARAMETER, parameter2);
                        startActivity(ImageBannerActivity.class);
                    } else ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                }
                break;
            // 107 passes the download field as the video URL without checking whether it is empty.
            case 107:
                String url = imgMenusDTO != null ? imgMenusDTO.download : menusDTO.download;
                putExtra(ConstantValue.VIDEO_URL, url);
                startActivity(VideoPlayActivity.class);
                break;
            // 101 delegates to openApp, which installs, updates or launches the app.
            case 101:
                openApp(imgMenusDTO, menusDTO);
                break;
            // 106 switches the signal source; the device maker and brand are logged first.
            case 106:
                Log.i(TAG, "onMenuClick: 切换信号源，当前设备厂商=" + Build.MANUFACTURER + ", 品牌=" + Build.BRAND);
                switchSignalSource(imgMenusDTO,menusDTO);
                break;
            default:
                ToastUtils.showShort(getResources().getString(R.string.toast_menu_not_find));
                break;
        }
    }

    /**
     * Decides between launching, prompting for a download or downloading an update. Each check
     * returns early, so a later step runs only if every earlier one passed.
     */
    private void openApp(TradeCaravan.ImgMenusBean imgMenusDTO, TradeCaravan.MenusBean menusDTO) {
        // This method and downloadApp prefer the MenusBean only when the image entry is null.
        String packageName = imgMenusDTO == null ? menusDTO.packageX : imgMenusDTO.packageX;
        LogUtils.iTag(TAG, "openApp: 第三方应用包名：" + packageName);
        String url = imgMenusDTO == null ? menusDTO.download : imgMenusDTO.download;
        // An empty package name is rejected first, then an empty URL, then a URL without ".apk".
        if (TextUtils.isEmpty(packageName)) {
            ToastUtils.showShort(getResources().getString(R.string.toast_package_name_empty));
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(getResources().getString(R.string.toast_download_path_empty));
            return;
        }
        if (!url.contains(".apk")) {
            ToastUtils.showShort(R.string.toast_download_path_invalid);
            return;
        }
        // When the package named is this app's own package, it goes straight to downloadApp, with
        // no install or version check.
        if (packageName.equals("com.galvonex.zhtv.lan")) {
            downloadApp(imgMenusDTO, menusDTO);
            return;
        }
        //判断是否安装
        boolean installed = AppUtils.isAppInstalled(packageName);
        if (!installed) {
            //没有安装就进行提示
            showDownloadTipDialog(imgMenusDTO, menusDTO);
            return;
        }
        // Only a strictly greater configured version triggers a download. If the installed version
        // is 5, a configured 5 launches the app and a configured 6 downloads.
        int versionCode = AppUtils.getAppVersionCode(imgMenusDTO == null ? menusDTO.packageX : imgMenusDTO.packageX);
        int newVersionCode = imgMenusDTO == null ? menusDTO.version : imgMenusDTO.version;
        if (newVersionCode > versionCode) {
            LogUtils.iTag(TAG, "更新下载第三方Apk，当前Apk版本号：" + newVersionCode + ", 包名：" + packageName);
            downloadApp(imgMenusDTO, menusDTO);
            return;
        }
        //已经安装且不需要更新，直接打开
        if ("com.uvsnake.cibn".equals(packageName)) {
            //必传4个参数
            if (imgMenusDTO == null) {
                TradeCaravan.ParameterBean parameterDTO = menusDTO.parameter;
                if (parameterDTO == null) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                    return;
                }
                String hotelId = parameterDTO.hotelId;
                String hotelName = parameterDTO.hotelName;
                String roomId = parameterDTO.roomId;
                String channel = parameterDTO.channel;
                Intent mIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                if (mIntent != null) {
                    //订阅配置的上报
                    MyApp.LOCATION = "CIBN";
                    // The location label is reported before the app starts, so the report carries
                    // the external app's label rather than this screen's.
                    reportLocation(MyApp.LOCATION, false, false);
                    mIntent.putExtra("mac", MyApp.getDeviceMac());
                    mIntent.putExtra("hotelId", hotelId);
                    mIntent.putExtra("hotelName", hotelName);
                    mIntent.putExtra("roomId", roomId);
                    mIntent.putExtra("channel", channel);
                    startActivity(mIntent);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                }
            } else {
                TradeCaravan.ParameterBean parameterDTO2 = imgMenusDTO.parameter;
                if (parameterDTO2 == null) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                    return;
                }
                String hotelId = parameterDTO2.hotelId;
                String hotelName = parameterDTO2.hotelName;
                String roomId = parameterDTO2.roomId;
                String channel = parameterDTO2.channel;
                Intent mIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                if (mIntent != null) {
                    //订阅配置的上报
                    MyApp.LOCATION = "CIBN";
                    reportLocation(MyApp.LOCATION, false, false);
                    mIntent.putExtra("mac", MyApp.getDeviceMac());
                    mIntent.putExtra("hotelId", hotelId);
                    mIntent.putExtra("hotelName", hotelName);
                    mIntent.putExtra("roomId", roomId);
                    mIntent.putExtra("channel", channel);
                    startActivity(mIntent);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                }
            }
        } else if ("com.tl.film".equals(packageName)) {
            Intent in = new Intent();
            MyApp.LOCATION = "极光TV";
            reportLocation(MyApp.LOCATION, false, false);
            in.putExtra("merchantCode", "100105");
            in.setAction(Intent.ACTION_MAIN);
            in.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK together with RESET_TASK_IF_NEEDED starts the target in its own task,
            // cleared down to its root if that task already exists.
            in.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            in.setComponent(new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity"));
            startActivity(in);
        } else {
            // Any exception from the launch becomes a toast, so a failed start does not escape
            // this method.
            try {
                // The label prefers the MenusBean name here, unlike the field reads above, which
                // prefer the image entry.
                MyApp.LOCATION = menusDTO != null ? menusDTO.name : imgMenusDTO.name;
                reportLocation(MyApp.LOCATION, false, false);
                AppUtils.launchApp(packageName);
            } catch (Exception e) {
                ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                e.printStackTrace();
            }
        }
    }

    /**
     * Installs the APK from a cached file whose MD5 matches, otherwise downloads it first. After a
     * silent install that succeeds, it launches the app with the same per-package rules as
     * openApp.
     */
    private void downloadApp(final TradeCaravan.ImgMenusBean imgMenusDTO, final TradeCaravan.MenusBean menusDTO) {
        final String packageName = imgMenusDTO == null ? menusDTO.packageX : imgMenusDTO.packageX;
        final String md5 = imgMenusDTO == null ? menusDTO.f_md5 : imgMenusDTO.f_md5;
        String url = imgMenusDTO == null ? menusDTO.download : imgMenusDTO.download;
        String internalAppFilesPath = PathUtils.getInternalAppFilesPath();
        // The local file name is taken from the URL. The same name is used for the cache check
        // below and as the download target.
        final String apkName = AppUtils.getApkName(url);
        //检查是否已经下载
        File localFile = new File(internalAppFilesPath, apkName);
        // A cached file counts only if its MD5 equals the configured value. A missing or different
        // MD5, including a null one, falls through to a fresh download.
        if (localFile.exists()) {
            String fileMD5ToString = FileUtils.getFileMD5ToString(localFile.getAbsolutePath());
            if (fileMD5ToString.equals(md5)) {
                Log.i(TAG, "downloadApp: 已下载该应用，直接安装。");
                ShellUtils.execCmd("chmod -R 777 " + shellQuote(localFile.getAbsolutePath()), false);
                // A silent install is tried first. If it fails, the installer is opened for the
                // user and nothing is launched here.
                boolean installAppSilent = AppUtils.installAppSilent(localFile);
                if (!installAppSilent) {
                    AppUtils.installApp(localFile);
                } else {
                    // Launching after a silent install repeats the openApp rules: hotel extras for
                    // one package, an explicit component for another, and a plain launch for the
                    // rest.
                    if ("com.uvsnake.cibn".equals(packageName)) {
                        //必传4个参数
                        if (imgMenusDTO == null) {
                            TradeCaravan.ParameterBean parameterDTO = menusDTO.parameter;
                            if (parameterDTO == null) {
                                ToastUtils.showShort("参数为空！");
                                return;
                            }
                            String hotelId = parameterDTO.hotelId;
                            String hotelName = parameterDTO.hotelName;
                            String roomId = parameterDTO.roomId;
                            String channel = parameterDTO.channel;
                            Intent mIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                            if (mIntent != null) {
                                //订阅配置的上报
                                MyApp.LOCATION = "CIBN";
                                reportLocation(MyApp.LOCATION, false, false);
                                mIntent.putExtra("mac", MyApp.getDeviceMac());
                                mIntent.putExtra("hotelId", hotelId);
                                mIntent.putExtra("hotelName", hotelName);
                                mIntent.putExtra("roomId", roomId);
                                mIntent.putExtra("channel", channel);
                                startActivity(mIntent);
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                            }
                        } else {
                            TradeCaravan.ParameterBean parameterDTO2 = imgMenusDTO.parameter;
                            if (parameterDTO2 == null) {
                                ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                                return;
                            }
                            String hotelId = parameterDTO2.hotelId;
                            String hotelName = parameterDTO2.hotelName;
                            String roomId = parameterDTO2.roomId;
                            String channel = parameterDTO2.channel;
                            Intent mIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                            if (mIntent != null) {
                                //订阅配置的上报
                                MyApp.LOCATION = "CIBN";
                                reportLocation(MyApp.LOCATION, false, false);
                                mIntent.putExtra("mac", MyApp.getDeviceMac());
                                mIntent.putExtra("hotelId", hotelId);
                                mIntent.putExtra("hotelName", hotelName);
                                mIntent.putExtra("roomId", roomId);
                                mIntent.putExtra("channel", channel);
                                startActivity(mIntent);
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                            }
                        }
                    } else if ("com.tl.film".equals(packageName)) {
                        Intent in = new Intent();
                        MyApp.LOCATION = "极光TV";
                        reportLocation(MyApp.LOCATION, false, false);
                        in.putExtra("merchantCode", "100105");
                        in.setAction(Intent.ACTION_MAIN);
                        in.addCategory(Intent.CATEGORY_LAUNCHER);
                        in.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.setComponent(new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity"));
                        startActivity(in);
                    } else {
                        try {
                            MyApp.LOCATION = menusDTO != null ? menusDTO.name : imgMenusDTO.name;
                            reportLocation(MyApp.LOCATION, false, false);
                            AppUtils.launchApp(packageName);
                        } catch (Exception e) {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                        }
                    }
                }
                // This return stops the download below from running once the cached file has been
                // handled.
                return;
            }
        }
        //开始下载,下载完成后打开第三方应用
        OkHttpUtils
                .get()
                .url(UrlPathUtils.validateUrl(url))
                .build()
                .execute(new FileCallBack(internalAppFilesPath, apkName) {
                    // Turns the fractional progress into a whole percent. For example, 0.456
                    // rounds to 46.
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        int percent = Math.round(progress * 100);
                        HProgressDialogUtils.setProgress(percent);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        HProgressDialogUtils.cancel();
                        ToastUtils.showShort("下载失败: " + e.toString());
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        HProgressDialogUtils.showHorizontalProgressDialog(mContext, "下载进度", false);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        HProgressDialogUtils.cancel();
                        // Verification is skipped when no MD5 is configured. Otherwise the
                        // comparison ignores letter case, and a mismatch deletes the file and
                        // stops.
                        if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(FileUtils.getFileMD5ToString(response.getAbsolutePath()))) {
                            response.delete();
                            ToastUtils.showShort("安装包校验失败");
                            return;
                        }
                        // The file's permissions are set through the shell before it is handed to
                        // the installer.
                        ShellUtils.execCmd("chmod 644 " + shellQuote(response.getAbsolutePath()), false);
                        // Install and launch follow the same rules as the cached-file path above.
                        boolean installAppSilent = AppUtils.installAppSilent(response);
                        if (!installAppSilent) {
                            AppUtils.installApp(response);
                        } else {
                            if ("com.uvsnake.cibn".equals(packageName)) {
                                //必传4个参数
                                if (imgMenusDTO == null) {
                                    TradeCaravan.ParameterBean parameterDTO = menusDTO.parameter;
                                    if (parameterDTO == null) {
                                        ToastUtils.showShort("参数为空！");
                                        return;
                                    }
                                    String hotelId = parameterDTO.hotelId;
                                    String hotelName = parameterDTO.hotelName;
                                    String roomId = parameterDTO.roomId;
                                    String channel = parameterDTO.channel;
                                    Intent mIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                                    if (mIntent != null) {
                                        //订阅配置的上报
                                        MyApp.LOCATION = "CIBN";
                                        reportLocation(MyApp.LOCATION, false, false);
                                        mIntent.putExtra("mac", MyApp.getDeviceMac());
                                        mIntent.putExtra("hotelId", hotelId);
                                        mIntent.putExtra("hotelName", hotelName);
                                        mIntent.putExtra("roomId", roomId);
                                        mIntent.putExtra("channel", channel);
                                        startActivity(mIntent);
                                    } else {
                                        ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                                    }
                                } else {
                                    TradeCaravan.ParameterBean parameterDTO2 = imgMenusDTO.parameter;
                                    if (parameterDTO2 == null) {
                                        ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                                        return;
                                    }
                                    String hotelId = parameterDTO2.hotelId;
                                    String hotelName = parameterDTO2.hotelName;
                                    String roomId = parameterDTO2.roomId;
                                    String channel = parameterDTO2.channel;
                                    Intent mIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                                    if (mIntent != null) {
                                        //订阅配置的上报
                                        MyApp.LOCATION = "CIBN";
                                        reportLocation(MyApp.LOCATION, false, false);
                                        mIntent.putExtra("mac", MyApp.getDeviceMac());
                                        mIntent.putExtra("hotelId", hotelId);
                                        mIntent.putExtra("hotelName", hotelName);
                                        mIntent.putExtra("roomId", roomId);
                                        mIntent.putExtra("channel", channel);
                                        startActivity(mIntent);
                                    } else {
                                        ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                                    }
                                }
                            } else if ("com.tl.film".equals(packageName)) {
                                Intent in = new Intent();
                                MyApp.LOCATION = "极光TV";
                                reportLocation(MyApp.LOCATION, false, false);
                                in.putExtra("merchantCode", "100105");
                                in.setAction(Intent.ACTION_MAIN);
                                in.addCategory(Intent.CATEGORY_LAUNCHER);
                                in.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                                in.setComponent(new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity"));
                                startActivity(in);
                            } else {
                                try {
                                    MyApp.LOCATION = menusDTO != null ? menusDTO.name : imgMenusDTO.name;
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

    /**
     * The dialog cannot be dismissed with back. Every button closes it, and only the LEFT button
     * starts downloadApp.
     */
    private void showDownloadTipDialog(TradeCaravan.ImgMenusBean imgMenusDTO, TradeCaravan.MenusBean menusDTO) {
        Dialog dialog = SimpleDialog.builder(mContext,
                mContext.getResources().getString(R.string.tip_download_apk_title),
                mContext.getResources().getString(R.string.tip_download_apk_content),
                mContext.getResources().getString(R.string.tip_download_confirm),
                mContext.getResources().getString(R.string.tip_download_cancel),
                new YiBaseDialog.OnButtonClickListener2() {
                    @Override
                    public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType which) {
                        dialog.dismiss();
                        if (which == YiBaseDialog.BtnType.LEFT) {
                            downloadApp(imgMenusDTO, menusDTO);
                        }
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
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
        Log.i(TAG, "onPause: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.LOCATION = "罗马";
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
        onHomeStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.action.trade.caravan.data.update");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStop() {
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
        super.onStop();
    }

    /**
     * Replaces any running clock task with a new one that runs once a minute.
     */
    private void updateTimeRegularly() {
        if (mTimeTask != null) {
            mTimeTask.cancel();
        }
        // The background step asks an NTP server for the time, and the result handler formats it
        // into the time and date views.
        ThreadUtils.executeBySingleAtFixRate(mTimeTask = new ThreadUtils.SimpleTask<Long>() {
            @Override
            public Long doInBackground() throws Throwable {
                long ntpServerTime = NtpTimeUtils.getTimeFromNtpServer();
                Log.i(TAG, "updateTimeRegularly doInBackground: ntpServerTime=" + ntpServerTime);
                return ntpServerTime;
            }

            @Override
            public void onSuccess(Long result) {
                // A positive result means NTP time was received. Zero or a negative value falls
                // back to the device clock for both views.
                if (result > 0) {
                    if (tvTime != null) tvTime.setText(DateUtil.getFormatTime(result, "HH:mm"));
                    if (tvDateWeek != null) {
                        String dateFormat = DateUtil.getFormatDate(result, "yyyy-MM-dd") + " " + DateUtil.getChineseWeek(result);
                        tvDateWeek.setText(dateFormat);
                    }
                } else {
                    if (tvTime != null)
                        tvTime.setText(DateUtil.getFormatCurrentTime("HH:mm"));
                    if (tvDateWeek != null) {
                        String weekDate = DateUtil.getCurrentDate() + " " + DateUtil.getChineseWeek(System.currentTimeMillis());
                        tvDateWeek.setText(weekDate);
                    }
                }
            }
        }, 1, TimeUnit.MINUTES);
    }

    /**
     * The background step does nothing; the repeating schedule only triggers requestWeatherAddress
     * once per hour.
     */
    private void updateWeatherRegularly() {
        // 每小时刷新一次天气
        if (mWeatherTask != null) {
            mWeatherTask.cancel();
        }
        ThreadUtils.executeBySingleAtFixRate(mWeatherTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                requestWeatherAddress();
            }
        }, 1, TimeUnit.HOURS);
    }

    /**
     * The city text comes from showCityName, not from the city argument; the icon and the
     * temperature use the values passed in.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void updateWeatherView(String temp, String city, String weatherIcon) {
        showCityName(mTvCity);
        loadWeatherIcon(mIvWeatherIcon, weatherIcon);
        mTvTemperature.setText(temp);
    }
}
