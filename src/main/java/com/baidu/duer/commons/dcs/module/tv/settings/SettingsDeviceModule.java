/*
 * Holds the device's settings in one payload that is reported as client context, applies server
 * directives to it, and reports changes back as events. handleDirective first records the
 * directive's message id and then dispatches by name. The private handlers update the payload,
 * send a Changed event that reuses that id and, for child mode only, notify listeners. The public
 * setters let the app change state locally. The do-not-disturb and child-mode setters send an
 * event only when the value differs from the stored one.
 */
package com.baidu.duer.commons.dcs.module.tv.settings;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.settings.message.SetChildFriendlyModePayload;
import com.baidu.duer.commons.dcs.module.tv.settings.message.SetDoNotDisturbModePayload;
import com.baidu.duer.commons.dcs.module.tv.settings.message.SetVoiceInteractionModePayload;
import com.baidu.duer.commons.dcs.module.tv.settings.message.SettingsStatePayload;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SettingsDeviceModule extends TVDeviceModule {
    /**
     * Called synchronously from handleSetChildFriendlyMode after the event has been sent, on
     * whatever thread handled the change.
     */
    public interface IChildFriendlyModeListener {
        void onChildFriendlyModeChanged(boolean isOn);
    }

    /**
     * The header and payload are created once. clientContext wraps this same mutable payload on
     * every call, so setter changes show in the next context without rebuilding it.
     */
    private final Header mClientContextHeader = new Header(SettingsConstants.NAMESPACE
            , SettingsConstants.CLIENT_CONTEXT_NAME);
    private final SettingsStatePayload mClientContextPayload = new SettingsStatePayload();

    // Child friendly mode listeners
    private final List<IChildFriendlyModeListener> mChildFriendlyModeListeners = new ArrayList<>();

    // Message id of the last handled directive
    private String mMessageId;

    public SettingsDeviceModule(IMessageSender messageSender) {
        super(SettingsConstants.NAMESPACE, messageSender);
        // Allocated here so setVideoWatchingTimeLimitExceeded can write into it without a null
        // check.
        mClientContextPayload.childFriendlyModeSetting = new SettingsStatePayload.ChildFriendlyModeSetting();
    }

    private void fireOnChildFriendlyModeChangedListener(boolean isOn) {
        if (mChildFriendlyModeListeners.size() > 0) {
            for (IChildFriendlyModeListener listener : mChildFriendlyModeListeners) {
                listener.onChildFriendlyModeChanged(isOn);
            }
        }
    }

    /**
     * The payload is updated before the event is sent, so a context read during or after sending
     * already shows the new value. Listeners run last.
     */
    private void handleSetChildFriendlyMode(boolean isOn) {
        MessageIdHeader messageIdHeader = new MessageIdHeader(SettingsConstants.NAMESPACE,
                SettingsConstants.Events.CHILD_FRIENDLY_MODE_CHANGED);
        mClientContextPayload.childFriendlyMode = isOn;
        messageIdHeader.setMessageId(mMessageId);
        Event event = new Event(messageIdHeader, new SetChildFriendlyModePayload(isOn));
        messageSender.sendEvent(messageIdHeader.getMessageId(), event, null);
        fireOnChildFriendlyModeChangedListener(isOn);
    }

    /**
     * Same order as child mode, but this handler has no listeners to notify.
     */
    private void handleSetDoNotDisturbMode(boolean isOn) {
        mClientContextPayload.doNotDisturbMode = isOn;
        MessageIdHeader messageIdHeader = new MessageIdHeader(SettingsConstants.NAMESPACE,
                SettingsConstants.Events.DO_NOT_DISTURB_MODE_CHANGED);
        messageIdHeader.setMessageId(mMessageId);
        Event event = new Event(messageIdHeader, new SetDoNotDisturbModePayload(isOn));
        messageSender.sendEvent(messageIdHeader.getMessageId(), event, null);
    }

    /**
     * The mode is not stored in the payload, so clientContext never reflects it and it can only
     * change through the server directive.
     */
    private void handleSetVoiceInteractionMode(SetVoiceInteractionModePayload.Mode mode) {
        MessageIdHeader messageIdHeader = new MessageIdHeader(SettingsConstants.NAMESPACE,
                SettingsConstants.Events.VOICE_INTERACTION_MODE_CHANGED);
        messageIdHeader.setMessageId(mMessageId);
        Event event = new Event(messageIdHeader, new SetVoiceInteractionModePayload(mode));
        messageSender.sendEvent(messageIdHeader.getMessageId(), event, null);
    }

    public void addChildFriendlyModeListener(IChildFriendlyModeListener listener) {
        mChildFriendlyModeListeners.add(listener);
    }

    @Override
    public ClientContext clientContext() {
        return new ClientContext(mClientContextHeader, mClientContextPayload);
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // A header that is not a MessageIdHeader leaves the previous id in place, so the next
        // event reuses an older id.
        super.handleDirective(directive);
        Header header = directive.header;
        if (header instanceof MessageIdHeader) {
            mMessageId = ((MessageIdHeader) header).getMessageId();
        }

        // The casts rely on supportPayload mapping each name to its payload class. A payload of
        // any other type would throw ClassCastException. Unmatched names fall through and do
        // nothing.
        String name = directive.getName();
        if (SettingsConstants.Directives.SET_DO_NOT_DISTURB_MODE.equals(name)) {
            handleSetDoNotDisturbMode(((SetDoNotDisturbModePayload) directive.payload).doNotDisturbMode);
        } else if (SettingsConstants.Directives.SET_CHILD_FRIENDLY_MODE.equals(name)) {
            handleSetChildFriendlyMode(((SetChildFriendlyModePayload) directive.payload).childFriendlyMode);
        } else if (SettingsConstants.Directives.SET_VOICE_INTERACTION_MODE.equals(name)) {
            SetVoiceInteractionModePayload setVoiceInteractionModePayload =
                    (SetVoiceInteractionModePayload) directive.payload;
            handleSetVoiceInteractionMode(setVoiceInteractionModePayload.mode);
        }
    }

    @Override
    public void release() {
        mChildFriendlyModeListeners.clear();
        super.release();
    }

    public void removeChildFriendlyModeListener(IChildFriendlyModeListener listener) {
        mChildFriendlyModeListeners.remove(listener);
    }

    /**
     * For example, if the stored value is false, setChildFriendlyMode(true) sends the event and
     * notifies listeners. A second call with true does nothing.
     */
    public void setChildFriendlyMode(boolean isOn) {
        if (isOn != mClientContextPayload.childFriendlyMode) {
            handleSetChildFriendlyMode(isOn);
        }
    }

    /**
     * valueOf accepts only the exact name of an enum constant. An unknown or differently cased
     * string throws IllegalArgumentException, and null throws NullPointerException. Both are
     * caught and printed here, and the previous deviceMode is kept.
     */
    public void setDeviceMode(@NonNull String deviceMode) {
        try {
            mClientContextPayload.deviceMode = SettingsStatePayload.DeviceMode.valueOf(deviceMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDoNotDisturbMode(boolean isOn) {
        if (isOn != mClientContextPayload.doNotDisturbMode) {
            handleSetDoNotDisturbMode(isOn);
        }
    }

    /**
     * Stored only; no event is sent and no listener is told.
     */
    public void setLocalAudioPlayerMode(boolean isOn) {
        mClientContextPayload.localAudioPlayerMode = isOn;
    }

    public void setVideoWatchingTimeLimitExceeded(boolean isExceeded) {
        mClientContextPayload.childFriendlyModeSetting.videoWatchingTimeLimitExceeded = isExceeded;
    }

    /**
     * Each key is the string from getNameSpace() joined directly to the directive name, with
     * nothing between them. The raw HashMap is returned through an unchecked conversion.
     */
    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap map = new HashMap();
        map.put(getNameSpace() + SettingsConstants.Directives.SET_DO_NOT_DISTURB_MODE
                , SetDoNotDisturbModePayload.class);
        map.put(getNameSpace() + SettingsConstants.Directives.SET_CHILD_FRIENDLY_MODE
                , SetChildFriendlyModePayload.class);
        map.put(getNameSpace() + SettingsConstants.Directives.SET_VOICE_INTERACTION_MODE
                , SetVoiceInteractionModePayload.class);
        return map;
    }

    /**
     * Both the name and the json are ignored.
     */
    @Override
    public void setNamedContext(String name, String json) {

    }
}
