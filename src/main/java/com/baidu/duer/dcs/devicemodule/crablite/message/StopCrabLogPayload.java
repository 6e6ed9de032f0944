/*
 * Carries only a token for the StopCrabLog directive.
 */
package com.baidu.duer.dcs.devicemodule.crablite.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * StopCrabLog指令
 */
public class StopCrabLogPayload extends Payload {
    public String token;
}
