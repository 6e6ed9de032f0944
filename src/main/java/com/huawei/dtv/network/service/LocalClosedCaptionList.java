/*
 * Wraps a list of closed-caption components together with a list type and a current position. The
 * list type also supplies the list name through the enum's toString. Setters keep references as
 * given, so the list passed to setCCList is the same one getCCList returns.
 */
package com.huawei.dtv.network.service;

import android.util.Log;

import com.selnelor.dtv.network.service.ClosedCaptionComponent;
import com.selnelor.dtv.network.service.ClosedCaptionList;
import com.selnelor.dtv.network.service.EnClosedCaptionType;

import java.util.List;

public class LocalClosedCaptionList extends ClosedCaptionList {
    private static final String TAG = "CCList";

    /**
     * Stays null until setCCList is called, so callers of getCCList must handle null.
     */
    private List<ClosedCaptionComponent> mCCList = null;

    private int mPosition = 0;

    private EnClosedCaptionType mListType;

    public LocalClosedCaptionList() {
        Log.v(TAG, "--- LocalClosedCaptionList()-----");
        // CCBUTT is used as the type when none is supplied.
        mListType = EnClosedCaptionType.CCBUTT;
    }

    public LocalClosedCaptionList(EnClosedCaptionType enType) {
        Log.v(TAG, "--- LocalClosedCaptionList()---------");
        this.mListType = enType;
    }

    @Override
    public List<ClosedCaptionComponent> getCCList() {
        return mCCList;
    }

    @Override
    public int getCurrentPosition() {
        return mPosition;
    }

    /**
     * mListType must be non-null here, because toString is called on it both for the log and for
     * the result.
     */
    @Override
    public String getListName() {
        Log.v(TAG, "--- getListName = " + mListType.toString() + "---------");
        return mListType.toString();
    }

    @Override
    public EnClosedCaptionType getListType() {
        Log.v(TAG, "--- getGroupType()---------");
        return mListType;
    }

    public void setCCList(List<ClosedCaptionComponent> cclist) {
        Log.v(TAG, "--- setCCList()---------");
        this.mCCList = cclist;
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        this.mPosition = currentPosition;
    }

    public void setListType(EnClosedCaptionType enType) {
        Log.v(TAG, "--- setGroupType()---------");
        this.mListType = enType;
    }
}
