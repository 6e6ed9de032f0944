/*
 * Accepts face-recognition directives named RenderFaceAttribute, casts their payload to
 * RenderFaceAttributePayload, and hands both the directive and the payload to every registered
 * listener. Any other name throws an unsupported-operation exception. Listeners sit in a
 * copy-on-write list, so registration and dispatch can overlap, and each dispatch iterates a
 * snapshot. The message sender is only passed to the base class; nothing here sends events.
 */
package com.baidu.duer.commons.dcs.module.facerecognition;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * FaceDeviceModule
 * */
public final class FaceDeviceModule extends BaseDeviceModule {
    /**
     * Copy-on-write: iteration never throws ConcurrentModificationException, and a listener
     * removed mid-dispatch can still receive that dispatch.
     */
    private final List<ISFaceListener> listeners;

    /**
     * FaceDeviceModule构造函数
     * @param messageSender messageSender
     */
    public FaceDeviceModule(IMessageSender messageSender) {
        super(FaceConstants.NAMESPACE, messageSender);
        this.listeners = new CopyOnWriteArrayList<ISFaceListener>();
    }

    /**
     * <p>FireonRenderFaceAttribute</p>
     * fire onRenderFaceAttribute
     * @param directive directive
     * @param payload payload
     * */
    private void fireOnRenderFaceAttribute(Directive directive, RenderFaceAttributePayload payload) {
        // Listeners run in registration order; the callback declares no checked exception, so only
        // an unchecked one stops the loop.
        for (ISFaceListener listener : this.listeners) {
            listener.onRenderFaceAttribute(directive, payload);
        }
    }

    /**
     * <p>add Listeners,{@link ISFaceListener}</p>
     * add face Listeners
     * @param listener listener
     * */
    public void addFaceListener(ISFaceListener listener) {
        this.listeners.add(listener);
    }

    /**
     * 处理指令
     * @param directive 执行指令
     * @throws HandleDirectiveException Exception
     */
    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        if (directive.header.getName().equals(FaceConstants.NAME)) {
            // The cast runs before any listener is called, so a payload of another type ends
            // handling with a ClassCastException that no listener sees.
            RenderFaceAttributePayload payload = (RenderFaceAttributePayload) directive.getPayload();
            this.fireOnRenderFaceAttribute(directive, payload);
        } else {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                "VoiceOutput cannot handle the directive");
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // After release, no listener is reached until new ones are added.
        this.listeners.clear();
    }

    /**
     * <p>remove Listeners,{@link ISFaceListener}</p>
     * remove face Listeners
     * @param listener listener
     * */
    public void removeFaceListener(ISFaceListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * 支持指令返回
     * @return 指令集合
     */
    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> payloads = new HashMap<String, Class<?>>();
        // The key is the namespace immediately followed by RenderFaceAttribute, with no separator.
        payloads.put(getNameSpace() + FaceConstants.NAME, RenderFaceAttributePayload.class);
        return payloads;
    }

    @Override
    public ClientContext clientContext() {
        return null;
    }

    /**
     * FaceListener
     * */
    public interface ISFaceListener {
        /**
         * on Render Face Attribute
         * @param directive directive
         * @param payload payload
         */
        void onRenderFaceAttribute(Directive directive, RenderFaceAttributePayload payload);
    }
}
