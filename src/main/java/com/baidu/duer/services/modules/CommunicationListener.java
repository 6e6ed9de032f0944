/*
 * Sends every communication directive through one helper that dismisses the assistant window and
 * forwards the raw directive to the recognition callback. This covers contact lists, contact
 * details and call control. Each callback's typed payload is ignored, so the receiver must read
 * what it needs from the directive itself. No call or contact state is kept or changed here.
 */
package com.baidu.duer.services.modules;

import com.baidu.duer.commons.dcs.module.communication.CommunicationDeviceModule;
import com.baidu.duer.commons.dcs.module.communication.message.HangUpCallPayload;
import com.baidu.duer.commons.dcs.module.communication.message.InitiateCallPayload;
import com.baidu.duer.commons.dcs.module.communication.message.PickUpCallPayload;
import com.baidu.duer.commons.dcs.module.communication.message.RenderContactDetailPayload;
import com.baidu.duer.commons.dcs.module.communication.message.RenderContactListPayload;
import com.baidu.duer.commons.dcs.module.communication.message.RenderFailedCallPayload;
import com.baidu.duer.commons.dcs.module.communication.message.SwitchCameraPayload;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.framework.AssistantApi;

/**
 * 通信监听
 */
public final class CommunicationListener
        implements CommunicationDeviceModule.ICommunicationListener {

    /**
     * All nine handlers share this helper, so a change here affects every communication directive
     * at once. Dismissal always comes before forwarding.
     */
    private void processDirective(Directive directive) {
        AssistantApi.getUiManager().dismissWindow();
        AssistantApi.getRecognitionCallback().results(directive);
    }

    @Override
    public void handleRenderContactList(Directive directive, RenderContactListPayload payload) {
        processDirective(directive);
    }

    @Override
    public void handleRenderDuplicateContactList(Directive directive,
                                                 RenderContactListPayload payload) {
        // Duplicate contact lists carry the same payload type as the plain list and are handled
        // the same way.
        processDirective(directive);
    }

    @Override
    public void handleRenderRecentContactList(Directive directive,
                                              RenderContactListPayload payload) {
        // Recent contact lists also reuse the plain list payload type and take the same path.
        processDirective(directive);
    }

    @Override
    public void handleRenderContactDetail(Directive directive,
                                          RenderContactDetailPayload payload) {
        processDirective(directive);
    }

    @Override
    public void handlePickUpCall(Directive directive, PickUpCallPayload payload) {
        processDirective(directive);
    }

    @Override
    public void handleInitiateCall(Directive directive, InitiateCallPayload payload) {
        processDirective(directive);
    }

    @Override
    public void handleHangUpCall(Directive directive, HangUpCallPayload payload) {
        // Hang-up, like the other call-control directives, only dismisses and forwards.
        processDirective(directive);
    }

    @Override
    public void handleRenderFailedCall(Directive directive, RenderFailedCallPayload payload) {
        processDirective(directive);
    }

    @Override
    public void handleSwitchCamera(Directive directive, SwitchCameraPayload payload) {
        processDirective(directive);
    }
}
