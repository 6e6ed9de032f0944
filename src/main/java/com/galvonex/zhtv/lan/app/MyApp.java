/*
 * Boots the app's process-wide services in onCreate in a fixed order: the live proxy server, the
 * index-backed EventBus, RetrofitManager and Utils, the native player, the greenDAO database,
 * crash and RxJava error handling, logging, TLS and the OkHttp client, then per-activity locale
 * handling. Other classes reach shared state through static members: runtime flags, the
 * DaoSession, and getter/setter pairs that persist settings through SPUtils. Memory callbacks
 * clear Glide's memory cache and, on trim, broadcast a coarse level to other modules. The instance
 * itself also serves as RxJava's global error consumer.
 */
package com.galvonex.zhtv.lan.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.baidu.duer.common.app.ActivityLifecycleCallbacksAdapter;
import com.norlelor.tv.voice.VoiceClient;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.previewlibrary.ZoomMediaLoader;
import com.ixravan.liveproxyserver.LiveProxyServer;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.crash.CrashHandler;
import com.galvonex.zhtv.lan.event.EventBusIndex;
import com.galvonex.zhtv.lan.greendao.DaoMaster;
import com.galvonex.zhtv.lan.greendao.DaoSession;
import com.galvonex.zhtv.lan.greendao.helper.UpgradeHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.tvsystem.TvControl;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.CMDExecute;
import com.galvonex.zhtv.lan.utils.DeviceIdUtil;
import com.galvonex.zhtv.lan.utils.DeviceUtils;
import com.galvonex.zhtv.lan.utils.GlideCacheUtils;
import com.galvonex.zhtv.lan.utils.ImagePreviewLoader;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.LogUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.Utils;
import com.galvonex.zhtv.lan.utils.VerifyUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.conscrypt.Conscrypt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements Consumer<Throwable> so that onCreate can pass this instance straight to
 * RxJavaPlugins.setErrorHandler, with accept as the handler.
 */
public class MyApp extends Application implements ComponentCallbacks2, Consumer<Throwable> {
    private static final String TAG = "MyApp";
    /**
     * 视频广告运行时，不允许运行外部其它不重要业务（请谨慎设定和使用）
     */
    public static boolean sVideoAdPlaying;
    /**
     * These static flags are shared by the whole process; they start as false or null on each
     * process start and nothing here persists them.
     */
    public static boolean sIsOperatingLiveDb;
    public static long serverTimeDiff;
    public static boolean isStartupCompleted;
    public static boolean sShouldOpenWifiAp;
    public static boolean sWifiBridge;
    public static boolean sUploadScreenShot;
    public static boolean sApkUpdating;

    public static String sSipUserName;
    public static String sSipPwd;

    public static boolean sWifiApOpened;

    //灯光锁按钮工作条件
    public static String sLockLink;
    public static boolean isPowerOff;
    public static String LOCATION = "";
    private static DaoSession mDaoSession;
    private static boolean sMenuIsLock;
    public static LiveProxyServer proxyServer;

    /**
     * Only ever sets the flag to true; nothing shown resets it, so the lock stays granted until
     * the process dies, and since the field is not persisted it starts false again on the next
     * start.
     */
    public static void updateMenuLockPermission() {
        sMenuIsLock = true;
    }

    public static boolean checkMenuLockPermission() {
        return sMenuIsLock;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must install here, before onCreate and before classes from secondary dex files
        // are touched, or loading them fails on pre-Lollipop devices.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The shared proxy is created and started first in onCreate and kept in the static field
        // so other classes can reach it.
        proxyServer = new LiveProxyServer("", 1);
        proxyServer.start();
        // installDefaultEventBus makes this index-backed bus the one EventBus.getDefault()
        // returns; it throws if the default bus already exists, so it must stay ahead of any
        // getDefault() call.
        EventBus
                .builder()
                .addIndex(new EventBusIndex())
                .installDefaultEventBus();
        RetrofitManager.init(this);

        Utils.init(this);
        // Loads the native player libraries only on the first call; passing null selects the
        // library's default loader.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");//测试
        // gitv语音
        VoiceClient.initialize(this, "com.gitvvideo.guangshu");

        // The database is opened synchronously here, so getDaoSession returns null only to code
        // that runs before this line.
        setupDatabase(this);
        CrashHandler.getInstance().init(this);

        // Routes RxJava errors that no subscriber can receive to accept below, instead of RxJava
        // rethrowing them on the current thread.
        RxJavaPlugins.setErrorHandler(this);//RxJava2全局错误处理

        LogUtils.getConfig().setLogSwitch(true);
        // Logger asks isLoggable for each message, so its output appears only when the installed
        // build is flagged debuggable.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isApkInDebug(MyApp.this);
            }
        });
        ZoomMediaLoader.getInstance().init(new ImagePreviewLoader());
        // A failure here only logs a warning, so the rest of onCreate still runs.
        try {
            TvControl.recordLastVolume();
        } catch (Exception e) {
            Log.w(TAG, "onCreate: 获取设备当前音量值异常，" + e.toString());
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // Position 1 gives Conscrypt priority over every installed security provider for
            // lookups made after this line, such as the HTTP client's TLS context below.
            Security.insertProviderAt(Conscrypt.newProvider(), 1);
        }
        // createOkhttpClient falls back to a plain builder when TLS setup fails, so it does not
        // throw for that reason.
        OkHttpUtils.initClient(createOkhttpClient());
        // Callbacks are registered before any activity exists, so the stored language also reaches
        // the first activity created.
        setupLanguage();
        LanguageUtil.INSTANCE.onChangeLanguage(getLanguage());
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d(TAG, "onLowMemory: ");
        // Unlike onTrimMemory, this sends no broadcast; it only clears Glide's memory cache.
        GlideCacheUtils.clearMemoryCache();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.d(TAG, "onTrimMemory: level is " + level);

        // 进程进入后台LRU列表后,释放所有Glide内存缓存
        if (level >= TRIM_MEMORY_BACKGROUND) {
            GlideCacheUtils.clearMemoryCache();
        }
        // 界面隐藏时,释放所有的Glide内存缓存
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            GlideCacheUtils.clearMemoryCache();
        }

        // 根据内存级别广播通知其他模块处理
        Intent intent = new Intent("com.galvonex.memory.level");
        switch (level) {
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                // 前台进程内存不足
                intent.putExtra("level", 2);
                break;
            case TRIM_MEMORY_BACKGROUND:
                // 进程位于LRU列表中
                intent.putExtra("level", 1);
                break;
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                // 进程位于LRU列表中间或末端，可能被杀死
                intent.putExtra("level", 0);
                break;
            default:
                intent.putExtra("level", 3);
                break;
        }
        sendBroadcast(intent);
    }

    public static void deleteAppCrashFile(){
    }
    /**
     * Removes the three stored MD5 entries, then deletes the internal files and cache folders with
     * all their contents, the folders themselves included; deleteFile ignores failures, so partial
     * deletion goes unreported.
     */
    public static void deleteAppResource() {
        SPUtils.getInstance().remove(ConstantValue.HOME_MD5Str);
        SPUtils.getInstance().remove(ConstantValue.WELCOME_MD5Str);
        SPUtils.getInstance().remove(ConstantValue.BOOT_MD5Str);
        File appFolder = new File(PathUtils.getInternalAppFilesPath());
        deleteFile(appFolder);
        File appCacheFolder = new File(PathUtils.getInternalAppCachePath());
        deleteFile(appCacheFolder);
    }

    /**
     * 递归删除文件或文件夹
     *
     * @param file 要删除的文件或文件夹
     */
    private static void deleteFile(File file) {
        // A missing path does nothing. Children go first because File.delete fails on a non-empty
        // directory; if listFiles returns null on an I/O error, the folder's own delete then fails
        // silently.
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File file1 : files) {
                        deleteFile(file1);
                    }
                }
            }
            file.delete();
        }
    }


    public static void putCmdValue(String cmdValue) {
        SPUtils.getInstance().put("cmdValue", cmdValue);
    }

    /**
     * Returns an empty string when nothing has been stored under "cmdValue".
     */
    public static String getCmdValue() {
        return SPUtils.getInstance().getString("cmdValue", "");
    }

    /**
     * 获取服务器时间，因为启动时网络时间多半没返回，所以多时间多半没修正，不准确
     *
     * @return 时间戳，秒
     */
    public static long getServerTime() {
        // Device seconds plus the stored offset: at 5_250 ms with serverTimeDiff 3 it gives 5 + 3
        // = 8. Integer division drops the milliseconds, and while the offset is 0 the result is
        // plain device time.
        return System.currentTimeMillis() / 1000 + serverTimeDiff;
    }


    /**
     * Each getter/setter pair from here down stores one value through SPUtils under the key
     * written in both; where a getter passes a second argument, that value is returned until the
     * setter first runs.
     */
    public static String getHotIp() {
        return SPUtils.getInstance().getString("hotIp");
    }

    public static void setHotIp(String hotIp) {
        SPUtils.getInstance().put("hotIp", hotIp);
    }

    public static int getSurveillancePlayerType() {
        return SPUtils.getInstance().getInt("surveillancePlayType", 2);
    }

    public static void setSurveillancePlayerType(int surveillancePlayType) {
        SPUtils.getInstance().put("surveillancePlayType", surveillancePlayType);
    }

    public static boolean getBootStart() {
        return SPUtils.getInstance().getBoolean("bootStart", true);
    }

    public static void setBootStart(boolean bootStart) {
        SPUtils.getInstance().put("bootStart", bootStart);
    }

    public static boolean getSurveillanceHidePreview() {
        return SPUtils.getInstance().getBoolean("surveillanceHidePreview", false);
    }

    public static void setSurveillanceHidePreview(boolean bootStart) {
        SPUtils.getInstance().put("surveillanceHidePreview", bootStart);
    }

    public static int getSurveillancePlayMode() {
        return SPUtils.getInstance().getInt("surveillancePlayMode", 2);
    }

    public static void setSurveillancePlayMode(int surveillancePlayMode) {
        SPUtils.getInstance().put("surveillancePlayMode", surveillancePlayMode);
    }

    public static int getMultipleSurveillancePlayMode() {
        return SPUtils.getInstance().getInt("multipleSurveillancePlayMode", 2);
    }

    public static void setMultipleSurveillancePlayMode(int multipleSurveillancePlayMode) {
        SPUtils.getInstance().put("multipleSurveillancePlayMode", multipleSurveillancePlayMode);
    }

    public static int getScaleMode() {
        return SPUtils.getInstance().getInt("scaleMode", 3);
    }

    public static void setScaleMode(int scaleMode) {
        SPUtils.getInstance().put("scaleMode", scaleMode);
    }

    public static int getVodScaleMode() {
        return SPUtils.getInstance().getInt("vodScaleMode", 3);
    }

    public static void setVodScaleMode(int vodScaleMode) {
        SPUtils.getInstance().put("vodScaleMode", vodScaleMode);
    }

    public static String getLastSurveillanceUrl() {
        return SPUtils.getInstance().getString("lastSurveillanceUrl");
    }

    public static void setLastSurveillanceUrl(String surveillanceUrl) {
        SPUtils.getInstance().put("lastSurveillanceUrl", surveillanceUrl);
    }

    /**
     * True only after setServerIpManually(true) has stored it; false otherwise.
     */
    public static boolean manualSetServerIp() {
        return SPUtils.getInstance().getBoolean("setServerManually", false);
    }

    public static void setServerIpManually(boolean setServerManually) {
        SPUtils.getInstance().put("setServerManually", setServerManually);
    }


    /**
     * apk 安装方式："0" 系统安装，"1" 静默安装
     */
    public static void setApkInstallWay(String installWay) {
        SPUtils.getInstance().put("apkInstallWay", installWay);
    }

    /**
     * Returns "0" until setApkInstallWay stores another value.
     */
    public static String getApkInstallWay() {
        return SPUtils.getInstance().getString("apkInstallWay", "0");
    }

    public static void setPlayerType(int playType) {
        SPUtils.getInstance().put("playerType", playType);
    }

    public static int getPlayerType() {
        return SPUtils.getInstance().getInt("playerType", 1);
    }

    public static void setHomePlayerType(int playType) {
        SPUtils.getInstance().put("homePlayerType", playType);
    }

    public static int getHomePlayerType() {
        return SPUtils.getInstance().getInt("homePlayerType", 1);
    }

    public static void setVodPlayerType(int playType) {
        SPUtils.getInstance().put("vodPlayerType", playType);
    }

    public static int getVodPlayerType() {
        return SPUtils.getInstance().getInt("vodPlayerType", 1);
    }

    public static void setInterCutPlayerType(int playType) {
        SPUtils.getInstance().put("interCutPlayerType", playType);
    }

    public static int getInterCutPlayerType() {
        return SPUtils.getInstance().getInt("interCutPlayerType", 1);
    }

    /**
     * A null bean changes nothing. The general player type takes soft_new when it is 1 to 3;
     * otherwise it falls back to the boolean soft, storing 2 for true and 1 for false. The home,
     * inter-cut and vod types are written only when their field is 1 to 3, so soft_index 0 or 5
     * leaves the stored home type, or its default 1, unchanged.
     */
    public static void initPlayerType(IntroduceAndHomeBean introduceAndHomeBean) {
        if (introduceAndHomeBean != null) {

            int soft_new = introduceAndHomeBean.soft_new;
            if (soft_new > 0 && soft_new <= 3)
                MyApp.setPlayerType(soft_new);
            else
                MyApp.setPlayerType(introduceAndHomeBean.soft ? 2 : 1);

            int soft_index = introduceAndHomeBean.soft_index;
            if (soft_index > 0 && soft_index <= 3) {
                MyApp.setHomePlayerType(soft_index);
            }
            int soft_inter_cut = introduceAndHomeBean.soft_inter_cut;
            if (soft_inter_cut > 0 && soft_inter_cut <= 3) {
                MyApp.setInterCutPlayerType(soft_inter_cut);
            }
            int soft_review = introduceAndHomeBean.soft_review;
            if (soft_review > 0 && soft_review <= 3) {
                MyApp.setVodPlayerType(soft_review);
            }
        }
    }

    public static void setLanguage(String lang) {
        SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, lang);
    }

    /**
     * Returns "zh" when no language is stored, so clearLanguage brings back that default.
     */
    public static String getLanguage() {
        return SPUtils.getInstance().getString(ConstantValue.KEY_LANGUAGE, "zh");
    }

    public static void clearLanguage() {
        SPUtils.getInstance().remove(ConstantValue.KEY_LANGUAGE);
    }

    /**
     * Devices matched by isCorrectMacDevice always read the address directly and skip the cache.
     * Others try the stored value, then CMDExecute, then DeviceUtils, then an address generated
     * from the device id, and cache the first one that passes checkMacAddress; if none passes, a
     * fresh CMDExecute read is returned unchecked and nothing is cached.
     */
    public static String getDeviceMac() {
        if (isCorrectMacDevice()) {
            return CMDExecute.fetchMacAddress();
        }
        String mac = SPUtils.getInstance().getString(ConstantValue.DEVICE_MAC);
        if (VerifyUtils.checkMacAddress(mac)) {
            return mac;
        }
        mac = CMDExecute.fetchMacAddress();
        if (VerifyUtils.checkMacAddress(mac)) {
            SPUtils.getInstance().put(ConstantValue.DEVICE_MAC, mac);
            return mac;
        }
        mac = DeviceUtils.getMacAddress();
        if (VerifyUtils.checkMacAddress(mac)) {
            SPUtils.getInstance().put(ConstantValue.DEVICE_MAC, mac);
            return mac;
        }
        mac = DeviceIdUtil.generateMac(DeviceIdUtil.getDeviceId(Utils.getApp()));
        if (VerifyUtils.checkMacAddress(mac)) {
            SPUtils.getInstance().put(ConstantValue.DEVICE_MAC, mac);
            return mac;
        }
        return CMDExecute.fetchMacAddress();
    }

    public static String getDeviceModel() {
        // The model is read from the device once and then cached; an empty result becomes
        // "unknown", which is stored as well, so later calls never query the device again.
        String model = SPUtils.getInstance().getString(ConstantValue.DEVICE_MODEL);
        if (!TextUtils.isEmpty(model)) {
            return model;
        }
        model = DeviceUtils.getModel();
        if (TextUtils.isEmpty(model)) {
            model = "unknown";
        }
        SPUtils.getInstance().put(ConstantValue.DEVICE_MODEL, model);
        return model;
    }


    /**
     * Tests the FLAG_DEBUGGABLE bit of the app's own ApplicationInfo; any exception counts as not
     * debuggable.
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    private void fixTimeout() {
        try {
            Class<?> clazz = Class.forName("java.lang.Daemons");
            Field field = clazz.getDeclaredField("MAX_FINALIZE_NANOS");
            field.setAccessible(true);
            field.set(null, Long.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> finalizerWatchdogDaemonClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

            Field field = finalizerWatchdogDaemonClass.getDeclaredField("INSTANCE");

            field.setAccessible(true);

            Object globalFinalizerWatchdogDaemon = field.get(null);

            try {

                Field thread = finalizerWatchdogDaemonClass.getSuperclass().getDeclaredField("thread");

                thread.setAccessible(true);

                thread.set(globalFinalizerWatchdogDaemon, null);

            } catch (Exception e) {

                Log.e(TAG, "stopWatchDog, set null occur error:" + e.toString());

                e.printStackTrace();

                try {
                    Method method = finalizerWatchdogDaemonClass.getSuperclass().getDeclaredMethod("stop");

                    method.setAccessible(true);

                    method.invoke(globalFinalizerWatchdogDaemon);
                } catch (Exception ee) {
                    Log.e(TAG, "stopWatchDog, stop occur error:" + ee.toString());

                    ee.printStackTrace();
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "stopWatchDog, get object occur error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 部分低版本安卓拿不到mac地址
     */
    public static boolean isCorrectMacDevice() {
        // Each comparison calls getDeviceModel again, but after its first call the value comes
        // from the SPUtils cache, so the device is queried at most once.
        return "Hi3798MV310".equals(MyApp.getDeviceModel()) ||
                "Hi3798MV300".equals(MyApp.getDeviceModel()) ||
                "Hi3798MV200".equals(MyApp.getDeviceModel()) ||
                "Hi3798MV300H".equals(MyApp.getDeviceModel());
    }

    /**
     * The session is shared process-wide and set by setupDatabase during onCreate; it is null
     * before that point.
     */
    public static DaoSession getDaoSession() {
        return mDaoSession;
    }

    private static void setupDatabase(Context context) {
        // getWritableDatabase creates or upgrades the database through UpgradeHelper on the
        // calling thread, before the session is built on top of it.
        UpgradeHelper helper = new UpgradeHelper(context, ConstantValue.DB_NAME);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        // These static flags turn off greenDAO's SQL and parameter logging for every query builder
        // in the process.
        QueryBuilder.LOG_SQL = false;
        QueryBuilder.LOG_VALUES = false;
    }

    /**
     * create a new okhttp client with ssl socket factory
     *
     * @return OkHttpClient
     */
    @SuppressLint("TrulyRandom")
    private OkHttpClient createOkhttpClient() {
        X509TrustManager trustManager = null;
        SSLSocketFactory sslSocketFactory = null;
        try {
            // Initialising with a null KeyStore loads the platform's default trusted CAs; the
            // first X509TrustManager found is kept because OkHttp needs it paired with the socket
            // factory.
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager != null) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                sslSocketFactory = sslContext.getSocketFactory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If any TLS step threw or no X509TrustManager was found, sslSocketFactory stays null and
        // the builder keeps OkHttp's own TLS setup and default timeouts; the 30-second connect,
        // read and write timeouts are set only when the factory was built.
        final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        if (sslSocketFactory != null) {
            httpClientBuilder.sslSocketFactory(sslSocketFactory, trustManager)
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS);
        }
        return httpClientBuilder.build();
    }

    @Override
    public void accept(Throwable throwable) {
        // Logs only the message at debug level and does not rethrow, so the process keeps running.
        Log.d(TAG, "RxJava2全局接收错误: " + throwable.getMessage());
    }

    private void setupLanguage() {
        // Every callback logs the activity it received, but only onActivityCreated changes
        // anything.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                super.onActivityPaused(activity);
                Log.i(TAG, "Activity paused:" + activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                super.onActivityStopped(activity);
                Log.i(TAG, "Activity stop:" + activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                super.onActivitySaveInstanceState(activity, outState);
                Log.i(TAG, "Activity saveInstanceState:" + activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                super.onActivityStarted(activity);
                Log.i(TAG, "Activity started:" + activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                super.onActivityDestroyed(activity);
                Log.i(TAG, "Activity destroyed:" + activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                super.onActivityResumed(activity);
                Log.i(TAG, "Activity sesumed:" + activity);
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                Log.i(TAG, "Activity created:" + activity);
                //设置语言

                String language = MyApp.getLanguage();
                if (!TextUtils.isEmpty(language)) {
                    //中文
                    if (Objects.equals(ConstantValue.LANGUAGE_1_NAME, language)) {
                        AppUtils.setAppLocale(activity, ConstantValue.LANGUAGE_1_NAME);
                    } else {
                        AppUtils.setAppLocale(activity, ConstantValue.LANGUAGE_2_LOCAL_NAME);
                    }
                }
            }
        });
    }
}
