package com.huawei.dtv.play;

import android.util.Log;

import com.selnelor.dtv.play.CIPlus;
import com.selnelor.dtv.play.OpInfo;
import com.huawei.dtv.commandexecutor.CIPlusCommandExecutor;

import java.util.List;

/**
 * 
 *LocalCIPlus for Local Player.
 *
 */
public class LocalCIPlus extends CIPlus {
    private static final String TAG = "LocalCIPlus";
    /**
     * Created once in the constructor. Every method below delegates to it and returns its result
     * unchanged; this class adds no checks of its own.
     */
    private CIPlusCommandExecutor mCIPlusCommandExecutor = null;

    /**
     * Constructor.
     */
    public LocalCIPlus() {
        Log.v(TAG, "LocalCIPlus");
        mCIPlusCommandExecutor = new CIPlusCommandExecutor();
    }

    /**
     * Answer CIPlus Menu.
     * @param answer, Int, selected item.
     * @return result code
     */
    @Override
    public int answerCIPlusMenu(int answer) {
        // The answer is not range-checked here, so an out-of-range item goes straight to the
        // executor.
        return mCIPlusCommandExecutor.answerCIPlusMenu(answer);
    }

    /**
     * Ask CIPlus Release.
     * @return Return result.
     */
    @Override
    public int askCIPlusRelease() {
        return mCIPlusCommandExecutor.askCIPlusRelease();
    }

    /**
     * Back CIPlus Menu.
     * @return result code
     */
    @Override
    public int backCIPlusMenu() {
        return mCIPlusCommandExecutor.backCIPlusMenu();
    }

    /**
     * Close CIPlus Menu.
     * @return result code
     */
    @Override
    public int closeCIPlusMenu() {
        return mCIPlusCommandExecutor.closeCIPlusMenu();
    }

    /**
     * Delete CIPlus OP info.
     * @param index, index of info to be deleted
     * @return result code
     */
    @Override
    public int deleteCIPlusOPInfo(int index) {
        // The index is passed through without bounds checking against getCIPlusOpInfoNum.
        return mCIPlusCommandExecutor.deleteCIPlusOPInfo(index);
    }

    /**
     * Enter CIPlus Menu.
     * @param index, Menu index
     * @return result code
     */
    @Override
    public int enterCIPlusMenu(int index) {
        // The menu index is not validated here.
        return mCIPlusCommandExecutor.enterCIPlusMenu(index);
    }

    /**
     * Enter CIPlus OP.
     * @param index, entering index
     * @return result code
     */
    @Override
    public int enterCIPlusOP(int index) {
        // The entering index is not validated here.
        return mCIPlusCommandExecutor.enterCIPlusOP(index);
    }

    /**
     * Exit CIPlus OP.
     * @return result code
     */
    @Override
    public int exitCIPlusOP() {
        return mCIPlusCommandExecutor.exitCIPlusOP();
    }
    
    /**
     * get mode.
     * @return get mode.
     */
    @Override
    public int getCIMode() {
        return mCIPlusCommandExecutor.getCIMode();
    }

    /**
     * CIPlus Bottom Text.
     * @return CIPlus Bottom Text.
     */
    @Override
    public String getCIPlusBottomText() {
        return mCIPlusCommandExecutor.getCIPlusBottomText();
    }

    /**
     * Get card status
     * @return List<Integer> Card status list
     */
    @Override
    public List<Integer> getCIPlusCardStatus() {
        // The list is returned exactly as the executor supplies it; this layer neither copies it
        // nor substitutes an empty list.
        return mCIPlusCommandExecutor.getCIPlusCardStatus();
    }

    /**
     * Get CIPlus Enq Length.
     * @return int, length of CIPlus Enq
     */
    @Override
    public int getCIPlusEnqLength() {
        return mCIPlusCommandExecutor.getCIPlusEnqLength();
    }

    /**
     * Get CIPlus Enq.
     * @return String, CIPlus Enq Title
     */
    @Override
    public String getCIPlusEnqTitle() {
        return mCIPlusCommandExecutor.getCIPlusEnqTitle();
    }

    /**
     * Get CIPlus menu item text.
     * @param index, index of text
     * @return item string, String
     */
    @Override
    public String getCIPlusItemText(int index) {
        // The index is not checked against getCIPlusNumItem before the call.
        return mCIPlusCommandExecutor.getCIPlusItemText(index);
    }

    /**
     * Get CIPlus menu string.
     * @param index, index of menu string
     * @return menu string
     */
    @Override
    public String getCIPlusMenuStr(int index) {
        // The index is passed through unchanged.
        return mCIPlusCommandExecutor.getCIPlusMenuStr(index);
    }

    /**
     * get CIPlus number of item.
     * @return int, number of items
     */
    @Override
    public int getCIPlusNumItem() {
        return mCIPlusCommandExecutor.getCIPlusNumItem();
    }

    /**
     * Get CIPlus Operator Info List .
     * @param ciSlot, ciSlot
     * @param type, type
     * @return List<OpInfo> OP Info
     */
    @Override
    public List<OpInfo> getCIPlusOpInfoList(int ciSlot, int type) {
        // This is the only call here that takes a CI slot; every other method carries no slot
        // argument.
        return mCIPlusCommandExecutor.getCIPlusOpInfoList(ciSlot, type);
    }

    /**
     * Get CIPlus number of OP Info.
     * @return number of OP Info
     */
    @Override
    public int getCIPlusOpInfoNum() {
        return mCIPlusCommandExecutor.getCIPlusOpInfoNum();
    }

    /**
     * Get CIPlus subtitle.
     * @return subtitle
     */
    @Override
    public String getCIPlusSubTitle() {
        return mCIPlusCommandExecutor.getCIPlusSubTitle();
    }

    /**
     * Get CIPlus title.
     * @return CIPlus title
     */
    @Override
    public String getCIPlusTitle() {
        return mCIPlusCommandExecutor.getCIPlusTitle();
    }

    /**
     * Init CIPlus.
     */
    @Override
    public int initCIPlus() {
        return mCIPlusCommandExecutor.initCIPlus();
    }

    /**
     * Get CIPlus enquiry hiding status.
     * @return {@code true} if CIPlus enquiry is hiding; {@code false} otherwise
     */
    @Override
    public boolean isCIPlusEnqHide() {
        return mCIPlusCommandExecutor.isCIPlusEnqHide();
    }

    /**
     * Get CIPlus upgrading status.
     * @return {@code true} if CIPlus is upgrading; {@code false} otherwise
     */
    @Override
    public boolean isCIPlusUpgrading() {
        return mCIPlusCommandExecutor.isCIPlusUpgrading();
    }

    /**
     * Tell CAM that power will down.
     * @return result code
     */
    @Override
    public int noticeCIPlusPowerDown() {
        return mCIPlusCommandExecutor.noticeCIPlusPowerDown();
    }

    /**
     * Send Answer for CIPlus Enq to CAM.
     * @param answer, Answer of CIPlus Enq
     * @return result code
     */
    @Override
    public int responseCIPlusEnq(String answer) {
        // The answer string is forwarded as given; null and empty strings are not filtered here.
        return mCIPlusCommandExecutor.responseCIPlusEnq(answer);
    }

    /**
     * Set CIPlus standby mode.
     * @param mode CIPlus standby mode
     * @return int, result code
     */
    @Override
    public int setCIPlusStandbyMode(int mode) {
        // The mode value is passed through without validation.
        return mCIPlusCommandExecutor.setCIPlusStandbyMode(mode);
    }

    /**
     * Start CIPlus search.
     * @return result code
     */
    @Override
    public int startCIPlusSearch() {
        return mCIPlusCommandExecutor.startCIPlusSearch();
    }
}
