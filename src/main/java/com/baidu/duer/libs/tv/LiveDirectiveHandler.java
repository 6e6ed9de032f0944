/*
 * Handles two channel-switch names once the inherited handling declines a directive, each through
 * an overridable hook whose boolean becomes handle()'s result. By default switching by name
 * reports true and switching by number reports false; any other name also reaches doNothing and
 * returns false.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveDirectiveHandler extends DirectiveNameHandler {
    private boolean handleLive(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        boolean success;
        switch (directive.name) {
            case "SwitchChannelByName":
                success = handleSwitchChannelByName(directive, callback);
                break;
            case "SwitchChannelByNumber":
                success = handleSwitchChannelByNumber(directive, callback);
                break;
            default:
                // Unlike the two hooks, this path cannot be overridden, because handleLive is
                // private.
                DirectiveGroupHandler.doNothing(directive, callback);
                success = false;
                break;
        }
        return success;
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        return super.handle(directive, callback) || handleLive(directive, callback);
    }

    protected boolean handleSwitchChannelByName(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return true;
    }

    /**
     * Returns false by default, so handle() reports SwitchChannelByNumber as not handled even
     * though doNothing was called.
     */
    protected boolean handleSwitchChannelByNumber(@NonNull Directive directive,
                                                  @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }
}
