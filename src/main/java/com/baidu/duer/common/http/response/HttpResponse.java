/*
 * Mutable result of one HTTP call: status code, message, headers, the raw body as a ByteBuffer or
 * JSON string, and an optional parsed object of type T. Callers set every field, and isSuccess
 * judges the status code alone.
 */
package com.baidu.duer.common.http.response;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class HttpResponse<T> {
    /**
     * Keys are matched exactly by HashMap, so "Content-Type" and "content-type" are separate
     * entries.
     */
    private final Map<String, String> headers = new HashMap<>();
    //可以直接解析后的对象
    private T obj;
    //未经过解析的源文件String
    private String strJson;
    private int code;
    private String message;
    //byteBuffer的方式
    private ByteBuffer data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public ByteBuffer getData() {
        return data;
    }

    public void setData(ByteBuffer data) {
        this.data = data;
    }

    /**
     * False for a null buffer or for one whose position has reached its limit, for example after
     * it was fully read.
     */
    public boolean hasData() {
        return data != null && data.hasRemaining();
    }

    /**
     * 添加 headers
     */
    public String putHeader(String key, String value) {
        // Returns the value previously stored for the key, or null.
        return headers.put(key, value);
    }


    public String getHeader(String key) {
        return headers.get(key);
    }


    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public String getStrJson() {
        return strJson;
    }

    public void setStrJson(String strJson) {
        this.strJson = strJson;
    }


    //自行判断是否成功
    public boolean isSuccess() {
        // Only 200, 201 and 204 count; other 2xx codes such as 202 return false.
        if (code == 200 ||
                code == 201 ||
                code == 204) {
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return "HttpResponse{" +
                ", data=" + data +
                ", strJson='" + strJson + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", obj=" + obj +
                '}';
    }
}
