/*
 * The single error type that RxApkHttpObserver subclasses receive; eMessage holds the same text as
 * getMessage().
 */
package cn.veldera.lib.wozapi.auxiliary;

import java.io.IOException;

/**
 * 接口错误：服务端给出的消息与 HTTP 状态码（非 HTTP 错误为 -1）
 */
public class RxApkHttpException extends IOException {
    public String eMessage;
    public int code;

    public RxApkHttpException(String message, int code) {
        super(message);
        this.eMessage = message;
        this.code = code;
    }
}
