/*
 * Passes the "ListenStarted" directive to handleListenStartEvent once the inherited handler has
 * declined it; any other name goes to doNothing and returns false.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VoiceInputDirectiveHandler extends DirectiveNameHandler {

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) throws DuerException {
        return super.handle(directive, callback) || handleVoiceInputDirective(directive, callback);
    }

    /**
     * Public, unlike the hooks in the sibling handlers, and declares no checked exception, so
     * other code can call it directly and bypass super.handle.
     */
    public boolean handleVoiceInputDirective(Directive directive, DirectiveHandler.Callback callback) {
        switch (directive.name) {
            case "ListenStarted":
                return handleListenStartEvent(directive, callback);
            default:
                DirectiveGroupHandler.doNothing(directive, callback);
                return false;
        }
    }

    protected boolean handleListenStartEvent(Directive directive, DirectiveHandler.Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }
}
