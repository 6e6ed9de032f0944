/*
 * Handles the settings directives for do-not-disturb, child-friendly and voice-interaction modes,
 * answers each one with a matching change event, and exposes the resulting state as the
 * SettingsState client context. Incoming directives pass through handleDirective, which records
 * the message id and routes to a private handler. The public setters reuse the do-not-disturb and
 * child-friendly handlers, but only when the value actually changes. Handlers, setters and
 * clientContext all share mClientContextPayload, so a change from either path appears in the next
 * context report. Child-friendly changes are also pushed to registered listeners, which release
 * clears.
 */
package com.baidu.duer.commons.dcs.module.settings;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.settings.message.SetChildFriendlyModePayload;
import com.baidu.duer.commons.dcs.module.settings.message.SetDoNotDisturbModePayload;
import com.baidu.duer.commons.dcs.module.settings.message.SetVoiceInteractionModePayload;
import com.baidu.duer.commons.dcs.module.settings.message.SettingsStatePayload;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingsDeviceModule extends TVDeviceModule {
    private Header mClientContextHeader =
            new Header(SettingsApiConstants.NAMESPACE, SettingsApiConstants.CLIENT_CONTEXT_NAME);
    /**
     * Live settings state read by clientContext and written by both the handlers and the setters.
     * Its booleans start false, and deviceMode stays null until setDeviceMode succeeds.
     */
    private SettingsStatePayload mClientContextPayload = new SettingsStatePayload();

    private final List<IChildFriendlyModeListener> mChildFriendlyModeListeners =
            new ArrayList<>();

    /**
     * Id of the most recent directive whose header is a MessageIdHeader. Every outgoing event
     * reuses it, including events triggered by the local setters, and it is null before the first
     * such directive.
     */
    private String mMessageId;
    /**
     * Kept only in this field, not in mClientContextPayload, so the context report does not carry
     * the voice interaction mode.
     */
    private SetVoiceInteractionModePayload.Mode mVoiceInteractionMode;
    private String TAG = Logs.makeLogTag(SettingsDeviceModule.class.getSimpleName());
    public interface IChildFriendlyModeListener {
        void onChildFriendlyModeChanged(boolean mode);
    }

    public SettingsDeviceModule(IMessageSender messageSender) {
        super(SettingsApiConstants.NAMESPACE, messageSender);
        // Created up front so that setVideoWatchingTimeLimitExceeded can write into it without a
        // null check.
        mClientContextPayload.childFriendlyModeSetting
                = new SettingsStatePayload.ChildFriendlyModeSetting();
    }

    /**
     * 添加孩子模式监听
     *
     * @param listener
     */
    public void addChildFriendlyModeListener(IChildFriendlyModeListener listener) {
        // Duplicates are allowed; a listener added twice is called twice for each change.
        mChildFriendlyModeListeners.add(listener);
    }

    private boolean mVideoWatchingTimeLimitExceeded = false;

    /**
     * Called after the event is sent; listeners get the new value in registration order.
     */
    private void fireOnChildFriendlyModeChangedListener(boolean mode) {
        if (mChildFriendlyModeListeners.size() > 0) {
            for (IChildFriendlyModeListener listener : mChildFriendlyModeListeners) {
                listener.onChildFriendlyModeChanged(mode);
            }
        }
    }


    /**
     * Stores the value in the context, sends ChildFriendlyModeChanged, then notifies listeners. It
     * runs even when the value equals the stored one, which is the case for repeated directives.
     */
    private void handleSetChildFriendlyMode(boolean enable) {

        MessageIdHeader messageIdHeader =
                new MessageIdHeader(SettingsApiConstants.NAMESPACE,
                        SettingsApiConstants.Events.ChildFriendlyModeChanged.NAME);
        mClientContextPayload.childFriendlyMode = enable;
        messageIdHeader.setMessageId(mMessageId);
        Event event =
                new Event(messageIdHeader, new SetChildFriendlyModePayload(enable));
        messageSender.sendEvent(event, null);
        fireOnChildFriendlyModeChangedListener(enable);
    }

    /**
     * Same steps as the child-friendly handler, but with no listener notification.
     */
    private void handleSetDoNotDisturbMode(boolean mode) {
        mClientContextPayload.doNotDisturbMode = mode;

        MessageIdHeader messageIdHeader =
                new MessageIdHeader(SettingsApiConstants.NAMESPACE,
                        SettingsApiConstants.Events.DoNotDisturbModeChanged.NAME);

        messageIdHeader.setMessageId(mMessageId);
        Event event =
                new Event(messageIdHeader, new SetDoNotDisturbModePayload(mode));
        messageSender.sendEvent(event, null);
    }

    private void handleSetVoiceInteractionMode(SetVoiceInteractionModePayload.Mode mode) {
        mVoiceInteractionMode = mode;
        MessageIdHeader messageIdHeader =
                new MessageIdHeader(SettingsApiConstants.NAMESPACE,
                        SettingsApiConstants.Events.VoiceInteractionModeChanged.NAME);
        messageIdHeader.setMessageId(mMessageId);
        Event event =
                new Event(messageIdHeader, new SetVoiceInteractionModePayload(mode));
        messageSender.sendEvent(event, null);
    }

    @Override
    public ClientContext clientContext() {
        return new ClientContext(mClientContextHeader, mClientContextPayload);
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        // Keys join namespace and directive name with no separator. If getNameSpace() returns the
        // constructor's NAMESPACE, the first key is
        // ai.dueros.device_interface.settingsSetDoNotDisturbMode.
        HashMap<String, Class<?>> payloads = new HashMap<String, Class<?>>();
        payloads.put(
                getNameSpace() + SettingsApiConstants.Directives.SetDoNotDisturbMode.NAME,
                SetDoNotDisturbModePayload.class);
        payloads.put(
                getNameSpace() + SettingsApiConstants.Directives.SetChildFriendlyMode.NAME,
                SetChildFriendlyModePayload.class);
        payloads.put(getNameSpace() + SettingsApiConstants.Directives.SetVoiceInteractionMode.NAME,
                SetVoiceInteractionModePayload.class);
        return payloads;
    }

    @Override
    public void setNamedContext(String name, String namedContext) {
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // The superclass handling runs before the message id is captured and before the local
        // handling.
        super.handleDirective(directive);
        String directiveName = directive.getName();
        Header header = directive.header;
        // Only a MessageIdHeader carries an id; any other header leaves the previous id in place
        // for later events.
        if (header instanceof MessageIdHeader) {
            mMessageId = ((MessageIdHeader) header).getMessageId();
        }
        if (SettingsApiConstants.Directives.SetDoNotDisturbMode.NAME
                .equals(directiveName)) {
            Payload payload = directive.payload;
            // The cast expects the payload class registered for this name in supportPayload. A
            // directive name that matches none of the three branches is ignored.
            SetDoNotDisturbModePayload firePayload =
                    (SetDoNotDisturbModePayload) payload;
            handleSetDoNotDisturbMode(firePayload.doNotDisturbMode);
        } else if (SettingsApiConstants.Directives.SetChildFriendlyMode.NAME
                .equals(directiveName)) {
            Payload payload = directive.payload;
            SetChildFriendlyModePayload firePayload =
                    (SetChildFriendlyModePayload) payload;
            handleSetChildFriendlyMode(firePayload.childFriendlyMode);
        } else if (SettingsApiConstants.Directives.SetVoiceInteractionMode.NAME
                .equals(directiveName)) {
            handleSetVoiceInteractionMode(
                    ((SetVoiceInteractionModePayload) directive.payload).mode);
        }
    }

    @Override
    public void release() {
        // Listeners are dropped before the superclass releases, so later child-friendly changes
        // notify no one until a listener is added again.
        mChildFriendlyModeListeners.clear();
        super.release();
    }

    /**
     * 删除子模式监听
     *
     * @param listener
     */
    public void removeChildFriendlyModeListener(IChildFriendlyModeListener listener) {
        // List.remove drops only the first occurrence when the listener was added more than once.
        mChildFriendlyModeListeners.remove(listener);
    }

    public void setChildFriendlyMode(boolean childFriendlyMode) {
        // Skips unchanged values. With the stored value false, passing true sends one event and
        // notifies listeners, and passing true again does nothing.
        if (childFriendlyMode != mClientContextPayload.childFriendlyMode) {
            handleSetChildFriendlyMode(childFriendlyMode);
        }
    }

    public void setDeviceMode(@NonNull String deviceMode) {
        try {
            // valueOf needs the exact constant name, such as DEFAULT_MODE. A value like
            // default_mode, or null, throws; the exception is caught and printed, and the previous
            // device mode stays.
            SettingsStatePayload.DeviceMode mode
                    = SettingsStatePayload.DeviceMode.valueOf(deviceMode);
            mClientContextPayload.deviceMode = mode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDoNotDisturbMode(boolean doNotDisturbMode) {
        // Sends DoNotDisturbModeChanged only when the value differs from the stored one.
        if (doNotDisturbMode != mClientContextPayload.doNotDisturbMode) {
            handleSetDoNotDisturbMode(doNotDisturbMode);
        }
    }

    public void setLocalAudioPlayerMode(boolean localAudioPlayerMode) {
        // Changes only the context; no event is sent.
        mClientContextPayload.localAudioPlayerMode = localAudioPlayerMode;
    }

    public void setVideoWatchingTimeLimitExceeded(boolean videoWatchingTimeLimitExceeded) {
        // Writes into the nested setting created in the constructor; no event is sent.
        mClientContextPayload.childFriendlyModeSetting.videoWatchingTimeLimitExceeded
                = videoWatchingTimeLimitExceeded;
    }
}
