package com.selnelor.android.tvapi.constant;

/**
 * POWERMODE_BUTT (3) is one past RESTORE and marks the end of the modes.
 */
public abstract class EnumPowerMode {
    //power mode immediacy
    public static final int POWERMODE_IMMEDIACY = 0;

    //power mode standby
    public static final int POWERMODE_STANDBY = 1;

    //power mode restore
    public static final int POWERMODE_RESTORE = 2;

    //power mode bottom
    public static final int POWERMODE_BUTT = 3;
}
