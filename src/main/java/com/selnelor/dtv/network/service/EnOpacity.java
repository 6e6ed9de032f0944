package com.selnelor.dtv.network.service;

/**
 * Desc: enum of font or background opacity.
 */
public enum EnOpacity {
    /**
     * DEFAULT holds 0, and the explicit opacities run from 1 to 4.
     */
    DEFAULT(0),
    SOLID(1),
    FLASHING(2),
    TRANSLUCENT(3),
    TRANSPARENT(4);

    private final int opacityIndex;

    EnOpacity(int index) {
        this.opacityIndex = index;
    }

    public int getValue() {
        return this.opacityIndex;
    }
}
