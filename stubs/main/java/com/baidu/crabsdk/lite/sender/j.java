// Stand-in for the crash-upload SDK (crabsdk lite): sends the native dumps.
package com.baidu.crabsdk.lite.sender;

import android.content.Context;

final class j implements Runnable {
    private final String sdkName;
    private final Context context;

    j(String sdkName, Context context) {
        this.sdkName = sdkName;
        this.context = context;
    }

    @Override
    public void run() {
        e.l(sdkName, context);
    }
}
