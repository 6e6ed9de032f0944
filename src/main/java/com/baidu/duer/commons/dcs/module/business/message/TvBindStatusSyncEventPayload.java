/*
 * Event payload carrying the token for a bind status sync result, set through the constructor.
 */
package com.baidu.duer.commons.dcs.module.business.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 绑定状态同步成功/失败事件
 */
public class TvBindStatusSyncEventPayload extends Payload {
    public String token;

    public TvBindStatusSyncEventPayload(String token) {
        this.token = token;
    }
}
