/*
 * Presents the hardware as a single tuner with ID 0: every tuner query builds a fresh LocalTuner
 * instead of caching one, and a motor object is created on demand for the requested type.
 */
package com.huawei.dtv.hardware;

import com.selnelor.dtv.config.DTVConfig;
import com.selnelor.dtv.hardware.EnTunerStatus;
import com.selnelor.dtv.hardware.HardwareManager;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.hardware.Tuner;

import java.util.ArrayList;
import java.util.List;

public class LocalHardwareManager extends HardwareManager {
    private static final String TAG = "LocalHardwareManager";

    private DTVConfig mDTVConfig = null;

    public LocalHardwareManager(DTVConfig config) {
        mDTVConfig = config;
    }

    @Override
    public List<Tuner> getAllTuners() {
        List<Tuner> tuners = new ArrayList<Tuner>();
        Tuner mTuner = new LocalTuner(0);
        tuners.add(mTuner);

        return tuners;
    }

    @Override
    public Motor getMotor(Motor.EnMotorType enMotorType) {
        Motor mMotor = null;

        // USALS motors get the config and zero arguments, DiSEqC 1.2 motors are bound to tuner 0,
        // and any other type yields null.
        if (enMotorType == Motor.EnMotorType.USALS) {
            mMotor = new LocalMotorUSALS(mDTVConfig, 0, 0, 0);
        } else if (enMotorType == Motor.EnMotorType.DISEQC12) {
            mMotor = new LocalMotorDiSEqC12(0);
        }

        return mMotor;
    }

    @Override
    public Tuner getTunerByID(int id) {
        // Only ID 0 exists; any other ID returns null.
        if (id == 0) {
            Tuner mTuner = new LocalTuner(id);
            return mTuner;
        } else {
            return null;
        }
    }

    /**
     * The list has either no entries or the one tuner, depending on whether its current status
     * matches.
     */
    @Override
    public List<Tuner> getTunersByStatus(EnTunerStatus enTunerStatus) {
        List<Tuner> tuners = new ArrayList<Tuner>();
        Tuner mTuner = new LocalTuner(0);

        if (mTuner.getTunerStatus() == enTunerStatus) {
            tuners.add(mTuner);
        }

        return tuners;
    }

    @Override
    public int getTunerNum() {
        return 1;
    }

}
