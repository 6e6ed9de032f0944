/*
 * Dynamic-range signal types as codes from 0 to 9. Values 0 to 3 are SDR variants and values 4 to
 * 9 are other HDR kinds.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumPictureHdrType {
    public static final int SDR                 = 0;
    public static final int SDR_BT2020_NONCONSTLUM = 1;
    public static final int SDR_BT2020_CONSTLUM = 2;
    public static final int SDR_XVYCC           = 3;
    public static final int HDR10               = 4;
    public static final int HDR10PLUS           = 5;
    public static final int SLF                 = 6;
    public static final int HLG                 = 7;
    public static final int TECHNICOLOR         = 8;
    public static final int DOLBY_VISION        = 9;
}
