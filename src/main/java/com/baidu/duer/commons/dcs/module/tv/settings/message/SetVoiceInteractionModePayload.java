/*
 * Carries one voice interaction mode chosen from two enum values; the no-argument constructor
 * leaves mode null until it is assigned.
 */
package com.baidu.duer.commons.dcs.module.tv.settings.message;

import com.baidu.duer.dcs.util.message.Payload;

public class SetVoiceInteractionModePayload extends Payload {
    public Mode mode;
    public SetVoiceInteractionModePayload () {

    }

    public SetVoiceInteractionModePayload(Mode mode) {
        this.mode = mode;
    }

    public enum Mode {
        HALF_DUPLEX, FULL_DUPLEX;

    }
}
