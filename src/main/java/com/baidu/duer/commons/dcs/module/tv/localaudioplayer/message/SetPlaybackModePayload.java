package com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * SetPlaybackMode 指令; 处理方读取指令的原始 json
 */
public class SetPlaybackModePayload extends Payload {
}
