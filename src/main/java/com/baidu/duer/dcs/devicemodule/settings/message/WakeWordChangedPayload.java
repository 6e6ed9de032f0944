/*
 * Fields of the WakeWordChanged event: the token and a list of wake words.
 */
package com.baidu.duer.dcs.devicemodule.settings.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * WakeWordChanged事件
 */
public class WakeWordChangedPayload extends Payload {
    public String token;
    public java.util.List<String> wakeWords;
}
