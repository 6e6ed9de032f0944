package com.selnelor.dtv.channel;

/**
* 频道类型过滤器
 */
public enum EnCiTypeFilter{
    /**
     * 所有频道
     */
    ALL,
    /**
     * 普通流
     */
    NORMAL,
    /**
     * CI 加密流
     */
    CI,
    /**
     * CI plus加密流
     */
    CIPLUS
}
