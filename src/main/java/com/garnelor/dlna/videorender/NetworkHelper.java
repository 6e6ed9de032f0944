/*
 * Reports whether the device seems to have a network, by checking the interfaces the platform
 * lists.
 */
package com.garnelor.dlna.videorender;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络状态
 */
class NetworkHelper {
    /**
     * 有一个已启用、非回环且有地址的网络接口即为可用
     */
    static boolean isNetworkAvailable() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (ni.isUp() && !ni.isLoopback() && ni.getInetAddresses().hasMoreElements()) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
