/*
 * Records one sensor condition inside a linkage: the sensor, its group, an event logic string with
 * its parameter and expected state, a delay, and a trigger sensor id and state. The class only
 * stores values. Nothing checks that delay or triggerSensorState hold numbers, so they can carry
 * any text, and both start as null.
 */
package com.belvira.icontrol.entities;

public class ControlMatchSensorItem {
	private int itemId; // 项ID
	private int controlMatchId; // 联动ID
	private int sensorId; // 传感器ID
	private int groupId;
	private String eventLogic;
	private String param;
	private String state;
	/**
	 * Kept as a String, unlike the int delay of ControlMatchDataEntites and SceneChannelItem.
	 */
	private String delay;
	private int triggerSensorId;
	private String triggerSensorState;
	private String state2;

	public int getControlMatchId() {
		return controlMatchId;
	}

	public String getDelay() {
		return delay;
	}

	public String getEventLogic() {
		return eventLogic;
	}

	public int getGroupId() {
		return groupId;
	}

	public int getItemId() {
		return itemId;
	}

	public String getParam() {
		return param;
	}

	public int getSensorId() {
		return sensorId;
	}

	public String getState() {
		return state;
	}

	public String getState2() {
		return state2;
	}

	public int getTriggerSensorId() {
		return triggerSensorId;
	}

	public String getTriggerSensorState() {
		return triggerSensorState;
	}

	public void setControlMatchId(int controlMatchId) {
		this.controlMatchId = controlMatchId;
	}

	public void setDelay(String delay) {
		this.delay = delay;
	}

	public void setEventLogic(String eventLogic) {
		this.eventLogic = eventLogic;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setSensorId(int sensorId) {
		this.sensorId = sensorId;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setState2(String state2) {
		this.state2 = state2;
	}

	public void setTriggerSensorId(int triggerSensorId) {
		this.triggerSensorId = triggerSensorId;
	}

	public void setTriggerSensorState(String triggerSensorState) {
		this.triggerSensorState = triggerSensorState;
	}

	/**
	 * Prints every field and puts String values in single quotes, so a null prints as the word
	 * null inside the quotes, for example delay='null'; state2 is labelled State2.
	 */
	@Override
	public String toString() {
		return "ControlMatchSensorItem{" +
				"itemId=" + itemId +
				", controlMatchId=" + controlMatchId +
				", sensorId=" + sensorId +
				", groupId=" + groupId +
				", eventLogic='" + eventLogic + '\'' +
				", param='" + param + '\'' +
				", state='" + state + '\'' +
				", delay='" + delay + '\'' +
				", triggerSensorId=" + triggerSensorId +
				", triggerSensorState='" + triggerSensorState + '\'' +
				", State2='" + state2 + '\'' +
				'}';
	}
}
