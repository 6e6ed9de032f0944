/*
 * Routes directives by name: the parent DirectiveNameHandler gets the first chance, and only when
 * it declines does the voiceprint lookup run. That lookup accepts just "VoicePrintStatus", which
 * it treats as a no-op that still counts as handled.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VoiceprintDirectiveHandler extends DirectiveNameHandler {

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) throws DuerException {
        // A true from the parent short-circuits, so a name the parent also claims never reaches
        // handleVoiceprint.
        if (super.handle(directive, callback)) {
            return true;
        } else {
            return this.handleVoiceprint(directive, callback);
        }
    }

    boolean handleVoiceprint(@NonNull Directive directive, @NonNull DirectiveHandler.Callback callback) throws DuerException {
        String name = directive.name;
        byte directiveIndex = -1;
        // directiveIndex stays -1 unless the name equals "VoicePrintStatus" exactly. The matching
        // case falls through into default, which dispatches on the index, so every other name
        // returns false.
        switch(name.hashCode()) {
            case -161369971:
                if (name.equals("VoicePrintStatus")) {
                    directiveIndex = 0;
                }
            default:
                switch(directiveIndex) {
                    case 0:
                        return this.handleVoicePrintStatus(directive, callback);
                    default:
                        return false;
                }
        }
    }

    protected boolean handleVoicePrintStatus(@NonNull Directive directive, @NonNull DirectiveHandler.Callback callback) throws DuerException {
        // Returning true after doNothing marks the directive consumed; subclasses can override
        // this method to act on the status.
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }
}
