/*
 * Takes directives of the video call namespace, checks each one's name and payload class, and
 * forwards it to every registered listener through the matching callback. supportPayload maps each
 * directive to a payload class, and the instanceof checks in handleDirective expect exactly those
 * classes. A payload of any other class, or null, is dropped without notice. Separately, the
 * module keeps the latest video-call state as client context, parsed from a JSON string the caller
 * supplies. The listener list is shared by registration, dispatch and release.
 */
package com.baidu.duer.commons.dcs.module.communication;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.commons.dcs.module.ClientContextSupport;
import com.baidu.duer.commons.dcs.module.communication.message.HangUpCallPayload;
import com.baidu.duer.commons.dcs.module.communication.message.InitiateCallPayload;
import com.baidu.duer.commons.dcs.module.communication.message.PickUpCallPayload;
import com.baidu.duer.commons.dcs.module.communication.message.RenderContactDetailPayload;
import com.baidu.duer.commons.dcs.module.communication.message.RenderContactListPayload;
import com.baidu.duer.commons.dcs.module.communication.message.RenderFailedCallPayload;
import com.baidu.duer.commons.dcs.module.communication.message.SwitchCameraPayload;
import com.baidu.duer.commons.dcs.module.communication.message.VideoCallStatePayload;
import com.baidu.duer.commons.dcs.module.tv.TVClientContext;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CommunicationDeviceModule extends BaseDeviceModule implements ClientContextSupport {
    /**
     * Listeners are called in registration order, and duplicates are kept out by the equals-based
     * contains check. Adding or removing a listener from inside a callback changes the list while
     * it is being iterated, so the for-each loops would throw ConcurrentModificationException.
     */
    private final List<ICommunicationListener> mListeners = new ArrayList<>();
    /**
     * Stays null until setClientContext is first given a non-null string, so clientContext() can
     * return null before then.
     */
    @Nullable
    private TVClientContext mTVClientContext;

    public CommunicationDeviceModule() {
        // Binds the module to the video call namespace, which also prefixes every key in
        // supportPayload.
        super(CommunicationConstants.NAMESPACE);
    }

    @Override
    public void setClientContext(String clientContext) {
        if (clientContext != null) {
            mTVClientContext = new TVClientContext(new Header(this.getNameSpace(), CommunicationConstants.ClientContext.VIDEO_CALL_STATE), JSON.parseObject(clientContext, VideoCallStatePayload.class));
        }

    }

    @Override
    public ClientContext clientContext() {
        // Returns the last context built by setClientContext, or null if none has been set.
        return mTVClientContext;
    }

    /**
     * One callback per directive. The three contact-list directives share
     * RenderContactListPayload, so an implementation tells them apart only by which method is
     * called.
     */
    public interface ICommunicationListener {
        void handleInitiateCall(Directive directive, InitiateCallPayload payload);

        void handleRenderFailedCall(Directive directive, RenderFailedCallPayload payload);

        void handlePickUpCall(Directive directive, PickUpCallPayload payload);

        void handleHangUpCall(Directive directive, HangUpCallPayload payload);

        void handleSwitchCamera(Directive directive, SwitchCameraPayload payload);

        void handleRenderContactList(Directive directive, RenderContactListPayload payload);

        void handleRenderContactDetail(Directive directive, RenderContactDetailPayload payload);

        void handleRenderRecentContactList(Directive directive, RenderContactListPayload payload);

        void handleRenderDuplicateContactList(Directive directive, RenderContactListPayload payload);
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // Picks the dispatch branch by name. A name that matches but carries a payload of the
        // wrong class returns normally, without notifying listeners and without throwing.
        String name = directive.getName();
        Payload payload = directive.getPayload();
        if (CommunicationConstants.Directives.INITIATE_CALL.equals(name)) {
            // instanceof is false for null, so a directive without a payload is skipped here
            // rather than failing on the cast.
            if (payload instanceof InitiateCallPayload) {
                handleInitiateCall(directive, (InitiateCallPayload) payload);
            }

        } else if (CommunicationConstants.Directives.RENDER_FAILED_CALL.equals(name)) {
            if (payload instanceof RenderFailedCallPayload) {
                handleRenderFailedCall(directive, (RenderFailedCallPayload) payload);
            }

        } else if (CommunicationConstants.Directives.PICK_UP_CALL.equals(name)) {
            if (payload instanceof PickUpCallPayload) {
                handlePickUpCall(directive, (PickUpCallPayload) payload);
            }

        } else if (CommunicationConstants.Directives.HANG_UP_CALL.equals(name)) {
            if (payload instanceof HangUpCallPayload) {
                handleHangUpCall(directive, (HangUpCallPayload) payload);
            }

        } else if (CommunicationConstants.Directives.SWITCH_CAMERA.equals(name)) {
            if (payload instanceof SwitchCameraPayload) {
                handleSwitchCamera(directive, (SwitchCameraPayload) payload);
            }

        } else if (CommunicationConstants.Directives.RENDER_CONTACT_LIST.equals(name)) {
            if (payload instanceof RenderContactListPayload) {
                handleRenderContactList(directive, (RenderContactListPayload) payload);
            }

        } else if (CommunicationConstants.Directives.RENDER_CONTACT_DETAIL.equals(name)) {
            if (payload instanceof RenderContactDetailPayload) {
                handleRenderContactDetail(directive, (RenderContactDetailPayload) payload);
            }

        } else if (CommunicationConstants.Directives.RENDER_RECENT_CONTACT_LIST.equals(name)) {
            if (payload instanceof RenderContactListPayload) {
                handleRenderRecentContactList(directive, (RenderContactListPayload) payload);
            }

        } else {
            // Any directive not known to this namespace is rejected
            if (!CommunicationConstants.Directives.RENDER_DUPLICATE_CONTACT_LIST.equals(name)) {
                throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION, "localAudioPlayer cannot handle the directive");
            }

            if (payload instanceof RenderContactListPayload) {
                handleRenderDuplicateContactList(directive, (RenderContactListPayload) payload);
            }

        }

    }


    @Override
    public HashMap<String, Class<?>> supportPayload() {
        // Keys are the namespace directly followed by the directive name
        HashMap<String, Class<?>> map = new HashMap<>();
        map.put(this.getNameSpace() + CommunicationConstants.Directives.INITIATE_CALL, InitiateCallPayload.class);
        map.put(this.getNameSpace() + CommunicationConstants.Directives.RENDER_FAILED_CALL, RenderFailedCallPayload.class);
        map.put(this.getNameSpace() + CommunicationConstants.Directives.PICK_UP_CALL, PickUpCallPayload.class);
        map.put(this.getNameSpace() + CommunicationConstants.Directives.HANG_UP_CALL, HangUpCallPayload.class);
        map.put(this.getNameSpace() + CommunicationConstants.Directives.SWITCH_CAMERA, SwitchCameraPayload.class);
        map.put(this.getNameSpace() + CommunicationConstants.Directives.RENDER_CONTACT_LIST, RenderContactListPayload.class);
        map.put(this.getNameSpace() + CommunicationConstants.Directives.RENDER_CONTACT_DETAIL, RenderContactDetailPayload.class);
        map.put(this.getNameSpace() + CommunicationConstants.Directives.RENDER_RECENT_CONTACT_LIST, RenderContactListPayload.class);
        // Like RenderContactList and RenderRecentContactList, this key maps to
        // RenderContactListPayload, which matches the shared class in the listener interface.
        map.put(this.getNameSpace() + CommunicationConstants.Directives.RENDER_DUPLICATE_CONTACT_LIST, RenderContactListPayload.class);
        return map;
    }

    @Override
    public void release() {
        // Drops every listener, so directives that arrive later reach no one. The client context
        // is left as it is.
        mListeners.clear();
    }

    public void addCommunicationListener(ICommunicationListener listener) {
        // A null listener or one already registered is ignored, so registering twice still gives
        // one call per directive.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeCommunicationListener(ICommunicationListener listener) {
        if (listener != null) {
            // Removing a listener that was never added does nothing.
            mListeners.remove(listener);
        }
    }

    private void handleInitiateCall(Directive directive, InitiateCallPayload payload) {
        // Each private handle method loops over mListeners the same way. An exception thrown by
        // one listener stops the loop, so listeners later in the list miss that directive.
        for (ICommunicationListener l : mListeners) {
            l.handleInitiateCall(directive, payload);
        }
    }

    private void handleRenderFailedCall(Directive directive, RenderFailedCallPayload payload) {
        for (ICommunicationListener l : mListeners) {
            l.handleRenderFailedCall(directive, payload);
        }
    }

    private void handlePickUpCall(Directive directive, PickUpCallPayload payload) {
        for (ICommunicationListener l : mListeners) {
            l.handlePickUpCall(directive, payload);
        }
    }

    private void handleHangUpCall(Directive directive, HangUpCallPayload payload) {
        for (ICommunicationListener l : mListeners) {
            l.handleHangUpCall(directive, payload);
        }
    }

    private void handleSwitchCamera(Directive directive, SwitchCameraPayload payload) {
        for (ICommunicationListener l : mListeners) {
            l.handleSwitchCamera(directive, payload);
        }
    }

    private void handleRenderContactList(Directive directive, RenderContactListPayload payload) {
        for (ICommunicationListener l : mListeners) {
            l.handleRenderContactList(directive, payload);
        }
    }

    private void handleRenderContactDetail(Directive directive, RenderContactDetailPayload payload) {
        for (ICommunicationListener l : mListeners) {
            l.handleRenderContactDetail(directive, payload);
        }
    }

    private void handleRenderRecentContactList(Directive directive, RenderContactListPayload payload) {
        for (ICommunicationListener l : mListeners) {
            l.handleRenderRecentContactList(directive, payload);
        }
    }

    private void handleRenderDuplicateContactList(Directive directive, RenderContactListPayload payload) {
        for (ICommunicationListener l : mListeners) {
            l.handleRenderDuplicateContactList(directive, payload);
        }
    }
}
