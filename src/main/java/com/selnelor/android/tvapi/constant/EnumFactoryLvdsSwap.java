/*
 * Panel swap codes with two values: 0 for odd, 1 for even.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumFactoryLvdsSwap {
    public static final int PANEL_LVDS_SWAP_ODD     = 0;
    public static final int PANEL_LVDS_SWAP_EVEN    = 1;
}
