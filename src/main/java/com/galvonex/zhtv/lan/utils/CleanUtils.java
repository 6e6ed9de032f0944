/*
 * Empties the app's internal and external cache directories through FileUtils.deleteAllInDir and
 * returns its result.
 */
package com.galvonex.zhtv.lan.utils;

import java.io.File;

/**
 * 清除应用缓存。
 */
public final class CleanUtils {
    private CleanUtils() {
    }

    public static boolean cleanInternalCache() {
        return FileUtils.deleteAllInDir(Utils.getApp().getCacheDir());
    }

    public static boolean cleanExternalCache() {
        // getExternalCacheDir returns null when shared storage is unavailable, and that null goes
        // straight to deleteAllInDir.
        File dir = Utils.getApp().getExternalCacheDir();
        return FileUtils.deleteAllInDir(dir);
    }
}
