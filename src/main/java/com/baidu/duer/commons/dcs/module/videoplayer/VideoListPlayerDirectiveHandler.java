/*
 * Dispatches list-video-player directives by name to one of three overridable hooks for Play, Stop
 * or ClearQueue; each hook is empty here, so subclasses supply the behaviour.
 */
package com.baidu.duer.commons.dcs.module.videoplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

public class VideoListPlayerDirectiveHandler extends DirectiveNamespaceHandler {
    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {
        String name = directive.name;
        // A String switch calls name.hashCode, so the directive must carry a non-null name.
        switch (name) {
            case VideoListPlayerConstants.Directives.PLAY:
                handlePlay(directive, callback);
                break;
            case VideoListPlayerConstants.Directives.STOP:
                handleStop(directive, callback);
                break;
            case VideoListPlayerConstants.Directives.CLEAR_QUEUE:
                handleClearQueue(directive, callback);
                break;
            // Any other directive name is ignored without error and the callback is not touched.
            default:
                break;
        }
    }

    /**
     * The callback is passed through unchanged and may be null, so overrides must check it before
     * use.
     */
    protected void handlePlay(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback){}

    protected void handleStop(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback){}

    protected void handleClearQueue(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback){}
}
