/*
 * Reads network state and addresses through the platform services. getNetworkType and isConnected
 * look at the active connection through ConnectivityManager. The Wi-Fi getters decode the integer
 * fields of WifiManager's DhcpInfo. The wired getters find the first network with an Ethernet
 * transport and read its LinkProperties. getIPAddress instead walks every interface that is up,
 * whatever its type. Whenever a source is missing, the getters return "" rather than null.
 */
package com.galvonex.zhtv.lan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 网络状态与地址信息（无线取自 WifiManager，有线取自 ConnectivityManager 的以太网连接）。
 */
public final class NetworkUtils {
    public enum NetworkType {
        NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_MOBILE, NETWORK_UNKNOWN, NETWORK_NO
    }

    private NetworkUtils() {
    }

    /**
     * Fetched again on every call rather than cached; the callers check the result for null before
     * using it.
     */
    private static ConnectivityManager cm() {
        return (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static WifiManager wm() {
        // Taken from the application context, so the Wi-Fi service is not bound to any activity
        // context.
        return (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isConnected() {
        NetworkInfo info = cm() == null ? null : cm().getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static NetworkType getNetworkType() {
        NetworkInfo info = cm() == null ? null : cm().getActiveNetworkInfo();
        // No active network, or one that is not available, counts as NETWORK_NO, so the switch
        // only sees networks that exist.
        if (info == null || !info.isAvailable()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /**
     * 第一个非回环的 IPv4（或 IPv6）地址
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            // Interfaces and addresses are checked in the order the system lists them, and the
            // first match wins. Any exception while listing them ends in "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    if (useIPv4 && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                    if (!useIPv4 && address instanceof Inet6Address) {
                        String host = address.getHostAddress();
                        int index = host.indexOf('%');
                        // The IPv6 zone suffix is removed and the rest uppercased, so
                        // "fe80::1%wlan0" becomes "FE80::1".
                        return index < 0 ? host.toUpperCase() : host.substring(0, index).toUpperCase();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    private static DhcpInfo dhcp() {
        return wm() == null ? null : wm().getDhcpInfo();
    }

    public static String getIpAddressByWifi() {
        DhcpInfo info = dhcp();
        return info == null ? "" : intToIp(info.ipAddress);
    }

    public static String getNetMaskByWifi() {
        DhcpInfo info = dhcp();
        return info == null ? "" : intToIp(info.netmask);
    }

    public static String getNetDefaultGatewayByWifi() {
        DhcpInfo info = dhcp();
        return info == null ? "" : intToIp(info.gateway);
    }

    public static String getNetDnsByWifi() {
        DhcpInfo info = dhcp();
        return info == null ? "" : intToIp(info.dns1);
    }

    private static LinkProperties ethernet() {
        ConnectivityManager cm = cm();
        if (cm == null) {
            return null;
        }
        // Returns the LinkProperties of the first network with an Ethernet transport, or null if
        // there is none.
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return cm.getLinkProperties(network);
            }
        }
        return null;
    }

    private static LinkAddress wiredIpv4() {
        LinkProperties lp = ethernet();
        if (lp == null) {
            return null;
        }
        for (LinkAddress address : lp.getLinkAddresses()) {
            // Only the first IPv4 address counts; IPv6 link addresses are skipped.
            if (address.getAddress() instanceof Inet4Address) {
                return address;
            }
        }
        return null;
    }

    public static String getWiredIpAddress() {
        LinkAddress address = wiredIpv4();
        return address == null ? "" : address.getAddress().getHostAddress();
    }

    public static String getWiredSubnetMask() {
        LinkAddress address = wiredIpv4();
        if (address == null) {
            return "";
        }
        int prefix = address.getPrefixLength();
        int mask = prefix == 0 ? 0 : 0xFFFFFFFF << (32 - prefix);
        return ((mask >>> 24) & 0xFF) + "." + ((mask >>> 16) & 0xFF) + "." + ((mask >>> 8) & 0xFF) + "." + (mask & 0xFF);
    }

    public static String getWiredGateWay() {
        LinkProperties lp = ethernet();
        if (lp == null) {
            return "";
        }
        for (RouteInfo route : lp.getRoutes()) {
            // Only a default route with an IPv4 gateway counts; on-link and IPv6 routes are
            // skipped.
            if (route.isDefaultRoute() && route.getGateway() instanceof Inet4Address) {
                return route.getGateway().getHostAddress();
            }
        }
        return "";
    }

    public static String getWiredDns(Context context) {
        LinkProperties lp = ethernet();
        if (lp == null) {
            return "";
        }
        List<InetAddress> servers = lp.getDnsServers();
        // Returns only the first DNS server, or "" when the list is empty.
        return servers.isEmpty() ? "" : servers.get(0).getHostAddress();
    }
}
