/*
 * Routes speaker directives by name to one protected hook each for set volume, set mute and adjust
 * volume. Every hook here is empty, so a subclass overrides the ones it needs. Names are matched
 * against SpeakerControllerConstants.Directives, and any other name is ignored without error.
 */
package com.baidu.duer.commons.dcs.module.tv.speakercontroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

public class SpeakerControllerDirectiveHandler extends DirectiveNamespaceHandler {
    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {
        // A switch on a String compares with equals and throws NullPointerException if
        // directive.name is null.
        switch (directive.name) {
            case SpeakerControllerConstants.Directives.SET_VOLUME:
                handleSetVolume(directive, callback);
                break;

            case SpeakerControllerConstants.Directives.SET_MUTE:
                handleSetMute(directive, callback);
                break;

            case SpeakerControllerConstants.Directives.ADJUST_VOLUME:
                handleAdjustVolume(directive, callback);
                break;

            // Unknown names fall through silently, and handle does not invoke the callback for
            // them.
            default:
        }
    }

    protected void handleSetVolume(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {
    }

    protected void handleSetMute(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {
    }

    protected void handleAdjustVolume(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {
    }
}
