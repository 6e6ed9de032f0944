/*
 * Implements the JS engine bridge by sending engine work over a websocket session to a debug
 * server instead of running an engine locally. getConsumeQueue, initFramework and execJs each wait
 * for an open session, send one JSON request, then wait on mLock for the server's answer. The
 * network side delivers answers through the on...Responsed callbacks, which store the reply in the
 * shared result field and notify a waiter. onConnected and onDisConnected also wake waiters so
 * they recheck the session. Requests are served only for the runtime pointer given to
 * setRuntimePtr, and nothing goes out until setSession supplies an open session.
 */
package com.baidu.atomlibrary.devtools.debug;

import android.content.res.AssetManager;
import android.util.Log;

import com.baidu.atomlibrary.boost.bridge.CommandListener;
import com.baidu.atomlibrary.boost.bridge.ConsoleMessageListener;
import com.baidu.atomlibrary.boost.bridge.GarbageCollectionListener;
import com.baidu.atomlibrary.boost.bridge.IJsBridge;
import com.baidu.atomlibrary.devtools.websocket.SimpleSession;
import com.baidu.atomlibrary.util.LogUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards JS engine calls over a websocket session to a debug server. Calls that need an answer
 * block the calling thread on mLock until the server replies or the session closes.
 */
public class DebugBridge implements IJsBridge {
    private final static String TAG = "DebugBridge";
    /**
     * Guards result and the clearing of mSession, and is the monitor every waiting loop sleeps on.
     * Each wait times out after one second, so loops recheck their condition even when no notify
     * comes.
     */
    private Object mLock = new Object();
    /**
     * Holds the runtime these calls serve, and is -1 until setRuntimePtr is called. A call for any
     * other pointer returns at once: with ptr 7 while this is 3, getConsumeQueue gives "[]" and
     * the int methods give -1.
     */
    private volatile int runtimePtr = -1;

    /**
     * Holds the latest reply from the server, shared by all three request kinds. Null means no
     * reply has arrived yet for the request in flight.
     */
    private volatile String result = null;
    /**
     * Volatile so that a thread waiting in a loop sees a session set or cleared from another
     * thread.
     */
    private volatile SimpleSession mSession;

    /**
     * Listeners are held weakly, so they may be collected. Each use checks get() for null before
     * calling them.
     */
    WeakReference<ConsoleMessageListener> mConsoleMessageListener;
    WeakReference<CommandListener> mCommandListener;


    public void setRuntimePtr(int ptr) {
        runtimePtr = ptr;
    }

    /**
     * Until a session is set and open, the request methods keep waiting for one.
     */
    public void setSession(SimpleSession session) {
        mSession = session;
    }

    /**
     * Builds {method: initJSRuntime, params: {source}}, and returns an empty string if building
     * the JSON fails.
     */
    private String getInitFrameworkMessage(String source) {
        try {
            JSONObject argsObject = new JSONObject();
            argsObject.put(AtomDebugConstants.PARAM_JS_SOURCE, source);

            JSONObject result = new JSONObject();
            result.put(AtomDebugConstants.METHOD, AtomDebugConstants.METHOD_INIT_RUNTIME);
            result.put(AtomDebugConstants.PARAMS, argsObject);
            return result.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void garbageCollection(double durationInSec) {

    }

    @Override
    public void commandWrite(String command) {
        if (mCommandListener != null) {
            CommandListener commandListener = mCommandListener.get();
            if (commandListener != null) {
                commandListener.onCommandWrite(command, false);
            }
        }
    }

    @Override
    public String getJsEngineName() {
        return "debugger";
    }

    @Override
    public String getJsEngineVersion() {
        return "unknown";
    }

    /**
     * No local engine is created. This and the other engine calls below just return fixed values
     * such as 0 or null.
     */
    @Override
    public long initJsEngine(String id, AssetManager assets) {
        return 0;
    }

    @Override
    public int destroy(long id) {
        return 0;
    }

    @Override
    public int regist(String cmd, long runtime) {
        return 0;
    }

    @Override
    public Object evalJs(final String js, long runtime) {
        return null;
    }


    /**
     * Returns the server's reply text as is. It returns "[]" when the runtime does not match, when
     * the request JSON cannot be built, or when the session closes before a reply.
     */
    @Override
    public String getConsumeQueue(String jsonStr, long ptr) {
        if (runtimePtr != ptr) {
            return "[]";
        }

        // block until an open debug session is available
        while (true) {
            if (null == mSession || !mSession.isOpen()) {
                synchronized (mLock) {
                    try {
                        Log.v(TAG, "waiting for session now");
                        // This is a timed wait: onConnected may wake the thread sooner, and
                        // otherwise the loop checks the session again after one second.
                        mLock.wait(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
            }
            try {
                JSONObject argsObject = new JSONObject();
                argsObject.put(AtomDebugConstants.PARAM_JS_ARGS, jsonStr);

                JSONObject obj = new JSONObject();
                obj.put(AtomDebugConstants.METHOD, AtomDebugConstants.METHOD_GET_CONSUME_QUEUE);
                obj.put(AtomDebugConstants.PARAMS, argsObject);

                // Clears any earlier reply before sending, so the loop below returns only the new
                // one, even when it comes back at once.
                result = null;
                sendMessage(obj.toString());
                break;
            } catch (JSONException e) {
                e.printStackTrace();
                return "[]";
            }
        }
        // block until the debug server answers
        while (true) {
            synchronized (mLock) {
                if (result != null) {
                    return result;
                }
                // The session closed before a reply came, so none will come.
                if (null == mSession || !mSession.isOpen()) {
                    return "[]";
                }
                try {
                    Log.v(TAG, "waiting for getConsumeQueue result now");
                    mLock.wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the server's reply parsed as an int, or -1 for a runtime mismatch or a session that
     * closes before the reply. A reply that is not a number makes parseInt throw
     * NumberFormatException.
     */
    @Override
    public int initFramework(String js, long runtime) {
        int ret;
        if (runtimePtr != runtime) {
            return -1;
        }
        // Unlike getConsumeQueue and execJs, this loop only waits for the session; the request is
        // built and sent after the loop ends.
        while (true) {
            if (null == mSession || !mSession.isOpen()) {
                synchronized (mLock) {
                    try {
                        Log.v(TAG, "waiting for session now");
                        mLock.wait(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                break;
            }
        }
        // Prefixes a global declaration, so the framework script runs with ATOM_NATIVE_IN_DEBUGGER
        // set to true when loaded through this bridge.
        js = "var ATOM_NATIVE_IN_DEBUGGER = true;\n" + js;

        // This is the same reset as in getConsumeQueue, so an earlier call's reply is not read as
        // this one's.
        result = null;
        // If the session closed just after the check, sendMessage sends nothing, and the loop
        // below returns -1 once it sees the closed session.
        sendMessage(getInitFrameworkMessage(js));
        while (true) {
            synchronized (mLock) {
                if (result != null) {
                    // For example, the reply "0" gives 0. The break leaves the synchronized block
                    // before the value is returned.
                    ret = Integer.parseInt(result);
                    break;
                }
                if (null == mSession || !mSession.isOpen()) {
                    return -1;
                }
                try {
                    Log.v(TAG, "waiting for initFramework result now");
                    mLock.wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Asks the server to import js under url. Returns the parsed reply, -1 on a runtime mismatch
     * or a session closed before the reply, and 0 if the request JSON cannot be built.
     */
    @Override
    public int execJs(String js, String url, long runtime) {
        int ret;
        if (runtimePtr != runtime) {
            return -1;
        }
        while (true) {
            if (null == mSession || !mSession.isOpen()) {
                synchronized (mLock) {
                    try {
                        Log.v(TAG, "waiting for session now");
                        mLock.wait(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                try {
                    JSONObject argsObject = new JSONObject();
                    argsObject.put(AtomDebugConstants.PARAM_JS_SOURCE, js);
                    argsObject.put(AtomDebugConstants.PARAM_JS_SOURCE_URL, url);

                    JSONObject obj = new JSONObject();
                    obj.put(AtomDebugConstants.METHOD, AtomDebugConstants.METHOD_IMPORT_JS);
                    obj.put(AtomDebugConstants.PARAMS, argsObject);

                    result = null;
                    sendMessage(obj.toString());
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        }
        while (true) {
            synchronized (mLock) {
                if (result != null) {
                    // As in initFramework, a reply that is not a number makes parseInt throw
                    // NumberFormatException.
                    ret = Integer.parseInt(result);
                    break;
                }
                if (null == mSession || !mSession.isOpen()) {
                    return -1;
                }
                try {
                    Log.v(TAG, "waiting for execJs result now");
                    mLock.wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Passes the message to the console listener first, then logs it with its type.
     */
    @Override
    public void console(int type, String message) {
        handleConsoleMessage(message);
        LogUtils.log(type, "console", message);
    }

    private void handleConsoleMessage(String msg) {
        if (mConsoleMessageListener != null) {
            ConsoleMessageListener listener = mConsoleMessageListener.get();
            if (listener != null) {
                listener.onHandleConsoleMessage(msg);
            }
        }
    }

    @Override
    public void logAsync(String msg) {
        LogUtils.t(msg);
    }

    @Override
    public int lowMemory(long ptr) {
        return 0;
    }

    @Override
    public void setGarbageCollectionListener(GarbageCollectionListener garbageCollectionListener) {

    }

    private int sendMessage(final String message) {
        // Returns 0 and drops the message when no open session exists. Callers still go on to wait
        // for a reply, and stop waiting once they see the session closed.
        if (mSession != null && mSession.isOpen()) {
            Log.e("wy_debug", "send message " + message);
            // A send happens only after both the null check and isOpen pass. The return value is
            // not read by the request methods.
            mSession.sendText(message);
            return 1;
        }

        return 0;
    }

    /**
     * Each reply callback stores its text and wakes one waiter on mLock. All three write the same
     * field, so a reply goes to whichever request is currently waiting.
     */
    public void onExecJsResponsed(String result) {
        synchronized (mLock) {
            this.result = result;
            mLock.notify();
        }
    }

    public void onInitFrameworkResponsed(String result) {
        synchronized (mLock) {
            this.result = result;
            mLock.notify();
        }
    }

    public void onGetConsumeQueueResponsed(String result) {
        synchronized (mLock) {
            this.result = result;
            mLock.notify();
        }
    }


    /**
     * Wakes one thread waiting on mLock so it rechecks the session given through setSession. Any
     * other waiters notice it on their next one-second timeout.
     */
    public void onConnected() {
        Log.v(TAG, "connect to debug server success");
        synchronized (mLock) {
            mLock.notify();
        }
    }

    public void onDisConnected() {
        Log.v(TAG, "connect to debug server failed");
        synchronized (mLock) {
            // The session is cleared under the lock so that waiters, once woken, go back to
            // waiting for a new session, or stop waiting for a reply.
            mSession = null;
            mLock.notify();
        }
    }

    /**
     * Replaces any earlier listener. If null is passed, get() returns null, so console messages
     * are no longer forwarded.
     */
    public void setConsoleMessageListener(ConsoleMessageListener consoleMessageListener) {
        mConsoleMessageListener = new WeakReference<>(consoleMessageListener);
    }

    @Override
    public void setCommandListener(CommandListener commandListener) {
        // Same rule as the console listener: a later call replaces the earlier one, and a
        // collected or null listener means commands are not forwarded.
        mCommandListener = new WeakReference<>(commandListener);
    }

}
