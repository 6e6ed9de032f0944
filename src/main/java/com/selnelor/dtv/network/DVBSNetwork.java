package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.Antenna;

/**
 * This is DVB-S network, control all elements of DVB-S network.
 */
public abstract class DVBSNetwork extends Network {
    /**
     * Get id of network.
     *
     * @return Id of network.
     */
    public abstract int getID();

    /**
     * Get name of DVB-S network.
     *
     * @return Name of DVB-S network.
     */
    public abstract String getName();

    /**
     * Set name of DVB-S network.
     *
     * @param name Name of DVB-S network.
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int setName(String name);

    /**
     * Get longitude of DVB-S network, value range [0, 1800], unit is 0.1.
     *
     * @return Longitude of DVB-S network.
     */
    public abstract int getLongitude();

    /**
     * Set longitude of DVB-S network, LocalSet, LNB type DiSEqC.
     *
     * @param longitude Longitude of DVB-S network,value range [0, 1800], unit is 0.1.
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int setLongitude(int longitude);

    /**
     * Get antenna of DVB-S network.
     *
     * @return Antenna of DVB-S network.
     * @see Antenna
     */
    public abstract Antenna getAntenna();
}
