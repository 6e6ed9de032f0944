/*
 * Links a sensor, by String id, to a blocking match id, with a flag marking a common sensor and a
 * list of EventLogic entries. The list is stored by reference and stays null until set, and
 * commonSensor starts false.
 */
package com.belvira.icontrol.entities;

import java.util.List;

public class BlockingSensorItem {

    private String blockingMatchId;
    private String sensorId;
    private boolean commonSensor;
    private List<EventLogic> eventlogics;

    public String getBlockingMatchId() {
        return blockingMatchId;
    }

    public List<EventLogic> getEventlogics() {
        return eventlogics;
    }

    public String getSensorId() {
        return sensorId;
    }

    public boolean isCommonSensor() {
        return commonSensor;
    }

    public void setBlockingMatchId(String blockingMatchId) {
        this.blockingMatchId = blockingMatchId;
    }

    public void setCommonSensor(boolean commonSensor) {
        this.commonSensor = commonSensor;
    }

    public void setEventlogics(List<EventLogic> eventlogics) {
        this.eventlogics = eventlogics;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }
}
