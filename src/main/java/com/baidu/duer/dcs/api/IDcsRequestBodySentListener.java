/*
 * Callback run with each request body once it has been sent.
 */
package com.baidu.duer.dcs.api;

import com.baidu.duer.dcs.util.message.DcsRequestBody;

/**
 * 请求体发出
 */
public interface IDcsRequestBodySentListener {
    void onDcsRequestBody(DcsRequestBody dcsRequestBody);
}
