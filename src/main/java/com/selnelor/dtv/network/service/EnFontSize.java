/*
 * Lists caption font sizes with codes 0 to 3 in declaration order, DEFAULT being 0.
 */
package com.selnelor.dtv.network.service;

/**
 * Desc: Enum of the font size.
 **/
public enum EnFontSize {
    DEFAULT(0),
    SMALL(1),
    NORMAL(2),
    LARGE(3);

    private final int fontSizeIndex;

    EnFontSize(int index) {
        this.fontSizeIndex = index;
    }

    public int getValue() {
        return this.fontSizeIndex;
    }
}
