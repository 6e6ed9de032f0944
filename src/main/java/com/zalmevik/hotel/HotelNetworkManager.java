/*
 * Declares a Context-taking constructor plus a static getInstance(Context). It covers Ethernet
 * state and manual or automatic connection, Wi-Fi connection from SSID, password and security
 * strings, IP address and net-type accessors, and getters for ConnectivityManager, EthernetManager
 * and WifiManager. Each method body shown throws RuntimeException.
 */
package com.zalmevik.hotel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.EthernetManager;
import android.net.wifi.WifiManager;

public class HotelNetworkManager {

    /**
     * A listener with one no-argument callback.
     */
    public interface WifiNetworkListener {
        void onWifiListChanged();
    }

    public HotelNetworkManager(Context context) {
        throw new RuntimeException("stub");
    }

    /**
     * Both this static factory and the public constructor take a Context.
     */
    public static HotelNetworkManager getInstance(Context context) {
        throw new RuntimeException("stub");
    }

    public boolean isEthernetNetworkConnected() {
        throw new RuntimeException("stub");
    }

    public String getEthernetIpAddress() {
        throw new RuntimeException("stub");
    }

    /**
     * Takes four address strings, ordered ipAddress, gateWay, dnsAddress, subnetMask, and returns
     * a boolean; autoConnectEthernet takes nothing and returns nothing.
     */
    public boolean manualConnectEthernet(String ipAddress, String gateWay, String dnsAddress, String subnetMask) {
        throw new RuntimeException("stub");
    }

    public void autoConnectEthernet() {
        throw new RuntimeException("stub");
    }

    public boolean isWiFiConnected() {
        throw new RuntimeException("stub");
    }

    public String getWifiIpAddress() {
        throw new RuntimeException("stub");
    }

    /**
     * The Wi-Fi connect call returns nothing, unlike the boolean manual Ethernet connect.
     */
    public void connectWifi(String ssid, String password, String security) {
        throw new RuntimeException("stub");
    }

    public String getIpAddress() {
        throw new RuntimeException("stub");
    }

    public int getNetType() {
        throw new RuntimeException("stub");
    }

    /**
     * setNetType takes and getNetType returns an int code; the setter reports a boolean.
     */
    public boolean setNetType(int type) {
        throw new RuntimeException("stub");
    }

    /**
     * Each of these three getters takes a Context argument of its own.
     */
    public ConnectivityManager getConnectivityManager(Context context) {
        throw new RuntimeException("stub");
    }

    public EthernetManager getEthernetManager(Context context) {
        throw new RuntimeException("stub");
    }

    public WifiManager getWifiManager(Context context) {
        throw new RuntimeException("stub");
    }
}
