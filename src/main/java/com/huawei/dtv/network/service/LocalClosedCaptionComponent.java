/*
 * Holds one closed-caption entry's language code, position and caption data type, starting as
 * CC608 at position 0 with no language.
 */
package com.huawei.dtv.network.service;

import com.selnelor.dtv.network.service.ClosedCaptionComponent;
import com.selnelor.dtv.network.service.EnClosedCaptionType;

public class LocalClosedCaptionComponent extends ClosedCaptionComponent {
    /**
     * Stored exactly as given, with no range check.
     */
    private int mPosition = 0;

    private String mLanguageCode = null;

    private EnClosedCaptionType mCCType = EnClosedCaptionType.CC608;

    @Override
    public int getCurrentPosition() {
        return mPosition;
    }

    @Override
    public EnClosedCaptionType getDataType() {
        return mCCType;
    }

    @Override
    public String getLanguageCode() {
        return mLanguageCode;
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        this.mPosition = currentPosition;
    }

    @Override
    public void setDataType(EnClosedCaptionType type) {
        this.mCCType = type;
    }

    public void setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
    }

    /**
     * Reports only the data type, read through getDataType and led by a comma so it can be
     * appended to another log line.
     */
    public String toString() {
        return ", mCCType = " + getDataType();
    }
}
