package com.belvira.enzdlibrary.entity;

/**
 * 区域: an area of the configuration; open is the state to set (0xff) or closed (0x00).
 */
public class AreaEntity {

	private int areaID;
	private String name;
	private boolean open;

	public int getAreaID() {
		return areaID;
	}

	public void setAreaID(int areaID) {
		this.areaID = areaID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}
}
