/*
 * Holder for one sensor. SensorXmlParser fills refId, type, name and address, while electricity is
 * set separately from a state reply.
 */
package com.belvira.enzdlibrary.entity;

/**
 * 传感器: from the configuration, or a sensor state read back (electricity = battery level).
 */
public class SensorEntity {

	private int refId;
	private int type;
	private String name;
	private String address;
	/**
	 * Stays 0 on entities built by SensorXmlParser, which never sets it.
	 */
	private int electricity;

	public int getRefId() {
		return refId;
	}

	public void setRefId(int refId) {
		this.refId = refId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getElectricity() {
		return electricity;
	}

	public void setElectricity(int electricity) {
		this.electricity = electricity;
	}
}
