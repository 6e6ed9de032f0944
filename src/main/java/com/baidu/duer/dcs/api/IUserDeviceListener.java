package com.baidu.duer.dcs.api;

/**
 * 用户设备信息
 */
public interface IUserDeviceListener {
    void onUserDevice(String deviceInfo);
}
