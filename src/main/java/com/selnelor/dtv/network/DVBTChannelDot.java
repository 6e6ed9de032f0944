package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;

/**
 * This is DVB-T channel dot,control all elements of dvbt channel dot.
 */
public abstract class DVBTChannelDot extends Multiplex {
    /**
     * Get modulation of DVB-T channel dot.
     *
     * @return Modulation of DVB-T channel dot.
     * @see EnModulation
     */
    public abstract EnModulation getModulation();

    /**
     * Set modulation of DVB-T channel dot.
     *
     * @param modulation Modulation of DVB-T channel dot.
     * @return Possible values:0(success),-1(failure).
     * @see EnModulation
     */
    public abstract int setModulation(EnModulation modulation);

    /**
     * Get bandwidth of DVB-T channel dot, unit is MHz.
     *
     * @return Bandwidth of DVB-T channel dot.
     */
    public abstract int getBandWidth();

    /**
     * Set bandwidth of DVB-T channel dot, unit is MHz.
     *
     * @param bandwidth Bandwidth of DVB-T channel dot.
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int setBandWidth(int bandwidth);
}
