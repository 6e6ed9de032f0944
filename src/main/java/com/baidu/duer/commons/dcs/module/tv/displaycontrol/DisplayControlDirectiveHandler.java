/*
 * Dispatches display_controller directives by name to four protected hooks, passing the directive
 * and its optional callback through. The hooks are empty here, so a subclass supplies the
 * behaviour. Names outside the four constants are ignored without an error, whereas
 * DisplayControlDeviceModule throws for them.
 */
package com.baidu.duer.commons.dcs.module.tv.displaycontrol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

public class DisplayControlDirectiveHandler extends DirectiveNamespaceHandler {

    @Override
    public void handle(@NonNull Directive directive,
                       @Nullable DirectiveHandlerCallback callback) throws DuerException {

        // A null name would make this String switch throw NullPointerException.
        switch (directive.name) {
            case DisplayControlConstants.Directives.SET_BRIGHTNESS:
                handleSetBrightNess(directive, callback);
                break;
            case DisplayControlConstants.Directives.ADJUST_BRIGHTNESS:
                handleAdjustBrightness(directive, callback);
                break;
            case DisplayControlConstants.Directives.TURN_OFF_DISPLAY:
                handleTurnOffDisplay(directive, callback);
                break;
            case DisplayControlConstants.Directives.TURN_ON_DISPLAY:
                handleTurnOnDisplay(directive, callback);
            default:
                break;
        }
    }

    /**
     * Hook for TurnOnDisplay; it does nothing unless overridden, and the callback may be null.
     */
    protected void handleTurnOnDisplay(@NonNull Directive directive,
                                       @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * Hook for TurnOffDisplay; it does nothing unless overridden.
     */
    protected void handleTurnOffDisplay(@NonNull Directive directive,
                                        @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * Hook for AdjustBrightness; it does nothing unless overridden.
     */
    protected void handleAdjustBrightness(@NonNull Directive directive,
                                          @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * Hook for SetBrightness; it does nothing unless overridden, and the callback may be null.
     */
    protected void handleSetBrightNess(@NonNull Directive directive,
                                       @Nullable DirectiveHandlerCallback callback) {

    }
}
