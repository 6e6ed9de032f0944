/*
 * Record tying an SMS id to a trigger: its own item id, the trigger's id and integer type, and a
 * free-form params string, all set and read through plain accessors with no checks.
 */
package com.belvira.icontrol.entities;

/**
 * 短信触发列表实体类
 *
 */

public class SmsTriggerItem {
    private int itemId;
    private int smsId;
    private int triggerId;
    private int triggerType;
    /**
     * Stays null until setParams is called; no default or parsing is applied here.
     */
    private String params;

    public int getItemId() {
        return itemId;
    }

    public String getParams() {
        return params;
    }

    public int getSmsId() {
        return smsId;
    }

    public int getTriggerId() {
        return triggerId;
    }

    public int getTriggerType() {
        return triggerType;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setSmsId(int smsId) {
        this.smsId = smsId;
    }

    public void setTriggerId(int triggerId) {
        this.triggerId = triggerId;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }
}
