// Stand-in for Turbonet's URLStreamHandler: connections are opened by the platform handlers that
// were in place before the factory was installed.
package com.baidu.turbonet.net.urlconnection;

import com.baidu.turbonet.net.TurbonetEngine;
import com.baidu.turbonet.net.proxy.ProxyConfig;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class CronetHttpURLStreamHandler extends URLStreamHandler {
    private final URLStreamHandler httpHandler;
    private final URLStreamHandler httpsHandler;

    /**
     * This stub ignores engine and proxyConfig, so connections bypass the Turbonet engine and
     * these proxy settings.
     */
    public CronetHttpURLStreamHandler(TurbonetEngine engine, ProxyConfig proxyConfig,
                                      URLStreamHandler httpHandler, URLStreamHandler httpsHandler) {
        this.httpHandler = httpHandler;
        this.httpsHandler = httpsHandler;
    }

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        URLStreamHandler handler = "https".equals(url.getProtocol()) ? httpsHandler : httpHandler;
        if (handler == null) {
            throw new IOException("no handler for " + url);
        }
        return new URL(null, url.toString(), handler).openConnection();
    }
}
