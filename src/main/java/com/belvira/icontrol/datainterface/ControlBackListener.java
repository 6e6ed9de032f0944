package com.belvira.icontrol.datainterface;

//控制信息
public interface ControlBackListener {
	/**
	 * 控制是否成功
	 * */
	void ControlBack(int res,int channelId,int value);
}
