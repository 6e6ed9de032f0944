/*
 * Holds one history record as five strings, id and date included, so sorting or comparing by date
 * needs parsing first; every field is null until set.
 */
package com.belvira.icontrol.entities;

public class HistoryState {
	private String id; // id
	private String name; // 名称
	private String address; // 地址
	private String state; // 状态
	private String date;// 日期

	public String getAddress() {
		return address;
	}

	public String getDate() {
		return date;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getState() {
		return state;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setState(String state) {
		this.state = state;
	}

}
