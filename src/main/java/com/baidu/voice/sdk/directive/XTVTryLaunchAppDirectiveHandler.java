/*
 * Overrides the open-app, close-app and try-launch-app directive handlers with empty bodies, so
 * these app directives are received and ignored and the base TVAppDirectiveHandler versions never
 * run for them.
 */
package com.baidu.voice.sdk.directive;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.module.tv.app.TVAppDirectiveHandler;

public class XTVTryLaunchAppDirectiveHandler extends TVAppDirectiveHandler {

    @Override
    protected void handleOpenApp(@NonNull Directive directive,
                                 @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleCloseApp(@NonNull Directive directive,
                                  @Nullable DirectiveHandlerCallback callback) {

    }

    @Override
    protected void handleTryLaunchApp(@NonNull Directive directive,
                                      @Nullable DirectiveHandlerCallback callback) {

    }
}
