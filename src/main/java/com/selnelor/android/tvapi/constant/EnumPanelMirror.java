/*
 * Panel orientation codes. The combined value 3 equals FLIP (1) OR MIRROR (2) as bits.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumPanelMirror {
    public static final int MIRROR_FLIP_OFF = 0;
    public static final int MIRROR_FLIP_FLIP = 1;
    public static final int MIRROR_FLIP_MIRROR = 2;
    public static final int MIRROR_FLIP_MIRROR_FLIP = 3;
}
