package com.belvira.icontrol.entities;

/**
 * One row tying a sensor to an area, with a group id, a trigger sensor id, and string fields for
 * event logic, state, a second state, a parameter and a delay. Apart from the ids, every value is
 * held as text, so delay and param are stored as strings rather than numbers. No parsing or
 * checking happens here. Setters assign directly, and the defaults are 0 for ints and null for
 * strings.
 */
public class AreaSensorItem {
    private int itemId;// 主键
    private int areaId; // 防区id
    private int sensorId; // 传感器id
    private String eventLogic; // 事件逻辑
    private int groupId;//分组id
    private String state; // 状态
    /**
     * Second state string; this class gives it no meaning beyond storage.
     */
    private String state2;
    private int triggerSensorId;// 触发传感器id
    private String param;// 参数
    private String delay;// 延时

    public int getAreaId() {
        return areaId;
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

    public void setAreaId(int areaId) {
        this.areaId = areaId;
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
}
