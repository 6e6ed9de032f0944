/*
 * Holds the device modules by namespace and connects them to the client. Directives arrive through
 * the dispatcher that createResponseDispatcher builds. Each one passes an optional client
 * interceptor and the directive listeners, then goes to the module for its namespace. A missing
 * module or a thrown exception is reported through the system module as ExceptionEncountered.
 * Outgoing events go through the inner MessageSender, which can attach the contexts gathered from
 * every module and the location. messageSender and dcsResponseDispatcher stay null until their
 * create methods run, and without setDcsClient sends are logged and dropped.
 */
package com.baidu.duer.dcs.framework;

import com.baidu.duer.dcs.api.AbsDcsClient;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.ICancelResponseListener;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.api.RequestAttachment;
import com.baidu.duer.dcs.api.config.SdkConfigProvider;
import com.baidu.duer.dcs.devicemodule.system.SystemDeviceModule;
import com.baidu.duer.dcs.framework.internalapi.IDirectiveReceivedListener;
import com.baidu.duer.dcs.framework.location.Location;
import com.baidu.duer.dcs.util.framework.DcsResponseDispatcher;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.DcsRequestBody;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 端能力模块的注册表：事件经连接发出（附带各模块端状态），云端指令按namespace交给模块处理；
 * 没有模块处理或处理失败时由SystemDeviceModule上报ExceptionEncountered
 */
public class DcsFramework {
    private static final String TAG = "DcsFramework";
    public final SdkConfigProvider sdkConfigProvider;
    public IMessageSender messageSender;
    public DcsResponseDispatcher dcsResponseDispatcher;
    /**
     * One channel factory per framework, using the volume-adjusting strategy and released together
     * with the framework.
     */
    public final ChannelPlayerFactory multiChannelMediaPlayer =
            new ChannelPlayerFactory(new AdjustVolumeStrategyMultiChannel());
    /**
     * A concurrent map, so modules can change while directives are dispatched or contexts
     * gathered; each namespace holds one module.
     */
    private final Map<String, BaseDeviceModule> deviceModules = new ConcurrentHashMap<>();
    private final List<IDirectiveReceivedListener> directiveReceivedListeners = new CopyOnWriteArrayList<>();
    /**
     * Null until setDcsClient runs; sends and ASR calls check for it.
     */
    private AbsDcsClient dcsClient;
    private final Location location = new Location();

    public DcsFramework(SdkConfigProvider sdkConfigProvider) {
        this.sdkConfigProvider = sdkConfigProvider;
    }

    public void createResponseDispatcher() {
        // Every directive the dispatcher emits goes through handleDirective below.
        dcsResponseDispatcher = new DcsResponseDispatcher(new DcsResponseDispatcher.IResponseHandler() {
            @Override
            public void onResponse(Directive directive) {
                handleDirective(directive);
            }
        });
    }

    public void createMessageSender() {
        messageSender = new MessageSender();
    }

    public Location getLocation() {
        return location;
    }

    public void setDcsClient(AbsDcsClient dcsClient) {
        this.dcsClient = dcsClient;
    }

    public AbsDcsClient getDcsClient() {
        return dcsClient;
    }

    public void putDeviceModule(String nameSpace, BaseDeviceModule module) {
        // Replaces any module under the same namespace without releasing the old one.
        deviceModules.put(nameSpace, module);
    }

    public BaseDeviceModule getDeviceModule(String nameSpace) {
        // A null namespace returns null rather than reaching ConcurrentHashMap.get, which rejects
        // null keys.
        return nameSpace == null ? null : deviceModules.get(nameSpace);
    }

    public BaseDeviceModule removeDeviceModule(String nameSpace) {
        // The removed module is released before it is returned; if none was registered, the result
        // is null.
        BaseDeviceModule module = deviceModules.remove(nameSpace);
        if (module != null) {
            module.release();
        }
        return module;
    }

    public SystemDeviceModule getSystemDeviceModule() {
        // The cast expects the module registered under that namespace to be a SystemDeviceModule;
        // the result is null if none is registered.
        return (SystemDeviceModule) deviceModules.get(SystemDeviceModule.NAMESPACE);
    }

    public void addDirectiveReceivedListener(IDirectiveReceivedListener listener) {
        // Null and duplicate registrations are ignored.
        if (listener != null && !directiveReceivedListeners.contains(listener)) {
            directiveReceivedListeners.add(listener);
        }
    }

    public void removeDirectiveReceivedListener(IDirectiveReceivedListener listener) {
        directiveReceivedListeners.remove(listener);
    }

    /**
     * 丢弃尚未执行的对话指令
     */
    public void clearDispatchDirective() {
        // Requires createResponseDispatcher to have run first.
        dcsResponseDispatcher.interruptDispatch();
    }

    /**
     * 所有模块的端状态
     */
    public List<ClientContext> clientContexts() {
        // Modules that return null add nothing, and the location context goes last. Modules appear
        // in the map's iteration order, which is unspecified.
        List<ClientContext> list = new ArrayList<>();
        for (BaseDeviceModule module : deviceModules.values()) {
            ClientContext context = module.clientContext();
            if (context != null) {
                list.add(context);
            }
        }
        ClientContext locationContext = location.clientContext();
        if (locationContext != null) {
            list.add(locationContext);
        }
        return list;
    }

    void handleDirective(Directive directive) {
        // An interceptor that returns true consumes the directive: listeners and modules never see
        // it, and no exception event is sent.
        if (dcsClient != null && dcsClient.interceptor != null
                && dcsClient.interceptor.onInterceptDirective(directive)) {
            return;
        }
        // Listeners are told before the module handles the directive, even when no module exists
        // for its namespace.
        for (IDirectiveReceivedListener listener : directiveReceivedListeners) {
            listener.onDirective(directive);
        }
        BaseDeviceModule module = getDeviceModule(directive.getNameSpace());
        // Looked up before handling so it can report failures; if no system module is registered,
        // failures are only logged.
        SystemDeviceModule systemDeviceModule = getSystemDeviceModule();
        try {
            if (module == null) {
                throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                        "No device to handle the directive");
            }
            module.handleDirective(directive);
        } catch (HandleDirectiveException e) {
            LogUtil.wc(TAG, "handleDirective failed: " + e.getMessage());
            if (systemDeviceModule != null) {
                systemDeviceModule.sendExceptionEncounteredEvent(directive.toString(), e.getExceptionType(), e.getMessage());
            }
        } catch (RuntimeException e) {
            LogUtil.ec(TAG, "handleDirective error: " + e);
            if (systemDeviceModule != null) {
                systemDeviceModule.sendExceptionEncounteredEvent(directive.toString(),
                        HandleDirectiveException.ExceptionType.INTERNAL_ERROR, String.valueOf(e.getMessage()));
            }
        }
    }

    public void release() {
        // Every module is released before the registry is cleared; then the dispatcher and all
        // channel players are released.
        for (BaseDeviceModule module : deviceModules.values()) {
            module.release();
        }
        deviceModules.clear();
        directiveReceivedListeners.clear();
        if (dcsResponseDispatcher != null) {
            dcsResponseDispatcher.release();
        }
        multiChannelMediaPlayer.release();
    }

    /**
     * Every overload funnels into send(). Only the two methods that attach client context gather
     * the contexts themselves, via clientContexts().
     */
    private class MessageSender implements IMessageSender {
        private DcsRequestBody body(Event event, List<ClientContext> clientContexts) {
            DcsRequestBody body = new DcsRequestBody(event);
            // A null context list becomes an empty one, so the request always carries a list.
            body.setClientContext(clientContexts == null ? new ArrayList<ClientContext>() : clientContexts);
            return body;
        }

        private String send(Event event, List<ClientContext> clientContexts, InputStream inputStream,
                            HashMap<String, Object> properties, IResponseListener responseListener) {
            // Without a client, the event is logged and dropped and null is returned.
            if (dcsClient == null) {
                LogUtil.ec(TAG, "sendEvent: no connection");
                return null;
            }
            // An event without a header is sent with a null namespace. A stream is wrapped as a
            // request attachment, and no stream means no attachment.
            String namespace = event.getHeader() == null ? null : event.getHeader().getNamespace();
            return dcsClient.sendRequest(namespace, body(event, clientContexts),
                    inputStream == null ? null : new RequestAttachment(inputStream), properties, responseListener);
        }

        @Override
        public void sendEvent(String messageId, Event event, IResponseListener responseListener) {
            // Sends without client contexts.
            send(event, null, null, null, responseListener);
        }

        @Override
        public void sendEvent(String messageId, Event event, List<ClientContext> clientContexts,
                              IResponseListener responseListener) {
            send(event, clientContexts, null, null, responseListener);
        }

        @Override
        public String sendEvent(String messageId, Event event, InputStream inputStream,
                                HashMap<String, Object> properties, IResponseListener responseListener) {
            return send(event, null, inputStream, properties, responseListener);
        }

        @Override
        public void sentEventAndAttachClientContext(String messageId, Event event, IResponseListener responseListener) {
            // Collects every module's state at send time, so the context reflects the moment of
            // sending.
            send(event, clientContexts(), null, null, responseListener);
        }

        @Override
        public String sendEventAndAttachClientContext(String messageId, Event event, InputStream inputStream,
                                                      HashMap<String, Object> properties,
                                                      IResponseListener responseListener) {
            return send(event, clientContexts(), inputStream, properties, responseListener);
        }

        @Override
        public void cancelAsr(int cancelCode, String voiceRequestId, ICancelResponseListener responseListener,
                              boolean mandatory) {
            // Cancel and end requests are skipped without notice when no client is set.
            if (dcsClient != null) {
                dcsClient.cancelRequest(cancelCode, voiceRequestId, responseListener, mandatory);
            }
        }

        @Override
        public void endAsr(String voiceRequestId, IResponseListener responseListener) {
            if (dcsClient != null) {
                dcsClient.endRequest(voiceRequestId, responseListener);
            }
        }
    }
}
