/*
 * Represents one DVB-S satellite whose record is kept by a PMCommandExecutor, while scans run
 * through an FECommandExecutor. Selection, name and longitude edits call editSatellite first, and
 * the local field changes only when that call returns 0, so local state follows the stored record.
 * Transponders are registered with addTP, read back in pages of 200 and removed by id. The
 * antenna, tuner and scan status are built on first request and then reused. A satellite id of -1
 * blocks transponder and tuner creation.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.hardware.Antenna;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.DVBSNetwork;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanStatus;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;
import com.huawei.dtv.hardware.LocalAntenna;
import com.huawei.dtv.hardware.LocalTuner;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class Satellite extends DVBSNetwork
{
    private static final String TAG = "Satellite";
    /**
     * Page size for each getTPList request in getMultiplexes.
     */
    private static final int TPLIST_MAX_SIZE  = 200;
    private static final int MIN_TUDE_VALUE = 0;
    /**
     * setLongitude accepts 0 through 3599; 3600 is rejected.
     */
    private static final int MAX_TUDE_VALUE = 3600;
    private static final int CMD_RETURN_VALUE_SUCCESS = 0;
    private static final int TUNER_ID_IVALIDATE = -1;
    private static final int SATELLITE_ID_IVALIDATE = -1;
    private static final int SATELITE_MAXGET_SIZE = 100;
    /**
     * setName cuts longer names to this many characters before storing them.
     */
    private static final int MAX_SATELLITE_NAME_LEN = 31;
    private static final String SATELLITE_NAME_INVALIDATE = "NoName";

    private String mName = SATELLITE_NAME_INVALIDATE;
    private int mID = SATELLITE_ID_IVALIDATE;
    private int mLongitude = 0;
    private boolean mIsSelect = false;
    /**
     * Only the five-argument constructor sets this. The others leave it at 0.
     */
    private int mTunerID = 0;

    private List<Multiplex> mLstScanTPs = new ArrayList<Multiplex>();

    private Antenna mAntenna = null;
    private LocalScanStatus mLocalScanStatus = null;
    private LocalTuner mLocalTuner = null;

    private FECommandExecutor mFECommandExecutor = null;
    private PMCommandExecutor mPMCommandExecutor = null;

    /**
     * The tuner id keeps its default of 0.
     */
    public Satellite (int nSatelliteId, int nLongitude, String strSatelliteName, boolean bSelect) {
        mName = strSatelliteName;
        mID = nSatelliteId;
        mLongitude = nLongitude;
        mIsSelect = bSelect;

        mFECommandExecutor = new FECommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    public Satellite (int nSatelliteId, int nTuner, int nLongitude, String strSatelliteName, boolean bSelect) {
        mName = strSatelliteName;
        mID = nSatelliteId;
        mTunerID = nTuner;
        mLongitude = nLongitude;
        mIsSelect = bSelect;

        mFECommandExecutor = new FECommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    public Satellite () {
        mFECommandExecutor = new FECommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
    }

    @Override
    public Multiplex createMultiplex()
    {
        LocalDVBSTransponder tmpTP = null;
        // An id of -1 yields null. If addTP fails, the new transponder is dropped and null
        // returned, so any non-null result is already registered under this satellite.
        if(mID != SATELLITE_ID_IVALIDATE)
        {
            tmpTP = new LocalDVBSTransponder(this);

            if (mPMCommandExecutor.addTP(EnNetworkType.SATELLITE, mID, tmpTP) != CMD_RETURN_VALUE_SUCCESS) {
                tmpTP = null;
            }
        }
        return tmpTP;
    }


    @Override
    public List<Multiplex> getMultiplexes() {
        Log.i(TAG, "getMultiplexes deliver id ="+mID);
        List<Multiplex> listMultiplex = new ArrayList<Multiplex>();
        int nStartIndex = 0;

        // The count only decides whether to start paging. The pages returned decide when paging
        // stops.
        int nCount = mPMCommandExecutor.getTPCountByDeliverID(getID());
        Log.i(TAG, "getMultiplexes nCount ="+nCount);
        if (nCount > 0){

            int nTmpIndex = 0;
            List<Multiplex> tmpMultiplexList = mPMCommandExecutor.getTPList(EnNetworkType.SATELLITE, this, nStartIndex, TPLIST_MAX_SIZE);
            // Each new request starts at the number of items gathered so far. If pages of 200, 200
            // and 50 come back, the later requests start at 200, 400 and 450, and the loop ends
            // when a request returns null or an empty list.
            while(tmpMultiplexList != null && tmpMultiplexList.size() > 0){
                listMultiplex.addAll(tmpMultiplexList);

                nTmpIndex = listMultiplex.size();
                tmpMultiplexList = mPMCommandExecutor.getTPList(EnNetworkType.SATELLITE, this, nTmpIndex, TPLIST_MAX_SIZE);
            }
        }

        return listMultiplex;
    }

    @Override
    public List<Multiplex> getPresetMultiplexes() {
        return null;
    }

    @Override
    public int saveMultiplexes() {
        // Saves only the TP table, while recoverMultiplexes restores ALL tables.
        return mPMCommandExecutor.saveTable(EnTableType.TP);
    }

    @Override
    public int recoverMultiplexes() {
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    @Override
    public int getID() {
        return mID;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public boolean isSelected() {
        return mIsSelect;
    }

    @Override
    public int setSelect(boolean bSelect) {

        // An unchanged value succeeds without calling the executor.
        if(bSelect == mIsSelect){
            return CMD_RETURN_VALUE_SUCCESS;
        }

        // Sends the current longitude and name with the new flag, so only selection changes in the
        // record.
        int nResult = mPMCommandExecutor.editSatellite(getID(), getLongitude(), bSelect, getName());

        if(nResult == CMD_RETURN_VALUE_SUCCESS) {
            mIsSelect = bSelect;
        }

        return nResult;
    }

    @Override
    public Multiplex getMultiplexById(int multiplexID) {

        Multiplex findMultiplex = null;
        // A negative id returns null without a lookup.
        if(multiplexID >= 0)
        {
            findMultiplex = mPMCommandExecutor.getTPByID(multiplexID);
        }

        return findMultiplex;
    }

    @Override
    public List<Multiplex> getScanMultiplexes() {
        return mLstScanTPs;
    }

    @Override
    public void setScanMultiplexes(List<Multiplex> tpLists) {

        if (tpLists == null)
        {
            Log.e(TAG, "setScanMultiplexes tpLists is null");
            return;
        }

        mLstScanTPs = tpLists;
    }

    @Override
    public EnNetworkType getNetworkType() {
        return EnNetworkType.SATELLITE;
    }

    /*
     * start scan
     */
    @Override
    public int startScan(ScanType type) {

        if (type == null) {
            Log.i(TAG, "FAIL,the param is null, type=");
            return -1;
        }

        int nRet = -1;

        // SINGLE_MULTI scans the listed transponders and ZONE returns -1. Every other base type,
        // AUTO_FULL included, runs a blind scan of this satellite.
        if (type.getBaseType() == ScanType.EnBaseScanType.SINGLE_MULTI) {
            Log.i(TAG, "startScan SINGLE_MULTI== ");
            nRet = mFECommandExecutor.feSatelliteTPScan(this, type);
        } else if (type.getBaseType() == ScanType.EnBaseScanType.ZONE) {
            Log.e(TAG, "startScan zone== not support");
        } else {
            Log.i(TAG, "startScan == ");
            nRet = mFECommandExecutor.feSingleSatBlindScan(this, type);
        }

        return nRet;
    }

    /*
     * stop scan
     */
    @Override
    public int stopScan(boolean bSync) {

        Log.i(TAG, "stopScan== bSync="+bSync);

        // The flag goes to the front end unchanged, and its result code is returned.
        return mFECommandExecutor.feStopSearch(bSync);
    }

    @Override
    public int saveScanResult() {
        Log.e(TAG, "==saveScanResult==");
        // Saves all tables, not only the TP table.
        return mPMCommandExecutor.saveTable(EnTableType.ALL);
    }

    @Override
    public int recoveryScanResult() {
        return mPMCommandExecutor.restoreTable(EnTableType.ALL);
    }

    @Override
    public int removeMultiplex(Multiplex multiplex) {

        int nResult = -1;

        // Only LocalDVBSTransponder instances are removed, by their id. Null or any other
        // Multiplex gives -1 without an executor call.
        if(multiplex != null && (multiplex instanceof LocalDVBSTransponder))
        {
            LocalDVBSTransponder tmpTP = (LocalDVBSTransponder)multiplex;
            nResult = mPMCommandExecutor.removeTPByID(tmpTP.getID());
        }

        return nResult;
    }

    public void setID(int nID)
    {
        mID = nID;
    }

    @Override
    public int setName(String strNewName) {

        // Null or empty names fail with -1 and nothing is changed.
        if(strNewName == null || strNewName.length() == 0){
            Log.e(TAG, "==FAIL:set the satellite name is null name="+strNewName);
            return -1;
        }

        // The comparison uses the untruncated name. With a 40-character name already stored as its
        // first 31 characters, passing it again is not equal, so editSatellite runs again.
        if(strNewName.equals(mName)){
            return CMD_RETURN_VALUE_SUCCESS;
        }

        int nResult = -1;

        String strName = strNewName;
        //first cut the str length
        if(strName.length() > MAX_SATELLITE_NAME_LEN){
            // For example, a 40-character name keeps its first 31 characters.
            strName = strNewName.substring(0, MAX_SATELLITE_NAME_LEN);
        }

        nResult = mPMCommandExecutor.editSatellite(getID(), getLongitude(), isSelected(), strName);

        if(nResult == CMD_RETURN_VALUE_SUCCESS){
            // On success the name is read back from the stored record rather than copied from
            // strName. If the lookup does not return a DVBSNetwork, mName keeps its old value.
            if(mPMCommandExecutor.getDeliverSystemByID(getID()) instanceof DVBSNetwork){
                mName = ((DVBSNetwork)mPMCommandExecutor.getDeliverSystemByID(getID())).getName();
            }
        }

        return nResult;
    }

    @Override
    public int setLongitude(int nNewLongitude) {

        int nResult = -1;

        // The equality test runs before the range test, so re-setting the current value succeeds
        // even when it lies outside 0 through 3599.
        if(mLongitude == nNewLongitude){
            nResult = CMD_RETURN_VALUE_SUCCESS;
        }else if(nNewLongitude < MIN_TUDE_VALUE || nNewLongitude >= MAX_TUDE_VALUE){

            nResult = -1;//error longitude
        } else {

            nResult = mPMCommandExecutor.editSatellite(getID(), nNewLongitude, isSelected(), getName());

            if(nResult == CMD_RETURN_VALUE_SUCCESS){
                mLongitude = nNewLongitude;
            }
        }

        return nResult;
    }

    @Override
    public int getLongitude() {

        return mLongitude;
    }

    public int getTunerID()
    {
        return mTunerID;
    }

    @Override
    public Antenna getAntenna() {

        if (mAntenna == null) {
            // On the first call, a stored antenna is used if the executor has one. Otherwise a
            // LocalAntenna is built for this id. Either way it is cached and not queried again.
            Optional<Antenna> itemAntenna = mPMCommandExecutor.getAntenna(getID());
            if (!itemAntenna.isPresent()) {
                mAntenna = new LocalAntenna(getID());
            } else {
                mAntenna = itemAntenna.get();
            }
        }

        return mAntenna;
    }

    @Override
    public Tuner getTuner() {
        // Needs a tuner id of 0 or more and a valid satellite id. The tuner is built once with the
        // ids in force at that time and is not rebuilt if setID changes the id later.
        if (mTunerID > TUNER_ID_IVALIDATE && mID != SATELLITE_ID_IVALIDATE) {
            if (mLocalTuner == null) {
                mLocalTuner = new LocalTuner(mTunerID, mID);
            }
            return mLocalTuner;
        }
        return null;
    }

    @Override
    /*
     * get local scan status
     */
    public ScanStatus getScanStatues() {

        // Null is returned only for tuner id -1. Otherwise one LocalScanStatus is built on first
        // use and reused.
        if(mTunerID == TUNER_ID_IVALIDATE){
            return null;
        }

        if(mLocalScanStatus == null){

            mLocalScanStatus = new LocalScanStatus(mTunerID);
        }

        return mLocalScanStatus;
    }

    @Override
    public int pauseScan() {
        return mFECommandExecutor.fePauseSearch();
    }

    @Override
    public int resumeScan() {
        return mFECommandExecutor.feResumeSearch();
    }

    @Override
    public Multiplex createTmpMultiplex() {
        // Same id check as createMultiplex, but without addTP, so the transponder is not
        // registered.
        LocalDVBSTransponder transponder = null;
        if(mID != SATELLITE_ID_IVALIDATE){
            transponder = new LocalDVBSTransponder(this);
        }

        return transponder;
    }

    @Override
    public ArrayList<String> getNetworkNameList(int nSize) {
        return null;
    }

}
