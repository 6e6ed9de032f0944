package com.selnelor.android.tvapi.constant;

/**
 * SUSPEND_BUTT (3) is one past DISK and marks the end.
 */
public abstract class EnumSuspend {
    //suspend off
    public static final int SUSPEND_OFF = 0;

    //suspend mem
    public static final int SUSPEND_MEM = 1;

    //suspend disk
    public static final int SUSPEND_DISK = 2;

    //suspend bottom
    public static final int SUSPEND_BUTT = 3;
}
