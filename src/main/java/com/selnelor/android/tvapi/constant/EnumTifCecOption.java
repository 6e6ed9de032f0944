/*
 * Option codes for CEC settings, from 0x0 to 0x4. TIF_CEC_OPTION_BUTT (0x5) is the count and the
 * exclusive upper bound.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumTifCecOption {

    public static final int TIF_CEC_OPTION_WAKEUP = 0x0;
    public static final int TIF_CEC_OPTION_ENABLE_CEC = 0x1;
    public static final int TIF_CEC_OPTION_SYSTEM_CEC_CONTROL = 0x2;
    public static final int TIF_CEC_OPTION_STANDBY = 0x3;
    public static final int TIF_CEC_OPTION_MENUCTRL = 0x4;
    public static final int TIF_CEC_OPTION_BUTT = 0x5;
}
