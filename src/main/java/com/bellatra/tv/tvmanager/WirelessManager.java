/*
 * Wraps the platform WifiManager and ConnectivityManager so a TV settings layer has one place to
 * query and change Wi-Fi. It covers switching the radio, scanning, connect, save and forget, WPS,
 * and reading the current link's address, DNS, gateway, mask, speed, signal and state. One shared
 * instance from getInstance holds the context and WifiManager obtained at construction. Several
 * queries find the current network's saved configuration by matching the connection's network id
 * and SSID against the configured list, then derive the security type or IP assignment from it.
 * Address queries read the Wi-Fi LinkProperties and return placeholder strings such as "NA" when
 * there is no link.
 */
package com.bellatra.tv.tvmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.IpConfiguration;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkUtils;
import android.net.RouteInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;
import android.util.Log;

import com.bellatra.tv.tvmanager.common.Tools;
import com.bellatra.tv.tvmanager.tpvtvscanmgr.ScanResultParser;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WirelessManager {
    /**
     * Integer security codes returned by getSecurity(ScanResult) and getConnectedWiFiSecurity.
     * They are separate from the numbering read from ScanResultParser in getNetworkConfig, where 1
     * is handled as WEP rather than PSK.
     */
    private static final int NONE = 0;
    private static final int PSK = 1;
    private static final int EAP = 2;
    private static final int WEP = 3;
	
	/**
	 * Shared instance handed out by getInstance; it keeps the context and WifiManager of whichever
	 * call created it.
	 */
	private static WirelessManager instance;
	private Context mContext;
	private String TAG="WifiManager";
	private WifiManager mWifiManager;

	public WirelessManager(Context context) {
		mContext = context;
		mWifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * Only the first call's context is used; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static WirelessManager getInstance(Context context) {
		if (instance == null) {
			instance = new WirelessManager(context);
		}

		return instance;
	}

	public void cancelWps(WifiManager.WpsCallback callback) {
		mWifiManager.cancelWps(callback);
	}

	/**
	 * Returns true when a saved configuration matches both the current network id and SSID, and
	 * the Wi-Fi link does not report a null interface name.
	 */
	public boolean checkWiFiNetworkstatus() {
		WifiInfo localWifiInfo = mWifiManager.getConnectionInfo();
		int networkId = localWifiInfo.getNetworkId();
		String ssid = localWifiInfo.getSSID();
		String interfaceName = "";
		List<WifiConfiguration> configuredNetworks = mWifiManager
				.getConfiguredNetworks();
		WifiConfiguration localWifiConfiguration = null;
		if (configuredNetworks != null) {
			Iterator<WifiConfiguration> localIterator = configuredNetworks
					.iterator();
			while (localIterator.hasNext()) {
				WifiConfiguration config = localIterator.next();
				if ((networkId == config.networkId)
						&& (ssid.equals(config.SSID))) {
					localWifiConfiguration = config;
					break;
				}
			}
		}
		// interfaceName starts as "", so when there are no Wi-Fi link properties it stays non-null
		// and the result depends only on the configuration match.
		LinkProperties localLinkProperties = ((ConnectivityManager) mContext
				.getSystemService("connectivity")).getLinkProperties(ConnectivityManager.TYPE_WIFI);
		if (localLinkProperties != null) {
			interfaceName = localLinkProperties.getInterfaceName();
		}

		if ((interfaceName != null) && (localWifiConfiguration != null))
			return true;
		 
		
		return false;
	}

	public void connect(WifiConfiguration config,
			WifiManager.ActionListener listener) {
		mWifiManager.connect(config, listener);
	}

	public void disconnect() {
		mWifiManager.disconnect();
	}
	
	public void forget(int networkId,
			WifiManager.ActionListener listener) {
		mWifiManager.forget(networkId, listener);
	}

	/**
	 * Returns the literal string "NULL", not a null reference, when there is no connection info;
	 * getMacAddress and getNetConnectedSSID do the same.
	 */
	public String getBSSID() {
		WifiInfo localWifiInfo = mWifiManager.getConnectionInfo();
		if (localWifiInfo == null)
			return "NULL";

		return localWifiInfo.getBSSID();
	}
	
		/**
		 * WEP is tested before PSK, so a capabilities string containing both counts as WEP, and
		 * EAP is reported only when neither appears.
		 */
		public int getSecurity(ScanResult result) {
		    if (result.capabilities.contains("WEP")) {
		        return WEP;
		    } else if (result.capabilities.contains("PSK")) {
		        return PSK;
		    } else if (result.capabilities.contains("EAP")) {
		        return EAP;
		    }
		    return NONE;
		}

	/**
	 * Finds the saved configuration for the current connection by id and SSID, then classifies it
	 * with the same precedence as getSecurity(WifiConfiguration), returning an int code instead of
	 * a name.
	 */
	public  int getConnectedWiFiSecurity()
	{
	WifiInfo localWifiInfo = mWifiManager.getConnectionInfo();
	int mNetworkId = localWifiInfo.getNetworkId();
	  String ssid = localWifiInfo.getSSID();
	  List<WifiConfiguration> configuredNetworks = this.mWifiManager
	    .getConfiguredNetworks();
	  WifiConfiguration localWifiConfiguration = null;
	  if (configuredNetworks != null)
	  {
	   Iterator<WifiConfiguration> localIterator = configuredNetworks
	     .iterator();
	   while (localIterator.hasNext())
	   {
	     WifiConfiguration config = localIterator.next();
	     if ((mNetworkId == config.networkId)
	       && (ssid.equals(config.SSID)))
	     {
	       localWifiConfiguration = config;
	       break;
	     }
	   }
	  }
	  if (localWifiConfiguration == null) {
		  return NONE;
	  }
	  if (localWifiConfiguration.allowedKeyManagement.get(KeyMgmt.WPA_PSK)) {
		  return PSK;
	  }
	  if (localWifiConfiguration.allowedKeyManagement.get(KeyMgmt.WPA_EAP) || 
	  		localWifiConfiguration.allowedKeyManagement.get(KeyMgmt.IEEE8021X)) {
	      return EAP;
	  }
	  // With no PSK or EAP key management, a non-null first WEP key marks the network as WEP;
	  // otherwise it is open.
	  return (localWifiConfiguration.wepKeys[0] != null) ? WEP : NONE;
	}

	/**
	 * Returns null unless there is connection info with an SSID and a network id other than -1,
	 * the id WifiInfo reports when not tied to a saved network.
	 */
	public WifiInfo getCurrentConnectionInfo() {
		WifiInfo localWifiInfo = mWifiManager.getConnectionInfo();
		
		if((localWifiInfo != null) && (localWifiInfo.getSSID() !=null) && (localWifiInfo.getNetworkId() != -1))
			return localWifiInfo;
		else
			return null;
	}

	public int getCurrentNetworkId() {
		return mWifiManager.getConnectionInfo().getNetworkId();
	}

	public String getMacAddress() {
		WifiInfo localWifiInfo = mWifiManager.getConnectionInfo();
		if (localWifiInfo == null)
			return "NULL";

		return localWifiInfo.getMacAddress();
	}

	public String getNetConnectedSSID() {
		WifiInfo localWifiInfo = mWifiManager.getConnectionInfo();
		if (localWifiInfo == null)
			return "NULL";

		return localWifiInfo.getSSID();
	}

	/**
	 * Precondition: the SSID must already be configured; otherwise the lookup yields null and
	 * reading networkId throws NullPointerException.
	 */
	public int getNetId(String ssid) {
		return getWifiConfiguredNetwork(ssid).networkId;
	}

		/**
		 * Builds a configuration for joining a scanned network; the password is applied only when
		 * a new configuration has to be created.
		 */
		public WifiConfiguration getNetworkConfig(ScanResult scanResult,String password) {
			WifiConfiguration mWifiConfiguration;
			int mSecurity;
			
			// An existing saved configuration is returned unchanged, so a password passed here
			// does not replace a stored key.
			mWifiConfiguration = getWifiConfiguredNetwork(scanResult.SSID);
			if (mWifiConfiguration == null) 
			{
	            // No configured network, we are making a new one
				mWifiConfiguration = new WifiConfiguration();
				mWifiConfiguration.SSID = Tools.convertToQuotedString(scanResult.SSID);
				
	            // For example a WEP password "1234567890" (10 hex digits) is stored raw, while
	            // "secret" is stored as "\"secret\"".
	            mSecurity = ScanResultParser.getSecurity(scanResult);
				switch (mSecurity) {
				case 0: // open
					mWifiConfiguration.allowedKeyManagement.set(KeyMgmt.NONE);
					break;
				case 1: // WEP
					mWifiConfiguration.allowedKeyManagement.set(KeyMgmt.NONE);
					mWifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
					mWifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);

					if ((password != null) && (password.length() != 0)) 
					{
						int length = password.length();
						// hex keys for WEP-40, WEP-104 and WEP-232
						if ((length == 10 || length == 26 || length == 58)
								&& password.matches("[0-9A-Fa-f]*")) {
							mWifiConfiguration.wepKeys[0] = password;
						} else {
							mWifiConfiguration.wepKeys[0] = '"' + password + '"';
						}
					}

					break;
				case 2: // WPA-PSK
					mWifiConfiguration.allowedKeyManagement.set(KeyMgmt.WPA_PSK);
					// a 64-digit hex key is used raw, anything else as a quoted passphrase
					if ((password != null) && (password.length() != 0)) {
						if (password.matches("[0-9A-Fa-f]{64}")) {
							mWifiConfiguration.preSharedKey = password;
						} else {
							mWifiConfiguration.preSharedKey = '"' + password + '"';
						}
					}
					break;
				// Any other security code leaves the new configuration with only the SSID set and
				// no key-management bits.
				default:
					break;
				}
			}
			return mWifiConfiguration;
		}

	/**
	 * Returns null if the platform has no scan results; otherwise returns a new list that drops
	 * hidden (empty-SSID) entries and duplicates.
	 */
	public List<ScanResult> getScanResults() {
		List<ScanResult> digedScanResults;
		List<ScanResult> rawScanResults = mWifiManager.getScanResults();
		if (rawScanResults == null) {
			return null;

		}
		digedScanResults = new ArrayList<ScanResult>(rawScanResults.size());
		for (ScanResult scanResult : rawScanResults) {
			boolean same = false;
			for (ScanResult sc : digedScanResults) {
				// A duplicate has the same SSID, BSSID and getSecurity code, so one SSID seen from
				// two access points keeps both entries. The comparison against every kept entry
				// makes the pass quadratic in the number of results.
				if (sc.SSID.equals(scanResult.SSID)
						&& sc.BSSID.equals(scanResult.BSSID)
						&& (getSecurity(sc) == getSecurity(scanResult))) {
					same = true;
					break;
				}
			}
			// The first occurrence wins, and results whose SSID is empty are never added.
			if ((!same) && (scanResult.SSID.length() >= 1)) {
				digedScanResults.add(scanResult);
			}
		}
		return digedScanResults;
	}

	/**
	 * Reports key management by name, with PSK taking precedence over EAP/802.1X and WEP detected
	 * only from the first WEP key.
	 */
	public String getSecurity(WifiConfiguration config) {
		if (config.allowedKeyManagement.get(KeyMgmt.WPA_PSK)) {
			return "WPA_PSK";
		}
		if (config.allowedKeyManagement.get(KeyMgmt.WPA_EAP)
				|| config.allowedKeyManagement.get(KeyMgmt.IEEE8021X)) {
			return "WPA_EAP";
		}
		return (config.wepKeys[0] != null) ? "SECURITY_WEP" : "SECURITY_NONE";
	}

	/**
	 * Returns the first DNS server of the Wi-Fi link as a host-address string, or "NA" when there
	 * is no link or no server.
	 */
	public String getWiFiDns1(Context ctx) {
		ConnectivityManager mgr = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		LinkProperties properties = mgr.getLinkProperties(ConnectivityManager.TYPE_WIFI);
		if (properties == null) {
			return "NA";
		}
		Iterator<InetAddress> iterator = properties.getDnsServers().iterator();
		if (iterator.hasNext()) {
			InetAddress ip = iterator.next();
			Log.e(TAG, "xgk test dns1: " + ip.getHostAddress());
			return ip.getHostAddress();

		} else 
		{
			return "NA";
		}
	}

	/**
	 * Returns the second DNS server, "" when the link has fewer than two, and "NA" when there is
	 * no Wi-Fi link.
	 */
	public String getWiFiDns2(Context ctx) {
		String dns2 = "";
		ConnectivityManager mgr = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		LinkProperties properties = mgr
				.getLinkProperties(ConnectivityManager.TYPE_WIFI);
		if (properties == null)
			return "NA";
		Iterator<InetAddress> dnsIterator = properties.getDnsServers().iterator();
		// the first server is the primary one, so it is passed over
		if (dnsIterator.hasNext())
			dnsIterator.next();
		// The loop reads at most one address because it breaks after the first element left in the
		// iterator.
		for (Iterator<InetAddress> iterator = dnsIterator; iterator
				.hasNext();) {
			InetAddress ip = iterator.next();
			dns2 = ip.getHostAddress();
			Log.e(TAG, "xgk test dns2: " + dns2);
			break;
		}

		return dns2;
	}

	/**
	 * Returns 1 when the current network's saved configuration uses a static IP assignment. It
	 * returns 0 for DHCP or any other assignment, and also when no saved configuration matches.
	 */
	public int getWiFiIPType() 
	{
		WifiInfo localWifiInfo = mWifiManager.getConnectionInfo();
		int mNetworkId = localWifiInfo.getNetworkId();
		String ssid = localWifiInfo.getSSID();
		List<WifiConfiguration> configuredNetworks = this.mWifiManager
				.getConfiguredNetworks();
		WifiConfiguration localWifiConfiguration = null;
		if (configuredNetworks != null) 
		{
			Iterator<WifiConfiguration> localIterator = configuredNetworks.iterator();
			while (localIterator.hasNext()) 
			{
				WifiConfiguration config = localIterator.next();
				if ((mNetworkId == config.networkId) && (ssid.equals(config.SSID)))
				{
					localWifiConfiguration = config;
					break;
				}
			}
		}
		return (localWifiConfiguration != null && localWifiConfiguration.getIpAssignment() == IpConfiguration.IpAssignment.STATIC) ? 1 : 0;
	}

	public int getWiFiLinkSpeed() {
		return mWifiManager.getConnectionInfo().getLinkSpeed();
	}

	public int getWiFiRSSI() {
		return mWifiManager.getConnectionInfo().getRssi();
	}

	/**
	 * Converts the supplicant state to a DetailedState and maps it to a small integer, e.g.
	 * DISCONNECTED gives 7 and AUTHENTICATING gives 1.
	 */
	public int getWiFiStatus() {
		DetailedState state = WifiInfo.getDetailedStateOf(mWifiManager
				.getConnectionInfo().getSupplicantState());
		int ret = 0;
		if (state == DetailedState.AUTHENTICATING) {
			return 1;
		} else if (state == DetailedState.OBTAINING_IPADDR) {
			return 4;
		} else if (state == DetailedState.CONNECTING) {
			return 3;
		} else if (state == DetailedState.CONNECTED) {
			return 4;
		} else if (state == DetailedState.BLOCKED) {
			return 5;
		} else if (state == DetailedState.DISCONNECTING) {
			return 6;
		} else if (state == DetailedState.DISCONNECTED) {
			return 7;
		}
		// FAILED and all other states report 0
		return ret;
	}

	/**
	 * Returns the first IPv4 address on the Wi-Fi link; IPv6 addresses are skipped, and "NA" is
	 * returned when there is no link or no IPv4 address.
	 */
	public String getWifIpAddress(Context ctx) {
		String addr = "NA";
		ConnectivityManager mgr = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		LinkProperties properties = mgr
				.getLinkProperties(ConnectivityManager.TYPE_WIFI);
		if (properties != null) {

			if (properties.getAllLinkAddresses() != null) {
				for (LinkAddress a : properties.getAllLinkAddresses()) {
					InetAddress ip = a.getAddress();
					if (ip instanceof Inet4Address) {
						String hostAddress = ip.getHostAddress();
						addr = hostAddress;
						break;
					}
				}
			}
		} else
			return "NA";

		return addr;
	}

	/**
	 * Saved SSIDs are held in quoted form, so the plain SSID is wrapped in double quotes before
	 * comparing; e.g. Home matches a stored "\"Home\"".
	 */
	public WifiConfiguration getWifiConfiguredNetwork(String ssid) {
		List<WifiConfiguration> configuredNetworks = mWifiManager
				.getConfiguredNetworks();
		if (configuredNetworks == null) {
			return null;
		}
		String presentSSID = '"' + ssid + '"';

		for (WifiConfiguration wifiConfiguredItem : configuredNetworks) {
			if (presentSSID.equals(wifiConfiguredItem.SSID)) {
				return wifiConfiguredItem;
			}
		}

		return null;
	}

	/**
	 * Returns "" when there is no link or no default route; otherwise it returns the gateway of
	 * the last default route as a host-address string.
	 */
	public String getWifiGateWay(Context ctx) {
		String gw = "";
		InetAddress mGateway = null;
		ConnectivityManager mgr = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		LinkProperties properties = mgr
				.getLinkProperties(ConnectivityManager.TYPE_WIFI);
		if (properties == null) {
			Log.e(TAG, "getWifiGateWay linkProperties is null");
			return "";
		}
		// the last default route wins
		for (RouteInfo a : properties.getRoutes()) {

			if (a.isDefaultRoute()) {
				mGateway = a.getGateway();
				Log.e(TAG, "xgk test gateway ");
			}
		}
		if (mGateway != null) {
			gw = mGateway.getHostAddress();
		}
		return gw;
	}

	public String getWifiMask(Context ctx) {
		String addr = "NA";
		ConnectivityManager mgr = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		LinkProperties properties = mgr
				.getLinkProperties(ConnectivityManager.TYPE_WIFI);
		if (properties == null) {
			Log.e(TAG, "getWifiMask linkProperties is null");
			return "NA";
		}
		for (LinkAddress la : properties.getAllLinkAddresses()) {

			InetAddress ip = la.getAddress();
			if (ip instanceof Inet4Address) {
				// The prefix length becomes a netmask integer, which is turned into an InetAddress
				// to get the dotted form.
				addr = NetworkUtils.intToInetAddress(NetworkUtils.prefixLengthToNetmaskInt(la.getNetworkPrefixLength()))
						.getHostAddress();
				break;
			}

		}

		return addr;
	}

	/**
	 * Returns the Wi-Fi interface name, or "NA" when there are no link properties or no name.
	 */
	public String getWifiName(Context ctx) {
		String addr = "NA";
		ConnectivityManager mgr = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		LinkProperties properties = mgr
				.getLinkProperties(ConnectivityManager.TYPE_WIFI);
		if (properties != null) {
			String hostAddress = properties.getInterfaceName();
			if (hostAddress != null) {
				addr = hostAddress;
				Log.e(TAG, "iface name is " + hostAddress);
			}
		}
		return addr;
	}

	/**
	 * Uses ConnectivityManager's Wi-Fi NetworkInfo, so true means the network layer reports
	 * CONNECTED, not just that the radio is associated.
	 */
	public boolean isConnected() {
		NetworkInfo localNetworkInfo = ((ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		
		if ((localNetworkInfo != null)
				&& (localNetworkInfo.getState().equals(NetworkInfo.State.CONNECTED)))
			return true;

		return false;
	}

	/**
	 * Counts the radio as enabled while it is still turning on, not only once it is fully on.
	 */
	public boolean isEnable() {
		if ((mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)
				|| (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING))
			return true;

		return false;
	}

	public void save(WifiConfiguration config,
			WifiManager.ActionListener listener) {
		mWifiManager.save(config, listener);
	}

	public void setEnable(boolean enabled) {
		if (mWifiManager.getWifiApState() != 12)
			;
		mWifiManager.setWifiEnabled(enabled);
	}

	public void setWifiEnabled(boolean enabled) {
		mWifiManager.setWifiEnabled(enabled);
	}

	public void startScan() {
		mWifiManager.startScan();
	}

	public void startWps(WpsInfo wpsInfo,
			WifiManager.WpsCallback callback) {
		mWifiManager.startWps(wpsInfo, callback);
	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	public void wpsConnect(boolean displayPin,
			WifiManager.WpsCallback callback) {
		WpsInfo localWpsInfo = new WpsInfo();
		// false starts push-button setup and true starts PIN display.
		localWpsInfo.setup = (displayPin ? WpsInfo.DISPLAY : WpsInfo.PBC);
		mWifiManager.startWps(localWpsInfo, callback);
	}
	
	/**
	 * Returns null when Wi-Fi is off or nothing matches. Unlike the id-and-SSID lookups above, it
	 * matches the current connection's SSID alone, so the first saved entry with that SSID is
	 * returned.
	 */
	public WifiConfiguration getWifiConfiguredNetwork() {
		
		if (mWifiManager.isWifiEnabled()) {
			WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
			Log.d(TAG, "ssid, " + wifiInfo.getSSID());
			List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();
			if (configuredNetworks == null)
				return null;
			
			String connSSID = wifiInfo.getSSID();
			
			for (WifiConfiguration e : configuredNetworks) {
				
				Log.d(TAG, "config.SSID, " + e.SSID);
				
				if (connSSID.equals(e.SSID)) {
					return e;
				}
			}
		}
		return null;
	}
	
	/**
	 * Forgets by the configuration's networkId, so the configuration must carry the id of a saved
	 * network.
	 */
	public void forget(WifiConfiguration config, WifiManager.ActionListener listener) {
		int flag = config.networkId;
		mWifiManager.forget(flag, listener);
	}

	// open configuration for a hidden network
	public WifiConfiguration getNetworkConfig(String ssid,String password) 
	{
		WifiConfiguration mWifiConfiguration;
		mWifiConfiguration= new WifiConfiguration();
		
		mWifiConfiguration.SSID = Tools.convertToQuotedString(ssid);
		// hiddenSSID makes the framework probe for this SSID directly, since hidden networks do
		// not announce it in beacons.
		mWifiConfiguration.hiddenSSID = true;
		
		mWifiConfiguration.allowedKeyManagement.set(KeyMgmt.NONE);
		return mWifiConfiguration;
	}
}
