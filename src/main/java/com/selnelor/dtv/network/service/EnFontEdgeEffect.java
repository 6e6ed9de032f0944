/*
 * Lists caption font edge effects with codes 0x00 to 0x06 in declaration order, DEFAULT being 0;
 * getValue returns the code.
 */
package com.selnelor.dtv.network.service;

/**
 * Desc: Enum of the font edge effect.
 */
public enum EnFontEdgeEffect {
    DEFAULT(0x00),
    NONE(0x01),
    RAISED(0x02),
    DEPRESSED(0x03),
    UNIFORM(0x04),
    LETF_DROP_SHADOW(0x05),
    RIGHT_DROP_SHADOW(0x06);

    private final int effectIndex;

    EnFontEdgeEffect(int index) {
        this.effectIndex = index;
    }

    public int getValue() {
        return this.effectIndex;
    }
}
