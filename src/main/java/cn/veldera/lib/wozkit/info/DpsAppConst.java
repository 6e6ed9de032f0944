/*
 * Holds a process-wide app id and secret in static fields. Each setter writes only while its field
 * is null or empty, so the first non-empty value stays and later calls change nothing.
 */
package cn.veldera.lib.wozkit.info;

import android.text.TextUtils;

public class DpsAppConst {

    private static String appId;
    private static String secret;

    public static String getAppId() {
        return appId;
    }

    // 未设置时取系统属性 dps.api.secret，再无则为投屏云替身所知的账号的密钥
    public static String getSecret() {
        return TextUtils.isEmpty(secret) ? System.getProperty("dps.api.secret", "s3cret") : secret;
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
