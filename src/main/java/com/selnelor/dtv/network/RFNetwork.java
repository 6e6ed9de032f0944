package com.selnelor.dtv.network;

/**
 * This abstract class is to control rf network, to get min and max freq of network.
 */
public abstract class RFNetwork extends Network {
    /**
     * Get country of RF network.
     *
     * @return String
     */
    public abstract String getCountry();

    /**
     * Get min tune frequency of RF network.
     *
     * @return int
     */
    public abstract int getMinTuneFreq();

    /**
     * Get max tune frequency of RF network.
     *
     * @return int
     */
    public abstract int getMaxTuneFreq();
}
