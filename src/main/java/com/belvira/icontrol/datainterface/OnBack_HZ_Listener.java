/*
 * Callback delivering a single JsonArgsChannelState together with the Controller, the command
 * value, the network channel id and a JsonResultBase.
 */
package com.belvira.icontrol.datainterface;

import com.belvira.icontrol.entities.Controller;
import com.belvira.icontrol.jsonentities.JsonArgsChannelState;
import com.belvira.icontrol.jsonentities.JsonResultBase;

//HZ命令读取详细信息
public interface OnBack_HZ_Listener {

	void  Back_HZ_(JsonArgsChannelState jacs,Controller controller,int hzCommand,int netChannelId,
			JsonResultBase jrb);
}
