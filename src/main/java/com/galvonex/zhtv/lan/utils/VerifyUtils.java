package com.galvonex.zhtv.lan.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验：MAC 地址、汉字、数字。
 */
public final class VerifyUtils {
    private static final Pattern MAC = Pattern.compile("^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$");
    private static final Pattern HZ = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static final Pattern NUM = Pattern.compile("^[0-9]+$");

    private VerifyUtils() {
    }

    /**
     * 合法的 xx:xx:xx:xx:xx:xx 地址；全 0 与系统占位地址 02:00:00:00:00:00 不算
     */
    public static boolean checkMacAddress(String mac) {
        if (TextUtils.isEmpty(mac) || !MAC.matcher(mac).matches()) {
            return false;
        }
        return !"00:00:00:00:00:00".equals(mac) && !"02:00:00:00:00:00".equals(mac);
    }

    /**
     * 是否含有汉字
     */
    public static boolean checkHZ(String text) {
        return !TextUtils.isEmpty(text) && HZ.matcher(text).find();
    }

    /**
     * 是否全为数字
     */
    public static boolean checkNum(String text) {
        return !TextUtils.isEmpty(text) && NUM.matcher(text).matches();
    }
}
