/*
 * Contract for sending events and registering device client context, implemented by EventHandler.
 * In that class, each namespace-based uploadEvent overload fills the omitted token and
 * audioPlayback with empty strings and ends in the five-argument form. The payload-only forms and
 * uploadEventWithClientContext go straight to the SDK message sender.
 */
package com.baidu.duer.framework.event;

import androidx.annotation.NonNull;

import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.ArrayList;

public interface IEventHandler {
    void addLocalAudioStatus(@NonNull String payload);

    void disableCustomUserInteractions();

    void enableCustomUserInteractions(@NonNull String payload);

    void enableCustomUserInteractions(@NonNull Payload payload);

    AlertEventHandler getAlertEventHandler();

    void registerClientContext(@NonNull String namespace, @NonNull String name, @NonNull String payload);

    void registerClientContexts(@NonNull ArrayList<String> clientContexts);

    /**
     * EventHandler ignores null here, so a registered strategy can be replaced but not removed.
     */
    void registerEventClientContextStrategy(IEventHandlerStrategy strategy);

    void sendPlayStatus(String status);

    void uploadEvent(String payload);

    void uploadEvent(String payload, IResponseListener listener);

    void uploadEvent(@NonNull String namespace, @NonNull String name, @NonNull String payload);

    void uploadEvent(@NonNull String namespace, @NonNull String name, String token, @NonNull String payload);

    void uploadEvent(@NonNull String namespace, @NonNull String name, String token, @NonNull String payload, String audioPlayback);

    void uploadEventWithClientContext(String namespace, String name, String requestId, String payload);

    void uploadLinkClickedEvent(@NonNull String payload);
}
