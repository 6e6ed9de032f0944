package com.galvonex.zhtv.lan.utils;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * 持有 Application，供各工具类取得 Context。
 */
public final class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        if (app != null) {
            sApp = app;
        }
    }

    public static Application getApp() {
        if (sApp == null) {
            throw new NullPointerException("Utils.init(app) has not been called");
        }
        return sApp;
    }
}
