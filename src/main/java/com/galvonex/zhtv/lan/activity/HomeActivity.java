/*
 * Runs the home screen: it takes a configuration object from the starting intent, merges it with
 * cached data, and draws the background, logo, Wi-Fi text, clock and weather, network icon, two
 * menu rows and two ad slots from it. Menu clicks go through onMenuClick, which dispatches on
 * view_id to other activities, to openApp for installing, updating and launching packages, or to
 * signal-source switching. Each ad slot shows either an image banner or one repeating video in
 * whichever of three player widgets MyApp.getHomePlayerType selects, preferring cached files and
 * downloading missing ones. The isShowing flag, set in onResume and cleared in onPause, gates
 * delayed restarts and prepared callbacks, and onResume re-runs updateUI every time. A broadcast
 * receiver, registered from onStart to onStop, replaces the configuration while the screen is up.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * 主页
 */
public class HomeActivity extends BaseImageLineMenuHomeActivity {

    private static final String TAG = "HomeActivity";

    /**
     * Full-screen overlay for the invisible gesture set up in initGesture; a recognised gesture
     * stops all players and opens AppSettingsActivity.
     */
    @BindView(R.id.gesture)
    GestureOverlayView overlayView;

    @BindView(R.id.iv_home_bg)
    ImageView ivBg;

    @BindView(R.id.iv_home_logo)
    ImageView ivLogo;

    @BindView(R.id.iv_net_type)
    ImageView ivNetType;

    @BindView(R.id.tv_home_time)
    TextView tvTime;

    @BindView(R.id.tv_home_date)
    TextView tvDate;

    @BindView(R.id.tv_home_wifi)
    TextView tvWifi;

    /**
     * Each ad slot has three player widgets: system (videoView), VLC (vlcVideoView) and IJK
     * (ijkVideoView). setupHomeAd makes at most one of them visible per slot, based on
     * MyApp.getHomePlayerType, and hides all three when the slot shows images.
     */
    @BindView(R.id.videoView1)
    HomeVideoView videoView1;

    @BindView(R.id.videoView2)
    HomeVideoView videoView2;

    @BindView(R.id.vlc_videoView1)
    VLCVideoView vlcVideoView1;
    @BindView(R.id.vlc_videoView2)
    VLCVideoView vlcVideoView2;

    @BindView(R.id.ijk_videoView1)
    IjkVideoView ijkVideoView1;
    @BindView(R.id.ijk_videoView2)
    IjkVideoView ijkVideoView2;

    /**
     * Image carousels for ad slots 1 and 2. They are shown instead of the video widgets when the
     * slot's type is "image", and they are released in onDestroy only if visible.
     */
    @BindView(R.id.home_banner1)
    Banner banner1;

    @BindView(R.id.home_banner2)
    Banner banner2;

    /**
     * Row of text menus, built by setMenus in initMenu through createMenuItemView and
     * createMenuItemLayoutParams; it gets focus after every refresh.
     */
    @BindView(R.id.ll_menu)
    LinearLayout menuLayout;

    /**
     * Row of picture menus, built by setImageMenus through createItemView and
     * createItemLayoutParams; focus is cleared from it on each refresh so the text row takes over.
     */
    @BindView(R.id.ll_image_menu)
    LinearLayout imageMenuLayout;

    // =============================== 天气相关的布局 =============================
    @BindView(R.id.rl_weather_time)
    RelativeLayout weatherTimeLayout;
    /**
     * Weather icon; onLoadBackgroundSuccess tints it with a colour sampled from the background
     * bitmap, and onWeatherUpdated sets its image.
     */
    @BindView(R.id.iv_weather_icon)
    ImageView mIvWeatherIcon;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;    // 温度
    @BindView(R.id.tv_city)
    TextView mTvCity;           // 城市

    // ======================== 锁二维码 ===============================
    @BindView(R.id.iv_lock_qr1)
    ImageView mIvLockQr1;
    /**
     * Both lock QR views are handed together to setLockQrCodes at the end of updateUI.
     */
    @BindView(R.id.iv_lock_qr2)
    ImageView mIvLockQr2;

    /**
     * Cache folder <internal files>/ZhHome, assigned in init. Logo and ad images are looked up and
     * downloaded against it, and playVideo rebuilds the same path on its own for video files.
     */
    private String mDirPath;

    /**
     * Current configuration. It is read from the intent in init, possibly merged with the cached
     * copy, replaced by a merge on each update broadcast, and passed on to live play, menu lock
     * dialogs and the monitor screen.
     */
    private TradeCaravan mConfigData;
    /**
     * Built lazily on a background thread in initGesture; the gesture listener returns early while
     * it is still null.
     */
    private GestureLibrary mGLibrary;
    /**
     * Handles to the repeating clock and weather jobs. Each reschedule cancels the previous handle
     * first, so at most one of each runs; onDestroy and the hidden-weather branch of updateUI
     * cancel them too.
     */
    private ThreadUtils.SimpleTask<Long> mTimeTask;
    private ThreadUtils.SimpleTask<Object> mWeatherTask;

    /**
     * True only between onResume and onPause. Delayed resume runnables and prepared callbacks
     * check it so a video is not started while another activity is in front.
     */
    boolean isShowing = false;

    /**
     * 广播接收器，接收配置数据变更的通知并刷新UI
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the one action registered in onStart is handled; anything else is ignored.
            if ("com.galvonex.action.trade.caravan.data.update".equals(intent.getAction())) {
                Log.d(TAG, "onReceive: 主页收到数据变更的通知。");
                TradeCaravan tc =
                        (TradeCaravan) intent.getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
                // A broadcast without a TradeCaravan extra changes nothing: players keep running
                // and the UI is not redrawn.
                if (tc != null) {
                    // 停止各个视频
                    if (videoView1 != null) {
                        videoView1.stopPlayback();
                    }
                    if (videoView2 != null) {
                        videoView2.stopPlayback();
                    }
                    if (ijkVideoView1 != null) {
                        ijkVideoView1.stopPlayback();
                    }
                    if (ijkVideoView2 != null) {
                        ijkVideoView2.stopPlayback();
                    }
                    if (vlcVideoView1 != null) {
                        vlcVideoView1.stopPlayback();
                    }
                    if (vlcVideoView2 != null) {
                        vlcVideoView2.stopPlayback();
                    }

                    // The merge has to come before updateUI. updateUI draws from the incoming
                    // object, but its network-icon step reads mConfigData.home_NSstatus, and later
                    // menu clicks also use mConfigData.
                    mConfigData = WifiParseUtils.updateNewData(mConfigData, tc);
                    updateUI(tc);
                }
            }
        }
    };

    /**
     * 将参数包裹为shell单引号字符串
     */
    private static String shellQuote(String arg) {
        // Wraps the argument in single quotes and turns each embedded quote into '\'' so the shell
        // sees one literal word; for example it's becomes 'it'\''s'. Callers add any glob such as
        // * outside the quotes so the shell still expands it.
        return "'" + arg.replace("'", "'\\''") + "'";
    }

    /**
     * 下载第三方应用
     */
    private void downloadApp(TradeCaravan.ImgMenusBean imgMenu, TradeCaravan.MenusBean menu) {
        // Package name, download URL and expected MD5 come from imgMenu when it is non-null,
        // otherwise from menu. Callers pass exactly one of the two, and a null menu together with
        // a null imgMenu would fail here.
        String packageName;
        String apkAdress;
        String md5;
        if (imgMenu == null) {
            packageName = menu.packageX;
            md5 = menu.f_md5;
            apkAdress = menu.download;
        } else {
            packageName = imgMenu.packageX;
            md5 = imgMenu.f_md5;
            apkAdress = imgMenu.download;
        }

        // The APK is cached under the app's internal files folder with the name
        // AppUtils.getApkName derives from the download URL, so a later call for the same URL
        // finds the same file.
        String dir = PathUtils.getInternalAppFilesPath();
        String apkName;
        if (imgMenu == null) {
            apkName = AppUtils.getApkName(menu.download);
        } else {
            apkName = AppUtils.getApkName(imgMenu.download);
        }
        File apkFile = new File(dir, apkName);
        // An existing file is reused only if its MD5 matches the server value. A mismatch, or no
        // file at all, leads to a fresh download that overwrites dir/apkName.
        if (apkFile.exists()) { // 判断是否已下载安装包 && 计算Apk文件MD5，判断与服务器端是否一致
            String apkFile_md5 = FileUtils.getFileMD5ToString(apkFile.getAbsolutePath());
            // This comparison is case-sensitive, while the check after a download below uses
            // equalsIgnoreCase and skips the test when md5 is empty.
            if (apkFile_md5.equals(md5)) {
                Log.i(TAG, "downloadApp: 已下载该应用，直接安装。");
                ShellUtils.execCmd("chmod -R 777 " + shellQuote(apkFile.getAbsolutePath()), false); // 赋予最高权限
                // When the silent install reports failure, AppUtils.installApp is tried instead
                // and nothing is launched. Only a successful silent install continues to the
                // launch branches.
                boolean isSuccess = AppUtils.installAppSilent(apkFile);     // 执行静默安装
                if (!isSuccess) {
                    AppUtils.installApp(apkFile);
                } else {
                    // After installing, one of three launch routes is chosen by package name. The
                    // first passes device MAC and parameter fields as extras, the second starts a
                    // fixed component, and any other package goes through AppUtils.launchApp.
                    if ("com.uvsnake.cibn".equals(packageName)) {
                        String hotelId, hotelName, roomId, channel;
                        // The extras come from the menu's parameter block. If it is missing, a
                        // toast is shown and the method returns, so the freshly installed app is
                        // not opened.
                        if (imgMenu == null) {
                            TradeCaravan.ParameterBean parameter = menu.parameter;
                            if (parameter == null) {
                                ToastUtils.showShort("参数为空！");
                                return;
                            } else {
                                hotelId = parameter.hotelId;
                                hotelName = parameter.hotelName;
                                roomId = parameter.roomId;
                                channel = parameter.channel;
                            }
                        } else {
                            TradeCaravan.ParameterBean parameterBean = imgMenu.parameter;
                            if (parameterBean == null) {
                                ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                                return;
                            } else {
                                hotelId = parameterBean.hotelId;
                                hotelName = parameterBean.hotelName;
                                roomId = parameterBean.roomId;
                                channel = parameterBean.channel;
                            }
                        }
                        // getLaunchIntentForPackage returns null when the package has no launcher
                        // entry, for example if installation left nothing usable; in that case
                        // only a toast is shown.
                        Intent launchIntent = mContext.getPackageManager()
                                .getLaunchIntentForPackage(packageName);
                        if (launchIntent != null) {
                            // All six players are stopped before handing control to the other app,
                            // so home-screen audio does not keep playing underneath it.
                            if (videoView1.isPlaying()) {
                                videoView1.stopPlayback();
                            }
                            if (videoView2.isPlaying()) {
                                videoView2.stopPlayback();
                            }
                            if (ijkVideoView1.isPlaying()) {
                                ijkVideoView1.stopPlayback();
                            }
                            if (ijkVideoView2.isPlaying()) {
                                ijkVideoView2.stopPlayback();
                            }
                            if (vlcVideoView1.isPlaying()) {
                                vlcVideoView1.stopPlayback();
                            }
                            if (vlcVideoView2.isPlaying()) {
                                vlcVideoView2.stopPlayback();
                            }

                            // The global LOCATION is set to the target's label and reported;
                            // onResume resets it and reports again when the user comes back.
                            MyApp.LOCATION = "CIBN";
                            reportLocation("CIBN", false, false);

                            // The five extras are added only on this route; hotelId, hotelName,
                            // roomId and channel are taken from the parameter block as they are,
                            // nulls included.
                            launchIntent.putExtra("mac", MyApp.getDeviceMac());
                            launchIntent.putExtra("hotelId", hotelId);
                            launchIntent.putExtra("hotelName", hotelName);
                            launchIntent.putExtra("roomId", roomId);
                            launchIntent.putExtra("channel", channel);
                            startActivity(launchIntent);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                        }
                    } else if ("com.tl.film".equals(packageName)) {
                        if (videoView1.isPlaying()) {
                            videoView1.stopPlayback();
                        }
                        if (videoView2.isPlaying()) {
                            videoView2.stopPlayback();
                        }
                        if (ijkVideoView1.isPlaying()) {
                            ijkVideoView1.stopPlayback();
                        }
                        if (ijkVideoView2.isPlaying()) {
                            ijkVideoView2.stopPlayback();
                        }
                        if (vlcVideoView1.isPlaying()) {
                            vlcVideoView1.stopPlayback();
                        }
                        if (vlcVideoView2.isPlaying()) {
                            vlcVideoView2.stopPlayback();
                        }

                        MyApp.LOCATION = "极光TV";
                        reportLocation("极光TV", false, false);

                        Intent filmIntent = new Intent();
                        filmIntent.putExtra("merchantCode", "100105");
                        filmIntent.setAction(Intent.ACTION_MAIN);
                        filmIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        filmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        ComponentName componentName = new ComponentName("com.tl.film",
                                "com.tl.film.activity.WelcomeActivity");
                        filmIntent.setComponent(componentName);
                        startActivity(filmIntent);
                    } else {
                        try {
                            if (videoView1.isPlaying()) {
                                videoView1.stopPlayback();
                            }
                            if (videoView2.isPlaying()) {
                                videoView2.stopPlayback();
                            }
                            if (ijkVideoView1.isPlaying()) {
                                ijkVideoView1.stopPlayback();
                            }
                            if (ijkVideoView2.isPlaying()) {
                                ijkVideoView2.stopPlayback();
                            }
                            if (vlcVideoView1.isPlaying()) {
                                vlcVideoView1.stopPlayback();
                            }
                            if (vlcVideoView2.isPlaying()) {
                                vlcVideoView2.stopPlayback();
                            }
                            // The reported name prefers the text menu when both references are
                            // set; with only imgMenu set, its name is used.
                            String appName = menu != null ? menu.name : imgMenu.name;
                            MyApp.LOCATION = appName;
                            reportLocation(appName, false, false);

                            AppUtils.launchApp(packageName);     // 打开该App
                        } catch (Exception e) {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                        }
                    }
                }
            } else {    // MD5不同，重新下载
                // Download through OkHttpUtils into dir/apkName. Callbacks show and update a
                // progress dialog, and on success verify, install and launch exactly as the
                // cached-file path above does.
                OkHttpUtils.get()
                        .url(UrlPathUtils.validateUrl(apkAdress))
                        .build()
                        .execute(new FileCallBack(dir, apkName) {
                            @Override
                            public void inProgress(float progress, long total, int id) {
                                // progress is a fraction from 0 to 1, turned into a whole
                                // percentage; for example 0.456 rounds to 46.
                                HProgressDialogUtils.setProgress(Math.round(progress * 100));
                            }

                            @Override
                            public void onBefore(Request request, int id) {
                                super.onBefore(request, id);
                                HProgressDialogUtils.showHorizontalProgressDialog(
                                        mContext, "下载进度", false);
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e, int id) {
                                // Any network or file error dismisses the progress dialog and
                                // shows the exception text; the partial file is left on disk and
                                // fails the MD5 check next time.
                                HProgressDialogUtils.cancel();
                                ToastUtils.showShort("下载失败: " + e.toString());
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                HProgressDialogUtils.cancel();
                                // An empty server MD5 skips verification. Otherwise a mismatched
                                // file is deleted so the next attempt downloads again, and nothing
                                // is installed.
                                if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(FileUtils.getFileMD5ToString(response.getAbsolutePath()))) {
                                    response.delete();
                                    ToastUtils.showShort("安装包校验失败");
                                    return;
                                }
                                // The file is made world-readable (mode 644) before installing, so
                                // the installer can read it from this app's private folder.
                                ShellUtils.execCmd("chmod 644 " + shellQuote(response.getAbsolutePath()), false); // 赋予读权限
                                boolean isSuccess = AppUtils.installAppSilent(response);
                                // Same three launch routes as in the cached-file path, run after a
                                // successful silent install.
                                if (isSuccess) {
                                    if ("com.uvsnake.cibn".equals(packageName)) {
                                        String hotelId, hotelName, roomId, channel;
                                        if (imgMenu == null) {
                                            TradeCaravan.ParameterBean parameter = menu.parameter;
                                            if (parameter == null) {
                                                ToastUtils.showShort("参数为空！");
                                                return;
                                            } else {
                                                hotelId = parameter.hotelId;
                                                hotelName = parameter.hotelName;
                                                roomId = parameter.roomId;
                                                channel = parameter.channel;
                                            }
                                        } else {
                                            TradeCaravan.ParameterBean parameterBean = imgMenu.parameter;
                                            if (parameterBean == null) {
                                                ToastUtils.showShort(getResources()
                                                        .getString(R.string.toast_empty_param));
                                                return;
                                            } else {
                                                hotelId = parameterBean.hotelId;
                                                hotelName = parameterBean.hotelName;
                                                roomId = parameterBean.roomId;
                                                channel = parameterBean.channel;
                                            }
                                        }
                                        Intent launchIntent = mContext.getPackageManager()
                                                .getLaunchIntentForPackage(packageName);
                                        if (launchIntent != null) {
                                            if (videoView1.isPlaying()) {
                                                videoView1.stopPlayback();
                                            }
                                            if (videoView2.isPlaying()) {
                                                videoView2.stopPlayback();
                                            }
                                            if (ijkVideoView1.isPlaying()) {
                                                ijkVideoView1.stopPlayback();
                                            }
                                            if (ijkVideoView2.isPlaying()) {
                                                ijkVideoView2.stopPlayback();
                                            }
                                            if (vlcVideoView1.isPlaying()) {
                                                vlcVideoView1.stopPlayback();
                                            }
                                            if (vlcVideoView2.isPlaying()) {
                                                vlcVideoView2.stopPlayback();
                                            }

                                            MyApp.LOCATION = "CIBN";
                                            reportLocation("CIBN", false, false);

                                            launchIntent.putExtra("mac", MyApp.getDeviceMac());
                                            launchIntent.putExtra("hotelId", hotelId);
                                            launchIntent.putExtra("hotelName", hotelName);
                                            launchIntent.putExtra("roomId", roomId);
                                            launchIntent.putExtra("channel", channel);
                                            startActivity(launchIntent);
                                        } else {
                                            ToastUtils.showShort(getResources()
                                                    .getString(R.string.toast_cannot_open_app));
                                        }
                                    } else if ("com.tl.film".equals(packageName)) {
                                        if (videoView1.isPlaying()) {
                                            videoView1.stopPlayback();
                                        }
                                        if (videoView2.isPlaying()) {
                                            videoView2.stopPlayback();
                                        }
                                        if (ijkVideoView1.isPlaying()) {
                                            ijkVideoView1.stopPlayback();
                                        }
                                        if (ijkVideoView2.isPlaying()) {
                                            ijkVideoView2.stopPlayback();
                                        }
                                        if (vlcVideoView1.isPlaying()) {
                                            vlcVideoView1.stopPlayback();
                                        }
                                        if (vlcVideoView2.isPlaying()) {
                                            vlcVideoView2.stopPlayback();
                                        }

                                        MyApp.LOCATION = "极光TV";
                                        reportLocation("极光TV", false, false);

                                        Intent filmIntent = new Intent();
                                        filmIntent.putExtra("merchantCode", "100105");
                                        filmIntent.setAction(Intent.ACTION_MAIN);
                                        filmIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        filmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                        ComponentName componentName = new ComponentName("com.tl.film",
                                                "com.tl.film.activity.WelcomeActivity");
                                        filmIntent.setComponent(componentName);
                                        startActivity(filmIntent);
                                    } else {
                                        try {
                                            if (videoView1.isPlaying()) {
                                                videoView1.stopPlayback();
                                            }
                                            if (videoView2.isPlaying()) {
                                                videoView2.stopPlayback();
                                            }
                                            if (ijkVideoView1.isPlaying()) {
                                                ijkVideoView1.stopPlayback();
                                            }
                                            if (ijkVideoView2.isPlaying()) {
                                                ijkVideoView2.stopPlayback();
                                            }
                                            if (vlcVideoView1.isPlaying()) {
                                                vlcVideoView1.stopPlayback();
                                            }
                                            if (vlcVideoView2.isPlaying()) {
                                                vlcVideoView2.stopPlayback();
                                            }
                                            String appName = menu != null ? menu.name : imgMenu.name;
                                            MyApp.LOCATION = appName;
                                            reportLocation(appName, false, false);

                                            AppUtils.launchApp(packageName);     // 打开该App
                                        } catch (Exception e) {
                                            ToastUtils.showShort(getResources()
                                                    .getString(R.string.toast_cannot_open_app));
                                        }
                                    }
                                } else {
                                    // When the silent install fails, AppUtils.installApp is used
                                    // instead and the app is not launched here.
                                    AppUtils.installApp(response);
                                }
                            }
                        });
            }
        } else {
            // No cached APK yet: download, verify, install and launch with the same callbacks as
            // the MD5-mismatch branch above.
            OkHttpUtils.get()
                    .url(UrlPathUtils.validateUrl(apkAdress))
                    .build()
                    .execute(new FileCallBack(dir, apkName) {
                        @Override
                        public void inProgress(float progress, long total, int id) {
                            HProgressDialogUtils.setProgress(Math.round(progress * 100));
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                            HProgressDialogUtils.showHorizontalProgressDialog(
                                    mContext, "下载进度", false);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e, int id) {
                            HProgressDialogUtils.cancel();
                            ToastUtils.showShort("下载失败: " + e.toString());
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            HProgressDialogUtils.cancel();
                            // Verification as above: skipped when md5 is empty, otherwise a
                            // mismatch deletes the file and stops.
                            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(FileUtils.getFileMD5ToString(response.getAbsolutePath()))) {
                                response.delete();
                                ToastUtils.showShort("安装包校验失败");
                                return;
                            }
                            ShellUtils.execCmd("chmod 644 " + shellQuote(response.getAbsolutePath()), false); // 赋予读权限
                            boolean isSuccess = AppUtils.installAppSilent(response);
                            // After a successful silent install the package is opened by the same
                            // rules as in the other two install paths.
                            if (isSuccess) {
                                if ("com.uvsnake.cibn".equals(packageName)) {
                                    String hotelId, hotelName, roomId, channel;
                                    if (imgMenu == null) {
                                        TradeCaravan.ParameterBean parameter = menu.parameter;
                                        if (parameter == null) {
                                            ToastUtils.showShort("参数为空！");
                                            return;
                                        } else {
                                            hotelId = parameter.hotelId;
                                            hotelName = parameter.hotelName;
                                            roomId = parameter.roomId;
                                            channel = parameter.channel;
                                        }
                                    } else {
                                        TradeCaravan.ParameterBean parameterBean = imgMenu.parameter;
                                        if (parameterBean == null) {
                                            ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                                            return;
                                        } else {
                                            hotelId = parameterBean.hotelId;
                                            hotelName = parameterBean.hotelName;
                                            roomId = parameterBean.roomId;
                                            channel = parameterBean.channel;
                                        }
                                    }
                                    Intent launchIntent = mContext.getPackageManager()
                                            .getLaunchIntentForPackage(packageName);
                                    if (launchIntent != null) {
                                        if (videoView1.isPlaying()) {
                                            videoView1.stopPlayback();
                                        }
                                        if (videoView2.isPlaying()) {
                                            videoView2.stopPlayback();
                                        }
                                        if (ijkVideoView1.isPlaying()) {
                                            ijkVideoView1.stopPlayback();
                                        }
                                        if (ijkVideoView2.isPlaying()) {
                                            ijkVideoView2.stopPlayback();
                                        }
                                        if (vlcVideoView1.isPlaying()) {
                                            vlcVideoView1.stopPlayback();
                                        }
                                        if (vlcVideoView2.isPlaying()) {
                                            vlcVideoView2.stopPlayback();
                                        }

                                        MyApp.LOCATION = "CIBN";
                                        reportLocation("CIBN", false, false);

                                        launchIntent.putExtra("mac", MyApp.getDeviceMac());
                                        launchIntent.putExtra("hotelId", hotelId);
                                        launchIntent.putExtra("hotelName", hotelName);
                                        launchIntent.putExtra("roomId", roomId);
                                        launchIntent.putExtra("channel", channel);
                                        startActivity(launchIntent);
                                    } else {
                                        ToastUtils.showShort(getResources()
                                                .getString(R.string.toast_cannot_open_app));
                                    }
                                } else if ("com.tl.film".equals(packageName)) {
                                    if (videoView1.isPlaying()) {
                                        videoView1.stopPlayback();
                                    }
                                    if (videoView2.isPlaying()) {
                                        videoView2.stopPlayback();
                                    }
                                    if (ijkVideoView1.isPlaying()) {
                                        ijkVideoView1.stopPlayback();
                                    }
                                    if (ijkVideoView2.isPlaying()) {
                                        ijkVideoView2.stopPlayback();
                                    }
                                    if (vlcVideoView1.isPlaying()) {
                                        vlcVideoView1.stopPlayback();
                                    }
                                    if (vlcVideoView2.isPlaying()) {
                                        vlcVideoView2.stopPlayback();
                                    }

                                    MyApp.LOCATION = "极光TV";
                                    reportLocation("极光TV", false, false);

                                    Intent filmIntent = new Intent();
                                    filmIntent.putExtra("merchantCode", "100105");
                                    filmIntent.setAction(Intent.ACTION_MAIN);
                                    filmIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    filmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                    ComponentName componentName = new ComponentName("com.tl.film",
                                            "com.tl.film.activity.WelcomeActivity");
                                    filmIntent.setComponent(componentName);
                                    startActivity(filmIntent);
                                } else {
                                    try {
                                        if (videoView1.isPlaying()) {
                                            videoView1.stopPlayback();
                                        }
                                        if (videoView2.isPlaying()) {
                                            videoView2.stopPlayback();
                                        }
                                        if (ijkVideoView1.isPlaying()) {
                                            ijkVideoView1.stopPlayback();
                                        }
                                        if (ijkVideoView2.isPlaying()) {
                                            ijkVideoView2.stopPlayback();
                                        }
                                        if (vlcVideoView1.isPlaying()) {
                                            vlcVideoView1.stopPlayback();
                                        }
                                        if (vlcVideoView2.isPlaying()) {
                                            vlcVideoView2.stopPlayback();
                                        }
                                        String appName = menu != null ? menu.name : imgMenu.name;
                                        MyApp.LOCATION = appName;
                                        reportLocation(appName, false, false);

                                        AppUtils.launchApp(packageName);     // 打开该App
                                    } catch (Exception e) {
                                        ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                                    }
                                }
                            } else {
                                AppUtils.installApp(response);
                            }
                        }
                    });
        }
    }

    /**
     * 绑定手势识别库
     */
    private void initGesture() {
        // The gesture library is read from R.raw.gestures on a single background thread, so the UI
        // setup below does not wait for it.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Nullable
            @Override
            public Boolean doInBackground() throws Throwable {
                // Only the first call creates and loads the library. Later calls return false,
                // which onSuccess logs the same way as a failed load.
                if (mGLibrary == null) {
                    mGLibrary = GestureLibraries.fromRawResource(mContext, R.raw.gestures);
                    return mGLibrary.load();
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean load) {
                if (!load) {
                    Log.d(TAG, "GestureLibrary load failure.");
                }
            }
        });

        // Multi-stroke gestures, a 2000 ms fade, a transparent colour and zero stroke width make
        // the drawing invisible, so the hidden gesture leaves no trace on screen.
        overlayView.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        overlayView.setFadeOffset(2000);
        overlayView.setGestureColor(Color.TRANSPARENT);
        overlayView.setGestureStrokeWidth(0);
        overlayView.addOnGesturePerformedListener(new GestureOverlayView.OnGesturePerformedListener() {
            @Override
            public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
                // Until the background task has assigned mGLibrary, gestures are ignored.
                if (mGLibrary == null) {
                    return;
                }
                // recognize returns predictions best score first, so only the top match is
                // checked. It must score at least 0.5 and be named zhgxGesture; a top match
                // scoring 0.4 does nothing.
                ArrayList<Prediction> prediction = mGLibrary.recognize(gesture);
                if (prediction.size() > 0) {
                    Prediction p = prediction.get(0);
                    if (p.score >= 0.5 && p.name.equals("zhgxGesture")) {
                        if (videoView1.isPlaying()) {
                            videoView1.stopPlayback();
                        }
                        if (videoView2.isPlaying()) {
                            videoView2.stopPlayback();
                        }
                        if (ijkVideoView1.isPlaying()) {
                            ijkVideoView1.stopPlayback();
                        }
                        if (ijkVideoView2.isPlaying()) {
                            ijkVideoView2.stopPlayback();
                        }

                        if (vlcVideoView1.isPlaying()) {
                            vlcVideoView1.stopPlayback();
                        }
                        if (vlcVideoView2.isPlaying()) {
                            vlcVideoView2.stopPlayback();
                        }

                        startActivity(AppSettingsActivity.class);
                    }
                }
            }
        });
    }

    /**
     * 初始化/刷新 菜单
     */
    private void initMenu(TradeCaravan configData) {
        // Rebuilds both menu rows from the given configuration. Focus is cleared from the picture
        // row and requested for the text row, so the remote starts on the text menus after each
        // refresh.
        setImageMenus(configData.img_menus, R.id.tv_menu_name, R.id.iv_menu_bg, imageMenuLayout);
        setMenus(configData.menus, R.id.tv_menu_name_language1, R.id.tv_menu_name_language2, R.id.iv_menu_icon, menuLayout);
        imageMenuLayout.clearFocus();
        menuLayout.requestFocus();
    }

    /**
     * 菜单点击事件处理
     */
    private void onMenuClick(TradeCaravan.ImgMenusBean imgMenu, TradeCaravan.MenusBean menu) {
        // Dispatches on view_id, read from imgMenu when non-null, else from menu. 100 opens live
        // play, 101 goes to openApp, 102 opens multi-camera monitoring, 103 an image carousel, 106
        // switches signal source, 107 plays a video URL, and any other value shows a "menu not
        // found" toast.
        int sn = 0;
        if (imgMenu != null) {
            sn = imgMenu.view_id;
        } else {
            sn = menu.view_id;
        }

        switch (sn) {
            case 100:       // 看直播
                // Live play needs the menu's parameter block; without it a toast is shown instead.
                // With it, both the parameter and the whole configuration go to LivePlayActivity.
                TradeCaravan.ParameterBean parameterBeans = null;
                if (imgMenu != null) {
                    parameterBeans = imgMenu.parameter;
                } else {
                    parameterBeans = menu.parameter;
                }
                if (parameterBeans == null) {
                    ToastUtils.showShort(getResources()
                            .getString(R.string.toast_live_data_empty));
                } else {
                    putExtra(ConstantValue.KEY_PARAMETER, parameterBeans);
                    putExtra(ConstantValue.KEY_TRADE_CARAVAN, mConfigData);
                    startActivity(LivePlayActivity.class);
                }
                break;
            case 101:       // 点播（第三方App）
                openApp(imgMenu, menu);
                break;
            // Monitoring opens only when the parameter block has a non-empty monitor list. Either
            // missing level shows the same "no data" toast. The menu name and weather data are
            // passed along with the parameter.
            case 102:       // 监控摄像头（多路）
                TradeCaravan.ParameterBean param1 = null;
                if (imgMenu != null) {
                    param1 = imgMenu.parameter;
                } else {
                    param1 = menu.parameter;
                }
                if (param1 != null) {
                    List<TradeCaravan.MonitorBean> monitor = param1.monitor;
                    if (monitor != null && monitor.size() > 0) {
                        putExtra(ConstantValue.KEY_MENU_NAME, imgMenu != null ? imgMenu.name : menu.name);
                        putExtra(ConstantValue.KEY_PARAMETER, param1);
                        putExtra(ConstantValue.WEATHER, mConfigData.weather);   // 多路监控时显示天气
                        startActivity(MonitorVideoActivity.class);
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                    }
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                }
                break;
            // The carousel screen opens only when parameter.introduce has at least one entry;
            // otherwise a "no data" toast is shown.
            case 103:       // 图片banner
                TradeCaravan.ParameterBean param2 = null;
                if (imgMenu != null) {
                    param2 = imgMenu.parameter;
                } else {
                    param2 = menu.parameter;
                }
                if (param2 != null) {
                    List<String> introduce = param2.introduce;
                    if (introduce != null && introduce.size() > 0) {
                        putExtra(ConstantValue.KEY_MENU_NAME, imgMenu != null ? imgMenu.name : menu.name);
                        putExtra(ConstantValue.KEY_PARAMETER, param2);
                        startActivity(ImageBannerActivity.class);
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                    }
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.toast_no_data));
                }
                break;
            case 106:       // 切换输入源
                Log.i(TAG, "onMenuClick: 切换信号源，当前设备厂商=" + Build.MANUFACTURER
                        + ", 品牌=" + Build.BRAND);
                switchSignalSource(imgMenu, menu);
                break;
            // The menu's download field is passed as the video URL to VideoPlayActivity without
            // any check here, so an empty value still opens the player.
            case 107:
                String download;
                if (imgMenu != null) {
                    download = imgMenu.download;
                } else {
                    download = menu.download;
                }
                putExtra(ConstantValue.VIDEO_URL, download);
                startActivity(VideoPlayActivity.class);
                break;
            default:
                ToastUtils.showShort(getResources().getString(R.string.toast_menu_not_find));
                break;
        }
    }

    /**
     * 打开第三方应用
     */
    private void openApp(TradeCaravan.ImgMenusBean imgMenu, TradeCaravan.MenusBean menu) {
        String packageName;
        String download = imgMenu == null ? menu.download : imgMenu.download;

        if (imgMenu == null) {
            packageName = menu.packageX;
        } else {
            packageName = imgMenu.packageX;
        }
        LogUtils.iTag(TAG, "openApp: 第三方应用包名：" + packageName);

        String apkAdress = imgMenu == null ? menu.download : imgMenu.download;
        if (TextUtils.isEmpty(packageName)) {
            ToastUtils.showShort(getResources().getString(R.string.toast_package_name_empty));
        } else if (TextUtils.isEmpty(apkAdress)) {
            ToastUtils.showShort(getResources().getString(R.string.toast_download_path_empty));
        } else {
            if (!download.contains(".apk")) {
                ToastUtils.showShort(R.string.toast_download_path_invalid);
                return;
            }
            // When the menu points at this app itself, it always goes to downloadApp and skips the
            // installed and version checks below, so the APK's MD5 decides whether a reinstall
            // happens.
            if (packageName.equals("com.galvonex.zhtv.lan")) { // 特别处理，更新本应用APK的情况
                downloadApp(imgMenu, menu);
                return;
            }
            boolean isAppInstalled = AppUtils.isAppInstalled(packageName);
            // A missing package leads to the download-confirmation dialog; nothing is downloaded
            // until the user confirms.
            if (!isAppInstalled) {  // 当未安装APK时，提醒用户是否下载安装
                showDownloadTipDialog(imgMenu, menu);
            } else {    // 若当前菜单对应的App已安装，检查更新
                // 本地版本号
                int localVersionCode = AppUtils.getAppVersionCode(imgMenu == null ? menu.packageX : imgMenu.packageX);
                int netVersionCode = imgMenu == null ? menu.version : imgMenu.version;
                if (netVersionCode > localVersionCode) {    // 下载更新
                    Log.i(TAG, "更新下载第三方Apk，当前Apk版本号：" + netVersionCode
                            + ", 包名：" + packageName);
                    downloadApp(imgMenu, menu);
                } else {    // 已无更新，直接启动该应用
                    // Same three launch routes as in downloadApp; here the location is reported
                    // before the players are stopped, and the generic route also prints the stack
                    // trace.
                    if ("com.uvsnake.cibn".equals(packageName)) {
                        String hotelId, hotelName, roomId, channel;
                        if (imgMenu == null) {
                            TradeCaravan.ParameterBean parameter = menu.parameter;
                            if (parameter == null) {
                                ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                                return;
                            } else {
                                hotelId = parameter.hotelId;
                                hotelName = parameter.hotelName;
                                roomId = parameter.roomId;
                                channel = parameter.channel;
                            }
                        } else {
                            TradeCaravan.ParameterBean parameterBean = imgMenu.parameter;
                            if (parameterBean == null) {
                                ToastUtils.showShort(getResources().getString(R.string.toast_empty_param));
                                return;
                            } else {
                                hotelId = parameterBean.hotelId;
                                hotelName = parameterBean.hotelName;
                                roomId = parameterBean.roomId;
                                channel = parameterBean.channel;
                            }
                        }
                        Intent launchIntent =
                                mContext.getPackageManager().getLaunchIntentForPackage(packageName);
                        if (launchIntent != null) {
                            MyApp.LOCATION = "CIBN";
                            reportLocation("CIBN", false, false);

                            if (videoView1.isPlaying()) {
                                videoView1.stopPlayback();
                            }
                            if (videoView2.isPlaying()) {
                                videoView2.stopPlayback();
                            }
                            if (ijkVideoView1.isPlaying()) {
                                ijkVideoView1.stopPlayback();
                            }
                            if (ijkVideoView2.isPlaying()) {
                                ijkVideoView2.stopPlayback();
                            }
                            if (vlcVideoView1.isPlaying()) {
                                vlcVideoView1.stopPlayback();
                            }
                            if (vlcVideoView2.isPlaying()) {
                                vlcVideoView2.stopPlayback();
                            }

                            launchIntent.putExtra("mac", MyApp.getDeviceMac());
                            launchIntent.putExtra("hotelId", hotelId);
                            launchIntent.putExtra("hotelName", hotelName);
                            launchIntent.putExtra("roomId", roomId);
                            launchIntent.putExtra("channel", channel);
                            startActivity(launchIntent);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.toast_cannot_open_app));
                        }
                    } else if ("com.tl.film".equals(packageName)) {
                        if (videoView1.isPlaying()) {
                            videoView1.stopPlayback();
                        }
                        if (videoView2.isPlaying()) {
                            videoView2.stopPlayback();
                        }
                        if (ijkVideoView1.isPlaying()) {
                            ijkVideoView1.stopPlayback();
                        }
                        if (ijkVideoView2.isPlaying()) {
                            ijkVideoView2.stopPlayback();
                        }
                        if (vlcVideoView1.isPlaying()) {
                            vlcVideoView1.stopPlayback();
                        }
                        if (vlcVideoView2.isPlaying()) {
                            vlcVideoView2.stopPlayback();
                        }

                        Intent filmIntent = new Intent();
                        MyApp.LOCATION = "极光TV";
                        reportLocation("极光TV", false, false);

                        filmIntent.putExtra("merchantCode", "100105");
                        filmIntent.setAction(Intent.ACTION_MAIN);
                        filmIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        filmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        ComponentName componentName = new ComponentName("com.tl.film",
                                "com.tl.film.activity.WelcomeActivity");
                        filmIntent.setComponent(componentName);
                        startActivity(filmIntent);
                    } else {
                        try {
                            if (videoView1.isPlaying()) {
                                videoView1.stopPlayback();
                            }
                            if (videoView2.isPlaying()) {
                                videoView2.stopPlayback();
                            }
                            if (ijkVideoView1.isPlaying()) {
                                ijkVideoView1.stopPlayback();
                            }
                            if (ijkVideoView2.isPlaying()) {
                                ijkVideoView2.stopPlayback();
                            }
                            if (vlcVideoView1.isPlaying()) {
                                vlcVideoView1.stopPlayback();
                            }
                            if (vlcVideoView2.isPlaying()) {
                                vlcVideoView2.stopPlayback();
                            }

                            String appName = menu != null ? menu.name : imgMenu.name;
                            MyApp.LOCATION = appName;
                            reportLocation(appName, false, false);

                            AppUtils.launchApp(packageName);     // 打开该App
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
     * 优先播放缓存视频，另一线程进行下载视频
     *
     * @param url              播放地址
     * @param vlcVideoView1    vlc组件
     * @param ijkVideoView     ijk组件
     * @param systemVideoView1 系统自带组件
     */
    final void playVideo(String url, VLCVideoView vlcVideoView1, IjkVideoView ijkVideoView,
                         HomeVideoView systemVideoView1) {
        String dir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        String fileName = url.substring(url.lastIndexOf("/"));
        File file = new File(dir, fileName);
        // A cached file is used only when it exists and is non-empty. The player is chosen by
        // which argument is non-null, with IJK checked first, then VLC, then the system view;
        // callers pass exactly one.
        if (file.exists() && file.length() != 0) {
            Uri uri = Uri.fromFile(file);
            if (ijkVideoView != null) {
                Log.i(TAG, "playVideo: 播放缓存视频，软解2模式。");
                ijkVideoView.setVideoURI(uri);
            } else if (vlcVideoView1 != null) {
                Log.i(TAG, "playVideo: 播放缓存视频，软解1模式。");
                // The VLC view gets the local URI after an 80 ms delay, and only if the screen is
                // still showing, so a pause in between does not start playback.
                vlcVideoView1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vlcVideoView1 != null && isShowing) {
                            vlcVideoView1.setVideoURI(uri);
                        }
                    }
                }, 80);
            } else {
                Log.i(TAG, "playVideo: 播放缓存视频，硬解模式。");
                systemVideoView1.setVideoURI(uri);
            }
        } else {
            // Without a cached file the URL is streamed and a download into the cache folder
            // starts at the same time. The completion listeners call playVideo again, so once the
            // download has finished the next round plays the local file.
            if (ijkVideoView != null) {
                Log.i(TAG, "playVideo: 播放在线视频，软解2模式。");
                ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
            } else if (vlcVideoView1 != null) {
                Log.i(TAG, "playVideo: 播放在线视频，软解1模式。");
                vlcVideoView1.setVideoPath(UrlPathUtils.validateUrl(url));
            } else {
                Log.i(TAG, "playVideo: 播放在线视频，硬解模式。");
                systemVideoView1.setVideoPath(UrlPathUtils.validateUrl(url));
            }
            DownloadUtils.getInstance().downloadFile(url, dir); // 下载视频
        }
    }

    /**
     * 设置Home广告
     */
    private void setupHomeAd(TradeCaravan configData) {
        // Only the first two entries of home_ad are used. Slot 2 is filled only when the list has
        // exactly two entries, so with three entries only slot 1 is set, and an empty or null list
        // leaves both slots untouched.
        List<TradeCaravan.HomeAdBean> home_ad = configData.home_ad;
        TradeCaravan.HomeAdBean homeAdBean1 = null;
        TradeCaravan.HomeAdBean homeAdBean2 = null;
        if (home_ad != null && home_ad.size() > 0) {
            homeAdBean1 = home_ad.get(0);

            if (home_ad.size() == 2) {
                homeAdBean2 = home_ad.get(1);
            }

            // 设置home_ad1
            List<String> home_ad1 = homeAdBean1.content;
            if (home_ad1 != null && home_ad1.size() > 0) {
                // Type "image" makes the slot a carousel; any other type value is treated as video
                // and uses the first content entry.
                if (homeAdBean1.type.equals("image")) { // 加载轮播图片
                    // Before switching to images, whichever slot-1 player is visible and playing
                    // is stopped, so audio does not continue behind the carousel.
                    if (videoView1.getVisibility() == View.VISIBLE && videoView1.isPlaying()) {
                        videoView1.stopPlayback();  // 停止视频播放
                    }
                    if (ijkVideoView1.getVisibility() == View.VISIBLE && ijkVideoView1.isPlaying()) {
                        ijkVideoView1.stopPlayback();  // 停止视频播放
                    }
                    if (vlcVideoView1.getVisibility() == View.VISIBLE && vlcVideoView1.isPlaying()) {
                        vlcVideoView1.stopPlayback();  // 停止视频播放
                    }

                    List<File> adList = new ArrayList<>();
                    // Entries that are empty or contain no "/" are skipped. Each remaining URL
                    // maps to mDirPath plus its last path segment; non-empty cached files are
                    // collected, and missing ones are queued for download.
                    for (int i = 0; i < home_ad1.size(); i++) {
                        String adName = home_ad1.get(i);    // 广告url
                        if (TextUtils.isEmpty(adName) || !adName.contains("/")) {
                            continue;
                        }
                        String fileName = adName.substring(adName.lastIndexOf("/"));
                        File adFile = new File(mDirPath, fileName);
                        if (adFile.exists() && adFile.length() != 0) {
                            adList.add(adFile);
                        } else {
                            // 文件名包含“?”时，删除同名前缀的旧缓存
                            if (fileName.contains("?")) {
                                String name = fileName.substring(0, fileName.indexOf("?"));
                                ShellUtils.execCmd("rm " + shellQuote(name) + "*", false);   // 删除所有本地缓存
                            }
                            DownloadUtils.getInstance().downloadFile(adName, mDirPath);
                        }
                    }

                    // All three slot-1 video widgets are hidden so the carousel alone fills the
                    // slot.
                    videoView1.setVisibility(View.GONE);
                    ijkVideoView1.setVisibility(View.GONE);
                    vlcVideoView1.setVisibility(View.GONE);
                    banner1.setVisibility(View.VISIBLE);

                    // 优先显示已下载图片
                    banner1.setImages(adList.size() > 0 ? adList : home_ad1)
                            .setBannerStyle(2)
                            .setBannerAnimation(Transformer.Default)
                            .setImageLoader(new GlideImageLoader6dp())
                            .setDelayTime(10000)
                            .start();
                } else {    // 加载视频（视频取第0个）
                    // Only the first content entry is played. It must be non-empty and contain
                    // "/", the same rule playVideo relies on.
                    String s = home_ad1.get(0);
                    if (!TextUtils.isEmpty(s) && s.contains("/")) {     // 确保url合法，由于广告位没有标题，用内容识别，因为url地址必须包含"/"
                        banner1.setVisibility(View.GONE);   // 其中一个广告位置为视频 隐藏轮播图
                        // 1 selects the system player and 2 the VLC view; any other value falls
                        // through to IJK.
                        int homePlayerType = MyApp.getHomePlayerType();     // 获取播放器类型
                        if (homePlayerType == 1) { // 系统播放器
                            videoView1.setVisibility(View.VISIBLE);
                            // An error after playback has started (position above 0) schedules
                            // resume() 2000 ms later, if the screen is still showing. An error
                            // before any progress is only logged, and false is returned.
                            videoView1.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    Log.d(TAG, "videoView1 onError: " + what + ", " + extra);
                                    if (mp == null) {
                                        return false;
                                    }
                                    long currentPosition = mp.getCurrentPosition();
                                    if (currentPosition > 0) {
                                        if (videoView1 != null) {
                                            videoView1.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (videoView1 != null && isShowing) {
                                                        videoView1.resume();
                                                    }
                                                }
                                            }, 2000);
                                        }
                                    }
                                    return false;
                                }
                            });
                            // The prepared player is started only while isShowing is true, so a
                            // preparation that finishes after onPause stays silent.
                            videoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    if (mp != null && isShowing) {
                                        try {
                                            mp.start();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            // On completion, looping is turned off and playVideo is called again
                            // with the same URL. That gives endless repetition and lets the next
                            // round switch to the cached file.
                            videoView1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (mp != null) {
                                        mp.setLooping(false);
                                    }
                                    playVideo(s, null, null, videoView1);
                                }
                            });
                            playVideo(s, null, null, videoView1);
                        } else if (homePlayerType == 2) {    // VLC播放器
                            vlcVideoView1.setVisibility(View.VISIBLE);
                            vlcVideoView1.setOnErrorListener(new VLCVideoView.OnVLCErrorListener() {
                                @Override
                                public void onError(org.videolan.libvlc.MediaPlayer.Event event) {
                                    Log.d(TAG, "vlcVideoView1 onError: " + event.type);
                                    if (vlcVideoView1 != null) {
                                        long currentPosition = vlcVideoView1.getCurrentPosition();
                                        if (currentPosition > 0) {
                                            vlcVideoView1.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (vlcVideoView1 != null && isShowing) {
                                                        vlcVideoView1.resume();
                                                    }
                                                }
                                            }, 2000);
                                        }
                                    }
                                }
                            });
                            vlcVideoView1.setOnPreparedListener(new VLCVideoView.OnVLCPreparedListener() {
                                @Override
                                public void onPrepared() {
                                    if (vlcVideoView1 != null && isShowing) {
                                        vlcVideoView1.start();
                                    }
                                }
                            });
                            vlcVideoView1.setOnCompletionListener(new VLCVideoView.OnVLCCompletionListener() {
                                @Override
                                public void onCompletion() {
                                    playVideo(s, vlcVideoView1, null, null);
                                }
                            });
                            // VLC variant of the slot-1 setup: same error-resume,
                            // start-when-showing and replay-on-completion behaviour, using the
                            // view's own listener types.
                            playVideo(s, vlcVideoView1, null, null);
                        } else {    // IJK播放器
                            ijkVideoView1.setVisibility(View.VISIBLE);
                            ijkVideoView1.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(IMediaPlayer mp, int what, int extra) {
                                    Log.d(TAG, "ijkVideoView1 onError: " + what + ", " + extra);
                                    if (mp == null) {
                                        return false;
                                    }
                                    long currentPosition = mp.getCurrentPosition();
                                    if (currentPosition > 0) {
                                        if (ijkVideoView1 != null) {
                                            ijkVideoView1.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (ijkVideoView1 != null && isShowing) {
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
                                    if (mp != null && isShowing) {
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
                                    if (mp != null) {
                                        mp.setLooping(false);
                                    }
                                    playVideo(s, null, ijkVideoView1, null);
                                }
                            });
                            // IJK variant of the slot-1 setup, matching the system-player
                            // listeners.
                            playVideo(s, null, ijkVideoView1, null);
                        }
                    } else {
                        Log.w(TAG, "updateUI: 广告位1视频路径非法，url=" + s);
                    }
                }
            } else {
                Log.i(TAG, "updateUI: 广告位1的内容为空。");
            }

            // Slot 2 follows the same rules as slot 1, except that its video player is muted
            // whenever any slot-1 video widget is visible, and the two unused widgets are hidden
            // explicitly.
            if (homeAdBean2 != null) {  // 当设置了2幅广告
                // 设置home_ad2
                List<String> home_ad2 = homeAdBean2.content;
                if (home_ad2 != null && home_ad2.size() > 0) {
                    if (homeAdBean2.type.equals("image")) { // 加载轮播图片
                        if (videoView2.getVisibility() == View.VISIBLE && videoView2.isPlaying()) {
                            videoView2.stopPlayback();  // 停止视频播放
                        }
                        if (ijkVideoView2.getVisibility() == View.VISIBLE && ijkVideoView2.isPlaying()) {
                            ijkVideoView2.stopPlayback();  // 停止视频播放
                        }
                        if (vlcVideoView2.getVisibility() == View.VISIBLE && vlcVideoView2.isPlaying()) {
                            vlcVideoView2.stopPlayback();  // 停止视频播放
                        }

                        List<File> adList = new ArrayList<>();
                        for (int i = 0; i < home_ad2.size(); i++) {
                            String adName = home_ad2.get(i);    // 广告url
                            if (TextUtils.isEmpty(adName) || !adName.contains("/")) {
                                continue;
                            }
                            String fileName = adName.substring(adName.lastIndexOf("/"));
                            File adFile = new File(mDirPath, fileName);
                            if (adFile.exists() && adFile.length() != 0) {
                                adList.add(adFile);
                            } else {
                                // 文件名包含“?”时，删除同名前缀的旧缓存
                                if (fileName.contains("?")) {
                                    String name = fileName.substring(0, fileName.indexOf("?"));
                                    ShellUtils.execCmd("rm " + shellQuote(name) + "*", false);   // 删除所有本地缓存
                                }
                                DownloadUtils.getInstance().downloadFile(adName, mDirPath);
                            }
                        }

                        videoView2.setVisibility(View.GONE);
                        ijkVideoView2.setVisibility(View.GONE);
                        vlcVideoView2.setVisibility(View.GONE);
                        banner2.setVisibility(View.VISIBLE);

                        // 优先显示已下载图片
                        banner2.setImages(adList.size() > 0 ? adList : home_ad2)    // 设置缓存图片
                                .setBannerStyle(2)
                                .setBannerAnimation(Transformer.Default)
                                .setImageLoader(new GlideImageLoader6dp())
                                .setDelayTime(10000)
                                .start();
                    } else {    // 加载视频（视频取第0个）
                        String s = home_ad2.get(0);
                        if (!TextUtils.isEmpty(s) && s.contains("/")) { // 确保url合法，由于广告位没有标题，用内容识别，因为url地址必须包含"/"
                            banner2.setVisibility(View.GONE);   // 其中一个广告位置为视频 隐藏轮播图
                            int homePlayerType = MyApp.getHomePlayerType();
                            if (homePlayerType == 1) {  // 系统播放器
                                // The other two slot-2 widgets are hidden so only the selected
                                // player shows.
                                ijkVideoView2.setVisibility(View.GONE);
                                vlcVideoView2.setVisibility(View.GONE);
                                videoView2.setVisibility(View.VISIBLE);
                                videoView2.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                        Log.d(TAG, "videoView2 onError: " + what + ", " + extra);
                                        if (mp == null) {
                                            return false;
                                        }
                                        long currentPosition = mp.getCurrentPosition();
                                        if (currentPosition > 0) {
                                            if (videoView2 != null) {
                                                videoView2.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (videoView2 != null && isShowing) {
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
                                    public void onPrepared(MediaPlayer mp) {
                                        if (mp != null && isShowing) {
                                            try {
                                                mp.start();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Muting depends on visibility, not playback: if any
                                        // slot-1 video widget is visible, slot 2 gets volume 0 on
                                        // both channels, so only one slot is heard.
                                        if (mp != null) {
                                            if (ijkVideoView1 != null && videoView1 != null &&
                                                    vlcVideoView1 != null &&
                                                    (ijkVideoView1.getVisibility() == View.VISIBLE
                                                            || videoView1.getVisibility() == View.VISIBLE
                                                            || vlcVideoView1.getVisibility() == View.VISIBLE)) {
                                                // 广告位1在播放视频时，广告位2设置静音
                                                Log.i(TAG, "onPrepared: videoView2 设置静音。");
                                                mp.setVolume(0, 0);    // 静音设置
                                            }
                                        }
                                    }
                                });
                                videoView2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        if (mp != null) {
                                            mp.setLooping(false);
                                        }
                                        playVideo(s, null, null, videoView2);
                                    }
                                });
                                playVideo(s, null, null, videoView2);
                            } else if (homePlayerType == 2) {   // 软解VLC
                                videoView2.setVisibility(View.GONE);
                                ijkVideoView2.setVisibility(View.GONE);
                                vlcVideoView2.setVisibility(View.VISIBLE);
                                vlcVideoView2.setOnErrorListener(new VLCVideoView.OnVLCErrorListener() {
                                    @Override
                                    public void onError(org.videolan.libvlc.MediaPlayer.Event event) {
                                        Log.d(TAG, "vlcVideoView2 onError: " + event.type);
                                        if (vlcVideoView2 == null) {
                                            return;
                                        }
                                        long currentPosition = vlcVideoView2.getCurrentPosition();
                                        if (currentPosition > 0) {
                                            vlcVideoView2.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (vlcVideoView2 != null && isShowing) {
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
                                        if (vlcVideoView2 != null && isShowing) {
                                            try {
                                                vlcVideoView2.start();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // The same muting rule, applied through the VLC view's own
                                        // setVolume.
                                        if (vlcVideoView2 != null && videoView1 != null &&
                                                ijkVideoView1 != null && vlcVideoView1 != null &&
                                                (ijkVideoView1.getVisibility() == View.VISIBLE
                                                        || videoView1.getVisibility() == View.VISIBLE
                                                        || vlcVideoView1.getVisibility() == View.VISIBLE)) {
                                            // 广告位1在播放视频时，广告位2设置静音
                                            Log.i(TAG, "onPrepared: vlcVideoView2 设置静音。");
                                            vlcVideoView2.setVolume(0, 0);
                                        }
                                    }
                                });
                                vlcVideoView2.setOnCompletionListener(new VLCVideoView.OnVLCCompletionListener() {
                                    @Override
                                    public void onCompletion() {
                                        playVideo(s, vlcVideoView2, null, null);
                                    }
                                });
                                playVideo(s, vlcVideoView2, null, null);
                            } else {    // IJK播放器
                                videoView2.setVisibility(View.GONE);
                                vlcVideoView2.setVisibility(View.GONE);
                                ijkVideoView2.setVisibility(View.VISIBLE);
                                ijkVideoView2.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                                    @Override
                                    public boolean onError(IMediaPlayer mp, int what, int extra) {
                                        Log.d(TAG, "ijkVideoView2 onError: " + what + ", " + extra);
                                        if (mp == null) {
                                            return false;
                                        }
                                        long currentPosition = mp.getCurrentPosition();
                                        if (currentPosition > 0) {
                                            if (ijkVideoView2 != null) {
                                                ijkVideoView2.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (ijkVideoView2 != null && isShowing) {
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
                                    public void onPrepared(IMediaPlayer mp) {
                                        if (mp != null && isShowing) {
                                            try {
                                                mp.start();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        if (mp != null) {
                                            // The same muting rule for the IJK player of slot 2.
                                            if (ijkVideoView1 != null && videoView1 != null && vlcVideoView1 != null && (ijkVideoView1.getVisibility() == View.VISIBLE || videoView1.getVisibility() == View.VISIBLE || vlcVideoView1.getVisibility() == View.VISIBLE)) {
                                                // 广告位1在播放视频时，广告位2设置静音
                                                Log.i(TAG, "onPrepared: ijkVideoView2 设置静音。");
                                                mp.setVolume(0, 0);    // 静音设置
                                            }
                                        }
                                    }
                                });
                                ijkVideoView2.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(IMediaPlayer mp) {
                                        if (mp != null) {
                                            mp.setLooping(true);
                                        }
                                        playVideo(s, null, ijkVideoView2, null);
                                    }
                                });
                                playVideo(s, null, ijkVideoView2, null);
                            }
                        } else {
                            Log.w(TAG, "updateUI: 广告位2视频路径非法，url=" + s);
                        }
                    }
                } else {
                    Log.i(TAG, "updateUI: adBean2.content==null 或者adBean2.content.size==0");
                }
            } else {
                Log.i(TAG, "updateUI: adBean2 is null.");
            }
        }
    }

    /**
     * 当第一次使用第三方应用且未安装该应用时，提示下载
     */
    private void showDownloadTipDialog(TradeCaravan.ImgMenusBean imgMenu,
                                       TradeCaravan.MenusBean menu) {
        // All four dialog texts come from string resources.
        String title = mContext.getResources().getString(R.string.tip_download_apk_title);
        String content = mContext.getResources().getString(R.string.tip_download_apk_content);
        String confirm = mContext.getResources().getString(R.string.tip_download_confirm);
        String cancel = mContext.getResources().getString(R.string.tip_download_cancel);
        Dialog dialog = SimpleDialog
                .builder(mContext, title, content, confirm, cancel, new YiBaseDialog.OnButtonClickListener2() {
                    @Override
                    public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType btnType) {
                        dialog.dismiss();

                        if (btnType == YiBaseDialog.BtnType.LEFT) {
                            downloadApp(imgMenu, menu);
                        }
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 定期更新时间
     */
    private void updateTimeRegularly() {
        // Cancelling the previous handle keeps a single clock job alive, even though updateUI
        // calls this on every resume.
        if (mTimeTask != null) {
            mTimeTask.cancel();
        }
        mTimeTask = new ThreadUtils.SimpleTask<Long>() {

            @Nullable
            @Override
            public Long doInBackground() throws Throwable {
                // NTP time is fetched off the main thread. A result of 0 or less makes onSuccess
                // fall back to the device clock for both time and date.
                long ntpServerTime = NtpTimeUtils.getTimeFromNtpServer();
                Log.i(TAG, "updateTimeRegularly doInBackground: ntpServerTime=" + ntpServerTime);
                return ntpServerTime;
            }

            @Override
            public void onSuccess(Long result) {
                if (tvTime != null) {
                    tvTime.setText(result > 0 ? DateUtil.getFormatDate(result, "HH:mm")
                            : DateUtil.getFormatCurrentTime("HH:mm"));
                }
                if (tvDate != null) {
                    tvDate.setText(result > 0 ? DateUtil.getFormatDate(result)
                            : DateUtil.getCurrentDate());
                }
            }
        };
        // The clock job repeats every minute, matching the HH:mm display resolution.
        ThreadUtils.executeBySingleAtFixRate(mTimeTask, 1, TimeUnit.MINUTES);
    }

    /**
     * 作用：更新数据
     * 参数：configData：更新主页的数据
     */
    private void updateUI(TradeCaravan configData) {
        //*****主页背景*****//
        loadBackground(configData, ivBg, mDirPath);

        //*****主页LOGO*****//
        if (!TextUtils.isEmpty(configData.home_logo)) {
            // The logo uses the same cache rule as the ads: a non-empty file named after the URL's
            // last segment is shown from disk. Otherwise stale versions are removed, the network
            // image is shown, and a download fills the cache for the next refresh.
            String home_logo = configData.home_logo;
            String fileName = home_logo.substring(home_logo.lastIndexOf("/"));
            File logoFile = new File(mDirPath, fileName);
            if (logoFile.exists() && logoFile.length() != 0) {
                Log.d(TAG, "updateUI: 显示缓存的主页LOGO。");
                Glide.with(this)
                        .load(logoFile)
                        .into(ivLogo);
            } else {
                // 没有可用缓存时，删除旧的缓存文件，加载网络图片并下载新的
                if (fileName.contains("?")) {
                    String name = fileName.substring(0, fileName.indexOf("?"));
                    Log.i(TAG, "updateUI: 删掉缓存LOGO：" + name);
                    ShellUtils.execCmd("rm " + shellQuote(name) + "*", false);   // 删除所有本地缓存
                }

                Glide.with(this)
                        .load(UrlPathUtils.validateUrl(configData.home_logo))
                        .into(ivLogo);

                // 下载新的
                DownloadUtils.getInstance().downloadFile(configData.home_logo, mDirPath);
            }
        }

        //*****Wifi信息*****//
        if (configData.wifi != null && configData.home_wfstatus == 1) {
            // Wi-Fi name and password appear only when wifi data exists and home_wfstatus is 1.
            // Otherwise the text becomes INVISIBLE, so the layout keeps its space.
            tvWifi.setText("WIFI：" + configData.wifi.name + "\n密码：" +
                    configData.wifi.password);   // 更新wifi信息
            tvWifi.setVisibility(View.VISIBLE);
        } else {
            tvWifi.setVisibility(View.INVISIBLE);
        }
        //*****天气和时间*****//
        if (configData.weather != null && configData.home_WTstatus == 1) {
            // 已保存的NTP时间有效时显示该时间，否则显示当前系统时间
            long ntpTime = SPUtils.getInstance().getLong(ConstantValue.NTP_TIME);
            // Until the first scheduled NTP update, the clock shows the last saved NTP time if it
            // is positive, otherwise the device time.
            tvTime.setText(
                    ntpTime > 0 ? DateUtil.getFormatDate(ntpTime, "HH:mm")
                            : DateUtil.getFormatCurrentTime("HH:mm"));
            tvDate.setText(ntpTime > 0 ? DateUtil.getFormatDate(ntpTime)
                    : DateUtil.getCurrentDate());

            // 刷新城市
            showCityName(mTvCity);

            // 天气区域设为可见
            weatherTimeLayout.setVisibility(View.VISIBLE);

            // 定期更新
            updateTimeRegularly();
            // Both repeating jobs are restarted on each updateUI call, and each cancels its
            // previous instance first.
            updateWeatherRegularly();
        } else {
            // When weather display is off, the area is hidden but keeps its space, and both
            // repeating jobs are cancelled.
            weatherTimeLayout.setVisibility(View.INVISIBLE);
            // 隐藏时，关闭定时任务
            if (mTimeTask != null) {
                mTimeTask.cancel();
            }
            if (mWeatherTask != null) {
                mWeatherTask.cancel();
            }
        }

        //*****网络连通类型*****//
        // home_NSstatus为1表示开启这项功能
        if (mConfigData.home_NSstatus == 1) {
            // 根据当前 网络类型，显示相应的网络图标，有线网络、无线WiFi及断连状态下的图标
            if (NetworkUtils.isConnected()) {
                // Ethernet and Wi-Fi get their own icons. Any other connected type, and the
                // disconnected case, show the error icon.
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

        //*****菜单部分*****//
        initMenu(configData);

        //*****广告部分*****//
        setupHomeAd(configData);

        //*****指定锁二维码**********//
        setLockQrCodes(configData, mIvLockQr1, mIvLockQr2);
    }

    /**
     * 定时更新天气
     */
    private void updateWeatherRegularly() {
        if (mWeatherTask != null) {
            mWeatherTask.cancel();
        }
        // The background step does nothing. Each hourly onSuccess calls requestWeatherAddress on
        // the result thread, which leads to onWeatherUpdated.
        ThreadUtils.executeBySingleAtFixRate(mWeatherTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public void onSuccess(@Nullable Object result) {
                requestWeatherAddress();
            }

            @Nullable
            @Override
            public Object doInBackground() throws Throwable {

                return null;
            }
        }, 1, TimeUnit.HOURS);
    }

    @Override
    protected void onLoadBackgroundSuccess(Bitmap resource) {
        // The sample region is taken only while the weather area is visible. For a 1920×1080
        // background the numbers passed are 1536, 0, 1728 and 108, that is 80% and 90% of the
        // width and 10% of the height. The resulting colour index tints the weather icon.
        if (weatherTimeLayout.getVisibility() == View.VISIBLE && resource != null) {
            int bgWidth = resource.getWidth();
            int bgHeight = resource.getHeight();
            PaletteUtils.generateColor(resource, (int) (bgWidth * 0.8f), 0,
                    (int) (bgWidth * 0.9f), (int) (bgHeight * 0.1f),
                    colorIndex -> setIconTint(mIvWeatherIcon, colorIndex));
        }
    }

    @Override
    protected View createMenuItemView() {
        // Inflated against menuLayout with attachToRoot false, so the base class adds it using
        // createMenuItemLayoutParams.
        return inflater.inflate(R.layout.item_home_menu,
                menuLayout, false);
    }

    @Override
    protected LinearLayout.LayoutParams createMenuItemLayoutParams() {
        // Text menu items are px320 wide, fill the row height, are centred vertically and have
        // px15 spacing on the right.
        int itemWidth = mContext.getResources().getDimensionPixelSize(R.dimen.px320);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px15);
        return layoutParams;
    }

    @Override
    protected void onMenuItemClick(View view, TradeCaravan.MenusBean menu, int position) {
        // A menu with menuLockStatus above 0 opens the lock dialog unless
        // MyApp.checkMenuLockPermission already allows it; otherwise the click goes straight to
        // onMenuClick.
        if (menu.parameter != null && menu.parameter.menuLockStatus > 0 && !MyApp.checkMenuLockPermission()) {
            showMenuLockDialog(mConfigData, null, menu);
        } else {
            onMenuClick(null, menu);
        }
    }

    @Override
    protected void onMenuItemSelectionChanged(View menuView, boolean isSelected, int position) {
        // Both language labels follow the item's selection state, so their selected styling moves
        // with focus.
        menuView.findViewById(R.id.tv_menu_name_language1).setSelected(isSelected);
        menuView.findViewById(R.id.tv_menu_name_language2).setSelected(isSelected);
    }

    @Override
    protected View createItemView(int position) {
        return inflater.inflate(R.layout.item_home_image_menu,
                imageMenuLayout, false);
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams(int position) {
        // Picture menu items are px410 wide with px10 right spacing; position is not used, so all
        // items are the same size.
        int itemWidth = mContext.getResources().getDimensionPixelSize(R.dimen.px410);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px10);
        return layoutParams;
    }

    @Override
    protected void onMenuItemClick(View view, TradeCaravan.ImgMenusBean imgMenu, int position) {
        // Same lock rule as the text-menu overload, passing the picture entry and a null text menu
        // to the dialog.
        if (imgMenu.parameter != null && imgMenu.parameter.menuLockStatus > 0
                && !MyApp.checkMenuLockPermission()) {
            showMenuLockDialog(mConfigData, imgMenu, null);
        } else {
            onMenuClick(imgMenu, null);
        }
    }

    @Override
    public void init() {
        // The configuration comes from the starting intent. When its fingerprint differs from the
        // saved one, it is merged with the cached configuration stored under the last server
        // address key.
        mConfigData =
                (TradeCaravan) getIntent().getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
        String lastFingerPrint = SPUtils.getInstance().getString(ConstantValue.FINGER_PRINT);
        // 配置指纹与上次保存的不同时，合并上次缓存的配置
        if (mConfigData != null && !mConfigData.fingerprint.equals(lastFingerPrint)) {
            String lastServerAddr = SPUtils.getInstance().getString(ConstantValue.SERVER_IP);
            TradeCaravan lastTc = GsonUtil.fromJson(
                    SPUtils.getInstance().getString(lastServerAddr), TradeCaravan.class);
            mConfigData = WifiParseUtils.updateNewData(mConfigData, lastTc);
        }
        // The flag asks that a preset menu entry be opened right after the home screen starts.
        boolean goToApp = getIntent().getBooleanExtra(ConstantValue.FLAG_TO_THIRD_APP, false);
        mDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        // 创建主页资源缓存目录
        File dir = new File(mDirPath);
        if (!dir.exists()) {
            // mkdir creates only the last folder level; the result is logged and nothing else
            // depends on it here.
            boolean mkdir = dir.mkdir();
            Log.d(TAG, "创建主页资源缓存目录结果：" + mkdir);
        }

        // Gestures are set up before the null check, so the hidden settings gesture works even
        // when the configuration is missing.
        initGesture(); // 初始化手势

        if (mConfigData == null) {
            ToastUtils.showLong(getResources().getString(R.string.toast_data_exception));
        } else {
            initViews();
            if (goToApp) {
                // The saved menu id is looked up in both lists, keeping the first match in each.
                // When both match, openApp reads package and URL from the picture entry, because
                // it prefers imgMenu when that is non-null.
                int mid = SPUtils.getInstance().getInt(ConstantValue.FLAG_OPEN_MENU);
                Log.i(TAG, "init: 开启了开机进某个应用，该应用id=" + mid);
                List<TradeCaravan.MenusBean> menus = mConfigData.menus;
                List<TradeCaravan.ImgMenusBean> imgMenus = mConfigData.img_menus;
                TradeCaravan.MenusBean mb = null;
                TradeCaravan.ImgMenusBean imgMb = null;
                if (menus != null && menus.size() > 0) {
                    for (int i = 0; i < menus.size(); i++) {
                        if (mid == menus.get(i).id) {
                            mb = menus.get(i);
                            break;
                        }
                    }
                }
                if (imgMenus != null && imgMenus.size() > 0) {
                    for (int i = 0; i < imgMenus.size(); i++) {
                        if (mid == imgMenus.get(i).id) {
                            imgMb = imgMenus.get(i);
                            break;
                        }
                    }
                }
                if (mb == null && imgMb == null) {
                    Log.w(TAG, "init:开机后直接进某个应用，但是未找到匹配的应用。");
                } else {
                    openApp(imgMb, mb);
                }
            }
        }
    }

    @Override
    protected void onItemClicked(Object itemData) {
        // Dispatches by item type; objects of any other type are ignored. No lock check is made on
        // this path.
        if (itemData instanceof TradeCaravan.ImgMenusBean) {
            onMenuClick((TradeCaravan.ImgMenusBean) itemData, null);
        } else if (itemData instanceof TradeCaravan.MenusBean) {
            onMenuClick(null, (TradeCaravan.MenusBean) itemData);
        }
    }

    @Override
    protected void onDestroy() {
        // Only visible banners are released; the timers are cancelled before super.onDestroy.
        if (banner1 != null && banner1.getVisibility() == View.VISIBLE) {
            banner1.releaseBanner();
        }
        if (banner2 != null && banner2.getVisibility() == View.VISIBLE) {
            banner2.releaseBanner();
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
        // Back is consumed when a welcome block exists and either open_menu is above 0 or
        // welcome_time is -1. For example, open_menu 0 with welcome_time -1 still blocks back;
        // with welcome null, back always reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mConfigData != null) {
                Log.i(TAG, "onKeyDown: open_menu=" + mConfigData.open_menu);
            } else {
                Log.i(TAG, "onKeyDown: mConfigData==null.");
            }
            if (mConfigData != null && mConfigData.welcome != null) {
                Log.i(TAG, "onKeyDown: welcome_time=" + mConfigData.welcome.welcome_time);
            }

            if (mConfigData != null && mConfigData.welcome != null &&
                    (mConfigData.open_menu > 0 || mConfigData.welcome.welcome_time == -1)) {
                // 屏蔽返回键的操作
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isShowing is cleared first so pending 80 ms and 2000 ms runnables and late prepared
        // callbacks do not restart playback. Then every playing video and every visible carousel
        // is stopped.
        isShowing = false;
        Log.i(TAG, "onPause: ");
        // 当前页面停止播放视频及轮播
        if (videoView1.isPlaying()) {
            videoView1.stopPlayback();
        }
        if (videoView2.isPlaying()) {
            videoView2.stopPlayback();
        }
        if (ijkVideoView1.isPlaying()) {
            ijkVideoView1.stopPlayback();
        }
        if (ijkVideoView2.isPlaying()) {
            ijkVideoView2.stopPlayback();
        }
        if (vlcVideoView1.isPlaying()) {
            vlcVideoView1.stopPlayback();
        }
        if (vlcVideoView2.isPlaying()) {
            vlcVideoView2.stopPlayback();
        }
        if (banner1.getVisibility() == View.VISIBLE) {
            banner1.stopAutoPlay();
        }
        if (banner2.getVisibility() == View.VISIBLE) {
            banner2.stopAutoPlay();
        }
    }

    @Override
    protected void onResume() {
        // isShowing is set before super.onResume and updateUI, so the callbacks of the players
        // started below are allowed to run.
        isShowing = true;
        super.onResume();

        // LOCATION goes back to the home value after returning from another app and is reported
        // once updateUI has run.
        MyApp.LOCATION = "酒店"; // 重置全局LOCATION变量

        Log.i(TAG, "onResume: ");
        if (mConfigData != null) {
            // Every resume redraws from mConfigData, which restarts ad playback, carousels and the
            // repeating jobs stopped in onPause.
            updateUI(mConfigData);
        } else {
            Log.i(TAG, "onResume: mConfigData == null");
        }

        reportLocation(MyApp.LOCATION, false, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        refreshOnStart();

        IntentFilter filter = new IntentFilter();
        // The receiver is registered here and removed in onStop; the pair must stay balanced,
        // because unregisterReceiver throws when the receiver is not registered.
        filter.addAction("com.galvonex.action.trade.caravan.data.update");
        // From API 26 on, the three-argument overload is used with RECEIVER_NOT_EXPORTED; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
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
    protected void onWeatherUpdated(String weather, String temp, String icon_num) {
        // The city is refreshed, the icon is chosen from icon_num, and the weather text goes into
        // the temperature view.
        showCityName(mTvCity);
        setWeatherIcon(mIvWeatherIcon, icon_num);
        mTvTemperature.setText(weather);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }
}
