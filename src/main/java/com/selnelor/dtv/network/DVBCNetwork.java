package com.selnelor.dtv.network;

/**
 * This is DVB-C network, to control all elements of dvbc network.
 */
public abstract class DVBCNetwork extends Network {
    /**
     * Get country of DVB-C network.
     *
     * @return Country of DVB-C network.
     */
    public abstract String getCountry();
}
