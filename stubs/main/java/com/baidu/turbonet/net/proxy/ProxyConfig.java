// Stand-in for Turbonet's proxy settings used by its HttpURLConnection handler.
package com.baidu.turbonet.net.proxy;

public class ProxyConfig {
    public String host;
    public int port;
}
