/*
 * Describes one subtitle track that is either DVB subtitles or teletext, as chosen by the subtitle
 * type. The PID, magazine and page getters check that type. All three values are stored whatever
 * the type, but only those matching the current type are reported, and the others read as -1.
 * Changing the type later therefore changes what the getters return without clearing any field.
 */
package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.EnSubtComponentType;
import com.selnelor.dtv.network.service.EnSubtitleType;
import com.selnelor.dtv.network.service.SubtitleComponent;

public class LocalSubtitleComponent extends SubtitleComponent {
    private String mLanguageCode = null;

    private int mDVBSubtPid = -1;

    private EnSubtitleType enSubtitleType = EnSubtitleType.SUBTITLE;

    private EnSubtComponentType enSubtComponentType = EnSubtComponentType.NORMAL;

    private int mTTXMagazineNumber = -1;

    private int mTTXPageNumber = -1;

    private int mPosition = 0;

    /**
     * Stored and returned as given; nothing else in this class reads it.
     */
    private boolean bHdSubtitle = false;

    public String getLanguageCode() {
        return this.mLanguageCode;
    }

    /**
     * Example: with magazine 8 stored and type SUBTITLE this returns -1, and after
     * setSubtitleType(TELETEXT) it returns 8.
     */
    public int getMagazingNum() {
        return EnSubtitleType.TELETEXT == this.enSubtitleType ? this.mTTXMagazineNumber : -1;
    }

    public int getPID() {
        // Returns the PID only for SUBTITLE, so a teletext entry reports -1 even after setPID was
        // called.
        return EnSubtitleType.SUBTITLE == this.enSubtitleType ? this.mDVBSubtPid : -1;
    }

    public int getPageNum() {
        return EnSubtitleType.TELETEXT == this.enSubtitleType ? this.mTTXPageNumber : -1;
    }

    public int getPos() {
        return this.mPosition;
    }

    public EnSubtComponentType getSubtComponentType() {
        return enSubtComponentType;
    }

    public EnSubtitleType getSubtitleType() {
        return this.enSubtitleType;
    }

    public boolean isHdSubtitle() {
        return this.bHdSubtitle;
    }

    public void setHdSubtitleFlag(boolean bHdSubtitle) {
        this.bHdSubtitle = bHdSubtitle;
    }

    public void setLanguageCode(String LanguageCode) {
        this.mLanguageCode = LanguageCode;
    }

    public void setMagazingNum(int TTXMagazineNumber) {
        this.mTTXMagazineNumber = TTXMagazineNumber;
    }

    public void setPID(int DVBSubtPid) {
        this.mDVBSubtPid = DVBSubtPid;
    }

    public void setPageNum(int TTXPageNumber) {
        this.mTTXPageNumber = TTXPageNumber;
    }

    public void setPos(int position) {
        this.mPosition = position;
    }

    /**
     * Returns its argument, so the call can be used inline.
     */
    public EnSubtComponentType setSubtComponentType(EnSubtComponentType enSubtComponentType) {
        this.enSubtComponentType = enSubtComponentType;
        return enSubtComponentType;
    }

    public void setSubtitleType(EnSubtitleType subtitleType) {
        this.enSubtitleType = subtitleType;
    }

    /**
     * Uses the type-checked getters, so values that do not apply to the current type show as -1;
     * position and the HD flag are left out.
     */
    public String toString() {
        String strLog = ", mDVBSubtPid =" + getPID();
        strLog = strLog + ", mTTXMagazineNumber =" + getMagazingNum();
        strLog = strLog + ", mTTXPageNumber =" + getPageNum();
        strLog = strLog + ", mLanguageCode = " + getLanguageCode();
        strLog = strLog + ", enSubtitleType = " + getSubtitleType();
        strLog = strLog + ", enSubtComponentType = " + getSubtComponentType();
        return strLog;
    }
}
