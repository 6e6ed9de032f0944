package com.selnelor.dtv.ci;

/**
 * Abstract access to the CI card and its MMI dialogs. Card status and MMI type come back as enums
 * whose valueOf turns plain int codes into constants.
 */
public abstract class CiManager {

    public abstract EnCICardStatus ciGetCardStatus();

    public abstract  int ciSetTsPassbyMode(boolean isTsPassby);

    // for MMI
    public abstract boolean ciIsMenuShow();
    /**
     * The menu and enquiry getters below are grouped by the MMI type they serve.
     */
    public abstract EnCIMMIType ciGetCurMMIType();
    public abstract int ciEnterMainMenu();
    public abstract int ciEnterSubMenu(int nSubID);
    public abstract int ciBackToPreMenu();
    public abstract int ciCloseMenu();
    public abstract String ciGetMenuTitle();    // for menu
    public abstract String ciGetMenuSubTitle();      // for menu
    public abstract int ciGetMenuChoiceNum();       // for menu
    public abstract String ciGetMenuChoiceText(int nIndex);  // for menu
    public abstract String ciGetMenuBottomTitle();  // for menu
    public abstract String ciGetEnqContent();       // for Enq
    public abstract int ciGetEnqLength();           // for Enq
    public abstract boolean ciGetEnqBlindMode();    // for Enq
    public abstract int ciSetEnqAnswer(String szText); // for enq
    public abstract boolean ciIsMenuHaveDate();

}
