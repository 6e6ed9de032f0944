/*
 * Handles video list and detail directives after the inherited handler. If super.handle returns
 * false, the names "RenderVideoList" and "RenderVideoDetail" each go to a protected hook; any
 * other name goes to doNothing and returns false.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoDemandMetadataDirectiveHandler extends DirectiveNameHandler {

    private boolean handleVideoDemandData(
            @NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) throws DuerException {
        switch (directive.name) {
            case "RenderVideoList":
                return handleRenderVideoList(directive, callback);
            case "RenderVideoDetail":
                return handleRenderVideoDetail(directive, callback);

            default:
                DirectiveGroupHandler.doNothing(directive, callback);
                return false;
        }
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) throws DuerException {
        // Order matters: the inherited handler is tried first, and a true result from it skips the
        // name switch.
        return super.handle(directive, callback) || handleVideoDemandData(directive, callback);
    }

    /**
     * The base hooks only call doNothing and return false; override them to render the content and
     * return true.
     */
    protected boolean handleRenderVideoList(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    protected boolean handleRenderVideoDetail(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }
}
