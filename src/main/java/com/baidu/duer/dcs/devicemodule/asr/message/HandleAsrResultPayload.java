/*
 * Holds a recognition result delivered by a directive as two strings, its type and its text, with
 * plain accessors and no validation; either value is null until set.
 */
package com.baidu.duer.dcs.devicemodule.asr.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 云端下发的识别结果（输入法用）：type 为 INTERMEDIATE（中间结果）或 FINAL（最终结果），content 为文本
 */
public class HandleAsrResultPayload extends Payload {
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
