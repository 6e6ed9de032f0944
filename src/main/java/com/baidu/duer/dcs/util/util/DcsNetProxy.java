/*
 * Process-wide proxy host, port and certificate-error switch; all are unset by default.
 */
package com.baidu.duer.dcs.util.util;

/**
 * 网络代理设置（SDK全局）
 */
public class DcsNetProxy {
    public static String proxyIp;
    public static int proxyPort;
    public static boolean isIgnoreCertificateError;
}
