/*
 * Directive payload with a bind status lookup url and the token to send back.
 */
package com.baidu.duer.commons.dcs.module.business.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * TvBindStatusSync 指令: 绑定状态查询地址与回传的 token
 */
public class TvBindStatusSyncPayload extends Payload {
    public String url;
    public String token;
}
