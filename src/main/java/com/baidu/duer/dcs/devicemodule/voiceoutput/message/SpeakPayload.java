/*
 * Holds the Speak directive: a url, a format, a token and text content, plus audio bytes attached
 * after parsing.
 */
package com.baidu.duer.dcs.devicemodule.voiceoutput.message;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

/**
 * Speak指令：播放url（cid:xxx 指向同一响应中的音频段）或TEXT格式的文本
 */
public class SpeakPayload extends Payload implements Serializable {
    public String url;
    public String format;
    public String token;
    public String content;
    /**
     * 响应中Content-ID与url对应的音频
     */
    @JSONField(serialize = false, deserialize = false)
    public transient byte[] audioData;
}
