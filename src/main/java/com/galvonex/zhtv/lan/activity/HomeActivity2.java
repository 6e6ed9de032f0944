/*
 * Runs the home screen of a TV launcher from a server-supplied TradeCaravan configuration. init
 * reads that configuration from the launching Intent and may merge it with a cached copy. onResume
 * then calls updateUI, which renders the background, logo, clock and weather strip, network icon,
 * image and text menus, and an ad slot. The ad slot shows either an image banner or a video in one
 * of three player views. Menu clicks are routed by view_id to other screens or to third-party
 * apps, which may first be downloaded, MD5-checked and installed. A hidden gesture opens the
 * settings screen, and a receiver registered between onStart and onStop applies pushed
 * configuration updates and lists APKs on a mounted USB drive. mConfigData and the two scheduled
 * tasks are the shared state the lifecycle methods keep in step.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseIrregularImageLineMenuHomeActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class HomeActivity2 extends BaseIrregularImageLineMenuHomeActivity {
    private static final String TAG = "HomeActivity2";
    /** 安装应用请求码 */
    private static final int REQ_INSTALL = 0x110;

    /**
     * Network status icon: updateUI picks the Ethernet, Wi-Fi or error drawable, or makes it
     * invisible when home_NSstatus is not 1.
     */
    @BindView(R.id.iv_net_type)
    ImageView ivNetType;
    @BindView(R.id.iv_home_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_home_bg)
    ImageView ivBg;

    /**
     * The three image-menu slots, passed in this order to initImageMenus together with the
     * config's img_menus list.
     */
    @BindView(R.id.iv_menu1)
    ImageView ivMenu1;
    @BindView(R.id.iv_menu2)
    ImageView ivMenu2;
    @BindView(R.id.iv_menu3)
    ImageView ivMenu3;
    /**
     * Clock and date labels, first filled from the device clock in updateUI and then refreshed by
     * mTimeTask.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Three alternative players stacked in the video frame; only one is made visible.
     * MyApp.getHomePlayerType chooses it: 1 selects the system view, 2 the VLC view, and any other
     * value the ijk view.
     */
    @BindView(R.id.vlc_videoView)
    VLCVideoView vlcVideoView;
    @BindView(R.id.sys_videoView)
    HomeVideoView sysVideoView;
    @BindView(R.id.ijk_videoView)
    IjkVideoView ijkVideoView;
    /**
     * Full-screen overlay that receives the hidden settings gesture; initGesture makes its strokes
     * invisible.
     */
    @BindView(R.id.gesture)
    GestureOverlayView overlayView;
    /**
     * Frame around the ad video; its click listener, set in updateUI, launches the package named
     * in the first ad's link field.
     */
    @BindView(R.id.fl_video)
    FrameLayout videoLayout;

    @BindView(R.id.ll_menu)
    LinearLayout menuLayout;
    /**
     * Image carousel used when the first ad entry has type "image"; the video views are hidden
     * while it shows.
     */
    @BindView(R.id.home_banner)
    Banner banner;

    @BindView(R.id.iv_lock_qr)
    ImageView mIvLockQr;

    /**
     * Active configuration. init sets it and may merge it with the cached copy, and the receiver
     * merges pushed updates into it. The menu handlers, the network-icon check and onKeyDown read
     * it.
     */
    private TradeCaravan mConfigData;
    /**
     * Gesture library, loaded once on a background thread. It stays null until that load starts,
     * so the gesture listener returns early on a null value.
     */
    private GestureLibrary mGLibrary;
    /**
     * Parsed APK entries shown in the USB dialog. scanApkFiles rebuilds this list together with
     * mApKFileList.
     */
    private List<AppUtils.AppInfo> mAppInfoList = new ArrayList<>();
    /**
     * Maps a package name to the APK file it came from. The item click looks files up here by
     * package name, and the key check in scanApkFiles keeps only the first APK per package.
     */
    private Map<String, File> mApKFileList = new HashMap<>();
    private Dialog mUsbAppDialog;
    /**
     * Adapter of the current USB dialog. It is null until the first mount broadcast, which is why
     * scanApkFiles and the unmount branch both check it.
     */
    private QuickAdapter<AppUtils.AppInfo> mUsbAdapter;
    private QuickAdapter<AppUtils.AppInfo> mLocalAppAdapter;
    private Dialog mChoseAppDialog;
    /**
     * Repeating clock task and hourly weather task. updateUI cancels any existing instance before
     * scheduling a new one, so repeated onResume calls do not stack them, and onDestroy cancels
     * both.
     */
    private ThreadUtils.SimpleTask<Long> mTimeTask;
    private ThreadUtils.SimpleTask<Object> mWeatherTask;

    /**
     * Holds the time, date, weather and city views. Its visibility also decides whether
     * onLoadBackgroundSuccess samples a tint colour.
     */
    @BindView(R.id.ll_top_status_container)
    ViewGroup mLlTopStatusContainer;
    @BindView(R.id.iv_weather_icon)
    ImageView mIvWeatherIcon;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.tv_city)
    TextView mTvCity;

    /**
     * Read only by menu case 104, where it is forwarded to AppCenterActivity if it is not empty.
     */
    private String bgImageUrl;

    @Override
    protected View createMenuItemView() {
        // The item is inflated against menuLayout so it gets LinearLayout-compatible params, but
        // it is not attached because attachToRoot is false; adding it is left to the caller.
        return inflater.inflate(R.layout.item_home_menu2, menuLayout, false);
    }

    @Override
    protected LinearLayout.LayoutParams createMenuItemLayoutParams() {
        // Each text menu item is a square with both sides equal to the px300 dimension, centred
        // vertically within the menu row.
        int width = context.getResources().getDimensionPixelSize(R.dimen.px300);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void updateWeather(String temperature, String weatherText, String iconCode) {
        // Refreshes the city label and weather icon, then joins the two weather values with two
        // spaces, so "26" and "Cloudy" display as "26  Cloudy".
        showCityName(mTvCity);
        loadWeatherIcon(mIvWeatherIcon, iconCode);
        mTvTemperature.setText(temperature + "  " + weatherText);
    }

    /** 用单引号包裹shell参数，防止其中的特殊字符被当作命令执行。 */
    private static String quoteShellArg(String arg) {
        // Wraps the argument in single quotes and replaces each embedded quote with the sequence
        // '\'' (close quote, escaped quote, reopen). For example, a'b becomes 'a'\''b', which the
        // shell reads back as the literal a'b.
        return "'" + arg.replace("'", "'\\''") + "'";
    }

    private void downloadApp(TradeCaravan.ImgMenusBean imgMenuBean, TradeCaravan.MenusBean menusBean) {
        // Every field is taken from the image menu when it is non-null and from the text menu
        // otherwise, so at least one of the two must be non-null. The APK is stored under the
        // app's internal files path with a name derived from the download URL.
        String packageName = imgMenuBean == null ? menusBean.packageX : imgMenuBean.packageX;
        String f_md5 = imgMenuBean == null ? menusBean.f_md5 : imgMenuBean.f_md5;

        String internalAppFilesPath = PathUtils.getInternalAppFilesPath();
        String downloadUrl = imgMenuBean == null ? menusBean.download : imgMenuBean.download;
        String apkName = AppUtils.getApkName(downloadUrl);
        File targetFile = new File(internalAppFilesPath, apkName);
        // Reuse path: if a file with that name already exists and its MD5 string equals the
        // configured f_md5, it is installed without a new download. If the file is missing or the
        // digest differs, control falls through to the HTTP download below.
        if (targetFile.exists() && FileUtils.getFileMD5ToString(targetFile.getAbsolutePath()).equals(f_md5)) {
            Log.i(TAG, "downloadApp: 已下载该应用，直接安装。");
            // Opens the file's permissions through a shell chmod before installing, because the
            // file lives in the app's private files directory and the installer must read it. The
            // path is quoted by quoteShellArg.
            ShellUtils.execCmd("chmod -R 777 " + quoteShellArg(targetFile.getAbsolutePath()), false);
            // A silent install reports success as a boolean. If it returns false, the else branch
            // hands the same file to AppUtils.installApp instead, and the app is not launched.
            boolean success = AppUtils.installAppSilent(targetFile);
            if (success) {
                // This package is launched through its launcher Intent with the device MAC plus
                // the hotel, room and channel values from the menu's parameter bean. The two
                // branches differ only in which bean supplies the parameter and in the toast shown
                // when it is null.
                if ("com.uvsnake.cibn".equals(packageName)) {
                    if (imgMenuBean == null) {
                        TradeCaravan.ParameterBean parameter = menusBean.parameter;
                        if (parameter == null) {
                            ToastUtils.showShort("参数为空！");
                            return;
                        }
                        String hotelId = parameter.hotelId;
                        String hotelName = parameter.hotelName;
                        String roomId = parameter.roomId;
                        String channel = parameter.channel;
                        PackageManager packageManager = context.getPackageManager();
                        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                        if (intent != null) {
                            // The location label is set and reported before the activity starts; a
                            // missing launch Intent leaves the label unchanged and shows a toast.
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
                    } else {
                        TradeCaravan.ParameterBean parameter = imgMenuBean.parameter;
                        if (parameter == null) {
                            ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                            return;
                        }
                        String hotelId = parameter.hotelId;
                        String hotelName = parameter.hotelName;
                        String roomId = parameter.roomId;
                        String channel = parameter.channel;
                        PackageManager packageManager = context.getPackageManager();
                        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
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
                    }
                } else if ("com.tl.film".equals(packageName)) {
                    MyApp.LOCATION = "极光TV";
                    reportLocation(MyApp.LOCATION, false, false);
                    Intent intent = new Intent();
                    intent.putExtra("merchantCode", "YOUR_MERCHANT_CODE");
                    intent.setAction(Intent.ACTION_MAIN);
                    //设置了ACTION_MAIN与CATEGOTY_LAUNCHER的的意图过滤器的Activity才会显示在系统的启动程序中
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    ComponentName cn = new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity");
                    intent.setComponent(cn);
                    startActivity(intent);
                } else {
                    try {
                        // For any other package the display name comes from the text menu when
                        // present. The label is reported and then launchApp is called; any
                        // exception it throws is turned into a "cannot open" toast.
                        String name = menusBean != null ? menusBean.name : imgMenuBean.name;
                        MyApp.LOCATION = name;
                        reportLocation(name, false, false);
                        AppUtils.launchApp(packageName);
                    } catch (Exception e) {
                        ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                    }
                }
            } else {
                AppUtils.installApp(targetFile);
            }
            // Ends the reuse path so the HTTP download below is not started for a file that is
            // already valid.
            return;
        }
        // Streams the APK into the same directory and name that the reuse check inspects, so a
        // successful download becomes the cached copy for the next click.
        OkHttpUtils
                .get()
                .url(UrlPathUtils.validateUrl(downloadUrl))
                .build()
                .execute(new FileCallBack(internalAppFilesPath, apkName) {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        // Each terminal callback closes the progress dialog opened in onBefore
                        // before doing anything else.
                        HProgressDialogUtils.cancel();
                        ToastUtils.showShort("下载失败: " + e.toString());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        HProgressDialogUtils.cancel();
                        String fileMd5 = FileUtils.getFileMD5ToString(response.getAbsolutePath());
                        // Unlike the reuse check, this comparison ignores case. A null f_md5
                        // rejects every download, and the file is deleted so it is not found by
                        // the reuse check later.
                        if (f_md5 == null || !f_md5.equalsIgnoreCase(fileMd5)) {
                            Log.w(TAG, "downloadApp: MD5校验失败，不安装该应用。");
                            response.delete();
                            ToastUtils.showShort("下载失败: MD5校验失败");
                            return;
                        }
                        // After verification the steps repeat the reuse path: chmod, silent
                        // install, then a per-package launch, or the interactive installer if the
                        // silent install fails.
                        ShellUtils.execCmd("chmod -R 777 " + quoteShellArg(response.getAbsolutePath()), false);
                        boolean success = AppUtils.installAppSilent(response);
                        if (success) {
                            if ("com.uvsnake.cibn".equals(packageName)) {
                                if (imgMenuBean == null) {
                                    TradeCaravan.ParameterBean parameter = menusBean.parameter;
                                    if (parameter == null) {
                                        ToastUtils.showShort("参数为空！");
                                        return;
                                    }
                                    String hotelId = parameter.hotelId;
                                    String hotelName = parameter.hotelName;
                                    String roomId = parameter.roomId;
                                    String channel = parameter.channel;
                                    PackageManager packageManager = context.getPackageManager();
                                    Intent intent = packageManager.getLaunchIntentForPackage(packageName);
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
                                } else {
                                    TradeCaravan.ParameterBean parameter = imgMenuBean.parameter;
                                    if (parameter == null) {
                                        ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                                        return;
                                    }
                                    String hotelId = parameter.hotelId;
                                    String hotelName = parameter.hotelName;
                                    String roomId = parameter.roomId;
                                    String channel = parameter.channel;
                                    PackageManager packageManager = context.getPackageManager();
                                    Intent intent = packageManager.getLaunchIntentForPackage(packageName);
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
                                }
                            } else if ("com.tl.film".equals(packageName)) {
                                MyApp.LOCATION = "极光TV";
                                reportLocation(MyApp.LOCATION, false, false);
                                Intent intent = new Intent();
                                intent.putExtra("merchantCode", "YOUR_MERCHANT_CODE");
                                intent.setAction(Intent.ACTION_MAIN);
                                //设置了ACTION_MAIN与CATEGOTY_LAUNCHER的的意图过滤器的Activity才会显示在系统的启动程序中
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                ComponentName cn = new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity");
                                intent.setComponent(cn);
                                startActivity(intent);
                            } else {
                                try {
                                    String name = menusBean != null ? menusBean.name : imgMenuBean.name;
                                    MyApp.LOCATION = name;
                                    reportLocation(name, false, false);
                                    AppUtils.launchApp(packageName);
                                } catch (Exception e) {
                                    ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                                }
                            }
                        } else {
                            AppUtils.installApp(response);
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The library reports progress as a fraction between 0 and 1, which is
                        // turned into a whole percentage; for example, 0.456 becomes 46.
                        HProgressDialogUtils.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shows the horizontal progress dialog before the request is sent, so that
                        // inProgress has a dialog to update.
                        HProgressDialogUtils.showHorizontalProgressDialog(context, "下载进度", false);
                    }
                });
    }

    @Override
    protected void dispatchMenuClick(Object itemData) {
        // Routes by runtime type to the matching onMenuClick slot and ignores any other type. No
        // lock check is made here, unlike in the two click callbacks below.
        if (itemData instanceof TradeCaravan.ImgMenusBean){
            onMenuClick((TradeCaravan.ImgMenusBean) itemData, null);
        }else if (itemData instanceof TradeCaravan.MenusBean){
            onMenuClick(null, (TradeCaravan.MenusBean) itemData);
        }
    }

    @Override
    protected void onTextMenuClick(View itemView, TradeCaravan.MenusBean item, int position) {
        // A text menu is gated when its parameter has menuLockStatus above 0 and MyApp reports no
        // lock permission. In that case checkMenuLock receives the config and the item in its
        // text-menu position instead of opening the menu.
        if (item.parameter!=null&&item.parameter.menuLockStatus>0&&!MyApp.checkMenuLockPermission()){
            checkMenuLock(mConfigData, null, item);
        }else {
            onMenuClick(null, item);
        }
    }

    @Override
    protected void onImageMenuClick(View itemView, TradeCaravan.ImgMenusBean item, int position) {
        // Same gate for image menus; the item is passed in the image-menu position of
        // checkMenuLock.
        if (item.parameter!=null&&item.parameter.menuLockStatus>0&&!MyApp.checkMenuLockPermission()){
            checkMenuLock(mConfigData, item, null);
        }else {
            onMenuClick(item, null);
        }
    }

    @Override
    protected void onMenuItemFocusChanged(View itemView, boolean hasFocus, int position) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home2;
    }

    private void initGesture() {
        //加载手势文件
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                if (mGLibrary == null) {
                    mGLibrary = GestureLibraries.fromRawResource(context, R.raw.gestures);
                    return mGLibrary.load();
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean result) {
                if (!result) {
                    Log.d(TAG, "GestureLibrary load failure.");
                }
            }
        });
        // Multiple-stroke gestures are accepted; the transparent colour and zero stroke width mean
        // that drawing over the home screen leaves no visible trace.
        overlayView.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        //设置当前手势在多少毫秒呢不活动就会消散
        overlayView.setFadeOffset(2000);
        //手势颜色设为透明
        overlayView.setGestureColor(Color.TRANSPARENT);
        //手势线条设置不可见
        overlayView.setGestureStrokeWidth(0);
        //注册手势事件监听
        overlayView.addOnGesturePerformedListener(new GestureOverlayView.OnGesturePerformedListener() {
            @Override
            public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
                if (mGLibrary == null) {
                    return;
                }

                // Only the highest-ranked prediction is checked. It must score at least 0.50 and
                // be named "zhgxGesture". Any playing video is stopped first, so audio does not
                // continue behind the settings screen.
                ArrayList<Prediction> predictions = mGLibrary.recognize(gesture);
                if (predictions.size() > 0) {
                    Prediction prediction = predictions.get(0);
                    //匹配的手势
                    if (prediction.score >= 0.50f) {
                        if (prediction.name.equals("zhgxGesture")) {
                            //打开应用设置界面
                            if (sysVideoView.isPlaying()) {
                                sysVideoView.stopPlayback();
                            }
                            if (ijkVideoView.isPlaying()) {
                                ijkVideoView.stopPlayback();
                            }
                            if (vlcVideoView.isPlaying()) {
                                vlcVideoView.stopPlayback();
                            }
                            startActivity(AppSettingsActivity.class);
                        }
                    }

                }
            }
        });
    }

    private void initMenu(TradeCaravan tradeCaravan) {
        // Image menus are bound to the three fixed slots and text menus are inflated into
        // menuLayout. Focus is requested afterwards so remote-control navigation starts in the
        // text menu row.
        initImageMenus(tradeCaravan.img_menus, ivMenu1, ivMenu2, ivMenu3);
        initTextMenus(tradeCaravan.menus, R.id.tv_menu_name, R.id.iv_menu_icon, menuLayout);
        menuLayout.requestFocus();
    }

    private void onPaletteColor(@ColorInt int color) {
        // Callback for the palette sample in onLoadBackgroundSuccess: the weather icon is tinted
        // with the colour taken from the background behind it.
        setIconTint(mIvWeatherIcon, color);
    }

    private void onMenuClick(TradeCaravan.ImgMenusBean imgMenuBean, TradeCaravan.MenusBean menusBean) {
        // view_id chooses the action: 100 live TV, 101 third-party app, 102 monitor videos, 103
        // image introduction, 104 app centre, 105 nothing, 107 video playback. Any other value
        // shows a "menu not found" toast. Fields come from the image menu when it is non-null.
        int view_id = imgMenuBean != null ? imgMenuBean.view_id : menusBean.view_id;
        switch (view_id) {
            case 100:
                // Live playback needs a parameter bean. Both the parameter and the whole config
                // are passed on to LivePlayActivity.
                TradeCaravan.ParameterBean parameter = imgMenuBean != null ? imgMenuBean.parameter : menusBean.parameter;
                if (parameter == null) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_live_data_empty));
                    return;
                }
                putExtra(ConstantValue.KEY_PARAMETER, parameter);
                putExtra(ConstantValue.KEY_TRADE_CARAVAN, mConfigData);
                startActivity(LivePlayActivity.class);
                break;

            case 101:
                openApp(imgMenuBean, menusBean);
                break;

            case 102:
                parameter = imgMenuBean != null ? imgMenuBean.parameter : menusBean.parameter;
                // The monitor screen opens only when the parameter has a non-empty monitor list. A
                // missing parameter and an empty list both give the same "no data" toast, and the
                // weather bean is added only when the config has one.
                if (parameter != null){
                    List<TradeCaravan.MonitorBean> monitor = parameter.monitor;
                    if (monitor != null && monitor.size() > 0){
                        putExtra(ConstantValue.KEY_MENU_NAME, imgMenuBean != null ? imgMenuBean.name : menusBean.name);
                        putExtra(ConstantValue.KEY_PARAMETER, parameter);
                        TradeCaravan.WeatherBean weather = mConfigData.weather;
                        if (weather != null){
                            putExtra(ConstantValue.WEATHER, weather);
                        }
                        startActivity(MonitorVideoActivity.class);
                    }else {
                        ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                    }
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                }
                break;

            case 103:
                parameter = imgMenuBean != null ? imgMenuBean.parameter : menusBean.parameter;
                if (parameter == null){
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                    return;
                }

                // The introduction screen needs at least one entry in introduce; the menu name is
                // passed along with the parameter.
                List<String> introduce = parameter.introduce;
                if (introduce != null && introduce.size() > 0){
                    putExtra(ConstantValue.KEY_MENU_NAME, imgMenuBean != null ? imgMenuBean.name : menusBean.name);
                    putExtra(ConstantValue.KEY_PARAMETER, parameter);
                    startActivity(ImageBannerActivity.class);
                }else {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                }
                break;

            case 104:
                if (!TextUtils.isEmpty(bgImageUrl)) {
                    putExtra("bgImageUrl", bgImageUrl);
                }
                startActivity(AppCenterActivity.class);
                break;

            // Listed so that 105 does nothing instead of reaching the default "menu not found"
            // toast.
            case 105:
                break;

            case 107:
                // For video menus the download field holds the video address, which is passed to
                // VideoPlayActivity unchecked.
                String videoUrl = imgMenuBean != null ? imgMenuBean.download : menusBean.download;
                putExtra(ConstantValue.VIDEO_URL, videoUrl);
                startActivity(VideoPlayActivity.class);
                break;

            default:
                ToastUtils.showShort(getResources().getString(R.string.toast_menu_not_find));
                break;
        }
    }

    private void openApp(TradeCaravan.ImgMenusBean imgMenuBean, TradeCaravan.MenusBean menusBean) {
        // The checks run in order: non-empty package, non-empty download address, address
        // containing ".apk", launcher's own package, installed state, configured version versus
        // installed version. Only when all pass is the app launched.
        String packageName = imgMenuBean == null ? menusBean.packageX : imgMenuBean.packageX;
        String downloadUrl = imgMenuBean == null ? menusBean.download : imgMenuBean.download;
        LogUtils.iTag(TAG, "openApp: 第三方应用包名：" + packageName);
        String appName = null;
        String downloadPath = imgMenuBean == null ? menusBean.download : imgMenuBean.download;
        if (TextUtils.isEmpty(packageName)) {
            ToastUtils.showShort(getResources().getString(R.string.toast_package_name_empty));
            return;
        }
        if (TextUtils.isEmpty(downloadPath)) {
            ToastUtils.showShort(getResources().getString(R.string.toast_download_path_empty));
            return;
        }
        if (!downloadUrl.contains(".apk")) {
            ToastUtils.showShort(R.string.toast_download_path_invalid);
            return;
        }

        // The launcher's own package skips the install and version checks and always goes through
        // downloadApp. That method reinstalls the cached APK when its MD5 still matches, and
        // otherwise downloads it again.
        if (packageName.equals("com.galvonex.zhtv.lan")) {
            downloadApp(imgMenuBean, menusBean);
            return;
        }

        // A package that is not installed gets a confirmation dialog first; the download starts
        // only if the user confirms.
        if (!AppUtils.isAppInstalled(packageName)) {
            showDownloadTipDialog(imgMenuBean, menusBean);
            return;
        }

        int appVersionCode = AppUtils.getAppVersionCode(
                imgMenuBean == null ? menusBean.packageX : imgMenuBean.packageX
        );
        int version = imgMenuBean == null ? menusBean.version : imgMenuBean.version;
        // An update is downloaded only when the configured version is strictly higher. For
        // example, 12 against an installed 11 downloads the update, while 11 against 11 falls
        // through and launches the installed app.
        if (version > appVersionCode) {
            LogUtils.iTag(TAG, "更新下载第三方Apk，当前Apk版本号：" + version + ", 包名：" + packageName);
            // downloadApp中做了安装前的MD5计算和比对
            downloadApp(imgMenuBean, menusBean);
            return;
        }

        // These launch branches match the post-install ones in downloadApp. They first stop
        // whichever player view is visible, checking visibility rather than isPlaying, so the home
        // video does not keep running behind the launched app.
        if ("com.uvsnake.cibn".equals(packageName)) {
            if (imgMenuBean == null) {
                TradeCaravan.ParameterBean parameter = menusBean.parameter;
                if (parameter == null) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                    return;
                }
                String hotelId = parameter.hotelId;
                String hotelName = parameter.hotelName;
                String roomId = parameter.roomId;
                String channel = parameter.channel;
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    MyApp.LOCATION = "CIBN";
                    reportLocation(MyApp.LOCATION, false, false);
                    if (sysVideoView.getVisibility() == View.VISIBLE) {
                        sysVideoView.stopPlayback();
                    }
                    if (ijkVideoView.getVisibility() == View.VISIBLE) {
                        ijkVideoView.stopPlayback();
                    }
                    if (vlcVideoView.getVisibility() == View.VISIBLE) {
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
            } else {
                TradeCaravan.ParameterBean parameter = imgMenuBean.parameter;
                if (parameter == null) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                    return;
                }
                String hotelId = parameter.hotelId;
                String hotelName = parameter.hotelName;
                String roomId = parameter.roomId;
                String channel = parameter.channel;
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    MyApp.LOCATION = "CIBN";
                    reportLocation(MyApp.LOCATION, false, false);
                    if (sysVideoView.getVisibility() == View.VISIBLE) {
                        sysVideoView.stopPlayback();
                    }
                    if (ijkVideoView.getVisibility() == View.VISIBLE) {
                        ijkVideoView.stopPlayback();
                    }
                    if (vlcVideoView.getVisibility() == View.VISIBLE) {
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
            }
        } else if ("com.tl.film".equals(packageName)) {
            if (sysVideoView.getVisibility() == View.VISIBLE) {
                sysVideoView.stopPlayback();
            }
            if (ijkVideoView.getVisibility() == View.VISIBLE) {
                ijkVideoView.stopPlayback();
            }
            if (vlcVideoView.getVisibility() == View.VISIBLE) {
                vlcVideoView.stopPlayback();
            }
            Intent intent = new Intent();
            MyApp.LOCATION = "极光TV";
            reportLocation(MyApp.LOCATION, false, false);
            intent.putExtra("merchantCode", "YOUR_MERCHANT_CODE");
            intent.setAction(Intent.ACTION_MAIN);
            //设置了ACTION_MAIN与CATEGOTY_LAUNCHER的的意图过滤器的Activity才会显示在系统的启动程序中
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            ComponentName cn = new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity");
            intent.setComponent(cn);
            startActivity(intent);
        } else {
            try {
                if (sysVideoView.getVisibility() == View.VISIBLE) {
                    sysVideoView.stopPlayback();
                }
                if (ijkVideoView.getVisibility() == View.VISIBLE) {
                    ijkVideoView.stopPlayback();
                }
                if (vlcVideoView.getVisibility() == View.VISIBLE) {
                    vlcVideoView.stopPlayback();
                }
                // The text menu's name takes priority for the reported label. Stopping the players
                // happens inside the try, so any exception from it also ends in the "cannot open"
                // toast.
                appName = menusBean != null ? menusBean.name : imgMenuBean.name;
                MyApp.LOCATION = appName;
                reportLocation(appName, false, false);
                AppUtils.launchApp(packageName);
            } catch (Exception e) {
                ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                e.printStackTrace();
            }
        }
    }

    /**
     * @param type      媒体类型：播放列表[Live], 视频[Video]..
     * @param videoUrl  播放地址
     * @param vlcView   VLC视频播放器
     * @param ijkView   专用媒体播放器
     * @param sysView   系统视频播放器
     */
    final void playVideo(String type, String videoUrl, VLCVideoView vlcView, IjkVideoView ijkView, HomeVideoView sysView) {
        // Picks the first non-null view in the order ijk, VLC, system. Live sources are always
        // streamed. Other sources play from ZhHome when a non-empty cached file exists; otherwise
        // they are streamed while a background download fills the cache for the next call.
        Log.i(TAG, "playVideo: videoUrl=" + videoUrl);
        if (TextUtils.isEmpty(videoUrl)) {
            Log.i(TAG, "playVideo: 视频URL为空！");
            return;
        }
        if (!videoUrl.contains("/") || !videoUrl.contains(".")) {
            Log.i(TAG, "playVideo: 无效的视频URL：" + videoUrl);
            return;
        }
        if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("live")) {
            // [播放列表（Live）]
            if (ijkView != null) {
                Log.i(TAG, "playVideo: 直播源，播放在线视频，软解2模式。");
                ijkView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
            } else if (vlcView != null) {
                Log.i(TAG, "playVideo: 直播源，播放在线视频，软解1模式。");
                vlcView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
            } else {
                Log.i(TAG, "playVideo: 直播源，播放在线视频，硬解模式。");
                sysView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
            }
        } else {
            // [点播VOD]
            String cacheDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
            String videoName = videoUrl.substring(videoUrl.lastIndexOf("/"));
            File videoFile = new File(cacheDir, videoName);
            if (videoFile.exists() && videoFile.length() != 0) {
                final Uri videoLocalUrl = Uri.fromFile(videoFile);
                if (ijkView != null) {
                    Log.i(TAG, "playVideo: 播放缓存视频，软解2模式。");
                    ijkView.setVideoURI(videoLocalUrl);
                } else if (vlcView != null) {
                    Log.i(TAG, "playVideo: 播放缓存视频，软解1模式。");
                    // The VLC view gets the cached URI 10 ms later through its message queue
                    // rather than immediately.
                    vlcView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (vlcView != null) {
                                vlcView.setVideoURI(videoLocalUrl);
                            }
                        }
                    }, 10);
                } else {
                    Log.i(TAG, "playVideo: 播放缓存视频，硬解模式。");
                    sysView.setVideoURI(videoLocalUrl);
                }
            } else {
                if (ijkView != null) {
                    Log.i(TAG, "playVideo: 播放在线视频，软解2模式。");
                    ijkView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                } else if (vlcView != null) {
                    Log.i(TAG, "playVideo: 播放在线视频，软解1模式。");
                    vlcView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                } else {
                    Log.i(TAG, "playVideo: 播放在线视频，硬解模式。");
                    sysView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
                }
                // The download starts after playback has been handed the online address, so the
                // first play always streams and later calls for the same URL find the cached file.
                DownloadUtils.getInstance().downloadFile(videoUrl, cacheDir);
            }
        }
    }

    /**
     * 扫描指定目录下的APK文件，并初始化GridView列表显示。
     *
     * @param path 指定的扫描APK文件的目录
     */
    private void scanApkFiles(String path) {
        // Both collections are emptied first. The adapter is refreshed only when the directory
        // lists at least one entry, so a missing, non-directory or empty path leaves the adapter
        // contents unchanged.
        mApKFileList.clear();
        mAppInfoList.clear();
        File dir = new File(path);
        if (!dir.exists()) {
            return;
        }
        if (!dir.isDirectory()) {
            return;
        }
        File[] fileList = dir.listFiles();
        if (fileList != null && fileList.length > 0) {
            Log.i(TAG, "scanApkFiles: 文件个数=" + fileList.length);
            // Looks only at top-level files and at files one directory level down. Deeper folders
            // are skipped because directories found inside subfolders are passed over.
            for (File file : fileList) {
                if (file.isDirectory()) {
                    // 如果是文件夹，再次遍历
                    File[] subFileList = file.listFiles();
                    if (subFileList != null && subFileList.length > 0) {
                        for (File subFile : subFileList) {
                            if (subFile.isDirectory()) {
                                continue;
                            }
                            String fileName = subFile.getName();
                            // The name must contain ".apk", and the text after its last dot must
                            // be exactly "apk". For example, game.apk passes, game.apk.bak fails,
                            // and GAME.APK fails because both checks are case-sensitive.
                            if (fileName.contains(".apk")) {
                                String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                                if (extension.equals("apk")) {
                                    AppUtils.AppInfo apkInfo = AppUtils.getApkInfo(subFile);
                                    // getApkInfo may return null for a file it cannot parse. Such
                                    // files, and any later APK whose package is already in the
                                    // map, are logged and skipped, so the first file found for a
                                    // package is kept.
                                    if (apkInfo != null && !mApKFileList.containsKey(apkInfo.getPackageName())) {
                                        mApKFileList.put(apkInfo.getPackageName(), subFile);
                                        mAppInfoList.add(apkInfo);
                                    } else {
                                        Log.i(TAG, "scanApkFiles: 该APK已添加，不重复添加了。");
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    String fileName = file.getName();
                    if (fileName.contains(".apk")) {
                        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                        if (extension.equals("apk")) {
                            AppUtils.AppInfo apkInfo = AppUtils.getApkInfo(file);
                            if (apkInfo != null && !mApKFileList.containsKey(apkInfo.getPackageName())) {
                                mApKFileList.put(apkInfo.getPackageName(), file);
                                mAppInfoList.add(apkInfo);
                            } else {
                                Log.i(TAG, "scanApkFiles: 该APK已添加，不重复添加了----->");
                            }
                        }
                    }
                }
            }
            if (mUsbAdapter != null) {
                mUsbAdapter.set(mAppInfoList);
            }
        } else {
            Log.i(TAG, "scanApkFiles: dir.listFiles()==null");
        }
    }

    private void showDownloadTipDialog(TradeCaravan.ImgMenusBean imgMenuBean, TradeCaravan.MenusBean menusBean) {
        // The dialog cannot be cancelled with Back, so one of its buttons must be pressed. Every
        // button dismisses it, and only the LEFT button starts downloadApp with the same menu
        // beans.
        String dialogTitle = context.getResources().getString(R.string.tip_download_apk_title);
        String dialogContent = context.getResources().getString(R.string.tip_download_apk_content);
        String confirmText = context.getResources().getString(R.string.tip_download_confirm);
        String cancelText = context.getResources().getString(R.string.tip_download_cancel);
        Dialog simpleDialog = SimpleDialog.builder(context,
                dialogTitle,
                dialogContent,
                confirmText,
                cancelText,
                new YiBaseDialog.OnButtonClickListener2() {
                    @Override
                    public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType type) {
                        dialog.dismiss();
                        if (type == YiBaseDialog.BtnType.LEFT) {
                            // 确定
                            downloadApp(imgMenuBean, menusBean);
                        }
                    }
                });
        simpleDialog.setCancelable(false);
        simpleDialog.show();
    }

    /**
     * 显示U盘里的应用程序列表。
     *
     * @param usbPath U盘的存储路径。
     */
    @SuppressLint("InflateParams")
    private void showUsbApkDialog(String usbPath) {
        // Every mount broadcast builds a new view, adapter and dialog, and reassigns mUsbAdapter
        // and mUsbAppDialog. Each grid cell shows the APK's icon and label.
        View dialogView = inflater.inflate(R.layout.dialog_usb_apk_list, null);
        GridView gvUsbApp = dialogView.findViewById(R.id.gv_usb_apps);
        mUsbAdapter = new QuickAdapter<AppUtils.AppInfo>(context, R.layout.item_local_app_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, AppUtils.AppInfo item) {
                helper.setImageDrawable(R.id.iv_app_icon, item.getIcon());
                helper.setText(R.id.tv_app_name, item.getName());
            }
        };
        gvUsbApp.setAdapter(mUsbAdapter);
        gvUsbApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is mapped to a package name and then to its file through
                // mApKFileList; the file is chmodded and handed to the installer with REQ_INSTALL
                // so onActivityResult can respond.
                String packageName = mUsbAdapter.getDataList().get(position).getPackageName();
                File apkFile = mApKFileList.get(packageName);
                if (apkFile == null) {
                    Log.w(TAG, "onItemClick: get apk file is null.");
                    return;
                }
                Log.i(TAG, "onItemClick: 去安装apk--->" + apkFile.getName());
                ShellUtils.execCmd("chmod -R 777 " + quoteShellArg(apkFile.getAbsolutePath()), false);
                AppUtils.installApp(activity, apkFile, REQ_INSTALL);
            }
        });
        // Runs after mUsbAdapter has been reassigned, so the scan fills the grid of this new
        // dialog rather than an earlier one.
        scanApkFiles(usbPath);
        // The dialog uses a dimmed-background style and a fixed size set by the px1160 and px590
        // dimensions.
        mUsbAppDialog = new Dialog(context, R.style.backgroundDimDialog);
        int winWidth = context.getResources().getDimensionPixelSize(R.dimen.px1160);
        int winHeight = context.getResources().getDimensionPixelSize(R.dimen.px590);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(winWidth, winHeight);
        mUsbAppDialog.setContentView(dialogView, lp);
        mUsbAppDialog.show();
    }

    /** 循环更新日期和时间 */
    private void updateTimeRegularly() {
        // The background step asks an NTP server for the time, and the result callback formats it.
        // A result of 0 or less falls back to the device clock, for both the HH:mm time and the
        // date.
        mTimeTask = new ThreadUtils.SimpleTask<Long>() {
            @Override
            public Long doInBackground() throws Throwable {
                // 从NTP服务器获取网络标准时间
                long ntpServerTime = NtpTimeUtils.getTimeFromNtpServer();
                Log.i(TAG, "updateTimeRegularly doInBackground: ntpServerTime=" + ntpServerTime);
                return ntpServerTime;
            }

            @Override
            public void onSuccess(Long result) {
                String currentTime;
                String currentData;

                if (tvTime != null) {
                    currentTime = result > 0 ? DateUtil.getFormatDate(result, "HH:mm") : DateUtil.getFormatCurrentTime("HH:mm");
                    tvTime.setText(currentTime);
                }
                if (tvDate != null) {
                    currentData = result > 0 ? DateUtil.getFormatDate(result) : DateUtil.getCurrentDate();
                    tvDate.setText(currentData);
                }
            }
        };
        // Scheduled with a period of 1 minute, which matches the minute precision of the HH:mm
        // display.
        ThreadUtils.executeBySingleAtFixRate(mTimeTask, 1, TimeUnit.MINUTES);
    }

    /** 刷新主页界面 */
    private void updateUI(TradeCaravan tradeCaravan) {
        // 配置缓存文件的参数
        String cacheDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        // Called from onResume and from the update receiver. The argument drives everything
        // rendered here except the network icon, which reads mConfigData. The ZhHome cache
        // directory is created when it is missing.
        File filesDir = new File(cacheDir);
        if (!filesDir.exists()) {
            // mkdir creates only the last path level and its result is only logged; the caching
            // code below does not depend on it succeeding.
            boolean mkdir = filesDir.mkdir();
            Log.d(TAG, "创建主页资源缓存目录结果：" + mkdir);
        }
        // 设置背景图
        loadBackground(tradeCaravan, ivBg, cacheDir);
        // 设置LOGO
        if (!TextUtils.isEmpty(tradeCaravan.home_logo)) {
            // The logo is cached under the last URL segment. A cached, non-empty file is shown
            // directly; otherwise Glide loads the URL and a background download fills the cache
            // for the next refresh.
            String logoName = tradeCaravan.home_logo.substring(tradeCaravan.home_logo.lastIndexOf("/"));
            File logoFile = new File(cacheDir, logoName);
            if (logoFile.exists()&&logoFile.length()!=0) {
                Log.d(TAG, "updateUI: 显示缓存的主页LOGO。");
                Glide.with(this)
                        .load(logoFile)
                        .into(ivLogo);
            } else {
                // When the cached name includes a query string, the part before "?" is used as a
                // prefix. An rm of that quoted prefix followed by a glob targets earlier cached
                // versions of the same file.
                if (logoName.contains("?")) {
                    // 删除以前缓存的logo文件
                    String filenamePrefix = logoName.substring(0, logoName.indexOf("?"));
                    Log.i(TAG, "updateUI: 删掉缓存LOGO：" + filenamePrefix);
                    ShellUtils.execCmd("rm " + quoteShellArg(filenamePrefix) + "*", false);
                }
                Glide.with(this)
                        .load(UrlPathUtils.validateUrl(tradeCaravan.home_logo))
                        .into(ivLogo);
                DownloadUtils.getInstance().downloadFile(tradeCaravan.home_logo, cacheDir);
            }
        }

        // 从服务器或本地更新日期和时间
        if (tradeCaravan.home_WTstatus == 1) {
            // 显示日期和时间
            tvTime.setText(DateUtil.getFormatCurrentTime("HH:mm"));
            // With home_WTstatus equal to 1, the device clock is shown at once so the labels are
            // not empty before the first NTP result arrives.
            tvDate.setText(DateUtil.getCurrentDate());
            // 显示城市
            showCityName(mTvCity);
            // 其它状态
            mLlTopStatusContainer.setVisibility(View.VISIBLE);
            // Existing tasks are cancelled before new ones are scheduled, because updateUI runs on
            // every onResume and every pushed update.
            if (mTimeTask != null) {
                mTimeTask.cancel();
            }
            if (mWeatherTask != null) {
                mWeatherTask.cancel();
            }
            updateTimeRegularly();
            updateWeatherRegularly();
        } else {
            // 不显示时间和日期
            mLlTopStatusContainer.setVisibility(View.GONE);

            // When the status strip is hidden, both tasks are stopped and not restarted.
            if (mTimeTask != null) {
                mTimeTask.cancel();
            }
            if (mWeatherTask != null) {
                mWeatherTask.cancel();
            }
        }
        // 更新网络连接状态图标
        if (mConfigData.home_NSstatus == 1) {
            // The icon reflects connectivity at the moment of the refresh only; a connected
            // network of any type other than Ethernet or Wi-Fi also gets the error icon.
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
        } else {
            ivNetType.setVisibility(View.INVISIBLE);
        }
        // 设置菜单
        initMenu(tradeCaravan);
        // Menus and the lock QR code are set up before the ad slot. The ad code can return early,
        // and this order keeps those early exits from skipping them.
        loadLockQrCode(tradeCaravan, mIvLockQr);
        // 播放图片或视频
        List<TradeCaravan.HomeAdBean> homeAdBeans = tradeCaravan.home_ad;
        // Only the first home_ad entry drives the ad slot. If its content list is null or empty,
        // updateUI returns before any player or click listener is configured.
        if (homeAdBeans != null && homeAdBeans.size() > 0) {
            TradeCaravan.HomeAdBean adBean1 = homeAdBeans.get(0);
            if (adBean1 != null) {
                List<String> content = adBean1.content;
                if (content == null || content.size() <= 0) {
                    Log.i(TAG, "updateUI: 广告位1的内容为空。");
                    return;
                }
                // Exactly "image" selects the banner; every other type value is treated as a
                // video.
                if (adBean1.type.equals("image")) {
                    // 停止播放视频
                    if (sysVideoView.isPlaying()) {
                        sysVideoView.stopPlayback();
                    }
                    if (ijkVideoView.isPlaying()) {
                        ijkVideoView.stopPlayback();
                    }
                    if (vlcVideoView.isPlaying()) {
                        vlcVideoView.stopPlayback();
                    }

                    // Cached, non-empty images are collected while missing ones are queued for
                    // download. The banner uses the cached files if there is at least one;
                    // otherwise it uses the raw URL list. For example, with three URLs and one
                    // cached, only that one image is shown until the others are cached.
                    List<File> imgFileList = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        String imgUrl = content.get(i);
                        if (TextUtils.isEmpty(imgUrl)) {
                            continue;
                        }
                        String imgName = imgUrl.substring(imgUrl.lastIndexOf("/"));
                        File imgCacheFile = new File(cacheDir, imgName);
                        if (imgCacheFile.exists() && imgCacheFile.length() != 0) {
                            imgFileList.add(imgCacheFile);
                        } else {
                            // 下载资源到缓存目录
                            if (imgName.contains("?")) {
                                // 删除以前缓存的图片文件
                                String filenamePrefix = imgName.substring(0, imgName.indexOf("?"));
                                ShellUtils.execCmd("rm " + quoteShellArg(filenamePrefix) + "*", false);
                            }
                            DownloadUtils.getInstance().downloadFile(imgUrl, cacheDir);
                        }
                    }
                    // 显示图片广告位
                    sysVideoView.setVisibility(View.GONE);
                    ijkVideoView.setVisibility(View.GONE);
                    vlcVideoView.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                    // Banner style 2 with the default transition; slides advance every 10000 ms,
                    // which is 10 seconds.
                    banner
                            .setImages(imgFileList.size() > 0 ? imgFileList: content)
                            .setBannerStyle(2)
                            .setBannerAnimation(Transformer.Default)
                            .setImageLoader(new GlideImageLoader6dp())
                            .setDelayTime(10000)
                            .start();
                } else {
                    // 显示播放视频广告位
                    String videoUrl = content.get(0);
                    // The video branch plays only the first content entry and hides the banner.
                    banner.setVisibility(View.GONE);
                    int homePlayerType = MyApp.getHomePlayerType();
                    if (homePlayerType == 1) {
                        sysVideoView.setVisibility(View.VISIBLE);
                        // If the error occurs after playback has advanced past position 0, resume
                        // is retried 2 seconds later. Returning false tells the Android
                        // MediaPlayer that the error is unhandled, so the completion listener
                        // below is also invoked.
                        sysVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                Log.d(TAG, "videoView1 onError: " + what + ", " + extra);
                                if (mp == null) {
                                    return false;
                                }
                                long pos = mp.getCurrentPosition();
                                if (pos > 0) {
                                    if (sysVideoView != null) {
                                        sysVideoView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (sysVideoView != null) {
                                                    sysVideoView.resume();
                                                }
                                            }
                                        }, 2000);
                                    }
                                }
                                return false;
                            }
                        });
                        // Playback starts as soon as the source is prepared; an exception from
                        // start is only logged.
                        sysVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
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
                        // Loops the ad 2 seconds after it ends: a network source goes through
                        // playVideo again, which can now use the cached file, while a local source
                        // is resumed.
                        sysVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                Log.i(TAG, "videoView1 onCompletion: ");
                                if (sysVideoView != null) {
                                    sysVideoView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (sysVideoView != null) {
                                                if (sysVideoView.isPlayNetSource()) {
                                                    playVideo(adBean1.video_type, videoUrl, null, null, sysVideoView);
                                                } else {
                                                    sysVideoView.resume();
                                                }
                                            }
                                        }
                                    }, 2000);
                                }
                            }
                        });
                        playVideo(adBean1.video_type, videoUrl,null, null, sysVideoView);
                    } else if (homePlayerType == 2) {
                        // The VLC path mirrors the system-player listeners. It reads the position
                        // from the view instead of a player object, and it has no return value
                        // that could affect completion handling.
                        vlcVideoView.setVisibility(View.VISIBLE);
                        vlcVideoView.setAspectRatio(3);
                        vlcVideoView.setOnErrorListener(new VLCVideoView.OnVLCErrorListener() {
                            @Override
                            public void onError(org.videolan.libvlc.MediaPlayer.Event event) {
                                Log.d(TAG, "vlcVideoView1 onError: " + event.type);
                                if (vlcVideoView == null) {
                                    return;
                                }
                                long pos = vlcVideoView.getCurrentPosition();
                                if (pos > 0) {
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
                            public void onComplete(org.videolan.libvlc.MediaPlayer.Event event) {
                                Log.d(TAG, "vlcVideoView1 onCompletion: >>>>>>>>>>>>");
                                if (vlcVideoView != null) {
                                    vlcVideoView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (vlcVideoView != null) {
                                                if (vlcVideoView.isPlayNetSource()) {
                                                    playVideo(adBean1.video_type, videoUrl,vlcVideoView, null, null);
                                                } else {
                                                    vlcVideoView.resume();
                                                }
                                            }
                                        }
                                    }, 2000);
                                }
                            }
                        });
                        playVideo(adBean1.video_type, videoUrl,vlcVideoView, null, null);
                    } else {
                        // Any player type other than 1 or 2 uses the ijk view, with the same
                        // resume-on-error and loop-on-completion pattern as the system player.
                        ijkVideoView.setVisibility(View.VISIBLE);
                        ijkVideoView.setAspectRatio(3);
                        ijkVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(IMediaPlayer mp, int what, int extra) {
                                Log.d(TAG, "ijkVideoView1 onError: " + what + ", " + extra);
                                if (mp == null) {
                                    return false;
                                }
                                long pos = mp.getCurrentPosition();
                                if (pos > 0) {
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
                                                    playVideo(adBean1.video_type, videoUrl,null, ijkVideoView, null);
                                                } else {
                                                    ijkVideoView.resume();
                                                }
                                            }
                                        }
                                    }, 2000);
                                }
                            }
                        });
                        playVideo(adBean1.video_type, videoUrl, null, ijkVideoView, null);
                    }
                }

                // 设置点击事件
                videoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String packageName = adBean1.link;
                        if (TextUtils.isEmpty(packageName)) {
                            ToastUtils.showShort("未配置应用包名，请在云屏管理平台配置后再试！");
                        } else if (!packageName.contains(".")){
                            ToastUtils.showShort("配置的应用包名不合法！");
                        }else {
                            Log.i(TAG, "onClick: packageName=" + packageName);
                            if (!AppUtils.isAppInstalled(packageName)) {
                                ToastUtils.showLong("应用尚未安装，请安装后重试，应用包名：" + packageName);
                            } else {
                                try {
                                    AppUtils.launchApp(packageName);
                                }catch (Exception e){
                                    ToastUtils.showLong("不能打开配置的应用，包名=" + packageName + " \n" + e.getMessage());
                                }
                            }
                        }
                    }
                });
            }else {
                Log.w(TAG, "updateUI: adBean1==null");
            }
        }
    }

    private void updateWeatherRegularly() {
        // The background step does nothing and exists so that the success callback calls
        // requestWeatherAddress; it is scheduled with a period of 1 hour.
        mWeatherTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public @Nullable Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                requestWeatherAddress();
            }
        };
        ThreadUtils.executeBySingleAtFixRate(mWeatherTask, 1, TimeUnit.HOURS);
    }

    @Override
    public void init() {
        // The configuration comes from the launching Intent. If its fingerprint differs from the
        // stored one, the cached JSON stored under the current server IP is merged with it through
        // WifiParseUtils.updateNewData.
        Log.i(TAG, "init: >>>>>>>>>>>>>>>>>");
        Intent intent = getIntent();
        //获取从启动页面传入的TradeCaravan配置数据
        mConfigData = (TradeCaravan) intent.getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
        String fingerPrint = SPUtils.getInstance().getString(ConstantValue.FINGER_PRINT);
        if (mConfigData != null&&!mConfigData.fingerprint.equals(fingerPrint)) {
            String ip = SPUtils.getInstance().getString(ConstantValue.SERVER_IP);
            String result = SPUtils.getInstance().getString(ip);
            TradeCaravan tradeCaravanCache = GsonUtil.fromJson(result, TradeCaravan.class);
            mConfigData = WifiParseUtils.updateNewData(mConfigData, tradeCaravanCache);
        }

        boolean JUMP_TO_THIRD_APP = getIntent().getBooleanExtra(ConstantValue.FLAG_TO_THIRD_APP, false);
        // Gestures are set up before the null check, so the hidden settings gesture works even
        // when the configuration failed to load.
        initGesture();
        if (mConfigData == null) {
            ToastUtils.showShort(getResources().getString(R.string.toast_data_exception));
            return;
        }
        // For a boot-to-app start, the stored menu id is searched for in both text and image
        // menus, keeping the first match in each. If both match, openApp reads the image menu's
        // fields.
        if (JUMP_TO_THIRD_APP) {
            int menuId = SPUtils.getInstance().getInt(ConstantValue.FLAG_OPEN_MENU);
            Log.i(TAG, "init: 配置了开机进某个应用，应用id=" + menuId);
            TradeCaravan.MenusBean menusBean = null;
            TradeCaravan.ImgMenusBean imgMenuBean = null;

            List<TradeCaravan.MenusBean> menus = mConfigData.menus;
            List<TradeCaravan.ImgMenusBean> imgMenus = mConfigData.img_menus;
            if (menus != null && menus.size() > 0) {
                for (int i = 0; i < menus.size(); i++) {
                    if (menuId == menus.get(i).id) {
                        menusBean = menus.get(i);
                        break;
                    }
                }
            }
            if (imgMenus != null && imgMenus.size() > 0) {
                for (int i = 0; i < imgMenus.size(); i++) {
                    if (menuId == imgMenus.get(i).id) {
                        imgMenuBean = imgMenus.get(i);
                        break;
                    }
                }
            }
            if (imgMenuBean != null || menusBean != null) {
                openApp(imgMenuBean, menusBean);
            }
        }
    }

    @Override
    protected void onLoadBackgroundSuccess(Bitmap bitmap) {
        // Samples the background behind the weather icon only while the status strip is visible.
        // On a 1920 by 1080 bitmap the band spans x 1401 to 1536 and y 0 to 162.
        if (mLlTopStatusContainer.getVisibility() == View.VISIBLE && bitmap != null) {
            //1920*1080 start = 1400， end = 1536,
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            PaletteUtils.generateColor(bitmap, (int) (width * 0.73f), 0, (int) (width * 0.80f),
                    (int) (height * 0.15f), this::onPaletteColor);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The toast is shown for any result code returned by the REQ_INSTALL request; other
        // request codes are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_INSTALL:
                ToastUtils.showShort("安装完成！");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Visible players are stopped and both repeating tasks cancelled before the base class
        // tears the activity down.
        if (sysVideoView.getVisibility() == View.VISIBLE) {
            sysVideoView.stopPlayback();
        }
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        }
        if (vlcVideoView.getVisibility() == View.VISIBLE) {
            vlcVideoView.stopPlayback();
        }
        if (mTimeTask != null) {
            mTimeTask.cancel();
        }
        if (mWeatherTask != null) {
            mWeatherTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed when the config has a welcome section and either open_menu is above 0
        // or welcome_time is -1. For example, open_menu 0 with welcome_time -1 blocks Back, while
        // a missing welcome section always lets Back through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mConfigData != null) {
                Log.i(TAG, "onKeyDown: open_menu=" + mConfigData.open_menu);
            } else {
                Log.i(TAG, "onKeyDown: mConfigData==null.");
            }
            if (mConfigData != null && mConfigData.welcome != null) {
                Log.i(TAG, "onKeyDown: welcome_time=" + mConfigData.welcome.welcome_time);
            }
            // 开机跳转应用时，Back键无效
            if (mConfigData != null && mConfigData.welcome != null &&
                    (mConfigData.open_menu > 0 || mConfigData.welcome.welcome_time == -1)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Only players that are actually playing are stopped; onResume restarts the ad through
        // updateUI.
        super.onPause();
        Log.i(TAG, "onPause: ");
        if (sysVideoView.isPlaying()) {
            sysVideoView.stopPlayback();
        }
        if (ijkVideoView.isPlaying()) {
            ijkVideoView.stopPlayback();
        }
        if (vlcVideoView.isPlaying()) {
            vlcVideoView.stopPlayback();
        }
    }

    @Override
    protected void onResume() {
        // The location label is reset to the home value, then reported after the refresh. This
        // replaces the label that menu launches wrote before leaving.
        super.onResume();
        Log.i(TAG, "onResume: ");
        MyApp.LOCATION = "小区";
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
        // The receiver is registered twice: once for the two custom actions, and once for mount
        // and unmount. Media broadcasts carry file: data URIs, so that filter needs the "file"
        // scheme to match.
        refreshStatusBar();
        // 注册配置更新、天气更新和U盘插拔广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.action.trade.caravan.data.update");
        filter.addAction("com.galvonex.action.weather.update");
        registerReceiver(mReceiver, filter);
        IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        mediaFilter.addDataScheme("file");
        registerReceiver(mReceiver, mediaFilter);
    }

    @Override
    protected void onStop() {
        // A single unregisterReceiver call removes both registrations made in onStart.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onStop();
    }

    /**
     * Handles three kinds of broadcast: pushed configuration, USB mount and USB unmount. A
     * configuration push without a TradeCaravan extra is ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "onReceive: action is " + action);
            if ("com.galvonex.action.trade.caravan.data.update".equals(action)) {
                final TradeCaravan tradeCaravanNew = (TradeCaravan) intent.getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
                if (tradeCaravanNew != null) {
                    // 1、停止主页正在播放的视频
                    if (sysVideoView.getVisibility() == View.VISIBLE) {
                        sysVideoView.stopPlayback();
                    }
                    if (ijkVideoView.getVisibility() == View.VISIBLE) {
                        ijkVideoView.stopPlayback();
                    }
                    if (vlcVideoView.getVisibility() == View.VISIBLE) {
                        vlcVideoView.stopPlayback();
                    }
                    // 2、更新mConfigData
                    mConfigData = WifiParseUtils.updateNewData(mConfigData, tradeCaravanNew);
                    // 3、刷新主页UI
                    updateUI(tradeCaravanNew);
                }
            }

            if (Intent.ACTION_MEDIA_MOUNTED.equalsIgnoreCase(action)) {
                String usbPath = intent.getDataString();
                Log.i(TAG, "onReceive: usbPath=" + usbPath);
                if (TextUtils.isEmpty(usbPath)) {
                    Log.i(TAG, "onReceive: 没有找到U盘的路径。");
                    return;
                }
                usbPath = usbPath.replace("file:///", "");
                Log.i(TAG, "onReceive: usbPath--->" + usbPath);
                // 初始化U盘里的APK列表
                showUsbApkDialog(usbPath);
            }
            if (Intent.ACTION_MEDIA_UNMOUNTED.equalsIgnoreCase(action)) {
                // On unmount the current dialog's list is emptied, so entries for files that are
                // no longer reachable are not offered for install.
                if (mUsbAdapter != null) {
                    mUsbAdapter.clear();
                }
            }
        }
    };


}
