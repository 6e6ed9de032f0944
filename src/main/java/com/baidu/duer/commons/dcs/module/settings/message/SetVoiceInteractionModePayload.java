/*
 * Carries a half- or full-duplex voice interaction mode, read from SetVoiceInteractionMode
 * directives and echoed back in VoiceInteractionModeChanged events.
 */
package com.baidu.duer.commons.dcs.module.settings.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 语音交互方式
 */
public class SetVoiceInteractionModePayload extends Payload {
    public enum Mode {
        // 半双工
        HALF_DUPLEX,
        // 全双工
        FULL_DUPLEX
    }

    public SetVoiceInteractionModePayload() {
    }

    public SetVoiceInteractionModePayload(Mode mode) {
        this.mode = mode;
    }

    public Mode mode;
}
