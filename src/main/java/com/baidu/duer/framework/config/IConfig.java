/*
 * Configuration the SDK needs: device serial number and MAC, plus MAC maintenance operations.
 */
package com.baidu.duer.framework.config;

/**
 * SDK使用需要的配置接口
 */

public interface IConfig {
    /**
     * 获取sn，duer sdk必须的字段
     */
    String getSN();

    /**
     * 获取mac，duer sdk必须的字段
     */
    String getMac();

    void updateMac();

    void resetMac();

    void synchronousMac();
}
