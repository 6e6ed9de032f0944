/*
 * Pairs CI MMI screen types with int codes 0 to 4, plus UNKNOW at -1.
 */
package com.selnelor.dtv.ci;

public enum EnCIMMIType {
    MESSAGE(0),
    MENU(1),
    LIST(2),
    ENQ(3),
    CLOSE(4),
    UNKNOW(-1);

    private int mIndex = 0;
    private EnCIMMIType(int index){
        mIndex = index;
    }

    public int getValue(){
        return mIndex;
    }

    /**
     * Compares against ordinals, which match the codes for MESSAGE through CLOSE; any other input
     * gives UNKNOW, so valueOf(-1) and valueOf(5) both return UNKNOW.
     */
    public static EnCIMMIType valueOf(int index){
        if (index==MESSAGE.ordinal()){
            return MESSAGE;
        } else if(index==MENU.ordinal()){
            return MENU;
        } else if (index==LIST.ordinal()){
            return LIST;
        } else if(index==ENQ.ordinal()){
            return ENQ;
        } else if(index==CLOSE.ordinal()){
            return CLOSE;
        } else {
            return UNKNOW;
        }
    }
}
