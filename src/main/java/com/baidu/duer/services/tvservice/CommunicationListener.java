/*
 * Handles every communication directive the same way: each of the nine handler callbacks passes
 * the raw directive to the shared RecognitionCallback and then dismisses the assistant window. The
 * typed payloads are never read, so call, contact and camera details reach the callback only
 * inside the directive itself. The callback and window are fixed at construction and used for the
 * listener's whole lifetime.
 */
package com.baidu.duer.services.tvservice;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.communication.CommunicationDeviceModule;
import com.baidu.duer.commons.dcs.module.communication.message.HangUpCallPayload;
import com.baidu.duer.commons.dcs.module.communication.message.InitiateCallPayload;
import com.baidu.duer.commons.dcs.module.communication.message.PickUpCallPayload;
import com.baidu.duer.commons.dcs.module.communication.message.RenderContactDetailPayload;
import com.baidu.duer.commons.dcs.module.communication.message.RenderContactListPayload;
import com.baidu.duer.commons.dcs.module.communication.message.RenderFailedCallPayload;
import com.baidu.duer.commons.dcs.module.communication.message.SwitchCameraPayload;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.modules.assistant.AssistantWindow;

/**
 * 视频通话逻辑处理
 */
public class CommunicationListener implements CommunicationDeviceModule.ICommunicationListener {

    public static final String TAG = Logs.makeLogTag(CommunicationListener.class.getSimpleName());

    /**
     * Closed after every directive this listener handles, once the callback has been told.
     */
    @NonNull
    private final AssistantWindow mWindow;

    @NonNull
    private final RecognitionCallback mCallback;

    public CommunicationListener(@NonNull final RecognitionCallback callback,
                                 @NonNull final AssistantWindow window) {
        this.mWindow = window;
        this.mCallback = callback;
    }

    /**
     * Single forwarding point for all handlers; because each handler calls it before dismissing,
     * the callback always receives the directive before the window is dismissed.
     */
    private void processDirective(Directive directive) {
        mCallback.results(directive);
    }

    /**
     * The payload is ignored here and in every handler below; only the directive is forwarded.
     */
    @Override
    public void handleHangUpCall(Directive directive, HangUpCallPayload payload) {
        processDirective(directive);
        mWindow.dismissWindow();
    }

    @Override
    public void handleInitiateCall(Directive directive, InitiateCallPayload payload) {
        processDirective(directive);
        mWindow.dismissWindow();
    }

    @Override
    public void handlePickUpCall(Directive directive, PickUpCallPayload payload) {
        processDirective(directive);
        mWindow.dismissWindow();
    }

    @Override
    public void handleRenderContactDetail(Directive directive, RenderContactDetailPayload payload) {
        processDirective(directive);
        mWindow.dismissWindow();
    }

    @Override
    public void handleRenderContactList(Directive directive, RenderContactListPayload payload) {
        processDirective(directive);
        mWindow.dismissWindow();
    }

    /**
     * Shares RenderContactListPayload with the plain and recent contact lists but arrives through
     * its own callback; the handling is identical.
     */
    @Override
    public void handleRenderDuplicateContactList(Directive directive, RenderContactListPayload payload) {
        processDirective(directive);
        mWindow.dismissWindow();
    }

    @Override
    public void handleRenderFailedCall(Directive directive, RenderFailedCallPayload payload) {
        processDirective(directive);
        mWindow.dismissWindow();
    }

    @Override
    public void handleRenderRecentContactList(Directive directive, RenderContactListPayload payload) {
        processDirective(directive);
        mWindow.dismissWindow();
    }

    /**
     * Switching cameras also dismisses the window, the same as ending or starting a call.
     */
    @Override
    public void handleSwitchCamera(Directive directive, SwitchCameraPayload payload) {
        processDirective(directive);
        mWindow.dismissWindow();
    }
}
