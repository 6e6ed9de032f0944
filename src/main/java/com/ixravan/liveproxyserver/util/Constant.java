package com.ixravan.liveproxyserver.util;

/**
 * 代理常量
 */
public class Constant {
    /**
     * 是否输出代理日志
     */
    public static boolean enableLog = false;
}
