package com.selnelor.android.tvapi.vo;

/**
 * A window or overscan rectangle: x, y, width and height, in the order the commands carry them.
 */
public class RectInfo {
    private int x;
    private int y;
    private int w;
    private int h;

    public RectInfo() {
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

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    @Override
    public String toString() {
        return "RectInfo [" + "x=" + x + ", " + "y=" + y + ", " + "w=" + w + ", " + "h=" + h + "]";
    }
}
