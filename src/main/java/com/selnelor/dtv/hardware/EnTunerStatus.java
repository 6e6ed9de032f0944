/*
 * Pairs tuner lock states with int codes; valueOf compares against ordinals, so 0 gives UNLOCK, 1
 * gives LOCK, and any other input, such as -1 or 2, gives UNKNOW.
 */
package com.selnelor.dtv.hardware;

/**
 * define of tuner status
 */
public enum EnTunerStatus {
    UNLOCK(0),
    LOCK(1),
    UNKNOW(-1);

    private int mIndex;

    private EnTunerStatus(int index) {
        mIndex = 0;
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    public static EnTunerStatus valueOf(int index) {
        if (index == UNLOCK.ordinal())
            return UNLOCK;
        else if (index == LOCK.ordinal())
            return LOCK;
        else
            return UNKNOW;
    }
}
