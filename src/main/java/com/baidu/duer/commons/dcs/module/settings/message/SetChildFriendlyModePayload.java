/*
 * Holds one child-friendly flag, read from SetChildFriendlyMode directives and sent back in
 * ChildFriendlyModeChanged events.
 */
package com.baidu.duer.commons.dcs.module.settings.message;

import com.baidu.duer.dcs.util.message.Payload;

public class SetChildFriendlyModePayload extends Payload {
    public boolean childFriendlyMode;

    public SetChildFriendlyModePayload(boolean childFriendlyModeParam){
        this.childFriendlyMode = childFriendlyModeParam;
    }

    public SetChildFriendlyModePayload() {
    }
}
