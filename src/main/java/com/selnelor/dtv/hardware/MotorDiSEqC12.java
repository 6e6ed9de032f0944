package com.selnelor.dtv.hardware;

/**
 * DiSEqC 1.2 positioner. Positions are marked by number with storePos and reached again with
 * gotoPos.
 */
public abstract class MotorDiSEqC12 extends Motor
{

    /**
     * Initializes the DiSEqC 1.2 motor parameters
     *
     * @param u32PosNo       The position number
     * @param u32MaxStep     The maximum step quantity
     * @param u32SingleAngle The step angle of a single step motor
     * @param u32Decimal     The position of the decimal point
     */
    public  abstract int recalculate(int u32PosNo, int  u32MaxStep, int  u32SingleAngle, int  u32Decimal);

    /**
     * Moves the DiSEqC 1.2 motor to a marked position.
     *
     * @param u32PosNo The position number
     */
    public  abstract int gotoPos(int u32PosNo);

    /**
     * Marks the position of a DiSEqC 1.2 motor.
     *
     * @param u32PosNo The position number
     */
    public  abstract int storePos(int u32PosNo);

    /**
     * Resets the DiSEqC 1.2 motor.
     */
    public  abstract int reset();

    /**
     * Go to position 0.
     */
    public  abstract int gotoZero();
}
