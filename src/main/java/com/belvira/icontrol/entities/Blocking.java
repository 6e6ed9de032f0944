/*
 * Mutable record grouping a string id, a name and a description with two lists: the channel items
 * and the sensor items that belong to it. The id is a String, matching the String blockingMatchId
 * held by BlockingChannelItem and BlockingSensorItem, but no link between them is enforced here.
 * Both lists are stored and returned as the same references and stay null until set.
 */
package com.belvira.icontrol.entities;

import java.util.List;

public class Blocking {

    private String id; // id

    private String name; // 关联名称

    private String description; // 描述

    private List<BlockingChannelItem> blockingMatchChannelItems;

    private List<BlockingSensorItem> blockingMatchSensorItems;

    public List<BlockingChannelItem> getBlockingMatchChannelItems() {
        return blockingMatchChannelItems;
    }

    public List<BlockingSensorItem> getBlockingMatchSensorItems() {
        return blockingMatchSensorItems;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBlockingMatchChannelItems(List<BlockingChannelItem> blockingMatchChannelItems) {
        this.blockingMatchChannelItems = blockingMatchChannelItems;
    }

    public void setBlockingMatchSensorItems(List<BlockingSensorItem> blockingMatchSensorItems) {
        this.blockingMatchSensorItems = blockingMatchSensorItems;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
