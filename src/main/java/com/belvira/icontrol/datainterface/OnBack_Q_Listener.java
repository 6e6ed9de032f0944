/*
 * Callback delivering one JsonArgsChannelState with its Controller, the command value, the network
 * channel id and a JsonResultBase.
 */
package com.belvira.icontrol.datainterface;

import com.belvira.icontrol.entities.Controller;
import com.belvira.icontrol.jsonentities.JsonArgsChannelState;
import com.belvira.icontrol.jsonentities.JsonResultBase;

// 单个通道的状态
public interface OnBack_Q_Listener {

	void Back_Q_(JsonArgsChannelState jacs, Controller controller,
			int qCommand, int netChannelId, JsonResultBase jrb);
}
