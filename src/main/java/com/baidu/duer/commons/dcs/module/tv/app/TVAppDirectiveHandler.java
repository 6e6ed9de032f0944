/*
 * Routes directives of the app namespace by name to one of three protected hooks, passing each the
 * directive and its optional callback unchanged. The hooks do nothing here, so a subclass
 * overrides whichever ones it needs to act on.
 */
package com.baidu.duer.commons.dcs.module.tv.app;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

public class TVAppDirectiveHandler extends DirectiveNamespaceHandler {

    /**
     * 启动或关闭 native app 通知
     *
     * @param directive 可用于启动 app 的指令
     */
    @Override
    public void handle(@NonNull Directive directive,
                       @Nullable DirectiveHandlerCallback callback) throws DuerException {
        // Matches on the exact, case-sensitive name string; a null name would make this String
        // switch throw NullPointerException.
        switch (directive.name) {
            case TVAppConstants.Directives.LAUNCH_APP:
                handleOpenApp(directive, callback);
                break;
            case TVAppConstants.Directives.TRY_LAUNCH_APP:
                handleTryLaunchApp(directive, callback);
                break;
            case TVAppConstants.Directives.CLOSE_APP:
                handleCloseApp(directive, callback);
                break;

            // Names outside the three constants are ignored: no hook runs and nothing is thrown.
            default:
                break;
        }
    }


    /**
     * Receives LaunchApp directives; empty unless overridden, and the callback may be null.
     */
    protected void handleOpenApp(@NonNull Directive directive,
                                 @Nullable DirectiveHandlerCallback callback) {
    }


    protected void handleTryLaunchApp(@NonNull Directive directive,
                                      @Nullable DirectiveHandlerCallback callback) {
    }


    protected void handleCloseApp(@NonNull Directive directive,
                                  @Nullable DirectiveHandlerCallback callback) {
    }

}
