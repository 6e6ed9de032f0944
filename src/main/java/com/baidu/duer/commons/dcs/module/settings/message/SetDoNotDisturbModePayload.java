/*
 * Holds one do-not-disturb flag, read from SetDoNotDisturbMode directives and sent back in
 * DoNotDisturbModeChanged events.
 */
package com.baidu.duer.commons.dcs.module.settings.message;

import com.baidu.duer.dcs.util.message.Payload;

public class SetDoNotDisturbModePayload extends Payload {
    public boolean doNotDisturbMode;

    public SetDoNotDisturbModePayload(boolean doNotDisturbMode){
        this.doNotDisturbMode = doNotDisturbMode;
    }

    public SetDoNotDisturbModePayload(){
    }
}
