/*
 * Reports scan counters for one tuner by handing this object to the front-end executor's
 * feGetScanStatus and then reading the fields that setData fills in. setData stores all five
 * counters in one call. Each counter getter first resets its own field, then calls refresh, then
 * returns the field. If nothing is stored during the refresh, the reset value comes back. Progress
 * skips setData and comes straight from the executor.
 */
package com.huawei.dtv.network;

import android.util.Log;

import com.selnelor.dtv.network.ScanStatus;
import com.huawei.dtv.commandexecutor.FECommandExecutor;

public class LocalScanStatus extends ScanStatus
{
    private static final String TAG = "LocalScanStatus";

    private static final int INVALIDATE_ID = -1;

    /**
     * Fixed at construction. Every status query and progress query targets this tuner.
     */
    private int mTunerID = INVALIDATE_ID;

    private int mAlreadyScanNum = 0;
    private int mHaveSrvFreqNum = 0;
    private int mTotalSvrNum = 0;
    private int mTotalDropNum = 0;
    private int mCrtFreqNewSrvNum = 0;

    private FECommandExecutor mFECommandExecutor = null;

    public LocalScanStatus(int tunerID) {
        mTunerID = tunerID;
        mFECommandExecutor = new FECommandExecutor();
    }

    /*
     * let the front end fill in the counters through setData
     */
    private void refresh()
    {
        mFECommandExecutor.feGetScanStatus(mTunerID, this);
    }

    @Override
    public int getAlreadyScanMultiplexesNum()
    {
        // The reset is -1, unlike the 0 used by the other getters. A refresh that stores nothing
        // therefore returns -1 here, which cannot be mistaken for a genuine count of zero.
        mAlreadyScanNum = -1;
        refresh();
        return mAlreadyScanNum;
    }

    @Override
    public int getCurrentFrequencyNewServiceNum()
    {
        // The reset value is 0, so a refresh that stores nothing cannot be told apart from a real
        // zero.
        mCrtFreqNewSrvNum = 0;
        refresh();
        return mCrtFreqNewSrvNum;
    }

    @Override
    public int getDropServiceNum()
    {
        mTotalDropNum = 0;
        refresh();
        return mTotalDropNum;
    }

    @Override
    public int getHaveServiceMultiplexesNum()
    {
        mHaveSrvFreqNum = 0;
        refresh();
        return mHaveSrvFreqNum;
    }

    @Override
    public int getProgress()
    {
        // This is the executor's return value, read directly. No field is reset and setData is not
        // involved.
        return mFECommandExecutor.feGetSearchProgress(mTunerID);
    }

    @Override
    public int getTotalServiceNum()
    {
        mTotalSvrNum = 0;
        refresh();
        return mTotalSvrNum;
    }

    /**
     * Overwrites all five counters together. Each getter therefore returns a value from the most
     * recent store, whichever getter triggered it.
     */
    public void setData(int nAlreadyScanNum, int nHaveSvrFreqNum, int nTotalSvrNum, int nNewDropNum, int nCrtFreqNewSvrNum) {
        mAlreadyScanNum = nAlreadyScanNum;
        mHaveSrvFreqNum = nHaveSvrFreqNum;
        mTotalSvrNum = nTotalSvrNum;
        mTotalDropNum = nNewDropNum;
        mCrtFreqNewSrvNum = nCrtFreqNewSvrNum;
        Log.v(TAG,"==ScanNum("+mAlreadyScanNum+"),HaveNum("+mHaveSrvFreqNum+"),mTotalSvrNum("+mTotalSvrNum+"),NewSrvNum("+mCrtFreqNewSrvNum+"),NewDropNum("+mTotalDropNum+")");
    }
}
