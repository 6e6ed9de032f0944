/*
 * Factory colour-adjustment targets as nine dense int codes from 0 to 8. There is no end marker,
 * so 8 is the last valid value.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumFactoryColorType {
    public static final int COLOR_RED = 0;
    public static final int COLOR_GREEN = 1;
    public static final int COLOR_BLUE = 2;
    public static final int COLOR_CYAN = 3;
    public static final int COLOR_PURPLE = 4;
    public static final int COLOR_YELLOW = 5;
    public static final int COLOR_FLESH = 6;
    public static final int COLOR_HAIR = 7;
    public static final int COLOR_OLIVINE = 8;
}
