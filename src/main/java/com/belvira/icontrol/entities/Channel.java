/*
 * Serializable bean for one channel of a controller, holding ids, type, name, address, state
 * values, pairing and shielding flags, and display data. Most fields are private with getters and
 * setters, but flag, statestr and keycode are public and are read or written directly.
 * ChannelGroup subclasses this class and redirects the controller id, type, name, description and
 * image id accessors to its own fields, so those getters return group values when called on a
 * group. yanzhengForward trims forward in place to its two lowest bits.
 */
package com.belvira.icontrol.entities;

import java.io.Serializable;

public class Channel implements Serializable {

	// 控制器 id
	private int controllerId;

	private int channelId; // 通道 id

	private int channelType;
	// 通道名称
	private String name;

	// 通道描述
	private String description;

	/**
	 * Starts at 1 rather than 0, so a new channel reports position 1 until set.
	 */
	private int position = 1;

	/**
	 * 标志
	 */
	public int flag = 0;

	/**
	 * 前进
	 */
	private int forward = 0;

	// 通道的 网络地址
	private String address;

	// 通道状态
	private int state;

	/**
	 * Defaults to a two-character string rather than null, so readers get text even if the value
	 * is never set.
	 */
	private String initialstate = "00"; // 初始状态

	// 子状态
	private int state2;

	/**
	 * Public, with no accessor; callers read and assign it directly.
	 */
	public String statestr;

	private String compensation; // 采光补偿

	/**
	 * Public, with no accessor, like statestr.
	 */
	public String keycode;
	private String pairState; // 绑定信息
	/**
	 * Exposed as getIsMatchSensor and setIsMatchSensor rather than through an is-prefixed getter.
	 */
	private boolean isMatchSensor;

	private boolean shieldState;

	private String netid;

	private String imageid;

	private String version;

	/**
	 * Reached only through getChannelDefType and setChannelDefType, and kept separate from
	 * channelType.
	 */
	private int type = 0;

	private int statebuf;

	private int groupId; // 所属集合

	/**
	 * Exposed as getPushed_ret and setPushed_ret, whose names carry an underscore that the field
	 * lacks.
	 */
	private int pushedRet;

	public String getAddress() {
		return address;
	}

	/**
	 * Returns the field named type, not channelType.
	 */
	public int getChannelDefType() {
		return type;
	}

	public int getChannelId() {
		return channelId;
	}

	public int getChannelType() {
		return channelType;
	}

	public String getCompensation() {
		return compensation;
	}

	public int getControllerId() {
		return controllerId;
	}

	public String getDescription() {
		return description;
	}

	public int getForward() {
		return forward;
	}

	/**
	 * 通道所属集合
	 */
	public int getGroupId() {
		return groupId;
	}

	public String getImageid() {
		return imageid;
	}

	public String getInitialstate() {
		return initialstate;
	}

	public boolean getIsMatchSensor() {
		return isMatchSensor;
	}

	public String getName() {
		return name;
	}

	public String getNetid() {
		return netid;
	}

	public String getPairState() {
		return pairState;
	}

	public int getPosition() {
		return position;
	}

	public int getPushed_ret() {
		return pushedRet;
	}

	public boolean getShieldState() {
		return shieldState;
	}

	public int getState() {
		return state;
	}

	public int getState2() {
		return state2;
	}

	public int getStatebuf() {
		return statebuf;
	}

	public String getVersion() {
		return version;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setChannelDefType(int type) {
		this.type = type;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}

	public void setCompensation(String compensation) {
		this.compensation = compensation;
	}

	public void setControllerId(int controllerId) {
		this.controllerId = controllerId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setForward(int forward) {
		this.forward = forward;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setImageid(String imageid) {
		this.imageid = imageid;
	}

	public void setInitialstate(String initialstate) {
		this.initialstate = initialstate;
	}

	public void setIsMatchSensor(boolean match) {
		this.isMatchSensor = match;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNetid(String netid) {
		this.netid = netid;
	}

	public void setPairState(String pairState) {
		this.pairState = pairState;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setPushed_ret(int pushedRet) {
		this.pushedRet = pushedRet;
	}

	public void setShieldState(boolean shieldState) {
		this.shieldState = shieldState;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setState2(int state2) {
		this.state2 = state2;
	}

	public void setStatebuf(int statebuf) {
		this.statebuf = statebuf;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	// 只保留 forward 二进制的低两位
	public void yanzhengForward() {
		try {
			// Zero and negative values are left untouched.
			if (forward > 0) {
				String s1 = Integer.toBinaryString(forward);
				// Values 1 to 3 already fit in two binary digits, so only longer strings are cut.
				if (s1.length() > 2) {
					// Example: forward 13 is 1101 in binary; its last two digits are 01, so
					// forward becomes 1.
					s1 = s1.substring(s1.length() - 2);
					forward = Integer.parseInt(s1, 2);
				}
			}
		} catch (Exception e) {
			// If anything throws, the trace is printed and forward keeps the value it had before
			// the assignment.
			e.printStackTrace();
		}

	}
}
