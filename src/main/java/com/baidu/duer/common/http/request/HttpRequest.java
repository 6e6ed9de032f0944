/*
 * Mutable description of one HTTP request whose body is kept as UTF-8 bytes and handed out as a
 * ByteBuffer.
 */
package com.baidu.duer.common.http.request;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次 HTTP 请求: 方法、地址、请求头和 UTF-8 的请求体
 */
public class HttpRequest implements Request {
    /**
     * Insertion order is kept, so headers come out in the order they were set.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String method;
    private String url;
    private byte[] data;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * 设置一个请求头, 同名的旧值被替换
     */
    public void setHeaders(String key, String value) {
        headers.put(key, value);
    }

    /**
     * 空串表示没有请求体
     */
    public void setData(String data) {
        // Null clears the body; any other string is encoded once, so "é" becomes two bytes.
        this.data = data == null ? null : data.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public boolean hasData() {
        return data != null && data.length > 0;
    }

    /**
     * 每次返回一个从头读起的新缓冲区
     */
    @Override
    public ByteBuffer getData() {
        // The buffer is backed by the stored array, not a copy, so writes through it change the
        // body.
        return data == null ? null : ByteBuffer.wrap(data);
    }
}
