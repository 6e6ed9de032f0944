/*
 * Client state payload holding only the current voice bar page name.
 */
package com.baidu.duer.commons.dcs.module.voicebar;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 语音条交互状态的端状态
 */
public class VoiceBarInteractionStatePayload extends Payload {
    public String pageName;
}
