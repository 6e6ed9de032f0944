/*
 * Carries one child-friendly mode flag; the no-argument constructor leaves it at Java's default
 * false, and the other constructor sets it.
 */
package com.baidu.duer.commons.dcs.module.tv.settings.message;

import com.baidu.duer.dcs.util.message.Payload;

public class SetChildFriendlyModePayload extends Payload {
    public boolean childFriendlyMode;

    public SetChildFriendlyModePayload(boolean childFriendlyMode) {
        this.childFriendlyMode = childFriendlyMode;
    }

    public SetChildFriendlyModePayload() {
    }
}
