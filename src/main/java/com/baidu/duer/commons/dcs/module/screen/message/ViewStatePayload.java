/*
 * Client state payload pairing a token with a free-form fastjson JSONObject for the Swan state.
 */
package com.baidu.duer.commons.dcs.module.screen.message;

import com.alibaba.fastjson.JSONObject;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * ViewState 端状态: swanState 与 token
 */
public class ViewStatePayload extends Payload {
    public JSONObject swanState;
    public String token;
}
