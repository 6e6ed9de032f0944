/*
 * Holds one channel step of a scene: which channel, the state to set, the delay before the
 * command, the channel's two type codes and its name. Three fields are public. isopen also has a
 * getter and setter, while imageid and statebuffer are reached only by direct field access.
 */
package com.belvira.icontrol.entities;

public class SceneChannelItem {

	private int itemId; // 项ID
	private int sceneId; // 场景ID
	private int channelId; // 通道ID
	private String state; // 状态
	/**
	 * An int, unlike the String delay of SceneSensorItem.
	 */
	private int delay; // 执行指令延时时间
	private int channelType;
	private String name; // 名称
	private int channelDefType; // 通道类型
	public boolean isopen;
	public String imageid;
	public String statebuffer;

	public int getChannelDefType() {
		return channelDefType;
	}

	public int getChannelId() {
		return channelId;
	}

	public int getChannelType() {
		return channelType;
	}

	public int getDelay() {
		return delay;
	}

	public int getItemId() {
		return itemId;
	}

	public String getName() {
		return name;
	}

	public int getSceneId() {
		return sceneId;
	}

	public String getState() {
		return state;
	}

	/**
	 * Bean-style mapping derives the property name isopen from isIsopen and setIsopen.
	 */
	public boolean isIsopen() {
		return isopen;
	}

	public void setChannelDefType(int channelDefType) {
		this.channelDefType = channelDefType;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public void setIsopen(boolean isopen) {
		this.isopen = isopen;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSceneId(int sceneId) {
		this.sceneId = sceneId;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Lists every field, private and public, with Strings in single quotes, so a null name prints
	 * as name='null'.
	 */
	@Override
	public String toString() {
		return "SceneChannelItem{" +
				"itemId=" + itemId +
				", sceneId=" + sceneId +
				", channelId=" + channelId +
				", state='" + state + '\'' +
				", delay=" + delay +
				", channelType=" + channelType +
				", name='" + name + '\'' +
				", channelDefType=" + channelDefType +
				", isopen=" + isopen +
				", imageid='" + imageid + '\'' +
				", statebuffer='" + statebuffer + '\'' +
				'}';
	}
}
