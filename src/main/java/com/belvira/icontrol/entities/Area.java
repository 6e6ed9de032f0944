/*
 * Mutable bean for one area record. It holds ids, a name, a description, a display flag and order,
 * a state, an area type, and three child lists: channel items, channels and sensor items. Setters
 * store references directly, so the lists are shared with the caller rather than copied. Ints
 * default to 0, booleans to false, and strings and lists to null until set.
 */
package com.belvira.icontrol.entities;

import java.util.List;

public class Area {

    private int areaId;// 防区 id

    private String name;// 防区名称

    private String description;// 防区描述

    private boolean display;// 是否显示

    private int orders;// 显示顺序

    private int state;// 防区状态

    private int ctAreatype; // 有效时间类型

    /**
     * Link rows tying channels to this area, kept apart from the Channel objects in channels;
     * nothing in this class keeps the two lists in step.
     */
    private List<AreaChannelItem> channelItems;

    /**
     * Full Channel objects for the area, set and read independently of channelItems.
     */
    private List<Channel> channels;

    private String initialct;

    private List<AreaSensorItem> areaSensorItems;

    private String virtualaddr;

    /**
     * Free-form string slots with no logic attached anywhere in this class.
     */
    private String spare1;
    private String spare2;

    public int getAreaId() {
        return areaId;
    }

    public List<AreaSensorItem> getAreaSensorItems() {
        return areaSensorItems;
    }

    public List<AreaChannelItem> getChannelItems() {
        return channelItems;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public int getCtAreatype() {
        return ctAreatype;
    }

    public String getDescription() {
        return description;
    }

    public boolean getDisplay() {
        return display;
    }

    public String getInitialct() {
        return initialct;
    }

    public String getName() {
        return name;
    }

    public int getOrders() {
        return orders;
    }

    public String getSpare1() {
        return spare1;
    }

    public String getSpare2() {
        return spare2;
    }

    public int getState() {
        return state;
    }

    public String getVirtualaddr() {
        return virtualaddr;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getAreaSensorItems.
     */
    public void setAreaSensorItems(List<AreaSensorItem> areaSensorItems) {
        this.areaSensorItems = areaSensorItems;
    }

    public void setChannelItems(List<AreaChannelItem> channelItems) {
        this.channelItems = channelItems;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public void setCtAreatype(int ctAreatype) {
        this.ctAreatype = ctAreatype;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setInitialct(String initialct) {
        this.initialct = initialct;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVirtualaddr(String virtualaddr) {
        this.virtualaddr = virtualaddr;
    }
}
