/*
 * Holds one sensor condition of a scene: the sensor and its group, an event logic string with a
 * parameter, a delay and a trigger sensor id. It has no state, state2 or trigger sensor state
 * fields, unlike ControlMatchSensorItem, so those values have nowhere to go when moving between
 * the two classes.
 */
package com.belvira.icontrol.entities;

public class SceneSensorItem {

	private int itemId; // 项ID
	private int sceneId; // 场景ID
	private int sensorId; // 传感器ID
	private int groupId;
	private String eventLogic;
	private String param;
	/**
	 * Stored as text and null until set, like every String field here.
	 */
	private String delay; // 执行指令延时时间
	private int triggerSensorId;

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

	public int getSceneId() {
		return sceneId;
	}

	public int getSensorId() {
		return sensorId;
	}

	public int getTriggerSensorId() {
		return triggerSensorId;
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

	public void setSceneId(int sceneId) {
		this.sceneId = sceneId;
	}

	public void setSensorId(int sensorId) {
		this.sensorId = sensorId;
	}

	public void setTriggerSensorId(int triggerSensorId) {
		this.triggerSensorId = triggerSensorId;
	}

}
