/*
 * Adds four brightness and display power names to the inherited name handling: handle() first asks
 * the superclass, and only on false dispatches directive.name through handleDisplayDirective to
 * one overridable hook per name. Each hook's boolean becomes handle()'s result, and every default
 * hook returns true, so each of the four names reports handled.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DisplayDirectiveHandler extends DirectiveNameHandler {
    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        // The || short-circuits, so when the superclass returns true the display switch never
        // runs; an exception thrown by the superclass skips it as well.
        return super.handle(directive, callback) || handleDisplayDirective(directive, callback);
    }

    protected boolean handleAdjustBrightness(Directive directive, Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    /**
     * Unlisted names return false, so handle() reports them as not handled. The callback arrives
     * straight from handle(), where it may be null.
     */
    boolean handleDisplayDirective(@NonNull Directive directive, @NonNull Callback callback)
            throws DuerException {
        boolean success;
        // A null name throws NullPointerException from the string switch instead of reaching
        // default.
        switch (directive.name) {
            case "SetBrightness":
                success = handleSetBrightNess(directive, callback);
                break;
            case "AdjustBrightness":
                success = handleAdjustBrightness(directive, callback);
                break;
            case "TurnOnDisplay":
                success = handleTurnOnDisplay(directive, callback);
                break;
            case "TurnOffDisplay":
                success = handleTurnOffDisplay(directive, callback);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    /**
     * Reached for SetBrightness; an override that returns false makes handle() return false for
     * that name.
     */
    protected boolean handleSetBrightNess(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    protected boolean handleTurnOffDisplay(Directive directive, Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    protected boolean handleTurnOnDisplay(Directive directive, Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }
    
    protected void uploadBrightnessChangedEvent(boolean onBrightnessChangedResult, long originBrightnessInPercentage) {
        
    }
    
    protected void uploadDisplayChangeEvent(boolean success, long originBrightnessInPercentage) {
        
    }
}
