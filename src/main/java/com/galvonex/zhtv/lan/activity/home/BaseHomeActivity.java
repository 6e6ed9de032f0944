/*
 * Base activity for the home screens. It reads the home configuration from the launching intent,
 * or from JSON saved in SPUtils when the intent has none, and then resolves the texts for the
 * current language. Subclasses draw the logo, weather, wifi, banners and marquee ads through
 * overridable hooks and abstract callbacks. The fields homeConfig, language, homeLanguage,
 * homeMenuLanguage and familyLanguage are shared state that many helpers read, and they stay null
 * until init sets them. Between onStart and onStop a broadcast receiver turns weather,
 * server-time, ad and page-operation actions into hook calls, while a repeating worker recomputes
 * serverTime and calls updateTime. Menu clicks go to HomeMenuDelegation, and configured app menus
 * are either launched directly or downloaded and installed first.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerFocusChangeListener;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.activity.WebActivity;
import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.base.IReceive2SettingActivity;
import com.galvonex.zhtv.lan.bean.FamilyLanguage;
import com.galvonex.zhtv.lan.bean.HomeLanguageBean;
import com.galvonex.zhtv.lan.bean.HomeMenuLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.bean.TradeCaravan;
import com.galvonex.zhtv.lan.bean.WelcomeLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.AdDbHelper;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DownloadUtils;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.HomeMenuDelegation;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreensaverManager;
import com.galvonex.zhtv.lan.utils.ShellUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.VerifyUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.HProgressDialogUtils;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Home页面的基类
 */
public abstract class BaseHomeActivity extends BaseActivity implements IReceive2SettingActivity {

    /**
     * Built from the runtime class, so log lines carry the concrete subclass name rather than this
     * base class.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * 服务器时间
     */
    protected long serverTime;

    /**
     * Request code passed to AppUtils.installApp and checked again in onActivityResult to
     * recognise the installer's result.
     */
    private static final int REQ_INSTALL = 3;

    /**
     * The repeating time task. It is kept so that the next onStart can cancel the previous
     * schedule and onDestroy can stop it.
     */
    private ThreadUtils.SimpleTask<Object> mWorkerTask;

    /**
     * 安装的apk的包名
     */
    private String mInstalledApkPackageName;

    /**
     * 欢迎页的多语言
     */
    private List<WelcomeLanguageBean> mWelcomeLanguage;

    /**
     * Registered in onStart with only the actions the current hooks enable, and unregistered in
     * onStop, so broadcasts are handled only while the activity is started.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            // A null or empty action is ignored, and so is any broadcast that arrives while the
            // activity is finishing.
            if (!TextUtils.isEmpty(action) && !isFinishing()) {
                switch (action) {
                    case "com.galvonex.update.weather":  //查询天气的广播
                        // Weather is re-queried for the language field as it stands at that
                        // moment.
                        queryWeatherInfo(language);
                        break;

                    case "com.galvonex.current.server.time":
                        // A missing extra reads as 0 and leaves the previous serverTime in place;
                        // the clock text is refreshed either way.
                        long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                        if (serverTime != 0) {
                            BaseHomeActivity.this.serverTime = serverTime;
                        }

                        updateTime();
                        break;

                    case "com.galvonex.ad.update":
                        // Re-reads the stored text ad on a worker thread, the same path onResume
                        // uses.
                        queryAdData();
                        break;

                    case "com.galvonex.main.operate.start":
                        // These two actions are registered only when a screensaver manager exists.
                        // They close the screensaver when an operation starts and reopen it when
                        // the operation ends.
                        onPageLoading();
                        break;

                    case "com.galvonex.main.operate.end":
                        onPageLoadingFinish();
                        break;

                    default:
                        // Every action a subclass added through addExtraFilterActions lands here,
                        // because the cases above only cover the built-in actions.
                        onUnknownAction(action);
                        break;
                }
            }
        }
    };

    /**
     * 是否需要更新天气
     */
    protected boolean isNeedUpdateWeather() {
        // Default true. onStart then registers the weather action and onResume calls
        // requestWeatherAddress; returning false skips both.
        return true;
    }

    /**
     * 对于home页，获取其他额外的自定义广播Action
     */
    protected void addExtraFilterActions(IntentFilter intentFilter) {

    }

    /**
     * 对于home页，获取其他的自定义广播Action的响应
     */
    protected void onUnknownAction(String action) {

    }

    /**
     * 是否查询文字广告
     */
    protected boolean isAdQueryEnabled() {
        // Default true. The ad-update action is registered and queryAdData runs on every onResume;
        // returning false turns both off.
        return true;
    }

    /**
     * 是否使用家庭中心的多语言
     */
    protected boolean useFamilyLanguage() {
        // When true, queryLanguage also loads familyLanguage. Otherwise every getFamily getter
        // falls back to its string resource.
        return false;
    }

    /**
     * 是否使用欢迎页多语言
     */
    protected boolean useWelcomeLanguage() {
        // When true, queryLanguage loads the welcome-page language list that getWelcomeLanguage
        // reads. Otherwise that getter returns null.
        return false;
    }

    /**
     * 在后台查询数据
     */
    protected void onLoadInBackground() {

    }

    /**
     * 查询时间
     */
    protected void onQueryTime() {

    }

    /**
     * 更新time
     */
    protected abstract void updateTime();

    /**
     * 更新天气
     */
    @Override
    public abstract void updateWeatherState(String cityName, String weather, String temperature);

    /**
     * 中文版首页的名称
     */
    @NonNull
    public abstract String chineseHomePageName();

    /**
     * 英文版首页的名称
     */
    @NonNull
    public abstract String englishHomePageName();

    /**
     * 查询文字广告失败
     */
    public abstract void onQueryAdFail();

    /**
     * 查询文字广告成功
     */
    public abstract void onQueryAdSuccess(TextAD.TextADBean textAd);

    /**
     * 显示wifi信息
     */
    public abstract void showWifiInfo(String account, String password);

    /**
     * 隐藏wifi信息
     */
    public abstract void hideWifiInfo();

    /**
     * 屏保管理器
     */
    private ScreensaverManager mScreensaverManager;

    /**
     * 更新logo
     *
     * @param url logo地址
     */
    protected void setLogo(String url) {
    }

    /**
     * 重新加载多语言相关的TextView
     */
    protected void reloadLanguageViews() {
        // The default reloads logo, weather and wifi. An override that drops this call also loses
        // that refresh after a language change.
        refreshHomeViews();
    }

    /**
     * 刷新主页相关的views
     */
    protected void refreshHomeViews() {
        // Without a configuration nothing is refreshed here, not even the weather.
        if (homeConfig == null) return;

        //logo
        setLogo(homeConfig.logo);

        //天气
        queryWeatherInfo(language);

        // wifi的账号密码
        refreshWifiInfo();
    }

    /**
     * Reads homeConfig without a null check, so it must be set; refreshHomeViews checks this
     * first. Only wifi status 1 shows the account and password, while any other status or a
     * missing wifi block hides them.
     */
    protected void refreshWifiInfo() {
        // wifi的账号密码
        IntroduceAndHomeBean.WifiBean wifi = homeConfig.wifi;
        if (wifi != null) {
            if (wifi.status == 1) {
                showWifiInfo(wifi.wifiAccount, wifi.wifiPassword);
            } else {
                hideWifiInfo();
            }
        } else {
            hideWifiInfo();
        }
    }

    /**
     * 使用默认标题显示wifi的view
     */
    protected void setDefaultWifiTexts(@NonNull TextView tvWifiAccount, String wifiAccount,
                                       @NonNull TextView tvWifiPassword, String wifiPassword) {
        // Fills both rows with the built-in resource titles. getWifiTitle and getWifiPwdTitle
        // still swap these for the home-language titles whenever homeLanguage is loaded.
        setWifiTexts(tvWifiAccount, getString(R.string.home_wifi_title), wifiAccount,
                tvWifiPassword, getString(R.string.home_wifi_pwd_title), wifiPassword);
    }

    /**
     * 显示wifi的view
     */
    @SuppressLint("SetTextI18n")
    protected void setWifiTexts(@NonNull TextView tvWifiAccount, String titleWifiAccount, String wifiAccount,
                                @NonNull TextView tvWifiPassword, String titleWifiPassword, String wifiPassword) {
        // Title and value are joined with no separator, so any colon or space has to come from the
        // title text. Both rows are made visible even when the values are empty.
        tvWifiAccount.setText(joinTitleAndValue(titleWifiAccount, wifiAccount));
        tvWifiPassword.setText(joinPwdTitleAndValue(titleWifiPassword, wifiPassword));

        tvWifiAccount.setVisibility(View.VISIBLE);
        tvWifiPassword.setVisibility(View.VISIBLE);
    }

    protected String getWifiAccountLabel(String wifiAccount) {
        return joinTitleAndValue(getString(R.string.home_wifi_title), wifiAccount);
    }

    protected String joinTitleAndValue(String titleWifiAccount, String wifiAccount) {
        // Puts the resolved title directly in front of the value; for example, a title ending in a
        // colon and space followed by the account text.
        return getWifiTitle(titleWifiAccount) + wifiAccount;
    }

    /**
     * 获取wifi所在的账号名称，中文：WIFI账号，英文：WiFi Account
     */
    protected String getWifiTitle(String fixTitle) {
        // Whenever homeLanguage is loaded, its title is used and the passed title is ignored. The
        // passed title is only a fallback for when no language table exists.
        if (homeLanguage != null) {
            return homeLanguage.getWifiTitle();
        }
        return fixTitle;
    }

    protected String getWifiPwdLabel(String wifiPassword) {
        // Same result as joinPwdTitleAndValue with the resource password title as the fallback.
        return getWifiPwdTitle(getString(R.string.home_wifi_pwd_title)) + wifiPassword;
    }

    protected String joinPwdTitleAndValue(String titleWifiPassword, String wifiPassword) {
        return getWifiPwdTitle(titleWifiPassword) + wifiPassword;
    }

    /**
     * 获取wifi所在的密码名称，中文：WIFI密码，英文：WiFi Password
     */
    protected String getWifiPwdTitle(String fixTitle) {
        // Same rule as getWifiTitle: a loaded homeLanguage always supplies the password title.
        if (homeLanguage != null) {
            return homeLanguage.getWifiPwdTitle();
        }
        return fixTitle;
    }

    /**
     * 切换语言
     */
    protected void switchLanguage(String currentLanguageName) {
        // Only an exact match on LANGUAGE_1_NAME selects language one. Every other name, including
        // null, switches to language two, whose locale uses LANGUAGE_2_LOCAL_NAME rather than the
        // stored name.
        if (ConstantValue.LANGUAGE_1_NAME.equals(currentLanguageName)) {
            language = ConstantValue.LANGUAGE_1_NAME;
            MyApp.setLanguage(language);
            AppUtils.setAppLocale(this, ConstantValue.LANGUAGE_1_NAME);
        } else {
            language = ConstantValue.LANGUAGE_2_NAME;
            MyApp.setLanguage(language);
            AppUtils.setAppLocale(this, ConstantValue.LANGUAGE_2_LOCAL_NAME);
        }

        // The home texts are reloaded for the new language before changeLanguage and the view
        // reload, because both of those read homeLanguage.
        homeLanguage = LanguageUtil.INSTANCE.getHomeLanguage(language);

        changeLanguage(language, homeLanguage);

        // Runs before the explicit weather query and time update below. With a configuration
        // present, the default reload already queries the weather once.
        reloadLanguageViews();

        //重新查询天气信息
        queryWeatherInfo(language);

        //刷新时间
        updateTime();
    }


    /**
     * 获取天气相关的drawable资源的id
     */
    public int[] getWeatherResourceId() {
        // The icon set is picked by the language field, so after switchLanguage the icons follow
        // the new language.
        return getWeaResourceIdByLanguage(language);
    }

    /**
     * 加载桌面图片
     */
    protected void loadBgImage(ImageView ivBg) {
        // Needs homeConfig to be set. Only the first background URL is used, and an empty or
        // missing list leaves the view untouched.
        if (homeConfig.bgimg == null || homeConfig.bgimg.isEmpty()) return;

        String bgUrl = homeConfig.bgimg.get(0);
        String dirPath = ConstantValue.CACHE_DIR_HOME;
        // The cache name is the URL's last path segment; for example, a URL ending in /img/bg1.png
        // gives bg1.png under CACHE_DIR_HOME.
        String fileName = bgUrl.substring(bgUrl.lastIndexOf("/") + 1);
        File cache = new File(dirPath, fileName);
        RequestManager requestManager = Glide.with(this);
        RequestBuilder<Drawable> requestBuilder;
        // A zero-length file counts as absent, so a partly written or empty cache falls back to
        // the network URL.
        if (cache.exists() && cache.length() > 0) {
            requestBuilder = requestManager.load(cache);
        } else {
            requestBuilder = requestManager.load(UrlPathUtils.validateUrl(bgUrl));
        }
        requestBuilder.into(ivBg);
    }

    /**
     * 旧版配置（TradeCaravan）的主页背景：有缓存显示缓存，否则加载链接并下载缓存；加载成功后回调
     * onLoadBackgroundSuccess 供子类取色
     */
    protected void loadBackground(TradeCaravan data, ImageView ivBg, String dirPath) {
        // An empty background field means nothing is loaded. The image is loaded as a Bitmap so
        // that onLoadBackgroundSuccess can receive it.
        if (TextUtils.isEmpty(data.home_background)) return;
        Glide.with(this).asBitmap().load(cachedOrUrl(data.home_background, dirPath))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        onLoadBackgroundSuccess(resource);
                        // Both listener methods return false, which lets Glide go on to set the
                        // bitmap, or apply its own failure handling, on ivBg.
                        return false;
                    }
                }).into(ivBg);
    }

    /**
     * Hook that receives the loaded background bitmap; it does nothing by default.
     */
    protected void onLoadBackgroundSuccess(Bitmap bitmap) {
    }

    /**
     * 天气图标按背景取到的颜色着色
     */
    protected void setIconTint(ImageView icon, int color) {
        // Applies the colour as a colour filter on the icon's drawable.
        icon.setColorFilter(color);
    }

    /**
     * 显示缓存的天气城市（按当前语言）
     */
    protected void showCityName(TextView tvCity) {
        // Passes the current app language and a callback that only uses the city name; weather and
        // temperature are ignored.
        queryWeatherInfo(MyApp.getLanguage(), (city, weather, temperature) -> tvCity.setText(city));
    }

    /**
     * 旧版配置（TradeCaravan）的主页LOGO，缓存规则同背景
     */
    protected void loadLogo(TradeCaravan data, ImageView ivLogo, String dirPath) {
        // An empty logo field loads nothing. Otherwise the logo follows the same cache-or-download
        // choice as the background.
        if (TextUtils.isEmpty(data.home_logo)) return;
        Glide.with(this).load(cachedOrUrl(data.home_logo, dirPath)).into(ivLogo);
    }

    /**
     * Returns the cached File when a non-empty copy exists. Otherwise it starts a DownloadUtils
     * download into dirPath and returns the validated URL, so this load goes to the network and a
     * later call can find the file.
     */
    private Object cachedOrUrl(String url, String dirPath) {
        File cache = new File(dirPath, url.substring(url.lastIndexOf("/")));
        if (cache.exists() && cache.length() > 0) {
            return cache;
        }
        DownloadUtils.getInstance().downloadFile(url, dirPath);
        return UrlPathUtils.validateUrl(url);
    }

    protected String getDownloadProgressText() {
        // Menu-language text when that table is loaded, otherwise the resource string. It becomes
        // the title of the download progress dialog.
        if (homeMenuLanguage != null) {
            return homeMenuLanguage.getTipDownloadApkProgress();
        } else {
            return getString(R.string.tip_download_progress);
        }
    }

    /**
     * 显示下载apk时的错误信息
     */
    protected void showDownloadErrorToast(String error) {
        // The template is a format string whose placeholder receives the error text. An empty
        // translated template falls back to the resource template.
        if (homeMenuLanguage != null && !TextUtils.isEmpty(homeMenuLanguage.getTipDownloadApkError())) {
            ToastUtils.showShort(String.format(homeMenuLanguage.getTipDownloadApkError(), error));
        } else {
            ToastUtils.showShort(String.format(getString(R.string.tip_download_error), error));
        }
    }

    /**
     * 显示安装apk时的错误信息
     */
    protected void showInstallErrorToast() {
        // Uses the translation whenever the menu table is loaded, even if that text is empty.
        if (homeMenuLanguage != null) {
            showToastShort(homeMenuLanguage.getTipInstallError());
        } else {
            showToastShort(getString(R.string.menu_tip_install_error));
        }
    }

    protected void applyHomeMenuLanguage() {
        // Passes the current menu language, possibly null, to the subclass hook.
        applyMenuLanguage(homeMenuLanguage);
    }

    // 子类按需把菜单翻译用到自己的视图上
    protected void applyMenuLanguage(HomeMenuLanguage menuLanguage) {}

    /**
     * 打开app时，提示错误信息
     */
    protected void showOpenInstallErrorToast() {
        if (homeMenuLanguage != null) {
            showToastShort(homeMenuLanguage.getTipOpenInstallAppError());
        } else {
            showToastShort(getString(R.string.menu_tip_open_install_app_error));
        }
    }

    /**
     * 未锁定
     */
    protected String getUnlockedText() {
        if (homeMenuLanguage != null) {
            return homeMenuLanguage.getUnlocked();
        } else {
            return getString(R.string.menu_unlocked);
        }
    }

    /**
     * Downloads the menu's APK into the app files directory, then installs it and opens it. The
     * file name comes from AppUtils.getApkName(bean.url).
     */
    private void downloadApp(IntroduceAndHomeBean.MenusBean bean) {
        final String targetPath = PathUtils.getInternalAppFilesPath();
        String apkName = AppUtils.getApkName(bean.url);
        final File target = new File(targetPath, apkName);
        // An older file with the same name is deleted first, so the callback writes a fresh copy.
        if (target.exists()) target.delete();
        String url = UrlPathUtils.validateUrl(bean.url);
        // OkHttpUtils drives these callbacks. onBefore shows the progress dialog, inProgress
        // updates it, and onError or onResponse closes it.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(targetPath, apkName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                // progress is a fraction from 0 to 1; for example, 0.426 becomes round(42.6) = 43
                // percent.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Not cancelable, so the dialog stays up until the download ends with an error or
                // a response.
                HProgressDialogUtils.showHorizontalProgressDialog(activity, getDownloadProgressText(), false);
            }

            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                HProgressDialogUtils.cancel();
                // e.toString() carries the exception class and message, and that text fills the
                // error template's placeholder.
                showDownloadErrorToast(e.toString());
            }

            @Override
            public void onResponse(File response, int id) {
                HProgressDialogUtils.cancel();
                // Opens up the downloaded file's permissions with a shell command before it is
                // installed.
                ShellUtils.execCmd("chmod -R 777 " + response.getAbsolutePath(), false);
                // Install way "1" installs silently and opens the app right here. Any other value
                // opens the system installer and leaves the launch to onActivityResult through
                // mInstalledApkPackageName.
                if (MyApp.getApkInstallWay().equals("1")) {
                    boolean installSuccess = AppUtils.installAppSilent(response);
                    if (installSuccess) {
                        // This package needs the JSON in bean.parameter. Without it, a toast is
                        // shown and the app stays installed but unopened.
                        if ("com.uvsnake.cibn".equals(bean.pakageName)) {
                            if (TextUtils.isEmpty(bean.parameter)) {
                                showParamsEmptyToast();
                                return;
                            }

                            try {
                                // Every backslash is removed first, so escaped text such as
                                // {\"roomId\":\"8\"} parses as {"roomId":"8"}. optString returns
                                // an empty string for any missing key.
                                String param = bean.parameter.replaceAll("\\\\", "");
                                JSONObject jsonObject = new JSONObject(param);
                                String hotelId = jsonObject.optString("hotelId");
                                String hotelName = jsonObject.optString("hotelName");
                                String roomId = jsonObject.optString("roomId");
                                String channel = jsonObject.optString("channel");

                                // The package's launcher intent carries the device MAC and the
                                // four parsed values as extras. A missing launcher intent or
                                // invalid JSON shows the open-error toast instead.
                                PackageManager manager = BaseHomeActivity.this.activity.getPackageManager();
                                Intent open = manager.getLaunchIntentForPackage(bean.pakageName);
                                if (open != null) {
                                    MyApp.LOCATION = "CIBN";
                                    //启动目标app
                                    open.putExtra("mac", MyApp.getDeviceMac());
                                    open.putExtra("hotelId", hotelId);
                                    open.putExtra("hotelName", hotelName);
                                    open.putExtra("roomId", roomId);
                                    open.putExtra("channel", channel);
                                    startActivity(open);
                                } else {
                                    showOpenInstallErrorToast();
                                }
                            } catch (JSONException e) {
                                showOpenInstallErrorToast();
                            }
                        } else if ("com.tl.film".equals(bean.pakageName)) {
                            // This package is started through an explicit component with a fixed
                            // merchantCode extra, using the MAIN action, the LAUNCHER category and
                            // the NEW_TASK flag.
                            MyApp.LOCATION = "腾旅极光TV";
                            //启动目标app
                            Intent launchIntent = new Intent();
                            launchIntent.putExtra("merchantCode", "100105");
                            launchIntent.setAction("android.intent.action.MAIN");
                            launchIntent.addCategory("android.intent.category.LAUNCHER");
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            launchIntent.setComponent(new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity"));
                            startActivity(launchIntent);
                        } else {
                            // Any other package is opened by name, and bean.name.en_zh is recorded
                            // as LOCATION.
                            MyApp.LOCATION = bean.name.en_zh;
                            AppUtils.launchApp(bean.pakageName);
                        }
                    } else {
                        // A silent install that returns false shows the install-error toast and
                        // opens nothing.
                        showInstallErrorToast();
                    }
                } else {
                    // Remembered so that onActivityResult knows which package to open once the
                    // installer returns.
                    mInstalledApkPackageName = bean.pakageName;
                    MyApp.LOCATION = bean.name.en_zh;
                    AppUtils.installApp(BaseHomeActivity.this, response, REQ_INSTALL);
                }
            }
        });
    }

    /**
     * 打开app
     */
    private void openApp(IntroduceAndHomeBean.MenusBean bean) {
        String packageName = bean.pakageName;
        // With no download URL there is nothing to do when the target is this app itself or is not
        // installed, so the case is logged and the call ends.
        if (TextUtils.isEmpty(bean.url) && ("com.galvonex.zhtv.lan".equals(packageName) || !AppUtils.isAppInstalled(packageName))) {
            Log.e(TAG, "openApp: 待下载apk地址为空。");
            return;
        }

        // This app's own package is always downloaded and installed again, never launched.
        if (packageName.equals("com.galvonex.zhtv.lan")) {//是本应用时直接下载
            downloadApp(bean);
        } else {
            // A package that is not installed is downloaded first. An installed one is launched,
            // with the same special cases as after a silent install.
            boolean isAppInstalled = AppUtils.isAppInstalled(packageName);
            if (!isAppInstalled) {//未安装，先下载
                downloadApp(bean);
            } else {
                if ("com.uvsnake.cibn".equals(packageName)) {
                    if (TextUtils.isEmpty(bean.parameter)) {
                        showParamsEmptyToast();
                    } else {
                        try {
                            // Same parameter handling as in downloadApp. Here a missing launch
                            // intent is only logged and invalid JSON only prints its stack trace,
                            // with no toast.
                            String param = bean.parameter.replaceAll("\\\\", "");
                            JSONObject jsonObject = new JSONObject(param);
                            String hotelId = jsonObject.optString("hotelId");
                            String hotelName = jsonObject.optString("hotelName");
                            String roomId = jsonObject.optString("roomId");
                            String channel = jsonObject.optString("channel");

                            PackageManager manager = activity.getPackageManager();
                            Intent open = manager.getLaunchIntentForPackage(packageName);
                            if (open != null) {
                                MyApp.LOCATION = "CIBN";
                                //启动目标app
                                open.putExtra("mac", MyApp.getDeviceMac());
                                open.putExtra("hotelId", hotelId);
                                open.putExtra("hotelName", hotelName);
                                open.putExtra("roomId", roomId);
                                open.putExtra("channel", channel);
                                startActivity(open);
                            } else {
                                Log.e(TAG, "openApp: launch intent is null");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("com.tl.film".equals(packageName)) {
                    MyApp.LOCATION = "腾旅极光TV";
                    //启动目标app
                    Intent launchIntent = new Intent();
                    launchIntent.putExtra("merchantCode", "100105");
                    launchIntent.setAction("android.intent.action.MAIN");
                    launchIntent.addCategory("android.intent.category.LAUNCHER");
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    launchIntent.setComponent(new ComponentName("com.tl.film", "com.tl.film.activity.WelcomeActivity"));
                    startActivity(launchIntent);
                } else {
                    try {
                        // LOCATION takes the installed app's name when AppUtils can read it. It
                        // falls back to the package name on null or on any exception.
                        AppUtils.AppInfo apkInfo = AppUtils.getApkInfo(packageName);
                        if (apkInfo != null) {
                            MyApp.LOCATION = apkInfo.getName();
                        } else {
                            MyApp.LOCATION = packageName;
                        }
                    } catch (Exception e) {
                        MyApp.LOCATION = packageName;
                    }

                    try {
                        // A launch failure is caught and reported with the not-open-app toast.
                        AppUtils.launchApp(packageName);
                    } catch (Exception e) {
                        showNotOpenAppToast();
                    }
                }
            }
        }
    }

    /**
     * 未找到菜单目录
     */
    protected void showNotFoundMenuToast() {
        // The translated text is used only when it is non-empty; otherwise the resource string is
        // shown.
        if (homeMenuLanguage != null && !TextUtils.isEmpty(homeMenuLanguage.getTipNotFoundMenu())) {
            showToastShort(homeMenuLanguage.getTipNotFoundMenu());
        } else {
            showToastShort(getString(R.string.menu_tip_not_found_menu));
        }
    }

    /**
     * 未找到可以打开的app
     */
    protected void showNotOpenAppToast() {
        if (homeMenuLanguage != null) {
            // Unlike showNotFoundMenuToast, the translation is used whenever the menu table is
            // loaded, without an emptiness check.
            ToastUtils.showShort(homeMenuLanguage.getTipNotOpenApp());
        } else {
            ToastUtils.showShort(getString(R.string.menu_tip_not_open_app));
        }
    }

    protected IntroduceAndHomeBean homeConfig;
    protected String language;
    protected HomeLanguageBean homeLanguage;
    protected HomeMenuLanguage homeMenuLanguage;
    protected FamilyLanguage familyLanguage;

    @CallSuper
    @Override
    public void init() {
        //从intent里获取首页的信息
        homeConfig = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        // The intent extra takes precedence. The JSON saved under HOME_DATA_JSON is parsed only
        // when the intent carries none, and homeConfig can still be null after both.
        if (homeConfig == null) {
            String homeInfoFromSp = SPUtils.getInstance().getString(ConstantValue.HOME_DATA_JSON);
            if (!TextUtils.isEmpty(homeInfoFromSp)) {
                homeConfig = GsonUtil.fromJson(homeInfoFromSp, IntroduceAndHomeBean.class);
            }
        }

        // && binds tighter than ||. The manager is therefore created when the configured
        // screensaver has status 1, or when any menu uses the gallery view id.
        if (homeConfig != null
                && homeConfig.screensaver != null && homeConfig.screensaver.status == 1
                || checkHasGallery()) {

            mScreensaverManager = new ScreensaverManager(homeConfig.screensaver);
            // Added as a lifecycle observer, so the manager follows this activity's lifecycle
            // events by itself.
            getLifecycle().addObserver(mScreensaverManager);
        }

        // Must be set before queryLanguage, which looks up every language table by this value.
        language = MyApp.getLanguage();

        //本地查询时间和页面多语言
        queryLanguage();

        requestStoragePermission2();

        //刷新主页相关的views
        refreshHomeViews();

        //根据配置打开app（旧版配置的首页没有 homeConfig）
        if (homeConfig == null || homeConfig.open_menu == 0) return;
        // Auto-open applies only when a configuration exists, open_menu is non-zero and menus are
        // present.
        if (homeConfig.menus == null || homeConfig.menus.isEmpty()) return;

        for (int i = 0; i < homeConfig.menus.size(); i++) {
            IntroduceAndHomeBean.MenusBean bean = homeConfig.menus.get(i);
            // The first menu whose id equals open_menu and whose viewId is 107 is passed to
            // openApp, and the loop stops there.
            if (homeConfig.open_menu == bean.id && bean.viewId == 107) { //app
                openApp(bean);
                break;
            }
        }
    }

    private void queryLanguage() {
        // Initial serverTime in seconds is the device seconds plus MyApp.serverTimeDiff; for
        // example, 12345678 ms gives 12345 s, and a diff of -5 gives 12340.
        serverTime = System.currentTimeMillis() / 1000 + MyApp.serverTimeDiff;

        LanguageUtil languageUtil = LanguageUtil.INSTANCE;

        //查询欢迎页、home首页的语言
        homeLanguage = languageUtil.getHomeLanguage(language);
        // The welcome list is not keyed by language; getWelcomeLanguage picks the entry by
        // position later.
        if (useWelcomeLanguage()) {
            mWelcomeLanguage = languageUtil.getWelcomeLanguage();
        }

        // changeLanguage runs before reloadLanguageViews, the same order switchLanguage uses.
        changeLanguage(language, homeLanguage);

        //获取菜单的多语言
        homeMenuLanguage = languageUtil.getHomeMenuLanguage(language);

        //获取家庭中心的多语言
        if (useFamilyLanguage()) {
            familyLanguage = languageUtil.getFamilyLanguage(language);
        }

        // Reloads the views after all enabled tables are set, so the default refresh sees the
        // current wifi titles.
        reloadLanguageViews();

        // onLoadInBackground runs through ThreadUtils.executeBySingle. It returns nothing and
        // onSuccess is empty, so any view update is left to the subclass.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() {
                onLoadInBackground();

                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {

            }
        });
    }

    /**
     * True when any configured menu uses MENU_VIEW_ID_GALLERY. False when there is no
     * configuration or no menu list.
     */
    private boolean checkHasGallery() {
        if (homeConfig != null && homeConfig.menus != null) {
            for (IntroduceAndHomeBean.MenusBean bean : homeConfig.menus) {
                if (bean.viewId == ConstantValue.MENU_VIEW_ID_GALLERY) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 初始化背景的banner
     */
    protected void initBgBanner(Banner bannerAd) {
        // Builds the background banner from homeConfig.bgimg, so homeConfig must be set.
        initBanner(bannerAd, homeConfig.bgimg);
    }

    protected void initAdBanner(Banner bannerAd) {
        initAdBannerWithLoader(bannerAd, null);
    }

    protected void initAdBannerWithLoader(Banner bannerAd, ImageLoader imageLoader) {
        initAdBannerWithFocus(bannerAd, imageLoader, true);
    }

    protected void initAdBannerWithFocus(Banner bannerAd, ImageLoader imageLoader, boolean isFocused) {
        // A missing ad1 block hides the view with INVISIBLE, which keeps its layout space. A block
        // without images leaves the banner visible but never started.
        if (homeConfig.ads == null || homeConfig.ads.ad1 == null) {
            bannerAd.setVisibility(View.INVISIBLE);
            return;
        }

        final List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = homeConfig.ads.ad1.imgs;
        int timeGap = homeConfig.ads.ad1.timeGap;
        bannerAd.setVisibility(View.VISIBLE);
        if (imgs != null && imgs.size() > 0) {
            List<String> bannerImages = new ArrayList<>();
            List<Object> localDrawable = new ArrayList<>();

            // Each image uses its non-empty cached copy under ZhHome, named by the URL's last path
            // segment, or else its validated URL. The list can therefore mix File and String
            // entries for the loader.
            String dirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
            for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean : imgs) {
                bannerImages.add(UrlPathUtils.validateUrl(imgsBean.imgurl));

                String fileName = imgsBean.imgurl.substring(imgsBean.imgurl.lastIndexOf("/") + 1);
                File cache = new File(dirPath, fileName);
                if (cache.exists() && cache.length() > 0) {
                    localDrawable.add(cache);
                } else {
                    localDrawable.add(UrlPathUtils.validateUrl(imgsBean.imgurl));
                }
            }

            // isFocused sets both focusable flags; initAdBanner and initAdBannerWithLoader pass
            // true.
            bannerAd.setFocusable(isFocused);
            bannerAd.setFocusableInTouchMode(isFocused);
            // timeGap is in seconds; for example, 6 gives a 6000 ms delay, and 0 or less gives the
            // 10000 ms default. A null loader means GlideImageLoader is used.
            bannerAd.setImages(localDrawable.isEmpty() ? bannerImages : localDrawable)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(imageLoader == null ? new GlideImageLoader(this) : imageLoader)
                    .setDelayTime(timeGap > 0 ? timeGap * 1000 : 10000)
                    .isAutoPlay(true)
                    .start();

            bannerAd.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The clicked position indexes the same imgs list captured above, and that
                    // entry's link goes to openUrlOrApp.
                    openUrlOrApp(imgs.get(position).link);
                }
            });

            //设置image的选中效果
            bannerAd.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                @Override
                public void onBannerFocusChange(View view, boolean b, int position) {
                    // Mirrors focus into the selected state, so selected-state styling shows while
                    // the banner has focus.
                    bannerAd.setSelected(b);
                }
            });
        }
    }

    protected void initAdBannerFocus(Banner bannerAd, boolean isFocused) {
        initAdBannerWithFocus(bannerAd, null, isFocused);
    }

    protected void initAd2Banner(Banner bannerAd2) {
        initAd2BannerWithLoader(bannerAd2, null);
    }

    protected void initAd2BannerWithLoader(Banner bannerAd2, ImageLoader imageLoader) {
        // Same flow as the ad1 slot for the second ad block, except that this banner is always
        // focusable and takes no focus parameter.
        if (homeConfig.ads == null || homeConfig.ads.ad2 == null) {
            bannerAd2.setVisibility(View.INVISIBLE);
            return;
        }

        final List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs = homeConfig.ads.ad2.imgs;
        int timeGap = homeConfig.ads.ad2.timeGap;
        bannerAd2.setVisibility(View.VISIBLE);
        if (imgs != null && imgs.size() > 0) {
            List<String> bannerImages = new ArrayList<>();
            List<Object> localDrawable = new ArrayList<>();

            String dirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
            for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX imgsBean : imgs) {
                bannerImages.add(UrlPathUtils.validateUrl(imgsBean.imgurl));

                String fileName = imgsBean.imgurl.substring(imgsBean.imgurl.lastIndexOf("/") + 1);
                File cache = new File(dirPath, fileName);
                if (cache.exists() && cache.length() > 0) {
                    localDrawable.add(cache);
                } else {
                    localDrawable.add(UrlPathUtils.validateUrl(imgsBean.imgurl));
                }
            }

            bannerAd2.setFocusable(true);
            bannerAd2.setFocusableInTouchMode(true);
            // Same timing as ad1: ad2.timeGap seconds times 1000, for example 4 gives 4000 ms,
            // with 10000 ms when it is 0 or less.
            bannerAd2.setImages(localDrawable.size() > 0 ? localDrawable : bannerImages)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(imageLoader == null ? new GlideImageLoader(this) : imageLoader)
                    .setDelayTime(timeGap > 0 ? timeGap * 1000 : 10000)
                    .isAutoPlay(true)
                    .start();

            bannerAd2.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    openUrlOrApp(imgs.get(position).link);
                }
            });

            //设置image的选中效果
            bannerAd2.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                @Override
                public void onBannerFocusChange(View view, boolean b, int position) {
                    bannerAd2.setSelected(b);
                }
            });
        }
    }

    /**
     * 显示跑马灯文字广告
     */
    protected void showMarqueeAd(@NonNull TextAD.TextADBean adContent, @NonNull TvMarqueeText2 tvMarquee) {
        int showTime = adContent.show_time;
        int period = adContent.period;
        String textColor = adContent.textcolor;
        String backgroundColor = adContent.bgcolor;

        // Text colour falls back to #FF0000 when empty or when VerifyUtils.checkHZ returns true
        // for it. The background likewise falls back to fully transparent #00000000.
        if (TextUtils.isEmpty(textColor) || VerifyUtils.checkHZ(textColor)) {
            textColor = "#FF0000";
        }

        if (TextUtils.isEmpty(backgroundColor) || VerifyUtils.checkHZ(backgroundColor)) {
            backgroundColor = "#00000000";
        }

        // Content for the current language, with each CRLF pair turned into a space so the marquee
        // text stays on one line.
        String text = adContent.getAdContent(language).replaceAll("\r\n", " ");

        // Color.parseColor throws on a malformed string. The exception is printed, and any colour
        // not yet applied when it fails stays unchanged.
        try {
            tvMarquee.setTextColor(Color.parseColor(textColor));
            tvMarquee.setBackgroundColor(Color.parseColor(backgroundColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvMarquee.setText(text);

        // A size outside 1 to 50 becomes 35; for example, 60 or 0 gives 35, while 24 stays 24.
        int textSize = adContent.textsize;
        if (textSize <= 0 || textSize > 50) {
            textSize = 35;
        }

        tvMarquee.setTextSize(textSize);
        // show_time is in seconds; for example, 8 gives an 8000 ms interval, and 0 or less gives
        // 10000 ms.
        tvMarquee.setInterval(showTime > 0 ? showTime * 1000 : 10000);

        tvMarquee.setVague(adContent.vague);

        // textstyle is used as the show count and defaults to 2 when zero or negative. period
        // defaults to 20 the same way.
        int showCount = adContent.textstyle;
        if (showCount <= 0) {
            showCount = 2;
        }
        tvMarquee.setShowCount(showCount);

        if (period <= 0) {
            period = 20;
        }
        tvMarquee.setPeriod(period);
        // The marquee starts only after every setting above is applied, and the view becomes
        // visible afterwards.
        tvMarquee.startMarquee();
        tvMarquee.setVisibility(View.VISIBLE);
    }

    protected void releaseBanner(Banner banner) {
        // Null-safe, so subclasses can call it from teardown even when a banner was never created.
        if (banner != null) {
            banner.releaseBanner();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event is reported to the screensaver manager, when one exists, before normal
        // dispatch. The event is not consumed here.
        onPageOperate();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && homeConfig != null) {
            // Back handling applies only with a configuration; the style is looked up by
            // homeConfig.viewid. A style without a welcome class returns true, which swallows
            // Back.
            StylePage currentStyle = StylePageManager.getInstant(homeConfig.viewid);

            //没有欢迎页的样式屏蔽返回键
            if (currentStyle != null && currentStyle.getWelcomeClass() == null) {
                return true;
            }

            //这些配置下屏蔽返回键
            if (homeConfig.welcome != null && homeConfig.welcome.timeLiness == -1 || homeConfig.AutoLive == 1
                    || homeConfig.open_menu > 0) {
                // The condition above groups as (welcome present and timeLiness -1) or AutoLive 1
                // or open_menu above 0. Any one of these also swallows Back.
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 打开网页或者应用
     */
    protected void openUrlOrApp(String menuBean) {
        // Empty text does nothing. A value starting with "http", which includes https, opens
        // WebActivity with the link as the webUrl extra.
        if (TextUtils.isEmpty(menuBean)) return;

        if (menuBean.startsWith("http")) {
            //URL
            putExtra("webUrl", menuBean);
            // Any other value is treated as a package name and launched only if installed;
            // otherwise nothing happens and no message is shown.
            startActivity(WebActivity.class);
        } else if (AppUtils.isAppInstalled(menuBean)) {
            //App
            AppUtils.launchApp(menuBean);
        }
    }

    protected void initBanner(Banner banner, List<String> list) {
        // A null or empty list does nothing. Cache lookup follows the same ZhHome rule as the ad
        // banners.
        if (list == null || list.isEmpty()) return;

        List<String> listImg = new ArrayList<>();
        List<Object> listImgDowload = new ArrayList<>();
        String dirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        for (String imgurl : list) {
            listImg.add(UrlPathUtils.validateUrl(imgurl));

            String fileName = imgurl.substring(imgurl.lastIndexOf("/") + 1);
            File cache = new File(dirPath, fileName);
            if (cache.exists() && cache.length() > 0) {
                listImgDowload.add(cache);
            } else {
                listImgDowload.add(UrlPathUtils.validateUrl(imgurl));
            }
        }

        // bg_interval is in seconds; for example, 15 gives 15000 ms, and 0 or a missing
        // configuration gives 20000 ms.
        int bannerBgInterval = homeConfig != null ? homeConfig.bg_interval : 0;
        // Background banners are never focusable, so D-pad focus passes over them.
        banner.setFocusable(false);
        banner.setFocusableInTouchMode(false);
        banner.setImages(listImgDowload.size() > 0 ? listImgDowload : listImg).setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideBgImageLoader(this))
                .setDelayTime(bannerBgInterval > 0 ? bannerBgInterval * 1000 : 20000)
                .isAutoPlay(true)
                .start();
    }

    /**
     * 初始化欢迎页的banner
     */
    protected void initWelcomeBanner(Banner banner, List<String> list) {
        if (list == null || list.isEmpty()) return;

        List<String> listImg = new ArrayList<>();
        List<Object> listImgDowload = new ArrayList<>();
        // Welcome images are looked up under ZhWelcome instead of ZhHome.
        String dirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
        for (String imgurl : list) {
            listImg.add(UrlPathUtils.validateUrl(imgurl));

            String fileName = imgurl.substring(imgurl.lastIndexOf("/") + 1);
            File cache = new File(dirPath, fileName);
            if (cache.exists() && cache.length() > 0) {
                listImgDowload.add(cache);
            } else {
                listImgDowload.add(UrlPathUtils.validateUrl(imgurl));
            }
        }

        // Reads homeConfig.welcome without checks, so it must be non-null. A bg_interval of 0 or
        // less gives a 5000 ms default.
        int bannerBgInterval = homeConfig.welcome.bg_interval;
        banner.setFocusable(false);
        banner.setFocusableInTouchMode(false);
        banner.setImages(listImgDowload.isEmpty() ? listImg : listImgDowload).setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideBgImageLoader(this))
                .setDelayTime(bannerBgInterval > 0 ? bannerBgInterval * 1000 : 5000)
                .isAutoPlay(true)
                .start();
    }

    protected void onMenuClickAt(int position) {
        // A menu click with no player state: not playing and all three players null.
        dispatchMenuClick(position, false, null, null, null);
    }

    /**
     * 处理菜单被点击的事件
     *
     * @param isVideoPlay 是否已经在播放视频
     * @param player      ijk播放器
     * @param homePlayer  video view
     */
    protected void dispatchMenuClick(int position, boolean isVideoPlay, IjkVideoView player, HomeVideoView homePlayer,
                                     VLCVideoView vlcVideoView) {
        // A missing configuration, a missing menu list or a position at or beyond the list size is
        // ignored.
        if (homeConfig == null || homeConfig.menus == null || homeConfig.menus.size() <= position) return;

        // HomeMenuDelegation receives the current serverTime, the player views (possibly null) and
        // both language tables, and decides what the menu does.
        HomeMenuDelegation.getInstance().onMenuClick(this, homeConfig, homeConfig.menus.get(position),
                serverTime, isVideoPlay, player, homePlayer, vlcVideoView, getCommonLanguage(), homeMenuLanguage);
    }

    protected void openMenuItem(List<IntroduceAndHomeBean.MenusBean> list, int position) {
        openMenuItemWithPlayer(list, position, false, null, null, null);
    }

    /**
     * @param isVideoPlay 是否正在播放视频
     * @param player      ijk播放器
     * @param homePlayer  video view
     */
    protected void openMenuItemWithPlayer(List<IntroduceAndHomeBean.MenusBean> list, int position, boolean isVideoPlay,
                                          IjkVideoView player, HomeVideoView homePlayer, VLCVideoView vlcVideoView) {
        if (homeConfig != null) {
            // Unlike dispatchMenuClick, the item comes from the caller's list, and the position
            // must be below that list's size.
            if (list == null || list.size() <= position) return;

            //封装了菜单点击事件的封装类
            HomeMenuDelegation.getInstance().onMenuClick(this, homeConfig,
                    list.get(position), serverTime, isVideoPlay,
                    player, homePlayer, vlcVideoView, getCommonLanguage(), homeMenuLanguage);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新当前语言
        language = MyApp.getLanguage();
        // The language is re-read from MyApp on every resume. Exactly "zh" picks the Chinese page
        // name for MyApp.LOCATION, and any other value picks the English one.
        if (language.equals("zh")) {
            MyApp.LOCATION = chineseHomePageName();
        } else {
            MyApp.LOCATION = englishHomePageName();
        }

        // Runs on every resume, not only the first, so the weather address is requested again each
        // time the screen returns.
        if (isNeedUpdateWeather()) {
            requestWeatherAddress();
        }

        if (isAdQueryEnabled()) {
            queryAdData();
        }
    }

    private void queryAdData() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<TextAD.TextADBean>() {
            @Override
            public TextAD.TextADBean doInBackground() {
                // Looks up the stored home text ad off the main thread through AdDbHelper.
                return AdDbHelper.getInstance()
                        .queryHomeAd();
            }

            @Override
            public void onSuccess(TextAD.TextADBean result) {
                // A finishing activity gets no callback. A null ad means onQueryAdFail, and any ad
                // found goes to onQueryAdSuccess.
                if (isFinishing()) return;

                if (result != null) {
                    onQueryAdSuccess(result);
                } else {
                    onQueryAdFail();
                }
            }
        }, 10);
    }

    /**
     * 开始更新时间
     */
    private void startUpdateTimeTask() {
        //取消上一次启动的定时任务
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            // Each onStart cancels the previous task before scheduling a new one, so repeated
            // starts do not stack timers. The new task is scheduled every 30 seconds through
            // executeBySingleAtFixRate.
            mWorkerTask.cancel();
        }

        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() {
                // Recomputed on each tick; for example, 100000 ms of device time with a diff of 3
                // gives 103. onQueryTime also runs in the background step.
                serverTime = (System.currentTimeMillis() / 1000) + MyApp.serverTimeDiff;

                onQueryTime();
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                // updateTime runs in onSuccess after the background step, and is skipped once the
                // activity is finishing.
                if (isFinishing()) return;
                updateTime();
            }
        };

        //每30秒更新一次
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask, 30, TimeUnit.SECONDS);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The filter is rebuilt on every start from the hooks, so a changed hook result takes
        // effect on the next start. The server-time action is always included.
        IntentFilter filter = new IntentFilter();
        if (isNeedUpdateWeather()) {
            filter.addAction("com.galvonex.update.weather");
        }
        filter.addAction("com.galvonex.current.server.time");
        if (isAdQueryEnabled()) {
            filter.addAction("com.galvonex.ad.update");
        }

        // The start and end actions are registered only when init created a screensaver manager.
        if (mScreensaverManager != null) {
            filter.addAction("com.galvonex.main.operate.start");
            filter.addAction("com.galvonex.main.operate.end");
        }

        // Subclass actions are added before registration, and they arrive at onUnknownAction.
        addExtraFilterActions(filter);

        registerReceiver(mReceiver, filter);

        // The time task starts here. It is cancelled by the next onStart or by onDestroy, not by
        // onStop.
        startUpdateTimeTask();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is caught here and printed.
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPageLoading() {
        // Reached only through the start action, which is registered only when the manager exists;
        // the null check guards direct calls.
        if (mScreensaverManager != null) {
            mScreensaverManager.closeScreensaver();
        }
    }

    private void onPageLoadingFinish() {
        if (mScreensaverManager != null) {
            mScreensaverManager.openScreensaver();
        }
    }

    private void onPageOperate() {
        // Called from dispatchKeyEvent for every key event.
        if (mScreensaverManager == null) return;

        mScreensaverManager.onPageOperate();
    }


    // =================      以下是家庭中心的多语言      ====================

    /**
     * 用户
     */
    protected String getFamilyUser() {
        // Each family getter returns the loaded family translation when useFamilyLanguage loaded
        // one, or else the built-in resource string. A loaded translation is returned even if that
        // field is empty.
        if (familyLanguage != null) {
            return familyLanguage.getUser();
        } else {
            return getString(R.string.family_user);
        }
    }

    /**
     * 计划
     */
    protected String getFamilyPlan() {
        if (familyLanguage != null) {
            return familyLanguage.getPlan();
        } else {
            return getString(R.string.family_plan);
        }
    }

    /**
     * 地址
     */
    protected String getFamilyAddress() {
        if (familyLanguage != null) {
            return familyLanguage.getAddress();
        } else {
            return getString(R.string.family_address);
        }
    }

    /**
     * 此设备ID
     */
    protected String getFamilyDeviceId() {
        if (familyLanguage != null) {
            return familyLanguage.getDeviceId();
        } else {
            return getString(R.string.family_device_id);
        }
    }

    /**
     * 当前版本
     */
    protected String getFamilyCurrentVersion() {
        if (familyLanguage != null) {
            return familyLanguage.getCurrentVersion();
        } else {
            return getString(R.string.family_current_version);
        }
    }

    /**
     * 设备型号
     */
    protected String getFamilyDeviceModel() {
        if (familyLanguage != null) {
            return familyLanguage.getDeviceModel();
        } else {
            return getString(R.string.family_device_model);
        }
    }

    /**
     * 到期时间
     */
    protected String getFamilyExpireTime() {
        if (familyLanguage != null) {
            return familyLanguage.getExpireTime();
        } else {
            return getString(R.string.family_expire_time);
        }
    }

    /**
     * 设备mac
     */
    protected String getFamilyDeviceMac() {
        if (familyLanguage != null) {
            return familyLanguage.getDeviceMac();
        } else {
            return getString(R.string.family_device_mac);
        }
    }

    /**
     * 创建时间
     */
    protected String getFamilyCreateTime() {
        if (familyLanguage != null) {
            return familyLanguage.getCreateTime();
        } else {
            return getString(R.string.family_create_time);
        }
    }

    /**
     * 锁定标题
     */
    protected String getFamilyLockTitle() {
        if (familyLanguage != null) {
            return familyLanguage.getLockTitle();
        } else {
            return getString(R.string.family_lock_title);
        }
    }

    /**
     * 请输入密码
     */
    protected String getFamilyLockInputHint() {
        if (familyLanguage != null) {
            return familyLanguage.getLockInputHint();
        } else {
            return getString(R.string.family_lock_input_hint);
        }
    }

    /**
     * 请再次输入密码
     */
    protected String getFamilyLockInputAgainHint() {
        if (familyLanguage != null) {
            return familyLanguage.getLockInputAgainHint();
        } else {
            return getString(R.string.family_lock_input_again_hint);
        }
    }

    /**
     * 锁定
     */
    protected String getFamilyLockBtn() {
        if (familyLanguage != null) {
            return familyLanguage.getLockBtn();
        } else {
            return getString(R.string.family_lock_btn);
        }
    }

    /**
     * 无留言记录
     */
    protected void showNotMsgRecordToast() {
        // Unlike the getters, an empty translated text here also falls back to the resource
        // string.
        if (familyLanguage != null && !TextUtils.isEmpty(familyLanguage.getNotMsgRecord())) {
            showToastShort(familyLanguage.getNotMsgRecord());
        } else {
            showToastShort(R.string.family_not_msg_record);
        }
    }

    /**
     * 切换源失败
     */
    protected void showSwitchSourceErrorToast(String errorInfo) {
        // The template is a format string whose placeholder receives errorInfo. An empty
        // translated template falls back to the resource template.
        if (homeMenuLanguage != null && !TextUtils.isEmpty(homeMenuLanguage.getTipSwitchSourceError())) {
            ToastUtils.showShort(String.format(homeMenuLanguage.getTipSwitchSourceError(), errorInfo));
        } else {
            ToastUtils.showShort(String.format(getString(R.string.menu_tip_switch_source_error), errorInfo));
        }
    }

    /**
     * 将时间（秒数）格式化为传入的格式，有当前语言的日期格式时使用该格式
     *
     * @param timeSeconds 秒数
     * @param dateFormat  格式 ，类似yyyy-MM-dd
     */
    @Override
    protected String formatDate(long timeSeconds, String dateFormat) {
        // A date format from the home language replaces the caller's pattern whenever it is
        // non-empty. Otherwise BaseActivity formats with dateFormat as given.
        if (homeLanguage == null || TextUtils.isEmpty(homeLanguage.getDateFormat())) {
            return super.formatDate(timeSeconds, dateFormat);
        }

        return super.formatDate(timeSeconds, homeLanguage.getDateFormat());
    }

    /**
     * 格式化首页的日期
     */
    protected String formatHomeDate(long timeSeconds) {
        // The resource pattern is used only when the home language defines no date format.
        return formatDate(timeSeconds, getString(R.string.home_date_format));
    }

    /**
     * 获取当前时间的秒数
     */
    protected long getCurrentTimeSeconds() {
        // Current server seconds when set, otherwise device seconds. Unlike getServerTimeOrNow
        // there is no NTP fallback.
        if (this.serverTime > 0) {
            return serverTime;
        } else {
            return System.currentTimeMillis() / 1000;
        }
    }

    protected String formatTimeText(long currentTimeSeconds) {
        // Passes the home-language table, which may be null, along with the current language to
        // BaseActivity's weekday formatting.
        return getWeekDay(homeLanguage, currentTimeSeconds, language);
    }

    /**
     * 获取服务器时间、ntp时间或者当前的系统时间
     */
    protected long getServerTimeOrNow() {
        // Order of preference: serverTime first, then NTP_TIME, then device seconds.
        if (serverTime > 0) {
            return serverTime;
        }

        long ntpTime = SPUtils.getInstance().getLong(ConstantValue.NTP_TIME);
        if (ntpTime > 0) {
            // NTP_TIME is stored in milliseconds; for example, 5000000 gives 5000 seconds.
            return ntpTime / 1000;
        } else {
            return System.currentTimeMillis() / 1000;
        }
    }

    protected void requestFocusDelayed(ViewGroup container) {
        if (container == null) return;

        // The request runs 200 ms later and targets only the container's first child. It is
        // skipped if the activity is finishing or the container has no children.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isFinishing()) return;

                    int childCount = container.getChildCount();
                    if (childCount > 0) {
                        View childAt = container.getChildAt(0);
                        childAt.requestFocus();
                    }
                } catch (Exception e) {
                    // Any exception from the delayed focus request is printed, not thrown.
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    protected void requestFocusView(View view) {
        if (view == null) return;
        // Same 200 ms delayed request and finishing check, for a single view.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isFinishing()) return;
                    view.requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    /**
     * 获取首页指定位置的背景图，优先使用本地缓存文件
     */
    protected Object getBgImageSource(int position) {
        // Returns a cached File, a validated URL String, or null when the configuration, list or
        // index is missing; for example, position 2 with two images gives null.
        if (homeConfig == null || homeConfig.bgimg == null) {
            return null;
        }

        List<String> list = homeConfig.bgimg;
        if (list.size() <= position) {
            return null;
        }

        String dirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        String imgUrl = homeConfig.bgimg.get(position);
        // The cache name is the last path segment under ZhHome, the same rule initBanner uses, so
        // both read the same files.
        String fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
        File cache = new File(dirPath, fileName);
        if (cache.exists() && cache.length() > 0) {
            return cache;
        } else {
            return UrlPathUtils.validateUrl(imgUrl);
        }
    }

    protected WelcomeLanguageBean getWelcomeLanguage() {
        if (mWelcomeLanguage == null || mWelcomeLanguage.isEmpty()) {
            return null;
        }

        // The list order is fixed: index 0 for language one, and index 1 for any other language.
        if (ConstantValue.LANGUAGE_1_NAME.equals(language)) {
            return mWelcomeLanguage.get(0);
        }

        // With a single entry, any language other than language one gets null.
        return mWelcomeLanguage.size() > 1 ? mWelcomeLanguage.get(1) : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the system installer started by downloadApp returns with RESULT_CANCELED, the
        // remembered package is recorded as LOCATION and launched.
        if (requestCode == REQ_INSTALL && resultCode == RESULT_CANCELED) {
            // Empty when no non-silent install was started from this activity, so only a log line
            // is written.
            if (TextUtils.isEmpty(mInstalledApkPackageName)) {
                Log.e(TAG, "onActivityResult: 获取安装的apk包名为空");
                return;
            }

            MyApp.LOCATION = mInstalledApkPackageName;
            AppUtils.launchApp(mInstalledApkPackageName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating time task and drops the reference. The receiver was already
        // unregistered in onStop.
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
            mWorkerTask = null;
        }
    }
}
