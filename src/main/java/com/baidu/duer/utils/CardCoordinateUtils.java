/*
 * Converts 1-based tag indexes to and from a 1-based column and row in a six-column grid.
 */
package com.baidu.duer.utils;

/**
 * 区域转化工具类，用于把tag index转化为 X，Y和，以及X，Y转化为 Tag index.
 */
public class CardCoordinateUtils {

    public static int getXIndex(int tagIndex) {
        // Tag 8 gives column 2 and row 2, and getIndexFromXY(2, 2) returns 8.
        return (tagIndex - 1) % 6 + 1;
    }

    public static int getYIndex(int tagIndex) {
        return (tagIndex - 1) / 6 + 1;
    }

    public static int getIndexFromXY(int xIndex, int yIndex) {
        return xIndex + (yIndex - 1) * 6;
    }

    public static int getTagIndex(int index) {
        return index + 1;
    }

}
