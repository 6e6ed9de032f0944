/*
 * Device module for the ASR namespace. It accepts HandleAsrResult directives and hands each
 * payload to every registered IAsrListener in registration order. Any other directive is rejected
 * with an unsupported-operation exception. supportPayload tells the framework which payload class
 * to parse for that name, and release drops all listeners.
 */
package com.baidu.duer.commons.dcs.module.asr;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.devicemodule.asr.message.HandleAsrResultPayload;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 输入法识别模块：云端的 HandleAsrResult 指令（中间/最终识别文本）交给监听器
 */
public class AsrDeviceModule extends BaseDeviceModule {
    public static final String NAMESPACE = "ai.dueros.device_interface.asr";
    public static final String HANDLE_ASR_RESULT = "HandleAsrResult";

    /**
     * Copy-on-write lets listeners be added or removed during dispatch without disturbing the
     * loop.
     */
    private final List<IAsrListener> listeners = new CopyOnWriteArrayList<>();

    public AsrDeviceModule(IMessageSender messageSender) {
        super(NAMESPACE);
    }

    public void addAsrListener(IAsrListener listener) {
        // Null and duplicate listeners are skipped, so each listener hears a result at most once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAsrListener(IAsrListener listener) {
        listeners.remove(listener);
    }

    @Override
    public ClientContext clientContext() {
        return null;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // Both the name and the payload type must match; a HandleAsrResult with another payload
        // type is rejected too.
        if (HANDLE_ASR_RESULT.equals(directive.getName()) && directive.getPayload() instanceof HandleAsrResultPayload) {
            for (IAsrListener listener : listeners) {
                listener.onHandleAsrResult(directive, (HandleAsrResultPayload) directive.getPayload());
            }
        } else {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "asr cannot handle the directive");
        }
    }

    @Override
    public void release() {
        listeners.clear();
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> map = new HashMap<>();
        // The key is the namespace followed directly by the directive name, with no separator.
        map.put(getNameSpace() + HANDLE_ASR_RESULT, HandleAsrResultPayload.class);
        return map;
    }

    public interface IAsrListener {
        void onHandleAsrResult(Directive directive, HandleAsrResultPayload payload);
    }
}
