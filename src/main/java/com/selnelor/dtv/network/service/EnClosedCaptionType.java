/*
 * Lists the caption data types; each code is a separate single bit: 0x01, 0x02, 0x04 and 0x08.
 */
package com.selnelor.dtv.network.service;

/**
 * Desc: Enum of the CC Type.
 */
public enum EnClosedCaptionType {
    CC608(0x01),
    CC708(0x02),
    CCARIB(0x04),
    CCBUTT(0x08);

    private final int ccIndex;

    EnClosedCaptionType(int index) {
        this.ccIndex = index;
    }

    public int getValue() {
        return this.ccIndex;
    }
}
