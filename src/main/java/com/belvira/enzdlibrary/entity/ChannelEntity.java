/*
 * Mutable holder for one channel. ChannelXmlParser fills refId, type, name and address and fixes
 * controlType at 1. The state fields open, stateNum, light, colour and stateBuffer stay at their
 * defaults until a caller sets them.
 */
package com.belvira.enzdlibrary.entity;

/**
 * 子设备(通道): one channel of the controller's configuration, or a channel state read back.
 * controlType picks what refId names: 1 channel, 2 channel group, 3 area.
 */
public class ChannelEntity {

	private int refId;
	private int controlType;
	/**
	 * Numeric device type: configuration text is hex, so "100A" arrives as 4106, and comparisons
	 * must use these numeric values.
	 */
	private int type;
	private String name;
	private String address;
	private boolean open;
	/**
	 * ControlManager.ControlChannel sends either this or open as the channel's state, and the
	 * channel's type chooses which of the two applies.
	 */
	private int stateNum;
	private int light;
	private int colour;
	private String stateBuffer;

	public int getRefId() {
		return refId;
	}

	public void setRefId(int refId) {
		this.refId = refId;
	}

	public int getControlType() {
		return controlType;
	}

	public void setControlType(int controlType) {
		this.controlType = controlType;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public int getStateNum() {
		return stateNum;
	}

	public void setStateNum(int stateNum) {
		this.stateNum = stateNum;
	}

	public int getLight() {
		return light;
	}

	public void setLight(int light) {
		this.light = light;
	}

	public int getColour() {
		return colour;
	}

	public void setColour(int colour) {
		this.colour = colour;
	}

	public String getStateBuffer() {
		return stateBuffer;
	}

	public void setStateBuffer(String stateBuffer) {
		this.stateBuffer = stateBuffer;
	}
}
