package com.selnelor.dtv.channel;

/**
* 频道编辑标记
*/
public enum EnTagType {
    /**
     * 编辑标记:锁定
     */
    LOCK,
    /**
     * 编辑标记:隐藏
     */
    HIDE,
    /**
     * 编辑标记:删除
     */
    DEL
}
