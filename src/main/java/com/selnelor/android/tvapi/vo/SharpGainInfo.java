/*
 * Mutable holder for four int gains that starts empty and is filled one field at a time through
 * its setters. toString prints the fields in declaration order.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Sharpness gains: LTI gain, then the horizontal, vertical and diagonal peak ratios.
 */
public class SharpGainInfo {
    private int ltiGain;
    private int hPeakRatio;
    private int vPeakRatio;
    private int dPeakRatio;

    /**
     * Leaves every gain at 0 until a setter runs, so an unfilled object reads as four zero gains.
     */
    public SharpGainInfo() {
    }

    public int getLtiGain() {
        return ltiGain;
    }

    /**
     * The setters begin with a capital "Set" while the getters begin with "get"; code that fills
     * this object must use these exact spellings.
     */
    public void SetLtiGain(int ltiGain) {
        this.ltiGain = ltiGain;
    }

    public int gethPeakRatio() {
        return hPeakRatio;
    }

    public void SethPeakRatio(int hPeakRatio) {
        this.hPeakRatio = hPeakRatio;
    }

    public int getvPeakRatio() {
        return vPeakRatio;
    }

    public void SetvPeakRatio(int vPeakRatio) {
        this.vPeakRatio = vPeakRatio;
    }

    public int getdPeakRatio() {
        return dPeakRatio;
    }

    public void SetdPeakRatio(int dPeakRatio) {
        this.dPeakRatio = dPeakRatio;
    }

    @Override
    public String toString() {
        return "SharpGainInfo [" + "ltiGain=" + ltiGain + ", " + "hPeakRatio=" + hPeakRatio + ", " + "vPeakRatio=" + vPeakRatio + ", " + "dPeakRatio=" + dPeakRatio + "]";
    }
}
