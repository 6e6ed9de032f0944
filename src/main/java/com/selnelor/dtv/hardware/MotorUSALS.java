package com.selnelor.dtv.hardware;

/**
 * USALS positioner. It does not use stored position numbers; it works from the local longitude and
 * latitude and a target angle. All of these are plain ints whose scale the implementation defines.
 */
public abstract class MotorUSALS  extends  Motor
{
    /**
     * Sets the current longitude for a USALS motor.
     *
     * @param u32Longitude The longitude.
     */
    public abstract int setLocalLongitude(int u32Longitude);

    /**
     * Obtains the current longitude of a USALS motor.
     */
    public  abstract  int getLocalLongitude();

    /**
     * Sets the current latitude for a USALS motor.
     *
     * @param u32Latitude The latitude.
     */
    public  abstract  int setLocalLatitude(int u32Latitude);

    /**
     * Obtains the current latitude of a USALS motor.
     */
    public  abstract  int getLocalLatitude();

    /**
     * Calculates the gyration angle of a USALS motor according to the satellite longitude.
     *
     * @param u32Longitude The longitude.
     */
    public  abstract  int calcAngle(int u32Longitude);

    /**
     * Moves a USALS motor to the position specified by a gyration angle.
     *
     * @param u32Angle The gyration angle.
     */
    public abstract int gotoAngle( int u32Angle);


}
