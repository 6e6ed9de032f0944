/*
 * Receives SDK error codes; InternalApi adds and removes these listeners through the SDK.
 */
package com.baidu.duer.dcs.framework.internalapi;

import com.baidu.duer.dcs.util.DcsErrorCode;

/**
 * SDK错误
 */
public interface IErrorListener {
    void onErrorCode(DcsErrorCode errorCode);
}
