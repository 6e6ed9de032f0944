/*
 * Logs every request body it is given, serialized as JSON, under a fixed tag, and does nothing
 * else with it.
 */
package com.baidu.duer.services.tvservice;

import com.baidu.duer.dcs.api.IDcsRequestBodySentListener;
import com.baidu.duer.dcs.util.message.DcsRequestBody;
import com.baidu.duer.dcs.util.util.LogUtil;

/**
 * Dueros request body listener
 */
public final class TVRequestBodySentListener implements IDcsRequestBodySentListener {
    private static final String TAG = "tvRequestBody";

    @Override
    public void onDcsRequestBody(DcsRequestBody dcsRequestBody) {
        LogUtil.ic(TAG, "onDcsRequestBody :" + dcsRequestBody.toJsonBody());
    }
}
