/*
 * Holds one terrestrial multiplex's tuning values (frequency, bandwidth, modulation, version) and
 * keeps them in step with the stored transponder record. Each setter returns 0 when the value is
 * unchanged and validates the input. It then either changes only the local field or sends a
 * complete DVBTTpInfo record with the new value in its slot and the current values elsewhere. The
 * edit call is picked by getNetworkType(): ATSC_T and TERRESTRIAL use editTerrestrialTP, DTMB uses
 * editDTMBTP, ISDB_TER uses editISDBTTP, and any other type gives -1. The field changes only when
 * the call returns 0, so a failed or unsupported edit leaves the object as it was.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.DVBTNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

public abstract class DVBTChannelDotImpl extends DVBTChannelDot {
    protected static String logTag = "LocalATSCTChannelDot";

    protected DVBTNetwork network = null;
    /**
     * Starts at 0x10 when built from the network alone; setVersion treats exactly this value as
     * needing no stored edit.
     */
    protected int id = 0x10;
    protected int frequency = -1;
    /**
     * -1 marks an unset bandwidth; the frequency and modulation setters send the current value
     * whatever it is.
     */
    protected int bandWidth = -1;
    protected EnModulation modulation = EnModulation.QAM64;
    protected Multiplex.EnVersionType version = Multiplex.EnVersionType.Version_1;

    /**
     * Exclusive lower bound shared by setFrequency and setBandWidth; with the default 0, values of
     * 0 or below give -1.
     */
    protected int minFrequency = 0;
    protected PMCommandExecutor commandExecutor = null;

    public DVBTChannelDotImpl(DVBTNetwork network) {
        this.network = network;
        commandExecutor = new PMCommandExecutor();
    }

    @Override
    public int getBandWidth() {
        return bandWidth;
    }

    @Override
    public Network getBelongNetwork() {
        return network;
    }

    @Override
    public int getFrequency() {
        return frequency;
    }

    @Override
    public int getID() {
        return id;
    }

    @Override
    public EnModulation getModulation() {
        return modulation;
    }

    @Override
    public abstract String getName();

    @Override
    public abstract EnNetworkType getNetworkType();

    @Override
    public Multiplex.EnVersionType getVersion() {
        return version;
    }

    @Override
    public int setBandWidth(int nBandWidth) {
        int result = 0;

        // This check runs before the range test, so setting the current value again returns 0 even
        // if that value would fail validation.
        if (bandWidth == nBandWidth) {
            return 0;
        }

        // Bandwidth is checked against minFrequency: with the default 0, a bandwidth of 8 passes
        // and 0 returns -1.
        if (nBandWidth <= minFrequency)
        {
            Log.e(logTag, "error : set setBandWidth is small than 0, nBandWidth = " + nBandWidth);
            return -1;
        }

        // When the subclass allows it, only the local field changes and no record is sent.
        if (isIdAuthorized()) {
            bandWidth = nBandWidth;
        } else {
            // Each case sends the current frequency, modulation value and version ordinal together
            // with the new bandwidth.
            switch (getNetworkType()) {
                case ATSC_T:
                    result = commandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                            network.getID(), id, frequency, nBandWidth, modulation.getValue(),
                            version.ordinal()));
                    break;
                case DTMB:
                    result = commandExecutor.editDTMBTP(new PMCommandExecutor.DVBTTpInfo(
                            network.getID(), id, frequency, nBandWidth, modulation.getValue(),
                            version.ordinal()));
                    break;
                case TERRESTRIAL:
                    result = commandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                            network.getID(), id, frequency, nBandWidth, modulation.getValue(),
                            version.ordinal()));
                    break;
                case ISDB_TER:
                    result = commandExecutor.editISDBTTP(new PMCommandExecutor.DVBTTpInfo(
                            network.getID(), id,frequency, nBandWidth, modulation.getValue(),
                            version.ordinal()));
                    break;
                // Other network types have no edit call here; -1 leaves bandWidth as it was.
                default:
                    result = -1;
                    break;
            }

            if (result == 0) {
                bandWidth = nBandWidth;
            }
        }

        return result;

    }

    @Override
    public int setFrequency(int nFreq) {
        int result = 0;

        if (nFreq == frequency) {
            return 0;
        }

        // The frequency must exceed minFrequency; for example, with the default 0, setFrequency(0)
        // returns -1.
        if (nFreq > minFrequency) {
            if (isIdAuthorized()) {
                frequency = nFreq;
            } else {
                // Same dispatch as setBandWidth, with nFreq in the frequency slot and the current
                // bandwidth.
                switch (getNetworkType()) {
                case ATSC_T:
                    result = commandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                            network.getID(), id, nFreq, bandWidth, modulation.getValue(),
                            version.ordinal()));
                    break;
                case DTMB:
                    result = commandExecutor.editDTMBTP(new PMCommandExecutor.DVBTTpInfo(
                            network.getID(), id, nFreq, bandWidth, modulation.getValue(),
                            version.ordinal()));
                    break;
                case TERRESTRIAL:
                    result = commandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                            network.getID(), id, nFreq, bandWidth, modulation.getValue(),
                            version.ordinal()));
                    break;
                case ISDB_TER:
                    result = commandExecutor.editISDBTTP(new PMCommandExecutor.DVBTTpInfo(
                            network.getID(), id, nFreq, bandWidth, modulation.getValue(),
                            version.ordinal()));
                    break;
                default:
                    result = -1;
                    break;
                }

                if (result == 0) {
                    frequency = nFreq;
                }
            }

        } else {
            Log.e(logTag, "error : set frequency is small than 0 nFreq = " + nFreq);
            return -1;
        }

        return result;
    }

    public void setID(int id) {
        this.id = id;
    }

    @Override
    public int setModulation(EnModulation nModulation) {
        int result = 0;

        // A null modulation returns -1 before any other check.
        if (nModulation == null) {
            Log.e(logTag, "error : set Modulation the input param is null");
            return -1;
        }

        if (nModulation == modulation) {
            return 0;
        }

        if (isIdAuthorized()) {
            modulation = nModulation;
        } else {
            // The dispatch matches the other setters; only the modulation slot carries the new
            // value, sent as nModulation.getValue().
            switch (getNetworkType()) {
                case ATSC_T:
                    result = commandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                            network.getID(), id, frequency, bandWidth, nModulation.getValue(),
                            version.ordinal()));
                    break;
                case DTMB:
                    result = commandExecutor.editDTMBTP(new PMCommandExecutor.DVBTTpInfo(
                            network.getID(), id, frequency, bandWidth, nModulation.getValue(),
                            version.ordinal()));
                    break;
                case TERRESTRIAL:
                    result = commandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                            network.getID(), id, frequency, bandWidth, nModulation.getValue(),
                            version.ordinal()));
                    break;
                case ISDB_TER:
                    result = commandExecutor.editISDBTTP(new PMCommandExecutor.DVBTTpInfo(
                            network.getID(), id, frequency, bandWidth, nModulation.getValue(),
                            version.ordinal()));
                    break;
                default:
                    result = -1;
                    break;
            }

            if (result == 0) {
                modulation = nModulation;
            }
        }

        return result;
    }

    @Override
    public int setVersion(Multiplex.EnVersionType nVersion) {
        int result = 0;

        if (nVersion == null) {
            return -1;
        }

        if (version == nVersion) {
            return 0;
        }

        // Here the test is the id itself, not isIdAuthorized(): a multiplex still holding 0x10
        // gets the new version locally and returns 0 with no executor call.
        if (id == 0x10) {
            version = nVersion;
            return 0;
        }

        // The version goes into the record as nVersion.ordinal(), so the stored number follows the
        // enum's declaration order.
        switch (getNetworkType()) {
            case ATSC_T:
                result = commandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                        network.getID(), id, frequency, bandWidth, modulation.getValue(),
                        nVersion.ordinal()));
                break;
            case DTMB:
                result = commandExecutor.editDTMBTP(new PMCommandExecutor.DVBTTpInfo(
                        network.getID(), id, frequency, bandWidth, modulation.getValue(),
                        nVersion.ordinal()));
                break;
            case TERRESTRIAL:
                result = commandExecutor.editTerrestrialTP(new PMCommandExecutor.DVBTTpInfo(
                        network.getID(), id, frequency, bandWidth, modulation.getValue(),
                        nVersion.ordinal()));
                break;
            case ISDB_TER:
                result = commandExecutor.editISDBTTP(new PMCommandExecutor.DVBTTpInfo(
                        network.getID(), id, frequency, bandWidth, modulation.getValue(),
                        nVersion.ordinal()));
                break;
            default:
                result = -1;
                break;
        }

        if (result == 0) {
            version = nVersion;
        }

        return result;
    }

    /**
     * Decides whether the frequency, bandwidth and modulation setters skip the stored record and
     * change only local fields; setVersion does not consult it.
     */
    abstract protected boolean isIdAuthorized();

    /**
     * Stores all values as given; no validation runs until a setter is called.
     */
    public DVBTChannelDotImpl(DVBTNetwork network, int id, int frequency,
            int bandWidth, EnModulation modulation, Multiplex.EnVersionType version) {
        this.network = network;
        this.id = id;
        this.frequency = frequency;
        this.bandWidth = bandWidth;
        this.modulation = modulation;
        this.version = version;
        commandExecutor = new PMCommandExecutor();
    }

}
