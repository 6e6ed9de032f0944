/*
 * Locally stored default config; it reuses the mic-detection settings type of
 * SetDeviceDefaultConfigPayload.
 */
package com.baidu.duer.dcs.devicemodule.system.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 本地保存的设备默认配置
 */
public class SpSdkDeviceDefaultConfigBean extends Payload {
    public SetDeviceDefaultConfigPayload.MicDetectConfig micDetect;
}
