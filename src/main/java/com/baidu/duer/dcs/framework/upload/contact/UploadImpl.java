/*
 * Makes a POST to the DCS endpoint with the DCS headers, carrying the auth code as a URL query
 * parameter. The request goes through HttpAgent, and the agent's callback is mapped onto the
 * upload listener.
 */
package com.baidu.duer.dcs.framework.upload.contact;

import com.baidu.duer.dcs.http.HttpAgent;
import com.baidu.duer.dcs.http.HttpCall;
import com.baidu.duer.dcs.http.HttpRequestParams;
import com.baidu.duer.dcs.http.HttpResponse;
import com.baidu.duer.dcs.http.callback.HttpCallback;
import com.baidu.duer.dcs.util.http.HttpConfig;

/**
 * 把微信授权码交给云端 /dcs/v1/contacts/wechat，由云端拉取联系人
 */
public class UploadImpl implements IUpload {
    @Override
    public void uploadWechatContacts(String wxAuthCode, final IUploadListener listener) {
        // No body is set, so wx_auth_code travels only in the query string, which HttpAgent
        // appends to the URL.
        HttpRequestParams params = new HttpRequestParams.Builder()
                .url(HttpConfig.getDCSEndpoint() + "/dcs/v1/contacts/wechat")
                .headers(HttpConfig.getDCSHeaders())
                .urlParams(java.util.Collections.singletonMap("wx_auth_code", wxAuthCode))
                .build();
        // The listener is used without a null check, so callers must pass one.
        HttpAgent.getInstance().post(params, new HttpCallback() {
            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
                // Any HTTP response counts as success here, including error statuses, so the
                // listener must check the code itself.
                listener.onSucceed(response.code());
            }

            @Override
            public void onError(HttpCall call, Exception e, int statusCode) {
                // Only the exception text reaches the listener; statusCode is not passed on, and a
                // null exception becomes the string "null".
                listener.onFailed(String.valueOf(e));
            }
        });
    }
}
