/*
 * Holds one alert as its token, type and scheduled-time string. The no-argument constructor lets
 * the JSON array parsing in AlertsDeviceModule build instances.
 */
package com.baidu.duer.dcs.devicemodule.alerts.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 一个闹钟/定时器：token、类型（ALARM/TIMER）、ISO-8601时间
 */
public class Alert extends Payload {
    public String token;
    public String type;
    /**
     * Parsed by AlertsDeviceModule.parseTime, which accepts a trailing Z or an offset such as
     * +hh:mm or +hhmm.
     */
    public String scheduledTime;

    public Alert() {
    }

    public Alert(String token, String type, String scheduledTime) {
        this.token = token;
        this.type = type;
        this.scheduledTime = scheduledTime;
    }
}
