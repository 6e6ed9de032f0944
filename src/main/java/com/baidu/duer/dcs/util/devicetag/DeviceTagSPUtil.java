/*
 * Stores one device tag in its own preferences file and turns it into a query parameter, or an
 * empty string when there is no context or no saved tag.
 */
package com.baidu.duer.dcs.util.devicetag;

import android.content.Context;

import com.baidu.duer.dcs.util.util.PreferenceUtil;

/**
 * 设备标签（由云端下发后保存），拼在请求地址后
 */
public class DeviceTagSPUtil extends PreferenceUtil {
    private static final String FILE_NAME = "device_tag";
    private static final String KEY_DEVICE_TAG = "device_tag";

    public static void putDeviceTag(Context context, String tag) {
        put(context, FILE_NAME, KEY_DEVICE_TAG, tag);
    }

    /**
     * 有标签时为 device_tag=xxx，否则为空串
     */
    public static String getDeviceTagQueryString(Context context) {
        if (context == null) {
            return "";
        }
        String tag = (String) get(context, FILE_NAME, KEY_DEVICE_TAG, "");
        // Example: tag "abc" gives "device_tag=abc"; the tag is inserted exactly as stored.
        return tag == null || tag.isEmpty() ? "" : "device_tag=" + tag;
    }
}
