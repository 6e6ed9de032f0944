/*
 * Keeps one Bitmap in a static field that any code in this package can share.
 */
package com.garnelor.dlna.videorender;

import android.graphics.Bitmap;

/**
 * 投屏图片缓存：最近一次推送来的图片
 */
class CacheManager {
    static Bitmap sImage;
}
