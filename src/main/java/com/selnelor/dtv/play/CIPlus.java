package com.selnelor.dtv.play;

import java.util.List;

/**
 * CI Plus
 */
public abstract class CIPlus {

    /**
     * Init CI Plus.
     */
    public abstract int initCIPlus();

    /**
     * Enter CI Plus operator profile.
     */
    public abstract int enterCIPlusOP(int iSlotID);

    /**
     * Exit CI Plus operator profile.
     */
    public abstract int exitCIPlusOP();

    /**
     * Notice CI Plus of power down.
     */
    public abstract int noticeCIPlusPowerDown();

    /**
     * Whether CI Plus is upgrading.
     */
    public abstract boolean isCIPlusUpgrading();

    /**
     * Set CI Plus standby mode.
     */
    public abstract int setCIPlusStandbyMode(int iMode);

    /**
     * Get CI mode.
     */
    public abstract int getCIMode();

    /**
     * Get CI Plus operator info list.
     */
    public abstract List<OpInfo> getCIPlusOpInfoList(int iSlotID, int iPids);

    /**
     * Get CI Plus operation item number.
     */
    public abstract int getCIPlusOpInfoNum();

    /**
     * Delete CI Plus operator info.
     */
    public abstract int deleteCIPlusOPInfo(int iPids);

    /**
     * Ask CI Plus release.
     */
    public abstract int askCIPlusRelease();

    /**
     * Enter CI Plus menu.
     */
    public abstract int enterCIPlusMenu(int iSlotID);

    /**
     * Close CI Plus menu.
     */
    public abstract int closeCIPlusMenu();

    /**
     * Answer CI Plus menu.
     */
    public abstract int answerCIPlusMenu(int iAnswer);

    /**
     * Back to previous CI Plus menu.
     */
    public abstract int backCIPlusMenu();

    /**
     * Get CI Plus menu item number.
     */
    public abstract int getCIPlusNumItem();

    /**
     * Get CI Plus menu item text.
     */
    public abstract String getCIPlusItemText(int iChoice);

    /**
     * Get CI Plus menu string.
     */
    public abstract String getCIPlusMenuStr(int iType);

    /**
     * Get CI Plus enquiry title.
     */
    public abstract String getCIPlusEnqTitle();

    /**
     * Get CI Plus title.
     */
    public abstract String getCIPlusTitle();

    /**
     * Get CI Plus bottom text.
     */
    public abstract String getCIPlusBottomText();

    /**
     * Get CI Plus subtitle.
     */
    public abstract String getCIPlusSubTitle();

    /**
     * Respond to CI Plus enquiry.
     */
    public abstract int responseCIPlusEnq(String iInputNumber);

    /**
     * Get CI Plus enquiry length.
     */
    public abstract int getCIPlusEnqLength();

    /**
     * Whether CI Plus enquiry input is hidden.
     */
    public abstract boolean isCIPlusEnqHide();

    /**
     * Start CI Plus search.
     */
    public abstract int startCIPlusSearch();

    /**
     * Get CI Plus card status.
     */
    public abstract List<Integer> getCIPlusCardStatus();
}
