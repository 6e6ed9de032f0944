/*
 * Holds the result of one configuration download: a version string plus one list for each element
 * kind. Each list has the type one of the XmlParser classes returns.
 */
package com.belvira.enzdlibrary.entity;

import java.util.List;

/**
 * 控制器配置: what a configuration download yields.
 */
public class ConfigEntity {

	private String version;
	/**
	 * Every list field is null until set. Setters keep the caller's list object itself, so later
	 * changes to that list show through the getters.
	 */
	private List<ControlEntity> controllers;
	private List<ChannelEntity> channelEntities;
	private List<AreaEntity> arealist;
	private List<SceneEntity> scenelist;
	private List<SensorEntity> sensorEntities;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public List<ControlEntity> getControllers() {
		return controllers;
	}

	public void setControllers(List<ControlEntity> controllers) {
		this.controllers = controllers;
	}

	public List<ChannelEntity> getChannelEntities() {
		return channelEntities;
	}

	public void setChannelEntities(List<ChannelEntity> channelEntities) {
		this.channelEntities = channelEntities;
	}

	public List<AreaEntity> getArealist() {
		return arealist;
	}

	public void setArealist(List<AreaEntity> arealist) {
		this.arealist = arealist;
	}

	public List<SceneEntity> getScenelist() {
		return scenelist;
	}

	public void setScenelist(List<SceneEntity> scenelist) {
		this.scenelist = scenelist;
	}

	public List<SensorEntity> getSensorEntities() {
		return sensorEntities;
	}

	public void setSensorEntities(List<SensorEntity> sensorEntities) {
		this.sensorEntities = sensorEntities;
	}
}
