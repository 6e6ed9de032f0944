/*
 * Holds public constants only; the constructor throws RuntimeException, so the values are read
 * statically.
 */
package com.zalmevik.hotel;

public class HotelStaticFields {

    /**
     * Wi-Fi security appears twice: as strings here and as int codes below in the same order, None
     * 1, WEP 2, PSK 3, EAP 4.
     */
    public static final String WIFI_SECURITY_NONE = "None";
    public static final String WIFI_SECURITY_WEP = "WEP";
    public static final String WIFI_SECURITY_PSK = "WPA_PSK";
    public static final String WIFI_SECURITY_EAP = "WPA_EAP";

    /**
     * The connection modes 1 to 3 reuse values of the WIFI_INT codes, so an int alone does not
     * show which set it belongs to.
     */
    public static final int AUTO_CONNECTION = 1;
    public static final int MANUAL_CONNECTION = 2;
    public static final int PPPOE_CONNECTION = 3;
    public static final int WIFI_INT_NONE = 1;
    public static final int WIFI_INT_WEP = 2;
    public static final int WIFI_INT_PSK = 3;
    public static final int WIFI_INT_EAP = 4;

    /**
     * Access point state codes run from 10 to 14 in this order.
     */
    public static final int WIFI_AP_DISABLING = 10;
    public static final int WIFI_AP_DISABLED = 11;
    public static final int WIFI_AP_ENABLING = 12;
    public static final int WIFI_AP_ENABLED = 13;
    public static final int WIFI_AP_FAILED = 14;

    /**
     * As a whole-string pattern it matches exactly twelve hex digits with no separators, such as
     * 001A2B3C4D5E but not 00:1A:2B:3C:4D:5E.
     */
    public static final String REGEX_HEX_BSSID = "[a-fA-F0-9]{12}";

    public static final String EXTRA_CONFIGURATION = "configuration";
    public static final int CONNECT_TYPE_ACTIVE = -1;

    public static final int NUMBER_SIGNAL_LEVELS = 4;
    public static final int WIFI_AP_SSID_MAX_LENGTH = 30;

    public static final int SWITCH_ON = 1;
    public static final int SWITCH_OFF = 0;

    public HotelStaticFields() {
        throw new RuntimeException("stub");
    }
}
