/*
 * Converts between dp and pixels using the display density.
 */
package com.baidu.duer.common.util;

import android.content.Context;

import com.baidu.duer.common.global.AppScope;

/**
 * dp 与 px 的换算
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5, giving 28.
        return (int) (dp * AppScope.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
