/*
 * Holds one channel entry for a door: the channel's id, type, address and name, the state to
 * apply, a delay, and two integer codes for the command type and the channel's function. Every
 * String field starts as an empty string and every int at 0. A new item therefore returns no null
 * until a setter is given one.
 */
package com.belvira.icontrol.entities;

public class DoorChannelItem {

	private int itemId; // 项ID
	
	private int doorId; // 门ID

	private int channelId; // 通道ID
	private String state = ""; // 状态
	/**
	 * An int here, while the linkage and scene sensor items keep their delay as a String.
	 */
	private int delay; //  默认0
	private int channelType;
	private String name = ""; // 名称
	private String address = ""; // 地址
	private String description = "";// 备注
	/**
	 * Independent of channelType and channelDefType; each of the three codes is set and read on
	 * its own.
	 */
	private int channelOptType; // 通道指令类型
	private int channelDefType; // 通道对应的功能
	
	public DoorChannelItem(){
	}

	public String getAddress() {
		return address;
	}

	public int getChannelDefType() {
		return channelDefType;
	}

	public int getChannelId() {
		return channelId;
	}

	public int getChannelOptType() {
		return channelOptType;
	}

	public int getChannelType() {
		return channelType;
	}

	public int getDelay() {
		return delay;
	}

	public String getDescription() {
		return description;
	}

	public int getDoorId() {
		return doorId;
	}

	public int getItemId() {
		return itemId;
	}

	public String getName() {
		return name;
	}

	public String getState() {
		return state;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setChannelDefType(int channelDefType) {
		this.channelDefType = channelDefType;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setChannelOptType(int channelOptType) {
		this.channelOptType = channelOptType;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDoorId(int doorId) {
		this.doorId = doorId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setState(String state) {
		this.state = state;
	}

}
