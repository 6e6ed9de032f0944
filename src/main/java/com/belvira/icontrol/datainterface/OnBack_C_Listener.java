/*
 * Callback receiving an int result, the Controller, a command value, a network channel id and a
 * JsonResultBase.
 */
package com.belvira.icontrol.datainterface;

import com.belvira.icontrol.entities.Controller;
import com.belvira.icontrol.jsonentities.JsonResultBase;

public interface OnBack_C_Listener {

	void Back_C_(int ret,Controller controller,int setCommand,int netChannelId,
			JsonResultBase jrb);
}
