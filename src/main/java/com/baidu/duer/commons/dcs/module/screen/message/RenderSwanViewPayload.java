/*
 * Like the dialog payload, with content and commands as strings, plus a flag for pushing the view
 * onto a stack.
 */
package com.baidu.duer.commons.dcs.module.screen.message;


import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderSwanView 指令: Swan 页面
 */
public class RenderSwanViewPayload extends Payload {
    public String token;
    public String content;
    public String commands;
    public boolean needPushStack;
}
