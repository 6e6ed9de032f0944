/*
 * Posts a serialized send bean to the statistics server and reports the outcome through
 * UploadCallback. The first attempt sends plain FastJson bytes to the host URL. If name resolution
 * fails, a second attempt posts to the IP address with a Host header and an RSA-encrypted body.
 * Every request carries the same tag, so cancelUpload cancels any that are still pending. Success
 * needs both an HTTP success and a status of 0 in the JSON reply; every other outcome hands the
 * original bean to onFailure.
 */
package com.baidu.duer.dcs.ces.upload;

import com.baidu.duer.dcs.ces.bean.BaseSendBean;
import com.baidu.duer.dcs.ces.internal.RsaEncryptor;
import com.baidu.duer.dcs.http.HttpAgent;
import com.baidu.duer.dcs.http.HttpCall;
import com.baidu.duer.dcs.http.HttpRequestParams;
import com.baidu.duer.dcs.http.HttpResponse;
import com.baidu.duer.dcs.http.callback.HttpCallback;
import com.baidu.duer.dcs.util.util.FastJsonTools;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.net.UnknownHostException;
import java.util.Map;

import org.json.JSONObject;

public class CesUploader {

    private static final String TAG = "CESUploader";
    private static final String HTTP_HEADER_HOST = "HOST";

    /**
     * hostName and ipAddress are used only by the IP fallback. headers is passed on to that
     * fallback, which may modify it.
     */
    public void uploadUseHost(
            String host,
            String ipAddress,
            String hostName,
            Map<String, String> headers,
            final BaseSendBean sendBean,
            final UploadCallback callback) {
        final String data = FastJsonTools.serialize(sendBean);
        if (LogUtil.isOpened(3)) LogUtil.dc(TAG, "uploadDataUseHost-data:" + data);
        HttpRequestParams params = new HttpRequestParams.Builder()
                .url(host)
                .headers(headers)
                .bodyByte(data.getBytes())
                .tag(TAG)
                .build();
        // callback may be null, and each branch checks it before use, including the branches
        // inside the IP fallback.
        HttpAgent.getInstance().post(params, new HttpCallback() {
            @Override
            public void onCancel() {
                // A cancelled request counts as a failure and does not fall back to the IP
                // address.
                LogUtil.ic(TAG, "uploadDataUseHost-onCancel");
                if (callback != null) {
                    callback.onFailure(sendBean);
                }
            }

            @Override
            public void onError(HttpCall call, Exception e, int statusCode) {
                LogUtil.wc(TAG, "uploadDataUseHost-onError,", e);
                // host resolution failed: retry against the ip address
                if (e instanceof UnknownHostException
                        || (e.getMessage() != null && e.getMessage().contains("ERR_NAME_NOT_RESOLVED"))) {
                    uploadUseIp(ipAddress, hostName, headers, sendBean, callback);
                } else if (callback != null) {
                    callback.onFailure(sendBean);
                }
            }

            @Override
            public void onResponse(HttpCall call, HttpResponse response) throws Exception {
                // A body that is not JSON makes the JSONObject constructor throw out of
                // onResponse. A missing status reads as -1 and counts as a failure.
                if (response.isSuccessful()) {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.optInt("status", -1);
                    LogUtil.dc(TAG, "uploadDataUseHost-status:" + status);
                    if (status == 0) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else if (callback != null) {
                        callback.onFailure(sendBean);
                    }
                } else if (callback != null) {
                    callback.onFailure(sendBean);
                }
            }
        });
    }

    /**
     * Fallback path: the body is a JSON object whose data field holds the Base64 RSA ciphertext of
     * the serialized bean and whose hash field is 1.
     */
    private void uploadUseIp(
            String ipAddress,
            String hostName,
            Map<String, String> headers,
            final BaseSendBean sendBean,
            final UploadCallback callback) {
        // This writes into the caller's map, so headers must be mutable, and the Host entry stays
        // in it afterwards. The put runs before the try, so an exception here is not turned into
        // onFailure.
        headers.put(HTTP_HEADER_HOST, hostName);

        String data = FastJsonTools.serialize(sendBean);
        if (LogUtil.isOpened(3)) LogUtil.dc(TAG, "uploadDataUseIp-data:" + data);
        try {
            // The default-charset bytes of the JSON are encrypted, and new String reads the Base64
            // output back in the default charset.
            byte[] encryptData = RsaEncryptor.encrypt(data.getBytes());
            JSONObject encryptJson = new JSONObject();
            encryptJson.put("data", new String(encryptData));
            encryptJson.put("hash", 1);
            HttpRequestParams params = new HttpRequestParams.Builder()
                    .url(ipAddress)
                    .headers(headers)
                    .bodyByte(encryptJson.toString().getBytes())
                    .tag(TAG)
                    .build();
            HttpAgent.getInstance().post(params, new HttpCallback() {
                @Override
                public void onCancel() {
                    LogUtil.ic(TAG, "uploadDataUseIp-onCancel");
                    if (callback != null) {
                        callback.onFailure(sendBean);
                    }
                }

                @Override
                public void onError(HttpCall call, Exception e, int statusCode) {
                    // There is no further fallback from here: any error on the IP request is a
                    // failure.
                    LogUtil.ec(TAG, "uploadDataUseIp-onError,", e);
                    if (callback != null) {
                        callback.onFailure(sendBean);
                    }
                }

                @Override
                public void onResponse(HttpCall call, HttpResponse response) throws Exception {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body());
                        int status = jsonObject.optInt("status", -1);
                        LogUtil.dc(TAG, "uploadDataUseIp-status:" + status);
                        if (status == 0) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else if (callback != null) {
                            callback.onFailure(sendBean);
                        }
                    } else if (callback != null) {
                        callback.onFailure(sendBean);
                    }
                }
            });
        } catch (Exception e) {
            // Errors from encryption, from building the JSON or from starting the request all end
            // in onFailure with the same bean.
            e.printStackTrace();
            LogUtil.wc(TAG, "uploadDataUseIp-Exception,", e);
            if (callback != null) {
                callback.onFailure(sendBean);
            }
        }
    }

    /**
     * Cancels by tag, which covers both the host request and the IP request.
     */
    public void cancelUpload() {
        HttpAgent.getInstance().cancelRequest(TAG);
    }
}
