/*
 * Holds the token and delay flag of a StopDuplexListen directive.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * StopDuplexListen指令
 */
public class StopDuplexListenPayload extends Payload {
    public String token;
    public boolean delay;
}
