/*
 * Links one channel to one linkage by id, with the channel's id and type and a row id of its own;
 * every field starts at 0 and changes only through the setters.
 */
package com.belvira.icontrol.entities;

public class ControlMatchChannelItem {
	private int itemId; // 项ID

	private int controlMatchId; // 联动ID

	private int channelId; // 通道ID

	private int channelType; // 通道类型ID

	public ControlMatchChannelItem() {
	}

	public int getChannelId() {
		return channelId;
	}

	public int getChannelType() {
		return channelType;
	}

	public int getControlMatchId() {
		return controlMatchId;
	}

	public int getItemId() {
		return itemId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}

	public void setControlMatchId(int controlMatchId) {
		this.controlMatchId = controlMatchId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

}
