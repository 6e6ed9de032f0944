/*
 * Lists caption font styles with codes 0x00 to 0x08; each STYLEn constant has code n plus one,
 * e.g. STYLE3 is 0x04.
 */
package com.selnelor.dtv.network.service;

/**
 * Desc: Enum of the Font style type.
 */
public enum EnFontStyle {
    DEFAULT(0x00),
    STYLE0(0x01),
    STYLE1(0x02),
    STYLE2(0x03),
    STYLE3(0x04),
    STYLE4(0x05),
    STYLE5(0x06),
    STYLE6(0x07),
    STYLE7(0x08);

    private final int fontStyleIndex;

    EnFontStyle(int index) {
        this.fontStyleIndex = index;
    }

    public int getValue() {
        return this.fontStyleIndex;
    }
}
