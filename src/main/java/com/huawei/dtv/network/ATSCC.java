/*
 * Represents an ATSC cable network on top of the DVB-C network base, with ATSC cable multiplex
 * nodes and scan commands. createMultiplex registers a new node with pmExecutor and keeps it only
 * if registration returns 0. createTmpMultiplex builds a node without registering it. startScan
 * first loads the scan's frequency table into feExecutor, then runs a full automatic scan or a
 * single-multiplex scan depending on the base scan type.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;

/**
 * ATSC C.
 *
 */
public class ATSCC extends DVBCNetworkImpl {

    /**
     * Constructor.
     */
    public ATSCC() {
        // Set after the super constructor runs, so log lines from this object carry the ATSCC tag
        // instead of the base class's tag.
        logTag = "ATSCC";
    }

    /**
     * Constructor.
     *
     * @param networkId Network ID
     * @param networkName Network Name
     * @param hiddenStatu Hidden Statu
     */
    public ATSCC(int networkId, String networkName, boolean hiddenStatu) {
        super(networkId, networkName, hiddenStatu);
        logTag = "ATSCC";
    }

    /**
     * Constructor.
     *
     * @param networkId Network ID
     * @param originalNetworkId Original Network ID
     * @param networkName Network Name
     * @param hiddenStatu Hidden Statu
     */
    public ATSCC(int networkId, int originalNetworkId, String networkName, boolean hiddenStatu) {
        super(networkId, originalNetworkId, networkName, hiddenStatu);
        logTag = "ATSCC";
    }

    @Override
    public Multiplex createMultiplex() {
        LocalATSCCChannelDot multiplex = null;
        // An id of -1 means the network has no id, so no multiplex is created and null is
        // returned.
        if (-1 != id) {
            multiplex = new LocalATSCCChannelDot(this);
            // Registers the node under this network's id. Any result other than 0 throws the node
            // away, so the caller gets null rather than an unregistered node.
            int result = pmExecutor.addTP(getNetworkType(), id, multiplex);
            if (0 != result) {
                multiplex = null;
            }
        }
        return multiplex;
    }

    @Override
    public Multiplex createTmpMultiplex() {
        LocalATSCCChannelDot multiplex = null;
        if (-1 != id) {
            // Built but not registered with pmExecutor, so removeMultiplex has no record to delete
            // for it.
            multiplex = new LocalATSCCChannelDot(this);
        }
        return multiplex;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.ATSC_CAB;
    }

    @Override
    public int removeMultiplex(Multiplex multi) {
        int result = -1;
        if (null != multi) {
            // Only ATSC cable nodes are removed by their ID; any other Multiplex, or null, returns
            // -1.
            if (multi instanceof LocalATSCCChannelDot) {
                LocalATSCCChannelDot tpNode = (LocalATSCCChannelDot)multi;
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
        // Loaded before the base type is checked, so both scan modes use this table; it is also
        // loaded when the type turns out to be unsupported.
        feExecutor.feATSCSetFreqTable(scanType.getFrequencyTable());

        if (scanType.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(logTag, "ATSC C startScan AUTO_FULL.");
            result = feExecutor.feATSCAutoScan();
        } else if (scanType.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(logTag, "ATSC C startScan SINGLE_MULTI.");
            // Uses the ATSC cable frequency scan and passes this network to it.
            result = feExecutor.feAtscCFreqScan(this);
        } else {
            // Any other base type is only logged, and the method returns -1.
            Log.e(logTag, "startScan type not support. Type = " + scanType.toString());
        }
        return result;
    }
}
