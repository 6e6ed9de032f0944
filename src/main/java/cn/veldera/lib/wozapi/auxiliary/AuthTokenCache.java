/*
 * Keeps the login token and its expiry, in epoch milliseconds, in WozStorage; each method reads or
 * writes storage directly and the class holds no state.
 */
package cn.veldera.lib.wozapi.auxiliary;

import android.content.Context;
import android.text.TextUtils;

import cn.veldera.lib.wozkit.WozStorage;

/**
 * JWT 令牌与过期时间存在 WozStorage
 */
public class AuthTokenCache {

    /**
     * 有令牌且未过期
     */
    public boolean isEffective(Context context) {
        WozStorage storage = WozStorage.of(context);
        // Both checks must pass, so an empty token fails even with a future expiry.
        return !TextUtils.isEmpty(storage.getAsString(WozStorage.Key_Token))
                && storage.getAsLong(WozStorage.Key_TokenExpireKey) > System.currentTimeMillis();
    }

    public String getToken(Context context) {
        return WozStorage.of(context).getAsString(WozStorage.Key_Token);
    }

    public void setToken(Context context, String token, int expireInSeconds) {
        WozStorage storage = WozStorage.of(context);
        storage.put(WozStorage.Key_Token, token);
        // The expiry is stored as an absolute time: a 3600-second token saved at time t expires at
        // t + 3,600,000 ms. The 1000L keeps the product in long arithmetic.
        storage.put(WozStorage.Key_TokenExpireKey, System.currentTimeMillis() + expireInSeconds * 1000L);
    }
}
