/*
 * Plain holder for a device's local network details: its MAC, the BSSID of the joined Wi-Fi, its
 * IP address and the Wi-Fi name. Fields are public and mutable, and the constructors fill
 * progressively more of them.
 */
package com.baidu.duer.dcs.util.util;

public class LocalNetworkInfoBean {
    /**
     * 设备mac
     */
    public String deviceMac;
    /**
     * 设备连接的wifi的bssid
     */
    public String routerMac;
    /**
     * 设备的ip
     */
    public String ipAddress;
    /**
     * 设备连接的wifi的名称
     */
    public String ssid;

    public LocalNetworkInfoBean() {
    }


    public LocalNetworkInfoBean(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public LocalNetworkInfoBean(String deviceMac, String routerMac, String ipAddress) {
        this.deviceMac = deviceMac;
        this.routerMac = routerMac;
        this.ipAddress = ipAddress;
    }

    public LocalNetworkInfoBean(String deviceMac, String routerMac, String ipAddress, String ssid) {
        this.deviceMac = deviceMac;
        this.routerMac = routerMac;
        this.ipAddress = ipAddress;
        this.ssid = ssid;
    }

    @Override
    public String toString() {
        // Builds a debug string from deviceMac, routerMac and ipAddress, where null fields print
        // as the text null.
        return "LocalNetworkInfoBean{" +
                "deviceMac='" + deviceMac + '\'' +
                ", routerMac='" + routerMac + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                '}';
    }
}
