/*
 * Clears Glide's memory cache by posting to the UI thread, and clears its disk cache away from the
 * main thread.
 */
package com.galvonex.zhtv.lan.utils;

import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * 清除 Glide 缓存：内存缓存须在主线程，磁盘缓存须在后台线程。
 */
public final class GlideCacheUtils {
    private GlideCacheUtils() {
    }

    public static void clearMemoryCache() {
        ThreadUtils.runOnUiThread(() -> Glide.get(Utils.getApp()).clearMemory());
    }

    public static void clearFileCache() {
        // Called from the main thread, the disk clear runs on a new one-off thread and this method
        // returns at once. Called from any other thread, it runs inline and blocks until the clear
        // is finished.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(Utils.getApp()).clearDiskCache()).start();
        } else {
            Glide.get(Utils.getApp()).clearDiskCache();
        }
    }
}
