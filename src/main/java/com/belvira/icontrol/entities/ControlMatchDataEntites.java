/*
 * Holds the attributes of a linkage, one channel and one sensor side by side in a single flat
 * object, with only setters and getters. ControlMatch keeps its items in lists, but each instance
 * here carries just one channel and one sensor value set. A linkage with several items therefore
 * needs several instances that share the same matchId. There is no explicit constructor, so int
 * fields start at 0 and String fields at null until they are set.
 */
package com.belvira.icontrol.entities;

public class ControlMatchDataEntites {
	/**
	 * matchId, matchName, areaId, description and matchType describe the linkage as a whole, not
	 * any one channel or sensor.
	 */
	private int matchId;
	private String matchName;
	private int areaId;
	private String description;
	private int matchType;
	/**
	 * Channel block: the id and type are ints, while the name and channelAddress are Strings.
	 */
	private int channelId;
	private String channelName;
	private int channelType;
	private String channelAddress;
	private int netId;
	/**
	 * Sensor block, laid out like the channel block with its own id, name, type and address.
	 */
	private int sensorId;
	private String sensorName;
	private int sensorType;
	private String sensorAddress;
	/**
	 * groupId, eventLogic, param, state, triggerSensorId, triggerSensorState, delay and state2
	 * match ControlMatchSensorItem fields by name. delay and triggerSensorState are ints here but
	 * Strings there, so copying between the two classes needs a conversion in each direction.
	 */
	private int groupId;
	private String eventLogic;
	private String param;
	private String state;
	private int triggerSensorId;
	private int triggerSensorState;
	private int delay;
	/**
	 * param1 and param2 have no counterpart in ControlMatchSensorItem, so they are lost when a row
	 * is turned into one.
	 */
	private String param1;
	private String param2;
	private String state2;

	public int getAreaId() {
		return areaId;
	}

	public String getChannelAddress() {
		return channelAddress;
	}

	public int getChannelId() {
		return channelId;
	}

	public String getChannelName() {
		return channelName;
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

	public String getEventLogic() {
		return eventLogic;
	}

	public int getGroupId() {
		return groupId;
	}

	public int getMatchId() {
		return matchId;
	}

	public String getMatchName() {
		return matchName;
	}

	public int getMatchType() {
		return matchType;
	}

	public int getNetId() {
		return netId;
	}

	public String getParam() {
		return param;
	}

	public String getParam1() {
		return param1;
	}

	public String getParam2() {
		return param2;
	}

	public String getSensorAddress() {
		return sensorAddress;
	}

	public int getSensorId() {
		return sensorId;
	}

	public String getSensorName() {
		return sensorName;
	}

	public int getSensorType() {
		return sensorType;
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

	public int getTriggerSensorState() {
		return triggerSensorState;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public void setChannelAddress(String channelAddress) {
		this.channelAddress = channelAddress;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public void setEventLogic(String eventLogic) {
		this.eventLogic = eventLogic;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}

	public void setMatchName(String matchName) {
		this.matchName = matchName;
	}

	public void setMatchType(int matchType) {
		this.matchType = matchType;
	}

	public void setNetId(int netId) {
		this.netId = netId;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}

	public void setSensorAddress(String sensorAddress) {
		this.sensorAddress = sensorAddress;
	}

	public void setSensorId(int sensorId) {
		this.sensorId = sensorId;
	}

	public void setSensorName(String sensorName) {
		this.sensorName = sensorName;
	}

	public void setSensorType(int sensorType) {
		this.sensorType = sensorType;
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

	public void setTriggerSensorState(int triggerSensorState) {
		this.triggerSensorState = triggerSensorState;
	}

}
