package com.selnelor.dtv.play;

/**
 * Trick-play speeds of time-shift and PVR playback: the value is the speed, negative backwards.
 */
public enum EnTrickMode {
    FAST_FORWARD_NORMAL(1),
    FAST_FORWARD_TWO(2),
    FAST_FORWARD_FOUR(4),
    FAST_FORWARD_EIGHT(8),
    FAST_FORWARD_SIXTEEN(16),
    FAST_FORWARD_THIRTYTWO(32),
    FAST_BACKWARD_TWO(-2),
    FAST_BACKWARD_FOUR(-4),
    FAST_BACKWARD_EIGHT(-8),
    FAST_BACKWARD_SIXTEEN(-16),
    FAST_BACKWARD_THIRTYTWO(-32),
    INVALID_TRICK_MODE(0);

    private final int mIndex;

    EnTrickMode(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /** An unknown speed gives INVALID_TRICK_MODE. */
    public static EnTrickMode valueOf(int value) {
        for (EnTrickMode m : values()) {
            if (m.mIndex == value) {
                return m;
            }
        }
        return INVALID_TRICK_MODE;
    }
}
