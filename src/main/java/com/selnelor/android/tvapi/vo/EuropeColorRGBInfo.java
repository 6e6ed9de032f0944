package com.selnelor.android.tvapi.vo;

/**
 * Average RGB of the Europe ambilight regions: a grid of 20 rows by 32 columns, each cell holding
 * r, g and b.
 */
public class EuropeColorRGBInfo {
    private final int[][][] rgb = new int[20][32][3];

    public EuropeColorRGBInfo() {
    }

    /** column, row, then the three components */
    public void setEuropeColorInfo(int column, int row, int r, int g, int b) {
        rgb[row][column][0] = r;
        rgb[row][column][1] = g;
        rgb[row][column][2] = b;
    }

    /** the grid by row, then column, then r, g and b */
    public int[][][] getEuropeColorInfo() {
        return rgb;
    }

}
