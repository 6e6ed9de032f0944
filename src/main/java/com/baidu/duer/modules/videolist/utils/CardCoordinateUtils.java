/*
 * Converts between one-based card numbers and one-based column and row positions in a grid six
 * cards wide. For example, getXIndex(7) gives 1, getYIndex(7) gives 2, and getIndexFromXY(1, 2)
 * gives 7 again.
 */
package com.baidu.duer.modules.videolist.utils;

/**
 * 卡片序号与坐标之间的换算，序号和坐标均从1开始，每行CARD_SPAN_COUNT个卡片
 */
public final class CardCoordinateUtils {

    public static final int CARD_SPAN_COUNT = 6;

    public static int getXIndex(int index) {
        return 1 + (index - 1) % CARD_SPAN_COUNT;
    }

    public static int getYIndex(int index) {
        return 1 + (index - 1) / CARD_SPAN_COUNT;
    }

    public static int getIndexFromXY(int x, int y) {
        return x + (y - 1) * CARD_SPAN_COUNT;
    }

    /**
     * Only adds one; for example, 0 becomes 1.
     */
    public static int getTagIndex(int index) {
        return index + 1;
    }
}
