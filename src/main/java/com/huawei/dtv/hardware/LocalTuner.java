/*
 * Wraps one frontend tuner and sends locking, unlocking, signal-metric and antenna-power requests
 * to an FECommandExecutor. The tuner id and an optional deliver id are passed with each request.
 * Both connect overloads clear the cached Multiplex first and store the requested one only when
 * the lock returns 0. disconnect also clears the cache. getTuningMultiplexe returns the cached
 * Multiplex when there is one; otherwise it asks the executor. The executor returns integer codes,
 * which are turned into enums: a negative code gives null, and a code that makes valueOf throw
 * IndexOutOfBoundsException gives a fixed fallback value.
 */
package com.huawei.dtv.hardware;

import android.util.Log;

import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.hardware.EnTunerStatus;
import com.selnelor.dtv.hardware.Tuner;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.huawei.dtv.commandexecutor.FECommandExecutor;

import java.util.ArrayList;

/**
 * Local tuner implementation.
 *
 */
public class LocalTuner extends Tuner {
    /**
     * Raw status codes from feGetTunerStatus: 3 means locked and 1 means unlocked.
     */
    private static final int FRONTEND_STATUS_LOCKED = 3;

    private static final int FRONTEND_STATUS_UNKNOW = 0;

    private static final int FRONTEND_STATUS_UNLOCKED = 1;

    private static final String TAG = "LocalTuner";

    /**
     * 设备id.
     */
    private int mTunerID = 0;

    /**
     * Current multiplex this tuner locked.
     */
    private Multiplex mMultiplexe = null;

    /**
     * Tuner FeDeliverId.
     */
    private int mDeliverID = -1;

    /**
     * FECommandExecutor.
     */
    private FECommandExecutor mFECommandExecutor = null;

    /**
     * Constructor.
     *
     * @param id 设备id
     */
    public LocalTuner(int id) {
        this.mTunerID = id;
        mFECommandExecutor = new FECommandExecutor();
    }

    /**
     * Constructor.
     *
     * @param id local id
     * @param deliverId deliver id
     */
    public LocalTuner(int id, int deliverId) {
        this.mTunerID = id;
        this.mDeliverID = deliverId;
        mFECommandExecutor = new FECommandExecutor();
    }

    @Override
    public int connect(Multiplex tuneParameter) {
        // Cleared before the null check, so a rejected or failed connect never leaves an earlier
        // multiplex cached.
        this.mMultiplexe = null;
        if (null == tuneParameter) {
            Log.e(TAG, "error : the parameter tuneParameter is null");
            return -1;
        }

        // This overload always uses flags 0 and withBreak true; the three-argument overload passes
        // the caller's values instead.
        int result = mFECommandExecutor.feTunerLock(mTunerID, tuneParameter, mDeliverID, 0, true);
        if (0 == result) {
            this.mMultiplexe = tuneParameter;
        }
        return result;
    }

    @Override
    public int disconnect() {
        // The cache is cleared even if the executor's unlock fails.
        mMultiplexe = null;
        return mFECommandExecutor.feTunerUnlock(mTunerID);
    }

    @Override
    public ArrayList<Integer> getBER() {
        return mFECommandExecutor.feGetSignalBER(mTunerID);
    }

    @Override
    public EnModulation getModulation() {
        EnModulation modulation = null;
        try {
            int result = mFECommandExecutor.feGetTunerModulation(mTunerID);
            // A negative code returns null. A code that makes valueOf throw
            // IndexOutOfBoundsException is caught below and returns QAM64 instead.
            if (result > -1) {
                modulation = EnModulation.valueOf(result);
            }
        } catch (IndexOutOfBoundsException e) {
            modulation = EnModulation.QAM64;
            Log.e(TAG, "getModulation error ");
        }
        return modulation;
    }

    @Override
    public int getSNR() {
        return mFECommandExecutor.feGetSignalSNR(mTunerID);
    }

    @Override
    public int getSignalQuality() {
        return mFECommandExecutor.feGetSignalQuality(mTunerID);
    }

    @Override
    public int getSignalStrength() {
        return mFECommandExecutor.feGetSignalStrength(mTunerID);
    }

    @Override
    public EnNetworkType getSignalType() {
        EnNetworkType networkType = null;
        try {
            int result = mFECommandExecutor.feGetTunerLockSignalType(mTunerID);
            // A negative code returns null, and an out-of-range code falls back to NONE, the same
            // way getModulation works.
            if (result > -1) {
                networkType = EnNetworkType.valueOf(result);
            }
        } catch (IndexOutOfBoundsException e) {
            networkType = EnNetworkType.NONE;
            Log.e(TAG, " getSignalType error");
        }
        return networkType;
    }

    @Override
    public EnTerAntennaPower getTerAntennaPower() {
        // No tuner id is sent, so this reads a power setting that does not depend on this tuner.
        return EnTerAntennaPower.valueOf(mFECommandExecutor.feGetTerAntennaPower());
    }

    /**
     * Get current tuner ID.
     *
     * @return The current tuner ID.
     */
    @Override
    public int getTunerID() {
        return mTunerID;
    }

    @Override
    public EnTunerStatus getTunerStatus() {
        // The default stays UNKNOW, so a negative status also maps to UNKNOW; for example, status
        // 0 returns UNKNOW and status 3 returns LOCK.
        EnTunerStatus enTunerStatus = EnTunerStatus.UNKNOW;
        int status = mFECommandExecutor.feGetTunerStatus(mTunerID);
        // The locked status gives LOCK, the unlocked status gives UNLOCK, and any other value
        // gives UNKNOW.
        if (status > -1) {
            if (status == FRONTEND_STATUS_LOCKED) {
                enTunerStatus = EnTunerStatus.LOCK;
            } else if (status == FRONTEND_STATUS_UNLOCKED) {
                enTunerStatus = EnTunerStatus.UNLOCK;
            }
        }
        return enTunerStatus;
    }

    @Override
    public Multiplex getTuningMultiplexe() {
        // The cache is empty after disconnect or an unsuccessful connect; in that case the
        // executor is asked what this tuner has locked.
        if (null == mMultiplexe) {
            return mFECommandExecutor.feGetTunerLockMultiplexInfo(mTunerID);
        } else {
            return mMultiplexe;
        }
    }

    @Override
    public int setTerAntennaPower(EnTerAntennaPower enTerAntennaPower) {
        // The argument must not be null, because ordinal() is called on it directly; the executor
        // receives the constant's position in the enum.
        int power = enTerAntennaPower.ordinal();
        return mFECommandExecutor.feSetTerAntennaPower(power);
    }

    @Override
    public int connect(Multiplex tuneParameter, int flags, boolean withBreak) {
        // Same steps as connect(Multiplex), but the caller chooses the lock flags and whether to
        // break.
        this.mMultiplexe = null;
        if (null == tuneParameter) {
            Log.e(TAG, "error : the parameter tuneParameter is null");
            return -1;
        }

        int result = mFECommandExecutor.feTunerLock(mTunerID, tuneParameter, mDeliverID, flags, withBreak);
        if (0 == result) {
            this.mMultiplexe = tuneParameter;
        }
        return result;
    }
}
