package com.belvira.icontrol.datainterface;

import com.belvira.icontrol.entities.Controller;
import com.belvira.icontrol.jsonentities.JsonArgsChannelState;
import com.belvira.icontrol.jsonentities.JsonResultBase;

import java.util.List;

/**
 * 通道 状态 回调
 * 
 */
public interface OnBack_H_Listener {

	/**
	 * 返回结果
	 * 
	 * @param jacsList
	 *            通道状态集合
	 * */
	void Back_H_(List<JsonArgsChannelState> jacsList, Controller controller,
			int hCommand, int netChannelId, JsonResultBase jrb);
}
