// Stand-in for the crash-upload SDK (crabsdk lite): sends the queued Java records.
package com.baidu.crabsdk.lite.sender;

import android.content.Context;

final class h implements Runnable {
    private final String sdkName;
    private final Context context;

    h(String sdkName, Context context) {
        this.sdkName = sdkName;
        this.context = context;
    }

    @Override
    public void run() {
        e.i(sdkName, context);
    }
}
