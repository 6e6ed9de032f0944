package com.baidu.atomlibrary.util;

import android.content.Context;

/**
 * dp/px conversion with the page's density; a density of 0 or less means the screen's own.
 */
public class DensityUtil {

    private static float densityOf(Context context, float density) {
        if (density > 0) return density;
        return context != null ? context.getResources().getDisplayMetrics().density : 1f;
    }

    public static int dip2px(Context context, float dp, float density) {
        return Math.round(dp * densityOf(context, density));
    }

    public static float px2dip(Context context, float px, float density) {
        return px / densityOf(context, density);
    }
}
