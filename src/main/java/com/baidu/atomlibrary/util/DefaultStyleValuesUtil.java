/*
 * Resolves default colours from the context's theme on every call. Each getter names one theme
 * attribute and a fallback used when the theme gives none.
 */
package com.baidu.atomlibrary.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;

/**
 * The theme's default colours, read once from the context's theme.
 */
public class DefaultStyleValuesUtil {

    private static ColorStateList themeColor(Context context, int attr, int fallback) {
        // A one-attribute array, so index 0 below is that attribute; recycle in finally returns it
        // even if reading throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            ColorStateList c = a.getColorStateList(0);
            // An unset attribute gives null and becomes a single-colour list of the fallback, for
            // example Color.BLACK for textColor.
            return c != null ? c : ColorStateList.valueOf(fallback);
        } finally {
            a.recycle();
        }
    }

    public static ColorStateList getDefaultBackgroundColor(Context context) {
        return themeColor(context, android.R.attr.colorBackground, Color.TRANSPARENT);
    }

    public static ColorStateList getDefaultTextColor(Context context) {
        return themeColor(context, android.R.attr.textColor, Color.BLACK);
    }

    public static int getDefaultTextColorHighlight(Context context) {
        // Collapses the list to its default colour, which is Color.LTGRAY when the attribute is
        // unset.
        return themeColor(context, android.R.attr.textColorHighlight, Color.LTGRAY).getDefaultColor();
    }

    public static ColorStateList getDefaultTextColorHint(Context context) {
        return themeColor(context, android.R.attr.textColorHint, Color.GRAY);
    }

    public static ColorStateList getDefaultTextColorLink(Context context) {
        return themeColor(context, android.R.attr.textColorLink, Color.BLUE);
    }
}
