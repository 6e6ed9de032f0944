/*
 * Directive payload with a nested captcha number, its description, and how long to show it, kept
 * as a string.
 */
package com.baidu.duer.commons.dcs.module.screen.message;

import android.text.TextUtils;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderCaptcha 指令: 验证码、说明与展示秒数
 */
public class RenderCaptchaPayload extends Payload {
    public String token;
    public Captcha captcha;
    public String description;
    public String displayDuration;

    /**
     * 验证码是纯数字时才展示
     */
    public boolean isValid() {
        // For example, "4821" is valid, while a null captcha, "" or "12a4" are not.
        return captcha != null && !TextUtils.isEmpty(captcha.number) && TextUtils.isDigitsOnly(captcha.number);
    }

    public static class Captcha {
        public String number;
    }
}
