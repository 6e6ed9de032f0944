/*
 * Decides whether a calling uid is authorised by matching the signing hash of the uid's package
 * against the app's own hash or a fixed hash constant. Approved uids are cached in a static set
 * that is only touched inside this synchronized method.
 */
package com.baidu.duer.common.util;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class AuthUtils {
    private static final Set<Integer> AUTH_UID = new HashSet<>();
    private static final String TAG = "AuthUtils";
    private static final String SIGN_MD_5_JJTV_MAHJONG = "65CA9A9644C6E1D3B9AC10BB4147E968";
    /**
     * 验证调用者的合法性
     *
     * @param context context
     * @param uid     uid
     * @return boolean
     */
    public static synchronized boolean checkCallingAuth(Context context, int uid) {
        Logs.i(TAG, "checkCallingAuth, uid: " + uid);
        // Cached uids skip the package and signature lookups, and entries are never removed.
        if (AUTH_UID.contains(uid)) {
            Logs.d(TAG, "authUid contains " + uid + ", return true.");
            return true;
        }

        String callingSignMd5 = "";
        String callingPkg = null;
        callingPkg = AppUtils.getAppPkgName(context, uid);
        Logs.d(TAG, "callingPkg: " + callingPkg);

        if (callingPkg != null) {
            callingSignMd5 = AppUtils.getSignMd5(context, callingPkg);
            /* 账号签名 */
            String accountSign = AppUtils.getAccountSignMd5(context);
            Logs.d(TAG, "callingSignMd5: " + callingSignMd5 + " accountSign: " + accountSign);

            /* 账号签名与调用者签名相同，或者证书签名也相同*/
            boolean isAuth = callingSignMd5.equalsIgnoreCase(accountSign) || callingSignMd5.equalsIgnoreCase(SIGN_MD_5_JJTV_MAHJONG);
            if (isAuth) {
                AUTH_UID.add(uid);
                return true;
            }
        }
        Logs.e(TAG, "callPkg= " + callingPkg + ",callSign = " + callingSignMd5);
        return false;
    }
}
