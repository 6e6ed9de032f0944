/*
 * Drives one JS engine instance from a dedicated thread. The constructor picks the bridge,
 * attaches the command and garbage-collection listeners, and queues engine start-up plus
 * registration of the wrapper methods. Every later call is queued behind that start-up on the same
 * thread through runOnJsThread, which drops work once the manager is destroyed and reports runtime
 * exceptions to the JSExceptionListener. onDestroy queues the engine teardown and then ends the
 * thread.
 */
package com.baidu.atomlibrary.boost.bridge;

import android.content.Context;

import com.baidu.atomlibrary.bridge.SwanRemoteInterface;
import com.baidu.atomlibrary.devtool.IDebugProxy;
import com.baidu.atomlibrary.util.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Owns one JS runtime: the engine (the debug proxy's bridge when debugging, otherwise the
 * JsBridge class loaded by name) and the JsThread every call into it runs on. Command batches
 * come back through GetConsumeQueueCallback (answers to events) or the CommandListener (written
 * by the JS side on its own).
 */
public class JsRuntimeManager {
    private static final String TAG = "JsRuntimeManager";
    /** The engine's Java side; its natives come with the engine. */
    static final String JS_BRIDGE_CLASS = "com.baidu.atomlibrary.boost.bridge.JsBridge";
    /**
     * Shared by all instances, so thread and runtime names are unique per process: atom-js-1,
     * atom-js-2, and so on.
     */
    private static final AtomicInteger sRuntimeIds = new AtomicInteger();

    private final IJsBridge mJsBridge;
    private final JsThread mJsThread;
    private final String mRuntimeName;
    /**
     * Written by the start-up task on the JS thread and read by later tasks on that thread; it
     * stays 0 until start-up has run.
     */
    private volatile long mRuntime;
    private volatile JSExceptionListener mJSExceptionListener;
    private volatile boolean mDestroyed;

    public JsRuntimeManager(final Context context, final String wrapperMethodsJson, IDebugProxy debugProxy,
                            CommandListener commandListener, GarbageCollectionListener garbageCollectionListener,
                            SwanRemoteInterface swanRemoteInterface) {
        mRuntimeName = "atom-js-" + sRuntimeIds.incrementAndGet();
        // The debug proxy's bridge wins only when both the proxy and its bridge are non-null;
        // otherwise the class is loaded by reflection, which throws if it is absent.
        mJsBridge = debugProxy != null && debugProxy.getJsBridge() != null ? debugProxy.getJsBridge() : loadJsBridge();
        mJsBridge.setCommandListener(commandListener);
        mJsBridge.setGarbageCollectionListener(garbageCollectionListener);
        mJsThread = new JsThread(mRuntimeName);
        // Posted first, so every task posted later runs after the engine exists. The constructor
        // returns before the engine is ready.
        mJsThread.post(new Runnable() {
            @Override
            public void run() {
                mRuntime = mJsBridge.initJsEngine(mRuntimeName, context.getAssets());
                mJsBridge.regist(wrapperMethodsJson, mRuntime);
            }
        });
    }

    private static IJsBridge loadJsBridge() {
        try {
            // Needs a no-argument constructor that can be called from here. A missing class or a
            // constructor that cannot be called throws IllegalStateException out of the
            // JsRuntimeManager constructor.
            return (IJsBridge) Class.forName(JS_BRIDGE_CLASS).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("JS engine " + JS_BRIDGE_CLASS + " not available", e);
        }
    }

    public IJsBridge getJsBridge() {
        return mJsBridge;
    }

    public JsThread getJsThread() {
        return mJsThread;
    }

    public void setJSExceptionListener(JSExceptionListener listener) {
        mJSExceptionListener = listener;
    }

    /**
     * Checks the destroyed flag twice. The first check avoids queuing after destroy; the second
     * drops tasks that were queued before onDestroy ran.
     */
    private void runOnJsThread(final Runnable task) {
        if (mDestroyed) return;
        mJsThread.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) return;
                // Only RuntimeException reaches the listener. Errors pass on to JsThread.secure,
                // which logs them.
                try {
                    task.run();
                } catch (RuntimeException e) {
                    LogUtils.e(TAG, "js error", e);
                    // The volatile field is read once into a local, so a concurrent setter cannot
                    // null it between the check and the call.
                    JSExceptionListener listener = mJSExceptionListener;
                    if (listener != null) listener.onJSException(e);
                }
            }
        });
    }

    public void initFramework(final String framework) {
        runOnJsThread(new Runnable() {
            @Override
            public void run() {
                // A null framework is sent to the engine as an empty string.
                mJsBridge.initFramework(framework == null ? "" : framework, mRuntime);
            }
        });
    }

    public void execJs(final String js, final String url) {
        runOnJsThread(new Runnable() {
            @Override
            public void run() {
                mJsBridge.execJs(js, url, mRuntime);
            }
        });
    }

    /** Sends one event to JS; the batch it answers goes to callback, on the JS thread. */
    public void getConsumeQueue(final String event, final GetConsumeQueueCallback callback) {
        runOnJsThread(new Runnable() {
            @Override
            public void run() {
                // A null answer is dropped, and the callback is optional; when it is called, it
                // runs on the JS thread, not the caller's.
                String commands = mJsBridge.getConsumeQueue(event, mRuntime);
                if (commands != null && callback != null) {
                    callback.callback(commands);
                }
            }
        });
    }

    public void onLowMemory() {
        runOnJsThread(new Runnable() {
            @Override
            public void run() {
                mJsBridge.lowMemory(mRuntime);
            }
        });
    }

    /** Calls already queued are dropped; the runtime is destroyed on its thread, which then ends. */
    public void onDestroy() {
        if (mDestroyed) return;
        mDestroyed = true;
        // Posted directly rather than through runOnJsThread, because mDestroyed is already true
        // and runOnJsThread would drop it.
        mJsThread.post(new Runnable() {
            @Override
            public void run() {
                mJsBridge.destroy(mRuntime);
                // The listeners are detached only after the engine is destroyed.
                mJsBridge.setCommandListener(null);
                mJsBridge.setGarbageCollectionListener(null);
            }
        });
        // quitSafely lets messages already due run, including the teardown just posted, and then
        // stops the looper.
        mJsThread.quit();
    }

    public interface GetConsumeQueueCallback {
        void callback(String commands);
    }

    public interface JSExceptionListener {
        void onJSException(Throwable throwable);
    }
}
