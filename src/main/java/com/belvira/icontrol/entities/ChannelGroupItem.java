/*
 * Row linking a channel to a channel group by their int ids, with its own item id and a name. It
 * is a plain holder that does no checks on the ids.
 */
package com.belvira.icontrol.entities;

public class ChannelGroupItem {

	private int itemId; // 主键
	private String name; // 名称

	private int channelGroupId; // 通道组 id

	private int channelId; // 通道 id

	public int getChannelGroupId() {
		return channelGroupId;
	}

	public int getChannelId() {
		return channelId;
	}

	public int getItemId() {
		return itemId;
	}

	public String getName() {
		return name;
	}

	public void setChannelGroupId(int channelGroupId) {
		this.channelGroupId = channelGroupId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setName(String name) {
		this.name = name;
	}

}
