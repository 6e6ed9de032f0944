/*
 * Describes one sensor on a controller: ids, name, description, an integer type, an address, two
 * modle codes, two parameter strings, a boolean state beside a text state value, a shield flag, a
 * pattern code and a version. It implements Serializable, and every field is an int, a boolean or
 * a String. All fields are written when an instance is serialized.
 */
package com.belvira.icontrol.entities;

import java.io.Serializable;

public class Sensor implements Serializable{
	private int sensorId;// 传感器id
	private int controllerId;// 控制器id
	private String name;// 名称
	private String description;// 备注

	private int type;// 类型
	private String address;
	/**
	 * modle and modle1 start at -1 rather than 0, so a new Sensor reads -1 for both until setModle
	 * or setModle1 runs.
	 */
	private int modle = -1;
	private int modle1 = -1;
	private String param1;// 参数1
	private String param2;// 参数2
	/**
	 * The boolean state and the String stateValue are separate fields; setting one leaves the
	 * other unchanged.
	 */
	private boolean state;// 状态
	private String stateValue;// 状态值
	private boolean shieldState;
	/**
	 * Set to 0 explicitly, the same value an unset int field would have.
	 */
	private int sensorPattern = 0;// 0:默认值
	private String version;
	
	public String getAddress() {
		return address;
	}

	public int getControllerId() {
		return controllerId;
	}

	public String getDescription() {
		return description;
	}

	public int getModle() {
		return modle;
	}

	public int getModle1() {
		return modle1;
	}

	public String getName() {
		return name;
	}

	public String getParam1() {
		return param1;
	}

	public String getParam2() {
		return param2;
	}

	public int getSensorId() {
		return sensorId;
	}

	public int getSensorPattern() {
		return sensorPattern;
	}

	public boolean getShieldState() {
		return shieldState;
	}

	public boolean getState() {
		return state;
	}

	public String getStateValue() {
		return stateValue;
	}

	public int getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setControllerId(int controllerId) {
		this.controllerId = controllerId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setModle(int modle) {
		this.modle = modle;
	}

	public void setModle1(int modle1) {
		this.modle1 = modle1;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}

	public void setSensorId(int sensorId) {
		this.sensorId = sensorId;
	}

	public void setSensorPattern(int sensorPattern) {
		this.sensorPattern = sensorPattern;
	}

	public void setShieldState(boolean shieldState) {
		this.shieldState = shieldState;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public void setStateValue(String stateValue) {
		this.stateValue = stateValue;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	

}
