/*
 * Passes LaunchApp directives of the app_launcher namespace to an overridable hook and ignores
 * every other name.
 */
package com.baidu.duer.commons.dcs.module.tv.applauncher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

public class AppLauncherDirectiveHandler extends DirectiveNamespaceHandler {

    @Override
    public void handle(@NonNull Directive directive,
                       @Nullable DirectiveHandlerCallback callback) throws DuerException {

        // Calling equals on the constant means a null directive name simply fails the match
        // instead of throwing.
        if (AppLauncherConstants.Directives.LAUNCH_APP.equals(directive.name)) {
            handleOpenApp(directive, callback);
        }
    }


    /**
     * Empty here; a subclass overrides it to act on the launch, with a callback that may be null.
     */
    protected void handleOpenApp(@NonNull Directive directive,
                                 @Nullable DirectiveHandlerCallback callback) {
    }
}
