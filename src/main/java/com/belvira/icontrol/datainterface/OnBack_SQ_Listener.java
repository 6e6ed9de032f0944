/*
 * Callback receiving an int result, the Controller, the command value, a network channel id and a
 * JsonResultBase.
 */
package com.belvira.icontrol.datainterface;

import com.belvira.icontrol.entities.Controller;
import com.belvira.icontrol.jsonentities.JsonResultBase;

//解析 所有 通道 状态 回复
public interface OnBack_SQ_Listener {

	void Back_SQ_(int ret, Controller controller, int setCommand,
			int netChannelId, JsonResultBase jrb);
}
