package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * StopListen指令
 */
public class StopListenPayload extends Payload {
}
