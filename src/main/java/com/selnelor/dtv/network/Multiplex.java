package com.selnelor.dtv.network;

import com.selnelor.dtv.network.si.SIElement;

/**
 * This is frequency multiplex.
 */
public abstract class Multiplex implements SIElement {
    /**
     * This is the version type enumeration of multiplex.
     */
    public enum EnVersionType {
        /**
         * Values equal ordinals 0 to 2. This lets valueOf index values() directly and makes
         * valueOf(getValue()) return the same constant. A new constant must be appended with the
         * next number to keep that.
         */
        Version_1(0), Version_2(1), Version_all(2);

        private int mIndex = 0;

        private EnVersionType(int i) {
            mIndex = i;
        }

        /**
         * Get value of version type.
         *
         * @return int
         */
        public int getValue() {
            return mIndex;
        }

        /**
         * Return version type by ordinal.
         *
         * @param i ordinal of version type
         * @return EnVersionType
         */
        public static EnVersionType valueOf(int i) {
            // Out-of-range input throws IndexOutOfBoundsException instead of returning null or a
            // default. For example, valueOf(3) throws while valueOf(2) gives Version_all.
            if (i < 0 || i >= values().length) {
                throw new IndexOutOfBoundsException("EnVersionType Invalid ordinal=" + i);
            }

            return values()[i];
        }
    }

    /**
     * Get frequency of frequency multiplex, unit is kHz.
     *
     * @return Frequency of frequency multiplex.
     */
    public abstract int getFrequency();

    /**
     * Set frequency of frequency multiplex, unit is kHz.
     *
     * @param frequency frequency multiplex frequency.
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int setFrequency(int frequency);

    /**
     * Get id of frequency multiplex.
     *
     * @return id of frequency multiplex.
     */
    public abstract int getID();

    /**
     * Get belong network of frequency multiplex.
     *
     * @return Belong network.
     * @see Network
     */
    public abstract Network getBelongNetwork();

    /**
     * Get name of frequency multiplex.
     *
     * @return Name of frequency multiplex.
     */
    public abstract String getName();

    /**
     * Get version of frequency multiplex.
     *
     * @return Version of frequency multiplex.
     * @see Multiplex.EnVersionType
     */
    public abstract EnVersionType getVersion();

    /**
     * Set version of frequency multiplex.
     *
     * @param version version of frequency multiplex.
     * @return Possible values:0(success),-1(failure).
     * @see Multiplex.EnVersionType
     */
    public abstract int setVersion(EnVersionType version);

}
