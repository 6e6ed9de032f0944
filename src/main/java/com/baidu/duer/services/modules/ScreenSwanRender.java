/*
 * Receives Swan directives from ScreenRenderListener after it has already dismissed the window and
 * reported results. There is one callback per directive kind, each given the directive and its
 * typed payload; the execute callback gets the generic Payload.
 */
package com.baidu.duer.services.modules;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.screen.message.DismissSwanDialogPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanDialogPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanViewPayload;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Payload;

public interface ScreenSwanRender {

    void handleDismissSwanDialog(@NonNull Directive directive, @NonNull DismissSwanDialogPayload payload);

    void handleExecuteSwanCode(@NonNull Directive directive, @NonNull Payload payload);

    void handleRenderSwanDialog(@NonNull Directive directive, @NonNull RenderSwanDialogPayload payload);

    void handleRenderSwanView(@NonNull Directive directive, @NonNull RenderSwanViewPayload payload);
}
