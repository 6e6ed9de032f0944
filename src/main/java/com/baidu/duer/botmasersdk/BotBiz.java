/*
 * Posts the string entries of a Bundle as a JSON object to the certificate endpoint and extracts
 * the "signature" field from the JSON reply. The call is blocking network I/O, so it must run off
 * the main thread; every failure path logs and returns null.
 */
package com.baidu.duer.botmasersdk;

import android.os.Bundle;

import com.baidu.duer.botmasersdk.constant.ApiConstants;
import com.baidu.duer.botmasersdk.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 远端 bot 的校验: 把 bot 发来的注册数据交给证书服务, 取回签名
 */
class BotBiz {
    /**
     * Ten seconds, applied separately to connecting and to each read.
     */
    private static final int TIMEOUT_MS = 10 * 1000;

    /**
     * 证书服务返回的签名; 请求失败或未通过时为 null
     */
    String getSignature(Bundle data) {
        HttpURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            for (String key : data.keySet()) {
                Object value = data.get(key);
                // Non-string values such as ints or booleans are left out of the request body.
                if (value instanceof String) {
                    body.put(key, value);
                }
            }
            connection = (HttpURLConnection) new URL(ApiConstants.ServerApi.URL_CERTIFICATE).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, including other 2xx codes, counts as failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("certificate http " + connection.getResponseCode());
                return null;
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] bytes = new byte[4096];
                int n;
                while ((n = in.read(bytes)) != -1) {
                    buffer.write(bytes, 0, n);
                }
            }
            JSONObject result = new JSONObject(buffer.toString("UTF-8"));
            String signature = result.optString("signature");
            // optString gives an empty string for a missing key, so a missing or empty signature
            // both become null.
            return signature.isEmpty() ? null : signature;
        } catch (Exception e) {
            Log.e(e);
            return null;
        } finally {
            // The connection is opened only after the body is built, so it can still be null here
            // if building failed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
