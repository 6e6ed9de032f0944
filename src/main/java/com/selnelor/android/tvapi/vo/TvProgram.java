/*
 * Mutable record of one analogue program. It has an int id, a long frequency and frequency offset,
 * a TvChannelAttr, a name and a sort index. It is built empty or all at once and changed through
 * setters. The attribute object is held by reference, so the program and whoever else holds that
 * TvChannelAttr see each other's changes.
 */
package com.selnelor.android.tvapi.vo;

/**
 * One analogue program: id, frequency, frequency offset, attributes, name and sort index.
 */
public class TvProgram {
    private int iId;
    /**
     * Frequency and offset are longs, unlike the int carrier frequency inside TvChannelAttr; the
     * two are stored separately and are never reconciled here.
     */
    private long lFreq;
    private long lFreqOffset;
    private TvChannelAttr stChannelAttr;
    private String strName;
    private int iSortIndex;

    /**
     * Leaves stChannelAttr and strName null and the numbers at 0, so callers must set the
     * attributes before reading through getStChannelAttr.
     */
    public TvProgram() {
    }

    public TvProgram(int iId, long lFreq, long lFreqOffset, TvChannelAttr stChannelAttr, String strName, int iSortIndex) {
        this.iId = iId;
        this.lFreq = lFreq;
        this.lFreqOffset = lFreqOffset;
        // Keeps the given reference itself, not a copy, so later changes made through the caller's
        // TvChannelAttr show up in this program.
        this.stChannelAttr = stChannelAttr;
        this.strName = strName;
        this.iSortIndex = iSortIndex;
    }

    public int getiId() {
        return iId;
    }

    public void setiId(int iId) {
        this.iId = iId;
    }

    public long getlFreq() {
        return lFreq;
    }

    public void setlFreq(long lFreq) {
        this.lFreq = lFreq;
    }

    public long getlFreqOffset() {
        return lFreqOffset;
    }

    public void setlFreqOffset(long lFreqOffset) {
        this.lFreqOffset = lFreqOffset;
    }

    public TvChannelAttr getStChannelAttr() {
        return stChannelAttr;
    }

    public void setStChannelAttr(TvChannelAttr stChannelAttr) {
        this.stChannelAttr = stChannelAttr;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public int getiSortIndex() {
        return iSortIndex;
    }

    public void setiSortIndex(int iSortIndex) {
        this.iSortIndex = iSortIndex;
    }

    @Override
    public String toString() {
        // String concatenation turns a null attribute object or null name into the text "null", so
        // printing a half-filled program does not throw.
        return "TvProgram [" + "iId=" + iId + ", " + "lFreq=" + lFreq + ", " + "lFreqOffset=" + lFreqOffset + ", " + "stChannelAttr=" + stChannelAttr + ", " + "strName=" + strName + ", " + "iSortIndex=" + iSortIndex + "]";
    }
}
