/*
 * Enumerates how often a booked task repeats. Each constant carries an int code that getValue
 * returns and valueOf maps back from.
 */
package com.selnelor.dtv.book;

/**
* 预约节目周期
*/
public enum EnTaskCycle {
    /**
     * 一次
     */
    ONETIME(0),
    /**
     * 每天
     */
    DAILY(1),
    /**
     * 每周
     */
    WEEKLY(2),
    /**
     * 每月
     */
    MONTHLY(3),
    /**
     * 系列
     */
    SERIES(4),
    /**
     * 不知道
     */
    UNKNOW(-1);

    /**
     * Holds the constant's code: ONETIME to SERIES hold 0 to 4, and UNKNOW holds -1.
     */
    private int mIndex = 0;

    private EnTaskCycle(int index){
        mIndex = index;
    }

    /**
     * 返回int值
     * @return 
     */
    public int getValue(){
        return mIndex;
    }

    /**
     * @param value
     * @return
     */
    public static EnTaskCycle valueOf(int value) {
        // Compares against each constant's ordinal, which equals its code for the first five
        // constants, so 0 to 4 map back and any other value, including -1, gives UNKNOW.
        if (value == ONETIME.ordinal()) {
            return ONETIME;
        }else if (value == DAILY.ordinal()) {
            return DAILY;
        }else if (value == WEEKLY.ordinal()) {
            return WEEKLY;
        }else if (value == MONTHLY.ordinal()) {
            return MONTHLY;
        }else if (value == SERIES.ordinal()) {
            return SERIES;
        }else{
            return UNKNOW;
        }
    }
}
