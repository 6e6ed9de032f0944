package com.belvira.enzdlibrary.entity;

/**
 * 控制器: found by search or read from the configuration. ID is the connection id the caller
 * gives it, address the controller's 8-digit hex address.
 */
public class ControlEntity {

	private int ID;
	private String name;
	private String address;
	private String IPAddress;
	private String password;
	private String version;

	public int getID() {
		return ID;
	}

	public void setID(int ID) {
		this.ID = ID;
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

	public String getIPAddress() {
		return IPAddress;
	}

	public void setIPAddress(String IPAddress) {
		this.IPAddress = IPAddress;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
