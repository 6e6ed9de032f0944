package com.huawei.dtv.play;

import android.util.Log;

import com.selnelor.dtv.play.TimeShiftInfo;
import com.huawei.dtv.commandexecutor.PVRCommandExecutor;

import java.util.Date;

/**
 *LocalTimeShift for Local Player.
 */

public class LocalTimeShift extends TimeShiftInfo {
    

    private static final String TAG = "LocalTimeShift";
    private int mPlayerID = -1;
    private PVRCommandExecutor mPVRCommandExecutor = null;

    /**
     * Constructor.
     * @param playerID, PlayerID
     */
    public LocalTimeShift(int playerID) {
        Log.v(TAG, "public LocalTimeShift(HiDtvMediaPlayer hiDtvMediaPlayer)");
        mPlayerID = playerID;
        // Created once; all getters pass mPlayerID along with each query.
        mPVRCommandExecutor = new PVRCommandExecutor();
    }

    /**
     * Get beginning time.
     * @return Date, beginning time
     */
    @Override
    public Date getBeginTime() {
        // The Date and second getters are separate queries, so values read back to back may not
        // describe the same instant.
        return mPVRCommandExecutor.pvrTimeShiftGetBeginTime(mPlayerID);
    }

    /**
     * Get beginning time in second.
     * @return int, beginning time in second
     */
    @Override
    public int getBeginTimeSecond() {
        return mPVRCommandExecutor.pvrTimeShiftGetBeginSecond(mPlayerID);
    }

    /**
     * Get playing time.
     * @return Date playing time
     */
    @Override
    public Date getPlayTime() {
        return mPVRCommandExecutor.pvrTimeShiftGetPlayedTime(mPlayerID);
    }

    /**
     * Get playing time in second.
     * @return int playing time in second
     */
    @Override
    public int getPlayTimeSecond() {
        return mPVRCommandExecutor.pvrTimeShiftGetPlaySecond(mPlayerID);
    }

    /**
     * Get record time.
     * @return int record time
     */
    @Override
    public int getRecordTime() {
        return mPVRCommandExecutor.pvrTimeShiftGetRecordTime(mPlayerID);
    }
}
