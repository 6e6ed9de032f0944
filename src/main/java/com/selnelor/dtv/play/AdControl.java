package com.selnelor.dtv.play;

/**
 * AD control
 */
public abstract class AdControl {
    /**
     * Set audio dacription enable.
     *
     * @param iIsEnable enable flag
     */
    public abstract int setAdEnable(boolean iIsEnable);

    /**
     * Get audio dacription enable.
     */
    public abstract boolean isAdEnable();

    /**
     * Set audio dacription to a specific port.
     *
     * @param iIsToPort flag
     */
    public abstract int setAdToSomePort(boolean iIsToPort);

    /**
     * Get audio dacription to a specific port enable.
     */
    public abstract boolean isAdToSomePort();

    /**
     * Set audio dacription balance.
     *
     * @param iBalance balance
     */
    public abstract int setAdBalance(int iBalance);

    /**
     * Get audio dacription balance regulation.
     */
    public abstract int getAdBalance();
}
