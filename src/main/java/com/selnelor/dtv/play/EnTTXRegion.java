/*
 * Lists teletext region settings with integer codes 0 to 5. getValue gives a region's code, and
 * valueOf(int) reverses it.
 */
package com.selnelor.dtv.play;

/**
 * EnTTXRegion
 */

public enum EnTTXRegion {

    TTX_REGION_WEST_EUROPE(0),

    TTX_REGION_EAST_EUROPE(1),

    TTX_REGION_RUSSIAN(2),

    TTX_REGION_ARABIC(3),

    TTX_REGION_FARSI(4),

    /**
     * End marker with code 5, which valueOf also returns for any code outside 0 to 4.
     */
    TTX_REGION_BUTT(5);

    private int mIndex = 0;

    EnTTXRegion(int index) {
        mIndex = index;
    }

    /**
     * getValue
     *
     * @return index
     */
    public int getValue() {
        return mIndex;
    }

    /**
     * valueOf
     *
     * @param eteletext index
     * @return region
     */
    public static EnTTXRegion valueOf(int eteletext) {
        // Compares against each region's code in turn: 3 matches TTX_REGION_ARABIC on the fourth
        // test, while 7 reaches the final else.
        if (eteletext == TTX_REGION_WEST_EUROPE.getValue()) {
            return TTX_REGION_WEST_EUROPE;
        } else if (eteletext == TTX_REGION_EAST_EUROPE.getValue()) {
            return TTX_REGION_EAST_EUROPE;
        } else if (eteletext == TTX_REGION_RUSSIAN.getValue()) {
            return TTX_REGION_RUSSIAN;
        } else if (eteletext == TTX_REGION_ARABIC.getValue()) {
            return TTX_REGION_ARABIC;
        } else if (eteletext == TTX_REGION_FARSI.getValue()) {
            return TTX_REGION_FARSI;
        } else {
            return TTX_REGION_BUTT;
        }
    }


}
