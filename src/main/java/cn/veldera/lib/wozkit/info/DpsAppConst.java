package cn.veldera.lib.wozkit.info;

import android.text.TextUtils;

/**
 * The values are set once. A setter only stores while the current value is null or empty, so later
 * calls are ignored.
 */
public class DpsAppConst {

    private static String appId;
    // 投屏应用密钥：系统属性 dps.api.secret，未设置时为投屏云替身所知的账号的密钥
    private static String secret = System.getProperty("dps.api.secret", "s3cret");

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
