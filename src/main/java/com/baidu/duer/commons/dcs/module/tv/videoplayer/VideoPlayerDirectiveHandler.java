/*
 * Routes TV video-player directives: handle reads the directive name and forwards only Play to the
 * handlePlay hook, ignoring every other name.
 */
package com.baidu.duer.commons.dcs.module.tv.videoplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

public class VideoPlayerDirectiveHandler extends DirectiveNamespaceHandler {
    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {
        String name = directive.name;
        if (VideoPlayerConstants.Directives.PLAY.equals(name)) {
            handlePlay(directive, callback);
        }
    }

    /**
     * Empty by default, so a Play directive does nothing unless a subclass overrides this; the
     * callback may be null.
     */
    protected void handlePlay(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback){}
}
