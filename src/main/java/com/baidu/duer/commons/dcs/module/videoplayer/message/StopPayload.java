package com.baidu.duer.commons.dcs.module.videoplayer.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

/*
 * 停止播放
 */
public class StopPayload extends Payload implements Serializable {
}
