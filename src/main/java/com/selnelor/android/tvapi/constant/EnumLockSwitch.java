package com.selnelor.android.tvapi.constant;

/**
 * TOTAL takes 0, so each switch sits one above its EnumLockType value. For example, SRC is 1 while
 * LOCK_SRC is 0.
 */
public abstract class EnumLockSwitch {
    //lock switch total
    public static final int LOCK_SWITCH_TOTAL = 0;

    //lock switch src
    public static final int LOCK_SWITCH_SRC = 1;

    //lock switch channel
    public static final int LOCK_SWITCH_CHANNEL = 2;

    //lock switch parent
    public static final int LOCK_SWITCH_PARENT = 3;

    //lock switch bottom
    public static final int LOCK_SWITCH_BUTT = 4;
}
