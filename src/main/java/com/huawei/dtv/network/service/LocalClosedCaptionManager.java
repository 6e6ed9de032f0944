/*
 * Implements the closed-caption manager by handing each query and setting to one CCCommandExecutor
 * built in the constructor, and keeps no caption state of its own. Getters return whatever the
 * executor returns. Setters pass the executor's int status straight back to the caller. The only
 * local check is in the two-argument showCC, which returns -1 for a null component before the
 * executor is reached.
 */
package com.huawei.dtv.network.service;

import android.util.Log;

import com.selnelor.dtv.network.service.ClosedCaptionComponent;
import com.selnelor.dtv.network.service.ClosedCaptionList;
import com.selnelor.dtv.network.service.ClosedCaptionManager;
import com.selnelor.dtv.network.service.EnCCAnalogSelector;
import com.selnelor.dtv.network.service.EnCCDigitalSelector;
import com.selnelor.dtv.network.service.EnColor;
import com.selnelor.dtv.network.service.EnFontEdgeEffect;
import com.selnelor.dtv.network.service.EnFontSize;
import com.selnelor.dtv.network.service.EnFontStyle;
import com.selnelor.dtv.network.service.EnOpacity;
import com.huawei.dtv.commandexecutor.CCCommandExecutor;

import java.util.List;

public class LocalClosedCaptionManager extends ClosedCaptionManager {
    private static final String TAG = "LocalCCManager";

    /**
     * Assigned only in the constructor and shared by every method, so all calls made through one
     * manager go to the same executor.
     */
    private CCCommandExecutor mCCCommandExecutor = null;

    public LocalClosedCaptionManager() {
        Log.v(TAG, "LocalClosedCaptionManager()");
        // Each manager builds its own executor, and the methods below rely on it being non-null.
        mCCCommandExecutor = new CCCommandExecutor();
    }

    @Override
    public EnCCAnalogSelector getAnalogSelector() {
        return mCCCommandExecutor.ccGetAnalogSelector();
    }

    @Override
    public EnColor getBackgroundColor() {
        return mCCCommandExecutor.ccGetBgColor();
    }

    @Override
    public EnOpacity getBackgroundOpacity() {
        return mCCCommandExecutor.ccGetBgOpacity();
    }

    @Override
    public ClosedCaptionComponent getCurrentCC() {
        return mCCCommandExecutor.ccGetCurrentCC();
    }

    @Override
    public EnCCDigitalSelector getDigitalSelector() {
        return mCCCommandExecutor.ccGetDigitalSelector();
    }

    @Override
    public EnColor getFontColor() {
        return mCCCommandExecutor.ccGetFontColor();
    }

    @Override
    public EnColor getFontEdgeColor() {
        return mCCCommandExecutor.ccGetFontEdgeColor();
    }

    @Override
    public EnFontEdgeEffect getFontEdgeEffect() {
        return mCCCommandExecutor.ccGetFontEdgeEffect();
    }

    @Override
    public EnOpacity getFontOpacity() {
        return mCCCommandExecutor.ccGetFontOpacity();
    }

    @Override
    public EnFontSize getFontSize() {
        return mCCCommandExecutor.ccGetFontSize();
    }

    @Override
    public EnFontStyle getFontStyle() {
        return mCCCommandExecutor.ccGetFontStyle();
    }

    /**
     * Returns the executor's list of caption lists directly; no copy is made here.
     */
    @Override
    public List<ClosedCaptionList> getUsedCCLists() {
        return mCCCommandExecutor.ccGetList();
    }

    /**
     * isCCShow and isCCVisible both read the executor's visibility through the same call.
     */
    @Override
    public boolean isCCShow() {
        return mCCCommandExecutor.ccIsVisible();
    }

    @Override
    public boolean isCCVisible() {
        return mCCCommandExecutor.ccIsVisible();
    }

    /**
     * Each setter returns the executor's int result unchanged, and this class does not interpret
     * it.
     */
    @Override
    public int setAnalogSelector(EnCCAnalogSelector ccAnalogSelector) {
        return mCCCommandExecutor.ccSetAnalogSelector(ccAnalogSelector);
    }

    @Override
    public int setBackgroundColor(EnColor enColor) {
        return mCCCommandExecutor.ccSetBgColor(enColor);
    }

    @Override
    public int setBackgroundOpacity(EnOpacity enOpacity) {
        return mCCCommandExecutor.ccSetBgOpacity(enOpacity);
    }

    @Override
    public int setDigitalSelector(EnCCDigitalSelector ccDigitalSelector) {
        return mCCCommandExecutor.ccSetDigitalSelector(ccDigitalSelector);
    }

    @Override
    public int setFontColor(EnColor enColor) {
        return mCCCommandExecutor.ccSetFontColor(enColor);
    }

    @Override
    public int setFontEdgeColor(EnColor enColor) {
        return mCCCommandExecutor.ccSetFontEdgeColor(enColor);
    }

    @Override
    public int setFontEdgeEffect(EnFontEdgeEffect enEffect) {
        return mCCCommandExecutor.ccSetFontEdgeEffect(enEffect);
    }

    @Override
    public int setFontOpacity(EnOpacity enOpacity) {
        return mCCCommandExecutor.ccSetFontOpacity(enOpacity);
    }

    @Override
    public int setFontSize(EnFontSize enSize) {
        return mCCCommandExecutor.ccSetFontSize(enSize);
    }

    @Override
    public int setFontStyle(EnFontStyle enStyle) {
        return mCCCommandExecutor.ccSetFontStyle(enStyle);
    }

    /**
     * A null component gives -1 without any executor call, so nothing is sent for that request.
     */
    @Override
    public int showCC(boolean visible, ClosedCaptionComponent cc) {
        if (cc != null) {
            return mCCCommandExecutor.ccShow(visible, cc);
        } else {
            Log.v(TAG, "showCC: cc component is null");
            return -1;
        }
    }

    /**
     * Changes visibility without naming a component, unlike the overload above, and passes the
     * executor's result through.
     */
    @Override
    public int showCC(boolean showFlag) {
        return mCCCommandExecutor.ccShow(showFlag);
    }
}
