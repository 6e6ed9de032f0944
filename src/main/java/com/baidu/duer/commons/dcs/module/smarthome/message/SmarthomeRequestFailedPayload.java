/*
 * Event payload reporting a failed smart home request by its token and a failure message.
 */
package com.baidu.duer.commons.dcs.module.smarthome.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * SmarthomeRequestFailed 事件: 请求的 token 与失败原因
 */
public class SmarthomeRequestFailedPayload extends Payload {
    public String token;
    public String message;
}
