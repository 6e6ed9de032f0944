/*
 * Wraps package-manager lookups for this app's version and converts a dotted IPv4 string to
 * lowercase hex. It also installs input filters that strip disallowed characters from typed or
 * pasted text.
 */
package com.galvonex.zhtv.lan.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.widget.EditText;

/**
 * 版本号、IP 转换、输入框过滤。
 */
public final class AndroidUtil {
    private AndroidUtil() {
    }

    /**
     * Returns null when the package is not found, so the version getters fall back to "" and 0.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getCurrentAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getCurrentAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * "192.168.1.10" -> "c0a8010a"
     */
    public static String ipTohex(String ip) {
        StringBuilder sb = new StringBuilder();
        for (String part : ip.trim().split("\\.")) {
            // Each part is masked to one byte and padded to two hex digits, e.g. 10 becomes "0a"
            // and 256 wraps to "00". A non-numeric part throws NumberFormatException.
            sb.append(String.format("%02x", Integer.parseInt(part) & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 只允许输入字母、数字、汉字和 - _
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c) || c == '-' || c == '_') {
                    sb.append(c);
                }
            }
            // Returning null tells the InputFilter to accept the source unchanged. Otherwise only
            // the kept characters are inserted, e.g. pasting "a b!" inserts "ab".
            return sb.length() == end - start ? null : sb.toString();
        }});
    }

    /**
     * 地址输入：只允许字母、数字和 . : / -
     */
    public static void setEditTextIpInputSpeChat(EditText editText) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // The c < 128 test limits letters and digits to ASCII, unlike the filter above,
                // where isLetterOrDigit also admits Chinese characters.
                if ((c < 128 && Character.isLetterOrDigit(c)) || c == '.' || c == ':' || c == '/' || c == '-') {
                    sb.append(c);
                }
            }
            return sb.length() == end - start ? null : sb.toString();
        }});
    }
}
