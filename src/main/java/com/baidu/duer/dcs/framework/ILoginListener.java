/*
 * Receives the outcome of a login: an access token, an error message, or a cancel.
 */
package com.baidu.duer.dcs.framework;

/**
 * 登录结果
 */
public interface ILoginListener {
    void onSucceed(String accessToken);

    void onFailed(String errorMessage);

    void onCancel();
}
