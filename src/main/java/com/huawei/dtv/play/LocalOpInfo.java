package com.huawei.dtv.play;

import android.util.Log;

import com.selnelor.dtv.play.OpInfo;

/**
 * LocalOpInfo of LocalPlayer.
 */
public class LocalOpInfo extends OpInfo {
    private static final String TAG = "LocalOpInfo";
    /**
     * These defaults are what the getters return until a setter runs.
     */
    private String profileName = "";
    private int netType = 0;
    private int rowId = 0;

    /**
     * Constructor.
     */
    public LocalOpInfo() {
        Log.v(TAG, "LocalOpInfo");
    }

    /**
     * get net type.
     * @return net type
     */
    @Override
    public int getNetType() {
        return netType;
    }

    /**
     * Get profile name.
     * @return profile name
     */
    @Override
    public String getProfileName() {
        return profileName;
    }

    /**
     * get row id.
     * @return row id
     */
    @Override
    public int getRowId() {
        return rowId;
    }

    /**
     * Set net type.
     * @param type net type
     */
    @Override
    public void setNetType(int type) {
        netType = type;
    }

    /**
     * set profile name.
     * @param name profile name
     */
    @Override
    public void setProfileName(String name) {
        // Any value is stored as given, null included, so after this call getProfileName can
        // return null.
        profileName = name;
    }

    /**
     * set row id.
     * @param id row id
     */
    @Override
    public void setRowId(int id) {
        rowId = id;
    }
}
