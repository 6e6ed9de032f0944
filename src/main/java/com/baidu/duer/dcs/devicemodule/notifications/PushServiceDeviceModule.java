/*
 * Hands every directive routed to the push_service namespace to the registered listeners, in
 * registration order. With no listener, the directive is rejected as unsupported. There is no
 * client context and no payload type registered, so listeners get the directive as it was parsed.
 */
package com.baidu.duer.dcs.devicemodule.notifications;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * push_service：云端推送的消息交给注册的监听者
 */
public class PushServiceDeviceModule extends BaseDeviceModule {
    public static final String NAMESPACE = "ai.dueros.device_interface.push_service";
    private final List<IPushListener> pushListeners = new CopyOnWriteArrayList<>();

    public interface IPushListener {
        void onPush(Directive directive);
    }

    public PushServiceDeviceModule(IMessageSender messageSender) {
        super(NAMESPACE, messageSender);
    }

    public void addPushListener(IPushListener listener) {
        // Null and duplicate listeners are ignored, so each listener gets each push once.
        if (listener != null && !pushListeners.contains(listener)) {
            pushListeners.add(listener);
        }
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // With nobody listening, a push raises an unsupported-directive error instead of being
        // dropped quietly.
        if (pushListeners.isEmpty()) {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "no push listener for " + directive.getName());
        }
        // A listener that throws stops delivery to later listeners, and the exception leaves
        // handleDirective.
        for (IPushListener listener : pushListeners) {
            listener.onPush(directive);
        }
    }

    @Override
    public ClientContext clientContext() {
        return null;
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        return new HashMap<>();
    }

    @Override
    public void release() {
        // After release every push is rejected until a listener is added again.
        pushListeners.clear();
    }
}
