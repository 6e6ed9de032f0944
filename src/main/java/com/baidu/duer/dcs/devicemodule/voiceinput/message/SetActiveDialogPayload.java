/*
 * Holds the request id of the dialog that a SetActiveDialog directive makes current.
 */
package com.baidu.duer.dcs.devicemodule.voiceinput.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * SetActiveDialog指令：切换当前对话
 */
public class SetActiveDialogPayload extends Payload {
    public String activeDialogRequestId;
}
