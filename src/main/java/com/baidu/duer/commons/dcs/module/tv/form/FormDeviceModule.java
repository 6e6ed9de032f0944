/*
 * Forwards form events to the message sender. Each event is tagged with the form namespace and the
 * given event name, and the raw JSON text is wrapped as its payload.
 */
package com.baidu.duer.commons.dcs.module.tv.form;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.TVEvent;
import com.baidu.duer.commons.dcs.module.tv.TVPayload;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.MessageIdHeader;

public final class FormDeviceModule extends TVDeviceModule {

    public FormDeviceModule(IMessageSender messageSender) {
        super(FormConstants.NAMESPACE, messageSender);
    }

    @Override
    public void sendNamedEvent(String eventName, String json) {
        Logs.i("FormDeviceModule","sendNamedEvent");
        // A null JSON string is dropped after the log line above, with no error and nothing sent.
        if (json != null) {
            MessageIdHeader header = new MessageIdHeader(getNameSpace(), eventName);
            TVEvent event = new TVEvent(header, new TVPayload(json));

            messageSender.sendEventAndAttachClientContext(header.getMessageId(), event, null, null, null);
        }
    }
}
