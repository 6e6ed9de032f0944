/*
 * Holds a device's default configuration: a nested mic-detection setting with an on/off flag and a
 * check count.
 */
package com.baidu.duer.dcs.devicemodule.system.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * SetDeviceDefaultConfig指令：设备默认配置（麦克风检测）
 */
public class SetDeviceDefaultConfigPayload extends Payload {
    public MicDetectConfig micDetect;

    public static class MicDetectConfig extends Payload {
        public boolean enableMicDetect;
        public int checkTimes;
    }
}
