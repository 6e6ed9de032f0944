/*
 * Holds one HTTP result: status code, message, raw body buffer, headers, body text and a typed
 * object, all filled in through setters.
 */
package com.baidu.duer.urlconnection.response;

import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class HttpResponse<T> {

    private ByteBuffer data;
    /**
     * Header lookups match the exact key string, and putHeader overwrites and returns any earlier
     * value for that key.
     */
    private Map<String, String> headers = new HashMap<String, String>();

    private String strJson;

    private int code;
    private String message;
    private T obj;

    public int getCode() {
        return code;
    }

    public ByteBuffer getData() {
        return data;
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    public String getMessage() {
        return message;
    }

    public T getObj() {
        return obj;
    }

    public String getStrJson() {
        return strJson;
    }

    public boolean hasData() {
        // The result depends on the buffer position, so once the body has been read through, this
        // returns false.
        return data != null && data.hasRemaining();
    }

    public boolean isSuccess() {
        // Only 200, 201 and 204 count as success, so 202 or 206, for example, are treated as
        // failures.
        return code == HttpURLConnection.HTTP_OK
                || code == HttpURLConnection.HTTP_CREATED
                || code == HttpURLConnection.HTTP_NO_CONTENT;
    }

    public String putHeader(String key, String value) {
        return headers.put(key, value);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ByteBuffer data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public void setStrJson(String strJson) {
        this.strJson = strJson;
    }

    @Override
    public String toString() {
        // Headers are left out of the text.
        return "HttpResponse{" +
                ", data=" + data +
                ", strJson='" + strJson + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", obj=" + obj +
                '}';
    }
}
