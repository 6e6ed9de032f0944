/*
 * Wraps a single voice id as a primitive int, so unlike SetVoicePayload it can never be null.
 */
package com.baidu.duer.dcs.devicemodule.voiceoutput.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

public class VoiceChangedPayload extends Payload implements Serializable {

    public int voiceId;

    public VoiceChangedPayload(int voiceId) {
        this.voiceId = voiceId;
    }
}
