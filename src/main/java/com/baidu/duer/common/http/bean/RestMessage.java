/*
 * Read-only error code and message text, exposed only through getters with no setters in this
 * class.
 */
package com.baidu.duer.common.http.bean;

/**
 * 服务端的错误信息: errorCode 非 0 时表示请求失败
 */
public class RestMessage {
    private int errorCode;
    private String userMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getUserMessage() {
        return userMessage;
    }
}
