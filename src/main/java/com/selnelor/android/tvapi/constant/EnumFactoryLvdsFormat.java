/*
 * LVDS data-format codes for the panel, numbered 0 to 2 with no end marker.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumFactoryLvdsFormat {
    public static final int PANEL_LVDS_FMT_VESA  = 0;
    public static final int PANEL_LVDS_FMT_JEIDA = 1;
    public static final int PANEL_LVDS_FMT_FP    = 2;
}
