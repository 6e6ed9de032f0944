/*
 * Fields of the IrrigateVoice directive: where to download the audio, its format, and the
 * voice-input initiator.
 */
package com.baidu.duer.dcs.devicemodule.crablite.message;

import com.baidu.duer.dcs.devicemodule.voiceinput.message.Initiator;
import com.baidu.duer.dcs.util.message.Payload;

/**
 * IrrigateVoice指令：下载一段音频当作麦克风输入
 */
public class IrrigateVoicePayload extends Payload {
    public String audioDownloadUrl;
    public String format;
    public Initiator initiator;
}
