// Stand-in for the crash-upload SDK (crabsdk lite): its entry class. It keeps the settings, writes
// a crash record for uncaught exceptions and hands uploads to the sender.
package com.baidu.crabsdk.lite;

import android.app.Application;
import android.content.Context;

import com.baidu.crabsdk.lite.sender.d;
import com.baidu.crabsdk.lite.sender.e;

public final class CrabLite {

    public static void init(Context context, String appKey, String sdkName, String versionName, String versionCode) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        a_2.context = app;
        a_2.config(sdkName).put("sdk_appkey", appKey);
        a_2.config(sdkName).put("sdk_version_name", versionName);
        a_2.config(sdkName).put("sdk_version_code", versionCode);
        if (app instanceof Application) {
            com.baidu.crabsdk.lite.a.a_2.register((Application) app);
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            d.a(sdkName, app, "lite_crash_", throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
        e.h(sdkName, app);
        e.k(sdkName, app);
    }

    public static void appLife(String sdkName) {
        e.appLife(sdkName);
    }

    public static void setCollectScreenshot(String sdkName, boolean collect) {
        a_2.config(sdkName).put("sdk_screenshot", collect);
    }

    public static void setDebugMode(String sdkName, boolean debug) {
        a_2.config(sdkName).put("sdk_debug", debug);
    }

    public static void setSendPrivacyInformation(String sdkName, boolean send) {
        a_2.config(sdkName).put("sdk_privacy", send);
    }

    public static void setAppId(String sdkName, String appId) {
        a_2.config(sdkName).put("sdk_appid", appId);
    }

    public static void setUploadCrashOnlyWifi(String sdkName, boolean onlyWifi) {
        a_2.config(sdkName).put("sdk_wifi", onlyWifi);
    }

    public static void setUploadLimitOfSameCrashInOneday(String sdkName, int limit) {
        a_2.config(sdkName).put("sdk_limit_same_crash", limit);
    }

    public static void setEnableLog(String sdkName, boolean enable) {
        a_2.config(sdkName).put("sdk_enable_log", enable);
    }

    /** Sends the file at path to the log address; the callback hears the outcome. */
    public static void uploadLogs(String sdkName, String path, OnUploadFilesCallback callback) {
        String uuid = java.util.UUID.randomUUID().toString();
        com.baidu.crabsdk.lite.a.i.wv.put(uuid, path);
        e.b(sdkName, a_2.context, uuid, callback);
    }
}
