/*
 * Handles the TvBindStatusSync directive by passing its url and two callbacks to a single
 * SyncListener. Running the succeeded or failed callback sends the matching event, which carries
 * the directive's token. The directive is ignored when no listener is set or the payload has the
 * wrong type. The module reports no client context, and release does nothing.
 */
package com.baidu.duer.commons.dcs.module.business;

import androidx.annotation.NonNull;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.business.message.TvBindStatusSyncEventPayload;
import com.baidu.duer.commons.dcs.module.business.message.TvBindStatusSyncPayload;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.HashMap;

/**
 * 业务功能TV端实现模块
 */
public class BusinessDeviceModule extends BaseDeviceModule {

    /**
     * Holds one listener, not a list; setSyncListener replaces it, and null turns handling off.
     */
    private SyncListener syncListener = null;

    public interface SyncListener {
        void handleTvBindStatusSync(String url, @NonNull Runnable succeeded, @NonNull Runnable failed);
    }

    public BusinessDeviceModule(IMessageSender messageSender) {
        super(BusinessConstants.NAMESPACE, messageSender);
    }


    @Override
    public ClientContext clientContext() {
        return null;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        if (BusinessConstants.Directives.TV_BIND_STATUS_SYNC.equals(directive.getName())) {
            // Read once into a local so the null check and the call use the same listener even if
            // setSyncListener runs meanwhile.
            SyncListener listener = this.syncListener;
            Payload payload = directive.payload;
            // Other names, a wrong payload type or a missing listener all return quietly, where
            // AsrOnlyDeviceModule throws for unknown names.
            if (listener != null && payload instanceof TvBindStatusSyncPayload) {
                final TvBindStatusSyncPayload tvPayload = (TvBindStatusSyncPayload) payload;
                // Each lambda captures this directive's token; every run of a Runnable sends one
                // event, so running it twice sends two.
                listener.handleTvBindStatusSync(
                        tvPayload.url,
                        () -> sendSyncEvent(BusinessConstants.Events.TV_BIND_STATUS_SYNC_SUCCEEDED, tvPayload.token),
                        () -> sendSyncEvent(BusinessConstants.Events.TV_BIND_STATUS_SYNC_FAILED, tvPayload.token)
                );
            }
        }
    }

    private void sendSyncEvent(String eventName, String token) {
        Logs.i("TAG", "sendSyncEvent: eventName: " + eventName + "token: " + token);
        // The header's own message id is passed to sendEvent, so the id given and the event header
        // match.
        MessageIdHeader header = new MessageIdHeader(getNameSpace(), eventName);
        Event event = new Event(header, new TvBindStatusSyncEventPayload(token));
        messageSender.sendEvent(header.getMessageId(), event, null);
    }

    @Override
    public void release() {
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> payloadHashMap = new HashMap<>();
        // Maps namespace plus "TvBindStatusSync" to TvBindStatusSyncPayload, the type
        // handleDirective checks with instanceof.
        payloadHashMap.put(getNameSpace() + BusinessConstants.Directives.TV_BIND_STATUS_SYNC, TvBindStatusSyncPayload.class);
        return payloadHashMap;
    }

    public void setSyncListener(SyncListener syncListener) {
        this.syncListener = syncListener;
    }
}
