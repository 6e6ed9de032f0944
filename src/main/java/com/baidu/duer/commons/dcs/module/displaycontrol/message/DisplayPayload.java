package com.baidu.duer.commons.dcs.module.displaycontrol.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * Display 控制
 */
public class DisplayPayload extends Payload {
    /**
     * 目标亮度设置。
     */
    public long brightness;
    /**
     * 屏幕是否打开。
     */
    public boolean isDisplayTurnedOn;
}
