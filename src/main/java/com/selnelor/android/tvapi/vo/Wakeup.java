/*
 * Mutable holder for three ints: a wake-up mode, source and value. It is created empty and filled
 * through its setters.
 */
package com.selnelor.android.tvapi.vo;

/**
 * The last wake-up: mode, source and value, in the order the reply carries them.
 */
public class Wakeup {
    private int wakeupMode;
    private int wakeupSource;
    private int wakeupValue;

    /**
     * All three ints start at 0 until the setters run.
     */
    public Wakeup() {
    }

    public int getWakeupMode() {
        return wakeupMode;
    }

    /**
     * The setters begin with a capital "Set"; code that fills this object must use these exact
     * spellings.
     */
    public void SetWakeupMode(int wakeupMode) {
        this.wakeupMode = wakeupMode;
    }

    public int getWakeupSource() {
        return wakeupSource;
    }

    public void SetWakeupSource(int wakeupSource) {
        this.wakeupSource = wakeupSource;
    }

    public int getWakeupValue() {
        return wakeupValue;
    }

    public void SetWakeupValue(int wakeupValue) {
        this.wakeupValue = wakeupValue;
    }

    @Override
    public String toString() {
        return "Wakeup [" + "wakeupMode=" + wakeupMode + ", " + "wakeupSource=" + wakeupSource + ", " + "wakeupValue=" + wakeupValue + "]";
    }
}
