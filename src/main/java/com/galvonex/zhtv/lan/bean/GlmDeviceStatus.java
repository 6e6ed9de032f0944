/*
 * A flat record of int readings plus an updateTime string and a double dayEnergy, with no
 * behaviour.
 */
package com.galvonex.zhtv.lan.bean;

public class GlmDeviceStatus {

    public int devId;
    public int servInfo;
    public int status;
    public int runTime;
    public int doorType;
    public int lamp_fan1;
    public int lamp_fan2;
    public int lamp_fan3;
    public int lamp_fan4;
    public int window_s;
    /**
     * Each air_conditioning slot from 1 to 3 repeats the same _s, _t and _t1 trio, so adding a
     * slot means adding three fields by hand.
     */
    public int air_conditioning1_s;
    public int air_conditioning1_t;
    public int air_conditioning1_t1;
    public int air_conditioning2_s;
    public int air_conditioning2_t;
    public int air_conditioning2_t1;
    public int air_conditioning3_s;
    public int air_conditioning3_t;
    public int air_conditioning3_t1;
    public int dim1;
    public int dim2;
    public int scenes;
    public String updateTime;
    public double dayEnergy;
}
