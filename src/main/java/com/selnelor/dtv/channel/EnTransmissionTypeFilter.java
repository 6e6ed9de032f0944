/*
 * Enumerates transmission-type filters whose int codes act as bit flags. getValue and valueOf
 * convert between a constant and its code.
 */
package com.selnelor.dtv.channel;

public enum EnTransmissionTypeFilter {
    FIX(0x01),
    MOBILE(0x02),
    ONESEG(0x04),
    /**
     * Each combined code is the bitwise OR of its parts, e.g. FIX_MOBILE 3 = FIX 1 | MOBILE 2, and
     * ALL 7 sets all three bits.
     */
    FIX_MOBILE(0x03),
    FIX_ONSEG(0x05),
    MOBILE_ONESEG(0x06),
    ALL(0x07);

    private int mIndex = 0;

    private EnTransmissionTypeFilter(int index)
    {
        this.mIndex = index;
    }

    public int getValue()
    {
        return this.mIndex;
    }

    public static EnTransmissionTypeFilter valueOf(int value)
    {
        if (value == FIX.getValue())
            return FIX;
        if (value == MOBILE.getValue())
            return MOBILE;
        if (value == ONESEG.getValue())
            return ONESEG;
        if (value == FIX_MOBILE.getValue())
            return FIX_MOBILE;
        if (value == FIX_ONSEG.getValue())
            return FIX_ONSEG;
        if (value == MOBILE_ONESEG.getValue()) {
            return MOBILE_ONESEG;
        }
        if (value == ALL.getValue()) {
            return ALL;
        }
        // Only codes 1 to 7 match. 0, negatives and anything above 7 throw instead of returning a
        // default.
        throw new IndexOutOfBoundsException("EnNetworkType Invalid value=" + value);
    }
}
