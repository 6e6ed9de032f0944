/*
 * Declares abstract access to tuners by id, as a full list or filtered by EnTunerStatus, and to a
 * Motor chosen by type.
 */
package com.selnelor.dtv.hardware;

import java.util.List;

/**
 * hardware manager, include tuner and motor
 */
public abstract class HardwareManager {

    public abstract int getTunerNum();

    public abstract Tuner getTunerByID(int id);

    public abstract List<Tuner> getAllTuners();

    public abstract List<Tuner> getTunersByStatus(EnTunerStatus status);

    public abstract Motor getMotor(Motor.EnMotorType motorType);
}
