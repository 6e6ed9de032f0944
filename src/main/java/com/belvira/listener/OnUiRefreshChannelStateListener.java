/*
 * Passes the user interface a list of Area objects whose channel states should be redrawn.
 */
package com.belvira.listener;

import com.belvira.icontrol.entities.Area;

import java.util.List;

/**
 * 界面刷新通道状态
 */
public interface OnUiRefreshChannelStateListener {
	void OnRefreshChannelState(List<Area> areaList);
}
