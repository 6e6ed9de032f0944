/*
 * Result of one event request: success with a status code, failure with an SDK error code, or
 * cancel with a message.
 */
package com.baidu.duer.dcs.api;

import com.baidu.duer.dcs.util.DcsErrorCode;

/**
 * 事件请求的结果回调
 */
public interface IResponseListener {
    void onSucceed(int statusCode);

    void onFailed(DcsErrorCode errorCode);

    void onCancel(String message);
}
