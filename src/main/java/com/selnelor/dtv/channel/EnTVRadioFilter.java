/*
 * Enumerates the TV, radio or data grouping a channel filter selects, each with an int code from 0
 * to 4 that getValue and valueOf convert. ChannelFilter starts at ALL and substitutes ALL when
 * given null.
 */
package com.selnelor.dtv.channel;

/**
* 频道分组过滤方式
*/

public enum EnTVRadioFilter{
    /**
     * 全部频道组
     */
    ALL                 (0x00),
    /**
     *电视频道组
     */
    TV                  (0x01),
    /**
     *广播频道组
     */
    RADIO               (0x02),
    /**
     *数据频道组
     */
    DATA                (0x03),
    /**
     *无
     */
    BUTT                (0x04);

    private int mIndex = 0;

    private EnTVRadioFilter(int index){
        mIndex = index;
    }

    public int getValue(){
        return mIndex;
    }

    /**
     * Prints a space followed by the code, so ChannelFilter.toString shows TV as "tvRadio: 1".
     */
    public String toString(){
        return " " + mIndex;
    }

    /**
     * Values 0 to 4 map to their own constants. Every other value returns RADIO.
     */
    public static EnTVRadioFilter valueOf(int value) {
        if (value == ALL.getValue()) {
            return ALL;
        }else if (value == TV.getValue()) {
            return TV;
        }else if (value == DATA.getValue()) {
            return DATA;
        }else if (value == BUTT.getValue()) {
            return BUTT;
        }else {
            return RADIO;
        }
     }
}
