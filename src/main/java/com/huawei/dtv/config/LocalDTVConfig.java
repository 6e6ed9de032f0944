/*
 * Stores and reads DTV settings by checking arguments and then handing valid calls to one
 * CfgCommandExecutor, which the constructor creates and every delegating method shares. The string
 * and int setters and getters refuse a null or empty key before delegating. Setters then answer -1
 * and getters return the caller's default. Reading a sectioned config-file value and restoring the
 * default configuration go straight to the executor once their null checks pass.
 */
package com.huawei.dtv.config;

import android.util.Log;

import com.selnelor.dtv.config.DTVConfig;
import com.huawei.dtv.commandexecutor.CfgCommandExecutor;

/**
 * Mainly configuring DTV.
 *
 */
public class LocalDTVConfig extends DTVConfig {
    private static final String TAG = "LocalDTVConfig";

    /**
     * Created once in the constructor and never replaced, so every delegating method below can use
     * it without a null check.
     */
    private CfgCommandExecutor mCfgCommandExecutor = null;

    /**
     * LocalDTVConfig construction.
     *
     */
    public LocalDTVConfig() {
        Log.v(TAG, "LocalDTV construct");
        mCfgCommandExecutor = new CfgCommandExecutor();
    }

    @Override
    public int setString(String key, String value) {
        Log.v(TAG, "LocalDTVConfig: set string value");

        // A null value is refused as well as a null key, so a setting cannot be cleared by passing
        // null. Both cases return -1 without reaching the executor.
        if ((null == key) || (null == value)) {
            Log.e(TAG, "the key or the value is null");
            return -1;
        }

        if (key.equals("")) {
            return -1;
        } else {
            return mCfgCommandExecutor.cfgSetString(key, value);
        }
    }

    @Override
    public String getString(String key, String defaultValue) {
        Log.v(TAG, "LocalDTVConfig: get string value");

        // A null defaultValue also short-circuits, so getString("a", null) returns null without
        // asking the executor.
        if ((null == key) || (null == defaultValue)) {
            Log.e(TAG, "the key or the value is null");
            return defaultValue;
        }

        if (key.equals("")) {
            return defaultValue;
        } else {
            return mCfgCommandExecutor.cfgGetString(key, defaultValue);
        }
    }

    @Override
    public int setInt(String key, int value) {
        Log.v(TAG, "LocalDTVConfig: set int value " + key + " " + value);

        if (key == null) {
            Log.e(TAG, "the key is null");
            return -1;
        }

        if (key.equals("")) {
            return -1;
        } else {
            return mCfgCommandExecutor.cfgSetInt(key, value);
        }
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Log.v(TAG, "LocalDTVConfig: get int value");

        if (key == null) {
            Log.e(TAG, "the key is null");
            return defaultValue;
        }

        if (key.equals("")) {
            return defaultValue;
        } else {
            return mCfgCommandExecutor.cfgGetInt(key, defaultValue);
        }
    }

    @Override
    public int getConfigFileInt(String section, String key, int defaultValue) {
        // Unlike the other getters, this one passes an empty key or empty section on to the
        // executor rather than rejecting it.
        if (key == null) {
            Log.e(TAG, "the key is null");
            return defaultValue;
        }

        if (section == null) {
            Log.e(TAG, "the section is null");
            return defaultValue;
        }

        Log.v(TAG, "getConfigFileInt" + "  " + section + " " + "tag" + " " + key);

        return mCfgCommandExecutor.cfgGetConfigFileInt(section, key, defaultValue);

    }

    @Override
    public int restoreDefaultConfig() {
        Log.v(TAG, "LocalDTVConfig: restoreDefaultConfig");

        return mCfgCommandExecutor.cfgRestoreDefaultConfig();

    }

    @Override
    public int switchTunerSignal(int currentAntennaMode, int previousAntennaMode) {
        // Returns 0 for any pair of antenna modes, without calling the executor.
        return 0;
    }
}
