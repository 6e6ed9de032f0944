package com.baidu.duer.commons.dcs.module.communication.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * VideoCallState 端状态
 */
public class VideoCallStatePayload extends Payload {
}
