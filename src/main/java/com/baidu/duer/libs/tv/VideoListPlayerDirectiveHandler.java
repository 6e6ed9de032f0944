/*
 * Covers three list-player directive names, "ClearQueue", "Play" and "Stop", each mapped to a
 * protected hook that a subclass overrides. handle asks the inherited handler first, and only a
 * false result there leads to the name switch, where unmatched names go to doNothing and return
 * false.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoListPlayerDirectiveHandler extends DirectiveNameHandler {

    private boolean handleVideoPlayer(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) throws DuerException {
        // String switch cases match exact, case-sensitive text, so "play" does not match "Play".
        switch (directive.name) {
            case "ClearQueue":
                return handleClearQueue(directive, callback);
            case "Play":
                return handlePlay(directive, callback);
            case "Stop":
                return handleStop(directive, callback);
            default:
                DirectiveGroupHandler.doNothing(directive, callback);
                return false;
        }
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) throws DuerException {
        return super.handle(directive, callback) || handleVideoPlayer(directive, callback);
    }

    /**
     * All three default hooks call doNothing and return false, so without an override every
     * matched directive is still reported as unhandled.
     */
    protected boolean handleClearQueue(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    protected boolean handlePlay(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    protected boolean handleStop(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }
}
