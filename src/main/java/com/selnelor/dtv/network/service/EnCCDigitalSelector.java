/*
 * Gives the digital caption selectors with codes equal to their positions: OFF is 0 and SERVICE1
 * to SERVICE6 are 1 to 6.
 */
package com.selnelor.dtv.network.service;

/**
 * Desc: enum selector of cc digital.
 */

public enum EnCCDigitalSelector {
    OFF(0),
    SERVICE1(1),
    SERVICE2(2),
    SERVICE3(3),
    SERVICE4(4),
    SERVICE5(5),
    SERVICE6(6);

    private final int selectorIndex;

    EnCCDigitalSelector(int index) {
        this.selectorIndex = index;
    }

    public int getValue() {
        return this.selectorIndex;
    }
}
