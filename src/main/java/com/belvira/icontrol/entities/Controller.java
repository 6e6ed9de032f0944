/*
 * Describes one controller: its identity, network location, passwords, status, firmware and
 * configuration version, and its channel and sensor lists. Part of its state is held in public
 * fields that have no accessors and are read and written directly. The rest sits behind getters
 * and setters. The channel and sensor lists are null after every constructor until setChannels or
 * setSensors runs.
 */
package com.belvira.icontrol.entities;

import java.util.List;

/**
 * status starts as the string "0", so getStatus returns "0" on a new object before setStatus is
 * called; the other private fields start at null, 0 or false.
 */
public class Controller {
	// 全局状态
	public int UPstatus;
	public String UPmessage;
	/// 控制器ID
	private int controllerId;
	/// 控制器名称
	private String name;
	/// 地址
	private String address;
	/// IP
	private String ipAddress;
	/// 端口
	private int port;
	/// 控制器状态
	private String status = "0";
	/// 描述
	private String description;
	/// 是否默认的控制器
	private boolean isDefault;
	/// 连接密码
	private String connectPassword;
	/// 设置密码
	private String settingPassword;
	/// 存储通道
	private List<Channel> channels;
	// 存储传感器
	private List<Sensor> sensors;
	// 配置版本
	public String peizhibanben;
	// 控制器状态，是否连接失败
	public boolean islianjieshibai;
	// 是否新版本
	public boolean isnewbanben;
	// 版本状态
	public int verstatus;
	private String firmwareVersion;// 固件版本号
	private int ctrlMode;
	private String updatetime;

	public Controller() {
	}

	/**
	 * Sets only the id and address; ipAddress stays null and port stays 0 until their setters run.
	 */
	public Controller(int id, String address) {
		controllerId = id;
		this.address = address;
	}

	/**
	 * Same as the two-argument form, but it also stores the IP.
	 */
	public Controller(int id, String ip, String address) {
		controllerId = id;
		this.ipAddress = ip;
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public List<Channel> getChannels() {
		return channels;
	}

	public String getConnectPassword() {
		return connectPassword;
	}

	public int getControllerId() {
		return controllerId;
	}

	/**
	 * Exposes ctrlMode under the name ctrl_mode, so anything that maps properties by accessor name
	 * sees ctrl_mode rather than ctrlMode.
	 */
	public int getCtrl_mode() {
		return ctrlMode;
	}

	/**
	 * Accessor for isDefault; it is named getDefault, so bean-style mapping sees a property called
	 * default.
	 */
	public boolean getDefault() {
		return isDefault;
	}

	public String getDescription() {
		return description;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getName() {
		return name;
	}

	public int getPort() {
		return port;
	}

	public List<Sensor> getSensors() {
		return sensors;
	}

	public String getSettingPassword() {
		return settingPassword;
	}

	public String getStatus() {
		return status;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setChannels(List<Channel> channels) {
		this.channels = channels;
	}

	public void setConnectPassword(String connectPassword) {
		this.connectPassword = connectPassword;
	}

	public void setControllerId(int controllerId) {
		this.controllerId = controllerId;
	}

	public void setCtrl_mode(int ctrl_mode) {
		this.ctrlMode = ctrl_mode;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setSensors(List<Sensor> sensors) {
		this.sensors = sensors;
	}

	public void setSettingPassword(String settingPassword) {
		this.settingPassword = settingPassword;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

}
