/*
 * Adds handling of the "SearchVideo" directive on top of the inherited handler. handle tries
 * super.handle first and only then switches on directive.name, sending "SearchVideo" to
 * handleSearchVideo and every other name to doNothing with a false result.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoDirectiveHandler extends DirectiveNameHandler {

    private boolean handleVideo(@NonNull Directive directive,
                                @Nullable DirectiveHandler.Callback callback) throws DuerException {
        switch (directive.name) {
            case "SearchVideo":
                return handleSearchVideo(directive, callback);
            default:
                DirectiveGroupHandler.doNothing(directive, callback);
                return false;
        }
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) throws DuerException {
        return super.handle(directive, callback) || handleVideo(directive, callback);
    }

    /**
     * Overridable hook; this default does nothing and reports the directive as unhandled.
     */
    protected boolean handleSearchVideo(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

}
