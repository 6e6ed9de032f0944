/*
 * Supplies tokens for IOauth. A still-valid stored token is returned at once; otherwise a GET with
 * grant type, client id and device id goes through HttpAgent, and the token from the JSON reply is
 * stored via AccessTokenBaseManager and then reported. clearAccessToken empties the store, so the
 * next getToken always asks the cloud.
 */
package com.baidu.duer.dcs.oauth.api.silent;

import android.os.Handler;
import android.os.Looper;

import com.baidu.duer.dcs.api.IOauth;
import com.baidu.duer.dcs.http.HttpAgent;
import com.baidu.duer.dcs.http.HttpCall;
import com.baidu.duer.dcs.http.HttpRequestParams;
import com.baidu.duer.dcs.http.HttpResponse;
import com.baidu.duer.dcs.http.callback.HttpCallback;
import com.baidu.duer.dcs.oauth.api.AccessTokenBaseManager;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 免登录授权：用clientId和设备id向云端的 /oauth/2.0/token（grant_type=device_silent）换取access token，
 * 有效期内直接用保存的token
 */
public class SilentLoginImpl implements IOauth {
    private final String clientId;
    private final AccessTokenBaseManager tokenManager = new AccessTokenBaseManager();

    public SilentLoginImpl(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public void getToken(final IOauthCallback callback) {
        // A cached token is reported synchronously on the caller's thread, whereas a fresh token
        // is posted to the main looper.
        if (tokenManager.isValid()) {
            callback.onSucceed(tokenManager.getAccessToken());
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("grant_type", "device_silent");
        params.put("client_id", clientId);
        params.put("device_id", CommonUtil.getDeviceUniqueID());
        HttpRequestParams requestParams = new HttpRequestParams.Builder()
                .url(HttpConfig.getDCSEndpoint() + "/oauth/2.0/token")
                .urlParams(params)
                .build();
        HttpAgent.getInstance().get(requestParams, new HttpCallback() {
            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
                try {
                    // access_token is required, and a missing one takes the JSONException path; a
                    // missing expires_in reads as 0, so the token is reported but stored already
                    // expired.
                    JSONObject json = new JSONObject(response.body());
                    HashMap<String, String> tokenData = new HashMap<>();
                    tokenData.put(AccessTokenBaseManager.ACCESS_TOKEN, json.getString("access_token"));
                    tokenData.put(AccessTokenBaseManager.EXPIRES_IN, String.valueOf(json.optLong("expires_in")));
                    tokenManager.storeTokenInfo(tokenData);
                    // 与 onError 一样回到主线程（登录结果要写进 LiveData）
                    final String accessToken = tokenManager.getAccessToken();
                    new Handler(Looper.getMainLooper()).post(() -> callback.onSucceed(accessToken));
                } catch (JSONException e) {
                    final String message = "bad token response: " + e.getMessage();
                    new Handler(Looper.getMainLooper()).post(() -> callback.onError(message));
                }
            }

            @Override
            public void onError(HttpCall call, Exception e, int statusCode) {
                // Not re-posted, and the message includes the status code.
                callback.onError("get token failed: " + statusCode + " " + e.getMessage());
            }
        });
    }

    @Override
    public void clearAccessToken() {
        // Empties the stored token and expiry, so the next getToken requests a new one.
        tokenManager.clearToken();
    }
}
