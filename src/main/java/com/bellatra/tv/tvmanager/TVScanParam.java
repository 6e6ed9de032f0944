/*
 * Groups the inputs for a channel scan: one nested holder per broadcast standard, plus top-level
 * frequency range, direction, network id and demodulator fields. Every field is public and starts
 * unset, so a caller fills in the holder for the standard it scans and leaves the others null. The
 * ATSC and ISDB-T holders carry no fields.
 */
package com.bellatra.tv.tvmanager;

public class TVScanParam
{
    public static class ATSC_AIR
    {
    }

    public static class ATSC_CABLE
    {
    }

    /**
     * Analog has its own start and end frequency, separate from iStartFreq and iEndFreq on the
     * outer object.
     */
    public static class Analog
    {
        public int endFreq;
        public int startFreq;
    }

    public static class DTMB
    {
        public int iBandWidth;
        public short iChNo;
        public int iFreq;
    }

    public static class DVB_C
    {
        public int iCarrierOffset;
        public int iFreq;
        public int iModulation;
        public int iSearchType;
        public int iSymRate;
        public String sCountry;
    }

    public static class DVB_S
    {
        public int iFreq;
        public int iSatId;
        public int iSymRate;
        public int iV_H;
    }

    public static class DVB_T
    {
        public int iBandWidth;
        public int iCarrierOffset;
        public int iChNo;
        public int iFreq;
        public String sCountry;
    }
    public static class ISDB_T
    {
    }

    public int demod;
    public DTMB dtmb;
    public DVB_C dvbc;
    public DVB_S dvbs;
    public DVB_T dvbt;
    public int iDirection;
    public int iEndFreq;
    public int iNetworkId;
    public int iStartFreq;
    public ISDB_T isdbt;
    public ATSC_CABLE atsc_cable;
    public ATSC_AIR atsc_air;
    public Analog analog;
    public boolean bEncryptSave;
}
