/*
 * Abstract contract with one autoAdjust call and setter and getter pairs for horizontal position,
 * vertical position, clock and phase, all passing plain ints.
 */
package com.selnelor.android.tvapi;

public abstract class PCSetting {
    public PCSetting() {}

    public abstract int autoAdjust();

    public abstract int setHPosition(int position);
    public abstract int getHPosition();

    public abstract int setVPosition(int position);
    public abstract int getVPosition();

    public abstract int setClock(int clock);
    public abstract int getClock();

    public abstract int setPhase(int phase);
    public abstract int getPhase();
}
