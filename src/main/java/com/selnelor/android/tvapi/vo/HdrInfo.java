/*
 * Mutable pair of int codes; the constructor sets both, and each code has a getter and setter with
 * no validation.
 */
package com.selnelor.android.tvapi.vo;

/**
 * HDR description of a source: colour space and gamma type.
 */
public class HdrInfo {
    private int colorSpace;
    private int gammaType;

    public HdrInfo(int colorSpace, int gammaType) {
        this.colorSpace = colorSpace;
        this.gammaType = gammaType;
    }

    public int getColorSpace() {
        return colorSpace;
    }

    public void setColorSpace(int colorSpace) {
        this.colorSpace = colorSpace;
    }

    public int getGammaType() {
        return gammaType;
    }

    public void setGammaType(int gammaType) {
        this.gammaType = gammaType;
    }

    @Override
    public String toString() {
        // For example "HdrInfo [colorSpace=1, gammaType=2]"; HdrFixModeInfo puts this text inside
        // its own toString.
        return "HdrInfo [" + "colorSpace=" + colorSpace + ", " + "gammaType=" + gammaType + "]";
    }
}
