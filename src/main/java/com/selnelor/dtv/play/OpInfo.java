package com.selnelor.dtv.play;

/**
 * @ingroup PWAPI
 * @details OpInfo
 */
public abstract class OpInfo {
    /**
     * Get rowId
     *
     * @return rowId
     */
    public abstract int getRowId();

    /**
     * set rowId
     *
     * @param rowId rowId
     */
    public abstract void setRowId(int rowId);

    /**
     * Get profileName
     *
     * @return profileName
     */
    public abstract String getProfileName();

    /**
     * set profileName
     *
     * @param profileName profileName
     */
    public abstract void setProfileName(String profileName);

    /**
     * Get netType
     *
     * @return netType
     */
    public abstract int getNetType();

    /**
     * set netType
     *
     * @param netType netType
     */
    public abstract void setNetType(int netType);
}
