/*
 * Extends the base token manager so that storing token info also saves the refresh token under
 * "refresh_token" in the OAuth preferences, where getRefreshToken reads it back for refresh
 * requests.
 */
package com.baidu.duer.commons.oauth;

import com.baidu.duer.dcs.oauth.api.AccessTokenBaseManager;
import com.baidu.duer.dcs.oauth.api.OauthSPUtil;

import java.util.HashMap;

public class QrCodeAccessTokenManager extends AccessTokenBaseManager {

    /**
     * Returns "" when no refresh token has been stored yet.
     */
    public String getRefreshToken() {
        return (String) OauthSPUtil.get(context, "refresh_token", "");
    }

    @Override
    public void storeTokenInfo(HashMap<String, String> curAccessTokenData) {
        super.storeTokenInfo(curAccessTokenData);
        OauthSPUtil.put(context, "refresh_token", curAccessTokenData.get(GetAccessTokenNetUtil.REFRESH_TOKEN_KEY));
    }

}
