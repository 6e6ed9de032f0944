package com.selnelor.dtv.network;

/**
 * This enumeration defines the type of Network.
 *
 */
public enum EnNetworkType {
    /**
     * The network type.None.
     */
    NONE(0),
    /**
     * The network type.DVB-C.
     */
    CABLE(1),
    /**
     * The network type.DVB-S.
     */
    SATELLITE(1 << 1),
    /**
     * The network type.DVB-T.
     */
    TERRESTRIAL(1 << 2),
    /**
     * The network type.ISDB-T.
     */
    ISDB_TER(1 << 5),
    /**
     * The network type.ATSC.
     */
    ATSC_T(1<<6),
    /**
     * The network type.DTMB.
     */
    DTMB(1 << 4),
    /**
     * The network type.J83B.
     */
    J83B(1 << 9),
    /**
     * The network type.RF.
     */
    RF(1<<8),
    /**
     * The network type.ATSC CABAL.
     */
    ATSC_CAB(1<<7),
    /**
     * The network type.ISDB CABAL.
     */
    ISDB_CAB(1<<10);

    private int mIndex = 0;

    private EnNetworkType(int i) {
        mIndex = i;
    }

    /**
     * Get value of network type.
     *
     * @return Value of network type.
     * @see #NONE
     * @see #CABLE
     * @see #SATELLITE
     * @see #TERRESTRIAL
     * @see #ATSC_T
     */
    public int getValue() {
        return mIndex;
    }

    /**
     * Return network type by index(value).
     *
     * @param i index value
     * @return network type
     * @see #NONE
     * @see #CABLE
     * @see #SATELLITE
     * @see #TERRESTRIAL
     */
    public static EnNetworkType valueOf(int i) {
        // Values are single-bit flags declared out of bit order (DTMB is 1 << 4 but comes after
        // ATSC_T at 1 << 6), so the lookup compares getValue() instead of indexing by ordinal.
        if (i == CABLE.getValue()) {
            return CABLE;
        } else if (i == SATELLITE.getValue()) {
            return SATELLITE;
        } else if (i == TERRESTRIAL.getValue()) {
            return TERRESTRIAL;
        } else if (i == ISDB_TER.getValue()) {
            return ISDB_TER;
        } else if (i == ATSC_T.getValue()) {
            return ATSC_T;
        } else if (i == DTMB.getValue()){
           return DTMB;
        } else if (i == J83B.getValue()){
           return J83B;
        } else if (i == ATSC_CAB.getValue()){
            return ATSC_CAB;
        } else if (i == ISDB_CAB.getValue()){
            return ISDB_CAB;
        } else if (i == RF.getValue()){
            return RF;
        }
        // Anything that is not exactly one known flag maps to NONE and never throws. That covers
        // 0, 8 (bit 3 is unused), values from 2048 upward, and combined masks such as CABLE |
        // SATELLITE = 3.
        return NONE;
    }
}
