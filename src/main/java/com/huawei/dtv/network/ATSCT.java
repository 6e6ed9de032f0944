/*
 * Represents an ATSC terrestrial network on top of the DVB-T network base, with ATSC terrestrial
 * multiplex nodes and scan commands. New nodes are registered with pmExecutor under this network's
 * id and kept only when registration returns 0; temporary nodes are not registered. startScan
 * loads the scan's frequency table, then runs a full automatic scan or a frequency scan on this
 * network, depending on the base scan type.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

public class ATSCT extends DVBTNetworkImpl {
    public ATSCT() {
        // Set in every constructor, after super, so log lines use the ATSCT tag.
        logTag = "ATSCT";
    }

    /**
     * @param id Id
     * @param name Name
     * @param isHide IsHide
     */
    public ATSCT(int id, String name, boolean isHide) {
        super(id, name, isHide);
        logTag = "ATSCT";
    }

    /**
     * constructor.
     *
     * @param originalNetworkId Original Network ID
     * @param id Id
     * @param name Name
     * @param isHide IsHide
     */
    public ATSCT(int originalNetworkId, int id, String name, boolean isHide) {
        super(originalNetworkId, id, name, isHide);
        logTag = "ATSCT";
    }

    @Override
    public Multiplex createMultiplex() {
        LocalATSCTChannelDot multiplex = null;
        // An id of -1 means the network has no id, so null is returned and nothing is registered.
        if (id != -1) {
            multiplex = new LocalATSCTChannelDot(this);
            // Registers under ATSC_T, the same value getNetworkType returns. A non-zero result
            // throws the node away, so the caller gets null.
            int result = pmExecutor.addTP(EnNetworkType.ATSC_T, id, multiplex);
            if (0 != result) {
                multiplex = null;
            }
        }
        return multiplex;
    }

    @Override
    public Multiplex createTmpMultiplex() {
        LocalATSCTChannelDot multiplex = null;
        if (-1 != id) {
            // Built but not registered with pmExecutor.
            multiplex = new LocalATSCTChannelDot(this);
        }
        return multiplex;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.ATSC_T;
    }

    @Override
    public int removeMultiplex(Multiplex multi) {
        int result = -1;
        if (null != multi) {
            // Only ATSC terrestrial nodes are removed by their ID; anything else returns -1.
            if (multi instanceof LocalATSCTChannelDot) {
                LocalATSCTChannelDot tpNode = (LocalATSCTChannelDot) multi;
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
        // Loaded before the base type is checked, so both scan modes use it; it is also loaded for
        // unsupported types.
        feExecutor.feATSCSetFreqTable(scanType.getFrequencyTable());
        if (scanType.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(logTag, "ATSC T startScan AUTO_FULL.");
            result = feExecutor.feATSCAutoScan();
        } else if (scanType.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(logTag, "ATSC T startScan SINGLE_MULTI.");
            // Uses the terrestrial frequency scan, not the cable one used by ATSCC, and passes
            // this network to it.
            result = feExecutor.feAtscFreqScan(this);
        } else {
            // Any other base type is only logged, and the method returns -1.
            Log.e(logTag, "startScan type not support. Type = " + scanType.toString());
        }
        return result;
    }
}
