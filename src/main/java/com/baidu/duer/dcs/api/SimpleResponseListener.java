/*
 * All three callbacks are no-ops, so subclasses override only what they need;
 * SimpleCancelResponseListener builds on this class.
 */
package com.baidu.duer.dcs.api;

import com.baidu.duer.dcs.util.DcsErrorCode;

/**
 * IResponseListener的空实现
 */
public class SimpleResponseListener implements IResponseListener {
    @Override
    public void onSucceed(int statusCode) {
    }

    @Override
    public void onFailed(DcsErrorCode errorCode) {
    }

    @Override
    public void onCancel(String message) {
    }
}
