package com.bellatra.tv.tvmanager.common;

public class Tools {
    /** An SSID or passphrase in the double quotes that WifiConfiguration expects. */
    public static String convertToQuotedString(String string) {
        return "\"" + string + "\"";
    }
}
