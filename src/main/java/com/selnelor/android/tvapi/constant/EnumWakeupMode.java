/*
 * Codes for the sources that can wake the device, numbered without gaps from 0x0 to 0xC.
 * WAKEUP_BUTT (0xD, 13) is the number of sources and the exclusive upper bound.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumWakeupMode {
    public static final int WAKEUP_IR = 0x0;
    public static final int WAKEUP_KEYLED = 0x1;
    public static final int WAKEUP_TIMEOUT = 0x2;
    public static final int WAKEUP_ETH = 0x3;
    public static final int WAKEUP_USB = 0x4;
    public static final int WAKEUP_GPIO = 0x5;
    public static final int WAKEUP_LSADC = 0x6;
    public static final int WAKEUP_CEC = 0x7;
    public static final int WAKEUP_UART = 0x8;
    public static final int WAKEUP_VGA = 0x9;
    public static final int WAKEUP_HDMI = 0xA;
    public static final int WAKEUP_SCART = 0xB;
    /**
     * This is the last real source, at 0xC (12), placed after the hardware and interface sources.
     * A range check that stops at WAKEUP_HDMI or WAKEUP_SCART leaves it out.
     */
    public static final int WAKEUP_TIMEOUT_BG = 0xC;
    public static final int WAKEUP_BUTT = 0xD;
}
