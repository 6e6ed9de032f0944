package com.selnelor.android.tvapi.vo;

/**
 * This class defines factors that affect white balance including gain and offset
 * for each RGB color.
 */
public class ColorTempInfo {
    /**
     * Holds the same six components as ADCCalibrationInfo but is filled through the constructor.
     * The setters afterwards change one component at a time.
     */
    private int rGain;
    private int gGain;
    private int bGain;
    private int rOffset;
    private int gOffset;
    private int bOffset;

    /**
     * Arguments are the three gains in R, G, B order, then the three offsets in the same order.
     * All six are ints, so a swapped pair still compiles and is stored without notice. No range
     * check is made.
     */
    public ColorTempInfo(int r_gain, int g_gain, int b_gain, int r_offset,int g_offset, int b_offset) {
            super();
            this.rGain = r_gain;
            this.gGain = g_gain;
            this.bGain = b_gain;
            this.rOffset = r_offset;
            this.gOffset = g_offset;
            this.bOffset = b_offset;
    }

    /**
     * Returns The blue gain component of the color temperature.
     * 
     * @return The blue gain component of the color temperature.
     */
    public int getbGain() {
            return bGain;
    }

    /**
     * Returns The blue offset component of the color temperature.
     * 
     * @return The blue offset component of the color temperature.
     */
    public int getbOffset() {
            return bOffset;
    }

    /**
     * Returns The green gain component of the color temperature.
     * 
     * @return The green gain component of the color temperature.
     */
    public int getgGain() {
            return gGain;
    }

    /**
     * Returns The green offset component of the color temperature.
     * 
     * @return The green offset component of the color temperature.
     */
    public int getgOffset() {
            return gOffset;
    }

    /**
     * Returns The red gain component of the color temperature.
     * 
     * @return The red gain component of the color temperature.
     */
    public int getrGain() {
            return rGain;
    }

    /**
     * Returns The red offset component of the color temperature.
     * 
     * @return The red offset component of the color temperature.
     */
    public int getrOffset() {
            return rOffset;
    }

    /**
     * Sets The blue gain component of the color temperature.
     * 
     * @param bGain
     *            The blue gain component of the color temperature.
     */
    public void setbGain(int bGain) {
            this.bGain = bGain;
    }

    /**
     * Sets The blue offset component of the color temperature.
     * 
     * @param bOffset
     *            The blue offset component of the color temperature.
     */
    public void setbOffset(int bOffset) {
            this.bOffset = bOffset;
    }

    /**
     * Sets The green gain component of the color temperature.
     * 
     * @param gGain
     *            The green gain component of the color temperature.
     */
    public void setgGain(int gGain) {
            this.gGain = gGain;
    }

    /**
     * Sets The green offset component of the color temperature.
     * 
     * @param gOffset
     *            The green offset component of the color temperature.
     */
    public void setgOffset(int gOffset) {
            this.gOffset = gOffset;
    }

    /**
     * Sets The red gain component of the color temperature.
     * 
     * @param rGain
     *            The red gain component of the color temperature.
     */
    public void setrGain(int rGain) {
            this.rGain = rGain;
    }

    /**
     * Sets The red offset component of the color temperature.
     * 
     * @param rOffset
     *            The red offset component of the color temperature.
     */
    public void setrOffset(int rOffset) {
            this.rOffset = rOffset;
    }

    /**
     * Prints in the constructor's order, gains first and then offsets.
     */
    @Override
    public String toString() {
            return "ColorTempInfo [rGain=" + rGain + ", gGain=" + gGain + ", bGain="
                            + bGain + ", rOffset=" + rOffset + ", gOffset=" + gOffset
                            + ", bOffset=" + bOffset + "]";
    }
}
