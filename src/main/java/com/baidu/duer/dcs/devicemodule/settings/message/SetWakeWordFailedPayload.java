/*
 * Fields of the SetWakeWordFailed event: the token, the wake words involved and the failure
 * reason.
 */
package com.baidu.duer.dcs.devicemodule.settings.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * SetWakeWordFailed事件
 */
public class SetWakeWordFailedPayload extends Payload {
    public String token;
    public java.util.List<String> wakeWords;
    public String reason;
}
