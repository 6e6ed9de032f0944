/*
 * Reads the state and settings of the wired Ethernet link, such as the connection mode, interface
 * name, IPv4 address, netmask, gateway, DNS servers, MAC address and whether the link is
 * connected. Most getters ask ConnectivityManager for the Ethernet LinkProperties on each call.
 * They return the text "NA" when there are none or when the wanted entry is absent. The MAC lookup
 * instead queries the network management service for eth0 and falls back to "unknow". The
 * constructor stores the EthernetManager in a static field, and getInstance caches the first
 * instance without synchronization.
 */
package com.bellatra.tv.tvmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.EthernetManager;
import android.net.IpConfiguration;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.NetworkUtils;
import android.net.RouteInfo;
import android.os.INetworkManagementService;
import android.os.ServiceManager;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;

public class WiredManager {
    private static WiredManager instance;
    /**
     * Static although set by the constructor, so every instance shares it and the latest
     * construction wins. getConnectMode needs it to be non-null.
     */
    private static EthernetManager mEthManager;
    public static final String TAG = "WiredManager";

    /**
     * Public, so callers can bypass getInstance. Each construction still overwrites the shared
     * mEthManager.
     */
    public WiredManager(Context context) {
        mEthManager = (EthernetManager) context.getSystemService("ethernet");
    }

    /**
     * Only the first call builds the instance; later calls ignore context.
     */
    public static WiredManager getInstance(Context context) {
        if (instance == null)
            instance = new WiredManager(context);
        return instance;
    }

    /**
     * 
     * @Description 获得当前链接的模式
     * @return 1代表静态 0代表动态
     */
    public int getConnectMode() {
        // Any IP assignment other than DHCP counts as static.
        int mode = 1;
        // Asks for the eth0 configuration specifically, whatever interface getEthName reports.
        // DHCP yields 0, while STATIC or UNASSIGNED leave 1.
        if (IpConfiguration.IpAssignment.DHCP == mEthManager.getConfiguration("eth0").getIpAssignment())
            mode = 0;
        return mode;
    }

    /**
     * 
     * @Description 获得以太网网卡的名称
     * @param context
     * @return "NA"为获取失败
     */
    public String getEthName(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");

        // getLinkProperties returns null when no Ethernet network is known. That case and a null
        // interface name both end in "NA".
        LinkProperties lp = connectivityManager.getLinkProperties(ConnectivityManager.TYPE_ETHERNET);
        String interfaceName = lp == null ? null : lp.getInterfaceName();
        if (interfaceName != null) {
            Log.e(TAG, "iface name is "+interfaceName);
        }else{
            interfaceName="NA";
        }
        return interfaceName;
    }

    /**
     * 
     * @Description 获得DNS的地址
     * @param context
     * @return "NA"为获取失败
     */
    public String getEthernetDns(Context context) {
        ConnectivityManager localConnectivityManager = (ConnectivityManager) context
                .getSystemService("connectivity");
        String strGetDns1 = "NA";
        LinkProperties lp = localConnectivityManager.getLinkProperties(ConnectivityManager.TYPE_ETHERNET);
        if (lp == null)
            return strGetDns1;
        // Only the first entry of getDnsServers is used. An empty list leaves "NA".
        Iterator<InetAddress> localIterator = lp.getDnsServers().iterator();
        if (localIterator.hasNext()) {
            InetAddress localInetAddress1 = localIterator.next();
            strGetDns1 = localInetAddress1.getHostAddress();
        }
        return strGetDns1;
    }

    /**
     * 
     * @Description 获得DNS2的地址
     * @param context
     * @return "NA"为获取失败
     */
    public String getEthernetDns2(Context context) {
        ConnectivityManager localConnectivityManager = (ConnectivityManager) context
                .getSystemService("connectivity");
        String strGetDns2 = "NA";
        LinkProperties lp = localConnectivityManager.getLinkProperties(ConnectivityManager.TYPE_ETHERNET);
        if (lp == null)
            return strGetDns2;
        Iterator<InetAddress> localIterator = lp.getDnsServers().iterator();
        // skip the first DNS server
        if (localIterator.hasNext()) {
            localIterator.next();
        }
        // With fewer than two servers this check fails, so a link with one DNS server returns
        // "NA".
        if (localIterator.hasNext()) {
            InetAddress localInetAddress2 = localIterator.next();
            strGetDns2 = localInetAddress2.getHostAddress();
        }
        return strGetDns2;
    }

    /**
     * 
     * @Description 获得网关的地址
     * @param context
     * @return "NA"为获取失败
     */
    public String getEthernetGateWay(Context context) {
        String gateway = "NA";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        LinkProperties lp = connectivityManager.getLinkProperties(ConnectivityManager.TYPE_ETHERNET);
        if (lp == null)
            return gateway;
        List<RouteInfo> routes = lp.getRoutes();
        // The loop does not stop at a match, so if several default routes exist, the last one's
        // gateway wins. With no default route, "NA" stays.
        for (RouteInfo r : routes) {
            if (r.isDefaultRoute()) {
                gateway = r.getGateway().getHostAddress();
            }
        }
        return gateway;
    }

    /**
     * Returns the first IPv4 address among the Ethernet link addresses, skipping IPv6 ones. It
     * gives "NA" when there is no IPv4 address or no link properties.
     */
    public String getEthernetIpAddress(Context context) {
        String strGetIpAddr = "NA";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        LinkProperties lp = connectivityManager.getLinkProperties(ConnectivityManager.TYPE_ETHERNET);
        if (lp == null)
            return strGetIpAddr;

        Iterator<LinkAddress> iterator = lp.getAllLinkAddresses().iterator();
        while (iterator.hasNext()) {
            LinkAddress address = iterator.next();
            InetAddress inetAddress = address.getAddress();
            if (inetAddress instanceof Inet4Address) {
                strGetIpAddr = inetAddress.getHostAddress();
                break;
            }
        }
        return strGetIpAddr;
    }

    /**
     * 
     * @Description 获得以太网网卡的mac地址
     * @param context
     * @return "unknow"为获取失败
     */
    public String getEthernetMacAddress(Context context) {
        // The context is unused here; the address comes from the eth0 interface config through the
        // network_management binder.
        String EthernetMacAddress = "unknow";
        try {
            INetworkManagementService networkManagementService = INetworkManagementService.Stub
                    .asInterface(ServiceManager.getService("network_management"));
            if (networkManagementService != null)
                EthernetMacAddress = networkManagementService.getInterfaceConfig("eth0").getHardwareAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "Eth lMAcAddr: " + EthernetMacAddress);
        return EthernetMacAddress;

    }

    /**
     * 
     * @Description 获得子网掩码的地址
     * @param context
     * @return "NA"为获取失败
     */
    public String getEthernetMask(Context context) {
        String strGetMask = "NA";

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        Log.e(TAG, "enter show ip configfields");
        LinkProperties lp = connectivityManager.getLinkProperties(ConnectivityManager.TYPE_ETHERNET);
        if (lp == null)
            return strGetMask;
        // Uses the prefix length of the first IPv4 address, which is the same address
        // getEthernetIpAddress picks.
        Iterator<LinkAddress> iterator = lp.getAllLinkAddresses().iterator();
        while (iterator.hasNext()) {
            LinkAddress address = iterator.next();
            if (address.getAddress() instanceof Inet4Address) {
                // prefixLengthToNetmaskInt turns a prefix into a mask int and intToInetAddress
                // renders it, so a prefix of 24 becomes 255.255.255.0.
                strGetMask = NetworkUtils
                        .intToInetAddress(NetworkUtils.prefixLengthToNetmaskInt(address.getNetworkPrefixLength()))
                        .getHostAddress();
                break;
            }
        }
        return strGetMask;

    }

    public boolean isEthernetConnectd(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        boolean ethernet = false;
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        // Only CONNECTED counts. CONNECTING, SUSPENDED, DISCONNECTED or a missing NetworkInfo all
        // give false.
        if (info != null && info.getState().equals(State.CONNECTED)) {
            ethernet = true;
        }

        return ethernet;
    }

}
