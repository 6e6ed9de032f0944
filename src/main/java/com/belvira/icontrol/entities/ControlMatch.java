/*
 * Holds one linkage definition: an id, name, description, an integer type, and the channel and
 * sensor items that belong to it. The two plain lists and the MatchItemList are separate
 * containers, and nothing in this class copies items between them. An item added through one is
 * therefore not seen through the others unless the caller adds it there as well.
 */
package com.belvira.icontrol.entities;

import java.util.ArrayList;
import java.util.List;

public class ControlMatch {
	private int controlMatchId; // 联动ID

	private String name; // 联动名称

	private String description; // 备注

	/**
	 * Starts as 0x4001 from the no-argument constructor; any other value can only come in through
	 * setControlMatchType.
	 */
	private int controlMatchType;

	private List<ControlMatchChannelItem> controlMatchChannelItems;
	private List<ControlMatchSensorItem> controlMatchSensorItems;

	/**
	 * Created once in the constructor and has no setter, so the same instance stays with the
	 * object for its whole life.
	 */
	private MatchItemList matchItemList;

	public ControlMatch() {
		this.setName("");
		this.setDescription("");
		this.setControlMatchType(0x4001);
		this.controlMatchChannelItems = new ArrayList<ControlMatchChannelItem>();
		this.controlMatchSensorItems = new ArrayList<ControlMatchSensorItem>();
		this.matchItemList = new MatchItemList();
	}

	public List<ControlMatchChannelItem> getControlMatchChannelItems() {
		return controlMatchChannelItems;
	}

	public int getControlMatchId() {
		return controlMatchId;
	}

	public List<ControlMatchSensorItem> getControlMatchSensorItems() {
		return controlMatchSensorItems;
	}

	public int getControlMatchType() {
		return controlMatchType;
	}

	public String getDescription() {
		return description;
	}

	public MatchItemList getMatchItemList() {
		return matchItemList;
	}

	public String getName() {
		return name;
	}

	public void setControlMatchChannelItems(List<ControlMatchChannelItem> controlMatchChannelItems) {
		this.controlMatchChannelItems = controlMatchChannelItems;
	}

	public void setControlMatchId(int controlMatchId) {
		this.controlMatchId = controlMatchId;
	}

	public void setControlMatchSensorItems(List<ControlMatchSensorItem> controlMatchSensorItems) {
		this.controlMatchSensorItems = controlMatchSensorItems;
	}

	public void setControlMatchType(int controlMatchType) {
		this.controlMatchType = controlMatchType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String name) {
		this.name = name;
	}

}
