// Stand-in for the Xiri TV voice SDK's Scene (com.iflytek.xiri, not served; the TV's voice service
// is not on this device). While initialised it answers the service's query broadcast with the
// listener's commands (as the result data) and passes an execute broadcast to the listener.
package com.iflytek.xiri.scene;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class Scene {
    public static final String ACTION_QUERY = "com.iflytek.xiri2.scene.QUERY";
    public static final String ACTION_EXECUTE = "com.iflytek.xiri2.scene.EXECUTE";

    private final Context context;
    private BroadcastReceiver receiver;

    public Scene(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void init(final ISceneListener listener) {
        release();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (ACTION_QUERY.equals(intent.getAction())) {
                    setResultData(listener.onQuery());
                } else {
                    listener.onExecute(intent);
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_QUERY);
        filter.addAction(ACTION_EXECUTE);
        context.registerReceiver(receiver, filter);
    }

    public void release() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
