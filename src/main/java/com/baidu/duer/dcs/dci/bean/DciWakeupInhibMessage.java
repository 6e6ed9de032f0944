/*
 * Holds a millisecond time value and a wakeup device id string in two public mutable fields.
 */
package com.baidu.duer.dcs.dci.bean;

public class DciWakeupInhibMessage {

    public DciWakeupInhibMessage(long timeMillis, String wakeupDeviceId) {
        this.timeMillis = timeMillis;
        this.wakeupDeviceId = wakeupDeviceId;
    }

    public long timeMillis;
    public String wakeupDeviceId;
}
