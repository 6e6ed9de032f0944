package com.belvira.enzdlibrary;

import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.enzdlibrary.entity.ControlEntity;
import com.belvira.icontrol.businesslogic.ControlBL;
import com.belvira.icontrol.datainterface.ConnectListener;
import com.belvira.icontrol.datainterface.ControlBackListener;
import com.belvira.icontrol.datainterface.OnSearchControllerListener;

import java.util.List;

/**
 * 客控管理: what the room-control screens call, over the shared ControlBL. Each call hands its
 * listener to ControlBL, so the latest listener of a kind gets the replies.
 */
public class ControlManager {

	private final ControlBL controlBL = ControlBL.getInstance();

	/**
	 * 建立控制连接 to each controller (by its IP address, under its ID) beside the broadcast one.
	 */
	public void InitConnection(List<ControlEntity> controllers) {
		controlBL.InitConnection(controllers);
	}

	/**
	 * 搜索控制器: broadcasts request 1001; listener gets each controller that answers.
	 */
	public void SearchController(OnSearchControllerListener listener) {
		controlBL.setSearchControllerListener(listener);
		controlBL.SearchControllerByJson();
	}

	/**
	 * 连接控制器: downloads its configuration (request 2001 over TCP); listener gets the
	 * ConfigEntity, or ConnectFail with the reply code (3 wrong password) or 9998/9999 when the
	 * connection is lost or times out.
	 */
	public void ConnectController(ControlEntity controller, ConnectListener listener) {
		controlBL.setConnectListener(listener);
		controlBL.downloadConfigFileByJson(controller);
	}

	/**
	 * 控制通道: sends the channel's state (from isOpen/stateNum by its type) as serial id serialId;
	 * listener gets ControlBack(1, code, serialId).
	 */
	public void ControlChannel(ChannelEntity channel, ControlEntity controller, int serialId, ControlBackListener listener) {
		controlBL.setControlBackListener(listener);
		controlBL.setChannel(channel, controller, serialId);
	}
}
