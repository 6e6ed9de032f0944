/*
 * Supplies the request address as a string for an HTTP call.
 */
package com.baidu.duer.dcs.util.http;

/**
 * 请求地址
 */
public interface HttpUrlInterface {
    String url();
}
