/*
 * Gives the eight analog caption selectors, CC1 to CC4 then TEXT1 to TEXT4, with consecutive codes
 * 0 to 7 read through getValue.
 */
package com.selnelor.dtv.network.service;

/**
 * Desc: Enum of the CC analog Selector.
 */

public enum EnCCAnalogSelector {
    CC1(0),
    CC2(1),
    CC3(2),
    CC4(3),
    TEXT1(4),
    TEXT2(5),
    TEXT3(6),
    TEXT4(7);

    private final int selectorIndex;

    EnCCAnalogSelector(int index) {
        this.selectorIndex = index;
    }

    public int getValue() {
        return this.selectorIndex;
    }
}
