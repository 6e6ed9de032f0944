/*
 * Receives debug broadcasts for AtomDebugger. A refresh or error result for the current debug
 * proxy triggers a reload, and the error case drops the proxy first. A new remote URL rebuilds the
 * proxy before reloading.
 */
package com.baidu.duer.swan.debugger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public class DebugActionReceiver extends BroadcastReceiver {
    public static final String ACTION_DEBUG_INSTANCE_REFRESH = "DEBUG_INSTANCE_REFRESH";
    public static final String ACTION_INSTANCE_DEBUG_ERROR = "INSTANCE_DEBUG_ERROR";
    public static final String ACTION_REMOTE_DEBUG_URL = "com.baidu.duer.atom.debug.url";
    private static final String INTENT_KEY_URL = "url";
    private static final String TAG = "DebugActionReceiver";
    AtomDebugger mAtomDebugger = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_DEBUG_INSTANCE_REFRESH.equals(intent.getAction())) {
            // Acts only on results for the current proxy; a missing id extra reads as 0 and so
            // matches only a proxy whose id is 0.
            if (mAtomDebugger != null && mAtomDebugger.getDebugProxy() != null
                    && intent.getIntExtra("id", 0) == mAtomDebugger.getDebugProxy().getId()) {
                Log.v(TAG, "connect to debug server success");
                Toast.makeText(context, "connect to debug server success", Toast.LENGTH_SHORT).show();
                mAtomDebugger.atomReload();
            }
        } else if (ACTION_INSTANCE_DEBUG_ERROR.equals(intent.getAction())) {
            if (mAtomDebugger != null && mAtomDebugger.getDebugProxy() != null
                    && intent.getIntExtra("id", 0) == mAtomDebugger.getDebugProxy().getId()) {
                Log.v(TAG, "connect to debug server failure");
                Toast.makeText(context, "connect to debug server failure", Toast.LENGTH_SHORT).show();
                // The proxy is destroyed before reloading, so the page loads again without it.
                mAtomDebugger.destroyDebugProxy();
                mAtomDebugger.atomReload();
            }
        } else if (ACTION_REMOTE_DEBUG_URL.equals(intent.getAction())) {
            if (mAtomDebugger != null) {
                // A missing url extra gives null, which keeps the old proxy, but the reload still
                // runs.
                mAtomDebugger.refreshDebuggerUrl(context, intent.getStringExtra(INTENT_KEY_URL));
                mAtomDebugger.atomReload();
            }
        }
    }

    /**
     * Without a debugger set, every branch of onReceive does nothing.
     */
    public void setAtomDebugger(AtomDebugger debugger) {
        mAtomDebugger = debugger;
    }
}
