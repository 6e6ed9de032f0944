package com.baidu.duer.commons.dcs.module.communication.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * PickUpCall 指令
 */
public class PickUpCallPayload extends Payload {
}
