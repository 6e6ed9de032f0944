/*
 * Routes TV live directives by name to one of two channel-switching hooks. Both hooks have empty
 * bodies here, so a subclass supplies the behaviour.
 */
package com.baidu.duer.commons.dcs.module.tv.live;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

/**
 * DuerOS 指令处理基类
 */

public class TVLiveDirectiveHandler extends DirectiveNamespaceHandler {

    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback)
            throws DuerException {
        // Matching is by exact directive name; any other name reaches the empty default and is
        // ignored without an exception.
        switch (directive.name) {
            case TVLiveConstants.Directives.SWITCH_CHANNEL_BY_NAME:
                handleSwitchChannelByName(directive, callback);
                break;
            case TVLiveConstants.Directives.SWITCH_CHANNEL_BY_NUMBER:
                handleSwitchChannelByNumber(directive, callback);
                break;
            default:
        }
    }

    /**
     * Receives the directive and the callback unchanged from handle, and the callback may be null.
     */
    protected void handleSwitchChannelByNumber(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleSwitchChannelByName(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }
}
