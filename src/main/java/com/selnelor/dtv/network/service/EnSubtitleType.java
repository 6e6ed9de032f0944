/*
 * Names the subtitle kinds; each constant's string equals its own name, and toString returns that
 * string.
 */
package com.selnelor.dtv.network.service;

/**
 * Desc: Enum of the subtitle Type.
 */
public enum EnSubtitleType {
    SUBTITLE("SUBTITLE"),
    TELETEXT("TELETEXT"),
    CC("CC");

    private final String sbutType;

    EnSubtitleType(String type) {
        this.sbutType = type;
    }

    @Override
    public String toString() {
        return this.sbutType;
    }
}
