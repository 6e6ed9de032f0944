/*
 * Receives InputText directives in the input-method-mode namespace and hands each whole directive
 * to the registered listeners, and it also reports a client context built from JSON text.
 * supportPayload maps the directive key to InputTextPayload, and handleDirective fires listeners
 * only when the payload has that type. Any other directive name throws. The context stays null
 * until setClientContext gets non-empty data, and clientContext returns whatever was last set.
 */
package com.baidu.duer.commons.dcs.module.asronly;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.module.ClientContextSupport;
import com.baidu.duer.commons.dcs.module.tv.TVClientContext;
import com.baidu.duer.commons.dcs.module.tv.TVPayload;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 语音识别模块
 */
public final class AsrOnlyDeviceModule extends BaseDeviceModule implements ClientContextSupport {

    /**
     * Null at start, replaced on each setClientContext call, and reset to null by null or empty
     * data.
     */
    @Nullable
    private TVClientContext mTVClientContext;
    /**
     * Plain ArrayList with no locking; addAsrOnlyListener rejects null and duplicates, so each
     * listener is called at most once per directive.
     */
    private final List<IAsrOnlyListener> listeners = new ArrayList<>();

    public AsrOnlyDeviceModule() {
        super(AsrOnlyConstants.INPUT_METHOD_NAMESPACE);
    }

    /**
     * Listeners run in registration order with the same directive object; an exception thrown by
     * onText leaves the loop and skips the remaining listeners.
     */
    private void fireOnAsrText(Directive directive) {
        for (IAsrOnlyListener listener : listeners) {
            if (listener != null) {
                listener.onText(directive);
            }
        }
    }

    /**
     * 设置ClientContext
     *
     * @param data json data
     */
    @Override
    public void setClientContext(String data) {
        // TextUtils.isEmpty is true for both null and "", so either one clears the context.
        if (TextUtils.isEmpty(data)) {
            mTVClientContext = null;
        } else {
            // The context header uses the voice_input namespace with the name InputMethodMode, and
            // the raw JSON text goes into TVPayload.
            Header header = new Header("ai.dueros.device_interface.voice_input", AsrOnlyConstants.INPUT_METHOD);
            TVPayload payload = new TVPayload(data);
            mTVClientContext = new TVClientContext(header, payload);
        }
    }

    /**
     * 添加ASR事件监听器
     *
     * @param listener 事件监听器
     */
    public void addAsrOnlyListener(IAsrOnlyListener listener) {
        if (listener == null) {
            return;
        }
        // contains compares with equals, so registering an equal listener twice keeps a single
        // entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除ASR事件监听器
     *
     * @param listener 事件监听器
     */
    public void removeAsrOnlyListener(IAsrOnlyListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    public void clearAsrOnlyListeners() {
        listeners.clear();
    }

    /**
     * @return clientContext
     */
    @Override
    public ClientContext clientContext() {
        return mTVClientContext;
    }

    /**
     * 处理指令
     *
     * @param directive DCS回传的指令
     * @throws HandleDirectiveException 指令不是InputText时抛出
     */
    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        String name = directive.getName();
        Payload payload = directive.getPayload();
        // An InputText directive whose payload is another type, or null, is dropped without error;
        // every other name goes to the throw below.
        if (AsrOnlyConstants.INPUT_TEXT.equals(name)) {
            if (payload instanceof InputTextPayload) {
                fireOnAsrText(directive);
            }
        } else {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "input_method_mode cannot handle the directive");
        }
    }

    @Override
    public void release() {
        clearAsrOnlyListeners();
        listeners.clear();
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> payloadHashMap = new HashMap<>();
        // The key is the namespace joined to the name with no separator, giving
        // "ai.dueros.device_interface.extensions.input_method_modeInputText".
        payloadHashMap.put(getNameSpace() + AsrOnlyConstants.INPUT_TEXT, InputTextPayload.class);
        return payloadHashMap;
    }

    /**
     * When handleDirective calls this, the directive's payload is an InputTextPayload.
     */
    public interface IAsrOnlyListener {
        /**
         * 语音转文本的回调方法
         *
         * @param directive InputText指令
         */
        void onText(Directive directive);
    }
}
