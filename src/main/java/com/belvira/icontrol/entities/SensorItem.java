/*
 * Ties a sensor id and a group id to an EventLogic. EventLogic holds Parameters that each hold a
 * SensorItem, so a recursive walk over these objects can loop.
 */
package com.belvira.icontrol.entities;

public class SensorItem {
	private int sensorId;
	private int groupId;
	private EventLogic eventLogic;

	public EventLogic getEventLogic() {
		return eventLogic;
	}

	public int getGroupId() {
		return groupId;
	}

	public int getSensorId() {
		return sensorId;
	}

	public void setEventLogic(EventLogic eventLogic) {
		this.eventLogic = eventLogic;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setSensorId(int sensorId) {
		this.sensorId = sensorId;
	}

}
