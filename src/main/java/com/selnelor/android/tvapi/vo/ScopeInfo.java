/*
 * Mutable holder for four ints: a horizontal and a vertical position, and a horizontal and a
 * vertical range. The constructor sets all four together, each can then be read or replaced on its
 * own, and toString prints all four in declaration order.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Scope: horizontal position, vertical position, horizontal range, vertical range.
 */
public class ScopeInfo {
    private int horPos;
    private int verPos;
    private int horRange;
    private int verRange;

    /**
     * Arguments are taken in field order with no checks, so zero or negative ranges are stored
     * exactly as given.
     */
    public ScopeInfo(int horPos, int verPos, int horRange, int verRange) {
        this.horPos = horPos;
        this.verPos = verPos;
        this.horRange = horRange;
        this.verRange = verRange;
    }

    public int getHorPos() {
        return horPos;
    }

    public void setHorPos(int horPos) {
        this.horPos = horPos;
    }

    public int getVerPos() {
        return verPos;
    }

    public void setVerPos(int verPos) {
        this.verPos = verPos;
    }

    public int getHorRange() {
        return horRange;
    }

    public void setHorRange(int horRange) {
        this.horRange = horRange;
    }

    public int getVerRange() {
        return verRange;
    }

    public void setVerRange(int verRange) {
        this.verRange = verRange;
    }

    @Override
    public String toString() {
        // The labels use the field names, so a logged object can be matched field by field to the
        // getters.
        return "ScopeInfo [" + "horPos=" + horPos + ", " + "verPos=" + verPos + ", " + "horRange=" + horRange + ", " + "verRange=" + verRange + "]";
    }
}
