/*
 * String constants for the suspend mode. One is a system property key; the other four are the
 * values that key can hold.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumStandbyMode {
    /**
     * The "persist." prefix makes this an Android property kept across reboots, whose value is one
     * of the four strings below.
     */
    public static final String PERSIST_SYS_SUSPEND_MODE = "persist.sys.suspend.mode";
    public static final String STANDBY_MODE_LOWPOWER = "lowpower";
    public static final String STANDBY_MODE_LIGHTSLEEP = "lightsleep";
    public static final String STANDBY_MODE_SHUTDOWN = "shutdown";
    public static final String STANDBY_MODE_STR = "str";
}
