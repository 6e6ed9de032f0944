/*
 * Device module for the commercial advertisement namespace. Incoming SkipAdvertisement directives
 * are passed to every registered listener, and any other directive name raises an
 * unsupported-operation error. Callers supply the advertisement state as a JSON string through
 * setClientContext; it is parsed into an AdvertiseStatePayload and stored, then returned by
 * clientContext. Listeners are kept in a copy-on-write list, so they can be added or removed while
 * a dispatch is running.
 */
package com.baidu.duer.commons.dcs.module.advertise;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.commons.dcs.module.ClientContextSupport;
import com.baidu.duer.commons.dcs.module.advertise.message.AdvertiseStatePayload;
import com.baidu.duer.commons.dcs.module.tv.TVClientContext;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告/暂时支持
 */
public final class AdvertiseDeviceModule extends BaseDeviceModule implements ClientContextSupport {

    public interface IAdvertiseListener {
        void skipAdvertisement(Directive directive);
    }

    /**
     * Iteration runs over a snapshot, so a listener removed during skipAdvertisement still
     * receives that one call.
     */
    private final List<IAdvertiseListener> listeners = new CopyOnWriteArrayList<>();

    @Nullable
    private TVClientContext mTVClientContext;

    public AdvertiseDeviceModule() {
        super(AdvertiseConstants.NAMESPACE);
    }

    public void addAdvertiseListener(IAdvertiseListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public ClientContext clientContext() {
        // Null until setClientContext has received a non-null payload.
        return mTVClientContext;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        // Exact, case-sensitive match against "SkipAdvertisement".
        if (directive.getName().equals(AdvertiseConstants.DIRECTIVE_NAME)) {
            for (IAdvertiseListener listener : listeners) {
                listener.skipAdvertisement(directive);
            }
        } else {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "Advertise cannot handle the directive");
        }

    }

    @Override
    public void release() {
        // Only the listeners are cleared; the last stored client context stays in place.
        listeners.clear();
    }

    public void removeAdvertiseListener(IAdvertiseListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void setClientContext(String payload) {
        // A null payload leaves any earlier context unchanged rather than clearing it.
        if (payload != null) {
            Header header = new Header(AdvertiseConstants.NAMESPACE, AdvertiseConstants.NAME);
            AdvertiseStatePayload statePayload = JSON.parseObject(payload, AdvertiseStatePayload.class);
            mTVClientContext = new TVClientContext(header,statePayload);
        }
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> hashMap = new HashMap<>();
        // The key is the namespace joined directly to "PlayAdvertisement", with no separator.
        hashMap.put(
                getNameSpace() + AdvertiseConstants.NAME,
                AdvertiseStatePayload.class);
        return hashMap;
    }
}
