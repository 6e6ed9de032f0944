package com.selnelor.android.tvapi.constant;

/**
 * Systems are numbered 0 to 5 with no end marker. Code 5 differs from 4 only by adding satellite S
 * and S2.
 */
public abstract class EnumSystemTvSystem {
    //Analog System
    public static final int TVSYSTEM_ATV = 0;

    //Digital System:DTMB,DVB-C
    public static final int TVSYSTEM_DTMB_DVBC = 1;

    //Digital System:ATSC
    public static final int TVSYSTEM_ATSC = 2;

    //Digital System:ISDB_T
    public static final int TVSYSTEM_ISDBT = 3;

    //Digital System:DVB_T, T2, C
    public static final int TVSYSTEM_DVBT_T2_C = 4;

    //Digital System:DVB_T, T2, C, S, S2
    public static final int TVSYSTEM_DVBT_T2_S_S2_C = 5;
}
