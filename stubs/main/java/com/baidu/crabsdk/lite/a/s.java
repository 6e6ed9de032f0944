// Stand-in for the crash-upload SDK (crabsdk lite): the user fields of the settings.
package com.baidu.crabsdk.lite.a;

import java.util.HashMap;

public final class s {
    private static String get(String sdkName, String key) {
        HashMap<String, Object> config = com.baidu.crabsdk.lite.a_2.wu.get(sdkName);
        Object value = config == null ? null : config.get(key);
        return value == null ? null : value.toString();
    }

    public static String q(String sdkName) {
        String uid = get(sdkName, "sdk_uid");
        return uid == null ? "N/A" : uid;
    }

    public static String r(String sdkName) {
        String uname = get(sdkName, "sdk_uname");
        return uname == null ? "N/A" : uname;
    }

    public static String t(String sdkName) {
        return get(sdkName, "sdk_users_custom");
    }
}
