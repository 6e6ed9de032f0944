package com.baidu.duer.commons.dcs.module.screen.extend.card.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderDate 卡片
 */
public class RenderDatePayload extends Payload {
}
