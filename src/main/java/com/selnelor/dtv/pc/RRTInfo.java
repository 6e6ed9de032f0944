package com.selnelor.dtv.pc;

/**
 * RRT information
 */
public abstract class RRTInfo {

    /**
     * get RRT Dimensions Number
     *
     *
     */
    public abstract int GetRRTDimensionsNum();

    /**
     * get RRT Dimension Name
     *
     * @param nDimension dimension
     *
     */
    public abstract String getRRTDimensionName(int nDimension);

    /**
     * get RRT Dimension Type Number
     *
     * @param nRdi rdi
     *
     */
    public abstract int getRRTDimensionTypeNum(int nRdi);

    /**
     * get RRT DimensionValue Name
     *
     * @param nRdi rdi
     * @param nDvi dvi
     *
     */
    public abstract String getRRTDimensionValueName(int nRdi, int nDvi);
}
