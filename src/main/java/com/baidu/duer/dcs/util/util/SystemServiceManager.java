/*
 * Keeps one application Context for the process. A Context passed in is reduced to its application
 * context. When none is set, getAppContext asks android.app.ActivityThread.currentApplication
 * through reflection and caches the result. It returns null if the reflection fails.
 */
package com.baidu.duer.dcs.util.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

/**
 * 进程内的应用Context；未设置时取当前Application
 */
public class SystemServiceManager {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getAppContext() {
        if (appContext == null) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                appContext = app;
            } catch (Exception e) {
                return null;
            }
        }
        return appContext;
    }
}
