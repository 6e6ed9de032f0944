/*
 * Registers each debug session under a process-wide id, opens its websocket and routes what the
 * socket reports. Opening wires a SimpleSession into the DebugBridge, while close and failure both
 * mark the bridge disconnected. Each text frame goes through dispatch, which calls the matching
 * annotated AtomDebug method reflectively. The static registry lets code that holds only an id, as
 * JsonRpcPeer does, find the proxy. destroy removes the entry and closes the socket.
 */
package com.baidu.atomlibrary.devtools.debug;

import android.content.Context;
import android.util.SparseArray;

import com.baidu.atomlibrary.boost.bridge.IJsBridge;
import com.baidu.atomlibrary.boost.runtime.AtomVM;
import com.baidu.atomlibrary.devtool.IDebugProxy;
import com.baidu.atomlibrary.devtool.IWebSocketClient;
import com.baidu.atomlibrary.devtool.WSListener;
import com.baidu.atomlibrary.devtools.inspector.jsonrpc.JsonRpcPeer;
import com.baidu.atomlibrary.devtools.inspector.protocol.ChromeDevtoolsMethod;
import com.baidu.atomlibrary.devtools.inspector.protocol.module.AtomDebug;
import com.baidu.atomlibrary.devtools.websocket.SimpleSession;
import com.baidu.atomlibrary.util.LogUtils;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * A remote debug session: the JS runs on the debug server, reached over a websocket, and a
 * DebugBridge stands in for the local engine. Server messages {"method": "AtomDebug.x",
 * "params": {...}} are dispatched to the AtomDebug domain.
 */
public class DebugServerProxy implements IDebugProxy {
    private static final String TAG = "DebugServerProxy";
    /**
     * Ids start at 1 and are not reused after destroy.
     */
    private static final AtomicInteger sIds = new AtomicInteger();
    /**
     * Every access locks on the array itself, since SparseArray is not thread-safe.
     */
    private static final SparseArray<DebugServerProxy> sProxies = new SparseArray<>();

    private final int mId;
    private final DebugBridge mBridge = new DebugBridge();
    private final IWebSocketClient mClient;
    private final AtomDebug mDomain;

    public DebugServerProxy(Context context, String url, IWebSocketClient client) {
        // Id and client are set before connect so the listener sees them even if the socket opens
        // at once.
        mId = sIds.incrementAndGet();
        mClient = client;
        mDomain = new AtomDebug(context);
        mBridge.setRuntimePtr(0);
        // Registered before connecting, so a lookup by id succeeds from the first socket callback
        // on.
        synchronized (sProxies) {
            sProxies.put(mId, this);
        }
        client.connect(url, new WSListener() {
            @Override
            public void onOpen() {
                // The bridge receives its session before onConnected runs, so it already holds the
                // channel when notified.
                mBridge.setSession(new SimpleSession(mClient, mId));
                mBridge.onConnected();
            }

            @Override
            public void onMessage(String text) {
                dispatch(text);
            }

            @Override
            public void onClose() {
                mBridge.onDisConnected();
            }

            @Override
            public void onFailure(Throwable t) {
                LogUtils.e(TAG, "debug session failed", t);
                mBridge.onDisConnected();
            }
        });
    }

    public static DebugServerProxy getDebugServerProxy(int id) {
        synchronized (sProxies) {
            return sProxies.get(id);
        }
    }

    void dispatch(String text) {
        try {
            JSONObject message = new JSONObject(text);
            String method = message.optString(AtomDebugConstants.METHOD);
            // Strips the domain, so "AtomDebug.reload" gives "reload". Without a dot, indexOf is
            // -1 and the whole string is kept; a missing method gives "" and matches nothing.
            String name = method.substring(method.indexOf('.') + 1);
            // The first public AtomDebug method with this name and the ChromeDevtoolsMethod
            // annotation wins; params is null when the message has none.
            for (Method m : AtomDebug.class.getMethods()) {
                if (m.getName().equals(name) && m.isAnnotationPresent(ChromeDevtoolsMethod.class)) {
                    m.invoke(mDomain, new JsonRpcPeer(mId), message.optJSONObject(AtomDebugConstants.PARAMS));
                    return;
                }
            }
            LogUtils.e(TAG, "unknown devtools method " + method);
        } catch (Exception e) {
            // Bad JSON and exceptions from the invoked method are logged here and never reach the
            // websocket callback.
            LogUtils.e(TAG, "bad devtools message " + text, e);
        }
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public IJsBridge getJsBridge() {
        return mBridge;
    }

    @Override
    public void setAtomVM(AtomVM vm) {
    }

    @Override
    public void destroy() {
        synchronized (sProxies) {
            sProxies.remove(mId);
        }
        mClient.close();
    }
}
