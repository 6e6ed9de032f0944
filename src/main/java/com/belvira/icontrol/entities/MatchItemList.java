/*
 * Keeps a linkage's channel and sensor items in a ChannelList and a SensorList, both created in
 * the constructor and never replaced. Each add, remove, clear and lookup is passed on to the
 * matching list. Channels are matched by channel id alone, while sensors can also be matched on
 * their full attributes. The two equals methods compare size first, then check that each incoming
 * item is present.
 */
package com.belvira.icontrol.entities;

import java.util.Collection;

public class MatchItemList {

	private ChannelList channelList;
	private SensorList sensorList;

	public MatchItemList() {
		this.channelList = new ChannelList();
		this.sensorList = new SensorList();
	}

	/*
	 * ============================= Channel ========================
	 */

	/**
	 * @param item
	 * @return 加入结果
	 */
	public boolean addChannel(ControlMatchChannelItem item) {
		return channelList.add(item);
	}

	public boolean removeChannel(int channelId) {
		return this.channelList.removeById(channelId);
	}

	public boolean removeChannel(ControlMatchChannelItem item) {
		return channelList.remove(item);
	}

	public boolean clearChannel() {
		return channelList.clear();
	}

	/**
	 * @param channelId
	 * @return 是否包含该通道
	 */
	public boolean containChannelById(int channelId) {
		return channelList.containByChannelId(channelId);

	}

	public Collection<ControlMatchChannelItem> getAllChannel() {
		return channelList.getAll();
	}

	/*
	 * ============================= Sensor ========================
	 */
	/**
	 * @param item
	 * @return 加入结果不小于0时:true
	 */
	public boolean addSensor(ControlMatchSensorItem item) {
		// SensorList.add returns an int rather than a boolean; any value of 0 or more counts as
		// success here, so only a negative result gives false.
		return sensorList.add(item) >= 0;
	}

	public boolean removeSensor(ControlMatchSensorItem item) {
		return sensorList.remove(item);
	}

	/**
	 * @param sensorId
	 * @return 删除结果
	 */
	public boolean removeSensor(int sensorId) {
		return sensorList.removeBySenserId(sensorId);
	}

	public boolean clearSensor() {
		return sensorList.clear();
	}

	/**
	 * 清空所有
	 * 
	 * @return true
	 */
	public boolean clearAll() {
		// The results of both clear calls are ignored, so true comes back even if either one
		// reports false.
		this.channelList.clear();
		this.sensorList.clear();
		return true;
	}

	public boolean containSensorById(int sensorId) {
		return sensorList.containBySensenId(sensorId);
	}

	/**
	 * 按所有属性判断是否包含该传感器项
	 */
	public boolean containSensorByAllAttribute(int sensorId, String eventLogic, String param, String state) {
		// Builds a temporary item with only sensorId, eventLogic, param and state filled; its
		// other fields stay 0 or null when containByAllAttribute sees it.
		ControlMatchSensorItem item = new ControlMatchSensorItem();
		item.setSensorId(sensorId);
		item.setEventLogic(eventLogic);
		item.setParam(param);
		item.setState(state);
		return sensorList.containByAllAttribute(item);
	}

	public boolean containSensorByAllAttribute(ControlMatchSensorItem item) {
		return sensorList.containByAllAttribute(item);
	}

	/**
	 * 返回所有传感器项的集合
	 * 
	 * @return
	 */
	public Collection<ControlMatchSensorItem> getAllSensor() {
		return sensorList.getAll();
	}

	public boolean equalsSensor(Collection<ControlMatchSensorItem> collection) {

		if (collection.size() != this.sensorList.size())
			return false;

		for (ControlMatchSensorItem item : collection) {
			if (!sensorList.containByAllAttribute(item))
				return false;
		}
		return true;
	}

	public boolean equalsChannel(Collection<ControlMatchChannelItem> collection) {

		if (this.channelList.size() != collection.size())
			return false;

		for (ControlMatchChannelItem item : collection) {
			// Only channel ids are compared, so items with the same channel id but a different
			// type or linkage id still count as equal.
			if (!channelList.containByChannelId(item.getChannelId()))
				return false;
		}
		return true;
	}

}
