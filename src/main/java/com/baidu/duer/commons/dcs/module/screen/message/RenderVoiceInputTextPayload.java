/*
 * Payload carrying recognized speech text and whether it is intermediate or final. The
 * one-argument constructor leaves type null.
 */
package com.baidu.duer.commons.dcs.module.screen.message;


import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderVoiceInputText 指令: 识别出的文本
 */
public class RenderVoiceInputTextPayload extends Payload {
    public enum Type {
        INTERMEDIATE,
        FINAL
    }

    public String text;
    public Type type;

    public RenderVoiceInputTextPayload() {
    }

    public RenderVoiceInputTextPayload(String text) {
        this.text = text;
    }
}
