package com.selnelor.dtv.network;

import com.selnelor.dtv.hardware.EnModulation;

/**
 * This is DVB-C channel dot,control all elements of dvbc channel dot.
 */
public abstract class DVBCChannelDot extends Multiplex {
    /**
     * Get modulation of DVB-C channel dot.
     *
     * @return Modulation of DVB-C channel dot.
     * @see EnModulation
     */
    public abstract EnModulation getModulation();

    /**
     * Set modulation of DVB-C channel dot.
     *
     * @param modulation Modulation of DVB-C channel dot.
     * @return Possible values:0(success),-1(failure).
     * @see EnModulation
     */
    public abstract int setModulation(EnModulation modulation);

    /**
     * Get symbol rate of DVB-C channel dot, unit is kHz.
     *
     * @return Symbol rate of DVB-C channel dot.
     */
    public abstract int getSymbolRate();

    /**
     * Set symbol rate of DVB-C channel dot, unit is kHz.
     *
     * @param symbolRate Symbol rate of DVB-C channel dot.
     * @return Possible values:0(success),-1(failure).
     */
    public abstract int setSymbolRate(int symbolRate);
}
