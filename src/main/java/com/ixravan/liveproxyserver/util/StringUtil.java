/*
 * Null-safe trim helper, so callers need no null check; "  ab " gives "ab".
 */
package com.ixravan.liveproxyserver.util;

public class StringUtil {
    /**
     * 去掉首尾空白，null 返回 ""
     */
    public static String trimLR(String str) {
        return str == null ? "" : str.trim();
    }
}
