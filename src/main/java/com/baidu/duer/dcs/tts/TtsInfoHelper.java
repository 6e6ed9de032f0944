/*
 * Posts the online voice settings to a server URL as a serialized body with the DCS headers, and
 * reports the outcome through an optional callback.
 */
package com.baidu.duer.dcs.tts;

import com.baidu.duer.dcs.http.HttpAgent;
import com.baidu.duer.dcs.http.HttpCall;
import com.baidu.duer.dcs.http.HttpRequestParams;
import com.baidu.duer.dcs.http.HttpResponse;
import com.baidu.duer.dcs.http.callback.HttpCallback;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.util.FastJsonTools;

/**
 * 把在线合成的声音设置提交给云端
 */
public class TtsInfoHelper {
    public interface IUpdateTtsCallback {
        void onSuccess(String response);

        void onFailed(String errorMessage);
    }

    public void updateOnlineTtsInfo(String serverUrl, TtsOnlineInfo ttsOnlineInfo, final IUpdateTtsCallback callback) {
        // The settings object is serialized with FastJsonTools and sent as raw bytes; getBytes
        // uses the platform default charset.
        HttpRequestParams params = new HttpRequestParams.Builder()
                .url(serverUrl)
                .headers(HttpConfig.getDCSHeaders())
                .bodyByte(FastJsonTools.serialize(ttsOnlineInfo).getBytes())
                .build();
        HttpAgent.getInstance().post(params, new HttpCallback() {
            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
                // callback may be null; the HTTP result is then dropped.
                if (callback != null) {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onError(HttpCall call, Exception e, int statusCode) {
                if (callback != null) {
                    // Failure text is the status code, a space, then the exception message, e.g.
                    // "500 timeout".
                    callback.onFailed(statusCode + " " + e.getMessage());
                }
            }
        });
    }
}
