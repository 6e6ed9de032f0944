package com.baidu.duer.commons.dcs.module.communication.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * HangUpCall 指令
 */
public class HangUpCallPayload extends Payload {
}
