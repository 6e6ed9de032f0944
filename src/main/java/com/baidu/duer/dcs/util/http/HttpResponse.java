/*
 * Plain holder for a parsed HTTP response; header() lowercases the requested name before the map
 * lookup and returns null when there are no headers.
 */
package com.baidu.duer.dcs.util.http;

import java.io.InputStream;
import java.util.Map;

/**
 * Http1Codec解析出的响应：状态行、头（小写名）和未读的body流
 */
public class HttpResponse {
    public StatusLine statusLine;
    public Map<String, String> headers;
    public InputStream body;

    public String header(String name) {
        return headers == null ? null : headers.get(name.toLowerCase());
    }
}
