/*
 * Directive payload naming the page url to open, with its token.
 */
package com.baidu.duer.commons.dcs.module.screen.message;


import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderHtml 指令: 要打开的页面
 */
public class RenderHtmlPayload extends Payload {
    public String token;
    public String url;
}
