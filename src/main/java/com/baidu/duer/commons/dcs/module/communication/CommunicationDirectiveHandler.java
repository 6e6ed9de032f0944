/*
 * Routes a directive of the video call namespace by its name to one protected hook per directive.
 * The hooks here do nothing, so a subclass overrides the ones it needs. Unlike the device module,
 * a name this class does not know is ignored rather than rejected. The callback is passed through
 * to the hook unchanged and is never invoked here.
 */
package com.baidu.duer.commons.dcs.module.communication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

public class CommunicationDirectiveHandler extends DirectiveNamespaceHandler {

    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException {
        // A switch on a String throws NullPointerException when the value is null, so a directive
        // whose name field is null fails here before any hook runs.
        String name = directive.name;
        switch (name) {
            case CommunicationConstants.Directives.INITIATE_CALL:
                handleInitiateCall(directive, callback);
                break;
            case CommunicationConstants.Directives.PICK_UP_CALL:
                handlePickUpCall(directive, callback);
                break;
            case CommunicationConstants.Directives.HANG_UP_CALL:
                handleHangUpCall(directive, callback);
                break;
            case CommunicationConstants.Directives.RENDER_FAILED_CALL:
                handleRenderFailedCall(directive, callback);
                break;
            case CommunicationConstants.Directives.RENDER_CONTACT_LIST:
                handleRenderContactList(directive, callback);
                break;
            case CommunicationConstants.Directives.RENDER_CONTACT_DETAIL:
                handleRenderContactDetail(directive, callback);
                break;
            case CommunicationConstants.Directives.RENDER_RECENT_CONTACT_LIST:
                handleRenderRecentContactList(directive, callback);
                break;
            case CommunicationConstants.Directives.RENDER_DUPLICATE_CONTACT_LIST:
                handleRenderDuplicateContactList(directive, callback);
                break;
            case CommunicationConstants.Directives.SWITCH_CAMERA:
                handleSwitchCamera(directive, callback);
                break;
            // Unknown names return normally, with no exception and no callback.
            default:
                break;
        }
    }


    /**
     * The callback may be null, so an override has to check it before reporting completion or
     * failure.
     */
    protected void handleInitiateCall(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handlePickUpCall(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleHangUpCall(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleRenderFailedCall(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleRenderContactList(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleRenderContactDetail(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleRenderRecentContactList(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    protected void handleRenderDuplicateContactList(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * The payload is not parsed here. An override reads whatever it needs from the directive
     * itself.
     */
    protected void handleSwitchCamera(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) {

    }
}
