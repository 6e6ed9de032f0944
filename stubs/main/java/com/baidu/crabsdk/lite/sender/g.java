// Stand-in for the crash-upload SDK (crabsdk lite): records a caught exception and sends it.
package com.baidu.crabsdk.lite.sender;

import android.content.Context;

final class g implements Runnable {
    private final String sdkName;
    private final Throwable throwable;
    private final Context context;

    g(String sdkName, Throwable throwable, Context context) {
        this.sdkName = sdkName;
        this.throwable = throwable;
        this.context = context;
    }

    @Override
    public void run() {
        d.a(sdkName, context, "lite_catched_", throwable);
        e.i(sdkName, context);
    }
}
