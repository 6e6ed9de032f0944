/*
 * Represents a DTMB network on top of the DVB-T network base. It creates DTMB multiplex nodes,
 * registering them with pmExecutor under this network's id; temporary nodes are not registered.
 * startScan runs through feExecutor and picks single-frequency, multi-frequency or automatic
 * scanning from the base scan type and the number of scan multiplexes.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

public class DTMB extends DVBTNetworkImpl {
    public DTMB() {
        logTag = "DTMB";
    }

    /**
     * @param id Id
     * @param name Name
     * @param isHide IsHide
     */
    public DTMB(int id, String name, boolean isHide) {
        super(id, name, isHide);
        logTag = "DTMB";
    }

    /**
     * constructor.
     *
     * @param originalNetworkId Original Network ID
     * @param id Id
     * @param name Name
     * @param isHide IsHide
     */
    public DTMB(int originalNetworkId, int id, String name, boolean isHide) {
        super(originalNetworkId, id, name, isHide);
        logTag = "DTMB";
    }

    @Override
    public Multiplex createMultiplex() {
        LocalDTMBChannelDot multiplex = null;
        // An id of -1 means the network has no id, so null is returned and nothing is registered.
        if (id != -1) {
            multiplex = new LocalDTMBChannelDot(this);
            // Registers under DTMB. Any result other than 0 throws the node away, so the caller
            // gets null.
            int result = pmExecutor.addTP(EnNetworkType.DTMB, id, multiplex);
            if (0 != result) {
                multiplex = null;
            }
        }
        return multiplex;
    }

    @Override
    public Multiplex createTmpMultiplex() {
        LocalDTMBChannelDot multiplex = null;
        // Built but not registered with pmExecutor.
        if (-1 != id) {
            multiplex = new LocalDTMBChannelDot(this);
        }
        return multiplex;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.DTMB;
    }

    @Override
    public int removeMultiplex(Multiplex multi) {
        int result = -1;
        if (null != multi) {
            // Only DTMB nodes are removed by their ID; anything else, or null, returns -1.
            if (multi instanceof LocalDTMBChannelDot) {
                LocalDTMBChannelDot tpNode = (LocalDTMBChannelDot) multi;
                result = pmExecutor.removeTPByID(tpNode.getID());
            }
        }
        return result;
    }

    @Override
    public int startScan(ScanType scanType) {
        int result = -1;
        if (null == scanType) {
            Log.i(logTag, "FAIL,the param is null, type=");
            return result;
        }
        if (scanType.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(logTag, "startScan SINGLE_MULTI== ");
            // With 0 or 1 scan multiplexes a single-frequency scan runs; with 2 or more, a
            // multi-frequency scan runs.
            if (this.scanMultiplexes.size() <= 1) {
                result = feExecutor.feDtmbSingleFreqScan(this, scanType);
            } else {
                result = feExecutor.feDtmbMultiFreqScan(this, scanType);
            }
        } else if (scanType.getBaseType() == ScanType.EnBaseScanType.ZONE) {
            // ZONE is only logged, and the method returns -1.
            Log.e(logTag, "startScan zone== not support");

        } else if (scanType.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(logTag, "startScan auto== ");
            // Unlike Cable, the automatic scan does not depend on the NIT or SDT flags.
            result = feExecutor.feDtmbAutoScan(this, scanType);
        }
        // Any other base type, such as STEP, returns -1.
        return result;
    }
}
