/*
 * Wraps PackageManager and ActivityManager calls made through the application context from
 * Utils.getApp(), and turns PackageInfo into the AppInfo value type via toAppInfo. There are two
 * install paths. One hands an apk to the system installer through a FileProvider or file URI. The
 * other runs pm through ShellUtils and looks for "success" in its output. silentInstallation tries
 * the shell first and falls back to the installer. Name lookups scan every installed package and
 * load each label and icon on every call.
 */
package com.galvonex.zhtv.lan.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 应用相关：安装、启动、版本、应用列表。
 */
public final class AppUtils {
    private AppUtils() {
    }

    private static PackageManager pm() {
        return Utils.getApp().getPackageManager();
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static boolean isAppInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getApplicationInfo throws for unknown packages rather than returning null, so the
            // catch is the not-installed path.
            return pm().getApplicationInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 启动应用的入口 Activity，没有入口时抛出异常
     */
    public static void launchApp(String packageName) {
        Intent intent = pm().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            // The leanback intent is tried second, so apps that only declare a TV launcher entry
            // can still start.
            intent = pm().getLeanbackLaunchIntentForPackage(packageName);
        }
        if (intent == null) {
            throw new IllegalStateException("no launch intent for " + packageName);
        }
        // NEW_TASK is needed because the application context, not an activity, starts the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    /**
     * 按应用名称启动已安装的应用
     *
     * @return 找到并启动时为 true，没有该名称的应用时为 false
     */
    public static boolean launchAppForName(String appName) {
        // Builds the full app list, with label and icon for every package, on each call and
        // launches the first exact, case-sensitive label match. launchApp can still throw if that
        // package has no entry point.
        for (AppInfo info : getAppsInfo()) {
            if (info.getName() != null && info.getName().equals(appName)) {
                launchApp(info.getPackageName());
                return true;
            }
        }
        return false;
    }

    /**
     * 服务是否在运行
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. The match compares fully qualified
        // class names, so a same-named class in another package does not count.
        List<ActivityManager.RunningServiceInfo> services = am == null ? null : am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void relaunchApp(boolean isKillProcess) {
        // NEW_TASK with CLEAR_TASK restarts this app at its entry activity. If there is no launch
        // intent, nothing starts, but the process is still killed when isKillProcess is true.
        Intent intent = pm().getLaunchIntentForPackage(getAppPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Utils.getApp().startActivity(intent);
        }
        if (isKillProcess) {
            // killProcess ends this process, and System.exit follows as a backstop; code after
            // this call is not reached.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    public static boolean isAppForeground() {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : list) {
            // Only the process whose name equals the package name counts, so other processes of
            // this app are ignored.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(getAppPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static String getAppVersionName() {
        return getAppVersionName(getAppPackageName());
    }

    public static String getAppVersionName(String packageName) {
        try {
            PackageInfo pi = pm().getPackageInfo(packageName, 0);
            return pi == null ? "" : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getAppVersionCode() {
        return getAppVersionCode(getAppPackageName());
    }

    /**
     * 未安装返回 -1
     */
    public static int getAppVersionCode(String packageName) {
        // -1 separates an empty name or a missing package from a real version code, which is never
        // negative.
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }
        try {
            PackageInfo pi = pm().getPackageInfo(packageName, 0);
            return pi == null ? -1 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static String getAppName(String packageName) {
        AppInfo info = getAppInfo(packageName);
        return info == null ? "" : info.getName();
    }

    public static Drawable getAppIcon(String packageName) {
        AppInfo info = getAppInfo(packageName);
        return info == null ? null : info.getIcon();
    }

    public static AppInfo getAppInfo(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // toAppInfo loads the label and icon, so this costs more than a plain version lookup.
            return toAppInfo(pm().getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 读取 apk 文件的信息，文件不存在或无法解析时返回 null
     */
    public static AppInfo getApkInfo(String apkFilePath) {
        // The file check runs before parsing, so a missing path returns null without calling the
        // package manager.
        if (TextUtils.isEmpty(apkFilePath) || !new File(apkFilePath).isFile()) {
            return null;
        }
        PackageInfo pi = pm().getPackageArchiveInfo(apkFilePath, 0);
        if (pi == null || pi.applicationInfo == null) {
            return null;
        }
        // Archive info has no install location. Pointing sourceDir and publicSourceDir at the apk
        // lets loadLabel and loadIcon in toAppInfo read the archive's own resources.
        pi.applicationInfo.sourceDir = apkFilePath;
        pi.applicationInfo.publicSourceDir = apkFilePath;
        return toAppInfo(pi);
    }

    public static AppInfo getApkInfo(File apkFile) {
        return apkFile == null ? null : getApkInfo(apkFile.getAbsolutePath());
    }

    /**
     * 下载地址中的 apk 文件名
     */
    public static String getApkName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = url;
        // The query is cut first, then the last path segment is kept, e.g. "dl/app.apk?v=2" gives
        // "app.apk". A url ending in "/" gives "".
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }

    public static List<AppInfo> getAppsInfo() {
        List<AppInfo> list = new ArrayList<>();
        for (PackageInfo pi : pm().getInstalledPackages(0)) {
            AppInfo info = toAppInfo(pi);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    public static List<AppInfo> getNoSystemAppsInfo() {
        List<AppInfo> list = new ArrayList<>();
        for (AppInfo info : getAppsInfo()) {
            if (!info.isSystem()) {
                list.add(info);
            }
        }
        return list;
    }

    private static AppInfo toAppInfo(PackageInfo pi) {
        if (pi == null) {
            return null;
        }
        ApplicationInfo ai = pi.applicationInfo;
        // Without ApplicationInfo, the package name doubles as the display name, with no icon, and
        // the app is counted as non-system.
        if (ai == null) {
            return new AppInfo(pi.packageName, pi.packageName, null, pi.versionName, pi.versionCode, false);
        }
        String name = String.valueOf(ai.loadLabel(pm()));
        Drawable icon = ai.loadIcon(pm());
        // Updated system apps keep FLAG_SYSTEM, so they are also left out by getNoSystemAppsInfo.
        boolean system = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        return new AppInfo(pi.packageName, name, icon, pi.versionName, pi.versionCode, system);
    }

    private static Uri fileUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N, file URIs passed to other apps throw FileUriExposedException, so a
            // content URI is built from the "<package>.fileprovider" authority. That provider has
            // to be declared in the manifest.
            return FileProvider.getUriForFile(Utils.getApp(), getAppPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    private static Intent installIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri(file), "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * 打开系统安装界面
     */
    public static void installApp(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        Intent intent = installIntent(file);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public static void installApp(Activity activity, File file, int requestCode) {
        if (file == null || !file.exists()) {
            return;
        }
        // NEW_TASK is not added here, so the installer's result comes back to the activity's
        // onActivityResult with requestCode.
        activity.startActivityForResult(installIntent(file), requestCode);
    }

    /**
     * pm 命令静默安装（需系统权限），成功返回 true
     */
    public static boolean installAppSilent(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // -r replaces an existing install, and the path is quoted so spaces survive. Success is
        // judged only by "success" appearing in stdout, in any case.
        ShellUtils.CommandResult result = ShellUtils.execCmd("pm install -r \"" + file.getAbsolutePath() + "\"", false);
        return result.successMsg != null && result.successMsg.toLowerCase(Locale.US).contains("success");
    }

    /**
     * 先尝试静默安装，失败则打开系统安装界面
     */
    public static void silentInstallation(Context context, File file) {
        silentInstallation(context, file, false);
    }

    public static void silentInstallation(Context context, File file, boolean relaunch) {
        // relaunchApp(false) starts the entry activity again without killing the current process.
        if (installAppSilent(file)) {
            if (relaunch) {
                relaunchApp(false);
            }
            return;
        }
        // An Activity context can start the installer as is. Other contexts go through installApp,
        // which adds NEW_TASK and does nothing if the file is missing.
        if (context instanceof Activity) {
            ((Activity) context).startActivity(installIntent(file));
        } else {
            installApp(file);
        }
    }

    public static void uninstallApp(String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public static boolean uninstallAppSilent(String packageName) {
        ShellUtils.CommandResult result = ShellUtils.execCmd("pm uninstall " + packageName, false);
        return result.successMsg != null && result.successMsg.toLowerCase(Locale.US).contains("success");
    }

    /**
     * 切换界面语言，language 为 zh/en 等语言代码
     */
    public static void setAppLocale(Context context, String language) {
        // An empty language keeps the current default. Locale.setDefault changes the process-wide
        // default, which DateUtil's formatters also read.
        Locale locale = TextUtils.isEmpty(language) ? Locale.getDefault() : new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // Only the Resources of the given context are updated; screens already shown keep their
        // text until they reload it.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Holds values copied when it was built and has no setters, so a reinstall or update needs a
     * fresh lookup to be seen.
     */
    public static class AppInfo {
        private String packageName;
        private String name;
        private Drawable icon;
        private String versionName;
        private int versionCode;
        private boolean isSystem;

        public AppInfo(String packageName, String name, Drawable icon, String versionName,
                       int versionCode, boolean isSystem) {
            this.packageName = packageName;
            this.name = name;
            this.icon = icon;
            this.versionName = versionName;
            this.versionCode = versionCode;
            this.isSystem = isSystem;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getName() {
            return name;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public boolean isSystem() {
            return isSystem;
        }
    }
}
