package com.baidu.duer.dcs.dci.bean;

/**
 * Holds a time value and a device id. Both fields are public and mutable.
 */
public class DciWakeupInhibMessage {

    public DciWakeupInhibMessage(long timeMillions, String wakupDeviceId) {
        this.timeMillions = timeMillions;
        this.wakupDeviceId = wakupDeviceId;
    }

    public long timeMillions;
    public String wakupDeviceId;
}
