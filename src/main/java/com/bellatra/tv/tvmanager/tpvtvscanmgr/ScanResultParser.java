/*
 * Maps a Wi-Fi scan result to one of four security codes by substring tests on its capabilities
 * text. It checks WEP first, then PSK, then EAP.
 */
package com.bellatra.tv.tvmanager.tpvtvscanmgr;

import android.net.wifi.ScanResult;

/**
 * Reads the security of a Wi-Fi access point from its scan capabilities.
 */
public class ScanResultParser {
    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_PSK = 2;
    public static final int SECURITY_EAP = 3;

    public static int getSecurity(ScanResult result) {
        String cap = result.capabilities == null ? "" : result.capabilities;
        // The order settles overlaps: "[WPA2-PSK-CCMP][ESS]" gives PSK, and text holding both PSK
        // and EAP also gives PSK. Null or unmatched text falls through to SECURITY_NONE.
        if (cap.contains("WEP")) {
            return SECURITY_WEP;
        } else if (cap.contains("PSK")) {
            return SECURITY_PSK;
        } else if (cap.contains("EAP")) {
            return SECURITY_EAP;
        }
        return SECURITY_NONE;
    }
}
