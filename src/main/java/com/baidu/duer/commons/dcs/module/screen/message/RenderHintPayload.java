/*
 * Directive payload listing hint cue words, plus the directive token.
 */
package com.baidu.duer.commons.dcs.module.screen.message;

import java.util.List;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderHint 指令: 提示语
 */
public class RenderHintPayload extends Payload {
    public String token;
    public List<String> cueWords;
}
