/*
 * Names two ways to stop video, freeze or black screen, each with an integer code, plus a reverse
 * lookup.
 */
package com.selnelor.dtv.play;

/**
 * FREEZE BLACKSCREEN
 */

public enum EnStopType {

    FREEZE(0),

    BLACKSCREEN(1),

    /**
     * Code 8 leaves a gap after 1; valueOf returns this constant for 8 and also for unmatched
     * codes such as 2.
     */
    STOP_TYPE_BUTT(8),
    ;

    private int mIndex = 0;

    EnStopType(int index) {
        mIndex = index;
    }


    /**
     * getValue
     *
     * @return index
     */
    public int getValue() {
        return mIndex;
    }

    /**
     * valueOf
     *
     * @param eteletext index
     * @return stop type
     */
    public static EnStopType valueOf(int eteletext) {
        if (eteletext == FREEZE.getValue()) {
            return FREEZE;
        } else if (eteletext == BLACKSCREEN.getValue()) {
            return BLACKSCREEN;
        } else {
            return STOP_TYPE_BUTT;
        }
    }
}
