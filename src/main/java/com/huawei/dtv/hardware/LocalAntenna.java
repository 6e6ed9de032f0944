/*
 * Keeps one satellite's antenna settings (switches, DiSEqC ports, LNB data, motor settings,
 * longitude) in fields and pushes changes to two places: front-end commands through
 * FECommandExecutor and this object itself through PMCommandExecutor.editAntenna. Most setters
 * send the front-end command first and only on a 0 result update the field and call editAntenna,
 * so a failed command leaves the fields as they were. A few setters (DiSEqC type, polarity,
 * longitude, motor position ID) send no front-end command and only update the field and call
 * editAntenna. setData or recover fills the state first, and save then commits the satellite
 * table. mLnbData starts null, so the LNB getters, setLnbType and the Unicable setters need
 * setData or setLNBData called beforehand.
 */
package com.huawei.dtv.hardware;

import android.util.Log;

import com.selnelor.dtv.hardware.Antenna;
import com.selnelor.dtv.hardware.LNBData;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.hardware.Tuner;
import com.huawei.dtv.channel.EnTableType;
import com.huawei.dtv.commandexecutor.FECommandExecutor;
import com.huawei.dtv.commandexecutor.PMCommandExecutor;

public class LocalAntenna extends Antenna {
    private static final String TAG = "LocalAntenna";

    /**
     * Value of mPositionIndex until setData or setMotorPositionID supplies a stored position.
     */
    private static final int DATA_ID_INVALIDATE = -1;

    /**
     * Inclusive upper bound for motor position indexes in gotoMotorPositionID and
     * setMotorPositionID.
     */
    private static final int MAX_POSITION_VALUE = 63;

    /**
     * Inclusive lower bound, so position 0 is rejected by both motor-position methods.
     */
    private static final int MIN_POSITION_VALUE = 1;

    private int mSatelliteID;

    private LNBData mLnbData;

    /**
     * The defaults below hold only until setData assigns every field at once.
     */
    private EnSwitchType m22kSwitch = EnSwitchType.OFF;

    private EnToneBurstSwitchType mToneBurstSwtich = EnToneBurstSwitchType.AUTO;

    private EnSwitchType m12VSwtich = EnSwitchType.OFF;

    private EnLNBPowerSwitch mLnbPowerSwitch = EnLNBPowerSwitch.OFF;

    private EnDiSEqCType mDiSEqCType = EnDiSEqCType.NONE;

    private EnDiSEqC10Port mDisEqC10Port = EnDiSEqC10Port.NONE;

    private EnFilterPolarity mPolarity = EnFilterPolarity.AUTO;

    private EnDiSEqC11Port mDisEqC11Port = EnDiSEqC11Port.NONE;

    private Motor.EnMotorType mMotorType = Motor.EnMotorType.NONE;

    private int mPositionIndex = DATA_ID_INVALIDATE;

    /**
     * Never reassigned in this class, so every front-end command and the lazily built tuner use
     * tuner 0.
     */
    private int mTunerId = 0;

    /**
     * Built on the first getTuner call and then reused.
     */
    private LocalTuner mLocalTuner = null;

    private int mLongitude = 0;

    private FECommandExecutor mFECommandExecutor = null;

    private PMCommandExecutor mPMCommandExecutor = null;

    /**
     * Each antenna creates its own pair of executors; settings keep their defaults until setData
     * or recover runs.
     */
    public LocalAntenna(int satelliteID) {
        mFECommandExecutor = new FECommandExecutor();
        mPMCommandExecutor = new PMCommandExecutor();
        mSatelliteID = satelliteID;
        Log.i(TAG, "=== mSatelliteID=" + mSatelliteID);
    }

    public EnSwitchType get12VSwitch() {
        return m12VSwtich;
    }

    @Override
    public EnSwitchType get22KSwitch() {
        return m22kSwitch;
    }

    @Override
    public EnDiSEqC10Port getDiSEqC10Port() {
        return mDisEqC10Port;
    }

    @Override
    public EnDiSEqC11Port getDiSEqC11Port() {
        return mDisEqC11Port;
    }

    /**
     * DiSEqC 1.0 and 2.0 share mDisEqC10Port, so this returns whatever either port setter stored
     * last.
     */
    @Override
    public EnDiSEqC10Port getDiSEqC20Port() {
        return (mDisEqC10Port);
    }

    @Override
    public EnDiSEqCType getDiSEqCType() {
        return mDiSEqCType;
    }

    @Override
    public LNBData getLNBData() {
        return mLnbData;

    }

    @Override
    public EnLNBPowerSwitch getLNBPower() {
        return mLnbPowerSwitch;
    }

    /**
     * Reads through mLnbData, so it throws if no LNB data has been set yet; the Unicable getters
     * below depend on it in the same way.
     */
    @Override
    public LNBData.EnLNBType getLnbType() {
        return mLnbData.getLNBTYPE();
    }

    @Override
    public int getLongitude() {
        return (mLongitude);
    }

    @Override
    public int getMotorPositionID() {
        return (mPositionIndex);
    }

    @Override
    public Motor.EnMotorType getMotorType() {
        return (mMotorType);
    }

    @Override
    public EnFilterPolarity getPolarity() {
        return mPolarity;
    }

    @Override
    public int getSatelliteID() {
        return mSatelliteID;
    }

    @Override
    public EnToneBurstSwitchType getToneBurstSwtich() {
        return mToneBurstSwtich;
    }

    /**
     * Because mTunerId stays 0, this returns null only when the satellite ID is -1; otherwise it
     * returns the same cached LocalTuner on each call.
     */
    public Tuner getTuner() {
        if ((mTunerId != -1) && (mSatelliteID != -1)) {
            if (mLocalTuner == null) {
                mLocalTuner = new LocalTuner(mTunerId, mSatelliteID);
            }

            return mLocalTuner;
        }

        return null;
    }

    @Override
    public LNBData.EnUNISatID getUnicableSatId() {
        return mLnbData.getUNISATID();
    }

    @Override
    public int getUnicableScrFreq() {
        return mLnbData.getUNISCRFREQ();
    }

    @Override
    public LNBData.EnUNISCRNO getUnicableScrNo() {
        return mLnbData.getUNISCRNO();
    }

    /**
     * Always sends the move, also to the stored index, since mPositionIndex is where this
     * satellite is stored and not where the dish points. A successful move does not update
     * mPositionIndex; only setMotorPositionID does.
     */
    @Override
    public int gotoMotorPositionID(int id) {
        if ((id >= MIN_POSITION_VALUE) && (id <= MAX_POSITION_VALUE)) {
            return mFECommandExecutor.feGotoMotorPosition(mTunerId, id);
        } else {
            Log.e(TAG, "error : the position is not correct value(0--63) so not set,position=" + id);
        }
        return -1;
    }

    /**
     * The restoreTable result is ignored, and the return value comes from getAntennaData, which is
     * given this object to refill.
     */
    @Override
    public int recover() {
        mPMCommandExecutor.restoreTable(EnTableType.SATELLITE);
        return mPMCommandExecutor.getAntennaData(this);
    }

    /**
     * The satellite table is saved only when editAntenna returns 0; otherwise its error code is
     * returned and nothing is saved.
     */
    @Override
    public int save() {
        int result = mPMCommandExecutor.editAntenna(this);

        if (result == 0) {
            result = mPMCommandExecutor.saveTable(EnTableType.SATELLITE);
        }

        return result;
    }

    /**
     * A null type returns -1. An unchanged type returns 0 without a command. Otherwise the enum
     * ordinal goes to the front end, and the field is updated only on success.
     */
    public int set12VSwitch(EnSwitchType type) {
        int result = -1;

        if (type != null) {
            if (type == m12VSwtich) {
                result = 0;
            } else {
                result = mFECommandExecutor.feSet12VSwitch(mTunerId, type.ordinal());

                if (result == 0) {
                    m12VSwtich = type;
                    mPMCommandExecutor.editAntenna(this);
                }
            }
        }

        return result;
    }

    @Override
    public int set22KSwitch(EnSwitchType type) {
        int result = -1;

        if (type != null) {

            if (type == m22kSwitch) {
                result = 0;
            } else {
                result = mFECommandExecutor.feSet22KSwitch(mTunerId, type.ordinal());

                if (result == 0) {
                    m22kSwitch = type;
                    mPMCommandExecutor.editAntenna(this);
                }
            }
        }

        return result;
    }

    /**
     * Assigns every field directly, nulls included, with no front-end command and no editAntenna
     * call.
     */
    public void setData(EnSwitchType k22Switch, EnToneBurstSwitchType toneBurstType, EnSwitchType VSwitch,
            EnLNBPowerSwitch powerSwitch, LNBData lnbData, EnDiSEqCType type, EnDiSEqC10Port disEqC10Port,
            EnFilterPolarity polarity, EnDiSEqC11Port diSEqC11Port, Motor.EnMotorType motorType, int index,
            int longitude) {
        Log.i(TAG, "=== setData=" + mSatelliteID);
        m22kSwitch = k22Switch;
        mToneBurstSwtich = toneBurstType;
        m12VSwtich = VSwitch;
        mLnbPowerSwitch = powerSwitch;
        mLnbData = lnbData;
        mDiSEqCType = type;
        mDisEqC10Port = disEqC10Port;
        mPolarity = polarity;
        mDisEqC11Port = diSEqC11Port;
        mMotorType = motorType;
        mPositionIndex = index;
        mLongitude = longitude;
    }

    /**
     * Sends even when the port is unchanged, and passes the current 22K switch with AUTO polarity
     * rather than mPolarity.
     */
    @Override
    public int setDiSEqC10Port(EnDiSEqC10Port portType) {
        int result = -1;

        if (portType != null) {

            result = mFECommandExecutor.feSetDiSEqC10PortInfo(mTunerId, portType.ordinal(), m22kSwitch.ordinal(),
                    EnFilterPolarity.AUTO.ordinal());

            if (result == 0) {
                Log.e(TAG, "Success : setDiSEqC10Port,port=" + portType);
                mDisEqC10Port = portType;
                mPMCommandExecutor.editAntenna(this);
            }
        }

        return result;
    }

    @Override
    public int setDiSEqC11Port(EnDiSEqC11Port portType) {
        int result = -1;

        if (portType != null) {

            result = mFECommandExecutor.feSetDiSEqC11PortInfo(mTunerId, portType.ordinal());

            if (result == 0) {
                Log.e(TAG, "Success : setDiSEqC11Port,port=" + portType);
                mDisEqC11Port = portType;
                mPMCommandExecutor.editAntenna(this);
            }
        }

        return result;
    }

    /**
     * On success the port is stored in mDisEqC10Port, the same field setDiSEqC10Port writes.
     */
    @Override
    public int setDiSEqC20Port(EnDiSEqC10Port portType) {
        int result = -1;

        if (portType != null) {

            result = mFECommandExecutor.feSetDiSEqC20PortInfo(mTunerId, portType.ordinal(), m22kSwitch.ordinal(),
                    EnFilterPolarity.AUTO.ordinal());

            if (result == 0) {
                Log.e(TAG, "Success : setDiSEqC20Port,port=" + portType);
                mDisEqC10Port = portType;
                mPMCommandExecutor.editAntenna(this);
            }
        }

        return result;
    }

    /**
     * No front-end command is sent. Any non-null type returns 0, and editAntenna runs only when
     * the type changes.
     */
    @Override
    public int setDiSEqCType(EnDiSEqCType type) {
        int result = -1;

        if (type != null) {
            if (type != mDiSEqCType) {
                mDiSEqCType = type;
                mPMCommandExecutor.editAntenna(this);
            }

            result = 0;
        }

        return result;
    }

    /**
     * The new object is sent before it is stored, so on failure the previous mLnbData stays in
     * place.
     */
    @Override
    public int setLNBData(LNBData lnbData) {
        int result = -1;

        if (lnbData != null) {
            result = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, lnbData);

            if (result == 0) {
                mLnbData = lnbData;
                mPMCommandExecutor.editAntenna(this);
            }

        }

        return result;
    }

    @Override
    public int setLNBPower(EnLNBPowerSwitch type) {
        int result = -1;
        if (type != null) {
            if (type != mLnbPowerSwitch) {
                result = mFECommandExecutor.feSetLNBPower(mSatelliteID, mTunerId, type.ordinal());

                if (result == 0) {
                    mLnbPowerSwitch = type;
                    mPMCommandExecutor.editAntenna(this);
                }
            } else {
                result = 0;
            }
        }

        return result;
    }

    /**
     * The type is written into the existing mLnbData before sending, so after a failed command the
     * object already holds the new type, but editAntenna is not called. A null lnbType takes the
     * else branch.
     */
    @Override
    public int setLnbType(LNBData.EnLNBType lnbType) {
        int result = -1;

        if (lnbType == LNBData.EnLNBType.LNB_UNICABLE) {

            // Unicable needs a Ku band LNB with distinct low and high LO frequencies
            if ((mLnbData.getLNBBAND() != LNBData.EnLNBBand.LNB_BAND_KU)
                    || (mLnbData.getLowLO() == mLnbData.getHighLO())) {
                // For example, lowLO equal to highLO returns -1 here before the LNB type is
                // touched.
                Log.e(TAG, "setUnicale Fail : LNBBand is Wrong Or LowLO equal HighLO");
                return -1;
            }

            mLnbData.setLNBTYPE(lnbType);
            result = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);
        } else {
            mLnbData.setLNBTYPE(lnbType);
            result = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);
        }

        if (result == 0) {
            mPMCommandExecutor.editAntenna(this);
        }

        return result;
    }

    /**
     * Takes any value without a range check and always returns 0.
     */
    @Override
    public int setLongitude(int longitude) {
        mLongitude = longitude;
        mPMCommandExecutor.editAntenna(this);
        return 0;
    }

    /**
     * For example, 0 and 64 return -1 and leave mPositionIndex unchanged, while 63 is stored. No
     * motor command is sent.
     */
    @Override
    public int setMotorPositionID(int id) {
        int result = -1;

        if ((id >= MIN_POSITION_VALUE) && (id <= MAX_POSITION_VALUE)) {
            mPositionIndex = id;
            mPMCommandExecutor.editAntenna(this);
            result = 0;
        } else {
            Log.e(TAG, "error : the position is not correct value(0--63) so not set,position=" + id);
        }

        return result;
    }

    /**
     * The change goes through the program-data executor, keyed by satellite ID rather than tuner
     * ID; an unchanged type returns 0.
     */
    @Override
    public int setMotorType(Motor.EnMotorType type) {
        int result = -1;

        if (type != null) {
            if (type != mMotorType) {
                result = mPMCommandExecutor.setMotorType(mSatelliteID, type.ordinal());

                if (result == 0) {
                    mMotorType = type;
                    mPMCommandExecutor.editAntenna(this);
                }
            } else {
                result = 0;
            }
        }

        return result;
    }

    /**
     * No front-end command is sent. editAntenna runs even when the polarity is unchanged.
     */
    @Override
    public int setPolarity(EnFilterPolarity channelType) {
        int result = -1;

        if (channelType != null) {
            mPolarity = channelType;
            mPMCommandExecutor.editAntenna(this);
            result = 0;
        }

        return result;
    }

    @Override
    public int setToneBurstSwtich(EnToneBurstSwitchType type) {
        int result = -1;

        if (type != null) {
            if (type == mToneBurstSwtich) {
                result = 0;
            } else {
                result = mFECommandExecutor.feSetToneBurstSwitch(mTunerId, type.ordinal());

                if (result == 0) {
                    mToneBurstSwtich = type;
                    mPMCommandExecutor.editAntenna(this);
                }
            }
        }

        return result;
    }

    /**
     * The ID is written into mLnbData before sending, so a failed command leaves it changed in
     * memory but not passed to editAntenna.
     */
    @Override
    public int setUnicableSatId(LNBData.EnUNISatID SatId) {
        int result = -1;

        if (SatId != null) {
            mLnbData.setUNISATID(SatId);
            result = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);

            if (result == 0) {
                mPMCommandExecutor.editAntenna(this);
            }
        }

        return result;
    }

    /**
     * A frequency of 0 or below returns -1 without touching mLnbData. Otherwise the same in-place
     * update as setUnicableSatId applies.
     */
    @Override
    public int setUnicableScrFreq(int freq) {
        int result = -1;

        if (freq > 0) {
            mLnbData.setUNISCRFREQ(freq);
            result = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);

            if (result == 0) {
                mPMCommandExecutor.editAntenna(this);
            }
        }

        return result;
    }

    /**
     * A null number leaves result at -1, so the check after the block skips editAntenna in that
     * case too.
     */
    @Override
    public int setUnicableScrNo(LNBData.EnUNISCRNO number) {
        int result = -1;

        if (number != null) {
            mLnbData.setUNISCRNO(number);
            result = mFECommandExecutor.feSetLNBParameter(mSatelliteID, mTunerId, mLnbData);
        }

        if (result == 0) {
            mPMCommandExecutor.editAntenna(this);
        }

        return result;
    }
}
