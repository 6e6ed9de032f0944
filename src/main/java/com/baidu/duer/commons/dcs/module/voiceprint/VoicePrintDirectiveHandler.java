/*
 * Routes voice-print directives by name. Only VoicePrintStatus reaches handleVoicePrintStatus,
 * which has an empty body here, so subclasses override it to act on status. Directives with other
 * names are ignored, and the callback is not invoked for them.
 */
package com.baidu.duer.commons.dcs.module.voiceprint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

public class VoicePrintDirectiveHandler extends DirectiveNamespaceHandler {

    @Override
    public void handle(@NonNull Directive directive,
                       @Nullable DirectiveHandlerCallback callback) throws DuerException {
        // Calling equals on the constant means a null directive name is treated as no match
        // instead of throwing.
        if (VoicePrintConstants.Directives.VOICE_PRINT_STATUS.equals(directive.name)) {
            handleVoicePrintStatus(directive, callback);
        }
    }

    /**
     * Listener声纹状态的Directive
     *
     * @param directive 待处理的Directive
     * @param handler   处理Directive的handler
     * @throws DuerException 解析Directive如果出错，会抛出该异常
     */
    protected void handleVoicePrintStatus(@NonNull Directive directive,
                                          @Nullable DirectiveHandlerCallback handler)
            throws DuerException {
    }
}
