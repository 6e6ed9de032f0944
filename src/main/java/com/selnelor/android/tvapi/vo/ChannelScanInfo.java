package com.selnelor.android.tvapi.vo;

/**
 * This class defines information for the search frequency point, band, number
 * of programs found, and scan schedule.
 */
public class ChannelScanInfo {
    /**
     * A snapshot of one scan step. No setter checks its value, so percent is not held to 0 to 100
     * here.
     */
    private int currFreq;
    private int enBand;
    private int programCount;
    private int percent;

    /**
     * Built empty and filled by the setters. A zero frequency, band or count may mean not yet set
     * as well as a real zero.
     */
    public ChannelScanInfo() {
    }

    /**
     * Returns the current frequency point.
     * 
     * @return the current frequency point.
     */
    public int getCurrFreq() {
        return currFreq;
    }

    /**
     * Returns the current frequency band.
     * 
     * @return current frequency band.
     */
    public int getEnBand() {
        return enBand;
    }

    /**
     * Returns the number of programs found;
     * 
     * @return the number of programs found;
     */
    public int getProgramCount() {
        return programCount;
    }

    /**
     * Returns the progress of finding programs.
     * 
     * @return the progress of finding programs.
     */
    public int getPercent() {
        return percent;
    }

    /**
     * Sets the current frequency point.
     * 
     * @param currFreq
     *            the current frequency point.
     */
    public void setCurrFreq(int currFreq) {
        this.currFreq = currFreq;
    }

    /**
     * Sets the current frequency band.
     * 
     * @param enBand
     *            the current frequency band.
     */
    public void setEnBand(int enBand) {
        this.enBand = enBand;
    }

    /**
     * Sets the progress of searching for programs.
     * 
     * @param percent
     *            the progress of searching for programs.
     */
    public void setPercent(int percent) {
        this.percent = percent;
    }

    /**
     * Sets the number of programs found.
     * 
     * @param programCount
     *            the number of programs found.
     */
    public void setProgramCount(int programCount) {
        this.programCount = programCount;
    }

    @Override
    public String toString() {
        return "ChannelScanInfo [currFreq=" + currFreq + ", enBand=" + enBand
                + ", programCount=" + programCount + ", percent=" + percent + "]";
    }

}
