/*
 * Payload for the debug-log events. It holds a token alone, or a token with an error code and
 * message for failures; fields left unset stay null.
 */
package com.baidu.duer.dcs.devicemodule.crablite.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 调试日志相关事件的payload
 */
public class CrabLitePayload extends Payload {
    public String token;
    public String errorCode;
    public String errorMessage;

    public CrabLitePayload(String token) {
        this.token = token;
    }

    public CrabLitePayload(String token, String errorCode, String errorMessage) {
        this.token = token;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
