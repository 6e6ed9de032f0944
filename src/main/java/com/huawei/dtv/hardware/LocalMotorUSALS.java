/*
 * Controls a satellite dish motor for one tuner by passing each request to an FECommandExecutor,
 * and keeps a cached copy of the local latitude and longitude. Every method starts from -1 and
 * calls the executor only when its guards pass, so a skipped call returns -1. The guards check for
 * a tuner id of -1, a null enum, or a coordinate outside its range. The coordinate getters reload
 * their value from DTVConfig and use the cached field as the default. The setters always send both
 * coordinates together, so each one takes the other coordinate from its getter.
 */
package com.huawei.dtv.hardware;

import com.selnelor.dtv.config.DTVConfig;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.hardware.MotorUSALS;
import com.huawei.dtv.commandexecutor.FECommandExecutor;

public class LocalMotorUSALS extends MotorUSALS {
    /**
     * -1 has two jobs here: it marks "no tuner" in mTunerId, and it is the result every method
     * returns when a guard stops the executor call.
     */
    private static final int INVALIDATE_TUNER_ID = -1;
    /**
     * DTVConfig keys read by getLocalLatitude and getLocalLongitude.
     */
    private static final String LOCAL_LATITUDE_TAG = "u32LocalLatitude";
    private static final String LOCAL_LONGITUDE_TAG = "u32LocalLongitude";
    /**
     * max latitude
     */
    private static final int MAX_LATITUDE = 1800;
    /**
     * max longitude
     */
    private static final int MAX_LONGITUDE = 3600;
    /**
     * min latitude
     */
    private static final int MIN_LATITUDE = 0;
    /** minimum longitude */
    private static final int MIN_LONGITUDE = 0;
    private static final String TAG = "LocalMotorUSALS";

    /**
     * database config
     */
    private DTVConfig mDTVConfig = null;

    /**
     * FE CommandExecutor
     */
    private FECommandExecutor mFECommandExecutor = null;

    /**
     * local latitude
     */
    private int mLocalLatitude = 0;

    /**
     * local longitude
     */
    private int mLocalLongitude = 0;

    /**
     * tuner ID, if it is -1, means invalidate
     */
    private int mTunerId = INVALIDATE_TUNER_ID;

    /**
     * constructor
     * @param dTVConfig database config
     * @param tunerId Tuner ID
     * @param localLatitude LocalLatitude
     * @param localLongitude LocalLongitude
     */
    LocalMotorUSALS(DTVConfig dTVConfig, int tunerId, int localLatitude, int localLongitude) {
        mDTVConfig = dTVConfig;
        mTunerId = tunerId;
        mLocalLatitude = localLatitude;
        mLocalLongitude = localLongitude;
        mFECommandExecutor = new FECommandExecutor();
    }

    @Override
    public int calcAngle(int satelliteLongitude) {
        // Begins as -1, so an invalid tuner or an out-of-range longitude returns -1 and the
        // executor is never called.
        int result = INVALIDATE_TUNER_ID;

        // Accepts longitudes 0 to 3599 inclusive: 3599 is sent to the executor, while 3600 or -1
        // returns -1 at once.
        if (mTunerId != INVALIDATE_TUNER_ID && satelliteLongitude < MAX_LONGITUDE
                && satelliteLongitude >= MIN_LONGITUDE) {
            result = mFECommandExecutor.feCalcSatelliteAngle(mTunerId, satelliteLongitude);
        }
        return result;
    }

    @Override
    public int getLocalLatitude() {
        // The cached field is the default, so a missing key returns the last known value; whatever
        // is read then becomes the new cached value.
        mLocalLatitude = mDTVConfig.getInt(LOCAL_LATITUDE_TAG, mLocalLatitude);
        return mLocalLatitude;
    }

    @Override
    public int getLocalLongitude() {
        mLocalLongitude = mDTVConfig.getInt(LOCAL_LONGITUDE_TAG, mLocalLongitude);
        return mLocalLongitude;
    }

    @Override
    public int gotoAngle(int angularPosition) {
        int result = INVALIDATE_TUNER_ID;

        // Only positive angles are sent: gotoAngle(0) returns -1 without reaching the executor.
        if (mTunerId != INVALIDATE_TUNER_ID && angularPosition > 0) {
            result = mFECommandExecutor.feGotoUSALSAngle(mTunerId, angularPosition);
        }

        return result;
    }

    @Override
    public int move(Motor.EnMotorMoveType type, boolean direction) {
        int result = INVALIDATE_TUNER_ID;
        // A null move type or a tuner id of -1 both return -1.
        if (null != type && mTunerId != INVALIDATE_TUNER_ID) {
            result = mFECommandExecutor.feMoveMotor(mTunerId, type, direction);
        }
        return result;
    }

    @Override
    public int setAutoRolationSwitch(boolean autoRolationSwitch) {
        int result = INVALIDATE_TUNER_ID;
        if (mTunerId != INVALIDATE_TUNER_ID) {
            result = mFECommandExecutor.feSetMotorAutoRotationSwitch(mTunerId, autoRolationSwitch);
        }
        return result;
    }

    @Override
    public int setLimit(Motor.EnLimitType type) {
        int result = INVALIDATE_TUNER_ID;
        if (null != type && mTunerId != INVALIDATE_TUNER_ID) {
            // Sends the enum's ordinal, so changing the order of the EnLimitType constants changes
            // which limit the executor receives.
            result = mFECommandExecutor.feSetLimitPosition(mTunerId, type.ordinal());
        }
        return result;

    }

    @Override
    public int setLocalLatitude(int latitude) {
        int result = INVALIDATE_TUNER_ID;
        // Accepts latitudes 0 to 1799 inclusive; this setter does not check the tuner id.
        if (latitude < MAX_LATITUDE && latitude >= MIN_LATITUDE) {
            // The cache takes the new latitude before the executor answers, so it keeps the value
            // even when the call fails. The longitude sent with it is reloaded from DTVConfig by
            // getLocalLongitude.
            mLocalLatitude = latitude;
            result = mFECommandExecutor.feSetLocalCoordinate(mTunerId, getLocalLongitude(),
                                                             mLocalLatitude);
        }
        return result;

    }

    @Override
    public int setLocalLongitude(int longitude) {
        int result = INVALIDATE_TUNER_ID;
        if (longitude < MAX_LONGITUDE && longitude >= MIN_LONGITUDE) {
            // The latitude sent with it is reloaded from DTVConfig. The cache takes the new
            // longitude only when the result is 0, so a failed call leaves the old value in place.
            result = mFECommandExecutor.feSetLocalCoordinate(mTunerId, longitude, getLocalLatitude());
            if (0 == result) {
                mLocalLongitude = longitude;
            }
        }
        return result;

    }

    @Override
    public int stopMove() {
        int result = INVALIDATE_TUNER_ID;
        // Stops motion only when a tuner id was set; otherwise returns -1.
        if (mTunerId != INVALIDATE_TUNER_ID) {
            result = mFECommandExecutor.feStopMoveMotor(mTunerId);
        }
        return result;
    }

}
