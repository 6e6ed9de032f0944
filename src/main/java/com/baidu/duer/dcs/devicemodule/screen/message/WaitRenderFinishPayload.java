package com.baidu.duer.dcs.devicemodule.screen.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * 内部指令：等待界面渲染完成
 */
public class WaitRenderFinishPayload extends Payload {
}
