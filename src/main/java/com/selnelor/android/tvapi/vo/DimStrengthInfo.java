/*
 * Read-only value whose fields are set only by the constructor, which does not check that level
 * lies between min and max.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Local-dimming strength: current level, minimum and maximum.
 */
public class DimStrengthInfo {
    private int level;
    private int min;
    private int max;

    public DimStrengthInfo(int level, int min, int max) {
        this.level = level;
        this.min = min;
        this.max = max;
    }

    public int getLevel() {
        return level;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    /**
     * Prints all three fields, for example "DimStrengthInfo [level=5, min=0, max=10]".
     */
    @Override
    public String toString() {
        return "DimStrengthInfo [" + "level=" + level + ", " + "min=" + min + ", " + "max=" + max + "]";
    }
}
