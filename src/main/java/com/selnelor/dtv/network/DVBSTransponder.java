package com.selnelor.dtv.network;

/**
 * This is DVB-S transponder, to control all elements of DVB-S transponder.
 */
public abstract class DVBSTransponder extends Multiplex {
    /**
     * This is DVB-S transponder polarity enumerates.
     */
    public enum EnPolarity {
        /**
         * Each value equals its ordinal (0 to 3), so valueOf(getValue()) returns the same
         * constant. New constants must be appended with the next number to keep that.
         */
        HORIZONTAL(0), VERTICAL(1), LEFTHAND(2), RIGHTHAND(3);
        private int mIndex = 0;

        private EnPolarity(int i) {
            mIndex = i;
        }

        /**
         * Get value of polarity.
         *
         * @return int
         */
        public int getValue() {
            return mIndex;
        }

        /**
         * Return polarity by ordinal.
         *
         * @param i ordinal of polarity
         * @return EnPolarity
         */
        public static EnPolarity valueOf(int i) {
            // Out-of-range input throws instead of returning null. For example, valueOf(4) throws
            // while valueOf(3) gives RIGHTHAND.
            if (i < 0 || i >= values().length) {
                throw new IndexOutOfBoundsException("EnPolarity Invalid ordinal=" + i);
            }

            return values()[i];
        }
    }

    /**
     * Get polarity of DVB-S transponder.
     *
     * @return Polarity of DVB-S transponder.
     */
    public abstract EnPolarity getPolarity();

    /**
     * Set polarity of DVB-S transponder.
     *
     * @param polarity Polarity of DVB-S transponder.
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int setPolarity(EnPolarity polarity);

    /**
     * Get symbol rate of DVB-S transponder, unit is kHz.
     *
     * @return Symbol rate of DVB-S transponder.
     */
    public abstract int getSymbolRate();

    /**
     * Set symbol rate of DVB-S transponder, unit is kHz.
     *
     * @param symbolRate Symbol rate of DVB-S transponder.
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int setSymbolRate(int symbolRate);
}
