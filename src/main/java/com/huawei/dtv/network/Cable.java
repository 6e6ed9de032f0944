/*
 * Represents a DVB-C cable network. It creates and removes cable multiplex nodes through
 * pmExecutor and starts scans through feExecutor. Each startScan first writes the scan's network
 * id to configuration. It then picks a scan mode from the base scan type, and for some types from
 * the number of scan multiplexes or the NIT and SDT flags. recoveryScanResult asks pmExecutor to
 * restore every table.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.CfgCommandExecutor;

/**
 * CABLE.
 *
 */
public class Cable extends DVBCNetworkImpl {

    /**
     * networkid code key.
     */
    private static final String SYS_NETWORKID_CODE_KEY = "u16NetworkId";

    /**
     * cfgcommandexecutor.
     */
    private CfgCommandExecutor mCfgCommandExecutor = null;

    /**
     * Constructor.
     */
    public Cable() {
        logTag = "Cable";
        // Each constructor creates its own CfgCommandExecutor, so the configuration write in
        // startScan works whichever constructor was used.
        mCfgCommandExecutor = new CfgCommandExecutor();
    }

    /**
     * Constructor.
     *
     * @param id
     *            the network's original network id
     * @param name
     *            the network's name
     * @param isHide
     *            the network's is hide or not
     */
    public Cable(int id, String name, boolean isHide) {
        super(id, name, isHide);
        logTag = "Cable";
        mCfgCommandExecutor = new CfgCommandExecutor();
    }

    /**
     * Constructor.
     *
     * @param originalNetworkId
     *            the network's original network id
     * @param id
     *            the network's id
     * @param name
     *            the network's name
     * @param isHide
     *            the network's is hide or not
     */
    public Cable(int originalNetworkId, int id, String name, boolean isHide) {
        super(originalNetworkId, id, name, isHide);
        logTag = "Cable";
        mCfgCommandExecutor = new CfgCommandExecutor();
    }

    @Override
    public Multiplex createMultiplex() {
        LocalDVBCChannelDot multiplex = null;
        // An id of -1 means the network has no id, so null is returned.
        if (id != -1) {
            multiplex = new LocalDVBCChannelDot(this);
            // Registers the node under CABLE. Any result other than 0 throws the node away, so the
            // caller gets null.
            int result = pmExecutor.addTP(getNetworkType(), id, multiplex);
            if (0 != result) {
                multiplex = null;
            }
        }
        return multiplex;
    }

    @Override
    public Multiplex createTmpMultiplex() {
        LocalDVBCChannelDot multiplex = null;
        // Built but not registered with pmExecutor.
        if (-1 != id) {
            multiplex = new LocalDVBCChannelDot(this);
        }
        return multiplex;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.CABLE;
    }

    @Override
    public int recoveryScanResult() {
        Log.d(logTag, "==recoveryScanResult==");
        // Restores all table types, not only the ones for this network type.
        return pmExecutor.restoreTable(EnTableType.ALL);
    }

    @Override
    public int removeMultiplex(Multiplex multi) {
        int result = -1;
        if (null != multi) {
            // Only DVB-C nodes are removed by their ID; any other Multiplex, or null, returns -1.
            if (multi instanceof LocalDVBCChannelDot) {
                LocalDVBCChannelDot tpNode = (LocalDVBCChannelDot) multi;
                result = pmExecutor.removeTPByID(tpNode.getID());
            }
        }
        return result;
    }

    @Override
    public int startScan(ScanType scanType) {
        int result = -1;
        if (null == scanType) {
            Log.i(logTag, "FAIL,the param is null type");
            return result;
        }

        Log.d(logTag, "set networkid " + scanType.getNetworkId());
        // Written before the base type is checked, so it is saved even for ZONE and other types
        // that return -1.
        mCfgCommandExecutor.cfgSetInt(SYS_NETWORKID_CODE_KEY, scanType.getNetworkId());

        if (scanType.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(logTag, "startScan SINGLE_MULTI== ");
            // With 0 or 1 scan multiplexes a single-frequency scan runs; with 2 or more, a
            // multi-frequency scan runs.
            if (this.scanMultiplexes.size() <= 1) {
                result = feExecutor.feDvbcSingleFreqScan(this, scanType);
            } else {
                result = feExecutor.feDvbcMultilFreqScan(this, scanType);
            }
        } else if (scanType.getBaseType() == ScanType.EnBaseScanType.ZONE) {
            // ZONE is only logged, and the method returns -1.
            Log.e(logTag, "startScan zone== not support ");

        } else if (scanType.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(logTag, "startScan auto== " + scanType.isEnableNit());
            // A blind automatic scan runs only when both NIT and SDT are off; if either one is on,
            // a single-frequency scan runs instead.
            if (!scanType.isEnableNit() && !scanType.isEnableSdt()) {
                result = feExecutor.feDvbcAutoScan(this, scanType);
            } else {
                result = feExecutor.feDvbcSingleFreqScan(this, scanType);
            }
        } else if (scanType.getBaseType() == ScanType.EnBaseScanType.STEP) {
            Log.i(logTag, "startScan step== ");
            result = feExecutor.feDvbcSteppingScan(this, scanType);
        } else if (scanType.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL_FIRST) {
            Log.i(logTag, "startScan AUTO_FULL_FIRST== ");
            // Any base type not handled above keeps the starting value and returns -1.
            result = feExecutor.feDvbcAutoScanFirstFreq(this, scanType);
        }
        return result;
    }
}
