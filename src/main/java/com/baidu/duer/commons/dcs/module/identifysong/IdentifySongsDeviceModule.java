/*
 * Passes StartRecordAndRecognizeAudio directives in the music-recognition namespace to every
 * registered listener. Unlike the other device modules here, a directive with any other name is
 * ignored silently rather than rejected with an exception. Listeners are kept in a copy-on-write
 * list, so registration and dispatch may overlap, and each dispatch walks a snapshot.
 * supportPayload maps the namespace-plus-name key to IdentifySongPayload, and release clears the
 * listeners.
 */
package com.baidu.duer.commons.dcs.module.identifysong;

import com.baidu.duer.commons.dcs.module.identifysong.message.IdentifySongPayload;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IdentifyDeviceModule
 * */
public final class IdentifySongsDeviceModule extends BaseDeviceModule {

    /**
     *IdentifySongsListener
     * */
    public interface IdentifySongsListener {
        /**
         * toIdentifySongs
         * @param directive directive
         */
        void toIdentifySongs(Directive directive);
    }

    /**
     * Duplicates are kept: adding the same listener twice makes it run twice per directive, and
     * one remove drops one copy.
     */
    private final List<IdentifySongsListener> identifySongsListeners;

    /**
     * IdentifySongDeviceModule构造函数
     * @param messageSender messageSender
     */
    public IdentifySongsDeviceModule(IMessageSender messageSender) {
        super(IdentifySongConstants.NAMESPACE, messageSender);
        this.identifySongsListeners = new CopyOnWriteArrayList<IdentifySongsListener>();
    }

    /**
     * <p>AddIdentifySong Listener,{@link com.baidu.duer.commons.dcs.module.identifysong.IdentifySongsDeviceModule.IdentifySongsListener}</p>
     * @param listener listener
     * */
    public void addIdentifySongsListener(IdentifySongsListener listener) {
        this.identifySongsListeners.add(listener);
    }

    /**
     * 处理指令
     * @param directive 执行指令
     * @throws HandleDirectiveException Exception
     */
    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // The name comes from directive.getName() rather than the header; a name that does not
        // match falls through with no listener call and no exception.
        if (directive.getName().equals(IdentifySongConstants.NAME)) {
            for (IdentifySongsListener listener : this.identifySongsListeners) {
                // Each listener gets the whole directive; the payload is not cast or read here.
                listener.toIdentifySongs(directive);
            }
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        this.identifySongsListeners.clear();
    }

    /**
     * <p>Remove IdentifySong Listeners，{@link com.baidu.duer.commons.dcs.module.identifysong.IdentifySongsDeviceModule.IdentifySongsListener}</p>
     * @param listener listener
     * */
    public void removeIdentifySongsListener(IdentifySongsListener listener) {
        this.identifySongsListeners.remove(listener);
    }

    /**
     * 支持指令返回
     * @return 指令集合
     */
    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> payloads = new HashMap<String, Class<?>>();
        // The key concatenates the namespace and the name with no separator.
        payloads.put(getNameSpace() + IdentifySongConstants.NAME, IdentifySongPayload.class);
        return payloads;
    }

    @Override
    public ClientContext clientContext() {
        // Null: this module contributes no client context.
        return null;
    }
}
