/*
 * One row linking an area to a channel by their int ids, with the channel's type and the row's own
 * item id. It is a plain mutable holder whose ints default to 0 until set.
 */
package com.belvira.icontrol.entities;

public class AreaChannelItem {
    private int itemId;// 主键
    private int areaId; // 防区 id
    private int channelId; // 通道 id
    private int channelType; // 通道类型

    public int getAreaId() {
        return areaId;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getItemId() {
        return itemId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
}
