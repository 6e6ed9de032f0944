/*
 * Card payload with the asked date and time kept as one unparsed string.
 */
package com.baidu.duer.commons.dcs.module.screen.extend.card.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderDate 卡片: 所问的日期时间
 */
public class RenderDatePayload extends Payload {
    public String token;
    public String datetime;
}
