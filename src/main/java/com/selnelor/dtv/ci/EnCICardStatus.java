/*
 * Pairs CI card states with int codes; valueOf compares its input with each constant's ordinal,
 * which equals the code for 0 to 2, so any other input, including -1 and 3, yields UNKNOW.
 */
package com.selnelor.dtv.ci;

public enum EnCICardStatus {
    NOTINSERT(0),
    READY(1),
    BUSY(2),
    UNKNOW(-1);

    private int mIndex=0;
    private EnCICardStatus(int index){
        mIndex =index;
    }

    public int getValue(){
        return mIndex;
    }

    public static EnCICardStatus valueOf(int index){
        if(index==NOTINSERT.ordinal()){
            return NOTINSERT;
        }else if(index==READY.ordinal()){
            return READY;
        }else if(index==BUSY.ordinal()){
            return BUSY;
        }else{
            return UNKNOW;
        }
    }
}
