package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * ResetListenReport指令
 */
public class ResetListenReportPayload extends Payload {
}
