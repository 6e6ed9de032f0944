package com.baidu.duer.commons.dcs.module;

/**
 * Device state container
 */
public interface ClientContextSupport {

    /**
     * 客户端设备状态信息通过setClientContext()设置
     * @param context
     */
    void setClientContext(String context);
}
