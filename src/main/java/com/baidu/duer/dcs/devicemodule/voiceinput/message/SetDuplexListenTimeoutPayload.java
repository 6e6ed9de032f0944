/*
 * Holds a duplex listen timeout in milliseconds and a force flag from the directive.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * SetDuplexListenTimeout指令
 */
public class SetDuplexListenTimeoutPayload extends Payload {
    public long timeoutInMilliseconds;
    public boolean force;
}
