/*
 * Dispatches the three screen travel render directives (detail, list and text) by exact name to
 * protected hooks. The hooks do nothing unless a subclass overrides them, and any other name is
 * ignored without error.
 */
package com.baidu.duer.commons.dcs.module.tv.screentravel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

public class ScreenTravelDirectiveHandler extends DirectiveNamespaceHandler {

    @Override
    public void handle(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) throws DuerException {
        // Matching is exact and case-sensitive against ScreenTravelConstants.Directives. A null
        // name throws NullPointerException from the String switch.
        switch (directive.name) {
            case ScreenTravelConstants.Directives.RENDER_TRAVEL_DETAIL:
                handleTravelDetail(directive, callback);
                break;

            case ScreenTravelConstants.Directives.RENDER_TRAVEL_LIST:
                handleTravelList(directive, callback);
                break;

            case ScreenTravelConstants.Directives.RENDER_TRAVEL_TEXT:
                handleTravelText(directive, callback);
                break;

            default:
        }
    }

    /**
     * An override receives the same directive and a callback that may be null.
     */
    protected void handleTravelDetail(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) {
    }

    protected void handleTravelList(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) {
    }

    protected void handleTravelText(@NonNull Directive directive
            , @Nullable DirectiveHandlerCallback callback) {
    }
}
