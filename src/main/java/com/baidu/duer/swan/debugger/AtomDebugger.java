/*
 * Process-wide switch for remote debugging of atom pages. setDebuggable toggles the devtool
 * library, installs the WebSocket client factory, registers DebugActionReceiver and then notifies
 * weakly held listeners. The receiver feeds URLs and connection results back; these create or drop
 * the debug proxy and ask the weakly held AtomLoader to reload. Most operations do nothing while
 * debugging is off, so setDebuggable(true) must come before setWakeAtomLoader or
 * refreshDebuggerUrl can take effect.
 */
package com.baidu.duer.swan.debugger;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import com.baidu.atomlibrary.devtool.IDebugProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AtomDebugger {
    private static final String TAG = "AtomDebugger";
    private static AtomDebugger mInstance;
    private IDebugProxy mDebugProxy = null;
    private List<WeakReference<DebugStateListener>> mListeners = new ArrayList<>();
    private DebugActionReceiver mReceiver;
    private WeakReference<AtomLoader> mWakeAtomLoader;
    private boolean mDebuggable;
    private Context mContext;

    private AtomDebugger(Context context) {
        mContext = context;
    }

    /**
     * Lazy singleton: the context argument is used only when the instance is first made or after
     * destroy cleared its context; otherwise later calls keep the stored one.
     */
    public static AtomDebugger getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AtomDebugger(context);
        } else if (mInstance.mContext == null) {
            mInstance.mContext = context;
        }
        return mInstance;
    }

    private void notifyDebugStateChanged(boolean isDebug) {
        if (mListeners.isEmpty()) {
            return;
        }

        // Listeners whose referents were collected are skipped here; they are removed only in
        // unregisterListener.
        for (WeakReference<DebugStateListener> wListener : mListeners) {
            if (wListener.get() != null) {
                DebugStateListener listener = wListener.get();
                listener.onDebugStateChanged(isDebug);
            }
        }
    }

    private void registerBroadcastReceiver(Context context) {
        if (!isDebuggable()) return;

        mReceiver = new DebugActionReceiver();
        mReceiver.setAtomDebugger(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DebugActionReceiver.ACTION_DEBUG_INSTANCE_REFRESH);
        intentFilter.addAction(DebugActionReceiver.ACTION_INSTANCE_DEBUG_ERROR);
        intentFilter.addAction(DebugActionReceiver.ACTION_REMOTE_DEBUG_URL);
        context.registerReceiver(mReceiver, intentFilter);
    }

    private void unregisterBroadcastReceiver(Context context) {
        if (!isDebuggable()) return;
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
        }
        mReceiver = null;
    }

    public void atomReload() {
        if (!isDebuggable()) return;
        if (mWakeAtomLoader != null && mWakeAtomLoader.get() != null) {
            mWakeAtomLoader.get().atomLoad();
        }
    }

    /**
     * Order matters: unregisterBroadcastReceiver uses mContext, so the context is cleared last.
     * The receiver and loader are released only while debugging is still on.
     */
    public void destroy() {
        destroyDebugProxy();
        unregisterBroadcastReceiver(mContext);
        setWakeAtomLoader(null);
        mContext = null;
    }

    public void destroyDebugProxy() {
        if (mDebugProxy != null) {
            mDebugProxy.destroy();
            mDebugProxy = null;
        }
    }

    public IDebugProxy getDebugProxy() {
        return mDebugProxy;
    }

    public boolean isDebuggable() {
        return mDebuggable;
    }

    public void refreshDebuggerUrl(Context context, String url) {
        if (!isDebuggable()) return;
        // A null URL keeps the current proxy and only logs. Otherwise any old proxy is destroyed
        // before its replacement is created.
        if (url != null) {
            if (mDebugProxy != null) {
                mDebugProxy.destroy();
            }
            mDebugProxy = com.baidu.atomlibrary.devtool.AtomDebugger.createDebugProxy(context, url);
        }
        Log.i(TAG, "Remote debug url update:" + url);
    }

    public void registerListener(DebugStateListener listener) {
        synchronized (mListeners) {
            mListeners.add(new WeakReference<>(listener));
        }
    }

    public synchronized void setDebuggable(boolean debug) {
        Log.i(TAG, "switch debuggable state:" + debug);

        // mDebuggable is set to true before registering and to false only after unregistering,
        // because both receiver methods return early when it is false.
        if (debug) {
            mDebuggable = true;
            com.baidu.atomlibrary.devtool.AtomDebugger.setInspectorWSClientCreator(new WebSocketClientCreator());
            registerBroadcastReceiver(mContext);
        } else {
            com.baidu.atomlibrary.devtool.AtomDebugger.setInspectorWSClientCreator(null);
            unregisterBroadcastReceiver(mContext);
            mDebuggable = false;
        }
        // Listeners are told on every call, even when the state did not change.
        com.baidu.atomlibrary.devtool.AtomDebugger.setEnable(debug);
        notifyDebugStateChanged(debug);
    }

    public void setWakeAtomLoader(AtomLoader loader) {
        // Ignored while debugging is off, so a loader set before setDebuggable(true) is never
        // kept.
        if (!isDebuggable()) return;
        if (loader == null) {
            mWakeAtomLoader = null;
        } else {
            mWakeAtomLoader = new WeakReference<>(loader);
        }
    }

    public void unregisterListener(DebugStateListener listener) {
        synchronized (mListeners) {
            Iterator<WeakReference<DebugStateListener>> iterator = mListeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<DebugStateListener> reference = iterator.next();
                // Removes every entry for this listener and, in the same pass, entries whose
                // referents were collected.
                if (listener == reference.get()) {
                    iterator.remove();
                    continue;
                }
                if (reference.get() == null) {
                    iterator.remove();
                }
            }
        }
    }

    public interface DebugStateListener {
        void onDebugStateChanged(boolean isDebug);
    }
}
