// Stand-in for the crash-upload SDK (crabsdk lite): counts the app's launches per SDK name.
package com.baidu.crabsdk.lite.sender;

import java.util.HashMap;

final class i implements Runnable {
    private final String sdkName;

    i(String sdkName) {
        this.sdkName = sdkName;
    }

    @Override
    public void run() {
        HashMap<String, Object> config = com.baidu.crabsdk.lite.a_2.config(sdkName);
        Object launches = config.get("sdk_launches");
        config.put("sdk_launches", launches == null ? 1 : (Integer) launches + 1);
        com.baidu.crabsdk.lite.b.a_2.d(sdkName, "app launch " + config.get("sdk_launches"));
    }
}
