/*
 * Provides tokens after a device-code login. requestAccessToken polls the token endpoint on the
 * main looper and keeps the result in mTokenData. getToken later copies that data into the
 * persistent manager and serves it, falling back to a refresh-token request when the stored token
 * is not valid. clearAccessToken wipes both the preferences and the in-memory copy, so a new login
 * must run requestAccessToken again.
 */
package com.baidu.duer.commons.oauth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.api.IOauth;
import com.baidu.duer.dcs.oauth.api.OauthSPUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.framework.AssistantApi;

import java.util.HashMap;

public class QrCodeLoginImpl implements IOauth {
    private static final String TAG = "QrCodeLoginImpl";

    @Override
    public void clearAccessToken() {
        OauthSPUtil.clearAll(SystemServiceManager.getAppContext());
        mTokenData = null;
    }

    private boolean hasGotTokenData = false;
    private HashMap<String, String> mTokenData;

    public QrCodeAccessTokenManager accessTokenManager = new QrCodeAccessTokenManager();
    private GetAccessTokenNetUtil mAccessTokenUtil = new GetAccessTokenNetUtil();


    @Override
    public void getToken(IOauthCallback callback) {
        // The in-memory login result is copied only while the persisted access token is empty, so
        // it seeds the store once and later calls read from preferences.
        if (TextUtils.isEmpty(accessTokenManager.getAccessToken())) {
            if (mTokenData != null) {
                accessTokenManager.storeTokenInfo(mTokenData);
            }
        }

        if (accessTokenManager.isValid()) {
            Logs.d(TAG, "accessToken not Expired");
            if (callback != null) {
                callback.onSucceed(accessTokenManager.getAccessToken());
            }
        } else {
            Logs.d(TAG, "accessToken  Expired, refresh it now");
            refreshToken(callback);
        }
    }

    /**
     * Uses the client id and secret from the assistant config. On success the new token set is
     * persisted before the listener receives the access token; on error the message is only logged
     * and the listener is never called.
     */
    private void refreshToken(final IOauthCallback listener) {
        mAccessTokenUtil.refreshToken(AssistantApi.getConfig().getClientId(),
                AssistantApi.getConfig().getClientSecret(), accessTokenManager.getRefreshToken(), new GetAccessTokenNetUtil.HttpRequestCallback() {
                    @Override
                    public void success(HashMap<String, String> tokenData) {

                        accessTokenManager.storeTokenInfo(tokenData);
                        if (listener != null) {
                            listener.onSucceed(accessTokenManager.getAccessToken());
                        }

                    }

                    @Override
                    public void error(String message) {
                        Logs.d(TAG, message);
                    }
                });
    }

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each run issues one token request and, unless hasGotTokenData is set, posts itself again
     * after interval seconds (interval 5 gives a 5000 ms delay). callback.error fires for every
     * failed attempt without stopping the polling.
     */
    public void requestAccessToken(final String clientId, final String clientScret, final String deviceCode, final long interval, final RequestCallback callback) {
        hasGotTokenData = false;
        mTokenTask = new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "<<<<<<<<<< try to fetch token");
                mAccessTokenUtil.requestAccessToken(clientId, clientScret, deviceCode, new GetAccessTokenNetUtil.HttpRequestCallback() {
                    @Override
                    public void success(HashMap<String, String> tokenData) {
                        mTokenData = tokenData;
                        hasGotTokenData = true;
                        callback.success();
                    }

                    @Override
                    public void error(String message) {
                        callback.error(message);
                    }
                });
                // The flag is read right after the request is handed off, so rescheduling is
                // skipped only if success has already run by this point.
                if (!hasGotTokenData) {
                    handler.postDelayed(mTokenTask, interval * 1000);
                }
            }
        };

        // The first attempt is posted at once, without the interval delay.
        handler.post(mTokenTask);
    }

    Runnable mTokenTask;

    public interface RequestCallback {
        void success();

        void error(String message);
    }
}
