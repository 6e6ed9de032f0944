/*
 * Finds a local IPv4 address by walking the network interfaces.
 */
package cn.veldera.lib.wozkit;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetHelper {

    /**
     * 本机第一个非回环 IPv4 地址；没有时返回 null
     */
    public static String getHostIp() {
        try {
            // Returns the first match in enumeration order from any interface; any exception
            // during enumeration is logged and leads to null.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            WozLogger.e("getHostIp: " + e.getMessage());
        }
        return null;
    }
}
