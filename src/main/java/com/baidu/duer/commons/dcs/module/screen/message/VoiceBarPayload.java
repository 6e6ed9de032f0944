/*
 * Directive payload for the voice bar: page name, banner title, minimum display seconds and a list
 * of hint items.
 */
package com.baidu.duer.commons.dcs.module.screen.message;

import java.util.List;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 语音条提示指令: 当前页面的提示语
 */
public class VoiceBarPayload extends Payload {
    public String token;
    public String pageName;
    public String bannerTitle;
    /**
     * 至少展示的秒数
     */
    public int displayTime;
    public List<HintItems> hintItems;

    /**
     * Each hint item pairs a type string with its text and an int isOperation marker.
     */
    public static class HintItems {
        public String type;
        public String item;
        public int isOperation;
    }
}
