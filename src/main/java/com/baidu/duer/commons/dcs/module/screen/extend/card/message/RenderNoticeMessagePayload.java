/*
 * Card payload holding one notice text plus the directive's token.
 */
package com.baidu.duer.commons.dcs.module.screen.extend.card.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderNoticeMessage 卡片: 通知文本
 */
public class RenderNoticeMessagePayload extends Payload {
    public String token;
    public String content;
}
