/*
 * Declares abstract key-value settings for strings and ints, where each getter takes a default,
 * plus tuner signal switching, default restore and a config file int lookup.
 */
package com.selnelor.dtv.config;

/**
 * DTV configuration manager
 */
public abstract class DTVConfig {

    public abstract int setString(String key, String value);

    public abstract String getString(String key, String defValue);

    public abstract int setInt(String key, int value);

    public abstract int getInt(String key, int defValue);

    public abstract int switchTunerSignal(int signalType, int tunerId);

    public abstract int restoreDefaultConfig();

    public abstract int getConfigFileInt(String configName, String valueName, int value);
}
