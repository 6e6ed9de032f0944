/*
 * Sends follow-up requests to a remote HTTP service: one call POSTs a JSON map of device flags to
 * enable follow-up, the other GETs status for a comma-joined list of barcodes. Both build the same
 * DCS headers and hand the request to HttpAgent. Error, non-success status, empty body,
 * cancellation and success are each routed through notifyFailed or notifySuccess. Those helpers
 * post the listener call to a main-looper Handler, so listeners run on the Android main thread.
 * The class is a lazily created singleton reached through getInstance.
 */
package com.baidu.duer.dcs.followup;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.duer.dcs.api.IUserDeviceListener;
import com.baidu.duer.dcs.http.HttpAgent;
import com.baidu.duer.dcs.http.HttpCall;
import com.baidu.duer.dcs.http.HttpRequestParams;
import com.baidu.duer.dcs.http.HttpResponse;
import com.baidu.duer.dcs.http.callback.HttpCallback;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.util.CommonUtil;
import com.baidu.duer.dcs.util.util.DcsGlobalConfig;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowUpManager {
    /**
     * Bound to the main looper, so listener calls are delivered on the main thread whichever
     * thread the HTTP callback runs on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private FollowUpManager() {
    }

    /**
     * The JVM creates INSTANCE only when getInstance first touches this holder class, and class
     * initialization gives a single instance even when first calls happen concurrently.
     */
    private static class SingletonHolder {
        private static final FollowUpManager INSTANCE = new FollowUpManager();
    }

    public static FollowUpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each device entry becomes a JSON key with its Boolean value; for example
     * {"A":true,"B":false} is sent as that same JSON body. A null map sends "{}". If a
     * JSONException stops the loop, the request is still sent with the entries added so far.
     */
    public void enableFollowUp(HashMap<String, Boolean> devices, final IUserDeviceListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (devices != null) {
                Iterator iterator = devices.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    LogUtil.dc("Key = " + (String) entry.getKey() + ", Value = " + entry.getValue());
                    jsonObject.put((String) entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Headers start from HttpConfig.getDCSHeaders and get extra entries added; content-type
        // declares the JSON body as UTF-8.
        Map<String, String> headers = HttpConfig.getDCSHeaders();
        headers.put("content-type", "application/json; charset=UTF-8");
        // When the global flag is on, two extra device-id headers are added: the standby id and
        // the device unique id.
        if (DcsGlobalConfig.enableSkyHttpHeader) {
            headers.put("dueros-device-id", CommonUtil.getStandbyId());
            headers.put("chuangwei-origin-device-id", CommonUtil.getDeviceUniqueID());
        }

        final HttpRequestParams httpRequestParams = new HttpRequestParams.Builder()
                .url(HttpConfig.HTTP_ENABLE_FOLLOWUP_URL)
                .headers(headers)
                .bodyByte(jsonObject.toString().getBytes())
                .build();
        HttpAgent.getInstance().post(httpRequestParams, new HttpCallback() {
            @Override
            public void onError(HttpCall call, Exception e, int code) {
                notifyFailed(listener, "failed," + e.getMessage());
            }

            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
                // Success needs both a successful status and a non-empty body. The raw body string
                // is handed to the listener without parsing, and any exception while reading it is
                // reported as a failure.
                if (response.isSuccessful()) {
                    try {
                        String responseStr = response.body();
                        if (TextUtils.isEmpty(responseStr)) {
                            notifyFailed(listener, "failed,response body is null");
                        } else {
                            notifySuccess(listener, responseStr);
                        }
                    } catch (Exception e) {
                        notifyFailed(listener, "failed, json parse error");
                        e.printStackTrace();
                    }
                } else {
                    notifyFailed(listener, "request failed");
                }
            }

            @Override
            public void onCancel() {
                notifyFailed(listener, "request was canceled.");
            }
        });
    }

    /**
     * Drops the result when no listener was given. Otherwise it captures the listener and message
     * in final locals for the posted Runnable, so onFailed runs later on the main thread, not
     * inside the HTTP callback.
     */
    private void notifyFailed(IUserDeviceListener listener, String errorMsg) {
        if (listener == null) {
            return;
        }

        final IUserDeviceListener stabilizeListener = listener;
        final String stabilizeMessage = errorMsg;
        handler.post(new Runnable() {
            @Override
            public void run() {
                stabilizeListener.onFailed(stabilizeMessage);
            }
        });
    }

    /**
     * Same as notifyFailed but calls onSuccess with the response body string.
     */
    private void notifySuccess(IUserDeviceListener listener, String result) {
        if (listener == null) {
            return;
        }

        final IUserDeviceListener stabilizeListener = listener;
        final String stabilizeResult = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                stabilizeListener.onSuccess(stabilizeResult);
            }
        });
    }

    public void queryFollowUpStatus(ArrayList<String> barcodeList, final IUserDeviceListener listener) {
        Map<String, String> headers = HttpConfig.getDCSHeaders();
        headers.put("content-type", "application/json; charset=UTF-8");
        if (DcsGlobalConfig.enableSkyHttpHeader) {
            headers.put("dueros-device-id", CommonUtil.getStandbyId());
            headers.put("chuangwei-origin-device-id", CommonUtil.getDeviceUniqueID());
        }

        // Joins the barcodes with commas and no trailing separator; for example ["a","b","c"]
        // gives "a,b,c". A null or empty list gives an empty string, which is still sent.
        StringBuilder idlist = new StringBuilder();
        if (barcodeList != null && barcodeList.size() > 0) {
            for (int i = 0; i < barcodeList.size(); i++) {
                idlist.append(barcodeList.get(i));
                if (i < barcodeList.size() - 1) {
                    idlist.append(",");
                }
            }
        }

        // The joined id list goes out as the "field" URL query parameter of the GET request, since
        // there is no body.
        Map<String, String> params = new HashMap<>();
        params.put("field", idlist.toString());
        LogUtil.dc("user_device", "field:" + idlist.toString());
        final HttpRequestParams httpRequestParams = new HttpRequestParams.Builder()
                .url(HttpConfig.HTTP_FOLLOWUP_STATUS_URL)
                .urlParams(params)
                .headers(headers)
                .build();
        HttpAgent.getInstance().get(httpRequestParams, new HttpCallback() {
            @Override
            public void onError(HttpCall call, Exception e, int code) {
                notifyFailed(listener, "get status failed," + e.getMessage());
            }

            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
                // Same outcome routing as enableFollowUp, only with status-specific failure
                // messages.
                if (response.isSuccessful()) {
                    try {
                        String responseStr = response.body();
                        if (TextUtils.isEmpty(responseStr)) {
                            notifyFailed(listener, "response body is null");
                        } else {
                            notifySuccess(listener, responseStr);
                        }
                    } catch (Exception e) {
                        notifyFailed(listener, "get status fail, json parse error");
                        e.printStackTrace();
                    }
                } else {
                    notifyFailed(listener, "request fail");
                }
            }

            @Override
            public void onCancel() {
                notifyFailed(listener, "get status request was canceled.");
            }
        });
    }
}
