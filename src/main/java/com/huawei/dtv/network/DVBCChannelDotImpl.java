/*
 * Holds one cable multiplex's tuning values (frequency, symbol rate, modulation, version) and
 * keeps them in step with the stored transponder record. Each setter returns 0 at once when the
 * value is unchanged, then checks the input. It then either changes only the local field, when the
 * subclass's isIdAuthorized() allows it, or sends a full record to PMCommandExecutor.editCableTP
 * with the new value in its slot and the current values elsewhere. The field is updated only when
 * that call returns 0, so a failed edit leaves the object at its last accepted state. Subclasses
 * supply the name, the network type and both checks.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBCNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.Network;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

public abstract class DVBCChannelDotImpl extends DVBCChannelDot {
    protected static String logTag = "LocalATSCCChannelDot";

    protected DVBCNetwork network = null;
    /**
     * Starts at 16 when built from the network alone; every setter sends it as the record's
     * multiplex id.
     */
    protected int id = 16;
    /**
     * -1 marks an unset frequency; on a fresh object setFrequency(-1) returns 0 through the
     * unchanged-value check before any range test runs.
     */
    protected int frequency = -1;
    protected int symbolRate = -1;
    protected EnModulation modulation = EnModulation.QAM64;
    protected Multiplex.EnVersionType version = Multiplex.EnVersionType.Version_1;

    /**
     * Exclusive lower bound for setFrequency: with the default 0, a frequency of 0 or below gets
     * -1 and no state change.
     */
    protected int minFrequency = 0;

    protected PMCommandExecutor commandExecutor = null;

    public DVBCChannelDotImpl(DVBCNetwork network) {
        this.network = network;
        commandExecutor = new PMCommandExecutor();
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
    public int getSymbolRate() {
        return symbolRate;
    }

    @Override
    public Multiplex.EnVersionType getVersion() {
        return version;
    }

    @Override
    public int setFrequency(int nFreq) {
        int result = 0;

        if (nFreq == frequency) {
            return 0;
        }

        if (nFreq > minFrequency) {
            if (isIdAuthorized()) {
                frequency = nFreq;
            } else {
                // The record carries the network id, this id, the new frequency, and the current
                // symbol rate, modulation value and version ordinal.
                result = commandExecutor.editCableTP(new PMCommandExecutor.DVBCTpInfo(network.getID(),
                        id, nFreq, symbolRate, modulation.getValue(), version.ordinal()));
                if (result == 0) {
                    frequency = nFreq;
                }
            }
        } else {
            Log.e(logTag, "error : set frequency is small than 0, nFreq = " + nFreq);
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
            result = commandExecutor.editCableTP(new PMCommandExecutor.DVBCTpInfo(network.getID(),
                    id, frequency, symbolRate, nModulation.getValue(), version.ordinal()));
            if (result == 0) {
                modulation = nModulation;
            }
        }

        return result;
    }

    @Override
    public int setSymbolRate(int nSymbRate) {
        int result = 0;

        if (symbolRate == nSymbRate) {
            return 0;
        }

        // Symbol-rate validity is left to the subclass; a false answer returns -1 without touching
        // the field or the executor.
        if (isSymbRateCanChange(nSymbRate)) {
            if (isIdAuthorized()) {
                symbolRate = nSymbRate;
            } else {
                result = commandExecutor.editCableTP(new PMCommandExecutor.DVBCTpInfo(network.getID(),
                        id, frequency, nSymbRate, modulation.getValue(), version.ordinal()));
                if (result == 0) {
                    symbolRate = nSymbRate;
                }
            }
        } else {
            Log.e(logTag, "error : set symbolRate is small than 0, nSymbRate = " + nSymbRate);
            return -1;
        }
        return result;
    }

    @Override
    public int setVersion(Multiplex.EnVersionType nVersion) {
        int result = 0;

        if (nVersion == null) {
            return -1;
        }

        // There is no early return here, but an unchanged version still yields the initial result
        // 0 with no executor call.
        if (version != nVersion) {
            if (isIdAuthorized()) {
                version = nVersion;
            } else {
                result = commandExecutor.editCableTP(new PMCommandExecutor.DVBCTpInfo(network.getID(),
                        id, frequency, symbolRate, modulation.getValue(), nVersion.ordinal()));
                if (result == 0) {
                    version = nVersion;
                }
            }
        }
        return result;

    }

    /**
     * Takes every value as given with no range or null checks; the setters' checks apply only to
     * later changes.
     */
    public DVBCChannelDotImpl(DVBCNetwork network, int id, int frequency,
            int symbRate, EnModulation modulation, Multiplex.EnVersionType version) {
        this.network = network;
        this.id = id;
        this.frequency = frequency;
        this.symbolRate = symbRate;
        this.modulation = modulation;
        this.version = version;
        commandExecutor = new PMCommandExecutor();
    }

    @Override
    abstract public String getName();

    @Override
    abstract public EnNetworkType getNetworkType();

    abstract protected boolean isSymbRateCanChange(int nSymbRate);

    abstract protected boolean isIdAuthorized();

}
