package com.belvira.icontrol.communication;

/**
 * 通讯事件监听: data received (type 2), connection state (type 1) or connection lost (type 3).
 */
public interface ICommunicationListener {
	void notify(CommunicationArgs args);
}
