package com.bellatra.tv.tvmanager.tpvtvconfigmgr;

/**
 * Lookup tables between the values kept in the TV database (DB) and the values the settings UI
 * shows (UI). DB2UI is indexed by the DB value, UI2DB by the UI index (centred UI values are
 * shifted to start at 0 by the callers). Each pair maps linearly and rounds to the nearest step.
 */
public class ValueMapping {
    /** volume: UI 0..100, DB 0..100 */
    public static final int[] Volume_DB2UI = scale(100, 100);
    public static final int[] Volume_UI2DB = scale(100, 100);
    /** bass and treble: UI -8..8 (index 0..16), DB 0..100 */
    public static final int[] BassTreble_DB2UI = scale(100, 16);
    public static final int[] BassTreble_UI2DB = scale(16, 100);
    /** balance: UI -8..8 (index 0..16), DB 0..100 */
    public static final int[] Balance_DB2UI = scale(100, 16);
    public static final int[] Balance_UI2DB = scale(16, 100);
    /** sharpness: UI 0..10, DB 0..100 */
    public static final int[] Sharpness_DB2UI = scale(100, 10);
    public static final int[] Sharpness_UI2DB = scale(10, 100);
    /** 3D depth: UI -10..10 (index 0..20), DB 0..20 */
    public static final int[] ThreeDDepth_DB2UI = scale(20, 20);
    public static final int[] ThreeDDepth_UI2DB = scale(20, 20);
    /** colour-temperature gain and offset: UI 0..255, DB 0..2047 */
    public static final int[] Ct_UI2DB = scale(255, 2047);

    /** a table of from + 1 entries mapping 0..from onto 0..to */
    private static int[] scale(int from, int to) {
        int[] table = new int[from + 1];
        for (int i = 0; i <= from; i++) {
            table[i] = (i * to + from / 2) / from;
        }
        return table;
    }
}
