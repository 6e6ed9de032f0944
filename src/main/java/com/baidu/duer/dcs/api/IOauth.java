/*
 * Gets an access token asynchronously and reports success, error or user cancel to the callback;
 * clearAccessToken discards the token.
 */
package com.baidu.duer.dcs.api;

/**
 * 登录授权：取得access token
 */
public interface IOauth {
    void getToken(IOauthCallback callback);

    void clearAccessToken();

    interface IOauthCallback {
        void onSucceed(String accessToken);

        void onError(String errorMessage);

        void onCancel();
    }
}
