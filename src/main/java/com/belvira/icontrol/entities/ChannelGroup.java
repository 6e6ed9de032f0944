/*
 * A group of channels that is itself a Channel, so it can go anywhere a Channel is expected. It
 * overrides the controller id, channel type, name, description and image id accessors to read and
 * write its own shadow fields, which leaves the matching Channel fields untouched. Other Channel
 * state, such as address and state, is inherited unchanged. The member channels list is held by
 * reference and stays null until set.
 */
package com.belvira.icontrol.entities;

import java.util.List;

public class ChannelGroup extends Channel {

	/**
	 * Starts at 0 until a group id is assigned.
	 */
	private int channelGroupId = 0; // 通道组 id

	// 控制器 id
	private int controllerId2;

	private int channelType2; // 类型

	// 通道列表
	private List<Channel> channels;

	private String name2; // 名称

	private String description2; // 描述

	private String imageid2;

	private String virtualaddr;
	private String spare1;
	private String spare2;

	public int getChannelGroupId() {
		return channelGroupId;
	}

	@Override
	public int getChannelType() {
		return channelType2;
	}

	public List<Channel> getChannels() {
		return channels;
	}

	@Override
	public int getControllerId() {
		return controllerId2;
	}

	@Override
	public String getDescription() {
		return description2;
	}

	@Override
	public String getImageid() {
		return imageid2;
	}

	/**
	 * Returns name2, so ChannelGroupComparator and any other getName caller see the group's own
	 * name.
	 */
	@Override
	public String getName() {
		return name2;
	}

	public String getSpare1() {
		return spare1;
	}

	public String getSpare2() {
		return spare2;
	}

	public String getVirtualaddr() {
		return virtualaddr;
	}

	public void setChannelGroupId(int channelGroupId) {
		this.channelGroupId = channelGroupId;
	}

	@Override
	public void setChannelType(int channelType) {
		this.channelType2 = channelType;
	}

	public void setChannels(List<Channel> channels) {
		this.channels = channels;
	}

	@Override
	public void setControllerId(int controllerId) {
		this.controllerId2 = controllerId;
	}

	@Override
	public void setDescription(String description) {
		this.description2 = description;
	}

	@Override
	public void setImageid(String imageid) {
		this.imageid2 = imageid;
	}

	@Override
	public void setName(String name) {
		// Writes name2 only; the inherited Channel name field is left as it was.
		this.name2 = name;
	}

	public void setSpare1(String spare1) {
		this.spare1 = spare1;
	}

	public void setSpare2(String spare2) {
		this.spare2 = spare2;
	}

	public void setVirtualaddr(String virtualaddr) {
		this.virtualaddr = virtualaddr;
	}

}
