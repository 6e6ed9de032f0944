/*
 * Payload of ExecuteTextInput directives. A received payload carries query, token and optional
 * voiceInputState; the copy that handleDirective builds instead holds asrState and
 * recognitionIndex taken from that state, and leaves voiceInputState null.
 */
package com.baidu.duer.dcs.devicemodule.textinput.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

public class ExecuteTextInputPayload extends Payload implements Serializable {
    public String query;
    public String token;
    public String asrState;
    public int recognitionIndex;
    public VoiceInputStatePayload voiceInputState;

    @Override
    public String toString() {
        return "ExecuteTextInputPayload{" +
                "query='" + query + '\'' +
                ", token='" + token + '\'' +
                ", asrState='" + asrState + '\'' +
                ", recognitionIndex=" + recognitionIndex +
                ", voiceInputState=" + voiceInputState +
                '}';
    }
}
