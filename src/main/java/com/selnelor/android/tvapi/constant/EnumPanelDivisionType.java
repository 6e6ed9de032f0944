/*
 * Panel division-type codes from 0 to 3. The two single-division variants come first, then two and
 * four.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumPanelDivisionType {
    public static final int DivisionType_ONE_OE = 0;
    public static final int DivisionType_ONE = 1;
    public static final int DivisionType_TWO = 2;
    public static final int DivisionType_FOUR = 3;
}
