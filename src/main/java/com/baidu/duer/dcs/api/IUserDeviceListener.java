/*
 * Result of a user device query or update: a result string or an error message.
 */
package com.baidu.duer.dcs.api;

/**
 * 查询/设置用户设备（多轮对话开关等）的结果
 */
public interface IUserDeviceListener {
    void onSuccess(String result);

    void onFailed(String errorMessage);
}
