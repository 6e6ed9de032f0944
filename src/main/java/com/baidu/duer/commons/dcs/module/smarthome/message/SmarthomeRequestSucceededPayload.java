/*
 * Event payload pairing the request token with the smart home service's response body, kept as a
 * raw string.
 */
package com.baidu.duer.commons.dcs.module.smarthome.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * SmarthomeRequestSucceeded 事件: 请求的 token 与智能家居服务的应答
 */
public class SmarthomeRequestSucceededPayload extends Payload {
    public String token;
    public String responseBody;
}
