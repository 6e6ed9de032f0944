/*
 * Event payload handed to ICommunicationListener.notify, carrying a connection id, a
 * CommunicationMessageType code and bytes. For connection messages the data is a single byte, 1
 * for connected and 0 for not, and targetAddress stays null; for received data it holds the
 * packet's address.
 */
package com.belvira.icontrol.communication;

import java.net.InetSocketAddress;

/**
 * 通讯参数
 * 
 */
public class CommunicationArgs {
	private int id;
	private byte[] data;
	private int messageType;
	private InetSocketAddress targetAddress;

	public byte[] getData() {
		return data;
	}

	public int getId() {
		return id;
	}

	public int getMessageType() {
		return messageType;
	}

	public InetSocketAddress getTargetAddress() {
		return targetAddress;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public void setTargetAddress(InetSocketAddress targetAddress) {
		this.targetAddress = targetAddress;
	}
}
