/*
 * Runs the three HTTP steps of an OAuth 2.0 device-code login against a remote authorization
 * server. requestQrCode fetches the device code, user code, QR and verification links and a
 * polling interval. requestAccessToken exchanges that device code for a token set. refreshToken
 * trades a stored refresh token for a new one. Each method builds its query string by plain
 * concatenation, parses the JSON reply into a new string map keyed by the public constants below,
 * and reports through HttpRequestCallback.
 */
package com.baidu.duer.commons.oauth;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.api.HttpRequestFactory;
import com.baidu.duer.dcs.util.http.CallInterface;
import com.baidu.duer.dcs.util.http.IHttpResponse;
import com.baidu.duer.dcs.util.http.IResponseBody;
import com.baidu.duer.dcs.util.http.callback.SimpleCallback;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @Desc: 获取token的工具
 */
public class GetAccessTokenNetUtil {

    private static final String TAG = "GetAccessTokenNetUtil";
    /**
     * Endpoint used only by requestQrCode; the token endpoint below serves both the device_token
     * grant and the refresh_token grant.
     */
    private static final String GET_DEVICECODE_AND_USERCODE_URL
            = "https://openapi.baidu.com/oauth/2.0/device/code";
    private static final String GET_ACESS_TOKEN_URL
            = "https://openapi.baidu.com/oauth/2.0/token";

    /**
     * Keys of the maps handed to HttpRequestCallback.success; every value is a String, so numeric
     * fields such as expires_in arrive as decimal text (3600 becomes "3600").
     */
    public static final String USER_CODE_KEY = "user_code";
    public static final String QRCODE_URL_KEY = "qrcode_url";
    public static final String VERIFICATION_URL_KEY = "verification_url";
    public static final String DEVICE_CODE_KEY = "device_code";
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public static final String EXPIRES_IN_KEY = "expires_in";
    public static final String INTERVAL_KEY = "interval";
    public static final String REFRESH_TOKEN_KEY = "refresh_token";
    public static final String SCOPE_KEY = "scope";
    public static final String SESSION_KEY_KEY = "session_key";
    public static final String SESSION_SECRET_KEY = "session_secret";

    /**
     * Sends a POST whose parameters all travel in the URL, with scope fixed to basic. On success
     * the map holds exactly the access token, refresh token and expires_in keys; any other outcome
     * ends in callback.error.
     */
    void refreshToken(final String clientId, final String clientSecret, final String refreshToken, final HttpRequestCallback callback) {

        String refreshTokenUrl = GET_ACESS_TOKEN_URL + "?grant_type=refresh_token&refresh_token="
                + refreshToken + "&client_id=" + clientId + "&client_secret=" + clientSecret + "&scope=basic";
        // The full url carries the client secret and refresh token, so only the endpoint is logged
        Logs.d(TAG, "doRefreshToken: " + GET_ACESS_TOKEN_URL);
        HttpRequestFactory.getHttpAgent().simpleRequest("POST",refreshTokenUrl, null, null, new SimpleCallback() {
            @Override
            public void onFailure(CallInterface call, Exception e) {
                // Transport failures and cancels give fixed texts, so callers can tell them apart
                // from the numeric status codes used below.
                callback.error("request fail");
            }

            @Override
            public void onResponse(IHttpResponse response) {
                if (response.isSuccessful()) {
                    IResponseBody body = response.body();
                    // A successful status with no body is reported as the status code alone, for
                    // example "200".
                    if (body == null) {
                        callback.error("" + response.code());
                        return;
                    }
                    try {
                        String contentStr = body.string();
                        JSONObject jsonObject = new JSONObject(contentStr);
                        // optString yields "" for a missing field, but getLong throws when
                        // expires_in is absent or not numeric. For example, a body of
                        // {"access_token":"a"} falls into the catch and reports error("200").
                        String accessTokenStr = jsonObject.optString("access_token");
                        long expiresIncode = jsonObject.getLong("expires_in");
                        String refreshToken = jsonObject.optString("refresh_token");
                        HashMap<String, String> tokenData = new HashMap<>();

                        tokenData.put(ACCESS_TOKEN_KEY, accessTokenStr);
                        tokenData.put(REFRESH_TOKEN_KEY, refreshToken);
                        tokenData.put(EXPIRES_IN_KEY, "" + expiresIncode);
                        callback.success(tokenData);

                    } catch (Exception e) {
                        callback.error("" + response.code());
                        // An exception thrown from inside callback.success is also caught here, so
                        // error can follow an earlier success call.
                        e.printStackTrace();
                    }
                } else {
                    // Unlike the other two requests, a non-success status here gives a fixed text
                    // rather than the status code.
                    callback.error("response is not right");
                }
            }

            @Override
            public void onCancel() {
                callback.error("request cancel");
            }
        });
    }



    /**
     * Makes one GET for the device_token grant with no retry; repeated polling is driven by
     * QrCodeLoginImpl. On success the map has six keys, and scope and the session fields are ""
     * when the reply lacks them.
     */
    void requestAccessToken(String clientId, String clientSecret, String deviceCode, final HttpRequestCallback callback) {
        String requestDeviceCodeUrl = GET_ACESS_TOKEN_URL + "?grant_type=device_token&code=" + deviceCode + "&client_id=" + clientId + "&client_secret=" + clientSecret;
        // The full url carries the client secret and device code, so only the endpoint is logged
        Logs.d(TAG, "url = " + GET_ACESS_TOKEN_URL);

        HttpRequestFactory.getHttpAgent().simpleRequest("GET",requestDeviceCodeUrl, null, null, new SimpleCallback() {
            @Override
            public void onCancel() {
                callback.error("request cancel");
            }

            @Override
            public void onFailure(CallInterface call, Exception e) {
                callback.error("request fail");
            }

            @Override
            public void onResponse(IHttpResponse response) {
                if (!response.isSuccessful()) {
                    callback.error("" + response.code());
                    return;
                }
                IResponseBody body = response.body();
                if (body == null) {
                    callback.error("" + response.code());
                    return;
                }
                try {
                    String contentStr = body.string();
                    JSONObject jsonObject = new JSONObject(contentStr);
                    String accessTokenStr = jsonObject.optString("access_token");
                    long expiresIncode = jsonObject.getLong("expires_in");
                    String refreshToken = jsonObject.optString("refresh_token");
                    String scope = jsonObject.optString("scope");
                    String sessionKey = jsonObject.optString("session_key");
                    String sessionSecret = jsonObject.optString("session_secret");
                    HashMap<String, String> tokenData = new HashMap<>();

                    tokenData.put(ACCESS_TOKEN_KEY, accessTokenStr);
                    tokenData.put(EXPIRES_IN_KEY, "" + expiresIncode);
                    tokenData.put(REFRESH_TOKEN_KEY, refreshToken);
                    tokenData.put(SCOPE_KEY, scope);
                    tokenData.put(SESSION_KEY_KEY, sessionKey);
                    tokenData.put(SESSION_SECRET_KEY, sessionSecret);
                    callback.success(tokenData);

                } catch (Exception e) {
                    callback.error("" + response.code());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * First step of the login. The device_code it returns feeds requestAccessToken, and interval
     * is read as seconds, since QrCodeLoginImpl multiplies its interval argument by 1000 before
     * scheduling. The requested scope is basic,netdisk.
     */
    public void requestQrCode(String clientId, final HttpRequestCallback callback) {
        String requestDeviceCodeUrl = GET_DEVICECODE_AND_USERCODE_URL + "?client_id=" + clientId + "&response_type=device_code&scope=basic,netdisk";
        // Unlike the token requests, this URL carries only the client id, so it is logged in full.
        Logs.d(TAG, "url = " + requestDeviceCodeUrl);

        HttpRequestFactory.getHttpAgent().simpleRequest("GET",requestDeviceCodeUrl, null, null, new SimpleCallback() {
            @Override
            public void onCancel() {
                callback.error("request cancel");
            }

            @Override
            public void onFailure(CallInterface call, Exception e) {
                callback.error("request fail");
            }

            @Override
            public void onResponse(IHttpResponse response) {
                if (!response.isSuccessful()) {
                    callback.error("" + response.code());
                    return;
                }
                IResponseBody body = response.body();
                if (body == null) {
                    callback.error("" + response.code());
                    return;
                }
                try {
                    String contentStr = body.string();
                    JSONObject jsonObject = new JSONObject(contentStr);
                    String userCodeStr = jsonObject.optString("user_code");
                    String qrcodeUrl = jsonObject.optString("qrcode_url");
                    String verificationUrl = jsonObject.optString("verification_url");
                    String deviceCodeStr = jsonObject.optString("device_code");

                    // Both expires_in and interval are mandatory; if either is missing, the reply
                    // is reported as an error carrying the status code.
                    long expiresIncode = jsonObject.getLong("expires_in");
                    long interval = jsonObject.getLong("interval");

                    HashMap<String, String> tokenData = new HashMap<>();

                    tokenData.put(USER_CODE_KEY, userCodeStr);
                    tokenData.put(QRCODE_URL_KEY, qrcodeUrl);
                    tokenData.put(VERIFICATION_URL_KEY, verificationUrl);
                    tokenData.put(DEVICE_CODE_KEY, deviceCodeStr);
                    tokenData.put(EXPIRES_IN_KEY, "" + expiresIncode);
                    tokenData.put(INTERVAL_KEY, "" + interval);
                    callback.success(tokenData);
                    // Runs after success, so it is skipped if the callback throws.
                    Logs.d(TAG, "request data:"+ tokenData);

                } catch (Exception e) {
                    callback.error("" + response.code());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each request ends in success with a fresh map, or in error with either a fixed text or the
     * HTTP status code as decimal text.
     */
    public interface HttpRequestCallback {
        void success(HashMap<String, String> tokenData);
        void error(String message);
    }
}
