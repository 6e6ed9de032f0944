/*
 * Demo-mode selectors numbered 0 to 10. DEMO_BUTT (11) is one past the last value and equals the
 * count of modes.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumDemoMode {
    public static final int DEMO_DBDR = 0;
    public static final int DEMO_NR = 1;
    public static final int DEMO_SHARPNESS = 2;
    public static final int DEMO_DCI = 3;
    public static final int DEMO_WCG = 4;
    public static final int DEMO_MEMC = 5;
    public static final int DEMO_COLOR = 6;
    public static final int DEMO_SR = 7;
    public static final int DEMO_HDR = 8;
    public static final int DEMO_ALL = 9;
    /**
     * These values match EnumPictureDemo one for one, but only this class has an end marker.
     */
    public static final int DEMO_DOLBY = 10;
    public static final int DEMO_BUTT = 11;
}
