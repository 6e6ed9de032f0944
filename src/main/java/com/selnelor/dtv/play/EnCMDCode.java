/*
 * Lists teletext key commands, each paired with a fixed integer code from 0 to 29. getValue
 * returns a key's code, and valueOf(int) maps a code back to its key, ending in TTX_KEY_BUTT for
 * anything it does not recognise. Codes rise by one in declaration order with no gaps, so the code
 * of each constant equals its position in the list.
 */
package com.selnelor.dtv.play;

/**
 * CMD Code
 */

public enum EnCMDCode {

    /**
     * The ten digit keys carry codes equal to the digit they name, 0 through 9.
     */
    TTX_KEY_0(0),

    TTX_KEY_1(1),

    TTX_KEY_2(2),

    TTX_KEY_3(3),

    TTX_KEY_4(4),

    TTX_KEY_5(5),

    TTX_KEY_6(6),

    TTX_KEY_7(7),

    TTX_KEY_8(8),

    TTX_KEY_9(9),

    /**
     * Page, subpage and magazine navigation keys take codes 10 to 15, in previous-then-next pairs.
     */
    TTX_KEY_PREVIOUS_PAGE(10),

    TTX_KEY_NEXT_PAGE(11),

    TTX_KEY_PREVIOUS_SUBPAGE(12),

    TTX_KEY_NEXT_SUBPAGE(13),

    TTX_KEY_PREVIOUS_MAGAZINE(14),

    TTX_KEY_NEXT_MAGAZINE(15),

    /**
     * The four colour keys follow with codes 16 to 19.
     */
    TTX_KEY_RED(16),

    TTX_KEY_GREEN(17),

    TTX_KEY_YELLOW(18),

    TTX_KEY_CYAN(19),

    TTX_KEY_INDEX(20),

    TTX_KEY_REVEAL(21),

    TTX_KEY_HOLD(22),

    TTX_KEY_MIX(23),

    TTX_KEY_UPDATE(24),

    TTX_KEY_ZOOM(25),

    TTX_KEY_SUBPAGE(26),

    TTX_KEY_CANCEL(27),

    TTX_KEY_TIME(28),

    /**
     * Closes the range at 29 and is what valueOf returns when no other key matches.
     */
    TTX_KEY_BUTT(29);

    /**
     * Assigned once in the constructor and never changed afterward.
     */
    private int mIndex = 0;

    EnCMDCode(int index) {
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
     * @param code index
     * @return code
     */
    public static EnCMDCode valueOf(int code) {
        // Tests each key in declaration order, so a lookup may make up to 29 comparisons: code 17
        // fails the tests for 0 to 16 and matches TTX_KEY_GREEN on the eighteenth; this overloads
        // the built-in valueOf(String), which matches by name.
        if (code == TTX_KEY_0.getValue()) {
            return TTX_KEY_0;
        } else if (code == TTX_KEY_1.getValue()) {
            return TTX_KEY_1;
        } else if (code == TTX_KEY_2.getValue()) {
            return TTX_KEY_2;
        } else if (code == TTX_KEY_3.getValue()) {
            return TTX_KEY_3;
        } else if (code == TTX_KEY_4.getValue()) {
            return TTX_KEY_4;
        } else if (code == TTX_KEY_5.getValue()) {
            return TTX_KEY_5;
        } else if (code == TTX_KEY_6.getValue()) {
            return TTX_KEY_6;
        } else if (code == TTX_KEY_7.getValue()) {
            return TTX_KEY_7;
        } else if (code == TTX_KEY_8.getValue()) {
            return TTX_KEY_8;
        } else if (code == TTX_KEY_9.getValue()) {
            return TTX_KEY_9;
        } else if (code == TTX_KEY_PREVIOUS_PAGE.getValue()) {
            return TTX_KEY_PREVIOUS_PAGE;
        } else if (code == TTX_KEY_NEXT_PAGE.getValue()) {
            return TTX_KEY_NEXT_PAGE;
        } else if (code == TTX_KEY_PREVIOUS_SUBPAGE.getValue()) {
            return TTX_KEY_PREVIOUS_SUBPAGE;
        } else if (code == TTX_KEY_NEXT_SUBPAGE.getValue()) {
            return TTX_KEY_NEXT_SUBPAGE;
        } else if (code == TTX_KEY_PREVIOUS_MAGAZINE.getValue()) {
            return TTX_KEY_PREVIOUS_MAGAZINE;
        } else if (code == TTX_KEY_NEXT_MAGAZINE.getValue()) {
            return TTX_KEY_NEXT_MAGAZINE;
        } else if (code == TTX_KEY_RED.getValue()) {
            return TTX_KEY_RED;
        } else if (code == TTX_KEY_GREEN.getValue()) {
            return TTX_KEY_GREEN;
        } else if (code == TTX_KEY_YELLOW.getValue()) {
            return TTX_KEY_YELLOW;
        } else if (code == TTX_KEY_CYAN.getValue()) {
            return TTX_KEY_CYAN;
        } else if (code == TTX_KEY_INDEX.getValue()) {
            return TTX_KEY_INDEX;
        } else if (code == TTX_KEY_REVEAL.getValue()) {
            return TTX_KEY_REVEAL;
        } else if (code == TTX_KEY_HOLD.getValue()) {
            return TTX_KEY_HOLD;
        } else if (code == TTX_KEY_MIX.getValue()) {
            return TTX_KEY_MIX;
        } else if (code == TTX_KEY_UPDATE.getValue()) {
            return TTX_KEY_UPDATE;
        } else if (code == TTX_KEY_ZOOM.getValue()) {
            return TTX_KEY_ZOOM;
        } else if (code == TTX_KEY_SUBPAGE.getValue()) {
            return TTX_KEY_SUBPAGE;
        } else if (code == TTX_KEY_CANCEL.getValue()) {
            return TTX_KEY_CANCEL;
        } else if (code == TTX_KEY_TIME.getValue()) {
            return TTX_KEY_TIME;
        } else {
           // Reached for negative codes, codes above 29, and 29 itself, all of which yield
           // TTX_KEY_BUTT.
           return TTX_KEY_BUTT;
        }

    }
}
