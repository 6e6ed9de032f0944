/*
 * Plain holder for a proxy host, a port and a flag for ignoring certificate errors; all fields are
 * public and mutable.
 */
package com.baidu.duer.dcs.util;

/**
 * 网络代理设置
 */
public class HttpProxy {
    public String proxyIp;
    public int proxyPort;
    public boolean isIgnoreCertificateError;

    public HttpProxy(String proxyIp, int proxyPort, boolean isIgnoreCertificateError) {
        this.proxyIp = proxyIp;
        this.proxyPort = proxyPort;
        this.isIgnoreCertificateError = isIgnoreCertificateError;
    }
}
