/*
 * Samples pixel brightness in a rectangle of a bitmap and passes the result to the listener on the
 * calling thread: black for a bright area, white for a dark one.
 */
package com.galvonex.zhtv.lan.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * 根据背景图某一区域的明暗，给出叠在其上的图标应使用的颜色（暗背景用白色，亮背景用黑色）。
 */
public final class PaletteUtils {
    public interface OnColorGeneratedListener {
        void onColorGenerated(int color);
    }

    private PaletteUtils() {
    }

    /**
     * 区域为 [left, right) × [top, bottom)，超出图片的部分被裁掉
     */
    public static void generateColor(Bitmap bitmap, int left, int top, int right, int bottom,
                                     OnColorGeneratedListener listener) {
        if (bitmap == null || listener == null) {
            return;
        }
        int l = Math.max(0, left);
        int t = Math.max(0, top);
        int r = Math.min(bitmap.getWidth(), right);
        int b = Math.min(bitmap.getHeight(), bottom);
        // A rectangle that is empty after clipping reports white without sampling any pixels.
        if (r <= l || b <= t) {
            listener.onColorGenerated(Color.WHITE);
            return;
        }
        // Samples on a grid so that the longer side gets about 64 samples; a 640x100 area uses
        // step 10, giving 64x10 reads.
        int step = Math.max(1, Math.max(r - l, b - t) / 64);
        double luminance = 0;
        int count = 0;
        for (int y = t; y < b; y += step) {
            for (int x = l; x < r; x += step) {
                int c = bitmap.getPixel(x, y);
                // Uses the 0.299/0.587/0.114 luma weights, giving a value from 0 to 255 per pixel.
                luminance += 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c);
                count++;
            }
        }
        // count is at least 1 here because the area is not empty; an average above 160 counts as
        // bright.
        listener.onColorGenerated(luminance / count > 160 ? Color.BLACK : Color.WHITE);
    }
}
