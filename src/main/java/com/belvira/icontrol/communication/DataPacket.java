/*
 * Pairs received bytes with the address they came from, and ReceiveThread copies both into
 * CommunicationArgs. Either field is null when a constructor that omits it is used.
 */
package com.belvira.icontrol.communication;

import java.net.InetSocketAddress;

/**
 * 通讯数据包
 * 
 */
public class DataPacket {
	private byte[] data;
	private InetSocketAddress targetAddress;

	public DataPacket() {
	}

	public DataPacket(byte[] data) {
		this.data = data;
	}

	public DataPacket(byte[] data, InetSocketAddress targetAddress) {
		this.data = data;
		this.targetAddress = targetAddress;
	}

	public byte[] getData() {
		return data;
	}

	public InetSocketAddress getTargetAddress() {
		return targetAddress;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setTargetAddress(InetSocketAddress targetAddress) {
		this.targetAddress = targetAddress;
	}
}
