/*
 * Routes the two video metadata directives, video list and video detail, to protected hooks chosen
 * by exact name match against VideoDemandMetadataConstants.Directives. Both hooks are empty here,
 * so a subclass supplies the rendering, and other names are ignored.
 */
package com.baidu.duer.commons.dcs.module.tv.videodemand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

public class VideoDemandMetadataDirectiveHandler extends DirectiveNamespaceHandler {
    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {
        // A null directive.name makes this String switch throw NullPointerException.
        switch (directive.name) {
            case VideoDemandMetadataConstants.Directives.RENDER_VIDEO_LIST:
                handleRenderVideoList(directive, callback);
                break;

            case VideoDemandMetadataConstants.Directives.RENDER_VIDEO_DETAIL:
                handleRenderVideoDetail(directive, callback);
                break;

            // No callback is invoked for unknown names.
            default:
        }
    }

    protected void handleRenderVideoList(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {
    }

    protected void handleRenderVideoDetail(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {
    }
}
