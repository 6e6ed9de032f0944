/*
 * Holds one network device's mode, addressing, Ethernet, Wi-Fi and soft AP details as public
 * fields that callers fill in directly.
 */
package com.bellatra.tv.tvmanager;

public class NetworkDevInfo {
	public static final String UNKNOWN = "<unknown>"; // 不知道

	public int mode;
	public String name; 				// 网络设备名称
	public String status;				// 网络设备状态
	public String type; 				// 网络设备类型
	public String ip;
	public String dns1;
	public String dns2;
	public String gateway;
	public String netmask;
	// Ethernet
	public String mac;
	public String speed; 				// 速率
	public String wireless_mac; 		// 无线mac地址
	// Wifi
	public String security;
	public String signal;
	// softap
	public String softApssid;

	/**
	 * Replaces a null IP, netmask, gateway, DNS1 or DNS2 with UNKNOWN and returns this for
	 * chaining. Other null fields, such as mac or signal, stay null.
	 */
	public NetworkDevInfo selfTest() {
		if (ip == null) {
			ip = UNKNOWN;
		}
		if (netmask == null) {
			netmask = UNKNOWN;
		}
		if (gateway == null) {
			gateway = UNKNOWN;
		}
		if (dns1 == null) {
			dns1 = UNKNOWN;
		}
		if (dns2 == null) {
			dns2 = UNKNOWN;
		}
		return this;
	}
}
