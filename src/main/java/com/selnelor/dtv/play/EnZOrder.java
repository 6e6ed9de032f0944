/*
 * Pairs each window stacking move with an integer code, which getValue returns and valueOf maps
 * back to the constant.
 */
package com.selnelor.dtv.play;

/**
 * @ingroup PWAPI
 */
public enum EnZOrder {
    MOVETOP(0), MOVEUP(1), MOVEBOTTOM(2), MOVEDOWN(3), INVALIDTYPE(4);

    private int mIndex = 0;

    private EnZOrder(int index) {
        mIndex = index;
    }

    public int getValue() {
        return mIndex;
    }

    /**
     * Maps codes 0 to 3 to their constants; any other int, including negatives, yields
     * INVALIDTYPE, so this never returns null or throws.
     */
    public static EnZOrder valueOf(int index) {
        if (index == MOVETOP.getValue()) {
            return MOVETOP;
        } else if (index == MOVEUP.getValue()) {
            return MOVEUP;
        } else if (index == MOVEBOTTOM.getValue()) {
            return MOVEBOTTOM;
        } else if (index == MOVEDOWN.getValue()) {
            return MOVEDOWN;
        } else {
            return INVALIDTYPE;
        }
    }
}
