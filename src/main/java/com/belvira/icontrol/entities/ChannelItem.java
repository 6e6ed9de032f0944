/*
 * Holds a channel id together with a state string and an int delay. The fields start at 0, null
 * and 0.
 */
package com.belvira.icontrol.entities;

public class ChannelItem {

	private int channelId;// 通道 id

	private String state; // 通道 状态

	private int delay; // 延时时间

	public int getChannelId() {
		return channelId;
	}

	public int getDelay() {
		return delay;
	}

	public String getState() {
		return state;
	}

	public void setChannelId(int id) {
		this.channelId = id;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public void setState(String state) {
		this.state = state;
	}

}
