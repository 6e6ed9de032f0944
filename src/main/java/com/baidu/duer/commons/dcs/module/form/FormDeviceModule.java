/*
 * Sends events under the form namespace, attaching client context to each one.
 */
package com.baidu.duer.commons.dcs.module.form;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.TVEvent;
import com.baidu.duer.commons.dcs.module.tv.message.TVPayload;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.MessageIdHeader;

public class FormDeviceModule extends TVDeviceModule {

    /**
     * Private, so instances come only from createFormModule with its fixed namespace.
     */
    private FormDeviceModule(String namespace, IMessageSender messagesSender) {
        super(namespace, messagesSender);
    }

    public static FormDeviceModule createFormModule(IMessageSender messageSender) {
        // The two literals join to "ai.dueros.device_interface.form".
        return new FormDeviceModule("ai.dueros" + ".device_interface.form", messageSender);
    }

    /**
     * 发送事件
     *
     * @param eventName
     */
    @Override
    public void sendNamedEvent(String eventName, String action) {
        Logs.i("FormDeviceModule","sendNamedEvent");
        // Only a null action is dropped. A null or empty eventName is still placed in the header.
        if (action == null) {
            return;
        }
        TVEvent tvEvent = new TVEvent(new MessageIdHeader(getNameSpace(), eventName),
                new TVPayload(action));
        // Unlike a plain sendEvent, this call attaches client context to the event. Both extra
        // arguments are passed as null.
        messageSender.sendEventAndAttachClientContext(tvEvent, null, null);
    }
}
