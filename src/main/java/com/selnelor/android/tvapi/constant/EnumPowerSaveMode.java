/*
 * Power-save codes: 0 for normal, 1 for power save. POWER_SAVE_MODE_BUTT (2) is the count.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumPowerSaveMode {
    public static final int POWER_SAVE_MODE_NORMAL = 0;
    public static final int POWER_SAVE_MODE_POWERSAVE = 1;
    public static final int POWER_SAVE_MODE_BUTT = 2;
}
