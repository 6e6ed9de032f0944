/*
 * Describes one scene: its id, name and description, enabled and display flags, a sort value, an
 * image id, a virtual address, two spare text fields, and the channel and sensor items it runs.
 * There is no constructor, so both item lists are null until their setters run. The setters keep
 * the caller's list references, so later changes by the caller show up here.
 */
package com.belvira.icontrol.entities;

import java.util.List;

public class Scene {

	private int id;// 场景ID
	private String name;// 名称
	private String description;// 说明
	private boolean enabled;
	/**
	 * Only stored; nothing here sorts by it or checks its range.
	 */
	private int orders;

	private boolean display;
	private String imageid;
	private String virtualaddr;
	private String spare1;
	private String spare2;

	private List<SceneChannelItem> sceneChannelItems;
	private List<SceneSensorItem> sceneSensorItems;

	public String getDescription() {
		return description;
	}

	/**
	 * The boolean accessors for display and enabled use get rather than is.
	 */
	public boolean getDisplay() {
		return display;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public int getId() {
		return id;
	}

	public String getImageid() {
		return imageid;
	}

	public String getName() {
		return name;
	}

	public int getOrders() {
		return orders;
	}

	public List<SceneChannelItem> getSceneChannelItems() {
		return sceneChannelItems;
	}

	public List<SceneSensorItem> getSceneSensorItems() {
		return sceneSensorItems;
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

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplay(boolean display) {
		this.display = display;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageid(String imageid) {
		this.imageid = imageid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrders(int orders) {
		this.orders = orders;
	}

	public void setSceneChannelItems(List<SceneChannelItem> sceneChannelItems) {
		this.sceneChannelItems = sceneChannelItems;
	}

	public void setSceneSensorItems(List<SceneSensorItem> sceneSensorItems) {
		this.sceneSensorItems = sceneSensorItems;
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
