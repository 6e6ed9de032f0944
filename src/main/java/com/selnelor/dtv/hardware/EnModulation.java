package com.selnelor.dtv.hardware;

/**
 * Modulation of a cable or terrestrial multiplex. The values are the DVB cable-delivery codes
 * (1 = 16-QAM up to 5 = 256-QAM); 0 lets the tuner find it.
 */
public enum EnModulation {
    AUTO(0),
    QAM16(1),
    QAM32(2),
    QAM64(3),
    QAM128(4),
    QAM256(5);

    private final int mIndex;

    EnModulation(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /** A value that names no modulation gives AUTO. */
    public static EnModulation valueOf(int value) {
        for (EnModulation m : values()) {
            if (m.mIndex == value) {
                return m;
            }
        }
        return AUTO;
    }
}
