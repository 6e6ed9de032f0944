/*
 * Keeps the latest device list JSON in a volatile field, so readers on other threads see the
 * newest write. It starts as an empty JSON array, and setting null restores that value, so
 * getDeviceList never returns null.
 */
package com.baidu.duer.dcs.framework.smarthome;

/**
 * 保存最近一次同步的智能家居设备列表
 */
public class SmartHomeManagerImpl implements ISmartHomeManager {
    private volatile String deviceList = "[]";

    @Override
    public void setDeviceList(String deviceListJson) {
        deviceList = deviceListJson == null ? "[]" : deviceListJson;
    }

    @Override
    public String getDeviceList() {
        return deviceList;
    }
}
