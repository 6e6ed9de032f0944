/*
 * Carries one do-not-disturb flag; the empty constructor leaves it at Java's default false, and
 * the other constructor sets it.
 */
package com.baidu.duer.commons.dcs.module.tv.settings.message;

import com.baidu.duer.dcs.util.message.Payload;

public class SetDoNotDisturbModePayload extends Payload {
    public boolean doNotDisturbMode;

    public SetDoNotDisturbModePayload(boolean doNotDisturbMode) {
        this.doNotDisturbMode = doNotDisturbMode;
    }

    public SetDoNotDisturbModePayload() {
    }
}
