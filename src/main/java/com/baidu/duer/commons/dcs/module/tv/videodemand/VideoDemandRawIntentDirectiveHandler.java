/*
 * Accepts only the SearchVideo directive and passes it to an empty protected hook that a subclass
 * overrides; every other name is ignored.
 */
package com.baidu.duer.commons.dcs.module.tv.videodemand;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

public class VideoDemandRawIntentDirectiveHandler extends DirectiveNamespaceHandler {
    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {
        // Calling equals on the constant instead of the name means a null directive.name is simply
        // ignored instead of throwing.
        if (VideoDemandRawIntentConstants.Directives.SEARCH_VIDEO.equals(directive.name)) {
            handleSearchVideo(directive, callback);
        }
    }

    protected void handleSearchVideo(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {
    }
}
