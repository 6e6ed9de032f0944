package com.baidu.atomlibrary.util;

import android.graphics.Color;

/**
 * CSS colours: #rgb, #rrggbb, #aarrggbb, rgb(r,g,b), rgba(r,g,b,a), transparent and Android's
 * colour names. An unknown value throws IllegalArgumentException as Color.parseColor does.
 */
public class ColorUtil {

    public static int parseColor(String value) {
        String c = value.trim();
        if (c.startsWith("rgb")) {
            String[] v = c.substring(c.indexOf('(') + 1, c.lastIndexOf(')')).split(",");
            int a = v.length > 3 ? Math.round(Float.parseFloat(v[3].trim()) * 255) : 255;
            return Color.argb(a, Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()), Integer.parseInt(v[2].trim()));
        }
        if (c.startsWith("#") && c.length() == 4) {
            c = "#" + c.charAt(1) + c.charAt(1) + c.charAt(2) + c.charAt(2) + c.charAt(3) + c.charAt(3);
        }
        if ("transparent".equalsIgnoreCase(c)) {
            return Color.TRANSPARENT;
        }
        return Color.parseColor(c);
    }
}
