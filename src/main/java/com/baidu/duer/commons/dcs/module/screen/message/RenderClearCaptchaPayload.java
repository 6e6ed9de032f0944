package com.baidu.duer.commons.dcs.module.screen.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderClearCaptcha 指令
 */
public class RenderClearCaptchaPayload extends Payload {
}
