/*
 * Enumerates what a booked task does when it fires, with an int code per constant that getValue
 * returns and valueOf reverses.
 */
package com.selnelor.dtv.book;

/**
* 预约节目类型
*/
public enum EnTaskType {
    /**录制**/
    RECORD(0),
    /**播放**/
    PLAY(1),
    /**发送信号**/
    HINT(2),
    /**待机**/
    STANDBY(3),
    /**开机**/
    POWERON(4),
    /**未知**/
    UNKNOW(-1);

    private int mIndex = 0;

    private EnTaskType(int index){
        mIndex = index;
    }

    public int getValue(){
        return mIndex;
    }

    /**
     * @param value
     * @return
     */
    public static EnTaskType valueOf(int value) {
        // Compares with ordinal, which matches the code for RECORD to POWERON, so 2 yields HINT,
        // while -1, 5 or any other value yields UNKNOW.
        if (value == RECORD.ordinal()) {
            return RECORD;
        }else if (value == PLAY.ordinal()) {
            return PLAY;
        }else if (value == HINT.ordinal()) {
            return HINT;
        }else if (value == STANDBY.ordinal()) {
            return STANDBY;
        }else if (value == POWERON.ordinal()) {
            return POWERON;
        }else{
            return UNKNOW;
        }



    }
}
