/*
 * Input signal-format codes from 0 to 2. HDMI_FORMAT_BUTT (3) is the count and the exclusive
 * bound.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumHdmiFormat {
    public static final int HDMI_FORMAT_HDMI = 0;
    public static final int HDMI_FORMAT_DVI = 1;
    public static final int HDMI_FORMAT_MHL = 2;
    public static final int HDMI_FORMAT_BUTT = 3;
}
