/*
 * Receives composite-results directives and passes each matching one to the registered listeners.
 * Listeners live in a copy-on-write list, so add, remove and dispatch may run on different
 * threads, and each dispatch walks a snapshot taken when it starts. Only the
 * RenderCompositeExtendedCards name is accepted; any other name throws an unsupported-operation
 * exception. supportPayload pairs the namespace-plus-name key with CompositeRenderPayload, and
 * release empties the listener list.
 */
package com.baidu.duer.commons.dcs.module.compositerender;

import android.util.Log;

import com.baidu.duer.commons.dcs.module.compositerender.message.CompositeRenderPayload;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * CompositeRenderDeviceModule
 * */
public final class CompositeRenderDeviceModule extends BaseDeviceModule {
    private static final String TAG = "BaikeDeviceModule";

    /**
     * Duplicates are allowed: a listener added twice is called twice per directive, and one remove
     * drops one copy.
     */
    private final List<ICompositeRenderListener> listeners =
        new CopyOnWriteArrayList<ICompositeRenderListener>();

    /**
     * CompositeRenderDeviceModule构造函数
     */
    public CompositeRenderDeviceModule() {
        super(CompositeRenderConstants.NAMESPACE);
    }

    /**
     * <p>添加监听器,{@link ICompositeRenderListener}</p>
     * CompositeRender 模块的监听器
     * @param listener listener
     * */
    public void addCompositeRenderListener(ICompositeRenderListener listener) {
        // Null listeners are ignored, so dispatch never meets a null entry.
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    /**
     * <p>namespace {@link CompositeRenderConstants#NAMESPACE}</p>
     * */
    @Override
    public String getNameSpace() {
        return super.getNameSpace();
    }

    /**
     * 处理指令
     * @param directive 指令
     * @throws HandleDirectiveException Exception
     */
    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {

        Log.i(TAG, "handle directive");
        // The constant is the receiver, so a null header name takes the exception branch instead
        // of failing inside equals.
        if (CompositeRenderConstants.NAME.equals(directive.header.getName())) {
            CompositeRenderPayload payload = (CompositeRenderPayload) directive.getPayload();
            // A HandleDirectiveException thrown by one listener propagates out, and the remaining
            // listeners are not called for that directive.
            for (ICompositeRenderListener listener : listeners) {
                listener.handleDirective(directive);
            }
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
        listeners.clear();
    }

    /**
     * <p>删除监听器,{@link ICompositeRenderListener}</p>
     * remove CompositeRender Listener
     * @param listener listener
     * */
    public void removeCompositeRenderListener(ICompositeRenderListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    /**
     * 支持指令返回
     * @return 指令集合
     */
    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> payloads = new HashMap<String, Class<?>>();
        // The key is the namespace directly followed by the name with no separator, giving
        // ai.dueros.device_interface.extensions.composite_resultsRenderCompositeExtendedCards.
        payloads.put(getNameSpace() + CompositeRenderConstants.NAME, CompositeRenderPayload.class);
        return payloads;
    }

    @Override
    public ClientContext clientContext() {
        return null;
    }

    /**
     * CompositeRender 监听器,{@link CompositeRenderPayload}
     */
    public interface ICompositeRenderListener {
        /**
         * 处理指令
         * @param directive 执行指令
         * @throws HandleDirectiveException Exception
         */
        void handleDirective(Directive directive) throws HandleDirectiveException;
    }
}
