/*
 * Drives a DiSEqC 1.2 dish motor by forwarding each call to FECommandExecutor with the tuner ID
 * fixed at construction. Every method returns -1 without sending anything when that ID is -1 or
 * when a required argument is null or out of range. Otherwise it returns the executor's result
 * unchanged. The constructor is package-private, and LocalHardwareManager builds this motor with
 * tuner 0.
 */
package com.huawei.dtv.hardware;

import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.hardware.MotorDiSEqC12;
import com.huawei.dtv.commandexecutor.FECommandExecutor;

public class LocalMotorDiSEqC12 extends MotorDiSEqC12 {
    private static final String TAG = "LocalMotorDiSEqC12";

    private static final int INVALIDATE_TUNER_ID = -1;

    private static final int POSITION_INDEX_MIN = 1;

    private static final int POSITION_INDEX_MAX = 63;

    /**
     * recalculate accepts latitudes 0 to 1799, since this bound is exclusive.
     */
    private static final int MAX_LATITUDE = 180 * 10;

    /**
     * recalculate accepts longitudes 0 to 3599; for example, 3600 returns -1.
     */
    private static final int MAX_LONGTITUDE = 360 * 10;

    private int mTunerId = INVALIDATE_TUNER_ID;

    private FECommandExecutor mFECommandExecutor = null;

    LocalMotorDiSEqC12(int tunerId) {
        mTunerId = tunerId;
        mFECommandExecutor = new FECommandExecutor();
    }

    @Override
    public int gotoPos(int pos) {
        if (mTunerId != INVALIDATE_TUNER_ID) {
            return mFECommandExecutor.feGotoMotorPosition(mTunerId, pos);
        }

        return -1;
    }

    @Override
    public int gotoZero() {
        if (mTunerId != INVALIDATE_TUNER_ID) {
            // Returning to zero reuses the goto-position command with position 0.
            return mFECommandExecutor.feGotoMotorPosition(mTunerId, 0);
        }

        return -1;
    }

    @Override
    public int move(Motor.EnMotorMoveType direction, boolean status) {

        if ((direction != null) && (mTunerId != INVALIDATE_TUNER_ID)) {
            return mFECommandExecutor.feMoveMotor(mTunerId, direction, status);
        }

        return -1;
    }

    /**
     * Position 0 is allowed here, unlike storePos. The latitude is only range-checked and is not
     * passed to the executor.
     */
    @Override
    public int recalculate(int id, int longitude, int latitude, int mode) {
        if (mTunerId != INVALIDATE_TUNER_ID) {
            if ((id < 0) || (id > POSITION_INDEX_MAX)) {
                return -1;
            }

            if ((longitude >= MAX_LONGTITUDE) || (longitude < 0)) {
                return -1;
            }

            if ((latitude >= MAX_LATITUDE) || (latitude < 0)) {
                return -1;
            }

            return mFECommandExecutor.feMotorRecalculate(mTunerId, longitude, id, mode);
        }

        return -1;
    }

    @Override
    public int reset() {
        if (mTunerId != INVALIDATE_TUNER_ID) {
            return mFECommandExecutor.feResetMotor(mTunerId);
        }

        return -1;

    }

    @Override
    public int setAutoRolationSwitch(boolean enable) {
        if (mTunerId != INVALIDATE_TUNER_ID) {
            return mFECommandExecutor.feSetMotorAutoRotationSwitch(mTunerId, enable);
        }

        return -1;
    }

    @Override
    public int setLimit(Motor.EnLimitType type) {
        if ((type != null) && (mTunerId != INVALIDATE_TUNER_ID)) {
            return mFECommandExecutor.feSetLimitPosition(mTunerId, type.ordinal());
        }

        return -1;

    }

    @Override
    public int stopMove() {
        if (mTunerId != INVALIDATE_TUNER_ID) {
            return mFECommandExecutor.feStopMoveMotor(mTunerId);
        }

        return -1;
    }

    /**
     * The argument is checked as a position index from 1 to 63 and forwarded as the position to
     * store.
     */
    @Override
    public int storePos(int mode) {
        if (mTunerId != INVALIDATE_TUNER_ID) {
            if ((mode < POSITION_INDEX_MIN) || (mode > POSITION_INDEX_MAX)) {
                return -1;
            }

            return mFECommandExecutor.feStoreMotorPosition(mTunerId, mode);
        }

        return -1;
    }
}
