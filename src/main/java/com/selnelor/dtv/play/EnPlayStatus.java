package com.selnelor.dtv.play;

/**
 * Status of the live player, as the AV module reports it.
 */
public enum EnPlayStatus {
    IDLE(0),
    PLAY(1),
    STOP(2),
    PAUSE(3),
    TIMESHIFTPLAY(4),
    RELEASEPLAYRESOURCE(5);

    private final int mIndex;

    EnPlayStatus(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /** An unknown status gives IDLE. */
    public static EnPlayStatus valueOf(int value) {
        for (EnPlayStatus s : values()) {
            if (s.mIndex == value) {
                return s;
            }
        }
        return IDLE;
    }
}
