/*
 * Read-only pair of an integer result code and a message, exposed through getters, with no setters
 * here.
 */
package com.baidu.duer.common.http.bean;

/**
 * 带 code/message 的响应体基类; HttpConnector 用它们作为响应的结果码和信息
 */
public class ResponseEntity {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
