/*
 * Constructs its modules' environment in a set order. It attaches the application context,
 * releases the PayloadConfig instance, creates the response dispatcher, and then registers a
 * SystemDeviceModule through add(). Later add() calls register more modules by namespace and
 * insert their payload classes into the same PayloadConfig. send() wraps a payload in a directive
 * envelope and idles the main looper, so handling is done before it returns.
 */
package com.baidu.duer.commons.dcs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.ICancelResponseListener;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.devicemodule.system.SystemDeviceModule;
import com.baidu.duer.dcs.framework.DcsFramework;
import com.baidu.duer.dcs.parser.MultipartParser;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.DcsResponseBody;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.PayloadConfig;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands directive JSON to the device modules the way the SDK does: parsed by MultipartParser with
 * the modules' payload classes, queued on DcsResponseDispatcher, dispatched by DcsFramework.
 * Events the modules send are kept in {@link #events}.
 */
public class DirectiveFeed implements IMessageSender {
    /**
     * Filled by every sendEvent overload in call order; cancelAsr and endAsr add nothing.
     */
    public final List<Event> events = new CopyOnWriteArrayList<>();
    public final DcsFramework framework = new DcsFramework(null);

    public DirectiveFeed() {
        AppScope.attachContext(RuntimeEnvironment.getApplication());
        // PayloadConfig is reached through getInstance and so outlives each feed; it is released
        // here before this feed's modules insert their payload classes.
        PayloadConfig.getInstance().release();
        // Must run before send(), which reads framework.dcsResponseDispatcher.
        framework.createResponseDispatcher();
        add(new SystemDeviceModule(this, new ArrayList<>()));
    }

    /**
     * Returns the module with its own type, so callers can chain, as in feed.add(new
     * AsrDeviceModule(feed)).addAsrListener(...).
     */
    public <T extends BaseDeviceModule> T add(T module) {
        framework.putDeviceModule(module.getNameSpace(), module);
        PayloadConfig.getInstance().insertPayload(module.supportPayload());
        return module;
    }

    public void send(String namespace, String name, String payloadJson) throws Exception {
        // namespace and name are concatenated without escaping, so they must not contain quotes,
        // and payloadJson must already be a JSON value. For name "Stop" the messageId is "m-Stop".
        String json = "{\"directive\":{\"header\":{\"namespace\":\"" + namespace + "\",\"name\":\"" + name
                + "\",\"messageId\":\"m-" + name + "\"},\"payload\":" + payloadJson + "}}";
        framework.dcsResponseDispatcher.onResponseBody(new DcsResponseBody(MultipartParser.parseDirective(json)));
        // Runs work posted to the main looper, so handlers have acted before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void sendEvent(String messageId, Event event, IResponseListener responseListener) {
        events.add(event);
    }

    @Override
    public void sendEvent(String messageId, Event event, List<ClientContext> clientContexts,
                          IResponseListener responseListener) {
        events.add(event);
    }

    @Override
    public String sendEvent(String messageId, Event event, InputStream inputStream,
                            HashMap<String, Object> properties, IResponseListener responseListener) {
        events.add(event);
        // Returns the caller's messageId unchanged.
        return messageId;
    }

    @Override
    public void sentEventAndAttachClientContext(String messageId, Event event, IResponseListener responseListener) {
        events.add(event);
    }

    @Override
    public String sendEventAndAttachClientContext(String messageId, Event event, InputStream inputStream,
                                                  HashMap<String, Object> properties,
                                                  IResponseListener responseListener) {
        events.add(event);
        return messageId;
    }

    @Override
    public void cancelAsr(int cancelCode, String voiceRequestId, ICancelResponseListener responseListener,
                          boolean mandatory) {
    }

    @Override
    public void endAsr(String voiceRequestId, IResponseListener responseListener) {
    }
}
