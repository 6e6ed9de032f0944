/*
 * Mutable value that its only constructor fills completely. Each field also has a plain getter and
 * setter, and no value is range-checked, so a negative width is kept as given.
 */
package com.selnelor.android.tvapi.vo;

/**
 * One ambilight region (Europe variant): enable, x, y, width, height, horizontal and vertical counts.
 */
public class EuropeAmbiLightInfo {
    private boolean enable;
    private int x;
    private int y;
    private int width;
    private int height;
    private int hnum;
    private int vnum;

    /**
     * All arguments after the flag are positional ints, so swapping x with y, or hnum with vnum,
     * still compiles without any error.
     */
    public EuropeAmbiLightInfo(boolean enable, int x, int y, int width, int height, int hnum, int vnum) {
        this.enable = enable;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.hnum = hnum;
        this.vnum = vnum;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHnum() {
        return hnum;
    }

    public void setHnum(int hnum) {
        this.hnum = hnum;
    }

    public int getVnum() {
        return vnum;
    }

    public void setVnum(int vnum) {
        this.vnum = vnum;
    }

    @Override
    public String toString() {
        // Lists all seven fields in constructor order, for example "EuropeAmbiLightInfo
        // [enable=true, x=0, y=0, width=1920, height=1080, hnum=8, vnum=4]".
        return "EuropeAmbiLightInfo [" + "enable=" + enable + ", " + "x=" + x + ", " + "y=" + y + ", " + "width=" + width + ", " + "height=" + height + ", " + "hnum=" + hnum + ", " + "vnum=" + vnum + "]";
    }
}
