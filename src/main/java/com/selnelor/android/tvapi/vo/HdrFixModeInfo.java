package com.selnelor.android.tvapi.vo;

/**
 * Fixed HDR mode: whether it is fixed, and the HDR description it is fixed to.
 */
public class HdrFixModeInfo {
    private boolean fixed;
    private HdrInfo hdrInfo;

    public HdrFixModeInfo(boolean fixed, HdrInfo hdrInfo) {
        this.fixed = fixed;
        this.hdrInfo = hdrInfo;
    }

    public boolean getFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public HdrInfo getHdrInfo() {
        return hdrInfo;
    }

    public void setHdrInfo(HdrInfo hdrInfo) {
        this.hdrInfo = hdrInfo;
    }

    @Override
    public String toString() {
        return "HdrFixModeInfo [" + "fixed=" + fixed + ", " + "hdrInfo=" + hdrInfo + "]";
    }
}
