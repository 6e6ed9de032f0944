/*
 * Stores and returns the smart home device list as a JSON string.
 */
package com.baidu.duer.dcs.framework.smarthome;

/**
 * 智能家居设备列表（由云端同步）
 */
public interface ISmartHomeManager {
    void setDeviceList(String deviceListJson);

    String getDeviceList();
}
