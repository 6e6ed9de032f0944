/*
 * Pairs a channel id with a target state, a channel type and a delay. channelDefType starts at 0
 * and delay at an empty string, so delay is not null on a new object; channelId and state start at
 * 0.
 */
package com.belvira.icontrol.entities;

public class ControllerGroup {

	private int channelId;
	private int state;
	private int channelDefType = 0;// 通道类型
	private String delay = "";

	public int getChannelDefType() {
		return channelDefType;
	}

	public int getChannelId() {
		return channelId;
	}

	public String getDelay() {
		return delay;
	}

	public int getState() {
		return state;
	}

	public void setChannelDefType(int channelDefType) {
		this.channelDefType = channelDefType;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setDelay(String delay) {
		this.delay = delay;
	}

	public void setState(int state) {
		this.state = state;
	}

}
