/*
 * Holds a token and mic information, typed only as Object, for a SetMicInfo directive.
 */
package com.baidu.duer.dcs.devicemodule.system.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * SetMicInfo指令：麦克风配置
 */
public class SetMicInfoPayload extends Payload {
    public String token;
    public Object micInfo;
}
