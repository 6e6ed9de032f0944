package com.baidu.duer.commons.dcs.module.screen.extend.card.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderBaike 卡片
 */
public class RenderBaikePayload extends Payload {
}
