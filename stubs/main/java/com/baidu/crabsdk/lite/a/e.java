// Stand-in for the crash-upload SDK (crabsdk lite): the app's current configuration.
package com.baidu.crabsdk.lite.a;

import android.content.Context;

public final class e {
    public static String b(String sdkName, Context context) {
        return context.getResources().getConfiguration().toString();
    }
}
