package com.selnelor.dtv.hardware;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;

import java.util.ArrayList;

public abstract class Tuner {
    /**
     * Power state of the terrestrial signal antenna
     */
    public enum EnTerAntennaPower {
        OFF(0),     /**< Antenna power off. */
        ON(1),      /**< Antenna power on. */
        /**
         * INVALID is a real constant with value 2, so valueOf(2) returns it. Only codes outside 0
         * to 2 throw.
         */
        INVALID(2);

        private int mIndex = 0;

        EnTerAntennaPower(int index) {
            this.mIndex = index;
        }

        public int getValue() {
            return this.mIndex;
        }

        /**
         * This lookup is by ordinal, which matches getValue only while the constants keep the
         * values 0, 1, 2 in order.
         */
        public static EnTerAntennaPower valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("TERANTENNAPOWER Invalid ordinal=" + ordinal);
            }

            return values()[ordinal];
        }
    }

    /**
     * Connects to an RF signal specified by a multiplex
     * object and assigns the tuner specified by the tuner ID.
     *
     * @param dwTuneID The tune ID
     * @param multiplex The reference of the multiplex object that will be connected
     * @param isTune Whether us current Multiplex to tune
     */
    public abstract int connect(Multiplex multiplex, int dwTuneID, boolean isTune);

    /**
     * Connects to an RF signal specified by a multiplex object.
     *
     * @param multiplex The reference of the multiplex object that will be connected
     */
    public abstract int connect(Multiplex multiplex);

    /**
     * Disconnects the tuner to the current try signals.
     */
    public abstract int disconnect();


    /**
     * Obtains the current tune ID.
     */
    public abstract int getTunerID();

    /**
     * These getters return raw values. Their units and scales come from the implementation.
     */
    public abstract EnTunerStatus getTunerStatus();

    /**
     * BER comes back as a list of ints, not as a single number.
     */
    public abstract ArrayList<Integer> getBER();

    public abstract int getSNR();

    public abstract int getSignalStrength();

    public abstract int getSignalQuality();

    public abstract EnNetworkType getSignalType();

    public abstract EnModulation getModulation();

    public abstract Multiplex getTuningMultiplexe();

	/**
     * Obtains the attributes of terrestrial antenna ports.
     */
    public abstract EnTerAntennaPower getTerAntennaPower();

    /**
     * Sets the attributes of terrestrial antenna ports.
     */
    public abstract int setTerAntennaPower(EnTerAntennaPower enTerAntPwr);
}
