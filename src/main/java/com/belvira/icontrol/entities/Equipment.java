/*
 * Describes a device addressed by its channel id, with a name, an integer type, the current
 * temperature and position as ints, a state code and a shield flag.
 */
package com.belvira.icontrol.entities;

public class Equipment {

	private int channelId; //设备ID=通道ID
	private String name; //名称
	private int equipmentType; //类型
	private int temperature;//当前温度
	private int position;//当前位置
	private int state;//状态
	private boolean shieldState;//屏蔽状态
	
	
	/**
	 * Leaves every field at its default: 0 for the ints, null for name and false for shieldState.
	 */
	public Equipment() {
		super();
	}

	public int getChannelId() {
		return channelId;
	}

	public int getEquipmentType() {
		return equipmentType;
	}

	public String getName() {
		return name;
	}

	public int getPosition() {
		return position;
	}

	public boolean getShieldState() {
		return shieldState;
	}

	public int getState() {
		return state;
	}

	public int getTemperature() {
		return temperature;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setEquipmentType(int equipmentType) {
		this.equipmentType = equipmentType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setShieldState(boolean shieldState) {
		this.shieldState = shieldState;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTemperature(int temperature) {
		this.temperature = temperature;
	}

}
