package com.baidu.duer.commons.dcs.module.voiceprint;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * VoicePrintStatus 指令
 */
public class VoicePrintStatusPayload extends Payload {
}
