/*
 * Reads the app's version name, version code and package name from PackageManager, and the device
 * model, brand, device name and OS release from Build.
 */
package com.baidu.duer.dcs.util.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * 设备与应用信息
 */
public class DeviceUtil {
    /**
     * Any failure, including a missing package or a null context, yields null. The version getters
     * turn null into an empty string or 0.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getPackageName(Context context) {
        // Unlike the version getters, this throws on a null context instead of falling back.
        return context.getPackageName();
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getSubmodel() {
        return Build.DEVICE;
    }

    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }
}
