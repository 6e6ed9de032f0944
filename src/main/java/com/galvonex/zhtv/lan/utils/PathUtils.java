/*
 * Returns the absolute paths of the app's internal and external storage directories, and ""
 * wherever external storage is unavailable.
 */
package com.galvonex.zhtv.lan.utils;

import android.os.Environment;

import java.io.File;

/**
 * 应用内外部存储路径。
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** /data/data/包名/files */
    public static String getInternalAppFilesPath() {
        return Utils.getApp().getFilesDir().getAbsolutePath();
    }

    /** /data/data/包名/cache */
    public static String getInternalAppCachePath() {
        return Utils.getApp().getCacheDir().getAbsolutePath();
    }

    /** /storage/emulated/0 */
    public static String getExternalStoragePath() {
        // Returns "" unless external storage is mounted read-write; MEDIA_MOUNTED does not include
        // read-only mounts.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** /storage/emulated/0/Android/data/包名/files */
    public static String getExternalAppFilesPath() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, which becomes "".
        return dir == null ? "" : dir.getAbsolutePath();
    }
}
