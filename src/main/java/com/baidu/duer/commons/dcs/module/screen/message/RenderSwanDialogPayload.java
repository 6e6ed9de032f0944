/*
 * Directive payload for a Swan dialog: its content and commands, both as raw strings, and a token.
 */
package com.baidu.duer.commons.dcs.module.screen.message;


import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderSwanDialog 指令: Swan 弹窗
 */
public class RenderSwanDialogPayload extends Payload {
    public String token;
    public String content;
    public String commands;
}
