/*
 * HDMI output timing codes. Value 0 picks the timing automatically, and values 1 to 9 each name a
 * fixed resolution and frame rate.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumHdmiTxTimmingFormat {
    public static final int HDMITX_FMT_AUTO = 0;// auto
    /**
     * Fixed timings run from 1 to 9 with no end marker. A range check must therefore use 9 as the
     * last valid value and treat 0 as a separate case.
     */
    public static final int HDMITX_FMT_861D_640X480_60 = 1;
    public static final int HDMITX_FMT_480P_60 = 2;
    public static final int HDMITX_FMT_720P_60 = 3;
    public static final int HDMITX_FMT_VESA_1366X768_60 = 4;
    public static final int HDMITX_FMT_1080P_50 = 5;
    public static final int HDMITX_FMT_1080P_60 = 6;
    public static final int HDMITX_FMT_3840X2160_30 = 7;
    public static final int HDMITX_FMT_3840X2160_50 = 8;
    public static final int HDMITX_FMT_3840X2160_60 = 9;
}
