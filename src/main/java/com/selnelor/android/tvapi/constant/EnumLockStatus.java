package com.selnelor.android.tvapi.constant;

/**
 * NULL (2) is a third state beside disable and enable, so the status is not a boolean.
 */
public abstract class EnumLockStatus {
    //lock status disable
    public static final int LOCK_STATUS_DISABLE = 0;

    //lock status enable
    public static final int LOCK_STATUS_ENABLE = 1;

    //lock status null
    public static final int LOCK_STATUS_NULL = 2;
}
