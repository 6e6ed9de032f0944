/*
 * Reports whether a click comes within 500 ms of the previous one, using one static timestamp
 * shared by all callers under the class lock.
 */
package com.galvonex.zhtv.lan.utils;

/**
 * 防止连续点击：两次点击间隔小于 500ms 视为快速点击。
 */
public final class FastClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long sLastClickTime;

    private FastClickUtils() {
    }

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClickTime < MIN_INTERVAL;
        // The timestamp is updated even on a fast click, so clicks at 1000, 1400 and 1800 ms are
        // all fast after the first. The very first call compares against 0 and is never fast.
        sLastClickTime = now;
        return fast;
    }
}
