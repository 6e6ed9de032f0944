package com.selnelor.android.tvapi.constant;

/**
 * Each value is one below its EnumLockSwitch counterpart, which reserves 0 for total.
 */
public abstract class EnumLockType {
    //lock source
    public static final int LOCK_SRC = 0;

    //lock channel
    public static final int LOCK_CHANNEL = 1;

    //lock parent
    public static final int LOCK_PARENT = 2;

    //lock bottom
    public static final int LOCK_BUTT = 3;
}
