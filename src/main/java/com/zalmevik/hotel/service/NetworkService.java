/*
 * Every constructor and method throws a RuntimeException when called, static helpers included, so
 * none of the Wi-Fi, Ethernet, PPPoE or hotspot operations complete. The parts that work are the
 * int constants, which are compile-time values inlined into callers. The nested
 * ScanResultComparator implements the raw Comparator interface, so sorting calls its Object
 * overload, which also throws.
 */
package com.zalmevik.hotel.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.EthernetManager;
import android.net.IpConfiguration;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Comparator;
import java.util.List;

public class NetworkService {
	/**
	 * Because the constructor throws, instance methods cannot be reached through normal
	 * construction. Static members can be called without an instance, but they throw as well.
	 */
	public NetworkService(Context context) { throw new RuntimeException("stub"); }
	public static int getSignalLevel(ScanResult result) { throw new RuntimeException("stub"); }
	public static void setConfigKeyManagementBySecurity(WifiConfiguration config, String security) { throw new RuntimeException("stub"); }
	/**
	 * A call such as setConfigSsid(config, null) does not compile, because null matches both the
	 * ScanResult and String overloads and neither is more specific.
	 */
	public static void setConfigSsid(WifiConfiguration config, ScanResult result) { throw new RuntimeException("stub"); }
	public static void setConfigSsid(WifiConfiguration config, String ssid) { throw new RuntimeException("stub"); }
	/**
	 * Its constructors throw, so no comparator instance is created through normal construction.
	 */
	public static class ScanResultComparator implements Comparator {
		public ScanResultComparator() { throw new RuntimeException("stub"); }
		public ScanResultComparator(WifiConfiguration config) { throw new RuntimeException("stub"); }
		public ScanResultComparator(String ssid, String security) { throw new RuntimeException("stub"); }
		/**
		 * This is an overload, not the Comparator method. Java picks it only when both arguments
		 * are statically typed as ScanResult, never when Collections.sort or List.sort calls the
		 * comparator.
		 */
		public int compare(ScanResult lhs, ScanResult rhs) { throw new RuntimeException("stub"); }
		/**
		 * Sorting with the raw Comparator reaches this Object version, which throws before
		 * comparing anything.
		 */
		@Override
		public int compare(Object lhs, Object rhs) { throw new RuntimeException("stub"); }
	}
	public static WifiConfiguration getConfigurationForNetwork(Context context, ScanResult mResult) { throw new RuntimeException("stub"); }
	public static WifiConfiguration getFromConfiguredNetworks(Context context, String Ssid, String securityType) { throw new RuntimeException("stub"); }
	public static boolean isNetworkSaved(WifiConfiguration configuration) { throw new RuntimeException("stub"); }
	public static void forgetConfiguration(Context context, WifiConfiguration config) { throw new RuntimeException("stub"); }
	public static String getWifiSecurity(ScanResult result) { throw new RuntimeException("stub"); }
	/**
	 * getWifiSecurity has ScanResult, WifiConfiguration and String overloads, so
	 * getWifiSecurity(null) is a compile-time ambiguity. A typed null variable picks one overload.
	 */
	public static String getWifiSecurity(WifiConfiguration configuration) { throw new RuntimeException("stub"); }
	public static void forgetWifiNetwork(Context context) { throw new RuntimeException("stub"); }
	public ConnectivityManager getConnectivityManager(Context context) { throw new RuntimeException("stub"); }
	public void autoConnectEthernet() { throw new RuntimeException("stub"); }
	public void shundowndhcp() { throw new RuntimeException("stub"); }
	public boolean manualConnectEthernet(String ipAddr, String mask, String gateWay, String dns) { throw new RuntimeException("stub"); }
	public IpConfiguration getWifiConfiguration(WifiConfiguration config) { throw new RuntimeException("stub"); }
	public WifiManager getWifiManager(Context context) { throw new RuntimeException("stub"); }
	public String getWifiSubnetMask() { throw new RuntimeException("stub"); }
	public IpConfiguration getConfiguration() { throw new RuntimeException("stub"); }
	public boolean updateConfiguration(WifiConfiguration config) { throw new RuntimeException("stub"); }
	public boolean saveConfiguration() { throw new RuntimeException("stub"); }
	public boolean setWifiApConfiguration(WifiConfiguration wifiConfig) { throw new RuntimeException("stub"); }
	public boolean isWifiEnable() { throw new RuntimeException("stub"); }
	public void setWifiConfigurationPassword(WifiConfiguration config, String ssidType, String password) { throw new RuntimeException("stub"); }
	/**
	 * NETTYPE_CLOSE through NETTYPE_WIFI take the values 0 to 3. As static final ints they are
	 * copied into callers at compile time, so a change needs those callers recompiled.
	 */
	public static final int NETTYPE_CLOSE = 0;
	public static final int NETTYPE_AUTO_ETNERNET = 1;
	public static final int NETTYPE_MANUEL_ETHERNET = 2;
	public static final int NETTYPE_WIFI = 3;
	public boolean setNetType(int nettype) { throw new RuntimeException("stub"); }
	public int getNetType() { throw new RuntimeException("stub"); }
	public void enableEthernet() { throw new RuntimeException("stub"); }
	public void shutDownEthernet() { throw new RuntimeException("stub"); }
	public String changeAddressFormat(int addressInt) { throw new RuntimeException("stub"); }
	public int getEthernetType() { throw new RuntimeException("stub"); }
	public String getEthernetIpAddressByType(int when, String interfaceName) { throw new RuntimeException("stub"); }
	public String getEthernetSubMaskByType(int when, String interfaceName) { throw new RuntimeException("stub"); }
	public String getEthernetGatewayByType(int when, String interfaceName) { throw new RuntimeException("stub"); }
	public String getEthernetDNSByType(int when, String interfaceName) { throw new RuntimeException("stub"); }
	public EthernetManager getEthernetManager(Context context) { throw new RuntimeException("stub"); }
	public String getIpAddress() { throw new RuntimeException("stub"); }
	public String getSubnetmMask() { throw new RuntimeException("stub"); }
	public String getGateWay() { throw new RuntimeException("stub"); }
	public String getEthernetIpAddress() { throw new RuntimeException("stub"); }
	public String getEthernetSubMask() { throw new RuntimeException("stub"); }
	public String getEthernetGateway() { throw new RuntimeException("stub"); }
	public String getEthernetDNSAddress() { throw new RuntimeException("stub"); }
	public String getEthernetMacAddress() { throw new RuntimeException("stub"); }
	public boolean isEthernetAvailable() { throw new RuntimeException("stub"); }
	public boolean isEthernetNetworkConnected() { throw new RuntimeException("stub"); }
	public WifiInfo getConnectedWiFiInfo() { throw new RuntimeException("stub"); }
	public boolean isWiFiConnected() { throw new RuntimeException("stub"); }
	public WifiConfiguration getConnectedWifiConfiguration() { throw new RuntimeException("stub"); }
	public String getMacAddress() { throw new RuntimeException("stub"); }
	public String getDNS() { throw new RuntimeException("stub"); }
	public String getWifiIpAddress() { throw new RuntimeException("stub"); }
	public String getWifiGateway() { throw new RuntimeException("stub"); }
	public String getWifiMacAddress() { throw new RuntimeException("stub"); }
	public String getWifiDNS() { throw new RuntimeException("stub"); }
	public int getSubnetMaskLength(String subnetMask) { throw new RuntimeException("stub"); }
	public String getBinarySubnetMask(String mask) { throw new RuntimeException("stub"); }
	public boolean isAddressInfoLegal(String mask, String gateWay, String ipAddr, String dns) { throw new RuntimeException("stub"); }
	public boolean checkBinarySubnetMask(String subnetMask) { throw new RuntimeException("stub"); }
	/**
	 * These share values with the NETTYPE group: AUTO_CONNECTION and NETTYPE_AUTO_ETNERNET are
	 * both 1, MANUAL_CONNECTION and NETTYPE_MANUEL_ETHERNET are both 2, and PPPOE_CONNECTION and
	 * NETTYPE_WIFI are both 3. A bare int therefore does not show which group it came from.
	 */
	public static final int AUTO_CONNECTION = 1;
	public static final int MANUAL_CONNECTION = 2;
	public static final int PPPOE_CONNECTION = 3;
	public String getPppoeIpAddress() { throw new RuntimeException("stub"); }
	public String getPppoeMask() { throw new RuntimeException("stub"); }
	public String getPppoeRoute() { throw new RuntimeException("stub"); }
	public String getPppoeDns() { throw new RuntimeException("stub"); }
	public String getPppoeName() { throw new RuntimeException("stub"); }
	public String getPppoePassword() { throw new RuntimeException("stub"); }
	public void setPppoeName(String name) { throw new RuntimeException("stub"); }
	public void setPppoePassword(String password) { throw new RuntimeException("stub"); }
	public void disconnectPppoe() { throw new RuntimeException("stub"); }
	public void connectPppoe(String username, String password) { throw new RuntimeException("stub"); }
	public void clearWifiConfig() { throw new RuntimeException("stub"); }
	public void setWifiApState(boolean enable) { throw new RuntimeException("stub"); }
	public WifiConfiguration getWifiApConfiguration() { throw new RuntimeException("stub"); }
	public boolean isWifiApEnabled() { throw new RuntimeException("stub"); }
	public int getWifiApState() { throw new RuntimeException("stub"); }
	/**
	 * As an inner class, each callback needs an enclosing NetworkService, which the throwing
	 * constructor never yields. Its failure callback throws too.
	 */
	class TetheringFailureCallback extends ConnectivityManager.OnStartTetheringCallback {
		public void onTetheringFailed() { throw new RuntimeException("stub"); }
	}
	public void shutDownSoftAp() { throw new RuntimeException("stub"); }
	public List<ScanResult> getAvailableNetworks() { throw new RuntimeException("stub"); }
	public boolean isWifiSaved(ScanResult result) { throw new RuntimeException("stub"); }
	public void connectWifi(int netId) { throw new RuntimeException("stub"); }
	public void connectWifi(ScanResult result) { throw new RuntimeException("stub"); }
	public void connectWifi(ScanResult result, String password) { throw new RuntimeException("stub"); }
	public void connectWifi(String ssid, String wifiSecurity, String password) { throw new RuntimeException("stub"); }
	/**
	 * connectWifi(null) does not compile, because null fits both the ScanResult and
	 * WifiConfiguration overloads, while the int overload cannot take null.
	 */
	public void connectWifi(WifiConfiguration configuration) { throw new RuntimeException("stub"); }
	public static String getWifiSecurity(String capabilities) { throw new RuntimeException("stub"); }
	/**
	 * isPppoeConnected and isPPPOEConnected are separate methods, since Java names are
	 * case-sensitive; both throw.
	 */
	public boolean isPppoeConnected() { throw new RuntimeException("stub"); }
	public void enablePPPOE() { throw new RuntimeException("stub"); }
	public boolean isPPPOEConnected() { throw new RuntimeException("stub"); }
	public void shutDownPPPOE() { throw new RuntimeException("stub"); }
	public boolean scanWifiAccessPoints() { throw new RuntimeException("stub"); }
	public void disconnectWifi(Context context) { throw new RuntimeException("stub"); }
	public void enableWifi() { throw new RuntimeException("stub"); }
	public void shutDownWifi() { throw new RuntimeException("stub"); }
	public List<ScanResult> getSortedWifi() { throw new RuntimeException("stub"); }
	public int getWifiSecurityType(String wifiSecurity) { throw new RuntimeException("stub"); }
	public int getWifiSignalStrength(int level) { throw new RuntimeException("stub"); }
	public boolean isAddressLegal(String addressInput) { throw new RuntimeException("stub"); }
	public int getWifiSwitchState() { throw new RuntimeException("stub"); }
	public int getSwitchPreState(String usrnet) { throw new RuntimeException("stub"); }
	public void setSwitchPreState(String usrnet, int state) { throw new RuntimeException("stub"); }
}
