/*
 * Generic response envelope; toString prints all four fields and concatenates data, which gives
 * the text null when data is null.
 */
package com.galvonex.zhtv.lan.bean;

import java.io.Serializable;

/**
 * 服务器接口的统一返回：code 200 为成功，data 为具体数据，url 为附带地址（如授权二维码）。
 */
public class JsonResult<T> implements Serializable {
    public int code;
    public String message;
    public String url;
    public T data;

    @Override
    public String toString() {
        return "JsonResult{code=" + code + ", message='" + message + "', url='" + url + "', data=" + data + '}';
    }
}
