/*
 * Mutable record of one shortcut entry: an object's id, name and type, an ordering number, an
 * integer state and a boolean shield flag, each read and written through plain accessors, with a
 * toString that prints every field.
 */
package com.belvira.icontrol.entities;

/**
 * 快捷键实体类
 *
 */

public class ShortCut {
    private int objectId;
    private String objectName;
    private int objectType;
    private int orders;
    private int state;
    private boolean shieldState;

    public int getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public int getObjectType() {
        return objectType;
    }

    public int getOrders() {
        return orders;
    }

    public boolean getShieldState() {
        return shieldState;
    }

    public int getState() {
        return state;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setShieldState(boolean shieldState) {
        this.shieldState = shieldState;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Builds one line such as ShortCut{objectId=3, objectName='Hall', objectType=1, orders=0,
        // state=1, shieldState=false}; a null name prints as 'null' inside the quotes.
        return "ShortCut{" +
                "objectId=" + objectId +
                ", objectName='" + objectName + '\'' +
                ", objectType=" + objectType +
                ", orders=" + orders +
                ", state=" + state +
                ", shieldState=" + shieldState +
                '}';
    }
}
