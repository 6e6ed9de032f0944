/*
 * Holds mic information, typed only as Object, inside a payload.
 */
package com.baidu.duer.dcs.devicemodule.system.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 下发给连接的麦克风配置
 */
public class SpSdkMicInfoBean extends Payload {
    public Object micInfo;
}
