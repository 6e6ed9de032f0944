/*
 * Handles the single name LaunchApp after the inherited handling declines a directive. By default
 * handle() returns false for every name the superclass does not take, including LaunchApp, unless
 * handleOpenApp is overridden to return true.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LauncherAppDirectiveHandler extends DirectiveNameHandler {
    private boolean handleLauncherApp(Directive directive, Callback callback) throws DuerException {
        boolean success;
        switch (directive.name) {
            case "LaunchApp":
                // LaunchApp maps to handleOpenApp, so look under that name, not a LaunchApp-named
                // method, when changing it.
                success = handleOpenApp(directive, callback);
                break;
            default:
                DirectiveGroupHandler.doNothing(directive, callback);
                success = false;
                break;
        }
        return success;
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        return super.handle(directive, callback) || handleLauncherApp(directive, callback);
    }

    protected boolean handleOpenApp(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }
}
