/*
 * Event payload stating whether local wake-up was suppressed and why. Both values are strings set
 * once in the constructor.
 */
package com.baidu.duer.dcs.devicemodule.dci.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * WakeupSuppressed事件：本机唤醒被局域网内其他设备压制
 */
public class WakeupSuppressedPayload extends Payload {
    public String wakeupSuppressed;
    public String wakeupSuppressedReason;

    public WakeupSuppressedPayload(String wakeupSuppressed, String wakeupSuppressedReason) {
        this.wakeupSuppressed = wakeupSuppressed;
        this.wakeupSuppressedReason = wakeupSuppressedReason;
    }
}
