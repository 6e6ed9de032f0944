package com.baidu.duer.commons.dcs.module.tv.displaycontrol.message;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * Neither field is validated here; brightness accepts any long value.
 */
public class DisplayPayload extends Payload {

	/**
	 * 屏幕亮度
	 */
	public long brightness;
	/**
	 *  屏幕状态
	 *
	 *  true 屏幕打开
	 *  false 屏幕关闭
	 */
	public boolean isDisplayTurnedOn;
}
