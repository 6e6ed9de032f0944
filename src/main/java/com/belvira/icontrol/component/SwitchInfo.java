/*
 * Mutable holder tying a control object id and an address string to an on/off flag. The fields
 * start as 0, null and false until their setters run.
 */
package com.belvira.icontrol.component;

public class SwitchInfo {
    private int objectId; // 控制对象 id
    private String address; // 设备地址
    private boolean switchOn; // 开关状态

    public String getAddress() {
        return address;
    }

    public int getObjectId() {
        return objectId;
    }

    public boolean getSwitchOn() {
        return switchOn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setObjectId(int id) {
        this.objectId = id;
    }

    public void setSwitchOn(boolean on) {
        this.switchOn = on;
    }
}
