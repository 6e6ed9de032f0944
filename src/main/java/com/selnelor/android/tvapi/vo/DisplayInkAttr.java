/*
 * Mutable holder of three ints that start at 0 from the no-argument constructor and are filled
 * through setters, with no range checks.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Where the pixel probe reads: ink position, then x and y.
 */
public class DisplayInkAttr {
    private int inkPos;
    private int x;
    private int y;

    public DisplayInkAttr() {
    }

    public int getInkPos() {
        return inkPos;
    }

    public void setInkPos(int inkPos) {
        this.inkPos = inkPos;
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

    @Override
    public String toString() {
        // For example "DisplayInkAttr [inkPos=1, x=100, y=50]".
        return "DisplayInkAttr [" + "inkPos=" + inkPos + ", " + "x=" + x + ", " + "y=" + y + "]";
    }
}
