package com.selnelor.android.tvapi.vo;

/**
 * This class defines ADC calibration information.
 */
public class ADCCalibrationInfo {
    /**
     * Per-channel gain and offset, all zero until set. No setter checks a range, so callers get
     * back exactly what was stored.
     */
    private int rGain;
    private int gGain;
    private int bGain;
    private int rOffset;
    private int gOffset;
    private int bOffset;

    /**
     * Filled through the setters after construction, so an instance read before then reports zero
     * for all six values.
     */
    public ADCCalibrationInfo() {
    }

    /**
     * Returns the component B gain value.
     *
     * @return the component B gain value.
     */
    public int getbGain() {
            return bGain;
    }

    /**
     * Returns the component B offset value.
     *
     * @return the component B offset value.
     */
    public int getbOffset() {
            return bOffset;
    }

    /**
     * Returns the component G gain value.
     *
     * @return the component G gain value.
     */
    public int getgGain() {
            return gGain;
    }

    /**
     * Returns the component G offset value.
     *
     * @return the component G offset value.
     */
    public int getgOffset() {
            return gOffset;
    }

    /**
     * Returns the component R gain value.
     *
     * @return the component R gain value.
     */
    public int getrGain() {
            return rGain;
    }

    /**
     * Returns the component R offset value.
     *
     * @return the component R offset value.
     */
    public int getrOffset() {
            return rOffset;
    }

    /**
     * Sets the component B gain value.
     *
     * @param bGain
     *            the component B gain value.
     */
    public void setbGain(int bGain) {
            this.bGain = bGain;
    }

    /**
     * Sets the component B offset value.
     *
     * @param bOffset
     *            the component B offset value.
     */
    public void setbOffset(int bOffset) {
            this.bOffset = bOffset;
    }

    /**
     * Sets the component G gain value.
     *
     * @param gGain
     *            the component G gain value.
     */
    public void setgGain(int gGain) {
        this.gGain = gGain;
    }

    /**
     * Sets the component G offset value.
     *
     * @param gOffset
     *            the component G offset value.
     */
    public void setgOffset(int gOffset) {
            this.gOffset = gOffset;
    }

    /**
     * Sets the component R gain value.
     *
     * @param rGain
     *            the component R gain value.
     */
    public void setrGain(int rGain) {
            this.rGain = rGain;
    }

    /**
     * Sets the component R offset value.
     *
     * @param rOffset
     *            the component R offset value.
     */
    public void setrOffset(int rOffset) {
            this.rOffset = rOffset;
    }

    /**
     * Prints the gains first in R, G, B order, then the offsets in the same order.
     */
    @Override
    public String toString() {
            return "ADCCalibrationInfo [rGain=" + rGain + ", gGain=" + gGain
                            + ", bGain=" + bGain + ", rOffset=" + rOffset + ", gOffset="
                            + gOffset + ", bOffset=" + bOffset + "]";
    }
}
