package com.baidu.duer.commons.dcs.module.screen.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderCaptcha 指令
 */
public class RenderCaptchaPayload extends Payload {
}
