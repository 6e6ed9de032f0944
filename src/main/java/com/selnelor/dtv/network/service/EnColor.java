package com.selnelor.dtv.network.service;

/**
 * Desc: enum of closed-caption font, edge and background colors. Values equal ordinals, so a
 * value read back indexes values() directly.
 */
public enum EnColor {
    DEFAULT(0),
    BLACK(1),
    WHITE(2),
    RED(3),
    GREEN(4),
    BLUE(5),
    YELLOW(6),
    MAGENTA(7),
    CYAN(8);

    private final int colorIndex;

    EnColor(int index) {
        this.colorIndex = index;
    }

    public int getValue() {
        return this.colorIndex;
    }
}
