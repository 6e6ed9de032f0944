/*
 * Implements the CiManager operations by forwarding every call unchanged to one CICommandExecutor
 * and returning its result as is. Menu navigation, card status, enquiry reading and answering, and
 * TS pass-by mode all go through that single object, and a few calls write a debug log line first.
 */
package com.huawei.dtv.ci;

import android.util.Log;

import com.selnelor.dtv.ci.CiManager;
import com.selnelor.dtv.ci.EnCICardStatus;
import com.selnelor.dtv.ci.EnCIMMIType;
import com.huawei.dtv.commandexecutor.CICommandExecutor;

public class LocalCiManager extends CiManager {

    private static final String TAG = "LocalCiManager";

    /**
     * Created once in the constructor and never replaced, so every override can use it as soon as
     * construction returns.
     */
    private CICommandExecutor mCICommandExecutor = null;

    public LocalCiManager() {
        Log.d(TAG, "ci log:LocalCiManager");
        mCICommandExecutor = new CICommandExecutor();
    }

    @Override
    public int ciBackToPreMenu() {
        return mCICommandExecutor.ciBackToPreMenu();
    }

    @Override
    public int ciCloseMenu() {
        return mCICommandExecutor.ciCloseMenu();
    }

    @Override
    public int ciEnterMainMenu() {
        Log.d(TAG, "ci log:ciEnterMainMenu");
        return mCICommandExecutor.ciEnterMainMenu();
    }

    @Override
    public int ciEnterSubMenu(int index) {
        // The index goes straight through with no range check in this class, so deciding whether
        // it is valid is left to the executor.
        return mCICommandExecutor.ciEnterSubMenu(index);
    }

    @Override
    public EnCICardStatus ciGetCardStatus() {
        Log.d(TAG, "ci log:ciGetCardStatus");
        return mCICommandExecutor.ciGetCardStatus();
    }

    @Override
    public EnCIMMIType ciGetCurMMIType() {
        return mCICommandExecutor.ciGetCurMMIType();
    }

    @Override
    public boolean ciGetEnqBlindMode() {
        return mCICommandExecutor.ciGetEnqBlindMode();
    }

    @Override
    public String ciGetEnqContent() {
        return mCICommandExecutor.ciGetEnqContent();
    }

    @Override
    public int ciGetEnqLength() {
        return mCICommandExecutor.ciGetEnqLength();
    }

    @Override
    public String ciGetMenuBottomTitle() {
        return mCICommandExecutor.ciGetMenuBottomTitle();
    }

    @Override
    public int ciGetMenuChoiceNum() {
        return mCICommandExecutor.ciGetMenuChoiceNum();
    }

    @Override
    public String ciGetMenuChoiceText(int choiceIndex) {
        return mCICommandExecutor.ciGetMenuChoiceText(choiceIndex);
    }

    @Override
    public String ciGetMenuSubTitle() {
        return mCICommandExecutor.ciGetMenuSubTitle();
    }

    @Override
    public String ciGetMenuTitle() {
        return mCICommandExecutor.ciGetMenuTitle();
    }

    @Override
    public boolean ciIsMenuHaveDate() {
        return mCICommandExecutor.ciIsMenuHaveDate();
    }

    @Override
    public boolean ciIsMenuShow() {
        return mCICommandExecutor.ciIsMenuShow();
    }

    @Override
    public int ciSetEnqAnswer(String answer) {
        // The answer is handed over unchanged; this class does not compare it with ciGetEnqLength
        // or the blind mode before sending it.
        return mCICommandExecutor.ciSetEnqAnswer(answer);
    }

    @Override
    public int ciSetTsPassbyMode(boolean enable) {
        return mCICommandExecutor.ciSetTsPassbyMode(enable);
    }
}
