/*
 * Simple key/value record with an int id; key and value are strings and start as null.
 */
package com.belvira.icontrol.entities;

public class Config {

	private int id; // id

	private String key; // 键

	private String value; // 值

	public int getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
