/*
 * Answers rating-table queries for one region. The region is fixed at construction and passed with
 * every call to a PCCommandExecutor owned by this instance, so the same object always describes
 * the same region.
 */
package com.huawei.dtv.pc;

import android.util.Log;

import com.selnelor.dtv.pc.ParentalControlManager;
import com.selnelor.dtv.pc.RRTInfo;
import com.huawei.dtv.commandexecutor.PCCommandExecutor;

public class LocalRRTInfo extends RRTInfo {

    private static final String TAG = "LocalRRTInfo";

    private PCCommandExecutor mPCCommandExecutor = null;
    /**
     * Never reassigned after the constructor; a different region needs a new instance, which is
     * what getRRT in the manager creates.
     */
    private ParentalControlManager.EnRrtRegion mRegion;

    public LocalRRTInfo(ParentalControlManager.EnRrtRegion region) {
        Log.v(TAG, "LocalRRTInfo()");
        this.mRegion = region;
        this.mPCCommandExecutor = new PCCommandExecutor();
    }

    @Override
    public int GetRRTDimensionsNum() {
        return mPCCommandExecutor.pcGetRRTDimensionsNum(mRegion);
    }

    @Override
    public String getRRTDimensionName(int dimension) {
        return mPCCommandExecutor.pcGetRRTDimensionsName(mRegion, dimension);
    }

    @Override
    public int getRRTDimensionTypeNum(int dimension) {
        return mPCCommandExecutor.pcGetRRTDimensionsTypeNum(mRegion, dimension);
    }

    @Override
    public String getRRTDimensionValueName(int dimension, int typeID) {
        return mPCCommandExecutor.pcGetRRTDimensionsValueName(mRegion, dimension, typeID);
    }
}
