package com.baidu.duer.dcs.alertstorage;

import com.baidu.duer.dcs.devicemodule.alerts.message.Alert;

import java.util.List;

/**
 * Persists the alert list. Both methods return nothing, so the outcome, including the list that
 * was read, arrives only through onSucceed or onFailed of the matching callback.
 */
public interface AlertStorage {
    /**
     * 从磁盘读本地提醒
     *
     * @param callback 回调
     */
    void readFromDisk(ReadCallback callback);

    /**
     * 将提醒写入磁盘
     *
     * @param alerts   需要保存的list
     * @param callback 回调
     */
    void writeToDisk(List<Alert> alerts, WriteCallback callback);

    /**
     * 读回调
     */
    interface ReadCallback {
        /**
         * 读成功
         *
         * @param alerts 提醒列表
         */
        void onSucceed(List<Alert> alerts);

        /**
         * 读失败
         *
         * @param message 错误信息
         */
        void onFailed(String message);
    }

    /**
     * 写回调
     */
    interface WriteCallback {
        /**
         * 写成功
         */
        void onSucceed();

        /**
         * 写失败
         *
         * @param message 错误信息
         */
        void onFailed(String message);
    }
}
