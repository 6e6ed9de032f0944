package com.selnelor.dtv.channel;

/**
* 频道加扰过滤
*/
public enum EnScrambleFilter{
    /**
     * 全频道
     */
    ALL,
    /**
     * 免费频道
     */
    FTA,
    /**
     * 加扰频道
     */
    SCRAMBLE
}
