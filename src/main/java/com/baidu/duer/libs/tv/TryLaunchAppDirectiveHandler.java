/*
 * Routes app-launch directives to three overridable hooks after giving the inherited handler the
 * first chance: handle returns true as soon as super.handle does, and otherwise switches on
 * directive.name. The names "TryLaunchApp", "LaunchApp" and "CloseApp" reach their hooks; any
 * other name is passed to DirectiveGroupHandler.doNothing and reported as not handled.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TryLaunchAppDirectiveHandler extends DirectiveNameHandler {

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) throws DuerException {
        // The || short-circuits, so the name switch runs only when the inherited handler returns
        // false.
        return super.handle(directive, callback) || handleLauncherApp(directive, callback);
    }

    private boolean handleLauncherApp(Directive directive, DirectiveHandler.Callback callback) throws DuerException {
        // A switch on a String throws NullPointerException if directive.name is null.
        switch (directive.name) {
            case "TryLaunchApp":
                return handleTryLaunchApp(directive, callback);
            case "LaunchApp":
                return handleOpenApp(directive, callback);
            case "CloseApp":
                return handleCloseApp(directive, callback);
            default:
                DirectiveGroupHandler.doNothing(directive, callback);
                return false;
        }
    }

    /**
     * Each default hook calls doNothing and returns false; a subclass overrides it and returns
     * true to claim the directive.
     */
    protected boolean handleTryLaunchApp(@NonNull Directive directive, @NonNull DirectiveHandler.Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    protected boolean handleOpenApp(@NonNull Directive directive, @NonNull DirectiveHandler.Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    protected boolean handleCloseApp(@NonNull Directive directive, @NonNull DirectiveHandler.Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }
}
