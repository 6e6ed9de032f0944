/*
 * Namespace handler for alert directives that dispatches by directive name. SetAlert and
 * DeleteAlert go to two protected hooks, which are empty here, and every other name is ignored
 * without calling the callback. It works on the commons handler Directive, not the SDK Directive
 * used by AlertsDeviceModule.
 */
package com.baidu.duer.commons.dcs.module.alerts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

/**
 * base Handler
 * <p>
 * handle two directive :
 * set alert
 * delete alert
 */
public class AlertDirectiveHandler extends DirectiveNamespaceHandler {

    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {
        // Names other than the two constants fall through with no action, and the callback is left
        // untouched.
        switch (directive.name) {
            case AlertsConstants.Directives.SET_ALERT:
                handleSetAlert(directive, callback);
                break;

            case AlertsConstants.Directives.DELETE_ALERT:
                handleDeleteAlert(directive, callback);
                break;
        }
    }


    /**
     * Empty here, so a DeleteAlert directive does nothing unless a subclass overrides this method.
     */
    protected void handleDeleteAlert(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleSetAlert(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }
}
