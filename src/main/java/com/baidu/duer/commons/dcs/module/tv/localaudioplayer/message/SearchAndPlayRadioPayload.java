package com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * SearchAndPlayRadio 指令; 处理方读取指令的原始 json
 */
public class SearchAndPlayRadioPayload extends Payload {
}
