/*
 * Event payload for a clicked link or selected element. The one-argument constructor leaves url
 * null, for events that carry only the token.
 */
package com.baidu.duer.commons.dcs.module.screen.message;


import com.baidu.duer.dcs.util.message.Payload;

/**
 * LinkClicked/ElementSelected 事件
 */
public class LinkClickedPayload extends Payload {
    public String url;
    public String token;

    public LinkClickedPayload(String token) {
        this.token = token;
    }

    public LinkClickedPayload(String url, String token) {
        this.url = url;
        this.token = token;
    }
}
