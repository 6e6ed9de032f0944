package com.baidu.duer.commons.dcs.module.localaudioplayer.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 停止播放
 */
public class StopPayload extends Payload {

}
