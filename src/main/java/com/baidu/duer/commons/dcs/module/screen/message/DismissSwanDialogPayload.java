package com.baidu.duer.commons.dcs.module.screen.message;


import com.baidu.duer.dcs.util.message.Payload;

/**
 * DismissSwanDialog 指令: 延时关闭 Swan 弹窗
 */
public class DismissSwanDialogPayload extends Payload {
    public String token;
    public long delayInSeconds;
}
