/*
 * Stores an access token and its expiry through OauthSPUtil. storeTokenInfo turns a lifetime in
 * seconds into an absolute time, and isValid checks that time against the clock.
 */
package com.baidu.duer.dcs.oauth.api;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.util.HashMap;

/**
 * 保存与读取access token；expires_in存为到期的绝对时间（毫秒）
 */
public class AccessTokenBaseManager {
    public static final String ACCESS_TOKEN = "access_token";
    public static final String EXPIRES_IN = "expires_in";
    protected final Context context = SystemServiceManager.getAppContext();

    /**
     * @param curAccessTokenData access_token与expires_in（有效秒数）
     */
    public void storeTokenInfo(HashMap<String, String> curAccessTokenData) {
        String token = curAccessTokenData.get(ACCESS_TOKEN);
        long expiresInSeconds;
        try {
            // A missing or non-numeric expires_in counts as zero, so the token is stored already
            // expired; for example, "3600" stored at time T expires at T + 3600000.
            expiresInSeconds = Long.parseLong(curAccessTokenData.get(EXPIRES_IN));
        } catch (NumberFormatException e) {
            expiresInSeconds = 0;
        }
        // A null token is stored as empty, which isValid treats as invalid.
        OauthSPUtil.put(context, ACCESS_TOKEN, token == null ? "" : token);
        OauthSPUtil.put(context, EXPIRES_IN, System.currentTimeMillis() + expiresInSeconds * 1000L);
    }

    public String getAccessToken() {
        return (String) OauthSPUtil.get(context, ACCESS_TOKEN, "");
    }

    public boolean isValid() {
        // The cast relies on expires_in having been stored as a Long, as storeTokenInfo and
        // clearToken do.
        long expiresAt = (Long) OauthSPUtil.get(context, EXPIRES_IN, 0L);
        return !TextUtils.isEmpty(getAccessToken()) && System.currentTimeMillis() < expiresAt;
    }

    public void clearToken() {
        // Empty values are written rather than keys removed, and isValid then returns false.
        OauthSPUtil.put(context, ACCESS_TOKEN, "");
        OauthSPUtil.put(context, EXPIRES_IN, 0L);
    }
}
