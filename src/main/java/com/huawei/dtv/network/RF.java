/*
 * Models an analogue RF network: it holds its deliver id, a country string, a selection flag and
 * the list of multiplexes to scan, all in memory. Scan control and the tuning-frequency limits go
 * to an ATVCommandExecutor, which is passed this network and the requested ScanType. startScan
 * picks the executor call from the scan's base type, and any unrecognised type yields -1. Scan
 * status is read per tuner through a cached LocalScanStatus.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.RFNetwork;
import com.selnelor.dtv.network.ScanStatus;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.commandexecutor.ATVCommandExecutor;

import java.util.ArrayList;
import java.util.List;

public class RF extends RFNetwork
{
    private static final String TAG = "RF";

    private static final int DELIVER_ID_IVALIDATE = -1;
    private static final int TUNER_ID_IVALIDATE = -1;
    private static final int FREQUENCYLIST_MAX_SIZE  = 200;
    private static final int CMD_RETURN_VALUE_SUCCESS = 0;

    /**
     * Stays -1 after the no-argument constructor until setID is called.
     */
    private int mLocalID = DELIVER_ID_IVALIDATE;
    private String mLocalString = null;
    private boolean bLocalSelect = false;

    private ScanStatus mLocalScanStatus = null;
    /**
     * Starts at 0 and is not reassigned in this class, so scan status queries address tuner 0.
     */
    private int mLocalTunerID = 0;

    /**
     * Never null: it starts empty and setScanMultiplexes ignores null.
     */
    private List<Multiplex> mLstScanTPs = new ArrayList<Multiplex>();

    private ATVCommandExecutor mATVCommandExecutor = null;

    public RF (int nRFDeliverID, String strRFDeliverName, boolean bSelect){
        mLocalID = nRFDeliverID;
        mLocalString = strRFDeliverName;
        bLocalSelect = bSelect;

        mATVCommandExecutor = new ATVCommandExecutor();
    }

    public RF () {
        mATVCommandExecutor = new ATVCommandExecutor();
    }

    @Override
    public Multiplex createMultiplex() {
        // Builds a channel bound to this network and returns it. Nothing is stored here and no
        // executor call is made.
        return new LocalRFChannelDot(this);
    }

    @Override
    public Multiplex createTmpMultiplex() {
        return new LocalRFChannelDot(this);
    }

    @Override
    public List<Multiplex> getMultiplexes() {
        return null;
    }

    @Override
    public List<Multiplex> getPresetMultiplexes() {
        return null;
    }

    @Override
    public int saveMultiplexes() {
        return -2;
    }

    @Override
    public int recoverMultiplexes() {
        return -2;
    }

    @Override
    public int getID() {
        return mLocalID;
    }

    @Override
    public String getCountry() {
        return mLocalString;
    }

    @Override
    public boolean isSelected() {
        return bLocalSelect;
    }

    @Override
    public int setSelect(boolean bSelect) {

        // Only the in-memory flag changes. No executor is called, so the result is always success
        // (0).
        bLocalSelect = bSelect;

        return CMD_RETURN_VALUE_SUCCESS;
    }

    @Override
    public List<Multiplex> getScanMultiplexes() {
        // Returns the held list itself, so changes a caller makes to it are seen by later scans.
        return mLstScanTPs;
    }

    @Override
    public void setScanMultiplexes(List<Multiplex> tpLists) {

        // A null argument keeps the previous list, which keeps getScanMultiplexes from ever
        // returning null.
        if (tpLists == null)
        {
            Log.e(TAG, "setScanMultiplexes tpLists is null");
            return;
        }

        // Stores the caller's list by reference; later edits to it by the caller show through
        // here.
        mLstScanTPs = tpLists;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.RF;
    }

    /*
     * get local scan status
     */
    @Override
    public ScanStatus getScanStatues() {
        // Null is returned only when the tuner id equals -1.
        if (mLocalTunerID == TUNER_ID_IVALIDATE) {
            return null;
        }
        // Created once, then the same object is returned on every call, bound to the tuner id in
        // force at that first call.
        if (mLocalScanStatus == null) {
            mLocalScanStatus = new LocalScanStatus(mLocalTunerID);
        }
        return mLocalScanStatus;
    }
    @Override
    public ArrayList<String> getNetworkNameList(int nSize) {
        return null;
    }
    public int getTunerID()
    {
        return mLocalTunerID;
    }

    @Override
    public Multiplex getMultiplexById(int multiplexID) {

        return null;
    }

    @Override
    public int getMaxTuneFreq() {
        // The limits come straight from the ATV executor and are not cached.
        return mATVCommandExecutor.atvGetMaxTuneFreq();
    }

    @Override
    public int getMinTuneFreq() {
        return mATVCommandExecutor.atvGetMinTuneFreq();
    }

    /*
     * start scan
     */
    @Override
    public int startScan(ScanType type) {

        // A null type fails with -1 before any executor call.
        if (type == null) {
            Log.i(TAG, "FAIL,the param is null, type=");
            return -1;
        }

        // Stays -1 for any base type other than AUTO_FULL, ATV_MANUAL or ATV_FINE. For example,
        // SINGLE_MULTI returns -1 and starts nothing.
        int nRet = -1;

        if (type.getBaseType() == ScanType.EnBaseScanType.AUTO_FULL) {
            Log.i(TAG, "atv startScan auto== ");
            nRet = mATVCommandExecutor.atvAutoScan(this, type);
        } else if (type.getBaseType() == ScanType.EnBaseScanType.ATV_MANUAL) {
            Log.i(TAG, "atv startScan maunal== ");
            nRet = mATVCommandExecutor.atvManualScan(this, type);
        } else if (type.getBaseType() == ScanType.EnBaseScanType.ATV_FINE) {
            Log.i(TAG, "atv startScan maunal== ");
            // A fine scan hands the same network and type to the executor's fine-scan call.
            nRet = mATVCommandExecutor.atvFineScan(this, type);
        }

        return nRet;
    }

    /*
     * stop scan
     */
    @Override
    public int stopScan(boolean bUsrStop) {
        // The result code is the executor's own.
        return mATVCommandExecutor.atvStopSearch();
    }

    @Override
    public int pauseScan() {
        // Pause and resume go to the ATV executor and pass back its result code.
        return mATVCommandExecutor.atvPauseSearch();
    }

    @Override
    public int resumeScan() {
        return mATVCommandExecutor.atvResumeSearch();
    }

    @Override
    public int saveScanResult() {

        return -2;
    }

    @Override
    public int recoveryScanResult() {

        return -2;
    }

    @Override
    public int removeMultiplex(Multiplex multiplex) {

        return -2;
    }

    /**
     * Replaces the deliver id. Use it after the no-argument constructor, which leaves the id at
     * -1.
     */
    public void setID(int nID)
    {
        mLocalID = nID;
    }

    @Override
    public Tuner getTuner() {
        return null;
    }
}
