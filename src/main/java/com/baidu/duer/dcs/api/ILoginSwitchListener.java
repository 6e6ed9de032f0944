/*
 * Reports login results and logout through one status enum.
 */
package com.baidu.duer.dcs.api;

/**
 * 登录状态切换监听
 */
public interface ILoginSwitchListener {
    void onStatus(LoginStatus status);

    enum LoginStatus {
        LOGIN_SUCCESS,
        LOGIN_FAILED,
        LOGIN_CANCEL,
        LOGOUT
    }
}
