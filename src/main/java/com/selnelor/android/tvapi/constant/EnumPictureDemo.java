/*
 * Picture-demo selectors numbered 0 to 10, the same values as EnumDemoMode. This class has no end
 * marker, so 10 is the highest valid value.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumPictureDemo {
    public static final int DEMO_DBDR          = 0;
    public static final int DEMO_NR            = 1;
    public static final int DEMO_SHARPNESS     = 2;
    public static final int DEMO_DCI           = 3;
    public static final int DEMO_WCG           = 4;
    public static final int DEMO_MEMC          = 5;
    public static final int DEMO_COLOR         = 6;
    public static final int DEMO_SR            = 7;
    public static final int DEMO_HDR           = 8;
    /**
     * DEMO_ALL (9) sits between the single features and DEMO_DOLBY (10). A loop over single
     * features that stops before 9 therefore skips DEMO_DOLBY.
     */
    public static final int DEMO_ALL           = 9;
    public static final int DEMO_DOLBY         = 10;
}
