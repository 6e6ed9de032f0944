/*
 * Dispatches TV system control directives by name to one protected hook per name, covering power
 * state, picture adjustments, signal source, system commands, software update and page navigation.
 * Each hook in this class is empty, so the class does nothing by itself; a subclass overrides the
 * hooks it supports and decides whether to use the callback. handle matches the name with
 * case-sensitive string literals that mirror TVSystemControlConstants.Directives, so both must be
 * changed together. A name with no matching case is ignored without error.
 */
package com.baidu.duer.commons.dcs.module.tv.systemcontrol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

public class TVSystemDirectiveHandler extends DirectiveNamespaceHandler {
    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {
        // Switching on a String compares with equals, so matching is exact and case-sensitive; a
        // null name throws NullPointerException before any case is tested.
        switch (directive.name) {


            // These literals equal the constants in TVSystemControlConstants.Directives but do not
            // reference them, so a constant value changed there is not picked up here.
            case "TurnOn":
                handleTurnOn(directive, callback);
                break;

            case "AdjustBrightness":
                handleAdjustBrightness(directive, callback);
                break;

            case "SetBrightness":
                handleSetBrightness(directive, callback);
                break;

            case "AdjustColor":
                handleAdjustColor(directive, callback);
                break;

            case "SetColor":
                handleSetColor(directive, callback);
                break;

            case "SwitchSignalSource":
                handleSwitchSignalSource(directive, callback);
                break;

            // Standby, Hibernate and PowerOff are separate names, and each reaches its own hook
            // even though all three concern power.
            case "Standby":
                handleStandby(directive, callback);
                break;
            case "Hibernate":
                handleHibernate(directive, callback);
                break;

            case "PowerOff":
                handlePowerOff(directive, callback);
                break;

            case "SystemCommand":
                handleSystemCommand(directive, callback);
                break;

            case "Restart":
                handleRestart(directive, callback);

                break;

            case "SetContrast":
                handleSetContrast(directive, callback);
                break;

            case "AdjustContrast":
                handleAdjustContrast(directive, callback);

                break;

            case "GotoItem":
                handleGotoItem(directive, callback);

                break;


            // Go and GotoItem are different names that go to different hooks, and neither falls
            // back to the other.
            case "Go":
                handleGo(directive, callback);
                break;


            case "SystemSoftwareUpdate":
                handleSystemSoftwareUpdate(directive, callback);
                break;

            case "GotoPage":
                handleGotoPage(directive, callback);

                break;
            case "Back":
                handleBack(directive, callback);

                break;

            case "NextPage":
                handleNextPage(directive, callback);

                break;

            case "PreviousPage":
                handlePreviousPage(directive, callback);

                break;

            case "Exit":
                handleExit(directive, callback);
                break;

            // Unmatched names reach here and return without invoking the callback or throwing,
            // even though handle is declared to throw DuerException.
            default:
        }
    }


    /**
     * Empty default hook; an overriding class receives the directive as passed to handle and may
     * report through the callback, which can be null.
     */
    protected void handleTurnOn(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {
    }

    protected void handleAdjustBrightness(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {
    }

    protected void handleSetBrightness(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleAdjustColor(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleSetColor(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleSwitchSignalSource(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleStandby(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleHibernate(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handlePowerOff(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {
    }

    protected void handleSystemCommand(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {
    }

    protected void handleRestart(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {
    }

    /**
     * Set and Adjust variants of contrast, brightness and color each have their own hook, and this
     * class imposes no value range on any of them.
     */
    protected void handleSetContrast(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }


    protected void handleAdjustContrast(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleGotoItem(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }


    protected void handleGo(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {
    }


    /**
     * Reached only by the SystemSoftwareUpdate name; it is empty here like the other hooks.
     */
    protected void handleSystemSoftwareUpdate(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }
    protected void handleGotoPage(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleBack(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleNextPage(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }


    protected void handlePreviousPage(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }
    /**
     * Last hook; like every hook in this class, it is empty and returns immediately.
     */
    protected void handleExit(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

}
