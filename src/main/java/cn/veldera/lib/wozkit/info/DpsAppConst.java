package cn.veldera.lib.wozkit.info;

import android.text.TextUtils;

/**
 * The values are set once. A setter only stores while the current value is null or empty, so later
 * calls are ignored.
 */
public class DpsAppConst {

    private static String appId;
    private static String secret;

    public static String getAppId() {
        return appId;
    }

    public static String getSecret() {
        return secret;
    }
    public static void setAppId(String aid){
        if(TextUtils.isEmpty(appId)){
            appId = aid;
        }
    }
    public static void setSecret(String skey) {
        if(TextUtils.isEmpty(secret)){
            secret = skey;
        }
    }
 }
