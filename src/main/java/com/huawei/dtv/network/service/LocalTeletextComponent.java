/*
 * Holds a teletext entry's language code, magazine number and page number, with -1 marking numbers
 * that are not set.
 */
package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.TeletextComponent;

public class LocalTeletextComponent extends TeletextComponent {
    private String mLanguageCode = null;

    /**
     * Unlike in the subtitle component, the getters here return the stored numbers directly, with
     * no type check.
     */
    private int mMagazineNum = -1;

    private int mPageNum = -1;

    public String getLanguageCode() {
        return this.mLanguageCode;
    }

    public int getMagazingNum() {
        return this.mMagazineNum;
    }

    public int getPageNum() {
        return this.mPageNum;
    }

    public void setLanguageCode(String code) {
        this.mLanguageCode = code;
    }

    public void setMagazineNum(int num) {
        this.mMagazineNum = num;
    }

    public void setPageNum(int num) {
        this.mPageNum = num;
    }

    /**
     * Builds the log line from the three getters, so unset numbers appear as -1.
     */
    public String toString() {
        String strLog = " mLanguageCode:" + getLanguageCode();
        strLog = strLog + ", mMagazineNum:" + getMagazingNum();
        strLog = strLog + ", mPagetNum:" + getPageNum();
        return strLog;
    }
}
