/*
 * Panel bit-width codes. Value 2 is unused, so the valid codes are 0, 1 and 3.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumFactoryLvdsBitWidth {
    public static final int PANEL_BITWIDTH_8BIT     = 0;
    public static final int PANEL_BITWIDTH_10BIT    = 1;
    public static final int PANEL_BITWIDTH_6BIT     = 3;
}
