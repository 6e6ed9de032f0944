// Stand-in for the crash-upload SDK (crabsdk lite): the app's channel setting.
package com.baidu.crabsdk.lite.a;

import java.util.HashMap;

public final class d {
    public static String h(String sdkName) {
        HashMap<String, Object> config = com.baidu.crabsdk.lite.a_2.wu.get(sdkName);
        Object channel = config == null ? null : config.get("sdk_channel");
        return channel == null ? "N/A" : channel.toString();
    }
}
